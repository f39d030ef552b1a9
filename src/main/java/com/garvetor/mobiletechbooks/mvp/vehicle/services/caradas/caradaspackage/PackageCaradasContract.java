package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Pairs the view and presenter roles of this screen.
 */
public interface PackageCaradasContract {
    /**
     * Presenter side of the package screen contract. It adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }

    /**
     * View side of the package screen contract. It adds nothing to IView.
     */
    interface View extends IView<Presenter> {

    }
}
