/*
 * Shows a list of content-shop entries in a RecyclerView, each row with a name and a drawable
 * chosen by the entry's image name, and reports a tapped entry to an optional listener. The
 * adapter keeps the list reference it was given instead of a copy. The row count and click lookups
 * therefore follow later changes to that list, and the caller must notify the adapter of them
 * itself.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.ContentShop;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;

public class ContentShopAdapter extends RecyclerView.Adapter<ContentShopAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ContentShop> mListShop;
    private ListenerListContentShop mListenerListContentShop;

    public interface ListenerListContentShop {
        void onItemContentShopClick(ContentShop contentShop);
    }

    public ContentShopAdapter(Context mContext, ArrayList<ContentShop> mListShop, ListenerListContentShop listenerListContentShop) {
        this.mContext = mContext;
        this.mListShop = mListShop;
        mListenerListContentShop = listenerListContentShop;
    }

    @NonNull
    @Override
    public ContentShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_content_shop, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentShopAdapter.ViewHolder holder, int position) {
        ContentShop contentShop = mListShop.get(position);
        holder.tvContentShop.setText(contentShop.getName());
        Context context = holder.itemView.getContext();
        // The image name is turned into a drawable resource id through CommonUtil, and the
        // drawable is then loaded with the row view's own context rather than the adapter's stored
        // one.
        int resourceIdDrawable = CommonUtil.getResourceIdDrawable(context, contentShop.getImageName());
        holder.imgContentShop.setImageDrawable(ContextCompat.getDrawable(context, resourceIdDrawable));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so an empty list shows no rows.
        return mListShop.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgContentShop)
        AppCompatImageView imgContentShop;
        @BindView(R.id.tvContentShop)
        AppCompatTextView tvContentShop;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read when the tap happens, so a recycled holder reports the entry
            // currently bound to it. If no listener is set, taps do nothing.
            itemView.setOnClickListener(view -> {
                if (mListenerListContentShop != null) {
                    mListenerListContentShop.onItemContentShopClick(mListShop.get(getAdapterPosition()));
                }
            });
        }

    }
}
