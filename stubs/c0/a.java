// Stand-in for the refresh library's RefreshComponent (obfuscated c0.a): what header and footer have in common.
package c0;

import android.view.View;

public interface a {
    View getView();

    d0.c getSpinnerStyle();
}
