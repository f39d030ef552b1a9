/*
 * Client filter page with optional all, retail and wholesale tabs. The menu type comes from the
 * arguments in onCreate; initData hides the tabs on the report screen, otherwise builds them and
 * ties each tab to a client category in the presenter. Tab changes, pull-to-refresh and the first
 * load all ask for the first page, while onLoadMore asks for the next one and sets a flag so that
 * loadDataDone appends instead of replacing. Paging is turned on only for a full page outside the
 * report screen.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterclient;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.client.ClientModel;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * Client filter page: tabs all / retail / wholesale, a page of clients at a time.
 */
public class FilterClientFragment extends BaseItemFilterFragment<Client> {
    @BindView(R.id.tab_client)
    protected TabLayout mTabClient;

    @Inject
    protected FilterClientPresenter mFilterClientPresenter;

    /**
     * Used as the menu type whenever no "ex_item_type" argument is given.
     */
    protected MenuItem.MenuType mClientType = MenuItem.MenuType.ESTIMATE;
    /**
     * Passed as the search term on every load; this class never assigns it.
     */
    protected String searchText;
    /**
     * Set just before a next-page request and cleared once any result arrives, so it decides
     * between appending and replacing.
     */
    private boolean isLoadMore;

    public static FilterClientFragment newInstance(MenuItem.MenuType clientType) {
        Bundle args = new Bundle();
        args.putSerializable("ex_item_type", clientType);
        FilterClientFragment fragment = new FilterClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_client;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("ex_item_type") != null) {
            mClientType = (MenuItem.MenuType) getArguments().getSerializable("ex_item_type");
        }
    }

    @Override
    protected FilterPresenter<Client> getFilterPresenterInstance() {
        return mFilterClientPresenter;
    }

    @Override
    protected FilterType getFilterType() {
        return FilterType.CLIENT;
    }

    @Override
    protected void initData() {
        super.initData();
        // On the report screen no tabs exist, so the presenter keeps its current category.
        if (mClientType == MenuItem.MenuType.REPORTS) {
            mTabClient.setVisibility(View.GONE);
        } else {
            mTabClient.setVisibility(View.VISIBLE);
            // TabLayout selects the first tab added while the tab list is empty; because the
            // listener is attached afterwards, that selection does not start a second load beside
            // the one at the end of initData.
            mTabClient.addTab(mTabClient.newTab().setText(R.string.all));
            mTabClient.addTab(mTabClient.newTab().setText(R.string.retail));
            mTabClient.addTab(mTabClient.newTab().setText(R.string.wholesale));
            // Gives each of the three tabs its background through the overridable hook.
            for (int i = 0; i < mTabClient.getTabCount(); i++) {
                setTabItemBackground(i);
            }
            mTabClient.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position indexes ClientType.values(), so tabs 0, 1 and 2 map to the
                    // enum's first three constants in declaration order, and a tab with no
                    // matching constant would throw.
                    mFilterClientPresenter.setCategory(FilterType.ClientType.values()[tab.getPosition()]);
                    mFilterClientPresenter.loadClients(mClientType, searchText);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once; the presenter shows its own loading for the
            // first page.
            swipeRefreshLayout.setRefreshing(false);
            mFilterClientPresenter.loadClients(mClientType, searchText);
        });
        mFilterClientPresenter.loadClients(mClientType, searchText);
    }

    /**
     * Background of the tab at position; the plain tabs keep the default one.
     */
    protected void setTabItemBackground(int position) {
    }

    @Override
    public void onLoadMore(int offset) {
        isLoadMore = true;
        // The presenter gets offset + 1 as its skip, so an offset of 9 asks for rows from 10 on.
        mFilterClientPresenter.loadMoreClients(mClientType, searchText, offset + 1);
    }

    @Override
    public void loadDataDone(List<Client> clients) {
        // A page is appended to the adapter's own list only when a list already exists; otherwise
        // it becomes the list.
        if (isLoadMore && getFilterAdapter().getDataList() != null) {
            getFilterAdapter().getDataList().addAll(clients);
            notifyListChange();
        } else {
            getFilterAdapter().setDataList(clients);
        }
        isLoadMore = false;
        // A page shorter than PAGE_SIZE is taken as the last one; the report screen never pages,
        // as its presenter returns nothing past the first page.
        getFilterAdapter().setEnableLoadMore(mClientType != MenuItem.MenuType.REPORTS && clients.size() >= ClientModel.PAGE_SIZE);
        super.loadDataDone(clients);
    }
}
