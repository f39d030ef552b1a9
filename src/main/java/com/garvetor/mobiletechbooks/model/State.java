/*
 * Builds the state or county choices for a picker from two string-array resources, choosing the
 * array by country. Each resource entry becomes a State holding a name and a code. The list is
 * returned sorted by name, with a custom entry appended last.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class State extends PickData {

    public State(final String name, String code) {
        super(name, code);
    }

    /* constructor for the entry that stands for a custom state name */
    public State(final String name, String code , boolean isCustom) {
        super(name, code);
        this.setCustom(isCustom);
    }

    public static ArrayList<State> getStateList(Context context, String country, String selectedCountryCode) {
        ArrayList<State> stateList = new ArrayList<>();

        List<String> stateCountyList = Arrays.asList(context.getResources().getStringArray(R.array.states));
        List<String> countyCountryList = Arrays.asList(context.getResources().getStringArray(R.array.county));

        List<String> refinedList = new ArrayList<>();

        // When no country is given, the country code decides: "us" in any case picks the states
        // array, and anything else picks the counties array. selectedCountryCode must not be null
        // on this path.
        if (TextUtils.isEmpty(country)) {
            if (selectedCountryCode.equalsIgnoreCase("us"))
                refinedList.addAll(stateCountyList);
            else
                refinedList.addAll(countyCountryList);
        } else if (country.equalsIgnoreCase(context.getString(R.string.country_united_states))) {
            refinedList.addAll(stateCountyList);
        } else {
            refinedList.addAll(countyCountryList);
        }

        ArrayList<String> nameCode;
        for (String item : refinedList) {
            nameCode = getNameCode(item);
            stateList.add(new State(nameCode.get(1), nameCode.get(0)));
        }
        // Sorting happens before the custom entry is added, so that entry always stays at the end.
        Collections.sort(stateList, (s1, s2) -> s1.getName().compareTo(s2.getName()));
        stateList.add(new State(context.getString(R.string.custom), "", true));
        return stateList;
    }

    /**
     * Splits an entry on whitespace: the first token becomes the code and the remaining tokens,
     * joined by single spaces, become the name. For example, "AB North Region" gives code AB and
     * name "North Region". An entry needs at least two tokens, otherwise get(1) throws.
     */
    private static ArrayList<String> getNameCode(String name) {
        ArrayList<String> nameCode = new ArrayList<>(Arrays.asList(name.split("\\s+")));
        ArrayList<String> strings = new ArrayList<>();
        strings.add(nameCode.get(0));
        if (nameCode.size() > 2) {
            nameCode.remove(0);
            strings.add(TextUtils.join(" ", nameCode));
        } else
            strings.add(nameCode.get(1));

        return strings;
    }

}
