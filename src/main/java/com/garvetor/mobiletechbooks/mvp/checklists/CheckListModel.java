/*
 * Checklist model that passes the injected API service and preference manager up to BaseModel and
 * adds nothing of its own.
 */
package com.garvetor.mobiletechbooks.mvp.checklists;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class CheckListModel extends BaseModel {
    @Inject
    public CheckListModel(ApiServices services, PreferManager pref) {
        super(services, pref);
    }
}
