/*
 * Binds CaradasVehicleInformationFragment's recyclers and done button from a root view, and
 * releases them in unbind. The constructor looks up each view by id and throws if one is missing.
 * Done clicks go to onClickDone. unbind clears the fragment's fields and the click listener, and
 * it may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasVehicleInformationFragment_ViewBinding implements Unbinder {
  private CaradasVehicleInformationFragment target;

  /**
   * The button is kept here so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view_done;

  @UiThread
  public CaradasVehicleInformationFragment_ViewBinding(final CaradasVehicleInformationFragment target, View source) {
    this.target = target;

    View view;
    target.topRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_partial_caradas_vehicle_information_top, "field 'topRecycler'", RecyclerView.class);
    target.noteRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_partial_caradas_vehicle_information_note, "field 'noteRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_partial_caradas_vehicle_information_done, "field 'doneButton' and method 'onClickDone'");
    target.doneButton = Utils.castView(view, R.id.button_partial_caradas_vehicle_information_done, "field 'doneButton'", Button.class);
    view_done = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not run onClickDone
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    target.rcvVehicleDocument = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_document, "field 'rcvVehicleDocument'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasVehicleInformationFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRecycler = null;
    target.noteRecycler = null;
    target.doneButton = null;
    target.rcvVehicleDocument = null;

    // Removing the listener drops the listener's reference to the fragment.
    view_done.setOnClickListener(null);
    view_done = null;
  }
}
