/*
 * Queries MediaStore for images or videos, newest modified first, and turns each row into an
 * unchecked SelectMediaEntity. Each entity carries the file path, plus the duration for videos.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore, newest first: type 1 = images, 2 = videos.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    public static List<SelectMediaEntity> load(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Only 2 selects videos; any other value, not just 1, reads images.
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor even if reading a row throws. A null cursor from
        // the resolver returns the empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // column 0 is the path, column 1 (videos only) the duration
                entity.setPath(cursor.getString(0));
                // Images get duration 0 because their projection has no column 1.
                entity.setDuration(video ? cursor.getLong(1) : 0);
                entity.setChecked(false);
                list.add(entity);
            }
        }
        return list;
    }
}
