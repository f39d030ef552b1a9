/*
 * Loads one page of techs through the model, reshapes it for the selection list and sends it to
 * the view. Work runs on the io scheduler and results arrive on the main thread, where the view
 * first gets the list and then hides its loading state. Each page is filtered to active techs of
 * the stored company, may gain the logged-in user, is sorted by name and has previously chosen
 * techs marked selected.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.assignUser.AssignUserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulingAssignToPresenter extends BaseIPresenter<SchedulingAssignToModel, SchedulingAssignToContract.View> implements SchedulingAssignToContract.Presenter
{
    @Inject
    public SchedulingAssignToPresenter(SchedulingAssignToModel model)
    {
        super(model);
    }

    /**
     * Returns a view whose callbacks all do nothing.
     */
    @Override
    public SchedulingAssignToContract.View createDummyView()
    {
        return new SchedulingAssignToContract.View()
        {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void getListTechSuccess(List<AssignUser> techs) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }

    public void getListTech(List<AssignUser> techsSelected, String key, int currentPage, boolean isLoadMore)
    {
        // Shown before the request; hideLoading is called only after a successful result.
        getView().showLoading();
        addSubscription(getModel().getTechList(TextUtils.isEmpty(key) ? null : key, currentPage)
            .flatMap((response) -> {
                List<AssignUser> techList = new ArrayList<>();
                boolean isContain = false;
                for (AssignUser tech: response) {
                    // Keeps only techs that AssignUserUtil accepts as active for the stored
                    // company id, and notes whether the logged-in user is among them.
                    if (AssignUserUtil.isActiveTech(getModel().getCompanyId(), tech)) {
                        techList.add(tech);
                        if (tech.get_id() != null
                                && tech.get_id().equalsIgnoreCase(getModel().getUserId())) {
                            isContain = true;
                        }
                    }
                }

                // Only a first page gets the logged-in user, and only if the page lacks them; with
                // a search key they are added only when their name equals the key ignoring case,
                // so a partial match does not add them.
                if (!isContain && !isLoadMore) {
                    // Add the logged-in tech to the list
                    AssignUser currentUser = new AssignUser(getModel().getUserId(), getModel().getUserName());
                    if (TextUtils.isEmpty(key) || currentUser.getName().equalsIgnoreCase(key)) {
                        techList.add(currentUser);
                    }
                }

                // Sorting covers this page alone; pages appended later are not merged into one
                // order.
                Collections.sort(techList, (Comparator<AssignUser>) (a, b) -> a.getName().compareToIgnoreCase(b.getName()));

                // Check previous selected tech
                if (techsSelected != null && !techsSelected.isEmpty())
                {
                    for (AssignUser techSelected: techsSelected) {
                        for (AssignUser tech: techList) {
                            // Matches by id ignoring case; the holder reads the flag set here to
                            // check the box.
                            if (techSelected.get_id().equalsIgnoreCase(tech.get_id())) {
                                tech.setSelected(true);
                                break;
                            }
                        }
                    }
                }
                return Observable.just(techList);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                getView().getListTechSuccess(response);
                getView().hideLoading();
            }, throwable -> {
                // Errors go to the expired-session check instead of reaching the view.
                isExpiredSession(throwable);
                throwable.printStackTrace();
            }));
    }
}
