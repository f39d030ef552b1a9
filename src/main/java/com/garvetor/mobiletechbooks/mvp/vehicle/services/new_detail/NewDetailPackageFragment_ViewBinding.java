/*
 * Binds NewDetailPackageFragment's form views, found by id in the inflated layout, to its fields,
 * and routes clicks on the pricing method text to the fragment's onClick. Every lookup is a
 * required one, so a layout that lacks any of these ids fails at bind time rather than later.
 * unbind reverses all of it: it nulls each field, removes the one click listener it set, and can
 * run only once for each binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;

public class NewDetailPackageFragment_ViewBinding implements Unbinder {
  private NewDetailPackageFragment target;

  /**
   * The pricing method view is kept apart from the field, so unbind can still remove its listener
   * after the field has been nulled.
   */
  private View pricingMethodTvView;

  @UiThread
  public NewDetailPackageFragment_ViewBinding(final NewDetailPackageFragment target, View source) {
    this.target = target;

    // One lookup serves both the field and the click binding; the description string names both
    // for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.pricingMethodTv, "field 'pricingMethodTv' and method 'onClick'");
    // The found view is cast to TextView here; a view of another type under this id makes the bind
    // fail.
    target.pricingMethodTv = Utils.castView(view, R.id.pricingMethodTv, "field 'pricingMethodTv'", TextView.class);
    pricingMethodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick receives the pricing method text itself.
        target.onClick(p0);
      }
    });
    target.descriptionEdt = Utils.findRequiredViewAsType(source, R.id.descriptionEdt, "field 'descriptionEdt'", InputViewWithClearIcon.class);
    target.pricingMethodView = Utils.findRequiredViewAsType(source, R.id.pricingMethodView, "field 'pricingMethodView'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", InputViewWithClearIcon.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", AppCompatTextView.class);
    target.basePackagePriceEdt = Utils.findRequiredViewAsType(source, R.id.basePackagePriceEdt, "field 'basePackagePriceEdt'", InputNumberWithClearIcon.class);
    // These few are bound as plain View, so only View methods, such as visibility changes, can be
    // used on them without a cast.
    target.numberOfHourView = Utils.findRequiredView(source, R.id.numberOfHourView, "field 'numberOfHourView'");
    target.numberOfHourTv = Utils.findRequiredViewAsType(source, R.id.numberOfHourTv, "field 'numberOfHourTv'", TextView.class);
    target.pricePerFootView = Utils.findRequiredView(source, R.id.pricePerFootView, "field 'pricePerFootView'");
    target.vGrayLine = Utils.findRequiredView(source, R.id.vGrayLine, "field 'vGrayLine'");
    target.createPackageServiceView = Utils.findRequiredView(source, R.id.createPackageServiceView, "field 'createPackageServiceView'");
    // btnDone is bound as a field only; this binding sets no click listener on it.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.pricePerFootEdt = Utils.findRequiredViewAsType(source, R.id.pricePerFootEdt, "field 'pricePerFootEdt'", InputNumberWithClearIcon.class);
    target.numberOfTypeEdt = Utils.findRequiredViewAsType(source, R.id.numberOfTypeEdt, "field 'numberOfTypeEdt'", InputNumberWithClearIcon.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.basePriceTv = Utils.findRequiredViewAsType(source, R.id.basePriceTv, "field 'basePriceTv'", TextView.class);
    target.tvEditTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvEditTotalAmount, "field 'tvEditTotalAmount'", TextView.class);
    // The field name differs from the id here: the factorView entry lands in vRootFactorView.
    target.vRootFactorView = Utils.findRequiredViewAsType(source, R.id.factorView, "field 'vRootFactorView'", LinearLayout.class);
    target.conditionalFactorGroup = Utils.findRequiredViewAsType(source, R.id.conditionalFactorGroup, "field 'conditionalFactorGroup'", LinearLayout.class);
    target.actvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.actv_description_title, "field 'actvDescriptionTitle'", AppCompatTextView.class);
    target.actvNameTitle = Utils.findRequiredViewAsType(source, R.id.actv_name_title, "field 'actvNameTitle'", AppCompatTextView.class);
    // In the same way, conditionalAmountTv lands in tvConditionalAmount, so a search by id name
    // alone misses this field.
    target.tvConditionalAmount = Utils.findRequiredViewAsType(source, R.id.conditionalAmountTv, "field 'tvConditionalAmount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.pricingVehicleTypeView = Utils.findRequiredViewAsType(source, R.id.pricingVehicleTypeView, "field 'pricingVehicleTypeView'", LinearLayoutCompat.class);
    target.tvAddVehicleType = Utils.findRequiredViewAsType(source, R.id.tvAddVehicleType, "field 'tvAddVehicleType'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDetailPackageFragment target = this.target;
    // The target is cleared first, so a repeat unbind meets null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment lives on, and any later use
    // of them meets null.
    target.pricingMethodTv = null;
    target.descriptionEdt = null;
    target.pricingMethodView = null;
    target.nameEdt = null;
    target.tvItemName = null;
    target.basePackagePriceEdt = null;
    target.numberOfHourView = null;
    target.numberOfHourTv = null;
    target.pricePerFootView = null;
    target.vGrayLine = null;
    target.createPackageServiceView = null;
    target.btnDone = null;
    target.pricePerFootEdt = null;
    target.numberOfTypeEdt = null;
    target.tvTitle = null;
    target.basePriceTv = null;
    target.tvEditTotalAmount = null;
    target.vRootFactorView = null;
    target.conditionalFactorGroup = null;
    target.actvDescriptionTitle = null;
    target.actvNameTitle = null;
    target.tvConditionalAmount = null;
    target.scrollView = null;
    target.pricingVehicleTypeView = null;
    target.tvAddVehicleType = null;

    // The listener holds the target, so detaching it ends the link from the view back to the
    // fragment.
    pricingMethodTvView.setOnClickListener(null);
    pricingMethodTvView = null;
  }
}
