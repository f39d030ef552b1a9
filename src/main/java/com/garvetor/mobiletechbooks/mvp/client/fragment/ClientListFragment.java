/*
 * Lists clients in a pull-to-refresh RecyclerView, filtered by a row of four tabs (all, retail,
 * wholesale, search) and by a search field that swaps places with that row. Every reload goes
 * through updateAdapterFromAllClients, which passes the current filterType and search text to the
 * presenter. The presenter answers through loadClientsSuccess, which fills or extends the adapter,
 * or through failureToHandleClient, which shows an error. Item taps open ClientDetailFragment on
 * phones and go to an OnClientListener on tablets. Creating a client is enabled only when the
 * stored permission is above STANDARD.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.customview.TopLinearLayoutManager;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.mvp.client.ClientContract;
import com.garvetor.mobiletechbooks.mvp.client.ClientPresenter;
import com.garvetor.mobiletechbooks.mvp.client.adapter.ClientAdapter;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ClientListFragment extends FragmentWithNavigationBar implements ClientContract.View, ILoadMoreListener<Client> {

    @Inject
    ClientPresenter mPresenter;
    protected ClientAdapter clientAdapter;
    @BindView(R.id.refresh_layout_id)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.sticky_list_client)
    RecyclerView mClientList;
    @BindView(R.id.tab_client)
    TabLayout tabLayout;
    @BindView(R.id.tv_label)
    TextView mLabel;
    @BindView(R.id.fl_create_client)
    FrameLayout flCreateClient;
    @Inject
    PreferManager mPrefManager;

    @Nullable
    @BindView(R.id.btnTabletAction)
    AppCompatImageButton acibAction;

    @BindView(R.id.edt_search_client)
    EditTextWithClearIcon edtSearchClient;

    /**
     * The last non-search filter tab chosen. Selecting the search tab leaves it unchanged, so
     * closing search can reselect this tab and reload with the same filter.
     */
    private FilterType.ClientType filterType = FilterType.ClientType.ALL;
    /**
     * Set through setOnClientListener. While it is null, tablet item taps and the tablet action
     * button do nothing.
     */
    private OnClientListener mOnClientListener;

    /**
     * The arguments bundle is empty; the fragment needs no parameters to show the list.
     */
    public static ClientListFragment newInstance() {
        Bundle args = new Bundle();
        ClientListFragment fragment = new ClientListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached and started once per fragment instance. Attaching here lets it
        // deliver results before any view exists.
        mPresenter.onAttachView(this);
        mPresenter.start();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaches again each time a view is built, because onDestroyView detaches it. Without
        // this, a fragment whose view is rebuilt, for example on return from the back stack, would
        // stop receiving results.
        mPresenter.onAttachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_client_list;
    }

    /**
     * Builds the four tabs and looks each one up by the ordinal of its ClientType. The switch in
     * initData reads positions 0 to 3 as ALL, RETAIL, WHOLESALE and search, so the enum's
     * declaration order must match these positions.
     */
    private void createTab() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        TabLayout.Tab tab0 = tabLayout.getTabAt(FilterType.ClientType.ALL.ordinal());
        TabLayout.Tab tab1 = tabLayout.getTabAt(FilterType.ClientType.RETAIL.ordinal());
        TabLayout.Tab tab2 = tabLayout.getTabAt(FilterType.ClientType.WHOLESALE.ordinal());
        TabLayout.Tab tab3 = tabLayout.getTabAt(FilterType.ClientType.SEARCH.ordinal());

        tab0.setCustomView(getItemTabFilterLayout());
        TextView textView = (TextView) tab0.getCustomView();
        textView.setText(getString(R.string.all));
        textView.setBackgroundResource(R.drawable.bg_tab_first_selector);

        tab1.setCustomView(getItemTabFilterLayout());
        textView = (TextView) tab1.getCustomView();
        textView.setText(getString(R.string.retail));
        textView.setBackgroundResource(R.drawable.bg_tab_medium_selector);

        tab2.setCustomView(getItemTabFilterLayout());
        textView = (TextView) tab2.getCustomView();
        textView.setText(getString(R.string.wholesale));
        textView.setBackgroundResource(R.drawable.bg_tab_medium_selector);

        // The search tab gets its own layout; no text or background is set on it here.
        tab3.setCustomView(R.layout.item_tab_search_client);
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationTopBar) {
        navigationTopBar.setNaviIcon(R.drawable.ic_menu_black,
                NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
    }

    @Override
    protected void initData() {
        // Users at or below STANDARD permission cannot create clients. The create frame is
        // disabled and covered with a half-transparent white foreground so it looks inactive.
        boolean isAllow = mPrefManager.getPermission() > Permission.STANDARD;
        flCreateClient.setEnabled(isAllow);
        if (!isAllow) {
            flCreateClient.setForeground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.color.white_opacity50));
        }

        if (acibAction != null) {
            acibAction.setEnabled(isAllow);
        }

        showActionButton(true, mPrefManager.getPermission() > Permission.STANDARD);
        mLabel.setText(R.string.clients);
        // On tablets the shared action button starts hidden. showSearch shows it only while
        // searching, as a close button.
        if (isTablet()) {
            getActionButton().setVisibility(View.GONE);
        }
        createTab();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 2 change the filter. Position 3 opens the search field and
                // returns early, so filterType keeps the previous filter.
                switch (tab.getPosition()) {
                    case 0:
                        filterType = FilterType.ClientType.ALL;
                        break;
                    case 1:
                        filterType = FilterType.ClientType.RETAIL;
                        break;
                    case 2:
                        filterType = FilterType.ClientType.WHOLESALE;
                        break;
                    case 3:
                        showSearch(true);
                        return;
                }
                // Reloads only while the search field is hidden. showSearch(false) reselects a
                // filter tab while the field is still visible and then reloads by itself, so this
                // check prevents a second load.
                if (edtSearchClient.getVisibility() != View.VISIBLE) {
                    updateAdapterFromAllClients(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Once the tab row is measured, the search field is given the same width and height, so it
        // fills the same space when the two swap visibility.
        CommonUtil.waitForMeasure(tabLayout, (view, width, height) -> {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) edtSearchClient.getLayoutParams();
            relativeParams.width = width;
            relativeParams.height = height;
            edtSearchClient.setLayoutParams(relativeParams);
        });

        initAdapter();
        // First load: offset 0, ALL filter and empty search text.
        updateAdapterFromAllClients(0);

        // Only the keyboard's search action reloads the list, from offset 0. Other actions return
        // false and are left to the default handling.
        edtSearchClient.setOnEditorActionListener((view, actionId, event) -> {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                updateAdapterFromAllClients(0);
                flag = true;
            }
            return flag;
        });

    }

    /**
     * The adapter starts with no data and uses this fragment both for load-more requests and for
     * item clicks. Whether package services are shown comes from the stored company preference.
     */
    protected void initAdapter() {
        clientAdapter = new ClientAdapter(null, this);
        clientAdapter.setShowPackageService(mPrefManager.isEnablePackageServiceCompany());
        mClientList.setLayoutManager(new TopLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mClientList.setAdapter(clientAdapter);
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads from offset 0, keeping the current filter and search text.
        mRefresh.setOnRefreshListener(() -> updateAdapterFromAllClients(0));
    }

    @Override
    @OnClick({R.id.btnAction, R.id.btnTabletAction})
    @Optional
    public void onClick(View v) {
        switch (v.getId()) {
            // btnAction has two roles. With search hidden it opens a new client in add mode. With
            // search visible, showSearch has turned it into a close button, so it closes search
            // instead.
            case R.id.btnAction:
                if (edtSearchClient.getVisibility() != View.VISIBLE)
                    onViewClientDetail(null);
                else
                    showSearch(false);
                break;
            // The tablet button hands a null client to the listener, the same value
            // onViewClientDetail treats as a new client.
            case R.id.btnTabletAction:
                if (mOnClientListener != null)
                    mOnClientListener.onViewDetail(null);
                break;
        }
    }

    @OnClick(R.id.fl_create_client)
    @Optional
    void onClickTextCreateClient() {
        onViewClientDetail(null);
    }

    @Override
    public void getClientDetailSuccess(Client client) {
    }

    @Override
    public void createClientSuccess(Client client) {

    }

    /**
     * Example: 20 clients returned turns load-more on, while 13 turns it off. A first page or
     * refresh resets both selection positions to -1 and replaces the list, and a load-more appends
     * to it.
     */
    @Override
    public void loadClientsSuccess(List<Client> clients, boolean isLoadMore) {
        dismissLoadingDialog();
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        // a full page means more clients may follow
        clientAdapter.setEnableLoadMoreWithOutNotify(clients.size() == 20);
        if (!isLoadMore) {
            clientAdapter.setOldSelectPosition(-1);
            clientAdapter.setSelectPosition(-1);
            clientAdapter.setDataList(clients);
        } else {
            // If the adapter has no list yet, the appended page is dropped, but the adapter is
            // still notified.
            if (clientAdapter.getDataList() != null) {
                clientAdapter.getDataList().addAll(clients);
            }
            clientAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateClientSuccess(Client client) {

    }

    @Override
    public void updateCompanyDataDone() {

    }

    @Override
    public void deleteClientSuccess() {
    }

    /**
     * Also stops the refresh spinner, so a failed pull-to-refresh does not spin forever.
     */
    @Override
    public void failureToHandleClient(String msg) {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.fail_title), msg);
        mRefresh.setRefreshing(false);
    }

    /**
     * The single entry point for loading. It reads the search field's text each time, so the
     * filter and text in effect when it is called are the ones sent with the offset. It throws if
     * the field returns null text.
     */
    public void updateAdapterFromAllClients(int position) {

        Editable editable = edtSearchClient.getText();
        Objects.requireNonNull(editable);
        String search = editable.toString();
        mPresenter.loadClients(position, filterType, search);
    }

    @Override
    public void showLoading() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefresh.setRefreshing(false);
    }

    /**
     * Any RESULT_OK reloads from the start, whatever the request code. A detail screen that
     * reports a change therefore refreshes the whole list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            updateAdapterFromAllClients(0);
        }
    }

    /**
     * Requests from one past the adapter's index. For example, an index of 19 becomes
     * loadClients(20, ...).
     */
    @Override
    public void onLoadMore(int index) {
        updateAdapterFromAllClients(index + 1);
    }

    /**
     * On phones a tap opens the detail screen. On tablets the previously selected row is cleared
     * and redrawn, the new selection is redrawn, and the client goes to the listener.
     */
    @Override
    public void onItemClick(Client model, int position) {
        if (!isTablet()) {
            onViewClientDetail(model);
        } else {
            if (mOnClientListener != null) {
                if (model != null && clientAdapter != null &&
                        clientAdapter.getDataList() != null &&
                        clientAdapter.getDataList().size() > clientAdapter.getOldSelectPosition() - 1) {
                    // The old row is unselected only when it differs from the new selection, so
                    // tapping the same row again does not clear its highlight.
                    if (clientAdapter.getOldSelectPosition() != clientAdapter.getSelectPosition()) {
                        (clientAdapter.getDataList().get(clientAdapter.getOldSelectPosition()))
                                .setSelect(false);
                        clientAdapter.notifyItemChanged(clientAdapter.getOldSelectPosition());
                    }
                    clientAdapter.notifyItemChanged(clientAdapter.getSelectPosition());
                }
                mOnClientListener.onViewDetail(model);
            }
        }
        // Hides the keyboard after a tap from search results, so the detail view is not covered.
        if (edtSearchClient.getVisibility() == View.VISIBLE)
            KeyboardUtil.hideSoftInput(edtSearchClient);
    }

    public void setOnClientListener(OnClientListener onClientListener) {
        mOnClientListener = onClientListener;
    }

    /*
     * navigates to [ClientDetailFragment]
     *
     * */
    private void onViewClientDetail(Client item) {
        // A null item stands for "create": a blank Client is built and ADD mode replaces
        // VIEW_DETAIL, so callers pass null for new clients.
        int type = ClientDetailFragment.ClientMode.VIEW_DETAIL.getCode();
        if (item == null) {
            item = new Client();
            type = ClientDetailFragment.ClientMode.ADD.getCode();
        }
        Fragment fragment = ClientDetailFragment.newInstance(item.get_id(), type);
        // Registers this list as the target of the detail fragment, which gives that fragment a
        // way to reach this one. onActivityResult reloads the list on RESULT_OK.
        fragment.setTargetFragment(ClientListFragment.this, 1005);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    /**
     * Switches between the tab row and the search field. Both are made INVISIBLE rather than GONE,
     * so each keeps its layout space while hidden.
     */
    private void showSearch(boolean isShow) {
        if (acibAction != null) {
            acibAction.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        }
        if (isTablet())
            getActionButton().setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            getActionButton().setImageResource(R.drawable.ic_close_black);
            getActionButton().setBackgroundResource(R.drawable.bg_estimate_dialog_close);
            KeyboardUtil.showSoftInput(edtSearchClient);
        } else {
            getActionButton().setImageResource(R.drawable.ic_add);
            getActionButton().setBackgroundResource(R.drawable.bg_add_client);
            KeyboardUtil.hideSoftInput(edtSearchClient);
            // The text is cleared before the reload below, so the reload uses no search text.
            if (!TextUtils.isEmpty(edtSearchClient.getText()))
                edtSearchClient.setText("");
            // Reselects the tab of the remembered filter while the search field is still visible.
            // The listener therefore skips its own load, and the explicit reload below runs once.
            TabLayout.Tab tab = tabLayout.getTabAt(filterType.ordinal());
            Objects.requireNonNull(tab).select();
            updateAdapterFromAllClients(0);
        }
        tabLayout.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);

        edtSearchClient.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Protected so a subclass can supply a different layout for the three filter tabs.
     */
    protected int getItemTabFilterLayout() {
        return R.layout.item_tab_fiter_client;
    }

}
