/*
 * Connects ConfirmLeadDialog to its layout. The constructor looks up each view by id and assigns
 * it to the dialog's package-visible fields. It routes clicks on the left, right and close views
 * to onLeft, onDone and onClose through debouncing listeners. The clickable views are kept in
 * fields so that unbind can remove their listeners and clear every reference; unbind may run only
 * once.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ConfirmLeadDialog_ViewBinding implements Unbinder {
  private ConfirmLeadDialog target;

  private View leftButtonView;
  private View rightButtonView;

  /**
   * Uses the dialog window's decor view as the root to search, so the dialog's layout must already
   * be in its window for the lookups below to succeed.
   */
  @UiThread
  public ConfirmLeadDialog_ViewBinding(ConfirmLeadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmLeadDialog_ViewBinding(final ConfirmLeadDialog target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);

    View lefvBtn = Utils.findRequiredView(source, R.id.btn_left, "field 'leftButton' and method 'onLeft'");
    target.leftButton = Utils.castView(lefvBtn, R.id.btn_left, "field 'leftButton'", Button.class);
    // Kept so unbind can detach this click listener later.
    leftButtonView = lefvBtn;
    lefvBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLeft();
      }
    });

    View rightBtn = Utils.findRequiredView(source, R.id.btn_right, "field 'rightButton' and method 'onDone'");
    target.rightButton = Utils.castView(rightBtn, R.id.btn_right, "field 'rightButton'", Button.class);
    rightButtonView = rightBtn;
    rightBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDone();
      }
    });
    target.mainConstraint = Utils.findRequiredViewAsType(source, R.id.constraint_dialog_custom_caradas_document_main,
        "field 'mainConstraint'", ConstraintLayout.class);
    target.lineTitleView = Utils.findRequiredView(source, R.id.view_dialog_confirm_lead_line_title,
        "field 'lineTitleView'");

    // The close icon is bound only for its click; no field of the dialog holds it.
    View closeBtn = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeIconView = closeBtn;
    closeBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClose();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmLeadDialog target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of
    // touching fields that are already null.
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.leftButton = null;
    target.rightButton = null;
    target.mainConstraint = null;
    target.lineTitleView = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }

  private View closeIconView;
}
