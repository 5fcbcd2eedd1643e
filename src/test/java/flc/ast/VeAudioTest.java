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

/** Issue 14: the video-editor audio screens (extract audio, audio player, rename, save) running the project's audio code. */
@RunWith(RobolectricTestRunner.class)
public class VeAudioTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        TestSupport.initApp();
        app = RuntimeEnvironment.getApplication();
        dir = new File(app.getFilesDir(), "in");
    }

    @Test
    public void extractAudioInTwoFormatsOpensThePlayerOnIt() throws Exception {
        String video = TestSupport.makeVideo(dir, "clip.mp4", 160, 120, 1, true).getPath();

        VideoExtractAudioActivity.start(app, video);
        VideoExtractAudioActivity plain = open(VideoExtractAudioActivity.class, shadowOf(app).getNextStartedActivity());
        click(plain, "Extract");
        TestSupport.waitFor(() -> shadowOf(plain).peekNextStartedActivity() != null, 30000);
        Intent mp3 = shadowOf(plain).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), mp3.getComponent().getClassName());
        assertEquals("mp3", TestSupport.probe(mp3.getStringExtra("path"), "format=format_name"));
        String done = app.getString(R.string.ve_vea_ing_tip, "100%");
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && done.contentEquals(((TextView) v).getText())) != null);
        assertTrue(plain.isFinishing());

        shadowOf(app).clearNextStartedActivities();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoExtractAudioActivity.startForRet(host, video, 7);
        VideoExtractAudioActivity forRet = open(VideoExtractAudioActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
        click(forRet, "WAV");
        assertEquals("Output format: WAV", forRet.mOperationFragment.tvSelFormat.getText().toString());
        click(forRet, "Extract");
        TestSupport.waitFor(() -> shadowOf(forRet).peekNextStartedActivityForResult() != null, 30000);
        ShadowActivity.IntentForResult wav = shadowOf(forRet).getNextStartedActivityForResult();
        assertEquals(1, wav.requestCode);
        String wavPath = wav.intent.getStringExtra("path");
        assertEquals("wav", TestSupport.probe(wavPath, "format=format_name"));
        assertEquals(1000, TestSupport.durationMs(wavPath), 100);
        assertFalse(forRet.isFinishing());

        addMedia(wavPath, new ShadowMediaPlayer.MediaInfo(1000, 0));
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
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null, 30000);
        assertEquals(app.getString(R.string.ve_vea_err_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void playerPlaysPausesAndStopsAtTheEndOrOnAnError() throws Exception {
        String path = tone("tone.mp3");
        addMedia(path, new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioPlayerActivity.start(app, path);
        AudioPlayerActivity player = open(AudioPlayerActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("Pause", player.btnPlay.getText().toString());
        assertTrue(player.mPlayer.isPlaying());
        click(player, "Pause");
        assertEquals("Play", player.btnPlay.getText().toString());
        assertFalse(player.mPlayer.isPlaying());
        click(player, "Play");
        assertTrue(player.mPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Play", player.btnPlay.getText().toString());
        assertEquals(0, player.mPlayer.getCurrentPosition());

        String broken = tone("broken.mp3");
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
        info.scheduleErrorAtOffset(300, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        addMedia(broken, info);
        AudioPlayerActivity.start(app, broken);
        AudioPlayerActivity failing = open(AudioPlayerActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("Pause", failing.btnPlay.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("播放出错", ShadowToast.getTextOfLatestToast());
        assertEquals("Play", failing.btnPlay.getText().toString());
    }

    @Test
    public void renameThenSaveGivesTheResultWithTheNewName() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        String path = tone("tone.mp3");
        AudioPlayerActivity player = startPlayer(path);

        click(player, "Rename");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Other");
        click(dialog.getWindow().getDecorView(), "Cancel");
        assertFalse(dialog.isShowing());
        assertEquals("tone.mp3", player.tvName.getText().toString());
        click(player, "Rename");
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("My song");
        click(dialog.getWindow().getDecorView(), "OK");
        assertEquals("My song", player.tvName.getText().toString());

        click(player, "Save");
        TestSupport.waitFor(player::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        Uri uri = shadowOf(player).getResultIntent().getParcelableExtra("ret_uri");
        assertEquals(media.uris.get(0), uri);
        assertEquals("My song.mp3", media.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), media.files.get(0).toByteArray());
        assertEquals(app.getString(R.string.ve_audio_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutANameKeepsTheFileNameAndAFailedCopyReturnsNoResult() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        AudioPlayerActivity unnamed = startPlayer(tone("tone.mp3"));
        click(unnamed, "Save");
        TestSupport.waitFor(unnamed::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(unnamed).getResultCode());
        assertEquals("tone.mp3", media.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        String gone = tone("gone.mp3");
        AudioPlayerActivity failing = startPlayer(gone);
        assertTrue(new File(gone).delete());
        click(failing, "Save");
        TestSupport.waitFor(failing::isFinishing, 10000);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failing).getResultCode());
        assertNull(shadowOf(failing).getResultIntent());
        assertEquals(app.getString(R.string.ve_audio_save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, media.rows.size());
    }

    private AudioPlayerActivity startPlayer(String path) {
        addMedia(path, new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioPlayerActivity.start(app, path);
        return open(AudioPlayerActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private String tone(String name) throws Exception {
        dir.mkdirs();
        String path = new File(dir, name).getPath();
        assertEquals(0, TestSupport.run(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=1", path)).exitCode);
        return path;
    }

    private static void addMedia(String path, ShadowMediaPlayer.MediaInfo info) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertTrue("no view with text " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    /** The device's MediaStore: rows inserted and the files written for them. */
    public static class Media extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();
        final List<Uri> uris = new ArrayList<>();
        final List<ByteArrayOutputStream> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            uris.add(ContentUris.withAppendedId(uri, rows.size()));
            files.add(new ByteArrayOutputStream());
            shadowOf(getContext().getContentResolver()).registerOutputStream(uris.get(rows.size() - 1), files.get(rows.size() - 1));
            return uris.get(rows.size() - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
