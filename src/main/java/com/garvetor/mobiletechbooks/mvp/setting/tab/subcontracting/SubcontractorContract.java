/*
 * Declares the subcontractor settings screen's view and presenter roles. The presenter exposes the
 * current sub tab, the subcontractee and subcontract lists, and actions for loading, adding by
 * email, switching company and activating. The view gets a success and an error callback for each
 * action, and every error callback carries a message string.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.SettingSubcontractees;
import com.garvetor.mobiletechbooks.model.SettingSubcontracts;

import java.util.List;

public interface SubcontractorContract {
    interface View extends IView<Presenter> {

        void getAllDataSuccess(String currentCompany);

        void getDataError(String message);

        /**
         * The tab is a plain int index, the same type that getCurrentSubTab returns and
         * onSetCurrentSubTab takes.
         */
        void updateSubTabView(int currentSubTab);

        void addSubcontractorSuccess();

        void addSubcontractorError(String message);

        void changeCompanySuccess(String companyName);

        void changeCompanyError(String message);

        /**
         * This pair is separate from changeCompanySuccess and changeCompanyError, although both
         * success callbacks carry only a company name.
         */
        void changeBackCompanySuccess(String companyName);

        void changeBackCompanyError(String message);

        void activeSubSuccess();

        void activeSubError(String message);
    }

    /**
     * Presenter side of the subcontractor screen: the two lists, the selected sub tab, and the
     * actions on them.
     */
    interface Presenter extends IPresenter {

        int getCurrentSubTab();

        void onSetCurrentSubTab(int subTab);

        List<SettingSubcontractees> getSubcontracteeList();

        List<SettingSubcontracts> getSubcontractList();

        void onGetData();

        void onAddSubcontractor(String email);

        void onChangeCompany(String companyId);

        /**
         * The activeSub callbacks carry no subcontractee, so they alone do not tell the view which
         * subcontractee changed.
         */
        void onActiveSubcontractor(SettingSubcontractees subcontractees, boolean active);
    }
}
