/*
 * Binds the views of one part row to the fields of PartAdapter.PartHolder and routes clicks on the
 * info icon to the holder's onViewInfo. The constructor looks up each view by id inside the source
 * view and stores it on the target. unbind nulls those same fields and detaches the click
 * listener. Each binding can be cleared only once, because a second unbind throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class PartAdapter$PartHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, which marks this binding as cleared.
   */
  private PartAdapter.PartHolder target;

  /**
   * Kept apart from the target so unbind can still reach the view and remove its click listener
   * after the target's fields are nulled.
   */
  private View partInfoView;

  @UiThread
  public PartAdapter$PartHolder_ViewBinding(PartAdapter.PartHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. If the id is absent or the view has another type, construction
    // fails, and the quoted text names the field in the error.
    target.mChoosePartView = Utils.findRequiredViewAsType(source, R.id.cb_choose_part, "field 'mChoosePartView'", CheckBox.class);
    target.mPartReceivedView = Utils.findRequiredViewAsType(source, R.id.cb_part_received, "field 'mPartReceivedView'", CheckBox.class);
    target.mPartSupplementView = Utils.findRequiredViewAsType(source, R.id.cb_part_supplement, "field 'mPartSupplementView'", CheckBox.class);
    target.mPartNameView = Utils.findRequiredViewAsType(source, R.id.edt_part_name, "field 'mPartNameView'", EditTextWithClearIcon.class);
    target.mPartNumberView = Utils.findRequiredViewAsType(source, R.id.edt_part_number, "field 'mPartNumberView'", EditTextWithClearIcon.class);
    target.mListPriceAmountView = Utils.findRequiredViewAsType(source, R.id.edt_list_price_amount, "field 'mListPriceAmountView'", PrefixEditText.class);
    target.mCostAmountView = Utils.findRequiredViewAsType(source, R.id.edt_cost_amount, "field 'mCostAmountView'", PrefixEditText.class);
    target.mPartTypeView = Utils.findRequiredViewAsType(source, R.id.tv_part_type, "field 'mPartTypeView'", TextView.class);
    // One view serves as both a bound field and a click source, so it is stored on the target and
    // also kept here.
    view = Utils.findRequiredView(source, R.id.iv_part_info, "field 'mPartInfoView' and method 'onViewInfo'");
    target.mPartInfoView = view;
    partInfoView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding them to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInfo(p0);
      }
    });
    target.supplementView = Utils.findRequiredView(source, R.id.supplement_view, "field 'supplementView'");
    target.edtInsurancePaid = Utils.findRequiredViewAsType(source, R.id.edt_insurance_paid, "field 'edtInsurancePaid'", PrefixEditText.class);
    target.tvSuppAmount = Utils.findRequiredViewAsType(source, R.id.tv_supp_amount, "field 'tvSuppAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartAdapter.PartHolder target = this.target;
    // A second call fails loudly instead of clearing views that belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoosePartView = null;
    target.mPartReceivedView = null;
    target.mPartSupplementView = null;
    target.mPartNameView = null;
    target.mPartNumberView = null;
    target.mListPriceAmountView = null;
    target.mCostAmountView = null;
    target.mPartTypeView = null;
    target.mPartInfoView = null;
    target.supplementView = null;
    target.edtInsurancePaid = null;
    target.tvSuppAmount = null;

    // Dropping the listener stops the view from keeping the holder reachable through the anonymous
    // listener.
    partInfoView.setOnClickListener(null);
    partInfoView = null;
  }
}
