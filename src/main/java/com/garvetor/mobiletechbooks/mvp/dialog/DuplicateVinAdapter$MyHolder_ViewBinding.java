/*
 * Finds the five text views of one duplicate-VIN row under its item view and stores them in a
 * DuplicateVinAdapter.MyHolder. unbind clears them again.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Used through ButterKnife.bind in MyHolder's constructor, so every row holder gets its own
 * instance.
 */
public class DuplicateVinAdapter$MyHolder_ViewBinding implements Unbinder {
  private DuplicateVinAdapter.MyHolder target;

  @UiThread
  public DuplicateVinAdapter$MyHolder_ViewBinding(DuplicateVinAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view is not a TextView, so any
    // layout change must keep these five ids.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuplicateVinAdapter.MyHolder target = this.target;
    // Clearing is allowed only once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so bind must not run on it again.
    target.tvNumber = null;
    target.tvDate = null;
    target.tvClient = null;
    target.tvTotal = null;
    target.tvService = null;
  }
}
