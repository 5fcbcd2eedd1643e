// Stand-in for com.hjq.bar.TitleBar (hjq TitleBar library): a frame of left, title and right views. Like the real bar it
// listens to its own layout: each change keeps the title (child 0) clear of the left and right views (children 1 and 2),
// then the bar listens again through the project's app.tasks.TaskRunnable kind 3 (posted, so the change cannot recurse).
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.tasks.TaskRunnable;

public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        removeOnLayoutChangeListener(this);
        if (getChildCount() == 3) {
            int side = Math.max(getChildAt(1).getWidth(), getChildAt(2).getWidth());
            View title = getChildAt(0);
            if (title.getPaddingLeft() != side || title.getPaddingRight() != side) {
                title.setPadding(side, title.getPaddingTop(), side, title.getPaddingBottom());
            }
        }
        post(new TaskRunnable(this, 3));
    }
}
