package swipe;

/**
 * Marker for the refresh kernel.
 */
public interface OnSwipeListener {
}
