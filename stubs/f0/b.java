// Stand-in for the refresh library's SimpleComponent (obfuscated f0.b): a header/footer view with a state label.
package f0;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class b extends FrameLayout implements c0.c, c0.b {
    public final boolean footer;
    public final TextView label;
    /** Last onMoving values. */
    public float percent;
    public int offset;

    public b(Context context, boolean footer) {
        super(context);
        this.footer = footer;
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onStateChanged(d0.b.None);
    }

    /** isSupportHorizontalDrag */
    public boolean g() {
        return false;
    }

    @Override
    public d0.c getSpinnerStyle() {
        return d0.c.d;
    }

    @Override
    public View getView() {
        return this;
    }

    /** onMoving */
    public void i(boolean dragging, float percent, int offset, int height, int maxDragHeight) {
        this.percent = percent;
        this.offset = offset;
    }

    /** onHorizontalDrag */
    public void h(float percentX, int offsetX, int offsetMax) {
    }

    /** Shows the state as text. */
    public void onStateChanged(d0.b state) {
        String text;
        switch (state) {
            case ReleaseToRefresh:
                text = "Release to refresh";
                break;
            case ReleaseToLoad:
                text = "Release to load more";
                break;
            case Refreshing:
                text = "Refreshing...";
                break;
            case Loading:
                text = "Loading...";
                break;
            case RefreshFinish:
            case w:
                text = "Done";
                break;
            default:
                text = footer ? "Pull up to load more" : "Pull down to refresh";
                break;
        }
        label.setText(text);
    }
}
