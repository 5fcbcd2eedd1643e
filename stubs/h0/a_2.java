// Stand-in for the refresh library's RefreshContent wrapper (obfuscated h0.a_2): moves the content view with the spinner.
package h0;

import android.view.View;

public class a_2 {
    public final View view;

    public a_2(View view) {
        this.view = view;
    }

    /** Moves the content (or its child with the given translation view id) by spinner pixels. */
    public void d(int spinner, int headerTranslationViewId, int footerTranslationViewId) {
        View target = view;
        int id = spinner > 0 ? headerTranslationViewId : footerTranslationViewId;
        if (id != 0) {
            View child = view.findViewById(id);
            if (child != null) {
                target = child;
            }
        }
        target.setTranslationY(spinner);
    }
}
