/*
 * Adapter for the Price-A-Dent resource list, where each row shows an item's text with print and
 * email buttons. createViewHolderInstance inflates item_price_a_dent_resources without attaching
 * it to the parent, because the RecyclerView attaches rows itself, and wraps it in an ItemHolder.
 * onBindData then fills that holder for the current item and routes button taps to the listener.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.pojo.PriceADentResource;

import java.util.List;

public class PriceADentResourcesAdapter
        extends BaseRcvAdapter<PriceADentResource, PriceADentResourcesAdapter.OnPriceADentListListener> {

    /**
     * Host callbacks: on top of the base item callback, one method per button, each given the
     * tapped row's item.
     */
    public interface OnPriceADentListListener extends IBaseRcvListener<PriceADentResource> {
        void onItemPriceADentEmailClick(PriceADentResource priceADentResource);

        void onItemPriceADentPrintClick(PriceADentResource priceADentResource);
    }

    static class ItemHolder extends BaseViewHolder<PriceADentResource, OnPriceADentListListener> {

        @BindView(R.id.tvPriceADent)
        TextView tvPriceADent;

        @BindView(R.id.ivPrint)
        AppCompatButton ivPrint;

        @BindView(R.id.ivSendEMail)
        AppCompatButton ivSendEMail;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(PriceADentResource item) {
            tvPriceADent.setText(item.getText());
            // Click handlers are set again on every bind, so a reused row never reports a previous
            // item. The listener is fetched when tapped, and with none set the tap is ignored.
            ivPrint.setOnClickListener(view -> {
                if (getListener() != null) getListener().onItemPriceADentPrintClick(item);
            });
            ivSendEMail.setOnClickListener(view -> {
                if (getListener() != null) getListener().onItemPriceADentEmailClick(item);
            });
        }
    }

    public PriceADentResourcesAdapter(@Nullable List<PriceADentResource> models,
                                      @Nullable OnPriceADentListListener listener) {
        super(models, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PriceADentResource, OnPriceADentListListener> createViewHolderInstance
            (@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_a_dent_resources, parent, false);
        return new ItemHolder(view);
    }
}
