/*
 * Binds the title dialog's views by id into its fields and routes taps on skip, save and close to
 * onSkipClick, onSaveClick and onCloseClick; unbind undoes both. The constructor runs on the UI
 * thread with the dialog's root view, and each required lookup fails if its id is missing from
 * that layout.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class SchedulingAddTitleEventDialog_ViewBinding implements Unbinder {
  private SchedulingAddTitleEventDialog target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners.
   */
  private View view7f0a0267;

  private View view7f0a0262;

  private View view7f0a04f1;

  @UiThread
  public SchedulingAddTitleEventDialog_ViewBinding(SchedulingAddTitleEventDialog target,
      View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditTextWithClearIcon.class);
    target.rlParent = Utils.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onSkipClick'");
    view7f0a0267 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    view7f0a0262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onCloseClick'");
    view7f0a04f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingAddTitleEventDialog target = this.target;
    // A second unbind throws, since the first clears target; nulling the fields leaves the dialog
    // holding no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.rlParent = null;
    target.llContent = null;

    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;
    view7f0a0262.setOnClickListener(null);
    view7f0a0262 = null;
    view7f0a04f1.setOnClickListener(null);
    view7f0a04f1 = null;
  }
}
