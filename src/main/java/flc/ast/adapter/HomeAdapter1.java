/*
 * Lists StkResBean items through a single-span provider built with 11 and an AdapterItemProvider
 * that receives this adapter itself along with 0.
 */
package flc.ast.adapter;

import provider.AdapterItemProvider;

import flc.ast.utils.CollectionManager;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeAdapter1 extends StkProviderMultiAdapter<StkResBean>
{
    /**
     * Assigned from CollectionManager.getInstance() only after both providers are registered, so
     * it is still null if a provider reads it from its own constructor.
     */
    public final CollectionManager collectionManager;

    public HomeAdapter1()
    {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(11));
        addItemProvider(new AdapterItemProvider(this, 0));
        collectionManager = CollectionManager.getInstance();
    }
}
