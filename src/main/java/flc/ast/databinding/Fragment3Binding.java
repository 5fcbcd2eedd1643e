/*
 * Keeps a fragment's views as final references, each set once by the constructor: a
 * StkEvent1Container, seven AppCompatImageView entries and a history RecyclerView. The click
 * listener is the only field that is not final.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class Fragment3Binding extends ViewDataBinding
{
    /** Written by the Impl's setVariable (id 1); stored only. */
    public View.OnClickListener mClickListener;

    public final StkEvent1Container container;

    public final AppCompatImageView flClip;

    public final AppCompatImageView flSplicing;

    public final AppCompatImageView tvMostFile;

    public final AppCompatImageView flCut;

    public final AppCompatImageView flSpeed;

    public final AppCompatImageView flFilter;

    public final RecyclerView rvHistory;

    public final AppCompatImageView flCropping;

    /**
     * Seven AppCompatImageView parameters sit in a row, and only their order decides which field
     * each one lands in. A swapped argument still compiles and binds the wrong view.
     */
    public Fragment3Binding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container container, AppCompatImageView flClip, AppCompatImageView flSplicing, AppCompatImageView tvMostFile, AppCompatImageView flCut, AppCompatImageView flSpeed, AppCompatImageView flFilter, RecyclerView rvHistory, AppCompatImageView flCropping)
    {
        // Zero observable fields are passed, so ViewDataBinding registers no change listeners for
        // this binding.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.flClip = flClip;
        this.flSplicing = flSplicing;
        this.tvMostFile = tvMostFile;
        this.flCut = flCut;
        this.flSpeed = flSpeed;
        this.flFilter = flFilter;
        this.rvHistory = rvHistory;
        this.flCropping = flCropping;
    }
}
