/*
 * Looks up the payment detail screen's views in the given root, assigns them to the fragment's
 * fields, and clears the same fields on unbind. No click handlers are attached, so unbind has only
 * fields to reset and keeps no view references of its own. Most lookups are required and stop
 * binding with an exception if the layout lacks the id or holds another view type. Three lookups
 * tolerate absence and can leave a field null, which any code using those fields must handle.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.credit.AppCardInputView;
import com.garvetor.mobiletechbooks.customview.credit.SelectPaymentTypeView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class PaymentDetailFragment_ViewBinding implements Unbinder {
  private PaymentDetailFragment target;

  /**
   * Must run on the main thread. Assignments happen in the listed order, so a failure partway
   * leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public PaymentDetailFragment_ViewBinding(PaymentDetailFragment target, View source) {
    this.target = target;

    // A required lookup throws with the field name when R.id.tvAmount is absent, so a layout
    // missing any required id fails at bind time rather than on first use.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvIdInvoiceAndDateCreated = Utils.findRequiredViewAsType(source, R.id.tvIdInvoiceAndDateCreated, "field 'tvIdInvoiceAndDateCreated'", TextView.class);
    target.appCardInputView = Utils.findRequiredViewAsType(source, R.id.appCardInputView, "field 'appCardInputView'", AppCardInputView.class);
    target.edtNameOnCard = Utils.findRequiredViewAsType(source, R.id.edtNameOnCard, "field 'edtNameOnCard'", EditTextWithClearIcon.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditTextWithClearIcon.class);
    target.edtPaymentNote = Utils.findRequiredViewAsType(source, R.id.edtPaymentNote, "field 'edtPaymentNote'", EditText.class);
    target.spinnerCountryOrRegion = Utils.findRequiredViewAsType(source, R.id.spinnerCountryOrRegion, "field 'spinnerCountryOrRegion'", AppCompatSpinner.class);
    target.btnPayInvoice = Utils.findRequiredViewAsType(source, R.id.btnPayInvoice, "field 'btnPayInvoice'", AppCompatButton.class);
    target.selectPaymentTypeView = Utils.findRequiredViewAsType(source, R.id.selectPaymentTypeView, "field 'selectPaymentTypeView'", SelectPaymentTypeView.class);
    target.llCreditCardSelected = Utils.findRequiredViewAsType(source, R.id.llCreditCardSelected, "field 'llCreditCardSelected'", LinearLayout.class);
    target.llOfflinePaymentSelected = Utils.findRequiredViewAsType(source, R.id.llOfflinePaymentSelected, "field 'llOfflinePaymentSelected'", LinearLayout.class);
    target.llHintAddEvidence = Utils.findRequiredViewAsType(source, R.id.llHintAddEvidence, "field 'llHintAddEvidence'", LinearLayout.class);
    target.imvEvidence = Utils.findRequiredViewAsType(source, R.id.imvEvidence, "field 'imvEvidence'", ImageView.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imvDelete, "field 'imvDelete'", ImageView.class);
    target.spinnerPaymentMethod = Utils.findRequiredViewAsType(source, R.id.spinnerPaymentMethod, "field 'spinnerPaymentMethod'", AppCompatSpinner.class);
    // Plain findViewById returns null when this id is not in the given root, so viewBottom may end
    // up null without any error being raised.
    target.viewBottom = source.findViewById(R.id.fragment_payment_details_view_bottom);
    target.llMessageSignUpAdminPortal = Utils.findRequiredViewAsType(source, R.id.llMessageSignUpAdminPortal, "field 'llMessageSignUpAdminPortal'", LinearLayout.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.llNote, "field 'llNote'", LinearLayout.class);
    // The same null-tolerant lookup as viewBottom; shadowView is null whenever the layout lacks
    // it.
    target.shadowView = source.findViewById(R.id.shadowView);
    // An optional lookup gives null if the id is missing, but is still cast-checked against
    // RelativeLayout when the view is present.
    target.rlBottom = Utils.findOptionalViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.edtAmountToPay = Utils.findRequiredViewAsType(source, R.id.edt_amount_to_pay, "field 'edtAmountToPay'", InputNumberWithClearIcon.class);
    target.tvRemainingBalance = Utils.findRequiredViewAsType(source, R.id.tv_remaining_balance, "field 'tvRemainingBalance'", TextView.class);
    // Bound as a plain View, so only the view's presence is checked, not its type.
    target.vAmountAndRemainingBalance = Utils.findRequiredView(source, R.id.v_amount_and_remaining_balance, "field 'vAmountAndRemainingBalance'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailFragment target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 fields, including the three that may already be null, so the fragment no longer
    // references these views after unbinding.
    target.tvAmount = null;
    target.tvIdInvoiceAndDateCreated = null;
    target.appCardInputView = null;
    target.edtNameOnCard = null;
    target.edtPostalCode = null;
    target.edtPaymentNote = null;
    target.spinnerCountryOrRegion = null;
    target.btnPayInvoice = null;
    target.selectPaymentTypeView = null;
    target.llCreditCardSelected = null;
    target.llOfflinePaymentSelected = null;
    target.llHintAddEvidence = null;
    target.imvEvidence = null;
    target.imvDelete = null;
    target.spinnerPaymentMethod = null;
    target.viewBottom = null;
    target.llMessageSignUpAdminPortal = null;
    target.llNote = null;
    target.shadowView = null;
    target.rlBottom = null;
    target.edtAmountToPay = null;
    target.tvRemainingBalance = null;
    target.vAmountAndRemainingBalance = null;
  }
}
