/*
 * Shows a vehicle diagram for dent pricing, marking each panel by whether it holds dent data and
 * passing a tapped panel's name to the parent fragment. The parent is captured as the listener in
 * onAttach, the node listener is installed in initData, and onUpdateData repaints panel states
 * whenever new pricing arrives.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.diagram;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.mvp.common.listeners.IServiceListener;

public class PriceADentVisualFragment extends BaseFragment {

    @BindView(R.id.view_vehicle_priceadent)
    VehicleDiagram mVehicleDiagram;

    private IServiceListener mIServiceItemListener;

    public static PriceADentVisualFragment newInstance() {
        Bundle args = new Bundle();
        PriceADentVisualFragment fragment = new PriceADentVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only from the parent fragment, not the host activity; if the
        // parent does not implement the interface, taps on panels are ignored.
        if (getParentFragment() instanceof IServiceListener) {
            mIServiceItemListener = (IServiceListener) getParentFragment();
        }
    }

    @Override
    protected void initData() {
        mVehicleDiagram.setNodeListener(new VehicleDiagram.OnNodeListener() {
            @Override
            public void onClick(View pNode, String pPartName) {
                if (mIServiceItemListener != null) {
                    mIServiceItemListener.onViewDetailServiceByPanelName(pPartName);
                }
            }

            @Override
            public void onLongClick(boolean pTurnOn, String pPartName) {

            }
        });
    }

    public void onUpdateData(PriceADent pPriceADent) {
        // A null update leaves the earlier panel states as they were, and panels absent from the
        // list keep whatever state they last had.
        if (pPriceADent == null) return;
        for (DentPanel dentPanel : pPriceADent.getDentPanelList()) {
            mVehicleDiagram.setPanelState(dentPanel.getName(), dentPanel.isHasData());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_a_dent_diagram;
    }
}
