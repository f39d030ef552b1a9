/*
 * Builds one button for each Tip the presenter returns for the amount in the arguments, tracks
 * which tip is active through the presenter, and reports the result to the host. initData creates
 * the buttons. onSelectTip and updateSelection keep the button states and the amount field in step
 * with each Tip's active flag. onDone reads the chosen tip, and takes the typed amount when the
 * last option is chosen.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.tip;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.payment.Tip;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Tip screen shown before a card payment: no tip, 15%, 20%, 25% of the amount to pay (the extra
 * "ext_invoice_total"), or an amount the customer enters. Done hands the tip to the host.
 */
public class TipFragment extends BaseFragment {

    @Inject
    PaymentPresenter mPresenter;

    private OnTipListener mListener;
    private List<Tip> mTips;
    private LinearLayout llTips;
    private EditText edtTipAmount;

    public static TipFragment newInstance(Bundle extras) {
        TipFragment fragment = new TipFragment();
        // Copies the extras, so later changes by the caller do not reach the fragment. Null extras
        // give an empty bundle, and the total then reads as 0.
        fragment.setArguments(extras != null ? new Bundle(extras) : new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnTipListener. Otherwise mListener stays null, and
        // neither picks nor Done are reported.
        if (context instanceof OnTipListener) {
            mListener = (OnTipListener) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tip;
    }

    @Override
    protected void initData() {
        View root = getView();
        // With no arguments or no such key the total is 0. For example, 84.5 shows as "84.50" in
        // the header under Locale.US.
        double total = getArguments() != null ? getArguments().getDouble("ext_invoice_total") : 0;
        ((TextView) root.findViewById(R.id.tv_tip_total)).setText(getString(R.string.tip_total_format,
                String.format(Locale.US, "%.2f", total)));
        llTips = root.findViewById(R.id.ll_tips);
        edtTipAmount = root.findViewById(R.id.edt_tip_amount);
        root.findViewById(R.id.btn_done).setOnClickListener(v -> onDone());

        // updateSelection and onDone read the last element, so this list must not be empty, and
        // its last entry must be the enter-amount option.
        mTips = mPresenter.getListTip(total, 0);
        for (int i = 0; i < mTips.size(); i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setText(getTipLabel(mTips.get(i)));
            button.setOnClickListener(v -> onSelectTip(index));
            llTips.addView(button);
        }
        updateSelection();
    }

    private String getTipLabel(Tip tip) {
        // A negative percent marks the enter-amount option and zero marks no tip. For example,
        // percent 0.2 with amount 16.9 shows "20% (16.90)".
        if (tip.getTipPercent() < 0) return getString(R.string.tip_enter_amount);
        if (tip.getTipPercent() == 0) return getString(R.string.tip_none);
        return String.format(Locale.US, "%d%% (%.2f)", Math.round(tip.getTipPercent() * 100), tip.getTipAmount());
    }

    private void onSelectTip(int index) {
        mPresenter.handleTipSelection(mTips, index);
        updateSelection();
        if (mListener != null) {
            mListener.onItemClick(mTips.get(index), index);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < mTips.size(); i++) {
            llTips.getChildAt(i).setSelected(mTips.get(i).isActive());
        }
        // The last option is the amount the customer types in.
        boolean enterAmount = mTips.get(mTips.size() - 1).isActive();
        // GONE rather than INVISIBLE, so the field takes no space while hidden. Its text is kept,
        // and onDone reads it only when the last option is the chosen tip.
        edtTipAmount.setVisibility(enterAmount ? View.VISIBLE : View.GONE);
    }

    private void onDone() {
        // The presenter picks the chosen tip from the list. The check below compares identity with
        // the last list element, not value.
        Tip tip = mPresenter.getInvoiceTipAmount(mTips);
        if (tip == mTips.get(mTips.size() - 1)) {
            String text = edtTipAmount.getText().toString().trim();
            double amount = 0;
            // Empty input means a tip of 0. Text that is not a number shows a toast and returns
            // without notifying the host; for example, "12,5" fails while "12.5" gives 12.5.
            if (!TextUtils.isEmpty(text)) {
                try {
                    amount = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    showToast(getString(R.string.tip_invalid_amount));
                    return;
                }
            }
            tip.setTipAmount(amount);
        }
        if (mListener != null) {
            mListener.onInputTipDone(tip.getTipAmount());
        }
    }
}
