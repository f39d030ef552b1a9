/*
 * Wires the send-email dialog to its layout. The constructor finds each required child of the
 * given root view and stores it in the dialog's fields. It also attaches click listeners that send
 * taps on five views to the dialog's single onClick handler. Those five views are kept here as
 * well, so unbind can detach their listeners. unbind undoes all of this once, clearing the
 * dialog's fields and this object's own references; a second call fails.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class SendEmailDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private SendEmailDialog target;

  /**
   * Held only so unbind can remove the click listener set on this view; the four fields below
   * serve the same purpose for their views.
   */
  private View tvLanguagePickerView;

  private View btnAddView;

  private View tvCancelView;

  private View btnSendMailView;

  private View btnEmailFromDeviceView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source, or, for the
   * typed lookups, if the view has a different class; the quoted text names the field or method in
   * that error.
   */
  @UiThread
  public SendEmailDialog_ViewBinding(SendEmailDialog target, View source) {
    this.target = target;

    View view;
    target.edtNewEmail = Utils.findRequiredViewAsType(source, R.id.edt_new_email, "field 'edtNewEmail'", EditTextWithClearIcon.class);
    target.rcvContact = Utils.findRequiredViewAsType(source, R.id.rcv_contact, "field 'rcvContact'", RecyclerView.class);
    target.lnSubjectEmail = Utils.findRequiredViewAsType(source, R.id.ln_subject_email, "field 'lnSubjectEmail'", LinearLayout.class);
    target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edt_subject, "field 'edtSubject'", EditTextWithClearIcon.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditTextWithClearIcon.class);
    target.rcvOptions = Utils.findRequiredViewAsType(source, R.id.rcv_options, "field 'rcvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLanguagePicker, "field 'tvLanguagePicker' and method 'onClick'");
    target.tvLanguagePicker = Utils.castView(view, R.id.tvLanguagePicker, "field 'tvLanguagePicker'", TextView.class);
    tvLanguagePickerView = view;
    // The debouncing listener drops a tap that comes too soon after another, so a double tap
    // reaches onClick once. Every listener here passes the tapped view, which lets onClick branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five are bound as plain View, so a view of any class with that id is accepted.
    target.llLanguageOption = Utils.findRequiredView(source, R.id.ll_language_option, "field 'llLanguageOption'");
    target.pdfLanguageLine = Utils.findRequiredView(source, R.id.v_pdf_language_line, "field 'pdfLanguageLine'");
    target.pdfLanguageLabel = Utils.findRequiredView(source, R.id.tv_pdf_language_label, "field 'pdfLanguageLabel'");
    target.vAttachmentLabelLine = Utils.findRequiredView(source, R.id.v_attachment_label_line, "field 'vAttachmentLabelLine'");
    target.attachmentLabel = Utils.findRequiredView(source, R.id.tv_attachment_label, "field 'attachmentLabel'");
    // This view is not stored on the dialog; only its click is wired, and the same holds for the
    // three below.
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendMail, "method 'onClick'");
    btnSendMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEmailFromDevice, "method 'onClick'");
    btnEmailFromDeviceView = view;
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
    SendEmailDialog target = this.target;
    // Stops a second unbind. The target is first copied into a local so the clearing below can
    // still reach it after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewEmail = null;
    target.rcvContact = null;
    target.lnSubjectEmail = null;
    target.edtSubject = null;
    target.edtMessage = null;
    target.rcvOptions = null;
    target.tvLanguagePicker = null;
    target.llLanguageOption = null;
    target.pdfLanguageLine = null;
    target.pdfLanguageLabel = null;
    target.vAttachmentLabelLine = null;
    target.attachmentLabel = null;

    // Removing each listener cuts the path from the view back to the dialog through the anonymous
    // listener, so the views no longer keep the dialog reachable.
    tvLanguagePickerView.setOnClickListener(null);
    tvLanguagePickerView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnSendMailView.setOnClickListener(null);
    btnSendMailView = null;
    btnEmailFromDeviceView.setOnClickListener(null);
    btnEmailFromDeviceView = null;
  }
}
