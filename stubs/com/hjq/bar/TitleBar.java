// Stand-in for com.hjq.bar.TitleBar (hjq TitleBar library): a frame that, like the real bar, listens to its
// own layout changes once (app.tasks.TaskRunnable kind 3 registers it) to keep its middle child centred.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        removeOnLayoutChangeListener(this);
        if (getChildCount() == 3) {
            View title = getChildAt(1);
            LayoutParams params = (LayoutParams) title.getLayoutParams();
            if (params.gravity != Gravity.CENTER) {
                params.gravity = Gravity.CENTER;
                title.setLayoutParams(params);
            }
        }
    }
}
