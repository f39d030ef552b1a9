/*
 * Header fragment that inflates the work-order list header layout and binds its order-number and
 * total-amount text views by resource id.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.list;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;

public class WorkOrderListHeaderFragment extends BaseFragment {
    @BindView(R.id.act_number_work_order)
    AppCompatTextView actNumberOrder;
    @BindView(R.id.act_total_money)
    AppCompatTextView actTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_list_header;
    }

    @Override
    protected void initData() {

    }

}
