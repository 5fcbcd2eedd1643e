/*
 * Background loader for SelectActivity: doBackground picks the media kind from the activity's
 * video mode and emits MediaLoader's result. accept casts that result to a List and sets it on the
 * select adapter.
 */
package flc.ast.activity;

import app.dispatch.MediaLoader;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class SelectDataCallback implements RxUtil.Callback {

    public final SelectActivity activity;

    public SelectDataCallback(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // 2 loads videos, 1 loads images
        emitter.onNext(SelectActivity.isVideoMode(activity) ? MediaLoader.load(activity.mContext, 2) : MediaLoader.load(activity.mContext, 1));
    }

    @Override
    public final void accept(Object result) {
        // Any emitted object that is not a List throws ClassCastException here.
        List list = (List) result;
        SelectActivity.getSelectAdapter(activity).setList(list);
    }
}
