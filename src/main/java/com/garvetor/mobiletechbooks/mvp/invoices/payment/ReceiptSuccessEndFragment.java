/*
 * Shows a closing success screen and sends the user back to the invoice. Its button ends the
 * hosting activity with an OK result that asks both to return to the invoice and to update it.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;

public class ReceiptSuccessEndFragment extends BaseFragment {
    @BindView(R.id.receipt_end_back_to_invoice)
    Button btBack;

    public static ReceiptSuccessEndFragment newInstance() {
        return new ReceiptSuccessEndFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receipt_success_end;
    }

    @Override
    protected void initData() {

    }

    /**
     * Both flags go in the result, while the failed screen sets only the back flag. With no
     * activity attached, the click does nothing.
     */
    @OnClick(R.id.receipt_end_back_to_invoice)
    void onBackToIV() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("ext_payment_back_invoice", true);
            intent.putExtra("ext_payment_update_invoice", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
