/*
 * Shows a statements header with total and unpaid labels and an unpaid amount. The layout comes
 * from getLayoutId, StatementsHeaderFragment_ViewBinding fills the three TextView fields, and
 * initData restyles them on tablets. The amount is pushed in from outside through setTotalUnpaid,
 * so the views must be bound before it is called.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view.header;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import java.util.Objects;

import javax.inject.Inject;

public class StatementsHeaderFragment extends BaseFragment {

    @Inject
    PreferManager mPrefManager;

    @BindView(R.id.labelTotal)
    TextView labelTotal;

    @BindView(R.id.labelUnpaid)
    TextView labelUnpaid;

    @BindView(R.id.tv_unpaid_total)
    TextView tvUnpaid;


    public static StatementsHeaderFragment newInstance() {
        return new StatementsHeaderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statements_header;
    }

    @Override
    protected void initData() {
        // On tablets all three texts become black and the two labels lose any bold or italic
        // style; on other devices the layout's styling is kept.
        if (isTablet()) {
            // requireNonNull throws at once if the fragment has no activity; the next two calls
            // reuse that same activity.
            tvUnpaid.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.black));
            labelUnpaid.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            labelTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            labelUnpaid.setTypeface(null, Typeface.NORMAL);
            labelTotal.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * The string is shown exactly as given; no formatting or currency handling happens here.
     */
    public void setTotalUnpaid(String purchaseAmount) {
        tvUnpaid.setText(purchaseAmount);
    }
}
