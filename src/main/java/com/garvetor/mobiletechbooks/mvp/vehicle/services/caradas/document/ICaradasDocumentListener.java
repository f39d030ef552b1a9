/*
 * Callbacks from the document list to its host: the base interface supplies the per-document
 * actions, and these add viewing, deleting and uploading files, each given the document or file
 * and its position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;

public interface ICaradasDocumentListener extends
        IBaseRcvCustomActionListener<CaradasDocument> {

    void onViewFile(CaradasFile caradasFile, String documentType);
    void onDeleteFile(CaradasDocument caradasDocument, CaradasFile caradasFile, int position);

    void uploadFiles(CaradasDocument caradasDocument, int position);
}
