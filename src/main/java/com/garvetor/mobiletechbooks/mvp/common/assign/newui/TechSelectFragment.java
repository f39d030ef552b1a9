/*
 * Lets the user pick which users to assign. onCreate attaches the presenter. initData installs an
 * empty adapter and asks the presenter for the user list, passing the entries already assigned
 * when newInstance was called. requestGetListTechSuccess loads that list into the adapter and
 * keeps it. Search text filters the adapter. The done button goes back, asks the presenter for the
 * selected entries and passes them to the listener. onDestroyView detaches the presenter.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToContract;
import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToPresenter;
import com.garvetor.mobiletechbooks.mvp.common.assign.OnAssignToListener;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;

import java.util.List;

import javax.inject.Inject;

public class TechSelectFragment extends FragmentWithNavigationBar implements
        AssignToContract.View {
    @Inject AssignToPresenter mAssignToPresenter;

    @BindView(R.id.edt_search) EditTextWithClearIcon edtSearch;
    @BindView(R.id.rcv_tech) RecyclerView rcvTech;

    private TechSelectAdapter mTechSelectAdapter;

    /**
     * Entries already assigned; they are passed to the presenter when the list is requested.
     */
    private List<AssignedTo> mExistedAssignUser;
    /**
     * Holds the same AssignUser objects the adapter shows and snapshots, so selection toggles made
     * in the rows are visible here even while a filter hides some rows.
     */
    private List<AssignUser> mOriginalAssignUser;
    private OnAssignToListener mAssignToListener;

    /**
     * The listener and the assigned entries are stored on the new instance before it is shown;
     * initData and onDone read them later.
     */
    public static TechSelectFragment newInstance(List<AssignedTo> selectedUsers, OnAssignToListener listener) {
        TechSelectFragment techSelectFragment = new TechSelectFragment();
        techSelectFragment.setAssignToListener(listener);
        techSelectFragment.setExistedAssignUser(selectedUsers);
        return techSelectFragment;
    }

    private void setExistedAssignUser(List<AssignedTo> existedAssignUser) {
        this.mExistedAssignUser = existedAssignUser;
    }

    private void setAssignToListener(OnAssignToListener assignToListener) {
        mAssignToListener = assignToListener;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setTopTitle(R.string.assign_to);
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setTitleAllCaps(true);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAssignToPresenter.onAttachView(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_tech_select;
    }

    @Override
    protected void initData() {
        super.initData();
        // Attaches again here as well as in onCreate; onDestroyView detaches, so this attach comes
        // back with each new view setup.
        mAssignToPresenter.onAttachView(this);

        // Starts with no rows and no row listener; filter ignores typing until setData supplies
        // the snapshot.
        mTechSelectAdapter = new TechSelectAdapter(null, null);
        rcvTech.setAdapter(mTechSelectAdapter);

        // The result arrives through requestGetListTechSuccess, or requestError on failure.
        mAssignToPresenter.requestGetListTech(mExistedAssignUser);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Each text change re-filters the rows from the adapter's snapshot; clearing the box shows
        // every entry again.
        edtSearch.setOnTextChangeListener(text -> {
            if (mTechSelectAdapter != null) {
                mTechSelectAdapter.filter(text);
            }
        });
    }

    @Override
    public void requestGetListTechSuccess(List<AssignUser> assignUser) {
        mTechSelectAdapter.setData(assignUser);
        this.mOriginalAssignUser = assignUser;
    }

    @Override
    public void requestError(String message) {
        showInfoDialog(message, null);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mAssignToPresenter.onDetachView();
    }

    @OnClick(R.id.btn_done)
    public void onDone() {
        onBack();

        // Computed from the full list rather than the shown rows, so selected users hidden by the
        // current filter are still included; delivery also requires canClick() to return true.
        List<AssignedTo> assignUserSelected = mAssignToPresenter.getAssignUserSelected(mOriginalAssignUser);
        if (mAssignToListener != null && canClick()) {
            mAssignToListener.onDone(assignUserSelected);
        }
    }
}
