package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of one layout as final fields; the subclass only tracks whether a rebind is
 * pending.
 */
public abstract class Fragment3Binding extends ViewDataBinding
{
    /** Written by the Impl's setVariable (id 1); stored only. */
    public View.OnClickListener mClickListener;

    public final StkEvent1Container a;

    public final AppCompatImageView b;

    public final AppCompatImageView c;

    public final AppCompatImageView d;

    public final AppCompatImageView e;

    public final AppCompatImageView f;

    public final AppCompatImageView g;

    public final RecyclerView h;

    public final AppCompatImageView i;

    public Fragment3Binding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container a, AppCompatImageView b, AppCompatImageView c, AppCompatImageView d, AppCompatImageView e, AppCompatImageView f, AppCompatImageView g, RecyclerView h, AppCompatImageView i)
    {
        // The 0 is the local field count, so no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
