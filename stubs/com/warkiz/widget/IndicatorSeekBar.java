// Stand-in for com.warkiz.widget.IndicatorSeekBar (warkiz IndicatorSeekBar library): a seek bar drawn in code
// whose thumb snaps to the nearest tick through a ValueAnimator driven by app.tasks.SeekBarAnimListener.
package com.warkiz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.tasks.ProgressIndicator;
import app.tasks.SeekBarAnimListener;
import app.tasks.TaskRunnable;

public class IndicatorSeekBar extends View {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    /** Last progress. */
    public float g;
    /** Progress. */
    public float u;
    /** Progress values of the ticks. */
    public float[] A;
    /** The indicator over the thumb. */
    public ProgressIndicator O;
    /** The indicator is always shown. */
    public boolean R_3;

    private final float min;
    private final float max;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tip;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs == null ? 0f : attrs.getAttributeFloatValue(NS, "isb_min", 0f);
        max = attrs == null ? 100f : attrs.getAttributeFloatValue(NS, "isb_max", 100f);
        int ticks = attrs == null ? 0 : attrs.getAttributeIntValue(NS, "isb_ticks_count", 0);
        A = new float[ticks];
        for (int i = 0; i < ticks; i++) {
            A[i] = ticks == 1 ? min : min + (max - min) * i / (ticks - 1);
        }
        R_3 = attrs != null && attrs.getAttributeBooleanValue(NS, "isb_indicator_stay_always", false);
        // The thumb always starts at min in this stub, because no isb_progress attribute is read;
        // the warkiz library takes the starting value from that attribute.
        u = min;
        g = min;
        O = new ProgressIndicator(this);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /** Moves the thumb to the progress. */
    public void s(float progress) {
        u = Math.max(min, Math.min(max, progress));
    }

    /** Notifies the seek listener; the app sets none, so there is nobody to tell. */
    public static void a(IndicatorSeekBar bar) {
    }

    /** Updates the shown indicator tip. */
    public void t() {
        tip = String.valueOf(Math.round(u));
    }

    private float left() {
        return getPaddingLeft() + radius();
    }

    private float width() {
        return Math.max(1f, getWidth() - getPaddingRight() - radius() - left());
    }

    private float radius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius() * 2 + paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the tick and indicator positions depend on the width: lay out again once this pass is over
        post(new TaskRunnable(this, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - radius();
        float x = left() + width() * (u - min) / Math.max(1f, max - min);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius() / 3);
        canvas.drawLine(left(), cy, left() + width(), cy, paint);
        for (float tick : A) {
            canvas.drawCircle(left() + width() * (tick - min) / Math.max(1f, max - min), cy, radius() / 3, paint);
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left(), cy, x, cy, paint);
        canvas.drawCircle(x, cy, radius(), paint);
        // Here the always-shown tip is drawn only after t() has run, and that happens only on a
        // touch, so a bar with isb_indicator_stay_always shows no tip until it is first dragged;
        // the warkiz library shows a stay-always indicator without waiting for a touch.
        if (R_3 && tip != null) {
            canvas.drawText(tip, x - paint.measureText(tip) / 2, cy - radius() * 1.5f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                g = u;
                s(min + (event.getX() - left()) / width() * (max - min));
                a(this);
                t();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToTick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Animates the thumb to the nearest tick. */
    private void snapToTick() {
        if (A.length == 0) {
            return;
        }
        int index = 0;
        for (int i = 1; i < A.length; i++) {
            if (Math.abs(A[i] - u) < Math.abs(A[index] - u)) {
                index = i;
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, Math.abs(u - A[index]));
        animator.setDuration(150);
        animator.addUpdateListener(new SeekBarAnimListener(this, u, index));
        animator.start();
    }
}
