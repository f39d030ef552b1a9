/*
 * Pairs the legal documents page with its presenter; the view shows the list of ResourceCategory
 * items it is given.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;

import java.util.List;

public interface LegalDocContract {
    interface View extends IView<Presenter>{
        void showListLegalDoc(List<ResourceCategory> resourceCategoryList);
    }

    interface Presenter extends IPresenter{
    }
}
