/*
 * Base type for the web details screen binding. It keeps final references to the event container,
 * icon, title bar, name label and web view that the subclass constructor passes in, plus the
 * mResBean field that setResBean fills.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.bean.StkResBean;

public abstract class ActivityWebDetailsBinding extends ViewDataBinding {
    public StkResBean mResBean;
    public final StkEvent1Container eventContainer;
    public final AppCompatImageView iconView;
    public final MyTitleView titleView;
    public final TextView nameText;
    public final WebView webView;
    public ActivityWebDetailsBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container eventContainer
        , AppCompatImageView iconView
        , MyTitleView titleView
        , TextView nameText
        , WebView webView
        ) {
        // A local field count of 0 means the base class tracks no observable fields for this
        // binding.
        super((Object) bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.nameText = nameText;
        this.webView = webView;
    }
    public abstract void setResBean(StkResBean resBean);
}
