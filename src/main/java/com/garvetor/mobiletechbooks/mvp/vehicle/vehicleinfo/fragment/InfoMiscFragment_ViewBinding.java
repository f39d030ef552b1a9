/*
 * Connects InfoMiscFragment's fields to views of its layout and later releases them. The
 * constructor finds each required view by id in the source view, casts it to the field's type and
 * assigns it to the fragment. The ten views in the fragment's @OnClick list are also kept in
 * fields here and given a click listener that forwards to target.onClick. unbind reverses all of
 * this and may be called only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class InfoMiscFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InfoMiscFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its click listener. There
   * are ten of them, one per view forwarding to onClick.
   */
  private View view7f090b06;

  private View view7f090b10;

  private View view7f090b53;

  private View view7f090ae7;

  private View view7f090a62;

  private View view7f090b08;

  private View view7f090af7;

  private View view7f090b05;

  private View view7f090b03;

  private View view7f090ad4;

  /**
   * findRequiredView fails with the given description if the layout lacks the id, and castView
   * fails if the view is not of the requested class. A layout change that drops or retypes a view
   * therefore breaks here at bind time rather than later in the fragment.
   */
  @UiThread
  public InfoMiscFragment_ViewBinding(final InfoMiscFragment target, View source) {
    this.target = target;

    View view;
    // For a clickable view the found view is used three times: cast into the fragment field,
    // stored here, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_select_severity_code, "field 'tvSelectSeverityCode' and method 'onClick'");
    target.tvSelectSeverityCode = Utils.castView(view, R.id.tv_select_severity_code, "field 'tvSelectSeverityCode'", TextView.class);
    view7f090b06 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
    // succession, so a fast double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_severity_code, "field 'tvSeverityCode' and method 'onClick'");
    target.tvSeverityCode = Utils.castView(view, R.id.tv_severity_code, "field 'tvSeverityCode'", TextView.class);
    view7f090b10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in one call and are not kept in this class.
    target.edtDayToRepair = Utils.findRequiredViewAsType(source, R.id.edt_estimate_days_to_repair, "field 'edtDayToRepair'", EditTextWithClearIcon.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle_condition, "field 'tvVehicleCondition' and method 'onClick'");
    target.tvVehicleCondition = Utils.castView(view, R.id.tv_vehicle_condition, "field 'tvVehicleCondition'", TextView.class);
    view7f090b53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_location, "field 'tvVehicleLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reflection, "field 'tvReflection' and method 'onClick'");
    target.tvReflection = Utils.castView(view, R.id.tv_reflection, "field 'tvReflection'", TextView.class);
    view7f090ae7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_estimate_location, "field 'tvEstimateLocation' and method 'onClick'");
    target.tvEstimateLocation = Utils.castView(view, R.id.tv_estimate_location, "field 'tvEstimateLocation'", TextView.class);
    view7f090a62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_vehicle_condition, "field 'tvSelectVehicleCondition' and method 'onClick'");
    target.tvSelectVehicleCondition = Utils.castView(view, R.id.tv_select_vehicle_condition, "field 'tvSelectVehicleCondition'", TextView.class);
    view7f090b08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_estimate_location, "field 'tvSelectEstimateLocation' and method 'onClick'");
    target.tvSelectEstimateLocation = Utils.castView(view, R.id.tv_select_estimate_location, "field 'tvSelectEstimateLocation'", TextView.class);
    view7f090af7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_reflection, "field 'tvSelectReflection' and method 'onClick'");
    target.tvSelectReflection = Utils.castView(view, R.id.tv_select_reflection, "field 'tvSelectReflection'", TextView.class);
    view7f090b05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_payment_method, "field 'tvSelectPaymentMethod' and method 'onClick'");
    target.tvSelectPaymentMethod = Utils.castView(view, R.id.tv_select_payment_method, "field 'tvSelectPaymentMethod'", TextView.class);
    view7f090b03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_method, "field 'tvPaymentMethod' and method 'onClick'");
    target.tvPaymentMethod = Utils.castView(view, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    view7f090ad4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPartBin = Utils.findRequiredViewAsType(source, R.id.edt_part_bin, "field 'edtPartBin'", EditTextWithClearIcon.class);
    target.edtRequestRepair = Utils.findRequiredViewAsType(source, R.id.edt_request_repair, "field 'edtRequestRepair'", EditTextWithClearIcon.class);
    target.edtReferrerBy = Utils.findRequiredViewAsType(source, R.id.edt_referrer_by, "field 'edtReferrerBy'", EditTextWithClearIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoMiscFragment target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing, so a double release
    // shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, so fragment code that touches these views after
    // unbind will meet null.
    target.tvSelectSeverityCode = null;
    target.tvSeverityCode = null;
    target.edtDayToRepair = null;
    target.tvVehicleCondition = null;
    target.tvVehicleLocation = null;
    target.tvReflection = null;
    target.tvEstimateLocation = null;
    target.tvSelectVehicleCondition = null;
    target.tvSelectEstimateLocation = null;
    target.tvSelectReflection = null;
    target.tvSelectPaymentMethod = null;
    target.tvPaymentMethod = null;
    target.edtPartBin = null;
    target.edtRequestRepair = null;
    target.edtReferrerBy = null;

    // Removing each listener drops its reference to the fragment, since every listener captures
    // target.
    view7f090b06.setOnClickListener(null);
    view7f090b06 = null;
    view7f090b10.setOnClickListener(null);
    view7f090b10 = null;
    view7f090b53.setOnClickListener(null);
    view7f090b53 = null;
    view7f090ae7.setOnClickListener(null);
    view7f090ae7 = null;
    view7f090a62.setOnClickListener(null);
    view7f090a62 = null;
    view7f090b08.setOnClickListener(null);
    view7f090b08 = null;
    view7f090af7.setOnClickListener(null);
    view7f090af7 = null;
    view7f090b05.setOnClickListener(null);
    view7f090b05 = null;
    view7f090b03.setOnClickListener(null);
    view7f090b03 = null;
    view7f090ad4.setOnClickListener(null);
    view7f090ad4 = null;
  }
}
