/*
 * Base list screen shared by the estimate, work-order and invoice lists. It places a header
 * fragment and a content list fragment into the collapsing layout, then wires three controls to
 * that content fragment: the tab selector that switches between open and closed items, the footer
 * actions, and the top-bar select-all bar. The content fragment is kept in mContentListData, and
 * every forwarded call checks it for null first. Filter state is read from PreferManager to show
 * how many filters are active. Subclasses supply the two fragments and the type string, and they
 * handle extra footer actions and creating a new item.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.EstimateFooterView;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.OnReloadListener;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateHeaderListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Header must be a BaseFragment and Content a BaseContentListESTWOIVFragment, so the selection,
 * filter and reload calls below can go to the content list without casts.
 */
public abstract class BaseListESTWOIVFragment<Header extends BaseFragment, Content extends BaseContentListESTWOIVFragment>
        extends CollapseFragment implements OnReloadListener {

    /**
     * Needs to be injected before onCreate runs, because onCreate and onViewCreated read and write
     * preferences through it.
     */
    @Inject
    protected PreferManager mPreferManager;
    /**
     * The three bound views are optional lookups, so each may be null if the inflated layout lacks
     * that id. Code that uses them checks for null first, except where noted.
     */
    @BindView(R.id.estfView)
    @Nullable
    public EstimateFooterView mEstimateFooterView;
    @BindView(R.id.estSelector)
    @Nullable
    public EstimateHeaderSelectorView mEstSelectorView;
    @BindView(R.id.flFooter)
    @Nullable
    public FrameLayout mFlFooter;

    /**
     * Holds the same content fragment instance that setUpContentView placed in the container. It
     * stays null until setUpContentView runs, or if the subclass returns null.
     */
    @Nullable
    private Content mContentListData;

    /**
     * The header instance is not kept. updateAmountData finds it again later by the R.id.flHeader
     * container.
     */
    @Override
    protected void setUpHeaderView(@IdRes int containerId) {
        ActivityUtils.replaceFragment(containerId,
                getChildFragmentManager(), getHeaderViewInstance(), false);
    }

    @Override
    protected void setUpContentView(@IdRes int containerId) {
        // The reference is stored before the fragment is placed, so later listeners reach this
        // exact instance.
        mContentListData = getContentListInstance();
        ActivityUtils.replaceFragment(containerId,
                getChildFragmentManager(), mContentListData, false);
    }

    @Nullable
    protected abstract Content getContentListInstance();

    @Nullable
    protected abstract Header getHeaderViewInstance();

    @Nullable
    protected abstract String getType();

    @Override
    protected int getFooterViewId() {
        return R.layout.layout_estimate_footer;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setTitleAllCaps(true);
        normalTopNavigationBar.checkPermissionForOptionMenu(false);
    }

    /**
     * A divisor of 1 means the header is hidden only when the app bar has scrolled its full range.
     * For example, a range of 300 hides it at an offset of -300.
     */
    @Override
    protected int getNumberHideHeader() {
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the stored sort option each time this screen is created, so each fresh list
        // starts unsorted.
        mPreferManager.setSortOption(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated has already run setUpContentView and ButterKnife.bind, so
        // mContentListData and the optional views are ready by the next line.
        super.onViewCreated(view, savedInstanceState);

        setUpTabUI();

        disableFooterBehavior();
        // The select-all bar is wired only on phones. On tablets the top bar's selection view gets
        // no listener.
        if (!isTablet()) {
            getNormalTopNavigationBar().getTopBarSelectionView().setOnTopBarSelectionListener(new TopBarSelectionView.OnTopBarSelectionListener() {
                @Override
                public void onSelected(boolean isSelected) {
                    if (mContentListData != null) {
                        // The content fragment returns how many items are now selected, and that
                        // count is shown in the bar.
                        int numberSelected = mContentListData.selectAllItem(isSelected, false);
                        getNormalTopNavigationBar().getTopBarSelectionView().setSelectedItems(numberSelected);
                    }
                }

                @Override
                public void onCancelSelection() {
                    // Leaves selection mode before clearing the selection, then resets the shown
                    // count to zero.
                    showSelectionMode(null, false);
                    if (mContentListData != null) {
                        mContentListData.selectAllItem(false, true);
                        getNormalTopNavigationBar().getTopBarSelectionView().setSelectedItems(0);
                    }
                }
            });
        }

        if (mEstimateFooterView != null) {
            mEstimateFooterView.setOnEstFooterListener(getFooterListener());

            List<String> listClients = mPreferManager.getFilterClient();
            List<String> listTechs = mPreferManager.getFilterTech();

            List<String> listCurrencies = mPreferManager.getFilterCurrency();
            List<String> listPayments = mPreferManager.getFilterPayment();
            List<String> listPackages = mPreferManager.getFilterPackage();
            String startDate = mPreferManager.getFilterDate();

            // Counts active filters for the footer badge. For example, clients set (+1), techs
            // null, currencies equal to exactly the company currency (+0), packages empty, and a
            // non-empty date (+1) gives 2.
            int totalFilters = 0;

            // Clients and techs count whenever their list is non-null, even if the list is empty.
            if (listClients != null)
                totalFilters++;

            if (listTechs != null)
                totalFilters++;

            // Currency counts as a filter unless the list holds exactly one entry that matches the
            // company currency, ignoring case. A null list therefore counts as active.
            if (listCurrencies == null
                    || listCurrencies.size() != 1 || !listCurrencies.get(0).equalsIgnoreCase(mPreferManager.getCompanyCurrency()))
                totalFilters++;

            // Payment filters count only on the invoice list.
            if (this instanceof InvoiceListFragment && listPayments != null && !listPayments.isEmpty())
                totalFilters++;

            if (listPackages != null && !listPackages.isEmpty())
                totalFilters++;

            if (!TextUtils.isEmpty(startDate))
                totalFilters += 1;


            mEstimateFooterView.setNumberFilter(totalFilters);
        }
    }

    /**
     * Sizes and wires the open/closed tab selector. It does nothing when the layout has no
     * selector.
     */
    protected void setUpTabUI() {
        if (mEstSelectorView == null)
            return;

        // Tablets use LinearLayout params with wide side margins. Phones use AppBarLayout params,
        // because there the selector sits inside the app bar.
        if (isTablet()) {
            int margin = getResources().getDimensionPixelSize(R.dimen.large_100dp);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin,
                    getResources().getDimensionPixelSize(R.dimen.small_10dp),
                    margin,
                    getResources().getDimensionPixelSize(R.dimen.large_20dp));
            mEstSelectorView.setLayoutParams(layoutParams);
        } else {
            AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,
                    getResources().getDimensionPixelSize(R.dimen.large_20dp),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.large_40dp));
            mEstSelectorView.setLayoutParams(layoutParams);
        }

        mEstSelectorView.createTabLayout(EstimateHeaderSelectorView.TypeTabLayout.ESTIMATE);

        mEstSelectorView.setOnEstimateHeaderSelectorListener(isOpenState -> {
            // The subclass reacts first. The content list is then refreshed only if the fragment
            // in the content container is a content list and a reference is held.
            onHeaderSelectionChange(isOpenState);

            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flCollapseContainer);
            if (fragment instanceof BaseContentListESTWOIVFragment) {
                //Update content list data
                if (mContentListData != null) {
                    mContentListData.updateDataByFilterStatus(isOpenState);
                }
            }
        });

        // Runs 500 ms after setup instead of right away. Tab index 1 is selected only on the
        // invoice list, and only when the stored preference asks for it.
        mEstSelectorView.postDelayed(() -> {
            if (this instanceof InvoiceListFragment) {
                // Switch to the closed tab
                if (mPreferManager.getLoadIvClosedFromStatement())
                    mEstSelectorView.setSelectedTab(1);
            }
        }, 500);
    }

    protected abstract void onHeaderSelectionChange(Boolean isOpenState);

    /**
     * Builds the footer callbacks. Each one forwards to the content list and does nothing when the
     * list is absent, except onNew, which always goes to the subclass.
     */
    private EstimateFooterView.OnEstFooterListener getFooterListener() {
        return new EstimateFooterView.OnEstFooterListener() {
            @Override
            public void onAction(MenuItem.MenuItemType menuItemType) {
                switch (menuItemType) {
                    case DELETE: {
                        // -1 is passed as the position argument for a delete started from the
                        // footer.
                        if (mContentListData != null)
                            mContentListData.onDelete(-1);
                    }
                    break;
                    case EMAIL: {
                        if (mContentListData != null)
                            mContentListData.sendEmail();
                    }
                    break;
                }
                // Called for every action type after the switch, including DELETE and EMAIL, and
                // even when the content list is null.
                handleFooterAction(mContentListData, menuItemType);
            }

            @Override
            public void onFilter() {
                if (mContentListData != null)
                    mContentListData.onFilter();
            }

            @Override
            public void onResetFilter() {
                // Stored filter preferences are reset only when a content list exists to reload
                // with them.
                if (mContentListData != null) {
                    mPreferManager.resetFilter();
                    mContentListData.onResetFilter();
                }
            }

            @Override
            public void onSort() {
                if (mContentListData != null)
                    mContentListData.onSort();
            }

            @Override
            public void onNew() {
                onAddNewESTWOIV();
            }
        };
    }

    protected abstract void handleFooterAction(@Nullable Content mContentListData, MenuItem.MenuItemType menuItemType);

    protected abstract void onAddNewESTWOIV();

    @Nullable
    public Content getContentListData() {
        return mContentListData;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // These five item types switch the screen into selection mode and tell the footer which
        // action to show. All other types are ignored.
        switch (menuItem.getMenuItemType()) {
            case DELETE:
            case EMAIL:
            case ADD_SIGNATURE:
            case MARK_PAYMENT:
            case INVOICE_WORK_ORDER:
                showSelectionMode(menuItem.getMenuItemType(), true);
                break;
        }
    }

    /**
     * Disable footer view behavior to make sure that it can not be collapsed
     */
    private void disableFooterBehavior() {
        // The cast assumes the footer's parent on phones is a CoordinatorLayout. Setting the
        // params back applies the removed behavior.
        if (!isTablet()) {
            if (mFlFooter != null) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mFlFooter.getLayoutParams();
                layoutParams.setBehavior(null);
                mFlFooter.setLayoutParams(layoutParams);
            }
        }
    }

    public void showSelectionMode(
            MenuItem.MenuItemType menuItemType, boolean isShown) {
        // Lock navigation bar
        expandAppBar(!isShown);

        if (mContentListData != null) {
            mContentListData.showSelectionMode(isShown);
        }

        if (mEstimateFooterView != null) {
            mEstimateFooterView.showAction(isShown, menuItemType);
        }

        if (!isTablet() && getNormalTopNavigationBar() != null)
            getNormalTopNavigationBar().setEnableSelectionMode(isShown);
    }

    /**
     * amountSummary[0] is the total. amountSummary[1] is the approved amount for estimates, or
     * otherwise an item count rounded to int (for example 4.0 becomes 4). The array needs at least
     * two entries whenever the header is an EstimateHeaderListFragment.
     */
    public void updateAmountData(double[] amountSummary) {
        double totalAmount = amountSummary[0];
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flHeader);
        if (fragment instanceof EstimateHeaderListFragment) {
            EstimateHeaderListFragment estimateHeaderListFragment = (EstimateHeaderListFragment) fragment;
            estimateHeaderListFragment.updateAmount(totalAmount);

            // The type is compared to the estimate string ignoring case. A null type goes to the
            // count branch.
            if (getString(R.string.estimate).equalsIgnoreCase(getType())) {
                double approvedAmount = amountSummary[1];
                estimateHeaderListFragment.updateApprovedAmount(approvedAmount);
            } else {
                estimateHeaderListFragment.updateCountItem((int) Math.round(amountSummary[1]), getType());
            }
        }
    }

    /**
     * These top-bar helpers do not null-check the navigation bar, so they must only be called
     * after the view is created.
     */
    public void updateNumberItemSelected(boolean isIncrease) {
        getNormalTopNavigationBar().getTopBarSelectionView().updateItemSelection(isIncrease);
    }

    public void resetNumberItemSelected() {
        getNormalTopNavigationBar().getTopBarSelectionView().setSelectedItems(0);
    }

    public void updateFilterNumber(int totalFilters) {
        if (mEstimateFooterView != null)
            mEstimateFooterView.setNumberFilter(totalFilters);
    }

    protected boolean isOpenStateSelected() {
        // Returns false when there is no selector.
        if (mEstSelectorView != null) {
            return mEstSelectorView.isOpenStateSelected();
        }
        return false;
    }

    public boolean isSelectedAll() {
        return getNormalTopNavigationBar().getTopBarSelectionView().isSelectedAll();
    }

    @Override
    public void onReloadDataList() {
        // Reloads by asking the content list to fetch its data again. Nothing happens before
        // setUpContentView or when the subclass supplied no list.
        if (getContentListData() != null) {
            getContentListData().updateDataList();
        }
    }
}
