package itemclick;

/**
 * Told which position and item were picked.
 */
public interface OnPositionClickListener {
    void onResult2(int position, Object item);
}
