/*
 * Lists File objects through the multi-provider base adapter, with a single-span provider built
 * with 10 and a typed item provider built with 1.
 */
package flc.ast.adapter;

import provider.TypedItemProvider;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HistoryAdapter extends StkProviderMultiAdapter<File>
{
    public HistoryAdapter()
    {
        addItemProvider(new StkSingleSpanProvider<File>(10));
        addItemProvider(new TypedItemProvider(1));
    }
}
