package listener;

import android.view.MotionEvent;

/**
 * Told when a layout looks at a touch event before its children do.
 */
public interface OnInterceptTouchListener {
    void onIntercept(MotionEvent event);
}
