/*
 * Keeps the speed screen's views as final references, each set once by the constructor: a
 * VideoView with a seek bar, two time labels and an ImageView, a title view, and three separate
 * labels tvSpeed05, tvSpeed15 and tvSpeed2.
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

public abstract class ActivityVideoSpeedBinding extends ViewDataBinding
{
    public final ImageView ivPlay;

    public final SeekBar seekBar;

    public final MyTitleView titleView;

    public final TextView tvCurrentTime;

    public final TextView tvSpeed05;

    public final TextView tvSpeed15;

    public final TextView tvSpeed2;

    public final TextView tvTotalTime;

    public final VideoView videoView;

    /**
     * Five TextView parameters sit side by side, so a swapped argument still compiles and binds a
     * label to the wrong field.
     */
    public ActivityVideoSpeedBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivPlay, SeekBar seekBar, MyTitleView titleView, TextView tvCurrentTime, TextView tvSpeed05, TextView tvSpeed15, TextView tvSpeed2, TextView tvTotalTime, VideoView videoView)
    {
        // Zero observable fields, so ViewDataBinding tracks nothing for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.tvCurrentTime = tvCurrentTime;
        this.tvSpeed05 = tvSpeed05;
        this.tvSpeed15 = tvSpeed15;
        this.tvSpeed2 = tvSpeed2;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
