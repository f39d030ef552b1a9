/*
 * Looks up each view the scheduling event screen needs from the inflated source view by id,
 * assigns it to the matching field of the fragment, and reads one dimension in pixels; unbind
 * later nulls those view fields. The binding keeps the fragment in target between the two calls,
 * so unbind can succeed only once after construction.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.scheduling.DocumentView;
import com.garvetor.mobiletechbooks.customview.scheduling.SchedulingAlertView;
import com.garvetor.mobiletechbooks.customview.scheduling.VehicleView;

/**
 * Binder created with a fragment and its root view; the bindings count as live while target is
 * non-null.
 */
public class SchedulingViewEventFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already cleared.
   */
  private SchedulingViewEventFragment target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType throws an exception naming the field if
   * the id is absent from source or the view is not of the given class, so the layout must contain
   * all thirteen views.
   */
  @UiThread
  public SchedulingViewEventFragment_ViewBinding(SchedulingViewEventFragment target, View source) {
    this.target = target;

    target.tvTimeEvent = Utils.findRequiredViewAsType(source, R.id.tv_time_event, "field 'tvTimeEvent'", AppCompatTextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", AppCompatTextView.class);
    target.tvClientEmail = Utils.findRequiredViewAsType(source, R.id.tv_client_email, "field 'tvClientEmail'", AppCompatTextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", AppCompatTextView.class);
    target.rcvService = Utils.findRequiredViewAsType(source, R.id.rcv_service, "field 'rcvService'", RecyclerView.class);
    target.rcvAssign = Utils.findRequiredViewAsType(source, R.id.rcv_assign, "field 'rcvAssign'", RecyclerView.class);
    target.schedulingAlertView = Utils.findRequiredViewAsType(source, R.id.schedulingAlertView, "field 'schedulingAlertView'", SchedulingAlertView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", AppCompatTextView.class);
    target.vehicleView = Utils.findRequiredViewAsType(source, R.id.vehicleView, "field 'vehicleView'", VehicleView.class);
    target.documentView = Utils.findRequiredViewAsType(source, R.id.documentView, "field 'documentView'", DocumentView.class);
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'tvDocument'", AppCompatTextView.class);
    target.tvCreateDocument = Utils.findRequiredViewAsType(source, R.id.tv_create_document, "field 'tvCreateDocument'", AppCompatTextView.class);

    // dp17 is read through the source view's context and converted to a whole pixel size for the
    // device density; unbind does not reset it.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp17 = res.getDimensionPixelSize(R.dimen.dp_17);
  }

  /**
   * Subclasses overriding this must call super. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SchedulingViewEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call fail at the check above.
    this.target = null;

    target.tvTimeEvent = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientEmail = null;
    target.tvEventLocation = null;
    target.rcvService = null;
    target.rcvAssign = null;
    target.schedulingAlertView = null;
    target.tvNote = null;
    target.vehicleView = null;
    target.documentView = null;
    target.tvDocument = null;
    target.tvCreateDocument = null;
  }
}
