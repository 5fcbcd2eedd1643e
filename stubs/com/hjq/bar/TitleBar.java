// Stand-in for com.hjq.bar.TitleBar (hjq TitleBar library): a frame of left, title and right views. Like the real bar it
// posts the project's app.tasks.TaskRunnable kind 3, which registers the bar as its own layout listener; on the first
// layout it places the children: left at the start, title in the centre, right at the end.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.tasks.TaskRunnable;

public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    private static final int[] GRAVITY = {Gravity.START | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.END | Gravity.CENTER_VERTICAL};

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(new TaskRunnable(this, 3));
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        removeOnLayoutChangeListener(this);
        for (int i = 0; i < Math.min(3, getChildCount()); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.gravity = GRAVITY[i];
            child.setLayoutParams(params);
        }
    }
}
