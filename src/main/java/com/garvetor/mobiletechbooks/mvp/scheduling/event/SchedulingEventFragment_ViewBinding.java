/*
 * Binds the event screen's views into the fragment's fields and connects the cancel, delete and
 * save controls to its handlers. The delete text and the save button are each stored in a field
 * and also given a click handler, so each is looked up twice. The binding holds the fragment and
 * the three clicked views until unbind, which nulls every field it set and removes the three
 * listeners. A binding can be unbound only once.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.SchedulingScrollview;
import com.garvetor.mobiletechbooks.customview.datetime.SchedulingDateTimeView;
import com.garvetor.mobiletechbooks.customview.scheduling.DocumentView;
import com.garvetor.mobiletechbooks.customview.scheduling.SchedulingAlertView;
import com.garvetor.mobiletechbooks.customview.scheduling.SelectView;
import com.garvetor.mobiletechbooks.customview.scheduling.VehicleView;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceToAdapterModel;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone.AddTimeZoneFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesToAdapter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehicleFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;
import javax.inject.Inject;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of SchedulingEventFragment: its views and click handlers, undone by unbind().
 */
public class SchedulingEventFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind clears it first, and that cleared value is how a second
   * unbind is detected.
   */
  private SchedulingEventFragment target;
  /**
   * The clicked views, kept so that unbind can detach their listeners; viewtvdeleteevent and
   * viewbtnsave are the same views as the target's tvDeleteEvent and btnSave.
   */
  private View viewbtncancel;
  private View viewtvdeleteevent;
  private View viewbtnsave;

  /**
   * Must run on the main thread, after the fragment's layout has been inflated into source,
   * because every view here is required and is looked up inside it.
   */
  @UiThread
  public SchedulingEventFragment_ViewBinding(final SchedulingEventFragment target, View source) {
    this.target = target;
    View view;
    // Each findRequiredViewAsType throws IllegalStateException quoting the field description when
    // source has no view with that id, and it checks the view against the given class. A layout
    // change that removes or retypes a view therefore fails here at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SchedulingScrollview.class);
    target.dateTimeViewStart = Utils.findRequiredViewAsType(source, R.id.dateTimeViewStart, "field 'dateTimeViewStart'", SchedulingDateTimeView.class);
    target.dateTimeViewEnd = Utils.findRequiredViewAsType(source, R.id.dateTimeViewEnd, "field 'dateTimeViewEnd'", SchedulingDateTimeView.class);
    target.documentView = Utils.findRequiredViewAsType(source, R.id.documentView, "field 'documentView'", DocumentView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    target.selectClientView = Utils.findRequiredViewAsType(source, R.id.selectClientView, "field 'selectClientView'", SelectView.class);
    target.selectEventLocationView = Utils.findRequiredViewAsType(source, R.id.selectEventLocationView, "field 'selectEventLocationView'", SelectView.class);
    target.selectVehicleView = Utils.findRequiredViewAsType(source, R.id.selectVehicleView, "field 'selectVehicleView'", SelectView.class);
    target.selectAlertsView = Utils.findRequiredViewAsType(source, R.id.selectAlertsView, "field 'selectAlertsView'", SelectView.class);
    target.selectAssignView = Utils.findRequiredViewAsType(source, R.id.selectAssignView, "field 'selectAssignView'", SelectView.class);
    target.selectServiceView = Utils.findRequiredViewAsType(source, R.id.selectServiceView, "field 'selectServiceView'", SelectView.class);
    target.selectNotesView = Utils.findRequiredViewAsType(source, R.id.selectNotesView, "field 'selectNotesView'", SelectView.class);
    target.selectDocumentView = Utils.findRequiredViewAsType(source, R.id.selectDocumentView, "field 'selectDocumentView'", SelectView.class);
    target.vehicleView = Utils.findRequiredViewAsType(source, R.id.vehicleView, "field 'vehicleView'", VehicleView.class);
    target.tvCreateDocument = Utils.findRequiredViewAsType(source, R.id.tv_create_document, "field 'tvCreateDocument'", AppCompatTextView.class);
    // tv_delete_event is bound here as a field and again below for its click handler; both lookups
    // return the same view.
    target.tvDeleteEvent = Utils.findRequiredViewAsType(source, R.id.tv_delete_event, "field 'tvDeleteEvent'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // The platform Switch class is expected here, not a compat one, so the layout has to declare
    // that widget or the type check fails.
    target.swAllDay = Utils.findRequiredViewAsType(source, R.id.sw_all_day, "field 'swAllDay'", Switch.class);
    // splitDocument is bound as a plain View, so any view type with that id passes the check.
    target.splitDocument = Utils.findRequiredViewAsType(source, R.id.split_document, "field 'splitDocument'", View.class);
    target.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tvTimeZone'", AppCompatTextView.class);
    target.schedulingAlertView = Utils.findRequiredViewAsType(source, R.id.schedulingAlertView, "field 'schedulingAlertView'", SchedulingAlertView.class);
    // btn_cancel is found only to attach a handler and is kept in the binding, not on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    viewbtncancel = view;
    // The listener is debounced: a rapid second tap on any debounced view is ignored until the
    // first has been handled, so a double tap on save calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_event, "method 'onDeleteEventClick'");
    viewtvdeleteevent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteEventClick();
      }
    });
    // btn_save is looked up again for its handler, and this lookup returns the view already stored
    // in btnSave.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    viewbtnsave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling every bound field lets the views be collected after the fragment's view is
    // destroyed, even while the fragment object itself lives on.
    target.scrollView = null;
    target.dateTimeViewStart = null;
    target.dateTimeViewEnd = null;
    target.documentView = null;
    target.btnSave = null;
    target.selectClientView = null;
    target.selectEventLocationView = null;
    target.selectVehicleView = null;
    target.selectAlertsView = null;
    target.selectAssignView = null;
    target.selectServiceView = null;
    target.selectNotesView = null;
    target.selectDocumentView = null;
    target.vehicleView = null;
    target.tvCreateDocument = null;
    target.tvDeleteEvent = null;
    target.tvTitle = null;
    target.swAllDay = null;
    target.splitDocument = null;
    target.tvTimeZone = null;
    target.schedulingAlertView = null;
    // Detaching the listeners breaks the link from each view back to the fragment that the
    // anonymous listeners capture; the null checks skip any view that was never set.
    if (viewbtncancel != null) {
      viewbtncancel.setOnClickListener(null);
      viewbtncancel = null;
    }
    if (viewtvdeleteevent != null) {
      viewtvdeleteevent.setOnClickListener(null);
      viewtvdeleteevent = null;
    }
    if (viewbtnsave != null) {
      viewbtnsave.setOnClickListener(null);
      viewbtnsave = null;
    }
  }
}
