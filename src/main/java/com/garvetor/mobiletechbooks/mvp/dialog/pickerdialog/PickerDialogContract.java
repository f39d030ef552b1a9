package com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.client.GroupClientData;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;

import java.util.List;

/**
 * Contract of the picker dialogs that load their rows from the server (client groups, hail
 * matrices).
 */
public interface PickerDialogContract {

    interface View extends IView {
        void onGetGroupClientSuccess(List<GroupClientData> data);

        void onGetMatrixListByCountrySuccess(List<Matrix> data);
    }

    interface Presenter extends IPresenter {
        void getGroupClient();

        void getMatrixListByCountry(String tag);
    }
}
