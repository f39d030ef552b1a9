/*
 * Binds AddTimeZoneFragment's editSearch and rcvTimezone fields to their views by id in the
 * constructor, and sets them back to null in unbind, following ButterKnife's Unbinder contract.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class AddTimeZoneFragment_ViewBinding implements Unbinder {
  private AddTimeZoneFragment target;

  @UiThread
  public AddTimeZoneFragment_ViewBinding(AddTimeZoneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the view is missing or has another
    // type.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edt_search_timezone, "field 'editSearch'", EditTextWithClearIcon.class);
    target.rcvTimezone = Utils.findRequiredViewAsType(source, R.id.rcv_timezone, "field 'rcvTimezone'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimeZoneFragment target = this.target;
    // unbind may run only once, because the first call clears target and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.rcvTimezone = null;
  }
}
