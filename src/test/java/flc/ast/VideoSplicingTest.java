/*
 * Tests the merge screen, whose clip list is the static listPath. The activity edits that list in
 * place, so tests read it directly to see moves, deletions and additions. open() fills the list
 * before building the activity, and row() and click() act on RecyclerView rows by index. save() is
 * package-visible and the crop and filter tests reuse it. It taps ivRight, polls until the
 * activity finishes and returns the single file in the app's video folder.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.activity.VideoSplicingActivity;
import flc.ast.databinding.ActivityVideoSplicingBinding;

/** Merge: VideoSplicingActivity opened as the picker opens it (tile code 35, listPath set). */
@RunWith(RobolectricTestRunner.class)
public class VideoSplicingTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * a and c are 1-second 160 by 120 clips and b is a 2-second 128 by 96 clip, so a merged file's
     * size and length show the clip order.
     */
    private String a, b, c;

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        a = TestSupport.makeVideo(tmp.getRoot(), "a.mp4", 160, 120, 1, true).getPath();
        b = TestSupport.makeVideo(tmp.getRoot(), "b.mp4", 128, 96, 2, false).getPath();
        c = TestSupport.makeVideo(tmp.getRoot(), "c.mp4", 160, 120, 1, false).getPath();
    }

    private VideoSplicingActivity open(String... paths) {
        // Arrays.asList is fixed-size, so copying into an ArrayList lets the activity add and
        // remove entries.
        VideoSplicingActivity.listPath = new ArrayList<>(Arrays.asList(paths));
        VideoSplicingActivity act = Robolectric.buildActivity(VideoSplicingActivity.class).setup().visible().get();
        TestSupport.idle();
        return act;
    }

    private static View row(VideoSplicingActivity act, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView rv = act.mDataBinding.rvVideo;
        // Every clip must have a bound row, so index i matches position i in listPath.
        assertEquals(VideoSplicingActivity.listPath.size(), rv.getChildCount());
        return rv.getChildAt(i);
    }

    private static void click(VideoSplicingActivity act, int i, int childId) {
        row(act, i).findViewById(childId).performClick();
        // Idling lets the adapter refresh after the row's action.
        TestSupport.idle();
    }

    /** Taps save/merge, waits for the screen to close with the "saved" toast; returns the saved file. */
    static String save(Activity act) throws Exception {
        act.findViewById(R.id.ivRight).performClick();
        // This allows up to 600 rounds of 100 simulated milliseconds plus 50 real ones, about 30
        // seconds; the real sleep gives ffmpeg threads wall-clock time, since idleFor only moves
        // the fake clock.
        for (int i = 0; i < 600 && !act.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(act.isFinishing());
        assertEquals(act.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(PathUtils.getFilesPathExternalFirst(), "video").listFiles();
        // Exactly one file is expected, so any earlier output left in the folder would break this
        // check.
        assertEquals(1, saved.length);
        return saved[0].getPath();
    }

    @Test
    public void mergesTheClipsInTheirOrderAndSaves() throws Exception {
        VideoSplicingActivity act = open(a, b);
        // Moving row 0 right swaps it with row 1.
        click(act, 0, R.id.ivSpliceRight);
        assertEquals(Arrays.asList(b, a), VideoSplicingActivity.listPath);
        String saved = save(act);
        assertTrue(saved.matches(".*/\\d+\\.mp4"));
        // the first clip gives the size; the length is the sum
        assertEquals("128,96", TestSupport.probe(saved, "stream=width,height"));
        // 1 s + 2 s gives 3000 ms, within 200 ms.
        assertEquals(3000, TestSupport.durationMs(saved), 200);
    }

    @Test
    public void clipsPlayInTurnAndRowsPlayMoveAndDeleteKeepingOne() throws Exception {
        VideoSplicingActivity act = open(a, b, c);
        ActivityVideoSplicingBinding bind = act.mDataBinding;
        ShadowVideoView player = shadowOf(bind.videoView);
        assertEquals(a, player.getVideoPath());
        assertTrue(row(act, 0).isSelected());
        // Each completion moves playback to the next clip and its row selection with it.
        player.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(b, player.getVideoPath());
        assertTrue(row(act, 1).isSelected());
        assertFalse(row(act, 0).isSelected());
        // The seek bar follows the 2-second length of b.
        assertEquals(2000, bind.seekBar.getMax(), 100);

        click(act, 2, R.id.ivSplicePlay);
        assertEquals(c, player.getVideoPath());
        assertTrue(row(act, 2).isSelected());
        // after the last clip the list starts again
        player.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(a, player.getVideoPath());

        assertEquals(View.VISIBLE, row(act, 1).findViewById(R.id.ivSpliceRight).getVisibility());
        // The last row hides its move-right button.
        assertEquals(View.INVISIBLE, row(act, 2).findViewById(R.id.ivSpliceRight).getVisibility());
        click(act, 1, R.id.ivSpliceRight);
        // Moving row 1 right swaps b and c.
        assertEquals(Arrays.asList(a, c, b), VideoSplicingActivity.listPath);

        click(act, 0, R.id.ivSpliceDelete);
        assertEquals(Arrays.asList(c, b), VideoSplicingActivity.listPath);
        // Deleting the playing clip a moves playback to c, which is now first.
        assertEquals(c, player.getVideoPath());
        click(act, 1, R.id.ivSpliceDelete);
        assertEquals(Arrays.asList(c), VideoSplicingActivity.listPath);
        click(act, 0, R.id.ivSpliceDelete);
        // The last remaining clip cannot be deleted: a toast appears and the list is unchanged.
        assertEquals(act.getString(R.string.keep_one_video), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(c), VideoSplicingActivity.listPath);
    }

    @Test
    public void addAppendsThePickersPaths() throws Exception {
        VideoSplicingActivity act = open(a);
        act.mDataBinding.ivAdd.performClick();
        ShadowActivity shadow = shadowOf(act);
        // The add button starts the picker for a result; its intent is captured so the test can
        // answer it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;

        // The picker returns the paths as a string list under the "videoPath" extra, and they are
        // appended in order.
        Intent data = new Intent().putStringArrayListExtra("videoPath", new ArrayList<>(Arrays.asList(b, c)));
        shadow.receiveResult(pick, Activity.RESULT_OK, data);
        TestSupport.idle();
        assertEquals(Arrays.asList(a, b, c), VideoSplicingActivity.listPath);
        // The new last row hides move-right, which shows the rows were rebound after the addition.
        assertEquals(View.INVISIBLE, row(act, 2).findViewById(R.id.ivSpliceRight).getVisibility());
        // a cancelled pick adds nothing
        act.mDataBinding.ivAdd.performClick();
        // A cancelled result with null data must leave the list at three.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertEquals(3, VideoSplicingActivity.listPath.size());
    }

    @Test
    public void aFailedMergeToastsAndStays() throws Exception {
        VideoSplicingActivity act = open(a, b);
        // Deleting b makes the merge fail.
        assertTrue(new File(b).delete());
        act.mDataBinding.titleView.findViewById(R.id.ivRight).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1, 30000);
        assertEquals(act.getString(R.string.video_splicing_under_err_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        // A failed merge records no output path.
        assertEquals("", VideoSplicingActivity.getSavePath(act));
    }
}
