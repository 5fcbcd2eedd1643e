/*
 * Sets per-item offsets for a RecyclerView grid so that every column gets the same share of the
 * horizontal gap and each row gets a bottom gap, with an optional separate bottom gap for the
 * final row; all spacings are held in pixels.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int horizontalSpacing;
    public int verticalSpacing;
    //如果是-1，就是verticalSpacing
    public int lastRowBottomSpacing;

    public GridSpacingItemDecoration() {
        this.lastRowBottomSpacing = -1;
        this.spanCount = 3;
        this.horizontalSpacing = dpToPx(10);
        this.verticalSpacing = dpToPx(10);
    }

    /**
     * All spacings are passed in dp and converted to pixels here; a last-row spacing of -1 stays -1.
     */
    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing,
                                     int lastRowBottomSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(horizontalSpacing);
        this.verticalSpacing = dpToPx(verticalSpacing);
        this.lastRowBottomSpacing = lastRowBottomSpacing == -1 ? -1 : dpToPx(lastRowBottomSpacing);
    }

    // Leaves every field at zero; the argument is not used.
    public GridSpacingItemDecoration(int ignored) {}

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int index = position % spanCount;
        // Splits the gap across columns: with 3 columns and 30 px, columns 0, 1 and 2 get
        // left/right offsets of 0/20, 10/10 and 20/0, so each column gives up 20 px and the gap
        // between neighbours totals 30.
        outRect.left = index * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (index + 1) * horizontalSpacing / spanCount;
        outRect.bottom = verticalSpacing;
        if (position / spanCount == (parent.getAdapter().getItemCount() - 1) / spanCount) {
            if (lastRowBottomSpacing != -1) {
                outRect.bottom = lastRowBottomSpacing;
            }
        }
    }
}
