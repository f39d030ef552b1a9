/*
 * Butter Knife binding for the dialog: the constructor looks up each required view in the source
 * view, assigns it to the dialog's fields and routes the Done, cancel and close clicks to onDone
 * and onCancel. unbind clears those fields and click listeners and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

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
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;

public class CustomDocumentDialog_ViewBinding implements Unbinder {
  private CustomDocumentDialog target;

  private View btnDoneView;

  private View btnCancelView;

  private View ivCloseView;

  @UiThread
  public CustomDocumentDialog_ViewBinding(CustomDocumentDialog target) {
    // Looks views up in the dialog window's decor view, so the dialog's layout must already be set
    // for the required lookups to find them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDocumentDialog_ViewBinding(final CustomDocumentDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtInputDocumentName = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInputDocumentName'", InputViewWithClearIcon.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    View view;
    // A required lookup throws when the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onDone'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // The debouncing listener drops repeated clicks that arrive too close together, so onDone is
    // not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelBtn' and method 'onCancel'");
    target.cancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.vGrayLine = Utils.findRequiredView(source, R.id.vGrayLine, "field 'vGrayLine'");
    target.mainConstraint = Utils.findRequiredViewAsType(source, R.id.constraint_dialog_custom_caradas_document_main, "field 'mainConstraint'", ConstraintLayout.class);
    // The close icon has no field of its own; it is bound only to route its click to onCancel.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCancel'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDocumentDialog target = this.target;
    // Clearing target first makes a second unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtInputDocumentName = null;
    target.tvMessage = null;
    target.tvLabel = null;
    target.btnDone = null;
    target.cancelBtn = null;
    target.vGrayLine = null;
    target.mainConstraint = null;

    // Listeners are removed so the views no longer refer back to the dialog after unbinding.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
