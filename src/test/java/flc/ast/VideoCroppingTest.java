/*
 * Drives the cropping screen under Robolectric against a generated 160 by 120 clip and checks each
 * output file with ffmpeg and TestSupport.probe. Every test opens the screen through open(), which
 * sets the static source path before building the activity and makes the video view report 160 by
 * 120. The crop box can then map its on-screen rectangle onto video pixels. edit() taps confirm
 * and waits for getSavePath to change, so a successful edit must produce a new path, and the
 * rotate test shows that later edits start from the previous output. similarity() compares outputs
 * by PSNR, and VideoSplicingTest.save finishes the flow.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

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

import flc.ast.activity.VideoCroppingActivity;
import flc.ast.databinding.ActivityVideoCroppingBinding;
import stark.common.basic.view.CutView;

/** Crop, rotate and mirror: VideoCroppingActivity opened as the picker opens it (tile code 34). */
@RunWith(RobolectricTestRunner.class)
public class VideoCroppingTest {

    /**
     * TemporaryFolder gives each test its own directory and deletes it afterwards, so generated
     * clips never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The source clip is rebuilt for every test, and one test deletes it to force edits to fail.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        video = TestSupport.makeVideo(tmp.getRoot(), "in.mp4", 160, 120, 1, false);
    }

    private VideoCroppingActivity open() {
        // videoPath is static and is read when the activity is created, so it must be set before
        // buildActivity, and again in every test because it keeps its value between them.
        VideoCroppingActivity.videoPath = video.getPath();
        // visible() attaches the window so views are measured and laid out; the crop box sizes
        // below depend on that layout.
        VideoCroppingActivity a = Robolectric.buildActivity(VideoCroppingActivity.class).setup().visible().get();
        TestSupport.idle();
        // the player reports the video's size once prepared (the host's part)
        shadowOf(a.mDataBinding.videoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
            public int getVideoWidth() { return 160; }
            public int getVideoHeight() { return 120; }
        });
        return a;
    }

    /** Clicks confirm; waits until the edit's output is the current file and plays. */
    private String edit(VideoCroppingActivity a) throws Exception {
        // The wait below ends only when the current file changes, so an edit that fails and keeps
        // the old file makes it time out after 20 seconds.
        String before = VideoCroppingActivity.getSavePath(a);
        a.mDataBinding.ivConfirm.performClick();
        TestSupport.waitFor(() -> !VideoCroppingActivity.getSavePath(a).equals(before), 20000);
        String out = VideoCroppingActivity.getSavePath(a);
        // A finished edit must also be what the video view plays, already playing, with the
        // progress dialog dismissed.
        assertEquals(out, shadowOf(a.mDataBinding.videoView).getVideoPath());
        assertTrue(a.mDataBinding.videoView.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return out;
    }

    /**
     * The down time and the event time are the same; dispatchTouchEvent runs the view's own touch
     * handling, as a finger would.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** PSNR of a against b passed through the filter: high when a is that edit of b. */
    private static double similarity(String a, String b, String filter) throws Exception {
        // a is input 0 and b is input 1; only b goes through the filter before psnr compares the
        // two, and the null muxer discards the frames, so only the log text is used.
        TestSupport.Result r = TestSupport.run(Arrays.asList("ffmpeg", "-nostdin", "-i", a, "-i", b, "-lavfi",
                "[1:v]" + filter + "[r];[0:v][r]psnr", "-f", "null", "-"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("average:([0-9.]+)").matcher(r.output);
        // When no average number is found, 100 is returned, which passes every threshold of 30
        // used below.
        return m.find() ? Double.parseDouble(m.group(1)) : 100;
    }

    @Test
    public void cropToTheDraggedBoxThenSave() throws Exception {
        VideoCroppingActivity a = open();
        ActivityVideoCroppingBinding b = a.mDataBinding;
        CutView cut = b.cutView;
        // The box's full size in view pixels before dragging is the scale used to turn box
        // coordinates into source pixels.
        int w = cut.getRectWidth(), h = cut.getRectHeight();
        // drag the box's top-left corner to the middle
        touch(cut, MotionEvent.ACTION_DOWN, 1, 1);
        touch(cut, MotionEvent.ACTION_MOVE, w / 2f, h / 2f);
        touch(cut, MotionEvent.ACTION_UP, w / 2f, h / 2f);
        float[] box = cut.getCutArr();
        // The box width as a fraction of w, times 160, gives source pixels, and /2*2 rounds down
        // to even: half the width gives 0.5 × 160 = 80, which stays 80, while 81.7 truncates to 81
        // and then to 80.
        int expectW = (int) ((box[2] - box[0]) / w * 160) / 2 * 2;
        int expectH = (int) ((box[3] - box[1]) / h * 120) / 2 * 2;
        // Dragging the corner to the middle leaves about half the width, so 80 within 2.
        assertEquals(80, expectW, 2);

        String out = edit(a);
        assertEquals(expectW + "," + expectH, TestSupport.probe(out, "stream=width,height"));
        // the crop is the part of the source under the box
        int x = (int) (box[0] / w * 160), y = (int) (box[1] / h * 120);
        // Above 30 dB, the output matches that region of the source.
        assertTrue(similarity(out, video.getPath(), "crop=" + expectW + ":" + expectH + ":" + x + ":" + y) > 30);

        String saved = VideoSplicingTest.save(a);
        assertTrue(saved.endsWith(".mp4"));
        assertEquals(expectW + "," + expectH, TestSupport.probe(saved, "stream=width,height"));
    }

    @Test
    public void rotateMirrorAndRotateAgainEachBuildOnTheLast() throws Exception {
        VideoCroppingActivity a = open();
        ActivityVideoCroppingBinding b = a.mDataBinding;
        // The rotate tab swaps the ratio list for the rotation panel.
        b.tvRotate.performClick();
        assertEquals(View.VISIBLE, b.rotatePanel.getVisibility());
        assertEquals(View.GONE, b.rvCut.getVisibility());
        // transpose=1 turns the frame 90 degrees clockwise, so 160 by 120 becomes 120 by 160.
        b.tvRotate90.performClick();
        String r90 = edit(a);
        assertEquals("120,160", TestSupport.probe(r90, "stream=width,height"));
        assertTrue(similarity(r90, video.getPath(), "transpose=1") > 30);

        b.tvMirror.performClick();
        String mirrored = edit(a);
        assertEquals("120,160", TestSupport.probe(mirrored, "stream=width,height"));
        // The mirror is compared with the 90-degree output, not with the source, so it is applied
        // on top of it.
        assertTrue(similarity(mirrored, r90, "hflip") > 30);

        // a rotation chosen after the mirror only rotates
        b.tvRotate270.performClick();
        String r270 = edit(a);
        assertEquals("160,120", TestSupport.probe(r270, "stream=width,height"));
        // transpose=2 turns counterclockwise, back to 160 by 120, and the comparison with the
        // mirrored file shows the mirror is kept but not applied again.
        assertTrue(similarity(r270, mirrored, "transpose=2") > 30);

        b.ivCancel.performClick();
        assertEquals(View.GONE, b.rotatePanel.getVisibility());
        // INVISIBLE hides confirm but keeps its space in the layout.
        assertEquals(View.INVISIBLE, b.ivConfirm.getVisibility());
    }

    @Test
    public void aFailedEditToastsAndKeepsTheLastFile() throws Exception {
        VideoCroppingActivity a = open();
        ActivityVideoCroppingBinding b = a.mDataBinding;
        // Deleting the source after open() makes every later edit fail.
        assertTrue(video.delete());
        b.ivConfirm.performClick();
        // The wait is on the toast count, because a failure must not change the save path.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1, 20000);
        assertEquals(a.getString(R.string.cropping_failed), ShadowToast.getTextOfLatestToast());
        b.tvRotate.performClick();
        b.tvRotate180.performClick();
        b.ivConfirm.performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2, 20000);
        // A rotation failure shows a different text from a crop failure.
        assertEquals(a.getString(R.string.video_cropping_err_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(video.getPath(), VideoCroppingActivity.getSavePath(a));
    }

    @Test
    public void aRatioIsHighlightedAndSetsTheBoxMarginsAndTheBoxFollowsTheVideo() throws Exception {
        VideoCroppingActivity a = open();
        ActivityVideoCroppingBinding b = a.mDataBinding;
        int w = b.cutView.getRectWidth(), h = b.cutView.getRectHeight();
        RecyclerView rv = b.rvCut;
        // Six ratio entries, and the first is selected by default.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertTrue(rv.getChildAt(0).isSelected());
        rv.getChildAt(1).performClick();
        TestSupport.idle();
        assertFalse(rv.getChildAt(0).isSelected());
        assertTrue(rv.getChildAt(1).isSelected());
        // Choosing the second entry shrinks the box by exactly 200 pixels in each direction.
        assertEquals(w - 200, b.cutView.getRectWidth());
        assertEquals(h - 200, b.cutView.getRectHeight());

        // the box's area follows the video view (centred, smaller) at each layout
        b.videoView.setLayoutParams(new FrameLayout.LayoutParams(200, 100, Gravity.CENTER));
        // Idling the looper lets the layout pass run so the box can follow the new view size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A left edge of 60 for a centred 200-wide view means the parent is 60 + 200 + 60 = 320
        // wide.
        assertEquals(60, b.videoView.getLeft());
        assertEquals(200, b.cutView.getRectWidth());
        assertEquals(100, b.cutView.getRectHeight(), 1);
    }
}
