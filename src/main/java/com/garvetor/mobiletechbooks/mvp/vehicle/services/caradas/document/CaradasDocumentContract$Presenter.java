package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import com.garvetor.mobiletechbooks.base.IPresenter;

public interface CaradasDocumentContract$Presenter extends IPresenter {
}
