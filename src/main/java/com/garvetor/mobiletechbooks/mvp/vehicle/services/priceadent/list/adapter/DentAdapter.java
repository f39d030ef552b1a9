/*
 * Renders a list of Dent items as rows showing a numbered name, the formatted amount and a
 * description note. The adapter holds the currency unit and the default pricing matrix and copies
 * both into each holder when it is created. The holder then uses them on every bind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class DentAdapter extends BaseRcvAdapter<Dent, IBaseRcvListener<Dent>> {
    private PriceADentDefault mPriceADentDefaultValue;
    private String mCurrencyUnit;

    public DentAdapter(@Nullable List<Dent> dataList, @Nullable IBaseRcvListener<Dent> listener, String pCurrencyUnit) {
        super(dataList, listener);
        mCurrencyUnit = pCurrencyUnit;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Dent, IBaseRcvListener<Dent>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View vView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dent_item, parent, false);
        DentHolder dentHolder = new DentHolder(vView, mCurrencyUnit);
        // The matrix is copied only when a holder is created, so a later call to
        // setPriceADentDefaultValue does not reach holders that already exist; recycled holders
        // keep the old value.
        dentHolder.setPriceADentDefaultValue(mPriceADentDefaultValue);
        return dentHolder;
    }

    public void setPriceADentDefaultValue(PriceADentDefault pPriceADentDefaultValue) {
        mPriceADentDefaultValue = pPriceADentDefaultValue;
    }

    static class DentHolder extends BaseViewHolder<Dent, IBaseRcvListener<Dent>> {
        @BindView(R.id.tv_dent_name)
        TextView mDentNameView;

        @BindView(R.id.tv_dent_total)
        TextView mDentTotalView;

        @BindView(R.id.tv_dent_description)
        TextView mDentDescription;

        private PriceADentDefault mPriceADentDefaultValue;
        private String mCurrencyUnit;

        public DentHolder(@NonNull View itemView, String pCurrencyUnit) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCurrencyUnit = pCurrencyUnit;
        }

        public void setPriceADentDefaultValue(PriceADentDefault pPriceADentDefaultValue) {
            mPriceADentDefaultValue = pPriceADentDefaultValue;
        }

        @Override
        public void onBindData(Dent dent) {
            // The name comes from the row's adapter position, not from the Dent itself. The first
            // row gets 1 and the second gets 2, so the label follows the row's place in the list.
            mDentNameView.setText(getContext().getString(R.string.dent_name_format, (getAdapterPosition() + 1)));
            mDentTotalView.setText(CommonUtil.formatAmountToString(dent.getAmount(), mCurrencyUnit));
            // The description depends on the default matrix, which may be null when the adapter
            // was given none.
            mDentDescription.setText(dent.getDescNote(getContext(), mPriceADentDefaultValue));
        }
    }
}
