/*
 * A concrete ColorTextView with only the layout-inflation constructor, adding no behaviour.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

public final class TabTextView extends ColorTextView {
    public TabTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
