/*
 * Declares what the CarADAS vehicle information view is told: the vehicle item lists with their
 * documents, whether the Done button is enabled, and whether the file upload finished or failed.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleItem;
import java.util.List;

/**
 * Pairs the view and presenter roles of this screen.
 */
public interface CaradasVehicleInformationContract {
    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {

        /**
         * The main sub items and the note info are separate lists of the same item type, and the
         * document list comes alongside them.
         */
        void showCaradasVehicle(List<CaradasVehicleItem> mainSubItems, List<CaradasVehicleItem> noteInfo, List<CaradasDocument> caradasDocumentList);

        void updateDoneButton(boolean enable);

        void uploadFilesDone();

        /**
         * message is the failed upload's error message.
         */
        void uploadFilesError(String message);
    }
}
