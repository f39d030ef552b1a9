/*
 * Models one vehicle wheel for an inspection record: its side and name, damage status, send-out
 * cost, services, notes, hollander and rim details, and drive pickup and dropoff text, which Gson
 * maps through the @Expose fields. Static factories build the four standard wheels and a list of
 * price-entry rows from a WheelsPricing. Several predicates (isDamaged, isDamagedFromServer,
 * isShowWheel, isHasData) read the same fields, but each treats damage status, selection flags and
 * null collections differently. getDisplayHolder turns the details into display items.
 * initialWheels must run before the unrepairable checks give a match, because it sets the shared
 * localized text they compare against.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.pricing.WheelsPricing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends Panel, which supplies the name, fullName, damageType, amount and isCustomLayout fields
 * that this class reads and copies.
 */
public class Wheel extends Panel implements Serializable {
    /**
     * Localized "unrepairable" text shared by every instance and assigned only in initialWheels;
     * while it is still null, the equalsIgnoreCase checks against it return false.
     */
    private static String txtUnrepairable;
    /**
     * An empty or null side marks a custom wheel; for standard wheels, checkWheel(String) and
     * getFullName treat side as the first word of the full name.
     */
    @Expose
    @SerializedName("side")
    private String side = "";
    @Expose
    @SerializedName("damageStatus")
    private String damageStatus = "";
    @Expose
    @SerializedName("sendOutCost")
    private double sendOutCost;
    @Expose
    @SerializedName("services")
    private List<WheelService> services = new ArrayList<>();
    @Expose
    @SerializedName("notes")
    private List<WheelNote> notes = new ArrayList<>();
    @Expose
    @SerializedName("hollander")
    private WheelHollander hollander = new WheelHollander();
    @Expose
    @SerializedName("rim")
    private WheelRim rim = new WheelRim();
    @Expose
    @SerializedName("drivePickup")
    private String drivePickup;
    @Expose
    @SerializedName("driveDropoff")
    private String driveDropoff;
    @Expose
    @SerializedName("internalNotes")
    private List<WheelNote> internalNotes = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public int type;
    @Expose(serialize = false, deserialize = false)
    private String description;

    public Wheel() {
    }

    public Wheel(String name) {
        this.name = name;
    }

    /**
     * Side comes first in the argument order, unlike the order in getFullName's output; damage
     * type starts as the lower-case text "no damage".
     */
    public Wheel(String side, String name) {
        this.name = name;
        this.side = side;
        this.damageType = "no damage".toLowerCase();
    }

    /**
     * Side and name start empty, so isCustomWheel is true for such a wheel until a side is set.
     */
    public Wheel(boolean isCustomLayout) {
        this.isCustomLayout = isCustomLayout;
        this.side = "";
        this.name = "";
    }

    /**
     * Returns front-left, front-right, rear-left and rear-right in that order, with sides and
     * names upper-cased in the default locale, and caches the localized unrepairable text as a
     * side effect. With an English locale, the first wheel has side "LEFT" and name "FRONT", so
     * checkWheel("left front") matches it.
     */
    public static List<Wheel> initialWheels(Context context) {
        txtUnrepairable = context.getString(R.string.unrepairable);
        Locale locale = Locale.getDefault();
        List<Wheel> wheels = new ArrayList<>();
        wheels.add(new Wheel("left".toUpperCase(locale), context.getString(R.string.front).toUpperCase(locale)));
        wheels.add(new Wheel("right".toUpperCase(locale), context.getString(R.string.front).toUpperCase(locale)));
        wheels.add(new Wheel("left".toUpperCase(locale), context.getString(R.string.rear).toUpperCase(locale)));
        wheels.add(new Wheel("right".toUpperCase(locale), context.getString(R.string.rear).toUpperCase(locale)));
        return wheels;
    }

