/*
 * Attaches the header row's views to a CompPricingAdapter.HeaderHolder and routes clicks on the
 * down arrow, up arrow and value area to the holder's onActionClick. The constructor finds each
 * view by id, casts it to the field type and, for the three clickable views, keeps its own
 * reference so unbind can detach the listener later. unbind clears the holder fields, then removes
 * the three listeners, and may run only once after construction.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.compricing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class CompPricingAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private CompPricingAdapter.HeaderHolder target;

  /**
   * These three references exist only so unbind can remove the click listeners after the holder's
   * own fields have been nulled.
   */
  private View turnDownClickView;

  private View turnUpClickView;

  private View layValueClickView;

  @UiThread
  public CompPricingAdapter$HeaderHolder_ViewBinding(CompPricingAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.tvLaborRateTitle = Utils.findRequiredViewAsType(source, R.id.tv_labor_rate_title, "field 'tvLaborRateTitle'", TextView.class);
    target.edtLaborRate = Utils.findRequiredViewAsType(source, R.id.edt_comp_labor_rate, "field 'edtLaborRate'", PrefixEditText.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    View view;
    // Each clickable view is fetched once as a plain View and then cast for the field, so the same
    // object gets both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.turn_down, "field 'turnDown' and method 'onActionClick'");
    target.turnDown = Utils.castView(view, R.id.turn_down, "field 'turnDown'", ImageView.class);
    turnDownClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a rapid double tap calls onActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // Same pattern as the down arrow; all three clickable views share the holder's single
    // onActionClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.turn_up, "field 'turnUp' and method 'onActionClick'");
    target.turnUp = Utils.castView(view, R.id.turn_up, "field 'turnUp'", ImageView.class);
    turnUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_value, "field 'layCompValue' and method 'onActionClick'");
    target.layCompValue = Utils.castView(view, R.id.lay_value, "field 'layCompValue'", LinearLayout.class);
    layValueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.value_content, "field 'tvValue'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompPricingAdapter.HeaderHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLaborRateTitle = null;
    target.edtLaborRate = null;
    target.group = null;
    target.turnDown = null;
    target.turnUp = null;
    target.tvNum = null;
    target.layCompValue = null;
    target.progressBar = null;
    target.tvValue = null;
    target.tvAmount = null;

    // Listeners are removed through the stored views because the holder's fields were nulled
    // above; otherwise the views would keep reaching the holder through the anonymous listeners.
    turnDownClickView.setOnClickListener(null);
    turnDownClickView = null;
    turnUpClickView.setOnClickListener(null);
    turnUpClickView = null;
    layValueClickView.setOnClickListener(null);
    layValueClickView = null;
  }
}
