/*
 * Lets the user pick the quadrant for one glass repair on a diagram. initData shows the repair's
 * saved quadrant number, then keeps the quadrant field in step with the diagram through its
 * listener. getQuadrant reads that field, and update clears the diagram and sets the field back to
 * 0.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.os.Bundle;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassQuadrantDiagram;

import java.util.Observable;
import java.util.Observer;

public class GlassQuadrantFragment extends BaseGlassRepairDeatailFragment implements Observer {
    /**
     * Stays 0 until a repair supplies a number or the diagram reports a selection.
     */
    int quadrant;

    public static GlassQuadrantFragment newInstance(String panelName, int position) {
        Bundle args = new Bundle();
        args.putString(EXT_PANEL_NAME, panelName);
        args.putInt("key_position_repair", position);
        GlassQuadrantFragment fragment = new GlassQuadrantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.quadrant_diagram)
    GlassQuadrantDiagram quadrantDiagram;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_glass_quadrant;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getGlassRepair() != null) {
            quadrant = getGlassRepair().getQuadrantNumber();
            quadrantDiagram.setQuadrantNumber(quadrant);
        }

        // Every selection on the diagram overwrites the field, so getQuadrant returns the latest
        // choice rather than the saved value.
        quadrantDiagram.setQuadrantListener(quadrant -> GlassQuadrantFragment.this.quadrant = quadrant);
    }

    public int getQuadrant() {
        return quadrant;
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        // When update runs with no bound diagram, the reset is skipped but quadrant is still set
        // to 0.
        if (quadrantDiagram != null) {
            quadrantDiagram.resetStateAll();
        }
        this.quadrant = 0;
    }
}
