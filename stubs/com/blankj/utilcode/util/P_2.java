// Stand-in for utilcodex's obfuscated ToastUtils$AbsToast (com.blankj.utilcode.util.ToastUtils 1.31.1).
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public abstract class P_2 {

    public Toast a;
    public U_2 b;
    public View c;

    public P_2(U_2 style) {
        b = style;
        a = Toast.makeText(Utils.getApp(), "", Toast.LENGTH_SHORT);
    }

    /** Post-processes the view: since API 30 only text toasts are shown, so the message text goes to the toast itself. */
    public void c() {
        CharSequence text = ((TextView) c.findViewById(android.R.id.message)).getText();
        a.setView(null);
        a.setText(text);
    }

    /** Shows the toast. */
    public abstract void d();
}
