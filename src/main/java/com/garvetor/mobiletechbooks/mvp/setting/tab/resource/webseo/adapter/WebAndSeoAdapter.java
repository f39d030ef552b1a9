/*
 * Shows a list of WebAndSeo entries as rows, each with a name and an image, and reports row taps
 * to an optional listener. BaseRcvAdapter holds the list and listener and asks
 * createViewHolderInstance for holders. Each ItemHolder fills its views in onBindData and reads
 * the listener only when a tap happens.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.pojo.WebAndSeo;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class WebAndSeoAdapter extends BaseRcvAdapter<WebAndSeo, WebAndSeoAdapter.OnWebAndSeoListListener> {
    public WebAndSeoAdapter(@Nullable List<WebAndSeo> list,
                            @Nullable OnWebAndSeoListListener listener) {
        super(list, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<WebAndSeo, OnWebAndSeoListListener> createViewHolderInstance(
            @NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the parent
        // without being added to it, since the list adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_web_and_seo, parent, false);
        return new ItemHolder(view);
    }

    static class ItemHolder extends BaseViewHolder<WebAndSeo, OnWebAndSeoListListener> {
        @BindView(R.id.tvWebAndSeo)
        TextView tvWebAndSeo;
        @BindView(R.id.imgWebAndSeo)
        ImageView imgWebAndSeo;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final WebAndSeo item) {
            tvWebAndSeo.setText(item.getName());
            // The item's image value is turned into a drawable resource id through CommonUtil, and
            // that id is then loaded with ContextCompat.
            int drawable =
                    CommonUtil.getResourceIdDrawable(tvWebAndSeo.getContext(), item.getImage());
            imgWebAndSeo.setImageDrawable(
                    ContextCompat.getDrawable(imgWebAndSeo.getContext(), drawable));

            // The listener is replaced on every bind, so a recycled row always reports the item it
            // shows now. getAdapterPosition is read at tap time, not bind time, so it tracks moves
            // made after binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        getListener().onItemClick(item, getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * Adds no methods; it fixes the item type of IBaseRcvListener to WebAndSeo for this adapter.
     */
    public interface OnWebAndSeoListListener extends IBaseRcvListener<WebAndSeo> {
    }
}
