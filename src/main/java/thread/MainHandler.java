package thread;

import android.os.Handler;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import java.util.ArrayList;
import java.util.List;

import app.editor.EditorListener;
import edit.EditListener;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Runs the format and merge jobs with the video engine into a new work file. The callback hears
 * progress, the output path or the failure on handler.
 */
public class MainHandler {
    public Handler handler;

    public MainHandler() {
    }

    public void convertFormat(String src, VideoFormat format, EditListener callback) {
        String outPath = withExtension(WorkPathUtil.generateVideoFilePath(src), format.getSuffix());
        // the engine picks codecs that suit the output's extension
        EpEditor.execCmd(MediaUtil.getDuration(src), new EditorListener(this, callback, 17, outPath), "-i", src, outPath);
    }

    public void mergeVideos(List<String> paths, EditListener callback) {
        List<EpVideo> videos = new ArrayList<>();
        for (String path : paths) {
            videos.add(new EpVideo(path));
        }
        String outPath = withExtension(WorkPathUtil.generateVideoFilePath(paths.get(0)), "mp4");
        EpEditor.merge(videos, new EpEditor.OutputOption(outPath), new EditorListener(this, callback, 17, outPath));
    }

    private static String withExtension(String path, String ext) {
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/')) {
            path = path.substring(0, dot);
        }
        return path + "." + ext;
    }
}
