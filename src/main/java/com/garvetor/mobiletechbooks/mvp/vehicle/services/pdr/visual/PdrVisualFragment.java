/*
 * Shows the PDR panels on a vehicle diagram and forwards panel taps to the parent fragment. The
 * parent pushes panel data in through updateDataPanel or updatePanel, which can happen before the
 * view exists. In that case the list is kept in mPanels and applied once initData has found the
 * diagram. Long clicks are ignored.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.visual;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.Objects;

/**
 * The PDR diagram: a tap on a panel goes to the parent (OnPdrVisualClickListener), and each panel
 * is drawn selected or not as the parent's PDR says.
 */
public class PdrVisualFragment extends BaseFragment implements VehicleDiagram.OnNodeListener {

    public interface OnPdrVisualClickListener {
        void onClickPanel(String name);
    }

    /**
     * Stays null until initData runs, so every update method checks it first.
     */
    private VehicleDiagram mDiagram;
    private OnPdrVisualClickListener mListener;
    /**
     * Keeps the last list the parent gave, so it can be drawn once the diagram exists.
     */
    private List<PdrPanel> mPanels;

    public static PdrVisualFragment newInstance() {
        Bundle args = new Bundle();
        PdrVisualFragment fragment = new PdrVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is set only when the parent fragment implements OnPdrVisualClickListener; under
     * any other parent, taps do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnPdrVisualClickListener) {
            mListener = (OnPdrVisualClickListener) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdr_visual;
    }

    @Override
    protected void initData() {
        mDiagram = Objects.requireNonNull(getView()).findViewById(R.id.view_vehicle_pdr);
        // Calls setTabHeight only on phones; tablets keep the diagram's default height.
        if (getContext() != null && !CommonUtil.isTablet(getContext())) {
            mDiagram.setTabHeight();
        }
        mDiagram.setNodeListener(this);
        // The parent may have handed the panels before this view existed.
        if (mPanels != null) {
            updateDataPanel(mPanels);
        }
    }

    @Override
    public void onClick(View v, String panelName) {
        if (mListener != null) {
            mListener.onClickPanel(panelName);
        }
    }

    @Override
    public void onLongClick(boolean active, String panelName) {
    }

    /**
     * A new pricing type starts a new PDR: no panel is selected any more.
     */
    public void updatePricingType(PricingType pricingType) {
        if (mDiagram != null) {
            mDiagram.resetStateAll();
        }
    }

    public void updateDataPanel(List<PdrPanel> panels) {
        // The list is stored before the null checks, so a call made before the view exists is not
        // lost, and a null list clears the cache.
        mPanels = panels;
        if (mDiagram == null || panels == null) {
            return;
        }
        for (PdrPanel panel : panels) {
            updatePanel(panel);
        }
    }

    public void updatePanel(PdrPanel panel) {
        if (mDiagram != null && panel != null) {
            // Matches the panel by name, so the panel names must be the same as the diagram's node
            // names.
            mDiagram.setPanelState(panel.getName(), panel.isSelected());
        }
    }
}
