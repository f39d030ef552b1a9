/*
 * DetailPresenter builds the detail and pushes it here, then the note label and amount follow
 * edits.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;

import java.util.List;

/**
 * Detail screen contract.
 */
public interface DetailContract {
    interface View extends IView<IPresenter> {
        /**
         * Receives the merged working detail that the presenter keeps editing.
         */
        void onLoadDataSuccess(Detail detail);

        void updateNoteLabel(boolean hasNote);

        /**
         * Called with the sum of the active package and service amounts.
         */
        void showAmountToUI(double amount);

        void reLoadPackage(List<DetailPackageService> list);

        void reLoadService(List<DetailPackageService> list);
    }
}
