/*
 * Shows one work order's vehicle and its assigned services in a list, with a link to the QA
 * checklist, and passes the list's clicks up to the enclosing work order detail fragment. The
 * parent fragment is taken as the listener at attach time. initData builds the adapter from
 * permission and feature flags held in PreferManager. updateData then supplies the vehicle as a
 * one-item list and shows either the checklist link or a spacer. Adapter callbacks reach the
 * parent only when a listener was found, and several callbacks are left empty.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail.body;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.IAssignServiceListener;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui.AssignServiceAdapterNew;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkOrderDetailContentFragment extends BaseFragment implements IAssignServiceListener {

    public interface OnWorkOrderDetailContentListener {
        void openService(AssignService assignService);
        void openVehicle();
        void openListService();
        void openAssigned(boolean isNotAssign);
        void showQACheckList();
    }

    /**
     * Set only when the parent fragment is a WorkOrderDetailFragment; otherwise it stays null and
     * the null-checked callbacks below do nothing.
     */
    private OnWorkOrderDetailContentListener mListener;

    @BindView(R.id.rv_service) RecyclerView rvService;
    @BindView(R.id.tvViewQACheckList) TextView tvViewQACheckList;
    @BindView(R.id.viewSpace)
    View viewSpace;
    @Inject PreferManager mPreferManager;

    private AssignServiceAdapterNew mAdapter;

    public WorkOrderDetailContentFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, and all shown data arrives later through updateData.
     */
    public static WorkOrderDetailContentFragment newInstance() {
        Bundle args = new Bundle();
        WorkOrderDetailContentFragment fragment = new WorkOrderDetailContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs that parent to implement OnWorkOrderDetailContentListener; otherwise it
        // throws ClassCastException at attach.
        if (getParentFragment() instanceof WorkOrderDetailFragment) {
            mListener = (OnWorkOrderDetailContentListener) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_detail_content;
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list, and the three PreferManager values are read only
        // once, here.
        mAdapter = new AssignServiceAdapterNew(new ArrayList<>(), this, true,
                mPreferManager.getPermission(), mPreferManager.isEnablePackageServiceCompany(), mPreferManager.isDetailSubscription());
        rvService.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvService.setAdapter(mAdapter);
        rvService.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_default)));
        tvViewQACheckList.setOnClickListener(view -> mListener.showQACheckList());
        // Permission level 4 is the limited-permission user
        if (mPreferManager.getPermission() == Permission.LIMITED_PERMISSION_V2) {
            CommonUtil.setLimitedPermissionView(true, tvViewQACheckList);
        }
    }

    /**
     * Needs initData to have run first, because it uses mAdapter and the bound views. The work
     * order's assignee is copied onto the vehicle before the vehicle goes in as a single-item
     * list. With no vehicle, the adapter keeps whatever list it held before.
     */
    public void updateData(WorkOrderDetail data) {
        Vehicle vehicle = data.getVehicle();
        if (vehicle != null) {
            vehicle.setAssignedTo(data.getAssignedTo());
            List<Vehicle> vehicles = new ArrayList<>();
            vehicles.add(vehicle);
            mAdapter.setDataList(vehicles);
        }
        // A null checklist and an empty one both count as having none. Exactly one of the link and
        // the spacer is visible afterwards: with a checklist the link shows, and without one the
        // spacer takes its place.
        boolean hasCheckList = data.getCheckList() != null && data.getCheckList().size() > 0;
        tvViewQACheckList.setVisibility(hasCheckList ? View.VISIBLE: View.GONE);
        viewSpace.setVisibility(hasCheckList ? View.GONE : View.VISIBLE);
    }

    /**
     * This callback, and the other empty overrides below, are ignored by this fragment.
     */
    @Override
    public void showClosedInvoiceAssignNotice() {

    }

    @Override
    public void onItemClick(Vehicle vehicle, int position) {

    }

    @Override
    public void onItemSelected(Vehicle vehicle, boolean selected) {

    }

    /**
     * Only the service goes up; the vehicle id is not passed on.
     */
    @Override
    public void onClickService(AssignService assignService, String vehicleId) {
        if (mListener != null) {
            mListener.openService(assignService);
        }
    }

    @Override
    public void onUpdateButton() {

    }

    @Override
    public void onOpenVehicle(Vehicle vehicle) {
        if (mListener != null) {
            mListener.openVehicle();
        }
    }

    @Override
    public void onOpenListService(String vehicleId) {
        if (mListener != null) {
            mListener.openListService();
        }
    }

    @Override
    public void onAssigned(Vehicle vehicle) {
        // Needs an attached activity because updateVehicle takes one. The stored vehicle is
        // updated before the parent is told.
        if (mListener != null && getActivity() != null) {
            mPreferManager.updateVehicle(getActivity(), vehicle);
            // A status of -1.0 passes false; any other value passes true.
            mListener.openAssigned(vehicle.checkStatusAssign() != -1.0);
        }
    }

    @Override
    public void onOpenAddPhoto(String vehicleId) {
        if (mListener != null) {
            // Adding a photo reuses the openService path with a new PHOTO-type AssignService, and
            // the vehicle id is dropped.
            mListener.openService(new AssignService(ServiceType.PHOTO));
        }
    }
}
