/*
 * Copies an AudioPlayerActivity's audio file to public storage as an RxUtil callback. doBackground
 * builds the target file name on the activity and emits the copy's Uri, and accept takes that Uri,
 * shows a message and closes the activity. Both methods read and write the activity's fields
 * directly.
 */
package audio;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.stark.ve.audio.AudioPlayerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import flc.ast.R;

public final class AudioCopyCallback implements RxUtil.Callback {
    public final AudioPlayerActivity activity;

    public AudioCopyCallback(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        AudioPlayerActivity audioPlayerActivity = this.activity;
        audioPlayerActivity.dismissDialog();
        // A null Uri means the copy failed: the activity still finishes, but no result is set.
        if (uri != null) {
            U_2.a(R.string.ve_audio_saved);
            Intent intent = new Intent();
            intent.putExtra("ret_uri", uri);
            // -1 is Activity.RESULT_OK; the caller reads the saved Uri from the "ret_uri" extra.
            audioPlayerActivity.setResult(-1, intent);
        } else {
            U_2.a(R.string.ve_audio_save_failed);
        }
        audioPlayerActivity.finish();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        AudioPlayerActivity audioPlayerActivity = this.activity;
        // An empty name falls back to FileUtils.getFileNameNoExtension of mAudioPath.
        if (TextUtils.isEmpty(audioPlayerActivity.mNewName)) {
            audioPlayerActivity.mNewName = FileUtils.getFileNameNoExtension(audioPlayerActivity.mAudioPath);
        }
        // The source extension is appended to mNewName in place, so name "song" with mAudioPath
        // "/a/b.mp3" becomes "song.mp3", and an empty name becomes "b.mp3".
        audioPlayerActivity.mNewName += "." + FileUtils.getFileExtension(audioPlayerActivity.mAudioPath);
        observableEmitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(audioPlayerActivity, audioPlayerActivity.mAudioPath, audioPlayerActivity.mNewName));
    }
}
