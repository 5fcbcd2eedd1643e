/*
 * Adds a right gap after each item of a horizontal RecyclerView, while the first item's left gap
 * and the last item's right gap come from their own fields.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int firstLeftSpacing;
    public int lastRightSpacing;

    public HorizontalSpacingItemDecoration() {
        spacing = dpToPx(10);
        firstLeftSpacing = 0;
        lastRightSpacing = 0;
    }

    // Leaves every spacing at zero; the argument is not used.
    public HorizontalSpacingItemDecoration(int ignored) {}

    public final int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Holds the last adapter position, not the count; with a single item, position 0 is both
        // first and last, so it gets both firstLeftSpacing and lastRightSpacing.
        int itemCount = parent.getAdapter().getItemCount() - 1;
        outRect.right = spacing;
        if (position == 0) {
            outRect.left = firstLeftSpacing;
        }
        if (position == itemCount) {
            outRect.right = lastRightSpacing;
        }
    }
}