    /**
     * Emits 23 rows in a fixed order, one per WheelsPricing price. Each row gets its localized
     * label, the price formatted by CommonUtil.double2Str, the caller's prefix, input type 0 and
     * the "enter price" hint. The list position is the only thing tying a row to its price, so
     * moving a block changes where that price appears.
     */
    public static List<IRateDataProperties> generateDefaultData(@NonNull Context context, WheelsPricing pricing, String prefix) {
        List<IRateDataProperties> list = new ArrayList<>();

        // cosmetic rapair
        IRateDataProperties cosmeticRapair = new RateData();
        cosmeticRapair.setName(context.getString(R.string.cosmetic_repair));
        cosmeticRapair.setValue(CommonUtil.double2Str(pricing.getCosmeticRepair()));
        cosmeticRapair.setPrefix(prefix);
        cosmeticRapair.setInputType(0);
        cosmeticRapair.setHintValue(context.getString(R.string.enter_price));
        list.add(cosmeticRapair);

        // re-manufactured
        IRateDataProperties reManufactured = new RateData();
        reManufactured.setName(context.getString(R.string.re_manufactured));
        reManufactured.setValue(CommonUtil.double2Str(pricing.getRemanufactured()));
        reManufactured.setPrefix(prefix);
        reManufactured.setInputType(0);
        reManufactured.setHintValue(context.getString(R.string.enter_price));
        list.add(reManufactured);

        // straighten
        IRateDataProperties straigthen = new RateData();
        straigthen.setName(context.getString(R.string.straighten));
        straigthen.setValue(CommonUtil.double2Str(pricing.getStraighten()));
        straigthen.setPrefix(prefix);
        straigthen.setInputType(0);
        straigthen.setHintValue(context.getString(R.string.enter_price));
        list.add(straigthen);

        // backside repair
        IRateDataProperties backsideRepair = new RateData();
        backsideRepair.setName(context.getString(R.string.backside_repair));
        backsideRepair.setValue(CommonUtil.double2Str(pricing.getBacksideRepair()));
        backsideRepair.setPrefix(prefix);
        backsideRepair.setInputType(0);
        backsideRepair.setHintValue(context.getString(R.string.enter_price));
        list.add(backsideRepair);

        // crack repair
        IRateDataProperties crackRepair = new RateData();
        crackRepair.setName(context.getString(R.string.crack_repair));
        crackRepair.setValue(CommonUtil.double2Str(pricing.getCrackRepair()));
        crackRepair.setPrefix(prefix);
        crackRepair.setInputType(0);
        crackRepair.setHintValue(context.getString(R.string.enter_price));
        list.add(crackRepair);

        // power coat
        IRateDataProperties powerCoat = new RateData();
        powerCoat.setName(context.getString(R.string.power_coat));
        // The label comes from the power_coat string, while the value comes from getPowderCoat.
        powerCoat.setValue(CommonUtil.double2Str(pricing.getPowderCoat()));
        powerCoat.setPrefix(prefix);
        powerCoat.setInputType(0);
        powerCoat.setHintValue(context.getString(R.string.enter_price));
        list.add(powerCoat);

        // powder coat with TPMS sleve
        IRateDataProperties powderCoatWithTPMS = new RateData();
        powderCoatWithTPMS.setName(context.getString(R.string.power_coat_tpms_sleeve));
        // The sleeve price is read through getPowderCoatTmpsSleeve, not a TPMS-spelled getter.
        powderCoatWithTPMS.setValue(CommonUtil.double2Str(pricing.getPowderCoatTmpsSleeve()));
        powderCoatWithTPMS.setPrefix(prefix);
        powderCoatWithTPMS.setInputType(0);
        powderCoatWithTPMS.setHintValue(context.getString(R.string.enter_price));
        list.add(powderCoatWithTPMS);


        // Custom paint
        IRateDataProperties customPaint = new RateData();
        customPaint.setName(context.getString(R.string.custom_paint));
        customPaint.setValue(CommonUtil.double2Str(pricing.getCustomPaint()));
        customPaint.setPrefix(prefix);
        customPaint.setInputType(0);
        customPaint.setHintValue(context.getString(R.string.enter_price));
        list.add(customPaint);

        // hyper finish
        IRateDataProperties hyperFinish = new RateData();
        hyperFinish.setName(context.getString(R.string.hyper_finish));
        hyperFinish.setValue(CommonUtil.double2Str(pricing.getHyperFinish()));
        hyperFinish.setPrefix(prefix);
        hyperFinish.setInputType(0);
        hyperFinish.setHintValue(context.getString(R.string.enter_price));
        list.add(hyperFinish);

        // marchine finish
        IRateDataProperties marchineFinish = new RateData();
        marchineFinish.setName(context.getString(R.string.machine_finish));
        marchineFinish.setValue(CommonUtil.double2Str(pricing.getMarchineFinish()));
        marchineFinish.setPrefix(prefix);
        marchineFinish.setInputType(0);
        marchineFinish.setHintValue(context.getString(R.string.enter_price));
        list.add(marchineFinish);

        // polish
        IRateDataProperties polish = new RateData();
        polish.setName(context.getString(R.string.polish));
        polish.setValue(CommonUtil.double2Str(pricing.getPolish()));
        polish.setPrefix(prefix);
        polish.setInputType(0);
        polish.setHintValue(context.getString(R.string.enter_price));
        list.add(polish);

        // special finish
        IRateDataProperties specialFinish = new RateData();
        specialFinish.setName(context.getString(R.string.special_finish));
        specialFinish.setValue(CommonUtil.double2Str(pricing.getSpecialFinish()));
        specialFinish.setPrefix(prefix);
        specialFinish.setInputType(0);
        specialFinish.setHintValue(context.getString(R.string.enter_price));
        list.add(specialFinish);

        // two piece wheel
        IRateDataProperties twoPieceWheel = new RateData();
        twoPieceWheel.setName(context.getString(R.string.two_piece_wheel));
        twoPieceWheel.setValue(CommonUtil.double2Str(pricing.getTwoPieceWheel()));
        twoPieceWheel.setPrefix(prefix);
        twoPieceWheel.setInputType(0);
        twoPieceWheel.setHintValue(context.getString(R.string.enter_price));
        list.add(twoPieceWheel);

        // three piece wheel
        IRateDataProperties threePieceWheel = new RateData();
        threePieceWheel.setName(context.getString(R.string.three_piece_wheel));
        threePieceWheel.setValue(CommonUtil.double2Str(pricing.getThreePieceWheel()));
        threePieceWheel.setPrefix(prefix);
        threePieceWheel.setInputType(0);
        threePieceWheel.setHintValue(context.getString(R.string.enter_price));
        list.add(threePieceWheel);

        // paint center caps
        IRateDataProperties paintCenterCaps = new RateData();
        paintCenterCaps.setName(context.getString(R.string.paint_center_caps));
        paintCenterCaps.setValue(CommonUtil.double2Str(pricing.getPaintCenterCaps()));
        paintCenterCaps.setPrefix(prefix);
        paintCenterCaps.setInputType(0);
        paintCenterCaps.setHintValue(context.getString(R.string.enter_price));
        list.add(paintCenterCaps);

        // paint hubcaps
        IRateDataProperties paintHubcaps = new RateData();
        paintHubcaps.setName(context.getString(R.string.paint_hubcaps));
        paintHubcaps.setValue(CommonUtil.double2Str(pricing.getPaintHubcaps()));
        paintHubcaps.setPrefix(prefix);
        paintHubcaps.setInputType(0);
        paintHubcaps.setHintValue(context.getString(R.string.enter_price));
        list.add(paintHubcaps);

        // paint callipers
        IRateDataProperties paintCallipers = new RateData();
        paintCallipers.setName(context.getString(R.string.paint_calipers));
        paintCallipers.setValue(CommonUtil.double2Str(pricing.getPaintCallipers()));
        paintCallipers.setPrefix(prefix);
        paintCallipers.setInputType(0);
        paintCallipers.setHintValue(context.getString(R.string.enter_price));
        list.add(paintCallipers);

        // Re-Chrome
        IRateDataProperties reChrome = new RateData();
        reChrome.setName(context.getString(R.string.re_chromed));
        reChrome.setValue(CommonUtil.double2Str(pricing.getRechromed()));
        reChrome.setPrefix(prefix);
        reChrome.setInputType(0);
        reChrome.setHintValue(context.getString(R.string.enter_price));
        list.add(reChrome);

        // Hubcap Repair
        IRateDataProperties hubcapRepair = new RateData();
        hubcapRepair.setName(context.getString(R.string.hubcap_repair));
        hubcapRepair.setValue(CommonUtil.double2Str(pricing.getHubcapRepair()));
        hubcapRepair.setPrefix(prefix);
        hubcapRepair.setInputType(0);
        hubcapRepair.setHintValue(context.getString(R.string.enter_price));
        list.add(hubcapRepair);

        // Mount & Balance
        IRateDataProperties mountAndBalance = new RateData();
        mountAndBalance.setName(context.getString(R.string.mount_and_balance));
        mountAndBalance.setValue(CommonUtil.double2Str(pricing.getMountAndBalance()));
        mountAndBalance.setPrefix(prefix);
        mountAndBalance.setInputType(0);
        mountAndBalance.setHintValue(context.getString(R.string.enter_price));
        list.add(mountAndBalance);

        // TPMS Reset
        IRateDataProperties tpmsReset = new RateData();
        tpmsReset.setName(context.getString(R.string.tpms_reset));
        // The TPMS reset row reads getResetTMPS.
        tpmsReset.setValue(CommonUtil.double2Str(pricing.getResetTMPS()));
        tpmsReset.setPrefix(prefix);
        tpmsReset.setInputType(0);
        tpmsReset.setHintValue(context.getString(R.string.enter_price));
        list.add(tpmsReset);

        // Ceramic Coating
        IRateDataProperties ceramicCoating = new RateData();
        ceramicCoating.setName(context.getString(R.string.ceramic_coating));
        ceramicCoating.setValue(CommonUtil.double2Str(pricing.getCeramicCoating()));
        ceramicCoating.setPrefix(prefix);
        ceramicCoating.setInputType(0);
        ceramicCoating.setHintValue(context.getString(R.string.enter_price));
        list.add(ceramicCoating);

        // Tire Disposal
        IRateDataProperties tireDisposal = new RateData();
        tireDisposal.setName(context.getString(R.string.tire_disposal_fee));
        tireDisposal.setValue(CommonUtil.double2Str(pricing.getTireDisposalFee()));
        tireDisposal.setPrefix(prefix);
        tireDisposal.setInputType(0);
        tireDisposal.setHintValue(context.getString(R.string.enter_price));
        list.add(tireDisposal);

        // The result is always a new list, built from scratch on each call.
        return list;
    }

