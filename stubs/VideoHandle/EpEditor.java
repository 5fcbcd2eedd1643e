// Stand-in for EpMedia's VideoHandle.EpEditor (an ffmpeg wrapper): each edit runs Debian's `ffmpeg` program into the
// output path on a background thread, reads progress (`time=`) against the input duration (`Duration:`) from its
// stderr, reports onProgress(0..1), then onSuccess() (exit code 0 and a non-empty output) or onFailure().
package VideoHandle;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern SIZE = Pattern.compile("\\b(\\d{2,5})x(\\d{2,5})\\b");
    private static final Pattern ROTATION = Pattern.compile("(?:rotation of |rotate\\s*: )(-?\\d+(?:\\.\\d+)?)");

    /**
     * Holds only the output path in this stub, unlike the library's OutputOption, which also
     * carries frame rate, bit rate, format and size; here the encoder settings come only from the
     * path's extension via codecArgs.
     */
    public static class OutputOption {
        public String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Applies the video's filters (crop, rotation, added filters) and encodes into out.outPath. */
    public static void exec(EpVideo video, OutputOption out, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.getVideoPath()));
        String chain = video.getFilterChain();
        if (chain != null) {
            args.add("-vf");
            args.add(chain);
        }
        args.addAll(codecArgs(out.outPath));
        args.add(out.outPath);
        start(() -> run(args, 0, 1f, listener));
    }

    /** Reverses the video and/or the audio; a stream whose flag is false is dropped (audio) or kept as is (video). */
    public static void reverse(String in, String out, boolean video, boolean audio, OnEditorListener listener) {
        start(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("-i", in));
            if (video) {
                args.add("-vf");
                args.add("reverse");
            }
            if (audio && probe(in).hasAudio) {
                args.add("-af");
                args.add("areverse");
            } else {
                args.add("-an");
            }
            args.addAll(codecArgs(out));
            args.add(out);
            run(args, 0, 1f, listener);
        });
    }

    /** Changes the speed: times 2 plays twice as fast (half the duration), 0.5 half as fast; the frame rate follows, so no frame is dropped. */
    public static void changePTS(String in, String out, float times, OnEditorListener listener) {
        if (times <= 0) {
            start(listener::onFailure);
            return;
        }
        List<String> args = new ArrayList<>(Arrays.asList("-i", in, "-vf", "setpts=PTS/" + fmt(times) + ",fps=source_fps*" + fmt(times), "-af", atempo(times)));
        args.addAll(codecArgs(out));
        args.add(out);
        start(() -> run(args, 0, 1f / times, listener));
    }

    /** Joins the videos in order (each with its own filters), re-encoded to the first one's size; missing audio becomes silence. */
    public static void merge(List<EpVideo> videos, OutputOption out, OnEditorListener listener) {
        start(() -> {
            if (videos == null || videos.isEmpty()) {
                listener.onFailure();
                return;
            }
            List<Info> infos = new ArrayList<>();
            boolean anyAudio = false;
            for (EpVideo v : videos) {
                Info info = probe(v.getVideoPath());
                infos.add(info);
                anyAudio |= info.hasAudio;
            }
            int w = Math.max(2, infos.get(0).width / 2 * 2), h = Math.max(2, infos.get(0).height / 2 * 2);
            if (infos.get(0).width <= 0 || infos.get(0).height <= 0) {
                w = 640;
                h = 360;
            }
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            StringBuilder concat = new StringBuilder();
            for (int i = 0; i < videos.size(); i++) {
                EpVideo v = videos.get(i);
                args.add("-i");
                args.add(v.getVideoPath());
                String chain = v.getFilterChain();
                graph.append("[").append(i).append(":v]").append(chain == null ? "" : chain + ",")
                        .append("scale=").append(w).append(':').append(h).append(":force_original_aspect_ratio=decrease,")
                        .append("pad=").append(w).append(':').append(h).append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p[v")
                        .append(i).append("];");
                concat.append("[v").append(i).append("]");
                if (anyAudio) {
                    Info info = infos.get(i);
                    if (info.hasAudio) {
                        graph.append("[").append(i).append(":a]");
                    } else {
                        graph.append("anullsrc=r=44100:cl=stereo,atrim=duration=").append(fmt(Math.max(info.durationMs, 40) / 1000f)).append(',');
                    }
                    graph.append("aresample=44100,aformat=sample_fmts=fltp:channel_layouts=stereo[a").append(i).append("];");
                    concat.append("[a").append(i).append("]");
                }
            }
            graph.append(concat).append("concat=n=").append(videos.size()).append(":v=1:a=").append(anyAudio ? 1 : 0).append("[v]");
            if (anyAudio) {
                graph.append("[a]");
            }
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (anyAudio) {
                args.addAll(Arrays.asList("-map", "[a]"));
            }
            args.addAll(codecArgs(out.outPath));
            args.add(out.outPath);
            long total = 0;
            for (Info info : infos) {
                total += info.durationMs;
            }
            run(args, total, 1f, listener);
        });
    }

    /**
     * Runs `ffmpeg -y <args>` (the last argument is the output path), adding before the output the codecs that suit
     * its extension. durationMs <= 0: the first input's duration is used.
     */
    public static void execCmd(long durationMs, OnEditorListener listener, String... args) {
        List<String> list = new ArrayList<>(Arrays.asList(args));
        list.addAll(list.size() - 1, codecArgs(list.get(list.size() - 1)));
        start(() -> run(list, durationMs, 1f, listener));
    }

    /** Encoder options that the container named by the path's extension accepts (fast settings). */
    static List<String> codecArgs(String outPath) {
        String p = outPath.toLowerCase(Locale.ROOT);
        String ext = p.substring(p.lastIndexOf('.') + 1);
        switch (ext) {
            case "avi":
                return Arrays.asList("-c:v", "mpeg4", "-q:v", "4", "-c:a", "libmp3lame");
            case "3gp":
                return Arrays.asList("-c:v", "mpeg4", "-q:v", "4", "-c:a", "aac", "-ac", "1", "-ar", "22050");
            case "gif":
                return Arrays.asList("-an");
            case "mp3":
                return Arrays.asList("-vn", "-c:a", "libmp3lame");
            case "aac":
            case "m4a":
                return Arrays.asList("-vn", "-c:a", "aac");
            case "wav":
                return Arrays.asList("-vn", "-c:a", "pcm_s16le");
            default: // mp4, mov, mkv
                return Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac");
        }
    }

    private static String atempo(float times) {
        // atempo takes 0.5..100 per stage, so slower speeds are chained
        StringBuilder sb = new StringBuilder();
        float t = times;
        while (t < 0.5f) {
            sb.append("atempo=0.5,");
            t /= 0.5f;
        }
        return sb.append("atempo=").append(fmt(t)).toString();
    }

    private static String fmt(float f) {
        return String.format(Locale.ROOT, "%.4f", f);
    }

    private static void start(Runnable r) {
        Thread t = new Thread(r, "EpEditor");
        t.setDaemon(true);
        t.start();
    }

    static String ffmpegPath() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File f = new File(dir, "ffmpeg");
                if (f.canExecute()) {
                    return f.getAbsolutePath();
                }
            }
        }
        return "ffmpeg";
    }

    /** What ffmpeg reports about an input. */
    static final class Info {
        long durationMs;
        int width, height;
        boolean hasAudio;
    }

    static Info probe(String path) {
        Info info = new Info();
        try {
            Process p = new ProcessBuilder(ffmpegPath(), "-hide_banner", "-nostdin", "-i", path)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(false).start();
            String text = new String(p.getErrorStream().readAllBytes());
            p.waitFor();
            Matcher d = DURATION.matcher(text);
            if (d.find()) {
                info.durationMs = toMs(d);
            }
            int rotation = 0;
            for (String line : text.split("\n")) {
                if (line.contains("Stream #") && line.contains(": Audio:")) {
                    info.hasAudio = true;
                } else if (line.contains("Stream #") && line.contains(": Video:") && info.width == 0) {
                    Matcher s = SIZE.matcher(line.substring(line.indexOf(": Video:")));
                    if (s.find()) {
                        info.width = Integer.parseInt(s.group(1));
                        info.height = Integer.parseInt(s.group(2));
                    }
                } else {
                    Matcher r = ROTATION.matcher(line);
                    if (r.find()) {
                        rotation = (int) Float.parseFloat(r.group(1));
                    }
                }
            }
            if (Math.abs(rotation) % 180 == 90) {
                int w = info.width;
                info.width = info.height;
                info.height = w;
            }
        } catch (Exception ignored) {
        }
        return info;
    }

    private static long toMs(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1000);
    }

    /** Runs ffmpeg and reports to the listener (on this thread). durationScale maps input duration to output duration. */
    private static void run(List<String> args, long durationMs, float durationScale, OnEditorListener listener) {
        String outPath = args.get(args.size() - 1);
        List<String> cmd = new ArrayList<>(Arrays.asList(ffmpegPath(), "-nostdin", "-y"));
        cmd.addAll(args);
        boolean ok = false;
        try {
            File out = new File(outPath);
            File dir = out.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            Process p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            InputStream err = p.getErrorStream();
            long total = durationMs > 0 ? durationMs : 0;
            boolean seenDuration = false;
            float last = -1;
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String s = line.toString();
                line.setLength(0);
                if (durationMs <= 0 && !seenDuration) {
                    Matcher d = DURATION.matcher(s);
                    if (d.find()) {
                        total += toMs(d);
                        seenDuration = true;
                    }
                }
                Matcher t = TIME.matcher(s);
                if (t.find() && total > 0) {
                    float progress = Math.min(1f, toMs(t) / (total * durationScale));
                    if (progress != last) {
                        last = progress;
                        listener.onProgress(progress);
                    }
                }
            }
            ok = p.waitFor() == 0 && out.isFile() && out.length() > 0;
        } catch (Exception e) {
            ok = false;
        }
        if (ok) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
