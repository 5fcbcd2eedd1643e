package data;

/**
 * Marker for objects that receive data callbacks.
 */
public interface OnDataListener {
}
