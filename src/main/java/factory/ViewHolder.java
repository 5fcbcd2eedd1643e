package factory;

/**
 * What a ViewFactory returns.
 */
public class ViewHolder {
}
