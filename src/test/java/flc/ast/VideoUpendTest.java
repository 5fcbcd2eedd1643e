/*
 * Drives the video-reversal screen end to end under Robolectric with the real ffmpeg and ffprobe
 * programs. Each test puts a source path into the activity's static field, builds the activity,
 * then polls for the result toast, because the outcome arrives asynchronously. The success test
 * checks the reversed file frame by frame against the source and checks its audio codec. It also
 * checks switching between the source and result tabs, and that saving finishes the screen with
 * one byte-identical copy. The failure test feeds an undecodable file and checks that the result
 * tab and the save button both show only a not-ready toast.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import flc.ast.activity.VideoUpendActivity;

/** Reversing a picked video. */
@RunWith(RobolectricTestRunner.class)
public class VideoUpendTest {

    /**
     * Gives each test a fresh directory for its source files, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.initApp();
    }

    private static VideoUpendActivity open(String path) {
        // Set before buildActivity so the path is in place while setup() runs the creation
        // lifecycle; the field is static, so each test must set it again.
        VideoUpendActivity.videoPath = path;
        return Robolectric.buildActivity(VideoUpendActivity.class).setup().get();
    }

    /** Every frame of the video, scaled to 16x12 grey. */
    private static byte[][] frames(String path) throws Exception {
        // Decodes every frame, shrinks it to 16x12 and writes raw 8-bit grey pixels to stdout, so
        // one frame is 16*12 = 192 bytes; -v error keeps stderr to errors only.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vf", "scale=16:12,format=gray",
                "-f", "rawvideo", "-").start();
        // stdout is read to its end before waitFor, so a full output pipe cannot stall the
        // process.
        byte[] all = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        // Integer division drops a trailing partial frame: 10 frames give 1920 bytes and 10 rows.
        byte[][] frames = new byte[all.length / 192][];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Arrays.copyOfRange(all, i * 192, i * 192 + 192);
        }
        return frames;
    }

    /**
     * Mean absolute pixel difference in the range 0..255; & 0xff reads each byte as unsigned, so
     * byte -1 counts as 255.
     */
    private static double distance(byte[] a, byte[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return sum / a.length;
    }

    @Test
    public void reversesOnOpeningSwitchesAndSaves() throws Exception {
        File src = TestSupport.makeVideo(tmp.getRoot(), "src.mp4", 160, 120, 1, true);
        VideoUpendActivity a = open(src.getPath());
        String done = a.getString(R.string.video_upend_deal_ok);
        VideoFormatTest.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        String reversed = VideoUpendActivity.getSavePath(a);
        VideoView video = a.findViewById(R.id.videoView);
        assertEquals(reversed, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        byte[][] in = frames(src.getPath()), out = frames(reversed);
        assertEquals(in.length, out.length);
        for (int i = 0; i < in.length; i++) {
            // Reversal means output frame i is nearer input frame n-1-i than input frame i: with 5
            // frames, out[0] must be nearer in[4] than in[0].
            assertTrue("frame " + i, distance(out[i], in[in.length - 1 - i]) < distance(out[i], in[i]));
        }
        // csv=p=0 prints only the codec name of the first audio stream, so the reversed file must
        // keep an audio track encoded as AAC.
        assertEquals("aac", TestSupport.run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=codec_name", "-of", "csv=p=0", reversed)).output.trim());

        a.findViewById(R.id.tvOldVideo).performClick();
        assertEquals(src.getPath(), shadowOf(video).getVideoPath());
        assertTrue(a.findViewById(R.id.tvOldVideo).isSelected());
        assertFalse(a.findViewById(R.id.tvNewVideo).isSelected());
        a.findViewById(R.id.tvNewVideo).performClick();
        assertEquals(reversed, shadowOf(video).getVideoPath());

        a.findViewById(R.id.ivRight).performClick();
        VideoFormatTest.await(a::isFinishing);
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        File[] saved = VideoFormatTest.saved();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(new File(reversed).toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(Collections.singletonList(new File(reversed).getName()), VideoFormatTest.publicCopies());
    }

    @Test
    public void failedReversalShowsItsToastAndSaveIsRefused() throws Exception {
        File broken = tmp.newFile("broken.mp4");
        // Only an 8-byte box header (size 8, type ftyp) with nothing after it, so decoding the
        // file fails.
        Files.write(broken.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        VideoUpendActivity a = open(broken.getPath());
        String failed = a.getString(R.string.video_upend_deal_err);
        VideoFormatTest.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // with no reversed file the "new video" tab only tells so and the source keeps playing
        a.findViewById(R.id.tvNewVideo).performClick();
        assertEquals(a.getString(R.string.reverse_not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(broken.getPath(), shadowOf((VideoView) a.findViewById(R.id.videoView)).getVideoPath());
        // Cleared so the next check sees only a toast raised by the save click.
        ShadowToast.reset();
        a.findViewById(R.id.ivRight).performClick();
        TestSupport.idle();
        assertEquals(a.getString(R.string.reverse_not_ready), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(0, VideoFormatTest.saved().length);
        assertEquals(0, VideoFormatTest.publicCopies().size());
    }
}
