package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared test helpers: videos made with ffmpeg, their facts read with ffprobe, and the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Points utilcodex at this test's application (it keeps the first one it sees). */
    public static void initApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after the timeout. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** A test-pattern video of the given size and length (with a tone when audio), registered with the retriever. */
    public static File makeVideo(File dir, String name, int width, int height, double seconds, boolean audio)
            throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=10:duration=" + seconds));
        if (audio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast", out.getPath()));
        assertEquals(0, run(cmd).exitCode);
        register(out.getPath());
        return out;
    }

    /** Tells Robolectric's MediaMetadataRetriever the file's real duration, as a device would read it. */
    public static void register(String path) throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs(path)));
    }

    public static long durationMs(String path) throws Exception {
        return Math.round(Double.parseDouble(probe(path, "format=duration")) * 1000);
    }

    /** One ffprobe entry, e.g. "format=format_name" or "stream=width,height" (first video stream). */
    public static String probe(String path, String entries) throws Exception {
        Result r = run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", path));
        assertEquals(r.output, 0, r.exitCode);
        return r.output.trim().replace('\n', ',');
    }

    static final class Result {
        int exitCode;
        String output;
    }

    static Result run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        Result r = new Result();
        r.output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        r.exitCode = p.waitFor();
        return r;
    }
}
