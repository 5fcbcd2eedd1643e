/*
 * Lists StkResBean items with a single-span provider built with 12 and a typed item provider built
 * with 2, and adds nothing else.
 */
package flc.ast.adapter;

import provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeAdapter2 extends StkProviderMultiAdapter<StkResBean>
{
    public HomeAdapter2()
    {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(12));
        addItemProvider(new TypedItemProvider(2));
    }
}
