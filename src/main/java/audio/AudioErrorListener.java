/*
 * Handles a MediaPlayer error on AudioPlayerActivity by showing a short message and marking
 * playback as stopped.
 */
package audio;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.U_2;
import com.stark.ve.audio.AudioPlayerActivity;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayerActivity activity;

    public AudioErrorListener(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        U_2.b("播放出错");
        this.activity.playStateChange(false);
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener if one is set.
        return false;
    }
}
