package audio;

/**
 * Marker for objects that follow layout changes (not View.OnLayoutChangeListener).
 */
public interface OnLayoutChangeListener {
}
