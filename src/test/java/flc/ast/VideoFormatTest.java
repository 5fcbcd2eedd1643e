/*
 * Tests the format-conversion screen and its player. Conversion tests choose a container, tap
 * ivRight and call await(), which keeps advancing the main looper while ffmpeg works elsewhere,
 * until the activity finishes or a failure toast appears. saved() and publicCopies() then inspect
 * the app's video folder and the MediaStore inserts. These three helpers are package-visible and
 * the speed tests reuse them. The player test works through the VideoView shadow and its
 * listeners.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.VideoFormatActivity;

/** Converting a picked video's container format, and the player on that screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoFormatTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.initApp();
    }

    private static VideoFormatActivity open(String path) {
        // The static path must be set before the activity is built, because creation reads it.
        VideoFormatActivity.videoPath = path;
        return Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
    }

    /** Idles the main looper, moving its clock on, until the condition holds (ffmpeg runs meanwhile). */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // Each poll moves the simulated clock 100 ms so that posted and delayed main-thread work,
        // such as toasts and finish(), can run; without it the condition could never become true.
        // It gives up after 30 seconds.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        }, 30000);
    }

    static File[] saved() {
        File[] files = new File(PathUtils.getFilesPathExternalFirst(), "video").listFiles();
        // listFiles returns null when the folder does not exist, and an empty array keeps the
        // length checks valid before anything is saved.
        return files == null ? new File[0] : files;
    }

    /** Display names of the files copied into MediaStore (none removed after a failed copy). */
    static List<String> publicCopies() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // A copy that was inserted and then deleted after a failure would show up here, so any
        // deletion fails the test.
        assertEquals(0, resolver.getDeletedUris().size());
        List<String> names = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            // Every insert must go to the external video collection.
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
            names.add(insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }
        return names;
    }

    @Test
    public void convertsToTheChosenFormatAndSaves() throws Exception {
        File src = TestSupport.makeVideo(tmp.getRoot(), "src.mp4", 160, 120, 1, true);
        VideoFormatActivity a = open(src.getPath());
        a.findViewById(R.id.tvMkv).performClick();
        // The format options act as a single choice: selecting mkv clears mp4.
        assertTrue(a.findViewById(R.id.tvMkv).isSelected());
        assertFalse(a.findViewById(R.id.tvMp4).isSelected());
        a.findViewById(R.id.ivRight).performClick();
        await(a::isFinishing);
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        File[] out = saved();
        assertEquals(1, out.length);
        assertTrue(out[0].getName().endsWith(".mkv"));
        // ffmpeg reports mkv files under the combined matroska and webm format name.
        assertEquals("matroska,webm", TestSupport.probe(out[0].getPath(), "format=format_name"));
        // The 1-second source keeps its length within 150 ms.
        assertEquals(1000, TestSupport.durationMs(out[0].getPath()), 150);
        assertEquals(1, publicCopies().size());
        // Each call reads the inserts again and checks again that none were deleted.
        assertTrue(publicCopies().get(0).endsWith(".mkv"));
    }

    @Test
    public void brokenInputShowsTheFailureToastAndSavesNothing() throws Exception {
        File broken = tmp.newFile("broken.mp4");
        // A few arbitrary bytes are not a media file, so the conversion fails.
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        VideoFormatActivity a = open(broken.getPath());
        a.findViewById(R.id.ivRight).performClick();
        String failed = a.getString(R.string.video_format_err_tip);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A failed conversion keeps the screen open and writes nothing, either privately or to
        // MediaStore.
        assertFalse(a.isFinishing());
        assertEquals(0, saved().length);
        assertEquals(0, publicCopies().size());
    }

    @Test
    public void playerFollowsPlaybackTogglesAndRewindsAtTheEnd() throws Exception {
        File src = TestSupport.makeVideo(tmp.getRoot(), "src.mp4", 160, 120, 2, false);
        VideoFormatActivity a = open(src.getPath());
        VideoView video = a.findViewById(R.id.videoView);
        TextView current = a.findViewById(R.id.tvCurrentTime);
        SeekBar seekBar = a.findViewById(R.id.seekBar);
        assertTrue(video.isPlaying());
        // The total length is shown as mm:ss after a " / " prefix.
        assertEquals(" / 00:02", ((TextView) a.findViewById(R.id.tvTotalTime)).getText().toString());
        // The seek bar's maximum is the length in milliseconds.
        assertEquals(2000, seekBar.getMax());
        video.seekTo(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After half a simulated second the progress update has run; 1500 ms shows as 00:01
        // because the seconds are truncated.
        assertEquals("00:01", current.getText().toString());
        assertEquals(1500, seekBar.getProgress());

        a.findViewById(R.id.ivPlay).performClick();
        assertFalse(video.isPlaying());
        // ivPlay's selected state follows playback: cleared on pause, set on resume.
        assertFalse(a.findViewById(R.id.ivPlay).isSelected());
        a.findViewById(R.id.ivPlay).performClick();
        assertTrue(video.isPlaying());
        assertTrue(a.findViewById(R.id.ivPlay).isSelected());

        // Registering the media info, 2000 ms long with no preparation delay, lets a separate
        // MediaPlayer prepare this path under the shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(src.getPath());
        player.prepare();
        player.seekTo(2000);
        // The player is placed at its end and handed to the completion listener, as if playback
        // had finished.
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        TestSupport.idle();
        // The completion handler rewinds the given player to position 1 and clears the play
        // button.
        assertEquals(1, player.getCurrentPosition());
        assertFalse(a.findViewById(R.id.ivPlay).isSelected());
        video.seekTo(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Progress tracking continues after completion: from 500 ms, one simulated second later
        // the bar reads 1500.
        assertEquals(1500, seekBar.getProgress());
    }
}
