/*
 * Fills every bound field of a CustomESTIVActionFooter. It looks up each child view by id inside a
 * source view and reads each string resource from that view's context. ButterKnife.bind in the
 * footer's init finds this class by name and calls the two-argument constructor. unbind drops the
 * view references so they can be released, and it can run only once per instance.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CustomESTIVActionFooter_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the footer; it is set to null there to mark the bindings as
   * cleared.
   */
  private CustomESTIVActionFooter target;

  @UiThread
  public CustomESTIVActionFooter_ViewBinding(CustomESTIVActionFooter target) {
    // The footer is its own source view, so lookups search the footer's own children.
    this(target, target);
  }

  @UiThread
  public CustomESTIVActionFooter_ViewBinding(CustomESTIVActionFooter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the requested
    // class, so a layout change that renames or retypes a child fails here, at bind time.
    target.actvFirst = Utils.findRequiredViewAsType(source, R.id.actv_first, "field 'actvFirst'", AppCompatTextView.class);
    target.actvSecond = Utils.findRequiredViewAsType(source, R.id.actv_second, "field 'actvSecond'", AppCompatTextView.class);
    target.actvThird = Utils.findRequiredViewAsType(source, R.id.actv_third, "field 'actvThird'", AppCompatTextView.class);
    target.acibFirst = Utils.findRequiredViewAsType(source, R.id.acib_first, "field 'acibFirst'", AppCompatImageButton.class);
    target.acibSecond = Utils.findRequiredViewAsType(source, R.id.acib_second, "field 'acibSecond'", AppCompatImageButton.class);
    target.acibThird = Utils.findRequiredViewAsType(source, R.id.acib_third, "field 'acibThird'", AppCompatImageButton.class);
    target.flFirst = Utils.findRequiredViewAsType(source, R.id.fl_first, "field 'flFirst'", FrameLayout.class);
    target.flSecond = Utils.findRequiredViewAsType(source, R.id.fl_second, "field 'flSecond'", FrameLayout.class);
    target.flThird = Utils.findRequiredViewAsType(source, R.id.fl_third, "field 'flThird'", FrameLayout.class);
    target.llEstimateInvoice = Utils.findRequiredViewAsType(source, R.id.ll_estimate_invoice, "field 'llEstimateInvoice'", LinearLayout.class);
    target.llWorkOrder = Utils.findRequiredViewAsType(source, R.id.ll_work_order, "field 'llWorkOrder'", LinearLayout.class);
    target.acibAddInvoice = Utils.findRequiredViewAsType(source, R.id.acib_add_invoice, "field 'acibAddInvoice'", AppCompatImageButton.class);
    // The dividers are only toggled for visibility, so no cast to a more specific type is needed.
    target.vDivider1 = Utils.findRequiredView(source, R.id.div_1, "field 'vDivider1'");
    target.vDivider2 = Utils.findRequiredView(source, R.id.div_2, "field 'vDivider2'");
    // The strings are resolved once with the source view's resources and stay fixed after that; a
    // later configuration change does not refresh them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.addWorkOrder = res.getString(R.string.text_custom_footer_add_work_order);
    target.addSignature = res.getString(R.string.text_custom_footer_sign);
    target.addVehicle = res.getString(R.string.text_custom_footer_vehicle_add);
    target.createWorkOrder = res.getString(R.string.text_custom_footer_create_work_order);
    target.closeInvoice = res.getString(R.string.text_custom_footer_close_invoice);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomESTIVActionFooter target = this.target;
    // A second call, or a call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the five string fields keep their values.
    target.actvFirst = null;
    target.actvSecond = null;
    target.actvThird = null;
    target.acibFirst = null;
    target.acibSecond = null;
    target.acibThird = null;
    target.flFirst = null;
    target.flSecond = null;
    target.flThird = null;
    target.llEstimateInvoice = null;
    target.llWorkOrder = null;
    target.acibAddInvoice = null;
    target.vDivider1 = null;
    target.vDivider2 = null;
  }
}
