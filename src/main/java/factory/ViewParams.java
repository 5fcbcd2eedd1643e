package factory;

/**
 * What a ViewFactory is asked with.
 */
public class ViewParams {
}
