/*
 * Runs the project's VideoExtractAudioActivity and AudioPlayerActivity on short media files made
 * with ffmpeg, and checks the files they write with ffprobe. Extraction results arrive
 * asynchronously, so tests poll with TestSupport.waitFor. Playback uses ShadowMediaPlayer, which
 * needs a MediaInfo registered for each path before the player opens it. Saving goes through the
 * nested Media provider, registered under the MediaStore authority, which records each inserted
 * row and captures the bytes written for it.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.VideoExtractAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** The video-editor audio screens (extract audio, audio player, rename, save) running the project's audio code. */
@RunWith(RobolectricTestRunner.class)
public class VeAudioTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        TestSupport.initApp();
        app = RuntimeEnvironment.getApplication();
        // Input media are made in an in folder under the app's files directory; makeVideo and tone
        // create it.
        dir = new File(app.getFilesDir(), "in");
    }

    @Test
    public void extractAudioInTwoFormatsOpensThePlayerOnIt() throws Exception {
        // A one-second 160 by 120 clip with a sine tone, its duration registered with the metadata
        // retriever.
        String video = TestSupport.makeVideo(dir, "clip.mp4", 160, 120, 1, true).getPath();

        VideoExtractAudioActivity.start(app, video);
        VideoExtractAudioActivity plain = open(VideoExtractAudioActivity.class, shadowOf(app).getNextStartedActivity());
        // With no format chosen, extraction writes an mp3 and starts the player on it. The
        // progress dialog ends on the 100% tip and this screen finishes.
        click(plain, "Extract");
        TestSupport.waitFor(() -> shadowOf(plain).peekNextStartedActivity() != null, 30000);
        Intent mp3 = shadowOf(plain).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), mp3.getComponent().getClassName());
        assertEquals("mp3", TestSupport.probe(mp3.getStringExtra("path"), "format=format_name"));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.ve_vea_ing_tip, "100%")) != null);
        assertTrue(plain.isFinishing());

        // Clears the application's started-activity queue left from the first run.
        shadowOf(app).clearNextStartedActivities();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for a result (request 7), the screen starts the player for a result with request
        // code 1 and stays open.
        VideoExtractAudioActivity.startForRet(host, video, 7);
        VideoExtractAudioActivity forRet = open(VideoExtractAudioActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
        click(forRet, "WAV");
        assertEquals("Output format: WAV", forRet.mOperationFragment.tvSelFormat.getText().toString());
        click(forRet, "Extract");
        TestSupport.waitFor(() -> shadowOf(forRet).peekNextStartedActivityForResult() != null, 30000);
        ShadowActivity.IntentForResult wav = shadowOf(forRet).getNextStartedActivityForResult();
        String wavPath = wav.intent.getStringExtra("path");
        assertEquals(1, wav.requestCode);
        assertEquals("wav", TestSupport.probe(wavPath, "format=format_name"));
        // The WAV must match the clip's 1000 ms to within 100 ms.
        assertEquals(1000, TestSupport.durationMs(wavPath), 100);
        assertFalse(forRet.isFinishing());

        // The shadow player must know the path before the player opens: 1000 ms long, no
        // preparation delay. On open it plays and shows the file name.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wavPath), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioPlayerActivity player = open(AudioPlayerActivity.class, wav.intent);
        assertEquals(new File(wavPath).getName(), player.tvName.getText().toString());
        assertTrue(player.mPlayer.isPlaying());
    }

    @Test
    public void extractFromAVideoWithoutSoundFailsWithAToast() throws Exception {
        String video = TestSupport.makeVideo(dir, "silent.mp4", 160, 120, 1, false).getPath();
        VideoExtractAudioActivity.start(app, video);
        VideoExtractAudioActivity screen = open(VideoExtractAudioActivity.class, shadowOf(app).getNextStartedActivity());
        click(screen, "Extract");
        // The clip has no audio stream, so the ve_vea_err_tip toast is the outcome waited for, and
        // no activity is started.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null, 30000);
        assertEquals(app.getString(R.string.ve_vea_err_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void playerPlaysPausesAndStopsAtTheEndOrOnAnError() throws Exception {
        AudioPlayerActivity player = startPlayer(tone("tone.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The button reads Pause while playing and Play while paused.
        assertEquals("Pause", player.btnPlay.getText().toString());
        assertTrue(player.mPlayer.isPlaying());
        click(player, "Pause");
        assertEquals("Play", player.btnPlay.getText().toString());
        assertFalse(player.mPlayer.isPlaying());
        click(player, "Play");
        assertTrue(player.mPlayer.isPlaying());
        // Idling 1100 ms of simulated time passes the 1000 ms end. Completion turns the button
        // back to Play and the position back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Play", player.btnPlay.getText().toString());
        assertEquals(0, player.mPlayer.getCurrentPosition());

        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
        // The error is scheduled at 300 ms, so idling 400 ms reaches it. The player then shows a
        // toast and sets the button to Play.
        info.scheduleErrorAtOffset(300, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        AudioPlayerActivity failing = startPlayer(tone("broken.mp3"), info);
        assertEquals("Pause", failing.btnPlay.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("播放出错", ShadowToast.getTextOfLatestToast());
        assertEquals("Play", failing.btnPlay.getText().toString());
    }

    @Test
    public void renameThenSaveGivesTheResultWithTheNewName() throws Exception {
        // Registering Media under MediaStore.AUTHORITY routes the save's insert and output stream
        // to this provider.
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        String path = tone("tone.mp3");
        AudioPlayerActivity player = startPlayer(path, new ShadowMediaPlayer.MediaInfo(1000, 0));
        assertFalse(rename(player, "Other", "Cancel").isShowing());
        assertEquals("tone.mp3", player.tvName.getText().toString());
        rename(player, "My song", "OK");
        assertEquals("My song", player.tvName.getText().toString());

        // Saving ends with RESULT_OK and the uri of the first inserted row, id 1. The stored
        // display name is the typed name plus the source's .mp3 extension, and the stored bytes
        // equal the source file.
        click(player, "Save");
        TestSupport.waitFor(player::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1),
                shadowOf(player).getResultIntent().getParcelableExtra("ret_uri"));
        assertEquals("My song.mp3", media.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), media.files.get(0).toByteArray());
        assertEquals(app.getString(R.string.ve_audio_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutANameKeepsTheFileNameAndAFailedCopyReturnsNoResult() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        AudioPlayerActivity unnamed = startPlayer(tone("tone.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(unnamed, "Save");
        TestSupport.waitFor(unnamed::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(unnamed).getResultCode());
        assertEquals("tone.mp3", media.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        String gone = tone("gone.mp3");
        AudioPlayerActivity failing = startPlayer(gone, new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Deleting the file after the player opened makes the copy fail. The screen finishes with
        // RESULT_CANCELED and the failure toast, and only the row from the first save exists.
        assertTrue(new File(gone).delete());
        click(failing, "Save");
        TestSupport.waitFor(failing::isFinishing, 10000);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failing).getResultCode());
        assertEquals(app.getString(R.string.ve_audio_save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, media.rows.size());
    }

    /**
     * Registers the media info before starting, so the shadow player knows the source when the
     * activity opens it.
     */
    private AudioPlayerActivity startPlayer(String path, ShadowMediaPlayer.MediaInfo info) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        AudioPlayerActivity.start(app, path);
        return open(AudioPlayerActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Clicks Rename, types into the first EditText of the newest dialog and presses the named
     * button. Returns the dialog so callers can check whether it closed.
     */
    private static Dialog rename(AudioPlayerActivity player, String name, String button) {
        click(player, "Rename");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(name);
        click(dialog.getWindow().getDecorView(), button);
        return dialog;
    }

    /**
     * Writes one second of sine tone. ffmpeg picks the container from the name's extension, here
     * mp3.
     */
    private String tone(String name) throws Exception {
        dir.mkdirs();
        String path = new File(dir, name).getPath();
        assertEquals(0, TestSupport.run(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "sine=duration=1", path)).exitCode);
        return path;
    }

    /**
     * Checks that the intent targets the expected class, then builds the activity, makes it
     * visible and idles the looper.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Idles after the click so work it posted has run before the caller checks results.
     */
    static void click(View root, String text) {
        text(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order search: the view itself is tested before its children, and the first match wins.
     * Returns null when nothing matches.
     */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device's MediaStore: the videos and photos it lists; the rows inserted and the bytes written for them. */
    public static class Media extends ContentProvider {
        /**
         * Empty unless a test fills them, so queries return no rows by default.
         */
        String[] videos = {};
        String[] photos = {};
        final List<ContentValues> rows = new ArrayList<>();
        final List<ByteArrayOutputStream> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert appends a row and a fresh byte buffer, and its id is the new row count,
            // so the first row is 1. The buffer is registered as that uri's output stream, so
            // written bytes land in files at the same index.
            rows.add(values);
            files.add(new ByteArrayOutputStream());
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            shadowOf(getContext().getContentResolver()).registerOutputStream(row, files.get(rows.size() - 1));
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come from the caller's projection, so a video query must ask for two columns
            // and a photo query for one. Any uri whose path contains video reads from videos.
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean video = uri.getPath().contains("video");
            for (String path : video ? videos : photos) {
                cursor.addRow(video ? new Object[]{path, 1000L} : new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
