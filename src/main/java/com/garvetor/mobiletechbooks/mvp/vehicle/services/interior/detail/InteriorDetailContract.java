/*
 * Pairs a panel detail view that declares no calls of its own with a presenter holding one
 * interior panel and its pricing type. setPanel comes first. The other calls work on that panel:
 * they change its items and notes by list position and recount its total.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;

import java.util.List;

/**
 * Contract of the detail of one interior panel: its items and notes.
 */
public interface InteriorDetailContract {
    interface View extends IView<Presenter> {
    }

    interface Presenter extends IPresenter {
        void setPanel(InteriorPanel panel, PricingType pricingType);

        InteriorPanel getPanel();

        List<InteriorItem> getItems();

        List<Note> getNotes();

        void setItemActive(int position, boolean active);

        void setItemAmount(int position, double amount);

        void addCustomItem(InteriorItem item);

        void editCustomItem(InteriorItem item, int position);

        void setNoteActive(int position, boolean active);

        void calculateTotal();
    }
}
