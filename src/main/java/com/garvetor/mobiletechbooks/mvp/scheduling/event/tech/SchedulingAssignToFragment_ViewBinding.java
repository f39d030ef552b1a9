/*
 * Binds the fragment's four view fields to views found by id under the given root view, and sets
 * them back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class SchedulingAssignToFragment_ViewBinding implements Unbinder {
  private SchedulingAssignToFragment target;

  @UiThread
  public SchedulingAssignToFragment_ViewBinding(SchedulingAssignToFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithClearIcon.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rcvTech = Utils.findRequiredViewAsType(source, R.id.rcv_tech, "field 'rcvTech'", RecyclerView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingAssignToFragment target = this.target;
    // Unbind may run only once; the stored target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so fragment code that touches them must not run
    // afterwards.
    target.edtSearch = null;
    target.swipeRefreshLayout = null;
    target.rcvTech = null;
    target.btnDone = null;
  }
}
