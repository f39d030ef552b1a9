/*
 * Currency filter page whose rows and default selection come from FilterCurrencyPresenter.
 * initData turns on the adapter's new filter look, disables pull-to-refresh and loads the rows.
 * The filter counts only when the select-all box is off and the selection differs from the company
 * currency alone, and reset puts that default selection back.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filtercurrency;

import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment;
import com.garvetor.mobiletechbooks.mvp.filters.Currency;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Currency filter page. Reset goes back to the company currency alone.
 */
public class FilterCurrencyFragment extends BaseItemFilterFragment<Currency> {
    @Inject
    FilterCurrencyPresenter mFilterCurrencyPresenter;

    public static FilterCurrencyFragment newInstance() {
        return new FilterCurrencyFragment();
    }

    @Override
    protected FilterPresenter<Currency> getFilterPresenterInstance() {
        return mFilterCurrencyPresenter;
    }

    @Override
    protected FilterType getFilterType() {
        return FilterType.CURRENCY;
    }

    @Override
    protected void initData() {
        super.initData();
        getFilterAdapter().setNewUIFilter(true);
        disableWipeRefresh();
        mFilterCurrencyPresenter.loadCurrencies(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void loadDataDone(List<Currency> currencies) {
        getFilterAdapter().setDataList(currencies);
        super.loadDataDone(currencies);
    }

    @Override
    protected boolean getConditionUpdateFilterNumber() {
        List<Currency> currencies = getFilterAdapter().getDataList();
        // No count is given when every currency is checked, the list is not loaded, the fragment
        // is detached, or only the company currency is chosen.
        return !isCheckedAll() && currencies != null && getActivity() != null
                && !mFilterCurrencyPresenter.isDefaultSelection(getActivity(), currencies);
    }

    @Override
    public void reset() {
        List<Currency> currencies = getFilterAdapter().getDataList();
        if (currencies != null && getActivity() != null) {
            // After the presenter restores the default, the select-all box is brought in line, the
            // list redrawn, and only then the number recomputed from the new state.
            mFilterCurrencyPresenter.resetSelection(getActivity(), currencies);
            updateSelectedAll();
            notifyListChange();
            updateFilterNumber();
        }
    }
}
