package gesture;

/**
 * Told to scale by a factor around a focus point.
 */
public interface OnScaleListener {
    void scaleImage(float scale, float focusX, float focusY);
}
