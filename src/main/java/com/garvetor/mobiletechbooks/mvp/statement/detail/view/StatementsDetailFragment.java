/*
 * Hosts one statement client's detail screen inside a collapsing layout. newInstance puts the
 * client into the arguments, and onCreate reads it back. The overridden setup hooks title the bar
 * with the client's name and place a header fragment and a content fragment in their containers.
 * MainActivity's left menu is off from attach until the view is destroyed. The create-statement
 * button forwards to the content fragment, so setUpContentView must have run before it is clicked.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.StatementClient;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.statement.CollapseStatementDetailFragment;
import com.garvetor.mobiletechbooks.mvp.statement.detail.view.content.StatementsDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.statement.detail.view.header.StatementsDetailHeaderFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

public class StatementsDetailFragment extends CollapseStatementDetailFragment {
    private StatementClient mStatementClient;
    /**
     * Set only in setUpContentView; the create button's handler reads it when clicked.
     */
    private StatementsDetailContentFragment mStatementsDetail;

    //if needs navigation
    @Override
    protected boolean needToBack() {
        return true;
    }

    /**
     * New instance of statement detail
     */
    public static StatementsDetailFragment newInstance(StatementClient client) {
        StatementsDetailFragment statementsDetailFragment = new StatementsDetailFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onCreate.
        bundle.putSerializable("statement_client", client);
        statementsDetailFragment.setArguments(bundle);
        return statementsDetailFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof test is false for a null or different activity, so the menu is toggled
        // only inside MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enableLeftMenu(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mStatementClient stays null, so the title is skipped and both child
        // fragments get a null client.
        if (getArguments() != null) {
            mStatementClient = (StatementClient) getArguments().getSerializable("statement_client");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button createStatement = view.findViewById(R.id.statement_detail_create_statement);
        createStatement.setOnClickListener(v -> mStatementsDetail.createStatement());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the onAttach step so the left menu works again once this screen's view is gone.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enableLeftMenu(true);
        }
    }

    /**
     * Set up the top navigation bar
     *
     * @param normalTopNavigationBar bar
     */
    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        // Without a client the title is left unchanged.
        if (mStatementClient != null) {
            mNormalTopNavigationBar.setTopTitle(mStatementClient.getName());
        }
        mNormalTopNavigationBar.setShowOptionMenu(false);
        mNormalTopNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    /**
     * Setup header view
     *
     * @param headerViewContainerId Container view
     */
    @Override
    protected void setUpHeaderView(int headerViewContainerId) {
        StatementsDetailHeaderFragment statementsDetailHeaderFragment = StatementsDetailHeaderFragment.newInstance(mStatementClient);
        ActivityUtils.replaceFragment(headerViewContainerId, getChildFragmentManager(), statementsDetailHeaderFragment, false);
    }

    /**
     * setup content view
     *
     * @param contentViewContainerId Container view
     */
    @Override
    protected void setUpContentView(int contentViewContainerId) {
        // Kept in a field so the create button can reach it; adding it through the child fragment
        // manager ties it to this fragment's lifecycle.
        mStatementsDetail = StatementsDetailContentFragment.newInstance(mStatementClient);
        ActivityUtils.replaceFragment(contentViewContainerId, getChildFragmentManager(), mStatementsDetail, false);
    }
}
