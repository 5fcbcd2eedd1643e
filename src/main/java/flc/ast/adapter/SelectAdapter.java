/*
 * Holds SelectMediaEntity items and a public selectAll flag, and registers no item providers of
 * its own.
 */
package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity>
{
    public boolean selectAll;
}
