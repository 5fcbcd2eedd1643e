/*
 * Keeps the filter screen's views as final references, each set once by the constructor: an
 * ImageView, a filter list, a seek bar, two time labels, a title view and a VideoView.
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

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding
{
    public final ImageView ivPlay;

    public final StkRecycleView rvFilter;

    public final SeekBar seekBar;

    public final MyTitleView titleView;

    public final TextView tvCurrentTime;

    public final TextView tvTotalTime;

    public final VideoView videoView;

    /**
     * Only the parameter order ties arguments to fields, and the two TextViews can be swapped
     * without a compile error.
     */
    public ActivityVideoFilterBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivPlay, StkRecycleView rvFilter, SeekBar seekBar, MyTitleView titleView, TextView tvCurrentTime, TextView tvTotalTime, VideoView videoView)
    {
        // Zero observable fields, so ViewDataBinding tracks nothing here.
        super((Object) _bindingComponent, _root, 0);
        this.ivPlay = ivPlay;
        this.rvFilter = rvFilter;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
