/*
 * Shows per-panel hail damage on a vehicle diagram and turns taps on it into actions. A tap on a
 * panel asks the parent fragment to open that panel's detail. A long press marks the panel's
 * HailMatrix as conventional damage or no damage, saves it and notifies through the presenter.
 * When fetching ends, onFetchDataDone repaints every panel from the presenter's list. setPresenter
 * must run before any long press or onFetchDataDone, since both use mPresenter directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class HailVisualFragment extends BaseFragment {
    /**
     * Stays null unless the parent fragment implements IHailListener, and then taps on panels do
     * nothing.
     */
    private IHailListener mListener;
    private HailPresenter mPresenter;
    @BindView(R.id.view_vehicle_hailmatrix)
    VehicleDiagram vVehicle;
    @Inject
    PreferManager mPreferManager;

    private List<HailMatrix> hailPanel;

    public static HailVisualFragment newInstance() {

        Bundle args = new Bundle();

        HailVisualFragment fragment = new HailVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent fragment is checked, not the host activity.
        if (getParentFragment() instanceof IHailListener) {
            mListener = (IHailListener) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_hail_visual;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        vVehicle.setNodeListener(new VehicleDiagram.OnNodeListener() {
            @Override
            public void onClick(View view, String nodeName) {
                if (mListener != null) {
                    mListener.startFragmentDetail(nodeName);
                }
            }

            @Override
            public void onLongClick(boolean active, String nodeName) {
                // A node name with no matching HailMatrix leaves everything unchanged.
                HailMatrix hailMatrix = mPresenter.findHailMatrix(nodeName);
                if (hailMatrix != null) {
                    if (active) {
                        hailMatrix.setDataConventional();
                    } else {
                        hailMatrix.setDataNoDamage();
                    }
                    // The change is saved before the list-change notice is sent.
                    mPresenter.saveData(hailMatrix);
                    mPresenter.notifyDataListChange();
                }
            }
        });

    }

    private void bindData() {
        hailPanel = mPresenter.getHailPanel();
        // The region flag is passed to isDamaged, so the same data can paint differently per
        // region.
        boolean isUKVersion = CommonUtil.isUKVersion(getActivity());
        for (HailMatrix hailMatrix : hailPanel) {

            // Calling equals on the literal keeps a null damage type from throwing; it then counts
            // as not conventional.
            vVehicle.setPanelState(hailMatrix.getName(),
                    hailMatrix.isDamaged(isUKVersion),
                    "conventional".equals(hailMatrix.getDamageType()));
        }

    }

    public void onFetchDataDone() {
        bindData();
    }

    public void setPresenter(HailContract.Presenter presenter) {
        this.mPresenter = (HailPresenter) presenter;
    }

}
