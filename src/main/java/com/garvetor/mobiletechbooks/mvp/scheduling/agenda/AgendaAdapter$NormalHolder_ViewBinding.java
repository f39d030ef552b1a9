/*
 * Binds the eight views of an agenda row holder to the holder's fields by id, and clears those
 * fields again on unbind. The constructor looks up each view inside the given source view and
 * casts it to the field's type. unbind must follow the constructor and may run only once, because
 * it nulls both its own target reference and every bound field.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.agenda;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AgendaAdapter$NormalHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private AgendaAdapter.NormalHolder target;

  @UiThread
  public AgendaAdapter$NormalHolder_ViewBinding(AgendaAdapter.NormalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type, so the row layout must contain every one of these ids.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", AppCompatTextView.class);
    target.dateWeekTv = Utils.findRequiredViewAsType(source, R.id.dateWeekTv, "field 'dateWeekTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", AppCompatTextView.class);
    target.vehicleInfoTv = Utils.findRequiredViewAsType(source, R.id.vehicleInfoTv, "field 'vehicleInfoTv'", AppCompatTextView.class);
    target.servicesTv = Utils.findRequiredViewAsType(source, R.id.servicesTv, "field 'servicesTv'", AppCompatTextView.class);
    target.techGroup = Utils.findRequiredViewAsType(source, R.id.techGroup, "field 'techGroup'", LinearLayout.class);
    target.techColorView = Utils.findRequiredViewAsType(source, R.id.techColorView, "field 'techColorView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaAdapter.NormalHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.dateWeekTv = null;
    target.nameTv = null;
    target.durationTv = null;
    target.vehicleInfoTv = null;
    target.servicesTv = null;
    target.techGroup = null;
    target.techColorView = null;
  }
}
