/*
 * Lists MyVideoFilterBean items through the multi-provider base adapter, with a single-span
 * provider built with 76 and a typed item provider built with 6.
 */
package flc.ast.adapter;

import provider.TypedItemProvider;

import flc.ast.bean.MyVideoFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean>
{
    public VideoFilterAdapter()
    {
        addItemProvider(new StkSingleSpanProvider<MyVideoFilterBean>(76));
        addItemProvider(new TypedItemProvider(6));
    }
}
