/*
 * Models one dent as a Gson- and Java-serializable record: its type, depth, width and height, two
 * addon groups, notes and amounts. The static init must run with a Context first, because it fills
 * the depth labels that getDepthText returns and that getRealAmount uses as lookup names in the
 * pricing tables. getRealAmount prices the dent from a PriceADentDefaultValue and stores the base
 * in defaultAmount, which getBaseAmount and the dent-quote branch read back. getDescNote turns the
 * same state into a comma-joined summary. Several getters create missing lists on first read, so
 * even reads can add the addon groups that equals and hashCode look at.
 */
package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentData;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.dent.DentDepth;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dent implements Serializable {
    /**
     * Positions in measurements: width at 0 and height at 1; height is read only when at least two
     * values exist.
     */
    public static final int WIDTH_INDEX = 0;
    public static final int HEIGHT_INDEX = 1;
    /**
     * A dent starts with no type.
     */
    public static final int DENT_TYPE_NONE = -1;
    public static final int DENT_TYPE_NORMAL = 0;
    public static final int DENT_TYPE_CREASE = 1;
    /**
     * Larger dents are sized, priced and shown by width times height; normal and crease dents use
     * the width alone, and crease changes only the closing word of the description.
     */
    public static final int DENT_TYPE_LARGER = 2;
    /**
     * Starts as DENT_TYPE_NONE; under the tactical matrix getSizeList has no case for it and falls
     * back to the general size list.
     */
    @Expose
    @SerializedName("dentType")
    private int dentType = DENT_TYPE_NONE;

    /**
     * Defaults to DEPTH_SHALLOW, so a new dent already has a depth label; getDescNote leaves out
     * the depth text only when it is 0 or the price is a dent quote.
     */
    @Expose
    @SerializedName("depth")
    private int depth = Dent.DEPTH_SHALLOW;
    private static final int FIRST_ADDON_INDEX = 0;
    private static final int SECOND_ADDON_INDEX = 1;
    /**
     * These depth labels and the improve-to note below stay null until init runs, and getDepthText
     * returns them as they are.
     */
    private static String priceADentDepthShallow;
    private static String dentResShallow;
    private static String priceADentDepthMedium;
    private static String dentResMedium;
    private static String priceADentDepthDeep;
    private static String dentResDeep;
    static String priceADentNoteImproveTo;
    @Expose
    @SerializedName("amount")
    private double amount;
    /**
     * Base price before addons. getRealAmount overwrites it outside the dent-quote case, while
     * getBaseAmount and the dent-quote branch read whatever value was stored last.
     */
    @Expose
    @SerializedName("defaultAmount")
    private double defaultAmount;
    /**
     * Holds width then height, at WIDTH_INDEX and HEIGHT_INDEX.
     */
    @Expose
    @SerializedName("measurements")
    private List<Double> measurements;
    /**
     * Addon groups: index 0 is the first group and index 1 the second; getFirstAddonList and
     * getSecondAddonList add empty groups as needed.
     */
    @Expose
    @SerializedName("addOns")
    private List<List<DentAddon>> addonList;
    @Expose
    @SerializedName("notes")
    private List<Note> noteList;
    private String dentName;

    public static final int DEPTH_SHALLOW = 1;
    public static final int DEPTH_MEDIUM = 2;
    public static final int DEPTH_DEEP = 3;

    /**
     * Shared by all dents and filled by init: each key is a short price-a-dent label and its value
     * the longer phrase. Calling init again puts the same keys and replaces their values, so
     * entries are not duplicated.
     */
    public static final Map<String, String> dentDictionary = new HashMap<>();

    /**
     * Must run before getDepthText or getRealAmount, since both depend on the depth labels loaded
     * here; the strings come from the given context's resources, so they follow its locale.
     */
    public static void init(Context context) {
        priceADentDepthShallow = context.getString(R.string.price_a_dent_depth_shallow);
        dentResShallow = context.getString(R.string.dent_res_shallow);
        priceADentDepthMedium = context.getString(R.string.price_a_dent_depth_medium);
        dentResMedium = context.getString(R.string.dent_res_medium);
        priceADentDepthDeep = context.getString(R.string.price_a_dent_depth_deep);
        dentResDeep = context.getString(R.string.dent_res_deep);
        priceADentNoteImproveTo = context.getString(R.string.price_a_dent_note_improve_to);

        dentDictionary.put(context.getString(R.string.price_a_dent_aluminum), context.getString(R.string.dent_metal_is_aluminum));
        dentDictionary.put(context.getString(R.string.price_a_dent_hss_uhss), context.getString(R.string.dent_metal_is_hss_uhss));
        dentDictionary.put(context.getString(R.string.price_a_dent_hss), context.getString(R.string.dent_metal_is_hss));
        dentDictionary.put(context.getString(R.string.price_a_dent_glue_pull), context.getString(R.string.dent_glue_pulling));
        dentDictionary.put(context.getString(R.string.price_a_dent_double_metal), context.getString(R.string.dent_dented_area_has_two_layers_of_metal));
        dentDictionary.put(context.getString(R.string.price_a_dent_vertical_crease), context.getString(R.string.dent_vertically_creased));
        dentDictionary.put(context.getString(R.string.price_a_dent_horizontal_crease), context.getString(R.string.dent_horizontally_creased));
        dentDictionary.put(context.getString(R.string.price_a_dent_body_contour_line), context.getString(R.string.dent_on_a_body_contour_line));
        // This label maps to itself rather than to a separate phrase.
        dentDictionary.put(context.getString(R.string.price_a_dent_obstructed_damage), context.getString(R.string.price_a_dent_obstructed_damage));
        dentDictionary.put(context.getString(R.string.price_a_dent_edge_of_panel), context.getString(R.string.dent_on_the_edge_of_the_panel));
        dentDictionary.put(context.getString(R.string.price_a_dent_exotic_paint_finish), context.getString(R.string.dent_panel_has_exotic_paint_finish));
        dentDictionary.put(context.getString(R.string.price_a_dent_non_factory_finish), context.getString(R.string.dent_panel_has_non_factory_paint_finish));
        dentDictionary.put(context.getString(R.string.price_a_dent_laminated_glass), context.getString(R.string.dent_door_has_laminated_glass));
        dentDictionary.put(context.getString(R.string.price_a_dent_sound_deadener), context.getString(R.string.dent_sound_deadening_material_behind_dent));
        dentDictionary.put(context.getString(R.string.price_a_dent_paint_coating_clear_bra), context.getString(R.string.dent_panel_has_paint_coating_clear_bra));
        dentDictionary.put(context.getString(R.string.price_a_dent_vinyl_wraping), context.getString(R.string.dent_panel_has_vinyl_wrapping));
        dentDictionary.put(context.getString(R.string.price_a_dent_re_work_poor_previous_pdr), context.getString(R.string.dent_must_re_work_poor_previous_pdr));
        dentDictionary.put(context.getString(R.string.price_a_dent_crease), context.getString(R.string.dent_creased));
        dentDictionary.put(context.getString(R.string.price_a_dent_restricted_access), context.getString(R.string.dent_with_restricted_access));
        dentDictionary.put(context.getString(R.string.price_a_dent_glue_pull_no_access), context.getString(R.string.dent_must_glue_pull_due_to_no_access));
        dentDictionary.put(context.getString(R.string.price_a_dent_manufactured_access), context.getString(R.string.dent_manufactured_access_necessary));
    }

    /**
     * Builds a new list of nine notes on each call, so callers can change it without affecting
     * other dents. The eighth note fills the improve-to format with 90 and is marked INCREASING;
     * the last has a null name and is marked CUSTOM.
     */
    public static List<Note> getListDentNote(@NonNull Context context) {
        List<Note> notes = new ArrayList<>();
        Note note1 = new Note(context.getString(R.string.price_a_dent_note_poor_previous_pdr));
        Note note2 = new Note(context.getString(R.string.price_a_dent_note_repainted_panel));
        Note note3 = new Note(context.getString(R.string.price_a_dent_note_improve_severe_damage));
        Note note4 = new Note(context.getString(R.string.price_a_dent_note_previous_paint_damage));
        Note note5 = new Note(context.getString(R.string.price_a_dent_note_deep_damage_stretched_metal));
        Note note6 = new Note(context.getString(R.string.price_a_dent_note_conventional_repair_recommended));
        Note note7 = new Note(context.getString(R.string.price_a_dent_note_customer_specified_damage_only));
        Note note8 = new Note(context.getString(R.string.price_a_dent_note_improve_to_format, 90), ItemType.INCREASING);
        Note note9 = new Note(null, ItemType.CUSTOM);
        notes.add(note1);
        notes.add(note2);
        notes.add(note3);
        notes.add(note4);
        notes.add(note5);
        notes.add(note6);
        notes.add(note7);
        notes.add(note8);
        notes.add(note9);
        return notes;
    }

    public Dent() {
    }

    /**
     * Sets only the stored amount; defaultAmount stays 0 and the lists stay unset.
     */
    public Dent(double value) {
        amount = value;
    }

    public String getDentName() {
        return dentName;
    }

    public void setDentName(String dentName) {
        this.dentName = dentName;
    }

    /**
     * Two dents are equal when they have the same number of addon groups and every group of the
     * other is contained in this one; type, depth, size and amounts are ignored. The getters on
     * both sides create an empty list when the field is null, so calling equals can set that
     * field.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dent)) return false;
        Dent dent = (Dent) obj;
        return !(getAddonList() == null ? dent.getAddonList() != null : !(getAddonList().containsAll(dent.getAddonList()) && getAddonList().size() == dent.getAddonList().size()));
    }

    @Override
    public int hashCode() {
        // Only the number of addon groups is used, matching equals, which compares only the
        // addon groups in any order. The getter creates an empty list when the field is null.
        int result = getAddonList().size();
        return result;
    }

    /**
     * Reports data when the amount is nonzero, width or depth is positive, either addon group is
     * non-empty, or notes exist. Reading the groups through their getters adds empty groups,
     * leaving at least two in addonList, which changes hashCode.
     */
    public boolean isHasData() {
        if (amount != 0
                || getSizeWidth() > 0
                || getDepth() > 0
                || (getFirstAddonList() != null && !getFirstAddonList().isEmpty())
                || (getSecondAddonList() != null && !getSecondAddonList().isEmpty())
                || (noteList != null && !noteList.isEmpty())) {
            return true;
        }
        return false;
    }

    /**
     * Reads the depth labels from the context on each call rather than from init's cached fields;
     * any depth other than the three constants gives null.
     */
    private String getDepthDisplay(@NonNull Context context) {
        switch (getDepth()) {
            case Dent.DEPTH_SHALLOW:
                return context.getString(R.string.dent_res_shallow);
            case Dent.DEPTH_MEDIUM:
                return context.getString(R.string.dent_res_medium);
            case Dent.DEPTH_DEEP:
                return context.getString(R.string.dent_res_deep);
        }
        return null;
    }

    /**
     * @param dentAddons the addons
     * @return display names of the addons
     */
    private List<String> getAddonTranslationList(List<DentAddon> dentAddons) {
        // Null or empty input gives an empty list, never null.
        List<String> strings = new ArrayList<>();
        if (dentAddons != null && !dentAddons.isEmpty()) {
            for (DentAddon dentAddon : dentAddons) {
                String descriptionForDisplay = dentAddon.getDescription(); // description takes priority over the name
                strings.add(TextUtils.isEmpty(descriptionForDisplay) ? dentAddon.getName() : CommonUtil.capitalizeFirstLetter(descriptionForDisplay));
            }
        }
        return strings;
    }

    /**
     * @param notes the notes
     * @return list notes.
     */
    private List<String> getNotesList(List<Note> notes) {
        // Each note contributes its name as it is, including a null name.
        List<String> strings = new ArrayList<>();
        if (notes != null && !notes.isEmpty()) {
            for (Note note : notes) {
                strings.add(note.getName());
            }
        }
        return strings;
    }


    /**
     * @return size with depth ("Dent" or "Crease"), addons and notes, joined by commas
     */
    public String getDescNote(Context context, PriceADentDefault priceADentDefault) {
        // Returns an empty string when there is no context, no defaults, or when isHasData finds
        // nothing to show.
        if (context == null || priceADentDefault == null || !isHasData()) {
            return "";
        }
        List<String> descs = new ArrayList<>();
        String width = "";
        List<PriceADentData> priceADentDataList = priceADentDefault.getPriceADentDataList();
        // A dent quote is detected only from the first entry's name, compared with the dent-quote
        // label ignoring case; it suppresses the depth wording below.
        boolean isDentQuote = false;
        if (priceADentDataList != null && priceADentDataList.size() > 0) {
            PriceADentData priceADentData = priceADentDataList.get(0);
            isDentQuote = context.getString(R.string.price_a_dent_dent_quote).equalsIgnoreCase(priceADentData.getName());
        }
        // The size text is built when the defaults have any entry or the width is nonzero;
        // otherwise it stays empty.
        if ((priceADentDataList != null && !priceADentDataList.isEmpty()) || getSizeWidth() != 0) {
            DecimalFormat decimalFormat = CommonUtil.DENT_SIZE_PATTERN;
            if (getDentType() == DENT_TYPE_LARGER) { // width x height (larger)
                // Larger dents format width and height with the shared size pattern; the other
                // types use String.valueOf, so a width of 1.5 shows as 1.5 and a width of 2 as
                // 2.0.
                width = context.getString(R.string.price_a_dent_inch_larger, decimalFormat.format(getSizeWidth()), decimalFormat.format(getSizeHeight()));
            } else { // width normal (normal, crease)
                // The unit is millimetres when CommonUtil reports the UK version, and inches
                // otherwise.
                if (CommonUtil.isUKVersion(context)) {
                    width = context.getString(R.string.price_a_dent_mm_, String.valueOf(getSizeWidth()));
                } else {
                    width = context.getString(R.string.price_a_dent_inch_, String.valueOf(getSizeWidth()));
                }
            }
        }
        String depthDisplay = "";
        if (getDepth() != 0 && !isDentQuote) {
            depthDisplay = getDepthDisplay(context);
            // The depth label gets a leading space and is followed by Crease for crease dents, or
            // by Dent for any other type, larger dents included.
            depthDisplay = getDentType() == DENT_TYPE_CREASE ? " " + depthDisplay + " Crease" : " " + depthDisplay + " Dent";
        }
        // The size and depth part is always the first entry, even when both are empty.
        descs.add(width + depthDisplay);
        // Each addon group and the notes are joined on their own and added only if non-empty, then
        // all entries are joined with commas. For example, a size part with two first-group addons
        // and no notes gives size, addon one, addon two.
        String addons = TextUtils.join(", ", getAddonTranslationList(getFirstAddonList()));
        if (!TextUtils.isEmpty(addons)) {
            descs.add(addons);
        }
        String addon2s = TextUtils.join(", ", getAddonTranslationList(getSecondAddonList()));
        if (!TextUtils.isEmpty(addon2s)) {
            descs.add(addon2s);
        }
        String strNoteDesc = TextUtils.join(", ", getNotesList(getNoteList()));
        if (!TextUtils.isEmpty(strNoteDesc)) {
            descs.add(strNoteDesc);
        }
        return TextUtils.join(", ", descs);
    }

    /**
     * Returns labels cached by init, choosing the price-a-dent wording for larger dents and the
     * res wording for all other types. It gives null before init or for a depth outside the three
     * constants; getRealAmount uses this text as a lookup name.
     */
    public String getDepthText() {
        switch (getDepth()) {
            case DEPTH_SHALLOW:
                return getDentType() == DENT_TYPE_LARGER ? priceADentDepthShallow : dentResShallow;
            case DEPTH_MEDIUM:
                return getDentType() == DENT_TYPE_LARGER ? priceADentDepthMedium : dentResMedium;
            case DEPTH_DEEP:
                return getDentType() == DENT_TYPE_LARGER ? priceADentDepthDeep : dentResDeep;
        }
        return null;
    }

    /**
     * @param priceADentDefaultValue default value
     * @return list default value by type
     */
    private List<DefaultValue> getSizeList(@NonNull PriceADentDefaultValue priceADentDefaultValue, int matrix) {
        // Only the tactical matrix picks a list by dent type: round for normal, crease for crease,
        // deep for larger. A dent without a type, or any other matrix, uses the general dents
        // list, which can be null.
        if (matrix == PriceADent.TACTICAL_DENT) {
            switch (getDentType()) {
                case Dent.DENT_TYPE_NORMAL:
                    return priceADentDefaultValue.getDentDefaultValue().getTacticalDentDentsValue().getRound();
                case Dent.DENT_TYPE_CREASE:
                    return priceADentDefaultValue.getDentDefaultValue().getTacticalDentDentsValue().getCrease();
                case Dent.DENT_TYPE_LARGER:
                    return priceADentDefaultValue.getDentDefaultValue().getTacticalDentDentsValue().getDeep();
            }
        }
        return priceADentDefaultValue.getDentDefaultValue().getDentDataDefaultList();
    }

    /**
     * Sums the percent of every addon in the first group; an empty group gives 0, and reading the
     * group creates it if it is absent.
     */
    public double getBasePercent() {
        double percent = 0;
        for (DentAddon dentAddon : getFirstAddonList()) {
            percent += dentAddon.getPercent();
        }
        return percent;
    }

    /**
     * Default amount scaled by the summed first-group percent: with a default of 100 and percents
     * of 0.1 and 0.2 this returns 30.
     */
    public double getBaseAmount() {
        return getDefaultAmount() * getBasePercent();
    }

    /**
     * Computes the price from the defaults without storing it in amount; outside the dent-quote
     * case it also overwrites defaultAmount. Both the matrix type and the dent-quote check come
     * from the defaults' name, and the depth label comes from getDepthText, so init must have run.
     */
    public double getRealAmount(@NonNull Context context, @NonNull PriceADentDefaultValue priceADentDefaultValue) {
        int matrix = PriceADent.getMatrixValue(context, priceADentDefaultValue.getDentDefaultValue().getName());
        String depthSelect = getDepthText();
        // check whether the price is a dent quote
        boolean isDentQuote = context.getString(R.string.price_a_dent_dent_quote).equalsIgnoreCase(priceADentDefaultValue.getDentDefaultValue().getName());
        double result = 0;
        if (isDentQuote) {
            // Dent quote: the stored default plus its first-group share, then raised by the summed
            // second-group percent. With a default of 100, first-group percents totalling 0.3 and
            // second-group percents of 0.1, the base is 130 and the result is 130 + 13 = 143.
            double priceBase = getDefaultAmount() + getBaseAmount();
            double percent = 0;
            for (DentAddon dentAddon : getSecondAddonList()) {
                percent += dentAddon.getPercent();
            }
            result = priceBase + percent * priceBase;
        } else {
            // This local amount shadows the field, so the field is not changed here.
            double amount, default_value, real_amount = 0;
            if (getDentType() == DENT_TYPE_LARGER) {
                // width x height
                double width = getSizeWidth(), height = getSizeHeight();
                DefaultValue defaultDent = DefaultValue.getByName(getSizeList(priceADentDefaultValue, matrix), depthSelect);
                // The depth label selects a rate per unit of area: 2 by 3 at a rate of 10 gives
                // 60, and no matching entry gives 0.
                setDefaultAmount(defaultDent == null ? 0 : width * height * defaultDent.getValue());
                result += getDefaultAmount();
                // Addons count only when at least one group already exists, so this path never
                // creates a group.
                if (addonList != null && !addonList.isEmpty()) {
                    for (DentAddon dentAddon : getFirstAddonList()) {
                        // An addon with a quantity adds quantity times its each amount; otherwise
                        // it adds its percent of the area price, so a 0.5 addon on 60 adds 30.
                        result += dentAddon.getQuantity() > 0 ? dentAddon.getQuantity() * dentAddon.getEachAmount() : dentAddon.getPercent() * getDefaultAmount();
                    }
                }
            } else {
                DefaultValue defaultDent;
                // Looks up the size entry for the width, then adds the depth percent of that base:
                // a base of 50 with a depth percent of 0.2 gives 60.
                defaultDent = DefaultValue.getSizeByValue(getSizeList(priceADentDefaultValue, matrix), getSizeWidth());
                default_value = defaultDent == null ? 0 : defaultDent.getValue();
                real_amount += default_value;
                // Without a depth label, as before init, the base is used with no depth surcharge.
                if (!TextUtils.isEmpty(depthSelect)) {
                    DentDepth dentDepth = DentDepth.getByName(priceADentDefaultValue.getDentDefaultValue().getDepth(), depthSelect);
                    amount = dentDepth == null ? 0 : dentDepth.getPercent();
                    real_amount += (default_value * amount);
                }
                setDefaultAmount(real_amount);

                result += real_amount;
                if (addonList != null && !addonList.isEmpty()) {
                    for (DentAddon dentAddon : getFirstAddonList()) {
                        // Here an addon without a quantity adds its own fixed amount instead of a
                        // percent.
                        result += dentAddon.getQuantity() > 0 ? dentAddon.getQuantity() * dentAddon.getEachAmount() : dentAddon.getAmount();
                    }
                }
            }
        }
        return result;
    }

    public double getSizeWidth() {
        // Width is the first measurement, or 0 when there is none.
        if (getMeasurements().size() >= 1) {
            return measurements.get(WIDTH_INDEX);
        }
        return 0;
    }

    /**
     * Appends to an empty list so the width lands at index 0; otherwise replaces the value at
     * index 0.
     */
    public void setSizeWidth(double sizeWidth) {
        if (getMeasurements().size() == 0) {
            getMeasurements().add(sizeWidth);
        } else {
            getMeasurements().set(WIDTH_INDEX, sizeWidth);
        }
    }

    public double getSizeHeight() {
        if (getMeasurements().size() >= 2) {
            return measurements.get(HEIGHT_INDEX);
        }
        return 0;
    }

    public void setSizeHeight(double sizeHeight) {
        // Pads a missing width with 0 so the height lands at index 1; a list already holding more
        // than two values is left unchanged.
        switch (getMeasurements().size()) {
            case 0:
                getMeasurements().add(0d);
                getMeasurements().add(sizeHeight);
                break;
            case 1:
                getMeasurements().add(sizeHeight);
                break;
            case 2:
                getMeasurements().set(HEIGHT_INDEX, sizeHeight);
                break;
        }
    }

    public int getDentType() {
        return dentType;
    }

    public void setDentType(int dentType) {
        this.dentType = dentType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Creates and keeps an empty list when none is set, so callers may add to the result; setting
     * null is undone on the next read.
     */
    public List<Note> getNoteList() {
        if (this.noteList == null) {
            this.noteList = new ArrayList<>();
        }
        return this.noteList;
    }

    public void setNoteList(List<Note> noteList) {
        this.noteList = noteList;
    }

    /**
     * Same lazy creation as the other list getters; the width and height accessors all go through
     * it.
     */
    public List<Double> getMeasurements() {
        if (measurements == null) {
            measurements = new ArrayList<>();
        }
        return measurements;
    }

    public void setMeasurements(List<Double> measurements) {
        this.measurements = measurements;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public double getDefaultAmount() {
        return defaultAmount;
    }

    public void setDefaultAmount(double defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public List<List<DentAddon>> getAddonList() {
        if (addonList == null) {
            addonList = new ArrayList<>();
        }
        return addonList;
    }

    public void setAddonList(List<List<DentAddon>> addonList) {
        this.addonList = addonList;
    }

    /**
     * Adds one empty group when there are none and returns group 0; the returned list is the
     * stored one, so edits to it persist in the dent.
     */
    public List<DentAddon> getFirstAddonList() {
        if (getAddonList() == null) {
            addonList = new ArrayList<>();
        }
        if (getAddonList().isEmpty()) {
            addonList.add(new ArrayList<>());
        }
        return getAddonList().get(FIRST_ADDON_INDEX);
    }

    /**
     * Ensures at least two groups exist, adding only as many empty ones as are missing, and
     * returns group 1.
     */
    public List<DentAddon> getSecondAddonList() {
        if (getAddonList() == null) {
            addonList = new ArrayList<>();
        }
        if (getAddonList().isEmpty()) {
            addonList.add(new ArrayList<>());
            addonList.add(new ArrayList<>());
        }
        if (getAddonList().size() < 2) {
            addonList.add(new ArrayList<>());
        }
        return getAddonList().get(SECOND_ADDON_INDEX);
    }

}
