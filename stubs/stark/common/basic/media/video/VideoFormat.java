// Stand-in for the maker's video container format type (stark.common.basic.media.video): target format of a
// conversion; getSuffix() is the file extension without the dot.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4("mp4"), AVI("avi"), MKV("mkv"), THREE_GP("3gp"), MOV("mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
