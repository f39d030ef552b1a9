/*
 * Holds one film-protection quote: a total amount, a pricing type, and lists of packages, panels,
 * materials and notes. map builds a fresh instance from remote data, and mapCache then overlays a
 * saved instance onto it by matching names, so map must run first to give mapCache non-null lists
 * to walk. clone rebuilds the nested package, material and panel objects so edits to the copy stay
 * separate, while equals compares the two objects' Gson JSON. mapDefaultPricingToPPF and
 * clearPackageData reset packages, and the static helpers build picker rows for the UI.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.garvetor.mobiletechbooks.model.pricing.PPFPricing;
import com.garvetor.mobiletechbooks.model.services.ppf.IMapper;
import com.garvetor.mobiletechbooks.model.services.ppf.IMapperCache;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfMaterialRemoteData;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfPackageRemoteData;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfPanelRemoteData;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PPF extends BaseEntity
        implements IMapperCache<PPF>, IMapper<PpfRemoteData, PPF>, Cloneable {
    /**
     * The Expose flags only take effect under a Gson built to honour Expose; the plain Gson used
     * in toString and equals still writes this field.
     */
    @Expose(deserialize = false, serialize = false)
    private PricingType pricingType = PricingType.PPF;
    private double amount;
    private List<PpfPackage> packages;
    private List<PpfPanel> panels;
    private List<PpfMaterial> materials;
    private List<Note> notes;

    /**
     * Returns null when the material has no items. Otherwise it returns one row per item, carrying
     * the item's index and active flag plus a sub-list of its sub-items indexed from 0. For
     * example, an item with two sub-items gives a row at index i with sub-rows 0 and 1, and an
     * item with no sub-items gets an empty sub-list.
     */
    public static ArrayList<PickData> generateListItems(PpfMaterial ppfMaterial) {
        if (ppfMaterial.getItems() == null || ppfMaterial.getItems().size() == 0) return null;
        ArrayList<PickData> itemList = new ArrayList<>();
        for (int i = 0; i < ppfMaterial.getItems().size(); i++) {
            ArrayList<PickData> subList = new ArrayList<>();
            if (ppfMaterial.getItems().get(i).getItems() != null && !ppfMaterial.getItems().get(i).getItems().isEmpty()) {
                for (int j = 0; j < ppfMaterial.getItems().get(i).getItems().size(); j++) {
                    PpfMaterial.SubItem subItem = ppfMaterial.getItems().get(i).getItems().get(j);
                    subList.add(new PickData(subItem.getName(), j, subItem.isActive()));
                }
            }
            itemList.add(new PickData(ppfMaterial.getItems().get(i).getName(), i, ppfMaterial.getItems().get(i).isActive(), subList));
        }
        return itemList;
    }

    /**
     * Builds 21 entries from 0 to 100 in steps of 5, each with an empty suffix.
     */
    public static ArrayList<HorizontalPickerData> getPpfThickness(@NonNull Context context) {
        ArrayList<HorizontalPickerData> data = new ArrayList<>();
        for (int i = 0; i <= 100; i += 5) {
            data.add(new HorizontalPickerData(String.valueOf(i), ""));
        }
        return data;
    }

    /**
     * Same 21 steps from 0 to 100 as the thickness picker, but each entry carries a "%" suffix.
     */
    public static ArrayList<HorizontalPickerData> getPpfPercentage(@NonNull Context context) {
        ArrayList<HorizontalPickerData> data = new ArrayList<>();
        for (int i = 0; i <= 100; i += 5) {
            data.add(new HorizontalPickerData(String.valueOf(i), "%"));
        }
        return data;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * A non-zero amount or any non-empty list counts as data; null lists count as empty.
     */
    public boolean hasData() {
        return (amount != 0 || (packages != null && !packages.isEmpty()) || (panels != null && !panels.isEmpty()) || (materials != null && !materials.isEmpty()) || (notes != null && !notes.isEmpty()));
    }

    public List<PpfPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<PpfPackage> packages) {
        this.packages = packages;
    }

    public List<PpfPanel> getPanels() {
        return panels;
    }

    public void setPanels(List<PpfPanel> panels) {
        this.panels = panels;
    }

    public List<PpfMaterial> getMaterials() {
        return materials;
    }

    public void setMaterials(List<PpfMaterial> materials) {
        this.materials = materials;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public PricingType getPricingType() {
        return pricingType;
    }

    public void setPricingType(PricingType pricingType) {
        this.pricingType = pricingType;
    }

    @NonNull
    @Override
    public String toString() {
        // The default Gson writes every non-transient field, including the nested lists.
        return new Gson().toJson(this);
    }

    /**
     * Lists are matched by case-insensitive name. Whenever the cache list for a section is
     * non-empty, this instance's list for that section must be non-null, which is why it is
     * normally called on the result of map.
     */
    @Override
    public void mapCache(@NonNull PPF ppfCache) {
        setAmount(ppfCache.amount);
        setPricingType(ppfCache.pricingType);
        // Packages have no break, so every same-named pair is mapped; with duplicate names, later
        // cache entries overwrite earlier ones.
        if (ppfCache.packages != null && !ppfCache.packages.isEmpty()) {
            for (PpfPackage packageOrigin : this.packages) {
                for (PpfPackage packageCache : ppfCache.packages) {
                    if (packageOrigin.getName().equalsIgnoreCase(packageCache.getName())) {
                        packageOrigin.mapCache(packageCache);
                    }
                }
            }
        }
        //add custom panel
        if (ppfCache.panels != null && !ppfCache.panels.isEmpty()) {
            // Only the first same-named panel takes the cached values. A cached panel with no
            // match is appended as the cache object itself and flagged as a custom layout.
            for (PpfPanel panelCache : ppfCache.panels) {
                boolean isNewItem = true;
                for (PpfPanel panelOrigin : this.panels) {
                    if (panelOrigin.getName().equalsIgnoreCase(panelCache.getName())) {
                        isNewItem = false;
                        panelOrigin.mapCache(panelCache);
                        break;
                    }
                }
                if (isNewItem) {
                    panelCache.setCustomLayout(true);
                    this.panels.add(panelCache);
                }
            }
        }
        // Materials follow the package rule: every same-named pair is mapped.
        if (ppfCache.materials != null && !ppfCache.materials.isEmpty()) {
            for (PpfMaterial materialOrigin : this.materials) {
                for (PpfMaterial materialCache : ppfCache.materials) {
                    if (materialOrigin.getName().equalsIgnoreCase(materialCache.getName())) {
                        materialOrigin.mapCache(materialCache);
                    }
                }
            }
        }
        if (ppfCache.notes != null && !ppfCache.notes.isEmpty()) {
            for (Note noteCache : ppfCache.notes) {
                for (Note noteOrigin : this.notes) {
                    // Each cached note is checked against every note here, and the cached note's
                    // type picks the matching rule.
                    switch (noteCache.getItemType()) {
                        case INCREASING:
                            if (noteOrigin.getItemType() == ItemType.INCREASING) {
                                try {
                                    // match on the note text without its leading number
                                    String number = noteCache.getName().split(" ")[0].trim();
                                    // For example, the cached note "3 Extra coats" gives number
                                    // "3" and option "Extra coats", which matches any note here
                                    // whose name contains "Extra coats".
                                    String option = noteCache.getName().replace(number, "").trim();
                                    if (noteOrigin.getName().contains(option)) {
                                        noteOrigin.mapCache(noteCache);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case CUSTOM:
                            // Every custom note here takes each non-empty custom note from the
                            // cache, so when there are several, the last one wins.
                            if (noteOrigin.getItemType() == ItemType.CUSTOM && !TextUtils.isEmpty(noteCache.getName()) && noteCache.getItemType() == ItemType.CUSTOM) {
                                noteOrigin.mapCache(noteCache);
                            }
                            break;
                        default:
                            // Any other type needs the two names to be equal, ignoring case.
                            if (noteOrigin.getName().equalsIgnoreCase(noteCache.getName())) {
                                noteOrigin.mapCache(noteCache);
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public PPF map(PpfRemoteData data) {
        PPF ppf = new PPF();
        ppf.setNotes(data.notes);
        List<PpfPanel> panelList = new ArrayList<>();
        if (data.panels != null
                && data.panels.items != null
                && !data.panels.items.isEmpty()) {
            for (PpfPanelRemoteData panelRemoteData : data.panels.items) {
                panelList.add(new PpfPanel().map(panelRemoteData));
            }
        }
        ppf.setPanels(panelList);
        List<PpfPackage> packageList = new ArrayList<>();
        if (data.packages != null
                && data.packages.items != null
                && !data.packages.items.isEmpty()) {
            for (PpfPackageRemoteData packageRemoteData : data.packages.items) {
                packageList.add(new PpfPackage().map(packageRemoteData));
            }
        }
        ppf.setPackages(packageList);
        List<PpfMaterial> materialList = new ArrayList<>();
        if (data.materials != null
                && data.materials.items != null
                && !data.materials.items.isEmpty()) {
            for (PpfMaterialRemoteData materialRemoteData : data.materials.items) {
                materialList.add(new PpfMaterial().map(materialRemoteData));
            }
        }
        ppf.setMaterials(materialList);
        ppf.setAmount(data.amount);
        // The pricing type is derived from the remote type field instead of keeping the PPF
        // default.
        ppf.setPricingType(PricingType.getValueTypeForPPF(data.type));
        return ppf;
    }

    @Override
    public PPF clone() throws CloneNotSupportedException {
        PPF ppf = new PPF();
        ppf.packages = new ArrayList<>();
        ppf.materials = new ArrayList<>();
        ppf.notes = new ArrayList<>();
        ppf.panels = new ArrayList<>();
        ppf.amount = this.amount;
        ppf.pricingType = this.pricingType;
        for (PpfPackage ppfPackage : this.packages) {
            List<PpfPackage.Inches> iches = new ArrayList<>();
            if (ppfPackage.getInchesList() != null && !ppfPackage.getInchesList().isEmpty()) {
                for (PpfPackage.Inches inch : ppfPackage.getInchesList()) {
                    iches.add(new PpfPackage.Inches(inch.getName(), inch.isCheck()));
                }
            }
            ppf.packages.add(new PpfPackage(
                    ppfPackage.getName(),
                    ppfPackage.getAmount(),
                    ppfPackage.getDescription(),
                    ppfPackage.isActive(),
                    iches,
                    ppfPackage.getType()
            ));
        }
        for (PpfMaterial material : this.materials) {
            List<PpfMaterial.Item> items = new ArrayList<>();
            if (material.getItems() != null && !material.getItems().isEmpty()) {
                for (PpfMaterial.Item item : material.getItems()) {
                    List<PpfMaterial.SubItem> subItems = new ArrayList<>();
                    if (item.getItems() != null && !item.getItems().isEmpty()) {
                        for (PpfMaterial.SubItem subItem : item.getItems()) {
                            subItems.add(new PpfMaterial.SubItem(subItem.getName(), subItem.isActive()));
                        }
                    }
                    items.add(new PpfMaterial.Item(
                            item.getName(),
                            item.isActive(),
                            item.getValue(),
                            item.getType(),
                            subItems
                    ));
                }
            }
            ppf.materials.add(new PpfMaterial(material.getName(), material.getAmount(), material.getValue(), material.getType(), items));
        }
        for (Note note : this.notes) {
            ppf.notes.add(note);
        }
        for (PpfPanel panel : this.panels) {
            ppf.panels.add(new PpfPanel(
                    panel.getName(),
                    panel.getAmount(),
                    panel.getSide(),
                    panel.isPartial(),
                    panel.getType(),
                    panel.isActive(),
                    panel.isCustomLayout()
            ));
        }
        return ppf;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PPF) {
            Gson gson = new Gson();
            return gson.toJson(obj).equalsIgnoreCase(gson.toJson(this));
        }
        return false;
    }

    /**
     * Chooses the PPF or the vinyl default package list from the current pricing type. Each
     * package is matched with the first default of the same name: an inactive package is replaced
     * by the mapped default, and an active one keeps the user's values. A package with no
     * same-named default is dropped from the result.
     */
    public void mapDefaultPricingToPPF(PPFPricing defaultPrice) {
        List<PpfPackageRemoteData> dataRemotePackages = PricingType.PPF.equals(getPricingType())
                ? defaultPrice.getPackagePricing().getPackagePPFDetails()
                : defaultPrice.getPackagePricing().getPackageVinylDetails();
        List<PpfPackage> packages = new ArrayList<>();
        for (PpfPackage ppfPackage : getPackages()) {
            for (PpfPackageRemoteData ppfPackageRemoteData : dataRemotePackages) {
                if (ppfPackage.getName().equalsIgnoreCase(ppfPackageRemoteData.name)) {
                    if (!ppfPackage.isActive()) {
                        PpfPackage newPackage = ppfPackage.map(ppfPackageRemoteData);
                        packages.add(newPackage);
                        break;
                    } else {
                        packages.add(ppfPackage);
                        break;
                    }
                }
            }
        }
        setPackages(packages);
    }

    public void clearPackageData() {
        // Packages stay in the list, but each one becomes inactive with a zero amount.
        for (PpfPackage packageData : getPackages()) {
            packageData.setActive(false);
            packageData.setAmount(0);
        }
    }
}
