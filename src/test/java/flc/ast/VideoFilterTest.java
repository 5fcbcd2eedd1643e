/*
 * Checks the filter screen: each test sets the static source path, builds the activity, taps a
 * filter entry by its label and waits for the progress dialog to close. It then measures the
 * current file's colour with an ffmpeg signalstats pass. Filters are rendered from the original
 * source, not from the last output: after the source is deleted, the next filter fails even though
 * the grey file still exists. VideoSplicingTest.save covers saving.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import flc.ast.activity.VideoFilterActivity;

/** Filter: VideoFilterActivity opened as the picker opens it (tile code 36). */
@RunWith(RobolectricTestRunner.class)
public class VideoFilterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File video;

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        video = TestSupport.makeVideo(tmp.getRoot(), "in.mp4", 160, 120, 1, false);
    }

    private VideoFilterActivity open() {
        VideoFilterActivity.videoPath = video.getPath();
        VideoFilterActivity act = Robolectric.buildActivity(VideoFilterActivity.class).setup().visible().get();
        TestSupport.idle();
        return act;
    }

    private static View item(VideoFilterActivity act, String name) {
        // Idling first lets the RecyclerView bind its children; only attached rows are searched,
        // so an entry outside the visible rows ends in the AssertionError below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView rv = act.mDataBinding.rvFilter;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Entries are matched by their shown label rather than by position, so reordering the
            // list does not break the tests.
            if (name.equals(((TextView) v.findViewById(R.id.tvName)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no filter " + name);
    }

    /** Picks the filter and waits for the render to end (dialog gone); returns the file now current. */
    private static String pick(VideoFilterActivity act, int nameRes) throws Exception {
        item(act, act.getString(nameRes)).performClick();
        // The dialog must be up right after the click, which shows the render runs in the
        // background; the wait then allows it up to 20 seconds.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        // The save path is returned whether the render worked or not, and the failure test relies
        // on that.
        return VideoFilterActivity.getSavePath(act);
    }

    /** Highest saturation over the frames (0 = grey). */
    private static int saturation(String path) throws Exception {
        // signalstats measures each frame, and metadata=print writes each frame's SATMAX value
        // into the log, which is then scanned.
        TestSupport.Result r = TestSupport.run(Arrays.asList("ffmpeg", "-nostdin", "-i", path, "-vf",
                "signalstats,metadata=print:key=lavfi.signalstats.SATMAX", "-f", "null", "-"));
        Matcher m = Pattern.compile("SATMAX=(\\d+)").matcher(r.output);
        // Starting at -1 lets the assertion below catch a log with no value and report the whole
        // ffmpeg output.
        int max = -1;
        while (m.find()) {
            max = Math.max(max, Integer.parseInt(m.group(1)));
        }
        assertTrue(r.output, max >= 0);
        return max;
    }

    @Test
    public void greyFilterThenSave() throws Exception {
        VideoFilterActivity act = open();
        // The source must be clearly coloured for the drop after the grey filter to mean anything.
        assertTrue(saturation(video.getPath()) > 50);
        String grey = pick(act, R.string.filter_grey);
        assertNotEquals(video.getPath(), grey);
        assertTrue(saturation(grey) < 5);
        assertEquals(grey, shadowOf(act.mDataBinding.videoView).getVideoPath());
        assertTrue(act.mDataBinding.videoView.isPlaying());
        assertTrue(item(act, act.getString(R.string.filter_grey)).isSelected());
        assertFalse(item(act, act.getString(R.string.filter_original)).isSelected());

        String saved = VideoSplicingTest.save(act);
        // The saved name is digits followed by .mp4.
        assertTrue(saved.matches(".*/\\d+\\.mp4"));
        assertTrue(saturation(saved) < 5);
    }

    @Test
    public void aFailedRenderKeepsThePreviousFileAndOriginalGoesBack() throws Exception {
        VideoFilterActivity act = open();
        String grey = pick(act, R.string.filter_grey);
        assertTrue(video.delete());
        // When the render fails, pick() still returns the grey file, because the current file is
        // unchanged.
        assertEquals(grey, pick(act, R.string.filter_negate));
        assertEquals(act.getString(R.string.filter_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(grey, shadowOf(act.mDataBinding.videoView).getVideoPath());

        // Original switches back with no render: the checks follow the click with no wait.
        item(act, act.getString(R.string.filter_original)).performClick();
        assertEquals(video.getPath(), VideoFilterActivity.getSavePath(act));
        assertEquals(video.getPath(), shadowOf(act.mDataBinding.videoView).getVideoPath());
    }
}
