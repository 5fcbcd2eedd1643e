package binding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapter: loads an image path or URL into an ImageView with Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
