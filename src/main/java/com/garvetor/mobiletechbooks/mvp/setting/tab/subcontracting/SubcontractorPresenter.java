/*
 * Presents the subcontracting settings screen: it loads the company's subcontractees and
 * subcontracts, adds subcontractors, switches the working company and toggles subcontractees
 * active. Each action shows loading, runs a SettingModel call on the io scheduler and handles the
 * result on the Android main thread, where it updates the cached lists and model state and then
 * calls back the view. Both lists are created lazily and then kept as the same instances, so
 * callers holding them see later refills. onGetData must fill the subcontract list before
 * onChangeCompany is called, because the latter reads its first entry as the origin company.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.response.subcontractor.ChangeCompanyResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.subcontractor.SubcontractorResponse;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.Session;
import com.garvetor.mobiletechbooks.model.SettingSubcontractees;
import com.garvetor.mobiletechbooks.model.SettingSubcontracts;
import com.garvetor.mobiletechbooks.mvp.setting.SettingModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The first type argument is the model reached through getModel() and the second is the view
 * contract called back through getView().
 */
public class SubcontractorPresenter extends BaseIPresenter<SettingModel, SubcontractorContract.View>
        implements SubcontractorContract.Presenter {

    /**
     * Subcontractees from the last load plus any added since; null until first requested.
     */
    private List<SettingSubcontractees> mSubcontractees;
    /**
     * Subcontracts from the last load, with a synthetic origin-company entry always at index 0
     * after onGetData.
     */
    private List<SettingSubcontracts> mSubcontracts;

    /**
     * Selected sub-tab index, starting at 0; kept here so it can be read back through
     * getCurrentSubTab.
     */
    private int mCurrentSubTab = 0;

    @Inject
    public SubcontractorPresenter(SettingModel model) {
        super(model);
    }

    @Override
    public SubcontractorContract.View createDummyView() {
        // Every callback in this view is empty, so calls made on it have no effect.
        return new SubcontractorContract.View() {
            @Override
            public void addSubcontractorSuccess() {

            }

            @Override
            public void addSubcontractorError(String message) {

            }

            @Override
            public void getAllDataSuccess(String currentCompany) {

            }

            @Override
            public void getDataError(String message) {

            }

            @Override
            public void changeCompanySuccess(String currentCompany) {

            }

            @Override
            public void changeCompanyError(String message) {

            }

            @Override
            public void changeBackCompanySuccess(String currentCompany) {

            }

            @Override
            public void changeBackCompanyError(String message) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void updateSubTabView(int subTab) {

            }

            @Override
            public void activeSubSuccess() {

            }

            @Override
            public void activeSubError(String message) {

            }
        };
    }

    @Override
    public int getCurrentSubTab() {
        return mCurrentSubTab;
    }

    @Override
    public void onSetCurrentSubTab(final int subTab) {
        // The index is stored before the view is told, so getCurrentSubTab already returns the new
        // value during updateSubTabView.
        this.mCurrentSubTab = subTab;
        getView().updateSubTabView(mCurrentSubTab);
    }

    @Override
    public List<SettingSubcontractees> getSubcontracteeList() {
        // Lazy creation means callers never get null, and the same instance is returned on every
        // later call.
        if (mSubcontractees == null) {
            mSubcontractees = new ArrayList<>();
        }
        return mSubcontractees;
    }

    @Override
    public List<SettingSubcontracts> getSubcontractList() {
        if (mSubcontracts == null) {
            mSubcontracts = new ArrayList<>();
        }
        return mSubcontracts;
    }

    public List<SettingSubcontractees> getActiveSubcontracteeList() {
        // Builds a new list on each call from the cached subcontractees, so adding to or removing
        // from the result does not change the cache; each entry must have a non-null subcontract.
        List<SettingSubcontractees> activeSubcontracteeList = new ArrayList<>();
        for (SettingSubcontractees s : getSubcontracteeList()) {
            if (s.getSubcontract().isActive()) {
                activeSubcontracteeList.add(s);
            }
        }
        return activeSubcontracteeList;
    }

    public List<SettingSubcontractees> getInactiveSubcontracteeList() {
        // Complement of getActiveSubcontracteeList: each cached subcontractee lands in exactly one
        // of the two results.
        List<SettingSubcontractees> inactiveSubcontracteeList = new ArrayList<>();
        for (SettingSubcontractees s : getSubcontracteeList()) {
            if (!s.getSubcontract().isActive()) {
                inactiveSubcontracteeList.add(s);
            }
        }
        return inactiveSubcontracteeList;
    }

    @Override
    public void onGetData() {
        getView().showLoading();
        // subscribeOn applies to the source wherever it appears in the chain, so the request runs
        // on io while the callbacks below run on the main thread.
        addSubscription(
                getModel().getSubContracts()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            // Both lists are cleared and refilled in place rather than replaced,
                            // so list references already handed out stay valid.
                            getSubcontractList().clear();
                            getSubcontracteeList().clear();
                            SubcontractorResponse.Data data = response.getData();
                            getSubcontracteeList().addAll(data.getSubcontractees());

                            // origin company
                            SettingSubcontracts originCompany = new SettingSubcontracts();
                            originCompany.set_id(getModel().getUserId());
                            // The origin counts as in use only when no subcontract reports
                            // is_using; for example, subcontracts A (false) and B (true) give
                            // false, and an empty subcontract list gives true.
                            boolean is_using = true;
                            // we will check for all subcontracts  if they will not be using then origin will be using
                            for (SettingSubcontracts s : data.getSubcontracts())
                                if (s.is_using())
                                    is_using = false;
                            originCompany.set_using(is_using);

                            // and first one of subcontracts is origin company information
                            Session session = response.getSession();
                            // This entry carries the session's company and is used only to update
                            // the model's company data; the list entry built below uses the stored
                            // origin company instead.
                            originCompany.setCompany(session.getCompany());

                            SettingSubcontracts originUnchangedCompany = new SettingSubcontracts();
                            originUnchangedCompany.set_id(getModel().getUserId());
                            originUnchangedCompany.set_using(is_using);
                            originUnchangedCompany.setCompany(getModel().getOriginCompanyData());
                            // The origin entry goes in first so onChangeCompany can find it at
                            // index 0, ahead of the server's subcontracts.
                            getSubcontractList().add(originUnchangedCompany);
                            getSubcontractList().addAll(data.getSubcontracts());
                            getModel().setCompanyData(originCompany.getCompany());
                            getView().getAllDataSuccess(session.getCompany().getName());
                            getView().hideLoading();
                        }, error -> {
                            // When isExpiredSession returns true no getDataError callback is made
                            // here.
                            if (!isExpiredSession(error))
                                getView().getDataError(getErrorMessage(error));
                        })
        );
    }

    @Override
    public void onAddSubcontractor(String email) {
        getView().showLoading();
        addSubscription(
                getModel().addSubcontractor(email)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(settingSubcontractees -> {
                            // The new subcontractee is appended to the cached list only after the
                            // server call succeeds.
                            getSubcontracteeList().add(settingSubcontractees);
                            getView().addSubcontractorSuccess();
                            getView().hideLoading();
                        }, error -> {
                            if (!isExpiredSession(error))
                                getView().addSubcontractorError(getErrorMessage(error));
                        })
        );
    }

    @Override
    public void onChangeCompany(String companyId) {
        getView().showLoading();
        // Index 0 is the origin entry put there by onGetData; calling this while the list is still
        // empty throws IndexOutOfBoundsException.
        SettingSubcontracts subOrigin = getSubcontractList().get(0);
        addSubscription(
                subOrigin.get_id().equalsIgnoreCase(companyId) ?
                        getModel().changeBackCompany()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(settingChangeBackResponse -> {
                                    // The access token from the response is stored before the
                                    // company and permission are updated.
                                    getModel().setToken(settingChangeBackResponse
                                            .getData().getAccessToken());
                                    // Default permission when the origin entry has no permission
                                    // set; otherwise its value is converted through its string
                                    // form and parsed as an int.
                                    int permission = 2;

                                    if (subOrigin.getPermission() != null)
                                        permission =
                                                Integer.parseInt(subOrigin.getPermission().value + "");

                                    Session session = settingChangeBackResponse.getSession();
                                    int companyPermission;
                                    // An admin session overrides the stored permission with 100;
                                    // for example, a stored 2 with isAdmin() true saves 100.
                                    if (session.isAdmin())
                                        companyPermission = 100;
                                    else companyPermission = permission;

                                    getModel().setCompanyData(session.getCompany());
                                    // Switching back always marks the company active, unlike the
                                    // other branch, which copies the target's active flag.
                                    getModel().setSubActive(true);
                                    getModel().setPermission(companyPermission);

                                    getView().changeBackCompanySuccess(session.getCompany().getName());
                                    getView().hideLoading();
                                }, error -> {
                                    if (!isExpiredSession(error))
                                        getView().changeBackCompanyError(getErrorMessage(error));
                                })
                        :
                        getModel().changeCompany(companyId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(settingChangeCompanyResponse -> {
                                    getModel().setToken(settingChangeCompanyResponse
                                            .getData().getAccessToken());
                                    // The target is looked up by id, ignoring case; if no entry
                                    // matches, only the token is saved and loading is hidden with
                                    // no success callback.
                                    for (SettingSubcontracts subcontracts : getSubcontractList()) {
                                        if (subcontracts.get_id().equalsIgnoreCase(companyId)) {
                                            CompanyData data = subcontracts.getCompany();

                                            // Permission starts at 2, then the entry's own value
                                            // if present, then -1 for an inactive subcontract, or
                                            // 100 for an active one when the session is admin.
                                            int permission = 2;
                                            if (subcontracts.getPermission() != null)
                                                permission = Integer.parseInt(subcontracts.getPermission().value + "");

                                            if (!subcontracts.isActive())
                                                permission = -1;
                                            else
                                                if (settingChangeCompanyResponse.getSession() != null && settingChangeCompanyResponse.getSession().isAdmin())
                                                    permission = 100;

                                            getModel().setPermission(permission);
                                            getModel().setCompanyData(data);
                                            getModel().setSubActive(subcontracts.isActive());

                                            getView().changeCompanySuccess(data.getName());
                                            // Stops at the first match so only one company is
                                            // applied even if ids repeat.
                                            break;
                                        }
                                    }

                                    getView().hideLoading();
                                }, error -> {
                                    if (!isExpiredSession(error))
                                        getView().changeCompanyError(getErrorMessage(error));
                                })

        );

    }

    @Override
    public void onActiveSubcontractor(SettingSubcontractees subcontractees, boolean active) {
        getView().showLoading();
        addSubscription(
                getModel().activeSubcontractor(subcontractees.getSubcontract().get_id(), active)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(baseResponse -> {
                            getView().hideLoading();
                            // The local active flag changes only after the server accepts the
                            // change, so a failed call leaves the cached subcontractee as it was.
                            subcontractees.getSubcontract().setActive(active);
                            getView().activeSubSuccess();
                        }, error -> {
                            if (!isExpiredSession(error))
                                getView().activeSubError(getErrorMessage(error));
                        })
        );
    }
}
