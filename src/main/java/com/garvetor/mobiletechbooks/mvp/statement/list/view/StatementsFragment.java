/*
 * Statements screen built on CollapseStatementFragment. It puts a header child fragment and a
 * content child fragment into containers that the base class chooses, and relays events between
 * them. Search text and tab changes go to the content fragment, which filters the clients and then
 * calls back getTabPosition and updateTotalUnpaid here. The child fields are set only by
 * setUpHeaderView and setUpContentView, so the relaying methods depend on those having run.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.StatementHeaderSelectorView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.statement.CollapseStatementFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.content.StatementsContentFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.header.StatementsHeaderFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import javax.inject.Inject;

public class StatementsFragment extends CollapseStatementFragment implements TabStatementClickListener {

    @BindView(R.id.statementSelector)
    StatementHeaderSelectorView mStatementSelector;

    @Inject
    PreferManager mPreferManager;

    StatementsHeaderFragment mStatementsHeaderFragment;

    StatementsContentFragment mStatementsContentFragment;

    public static StatementsFragment newInstance() {
        return new StatementsFragment();
    }

    @Override
    protected void setUpHeaderView(int containerId) {
        mStatementsHeaderFragment = StatementsHeaderFragment.newInstance();
        // Uses the child fragment manager so the header is managed inside this fragment.
        ActivityUtils.replaceFragment(containerId, getChildFragmentManager(), mStatementsHeaderFragment, false);
    }

    @Override
    protected void setUpContentView(int containerId) {
        mStatementsContentFragment = StatementsContentFragment.newInstance();
        ActivityUtils.replaceFragment(containerId, getChildFragmentManager(), mStatementsContentFragment, false);
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void searchStatement(String textSearch) {
        // The content fragment writes this text into its search box and filters again.
        mStatementsContentFragment.setTextSearch(textSearch);
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.setTopTitle(R.string.statements);
        topNavigationBar.setShowOptionMenu(false);
    }

    @Override
    protected boolean needToBack() {
        return false;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {

    }

    @Override
    protected void initData() {
        // Registers this fragment so onTabChange runs when the selector changes tab.
        mStatementSelector.setHeaderSelectorListener(this);
    }

    @Override
    public void onTabChange(int position) {
        // Filters again for the new tab; the content fragment reads the tab back through
        // getTabPosition.
        mStatementsContentFragment.updateAdapterFromAllClients();
    }

    public int getTabPosition(){
        return mStatementSelector.getTabPosition();
    }

    /**
     * Builds the header's unpaid text as the symbol for currencyId placed before the amount
     * formatted by formatMoneyWithoutUnit.
     */
    public void updateTotalUnpaid(double totalUnPaid, String currencyId){
        String shortName = CommonUtil.getCurrencyUnitSymbol(getActivity(), currencyId);
        String unPaidText = shortName + CommonUtil.formatMoneyWithoutUnit(totalUnPaid);
        mStatementsHeaderFragment.setTotalUnpaid(unPaidText);
    }
}
