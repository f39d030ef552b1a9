/*
 * Lists statement clients and narrows them by search text, the parent's selected tab and an
 * unpaid-only switch. initData attaches to the presenter and starts a load, and the presenter
 * answers through successGetDataStatements or failureGetDataStatements. Every filter change runs
 * updateAdapterFromAllClients, which gets the filtered list from the presenter, gives it to the
 * adapter, rebuilds the alphabet column and sends the summed total to the parent
 * StatementsFragment. A row tap opens a StatementsDetailFragment, replacing the detail pane on
 * tablets and added over the list on phones.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view.content;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.TopLinearLayoutManager;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.StatementClient;
import com.garvetor.mobiletechbooks.model.StatementTotal;
import com.garvetor.mobiletechbooks.mvp.statement.detail.view.StatementsDetailFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.StatementsContract;
import com.garvetor.mobiletechbooks.mvp.statement.list.StatementsPresenter;
import com.garvetor.mobiletechbooks.mvp.statement.list.adapter.StatementAdapter;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.StatementsFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class StatementsContentFragment extends BaseFragment implements StatementsContract.View, StatementAdapter.OnStatementClientListener {

    @BindView(R.id.phone_refresh_layout_id)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.phone_sticky_list_client)
    RecyclerView mLVClient;
    @BindView(R.id.phone_quickScrollView)
    ScrollView mQuickScrollView;
    @BindView(R.id.phone_edt_search)
    EditTextWithClearIcon edt_search;
    @BindView(R.id.switchShowUnpaid)
    Switch switchShowUnpaid;
    @BindView(R.id.containerSearch)
    LinearLayout containerSearch;

    @Inject
    StatementsPresenter mPresenter;

    @Inject
    PreferManager mPreferManager;

    /**
     * Parent screen, cast in initData; the cast throws ClassCastException unless this fragment is
     * hosted as a child of StatementsFragment.
     */
    private StatementsFragment mStatementsFragment;

    /**
     * Created in initData; initListener registers on it, so it must be non-null by then.
     */
    private StatementAdapter mAdapter;

    public static StatementsContentFragment newInstance() {
        Bundle args = new Bundle();

        StatementsContentFragment fragment = new StatementsContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The search row is shown only on non-tablet layouts.
        if(isTablet()) {
            containerSearch.setVisibility(View.GONE);
        } else {
            containerSearch.setVisibility(View.VISIBLE);
        }
        mStatementsFragment = (StatementsFragment) getParentFragment();
        // Attaches before loading so the presenter has a view to report results to.
        mPresenter.onAttachView(this);
        mAdapter = new StatementAdapter();
        mLVClient.setLayoutManager(new TopLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mLVClient.setAdapter(mAdapter);
        // The spinner stays on until the success or failure callback turns it off.
        mRefresh.setRefreshing(true);
        mPresenter.loadStatementClients();
    }

    /**
     * Detaches so the presenter stops calling back into this fragment; the null check covers a
     * fragment destroyed before injection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.onDetachView();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successGetDataStatements() {
        mRefresh.setRefreshing(false);
        updateAdapterFromAllClients();
    }

    public void setTextSearch(String search) {
        // Setting the text alone does not filter; the call below applies it.
        edt_search.setText(search);
        updateAdapterFromAllClients();
    }

    public void updateAdapterFromAllClients() {
        String searchKey = edt_search.getText().toString();
        // The search key, the parent's tab index and the switch state together decide which
        // clients the presenter returns.
        List<StatementClient> clients = mPresenter.getFilterAndSearchClients(mStatementsFragment.getTabPosition(), searchKey, switchShowUnpaid.isChecked());
        mAdapter.setClient(clients);
        showAlphaColumn(clients);
        // An empty result leaves the header's previous total unchanged.
        if(clients.size() > 0) {
            double total = getTotalUnpaid(clients);
            // The currency comes from the first client's first total, or from the client's own
            // currency when it has no totals. This one currency is sent with the sum whatever the
            // other clients use.
            String currencyId = clients.get(0).getTotal() != null && !clients.get(0).getTotal().isEmpty() ? clients.get(0).getTotal().get(0).getCurrency(): clients.get(0).getCurrency();
            mStatementsFragment.updateTotalUnpaid(total, currencyId);
        }
    }

    /**
     * Adds up every total of every client, whatever its currency or sign; getTotal must not return
     * null. Clients with totals [10.0] and [5.0, -2.0] give 13.0.
     */
    public double getTotalUnpaid(List<StatementClient> clients) {
        double total = 0;
        for (StatementClient statementClient : clients) {
            for (StatementTotal statementTotal : statementClient.getTotal()) {
                total += statementTotal.getAmount();
            }
        }
        return total;
    }

    @Override
    public void failureGetDataStatements(String cause) {
        mRefresh.setRefreshing(false);
        showInformationDialog(getString(R.string.fail_title), cause);
    }

    private void showAlphaColumn(final List<StatementClient> filteredList) {
        // The column is rebuilt from scratch each time so letters from an earlier filter do not
        // stay visible.
        mQuickScrollView.removeAllViews();
        // inflate the alphabet column
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_quick_scroll, null);
        mQuickScrollView.addView(view);
        // collect the distinct first letters of the client names
        ArrayList<String> list = new ArrayList<>();
        if (filteredList != null) {
            for (StatementClient element : filteredList) {
                if (!TextUtils.isEmpty(element.getName())) {
                    // Takes the first character only and skips repeats so each letter gets one
                    // listener; order follows first appearance.
                    String value = element.getName().substring(0, 1);
                    if (!list.contains(value)) {
                        list.add(value);
                    }
                }
            }
        }
        Locale locale = Locale.getDefault();
        for (String letter : list) {
            // Letter views are found by the upper-case tag in the default locale; a letter with no
            // matching view is skipped.
            View textView = mQuickScrollView.findViewWithTag(letter.toUpperCase(locale));
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View letterView) {
                        // The clicked view's tag, in upper case, picks the first row to scroll to.
                        String key = (String) letterView.getTag();
                        int position = mAdapter.getPositionFromAlphabet(key.charAt(0));

                        mLVClient.smoothScrollToPosition(position);
                    }
                });
            }
        }

    }

    @Override
    public void onClientClick(StatementClient statementClient, int position) {
        // With no parent there is no fragment manager to place the detail into, so the tap is
        // ignored.
        if(this.getParentFragment() == null) {
            return;
        }
        // On tablets the detail replaces the detail pane with false as the last argument. On
        // phones it is added over the list in flContainer with true instead.
        if (isTablet()) {
            ActivityUtils.replaceFragment(R.id.containerDetailStatement, this.getParentFragment().getFragmentManager(), StatementsDetailFragment.newInstance(statementClient), false);
        } else {
            ActivityUtils.addFragment(R.id.flContainer, this.getParentFragment().getFragmentManager(), StatementsDetailFragment.newInstance(statementClient), true);
        }
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reloads; the presenter callbacks stop the spinner.
        mRefresh.setOnRefreshListener(() -> {
            mPresenter.loadStatementClients();
        });
        mAdapter.setStatementClientListener(this);
        edt_search.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard search action filters; any other action returns false so default
            // handling goes on.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                updateAdapterFromAllClients();
                return true;
            }
            return false;
        });
        // Turning the unpaid-only switch filters again at once.
        switchShowUnpaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAdapterFromAllClients();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_statements_content;
    }
}
