package audio;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spacing = SizeUtils.dp2px(10.0f);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Only items in the last row of three lose the bottom gap: with 7 items, position 6; with 6
        // items, positions 3 to 5.
        rect.set(0, 0, 0, childAdapterPosition / 3 == (recyclerView.getAdapter().getItemCount() - 1) / 3 ? 0 : spacing);
    }
}
