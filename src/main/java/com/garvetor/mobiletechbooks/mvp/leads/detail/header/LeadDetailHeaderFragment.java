/*
 * Reads the LeadItem that newInstance serializes into the arguments. In initData it writes the
 * client's name, phone and e-mail and the lead's formatted total into four text views, and hides
 * any view whose text ends up empty. Loading calls go to the base fragment's dialog.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail.header;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

/**
 * Header of the lead detail screen: the client who sent the lead, how to reach them, and the
 * lead's total.
 */
public class LeadDetailHeaderFragment extends BaseFragment implements LeadDetailHeaderContract.View {
    private static final String KEY_LEAD_ITEM = "KeyLeadDetailHeaderFragmentLeadItem";

    public static LeadDetailHeaderFragment newInstance(LeadItem leadItem) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_LEAD_ITEM, leadItem);
        LeadDetailHeaderFragment fragment = new LeadDetailHeaderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lead_detail_header;
    }

    @Override
    protected void initData() {
        View view = getView();
        // Missing arguments, a missing lead or no view yet all leave every field as the layout set
        // it.
        LeadItem leadItem = getArguments() == null ? null : (LeadItem) getArguments().getSerializable(KEY_LEAD_ITEM);
        if (view == null || leadItem == null) return;
        EstimateClient client = leadItem.getClient();
        // A lead without a client passes null to all three contact rows, so setText hides them.
        setText(view.findViewById(R.id.tv_lead_header_client), client == null ? null : client.getName());
        setText(view.findViewById(R.id.tv_lead_header_phone), client == null ? null : client.getPhone());
        setText(view.findViewById(R.id.tv_lead_header_email), client == null ? null : client.getEmail());
        setText(view.findViewById(R.id.tv_lead_header_total),
                CommonUtil.formatAmountToString(getContext(), leadItem.getTotal(), leadItem.getCurrency()));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both hide the row. The row is set VISIBLE
     * again whenever it is given text.
     */
    private static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
