package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import com.garvetor.mobiletechbooks.base.IView;

/**
 * View side of the package list contract. It adds nothing to IView.
 */
public interface CaradasPackageListContract$View extends IView<CaradasPackageListContract$Presenter> {

}
