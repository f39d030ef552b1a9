package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateHeaderListFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.content.LeadListContentFragment;

/**
 * Leads inbox (drawer → Leads): a header with the number and total of the leads, and the lead list
 * below it. Leads come from outside, so there is no "new" action, no open/closed tabs and no
 * footer actions.
 */
public class LeadListFragment extends BaseListESTWOIVFragment<EstimateHeaderListFragment, LeadListContentFragment>
        implements LeadListContract.View {

    @Nullable
    NormalTopNavigationBar mNtbToolbar;
    @Nullable
    CollapsingToolbarLayout mClToolbar;

    @Override
    protected String getType() {
        // The header adds the plural's "s" to this count's name.
        return getString(R.string.lead);
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        super.setUpNavigationTopBar(normalTopNavigationBar);
        normalTopNavigationBar.setTopTitle(getString(R.string.leads));
        normalTopNavigationBar.setShowOptionMenu(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mEstimateFooterView != null) {
            mEstimateFooterView.showAddNewButton(false);
        }
    }

    @Override
    protected void setUpTabUI() {
        if (mEstSelectorView != null) {
            mEstSelectorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean needToBack() {
        return false;
    }

    @Override
    protected void onHeaderSelectionChange(Boolean isOpenState) {
    }

    @Override
    protected LeadListContentFragment getContentListInstance() {
        return LeadListContentFragment.newInstance();
    }

    @Override
    protected EstimateHeaderListFragment getHeaderViewInstance() {
        return EstimateHeaderListFragment.newInstance();
    }

    @Override
    protected void handleFooterAction(@Nullable LeadListContentFragment contentListData, MenuItem.MenuItemType menuItemType) {
    }

    @Override
    protected void onAddNewESTWOIV() {
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /** A lead was accepted or declined: the list is loaded again. */
    public void reloadLeadList() {
        onReloadDataList();
    }

    /** Shows the number of leads and their total in the header. */
    public void updateData(int leftItem, double amount) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flHeader);
        if (fragment instanceof EstimateHeaderListFragment) {
            ((EstimateHeaderListFragment) fragment).updateAmount(amount);
            ((EstimateHeaderListFragment) fragment).updateCountItem(leftItem, getType());
        }
    }
}
