/*
 * Runs one of many unrelated jobs against the object held in target, picked by the kind number
 * fixed at construction. The jobs include uploading a crash JSON payload, checking network
 * availability and then posting callbacks, evicting idle pooled connections in a wait loop, and
 * refreshing a video screen's playback time and seek bar every 500 ms. Others build and show a
 * toast, trigger a page load on a refresh layout, flush identifier statistics counters to a
 * content provider, and make single calls such as clearing a flag or requesting layout. Each case
 * casts target to the type it expects, so kind and target must be paired correctly.
 */
package app.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.S;
import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.component.utils.pl;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stark.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;

import flc.ast.R;
import flc.ast.activity.VideoCroppingActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;

import apm.ApmEnv;
import apm.ApmUploader;
import callback.ResettableFlag;
import connection.SaveVideoTask;
import connection.SocketPool;
import app.dispatch.MultiCallback;
import network.NetworkStateTask;
import network.NetworkThreads;
import util.IoUtils;
import vivo.VmsStatistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import stark.common.basic.utils.TimeUtil;

/**
 * Holds no state beyond its two fields. The playback cases post this same instance back to a
 * handler, so one object serves every tick of that loop.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run. Values 0 to 16 have their own case, and any other value, negative
     * ones included, runs the crash upload in default.
     */
    public final int kind;
    /**
     * Not final, so it can be assigned after construction. The chosen case casts it to its own
     * expected type, and a mismatch throws ClassCastException when run executes.
     */
    public Object target;
    /**
     * Kind 16 is the network check. Here target stays null until a caller assigns it.
     */
    public TaskRunnable() {
        this.kind = 16;
    }
    /**
     * Each case ends in a return. The kind-15 loop leaves only through return, so no case falls
     * through into the next.
     */
    @Override
    public final void run() {
        Object obj;
        switch (this.kind) {
        default: {
            JSONObject jSONObject = (JSONObject)this.target;
            // The payload is changed in place, so the caller's JSONObject also carries the
            // upload_scene key afterwards.
            ApmEnv.session.ensureInit();
            try {
                jSONObject.put("upload_scene", "direct");
            }
            catch (JSONException jSONException) {
                pl.xj(jSONException);
            }
            ApmUploader.post("https://apmplus.volces.com/apm/collect/crash", jSONObject.toString(), true);
            return;
        }
        case 16: {
            Context context = (Context)this.target;
            try {
                NetworkStateTask task = new NetworkStateTask();
                task.context = context;
                // Starts false, so any failure in the lookup below reports the network as
                // unavailable.
                boolean available = false;
                try {
                    ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (manager != null) {
                        NetworkInfo info = manager.getActiveNetworkInfo();
                        // The network counts only when there is an active one that reports itself
                        // available. A null manager or null info leaves false.
                        if (info != null && info.isAvailable()) {
                            available = true;
                        }
                    }
                }
                catch (Exception exception) {
                    // a failed lookup counts as no network
                }
                task.report(available);
            }
            catch (Throwable throwable) {
                try {
                    Context appContext = ApmEnv.context;
                }
                catch (Throwable inner) {
                    MultiCallback.newWithHandler(NetworkThreads.handler()).postAllCallbacks();
                    throw inner;
                }
            }
            MultiCallback.newWithHandler(NetworkThreads.handler()).postAllCallbacks();
            return;
        }
        case 15: {
            // evicts idle connections, then waits until the next one may expire
            while (true) {
                SocketPool pool = (SocketPool)this.target;
                long now = System.nanoTime();
                long waitNanos;
                SaveVideoTask longestIdle = null;
                boolean evict = false;
                synchronized (pool) {
                    // Starts at Long.MIN_VALUE so the first idle connection found always becomes
                    // the longest idle.
                    long longestIdleNanos = Long.MIN_VALUE;
                    int idleCount = 0;
                    int busyCount = 0;
                    for (SaveVideoTask connection : pool.connections) {
                        // Connections with a positive in-use count are never eviction candidates;
                        // they only add to the busy count.
                        if (pool.inUseCount(connection, now) > 0) {
                            busyCount++;
                            continue;
                        }
                        idleCount++;
                        long idleNanos = now - connection.idleAtNanos;
                        if (idleNanos > longestIdleNanos) {
                            longestIdle = connection;
                            longestIdleNanos = idleNanos;
                        }
                    }
                    waitNanos = pool.keepAliveNanos;
                    // Nothing is evicted while the longest idle time is under the keep-alive and
                    // at most five connections sit idle. Example: keep-alive 300 s, longest idle
                    // 100 s, two idle gives a wait of 200 s, exactly when that connection reaches
                    // the limit.
                    if (longestIdleNanos < waitNanos && idleCount <= 5) {
                        if (idleCount > 0) {
                            waitNanos -= longestIdleNanos;
                        } else if (busyCount == 0) {
                            pool.cleanupRunning = false;
                            waitNanos = -1L;
                        }
                    } else {
                        // Removal happens under the lock, while the socket is closed only after
                        // the lock is released.
                        pool.connections.remove(longestIdle);
                        evict = true;
                    }
                }
                if (evict) {
                    // Closing outside the synchronized block keeps socket I/O from holding the
                    // pool lock. The zero wait makes the loop rescan at once, since more
                    // connections may still be over the limit.
                    IoUtils.closeQuietly(longestIdle.socket);
                    waitNanos = 0L;
                }
                if (waitNanos == -1L) {
                    return;
                }
                try {
                    SocketPool lockedPool = (SocketPool)this.target;
                    // Splits the wait into whole milliseconds and leftover nanoseconds for
                    // Object.wait, so 2,500,000 ns gives millis 2 and nanos 500,000.
                    long millis = waitNanos / 1000000L;
                    synchronized (lockedPool) {
                        int nanos = (int)(waitNanos - 1000000L * millis);
                        // wait(0, 0) would block until notified with no timeout, so a zero wait
                        // skips waiting entirely.
                        if (millis > 0L || nanos > 0) {
                            // Waiting releases the pool lock so other threads can use the pool,
                            // and a notify on the pool wakes this loop early.
                            lockedPool.wait(millis, nanos);
                        }
                    }
                }
                catch (InterruptedException interruptedException) {
                    // On interrupt, each connection with no references is marked retired, removed
                    // from the pool and later closed outside the lock. The loop then carries on
                    // scanning.
                    SocketPool closingPool = (SocketPool)this.target;
                    ArrayList<SaveVideoTask> closed = new ArrayList<>();
                    synchronized (closingPool) {
                        Iterator<SaveVideoTask> iterator = closingPool.connections.iterator();
                        while (iterator.hasNext()) {
                            SaveVideoTask connection = iterator.next();
                            if (connection.references.isEmpty()) {
                                connection.retired = true;
                                closed.add(connection);
                                iterator.remove();
                            }
                        }
                    }
                    for (SaveVideoTask connection : closed) {
                        IoUtils.closeQuietly(connection.socket);
                    }
                }
            }
        }
        case 14: {
            ((BaseSelectActivity)this.target).dismissLoadingDialog();
            return;
        }
        // Kinds 8 to 13 do the same work for six video screens. Each shows the current playback
        // position as mm:ss, moves the seek bar to that position, and posts this runnable again
        // after 500 ms, so polling continues as long as it stays posted.
        case 13: {
            obj = (VideoUpendActivity)this.target;
            ((VideoUpendActivity)obj).mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(((VideoUpendActivity)obj).mDataBinding.videoView.getCurrentPosition()));
            ((VideoUpendActivity)obj).mDataBinding.seekBar.setProgress(((VideoUpendActivity)obj).mDataBinding.videoView.getCurrentPosition());
            VideoUpendActivity.getHandler((VideoUpendActivity)obj).postDelayed(this, 500L);
            return;
        }
        case 12: {
            obj = (VideoSplicingActivity)this.target;
            ((VideoSplicingActivity)obj).mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(((VideoSplicingActivity)obj).mDataBinding.videoView.getCurrentPosition()));
            ((VideoSplicingActivity)obj).mDataBinding.seekBar.setProgress(((VideoSplicingActivity)obj).mDataBinding.videoView.getCurrentPosition());
            VideoSplicingActivity.getHandler((VideoSplicingActivity)obj).postDelayed(this, 500L);
            return;
        }
        case 11: {
            obj = (VideoSpeedActivity)this.target;
            ((VideoSpeedActivity)obj).mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(((VideoSpeedActivity)obj).mDataBinding.videoView.getCurrentPosition()));
            ((VideoSpeedActivity)obj).mDataBinding.seekBar.setProgress(((VideoSpeedActivity)obj).mDataBinding.videoView.getCurrentPosition());
            VideoSpeedActivity.getHandler((VideoSpeedActivity)obj).postDelayed(this, 500L);
            return;
        }
        case 10: {
            obj = (VideoFormatActivity)this.target;
            ((VideoFormatActivity)obj).mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(((VideoFormatActivity)obj).mDataBinding.videoView.getCurrentPosition()));
            ((VideoFormatActivity)obj).mDataBinding.seekBar.setProgress(((VideoFormatActivity)obj).mDataBinding.videoView.getCurrentPosition());
            VideoFormatActivity.getHandler((VideoFormatActivity)obj).postDelayed(this, 500L);
            return;
        }
        case 9: {
            obj = (VideoFilterActivity)this.target;
            ((VideoFilterActivity)obj).mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(((VideoFilterActivity)obj).mDataBinding.videoView.getCurrentPosition()));
            ((VideoFilterActivity)obj).mDataBinding.seekBar.setProgress(((VideoFilterActivity)obj).mDataBinding.videoView.getCurrentPosition());
            VideoFilterActivity.getHandler((VideoFilterActivity)obj).postDelayed(this, 500L);
            return;
        }
        case 8: {
            obj = (VideoCroppingActivity)this.target;
            ((VideoCroppingActivity)obj).mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(((VideoCroppingActivity)obj).mDataBinding.videoView.getCurrentPosition()));
            ((VideoCroppingActivity)obj).mDataBinding.seekBar.setProgress(((VideoCroppingActivity)obj).mDataBinding.videoView.getCurrentPosition());
            VideoCroppingActivity.getHandler((VideoCroppingActivity)obj).postDelayed(this, 500L);
            return;
        }
        // Kinds 6 and 7 make the same call.
        case 7: {
            ((S)this.target).a();
            return;
        }
        case 6: {
            ((S)this.target).a();
            return;
        }
        case 5: {
            ThreadUtils.runOnUiThread(new com.blankj.utilcode.util.b(1));
            U_2 defaults = U_2.b;
            P_2 toast;
            // Chooses what to build. With notifications enabled and no overlay permission, it
            // builds T_2; otherwise the window type follows the SDK level and the overlay
            // permission.
            if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
                    && !Settings.canDrawOverlays(Utils.getApp())) {
                toast = new T_2(defaults);
            } else {
                int sdk = Build.VERSION.SDK_INT;
                // Below API 25 the TYPE_TOAST window type is used. From API 25 on, overlay
                // permission is needed for an overlay window type: TYPE_APPLICATION_OVERLAY from
                // API 26, TYPE_PHONE before it.
                if (sdk < Build.VERSION_CODES.N_MR1) {
                    toast = new S(WindowManager.LayoutParams.TYPE_TOAST);
                } else if (Settings.canDrawOverlays(Utils.getApp())) {
                    if (sdk >= Build.VERSION_CODES.O) {
                        toast = new S(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        toast = new S(WindowManager.LayoutParams.TYPE_PHONE);
                    }
                } else {
                    // On API 25 or later without overlay permission, S gets the shared defaults
                    // and 0 instead of a window type.
                    toast = new S(defaults, 0);
                }
            }
            U_2.c = new WeakReference<>(toast);
            U_2 style = toast.b;
            boolean dark = "dark".equals(null);
            CharSequence text = (CharSequence)this.target;
            Drawable[] icons = style.a;
            View view;
            // The dark and light tests compare against null and are false, so a custom view is
            // inflated only when at least one of the four icon slots holds a drawable. With no
            // icons, view stays null and the existing view is reused below.
            if (!dark && !"light".equals(null) && icons[0] == null && icons[1] == null && icons[2] == null && icons[3] == null) {
                view = null;
            } else {
                view = ((LayoutInflater)Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.utils_toast_view, null);
                TextView messageView = (TextView)view.findViewById(android.R.id.message);
                if ("dark".equals(null)) {
                    ((GradientDrawable)view.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                    messageView.setTextColor(Color.WHITE);
                }
                messageView.setText(text);
                // Slots 0 to 3 map to the left, top, right and bottom icon views, each made
                // visible only when its drawable is set.
                if (icons[0] != null) {
                    View iconView = view.findViewById(R.id.utvLeftIconView);
                    ViewCompat.setBackground(iconView, icons[0]);
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icons[1] != null) {
                    View iconView = view.findViewById(R.id.utvTopIconView);
                    ViewCompat.setBackground(iconView, icons[1]);
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icons[2] != null) {
                    View iconView = view.findViewById(R.id.utvRightIconView);
                    ViewCompat.setBackground(iconView, icons[2]);
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icons[3] != null) {
                    View iconView = view.findViewById(R.id.utvBottomIconView);
                    ViewCompat.setBackground(iconView, icons[3]);
                    iconView.setVisibility(View.VISIBLE);
                }
            }
            if (view != null) {
                toast.c = view;
                toast.a.setView(view);
                toast.c();
            } else {
                // Reuses the current view, inflating the shared layout only when there is none or
                // it lacks a message TextView, so the setText below always has a target.
                View currentView = toast.a.getView();
                toast.c = currentView;
                if (currentView == null || currentView.findViewById(android.R.id.message) == null) {
                    View inflated = toast.c = ((LayoutInflater)Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.utils_toast_view, null);
                    toast.a.setView(inflated);
                }
                ((TextView)toast.c.findViewById(android.R.id.message)).setText(text);
                toast.c();
            }
            toast.d();
            return;
        }
        case 4: {
            obj = (SmartRefreshLayout)this.target;
            MultiCallback loadListener = ((SmartRefreshLayout)obj).a0;
            // With a load listener set, it loads the next page and returns; the fallback call
            // below runs only when no listener is set.
            if (loadListener != null) {
                loadListener.loadNextPage();
                return;
            }
            ((SmartRefreshLayout)obj).h(2000, false);
            return;
        }
        case 3: {
            // Registers the TitleBar as a layout change listener on itself, so it must implement
            // View.OnLayoutChangeListener or the cast throws.
            obj = (TitleBar)this.target;
            ((TitleBar)obj).addOnLayoutChangeListener((View.OnLayoutChangeListener)obj);
            return;
        }
        case 2: {
            // Sums all twelve static counters for the three identifier types. When the total is
            // zero or less, nothing is written and the counters are left as they are.
            int oaidSum = VmsStatistics.oaidQueryCount + VmsStatistics.oaidHitCount + VmsStatistics.oaidErrorCount;
            int vaidEmpty = VmsStatistics.vaidEmptyCount;
            if (oaidSum + VmsStatistics.oaidEmptyCount
                    + (VmsStatistics.vaidQueryCount + VmsStatistics.vaidHitCount + VmsStatistics.vaidErrorCount + vaidEmpty)
                    + (VmsStatistics.aaidQueryCount + VmsStatistics.aaidHitCount + VmsStatistics.aaidErrorCount + VmsStatistics.aaidEmptyCount) <= 0) return;
            // All three records go into a single row under the keys oaid, vaid and aaid, sent with
            // one bulkInsert.
            ContentValues[] contentValuesArray = new ContentValues[1];
            ContentValues values = new ContentValues();
            contentValuesArray[0] = values;
            values.put("oaid", VmsStatistics.buildRecord((VmsStatistics)this.target, VmsStatistics.oaidQueryCount, VmsStatistics.oaidHitCount, VmsStatistics.oaidErrorCount, VmsStatistics.oaidEmptyCount));
            values.put("vaid", VmsStatistics.buildRecord((VmsStatistics)this.target, VmsStatistics.vaidQueryCount, VmsStatistics.vaidHitCount, VmsStatistics.vaidErrorCount, VmsStatistics.vaidEmptyCount));
            values.put("aaid", VmsStatistics.buildRecord((VmsStatistics)this.target, VmsStatistics.aaidQueryCount, VmsStatistics.aaidHitCount, VmsStatistics.aaidErrorCount, VmsStatistics.aaidEmptyCount));
            MultiCallback provider = VmsStatistics.provider;
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
            if (uri != null) {
                try {
                    // The resolver comes from the Context held in the provider's target. The
                    // logged value is the row count bulkInsert returns, and any exception only
                    // logs an error.
                    Log.d("VMS_SDK_DB", "insert:" + ((Context)provider.target).getContentResolver().bulkInsert(uri, contentValuesArray));
                }
                catch (Exception exception) {
                    Log.e("VMS_SDK_DB", "return insert is error");
                }
            }
            // Counters are reset after the insert attempt whether it succeeded or failed, so a
            // failed write drops those counts.
            VmsStatistics.aaidHitCount = 0;
            VmsStatistics.aaidQueryCount = 0;
            VmsStatistics.vaidHitCount = 0;
            VmsStatistics.vaidQueryCount = 0;
            VmsStatistics.oaidHitCount = 0;
            VmsStatistics.oaidQueryCount = 0;
            VmsStatistics.aaidEmptyCount = 0;
            VmsStatistics.aaidErrorCount = 0;
            VmsStatistics.vaidEmptyCount = 0;
            VmsStatistics.vaidErrorCount = 0;
            VmsStatistics.oaidEmptyCount = 0;
            VmsStatistics.oaidErrorCount = 0;
            return;
        }
        // Kind 1 clears the raised flag; kind 0 below asks the seek bar to lay itself out again.
        case 1: {
            ((ResettableFlag)this.target).raised = false;
            return;
        }
        case 0: {
            ((IndicatorSeekBar)this.target).requestLayout();
            return;
        }
        }
    }

    /**
     * Pairs any target with a kind. The caller must pass a target of the type that kind's case
     * casts to.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates a kind-5 runnable whose run shows the given text as a toast.
     */
    public TaskRunnable(CharSequence charSequence) {
        this.kind = 5;
        U_2 defaults = U_2.b;
        this.target = charSequence;
    }
}
