/*
 * Lists an estimate's vehicles in a RecyclerView and forwards row, service, select, QA checklist,
 * signature, add and cancel actions to a parent that implements OnListenerEstimateDetailList. The
 * parent pushes state in through setVehicleList, updateEditUI, approvedAll, showMultipleSelect and
 * updateSelectAll. Each of these updates mVehicles and the open flag first, and touches the
 * adapter or views only if they exist. initData then replays the held state onto the new adapter.
 * Before a service or row tap is forwarded, the vehicle at that position is stored through
 * PreferManager.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Body of the estimate detail screen: the estimate's vehicles with their services and approval,
 * the QA checklist and signature links, and the add-vehicle and cancel-selection buttons. User
 * actions go up to the parent (EstimateDetailFragment).
 */
public class EstimateDetailListFragment extends BaseFragment implements IEstimateDetailListener {

    /**
     * The parent fragment implements this; getListener returns null for any other parent, so every
     * call is guarded.
     */
    public interface OnListenerEstimateDetailList {
        void onItemClick(Vehicle vehicle, int position);

        /**
         * selectedCount vehicles are selected; allSelected when that is every vehicle.
         */
        void onItemSelect(int selectedCount, boolean allSelected);

        void onClickCancel();

        void onAddVehicle();

        void showQACheckList();

        void onServiceSelect(AssignService service, int position);

        void onSignature();
    }

    /**
     * Supplies the adapter's feature flags and stores the tapped vehicle.
     */
    @Inject
    PreferManager mPreferManager;

    private RecyclerView rvVehicle;
    private TextView tvViewQACheckList;
    private TextView tvViewSignature;
    private View btnAddVehicle;
    private View btnCancel;

    private EstimateDetailListAdapterNew mAdapter;
    /**
     * Never null, because setVehicleList turns null into an empty list; it also holds data that
     * arrives before the view exists.
     */
    private List<Vehicle> mVehicles = new ArrayList<>();
    /**
     * Starts as true, so vehicles can be edited until updateEditUI says otherwise.
     */
    private boolean isOpenEstimate = true;

