/*
 * Binds seven kinds of row from one generic provider, each instance fixed to a kind at
 * construction. The kind picks the view type 1000 + kind, the layout, how the holder is created
 * and the branch of convert that runs. Kinds 2 to 5 are inflated through data binding, and convert
 * fetches that binding from the item view. The other kinds set views by id through the holder.
 * convert casts each item to the type of its kind, so a list must only hold items of the kind its
 * provider was built for.
 */
package provider;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import flc.ast.R;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.bean.MyCutBean;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ItemHome2Binding;
import flc.ast.databinding.ItemHome3Binding;
import flc.ast.databinding.ItemHomeMoreBinding;
import flc.ast.databinding.ItemSelect2Binding;
import stark.common.bean.StkResBean;

/**
 * Item provider picked by kind: 0 crop ratio (MyCutBean), 1 saved video (File), 2 / 3 / 4 home and
 * "more" resources (StkResBean), 5 chosen media (SelectMediaEntity), 6 filter (MyVideoFilterBean).
 * Kinds 2 to 5 bind through their layout's binding class.
 */
public class TypedItemProvider<T> extends BaseItemProvider<T> {
    /**
     * Any value outside 0 to 5 falls through to the filter row in getLayoutId and convert.
     */
    public final int kind;

    public TypedItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // Each kind gets its own type so the adapter can route items, e.g. kind 6 gives 1006.
        return 1000 + kind;
    }

    @Override
    public int getLayoutId() {
        switch (kind) {
            case 0:
                return R.layout.item_cut;
            case 1:
                return R.layout.item_history;
            case 2:
                return R.layout.item_home2;
            case 3:
                return R.layout.item_home3;
            case 4:
                return R.layout.item_home_more;
            case 5:
                return R.layout.item_select2;
            default:
                return R.layout.item_video_filter;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This range must match the binding branches in convert; getBinding returns null for a
        // view not inflated by DataBindingUtil, and those branches would then throw.
        if (kind >= 2 && kind <= 5) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
            return new BaseViewHolder(binding.getRoot());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        switch (kind) {
            case 0: {
                MyCutBean bean = (MyCutBean) item;
                holder.setImageResource(R.id.ivIcon, bean.getIcon());
                // The icon comes from a drawable resource id stored in the bean.
                showName(holder, bean.getName(), bean.isSelect());
                break;
            }
            case 1: {
                File file = (File) item;
                // Glide loads a frame of the video file as the thumbnail.
                Glide.with(holder.itemView).load(file.getPath()).into((ImageView) holder.getView(R.id.ivThumb));
                holder.setText(R.id.tvName, file.getName());
                // lastModified is in milliseconds and is shown to the minute in the device's
                // default time zone; File.lastModified gives 0 for a file that no longer exists.
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
                // The size is formatted in human-readable units and joined to the date with two
                // spaces; a missing file has length 0.
                holder.setText(R.id.tvInfo, Formatter.formatFileSize(getContext(), file.length()) + "  " + date);
                break;
            }
            case 2: {
                ItemHome2Binding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setResBean((StkResBean) item);
                // executePendingBindings applies the new bean at once, so a recycled row does not
                // show the previous item's data until the next frame.
                binding.executePendingBindings();
                break;
            }
            case 3: {
                ItemHome3Binding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setResBean((StkResBean) item);
                binding.executePendingBindings();
                break;
            }
            case 4: {
                ItemHomeMoreBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setResBean((StkResBean) item);
                binding.executePendingBindings();
                break;
            }
            case 5: {
                ItemSelect2Binding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setMedia((SelectMediaEntity) item);
                binding.executePendingBindings();
                break;
            }
            default: {
                MyVideoFilterBean bean = (MyVideoFilterBean) item;
                // a frame of the video being filtered
                Glide.with(holder.itemView).load(VideoFilterActivity.videoPath).into((ImageView) holder.getView(R.id.ivIcon));
                showName(holder, bean.getName(), bean.isSelect());
                break;
            }
        }
    }

    // The chosen entry is drawn selected (its children follow the selected state).
    private void showName(BaseViewHolder holder, String name, boolean select) {
        // A recycled view keeps its selected state, so each bind sets it explicitly, whether true
        // or false.
        holder.itemView.setSelected(select);
        holder.setText(R.id.tvName, name);
    }
}
