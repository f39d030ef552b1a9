/*
 * Offers to email a receipt for one payment, then either shows the end screen or closes the
 * activity. newInstance stores the arguments and onAttach reads them back. The presenter is
 * attached in initData and detached in onDestroyView. The send button hands the payment id, email
 * and message text to the presenter, which reports back through sendReceiptSuccess or
 * sendReceiptFalse. canGoNextScreen decides both the layout and where the screen leads after the
 * user sends or declines.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import javax.inject.Inject;

public class ReceiptSuccessStartFragment extends BaseFragment implements PaymentContract.View {

  @BindView(R.id.receipt_start_email) EditText edEmail;
  @BindView(R.id.receipt_start_text) EditText edText;
  @BindView(R.id.receipt_start_no_thanks) TextView tvNoThanks;
  @BindView(R.id.receipt_start_send) TextView btSend;
  @BindView(R.id.gl_mid) Guideline midLine;
  @BindView(R.id.receipt_linear_info) View vPhoneInfo;

  @Inject PaymentPresenter mPresenter;
  private String mPaymentId;
  /**
   * Stays false when the fragment has no arguments; the phone info is then hidden, and sending or
   * declining finishes the activity instead of showing the end screen.
   */
  private boolean canGoNextScreen;

  public ReceiptSuccessStartFragment() {
  }

  public static ReceiptSuccessStartFragment newInstance(String paymentId, boolean canGoNextScreen) {
    Bundle args = new Bundle();
    args.putString("ext_payment_id", paymentId);
    args.putBoolean("ext_receipt_next_screen", canGoNextScreen);
    ReceiptSuccessStartFragment fragment = new ReceiptSuccessStartFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_receipt_success_start;
  }

  @Override protected void initData() {
    mPresenter.onAttachView(this);
    // Removes any transformation so the characters appear exactly as entered.
    edText.setTransformationMethod(null);
    if (!canGoNextScreen) {
      // 1f puts the mid guideline at 100%, the bottom edge; the phone info block is hidden as
      // well.
      midLine.setGuidelinePercent(1f);
      vPhoneInfo.setVisibility(View.GONE);
    }
  }

  @Override public void onDestroyView() {
    mPresenter.onDetachView();
    super.onDestroyView();
  }

  @OnClick({ R.id.receipt_start_send, R.id.receipt_start_no_thanks }) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.receipt_start_no_thanks:
        if (canGoNextScreen) {
          moveToEnd();
        } else {
          if (getActivity() != null) {
            getActivity().finish();
          }
        }
        break;
      case R.id.receipt_start_send:
        // Passes the raw field text, which may be empty; the result comes back through
        // sendReceiptSuccess or sendReceiptFalse.
        mPresenter.sendReceipt(mPaymentId, edEmail.getText().toString(), edText.getText().toString());
        break;
    }
  }

  @Override protected void initListener() {
    super.initListener();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // onAttach runs before the fragment's view exists, so both fields are set before any view
    // setup reads them.
    if (getArguments() != null) {
      mPaymentId = getArguments().getString("ext_payment_id");
      canGoNextScreen = getArguments().getBoolean("ext_receipt_next_screen");
    }
  }

  @Override public void sendReceiptSuccess() {
    if (canGoNextScreen) {
      moveToEnd();
    } else if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override public void sendReceiptFalse(String msg) {
    showInformationDialog(msg);
  }

  @Override public void showLoading() {
    showLoadingDialog();
  }

  @Override public void hideLoading() {
    dismissLoadingDialog();
  }

  private void moveToEnd() {
    // Skipped if the fragment is detached; otherwise the end screen is added into flContainer of
    // the host activity.
    if (getActivity() != null) {
      ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(),
          ReceiptSuccessEndFragment.newInstance(), true);
    }
  }
}
