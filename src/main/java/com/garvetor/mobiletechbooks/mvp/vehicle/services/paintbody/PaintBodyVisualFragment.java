/*
 * Shows the vehicle diagram with each panel marked by whether the stored paint and body record has
 * data for it. Every refresh re-reads PaintBody from PreferManager, whether from initData,
 * updateUI or a pricing change. Tapping a panel goes to the parent fragment, when it implements
 * IServiceProperties, which opens the detail screen for that panel name.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;

import javax.inject.Inject;

public class PaintBodyVisualFragment extends BaseFragment implements IPricingTabListener{
    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.view_vehicle)
    VehicleDiagram vVehicle;

    /**
     * Last record read from preferences; null when none is stored.
     */
    private PaintBody paintBody;

    /**
     * Set only in onAttach when the parent implements IServiceProperties; otherwise it stays null
     * and panel taps are ignored.
     */
    private IServiceProperties mServiceProperties;

    public static PaintBodyVisualFragment newInstance(boolean isShowButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean("show_button_done", isShowButtonDone);
        PaintBodyVisualFragment fragment = new PaintBodyVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(getParentFragment() instanceof IServiceProperties) {
            mServiceProperties = (IServiceProperties) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_paint_body_visual;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        vVehicle.setNodeListener(new VehicleDiagram.OnNodeListener() {
            @Override
            public void onClick(View view, String name) {
                if (mServiceProperties != null) {
                    mServiceProperties.onViewDetailServiceByPanelName(name);
                }
            }

            @Override
            public void onLongClick(boolean active, String name) {

            }
        });

        fetchData();
    }

    private void fetchData() {
        // Without injection nothing is drawn.
        if (mPreferManager == null) {
            return;
        }
        paintBody = mPreferManager.getServicePaint();
        // Every panel is reset first so panels absent from the record lose their mark.
        vVehicle.resetStateAll();
        if (paintBody != null) {
            for (PaintBodyPanel panel : paintBody.getPanels()) {
                // A panel counts as having data when it has any items, a positive amount, or any
                // notes. With no items, amount 0 and one note it is marked; with amount 0 and
                // empty lists it is not.
                boolean hasData = (panel.getItems() != null && panel.getItems().size() > 0) || panel.getAmount() > 0 || (panel.getNotes() != null && panel.getNotes().size() > 0);
                vVehicle.setPanelState(panel.getName(), hasData);
            }
        }
    }

    public void updateUI() {
        fetchData();
    }

    @Override
    public void setPricingType(PricingType pricingType) {
        // The pricing type itself is not used; the diagram is only redrawn from stored data.
        fetchData();
    }
}
