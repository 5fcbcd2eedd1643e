package app.dispatch;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap cache limited to maxBytes in total.
 */
public class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
