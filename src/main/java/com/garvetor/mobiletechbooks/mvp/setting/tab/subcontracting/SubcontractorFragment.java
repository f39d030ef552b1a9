/*
 * Screen that lists subcontractees and the companies the user can work for, adds a subcontractee
 * by email, switches the active company and toggles subcontractees active. User actions go to the
 * injected presenter, and the presenter answers through the SubcontractorContract.View callbacks.
 * Those callbacks resize the two ListViews, refresh the adapters and scroll to the top. Both
 * adapters are built in initData from the presenter's lists, so initListener and every callback
 * that touches them need initData to have run first. The subcontractee list shows the all, active
 * or inactive subset chosen in a three-tab bar.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.mvp.common.dialog.InputTextDialogBuilder;
import com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting.adapter.SubcontractorAdapter;

import java.util.Objects;

import javax.inject.Inject;

public class SubcontractorFragment extends BaseFragment implements
        SubcontractorContract.View, View.OnClickListener {

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static SubcontractorFragment newInstance() {
        Bundle args = new Bundle();
        SubcontractorFragment fragment = new SubcontractorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    SubcontractorPresenter mPresenter;

    @Inject
    PreferManager preferManager;

    @BindView(R.id.edt_add_email)
    EditText edtAddEmail;

    @BindView(R.id.btn_add_new_email)
    Button btnAdd;

    @BindView(R.id.lv_subcontractors)
    ListView lvSubs;
    @BindView(R.id.lv_companies)
    ListView lvCompanies;
    @BindView(R.id.sub_srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.tv_work_for)
    TextView tvWorkFor;
    @BindView(R.id.ln_grant_sub)
    LinearLayout lnGrantSub;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Renders the subcontractee rows; its item list is swapped whenever the tab filter changes.
     */
    private SubcontractorAdapter subAdapter;
    /**
     * Renders the company rows; checking a row switches the company.
     */
    private SubcontractorAdapter comAdapter;

    /**
     * The three tabs must exist before getTabAt(0..2) is called, so requireNonNull cannot fail
     * here. The custom views are inflated with no parent because they belong to no tab until
     * setCustomView. Each tab gets its own background for the first, middle and last position. The
     * listener is added after the tabs, so the automatic selection of the first added tab does not
     * reach the presenter.
     */
    private void createTab() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        @SuppressLint("InflateParams")
        TextView tabAll = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.custom_tab_client, null);
        tabAll.setText(getString(R.string.all));
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabAll);
        Objects.requireNonNull(tabLayout.getTabAt(0)).view
                .setBackgroundResource(R.drawable.bg_tab_first_selector);

        @SuppressLint("InflateParams")
        TextView tabActive = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.custom_tab_client, null);
        tabActive.setText(getString(R.string.active));
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabActive);
        Objects.requireNonNull(tabLayout.getTabAt(1)).view
                .setBackgroundResource(R.drawable.bg_tab_medium_selector);

        @SuppressLint("InflateParams")
        TextView tabInActive = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.custom_tab_client, null);
        tabInActive.setText(getString(R.string.inactive));
        Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tabInActive);
        Objects.requireNonNull(tabLayout.getTabAt(2)).view
                .setBackgroundResource(R.drawable.bg_tab_last_selector);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions: 0 = all, 1 = active, 2 = inactive
                switch (tab.getPosition()) {
                    case 0:
                        mPresenter.onSetCurrentSubTab(0);
                        break;
                    case 1:
                        mPresenter.onSetCurrentSubTab(1);
                        break;
                    case 2:
                        mPresenter.onSetCurrentSubTab(2);
                        break;
                    default:
                        break;
                }
            }

            // Reselecting the current tab is ignored and does not reload the list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_fragment_subcontractor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached here and again in initData, and detached in onDestroyView.
        mPresenter.onAttachView(this);
    }

    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        createTab();

        subAdapter =
                new SubcontractorAdapter(getActivity(), R.layout.phone_item_subcontractees,
                        mPresenter.getSubcontracteeList(), 0);
        comAdapter =
                new SubcontractorAdapter(getActivity(), R.layout.phone_item_subcontractors,
                        mPresenter.getSubcontractList(), 1);

        lvSubs.setAdapter(subAdapter);
        lvCompanies.setAdapter(comAdapter);

        // The section for granting subcontractors is shown only to ADMIN users.
        if (preferManager.getPermission() == Permission.ADMIN) {
            lnGrantSub.setVisibility(View.VISIBLE);
        } else {
            lnGrantSub.setVisibility(View.GONE);
        }
        // Fetching starts only after both adapters are attached, so the success callback always
        // has adapters to refresh.
        mPresenter.onGetData();
    }

    @Override
    protected void initListener() {
        btnAdd.setOnClickListener(this);

        srl_refresh.setOnRefreshListener(() -> mPresenter.onGetData());
        // Returning false declines drag-and-drop events on the refresh layout.
        srl_refresh.setOnDragListener((v, event) -> false);

        comAdapter.setOnCheckedListener(company -> {
            if (preferManager != null) {
                // The stored filter is reset before the company changes, so no filter from the old
                // company carries over.
                preferManager.resetFilter();
            }
            mPresenter.onChangeCompany(company);
        });

        subAdapter.setOnChangeActiveListener((subs, active) -> mPresenter.onActiveSubcontractor(subs, active));
    }

    /**
     * Status follows the tab positions: 0 all, 1 active, 2 inactive. Any other value keeps the
     * current items and still resizes, redraws and scrolls.
     */
    public void updateSubTabView(int status) {
        switch (status) {
            case 0:
                subAdapter.setItems(mPresenter.getSubcontracteeList());
                break;
            case 1:
                subAdapter.setItems(mPresenter.getActiveSubcontracteeList());
                break;
            case 2:
                subAdapter.setItems(mPresenter.getInactiveSubcontracteeList());
                break;
        }
        // The height is measured from the new items before the redraw, so the list is sized for
        // the chosen subset.
        setListViewHeight(lvSubs, subAdapter);
        subAdapter.notifyDataSetChanged();
        scrollToTop();
    }

    // BUTTER KNIFE
    @OnClick(R.id.edt_add_email)
    void onEditEmail() {
        CharSequence s = edtAddEmail.getText();
        String message;
        // Null or empty text opens the dialog with an empty message.
        if (s == null || TextUtils.isEmpty(s)) {
            message = "";
        } else {
            message = s.toString();
        }
        // The dialog's result overwrites the field, so the field can only be filled through this
        // dialog.
        InputTextDialogBuilder builder = new InputTextDialogBuilder(getContext(),
                1, email -> edtAddEmail.setText(email));
        builder.setHint(getString(R.string.enter_email_address));
        builder.setMessage(message);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == btnAdd.getId()) {
            Editable text = edtAddEmail.getText();
            // TextUtils.isEmpty treats null and zero length as empty; text of only spaces still
            // reaches the presenter.
            if (!TextUtils.isEmpty(text)) {
                mPresenter.onAddSubcontractor(text.toString());
            } else {
                edtAddEmail.setError("Invalid Email");
                showInformationDialog("Please enter email.");
            }
        }
    }

    @Override
    public void getAllDataSuccess(String currentCompany) {
        // The current tab is reapplied, so a reload keeps the user's filter instead of falling
        // back to all.
        updateSubTabView(mPresenter.getCurrentSubTab());
        setListViewHeight(lvCompanies, comAdapter);

        subAdapter.notifyDataSetChanged();
        comAdapter.notifyDataSetChanged();
        scrollToTop();
        tvWorkFor.setText(Html.fromHtml(getString(R.string.currently_working_for_, currentCompany)));
    }

    @Override
    public void getDataError(String message) {
        // A failed pull-to-refresh is stopped here so the spinner does not stay on behind the
        // dialog.
        if (srl_refresh.isRefreshing()) {
            srl_refresh.setRefreshing(false);
        }
        showInformationDialog(message);
    }

    private void scrollToTop() {
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    public void addSubcontractorSuccess() {
        // The list is resized before the redraw so the new row is visible.
        setListViewHeight(lvSubs, subAdapter);
        subAdapter.notifyDataSetChanged();
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_add_subcontract_success));
    }

    @Override
    public void addSubcontractorError(String message) {
        showInformationDialog(message);
    }

    // -------- SWITCH ----------
    @Override
    public void changeCompanySuccess(String company) {
        // While working for another company the grant section is hidden; changeBackCompanySuccess
        // shows it again.
        lnGrantSub.setVisibility(View.GONE);
        setListViewHeight(lvCompanies, comAdapter);
        tvWorkFor.setText(Html.fromHtml(getString(R.string.currently_working_for_, company)));
        comAdapter.notifyDataSetChanged();
        scrollToTop();
    }

    @Override
    public void changeCompanyError(String message) {
        showRestErrorDialog(message, null);
    }

    @Override
    public void changeBackCompanySuccess(String company) {
        lnGrantSub.setVisibility(View.VISIBLE);
        // After switching back, everything is reloaded rather than patched in place.
        mPresenter.onGetData();
    }

    @Override
    public void changeBackCompanyError(String message) {
        showRestErrorDialog(message, null);
    }
    // -------- SWITCH ----------

    // ACTIVE SUB
    @Override
    public void activeSubSuccess() {
        updateSubTabView(mPresenter.getCurrentSubTab());
    }

    @Override
    public void activeSubError(String message) {
        // Rows are redrawn from the unchanged list before the error is shown.
        subAdapter.notifyDataSetChanged();
        showInformationDialog(message);
    }

    //LOADING VIEW
    @Override
    public void showLoading() {
        srl_refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (srl_refresh.isRefreshing()) {
            srl_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached here, matching the attach calls made when the fragment is
        // created and when its data is set up.
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
    }

    // -- LIST VIEW ----
    public void setListViewHeight(ListView listView, SubcontractorAdapter listAdapter) {
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    // -- LIST VIEW ----
}
