package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import com.garvetor.mobiletechbooks.base.IView;

/**
 * Callbacks the presenter uses to send results to the subcontractor screen. Each action has a
 * success and an error pair.
 */
public interface SubcontractorContract$View extends IView<SubcontractorContract$Presenter> {

    void getAllDataSuccess(String currentCompany);

    void getDataError(String message);

    /**
     * The argument is a sub tab index: 0 all, 1 active, 2 inactive.
     */
    void updateSubTabView(int currentSubTab);

    void addSubcontractorSuccess();

    void addSubcontractorError(String message);

    void changeCompanySuccess(String companyName);

    void changeCompanyError(String message);

    void changeBackCompanySuccess(String companyName);

    void changeBackCompanyError(String message);

    void activeSubSuccess();

    void activeSubError(String message);
}
