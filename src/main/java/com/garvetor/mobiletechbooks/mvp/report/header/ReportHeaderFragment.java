/*
 * Fragment that shows the report header: a total amount with its date range, an unpaid amount row,
 * and a caption, all filled through public update methods. An amount of exactly -1 means there is
 * no data. In that case the total area switches to an empty-state layout and the unpaid row is
 * hidden. The update methods write to the bound view fields, so they only work while the
 * fragment's views are bound.
 */
package com.garvetor.mobiletechbooks.mvp.report.header;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class ReportHeaderFragment extends BaseFragment{

    @BindView(R.id.layout_display_report)
    ConstraintLayout mDisplayReport;

    @BindView(R.id.layout_report_empty)
    ConstraintLayout mEmptyReport;

    @BindView(R.id.tvTotalAmount)
    AppCompatTextView mTotalAmountView;

    @BindView(R.id.tv_unpaid)
    AppCompatTextView mTvUnpaid;

    @BindView(R.id.tvTotalAmountUnpaid)
    AppCompatTextView tvTotalAmountUnpaid;

    @BindView(R.id.llUnpaid)
    View mViewUnpaidOwed;

    @BindView(R.id.tvDateRange)
    AppCompatTextView mTvDateRange;

    /**
     * The arguments bundle is empty, but it is set so that getArguments returns a bundle.
     */
    public static ReportHeaderFragment newInstance() {
        Bundle args = new Bundle();
        ReportHeaderFragment fragment = new ReportHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_report_header;
    }

    @Override
    protected void initData() {

    }

    /**
     * For example, amount 120.5 shows the display layout with the formatted total and dateRage,
     * while -1 hides it and shows the empty layout, leaving the old text in place. The double is
     * compared for exact equality, so -1.0001 would still be displayed.
     */
    public void updateAmountWithCurrency(double amount, String formatCurrency, String dateRage) {
        if (amount != -1) {
            mDisplayReport.setVisibility(View.VISIBLE);
            mEmptyReport.setVisibility(View.GONE);
            mTotalAmountView.setText(CommonUtil.formatAmountToString(amount, formatCurrency));
            mTvDateRange.setText(dateRage);
        } else {
            mDisplayReport.setVisibility(View.GONE);
            mEmptyReport.setVisibility(View.VISIBLE);
        }
    }

    public void updateUnpaidAmountWithCurrency(double amount, String formatCurrency) {
        if (amount != -1) {
            mViewUnpaidOwed.setVisibility(View.VISIBLE);
            tvTotalAmountUnpaid.setText(CommonUtil.formatAmountToString(amount, formatCurrency));
        } else {
            mViewUnpaidOwed.setVisibility(View.GONE);
            // Even while hidden, the unpaid text is reset to a formatted zero, so the row does not
            // keep the previous amount.
            tvTotalAmountUnpaid.setText(CommonUtil.formatAmountToString(0.0, formatCurrency));
        }
    }

    /**
     * Changes only the caption view bound to tv_unpaid; amounts and visibility are left as they
     * are.
     */
    public void updateTextHeader(String label) {
        mTvUnpaid.setText(label);
    }
}
