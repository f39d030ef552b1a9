/*
 * Builds the technician list for a filter screen, marks which technicians are selected from saved
 * filter state, and reports a total and a selected count. Each loader does its work on an RxJava
 * io thread. It fetches users from the model, either as a remote list that may be paged or as a
 * locally stored report list, and narrows them by menu type or active status. It then sets
 * selection flags, drops nameless users, records counts through setTotalItem and
 * setDynamicNumberItem, sorts by name, and delivers the list to the view's loadDataDone on the
 * Android main thread.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterestimated;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The total and dynamic counters are held by the base class and survive between loads: loadTechs
 * overwrites the total, while loadTechsMore and loadReportTech add to whatever getTotalItem
 * returns, so the order of calls changes the reported numbers.
 */
public class FilterTechPresenter extends FilterPresenter<AssignUser> implements IPresenter {


    /**
     * The model is handed to the base class; every loader reaches the tech list and the saved
     * filter state through getModel().
     */
    @Inject
    public FilterTechPresenter(FilterModel model) {
        super(model);
    }

    /**
     * Returns a view whose four callbacks do nothing, so calls routed to it have no visible
     * effect.
     */
    @Override
    public FilterTechContract.View createDummyView() {
        return new FilterTechContract.View() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void loadDataDone(List<AssignUser> data) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }

