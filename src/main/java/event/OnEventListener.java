package event;

/**
 * Marker for objects that receive event callbacks.
 */
public interface OnEventListener {
}
