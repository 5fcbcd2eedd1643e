// Stand-in for EpMedia's VideoHandle.EpVideo: one input video plus the ffmpeg video filters to apply to it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    private final String videoPath;
    private final List<String> filters = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Crops to w x h at (x, y), in source pixels; sizes are rounded down to even numbers for the encoders. */
    public EpVideo crop(float width, float height, float x, float y) {
        int w = Math.max(2, (int) width / 2 * 2);
        int h = Math.max(2, (int) height / 2 * 2);
        filters.add("crop=" + w + ":" + h + ":" + Math.max(0, (int) x) + ":" + Math.max(0, (int) y));
        return this;
    }

    /** Rotates clockwise by 90, 180 or 270 degrees, then mirrors horizontally when mirror is set. */
    public EpVideo rotation(int angle, boolean mirror) {
        switch ((angle % 360 + 360) % 360) {
            case 90:
                filters.add("transpose=1");
                break;
            case 180:
                filters.add("hflip,vflip");
                break;
            case 270:
                filters.add("transpose=2");
                break;
            default:
                break;
        }
        if (mirror) {
            filters.add("hflip");
        }
        return this;
    }

    /** Adds an ffmpeg video filter (filter-graph syntax, e.g. "hue=s=0"). */
    public EpVideo addFilter(String ffmpegFilter) {
        if (ffmpegFilter != null && !ffmpegFilter.isEmpty()) {
            filters.add(ffmpegFilter);
        }
        return this;
    }

    /** The filters joined into one -vf chain, or null when there are none. */
    public String getFilterChain() {
        return filters.isEmpty() ? null : String.join(",", filters);
    }
}
