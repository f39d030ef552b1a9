/*
 * Date filter page that shows the presenter's date-range rows and keeps at most one of them
 * selected. initData hides the select-all box, turns off pull-to-refresh and asks the presenter to
 * build the rows, which come back through loadDataDone into the adapter before the base class
 * handles them. Taps on preset rows and the custom picker's result both end in selectOnly, which
 * clears every other row and then redraws and recounts. The filter counts as set only while a row
 * is selected, and reset clears them all.
 */
package com.garvetor.mobiletechbooks.mvp.filters.date;

import android.view.View;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CustomDateFragment;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Date filter page: one date range at most is chosen. The custom row opens the day picker and
 * is chosen once both days are picked.
 */
public class FilterDateFragment extends BaseItemFilterFragment<DateRange> implements FilterDateContract.View {
    @Inject
    FilterDatePresenter mFilterDatePresenter;

    public static FilterDateFragment newInstance() {
        return new FilterDateFragment();
    }

    @Override
    protected FilterPresenter<DateRange> getFilterPresenterInstance() {
        return mFilterDatePresenter;
    }

    @Override
    protected FilterType getFilterType() {
        return FilterType.DATE_TIME;
    }

    @Override
    protected void initData() {
        super.initData();
        disableWipeRefresh();
        checkBoxAll.setVisibility(View.GONE);
        // requireNonNull makes a detached fragment fail here at once rather than inside the
        // presenter.
        mFilterDatePresenter.loadDateRanges(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void loadDataDone(List<DateRange> ranges) {
        // The adapter must hold the rows before the base class runs, so that its handling sees the
        // new list.
        getFilterAdapter().setDataList(ranges);
        super.loadDataDone(ranges);
    }

    @Override
    public void onItemClick(DateRange item, int position) {
        // The custom row is recognised by its label, compared without case against the same string
        // the presenter gives that row.
        if (getString(R.string.custom).equalsIgnoreCase(item.getTypeDay())) {
            showCustomDatePicker(item);
            return;
        }
        // A preset row stays as the only selection when it reads as selected at this point;
        // otherwise every row is cleared.
        selectOnly(item.isSelected() ? item : null);
    }

    private void showCustomDatePicker(DateRange custom) {
        CustomDateFragment dialog = new CustomDateFragment();
        dialog.setOnCustomDateListener((startDate, endDate) -> {
            // Closing the picker without both days changes nothing, so the earlier selection
            // stays.
            if (startDate == null || endDate == null) return;
            // Day-first display is used only when the company language is "uk", the same test the
            // presenter uses.
            boolean dayFirst = "uk".equalsIgnoreCase(mPreferManager.getCompanyLanguage());
            mFilterDatePresenter.setCustomRange(custom, startDate, endDate, dayFirst);
            selectOnly(custom);
        });
        dialog.show(getChildFragmentManager(), "custom_Date");
    }

    /**
     * Selects the given row (null: none) and clears every other one.
     */
    private void selectOnly(DateRange selected) {
        List<DateRange> ranges = getFilterAdapter().getDataList();
        if (ranges == null) return;
        for (DateRange range : ranges) {
            // Rows are compared by reference, so only that exact object is selected, and null
            // clears them all.
            range.setSelected(range == selected);
        }
        // The list is redrawn before the filter number is recomputed from the new selection.
        notifyListChange();
        updateFilterNumber();
    }

    @Override
    protected boolean getConditionUpdateFilterNumber() {
        return getItemSelected() != null;
    }

    /**
     * The chosen range, or null when the list is not filtered by date.
     */
    public DateRange getItemSelected() {
        return mFilterDatePresenter.getSelectedRange(getFilterAdapter().getDataList());
    }

    @Override
    public void reset() {
        selectOnly(null);
    }
}
