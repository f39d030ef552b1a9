/*
 * Shows a detail's vehicles in a vertical list and forwards list events to the parent fragment
 * through mListener. updateDetail replaces the shown vehicles but keeps each vehicle's expanded
 * state. The delete button, selection mode and select-all count are kept in step with the parent.
 * initData must run before updateDetail, because updateDetail uses mAdapter, which getAdapter
 * creates there.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.IAssignServiceListener;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui.AssignServiceAdapterNew;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceButtonFunctionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public abstract class BaseDetailBodyESTWOIVFragment<E extends BaseESTWOIVDetail> extends BaseFragment implements IAssignServiceListener {

  @BindView(R.id.rv_list_vehicle)
  public RecyclerView rvVehicle;
  @BindView(R.id.bt_delete_vehicle)
  AppCompatButton mBtDeleteVehicle;
  protected OnBaseDetailBodyESTWOIVFragmentListener mListener;
  protected AssignServiceAdapterNew mAdapter;
  @Inject protected PreferManager mPreferManager;
  private List<Vehicle> mVehicles;
  private E mDetail;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A parent that is not a BaseDetailESTWOIVFragment makes this cast throw. With no parent,
    // mListener stays null and the null-checked forwards below do nothing.
    if (getParentFragment() != null) {
      mListener = (BaseDetailESTWOIVFragment) getParentFragment();
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starts empty so the adapter can be built before any detail arrives.
    mVehicles = new ArrayList<>();
  }

  @Override protected void initData() {
    rvVehicle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvVehicle.setAdapter(getAdapter());
  }

  @Override protected void initListener() {
    mBtDeleteVehicle.setOnClickListener(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_base_content;
  }

  /**
   * Created once, with the current list and permission flags read from mPreferManager at that
   * moment, so injection must already have happened.
   */
  private AssignServiceAdapterNew getAdapter() {
    if (mAdapter == null) {
      mAdapter = new AssignServiceAdapterNew(mVehicles, this, false, mPreferManager.getPermission(), mPreferManager.isEnablePackageServiceCompany(), mPreferManager.isDetailSubscription());
    }
    return mAdapter;
  }

  public void updateDetail(E detail) {
    mDetail = detail;

    List<Vehicle> vehicles = detail.getVehicles();
    // A detail without vehicles is shown as an empty list.
    if (vehicles == null) {
      vehicles = new ArrayList<>();
    }

    if (vehicles.size() > 0) {
      // A new vehicle whose id matches a shown vehicle's id, ignoring case, inherits its expanded
      // flag, so a refresh does not collapse open rows. Vehicles without an id keep their own
      // flag.
      if (mAdapter.getDataList() != null && !mAdapter.getDataList().isEmpty()) {
        for (Vehicle shownVehicle : mAdapter.getDataList()) {
          for (Vehicle vehicle : vehicles) {
            if (shownVehicle.get_id() != null && vehicle.get_id() != null && shownVehicle.get_id().equalsIgnoreCase(vehicle.get_id())) {
              vehicle.setExpanded(shownVehicle.isExpanded());
            }
          }
        }
      }
    }
    // mVehicles holds the detail's own list, which selection and delete act on, while the adapter
    // receives a copy.
    mVehicles = vehicles;
    mAdapter.enableFlagUpdate();
    if (detail instanceof InvoiceDetail) {
      mAdapter.updateDetailStatus(detail.isStatus());
    }
    mAdapter.setDataList(new ArrayList<>(mVehicles));
  }

  public void updateModeDeleteVehicle(boolean selectable) {
    mAdapter.setSelectable(selectable, true);
  }

  @Override public void onAssigned(Vehicle vehicle) {
    if (mListener != null) {
      mListener.openAssigned(vehicle);
    }
  }

  @Override public void onUpdateButton() {
    // The delete button is enabled as soon as one vehicle in mVehicles is selected.
    boolean enable = false;
    for (Vehicle vehicle : mVehicles) {
      if (vehicle.isSelected()) {
        enable = true;
        break;
      }
    }
    // The instanceof test also covers a missing parent, in which case only the button is updated.
    if (getParentFragment() instanceof BaseDetailESTWOIVFragment) {
      ((BaseDetailESTWOIVFragment) getParentFragment()).updateNumberItemSelected(enable);
    }
    mBtDeleteVehicle.setEnabled(enable);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.bt_delete_vehicle) {
      // A yes answer passes the whole mVehicles list to the listener, not only the selected
      // vehicles.
      showYesNoConfirmDialog(Objects.requireNonNull(getContext()).getString(R.string.message_confirm_delete_vehicle), type -> {
        if (EstimateDialog.TypeButtonDialog.YES.equals(type)) {
          if (mListener != null) {
            mListener.delete(mVehicles);
          }
        }
      });
    }
  }

  @Override public void onItemClick(Vehicle data, int position) {
    if (mListener != null) {
      mListener.onSelectItem(data);
    }
  }

  @Override public void onClickService(AssignService service, String vehicleId) {
    // With limited permissions, taps on a service are ignored.
    if(mPreferManager.isLimitedPermissions()){
      return;
    }
    if (mListener != null) {
      mListener.onServiceSelect(service, vehicleId);
    }
  }

  @Override public void onOpenVehicle(Vehicle vehicle) {
    if (mListener != null) {
      mListener.onSelectItem(vehicle);
    }
  }

  public void showMultipleSelect(boolean isShow) {
    mBtDeleteVehicle.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  public void updateSelectAll() {
    // The adapter's returned flag decides between selecting all and clearing all. The parent gets
    // the full count or 0, and every vehicle and the delete button follow the same flag.
    boolean flag = mAdapter.updateSelectAll();
    if (getParentFragment() instanceof BaseDetailESTWOIVFragment) {
      ((BaseDetailESTWOIVFragment) getParentFragment()).updateSelectedAll(flag ? mVehicles.size() : 0);
    }
    for (Vehicle vehicle : mVehicles) {
      vehicle.setSelected(flag);
    }
    mBtDeleteVehicle.setEnabled(flag);
  }

  @Override public void onOpenListService(String vehicleId) {
    // With limited permissions, opening the add-service list is ignored.
    if(mPreferManager.isLimitedPermissions()){
      return;
    }
    if (mListener != null) {
      mListener.onOpenAddService(vehicleId);
    }
  }

  @Override
  public void onOpenAddPhoto(String vehicleId) {
    if (mListener != null) {
      mListener.onOpenAddPhoto(vehicleId);
    }
  }

  @Override
  public void showClosedInvoiceAssignNotice() {
    showInfoDialog(getString(R.string.msg_closed_invoice_assign_notice), null);
  }

  @Override
  public void showQACheckList(Vehicle vehicle) {
    mListener.showQACheckList(vehicle);
  }

  /**
   * Implemented by the parent fragment. The two default methods let implementers leave out invoice
   * button actions and QA checklists.
   */
  public interface OnBaseDetailBodyESTWOIVFragmentListener {
    void delete(List<Vehicle> vehicles);

    void openAssigned(Vehicle vehicle);

    void onServiceSelect(AssignService service, String vehicleId);

    void onSelectItem(Vehicle vehicle);

    void onOpenAddService(String vehicleId);

    void onOpenAddPhoto(String vehicleId);

    default void onButtonFunctionClick(InvoiceButtonFunctionType buttonFunctionType) {}

    default void showQACheckList(Vehicle vehicle) {
    }
  }

  public void onCancel() {
    mAdapter.setSelectable(false, false);
  }
}