    /**
     * Standard wheels made by initialWheels always have a side, so only wheels with a blank side,
     * such as custom-layout ones, count as custom.
     */
    public boolean isCustomWheel() {
        return TextUtils.isEmpty(side);
    }

    /**
     * True as soon as any one of these is present: services, notes, internal notes, rim data,
     * hollander data, pickup or dropoff. Null collections and null rim or hollander count as
     * absent. Damage status, send-out cost and amount are ignored here.
     */
    public boolean isShowWheel() {
        return !((services == null || services.size() <= 0)
                && (notes == null || notes.size() <= 0)
                && (internalNotes == null || internalNotes.size() <= 0)
                && (rim == null || !rim.isHadData())
                && (hollander == null || !hollander.isHadData())
                && TextUtils.isEmpty(drivePickup)
                && TextUtils.isEmpty(driveDropoff));
    }

    /**
     * Name, side, pickup and dropoff use TextUtils.equals. Status and type are compared
     * case-insensitively through the null-safe getters. Amount and send-out cost must be exactly
     * equal. Fields not checked here, such as description and fullName, do not affect equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Wheel)) {
            return false;
        }

        Wheel other = (Wheel) obj;

        if (!TextUtils.equals(getName(), other.getName()))
            return false;
        if (!TextUtils.equals(getSide(), other.getSide()))
            return false;

        if (!getDamageStatus().equalsIgnoreCase(other.getDamageStatus()))
            return false;
        if (!getDamageType().equalsIgnoreCase(other.getDamageType()))
            return false;

        if (getAmount() != other.getAmount())
            return false;

        if (getSendOutCost() != other.getSendOutCost())
            return false;

        if (!TextUtils.equals(getDrivePickup(), other.getDrivePickup()))
            return false;
        if (!TextUtils.equals(getDriveDropoff(), other.getDriveDropoff()))
            return false;

        // WheelService List
        if (getServices().size() != other.getServices().size())
            return false;

        // List order is ignored: the sizes must match and each element of the other list must be
        // found in this one by the element type's equals. The two note lists below follow the same
        // pattern.
        for (WheelService otherService : other.getServices()) {
            if (!getServices().contains(otherService))
                return false;
        }

        // note List
        if (getNotes().size() != other.getNotes().size())
            return false;

        for (WheelNote otherNote : other.getNotes()) {
            if (!getNotes().contains(otherNote))
                return false;
        }

        // internal note List
        if (getInternalNotes().size() != other.getInternalNotes().size())
            return false;

        for (WheelNote otherNote : other.getInternalNotes()) {
            if (!getInternalNotes().contains(otherNote))
                return false;
        }

        // getHollander and getRim create empty instances when the field is null, so neither side
        // of these calls is null.
        if (!getHollander().equals(other.getHollander()))
            return false;

        return getRim().equals(other.getRim());
    }

    /**
     * Assigns the lists and the hollander and rim objects by reference, so both wheels share them
     * afterwards and edits through one wheel show in the other. A null side leaves the current
     * side unchanged; otherwise the side is upper-cased in the default locale. The description and
     * type fields are not copied.
     */
    public void copyWheel(Wheel newWheel) {
        this.name = newWheel.name;
        this.fullName = newWheel.fullName;
        if (newWheel.side != null)
            this.side = newWheel.side.toUpperCase(Locale.getDefault());
        this.damageStatus = newWheel.damageStatus;
        this.damageType = newWheel.damageType;
        this.amount = newWheel.amount;
        this.sendOutCost = newWheel.sendOutCost;
        this.services = newWheel.services;
        this.notes = newWheel.notes;
        this.hollander = newWheel.hollander;
        this.rim = newWheel.rim;
        this.drivePickup = newWheel.drivePickup;
        this.driveDropoff = newWheel.driveDropoff;
        this.internalNotes = newWheel.internalNotes;
        this.isCustomLayout = newWheel.isCustomLayout;
    }

