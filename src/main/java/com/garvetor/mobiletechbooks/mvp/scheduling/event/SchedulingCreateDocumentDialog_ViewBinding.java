/*
 * Finds the dialog's required views in the given root and stores them in its fields, and wires the
 * skip, create and close controls to the dialog's handlers. The binding keeps the dialog and the
 * three clicked views so that unbind can undo exactly what the constructor set. After unbind the
 * object is spent.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentManager;
import butterknife.BindView;
import butterknife.OnClick;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of SchedulingCreateDocumentDialog: its views and click handlers, undone by unbind().
 */
public class SchedulingCreateDocumentDialog_ViewBinding implements Unbinder {
  private SchedulingCreateDocumentDialog target;
  /**
   * The clicked views are held here because none of them is stored on the dialog, yet unbind has
   * to reach them to remove their listeners.
   */
  private View viewbtnskip;
  private View viewbtncreate;
  private View viewivclosedialog;

  @UiThread
  public SchedulingCreateDocumentDialog_ViewBinding(final SchedulingCreateDocumentDialog target, View source) {
    this.target = target;
    View view;
    // Each lookup throws IllegalStateException naming the quoted field or method when the layout
    // lacks the id, so a missing view fails at bind time rather than on first use.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", View.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.radEstimate = Utils.findRequiredViewAsType(source, R.id.rad_estimate, "field 'radEstimate'", AppCompatRadioButton.class);
    target.radWorkOrder = Utils.findRequiredViewAsType(source, R.id.rad_work_order, "field 'radWorkOrder'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onSkipClick'");
    viewbtnskip = view;
    // The debouncing listener drops a tap that arrives before the previous debounced click has
    // been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onCreateClick'");
    viewbtncreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onCloseClick'");
    viewivclosedialog = view;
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
    SchedulingCreateDocumentDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlParent = null;
    target.llContent = null;
    target.radEstimate = null;
    target.radWorkOrder = null;
    // Removing the listeners drops the references each view holds to the dialog through the
    // anonymous listeners.
    if (viewbtnskip != null) {
      viewbtnskip.setOnClickListener(null);
      viewbtnskip = null;
    }
    if (viewbtncreate != null) {
      viewbtncreate.setOnClickListener(null);
      viewbtncreate = null;
    }
    if (viewivclosedialog != null) {
      viewivclosedialog.setOnClickListener(null);
      viewivclosedialog = null;
    }
  }
}
