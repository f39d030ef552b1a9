package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;

import java.util.List;

public interface LegalDocContract$View extends IView<LegalDocContract$Presenter>{
    /**
     * Called with the legal document categories once they are loaded.
     */
    void showListLegalDoc(List<ResourceCategory> resourceCategoryList);
}
