/*
 * Holds the twelve views of a video layout as public final fields set once in the constructor:
 * five format texts (3gp, avi, mkv, mov, mp4) beside a play icon, seek bar, title, two time texts,
 * a VideoView and a StkEvent1Container.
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

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of one layout as final fields; the subclass only tracks whether a rebind is
 * pending.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding
{
    public final StkEvent1Container adContainer;

    public final ImageView ivPlay;

    public final SeekBar seekBar;

    public final MyTitleView titleView;

    public final TextView tv3gp;

    public final TextView tvAvi;

    public final TextView tvCurrentTime;

    public final TextView tvMkv;

    public final TextView tvMov;

    public final TextView tvMp4;

    public final TextView tvTotalTime;

    public final VideoView videoView;

    /**
     * Parameters follow the alphabetical order of the field names, so the time texts sit between
     * the format texts: tvCurrentTime comes after tvAvi and tvTotalTime after tvMp4. All seven are
     * TextViews, so a misplaced argument would compile and bind the wrong view.
     */
    public ActivityVideoFormatBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container adContainer, ImageView ivPlay, SeekBar seekBar, MyTitleView titleView, TextView tv3gp, TextView tvAvi, TextView tvCurrentTime, TextView tvMkv, TextView tvMov, TextView tvMp4, TextView tvTotalTime, VideoView videoView)
    {
        // The 0 is the local field count, so no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.tv3gp = tv3gp;
        this.tvAvi = tvAvi;
        this.tvCurrentTime = tvCurrentTime;
        this.tvMkv = tvMkv;
        this.tvMov = tvMov;
        this.tvMp4 = tvMp4;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
