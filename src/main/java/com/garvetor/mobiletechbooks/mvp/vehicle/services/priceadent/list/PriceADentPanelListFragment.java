/*
 * Lists the dent panels of a price-a-dent record in a RecyclerView and routes edits to the parent
 * fragment. onAttach takes the listener and presenter from the parent, and initData builds the
 * adapter with the client's currency symbol and no list. updateData later hands the adapter the
 * panel list and the presenter's default pricing matrix. Adapter callbacks either forward a panel
 * to the parent for detail editing or change the adapter's list in place with matching notify
 * calls.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.mvp.common.listeners.IServiceListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.adapter.PriceADentPanelListAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PriceADentPanelListFragment extends BaseFragment implements View.OnClickListener, PriceADentPanelListAdapter.OnPriceADentListPanelListener {

    @BindView(R.id.rcv_price_a_dent_panel)
    RecyclerView rcvItem;
    @Nullable
    private PriceADentContract.Presenter mPresenter;
    @Nullable
    private IServiceListener mIServiceItemListener;
    private PriceADentPanelListAdapter mAdapter;

    public static PriceADentPanelListFragment newInstance() {
        Bundle args = new Bundle();
        PriceADentPanelListFragment fragment = new PriceADentPanelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof IServiceListener) {
            mIServiceItemListener = (IServiceListener) getParentFragment();
        }
        // The presenter is borrowed only when the parent is the price-a-dent fragment; otherwise
        // it stays null.
        if (getParentFragment() instanceof PriceADentFragment) {
            mPresenter = ((PriceADentFragment) getParentFragment()).getPresenter();
        }
    }

    @Override
    protected void initData() {
        String currencyUnit = mPresenter.getClientCurrencyUnit();
        // Created with a null list and with the symbol resolved from the client's currency unit
        // code; the panel list arrives later through updateData.
        mAdapter = new PriceADentPanelListAdapter(null, this, CommonUtil.getCurrencyUnitSymbol(getActivity(), currencyUnit));
        rcvItem.setAdapter(mAdapter);
        rcvItem.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void addDent(DentPanel data, int pPosition) {
        // A custom panel with an empty name is rejected with a warning dialog and never reaches
        // the parent.
        if (TextUtils.isEmpty(data.getName())) {
            showInformationDialog(getString(R.string.custom_item_empty_warning));
            return;
        }
        onEdit(data);
    }

    @Override
    public void onItemClick(DentPanel item, int position) {
    }

    @Override
    public void onEdit(DentPanel pItem) {
        if (mIServiceItemListener != null) mIServiceItemListener.onViewDetailService(pItem);
    }

    @Override
    public void onRemove(int pPosition) {
        if (mAdapter.getDataList() != null) {
            // Removing from the list and notifying only that position avoids a full rebind; rows
            // after it shift down by one.
            mAdapter.getDataList().remove(pPosition);
            mAdapter.notifyItemRemoved(pPosition);
        }
    }

    @Override
    public void onAddCustomView() {
        if (mAdapter.getDataList() == null) return;
        // A new DentPanel built with true is appended. With three rows the item count becomes 4,
        // so position 3 is inserted and scrolled to.
        mAdapter.getDataList().add(new DentPanel(true));
        int vPanelPos = mAdapter.getItemCount() - 1;
        mAdapter.notifyItemInserted(vPanelPos);
        rcvItem.smoothScrollToPosition(vPanelPos);
    }

    public void updateData(PriceADent pPriceADent) {
        if (pPriceADent == null) return;

        List<DentPanel> vList = pPriceADent.getDentPanelList();
        // Without a presenter the adapter receives a null default matrix.
        PriceADentDefault priceADentDefault = mPresenter != null ? mPresenter.getPriceADentMatrixDetail() : null;

        mAdapter.setPriceADentDefaultValue(priceADentDefault);
        mAdapter.setDataList(vList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_a_dent_panel_list;
    }
}