    /**
     * Resets costs and detail collections to fresh empty objects. Name, side, damage status and
     * damage type are kept, so the wheel still matches through checkWheel and keeps its label.
     */
    public void clearData() {
        this.amount = 0;
        this.sendOutCost = 0;
        this.services = new ArrayList<>();
        this.notes = new ArrayList<>();
        this.hollander = new WheelHollander();
        this.rim = new WheelRim();
        this.drivePickup = "";
        this.driveDropoff = "";
        this.internalNotes = new ArrayList<>();
    }

    /**
     * Only selected services count, so a list that holds only unselected entries gives false here,
     * while isDamagedFromServer counts it as damage.
     */
    public boolean isHasService() {
        for (WheelService wheelService : services) {
            if (wheelService.isSelected())
                return true;
        }
        return false;
    }

    public boolean isHasNote() {
        return getNotes().size() > 0;
    }

    public boolean isHasInternalNote() {
        return getInternalNotes().size() > 0;
    }

    /**
     * True when any one of the four hollander text fields is non-empty; null and empty strings
     * both count as absent.
     */
    public boolean isHasHollander() {
        return !TextUtils.isEmpty(getHollander().getHollanderNumber())
                || !TextUtils.isEmpty(getHollander().getTireBrand())
                || !TextUtils.isEmpty(getHollander().getTireModel())
                || !TextUtils.isEmpty(getHollander().getTireSize());
    }

