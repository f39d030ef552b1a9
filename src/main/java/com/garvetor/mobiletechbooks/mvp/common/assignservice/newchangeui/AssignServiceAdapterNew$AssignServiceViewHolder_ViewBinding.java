/*
 * Binds each view field of an AssignServiceViewHolder to its child view in an inflated row,
 * looking each one up by resource id, and later releases those references. The constructor finds
 * every field under the given source view and reads the default margin dimension into margin15.
 * unbind then nulls the same view fields and the stored target. Construction must come before
 * unbind, and unbind may run only once, because a second call finds no target and throws.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableLinearLayout;

public class AssignServiceAdapterNew$AssignServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it stays set until unbind, and null afterwards is how a
   * repeated unbind is detected.
   */
  private AssignServiceAdapterNew.AssignServiceViewHolder target;

  @UiThread
  public AssignServiceAdapterNew$AssignServiceViewHolder_ViewBinding(
      AssignServiceAdapterNew.AssignServiceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name is used only in that error message.
    target.cbChooseVehicle = Utils.findRequiredViewAsType(source, R.id.cbChooseVehicle, "field 'cbChooseVehicle'", AppCompatCheckBox.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.viewHeader, "field 'viewHeader'", ConstraintLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", AppCompatImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", AppCompatTextView.class);
    target.tvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tvVehicleInfo, "field 'tvVehicleInfo'", AppCompatTextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", AppCompatTextView.class);
    target.tvVinNumber = Utils.findRequiredViewAsType(source, R.id.tvVinNumber, "field 'tvVinNumber'", AppCompatTextView.class);
    target.tvStockRO = Utils.findRequiredViewAsType(source, R.id.tvStockRO, "field 'tvStockRO'", AppCompatTextView.class);
    target.btnChangeTech = Utils.findRequiredViewAsType(source, R.id.btnChangeTech, "field 'btnChangeTech'", AppCompatButton.class);
    target.tvAssign = Utils.findRequiredViewAsType(source, R.id.tvAssign, "field 'tvAssign'", AppCompatTextView.class);
    target.tvTechnicians = Utils.findRequiredViewAsType(source, R.id.tvTechnicians, "field 'tvTechnicians'", AppCompatTextView.class);
    target.rcvServices = Utils.findRequiredViewAsType(source, R.id.rcvServices, "field 'rcvServices'", RecyclerView.class);
    target.rcvTech = Utils.findRequiredViewAsType(source, R.id.rcvTech, "field 'rcvTech'", RecyclerView.class);
    target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcvPhoto, "field 'rcvPhoto'", RecyclerView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
    // The two divider fields are declared as plain View, so they are looked up without a type
    // check or cast.
    target.splitViewBody2 = Utils.findRequiredView(source, R.id.splitViewBody2, "field 'splitViewBody2'");
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.flAddService = Utils.findRequiredViewAsType(source, R.id.flAddService, "field 'flAddService'", FrameLayout.class);
    target.flAddPhoto = Utils.findRequiredViewAsType(source, R.id.flAddPhoto, "field 'flAddPhoto'", FrameLayout.class);
    target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandableView, "field 'expandableView'", ExpandableLinearLayout.class);
    target.ibExpand = Utils.findRequiredViewAsType(source, R.id.ibExpand, "field 'ibExpand'", AppCompatImageButton.class);
    target.tvViewQACheckList = Utils.findRequiredViewAsType(source, R.id.tvViewQACheckList, "field 'tvViewQACheckList'", AppCompatTextView.class);
    target.tvAddService = Utils.findRequiredViewAsType(source, R.id.tvAddService, "field 'tvAddService'", AppCompatTextView.class);
    target.tvAddPhoto = Utils.findRequiredViewAsType(source, R.id.tvAddPhoto, "field 'tvAddPhoto'", AppCompatTextView.class);
    target.splitViewBody = Utils.findRequiredView(source, R.id.splitViewBody, "field 'splitViewBody'");
    // Read in pixels from the margin_default dimension; the holder uses it as a row bottom margin
    // in work-order mode, and as a primitive it is left untouched by unbind.
    target.margin15 = source.getContext().getResources().getDimensionPixelSize(R.dimen.margin_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before its views are released.
    AssignServiceAdapterNew.AssignServiceViewHolder target = this.target;
    // Guards against a second unbind, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means any later unbind call fails fast instead of touching a
    // holder that is already released.
    this.target = null;

    // Each view field is nulled so the holder stops keeping the row's view tree reachable after
    // unbinding; margin15 is not reset.
    target.cbChooseVehicle = null;
    target.viewHeader = null;
    target.llBody = null;
    target.tvPrice = null;
    target.ivVehicle = null;
    target.tvYear = null;
    target.tvVehicleInfo = null;
    target.tvService = null;
    target.tvVinNumber = null;
    target.tvStockRO = null;
    target.btnChangeTech = null;
    target.tvAssign = null;
    target.tvTechnicians = null;
    target.rcvServices = null;
    target.rcvTech = null;
    target.rcvPhoto = null;
    target.rlPhoto = null;
    target.splitViewBody2 = null;
    target.tvIndex = null;
    target.flAddService = null;
    target.flAddPhoto = null;
    target.expandableView = null;
    target.ibExpand = null;
    target.tvViewQACheckList = null;
    target.tvAddService = null;
    target.tvAddPhoto = null;
    target.splitViewBody = null;
  }
}
