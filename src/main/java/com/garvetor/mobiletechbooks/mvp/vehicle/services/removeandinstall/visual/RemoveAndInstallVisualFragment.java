/*
 * Shows the remove-and-install state on a VehicleDiagram and turns diagram taps into panel
 * selections for the parent. onAttach takes the parent RemoveAndInstallFragment as listener.
 * initData adjusts the diagram height on phones, subscribes to node events and registers the
 * fragment as a child of the parent. The presenter, set through setPresenter, drives the view: the
 * load, data-change and visual-update callbacks all redraw the diagram from the presenter's item
 * list, and the other contract methods do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.visual;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallPresenter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class RemoveAndInstallVisualFragment extends BaseFragment implements VehicleDiagram.OnNodeListener,
        RemoveAndInstallContract.View {

    @BindView(R.id.view_vehicle_diagram)
    VehicleDiagram mDiagram;

    private RemoveAndInstallListener mListener;

    @Inject
    PreferManager mPreferManager;

    private RemoveAndInstallPresenter mPresenter;

    public static RemoveAndInstallVisualFragment newInstance() {
        Bundle args = new Bundle();
        RemoveAndInstallVisualFragment fragment = new RemoveAndInstallVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof RemoveAndInstallFragment) {
            mListener = (RemoveAndInstallFragment) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rirr_diagram;
    }

    @Override
    protected void initData() {
        // Phones get setTabHeight; tablets keep the diagram's own height.
        if (getContext() != null && !CommonUtil.isTablet(getContext())) {
            mDiagram.setTabHeight();
        }
        // This fragment receives the diagram's click and long-click callbacks.
        mDiagram.setNodeListener(this);

        if (mListener != null) {
            mListener.onChildAdded(this);
        }
    }

    /**
     * Passes the tapped node id to the parent as the selected panel. A tap is dropped if no parent
     * listener was attached.
     */
    @Override
    public void onClick(View view, String id) {
        if (mListener != null) {
            mListener.onSelectPanel(id);
        }
    }

    @Override
    public void onLongClick(boolean active, String panelName) {
    }

    /**
     * Does nothing while the diagram view is not bound.
     */
    public void updateVehicleDiagramHeight() {
        if (mDiagram != null) {
            mDiagram.updateVehicleDiagramHeight();
        }
    }

    /**
     * ****************************RemoveAndInstallContract.View*****************************************
     **/
    @Override
    public void updatePricingType(PricingType pricingType) {

    }

    @Override
    public void loadDataLocalSuccess(RemoveInstall data) {
        updateUIDiagram();
    }

    @Override
    public void updateTotalAmountAndHour() {

    }

    @Override
    public void notifyDataChange() {
        updateUIDiagram();
    }

    @Override
    public void updateVisualUI() {
        updateUIDiagram();
    }

    public void setPresenter(RemoveAndInstallContract.Presenter presenter) {
        mPresenter = (RemoveAndInstallPresenter) presenter;
    }

    /**
     * Each PANEL item with a non-empty short name is converted by the diagram for the vehicle type
     * and looked up in RIPANEL_DIAGRAM_CODES to get a string resource id. That string names the
     * diagram panel whose state is set from isPanelActive. Items of other types, items with empty
     * short names and items with no code entry are skipped, and diagram panels without a matching
     * item keep their state.
     */
    private void updateUIDiagram() {
        if (mPresenter != null) {
            List<RemoveInstallItem> list = mPresenter.getListRemoveInstallItem();
            for (RemoveInstallItem item : list) {
                if (item.getItemType() == RemoveInstallItem.ItemType.PANEL
                        && !TextUtils.isEmpty(item.getShortName())) {
                    String key = mDiagram.convertBaseNameByVehicleType(item.getShortName());
                    // The boxed Integer lets a missing key show up as null rather than fail on
                    // unboxing.
                    Integer diagramPosition = Constant.RIPANEL_DIAGRAM_CODES
                            .get(key);

                    if (diagramPosition != null) {
                        // Resolves the resource id to the panel name, which needs the fragment to
                        // be attached.
                        String name = getString(diagramPosition);
                        mDiagram.setPanelState(name, item.isPanelActive());
                    }
                }
            }
        }
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDialogWarning(String warning) {

    }
}
