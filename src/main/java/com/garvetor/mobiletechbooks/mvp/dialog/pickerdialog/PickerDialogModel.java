/*
 * Wraps the two ApiServices calls behind the picker dialogs, and passes each through a transformer
 * built with the PreferManager. The client-group call keeps only the groups list of its response.
 * The matrix call builds a JSON filter from the tag.
 */
package com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ListResponseTransformer;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.client.GroupClientData;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;

import java.util.List;

import rx.Observable;

public class PickerDialogModel extends BaseModel {

    public PickerDialogModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<List<GroupClientData>> getGroupClient() {
        // map keeps only the groups list from the transformed response.
        return getApiServices().getGroupClientList()
                .compose(ResponseTransformer.create(getPreferManager()))
                .map(data -> data.getGroups());
    }

    /**
     * Hail matrices of one country tag ("us" or "euro"), as the hail screen's default matrix.
     */
    public Observable<List<Matrix>> getMatrixListByCountry(String tag) {
        // For tag "us" this builds {"type": "Hail", "hail.tag": "us"}; the tag is placed into the
        // string exactly as given.
        String filter = "{\"type\": \"Hail\", \"hail.tag\": \"" + tag + "\"}";
        return getApiServices().getMatrixList(filter)
                .compose(ListResponseTransformer.create(getPreferManager()));
    }
}
