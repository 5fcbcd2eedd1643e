/*
 * Binds rows for three list adapters from one generic provider. The kind passed at construction
 * picks the view type, the layout, how the holder is made and which branch of convert runs.
 * convert reads state from the held adapter every time a row is bound, so a row shows that state
 * only as of its last rebind. For kind 0 the state is the collection manager, for kind 1 the
 * select-all flag, and for other kinds the clip indices. The provider must be paired with the
 * adapter class its kind casts to.
 */
package provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.adapter.HomeAdapter1;
import flc.ast.adapter.SelectAdapter;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.ItemHome1Binding;
import flc.ast.databinding.ItemSelectBinding;
import stark.common.bean.StkResBean;

/**
 * Item provider that reads state from its adapter: 0 home resource with its collected mark
 * (HomeAdapter1), 1 media in the picker (SelectAdapter), 2 clip row of the merge screen
 * (SpliceAdapter: play, move right, delete).
 */
public class AdapterItemProvider<T> extends BaseItemProvider<T> {
    /**
     * Kept so convert can read adapter state at bind time; a mismatch with kind fails as a
     * ClassCastException in convert.
     */
    public final BaseQuickAdapter adapter;
    /**
     * 0 and 1 have their own layouts; every other value is treated as the clip row.
     */
    public final int kind;

    public AdapterItemProvider(BaseQuickAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // Offsetting by 2000 keeps these types apart from TypedItemProvider's 1000 + kind; for
        // example kind 1 gives 2001, while that provider's kinds 0 to 6 give 1000 to 1006.
        return 2000 + kind;
    }

    @Override
    public int getLayoutId() {
        switch (kind) {
            case 0:
                return R.layout.item_home1;
            case 1:
                return R.layout.item_select;
            default:
                return R.layout.item_splice;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only these kinds are inflated through DataBindingUtil, so only they have a binding that
        // DataBindingUtil.getBinding can return in convert; the clip row sets its views through
        // holder lookups instead.
        if (kind == 0 || kind == 1) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
            return new BaseViewHolder(binding.getRoot());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        switch (kind) {
            case 0: {
                StkResBean bean = (StkResBean) item;
                ItemHome1Binding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setResBean(bean);
                binding.executePendingBindings();
                binding.nameText.setText(bean.getName());
                // The manager is read here: it is still null while the adapter's constructor runs.
                boolean collected = ((HomeAdapter1) adapter).collectionManager.isCollect(bean);
                // The icon is fixed when the row binds, so after a collect or uncollect the row
                // must be rebound to show the new state.
                holder.setImageResource(R.id.iconView, collected ? R.drawable.ic_collect_on : R.drawable.ic_collect_off);
                break;
            }
            case 1: {
                ItemSelectBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setMedia((SelectMediaEntity) item);
                // Every row gets the same adapter-wide flag, not a per-item state, so toggling
                // selectAll only shows after the rows are rebound.
                binding.setSelected(((SelectAdapter) adapter).selectAll);
                binding.executePendingBindings();
                break;
            }
            default: {
                SpliceAdapter spliceAdapter = (SpliceAdapter) adapter;
                // Converts the layout position to a data index, e.g. with one header the row at
                // layout position 3 is clip 2.
                int position = holder.getLayoutPosition() - spliceAdapter.getHeaderLayoutCount();
                // The item is a path string; Glide loads its thumbnail into ivThumb.
                Glide.with(holder.itemView).load((String) item).into((ImageView) holder.getView(R.id.ivThumb));
                // the clip playing is highlighted; the last clip cannot move further right
                holder.itemView.setSelected(position == spliceAdapter.endIndex);
                // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or
                // not it shows.
                holder.getView(R.id.ivSpliceRight).setVisibility(position == spliceAdapter.startIndex ? View.INVISIBLE : View.VISIBLE);
                break;
            }
        }
    }
}
