package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;

import java.util.List;

public interface CaradasDocumentContract$View extends IView<CaradasDocumentContract$Presenter> {
    void onMapCaradasDocumentDone(List<CaradasDocument> caradasDocuments);

    void uploadFilesDone();

    void uploadFilesError(String message);
}
