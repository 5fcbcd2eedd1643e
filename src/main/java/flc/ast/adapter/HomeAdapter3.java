/*
 * Lists StkResBean items with a single-span provider built with 11 and a plain typed item provider
 * built with 3, and adds nothing else.
 */
package flc.ast.adapter;

import provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeAdapter3 extends StkProviderMultiAdapter<StkResBean>
{
    public HomeAdapter3()
    {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(11));
        addItemProvider(new TypedItemProvider(3));
    }
}