    public static EstimateDetailListFragment newInstance() {
        Bundle args = new Bundle();
        EstimateDetailListFragment fragment = new EstimateDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the parent again on each call, so it stays null while the fragment has no suitable
     * parent.
     */
    private OnListenerEstimateDetailList getListener() {
        return getParentFragment() instanceof OnListenerEstimateDetailList
                ? (OnListenerEstimateDetailList) getParentFragment() : null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_estimate_detail_list;
    }

    @Override
    protected void initData() {
        // Assumes initData runs only after the view has been inflated, since root is used without
        // a null check.
        View root = getView();
        rvVehicle = root.findViewById(R.id.rv_vehicle);
        tvViewQACheckList = root.findViewById(R.id.tvViewQACheckList);
        tvViewSignature = root.findViewById(R.id.tv_view_signature);
        btnAddVehicle = root.findViewById(R.id.btn_add_vehicle);
        btnCancel = root.findViewById(R.id.btn_cancel);

        // Both preference flags are read once, when the adapter is created, and later changes do
        // not reach it.
        mAdapter = new EstimateDetailListAdapterNew(new ArrayList<>(), mPreferManager.isEnablePackageServiceCompany(),
                this, mPreferManager.isDetailSubscription());
        rvVehicle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvVehicle.setAdapter(mAdapter);
        // The parent may have handed data over before the view existed.
        mAdapter.setDataList(mVehicles, !isOpenEstimate);
        // Applies the open flag held from any earlier updateEditUI call.
        mAdapter.updateEdit(isOpenEstimate);
    }

    @Override
    protected void initListener() {
        tvViewQACheckList.setOnClickListener(v -> {
            if (getListener() != null) getListener().showQACheckList();
        });
        tvViewSignature.setOnClickListener(v -> {
            if (getListener() != null) getListener().onSignature();
        });
        btnAddVehicle.setOnClickListener(v -> {
            if (getListener() != null) getListener().onAddVehicle();
        });
        btnCancel.setOnClickListener(v -> {
            if (getListener() != null) getListener().onClickCancel();
        });
    }

    public void setVehicleList(List<Vehicle> vehicles) {
        mVehicles = vehicles != null ? vehicles : new ArrayList<>();
        // A null adapter means the view is not ready yet; initData applies mVehicles later.
        if (mAdapter != null) mAdapter.setDataList(mVehicles, !isOpenEstimate);
    }

    public int getSizeVehicleList() {
        return mVehicles.size();
    }

    public void showViewCheckList(boolean show) {
        // The view may not be found yet, and in that case the request is dropped.
        if (tvViewQACheckList != null) tvViewQACheckList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void checkAllowAddMultiVehicle(boolean allowed) {
        if (btnAddVehicle != null) btnAddVehicle.setVisibility(allowed ? View.VISIBLE : View.GONE);
    }

    public void showViewSignature(boolean show) {
        if (tvViewSignature != null) tvViewSignature.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * isOpen is the estimate's status: a closed estimate shows its vehicles read-only.
     */
    public void updateEditUI(boolean isOpen, String signature) {
        isOpenEstimate = isOpen;
        // The signature link appears only when the signature string is non-empty.
        showViewSignature(!TextUtils.isEmpty(signature));
        // Only hides the button; if the estimate is open, its visibility is left to
        // checkAllowAddMultiVehicle.
        if (btnAddVehicle != null && !isOpen) btnAddVehicle.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.updateEdit(isOpen);
            mAdapter.setDataList(mVehicles, !isOpen);
        }
    }

    public void approvedAll() {
        for (Vehicle vehicle : mVehicles) {
            // Marks every vehicle approved and selected, then redraws all rows at once.
            vehicle.setStatus(getString(R.string.approved));
            vehicle.setSelected(true);
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void showMultipleSelect(boolean multipleSelection) {
        if (!multipleSelection) {
            // Leaving multi-select clears each vehicle's selection; entering it keeps any current
            // selection.
            for (Vehicle vehicle : mVehicles) vehicle.setSelected(false);
        }
        if (btnCancel != null) btnCancel.setVisibility(multipleSelection ? View.VISIBLE : View.GONE);
        if (mAdapter != null) {
            // The adapter's select-all state is reset in both directions.
            mAdapter.updateSelectAll(false);
            mAdapter.updateViewMultipleSelect(multipleSelection);
        }
    }

    public void updateSelectAll(boolean isAllSelected) {
        for (Vehicle vehicle : mVehicles) vehicle.setSelected(isAllSelected);
        if (mAdapter != null) mAdapter.updateSelectAll(isAllSelected);
    }

    /**
     * Keeps the vehicle at position as the one the vehicle and service screens work on.
     */
    public void saveToVehicleCreateFromServiceScreenToLocal(int position) {
        // Positions outside the list are ignored: with 3 vehicles, position 3 or -1 stores
        // nothing.
        if (getActivity() != null && position >= 0 && position < mVehicles.size()) {
            mPreferManager.updateVehicle(getActivity(), mVehicles.get(position));
        }
    }

    @Override
    public void onAcceptVehicle(Vehicle vehicle, int position) {
        // Approval is passed on only when the parent is an EstimateDetailFragment; under any other
        // parent it is dropped.
        if (getParentFragment() instanceof EstimateDetailFragment) {
            ((EstimateDetailFragment) getParentFragment()).updateHeaderApproved(vehicle, position);
        }
    }

    @Override
    public void onUpdateButton() {
        // With 3 vehicles and 2 selected the parent gets (2, false). An empty list gives (0,
        // true), because 0 equals the size.
        int selected = 0;
        for (Vehicle vehicle : mVehicles) {
            if (vehicle.isSelected()) selected++;
        }
        if (getListener() != null) getListener().onItemSelect(selected, selected == mVehicles.size());
    }

    @Override
    public void onClickService(Vehicle vehicle, AssignService clickedObject, int position) {
        // The vehicle and service screens edit the vehicle kept in the preferences.
        saveToVehicleCreateFromServiceScreenToLocal(position);
        // The vehicle is stored before the parent is told, because the screens opened next read it
        // from the preferences.
        if (getListener() != null) getListener().onServiceSelect(clickedObject, position);
    }

    @Override
    public void onItemClick(Vehicle vehicle, int position) {
        // Same order as for a service tap: store the vehicle, then notify the parent.
        saveToVehicleCreateFromServiceScreenToLocal(position);
        if (getListener() != null) getListener().onItemClick(vehicle, position);
    }

    @Override
    public void onLoadMore(int offset) {
        // All of an estimate's vehicles come with it: there is no next page.
    }
}
