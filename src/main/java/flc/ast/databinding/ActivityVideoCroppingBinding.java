/*
 * Holds the nineteen views of a crop layout as public final fields, each assigned once in the
 * constructor, so callers reach every view directly and the references never change afterwards.
 * The views are a CutView, a VideoView, a SeekBar, a StkRecycleView list, a MyTitleView, two
 * RoundImageViews, three image views, a LinearLayout and eight TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.CutView;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of one layout as final fields; the subclass only tracks whether a rebind is
 * pending.
 */
public abstract class ActivityVideoCroppingBinding extends ViewDataBinding
{
    public final CutView cutView;

    public final AppCompatImageView ivCancel;

    public final AppCompatImageView ivConfirm;

    public final RoundImageView rotateIndicator;

    public final RoundImageView scaleIndicator;

    public final ImageView ivPlay;

    public final LinearLayout rotatePanel;

    public final StkRecycleView rvCut;

    public final SeekBar seekBar;

    public final MyTitleView titleView;

    public final TextView tvCurrentTime;

    public final TextView tvMirror;

    public final TextView tvRotate;

    public final TextView tvRotate180;

    public final TextView tvRotate270;

    public final TextView tvRotate90;

    public final TextView tvScale;

    public final TextView tvTotalTime;

    public final VideoView videoView;

    /**
     * Views are matched by position, not by name. The eight TextViews, the two RoundImageViews and
     * the two AppCompatImageViews each share a type, so swapping two of them still compiles but
     * binds the wrong view.
     */
    public ActivityVideoCroppingBinding(DataBindingComponent _bindingComponent, View _root, CutView cutView, AppCompatImageView ivCancel, AppCompatImageView ivConfirm, RoundImageView rotateIndicator, RoundImageView scaleIndicator, ImageView ivPlay, LinearLayout rotatePanel, StkRecycleView rvCut, SeekBar seekBar, MyTitleView titleView, TextView tvCurrentTime, TextView tvMirror, TextView tvRotate, TextView tvRotate180, TextView tvRotate270, TextView tvRotate90, TextView tvScale, TextView tvTotalTime, VideoView videoView)
    {
        // The 0 is the local field count, so no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
        this.cutView = cutView;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.rotateIndicator = rotateIndicator;
        this.scaleIndicator = scaleIndicator;
        this.ivPlay = ivPlay;
        this.rotatePanel = rotatePanel;
        // rvCut is a StkRecycleView from the stark library rather than a plain RecyclerView, so
        // list setup goes through that type.
        this.rvCut = rvCut;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.tvCurrentTime = tvCurrentTime;
        this.tvMirror = tvMirror;
        this.tvRotate = tvRotate;
        // The rotate texts are passed and stored in the order 180, 270, 90, not by increasing
        // angle, so a caller must keep that order.
        this.tvRotate180 = tvRotate180;
        this.tvRotate270 = tvRotate270;
        this.tvRotate90 = tvRotate90;
        this.tvScale = tvScale;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
