/*
 * Shows the paged email history for one invoice, estimate or work order, chosen by the TYPE and
 * ID_KEY arguments. When the view is created, it builds the adapter, attaches itself to the
 * presenter and asks for the first page. The presenter delivers each page to showEmailHistory, and
 * the adapter asks for later pages through onLoadMore. The skip field holds the offset of the last
 * page requested and decides whether a reply replaces the list or is added to it. While the view
 * exists, the drawer activity's right menu is switched off.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.DrawerMenuActivity;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EmailHistoryFragment extends FragmentWithNavigationBar implements EmailHistoryContract.View,
        ILoadMoreListener<EmailHistory> {

    @Inject
    EmailHistoryPresenter mPresenter;
    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.rv_email_history)
    RecyclerView rvEmailHistory;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    protected EmailHistoryAdapter adapter;
    /**
     * Offset of the latest page requested; 0 means the first page.
     */
    private int skip = 0;

    /**
     * type chooses which filter list receives idValue: 0 for invoices, 1 for estimates, 2 for work
     * orders, and any other value for none.
     */
    public static EmailHistoryFragment newInstance(int type, String idValue) {
        EmailHistoryFragment fragment = new EmailHistoryFragment();

        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putString("ID_KEY", idValue);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The right menu is disabled only when the host is a DrawerMenuActivity; onDestroyView
        // turns it back on for the same kind of host.
        if (getActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getActivity()).enableRightMenu(false);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_email_history;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(true);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setNaviBackground(R.color.white);
        navigationBar.setOptionMenuIcon(R.drawable.ic_menu_info);
        navigationBar.setTopTitle(R.string.email_history);
        navigationBar.setTopTitleColor(R.color.black);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        // Resetting skip makes a recreated view start again from the first page, so
        // showEmailHistory treats the next reply as page one.
        skip = 0;
        // The view is attached here, before the first request is sent, so the reply reaches this
        // fragment each time its view is created.
        mPresenter.onAttachView(this);
        mPresenter.getEmailHistory(buildEmailHistoryFilter(0));
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenuType) {
        showEmailHistoryInfoDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onFail(String message) {
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void onDestroyView() {
        // Detaching here pairs with the onAttachView call in onViewCreated.
        mPresenter.onDetachView();
        if (getActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getActivity()).enableRightMenu(true);
        }
        super.onDestroyView();
    }

    @Override
    public void showEmailHistory(List<EmailHistory> data) {
        boolean hasItems = data.size() > 0;
        List<EmailHistory> list = new ArrayList<>();

        // Only an empty first page shows the empty text. An empty later page keeps the rows
        // already shown and only turns load-more off.
        if (skip == 0 && !hasItems) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvEmailHistory.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvEmailHistory.setVisibility(View.VISIBLE);
        }

        if (hasItems) {
            if (skip != 0) {
                if (hasItems) {
                    // A later page is added to the adapter's current list, which is then set back,
                    // so the list grows page by page; a first page replaces it.
                    list = adapter.getDataList();
                    list.addAll(data);
                }
            } else {
                // A first page shorter than a full page means there is nothing more to load
                if (data.size() < 20) {
                    // For example, a first page of 12 items turns load-more off at once, while a
                    // full page of 20 leaves it on until some later page comes back empty.
                    adapter.setEnableLoadMoreWithOutNotify(false);
                }
                list = data;
            }

            adapter.setDataList(list);
        } else {
            // An empty page at any offset turns load-more off.
            adapter.setEnableLoadMore(false);
        }
    }

    private EmailHistoryFilter buildEmailHistoryFilter(int skip) {
        EmailHistoryFilter emailHistoryFilter = new EmailHistoryFilter();

        emailHistoryFilter.setSkip(skip);

        if (getArguments() != null) {
            // Bundle.getInt returns 0 when TYPE is absent, so such a fragment filters by invoices.
            // An absent ID_KEY puts null into the list.
            int type = getArguments().getInt("TYPE");
            String id = getArguments().getString("ID_KEY");

            List<String> values = new ArrayList<>();
            values.add(id);

            switch (type) {
                case 0:
                    emailHistoryFilter.setInvoices(values);
                    break;

                case 1:
                    emailHistoryFilter.setEstimates(values);
                    break;

                case 2:
                    emailHistoryFilter.setWorkorders(values);
                    break;

                default:
                    break;
            }
        }
        return emailHistoryFilter;
    }

    @OnClick(R.id.btn_done)
    public void onDone(View view) {
        getActivity().onBackPressed();
    }

    protected void initAdapter() {
        // The adapter starts with null data; items arrive through setDataList in showEmailHistory.
        adapter = new EmailHistoryAdapter(null, this);

        // The company name is set before setAdapter, so the row holders created later get it.
        // Without an injected PreferManager, rows get a null name.
        if (mPreferManager != null) {
            adapter.setCompanyName(mPreferManager.getCompanyName());
        }

        // Load-more starts on; showEmailHistory turns it off on a short first page or on an empty
        // page.
        adapter.setEnableLoadMoreWithOutNotify(true);
        int mini = getResources().getDimensionPixelOffset(R.dimen.mini);
        int small = getResources().getDimensionPixelOffset(R.dimen.small);
        // Tablets get a two-column grid and phones a single-column list, each with spacing built
        // from the mini and small dimensions.
        if (isTablet()) {
            rvEmailHistory.addItemDecoration(new SpacesItemDecoration(mini, 0, mini, small));
            rvEmailHistory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            rvEmailHistory.addItemDecoration(new SpacesItemDecoration(0, 0, 0, small));
            rvEmailHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        rvEmailHistory.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(int skip) {
        // A call for the offset already requested is ignored, so two calls with the same skip send
        // one request.
        if (skip != this.skip) {
            this.skip = skip;
            mPresenter.getEmailHistory(buildEmailHistoryFilter(skip));
        }
    }

    @Override
    public void onItemClick(EmailHistory item, int position) {

    }
}
