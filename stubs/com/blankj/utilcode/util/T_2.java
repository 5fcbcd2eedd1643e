// Stand-in for utilcodex's obfuscated ToastUtils$SystemToast (com.blankj.utilcode.util.ToastUtils 1.31.1).
package com.blankj.utilcode.util;

public class T_2 extends P_2 {

    public T_2(U_2 style) {
        super(style);
    }

    @Override
    public void d() {
        a.show();
    }
}
