/*
 * Sets the contract for the panel item screen. The view receives the loaded panel items and the
 * paint, body and material hour totals, and Presenter adds nothing beyond IPresenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;

import java.util.List;

public interface PaintBodyItemContract {
    interface View extends IView<Presenter> {
        void fetchDataDone(List<PaintBodyPanelItem> sectionList);
        void updateTotalHour(double paint, double body, double material);
    }
    
    interface Presenter extends IPresenter {
    }
}
