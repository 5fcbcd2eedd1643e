package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Zooms an ImageView through its image matrix, up to maxScale.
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
