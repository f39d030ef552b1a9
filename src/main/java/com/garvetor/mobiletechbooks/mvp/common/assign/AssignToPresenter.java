/*
 * Loads the technicians who can be assigned, adds the current user, restores any earlier
 * selection, and hands the sorted list to the view. It can also turn the checked entries back into
 * AssignedTo records. requestGetListTech fetches from the FilterModel on an io thread, keeps only
 * entries AssignUserUtil.isActiveTech accepts, and delivers the result on the main thread.
 * getAssignUserSelected is the reverse step, reading the selected flags and amounts stored on the
 * same AssignUser objects.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.WorkOrderUserAssignTo;
import com.garvetor.mobiletechbooks.model.assignUser.AssignUserUtil;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssignToPresenter extends BaseIPresenter<FilterModel, AssignToContract.View> implements AssignToContract.Presenter {

    @Inject
    public AssignToPresenter(FilterModel model) {
        super(model);
    }

    /**
     * Every callback is empty, so calls made through this view have no effect.
     */
    @Override
    public AssignToContract.View createDummyView() {
        return new AssignToContract.View() {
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
            public void requestError(String message) {

            }

            @Override
            public void requestGetListTechSuccess(List<AssignUser> list) {

            }
        };
    }

    /**
     * Steps are: show loading, keep active techs, add the current user if absent, sort, then mark
     * earlier selections and copy their amounts. Example: active techs "bob" and "Al" with current
     * user "Cy" not among them gives Al, bob, Cy.
     */
    public void requestGetListTech(List<AssignedTo> listSelected) {
        getView().showLoading();
        addSubscription(getModel().getTechList(null).flatMap(models -> {
            List<AssignUser> list = new ArrayList<>();
            boolean isContained = false;
            for (AssignUser model : models) {
                if (AssignUserUtil.isActiveTech(getModel().getCompanyId(), model)) {
                    list.add(model);
                    // The id match ignores case, and an entry with a null id never counts as the
                    // current user.
                    if (model.get_id() != null && model.get_id().equalsIgnoreCase(getModel().getUserId())) {
                        isContained = true;
                    }
                }
            }
            // The current user is always available for assignment
            if (!isContained) {
                // Added after filtering, so the current user is present even when the fetch omits
                // them or isActiveTech rejects them.
                list.add(new AssignUser(getModel().getUserId(), getModel().getUserName()));
            }
            // Sorts by name ignoring case; every entry, including the added current user, needs a
            // non-null name here.
            Collections.sort(list, (model1, model2) -> model1.getName().compareToIgnoreCase(model2.getName()));
            if (listSelected != null && !listSelected.isEmpty()) {
                for (AssignedTo item : listSelected) {
                    WorkOrderUserAssignTo selectedUser = item.getUser();
                    for (AssignUser model : list) {
                        // Matching ignores case and stops at the first hit; a selected user not in
                        // the list is skipped. selectedUser and its id must be non-null.
                        if (selectedUser.get_id().equalsIgnoreCase(model.get_id())) {
                            model.setSelected(true);
                            model.setAmount(item.getAmount());
                            break;
                        }
                    }
                }
            }
            // Wraps the finished list so flatMap emits it as the single result.
            return Observable.just(list);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getView().requestGetListTechSuccess(list);
                    getView().hideLoading();
                }, throwable -> {
                    // When isExpiredSession returns true, requestError is not called from here.
                    if (!isExpiredSession(throwable))
                    getView().requestError(getErrorMessage(throwable));
                })
        );
    }

    /**
     * Keeps list order and copies id, name and amount of each selected user; a null or empty list
     * gives an empty result.
     */
    public List<AssignedTo> getAssignUserSelected(List<AssignUser> list) {
        List<AssignedTo> result = new ArrayList<>();
        if (list != null) {
            for (AssignUser user : list) {
                if (user.isSelected()) {
                    result.add(new AssignedTo(new WorkOrderUserAssignTo(user.get_id(), user.getName()), user.getAmount()));
                }
            }
        }
        return result;
    }
}
