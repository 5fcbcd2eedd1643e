/*
 * Keeps the upend screen's views as final references, each set once by the constructor: a
 * VideoView with a seek bar, time labels and an ImageView, a title view, and the two labels
 * tvNewVideo and tvOldVideo.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

public abstract class ActivityVideoUpendBinding extends ViewDataBinding
{
    public final ImageView ivPlay;

    public final SeekBar seekBar;

    public final MyTitleView titleView;

    public final TextView tvCurrentTime;

    public final TextView tvNewVideo;

    public final TextView tvOldVideo;

    public final TextView tvTotalTime;

    public final VideoView videoView;

    /**
     * Four TextView parameters sit together, so a swapped argument still compiles yet binds a
     * label to the wrong field.
     */
    public ActivityVideoUpendBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivPlay, SeekBar seekBar, MyTitleView titleView, TextView tvCurrentTime, TextView tvNewVideo, TextView tvOldVideo, TextView tvTotalTime, VideoView videoView)
    {
        // Zero observable fields, so ViewDataBinding tracks nothing for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.tvCurrentTime = tvCurrentTime;
        this.tvNewVideo = tvNewVideo;
        this.tvOldVideo = tvOldVideo;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
