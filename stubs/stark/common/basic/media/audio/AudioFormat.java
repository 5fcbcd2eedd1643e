// Stand-in for the maker's audio format type (stark.common.basic.media.audio): output format of an audio
// extraction; getSuffix() is the file extension without the dot.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3("mp3"), AAC("aac"), WAV("wav"), M4A("m4a");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
