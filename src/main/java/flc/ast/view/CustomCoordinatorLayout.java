/*
 * Extends CoordinatorLayout so that an optional listener can observe touch events as they pass
 * through interception, while the layout's own interception decision is kept.
 */
package flc.ast.view;

import listener.OnInterceptTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    private OnInterceptTouchListener onInterceptTouchListener;
 
    public CustomCoordinatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Passing null stops forwarding; only one listener is held, and a new one replaces the old.
     */
    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        onInterceptTouchListener = listener;
    }

    // The listener sees each touch before the children do; it never takes the touch.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onInterceptTouchListener != null) {
            onInterceptTouchListener.onIntercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

}
