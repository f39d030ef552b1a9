package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

import com.garvetor.mobiletechbooks.base.IView;

/**
 * View side of the package screen contract. It adds nothing to IView.
 */
public interface PackageCaradasContract$View extends IView<PackageCaradasContract$Presenter> {

}
