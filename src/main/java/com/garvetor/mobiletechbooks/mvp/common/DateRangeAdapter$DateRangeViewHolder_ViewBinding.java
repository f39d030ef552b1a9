/*
 * Binds and releases the four views of one date-range list row. The constructor looks each view up
 * by id in the row's root view and stores it on the holder, and unbind clears those fields.
 * findRequiredViewAsType fails, naming the quoted field, when a view is missing or has another
 * type.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DateRangeAdapter$DateRangeViewHolder_ViewBinding implements Unbinder {
  private DateRangeAdapter.DateRangeViewHolder target;

  @UiThread
  public DateRangeAdapter$DateRangeViewHolder_ViewBinding(DateRangeAdapter.DateRangeViewHolder target,
      View source) {
    this.target = target;

    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.container_item_date_range, "field 'viewContainer'", LinearLayout.class);
    target.tvTypeDay = Utils.findRequiredViewAsType(source, R.id.tv_type_day, "field 'tvTypeDay'", TextView.class);
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateRangeAdapter.DateRangeViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here; binding the holder again needs a
    // new binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.tvTypeDay = null;
    target.tvStartDay = null;
    target.tvEndDay = null;
  }
}
