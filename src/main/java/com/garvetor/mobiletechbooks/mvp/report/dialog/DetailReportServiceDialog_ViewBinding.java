/*
 * Binds the detail dialog's recycler view and OK text to its fields, and clears them on unbind.
 * Both lookups are required, so a layout missing either id throws during construction.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DetailReportServiceDialog_ViewBinding implements Unbinder {
  private DetailReportServiceDialog target;

  @UiThread
  public DetailReportServiceDialog_ViewBinding(DetailReportServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailReportServiceDialog_ViewBinding(DetailReportServiceDialog target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.rcv_part_detail, "field 'lv'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailReportServiceDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvOk = null;
  }
}
