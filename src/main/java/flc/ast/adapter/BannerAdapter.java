/*
 * Shows StkResBean items as image pages in a youth banner: onCreateHolder inflates one item_banner
 * view per page and wraps it in a BannerViewHolder, and onBindView loads the item's thumbnail URL
 * into that holder's image view through Glide.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import flc.ast.R;

import stark.common.bean.StkResBean;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<StkResBean, BannerAdapter.BannerViewHolder>
{
    /**
     * Looks up ivBanner once per inflated page, so binding a page does not search the view tree
     * again.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView ivBanner;

        public BannerViewHolder(View view)
        {
            super(view);
            ivBanner = view.findViewById(R.id.ivBanner);
        }
    }

    protected BannerAdapter()
    {
        // Passes null as the initial data, so no item list is given when the adapter is
        // constructed.
        super(null);
    }

    @Override
    public final BannerViewHolder onCreateHolder(ViewGroup parent, int viewType)
    {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public final void onBindView(BannerViewHolder holder, StkResBean data, int position, int size)
    {
        Glide.with(holder.ivBanner).load(data.getThumbUrl()).into(holder.ivBanner);
    }
}
