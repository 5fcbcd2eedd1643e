package bindingadapter;

import android.widget.ImageView;

import binding.ImageLoader;

/**
 * The same binding adapter under the name the home item bindings use.
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.loadImage(view, url);
    }
}
