/*
 * Currency pick item plus static helpers for the currency filter. Defaults are parsed from a
 * string-array resource, selection flags are set from the company currency in PreferManager or
 * from a list of names, and the current selection is summarized or compared with the list held in
 * MtbStorage. Name matching is case-insensitive in every helper.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.content.Context;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.utils.MtbStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Currency extends PickData {
    public static final String IS_DEFAULT_KEY = "isDefault";
    public static final String NUMBER_SELECTED_KEY = "number_selected";
    /**
     * Holds the same value passed to PickData as the second constructor argument.
     */
    public String code;
    private boolean isSelected;

    public Currency(String name, String code) {
        super(name, code);
        this.code = code;
    }

    /**
     * Each array entry is split on whitespace and must have at least two tokens or indexing fails;
     * isSymbol swaps which token becomes the name and which the code, and tokens past the second
     * are dropped.
     */
    public static List<Currency> getListDefaultCurrency(Context context, boolean isSymbol) {
        List<Currency> currencies = new ArrayList<Currency>();
        String[] arrCurrency = context.getResources().getStringArray(R.array.currency_array);
        for (String item : arrCurrency) {
            String[] arrNames = item.split("\\s+");
            if (isSymbol) {
                currencies.add(new Currency(arrNames[1], arrNames[0]));
            } else {
                currencies.add(new Currency(arrNames[0], arrNames[1]));
            }
        }
        return currencies;
    }

    public static List<String> arrCurrency(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.currency_array));
    }

    /**
     * Only ever sets flags to true, so items already selected stay selected and the company
     * currency is added to any existing selection.
     */
    public static void mapSelected(Context context, PreferManager preferManager, List<Currency> data) {
        if (data == null || context == null) return;
        String defaultCurrency = preferManager.getCompanyCurrency();
        for (Currency currency : data) {
            String name = currency.getName();
            if (name != null && name.equalsIgnoreCase(defaultCurrency)) {
                currency.setSelected(true);
            }
        }
    }

    /**
     * Marks each item whose name matches any entry of listSelected; nothing is deselected.
     */
    public static void mapSelected(List<String> listSelected, List<Currency> data) {
        if (listSelected == null || data == null) return;
        for (Currency currency : data) {
            String name = currency.getName();
            for (String selected : listSelected) {
                if (name != null && name.equalsIgnoreCase(selected)) {
                    currency.setSelected(true);
                }
            }
        }
    }

    /**
     * Example: only the company currency selected gives isDefault true and number_selected 1; it
     * plus one other gives false and 2. A null list or context gives false and 0.
     */
    public static Map<String, Object> isDefaultSelected(Context context, PreferManager preferManager, List<Currency> currencies) {
        Map<String, Object> map = new HashMap<>();
        if (currencies == null || context == null) {
            map.put(IS_DEFAULT_KEY, false);
            map.put(NUMBER_SELECTED_KEY, 0);
            return map;
        }
        int countSelect = 0;
        boolean isDefault = false;
        String defaultCurrency = preferManager.getCompanyCurrency();
        for (Currency currency : currencies) {
            String name = currency.getName();
            if (currency.isSelected()) {
                countSelect += 1;
                if (name != null && name.equalsIgnoreCase(defaultCurrency)) {
                    isDefault = true;
                }
            }
        }
        map.put(IS_DEFAULT_KEY, isDefault && countSelect == 1);
        map.put(NUMBER_SELECTED_KEY, countSelect);
        return map;
    }

    /**
     * Counts matching pairs between the stored list and the selected names and returns true when
     * that count equals the stored size; stored [a, b] with selected [b, a, c] gives 2, so true.
     * The selection then replaces the stored list, so each call compares against the previous
     * call's selection.
     */
    public static boolean isChangeFilter(List<Currency> data) {
        List<String> listDefault = MtbStorage.getInstance().getArrCurrency();
        List<String> filterCurrencies = new ArrayList<>();
        Locale locale = Locale.getDefault();
        for (Currency currency : data) {
            String name = currency.getName();
            if (currency.isSelected()) {
                // Stored lowercased with the default locale; the comparison below ignores case
                // anyway.
                filterCurrencies.add(name.toLowerCase(locale));
            }
        }
        int count = 0;
        for (String a : listDefault) {
            for (String b : filterCurrencies) {
                if (a.equalsIgnoreCase(b)) count += 1;
            }
        }
        boolean isChanged = count == listDefault.size();
        MtbStorage.getInstance().setArrCurrency(filterCurrencies);
        return isChanged;
    }
}
