/*
 * Keeps the one panel given to setPanel and changes its item and note lists in place, so whoever
 * passed the panel in sees each edit. Every edit method ends in calculateTotal, which walks both
 * lists and writes the panel's amount and active flag.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Edits one interior panel in place. Under item pricing the panel's amount is the sum of its
 * active items; under flat pricing it is left alone. The panel counts as damaged once any item
 * or note is on.
 */
public class InteriorDetailPresenter extends BaseIPresenter<InteriorModel, InteriorDetailContract.View>
        implements InteriorDetailContract.Presenter {
    private InteriorPanel mPanel;
    /**
     * Starts as flat pricing, so the amount is left alone until setPanel gives another type.
     */
    private PricingType mPricingType = PricingType.INTERIOR_FLAT;

    @Inject
    public InteriorDetailPresenter(InteriorModel model) {
        super(model);
    }

    @Override
    public InteriorDetailContract.View createDummyView() {
        return null;
    }

    @Override
    public void setPanel(InteriorPanel panel, PricingType pricingType) {
        mPanel = panel;
        mPricingType = pricingType;
        // Missing lists become empty ones, so the getters and calculateTotal can loop without null
        // checks.
        if (mPanel.getInteriorItems() == null) mPanel.setInteriorItems(new ArrayList<>());
        if (mPanel.getInteriorNotes() == null) mPanel.setInteriorNotes(new ArrayList<>());
    }

    @Override
    public InteriorPanel getPanel() {
        return mPanel;
    }

    @Override
    public List<InteriorItem> getItems() {
        return mPanel.getInteriorItems();
    }

    @Override
    public List<Note> getNotes() {
        return mPanel.getInteriorNotes();
    }

    @Override
    public void setItemActive(int position, boolean active) {
        InteriorItem item = getItems().get(position);
        item.setActive(active);
        // Switching an item off zeroes its amount, so switching it back on starts from 0.0.
        if (!active) item.setAmount(0.0);
        calculateTotal();
    }

    @Override
    public void setItemAmount(int position, double amount) {
        getItems().get(position).setAmount(amount);
        calculateTotal();
    }

    @Override
    public void addCustomItem(InteriorItem item) {
        getItems().add(item);
        calculateTotal();
    }

    @Override
    public void editCustomItem(InteriorItem item, int position) {
        // Replaces the item at that position outright.
        getItems().set(position, item);
        calculateTotal();
    }

    @Override
    public void setNoteActive(int position, boolean active) {
        Note note = getNotes().get(position);
        note.setActive(active);
        // For notes, active and selected are kept equal.
        note.setSelected(active);
        calculateTotal();
    }

    @Override
    public void calculateTotal() {
        double amount = 0;
        boolean active = false;
        for (InteriorItem item : getItems()) {
            if (item.getActive()) {
                active = true;
                // A null amount on an active item counts as zero. Example: active items of 12.5
                // and null plus an inactive 40 give amount 12.5 and an active panel.
                if (item.getAmount() != null) amount += item.getAmount();
            }
        }
        for (Note note : getNotes()) {
            // One active note marks the panel active even when no item is active.
            if (note.isActive()) active = true;
        }
        if (mPricingType != PricingType.INTERIOR_FLAT) mPanel.setAmount(amount);
        mPanel.setActive(active);
    }
}
