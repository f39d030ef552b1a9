package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.model.SettingSubcontractees;
import com.garvetor.mobiletechbooks.model.SettingSubcontracts;

import java.util.List;

/**
 * Presenter side of the subcontractor screen: the two lists, the selected sub tab, and the
 * actions on them.
 */
public interface SubcontractorContract$Presenter extends IPresenter {

    int getCurrentSubTab();

    void onSetCurrentSubTab(int subTab);

    List<SettingSubcontractees> getSubcontracteeList();

    List<SettingSubcontracts> getSubcontractList();

    void onGetData();

    void onAddSubcontractor(String email);

    void onChangeCompany(String companyId);

    void onActiveSubcontractor(SettingSubcontractees subcontractees, boolean active);
}
