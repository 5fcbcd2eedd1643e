// Stand-in for SmartRefreshLayout (scwang refresh-layout, obfuscated build): a ViewGroup around one content child
// (a RecyclerView) with a header and a footer. Its kernel is the project's app.dispatch.MultiCallback (moveSpinner,
// animateOffset, setRefreshState); reaching the end of the list posts app.tasks.TaskRunnable kind 4 (load next page);
// a refresh calls a0.onRefresh().
package com.scwang.smart.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiCallback;
import app.tasks.TaskRunnable;

public class SmartRefreshLayout extends ViewGroup {
    public static ViewGroup.MarginLayoutParams N0 = new ViewGroup.MarginLayoutParams(-1, -1);

    /** spinner: current offset, > 0 pulled down, < 0 pulled up */
    public int b_3;
    /** rebound duration and interpolator */
    public int f = 300;
    public Interpolator z = new DecelerateInterpolator();
    /** last touch x */
    public float j;
    /** header / footer translation view ids */
    public int s, t;
    /** enableRefresh, enableLoadMore, clip header/footer when fixed behind, header/footer translate content,
     *  footer follows when no more data, footer no more data, no more data effective */
    public boolean B = true, C, D = true, E = true, F = true, G = true, H, T, U;
    /** pure scroll mode: no refresh, no load more */
    public boolean M;
    /** header/footer trigger rate, max drag rate; header/footer height and inset */
    public float o0 = 1f, p0 = 1f, m0 = 2.5f, n0 = 2.5f;
    public int g0_3, i0, k0, l0;
    public c0.c r0;
    public c0.b s0;
    public h0.a_2 t0;
    public Paint u0;
    /** header / footer background colours */
    public int A0, B0;
    public K w0;
    /** state and vice state */
    public d0.b x0 = d0.b.None, y0 = d0.b.None;
    /** when the last refresh or load started (ms) */
    public long z0;
    /** refresh and load-more listener */
    public MultiCallback a0;

    private final MultiCallback kernel = new MultiCallback(this, 0);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ValueAnimator reboundAnimator;
    private float downY;
    private int downSpinner;
    private boolean dragging;
    private final Runnable refreshTimeout = this::i;

    /** The kernel's setState, handing on to the project's MultiCallback.setRefreshState. */
    public static class K {
        public final MultiCallback kernel;

        public K(MultiCallback kernel) {
            this.kernel = kernel;
        }

