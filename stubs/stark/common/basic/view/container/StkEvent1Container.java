// Stand-in for the maker's ad/event container (stark.common.basic.view.container): a FrameLayout handed to
// EventStatProxy.statEvent1, which puts nothing in it.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(Context context) {
        super(context);
    }

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
