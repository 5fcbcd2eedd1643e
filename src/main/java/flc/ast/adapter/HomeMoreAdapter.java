/*
 * Lists StkResBean items with a single-span provider built with 15 and a typed item provider built
 * with 4, and adds nothing else.
 */
package flc.ast.adapter;

import provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeMoreAdapter extends StkProviderMultiAdapter<StkResBean>
{
    public HomeMoreAdapter()
    {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(15));
        addItemProvider(new TypedItemProvider(4));
    }
}