        public void i(d0.b state) {
            kernel.setRefreshState(state);
        }
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        g0_3 = (int) (60 * density);
        i0 = (int) (50 * density);
        w0 = new K(kernel);
        f0.b header = new f0.b(context, false);
        f0.b footer = new f0.b(context, true);
        r0 = header;
        s0 = footer;
        addView(header);
        addView(footer);
        setWillNotDraw(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (t0 == null && child != r0 && child != s0) {
            t0 = new h0.a_2(child);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            autoLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // header and footer initialised: a colour background of theirs is drawn by the layout behind the pull
        for (f0.b component : new f0.b[] {(f0.b) r0, (f0.b) s0}) {
            if (component.getBackground() instanceof ColorDrawable) {
                kernel.setSecondaryOffset(component, ((ColorDrawable) component.getBackground()).getColor());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (t0 != null) {
            measureChild(t0.view, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = t0.view.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = t0.view.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
        }
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        ((View) r0).measure(w, MeasureSpec.makeMeasureSpec(g0_3, MeasureSpec.EXACTLY));
        ((View) s0).measure(w, MeasureSpec.makeMeasureSpec(i0, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (t0 != null) {
            View content = t0.view;
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        ((View) r0).layout(0, k0 - g0_3, width, k0);
        ((View) s0).layout(0, height - l0, width, height - l0 + i0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // header / footer background colours set through the kernel's setSecondaryOffset
        if (u0 != null && A0 != 0 && b_3 > 0) {
            u0.setColor(A0);
            canvas.drawRect(0, 0, getWidth(), b_3, u0);
        } else if (u0 != null && B0 != 0 && b_3 < 0) {
            u0.setColor(B0);
            canvas.drawRect(0, getHeight() + b_3, getWidth(), getHeight(), u0);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downSpinner = b_3;
                j = ev.getX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downSpinner = b_3;
                j = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                j = ev.getX();
                float dy = ev.getY() - downY;
                if (!dragging && !startDrag(dy)) {
                    return true;
                }
                // the pull moves half the finger distance, up to the max drag height
                int spinner = downSpinner + (int) (dy / 2);
                int maxDown = (int) (m0 < 10 ? m0 * g0_3 : m0);
                int maxUp = (int) (n0 < 10 ? n0 * i0 : n0);
                spinner = Math.max(l(C) ? -maxUp : 0, Math.min(l(B) ? maxDown : 0, spinner));
                kernel.moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    overSpinner();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(float dy) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        View content = t0 == null ? null : t0.view;
        if (dy > slop && l(B) && x0 == d0.b.None && (content == null || !content.canScrollVertically(-1))) {
            w0.i(d0.b.PullDownToRefresh);
        } else if (dy < -slop && l(C) && !T && x0 == d0.b.None && (content == null || !content.canScrollVertically(1))) {
            w0.i(d0.b.PullUpToLoad);
        } else {
            return false;
        }
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        dragging = true;
        return true;
    }

    /** On release: open the refresh/load, or go back. */
    private void overSpinner() {
        if (x0 == d0.b.ReleaseToRefresh) {
            w0.i(d0.b.Refreshing);
        } else if (x0 == d0.b.ReleaseToLoad) {
            w0.i(d0.b.Loading);
        } else if (x0 == d0.b.PullDownToRefresh) {
            w0.i(d0.b.PullDownCanceled);
        } else if (x0 == d0.b.PullUpToLoad) {
            w0.i(d0.b.PullUpCanceled);
        } else if (b_3 != 0) {
            g(0, 0, z, f);
        }
    }

    /** animSpinner: animates the spinner to endSpinner through the kernel's moveSpinner. */
    public ValueAnimator g(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        if (b_3 == endSpinner) {
            reboundAnimator = null;
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofInt(b_3, endSpinner);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> kernel.moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                reboundAnimator = null;
                if (b_3 == 0 && x0 != d0.b.None && !x0.e && !x0.d) {
                    o(d0.b.None);
                } else if (x0 != y0) {
                    setViceState(x0);
                }
            }
        });
        reboundAnimator = animator;
        animator.start();
        return animator;
    }

    /** isEnableRefreshOrLoadMore */
    public boolean l(boolean enable) {
        return enable && !M;
    }

    /** isEnableTranslationContent */
    public boolean m(boolean enable, c0.a component) {
        return enable || M || component == null || component.getSpinnerStyle() == d0.c.e;
    }

    /** notifyStateChanged */
    public void o(d0.b state) {
        if (x0 != state) {
            x0 = state;
            y0 = state;
            ((f0.b) r0).onStateChanged(state);
            ((f0.b) s0).onStateChanged(T && state == d0.b.None ? d0.b.w : state);
        } else if (y0 != x0) {
            y0 = x0;
        }
    }

    public void setViceState(d0.b state) {
        y0 = state;
    }

    /** Opens the header and starts a refresh. */
    public void setStateRefreshing(boolean notify) {
        z0 = System.currentTimeMillis();
        o(d0.b.Refreshing);
        g(g0_3, 0, z, f);
        // The refresh ends when the project calls i(), or after 3 s as the library does without a listener.
        handler.removeCallbacks(refreshTimeout);
        handler.postDelayed(refreshTimeout, 3000);
        if (notify && a0 != null) {
            handler.post(a0::onRefresh);
        }
    }

    /** Opens the footer and loads the next page (TaskRunnable kind 4: a0.loadNextPage(), or h(2000, false)). */
    public void setStateLoading(boolean notify) {
        z0 = System.currentTimeMillis();
        o(d0.b.Loading);
        g(-i0, 0, z, f);
        if (notify) {
            handler.post(new TaskRunnable(this, 4));
        }
    }

    /** Starts a refresh; false when one cannot start now. */
    public boolean autoRefresh() {
        if (x0 != d0.b.None || !l(B)) {
            return false;
        }
        z0 = System.currentTimeMillis();
        w0.i(d0.b.Refreshing);
        return true;
    }

    private void autoLoadMore() {
        if (x0 == d0.b.None && l(C) && !T) {
            w0.i(d0.b.Loading);
        }
    }

    /** finishRefresh: ends a refresh after what is left of 300 ms since it started. */
    public void i() {
        handler.removeCallbacks(refreshTimeout);
        int delay = Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - z0)), 300);
        handler.postDelayed(() -> {
            if (x0 == d0.b.Refreshing) {
                o(d0.b.RefreshFinish);
                if (g(0, 0, z, f) == null) {
                    o(d0.b.None);
                }
            }
        }, delay);
    }

    /** finishLoadMore: delayed = (animation delay << 16) | user delay (ms); noMoreData stops later loads. */
    public void h(int delayed, boolean noMoreData) {
        int delay = Math.max(0, (delayed >> 16) + (delayed << 16 >> 16));
        handler.postDelayed(() -> {
            T = noMoreData;
            if (x0 == d0.b.Loading) {
                o(d0.b.w);
                if (g(0, 0, z, f) == null) {
                    o(d0.b.None);
                }
            }
        }, delay);
    }

    public void setOnRefreshLoadMoreListener(MultiCallback listener) {
        a0 = listener;
        C = C || listener != null;
    }
}
