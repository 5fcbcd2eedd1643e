/*
 * Checks pull-to-refresh and load-more on the more-explanations list's refresh layout, and the
 * snap-to-tick animation of IndicatorSeekBar. Both tests dispatch synthetic MotionEvents straight
 * to the view and advance the paused main looper with idleFor, so delayed work and animations run.
 * The refresh test reads the layout's internal fields after each drag and release. Past the
 * threshold a refresh runs and ends, below it the pull is cancelled, and at the list's end an
 * upward pull loads and resets. The seek-bar test releases between ticks and expects the value to
 * move to the nearest one.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import flc.ast.activity.MoreExplanationsActivity;

/** The refresh kernel (MultiCallback) under the refresh layout, and the seek bar's tick animation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetInternalsTest {

    @Before
    public void setUp() {
        TestSupport.initApp();
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then, which lets
        // delayed animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Zero meta state; the event is recycled after dispatch because obtain takes it from a
        // shared pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void drag(View v, float dy) {
        // A press, then four moves in quarter steps and no ACTION_UP, so the caller chooses where
        // to release: dy 300 gives y 175, 250, 325, 400.
        touch(v, MotionEvent.ACTION_DOWN, 50, 100);
        for (int i = 1; i <= 4; i++) {
            touch(v, MotionEvent.ACTION_MOVE, 50, 100 + dy * i / 4);
        }
    }

    @Test
    public void pullOnMoreListArmsRefreshPastThresholdAndGoesBackBelowIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestSupport.idle();
        home.findViewById(R.id.tvMore1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Built from the started Intent so the screen gets whatever extras the home click put into
        // it.
        MoreExplanationsActivity more = Robolectric.buildActivity(MoreExplanationsActivity.class, next).setup().visible().get();
        idleFor(4000);
        SmartRefreshLayout layout = more.findViewById(R.id.refreshLayout);
        assertEquals(d0.b.None, layout.x0);
        View header = ((f0.b) layout.r0).getView();
        // The drag lengths below are sized from this value: three times it to pass, once it to
        // stay at or under.
        int threshold = layout.g0_3;

        // past the threshold: the header follows the pull and the state asks to release
        drag(layout, threshold * 3);
        assertEquals(d0.b.ReleaseToRefresh, layout.x0);
        assertTrue(layout.b_3 > threshold);
        assertEquals(layout.b_3, header.getTranslationY(), 0f);
        touch(layout, MotionEvent.ACTION_UP, 50, 100 + threshold * 3);
        assertEquals(d0.b.Refreshing, layout.x0);
        idleFor(4000);
        assertEquals(d0.b.None, layout.x0);
        assertEquals(0, layout.b_3);

        // below the threshold: a release cancels and the header goes back
        drag(layout, threshold);
        assertEquals(d0.b.PullDownToRefresh, layout.x0);
        assertTrue(layout.b_3 > 0 && layout.b_3 <= threshold);
        touch(layout, MotionEvent.ACTION_UP, 50, 100 + threshold);
        idleFor(1000);
        assertEquals(d0.b.None, layout.x0);
        assertEquals(0, layout.b_3);
        assertEquals(0f, header.getTranslationY(), 0f);

        // at the list's end, pulled up past the footer's threshold: the list moves up and the state asks to release
        // (the first scroll to the end loads page 2 below it; the second reaches the real end)
        for (int i = 0; i < 2; i++) {
            more.mDataBinding.recyclerView.scrollBy(0, 10000);
            idleFor(4000);
        }
        // A negative dy drags upward, here three times the value read from i0.
        drag(layout, -layout.i0 * 3);
        assertEquals(d0.b.ReleaseToLoad, layout.x0);
        assertTrue(layout.b_3 < -layout.i0);
        assertEquals(layout.b_3, more.mDataBinding.recyclerView.getTranslationY(), 0f);
        touch(layout, MotionEvent.ACTION_UP, 50, 100 - layout.i0 * 3);
        idleFor(4000);
        assertEquals(d0.b.None, layout.x0);
        assertEquals(0f, more.mDataBinding.recyclerView.getTranslationY(), 0f);
    }

    @Test
    public void seekBarReleasedBetweenTicksEndsOnNearestTick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout parent = new FrameLayout(activity);
        IndicatorSeekBar bar = new IndicatorSeekBar(activity);
        bar.A = new float[] {0f, 25f, 50f, 75f, 100f};
        parent.addView(bar, new FrameLayout.LayoutParams(416, 60));
        activity.setContentView(parent);
        // Cleared after setContentView so the check below proves a layout request happened while
        // idling.
        shadowOf(bar).setDidRequestLayout(false);
        idleFor(100);
        assertEquals(416, bar.getWidth());
        assertTrue(shadowOf(bar).didRequestLayout());

        // the track runs from x 8 to 408 (thumb radius 8): x 248 is progress 60, nearest tick 50
        touch(bar, MotionEvent.ACTION_DOWN, 248, 30);
        touch(bar, MotionEvent.ACTION_UP, 248, 30);
        // Just after release the value sits at the touch point; 60 is 10 from tick 50 and 15 from
        // tick 75, so the animation run by idleFor ends on 50.
        assertEquals(60f, bar.u, 0.01f);
        idleFor(500);
        assertEquals(50f, bar.u, 0.001f);
    }
}