    /**
     * The spoke count counts only when above zero; the text fields count when non-empty.
     */
    public boolean isHasRim() {
        return !TextUtils.isEmpty(getRim().getWheelId())
                || getRim().getRimSpoke() > 0
                || !TextUtils.isEmpty(getRim().getRimColor())
                || !TextUtils.isEmpty(getRim().getRimFinish())
                || !TextUtils.isEmpty(getRim().getRimClear());
    }

    /**
     * Any single signal is enough. For example, a wheel with no details and no services but amount
     * 25.0 is damaged, and so is one whose status matches the localized unrepairable text.
     */
    public boolean isDamaged() {
        return isHasService()
                || isHasNote()
                || isHasInternalNote()
                || isHasHollander()
                || isHasRim()
                || !TextUtils.isEmpty(getDrivePickup())
                || !TextUtils.isEmpty(getDriveDropoff())
                || getDamageStatus().equalsIgnoreCase(txtUnrepairable)
                || getSendOutCost() > 0
                || getAmount() > 0;
    }

    /**
     * Same checks as isDamaged, except that any service entry counts whether selected or not, and
     * a null service list is treated as empty.
     */
    public boolean isDamagedFromServer() {
        return (getServices() != null && !getServices().isEmpty())
                || isHasNote()
                || isHasInternalNote()
                || isHasHollander()
                || isHasRim()
                || !TextUtils.isEmpty(getDrivePickup())
                || !TextUtils.isEmpty(getDriveDropoff())
                || getDamageStatus().equalsIgnoreCase(txtUnrepairable)
                || getSendOutCost() > 0
                || getAmount() > 0;
    }

