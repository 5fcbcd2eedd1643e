/*
 * Creates, once at class load, a shared MainHandler holding a Handler bound to the main Looper, so
 * work posted through it runs on the UI thread.
 */
package databinding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import thread.MainHandler;

public abstract class MainThreadHelper {
    public static final MainHandler mainThreadHandler;

    static {
        Context context = Utils.getApp();
        MainHandler handlerHolder = new MainHandler();
        Looper mainLooper = Looper.getMainLooper();
        handlerHolder.handler = new Handler(mainLooper);
        context.getApplicationContext();
        mainThreadHandler = handlerHolder;
    }
}
