/*
 * Shows part offers in a RecyclerView as offer rows, plus a refer-a-dealer footer row for any item
 * whose isFooter returns true. getItemViewType maps each item to 2 for footers and 1 otherwise,
 * and createViewHolderInstance inflates the layout for that type, so these two methods must stay
 * in step. Offer rows format their prices with the currency unit given to the constructor. Both
 * row kinds send taps to the listener from getListener, checking it for null first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PartOfferAdapter extends BaseRcvAdapter<PartOffer, PartOfferAdapter.OnPartOfferListener> {

    private String mCurrencyUnit;

    public PartOfferAdapter(@Nullable List<PartOffer> items, @Nullable OnPartOfferListener listener, String currencyUnit) {
        super(items, listener);
        mCurrencyUnit = currencyUnit;
    }

    @NonNull
    @Override
    protected BaseViewHolder<PartOffer, PartOfferAdapter.OnPartOfferListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only type 1 gets an offer row; every other value, including the footer type 2, falls
        // through to the footer layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.layout_item_oem_part_offer, parent, false);
            return new StatusPartItemHolder(view, mCurrencyUnit);
        }

        View view = inflater.inflate(R.layout.item_oem_part_refer_dealer, parent, false);
        return new OfferFooter(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is marked by the item itself, so a footer offer at position 5 returns 2; a
        // null item here would throw.
        if (getItem(position).isFooter()) {
            return 2;
        }
        return 1;
    }

    /**
     * A row with no data to show; its only role is to forward the refer-a-dealer tap.
     */
    static class OfferFooter extends BaseViewHolder<PartOffer, OnPartOfferListener> {

        OfferFooter(@NonNull View v) {
            super(v);
        }

        @Override
        public void onBindData(PartOffer item) {
            // do nothing
        }

        /**
         * The tap reaches the listener only when one is set; otherwise it is ignored.
         */
        @OnClick(R.id.btn_refer_a_dealer)
        void onReferDealer() {
            if (getListener() != null) {
                getListener().onReferDealer();
            }
        }
    }

    static class StatusPartItemHolder extends BaseViewHolder<PartOffer, OnPartOfferListener> {

        @BindView(R.id.tvSellerName)
        AppCompatTextView tvSellerName;

        @BindView(R.id.btnNotice)
        AppCompatButton btnNotice;

        @BindView(R.id.btnAdd)
        AppCompatButton btnAdd;

        @BindView(R.id.tvOutOfStock)
        AppCompatTextView tvOutOfStock;

        @BindView(R.id.tvNumberDay)
        AppCompatTextView tvNumberDay;

        @BindView(R.id.tvListPriceAmount)
        AppCompatTextView tvListPriceAmount;

        @BindView(R.id.tvCostAmount)
        AppCompatTextView tvCostAmount;

        /**
         * Copied from the adapter so onBindData can format both prices without reaching back to
         * it.
         */
        private String mCurrencyUnit;

        StatusPartItemHolder(View itemView, String currencyUnit) {
            super(itemView);
            mCurrencyUnit = currencyUnit;
            // Fills the @BindView fields from itemView, and onBindData depends on them being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(PartOffer item) {
            // Both out-of-stock labels are shown or hidden together, and each branch sets
            // visibility explicitly, because a recycled holder keeps the state of the offer it
            // showed before.
            if (item.getProduct().isInStock()) {
                tvOutOfStock.setVisibility(View.GONE);
                tvNumberDay.setVisibility(View.GONE);
            } else {
                tvOutOfStock.setVisibility(View.VISIBLE);
                tvNumberDay.setVisibility(View.VISIBLE);
            }
            tvSellerName.setText(item.getSeller().getName());
            // The list price comes from getMsrp and the cost from getPrice, and both use the same
            // currency unit.
            tvListPriceAmount.setText(CommonUtil
                    .formatAmountToString(item.getProduct().getMsrp(), mCurrencyUnit));
            tvCostAmount.setText(CommonUtil
                    .formatAmountToString(item.getProduct().getPrice(), mCurrencyUnit));
            btnNotice.setVisibility(item.getProduct().isNotice() ? View.VISIBLE : View.GONE);

            // Listeners are replaced on every bind, so the lambdas capture the current item and
            // not one this recycled holder showed earlier; the listener is looked up at tap time.
            btnNotice.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onNoticeClicked(item.getProduct());
                }
            });
            btnAdd.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onAddPart(item);
                }
            });
        }
    }

    /**
     * Row callbacks: the footer tap, the notice button with the offer's product, and the add
     * button with the whole offer.
     */
    public interface OnPartOfferListener extends IBaseRcvListener<PartOffer> {
        void onReferDealer();

        void onNoticeClicked(PartProduct part);

        void onAddPart(PartOffer offer);
    }

}
