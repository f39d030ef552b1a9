/*
 * Builds the currency rows and their selection. loadCurrencies takes the currency list, marks the
 * saved currency names or, when none were saved, the company currency, then sets the counters and
 * hands the list to the view. The fragment calls isDefaultSelection to decide whether the filter
 * counts and resetSelection to go back to the company currency.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filtercurrency;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.mvp.filters.Currency;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Currency filter rows (R.array.currency_array). With no saved currency filter the company
 * currency is the one selected.
 */
public class FilterCurrencyPresenter extends FilterPresenter<Currency> {

    @Inject
    public FilterCurrencyPresenter(FilterModel model) {
        super(model);
    }

    @Override
    public FilterContract.View<Currency> createDummyView() {
        return new FilterContract.View<Currency>() {
            @Override
            public void loadDataDone(List<Currency> listData) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }

    public void loadCurrencies(@NonNull Context context) {
        List<Currency> currencies = Currency.getListDefaultCurrency(context, false);
        List<String> saved = getModel().getFilterCurrency();
        // A saved list, even an empty one, is applied as it stands; only a null one falls back to
        // the company currency.
        if (saved != null) {
            Currency.mapSelected(saved, currencies);
        } else {
            Currency.mapSelected(context, getModel().getPreferManager(), currencies);
        }
        setTotalItem(currencies.size());
        // The selected counter follows the marks just applied.
        setDynamicNumberItem(getSelectedItemList(currencies).size());
        getView().loadDataDone(currencies);
    }

    /**
     * The selected currencies' names (codes such as "USD").
     */
    @Override
    public List<String> getSelectedItemIdsList(@NonNull List<Currency> currencies) {
        List<String> names = new ArrayList<>();
        for (Currency currency : currencies) {
            // Rows with a null name are left out of the result even when selected.
            if (currency.isSelected() && currency.getName() != null) {
                names.add(currency.getName());
            }
        }
        return names;
    }

    /**
     * True when the selection is just the company currency, which is no filter to count.
     */
    public boolean isDefaultSelection(@NonNull Context context, List<Currency> currencies) {
        // Currency.isDefaultSelected returns a map, and only its IS_DEFAULT_KEY entry is read
        // here.
        Map<String, Object> result = Currency.isDefaultSelected(context, getModel().getPreferManager(), currencies);
        return (boolean) result.get(Currency.IS_DEFAULT_KEY);
    }

    public void resetSelection(@NonNull Context context, @NonNull List<Currency> currencies) {
        // Every row is cleared first so that only what mapSelected marks stays selected.
        for (Currency currency : currencies) {
            currency.setSelected(false);
        }
        Currency.mapSelected(context, getModel().getPreferManager(), currencies);
        // Recounts the selection, since the rows changed.
        setDynamicNumberItem(getSelectedItemList(currencies).size());
    }
}
