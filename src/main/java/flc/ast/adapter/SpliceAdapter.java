/*
 * Lists String items through a single-span provider built with 62 and an AdapterItemProvider given
 * this adapter and 2; the public startIndex and endIndex both start at 0.
 */
package flc.ast.adapter;

import provider.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpliceAdapter extends StkProviderMultiAdapter<String>
{
    public int startIndex = 0;
    public int endIndex = 0;

    public SpliceAdapter()
    {
        addItemProvider(new StkSingleSpanProvider<String>(62));
        addItemProvider(new AdapterItemProvider(this, 2));
    }
}
