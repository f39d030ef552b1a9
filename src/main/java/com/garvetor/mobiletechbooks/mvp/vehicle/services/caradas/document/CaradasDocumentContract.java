/*
 * Declares how a CarADAS documents presenter reports back to its view: the mapped document list
 * once ready, then upload completion, or failure with a message.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import java.util.List;

/**
 * Pairs the view and presenter roles of this screen.
 */
public interface CaradasDocumentContract {
    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        void onMapCaradasDocumentDone(List<CaradasDocument> caradasDocuments);

        void uploadFilesDone();

        /**
         * message is the text to show for the failed upload.
         */
        void uploadFilesError(String message);
    }
}
