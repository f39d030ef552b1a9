/*
 * Shows the package filter page as a selectable list fed by FilterPackagePresenter. initData
 * starts an asynchronous load, and the presenter later calls loadDataDone, which stores the list
 * in the adapter before the base class handles it. The selection check, selected ids and reset all
 * read the adapter's current list and pass it to the presenter. Until the first load has delivered
 * data, they return false or null, or do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpackage;

import android.view.View;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FilterPackageByFragment extends BaseItemFilterFragment<PackageDto> {
    /**
     * Divider view bound by FilterPackageByFragment_ViewBinding; this page always hides it in
     * initData.
     */
    @BindView(R.id.v_line)
    View vLine;
    @Inject
    FilterPackagePresenter mPackageFilterPresenter;

    public static FilterPackageByFragment newInstance() {
        return new FilterPackageByFragment();
    }

    @Override
    protected void initData() {
        // Runs the base setup first, because the adapter, recyclerView and checkBoxAll used below
        // come from the base class.
        super.initData();
        getFilterAdapter().setNewUIFilter(true);
        // requireNonNull throws if the fragment has no activity; the list is not ready when this
        // returns and arrives later through loadDataDone.
        mPackageFilterPresenter.loadPayment(Objects.requireNonNull(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.normal_22dp)));
        vLine.setVisibility(View.GONE);
        checkBoxAll.setVisibility(View.GONE);
    }

    @Override
    public void loadDataDone(List<PackageDto> packageDtos) {
        // The adapter is filled before super runs, so the base handling already sees the new list
        // in the adapter.
        getFilterAdapter().setDataList(packageDtos);
        super.loadDataDone(packageDtos);
    }

    @Override
    protected FilterType getFilterType() {
        return FilterType.PACKAGE;
    }

    @Override
    protected boolean getConditionUpdateFilterNumber() {
        // True only when a list is loaded, the fragment is attached, and the presenter reports at
        // least one selected item.
        boolean isEnable = false;
        if (getFilterAdapter().getDataList() != null && getActivity() != null) {
            List<PackageDto> selectedItems = mPackageFilterPresenter.getSelectedItemList(getFilterAdapter().getDataList());
            if (selectedItems != null && !selectedItems.isEmpty()) {
                isEnable = true;
            }
        }
        return isEnable;
    }

    @Override
    protected FilterPresenter<PackageDto> getFilterPresenterInstance() {
        return mPackageFilterPresenter;
    }

    @Override
    public List<String> getSelectedId() {
        // Gives null rather than an empty list when nothing has loaded yet; otherwise the
        // presenter returns the selected names in lower case.
        if (getFilterAdapter().getDataList() != null) {
            return mPackageFilterPresenter.getSelectedItemIdsList(getFilterAdapter().getDataList());
        } else {
            return null;
        }
    }

    @Override
    public void reset() {
        // Ignored before the first load or after detach; otherwise it clears the flags in place,
        // redraws the list and recounts the filter number, in that order.
        if (getFilterAdapter().getDataList() != null && getActivity() != null) {
            mPackageFilterPresenter.resetSelection(getFilterAdapter().getDataList(), getActivity());
            notifyListChange();
            updateFilterNumber();
        }
    }
}
