package flc.ast.view;

import listener.OnInterceptTouchListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Only the XML-inflation constructor exists, so it cannot be built from a context alone.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {
 
    public CustomCoordinatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
    }

}
