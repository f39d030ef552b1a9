/*
 * Shows a full-screen dialog where the user picks one group client from a list that the picker
 * presenter loads. The Builder creates the fragment and hands it the listener, title and
 * preselected item through private setters. onCreate builds the model and presenter and attaches
 * this view. onViewCreated binds the views, sets up an empty adapter, then asks the presenter for
 * group clients. onGetGroupClientSuccess fills the adapter. Tapping a row dismisses the dialog and
 * forwards the item to the listener.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.client.GroupClientData;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.mvp.common.OnSelectionDialogListener;
import com.garvetor.mobiletechbooks.mvp.common.OnSelectionItemListener;
import com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog.PickerDialogContract;
import com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog.PickerDialogModel;
import com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog.PickerDialogPresenter;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupClientDialogFragment extends DaggerAppCompatDialogFragment implements OnSelectionItemListener<GroupClientData>, PickerDialogContract.View {
    /**
     * Dagger fills both injected fields before onCreate runs, because dagger.android injects in
     * onAttach, and onCreate passes them straight into the model.
     */
    @Inject
    ApiServices mApiServices;

    @Inject
    PreferManager mPreferManager;

    /**
     * Built in onCreate with this fragment attached as its view, so loading and result callbacks
     * come back to the methods below.
     */
    private PickerDialogPresenter mPresenter;

    /**
     * Set only through the Builder; when it is null, choosing a row just closes the dialog.
     */
    private OnSelectionDialogListener<GroupClientData> mListener;
    private String mTitle;

    private GroupClientSelectionAdapter mGroupClientSelectionAdapter;

    /**
     * The preselected entry, given to the adapter so the row whose id matches it is drawn as
     * selected.
     */
    private GroupClientData mItemSelected;

    /**
     * The loading dialog currently on screen, or null when none is showing.
     */
    private AlertDialog mLoadingIndicator;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);


        PickerDialogModel model = new PickerDialogModel(mApiServices, mPreferManager);
        mPresenter = new PickerDialogPresenter(model);
        mPresenter.onAttachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_group_client_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        tvTitle.setText(mTitle);

        // The list starts empty, and rows appear only once onGetGroupClientSuccess hands over the
        // loaded data.
        mGroupClientSelectionAdapter = new GroupClientSelectionAdapter(new ArrayList<>(), this);
        rvContent.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        // The selection and the disabled custom item are set before the adapter is attached, so
        // the first bind already uses them.
        mGroupClientSelectionAdapter.setItemSelected(mItemSelected);
        mGroupClientSelectionAdapter.setEnableCustomItem(false);
        rvContent.setAdapter(mGroupClientSelectionAdapter);
        // The request is made last because its success callback writes into
        // mGroupClientSelectionAdapter, which must exist by then.
        mPresenter.getGroupClient();
    }

    /**
     * The setters are private, so the Builder is the only way to configure the dialog before it is
     * shown.
     */
    private void setListener(OnSelectionDialogListener<GroupClientData> listener) {
        mListener = listener;
    }

    private void setTitle(String title) {
        mTitle = title;
    }

    private void setItemSelected(GroupClientData itemSelected) {
        mItemSelected = itemSelected;
    }

    @Override
    public void onItemClick(GroupClientData item, int position) {
        // The dialog closes before the listener hears about the selection; the second argument is
        // always an empty string.
        dismiss();
        if (mListener != null) {
            mListener.onItemSelected(item, "");
        }

    }

    @OnClick(R.id.ib_close)
    void onClose() {
        dismiss();
    }

    @Override
    public void onGetGroupClientSuccess(List<GroupClientData> data) {
        mGroupClientSelectionAdapter.setDataList(data);
    }

    /**
     * This dialog only requests group clients, so the contract callbacks for custom views,
     * matrices and sessions do nothing here.
     */
    @Override
    public void onAddCustomView() {

    }

    @Override
    public void onGetMatrixListByCountrySuccess(List<Matrix> data) {

    }

    @Override
    public void handleExpiredSession(String message) {

    }

    @Override
    public void showLoading() {
        // Each call builds a fresh dialog from the custom loading layout, and the transparent
        // window background leaves only that layout visible.
        mLoadingIndicator = new AlertDialog.Builder(getContext()).setView(R.layout.layout_loading_custom).create();
        mLoadingIndicator.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLoadingIndicator.show();
    }

    @Override
    public void hideLoading() {
        // The guard makes hideLoading harmless when nothing is showing or when it is called twice;
        // clearing the field lets the next showLoading start over.
        if (mLoadingIndicator != null && mLoadingIndicator.isShowing()) {
            mLoadingIndicator.dismiss();
            mLoadingIndicator = null;
        }
    }

    public static class Builder {
        private OnSelectionDialogListener<GroupClientData> mListener;
        private String mTitle;
        private GroupClientData mItemSelected;

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setListener(OnSelectionDialogListener<GroupClientData> listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setItemSelected(GroupClientData itemSelected) {
            this.mItemSelected = itemSelected;
            return this;
        }

        /**
         * Copies the three collected values into a new fragment, and any value never set reaches
         * it as null.
         */
        public GroupClientDialogFragment build() {
            GroupClientDialogFragment dialogFragment = new GroupClientDialogFragment();
            dialogFragment.setListener(mListener);
            dialogFragment.setTitle(mTitle);
            dialogFragment.setItemSelected(mItemSelected);
            return dialogFragment;
        }
    }
}
