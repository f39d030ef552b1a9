/*
 * Shows one invoice's payments as a list, one row per PaymentClient, on top of a load-more list
 * adapter whose paging the hosting screen drives. The adapter builds PaymentHistoryHolder rows,
 * and each holder binds its views in its constructor. onBindData fills a row from its item and
 * from the currency unit set on the adapter. Clicks on the receipt link go to the listener given
 * at construction.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

public class PaymentHistoryAdapter
    extends LoadMoreRcvAdapter<PaymentClient, ILoadMoreListener<PaymentClient>> {

  public PaymentHistoryAdapter(@Nullable List<PaymentClient> list,
      @Nullable ILoadMoreListener<PaymentClient> listener) {
    super(list, listener);
  }

  /**
   * Every holder reads this when it binds, so it should be set before rows are shown; while it is
   * null, null is passed straight to the amount formatter.
   */
  private String mCurrencyUnit;

  public void setCurrencyUnit(String currencyUnit) {
    mCurrencyUnit = currencyUnit;
  }

  @Override
  protected BaseViewHolder<PaymentClient, ILoadMoreListener<PaymentClient>> createViewHolderNonLoadMoreItem(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, int i) {
    // The row is inflated against the parent for layout params but with attachToRoot false,
    // because the RecyclerView attaches rows itself.
    return new PaymentHistoryHolder(LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.item_payment_history, viewGroup, false));
  }

  @Override
  protected int getOtherItemType(int pos) {
    return 1;
  }

  class PaymentHistoryHolder extends BaseViewHolder<PaymentClient, ILoadMoreListener<PaymentClient>> {
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_date_payment)
    AppCompatTextView tvDatePayment;
    @BindView(R.id.tv_method_payment)
    AppCompatTextView tvMethodPayment;
    @BindView(R.id.tv_offline_payment)
    AppCompatTextView tvOfflinePayment;
    @BindView(R.id.tv_view_receipt)
    AppCompatTextView tvViewReceipt;
    @BindView(R.id.imv_credit_card)
    AppCompatImageView imvCreditCard;

    PaymentHistoryHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindData(PaymentClient item) {
      // The shown amount includes the tip: an amount of 50 with a tip of 5 displays as 55 in
      // mCurrencyUnit.
      tvPrice.setText(CommonUtil.formatAmountToString(item.getAmount().doubleValue() + item.getTipAmount().doubleValue(), mCurrencyUnit));
      tvDatePayment.setText(DateUtils.formatDate(item.getDateCreated()));

      // Offline payments and succeeded WiseTack payments use the "paid by" wording, and all others
      // use the plain "by" wording. The third argument passes the same choice on to the method
      // formatter.
      if (item.isOfflinePayment() || (item.isWiseTackSuccededPayment() && item.isWiseTackPayment())) {
        tvMethodPayment.setText(itemView.getContext().getString(R.string.placeholder_paid_by,
                CommonUtil.getPaymentMethodForDisplay(itemView.getContext(), item.getMethod(), true)));
      } else {
        tvMethodPayment.setText(itemView.getContext().getString(R.string.placeholder_by,
                CommonUtil.getPaymentMethodForDisplay(itemView.getContext(), item.getMethod(), false)));
      }

      // A succeeded WiseTack payment hides both the card icon and the offline label. Otherwise
      // exactly one of the two shows, chosen by isOfflinePayment. The label uses INVISIBLE so it
      // keeps its space in the row.
      if (item.isWiseTackSuccededPayment() && item.isWiseTackPayment()) {
        imvCreditCard.setVisibility(View.GONE);
        tvOfflinePayment.setVisibility(View.INVISIBLE);
      } else {
        imvCreditCard.setVisibility(item.isOfflinePayment() ? View.GONE : View.VISIBLE);
        tvOfflinePayment.setVisibility(item.isOfflinePayment() ? View.VISIBLE : View.INVISIBLE);
      }

      // The listener is replaced on each bind so that it captures the current item, and the
      // position is read at click time because the row may have moved since binding.
      tvViewReceipt.setOnClickListener(view -> {
        if (getListener() != null) {
          getListener().onItemClick(item, getAdapterPosition());
        }
      });
    }
  }
}