    /**
     * Matches only the localized text cached by initialWheels, compared case-insensitively.
     */
    public boolean isUnrepairable() {
        return getDamageStatus().equalsIgnoreCase(txtUnrepairable);
    }

    /**
     * Null and empty names both come back as "".
     */
    @Override
    public String getName() {
        if (TextUtils.isEmpty(name)) return "";
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getSide() {
        return side == null ? "" : side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getDamageStatus() {
        return damageStatus == null ? "" : damageStatus;
    }

    public void setDamageStatus(String damageStatus) {
        this.damageStatus = damageStatus;
    }

    /**
     * Overridden to return "" for null, so the equalsIgnoreCase calls in equals have a non-null
     * receiver.
     */
    @Override
    public String getDamageType() {
        return damageType == null ? "" : damageType;
    }

    public double getSendOutCost() {
        return sendOutCost;
    }

    public List<WheelService> getServices() {
        return services;
    }

    public void setServices(List<WheelService> services) {
        this.services = services;
    }

    /**
     * A null list is replaced and stored, so later additions go into the wheel's own list.
     * getHollander, getRim and getInternalNotes do the same.
     */
    public List<WheelNote> getNotes() {
        if (notes == null) notes = new ArrayList<>();
        return notes;
    }

    public void setNotes(List<WheelNote> notes) {
        this.notes = notes;
    }

    public WheelHollander getHollander() {
        if (hollander == null) hollander = new WheelHollander();
        return hollander;
    }

    public void setHollander(WheelHollander hollander) {
        this.hollander = hollander;
    }

    public WheelRim getRim() {
        if (rim == null) rim = new WheelRim();
        return rim;
    }

    public void setRim(WheelRim rim) {
        this.rim = rim;
    }

    public String getDrivePickup() {
        return drivePickup == null ? "" : drivePickup;
    }

    public void setDrivePickup(String drivePickup) {
        this.drivePickup = drivePickup;
    }

    public String getDriveDropoff() {
        return driveDropoff == null ? "" : driveDropoff;
    }

    public void setDriveDropoff(String driveDropoff) {
        this.driveDropoff = driveDropoff;
    }

    public List<WheelNote> getInternalNotes() {
        if (internalNotes == null) internalNotes = new ArrayList<>();
        return internalNotes;
    }

    public void setInternalNotes(List<WheelNote> internalNotes) {
        this.internalNotes = internalNotes;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Builds display lines in a fixed order: hollander number, tire spec, rim id, pickup, dropoff,
     * then one line per internal note name. Hollander lines use PaintItem and the rest use
     * PanelItem. Services and regular notes are not included.
     */
    public List<PanelItem> getDisplayHolder() {
        List<PanelItem> temp = new ArrayList<>();

        // Hollander
        WheelHollander hollander = getHollander();
        if (!TextUtils.isEmpty(hollander.getHollanderNumber()))
            temp.add(new PaintItem(hollander.getHollanderNumber()));

        if (!TextUtils.isEmpty(hollander.getTireBrand())
                || !TextUtils.isEmpty(hollander.getTireModel())
                || !TextUtils.isEmpty(hollander.getTireSize())) {
            // Brand, model and size are joined with single spaces even when some are empty. For
            // example, brand "X" with an empty model and size "225/45R17" gives "X  225/45R17".
            StringBuilder tireSpect = new StringBuilder();
            tireSpect.append(hollander.getTireBrand()).append(" ");
            tireSpect.append(hollander.getTireModel()).append(" ");
            tireSpect.append(hollander.getTireSize());
            temp.add(new PaintItem(tireSpect.toString()));
        }

        // Id Rim
        if (!TextUtils.isEmpty(getRim().getWheelId()))
            temp.add(new PanelItem(getRim().getWheelId()));

        // Drive Pickup
        if (!TextUtils.isEmpty(getDrivePickup()))
            temp.add(new PanelItem(getDrivePickup()));

        // Drive Dropoff
        if (!TextUtils.isEmpty(getDriveDropoff()))
            temp.add(new PanelItem(getDriveDropoff()));

        // Internal notes
        if (!getInternalNotes().isEmpty()) {
            for (WheelNote internalNote : getInternalNotes()) {
                temp.add(new PanelItem(internalNote.getName()));
            }
        }

        return temp;
    }

    /**
     * Compares against the literal texts "damaged" and "unrepairable" rather than the localized
     * text used by isUnrepairable. Unlike isShowWheel, it ignores hollander data, and it reads the
     * rim field directly rather than through getRim.
     */
    public boolean isHasData() {
        if (("damaged".equalsIgnoreCase(this.damageType)
                && "unrepairable".equalsIgnoreCase(damageStatus))
                || (services != null && !services.isEmpty())
                || (notes != null && !notes.isEmpty())
                || (internalNotes != null && !internalNotes.isEmpty())
                || rim.isHadData()
                || !TextUtils.isEmpty(drivePickup)
                || !TextUtils.isEmpty(driveDropoff)) {
            return true;
        } else return false;
    }

    /**
     * Joins side and name with one space, the shape that checkWheel(String) splits for standard
     * wheels; an empty side gives a leading space.
     */
    @Override
    public String getFullName() {
        return side + " " + name;
    }

    /**
     * Returns the same value for every wheel whatever its fields, so wheels that are equal under
     * equals always share a hash code.
     */
    @Override
    public int hashCode() {
        int offset = 83544497;
        return offset + 394;
    }

    /**
     * A service is kept if it is selected and has a non-empty name, or if any of its clear, color,
     * special service or paint code fields is non-empty; the empty branch means "keep". Every
     * other service is removed in place.
     */
    public void clearServiceData() {
        // For example, with services A, B and C where A fails the check, A is removed, i drops
        // back to 0, and B is examined next.
        for (int i = 0; i < services.size(); i++) {
            WheelService service = services.get(i);
            if ((   // Check name
                    !TextUtils.isEmpty(service.getName())
                            && services.get(i).isSelected())

                    || (!TextUtils.isEmpty(service.getClear())) // Check clear
                    || (!TextUtils.isEmpty(service.getColor()))      // Check color
                    || (!TextUtils.isEmpty(service.getSpecialService()))  // Check special service
                    || (!TextUtils.isEmpty(service.getPaintCode()))      // Check paint code
            ) {

            } else {
                services.remove(i);
                // stay on the same index, the next element has shifted into it
                i--;
            }
        }
    }

    /**
     * Returns false when this wheel's name is empty. Otherwise name and side must match
     * case-insensitively; the other wheel is read through its null-safe getters, and this wheel's
     * own side field is read directly.
     */
    public boolean checkWheel(Wheel wheel) {
        if (TextUtils.isEmpty(name)) return false;

        boolean result =
                name.equalsIgnoreCase(wheel.getName())
                        && side.equalsIgnoreCase(wheel.getSide());
        return result;
    }

    /**
     * A custom wheel compares the whole string to its name. A standard wheel splits on the first
     * space only. For example, "LEFT FRONT SPARE" splits into "LEFT" and "FRONT SPARE", and a
     * string with no space returns false.
     */
    public boolean checkWheel(String fullNameWheel) {
        if (isCustomWheel()) {
            if (name == null) return false;

            return name.equalsIgnoreCase(fullNameWheel);
        } else {
            String[] temp = fullNameWheel.split(" ", 2);
            if (temp.length == 2) {
                return side.equalsIgnoreCase(temp[0]) && name.equalsIgnoreCase(temp[1]);
            } else return false;
        }
    }

    /**
     * Each constant carries the int code passed to its constructor, running 1 through 5 in
     * declaration order.
     */
    public enum Type {
        MAIN_TYPE(1),
        SERVICE_TYPE(2),
        NOTE_TYPE(3),
        EDIT_TYPE(4),
        ADD_CUSTOM_TYPE(5);

        public int value;

        Type(int i) {
            this.value = i;
        }
    }
}
