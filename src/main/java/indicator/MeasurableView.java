package indicator;

/**
 * A view that reports the bounds of its content, for a tab indicator to follow.
 */
public interface MeasurableView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
