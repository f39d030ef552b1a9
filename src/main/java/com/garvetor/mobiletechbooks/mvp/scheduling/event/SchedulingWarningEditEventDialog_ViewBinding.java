/*
 * Connects SchedulingWarningEditEventDialog to its layout: assigns the message text view, the
 * backdrop and the content container to the dialog's fields. It also binds three buttons to their
 * handlers: cancel to onCancelClick, edit anyway to onEditAnyway, and close to onCloseClick. Each
 * click listener is debounced. Each button is kept in its own field so that unbind can detach its
 * listener, and unbind nulls every field it set, in the same order the constructor set them.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingWarningEditEventDialog_ViewBinding implements Unbinder {
  private SchedulingWarningEditEventDialog target;

  /**
   * The cancel button, kept for unbinding.
   */
  private View view2131296543;

  /**
   * The edit-anyway button, kept for unbinding.
   */
  private View view2131296561;

  /**
   * The close icon, kept for unbinding.
   */
  private View view2131297380;

  @UiThread
  public SchedulingWarningEditEventDialog_ViewBinding(final SchedulingWarningEditEventDialog target,
      View source) {
    this.target = target;

    View view;
    // Lookups that fail on a missing id or a mismatched type throw at construction, before any
    // listener is attached.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    target.rlParent = Utils.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The local view variable is reused for each button in turn, and each one is stored in its own
    // field right away.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_anyway, "method 'onEditAnyway'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditAnyway();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onCloseClick'");
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingWarningEditEventDialog target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.rlParent = null;
    target.llContent = null;

    // Each listener is removed before its reference is dropped, so none of the buttons keeps
    // calling the dialog afterwards.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
