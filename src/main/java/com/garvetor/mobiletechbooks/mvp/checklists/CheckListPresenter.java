package com.garvetor.mobiletechbooks.mvp.checklists;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;

import javax.inject.Inject;

/**
 * Presenter of the checklist screen. The list travels in the fragment's arguments and goes back
 * through its callback, so nothing is requested here.
 */
public class CheckListPresenter extends BaseIPresenter<CheckListModel, CheckListContract.View> implements CheckListContract.Presenter {

    @Inject
    public CheckListPresenter(CheckListModel model) {
        super(model);
    }

    @Override
    public CheckListContract.View createDummyView() {
        return new CheckListContract.View() {
            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }
}
