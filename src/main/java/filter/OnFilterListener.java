package filter;

/**
 * Marker for objects that take filter choices.
 */
public interface OnFilterListener {
}
