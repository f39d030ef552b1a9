/*
 * Draws the interior vehicle diagram and keeps each panel's highlight in step with the presenter's
 * Interior. It links to a parent fragment that implements IInteriorServiceProperties and forwards
 * diagram taps to it as a panel name. Once its data setup runs, it announces itself through
 * onChildViewReady. Load and update callbacks end in updateVisual, which sets each panel's state
 * on the diagram from its active flag.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.content.Context;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.diagram.InteriorVehicleDiagram;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IInteriorServiceProperties;

public class InteriorVisualFragment extends BaseFragment implements InteriorContract.View {
    @BindView(R.id.ivd_vehicle)
    InteriorVehicleDiagram interiorVehicleDiagram;

    private IInteriorServiceProperties mInteriorServiceProperties;

    public static InteriorVisualFragment newInstance() {
        InteriorVisualFragment fragment = new InteriorVisualFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without such a parent the field stays null, and both taps and the ready call are
        // dropped.
        if (getParentFragment() instanceof IInteriorServiceProperties) {
            mInteriorServiceProperties = (IInteriorServiceProperties) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteriorServiceProperties = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interior_visual;
    }

    @Override
    protected void initData() {
        interiorVehicleDiagram.setOnPanelInteriorDiagramListener(body -> {
            if (null != mInteriorServiceProperties) {
                mInteriorServiceProperties.onViewDetailServiceByPanelName(body);
            }
        });
        if (null != mInteriorServiceProperties) {
            // This runs in initData, after the diagram view is bound, so the parent is told only
            // once the view can be drawn.
            mInteriorServiceProperties.onChildViewReady(this);
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDataDefaultLoadFinished(Interior initialInterior) {
        // A default load clears every panel state instead of reading the given Interior.
        interiorVehicleDiagram.resetAllState();
    }

    @Override
    public void onDataLoadFinished(Interior dataInterior, boolean isLoadDefault) {
        updateVisual(dataInterior);
    }

    @Override
    public void onUpdatePanel(Interior interior) {
        updateVisual(interior);
    }

    /**
     * Does nothing for a null Interior or an empty panel list; otherwise it passes each panel's
     * name and active flag to the diagram.
     */
    private void updateVisual(Interior interior) {
        if (null != interior && null != interior.getPanels() && !interior.getPanels().isEmpty()) {
            for (InteriorPanel item : interior.getPanels()) {
                interiorVehicleDiagram.updatePanelState(item.getName(), item.getActive());
            }
        }
    }
}
