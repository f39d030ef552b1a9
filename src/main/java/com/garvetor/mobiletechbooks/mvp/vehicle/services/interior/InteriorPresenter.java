/*
 * Holds the interior service state for the screen and keeps a main view plus registered child
 * views in sync with it. loadData builds a default Interior from the model's default panels and
 * default pricing. mapDataToDefault then merges the model's stored Interior into those defaults by
 * matching panel, item, sub-item and note names. Both calls notify every child view before the
 * main view. Edits through updatePanel, setAmount and setPricingType change the one shared
 * Interior in place, and calculateAmount recomputes the panel totals. saveDataToLocal writes back
 * through the model a trimmed copy that holds only active entries.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.interior.DetailSubInteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.model.services.interior.SubInteriorItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InteriorPresenter extends BaseIPresenter<InteriorModel, InteriorContract.View> implements InteriorContract.Presenter {
    /**
     * Child views registered through addChildViews; every load or update notification loops over
     * them in insertion order before it reaches the main view.
     */
    List<InteriorContract.View> mChildViews = new ArrayList<>();

    /**
     * The one Interior that every view is handed; it stays null until loadData runs, and
     * mapDataToDefault, updatePanel and calculateAmount all edit it in place.
     */
    private Interior mInterior;

    @Inject
    InteriorPresenter(InteriorModel model) {
        super(model);
    }

    @Override
    public InteriorContract.View createDummyView() {
        return null;
    }

    @Override
    public String getCurrencyUnit(@NonNull Context mContext) {
        return getModel().getClientCurrencyUnit(mContext);
    }

    @Override
    public void addChildViews(InteriorContract.View view) {
        mChildViews.add(view);
    }


    @Override
    public void loadData(@NonNull Context context) {
        // mInterior is replaced here, so any earlier merge or edit is discarded; mapDataToDefault
        // relies on this call having run first.
        initDefaultValueInterior(context);
        for (InteriorContract.View child : mChildViews) child.onDataDefaultLoadFinished(mInterior);
        getView().onDataDefaultLoadFinished(mInterior);
    }

    @Override
    public boolean isAllChildViewsReady() {
        // True only when exactly two child views have registered; a third registration makes it
        // false again.
        return mChildViews.size() == 2;
    }

    @Override
    public double getAmount() {
        return mInterior.getAmount();
    }

    @Override
    public void setAmount(double amount) {
        if (mInterior != null) mInterior.setAmount(amount);
    }

    @Override
    public boolean hasData() {
        return mInterior != null && mInterior.hasData();
    }

    @Override
    public Interior getCurrentInterior() {
        return mInterior;
    }

    @Override
    public InteriorPanel getDefaultPanelDetail() {
        return getModel().getDefaultPanelDetail(getContext());
    }

    @Override
    public void mapDataToDefault() {
        Interior interior = getModel().getInterior();
        if (null != interior) {
            // A stored pricing method of -1 means the defaults stand: the merge keeps the default
            // pricing and base values and only folds in panels, and views receive isLoadDefault
            // true.
            boolean isLoadDefault = interior.getPricingMethod() == -1;
            mapDataToListDefault(interior);
            for (InteriorContract.View child : mChildViews) {
                child.onDataLoadFinished(mInterior, isLoadDefault);
            }
            getView().onDataLoadFinished(mInterior, isLoadDefault);
        }
    }

    @Override
    public InteriorPanel getPanelFromName(String name) {
        if (mInterior != null && mInterior.getPanels() != null && !mInterior.getPanels().isEmpty()) {
            for (InteriorPanel item : mInterior.getPanels()) {
                // Returns the first panel whose name matches ignoring case, and null when nothing
                // matches or there are no panels.
                if (item.getName().equalsIgnoreCase(name)) return item;
            }
        }
        return null;
    }

    public void updatePanel(InteriorPanel panel, boolean isDraw) {
        if (mInterior != null && mInterior.getPanels() != null && !mInterior.getPanels().isEmpty()) {
            for (InteriorPanel item : mInterior.getPanels()) {
                if (item.getName().equalsIgnoreCase(panel.getName())) {
                    // Only the first name match is updated, so duplicate panel names leave later
                    // copies untouched.
                    item.updateValue(panel);
                    break;
                }
            }
            // When the method equals the flat code, the total is left as the fixed amount; every
            // other method rebuilds it from the active panels.
            if (mInterior.getPricingMethod() != PricingType.INTERIOR_FLAT.getCode())
                calculateAmount();
            // With isDraw false the data still changes, but views show it only on their next
            // notification.
            if (isDraw) {
                for (InteriorContract.View child : mChildViews) {
                    child.onUpdatePanel(mInterior);
                }
                getView().onUpdatePanel(mInterior);
            }
        }
    }

    @Override
    public void saveDataToLocal() {
        getModel().saveInterior(getDataToSaveLocal());
    }

    @Override
    public PricingType getPricingType() {
        // A null Interior or a method of 0 both report flat pricing; any other code reports item
        // pricing.
        if (mInterior == null || mInterior.getPricingMethod() == 0)
            return PricingType.INTERIOR_FLAT;
        return PricingType.INTERIOR_ITEM;
    }

    @Override
    public void setPricingType(PricingType pricingType) {
        mInterior.setPricingMethod(pricingType.getCode());
    }

    @Override
    public void clearLocalData() {
        getModel().clearInteriorData();
    }

    @Override
    public void updateTotal() {
        calculateAmount();
        // Unlike updatePanel, this notifies only the main view and not the child views.
        getView().onUpdatePanel(mInterior);
    }

    @Override
    public void loadDataVisual() {
        for (InteriorContract.View child : mChildViews) {
            // Only child views that are InteriorVisualFragment instances are redrawn, always with
            // isLoadDefault false.
            if (child instanceof InteriorVisualFragment) {
                child.onDataLoadFinished(mInterior, false);
            }
        }
    }

    /**
     * Sums the amounts of active panels and marks the Interior active if any panel is active.
     * Example: active panels at 20 and 35 plus an inactive one at 10 give an amount of 55 and
     * active true; with no active panels the result is 0 and false.
     */
    private void calculateAmount() {
        double amount = 0;
        boolean isActive = false;
        for (InteriorPanel panel : mInterior.getPanels()) {
            if (panel.getActive()) {
                isActive = true;
                amount += panel.getAmount();
            }
        }
        mInterior.setAmount(amount);
        mInterior.setActive(isActive);
    }

    private void initDefaultValueInterior(@NonNull Context context) {
        List<InteriorPanel> panels = getModel().getDefaultPanels(context);
        Pricing pricing = getModel().getDefaultPricing();
        mInterior = new Interior();
        mInterior.setPricingMethod(pricing.getInteriorPricing().getInteriorPricing());
        // The flat rate becomes the starting amount only when the default pricing method equals
        // the flat code; otherwise the total starts at 0 and is built from the panels.
        mInterior.setAmount(PricingType.INTERIOR_FLAT.getCode() == pricing.getInteriorPricing().getInteriorPricing() ?
                pricing.getInteriorPricing().getFlatRate() : 0.0);
        mInterior.setActive(false);
        mInterior.setPanels(panels);
    }

    /**
     * Merges stored data into the default Interior built by loadData, so mInterior must already be
     * non-null.
     */
    private void mapDataToListDefault(Interior interiorMapData) {
        boolean isCreateNew;
        if (interiorMapData.getPricingMethod() != -1) {
            mInterior.setPricingMethod(interiorMapData.getPricingMethod());
            mInterior.mapBaseValue(interiorMapData);
        }
        List<InteriorPanel> panelDefault = mInterior.getPanels();
        List<InteriorPanel> adapterData = interiorMapData.getPanels();
        if (null != adapterData && !adapterData.isEmpty()) {
            for (InteriorPanel interiorDataMapping : adapterData) {
                isCreateNew = true;
                // Mapping data.
                for (InteriorPanel interiorDefault : panelDefault) {
                    // Names are compared ignoring case, so a stored panel matches its default
                    // whatever its casing; the first match wins.
                    if (interiorDefault.getName().equalsIgnoreCase(interiorDataMapping.getName())) {
                        interiorDefault.setActive(true);
                        interiorDefault.setAmount(interiorDataMapping.getAmount());
                        mapInteriorItem(interiorDefault.getInteriorItems(), interiorDataMapping.getInteriorItems());
                        mapInteriorNote(interiorDefault.getInteriorNotes(), interiorDataMapping.getInteriorNotes());
                        isCreateNew = false;
                        break;
                    }
                }
                // Create new panel.
                if (isCreateNew) {
                    // A stored panel with no default counterpart is kept as a custom panel. It
                    // gets the items and notes of the default panel detail, which then take on its
                    // stored selections.
                    interiorDataMapping.setCustom(true);
                    List<InteriorItem> items = getDefaultPanelDetail().getInteriorItems();
                    List<Note> notes = getDefaultPanelDetail().getInteriorNotes();
                    mapInteriorItem(items, interiorDataMapping.getInteriorItems());
                    mapInteriorNote(notes, interiorDataMapping.getInteriorNotes());
                    interiorDataMapping.setInteriorItems(items);
                    interiorDataMapping.setInteriorNotes(notes);
                    // Appending extends the default list itself, so the custom panel appears after
                    // the defaults.
                    panelDefault.add(interiorDataMapping);
                }
            }
        }
    }

    /* Map mInterior item. */
    private void mapInteriorItem(List<InteriorItem> currentList, List<InteriorItem> dataList) {
        if (null != dataList && !dataList.isEmpty()) {
            // Search resumes after the last matched position.
            int index = 0;
            for (InteriorItem i : dataList) {
                // Custom items have no default to match, so they are appended as active entries.
                if (i.isCustom()) {
                    i.setActive(true);
                    currentList.add(i);
                } else {
                    // index never moves back, so non-custom items must arrive in the same order as
                    // currentList. An item with no match leaves index at the end of the list, and
                    // after that no later non-custom item can match.
                    for (; index < currentList.size(); index++) {
                        if (currentList.get(index).getName().equalsIgnoreCase(i.getName())) {
                            currentList.get(index).setActive(true);
                            currentList.get(index).setAmount(i.getAmount());
                            mapSubInteriorItem(currentList.get(index).getSubInteriorItems(), i.getSubInteriorItems());
                            index++;
                            break;
                        }
                    }
                }
            }
        }
    }

    private void mapInteriorNote(List<Note> currentList, List<Note> dataList) {
        if (null != dataList && !dataList.isEmpty()) {
            for (Note current : dataList) {
                for (Note item : currentList) {
                    // When both notes are custom-typed, the default note takes the stored note's
                    // name. Every custom default note in the list is activated and renamed this
                    // way, not just the first.
                    if (Note.NoteType.CUSTOM.getType().equalsIgnoreCase(current.getType())
                            && Note.NoteType.CUSTOM.getType().equalsIgnoreCase(item.getType())) {
                        item.setActive(true);
                        item.setSelected(true);
                        item.setName(current.getName());
                    } else if (item.getName().equalsIgnoreCase(current.getName())) {
                        item.setActive(true);
                        item.setSelected(true);
                    }
                }
            }
        }
    }

    /* Map mInterior sub item. */
    private void mapSubInteriorItem(List<SubInteriorItem> currentList, List<SubInteriorItem> dataList) {
        if (null != dataList && !dataList.isEmpty()) {
            for (SubInteriorItem current : dataList) {
                for (SubInteriorItem item : currentList) {

                    if (current.getName().equalsIgnoreCase(item.getName())) {
                        // The raw value is copied before splitting, so the sub-item keeps the
                        // stored text as it was.
                        item.setValue(current.getValue());
                        if (current.getValue() != null) {
                            // The value is read as a comma-separated list. Example: "Leather,
                            // Stain" against a detail named "leather" activates that detail, while
                            // " Stain" finds no match and is added as a new custom detail under
                            // that untrimmed name.
                            String subData[] = current.getValue().split(",");
                            for (String s : subData) {
                                boolean isCustomItem = true;
                                for (DetailSubInteriorItem detail : item.getDetailSubInteriorItems()) {
                                    if (s.trim().toLowerCase()
                                            .equalsIgnoreCase(detail.getName().trim().toLowerCase())) {
                                        detail.setActive(true);
                                        isCustomItem = false;
                                    }
                                }
                                if (isCustomItem) {
                                    DetailSubInteriorItem detailSubInteriorItem = new DetailSubInteriorItem();
                                    detailSubInteriorItem.setName(s);
                                    // Unmatched tokens are added as active only for multi-type
                                    // sub-items; other types add them inactive.
                                    if (SubInteriorItem.MULTI.equals(current.getType())) {
                                        detailSubInteriorItem.setActive(true);
                                    }
                                    detailSubInteriorItem.setCustom(true);
                                    item.getDetailSubInteriorItems().add(detailSubInteriorItem);
                                }
                            }

                        }
                        // Only the first sub-item with a matching name takes the stored value.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds a new Interior that holds only active panels, each trimmed by getDataInteriorPanel,
     * so inactive default panels are not written.
     */
    private Interior getDataToSaveLocal() {
        Interior interior = new Interior();
        interior.setAmount(mInterior.getAmount());
        interior.setPricingMethod(mInterior.getPricingMethod());
        interior.setActive(mInterior.isActive());

        List<InteriorPanel> panels = new ArrayList<>();
        for (InteriorPanel panel : mInterior.getPanels()) {
            if (panel.getActive()) {
                panel = getDataInteriorPanel(panel);
                if (null != panel) {
                    panels.add(panel);
                }
            }
        }
        interior.setPanels(panels);

        return interior;
    }

    private InteriorPanel getDataInteriorPanel(InteriorPanel panel) {
        InteriorPanel interiorPanel = null;
        if (panel.getActive()) {
            interiorPanel = new InteriorPanel();
            interiorPanel.setActive(true);
            interiorPanel.setName(panel.getName());
            interiorPanel.setAmount(panel.getAmount());
        } else {
            return null;
        }
        List<InteriorItem> items = new ArrayList<>();
        for (InteriorItem item : panel.getInteriorItems()) {
            item = getDataInteriorItem(item);
            if (null != item) {
                items.add(item);
            }
        }
        List<Note> notes = new ArrayList<>();
        // Active notes are added as the same objects, not as copies.
        for (Note note : panel.getInteriorNotes()) {
            if (note.isActive()) {
                notes.add(note);
            }
        }
        interiorPanel.setInteriorItems(items);
        interiorPanel.setInteriorNotes(notes);
        return interiorPanel;
    }

    private InteriorItem getDataInteriorItem(InteriorItem item) {
        // Custom items are kept as the same object whatever their active flag; default items are
        // copied only when active.
        if (item.isCustom()) return item;
        InteriorItem newItem = null;
        if (item.getActive()) {
            newItem = new InteriorItem();
            newItem.setActive(true);
            newItem.setName(item.getName());
            newItem.setAmount(item.getAmount());
        } else {
            return null;
        }
        if (null != item.getSubInteriorItems() && !item.getSubInteriorItems().isEmpty()) {
            List<SubInteriorItem> subItems = new ArrayList<>();
            for (SubInteriorItem subItem : item.getSubInteriorItems()) {
                // Only sub-items that report data are saved, copied as value, name and type; their
                // detail lists are not carried over.
                if (subItem.hasData()) {
                    SubInteriorItem sub = new SubInteriorItem();
                    sub.setValue(subItem.getValue());
                    sub.setName(subItem.getName());
                    sub.setType(subItem.getType());
                    subItems.add(sub);
                }
            }
            newItem.setSubInteriorItems(subItems);
        }
        return newItem;
    }
}
