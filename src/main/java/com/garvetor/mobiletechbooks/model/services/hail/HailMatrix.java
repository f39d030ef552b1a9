/*
 * Describes hail damage on one panel and prices it. The dent price is either the stored
 * dentsAmount (non-UK) or hours times rate (UK). Add-ons then add a percent of that dent price, or
 * a quantity times an each-amount. getAmount combines the two and writes the total into the
 * inherited amount field. Display helpers turn the dent count and the size index into text, using
 * severity range strings built by severityList and a caller-supplied list of size names. Static
 * helpers build the default pricing rows and a yes/no picker for the settings screen.
 */
package com.garvetor.mobiletechbooks.model.services.hail;

import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MatrixRetail;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.matrixs.HailAddon;
import com.garvetor.mobiletechbooks.model.pricing.HailPricing;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class HailMatrix extends Panel implements Serializable {
    /**
     * Default type used by every named constructor below.
     */
    public static final int TYPE_BODY = 3;
    public static final int TYPE_CUSTOM = 4;

    @Expose
    @SerializedName("_id")
    private String _id;
    /**
     * With serialize and deserialize both false, Gson skips this field whenever Expose annotations
     * are honoured, so a parsed object keeps type 0 until setType is called.
     */
    @Expose(deserialize = false, serialize = false)
    private int type;
    /**
     * 0 means no dents and -1 means off matrix (see getNameDent and getPosDents); any other value
     * is matched against the upper bound of a severity range.
     */
    @Expose
    @SerializedName("dents")
    private int dents;
    /**
     * One-based index into the size-name list (getNameSize reads size - 1); 0 means no size
     * chosen.
     */
    @Expose
    @SerializedName("size")
    public int size;
    @Expose
    @SerializedName("dentsAmount")
    private double dentsAmount;
    @Expose
    @SerializedName("hours")
    private double hours;
    @Expose
    @SerializedName("rate")
    private double rate;
    @Expose
    @SerializedName("supplement")
    private Supplement supplement;

    /**
     * getTotalAddOn does not read this field; it only counts toward isDamaged when its quantity is
     * above zero.
     */
    @Expose
    @SerializedName("oversized")
    private HailMatrixAddOn overSized;
    @Expose
    @SerializedName("addOns")
    private List<HailMatrixAddOn> addOns;

    @Expose
    @SerializedName("notes")
    private List<Note> notes;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose(deserialize = false, serialize = false)
    private List<HailAddon> addonList;

    /**
     * Not annotated; rebuilt as a side effect of severityList(...) and therefore of getPosDents.
     */
    private ArrayList<String> severityList;
    @Expose(deserialize = false, serialize = false)
    private List<String> quantityList;
    @Expose(deserialize = false, serialize = false)
    private List<String> sizeList;
    @Expose(deserialize = false, serialize = false)
    private List<List<Integer>> valueList;
    @Expose(deserialize = false, serialize = false)
    private String dentSizeDisplay;
    @Expose(deserialize = false, serialize = false)
    private String nameForAPI;
    public HailMatrix() {
        super();
    }

    /**
     * Blank-named body matrix whose inherited isCustomLayout flag marks it as custom.
     */
    public HailMatrix(boolean isCustomHailMatrix) {
        this("", TYPE_BODY);
        this.isCustomLayout = isCustomHailMatrix;
    }

    public HailMatrix(String name, String fullName) {
        this(name, TYPE_BODY);
        this.fullName = fullName;
    }

    public HailMatrix(String name, int type) {
        this.type = type;
        this.name = name;
    }

    /**
     * Resolves the matrix code from pricing, falling back to the given letter, then looks up its
     * display name, falling back to the standard-matrix string. Returns two rows in the US build
     * (default matrix, then OS-dent markup) and only the markup row otherwise.
     */
    public static List<IRateDataProperties> generateDefaultData(@NonNull Context context, HailPricing hailPricing, String letter) {
        String value = hailPricing.getDefaultMatrix();
        if (TextUtils.isEmpty(value)) {
            value = letter;
        }

        String name = MatrixRetail.getNameHailBook(context, value);

        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.standard_matrix);
        }

        List<IRateDataProperties> rateDataList = new ArrayList<>();

        if (CommonUtil.isUSVersion(context)) {
            IRateDataProperties rateData = new RateData();
            rateData.setName(context.getString(R.string.default_matrix));
            rateData.setValue(name);
            rateData.setInputType(InputType.TYPE_CLASS_TEXT);

            rateDataList.add(rateData);
        }

        boolean isMarkUp = hailPricing.isMarkUpOSDents();
        String markUpStr = context.getString(isMarkUp ? R.string.yes : R.string.no);

        IRateDataProperties rateData = new RateData();
        rateData.setName(context.getString(R.string.markup_os_dent));
        rateData.setValue(markUpStr);
        rateData.setInputType(InputType.TYPE_CLASS_TEXT);

        rateDataList.add(rateData);
        return rateDataList;
    }

    /**
     * Raw list filled with two items, yes first and then no; the unchecked return relies on
     * SelectionItem also being an ISelectionItemProperties.
     */
    public static List<ISelectionItemProperties> generatePickerData(Context context) {
        List selectionItems = new ArrayList<>();
        IBaseProperties yes = new SelectionItem();
        yes.setName(context.getString(R.string.yes));
        selectionItems.add(yes);

        IBaseProperties no = new SelectionItem();
        no.setName(context.getString(R.string.no));
        selectionItems.add(no);
        return selectionItems;
    }

    /**
     * Cannot throw on a missing supplement, because getSupplement creates one lazily.
     */
    public boolean isHasSupplement() {
        return getSupplement().isActive();
    }

    public Supplement getSupplement() {
        if (supplement == null) {
            supplement = new Supplement();
        }
        return this.supplement;
    }

    public void setSupplement(Supplement supplement) {
        this.supplement = supplement;
    }

    /**
     * Clears every priced field and installs fresh empty containers, so later getAmount calls
     * return 0 and getAddOns or getNotes return an empty list.
     */
    public void setDataNoDamage() {
        this.amount = 0;
        this.damageType = "no damage";
        this.dentsAmount = 0;
        this.dents = 0;
        this.size = 0;
        this.hours = 0;
        this.rate = 0;
        this.supplement = new Supplement();
        this.overSized = null;
        this.addOns = new ArrayList<>();
        this.notes = new ArrayList<>();
    }

    /**
     * Same reset as setDataNoDamage; only the damageType label differs.
     */
    public void setDataConventional() {
        this.amount = 0;
        this.damageType = "conventional";
        this.dentsAmount = 0;
        this.dents = 0;
        this.size = 0;
        this.hours = 0;
        this.rate = 0;
        this.supplement = new Supplement();
        this.overSized = null;
        this.addOns = new ArrayList<>();
        this.notes = new ArrayList<>();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<HailAddon> getAddonList() {
        return addonList;
    }

    public void setAddonList(List<HailAddon> addonList) {
        this.addonList = addonList;
    }

    @Override
    public String getName() {
        // The stored name may be URI-encoded: the getter decodes it, but setName stores its input
        // as is, so a name set as "A%20B" is read back as "A B".
        return Uri.decode(name);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Overwrites the cached amount each time it is called. Example in non-UK mode: dentsAmount
     * 200, one active 10% add-on with quantity 0, and one active add-on with quantity 2 at 15
     * each. The oversize total is 30. With dentOverSize true the percent applies to 230, giving 23
     * + 30 = 53 and a total of 253; with dentOverSize false it gives 20 + 30 = 50 and a total of
     * 250.
     */
    public double getAmount(boolean isUK, boolean dentOverSize) {
        double dentAmount = getDentAmount(isUK);
        double addOnAmount = getTotalAddOn(dentAmount, dentOverSize);
        this.amount = dentAmount + addOnAmount;
        return amount;
    }

    @Override
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getDents() {
        return dents;
    }

    public void setDents(int dents) {
        this.dents = dents;
    }



    /**
     * Treats the input as ascending cumulative upper bounds: [5, 15, 30] becomes "1 - 5", "6 -
     * 15", "16 - 30". An empty array yields an empty list, and the result replaces the
     * severityList field.
     */
    public ArrayList<String> severityList(Integer[] severity){
        severityList = new ArrayList<>();
        Integer pre = 0;
        for (Integer i : severity) {
            severityList.add((pre + 1) + " - " + i);
            pre = i;
        }
        return severityList;
    }

    /**
     * In dialog mode the dent count and its plural word always come first, even when dents is 0.
     * Otherwise the text is chosen by which of dents and size are non-zero.
     */
    public String showDentsSized(Context context, List<String> severity, List<String> sizeDents,boolean isShowHailMatrixDialog) {
        if (isShowHailMatrixDialog){
            String size = context.getResources().getQuantityString(R.plurals.hail_dent, dents);
            return dents + size + getNameSize(context,sizeDents);
        } else {

            if (dents == 0 && size != 0){
                return getNameSize(context, sizeDents);
            } else if (dents != 0 && size == 0){
                return getNameDent(context,severity);
            } else if ( dents == 0 && size == 0){
                // Reads the raw name field, not the decoded getName.
                return name.toUpperCase();
            } else {
                return getNameDent(context,severity) + getNameSize(context,sizeDents);
            }
        }
    }


    /**
     * Returns "" when there are no dents or no ranges, and the off-matrix label for -1. Otherwise
     * it returns the first range whose text after "-" parses to dents, falling back to the first
     * range when none matches.
     */
    private String getNameDent(Context context, List<String> severity) {
        if(dents == 0)  return "";
        if (dents == -1) return context.getString(R.string.hail_off_matrix);
        if (severity == null || severity.isEmpty()) return "";
        // The plural form follows the number of ranges, not the dent count.
        String size = context.getResources().getQuantityString(R.plurals.hail_dent, severity.size());
        // Pick the severity range whose upper bound equals the dent count
        return severity.get(IntStream.range(0, severity.size()).filter(i -> {
            String[] parts = TextUtils.split(String.valueOf(severity.get(i)), "-");
            int k = parts.length > 1 && !TextUtils.isEmpty(parts[1]) ? CommonUtil.parseStringToInt(parts[1]) : -1;
            return dents == k;
        }).findFirst().orElse(0)) + size;
    }



    /**
     * size 0 or past the end gives ""; size 2 with ["Dime", "Nickel"] gives "Nickel" followed by
     * the sized suffix.
     */
    private String getNameSize(Context context, List<String> sizeDents) {
        if (sizeDents == null || !CommonUtil.arrayPositionValid(size - 1, sizeDents.size()))
            return "";
        return  sizeDents.get(size - 1) + context.getString(R.string.sized);
    }

    public String getDentSizeDisplay() {
        return dentSizeDisplay;
    }

    public void setDentSizeDisplay(String dentSizeDisplay) {
        this.dentSizeDisplay = dentSizeDisplay;
    }

    /**
     * Percent add-ons are active items with quantity <= 0, and they take a share of dentAmount.
     * That base includes the oversize total only when dentOverSize is set, while the oversize
     * total itself is always added exactly once.
     */
    public double getTotalAddOn(double dentAmount, boolean dentOverSize) {
        double addOnAmount = 0;
        double overSizeAmount = getOverSizedAmount();
        if (dentOverSize) {
            dentAmount += overSizeAmount;
        }

        for (int i = 0; i < getAddOns().size(); i++) {
            HailMatrixAddOn addOn = getAddOns().get(i);
            if (addOn.isActive() && addOn.getQuantity() <= 0) {
                addOnAmount += dentAmount * addOn.getPercent();
            }
        }
        addOnAmount += overSizeAmount;
        return addOnAmount;
    }

    /**
     * Sums quantity * eachAmount over active add-ons with a positive quantity; these are the same
     * items getTotalAddOn treats as oversize.
     */
    public double getOverSizedAmount() {
        double addOnAmount = 0;

        for (int i = 0; i < getAddOns().size(); i++) {
            HailMatrixAddOn addOn = getAddOns().get(i);
            if (addOn.isActive() && addOn.getQuantity() > 0) {
                addOnAmount += addOn.getQuantity() * addOn.getEachAmount();
            }
        }

        return addOnAmount;
    }

    public double getHours() {
        return hours;
    }

    public void setHours(double hours) {
        this.hours = hours;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public HailMatrixAddOn getOverSized() {
        return overSized;
    }

    public void setOverSized(HailMatrixAddOn overSized) {
        this.overSized = overSized;
    }

    /**
     * Never returns null; a missing list is created and stored so callers can add to it.
     */
    public List<HailMatrixAddOn> getAddOns() {
        if (addOns == null) addOns = new ArrayList<>();
        return addOns;
    }

    public void setAddOns(List<HailMatrixAddOn> addOns) {
        this.addOns = addOns;
    }

    public List<Note> getNotes() {
        if (notes == null) notes = new ArrayList<>();
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public double getDentsAmountUS() {
        return dentsAmount;
    }

    /**
     * UK dent price; either factor at 0 gives 0 even when dentsAmount is set.
     */
    public double getDentsAmountUK() {
        return hours * rate;
    }

    public double getDentAmount(boolean isUK) {
        return !isUK ? getDentsAmountUS() : getDentsAmountUK();
    }

    public void setDentsAmount(double dentsAmount) {
        this.dentsAmount = dentsAmount;
    }

    public List<String> getQuantityList() {
        return quantityList;
    }

    public void setQuantityList(List<String> quantityList) {
        this.quantityList = quantityList;
    }

    public List<String> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<String> sizeList) {
        this.sizeList = sizeList;
    }

    public List<List<Integer>> getValueList() {
        return valueList;
    }

    public void setValueList(List<List<Integer>> valueList) {
        this.valueList = valueList;
    }

    public ArrayList<String> getSeverityList() {
        return severityList;
    }

    public void setSeverityList(ArrayList<String> severityList) {
        this.severityList = severityList;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the one-based row of the dent range in the default matrix whose code equals
     * nameMatrix, ignoring case. -1 maps to one past the last range (the off-matrix row). 0 means
     * no dents, no name or no match. Rows are matched by substring, so the first range whose text
     * contains the digits wins; dents 5 against "1 - 5" gives 1. It also rebuilds the severityList
     * field.
     */
    public int getPosDents(String nameMatrix){
        if(dents == 0 || TextUtils.isEmpty(nameMatrix)) return 0;
        List<MatrixRetail> matrixRetails = MatrixRetail.getListMatrixDefault();
        for (int i = 0; i < matrixRetails.size(); i++) {
            MatrixRetail matrixRetail = matrixRetails.get(i);
            if(nameMatrix.equalsIgnoreCase(matrixRetail.getCode())){
                severityList(matrixRetail.getSeverity());
                if (dents == -1){
                    return severityList.size() + 1;
                } else {
                    for (int j = 0; j < severityList.size(); j++) {
                        if(severityList.get(j).contains(String.valueOf(dents))) {
                            return j + 1;
                        }
                    }
                }

            }
        }
        return 0;
    }
    /**
     * && binds tighter than ||, so size counts only together with non-zero dents, and overSized
     * counts only when it exists with a positive quantity. Any add-on in the list counts, even an
     * inactive one.
     */
    public boolean isDamaged(boolean isUK){
        return getDentAmount(isUK) != 0 || !getAddOns().isEmpty() || getSize() > 0 && getDents() != 0 || !getNotes()
                .isEmpty() || getSupplement().isActive() || getOverSized() != null && getOverSized().getQuantity() > 0 ;
    }

    /**
     * Equals getOverSizedAmount() plus the given dent amount: active add-ons with a positive
     * quantity contribute quantity * eachAmount.
     */
    public double getDentAmountForMarkUpOSDent(double dentAmount) {
        double overSedAmount = 0;
        List<HailMatrixAddOn> addOnList = getAddOns();
        for(HailMatrixAddOn addOn : addOnList) {
            if(addOn.getQuantity() > 0 && addOn.isActive()) {
                overSedAmount += addOn.getQuantity() * addOn.getEachAmount();
            }
        }
        overSedAmount += dentAmount;
        return overSedAmount;

    }

    public String getNameForAPI() {
        return nameForAPI;
    }

    public void setNameForAPI(String nameForAPI) {
        this.nameForAPI = nameForAPI;
    }
}
