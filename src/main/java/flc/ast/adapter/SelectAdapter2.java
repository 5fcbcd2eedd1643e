/*
 * Lists SelectMediaEntity items through a single-span provider built with 11 and a typed item
 * provider built with 5, unlike SelectAdapter, which registers none.
 */
package flc.ast.adapter;

import provider.TypedItemProvider;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter2 extends StkProviderMultiAdapter<SelectMediaEntity>
{
    public SelectAdapter2()
    {
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(11));
        addItemProvider(new TypedItemProvider(5));
    }
}
