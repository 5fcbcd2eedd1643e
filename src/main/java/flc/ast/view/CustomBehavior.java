/*
 * Extends the app bar's behavior so that, when built from layout attributes, it installs its own
 * OverScroller by reflection, and logs each touch-down before normal handling.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.util.Log;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {

    public OverScroller overScroller;

    /**
     * Built without a context, so no scroller is installed.
     */
    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (overScroller == null) {
            overScroller = new OverScroller(context);
            try {
                Class hClass = getClass();
                // Looks up the field declared two classes above the runtime class; any failure is
                // only logged, and construction continues.
                Field argField = hClass.getSuperclass().getSuperclass().getDeclaredField("scroller");
                argField.setAccessible(true);
                argField.set(this, overScroller);
            } catch (Exception e) {
                Log.d("CustomBehavior", "x");
            }
        }
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("CustomBehavior", "1112");
                break;
        }
        // Returning the parent's result leaves drag handling unchanged.
        return super.onTouchEvent(parent, child, ev);
    }
}