    /**
     * Loads the first page for a search key. isOthers changes how isAll is read: with isOthers,
     * isAll decides whether users start selected; without it, every user is selected when no
     * filter is saved.
     */
    public void loadTechs(final MenuItem.MenuType menuType, String searchKey, boolean isAll, boolean isOthers) {
        // subscribeOn(io) makes the fetch and the map step run off the main thread, while
        // observeOn(mainThread) makes loadDataDone run on the UI thread.
        addSubscription(getModel().getTechList(searchKey)
                .map(apiDataResponse -> {
                    List<AssignUser> userList = new ArrayList<>();
                    String myId = getModel().getUserId();
                    List<String> selectedTechs = getModel().getFilterTech();
                    // For work orders the saved type decides the list: null keeps every user,
                    // false keeps only the user whose id equals the current user id, and true adds
                    // no one, so an empty list is delivered.
                    if (menuType == MenuItem.MenuType.WORK_ORDER) {
                        Boolean woType = getModel().getWOType();
                        if (woType == null) {
                            userList.addAll(apiDataResponse);
                        } else if (!woType) {
                            for (AssignUser user : apiDataResponse) {
                                if (myId.equals(user.get_id())) {
                                    // The current user is pre-selected only when a saved tech
                                    // selection exists and has at least one id.
                                    user.setSelected(selectedTechs != null && !selectedTechs.isEmpty());
                                    userList.add(user);
                                }
                            }
                        }
                    } else {
                        userList.addAll(apiDataResponse);
                    }
                    Boolean isUnknownUnAssigned = getModel().getFilterUnknownUnassigned();
                    // True only when neither a tech selection nor the unknown/unassigned flag has
                    // been saved, meaning no filter has been applied yet.
                    boolean isFilterAll = selectedTechs == null && isUnknownUnAssigned == null;
                    // Outside the no-filter case the loop only ever sets flags to true, by
                    // case-insensitive id match against the saved ids, so a user keeps whatever
                    // flag it already carried if it does not match.
                    for (AssignUser user : userList) {
                        if (isFilterAll) {
                            if (isOthers) {
                                user.setSelected(isAll);
                            } else {
                                user.setSelected(true);
                            }
                        } else if (isOthers) {
                            if (isAll) {
                                user.setSelected(true);
                            } else {
                                if (selectedTechs != null) {
                                    for (String tech : selectedTechs) {
                                        if (tech.equalsIgnoreCase(user.get_id())) {
                                            user.setSelected(true);
                                        }
                                    }
                                }
                            }

                        } else {
                            if (selectedTechs != null) {
                                for (String tech : selectedTechs) {
                                    if (tech.equalsIgnoreCase(user.get_id())) {
                                        user.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                    // Removal must happen before counting and sorting: the counts would include
                    // nameless users, and the comparator would throw on a null name.
                    removeEmptyTechName(userList);
                    int total = userList.size();
                    // Estimates reserve one extra slot when a filter is saved; for example, 5
                    // named users give a total of 6, while with no saved filter the total stays 5.
                    if (menuType == MenuItem.MenuType.ESTIMATE) {
                        if (!isFilterAll) {
                            total = total + 1;
                        }
                    }
                    setTotalItem(total);
                    // With no saved filter the selected count is the full total, or 0 when
                    // isOthers; otherwise it is the number of users flagged selected, which never
                    // includes the extra estimate slot.
                    if (isFilterAll) {
                        if (!isOthers) {
                            setDynamicNumberItem(total);
                        } else {
                            setDynamicNumberItem(0);
                        }
                    } else {
                        int dynamic = 0;
                        for (AssignUser users : userList) {
                            if (users.isSelected()) {
                                dynamic += 1;
                            }
                        }
                        setDynamicNumberItem(dynamic);
                    }
                    Collections.sort(userList, new TechComparator());
                    return userList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> getView().loadDataDone(data), e -> {
                    e.printStackTrace();
                    isExpiredSession(e);
                })
        );
    }

    /**
     * Same selection and counting rules as the first overload, but fetches from the given start
     * offset; the total is still replaced rather than added to.
     */
    public void loadTechs(final MenuItem.MenuType menuType, String searchKey, boolean isAll, boolean isOthers, int start) {
        // The start offset is passed to the model to choose which page of technicians is returned.
        addSubscription(getModel().getTechList(searchKey, start)
                .map(apiDataResponse -> {
                    List<AssignUser> userList = new ArrayList<>();
                    String myId = getModel().getUserId();
                    List<String> selectedTechs = getModel().getFilterTech();
                    if (menuType == MenuItem.MenuType.WORK_ORDER) {
                        Boolean woType = getModel().getWOType();
                        if (woType == null) {
                            userList.addAll(apiDataResponse);
                        } else if (!woType) {
                            for (AssignUser user : apiDataResponse) {
                                if (myId.equals(user.get_id())) {
                                    user.setSelected(selectedTechs != null && !selectedTechs.isEmpty());
                                    userList.add(user);
                                }
                            }
                        }
                    } else {
                        userList.addAll(apiDataResponse);
                    }
                    Boolean isUnknownUnAssigned = getModel().getFilterUnknownUnassigned();
                    boolean isFilterAll = selectedTechs == null && isUnknownUnAssigned == null;
                    for (AssignUser user : userList) {
                        if (isFilterAll) {
                            if (isOthers) {
                                user.setSelected(isAll);
                            } else {
                                user.setSelected(true);
                            }
                        } else if (isOthers) {
                            if (isAll) {
                                user.setSelected(true);
                            } else {
                                if (selectedTechs != null) {
                                    for (String id : selectedTechs) {
                                        if (id.equalsIgnoreCase(user.get_id())) {
                                            user.setSelected(true);
                                        }
                                    }
                                }
                            }

                        } else {
                            if (selectedTechs != null) {
                                for (String tech : selectedTechs) {
                                    if (tech.equalsIgnoreCase(user.get_id())) {
                                        user.setSelected(true);
                                    }
                                }
                            }

                        }
                    }
                    removeEmptyTechName(userList);
                    int total = userList.size();
                    if (menuType == MenuItem.MenuType.ESTIMATE) {
                        if (!isFilterAll) {
                            total = total + 1;
                        }
                    }
                    setTotalItem(total);
                    if (isFilterAll) {
                        if (!isOthers) {
                            setDynamicNumberItem(total);
                        } else {
                            setDynamicNumberItem(0);
                        }
                    } else {
                        int dynamic = 0;
                        for (AssignUser users : userList) {
                            if (users.isSelected()) {
                                dynamic += 1;
                            }
                        }
                        setDynamicNumberItem(dynamic);
                    }
                    Collections.sort(userList, new TechComparator());
                    return userList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> getView().loadDataDone(data), e -> {
                    e.printStackTrace();
                    isExpiredSession(e);
                })
        );
    }

    /**
     * Appends a following page. Its selection depends only on isAll and the saved tech ids, not on
     * the unknown/unassigned flag. The view receives only this page's processed list.
     */
    public void loadTechsMore(final List<AssignUser> currentData, final int start, final MenuItem.MenuType menuType,
                       String searchKey, final boolean isAll, final boolean isOthers) {
        addSubscription(getModel().getTechList(searchKey, start)
                .map(apiDataResponse -> {
                    // The running total adds the raw page size, taken before work-order narrowing
                    // and name removal; for example, a stored total of 20 plus a page of 10 gives
                    // 30 even if two users are later dropped.
                    int total = getTotalItem() + apiDataResponse.size();
                    List<AssignUser> userList = new ArrayList<>();
                    String myId = getModel().getUserId();
                    List<String> selectedTechs = getModel().getFilterTech();
                    if (menuType == MenuItem.MenuType.WORK_ORDER) {
                        Boolean woType = getModel().getWOType();
                        if (woType == null) {
                            userList.addAll(apiDataResponse);
                        } else if (!woType) {
                            for (AssignUser user : apiDataResponse) {
                                if (myId.equals(user.get_id())) {
                                    user.setSelected(selectedTechs != null && !selectedTechs.isEmpty());
                                    userList.add(user);
                                }
                            }
                        }
                    } else {
                        userList.addAll(apiDataResponse);
                    }
                    // Resets every flag to isAll, which overrides the current-user pre-selection
                    // done during work-order narrowing.
                    for (AssignUser user : userList) {
                        user.setSelected(isAll);
                    }
                    // Net effect: with isAll every user is selected; without it, only users whose
                    // id matches a saved id, ignoring case, end up selected.
                    for (AssignUser user : userList) {
                        if (isAll) {
                            user.setSelected(true);
                        } else if (isOthers) {
                            if (isAll) {
                                user.setSelected(true);
                            } else {
                                if (selectedTechs != null) {
                                    for (String id : selectedTechs) {
                                        if (id.equalsIgnoreCase(user.get_id())) {
                                            user.setSelected(true);
                                        }
                                    }
                                }
                            }

                        } else {
                            if (selectedTechs != null) {
                                for (String tech : selectedTechs) {
                                    if (tech.equalsIgnoreCase(user.get_id())) {
                                        user.setSelected(true);
                                    }
                                }
                            }

                        }
                    }
                    removeEmptyTechName(userList);
                    // Unlike loadTechs, the extra estimate slot here is keyed on isAll rather than
                    // on whether a filter is saved.
                    if (menuType == MenuItem.MenuType.ESTIMATE) {
                        if (!isAll) {
                            total = total + 1;
                        }
                    }
                    setTotalItem(total);
                    if (isAll) {
                        if (!isOthers) {
                            setDynamicNumberItem(total);
                        } else {
                            setDynamicNumberItem(0);
                        }
                    } else {
                        // Counts selected users in this page only, so the stored dynamic value
                        // reflects the latest page, not the accumulated list.
                        int dynamic = 0;
                        for (AssignUser users : userList) {
                            if (users.isSelected()) {
                                dynamic += 1;
                            }
                        }
                        setDynamicNumberItem(dynamic);
                    }
                    Collections.sort(userList, new TechComparator());
                    return userList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> getView().loadDataDone(data), e -> {
                    e.printStackTrace();
                    isExpiredSession(e);
                }));
    }

    /**
     * Reads the locally stored report technicians instead of calling the remote list, filters them
     * by active status, and applies the saved report selection.
     */
    public void loadReportTech(final FilterType.TechType techType, final boolean isAll) {
        addSubscription(Observable.fromCallable(() -> {
            List<AssignUser> userList = getModel().getReportTechLocal();
            List<String> selectedTechs = getModel().getReportTechs();
            // A missing local list yields an empty result, and the counters are left unchanged.
            if (userList == null) {
                return new ArrayList<AssignUser>();
            }
            List<AssignUser> realmList = new ArrayList<>();
            // When isAll is true or no selection is saved, every user is marked selected. Only
            // isAll false with a saved selection applies the saved ids.
            boolean isAllTech = isAll || selectedTechs == null;
            // ACTIVE keeps users with isActive true, INACTIVE keeps the rest, and any other type
            // keeps everyone.
            switch (techType) {
                case ACTIVE:
                    for (AssignUser user : userList) {
                        if (user.isActive()) {
                            updateTech(user, selectedTechs, isAllTech);
                            realmList.add(user);
                        }
                    }
                    break;
                case INACTIVE:
                    for (AssignUser user : userList) {
                        if (!user.isActive()) {
                            updateTech(user, selectedTechs, isAllTech);
                            realmList.add(user);
                        }
                    }
                    break;
                default:
                    for (AssignUser user : userList) {
                        updateTech(user, selectedTechs, isAllTech);
                        realmList.add(user);
                    }
                    break;
            }
            removeEmptyTechName(realmList);
            // Adds to the stored total, so a second call without resetting the counter doubles up;
            // for example, a stored 8 plus 8 users gives 16.
            int total = getTotalItem() + realmList.size();
            setTotalItem(total);
            // When everyone counts as selected, the dynamic count equals the accumulated total,
            // including any earlier stored total.
            if (isAllTech) {
                setDynamicNumberItem(total);
            } else {
                int dynamic = 0;
                for (AssignUser users : realmList) {
                    if (users.isSelected()) {
                        dynamic += 1;
                    }
                }
                setDynamicNumberItem(dynamic);
            }
            Collections.sort(realmList, new TechComparator());
            return realmList;
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> getView().loadDataDone(data), Throwable::printStackTrace));
    }

    /**
     * Only ever sets the flag to true, either for everyone or for case-insensitive id matches, so
     * an earlier true flag is never cleared here.
     */
    private void updateTech(AssignUser user, List<String> selectedTechs, boolean isAllTech) {
        if (isAllTech) {
            user.setSelected(true);
        } else if (selectedTechs != null) {
            for (String id : selectedTechs) {
                if (id.equalsIgnoreCase(user.get_id())) {
                    user.setSelected(true);
                }
            }
        }
    }

    /**
     * Removes, in place, users whose name is null or empty, as judged by TextUtils.isEmpty.
     */
    private void removeEmptyTechName(@NonNull List<AssignUser> list) {
        // The index advances only when nothing is removed, so adjacent empty entries are not
        // skipped; for example, ["", "", "A"] removes at index 0 twice and leaves ["A"].
        for (int i = 0; i < list.size(); ) {
            if (TextUtils.isEmpty(list.get(i).getName())) {
                list.remove(i);
            } else {
                i++;
            }
        }
    }

    /**
     * Sort tech by name
     */
    private static class TechComparator implements Comparator<AssignUser> {

        /**
         * Compares names ignoring case, so "adam" sorts before "Bob"; a null name would throw,
         * which removeEmptyTechName prevents by running first.
         */
        @Override
        public int compare(AssignUser first, AssignUser second) {
            return first.getName().compareToIgnoreCase(second.getName());
        }
    }
}
