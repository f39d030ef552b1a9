package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Pairs the view and presenter roles of this screen.
 */
public interface CaradasPackageListContract {
    /**
     * Presenter side of the package list contract. It adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }

    /**
     * View side of the package list contract. It adds nothing to IView.
     */
    interface View extends IView<Presenter> {

    }
}
