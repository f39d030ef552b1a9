/*
 * Binds PartNoticeFragment's text views, divider views and OK button from an inflated view, and
 * undoes all of it in unbind. The constructor assigns each field and wires the button to onOk;
 * unbind nulls the fields and detaches the listener, and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartNoticeFragment_ViewBinding implements Unbinder {
  private PartNoticeFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnOK;

  @UiThread
  public PartNoticeFragment_ViewBinding(PartNoticeFragment target, View source) {
    this.target = target;

    target.tvCoreChangeApplies = Utils.findRequiredViewAsType(source, R.id.tvCoreChangeApplies, "field 'tvCoreChangeApplies'", AppCompatTextView.class);
    target.tvCoreChangeAppliesContent = Utils.findRequiredViewAsType(source, R.id.tvCoreChangeAppliesContent, "field 'tvCoreChangeAppliesContent'", AppCompatTextView.class);
    target.tvDiscontinued = Utils.findRequiredViewAsType(source, R.id.tvDiscontinued, "field 'tvDiscontinued'", AppCompatTextView.class);
    target.tvDiscontinuedContent = Utils.findRequiredViewAsType(source, R.id.tvDiscontinuedContent, "field 'tvDiscontinuedContent'", AppCompatTextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tvLocal, "field 'tvLocal'", AppCompatTextView.class);
    target.tvLocalContent = Utils.findRequiredViewAsType(source, R.id.tvLocalContent, "field 'tvLocalContent'", AppCompatTextView.class);
    // The dividers are bound as plain View with no cast, matching their field type.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    // The quoted text names onOk, so a missing button reports which method needed it.
    View view = Utils.findRequiredView(source, R.id.btnOK, "method 'onOk'");
    btnOK = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap calls onOk
    // once and does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw rather than touching the fields again.
    this.target = null;

    target.tvCoreChangeApplies = null;
    target.tvCoreChangeAppliesContent = null;
    target.tvDiscontinued = null;
    target.tvDiscontinuedContent = null;
    target.tvLocal = null;
    target.tvLocalContent = null;
    target.vLine1 = null;
    target.vLine2 = null;

    // Detaching the listener stops a later click from calling onOk on a fragment whose views are
    // already cleared.
    btnOK.setOnClickListener(null);
    btnOK = null;
  }
}
