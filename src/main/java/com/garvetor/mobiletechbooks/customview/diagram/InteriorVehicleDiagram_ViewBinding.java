/*
 * Finds InteriorVehicleDiagram's view fields by id in a given source view, assigns them, and
 * clears them again in unbind. The container, the vehicle image, space and every panel except the
 * third-row seat are required; the third-row seat is looked up optionally and may be null.
 * InteriorVehicleDiagram.initView reaches this through ButterKnife.bind, passing the diagram as
 * target and the inflated root as source.
 */
package com.garvetor.mobiletechbooks.customview.diagram;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class InteriorVehicleDiagram_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private InteriorVehicleDiagram target;

  @UiThread
  public InteriorVehicleDiagram_ViewBinding(InteriorVehicleDiagram target) {
    // The target view itself is the source searched for ids.
    this(target, target);
  }

  @UiThread
  public InteriorVehicleDiagram_ViewBinding(InteriorVehicleDiagram target, View source) {
    this.target = target;

    // Required lookups fail when the id is missing or the view has another type; the description
    // string names the field in that error.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.flVehicleContainer = Utils.findRequiredViewAsType(source, R.id.fl_vehicle_container, "field 'flVehicleContainer'", FrameLayout.class);
    target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.iv_vehicle, "field 'ivVehicle'", AppCompatImageView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", AppCompatImageView.class);
    target.ivSteeringWheel = Utils.findRequiredViewAsType(source, R.id.iv_steering_wheel, "field 'ivSteeringWheel'", AppCompatImageView.class);
    target.ivCenterConsole = Utils.findRequiredViewAsType(source, R.id.iv_center_console, "field 'ivCenterConsole'", AppCompatImageView.class);
    target.ivLTFrontRowSeat = Utils.findRequiredViewAsType(source, R.id.iv_lt_front_row_seat, "field 'ivLTFrontRowSeat'", AppCompatImageView.class);
    target.ivRTFrontRowSeat = Utils.findRequiredViewAsType(source, R.id.iv_rt_front_row_seat, "field 'ivRTFrontRowSeat'", AppCompatImageView.class);
    target.ivSecondRowSeat = Utils.findRequiredViewAsType(source, R.id.iv_second_row_seat, "field 'ivSecondRowSeat'", AppCompatImageView.class);
    // Optional lookup: a layout without iv_third_row_seat leaves the field null, which the diagram
    // checks before each use.
    target.ivThirdRowSeat = Utils.findOptionalViewAsType(source, R.id.iv_third_row_seat, "field 'ivThirdRowSeat'", AppCompatImageView.class);
    target.ivLTFrontDoorPanel = Utils.findRequiredViewAsType(source, R.id.iv_lt_front_door_panel, "field 'ivLTFrontDoorPanel'", AppCompatImageView.class);
    target.ivRTFrontDoorPanel = Utils.findRequiredViewAsType(source, R.id.iv_rt_front_door_panel, "field 'ivRTFrontDoorPanel'", AppCompatImageView.class);
    target.ivLTRearDoorPanel = Utils.findRequiredViewAsType(source, R.id.iv_lt_rear_door_panel, "field 'ivLTRearDoorPanel'", AppCompatImageView.class);
    target.ivRTRearDoorPanel = Utils.findRequiredViewAsType(source, R.id.iv_rt_rear_door_panel, "field 'ivRTRearDoorPanel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteriorVehicleDiagram target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the diagram's references to its child views.
    target.space = null;
    target.flVehicleContainer = null;
    target.ivVehicle = null;
    target.ivDashboard = null;
    target.ivSteeringWheel = null;
    target.ivCenterConsole = null;
    target.ivLTFrontRowSeat = null;
    target.ivRTFrontRowSeat = null;
    target.ivSecondRowSeat = null;
    target.ivThirdRowSeat = null;
    target.ivLTFrontDoorPanel = null;
    target.ivRTFrontDoorPanel = null;
    target.ivLTRearDoorPanel = null;
    target.ivRTRearDoorPanel = null;
  }
}
