/*
 * Shows a full-screen list of the hail matrices for one tag and hands the tapped matrix, with that
 * tag, to the listener. Builder sets the listener, title, tag and preselected matrix straight onto
 * a new instance's fields. onCreate builds the presenter from the injected services. onViewCreated
 * binds the views, gives the adapter an empty list, then asks the presenter for the tag's
 * matrices. onGetMatrixListByCountrySuccess then fills the rows. Loading is shown as a transparent
 * dialog that hideLoading dismisses.
 */
package com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog;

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
import com.garvetor.mobiletechbooks.mvp.client.adapter.HailMatrixSelectionAdapter;
import com.garvetor.mobiletechbooks.mvp.common.OnSelectionDialogListener;
import com.garvetor.mobiletechbooks.mvp.common.OnSelectionItemListener;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Full-screen picker of the hail matrices of one country tag ("us" or "euro"). The tapped
 * matrix goes to the listener with the tag it was listed under. Create it with Builder.
 */
public class HailMatrixSelectionDialogFragment extends DaggerAppCompatDialogFragment
        implements OnSelectionItemListener<Matrix>, PickerDialogContract.View {
    /**
     * Read in onCreate to build the model, so it must be injected before then;
     * DaggerAppCompatDialogFragment injects in onAttach.
     */
    @Inject
    ApiServices mApiServices;

    @Inject
    PreferManager mPreferManager;

    /**
     * Assigned by ButterKnife.bind in onViewCreated, so it is null before the view exists.
     */
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private PickerDialogPresenter mPresenter;
    private OnSelectionDialogListener<Matrix> mListener;
    /**
     * Set only by Builder.build, and read when the view is created.
     */
    private String mTitle;
    /**
     * Sent as the request filter and passed back to the listener with the chosen matrix.
     */
    private String mTag;
    private Matrix mItemSelected;
    private HailMatrixSelectionAdapter mAdapter;
    /**
     * Holds the dialog created by the latest showLoading; hideLoading sets it back to null.
     */
    private AlertDialog mLoadingIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only has effect before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
        mPresenter = new PickerDialogPresenter(new PickerDialogModel(mApiServices, mPreferManager));
        mPresenter.onAttachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the group-client picker layout, which must contain rv_content, tv_title and
        // ib_close for the binding.
        return inflater.inflate(R.layout.dialog_fragment_group_client_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because tvTitle and rvContent are used right below.
        ButterKnife.bind(this, view);
        tvTitle.setText(mTitle);
        // Starts empty; the rows arrive later through onGetMatrixListByCountrySuccess.
        mAdapter = new HailMatrixSelectionAdapter(new ArrayList<>(), this);
        rvContent.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setItemSelected(mItemSelected);
        // The custom row is turned off, which matches the empty onAddCustomView.
        mAdapter.setEnableCustomItem(false);
        rvContent.setAdapter(mAdapter);
        // Runs last, because the success callback calls mAdapter.setDataList and needs the adapter
        // in place.
        mPresenter.getMatrixListByCountry(mTag);
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy, so later presenter callbacks no longer reach this
        // fragment.
        mPresenter.onDetachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(Matrix item, int position) {
        // Dismisses before notifying; a null listener still closes the picker.
        dismiss();
        if (mListener != null) {
            mListener.onItemSelected(item, mTag);
        }
    }

    @Override
    public void onAddCustomView() {
    }

    @OnClick(R.id.ib_close)
    void onClose() {
        dismiss();
    }

    /**
     * This picker never requests client groups, so this callback stays empty.
     */
    @Override
    public void onGetGroupClientSuccess(List<GroupClientData> data) {
    }

    @Override
    public void onGetMatrixListByCountrySuccess(List<Matrix> data) {
        mAdapter.setDataList(data);
    }

    @Override
    public void handleExpiredSession(String message) {
    }

    @Override
    public void showLoading() {
        // Builds a new dialog on each call; the transparent window background leaves only the
        // loading layout visible.
        mLoadingIndicator = new AlertDialog.Builder(requireContext()).setView(R.layout.layout_loading_custom).create();
        mLoadingIndicator.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLoadingIndicator.show();
    }

    @Override
    public void hideLoading() {
        // The guard lets hideLoading run even when nothing is showing, for example on the error
        // path.
        if (mLoadingIndicator != null && mLoadingIndicator.isShowing()) {
            mLoadingIndicator.dismiss();
            mLoadingIndicator = null;
        }
    }

    /**
     * Collects the picker's inputs and, in build, writes them onto a fresh fragment's fields;
     * unset values stay null.
     */
    public static class Builder {
        private OnSelectionDialogListener<Matrix> mListener;
        private String mTitle;
        private String mTag;
        private Matrix mItemSelected;

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setListener(OnSelectionDialogListener<Matrix> listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setTag(String tag) {
            this.mTag = tag;
            return this;
        }

        public Builder setItemSelected(Matrix itemSelected) {
            this.mItemSelected = itemSelected;
            return this;
        }

        public HailMatrixSelectionDialogFragment build() {
            HailMatrixSelectionDialogFragment fragment = new HailMatrixSelectionDialogFragment();
            fragment.mListener = mListener;
            fragment.mTitle = mTitle;
            fragment.mTag = mTag;
            fragment.mItemSelected = mItemSelected;
            return fragment;
        }
    }
}
