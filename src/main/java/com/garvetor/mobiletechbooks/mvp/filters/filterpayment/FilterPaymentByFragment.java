/*
 * Shows the payment filter page as a selectable list fed by FilterPaymentPresenter. initData
 * starts the asynchronous load, and the presenter calls loadDataDone, which puts the list into the
 * adapter before the base class processes it. The selection check, selected ids and reset all work
 * on the adapter's current list through the presenter. Before data arrives, they give false or
 * null, or do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpayment;

import android.view.View;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;
import com.garvetor.mobiletechbooks.mvp.filters.PaymentDto;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FilterPaymentByFragment extends BaseItemFilterFragment<PaymentDto> {
    /**
     * Divider view bound by FilterPaymentByFragment_ViewBinding and always hidden on this page in
     * initData.
     */
    @BindView(R.id.v_line)
    View vLine;
    @Inject
    FilterPaymentPresenter mPaymentFilterPresenter;

    public static FilterPaymentByFragment newInstance() {
        return new FilterPaymentByFragment();
    }

    @Override
    protected void initData() {
        // Base setup must run first, since the adapter, recyclerView and checkBoxAll used below
        // come from the base class.
        super.initData();
        getFilterAdapter().setNewUIFilter(true);
        // Throws if the fragment is not attached; the result is delivered later through
        // loadDataDone, not returned here.
        mPaymentFilterPresenter.loadPayment(Objects.requireNonNull(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.normal_22dp)));
        vLine.setVisibility(View.GONE);
        checkBoxAll.setVisibility(View.GONE);
    }

    @Override
    public void loadDataDone(List<PaymentDto> paymentDtos) {
        // Stores the list in the adapter before super, so the base step works with the new data.
        getFilterAdapter().setDataList(paymentDtos);
        super.loadDataDone(paymentDtos);
    }

    @Override
    protected FilterType getFilterType() {
        return FilterType.PAYMENT;
    }

    @Override
    protected FilterPresenter<PaymentDto> getFilterPresenterInstance() {
        return mPaymentFilterPresenter;
    }

    @Override
    protected boolean getConditionUpdateFilterNumber() {
        // True only if data is loaded, the fragment is attached, and at least one payment is
        // selected according to the presenter.
        boolean isEnable = false;
        if (getFilterAdapter().getDataList() != null && getActivity() != null) {
            List<PaymentDto> selectedItems = mPaymentFilterPresenter.getSelectedItemList(getFilterAdapter().getDataList());
            if (selectedItems != null && !selectedItems.isEmpty()) {
                isEnable = true;
            }
        }
        return isEnable;
    }

    @Override
    public List<String> getSelectedId() {
        // Null before the first load; after that, the selected payment names in lower case.
        if (getFilterAdapter().getDataList() != null) {
            return mPaymentFilterPresenter.getSelectedItemIdsList(getFilterAdapter().getDataList());
        } else {
            return null;
        }
    }

    @Override
    public void reset() {
        // Does nothing until data exists and the fragment is attached; then it clears the
        // selection, refreshes the list and updates the filter number.
        if (getFilterAdapter().getDataList() != null && getActivity() != null) {
            mPaymentFilterPresenter.resetSelection(getFilterAdapter().getDataList(), getActivity());
            notifyListChange();
            updateFilterNumber();
        }
    }
}
