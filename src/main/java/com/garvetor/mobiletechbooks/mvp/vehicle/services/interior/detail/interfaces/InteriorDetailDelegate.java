/*
 * Contract the parent screen fulfils for the interior item list. It supplies the items, notes and
 * currency to show, and it receives check, price, custom-item and note changes, plus requests to
 * recompute the total or refresh the UI.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.interfaces;

import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;

import java.util.List;

public interface InteriorDetailDelegate {
        List<InteriorItem> getPanelItems();

        List<Note> getNotes();

        String getCurrency();

        void onItemCheckedChange(boolean isActive, int position);

        void onPriceInput(double amount, int position);

        void onEditCustomItem(InteriorItem item, int position);

        void onAddCustomItem(InteriorItem item);

        void updateTotal();

        void updateUI();

        void onNoteCheckedChange(boolean checked, int position);
    }
