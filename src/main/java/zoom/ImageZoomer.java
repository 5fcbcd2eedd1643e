/*
 * Pairs a matrix-scaled ImageView with its own Matrix: getScale reads the x scale back out of the
 * matrix, and applyMatrix pushes the matrix onto the view after each change.
 */
package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * An ImageView's image matrix and its zoom limit; TaggedCallback.scaleImage zooms it.
 */
public class ImageZoomer {
    public final ImageView imageView;
    public final Matrix scaleMatrix = new Matrix();
    public float maxScale = 3f;
    private final float[] values = new float[9];

    public ImageZoomer(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        scaleMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        imageView.setImageMatrix(scaleMatrix);
    }
}
