/*
 * Shows the hail count section as a RecyclerView backed by one shared list that starts with the
 * presenter's hail matrix data, followed by its add-ons. The presenter is injected through
 * setPresenter, and initData builds the adapter only if that already happened. Adapter callbacks
 * write dents, quantity, size, hours or dent amount into the shared hail matrix data. They then
 * either ask the presenter for a dent amount or hour, or notify the parent HailDetailFragment.
 * onGetDentAmountFromServerSuccess and clearData later push a recomputed dent amount back into the
 * adapter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CountFragment extends BaseFragment {
    @BindView(R.id.rv_add_ons)
    RecyclerView rvAddOns;
    private AddOnDetailAdapter mAdapter;
    /**
     * Shared with the adapter: index 0 holds the hail matrix data and the following entries its
     * add-ons. bindData appends to it, while clearData empties it before refilling.
     */
    private List<Object> mDataList = new ArrayList<>();
    @Nullable
    private HailDetailContract.Presenter mPresenter;

    public static CountFragment newInstance() {
        Bundle args = new Bundle();
        CountFragment fragment = new CountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Without a presenter set beforehand, no adapter is created and the list stays empty.
        if (mPresenter != null) {
            bindData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_ons;
    }

    /**
     * Rebuilds the list from the current hail matrix data and switches the adapter into clear-all
     * mode. Does nothing before bindData has created the adapter, when detached, or when there is
     * no matrix data.
     */
    public void clearData() {
        if (mAdapter != null && getActivity() != null) {
            if (mPresenter != null && mPresenter.getHailMatrixData() != null) {
                mAdapter.setDentAmount(getDentAmount());
                mDataList.clear();
                mDataList.add(mPresenter.getHailMatrixData());
                mDataList.addAll(mPresenter.getHailMatrixData().getAddOns());
                mAdapter.setClearAll(true);
                mAdapter.setDataList(mDataList);
            }
        }
    }

    /**
     * Assumes getHailMatrixData is non-null here, unlike clearData, which checks it. Creates the
     * adapter with the client currency unit and a listener that routes edits into the presenter
     * and the parent fragment.
     */
    public void bindData() {
        if (getActivity() != null) {
            if (mPresenter != null) {
                String strClientCurrencyUnit = mPresenter.getClientCurrencyUnit(getActivity());
                mDataList.add(mPresenter.getHailMatrixData());
                mDataList.addAll(mPresenter.getHailMatrixData().getAddOns());
                mAdapter = new AddOnDetailAdapter(mDataList, strClientCurrencyUnit, new AddOnDetailAdapter.OnAddOnDataChangeListener() {
                    @Override
                    public void onAddCustomView() {
                        // Appends the presenter's custom add-on at the end and notifies only that
                        // slot; with 4 entries the new one lands at index 4.
                        if (mAdapter.getDataList() != null) {
                            int insertPosition = mAdapter.getDataList().size();
                            mAdapter.getDataList().add(insertPosition, mPresenter.createCustomAddon());
                            mAdapter.notifyItemInserted(insertPosition);
                        }
                    }

                    @Override
                    public void onItemClick(Object item, int position) {
                        // Only add-on clicks count: the add-on rows are refreshed and the parent
                        // recomputes its add-on amount.
                        if (item instanceof HailMatrixAddOn && getParentFragment() instanceof HailDetailFragment) {
                            notifyAddonsChange();
                            ((HailDetailFragment) getParentFragment()).onAmountAddOnChange();
                        }
                    }

                    @Override
                    public void onAddonSelectedWithEmptyName() {
                        showInformationDialog(getString(R.string.msg_custom_addon_name_empty));
                    }

                    @Override
                    public void onInputAddonNameDone(HailMatrixAddOn item, final int position) {
                        // Position 0 holds the hail matrix entry, so only later positions are
                        // handled. The row refresh is posted to the RecyclerView 100 ms later
                        // instead of running at once.
                        if (position > 0) {
                            rvAddOns.postDelayed(() -> mAdapter.notifyItemChanged(position, item), 100);
                            if (getParentFragment() instanceof HailDetailFragment) {
                                ((HailDetailFragment) getParentFragment()).onAmountAddOnChange();
                            }
                        }
                    }

                    @Override
                    public void onUKDentChanged(int dents) {
                        // Dents and quantity are kept in step, with quantity as the decimal
                        // string, so 7 gives "7". A new dent amount or hour is then requested.
                        mPresenter.getHailMatrixData().setDents(dents);
                        mPresenter.getHailMatrixData().setQuantity(String.valueOf(dents));
                        getDentAmountOrHourFromServer();
                    }

                    @Override
                    public int onUKDentChanged(boolean increase) {
                        // Moves the stored count by one and clamps it at zero: 0 with increase
                        // false gives -1, then 0. The result goes through the int overload, so the
                        // same update and request happen.
                        int dent = mPresenter.getHailMatrixData().getDents() + 1;
                        if (!increase) {
                            dent = mPresenter.getHailMatrixData().getDents() - 1;
                        }
                        if (dent <= 0) dent = 0;
                        onUKDentChanged(dent);
                        return dent;
                    }

                    @Override
                    public void onHourChanged(double hour) {
                        // A change in hours triggers no request; the parent is told directly.
                        mPresenter.getHailMatrixData().setHours(hour);
                        if (getParentFragment() instanceof HailDetailFragment) {
                            ((HailDetailFragment) getParentFragment()).onGetDentAmountSuccess();
                        }
                    }

                    @Override
                    public void onDentAmountChanged(double dentAmount) {
                        if (mPresenter != null) {
                            mPresenter.getHailMatrixData().setDentsAmount(dentAmount);
                            if (getParentFragment() instanceof HailDetailFragment) {
                                ((HailDetailFragment) getParentFragment()).onGetDentAmountSuccess();
                            }
                        }
                    }

                    @Override
                    public void onUSDentChanged(int dents, String quantity) {
                        // The US path takes the quantity string from the caller instead of
                        // deriving it from dents.
                        if (mPresenter != null) {
                            mPresenter.getHailMatrixData().setDents(dents);
                            mPresenter.getHailMatrixData().setQuantity(quantity);
                            getDentAmountOrHourFromServer();
                        }
                    }

                    @Override
                    public void onSizeChanged(int size) {
                        if (mPresenter != null) {
                            // The stored size only changes the request, which is then made with
                            // the current quantity index.
                            mPresenter.getHailMatrixData().setSize(size);
                            getDentAmountOrHourFromServer();
                        }
                    }

                    @Override
                    public void onWarningManualInputDentAmount() {
                        showInformationDialog(getString(R.string.msg_warning_dent_amount), 4000);
                    }
                });
                mAdapter.setDentAmount(getDentAmount());
                rvAddOns.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                rvAddOns.setAdapter(mAdapter);
                rvAddOns.setItemAnimator(null);
            }
        }
    }

    public void onGetDentAmountFromServerSuccess() {
        if (mPresenter != null) {
            final double dentAmount = getDentAmount();
            // Both branches set the amount and post a full refresh, whatever the region or the
            // previous amount.
            if (CommonUtil.isUSVersion(getActivity()) && dentAmount != mAdapter.getDentAmount()) {
                mAdapter.setDentAmount(dentAmount);
                rvAddOns.post(() -> mAdapter.notifyDataSetChanged());
            } else {
                mAdapter.setDentAmount(dentAmount);
                rvAddOns.post(() -> mAdapter.notifyDataSetChanged());
            }
        }
    }

    /**
     * Returns 0 without a presenter or matrix data. Otherwise it takes the matrix amount for the
     * UK or non-UK case, then passes it through getDentAmountForMarkUpOSDent when the markup OS
     * dent option is on.
     */
    private double getDentAmount() {
        double result = 0;
        if (mPresenter != null && mPresenter.getHailMatrixData() != null) {
            result = mPresenter.getHailMatrixData().getDentAmount(CommonUtil.isUKVersion(getActivity()));
            if (mPresenter.isMarkupOsDent()) {
                result = mPresenter.getHailMatrixData().getDentAmountForMarkUpOSDent(result);
            }
        }

        return result;
    }

    /**
     * Must run before initData, or the list is never built.
     */
    public void setPresenter(HailDetailPresenter presenter) {
        mPresenter = presenter;
    }

    private void getDentAmountOrHourFromServer() {
        if (mPresenter != null) {
            // The quantity index depends on the UK flag and selects what getDataDentAmountOrHour
            // fetches.
            int quantityType = mPresenter.getQuantityIndex(CommonUtil.isUKVersion(getActivity()));
            mPresenter.getDataDentAmountOrHour(quantityType);
        }
    }

    private void notifyAddonsChange() {
        mAdapter.setDentAmount(getDentAmount());
        // Refreshes rows from position 1 over itemCount - 2 items, which skips the first and last
        // rows. With 6 items, positions 1 to 4 are refreshed.
        rvAddOns.post(() -> mAdapter.notifyItemRangeChanged(1, mAdapter.getItemCount() - 2));
    }
}
