/*
 * Lists shop categories in a RecyclerView, each row with a caption and an image resource id taken
 * straight from a Shop. A tap passes the row's ShopStyle, not the whole entry, to an optional
 * listener. The list reference is kept as given, so its size drives the row count and clicks index
 * into it by the holder's current position.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.Shop;

import java.util.ArrayList;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Shop> mListShop;
    private ListenerListShop mListenerListShop;

    public interface ListenerListShop {
        /**
         * Only the style reaches the handler, so the handler decides what to show from the three
         * ShopStyle values.
         */
        void onItemShopClick(Shop.ShopStyle shopStyle);
    }

    public ShopAdapter(Context mContext, ArrayList<Shop> mListShop, ListenerListShop mListenerListShop) {
        this.mContext = mContext;
        this.mListShop = mListShop;
        this.mListenerListShop = mListenerListShop;
    }

    @NonNull
    @Override
    public ShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopAdapter.ViewHolder holder, int position) {
        Shop shop = mListShop.get(position);
        holder.tvShop.setText(shop.getTextShop());
        // imageShop is used directly as a drawable resource id, unlike the content-shop rows,
        // which resolve an image name at bind time.
        holder.imgShop.setImageResource(shop.getImageShop());
    }

    @Override
    public int getItemCount() {
        return mListShop.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgShop)
        AppCompatImageView imgShop;

        @BindView(R.id.tvShop)
        AppCompatTextView tvShop;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read at tap time, and with no listener set the tap is ignored.
            itemView.setOnClickListener(view -> {
                if (mListenerListShop != null) {
                    mListenerListShop.onItemShopClick(mListShop.get(getAdapterPosition()).getShopStyle());
                }
            });
        }

    }

}
