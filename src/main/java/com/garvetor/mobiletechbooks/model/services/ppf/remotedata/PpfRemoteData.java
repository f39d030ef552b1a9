/*
 * Holds one PPF pricing payload that Gson reads and writes through the @Expose fields, and builds
 * default row lists for the pricing screens. Instances get their fields either from Gson or from
 * map, which turns a PPF into a new payload, converting its panels, packages and materials one by
 * one. hasData and getPpfOverviews then read those fields to test for content or to build a text
 * summary. The static builders only read string resources and an optional PPFPricing.
 * generateDefaultDataForClient relies on fixed list positions that its own loops create.
 */
package com.garvetor.mobiletechbooks.model.services.ppf.remotedata;

import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.pricing.PPFPricing;
import com.garvetor.mobiletechbooks.model.services.ppf.IMapper;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PpfRemoteData implements IMapper<PPF, PpfRemoteData>, Serializable {
    private static final String PACKAGE_FOUR = "Covers all painted surfaces, fog lights and headlights.";
    private static final String PACKAGE_ONE = "Covers full front bumper, partial hood, partial front fenders, side mirrors, fog lights and headlights.";
    private static final String PACKAGE_THREE = "Covers full front bumper, full hood, full front fenders, side mirrors, windshield frame, rear splash, rocker panels, fog lights and headlights.";
    private static final String PACKAGE_TWO = "Covers full front bumper, full hood, full front fenders, side mirrors, fog lights and headlights.";

    /**
     * Returns a new list of three selection items named from the 12, 18 and 24 inch partial
     * strings, in that order, each with only its name set.
     */
    @NonNull
    public static List<ISelectionItemProperties> generateDefaultDataForPartialInches(Context context) {
        List<ISelectionItemProperties> itemValues = new ArrayList<>();
        ISelectionItemProperties property = new SelectionItem();
        property.setName(context.getString(R.string.partial_12_inches));
        itemValues.add(property);
        property = new SelectionItem();
        property.setName(context.getString(R.string.partial_18_inches));
        itemValues.add(property);
        property = new SelectionItem();
        property.setName(context.getString(R.string.partial_24_inches));
        itemValues.add(property);
        return itemValues;
    }

    /**
     * Builds the same three partial-inch labels in the same order, but as InchesRemoteData,
     * setting only name and leaving active at its field default.
     */
    public static List<PpfPackageRemoteData.InchesRemoteData> generatePartialInches(Context context) {
        List<PpfPackageRemoteData.InchesRemoteData> inchesListData = new ArrayList<>();
        PpfPackageRemoteData.InchesRemoteData inchesRemoteData = new PpfPackageRemoteData.InchesRemoteData();
        inchesRemoteData.name = context.getString(R.string.partial_12_inches);
        inchesListData.add(inchesRemoteData);
        inchesRemoteData = new PpfPackageRemoteData.InchesRemoteData();
        inchesRemoteData.name = context.getString(R.string.partial_18_inches);
        inchesListData.add(inchesRemoteData);
        inchesRemoteData = new PpfPackageRemoteData.InchesRemoteData();
        inchesRemoteData.name = context.getString(R.string.partial_24_inches);
        inchesListData.add(inchesRemoteData);
        return inchesListData;
    }

    /**
     * Builds a PPF section and then a vinyl section, each a header row followed by one row per
     * entry of client_package_ppf_list. It then copies saved values into rows by absolute
     * position. With five package entries the layout is: 0 PPF header, 1–5 PPF rows, 6 vinyl
     * header, 7–11 vinyl rows. The select rows land at positions 2 and 8. pricingModel may be
     * null, and then every row is left without a value.
     */
    @NonNull
    public static List<IRateDataProperties> generateDefaultDataForClient(@NonNull Context context, @Nullable PPFPricing pricingModel, String currency) {
        List<IRateDataProperties> itemData = new ArrayList<>();
        String[] packagePrices = context.getResources().getStringArray(R.array.client_package_ppf_list);
        String[] packageDescription = context.getResources().getStringArray(R.array.client_package_description);
        IRateDataProperties item = new RateData();
        item.setHeader(true);
        item.setName(context.getString(R.string.ppf));
        itemData.add(item);
        for (int index = 0; index < packagePrices.length; index++) {
            item = new RateData();
            item.setName(packagePrices[index]);
            // Loop index 1, which is list position 2 here, becomes the select row. It gets a
            // select button and text input, but no hint, description or currency prefix. Its value
            // is later set to a selected inch label rather than a price.
            if (index != 1) {
                item.setHintValue(context.getString(R.string.enter_price));
                item.setInputType(InputType.TYPE_NULL);
                item.setDescription(packageDescription[index]);
                item.setPrefix(currency);
            } else {
                item.setShowSelectButton(true);
                item.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            itemData.add(item);
        }

        item = new RateData();
        item.setHeader(true);
        item.setName(context.getString(R.string.vinyl));
        itemData.add(item);
        // The vinyl loop mirrors the PPF loop, so both sections have the same length and the vinyl
        // positions are the PPF positions plus six.
        for (int index = 0; index < packagePrices.length; index++) {
            item = new RateData();
            item.setName(packagePrices[index]);
            if (index != 1) {
                item.setDescription(packageDescription[index]);
                item.setHintValue(context.getString(R.string.enter_price));
                item.setInputType(InputType.TYPE_NULL);
                item.setPrefix(currency);
            } else {
                item.setShowSelectButton(true);
                item.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            itemData.add(item);
        }

        // Only NullPointerException is caught, for example from a null items list reaching
        // getItemSelect. Rows filled before the throw keep their values, and the list is still
        // returned. Each non-empty details list must hold at least four entries, because indexes 0
        // to 3 are read directly.
        try {
            if (pricingModel != null && pricingModel.getPackagePricing() != null) {
                PPFPricing.PackagePricing packagePricing = pricingModel.getPackagePricing();
                if (packagePricing != null) {
                    List<PpfPackageRemoteData> packagePpfs = packagePricing.getPackagePPFDetails();
                    if (packagePpfs != null && !packagePpfs.isEmpty()) {
                        // Detail 0 fills two rows: its amount goes into the price row at position
                        // 1, and its active inch label goes into the select row at position 2.
                        // Details 1 to 3 then fill positions 3 to 5.
                        itemData.get(1).setValue(CommonUtil.double2Str(packagePpfs.get(0).amount));
                        itemData.get(2).setValue(getItemSelect(packagePpfs.get(0).items));
                        itemData.get(3).setValue(CommonUtil.double2Str(packagePpfs.get(1).amount));
                        itemData.get(4).setValue(CommonUtil.double2Str(packagePpfs.get(2).amount));
                        itemData.get(5).setValue(CommonUtil.double2Str(pricingModel.getPackagePricing().getPackagePPFDetails().get(3).amount));
                    }
                    List<PpfPackageRemoteData> packageVinyl = packagePricing.getPackageVinylDetails();
                    if (packageVinyl != null && !packageVinyl.isEmpty()) {
                        // The vinyl details fill positions 7 to 11 in the same pattern as the PPF
                        // details, with detail 0 supplying both the amount at 7 and the inch label
                        // at 8.
                        itemData.get(7).setValue(CommonUtil.double2Str(pricingModel.getPackagePricing().getPackageVinylDetails().get(0).amount));
                        itemData.get(8).setValue(getItemSelect(pricingModel.getPackagePricing().getPackageVinylDetails().get(0).items));
                        itemData.get(9).setValue(CommonUtil.double2Str(pricingModel.getPackagePricing().getPackageVinylDetails().get(1).amount));
                        itemData.get(10).setValue(CommonUtil.double2Str(pricingModel.getPackagePricing().getPackageVinylDetails().get(2).amount));
                        itemData.get(11).setValue(CommonUtil.double2Str(pricingModel.getPackagePricing().getPackageVinylDetails().get(3).amount));
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return itemData;
    }

    private static void addItemList(@NonNull Context context, String[] packagePrices, String[] packageDescription, List<IRateDataProperties> rateDataProperties) {
        for (int index = 0; index < packagePrices.length; index++) {
            IRateDataProperties item = new RateData();
            if (index == 1) {
                item.setName(packagePrices[index]);
            } else {
                item.setName(packagePrices[index]);
                item.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                item.setDescription(packageDescription[index]);
            }
            rateDataProperties.add(item);
        }
    }

    /**
     * Returns the name of the first item whose active flag is true, or null when none is active. A
     * null list throws NullPointerException, which the caller catches.
     */
    private static String getItemSelect(List<PpfPackageRemoteData.InchesRemoteData> items) {
        for (PpfPackageRemoteData.InchesRemoteData item : items) {
            if (item.active) {
                return item.name;
            }
        }
        return null;
    }

    /**
     * Set by map from PricingType.getValueTypeForPPF applied to the PPF's pricing type.
     */
    @Expose
    @SerializedName("type")
    public String type;

    /**
     * The overall amount, copied as-is from the PPF in map and not recomputed from packages.
     * hasData treats only an exact 0 as no amount.
     */
    @Expose
    @SerializedName("amount")
    public double amount;

    @Expose
    @SerializedName("notes")
    public List<Note> notes;

    @Expose
    @SerializedName("materials")
    public MaterialsEntity materials;

    @Expose
    @SerializedName("panels")
    public PanelsEntity panels;

    @Expose
    @SerializedName("packages")
    public PackagesEntity packages;

    public double getAmount() {
        return amount;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public MaterialsEntity getMaterials() {
        return materials;
    }

    public PanelsEntity getPanels() {
        return panels;
    }

    public PackagesEntity getPackages() {
        return packages;
    }

    /**
     * Sums the item amounts of the entity passed in, not of this object's own materials field. A
     * null entity, null list or empty list gives 0. For example, items of 10.5 and 4.5 give 15.0.
     */
    public double getPPFMaterialAmount(MaterialsEntity materials) {
        double ppfMaterialAmount = 0;
        if (materials == null) {
            return ppfMaterialAmount;
        }
        List<PpfMaterialRemoteData> ppfMaterials = materials.items;
        if (ppfMaterials != null && !ppfMaterials.isEmpty()) {
            for (PpfMaterialRemoteData ppfMaterialRemoteData : ppfMaterials) {
                ppfMaterialAmount += ppfMaterialRemoteData.amount;
            }
        }
        return ppfMaterialAmount;
    }

    /**
     * Returns false only when amount is exactly 0 and packages, panels, materials and notes are
     * all null or empty. Any one of them being non-empty makes it true. For example, amount 0 with
     * a single note returns true.
     */
    public boolean hasData() {
        if (amount == 0
                && (packages == null
                || packages.items == null
                || packages.items.isEmpty())
                && (panels == null
                || panels.items == null
                || panels.items.isEmpty())
                && (materials == null
                || materials.items == null
                || materials.items.isEmpty())
                && (notes == null
                || notes.isEmpty())
        ) {
            return false;
        }
        return true;
    }

    /**
     * Returns a new object and leaves this one untouched; item must not be null. The panel,
     * package and material lists are always created, possibly empty, while notes is copied from
     * the PPF and may be null. The panels and materials amounts are not set by this method.
     */
    @Override
    public PpfRemoteData map(PPF item) {
        PpfRemoteData ppfRemoteData = new PpfRemoteData();
        ppfRemoteData.notes = item.getNotes();
        ppfRemoteData.panels = new PanelsEntity();
        ppfRemoteData.packages = new PackagesEntity();
        ppfRemoteData.materials = new MaterialsEntity();
        ppfRemoteData.type = PricingType.getValueTypeForPPF(item.getPricingType());
        List<PpfPanelRemoteData> panelList = new ArrayList<>();
        if (item.getPanels() != null && !item.getPanels().isEmpty()) {
            for (PpfPanel panel :
                    item.getPanels()) {
                panelList.add(new PpfPanelRemoteData().map(panel));
            }
        }
        ppfRemoteData.panels.items = panelList;
        // Only active packages add to the packages total, but every package is added to the list.
        // For example, an active package of 100 and an inactive one of 50 give a total of 100 and
        // two items.
        double packagesAmount = 0.0d;
        List<PpfPackageRemoteData> packageList = new ArrayList<>();
        if (item.getPackages() != null && !item.getPackages().isEmpty()) {
            for (PpfPackage ppfPackage :
                    item.getPackages()) {
                if (ppfPackage.isActive()) {
                    packagesAmount += ppfPackage.getAmount();
                }
                packageList.add(new PpfPackageRemoteData().map(ppfPackage));
            }
        }
        ppfRemoteData.packages.items = packageList;
        ppfRemoteData.packages.amount = packagesAmount;
        List<PpfMaterialRemoteData> materialList = new ArrayList<>();
        if (item.getMaterials() != null && !item.getMaterials().isEmpty()) {
            for (PpfMaterial ppfMaterial :
                    item.getMaterials()) {
                materialList.add(new PpfMaterialRemoteData().map(ppfMaterial));
            }
        }
        ppfRemoteData.materials.items = materialList;
        ppfRemoteData.amount = item.getAmount();
        return ppfRemoteData;
    }

    /**
     * Builds one line per non-empty section, packages first and then panels. Each line is the
     * localized title, a colon, then each name preceded by a space and followed by a comma, with a
     * newline after the last name. Packages A and B give "<packages title>: A, B" plus a newline.
     * When both sections are empty the result is an empty string.
     */
    public String getPpfOverviews(Context context) {
        StringBuilder builder = new StringBuilder();
        String packagesTitle = context.getString(R.string.packages);
        String panelsTitle = context.getString(R.string.panels);

        if (getPackages() != null && getPackages().items != null && !getPackages().items.isEmpty()) {
            builder.append(packagesTitle).append(":");
            for (int i = 0; i < getPackages().items.size(); i++) {
                PpfPackageRemoteData packageRemoteData = getPackages().items.get(i);
                builder.append(" ").append(packageRemoteData.name);
                // The comma or newline choice compares against the live list size on each pass, so
                // only the final name ends the line.
                builder.append(i == getPackages().items.size() - 1 ? "\n" : ",");
            }
        }
        if (getPanels() != null && getPanels().items != null && !getPanels().items.isEmpty()) {
            builder.append(panelsTitle).append(":");
            for (int i = 0; i < getPanels().items.size(); i++) {
                PpfPanelRemoteData panelRemoteData = getPanels().items.get(i);
                builder.append(" ").append(panelRemoteData.name);
                builder.append(i == getPanels().items.size() - 1 ? "\n" : ",");
            }
        }
        return builder.toString();
    }

    /**
     * Its amount is exposed with serialize set to false, so Gson reads it from incoming JSON but
     * leaves it out of outgoing JSON. map never sets it.
     */
    public static class MaterialsEntity implements Serializable {
        @Expose(serialize = false)
        @SerializedName("amount")
        public double amount;

        @Expose
        @SerializedName("items")
        public List<PpfMaterialRemoteData> items;
    }

    /**
     * Unlike the other two entities, its amount is written out as well, and map sets it to the
     * total of the active packages.
     */
    public static class PackagesEntity implements Serializable {
        @Expose
        @SerializedName("amount")
        public double amount;

        @Expose
        @SerializedName("items")
        public List<PpfPackageRemoteData> items;
    }

    /**
     * Same shape and Gson rules as MaterialsEntity: its amount is read on input only, and map
     * fills only items.
     */
    public static class PanelsEntity implements Serializable {
        @Expose(serialize = false)
        @SerializedName("amount")
        public double amount;

        @Expose
        @SerializedName("items")
        public List<PpfPanelRemoteData> items;
    }
}
