/*
 * Shows a payment failure screen and sends the user back to the invoice. The message goes from
 * newInstance into the fragment arguments, then into mess in onAttach. initData puts that message,
 * or a default string, into the text view. The back button ends the hosting activity with an OK
 * result flagged to return to the invoice.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;

public class PaymentFailedFragment extends BaseFragment {

    @BindView(R.id.payment_fail_back_to_invoice)
    Button btnBack;
    @BindView(R.id.fragment_payment_failed_mess)
    TextView tvMess;


    private String mess;


    /**
     * Keeping the message in the arguments, rather than only in a field, lets it survive the
     * system recreating the fragment.
     */
    public static PaymentFailedFragment newInstance(String mess) {
        Bundle args = new Bundle();
        args.putString("payment_fail_message", mess);
        PaymentFailedFragment fragment = new PaymentFailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_failed;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are absent when the fragment is built without newInstance; mess then stays
        // null and the default text is used.
        if (getArguments() != null) {
            mess = getArguments().getString("payment_fail_message");
        }
    }

    @Override
    protected void initData() {
        // A null message, including a null offline error passed to newInstance, falls back to the
        // generic failed text.
        if (mess != null) {
            tvMess.setText(mess);
        } else {
            tvMess.setText(getString(R.string.payment_failed_sub));
        }
    }

    @OnClick(R.id.payment_fail_back_to_invoice)
    void backToInvoice() {
        // The result carries only the back flag, while the receipt end screen also sets the update
        // flag.
        Intent intent = new Intent();
        intent.putExtra("ext_payment_back_invoice", true);
        // The fragment may already be detached when the click arrives, so both the result and
        // finish are skipped when there is no activity.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
