/*
 * Keeps an editable copy of a PPF record and tracks which of its packages, panels, materials and
 * notes are selected, so a screen can toggle, price and rename them and then build a reduced
 * record for saving. setPpf clones the input and seeds the four selection lists from entries that
 * are active or filled in. The index-based setters change the clone's items and keep the matching
 * selection list in step. getSavePPF then assembles a new PPF from those lists. resetDefault
 * empties the lists, which setPpf only appends to, but it leaves the active flags on the copy as
 * they are.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.usecases;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;

import java.util.ArrayList;
import java.util.List;

public class PpfUseCase {
    /**
     * Working copy; every setter below mutates items of this object by position, so indexes from
     * the caller must match its lists.
     */
    private PPF ppf = new PPF();
    /**
     * Selection lists hold the same item objects as the copy, so later edits to an item also show
     * up in the selection and its totals.
     */
    private List<PpfPanel> listPanelsSelected = new ArrayList<>();
    private List<PpfMaterial> listMaterialsSelected = new ArrayList<>();
    private List<Note> listNotesSelected = new ArrayList<>();
    private List<PpfPackage> listPackagesSelected = new ArrayList<>();

    public PPF getPpf() {
        return ppf;
    }

    /**
     * Cloning keeps edits away from the caller's object until getSavePPF is used; if the clone
     * fails, the previous copy and selections stay in place.
     */
    public void setPpf(PPF ppf) {
        try {
            this.ppf = ppf.clone();
            initValueSelected();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packages and panels go through the name-matching helpers, while materials and notes are
     * appended directly; a material counts as selected if it has a non-empty value or a non-zero
     * amount.
     */
    private void initValueSelected() {
        for (PpfPackage aPackage : ppf.getPackages()) {
            if (!aPackage.isActive()) continue;
            onAddPackagesToListPackagesSelected(aPackage);
        }

        for (PpfPanel panel : ppf.getPanels()) {
            if (!panel.isActive()) continue;
            onAddPanelsToListPanelsSelected(panel);
        }

        for (PpfMaterial material : ppf.getMaterials()) {
            if (!TextUtils.isEmpty(material.getValue())) {
                listMaterialsSelected.add(material);
            } else if (material.getAmount() != 0) {
                listMaterialsSelected.add(material);
            }
        }

        for (Note note : ppf.getNotes()) {
            if (note.isActive()) {
                listNotesSelected.add(note);
            }
        }

    }

    public void resetDefault() {
        listPackagesSelected.clear();
        listPanelsSelected.clear();
        listMaterialsSelected.clear();
        listNotesSelected.clear();
    }

    public void setActivePackage(int index, boolean isActive) {
        try {
            setActivePackage(index, isActive, false);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void setActivePackage(int index, boolean isActive, boolean isCustomPackages) {
        // ArrayList.get throws for an index outside the list rather than returning null, so this
        // guard only catches a null entry stored in the list.
        if (ppf.getPackages().get(index) == null) {
            return;
        }

        // only one package can be active at a time
        for (PpfPackage aPackage : ppf.getPackages()) {
            aPackage.setActive(false);
        }

        if (listPackagesSelected != null) {
            listPackagesSelected.clear();
        }

        PpfPackage ppfPackage = ppf.getPackages().get(index);
        ppfPackage.setActive(isActive);

        if (isActive) {
            if (listPackagesSelected.indexOf(ppfPackage) == -1) {
                listPackagesSelected.add(ppfPackage);
            }
        } else {
            if (listPackagesSelected.indexOf(ppfPackage) != -1) {
                listPackagesSelected.remove(ppfPackage);
                if (!ppfPackage.getInchesList().isEmpty()) {
                    for (PpfPackage.Inches inches : ppfPackage.getInchesList()) {
                        inches.setCheck(false);
                    }
                }
            }
        }


        // Unchecks the inch options of every package left inactive, including the one just
        // deactivated, so no stale inch choice survives.
        for (PpfPackage aPackage : ppf.getPackages()) {
            if (!aPackage.isActive()) {
                if (aPackage.getInchesList() != null) {
                    for (PpfPackage.Inches inches : aPackage.getInchesList()) {
                        inches.setCheck(false);
                    }
                }
            }
        }
    }

    /**
     * Checks only the inch option at index inside package idx and unchecks the others. For
     * example, idx 1 and index 2 leaves only option 2 of package 1 checked. When checking, it also
     * makes package 1 the sole active package. Unchecking leaves the package's active state
     * unchanged.
     */
    public void setActiveInchesPackage(int idx, int index, boolean isActive) {
        PpfPackage ppfPackage = ppf.getPackages().get(idx);
        if (ppfPackage != null && ppfPackage.getInchesList() != null) {
            for (int i = 0; i < ppfPackage.getInchesList().size(); i++) {
                if (i == index) {
                    ppfPackage.getInchesList().get(i).setCheck(isActive);
                } else {
                    ppfPackage.getInchesList().get(i).setCheck(false);
                }
            }

            if (isActive) {
                setActivePackage(idx, isActive, true);
            }
        }
    }

    public void setAmountPackage(int index, double amount) {
        try {
            PpfPackage ppfPackage = ppf.getPackages().get(index);
            ppfPackage.setAmount(amount);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the amounts of the selected packages; after setActivePackage this is at most one
     * package's amount, and an empty selection gives 0.
     */
    public double getAmountPackage() {
        if (listPackagesSelected.size() == 0) {
            return 0;
        }

        double totalAmount = 0;
        for (PpfPackage aListPackagesSelected : listPackagesSelected) {
            totalAmount += aListPackagesSelected.getAmount();
        }
        return totalAmount;
    }

    /**
     * For a custom panel, the caller's edited panel is copied into the stored one through update
     * before the active state is applied; built-in panels ignore the passed panel.
     */
    public void setActivePanel(int index, PpfPanel panel, boolean isActive) {
        PpfPanel ppfPanel = ppf.getPanels().get(index);
        if (ppfPanel.isCustomLayout()) {
            ppfPanel.update(panel);
        }

        setActivePanel(index, isActive);
    }

    public void setActivePanel(int index, boolean isActive) {
        PpfPanel ppfPanel = ppf.getPanels().get(index);
        ppfPanel.setActive(isActive);

        // A LEFT_RIGHT panel activated without a side defaults to BOTH. Deactivating resets the
        // side to DEFAULT or clears the partial flag so that a later activation starts fresh.
        if (isActive) {
            onAddPanelsToListPanelsSelected(ppf.getPanels().get(index));
            switch (ppfPanel.getType()) {
                case LEFT_RIGHT:
                    if (ppfPanel.getSide() == null) {
                        ppfPanel.setSide(PpfPanel.TypeSide.BOTH);
                    }
                    break;
            }

        } else {
            // Removal uses equals on the stored object, unlike the name-based matching used when
            // adding.
            listPanelsSelected.remove(ppf.getPanels().get(index));
            switch (ppfPanel.getType()) {
                case LEFT_RIGHT:
                    ppfPanel.setSide(PpfPanel.TypeSide.DEFAULT);
                    break;
                case PARTIAL:
                    ppfPanel.setPartial(false);
                    break;
            }
        }
    }

    public void setAmountPanel(int index, double amount) {
        try {
            Panel ppfPanel = ppf.getPanels().get(index);
            // Only a changed amount is written, and writing it also activates the panel, so
            // entering a price selects it. Re-entering the same amount does nothing.
            if (ppfPanel.getAmount() != amount) {
                ppfPanel.setAmount(amount);
                setActivePanel(index, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    public double getAmountPanel() {
        if (listPanelsSelected.size() == 0) {
            return 0;
        }

        double totalAmount = 0;
        for (PpfPanel aListPanelsSelected : listPanelsSelected) {
            totalAmount += aListPanelsSelected.getAmount();
        }
        return totalAmount;
    }

    /**
     * Tapping a side toggles it. From DEFAULT, LEFT gives LEFT. From LEFT, RIGHT gives BOTH. From
     * BOTH, LEFT gives RIGHT. From LEFT, LEFT gives DEFAULT and does not set active.
     */
    public void setSidePanel(int index, PpfPanel.TypeSide side) {
        PpfPanel ppfPanel = ppf.getPanels().get(index);

        boolean isActive = true;
        if (side == ppfPanel.getSide()) {
            ppfPanel.setSide(PpfPanel.TypeSide.DEFAULT);
            isActive = false;
        } else {
            if (ppfPanel.getSide() == PpfPanel.TypeSide.BOTH) {
                ppfPanel.setSide(side == PpfPanel.TypeSide.LEFT ? PpfPanel.TypeSide.RIGHT : PpfPanel.TypeSide.LEFT);
            } else {
                if (ppfPanel.getSide() == PpfPanel.TypeSide.DEFAULT || ppfPanel.getSide() == null) {
                    ppfPanel.setSide(side);
                } else {
                    ppfPanel.setSide(PpfPanel.TypeSide.BOTH);
                }
            }
        }

        if (isActive) {
            ppfPanel.setActive(true);
        }

        // The panel is passed to the selection helper in every branch, including when its side
        // fell back to DEFAULT.
        onAddPanelsToListPanelsSelected(ppfPanel);
    }

    public void setPartialPanel(int index, boolean isPartial) {
        PpfPanel ppfPanel = ppf.getPanels().get(index);
        ppfPanel.setPartial(isPartial);
        // Turning partial on selects and activates the panel; turning it off only clears the flag
        // and leaves the selection as it was.
        if (isPartial) {
            onAddPanelsToListPanelsSelected(ppfPanel);
            ppfPanel.setActive(true);

        }
    }

    public void setNamePanel(int index, String name) {
        try {
            PpfPanel ppfPanel = ppf.getPanels().get(index);
            ppfPanel.setName(name);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom panels are flagged so that setActivePanel can copy edits into them and
     * removeCustomPanel is allowed to delete them; they are appended at the end of the panel list.
     */
    public void addCustomPanel(PpfPanel panel) {
        panel.setCustomLayout(true);
        ppf.getPanels().add(panel);
    }

    /**
     * Only custom panels are removed from the copy, but the panel is dropped from the selection
     * whether it is custom or not.
     */
    public void removeCustomPanel(int index) {
        Panel panel = ppf.getPanels().get(index);
        if (panel.isCustomLayout()) {
            ppf.getPanels().remove(index);
        }

        if (listPanelsSelected.indexOf(panel) != -1) {
            listPanelsSelected.remove(panel);
        }
    }

    public void inputCustomNote(int index, String name) {
        ppf.getNotes().get(index).setName(name);
    }

    /**
     * Flips the note's active flag, then adds or removes it from the selection to match the new
     * state.
     */
    public void setActiveNote(int index) {
        ppf.getNotes().get(index).setActive(!ppf.getNotes().get(index).isActive());
        if (ppf.getNotes().get(index).isActive()) {
            listNotesSelected.add(ppf.getNotes().get(index));
        } else {
            listNotesSelected.remove(ppf.getNotes().get(index));
        }
    }

    /**
     * Here only the value decides membership: a non-empty value keeps the material selected in its
     * current slot or appends it, and an empty value removes it even if it has a non-zero amount.
     */
    public void setValueMaterial(int index, String value) {
        PpfMaterial material = ppf.getMaterials().get(index);
        material.setValue(value);
        int indexMaterial = listMaterialsSelected.indexOf(material);
        if (!TextUtils.isEmpty(material.getValue())) {
            if (indexMaterial != -1) {
                listMaterialsSelected.set(indexMaterial, material);
            } else {
                listMaterialsSelected.add(material);
            }
        } else {
            if (indexMaterial != -1) {
                listMaterialsSelected.remove(material);
            }
        }
    }

    /**
     * Same as the two-argument form, but also stores productValue on the item at idx within the
     * material before the selection is updated.
     */
    public void setValueMaterial(int index, String value, int idx, String productValue) {
        PpfMaterial material = ppf.getMaterials().get(index);
        material.setValue(value);
        material.getItems().get(idx).setValue(productValue);
        int indexMaterial = listMaterialsSelected.indexOf(material);
        if (!TextUtils.isEmpty(material.getValue())) {
            if (indexMaterial != -1) {
                listMaterialsSelected.set(indexMaterial, material);
            } else {
                listMaterialsSelected.add(material);
            }
        } else {
            if (indexMaterial != -1) {
                listMaterialsSelected.remove(material);
            }
        }
    }

    /**
     * Membership follows the amount here: any non-zero amount keeps or adds the material, and
     * exactly 0 removes it.
     */
    public void setAmountMaterial(int index, double amount) {
        PpfMaterial material = ppf.getMaterials().get(index);
        material.setAmount(amount);
        int indexMaterial = listMaterialsSelected.indexOf(material);
        if (material.getAmount() != 0) {
            if (indexMaterial != -1) {
                listMaterialsSelected.set(indexMaterial, material);
            } else {
                listMaterialsSelected.add(material);
            }
        } else {
            if (indexMaterial != -1) {
                listMaterialsSelected.remove(material);
            }
        }
    }

    /**
     * Returns the amount of the material in position 6 of the copy's list, not a sum over the
     * selected materials.
     */
    public double getAmountMaterial() {
        return ppf.getMaterials().get(6).getAmount();
    }

    /**
     * Any exception, such as a bad index or a missing item list, is caught silently, so a failed
     * add leaves the data unchanged with no signal to the caller.
     */
    public void addCustomBrand(int index, PpfMaterial.Item item) {
        try {
            ppf.getMaterials().get(index).getItems().add(item);
        } catch (Exception e) {

        }
    }

    /**
     * The sub-item list is created on first use so the brand can accept its first product.
     */
    public void addCustomBrandProduct(int index, int idx, PpfMaterial.SubItem item) {
        try {
            PpfMaterial material = ppf.getMaterials().get(index);
            if (material.getItems().get(idx).getItems() == null) {
                material.getItems().get(idx).setItems(new ArrayList<>());
            }
            material.getItems().get(idx).getItems().add(item);
        } catch (Exception e) {

        }
    }

    /**
     * Renaming a custom brand also marks it active.
     */
    public void changeNameCustomBrand(int index, int idx, String name) {
        try {
            PpfMaterial material = ppf.getMaterials().get(index);
            PpfMaterial.Item item = material.getItems().get(idx);
            item.setName(name);
            item.setActive(true);
        } catch (Exception e) {

        }
    }

    public void changeNameCustomBrandProduct(int index, int idx, int indexProduct, String name) {
        try {
            PpfMaterial material = ppf.getMaterials().get(index);
            PpfMaterial.SubItem item = material.getItems().get(idx).getItems().get(indexProduct);
            item.setName(name);
            item.setActive(true);
        } catch (Exception e) {

        }
    }

    /**
     * Stored on the working copy only; getSavePPF copies it into the saved record.
     */
    public void setTotalAmount(double totalAmount) {
        this.ppf.setAmount(totalAmount);
    }

    /**
     * Builds a new record from the pricing type, the four selection lists and the total amount.
     * Empty lists are stored as null, so the saved record carries no empty sections.
     */
    public PPF getSavePPF() {
        PPF ppf = new PPF();
        ppf.setPricingType(this.ppf.getPricingType());

        if (!listPackagesSelected.isEmpty()) {
            ppf.setPackages(listPackagesSelected);
        } else {
            ppf.setPackages(null);
        }

        if (!listPanelsSelected.isEmpty()) {
            ppf.setPanels(listPanelsSelected);
        } else {
            ppf.setPanels(null);
        }

        if (!listMaterialsSelected.isEmpty()) {
            ppf.setMaterials(listMaterialsSelected);
        } else {
            ppf.setMaterials(null);
        }

        if (!listNotesSelected.isEmpty()) {
            ppf.setNotes(listNotesSelected);
        } else {
            ppf.setNotes(null);
        }

        ppf.setAmount(this.ppf.getAmount());
        return ppf;
    }

    /**
     * True when any of the four selections has an entry; the total amount is not considered.
     */
    public boolean isDataExist() {
        return !listPackagesSelected.isEmpty() || !listNotesSelected.isEmpty() || !listMaterialsSelected.isEmpty() || !listPanelsSelected.isEmpty();
    }

    /**
     * Matches on trimmed, case-insensitive names, so " Hood" and "hood" count as the same panel.
     * On a match, only the amount is copied onto the existing entry and no second entry is added.
     */
    private void onAddPanelsToListPanelsSelected(PpfPanel panel) {
        boolean isExist = false;
        for (PpfPanel p : listPanelsSelected) {
            if (panel.getName().trim().equalsIgnoreCase(p.getName().trim())) {
                isExist = true;
                p.setAmount(panel.getAmount());
                break;
            }
        }

        if (!isExist) {
            listPanelsSelected.add(panel);
        }
    }

    /**
     * Same name-based merge as for panels: a package whose trimmed name equals an existing one,
     * ignoring case, only updates that entry's amount.
     */
    private void onAddPackagesToListPackagesSelected(PpfPackage sPackage) {
        boolean isExist = false;
        for (PpfPackage p : listPackagesSelected) {
            if (sPackage.getName().trim().equalsIgnoreCase(p.getName().trim())) {
                isExist = true;
                p.setAmount(sPackage.getAmount());
                break;
            }
        }

        if (!isExist) {
            listPackagesSelected.add(sPackage);
        }
    }

    public void setDescription(int index, String description) {
        PpfPackage pack = ppf.getPackages().get(index);
        pack.setDescription(description);
    }
}
