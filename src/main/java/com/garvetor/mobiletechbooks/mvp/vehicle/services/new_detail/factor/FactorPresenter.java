/*
 * Keeps a catalogue of factor definitions (mFactorDatas) and a nested store of the user's values
 * (mFactors), and turns both into detail rows and per-factor summaries for the view. mFactors is
 * keyed first by factor, then by item, then by leaf; its leaf values are strings, numbers or lists
 * of strings. updateHashMap writes into it from a dotted three-part path taken from the catalogue.
 * setValueSelected and onUnSelectFactorItem change the store and then rebuild one row: buildUIItem
 * supplies placeholders and mapDataLocalToDataUIItem overlays the stored values. Totals add hours
 * times mLaborRate to amounts, so setFactorData and setLaborRate come first; without them lookups
 * find nothing and the rate counts as 0.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorConditionalData;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorData;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FactorPresenter extends BaseIPresenter<FactorModel, FactorContract.View> implements IPresenter {
    /**
     * Summary list that createConditionalFactors replaces on every loadListConditionalData call.
     */
    private List<FactorConditionalData> mFactorConditionalData;
    private List<FactorData> mFactorDatas;
    /**
     * setFactorItem replaces this map rather than merging into it, and getFactorItem hands out
     * this same instance, so later edits show through to callers.
     */
    private Map<String, Object> mFactors = new HashMap<>();
    /**
     * Stays 0 until setLaborRate is called, so hours then add nothing to any price.
     */
    private double mLaborRate;

    @Inject
    protected FactorPresenter(FactorModel model) {
        super(model);
    }

    public String findNameByFactorPath(String path) {
        if (mFactorDatas != null) {
            // Matches paths ignoring case and takes the first match; returns null when there is no
            // catalogue or no match.
            FactorData factorData = mFactorDatas.stream().filter(factorData1 -> factorData1.getPath().equalsIgnoreCase(path)).findFirst().orElse(null);
            return factorData != null ? factorData.getName() : null;
        }
        return null;
    }


    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list are seen here.
     */
    public void setFactorData(ArrayList<FactorData> factorData) {
        this.mFactorDatas = factorData;
    }

    /**
     * Every INPUT sub-item writes its current value into mFactors under its own path, then the
     * rebuilt item is returned. Returns null when there is no INPUT sub-item.
     */
    public FactorDetailItem calculatePriceDefaultValue(FactorDetailItem detailItem, int index, String name, String value) {
        FactorDetailItem result = null;
        int firstInput = -1;
        for (int i = 0; i < detailItem.getSubItems().size(); i++) {
            FactorDetailItem subItem = detailItem.getSubItems().get(i);
            if (subItem.getType() == FactorDetailItem.FactorItemType.INPUT) {
                if (firstInput < 0) {
                    firstInput = i;
                }
                try {
                    // Stores each input under the full catalogue path at item index and sub-item
                    // i. An empty path (factor not found) or an out-of-range index throws inside
                    // the lookup or updateHashMap; that is logged and skipped so the other inputs
                    // are still stored.
                    updateHashMap(subItem.getValue(), getPathForSubItem(index, i, name));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (firstInput >= 0) {
            // Sends the first input through setValueSelected again, which stores it once more and
            // rebuilds the row; for example, inputs at positions 1 and 3 give firstInput 1.
            result = setValueSelected(name, index, firstInput, FactorDetailItem.FactorItemType.INPUT, detailItem.getSubItems().get(firstInput).getValue());
        }
        return result;
    }

    /**
     * Here subItem is the item index and position is the sub-item index. Returns the full dotted
     * path, or "" when no factor path matches; an index out of range throws to the caller.
     */
    private String getPathForSubItem(int subItem, int position, String name) {
        if (mFactorDatas != null) {
            for (FactorData item : mFactorDatas) {
                if (item.getPath().equalsIgnoreCase(name)) {
                    return item.getItems().get(subItem).getItems().get(position).getPath();
                }
            }
        }
        return "";
    }

    /**
     * Removes this row's entry from the stored factor and drops the whole factor once only summary
     * keys are left, then returns a fresh placeholder row.
     */
    public FactorDetailItem onUnSelectFactorItem(String name, FactorDetailItem detailItem, int index) {
        if (name != null) {
            // Store keys are case-sensitive, so after lower-casing only a factor stored under a
            // lower-case key is found.
            name = name.toLowerCase(Locale.getDefault());
            if (mFactors.containsKey(name)) {
                Map content = (Map) mFactors.get(name);
                if (content != null) {
                    content.remove(detailItem.getPath());
                    // Besides its items the factor may keep "hours", "amount" and "_id"
                    int minSize = (content.containsKey("_id") ? 1 : 0) + (content.containsKey("hours") ? 1 : 0)
                            + (content.containsKey("amount") ? 1 : 0);
                    // Example: after removal the content holds "_id", "hours" and "amount", so
                    // minSize is 3 and size is 3, and the factor is dropped; one remaining item
                    // would make the size 4 and keep it.
                    if (content.keySet().size() <= minSize) {
                        mFactors.remove(name);
                    }
                }
            }
        }
        // buildUIItem matches ignoring case, so the row is built even when nothing was stored for
        // the factor.
        return buildUIItem(index, name);
    }

    /**
     * Summaries are rebuilt before they are handed over, so they reflect the current store; the
     * view must be attached.
     */
    public void loadListConditionalData() {
        createConditionalFactors();
        getView().getFactorDataSuccess(mFactorConditionalData);
    }

    /**
     * Returns {hours, amount} for one factor, both 0 when nothing is stored for it.
     */
    private double[] getTotalHourAndAmountForFactor(String factor) {
        double[] item = new double[2];
        double amount = 0.0, hours = 0.0;
        // Entries created by toMap or updateHashMap are HashMaps, so this cast holds for them.
        HashMap hashMap = (HashMap) mFactors.get(factor);
        if (hashMap != null) {
            for (Object object : hashMap.keySet()) {
                // Only map-valued entries, the items, are summed, so the factor-level "hours",
                // "amount" and "_id" entries never add to the totals. Any leaf key containing
                // "hour" adds to hours and any containing "amount" adds to amount; a key
                // containing both adds to both.
                if (hashMap.get(object) instanceof HashMap<?, ?>) {
                    HashMap hashMapMain = (HashMap) hashMap.get(object);
                    if (hashMapMain != null) {
                        for (Object key : hashMapMain.keySet()) {
                            String keyS = key.toString();
                            if (keyS.toLowerCase().contains("hour")) {
                                hours = hours + CommonUtil.convertStringToDouble(String.valueOf(hashMapMain.get(key)));
                            }
                            if (keyS.toLowerCase().contains("amount")) {
                                amount = amount + CommonUtil.convertStringToDouble(String.valueOf(hashMapMain.get(key)));
                            }
                        }
                    }
                }
            }
            // Example: 2 hours and an amount of 50 at a rate of 30 give 50 + 60 = 110.
            amount = amount + getLaborRate() * hours;
        }
        item[0] = hours;
        item[1] = amount;
        return item;
    }

    public double getLaborRate() {
        return mLaborRate;
    }

    public void setLaborRate(double laborRate) {
        this.mLaborRate = laborRate;
    }

    public String getCurrencyUnit() {
        return getModel().getClientCurrencyUnit();
    }

    /**
     * Returns the live store, not a copy.
     */
    public Map<String, Object> getFactorItem() {
        return mFactors;
    }

    /**
     * A null or empty string clears the store; invalid JSON is logged and the current store is
     * left as it is.
     */
    public void setFactorItem(String item) {
        if (!TextUtils.isEmpty(item)) {
            try {
                // Builds a new tree of HashMaps in which JSON arrays become lists and nested
                // objects become maps.
                mFactors = toMap(new JSONObject(item));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mFactors.clear();
        }
    }

    /**
     * Builds one summary per catalogue factor, in catalogue order, with its totals and whether
     * anything is stored for it.
     */
    private void createConditionalFactors() {
        mFactorConditionalData = new ArrayList<>();
        if (mFactorDatas != null) {
            mFactorDatas.forEach(item -> {
                FactorConditionalData factor = new FactorConditionalData(item.getName(), item.getIconUrl(), item.getPath());
                factor.setLocalName(item.getName());
                // This check uses the exact path and is case-sensitive, unlike the catalogue
                // lookups, which ignore case.
                factor.setHasData(mFactors != null && mFactors.containsKey(item.getPath()));
                // Only these four paths get a local icon here; any other path gets none.
                switch (item.getPath()) {
                    case "wheel":
                        factor.setLocalIcon(R.drawable.ic_wheels);
                        break;
                    case "engine":
                        factor.setLocalIcon(R.drawable.ic_engine);
                        break;
                    case "interior":
                        factor.setLocalIcon(R.drawable.ic_conditional_interior);
                        break;
                    case "exterior":
                        factor.setLocalIcon(R.drawable.ic_exterior);
                        break;
                }
                double[] amount = getTotalHourAndAmountForFactor(item.getPath());

                // Writes the totals back into the stored factor so they are saved with it; these
                // are among the keys that onUnSelectFactorItem discounts through minSize.
                if (mFactors != null && mFactors.containsKey(item.getPath())) {
                    Map object = (Map<?, ?>) mFactors.get(item.getPath());
                    if (object != null) {
                        object.put("hours", amount[0]);
                        object.put("amount", amount[1]);
                    }
                }
                factor.setTotalHours(amount[0]);
                factor.setTotalPrices(amount[1]);
                mFactorConditionalData.add(factor);
            });
        }
    }

    /**
     * Builds one row for each item of the named factor, skipping items named "scratch". Each
     * sub-item gets its type, catalogue value, currency prefix and last path segment; stored
     * values are then overlaid onto them.
     */
    public ArrayList<FactorDetailItem> getListFactorDetailByName(String name) {
        ArrayList<FactorDetailItem> listFactorDetail = new ArrayList<>();
        if (mFactorDatas != null && !mFactorDatas.isEmpty()) {
            for (FactorData item : mFactorDatas) {
                if (item.getPath().equalsIgnoreCase(name)) {
                    for (FactorData.FactorItemData itemData : item.getItems()) {
                        if ("scratch".equalsIgnoreCase(itemData.getName())) {
                            continue;
                        }
                        FactorDetailItem factorDetailItem = new FactorDetailItem(itemData.getName());
                        factorDetailItem.setPath(itemData.getPath());
                        List<FactorDetailItem> listName = new ArrayList<>();

                        for (FactorData.FactorTypeData typeData : itemData.getItems()) {
                            FactorDetailItem factorItem = new FactorDetailItem(typeData.getName(), typeData.getType());
                            factorItem.setValue(typeData.getValue());
                            // Names containing "price" or "amount" get the currency prefix.
                            if (typeData.getName().toLowerCase().contains("price") || typeData.getName().toLowerCase().contains("amount")) {
                                factorItem.setPrefix(getCurrencyUnit());
                            }
                            String path = typeData.getPath();
                            List<FactorData.FactorPathData> listPathUI = typeData.getItems();
                            // For SINGLE, the path comes from an option entry whose value equals
                            // its own option's name. The break leaves only the inner loop, so a
                            // match in a later option overwrites an earlier one and the last
                            // matching option wins.
                            if (FactorDetailItem.FactorItemType.getType(typeData.getType()) == FactorDetailItem.FactorItemType.SINGLE) {
                                if (listPathUI != null) {
                                    for (FactorData.FactorPathData itemPath : listPathUI) {
                                        List<FactorData.FactorItemPathData> subPath = itemPath.getItems();
                                        if (subPath != null) {
                                            for (FactorData.FactorItemPathData pathItem : subPath) {
                                                if (itemPath.getName().equalsIgnoreCase(pathItem.getValue())) {
                                                    path = pathItem.getPath();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (FactorDetailItem.FactorItemType.getType(typeData.getType()) == FactorDetailItem.FactorItemType.MULTIPLE) {
                                    if (listPathUI != null && !listPathUI.isEmpty()) {
                                        // For MULTIPLE, the first option's path is used.
                                        path = listPathUI.get(0).getPath();
                                    }
                                }
                            }
                            if (path != null) {
                                // Keeps only the last dotted segment; for example "f.i.hours"
                                // gives "hours", the same leaf key that updateHashMap stores under
                                // array[2].
                                String[] array = path.split("\\.");
                                factorItem.setPath(array[array.length - 1]);
                            }
                            listName.add(factorItem);
                        }
                        factorDetailItem.setSubItems(listName);
                        listFactorDetail.add(factorDetailItem);
                    }
                }
            }
        }
        // Placeholders are set first; stored values for the factor are then written over them.
        initDataUIModel(listFactorDetail);
        mapDataLocalToDataUI(name, listFactorDetail);
        return listFactorDetail;
    }


    public List<String> getListValue(int item, int subItem, String name) {
        List<String> value = new ArrayList<>();
        try {
            if (mFactorDatas != null && !mFactorDatas.isEmpty()) {
                for (FactorData itemPath : mFactorDatas) {
                    if (itemPath.getPath().equalsIgnoreCase(name)) {
                        FactorData.FactorItemData listItem = itemPath.getItems().get(item);
                        // An index out of range throws and is caught below, and the list collected
                        // so far is returned.
                        if (listItem != null) {
                            List<FactorData.FactorTypeData> listSubItem = listItem.getItems();
                            List<FactorData.FactorPathData> pathDatas = listSubItem.get(subItem).getItems();
                            for (FactorData.FactorPathData pathData : pathDatas) {
                                value.add(pathData.getName());
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    private void mapDataLocalToDataUI(String name, List<FactorDetailItem> data) {
        if (mFactors.containsKey(name)) {
            Object obj = mFactors.get(name);
            // Assumes the factor entry is a map.
            Map<?, ?> content = (Map<?, ?>) obj;
            for (FactorDetailItem item : data) {
                mapDataLocalToDataUIItem(item, content);
                // Example: 1.5 hours at a rate of 40 adds 60 to the row's stored price.
                double hourValue = item.getTotalHour() * getLaborRate();
                item.setTotalPrice(item.getTotalPrice() + hourValue);
            }
        }
    }

    /**
     * Copies stored leaf values onto sub-items matched by their path segment and marks the row
     * active when any value is copied. List values are joined with commas, which reverses the
     * split in setValueSelected. The prefix is set whether or not anything was stored.
     */
    @SuppressWarnings("unchecked")
    private void mapDataLocalToDataUIItem(FactorDetailItem item, Map content) {
        String path = item.getPath();
        if (content != null && content.containsKey(path)) {
            Object object = content.get(path);
            Map<String, Object> child = (Map<String, Object>) object;
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < item.getSubItems().size(); i++) {
                FactorDetailItem subChild = item.getSubItems().get(i);

                String subPath = subChild.getPath();
                if (child != null && child.containsKey(subPath)) {
                    Object sub = child.get(subPath);
                    String value = null;
                    if (sub instanceof List) {
                        List<String> listValue = (List<String>) sub;
                        value = TextUtils.join(",", listValue);
                    } else if (sub != null) {
                        value = String.valueOf(sub);
                    }
                    if (value != null) {
                        subChild.setValue(value);
                        item.setActive(true);
                    }

                    // A path containing "hours" sets the row's hour total, otherwise "price" or
                    // "amount" sets its price total; each write overwrites the last, so when
                    // several sub-items match, the last one wins.
                    if (subPath != null) {
                        if (subPath.toLowerCase().contains("hours")) {
                            item.setTotalHour(CommonUtil.convertStringToDouble(value));
                        } else if (subPath.toLowerCase().contains("price") || subPath.toLowerCase().contains("amount")) {
                            item.setTotalPrice(CommonUtil.convertStringToDouble(value));
                        }
                    }
                }
            }
        }
        item.setPrefix(getCurrencyUnit());
    }

    /**
     * Overlays stored values onto a single row, doing nothing when the factor has no stored entry.
     */
    @SuppressWarnings("unchecked")
    private void mapDataLocalToDataUI(String name, FactorDetailItem detailItem) {
        if (mFactors.containsKey(name)) {
            Object obj = mFactors.get(name);
            Map<String, Object> content = (Map<String, Object>) obj;
            mapDataLocalToDataUIItem(detailItem, content);
        }
    }

    /**
     * Path of the first option of the sub-item at that position, if MULTIPLE. Returns "" when
     * nothing matches or lookup throws.
     */
    private String getPathForMultipleType(int subItem, int position, String name) {
        try {
            if (mFactorDatas != null && !mFactorDatas.isEmpty()) {
                for (FactorData item : mFactorDatas) {
                    if (item.getPath().equalsIgnoreCase(name)) {
                        FactorData.FactorItemData mainItem = item.getItems().get(subItem);

                        List<FactorData.FactorTypeData> typeDataList = mainItem.getItems();
                        // subList(position, position + 1) looks at exactly one sub-item; an
                        // out-of-range position throws and is caught, which yields "".
                        for (FactorData.FactorTypeData type : typeDataList.subList(position, position + 1)) {
                            if (FactorDetailItem.FactorItemType.getType(type.getType()) == FactorDetailItem.FactorItemType.MULTIPLE
                                    && type.getItems() != null && !type.getItems().isEmpty()) {
                                return type.getItems().get(0).getPath();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Path of the sub-item at that position, if INPUT. Returns "" when nothing matches or lookup
     * throws.
     */
    private String getPathForInputType(int subItem, int position, String name) {
        try {
            if (mFactorDatas != null && !mFactorDatas.isEmpty()) {
                for (FactorData item : mFactorDatas) {
                    if (item.getPath().equalsIgnoreCase(name)) {
                        FactorData.FactorItemData mainItem = item.getItems().get(subItem);

                        List<FactorData.FactorTypeData> listSubItem = mainItem.getItems();
                        // Checks only the sub-item at position; an out-of-range position is caught
                        // and yields "".
                        for (FactorData.FactorTypeData type : listSubItem.subList(position, position + 1)) {
                            if (FactorDetailItem.FactorItemType.getType(type.getType()) == FactorDetailItem.FactorItemType.INPUT) {
                                return type.getPath();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Collects the value/path pairs of every option named child, ignoring case, of the item's
     * sub-item at that position, if SINGLE.
     */
    private List<FactorData.FactorItemPathData> getPath(int item, int position, String child, String name) {
        // Returns an empty list when no factor, sub-item or option matches.
        List<FactorData.FactorItemPathData> pathName = new ArrayList<>();
        try {
            if (mFactorDatas != null && !mFactorDatas.isEmpty()) {
                for (FactorData itemData : mFactorDatas) {
                    if (itemData.getPath().equalsIgnoreCase(name)) {
                        FactorData.FactorItemData itemDetailData = itemData.getItems().get(item);
                        List<FactorData.FactorTypeData> typeDataList = itemDetailData.getItems();
                        for (FactorData.FactorTypeData typeData : typeDataList.subList(position, position + 1)) {
                            if (FactorDetailItem.FactorItemType.getType(typeData.getType()) == FactorDetailItem.FactorItemType.SINGLE &&
                                    typeData.getItems() != null && !typeData.getItems().isEmpty()) {
                                List<FactorData.FactorPathData> pathList = typeData.getItems();
                                for (FactorData.FactorPathData pathData : pathList) {
                                    if (child.equalsIgnoreCase(pathData.getName())) {
                                        // One option can carry several value/path pairs, and
                                        // setValueSelected stores every one of them.
                                        pathName.addAll(pathData.getItems());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return pathName;
    }

    /**
     * Builds a placeholder row from the catalogue alone, without reading mFactors. If the lookup
     * throws, the empty or partly built row is returned.
     */
    private FactorDetailItem buildUIItem(int item, String name) {
        FactorDetailItem factorDetailItem = new FactorDetailItem();
        try {
            if (mFactorDatas != null && !mFactorDatas.isEmpty()) {
                for (FactorData factorData : mFactorDatas) {
                    if (factorData.getPath().equalsIgnoreCase(name)) {
                        FactorData.FactorItemData factorItemData = factorData.getItems().get(item);
                        if (factorItemData != null) {
                            factorDetailItem = new FactorDetailItem(factorItemData.getName());
                            factorDetailItem.setPath(factorItemData.getPath());
                            List<FactorDetailItem> list = new ArrayList<>();
                            for (FactorData.FactorTypeData factorTypeData : factorItemData.getItems()) {
                                String path = factorTypeData.getPath();
                                FactorDetailItem subItem = new FactorDetailItem(factorTypeData.getName(), factorTypeData.getType());
                                // Sub-item paths default to the catalogue path and are then
                                // replaced by the same SINGLE and MULTIPLE rules that
                                // getListFactorDetailByName uses.
                                switch (subItem.getType()) {
                                    case SINGLE:
                                        subItem.setValue("Choose");
                                        List<FactorData.FactorPathData> listPathUI = factorTypeData.getItems();
                                        if (listPathUI != null) {
                                            for (FactorData.FactorPathData itemPath : listPathUI) {
                                                List<FactorData.FactorItemPathData> subPath = itemPath.getItems();
                                                if (subPath != null) {
                                                    for (FactorData.FactorItemPathData pathItem : subPath) {
                                                        if (itemPath.getName().equalsIgnoreCase(pathItem.getValue())) {
                                                            path = pathItem.getPath();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    case MULTIPLE:
                                        subItem.setValue("Choose");
                                        List<FactorData.FactorPathData> listPathMultiple = factorTypeData.getItems();
                                        if (listPathMultiple != null && !listPathMultiple.isEmpty()) {
                                            path = listPathMultiple.get(0).getPath();
                                        }
                                        break;
                                    case INPUT:
                                        // INPUT shows the catalogue default unless it parses to 0,
                                        // in which case it shows "0.00".
                                        double amount = CommonUtil.convertStringToDouble(factorTypeData.getValue());
                                        if (amount != 0) {
                                            subItem.setValue(factorTypeData.getValue());
                                        } else {
                                            subItem.setValue("0.00");
                                        }
                                        break;
                                }

                                if (path != null) {
                                    String[] array = path.split("\\.");
                                    subItem.setPath(array[array.length - 1]);
                                }
                                // Only names containing "price" get the prefix here, while
                                // getListFactorDetailByName also matches "amount".
                                if (subItem.getName().toLowerCase(Locale.getDefault()).contains("price")) {
                                    subItem.setPrefix(getCurrencyUnit());
                                }
                                list.add(subItem);
                            }
                            factorDetailItem.setSubItems(list);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return factorDetailItem;
    }


    /**
     * Stores the chosen value and then returns the item's row rebuilt from the catalogue, with
     * everything stored for the factor overlaid and the hours cost added.
     */
    public FactorDetailItem setValueSelected(String name, int index, int subIndex, FactorDetailItem.FactorItemType type, String value) {
        try {
            if (mFactorDatas != null && !mFactorDatas.isEmpty()) {
                if (FactorDetailItem.FactorItemType.SINGLE == type) {
                    // For SINGLE, value is an option name, and each value/path pair of that option
                    // is stored, so one choice can set several leaves.
                    List<FactorData.FactorItemPathData> listPath = getPath(index, subIndex, value, name);
                    for (FactorData.FactorItemPathData pathData : listPath) {
                        updateHashMap(pathData.getValue(), pathData.getPath());
                    }
                } else if (FactorDetailItem.FactorItemType.INPUT == type) {
                    // For INPUT, the raw string is stored under the sub-item's path.
                    updateHashMap(value, getPathForInputType(index, subIndex, name));
                } else {
                    // Any type other than SINGLE or INPUT is handled as MULTIPLE: "a,b" is stored
                    // as the list [a, b], and an empty path makes updateHashMap throw, which is
                    // logged here.
                    String path = getPathForMultipleType(index, subIndex, name);

                    List<String> listValue = Arrays.asList(value.split(","));
                    updateHashMap(listValue, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row reflects everything stored for the factor, not only this change.
        FactorDetailItem factorDetailItem = buildUIItem(index, name);
        mapDataLocalToDataUI(name, factorDetailItem);
        // The row is marked active even when nothing ended up stored.
        factorDetailItem.setActive(true);
        if (factorDetailItem.getSubItems() != null) {
            for (FactorDetailItem subItem : factorDetailItem.getSubItems()) {
                // Sub-items left empty by the stored values go back to their placeholders.
                if (TextUtils.isEmpty(subItem.getValue())) {
                    switch (subItem.getType()) {
                        case SINGLE:
                        case MULTIPLE:
                            subItem.setValue("Choose");
                            break;
                        case INPUT:
                            subItem.setValue("0.00");
                            break;
                    }
                }
            }
            // Example: 2 hours at a rate of 25 with a stored price of 100 gives 150.
            double hourValue = factorDetailItem.getTotalHour() * getLaborRate();
            factorDetailItem.setTotalPrice(factorDetailItem.getTotalPrice() + hourValue);
            factorDetailItem.setPrefix(getCurrencyUnit());
        }
        return factorDetailItem;
    }

    /**
     * The path needs at least three dotted parts, factor.item.leaf; further parts are ignored, and
     * fewer parts throw ArrayIndexOutOfBoundsException. Missing levels are created, and an
     * existing leaf is overwritten.
     */
    private void updateHashMap(Object value, String path) {
        String[] array = path.split("\\.");
        Object objMain;
        // Factor keys are matched exactly, including case.
        if (!mFactors.containsKey(array[0])) {
            Map<String, Object> item3 = new HashMap<>();
            // Example: "f.i.hours" with "2" on an empty store gives {f={i={hours=2}}}.
            item3.put(array[2], value);

            Map<String, Object> main = new HashMap<>();
            main.put(array[1], item3);
            mFactors.put(array[0], main);
        } else {
            objMain = mFactors.get(array[0]);

            Map<String, ?> content1 = (Map<String, ?>) objMain;
            // If a key maps to null, nothing is written.
            if (content1 != null) {
                if (!content1.containsKey(array[1])) {
                    Map<String, Object> item3 = new HashMap<>();
                    item3.put(array[2], value);
                    ((Map<String, Object>) objMain).put(array[1], item3);
                } else {
                    Object item3 = content1.get(array[1]);
                    Map<String, ?> content2 = (Map<String, ?>) item3;
                    if (content2 != null) {
                        ((Map<String, Object>) content2).put(array[2], value);
                    }
                }
            }

        }
    }

    /**
     * Gives inactive sub-items placeholders: SINGLE and MULTIPLE show "Choose", and INPUT keeps a
     * positive default but otherwise shows "0.00".
     */
    private void initDataUIModel(ArrayList<FactorDetailItem> data) {
        for (FactorDetailItem factorDetailItem : data) {
            for (FactorDetailItem subItem : factorDetailItem.getSubItems()) {
                if (!subItem.isActive()) {
                    switch (subItem.getType()) {
                        case SINGLE:
                        case MULTIPLE:
                            subItem.setValue("Choose");
                            break;
                        case INPUT:
                            double amount = CommonUtil.convertStringToDouble(subItem.getValue());
                            // Example: "-1" or "abc"-style zero parses become "0.00"; "12.5"
                            // stays.
                            if (amount <= 0) {
                                subItem.setValue("0.00");
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Converts JSON into plain HashMaps recursively; values that are not arrays or objects,
     * JSONObject.NULL included, are kept as they are.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap();

        Iterator keys = object.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Converts each element the same way as toMap and keeps the array order.
     */
    private List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    @Override
    public FactorContract.View createDummyView() {
        return null;
    }
}
