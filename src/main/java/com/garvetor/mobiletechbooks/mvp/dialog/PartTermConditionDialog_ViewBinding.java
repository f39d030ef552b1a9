/*
 * Binds a PartTermConditionDialog's two checkboxes and four buttons, found by id under a source
 * view, and routes every button click to the dialog's single onClick with the clicked view. It
 * keeps the button views so unbind can detach their listeners and clear the dialog's fields.
 * unbind may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartTermConditionDialog_ViewBinding implements Unbinder {
  private PartTermConditionDialog target;

  /**
   * The four view fields hold the clickable buttons only, so unbind can reach their listeners
   * after the dialog fields are cleared.
   */
  private View view7f090258;

  private View view7f090256;

  private View view7f090254;

  private View view7f090253;

  @UiThread
  public PartTermConditionDialog_ViewBinding(PartTermConditionDialog target) {
    // Uses the dialog window's decor view as the root, so it needs the content view set first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartTermConditionDialog_ViewBinding(final PartTermConditionDialog target, View source) {
    this.target = target;

    View view;
    // The checkboxes get no click listener here. Their check listeners are installed by
    // enableContinues.
    target.chkTOS = Utils.findRequiredViewAsType(source, R.id.dialog_part_term_tos, "field 'chkTOS'", CheckBox.class);
    target.chkEULA = Utils.findRequiredViewAsType(source, R.id.dialog_part_term_eula, "field 'chkEULA'", CheckBox.class);
    // Each button view serves as both a field and a click source, so one lookup is cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_part_term_tos_view, "field 'viewTOS' and method 'onClick'");
    target.viewTOS = Utils.castView(view, R.id.dialog_part_term_tos_view, "field 'viewTOS'", Button.class);
    view7f090258 = view;
    // The clicked view p0 is passed on, and onClick tells the four buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_part_term_eula_view, "field 'viewEULA' and method 'onClick'");
    target.viewEULA = Utils.castView(view, R.id.dialog_part_term_eula_view, "field 'viewEULA'", Button.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_part_term_continue, "field 'btContinues' and method 'onClick'");
    target.btContinues = Utils.castView(view, R.id.dialog_part_term_continue, "field 'btContinues'", Button.class);
    view7f090254 = view;
    // Debouncing means a fast double tap on Continue reaches onClick once, so dismiss and
    // onContinues run once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_part_term_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.dialog_part_term_cancel, "field 'btCancel'", Button.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartTermConditionDialog target = this.target;
    // A second unbind throws, which keeps clearing to once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkTOS = null;
    target.chkEULA = null;
    target.viewTOS = null;
    target.viewEULA = null;
    target.btContinues = null;
    target.btCancel = null;

    // Listeners are removed after the fields are nulled, which is why the views are kept in this
    // class.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
