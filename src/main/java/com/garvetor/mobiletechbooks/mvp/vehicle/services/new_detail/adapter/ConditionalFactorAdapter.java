/*
 * Shows a list of FactorConditionalData as rows with an icon, a name, an hours-and-price summary
 * and a marker for whether the factor has data. The adapter inflates item_main_conditional for
 * every view type and passes its currency unit to each holder. Each holder's onBindData fills the
 * row from one item. Row taps go to the listener given to the constructor, which may be null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.AutoTextSizeTextView;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorConditionalData;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class ConditionalFactorAdapter
    extends BaseRcvAdapter<FactorConditionalData, IBaseRcvListener<FactorConditionalData>> {

  /**
   * Passed to every holder, which uses it when formatting the total price.
   */
  private String mCurrencyUnit;

  public ConditionalFactorAdapter(@Nullable List<FactorConditionalData> data,
      @Nullable IBaseRcvListener<FactorConditionalData> listener, String currencyUnit) {
    super(data, listener);
    mCurrencyUnit = currencyUnit;
  }

  @NonNull
  @Override
  protected BaseViewHolder<FactorConditionalData, IBaseRcvListener<FactorConditionalData>> createViewHolderInstance(
      @NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_main_conditional, parent, false);
    return new ConditionalFactorViewHolder(view, mCurrencyUnit);
  }

  static class ConditionalFactorViewHolder
      extends BaseViewHolder<FactorConditionalData, IBaseRcvListener<FactorConditionalData>> {
    @BindView(R.id.factorIv)
    ImageView factorIv;
    @BindView(R.id.factorTv)
    TextView factorTv;
    @BindView(R.id.factorAmountTv)
    AutoTextSizeTextView factorAmountTv;
    @BindView(R.id.iv_factor_ticker)
    View ivFactorTicker;

    private String mCurrencyUnit;

    ConditionalFactorViewHolder(@NonNull View itemView, String currencyUnit) {
      super(itemView);
      mCurrencyUnit = currencyUnit;

    }

    @Override
    public void onBindData(FactorConditionalData item) {
      // INVISIBLE rather than GONE keeps the marker's space, so rows with and without data line
      // up.
      ivFactorTicker.setVisibility(item.isHasData() ? View.VISIBLE : View.INVISIBLE);
      factorTv.setText(item.getLocalName());
      factorIv.setImageResource(item.getLocalIcon());
      factorAmountTv.setText(getContext().getString(R.string.factor_statistic_format,
          CommonUtil.double2Str(item.getTotalHours()),
          CommonUtil.double2Str(item.getTotalPrices(), mCurrencyUnit)));
      // Runs after setText, so the text size is fitted to the new text rather than the previous
      // row's.
      factorAmountTv.onChangeTextSizeToFit();

      // Replaced on every bind, so the lambda holds the current item. The position is read at
      // click time, and with a null listener the tap does nothing.
      itemView.setOnClickListener(view -> {
        if (getListener() != null) {
          getListener().onItemClick(item, getAdapterPosition());
        }
      });
    }
  }
}
