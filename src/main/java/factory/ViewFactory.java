package factory;

/**
 * Makes a view holder for the given parameters.
 */
public interface ViewFactory {
    ViewHolder create(ViewParams viewParams);
}
