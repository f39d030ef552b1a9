/*
 * Shows the header of one client's statement and starts the unpaid-invoice view for that client.
 * newInstance stores the StatementClient as a serializable argument, onCreate reads it back, and
 * initData writes the client's totals into tvAmount with currency symbols, adding the client name
 * and plain black styling on tablets. The unpaid button writes a client and payment-status filter
 * into PreferManager and then sends the local broadcast "view_iv_from_statement". The broadcast
 * receivers are expected to read those filters after the broadcast.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.view.header;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.StatementClient;
import com.garvetor.mobiletechbooks.model.StatementTotal;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class StatementsDetailHeaderFragment extends BaseFragment {

    @BindView(R.id.statement_detail_big_amount)
    TextView tvAmount;

    @BindView(R.id.labelUnpaid)
    TextView labelUnpaid;

    @BindView(R.id.labelTotal)
    TextView labelTotal;

    @BindView(R.id.tvName)
    TextView tvName;

    @Inject
    PreferManager preferManager;

    @Inject
    PreferManager mPreferManager;

    private StatementClient statementClient;

    /**
     * The client travels in the arguments Bundle rather than a field, so Android restores it when
     * it recreates the fragment; the key must match the one read in onCreate.
     */
    public static StatementsDetailHeaderFragment newInstance(StatementClient statementClient) {
        StatementsDetailHeaderFragment fragment = new StatementsDetailHeaderFragment();
        Bundle args = new Bundle();
        args.putSerializable("statement_client", statementClient);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_header_statement_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments statementClient stays null, and initData then leaves every view
        // unchanged.
        if (getArguments() != null) {
            statementClient = (StatementClient) getArguments().getSerializable("statement_client");
        }
    }

    @Override
    protected void initData() {
        if (statementClient != null) {
            // On tablets the name is shown and the amount and labels switch to black with a normal
            // typeface; elsewhere the layout's own styling stays.
            if (isTablet()) {
                tvName.setText(statementClient.getName());
                tvName.setVisibility(View.VISIBLE);
                tvAmount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.black));
                labelUnpaid.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.black));
                labelUnpaid.setTypeface(null, Typeface.NORMAL);
                labelTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                labelTotal.setTypeface(null, Typeface.NORMAL);
            }
            // Only the first two totals are used. Two or more give "symbol1 amount1 - symbol2
            // amount2". One positive total gives "symbol amount". An empty list or a single total
            // of zero or less falls to the last branch.
            List<StatementTotal> total = statementClient.getTotal();
            if (total != null) {
                if (total.size() > 1) {
                    String text = CommonUtil.getCurrencyUnitSymbol(getActivity(), statementClient.getTotal().get(0).getCurrency())
                            + CommonUtil.double2Str(statementClient.getTotal().get(0).getAmount());
                    text += " - " + CommonUtil.getCurrencyUnitSymbol(getActivity(), statementClient.getTotal().get(1).getCurrency())
                            + CommonUtil.double2Str(statementClient.getTotal().get(1).getAmount());
                    tvAmount.setText(text);
                    // The amount turns grey only when the first two amounts sum to exactly zero,
                    // for example 25.0 and -25.0. Otherwise the color set above or by the layout
                    // is kept.
                    if (statementClient.getTotal().get(0).getAmount() + statementClient.getTotal().get(1).getAmount() == 0) {
                        tvAmount.setTextColor(getResources().getColor(R.color.md_grey_700));
                    }

                } else if (total.size() > 0 && total.get(0).getAmount() > 0){
                    String text = CommonUtil.getCurrencyUnitSymbol(getActivity(), statementClient.getTotal().get(0).getCurrency())
                            + CommonUtil.double2Str(statementClient.getTotal().get(0).getAmount());
                    tvAmount.setText(text);
                } else {
                    // With nothing positive to show, the company currency from preferences
                    // supplies the symbol for a fixed "0.00" in grey.
                    tvAmount.setText(CommonUtil.getCurrencyUnitSymbol(getActivity(), preferManager.getCompanyCurrency()) + "0.00");
                    tvAmount.setTextColor(getResources().getColor(R.color.md_grey_700));
                }

            }
        }
    }

    @OnClick(R.id.statement_detail_view_unpaid)
    public void viewUnpaid(View view) {
        //Filter invoices by this statement's client
        //And by unpaid or partially paid invoices only
        //And make sorting default
        //after that, broadcast to show the invoices
        mPreferManager.resetSortAndFilter();
        mPreferManager.setSortOption(null);
        mPreferManager.setLoadIvClosedFromStatement(true);
        // Two filters are built: the client list holds only this statement's client id, and the
        // status list holds "partial" and "unpaid".
        List<String> statusF = new ArrayList<>();
        List<String> clientF = new ArrayList<>();
        clientF.add(statementClient.get_id());
        statusF.add("partial");
        statusF.add("unpaid");

        mPreferManager.setFilterPayment(statusF);
        mPreferManager.setFilterClient(clientF);
        // The intent goes through LocalBroadcastManager, so only receivers registered in this app
        // process for this action string get it.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity()))
                .sendBroadcast(new Intent("view_iv_from_statement"));
    }
}
