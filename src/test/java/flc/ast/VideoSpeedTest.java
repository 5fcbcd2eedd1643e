/*
 * Checks the speed screen. change() clears old toasts, taps a speed option, waits through
 * VideoFormatTest.await for the done toast, and checks that the player switched to the new file.
 * Each speed is applied to the original clip, not to the previous result. Saving copies whichever
 * result is current.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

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
import java.nio.file.Files;
import java.util.Collections;

import flc.ast.activity.VideoSpeedActivity;

/** Changing a picked video's speed. */
@RunWith(RobolectricTestRunner.class)
public class VideoSpeedTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.initApp();
    }

    private static VideoSpeedActivity open(String path) {
        VideoSpeedActivity.videoPath = path;
        return Robolectric.buildActivity(VideoSpeedActivity.class).setup().get();
    }

    /** Taps a speed option and waits for the screen to play the result; returns its path. */
    private static String change(VideoSpeedActivity a, int option) throws Exception {
        // Without the reset, the first change's done toast would satisfy the second change's wait
        // at once.
        ShadowToast.reset();
        a.findViewById(option).performClick();
        // The option is selected immediately, before the job finishes.
        assertTrue(a.findViewById(option).isSelected());
        String done = a.getString(R.string.speed_done);
        VideoFormatTest.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        String out = VideoSpeedActivity.getSavePath(a);
        VideoView video = a.findViewById(R.id.videoView);
        assertEquals(out, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return out;
    }

    @Test
    public void fasterAndSlowerCopiesPlayAndTheLastIsSaved() throws Exception {
        File src = TestSupport.makeVideo(tmp.getRoot(), "src.mp4", 160, 120, 2, true);
        VideoSpeedActivity a = open(src.getPath());
        assertEquals(src.getPath(), shadowOf((VideoView) a.findViewById(R.id.videoView)).getVideoPath());

        String fast = change(a, R.id.tvSpeed2);
        // The 2-second source at double speed lasts about 1000 ms.
        assertEquals(1000, TestSupport.durationMs(fast), 100);
        assertEquals("20", TestSupport.probe(fast, "stream=nb_frames"));
        assertFalse(a.findViewById(R.id.tvSpeed05).isSelected());

        String slow = change(a, R.id.tvSpeed05);
        // 4000 ms proves half speed was applied to the 2-second source; applied to the fast copy
        // it would give 2000 ms.
        assertEquals(4000, TestSupport.durationMs(slow), 100);
        assertFalse(a.findViewById(R.id.tvSpeed2).isSelected());

        a.findViewById(R.id.ivRight).performClick();
        VideoFormatTest.await(a::isFinishing);
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        File[] saved = VideoFormatTest.saved();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        // The saved file is the slow result, the last one made.
        assertEquals(4000, TestSupport.durationMs(saved[0].getPath()), 100);
        // The MediaStore copy uses the slow output's own file name.
        assertEquals(Collections.singletonList(new File(slow).getName()), VideoFormatTest.publicCopies());
    }

    @Test
    public void brokenInputFails() throws Exception {
        File broken = tmp.newFile("broken.mp4");
        // These bytes are not a video, so the speed job fails.
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4});
        VideoSpeedActivity b = open(broken.getPath());
        b.findViewById(R.id.tvSpeed2).performClick();
        String failed = b.getString(R.string.speed_failed);
        VideoFormatTest.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the current file is still the broken input.
        assertEquals(broken.getPath(), VideoSpeedActivity.getSavePath(b));
    }
}
