/*
 * Shows a vehicle diagram that marks each panel by whether it holds parts, and passes panel taps
 * to the parent fragment. onAttach keeps the parent as the listener when it implements
 * IPartServiceProperties. initData sets the diagram's node listener, and updateData stores the
 * panel list and sets each panel's state from its part list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartServiceProperties;

import java.util.List;

import javax.inject.Inject;

public class PartVisualFragment extends BaseFragment {

    private List<PartPanel> mPartPanelList;

    @BindView(R.id.view_vehicle_part)
    VehicleDiagram mVehicleDiagram;

    @Nullable
    private IPartServiceProperties mIServiceItemListener;

    @Inject
    PreferManager mPreferManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_diagram;
    }

    public static PartVisualFragment newInstance() {
        Bundle args = new Bundle();

        PartVisualFragment fragment = new PartVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent that implements the interface is used; otherwise the listener stays null
        // and diagram taps are ignored.
        if (getParentFragment() instanceof IPartServiceProperties) {
            mIServiceItemListener = (IPartServiceProperties) getParentFragment();
        }
    }

    @Override
    protected void initData() {
        mVehicleDiagram.setNodeListener(new VehicleDiagram.OnNodeListener() {
            @Override
            public void onClick(View view, String name) {
                if (mIServiceItemListener != null) {
                    mIServiceItemListener.onViewDetailServiceByPanelName(name);
                }
            }

            @Override
            public void onLongClick(boolean active, String name) {

            }
        });
    }

    public void updateData(List<PartPanel> partPanels) {
        // The list is stored even when it is null or empty, but the diagram is then left
        // untouched, so panels keep their earlier states.
        mPartPanelList = partPanels;

        if (partPanels == null || partPanels.isEmpty()) {
            return;
        }

        for (PartPanel panel : partPanels) {
            List<Part> services = panel.getPartList();
            // A panel is marked when it has at least one part: a panel with two parts gets true,
            // and one with a null or empty list gets false.
            boolean isChange = services != null && !services.isEmpty();
            mVehicleDiagram.setPanelState(panel.getName(), isChange);
        }
    }
}
