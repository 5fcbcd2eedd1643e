/*
 * Lists MyCutBean items through the multi-provider base adapter, with a single-span provider built
 * with 85 and a typed item provider built with 0.
 */
package flc.ast.adapter;

import provider.TypedItemProvider;

import flc.ast.bean.MyCutBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean>
{
    public CutAdapter()
    {
        addItemProvider(new StkSingleSpanProvider<MyCutBean>(85));
        addItemProvider(new TypedItemProvider(0));
    }
}
