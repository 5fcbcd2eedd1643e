/*
 * Robolectric tests that drive the merged callback classes (MultiCallback, TaggedCallback,
 * TaskRunnable) into platform and SDK calls and check what comes out. The calls covered are id
 * content-provider queries and statistics inserts, network-state checks, the connection-pool
 * cleanup thread, crash uploads, cached switch results, weather conversion, image zoom, text
 * bounds, title-view attributes and RecyclerView item spacing. Most inputs are set straight into
 * public or static fields of the classes under test before a single call is made. Results are read
 * back through return values, Robolectric shadows, or lists the helper classes record into. setUp
 * resets the app and the SPUtils store before each test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import apm.ApmUploader;
import app.callback.TaggedCallback;
import app.dispatch.MultiCallback;
import app.tasks.TaskRunnable;
import audio.SpaceItemDecoration;
import connection.SaveVideoTask;
import connection.SocketPool;
import deviceid.IdentifierSdk;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;
import network.NetworkStateTask;
import pool.ConnectionCache;
import stark.common.apis.base.Weather;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import vivo.VmsStatistics;
import weather.WeatherCallback;
import widget.TabTextView;
import zoom.ImageZoomer;

/** SDK and platform calls in the merged callback classes, on their stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformCallsTest {

    /**
     * Application from Robolectric, replaced in setUp before every test.
     */
    private Application app;

    /** The id provider: one row whose value is the URI's last segment; suffixes "empty", "nocol", "boom" misbehave. */
    public static class IdContentProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so the test can only
         * reach the rows through the class; it outlives a single test and is cleared before use.
         */
        static final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The whole answer is derived from the last path segment; for example a query for
            // "VAID_a" returns one row whose "value" column holds "VAID_a".
            String id = uri.getLastPathSegment();
            // Checked before the other suffixes, so a "boom" id throws no matter what else it ends
            // with.
            if (id.endsWith("boom")) {
                throw new IllegalStateException("provider down");
            }
            // A "nocol" id gets a cursor whose only column is "other", so a lookup of the "value"
            // column finds nothing.
            MatrixCursor c = new MatrixCursor(new String[] {id.endsWith("nocol") ? "other" : "value"});
            // An "empty" id keeps the column but adds no row.
            if (!id.endsWith("empty")) {
                c.addRow(new Object[] {id});
            }
            return c;
        }

        @Override
        public int bulkInsert(Uri uri, ContentValues[] values) {
            // Keeps every row in call order; the test reads them back by index.
            inserted.addAll(Arrays.asList(values));
            // Reports all rows as inserted.
            return values.length;
        }

        /**
         * The remaining operations do nothing; only query and bulkInsert are reached by these
         * tests.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        TestSupport.initApp();
        app = RuntimeEnvironment.getApplication();
        // Clears the default SPUtils store so a switch value cached by an earlier test cannot
        // answer the first failed request in the switch test.
        SPUtils.getInstance().clear();
    }

    @Test
    public void deviceIdsComeFromTheIdProviderAndStatisticsAreWrittenOnce() {
        // The same provider is registered under two authorities, so the id queries and the
        // statistics insert are answered by the one class whichever authority they use.
        Robolectric.setupContentProvider(IdContentProvider.class, "com.vivo.vms.IdProvider");
        Robolectric.setupContentProvider(IdContentProvider.class, "com.vivo.abe.exidentifier");
        IdContentProvider.inserted.clear();
        MultiCallback ids = new MultiCallback(app, 0);
        // Index is the id type passed to queryVivoId. Types 1, 2 and 4 carry the "a" suffix into
        // the answer, the others return a fixed value, and type 6 expects null.
        String[] expected = {"OAID", "VAID_a", "AAID_a", "UDID", "OAIDSTATUS_a", "guid", null};
        for (int type = 0; type < expected.length; type++) {
            assertEquals(expected[type], ids.queryVivoId(type, "a"));
        }
        // Each misbehaving id, including the one whose query throws, must come back as null rather
        // than an exception.
        for (String bad : new String[] {"empty", "nocol", "boom"}) {
            assertNull(ids.queryVivoId(2, bad));
        }

        SharedPreferences prefs = app.getSharedPreferences("ids", Context.MODE_PRIVATE);
        MultiCallback device = new MultiCallback(prefs, 0);
        // With no context in IdentifierSdk and nothing stored, getDeviceId answers "0".
        IdentifierSdk.context = null;
        assertEquals("0", device.getDeviceId());
        prefs.edit().putString("device_id", "stored").commit();
        assertEquals("stored", device.getDeviceId());
        IdentifierSdk.context = app;
        // An ANDROID_ID of "0" does not replace the stored id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0");
        assertEquals("stored", device.getDeviceId());
        // A real ANDROID_ID wins over the stored value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", device.getDeviceId());

        // The counters are static, so every statistics run reads whatever the previous step left
        // in them.
        VmsStatistics.provider = new MultiCallback(app, 0);
        VmsStatistics.oaidQueryCount = 3;
        VmsStatistics.oaidHitCount = 2;
        VmsStatistics.vaidErrorCount = 1;
        VmsStatistics.aaidEmptyCount = 4;
        TaskRunnable statistics = new TaskRunnable(new VmsStatistics(), 2);
        statistics.run();
        ContentValues row = IdContentProvider.inserted.get(0);
        // Each column is a comma list of four counters. With oaid query 3 and hit 2, vaid error 1
        // and aaid empty 4, the values read "3,2,0,0", "0,0,1,0" and "0,0,0,4".
        assertEquals("3,2,0,0 0,0,1,0 0,0,0,4", row.getAsString("oaid") + " " + row.getAsString("vaid") + " " + row.getAsString("aaid"));
        // Writing the row resets the counters it reported.
        assertEquals(0, VmsStatistics.oaidQueryCount + VmsStatistics.vaidErrorCount + VmsStatistics.aaidEmptyCount);
        statistics.run();
        // With every counter at zero the second run inserts nothing, so the list still holds one
        // row.
        assertEquals(1, IdContentProvider.inserted.size());
        // A single non-zero count is enough for the next run to write a row again.
        VmsStatistics.oaidEmptyCount = 1;
        statistics.run();
        assertEquals("0,0,0,1", IdContentProvider.inserted.get(1).getAsString("oaid"));
    }

    @Test
    public void networkStateIsReportedAndCallbacksPosted() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No-argument TaskRunnable whose target is the application; running it performs the
        // network check.
        TaskRunnable check = new TaskRunnable();
        check.target = app;
        ShadowLog.clear();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network sets the static flag to true.
        check.run();
        assertTrue(NetworkStateTask.available);
        // With no active network the next run clears the flag.
        shadowOf(cm).setActiveNetworkInfo(null);
        check.run();
        assertFalse(NetworkStateTask.available);
        // The callbacks are posted to the main looper, not run inline, so nothing is logged until
        // the looper is idled; two runs give two entries.
        assertEquals(0, ShadowLog.getLogsForTag("PostedRunnable").size());
        TestSupport.idle();
        assertEquals(2, ShadowLog.getLogsForTag("PostedRunnable").size());
    }

    @Test
    public void poolCleanupEvictsIdleConnectionsAndStopsWhenEmpty() throws Exception {
        SocketPool pool = new SocketPool();
        // One hour in nanoseconds (3,600 s), far longer than the test, so within the first phases
        // only the idle-count limit can evict.
        pool.keepAliveNanos = 3_600_000_000_000L;
        // Marked as running so the cleanup loop treats itself as the active cleaner.
        pool.cleanupRunning = true;
        List<SaveVideoTask> idle = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SaveVideoTask c = new SaveVideoTask();
            // Connection i is made to look i seconds older than connection 0. After index 0
            // becomes the busy one, idle.get(5), the original index 6, is the oldest.
            c.idleAtNanos -= i * 1_000_000_000L;
            // Unconnected sockets are enough here, since the test only checks isClosed.
            c.socket = new Socket();
            idle.add(c);
            pool.connections.add(c);
        }
        SaveVideoTask busy = idle.remove(0);
        // A non-empty reference list marks the connection as in use.
        busy.references.add("call");
        // TaskRunnable tag 15 runs the pool's cleanup loop on its own thread until it stops by
        // itself.
        Thread cleanup = new Thread(new TaskRunnable(pool, 15));
        cleanup.start();

        // more than five idle: the longest idle one goes, the rest wait for their keep-alive
        waitUntil(() -> idle.get(5).socket.isClosed());
        assertEquals(6, pool.connections.size());
        assertFalse(idle.get(4).socket.isClosed());

        // interrupted: every connection nobody uses is closed, the busy one stays
        cleanup.interrupt();
        waitUntil(() -> idle.stream().allMatch(c -> c.socket.isClosed()));
        assertEquals(1, pool.connections.size());
        assertTrue(idle.get(0).retired);
        assertFalse(busy.socket.isClosed());

        // released and idle past the keep-alive: evicted, then the cleanup ends
        synchronized (pool) {
            busy.references.clear();
            // Two keep-alives back puts the connection well past its limit.
            busy.idleAtNanos -= 2 * pool.keepAliveNanos;
        }
        // Wakes the waiting cleanup repeatedly, 100 times at 50 ms, about 5 s in all, until the
        // thread ends.
        for (int i = 0; i < 100 && cleanup.isAlive(); i++) {
            synchronized (pool) {
                pool.notifyAll();
            }
            cleanup.join(50);
        }
        assertFalse(cleanup.isAlive());
        assertTrue(busy.socket.isClosed());
        assertFalse(pool.cleanupRunning);

        // Tag 20 builds its target as a ConnectionCache.
        assertTrue(new TaggedCallback(20).target instanceof ConnectionCache);
        TaggedCallback routes = new TaggedCallback(21);
        t1.Z_2 route = new t1.Z_2();
        LinkedHashSet<Object> set = (LinkedHashSet<Object>) routes.target;
        set.addAll(Arrays.asList(route, new t1.Z_2()));
        // removeRoute drops just the instance passed; the second, distinct object remains.
        routes.removeRoute(route);
        assertEquals(1, set.size());
    }

    /**
     * Polls every 20 ms up to 250 times, about 5 s, then asserts once more so a timeout fails with
     * an assertion.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void crashReportIsPostedAsDirectUpload() throws Exception {
        ApmUploader.posted.clear();
        // Tag 99 takes the JSON report and posts it. ApmUploader.posted records each post as an
        // address and body pair.
        new TaskRunnable(new JSONObject().put("crash", "boom"), 99).run();
        assertEquals("https://apmplus.volces.com/apm/collect/crash", ApmUploader.posted.get(0)[0]);
        // The body is the report with upload_scene set to direct added.
        assertEquals("{\"crash\":\"boom\",\"upload_scene\":\"direct\"}", ApmUploader.posted.get(0)[1]);
    }

    @Test
    public void switchesAreCachedAndFallBackToTheCacheAndWeatherIsConverted() {
        List<Object> got = new ArrayList<>();
        // Collects only the data argument of each result.
        IReqRetCallback<Object> sink = (ok, msg, data) -> got.add(data);
        // The tag-6 TaggedCallback and the MultiCallback must behave the same, so both run the
        // identical sequence.
        for (IReqRetCallback callback : new IReqRetCallback[] {new TaggedCallback(sink, 6), new MultiCallback(sink, 0)}) {
            got.clear();
            callback.onResult(false, "offline", null);
            callback.onResult(true, "ok", bean(0));
            callback.onResult(false, "offline", null);
            callback.onResult(true, "ok", bean(2));
            callback.onResult(false, "offline", null);
            // Traced: the first failure, with nothing cached, passes true; value 0 passes false
            // and is cached; the next failure repeats false; value 2 passes true; the last failure
            // repeats true.
            assertEquals(Arrays.asList(true, false, false, true, true), got);
        }

        got.clear();
        // Tag 0 wraps a WeatherCallback and converts each result before passing it on.
        TaggedCallback weatherResult = new TaggedCallback((WeatherCallback) (ok, msg, w) -> got.add(w), 0);
        weatherResult.onResult(true, "ok", new StkWeather());
        weatherResult.onResult(false, "err", null);
        assertTrue(got.get(0) instanceof Weather);
        // A failed result passes null instead of a converted object.
        assertNull(got.get(1));
    }

    private static AppSwitchBean bean(int value) {
        AppSwitchBean bean = new AppSwitchBean();
        bean.value = value;
        return bean;
    }

    @Test
    public void zoomStopsGrowingAtMaxScaleButStillZoomsOut() {
        ImageView image = new ImageView(app);
        // A bitmap is set so the view has a drawable whose matrix can be scaled.
        image.setImageBitmap(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888));
        image.layout(0, 0, 100, 100);
        ImageZoomer zoomer = new ImageZoomer(image);
        TaggedCallback pinch = new TaggedCallback(zoomer, 0);
        for (int i = 0; i < 4; i++) {
            // Three pinches reach 1.5³ = 3.375. The fourth would reach 5.0625 and leaves the scale
            // unchanged.
            pinch.scaleImage(1.5f, 0, 0);
        }
        assertEquals(3.375f, zoomer.getScale(), 0.001f);
        // Zooming out is still applied: 3.375 × 0.5 = 1.6875.
        pinch.scaleImage(0.5f, 0, 0);
        assertEquals(1.6875f, zoomer.getScale(), 0.001f);
        // The zoomer's matrix is the one set on the ImageView.
        assertEquals(zoomer.scaleMatrix, image.getImageMatrix());
    }

    @Test
    public void tabTextContentBoundsAreCentredOnItsLongestLine() {
        TabTextView multi = new TabTextView(app, null);
        multi.setText("ab\nlongest line\nc");
        TabTextView single = new TabTextView(app, null);
        single.setText("longest line");
        for (TabTextView v : Arrays.asList(multi, single)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            // Laid out at x 100 to 300 and y 20 to 80, so the horizontal centre is 200 and the
            // height is 60.
            v.layout(100, 20, 300, 80);
        }
        assertEquals(single.getContentLeft(), multi.getContentLeft());
        assertEquals(single.getContentRight(), multi.getContentRight());
        assertTrue(multi.getContentRight() > multi.getContentLeft());
        // left + right = 400 means the content is centred on x 200 in the parent's coordinates.
        assertEquals(400, multi.getContentLeft() + multi.getContentRight(), 1);
        assertTrue(multi.getContentTop() > 0 && multi.getContentTop() < 30);
        // top + bottom = 60 means the content is centred in the view's own 60 px height.
        assertEquals(60, multi.getContentTop() + multi.getContentBottom(), 1);
    }

    @Test
    public void titleViewTakesEachAttributeFromItsIndex() {
        MyTitleView title = new MyTitleView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mtTitle, "Title")
                .addAttribute(R.attr.mtTitleColor, "#ff112233")
                .addAttribute(R.attr.mtTitleSize, "30px")
                .addAttribute(R.attr.mtLeftText, "Left")
                .addAttribute(R.attr.mtLeftTextColor, "#ffffffff")
                .addAttribute(R.attr.mtRightText, "Right")
                .addAttribute(R.attr.mtRightTextColor, "#ff445566")
                .addAttribute(R.attr.mtRightIcon, "@drawable/ic_save")
                .build());
        assertEquals("Title", title.tvTitle.getText().toString());
        assertEquals(Color.parseColor("#112233"), title.tvTitle.getCurrentTextColor());
        assertEquals(30f, title.tvTitle.getTextSize(), 0.01f);
        assertEquals("Left", title.tvLeftTitle.getText().toString());
        assertEquals(app.getColor(R.color.text_main), title.tvLeftTitle.getCurrentTextColor());
        assertEquals("Right", title.tvRightTitle.getText().toString());
        assertEquals(Color.parseColor("#445566"), title.tvRightTitle.getCurrentTextColor());
        // Only a right icon is supplied, so the left ImageView has no drawable.
        assertNotNull(title.ivRight.getDrawable());
        assertNull(title.ivLeft.getDrawable());
    }

    @Test
    public void decorationsSpaceItemsByColumnAndEdge() {
        // Ten dp rounded to pixels, the gap every decoration is expected to use.
        int gap = Math.round(10 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        RecyclerView grid = list(8, new GridSpacingItemDecoration(), new GridLayoutManager(app, 3));
        for (int i = 0; i < 8; i++) {
            // Column c = i % 3 gets left c·gap/3 and right gap − (c+1)·gap/3. With gap 10 the
            // columns are (0,7), (3,4) and (6,0), and every item has gap below it.
            assertEquals(new Rect(i % 3 * gap / 3, 0, gap - (i % 3 + 1) * gap / 3, gap), offsets(grid, i));
        }
        RecyclerView row = list(3, new HorizontalSpacingItemDecoration(), new LinearLayoutManager(app, 0, false));
        assertEquals(new Rect(0, 0, gap, 0), offsets(row, 0));
        assertEquals(new Rect(0, 0, gap, 0), offsets(row, 1));
        // The last item of the horizontal row gets no trailing gap.
        assertEquals(new Rect(0, 0, 0, 0), offsets(row, 2));
        RecyclerView column = list(7, new SpaceItemDecoration(), new LinearLayoutManager(app));
        assertEquals(Math.round(10 * app.getResources().getDisplayMetrics().density), offsets(column, 5).bottom);
        // In the vertical list only the last item, position 6, has no bottom gap.
        assertEquals(0, offsets(column, 6).bottom);
    }

    private RecyclerView list(int count, RecyclerView.ItemDecoration decoration, RecyclerView.LayoutManager manager) {
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(decoration);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(app);
                // Items of 20 px in a 1000 px list, so every item is laid out and child index
                // equals adapter position.
                v.setLayoutParams(new RecyclerView.LayoutParams(20, 20));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return count; }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    private static Rect offsets(RecyclerView rv, int child) {
        Rect r = new Rect();
        // Uses the layout manager's own decoration calculation for that child.
        rv.getLayoutManager().calculateItemDecorationsForChild(rv.getChildAt(child), r);
        return r;
    }
}
