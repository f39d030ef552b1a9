/*
 * Shows the remove-and-install data as a RecyclerView list and relays the adapter's edit callbacks
 * to a shared presenter, which it receives through setPresenter rather than creating. onAttach
 * takes the parent RemoveAndInstallFragment as listener and reads the estimate-flow flag from
 * VehicleActivity. initData then builds the adapter from the presenter's currency and pricing
 * type, and onViewCreated registers the fragment with the parent as a child. The presenter pushes
 * results back through the contract view methods, which update the adapter's labor rate, pricing
 * type and data list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallItem;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanelItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.adapter.RemoveAndInstallAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;

public class RemoveAndInstallListFragment extends BaseListFragment<RemoveAndInstallAdapter> implements
        IRemoveAndInstallListener, RemoveAndInstallContract.View {

    /**
     * Created in initData before super.initData runs; getAdapterInstance hands out this same
     * instance and returns null until then.
     */
    private RemoveAndInstallAdapter mRemoveAndInstallAdapter;

    private RemoveAndInstallListener mListener;
    private RemoveAndInstallPresenter mPresenter;
    private Context mContext;
    /**
     * The estimate flow has two sources: this flag, taken from the hosting VehicleActivity in
     * onAttach, and mIsEstimateFlowArg, set through setIsEstimateFlowArg. The adapter is built in
     * estimate mode if either one is true.
     */
    private boolean isEstimateFlow;

    private boolean mIsEstimateFlowArg;

    public static RemoveAndInstallListFragment newInstance() {
        Bundle args = new Bundle();
        RemoveAndInstallListFragment fragment = new RemoveAndInstallListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (getParentFragment() instanceof RemoveAndInstallFragment) {
            mListener = (RemoveAndInstallFragment) getParentFragment();
        }
        if (context instanceof VehicleActivity) {
            isEstimateFlow = ((VehicleActivity) context).isEstimateFlow;
        }
    }

    @Override
    protected void initData() {
        // The presenter may not be set yet, so currency falls back to the USD unit and pricing to
        // RI_LABOR. The list starts empty and is filled later in loadDataLocalSuccess.
        mRemoveAndInstallAdapter = new RemoveAndInstallAdapter(new ArrayList<>(), this,
                mPresenter != null ? mPresenter.getCurrency() : CommonUtil.convertCurrencyUnit("usd"), 0,
                mPresenter != null ? mPresenter.getLocalPricingType() : PricingType.RI_LABOR,
                isEstimateFlow || mIsEstimateFlowArg);

        super.initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mListener != null) {
            mListener.onChildAdded(this);
        }
    }

    @Override
    protected RemoveAndInstallAdapter getAdapterInstance(@NonNull LayoutInflater inflater) {
        return mRemoveAndInstallAdapter;
    }

    @Override
    public void onItemClick(RemoveInstallItem item, int position) {
    }

    @Override
    public void updateLaborRate(double laborRate) {
        if (mPresenter != null) {
            mPresenter.updateRating(laborRate);
        }
    }

    @Override
    public void onAddCustomPanel() {
        if (mPresenter != null) {
            mPresenter.onAddCustomPanel(mContext);
        }
    }

    /**
     * A negative position is ignored. Under RI_LABOR pricing the target is shifted down one row,
     * so panel position 3 scrolls to adapter row 4. With a LinearLayoutManager, offset 0 puts that
     * row at the top. setPresenter must have run first, because the presenter is read here.
     */
    public void scrollToPanelName(int position) {
        if (position > -1) {

            if (getRcvList().getLayoutManager() instanceof LinearLayoutManager) {

                if (mPresenter.getRemoveInstall().getRiPricing() == PricingType.RI_LABOR.getCode()) {
                    position += 1;
                }
                ((LinearLayoutManager) getRcvList().getLayoutManager()).scrollToPositionWithOffset(position, 0);

            } else {
                getRcvList().scrollToPosition(position);
            }

        }
    }

    /**
     * Sets the adapter's rate to 0, so initData must already have created the adapter.
     */
    public void clearLaborRate() {
        mRemoveAndInstallAdapter.updateLaborRate(0f);
    }

    /**********************************RemoveAndInstallContract.View********************************/
    @Override
    public void loadDataLocalSuccess(RemoveInstall data) {
        // The labor rate comes from the loaded data, but the rows come from the presenter's item
        // list, not from data.
        mRemoveAndInstallAdapter.updateLaborRate(data.getLaborRate());
        mRemoveAndInstallAdapter.setDataList(mPresenter.getListRemoveInstallItem());
    }

    @Override
    public void updatePricingType(PricingType pricingType) {
        if (getAdapter() != null) {
            getAdapter().updatePricingType(pricingType);
        }
    }

    @Override
    public void updateTotalAmountAndHour() {

    }

    @Override
    public void notifyDataChange() {
        if (getAdapter() != null) {
            // The full refresh is posted to the list view to run 20 ms later instead of
            // immediately.
            getRcvList().postDelayed(() -> getAdapter().notifyDataSetChanged(), 20);
        }
    }

    @Override
    public void onAddCustomView() {

    }

    @Override
    public void showDialogWarning(String warning) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void updateVisualUI() {

    }

    /**
     * Casts to the concrete RemoveAndInstallPresenter, so any other Presenter implementation
     * throws ClassCastException here.
     */
    public void setPresenter(RemoveAndInstallContract.Presenter presenter) {
        mPresenter = (RemoveAndInstallPresenter) presenter;
    }

    @Override
    public void onUpdatePanelName(int position, RemoveInstallItem item) {
        if (mPresenter != null) {
            mPresenter.updatePanel(position, item);
        }
    }

    @Override
    public void onDeletePanel(int position) {
        if (mPresenter != null) {
            mPresenter.onDeletePanel(position);
        }
    }

    @Override
    public void onUpdatePanelItem(int panelPosition, String name, String panelSide, RemoveInstallPanelItem item) {
        // The presenter updates the item first. The row at panelPosition is then redrawn 20 ms
        // later, with item as the change payload. A presenter must be set before this is called.
        mPresenter.updatePanelItem(panelPosition, name, panelSide, item);
        if (getAdapter() != null) {
            getRcvList().postDelayed(() -> getAdapter().notifyItemChanged(panelPosition, item), 20);
        }
    }

    @Override
    public void onDeletePanelItem(int panelPosition) {
        if (mPresenter != null) {
            mPresenter.onDeletePanelItem(panelPosition);
        }
    }

    @Override
    public void onAddCustomPanelItem(int panelPosition, String name, String panelSide) {
        // Like onSaveCustomItem, this requires setPresenter to have been called.
        mPresenter.onAddCustomPanelItem(panelPosition, name, panelSide);
    }

    @Override
    public void onSaveCustomItem() {
        mPresenter.saveDataToLocal();
    }

    /** warning dialog for empty custom item name */
    @Override
    public void onMessageErrorEnterNameCustomItem() {
        showInformationDialog(getString(R.string.custom_item_empty_warning));
    }

    /**
     * Takes effect only if called before initData, because the flag is read only when the adapter
     * is built.
     */
    public void setIsEstimateFlowArg(boolean isEstimateFlowArg) {
        mIsEstimateFlowArg = isEstimateFlowArg;
    }
}
