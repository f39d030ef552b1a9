/*
 * Binds the add-vehicle fragment's views when constructed and releases them in unbind. The
 * constructor looks up twenty views in the source layout by id and assigns each to a fragment
 * field. For sixteen of them it also installs a debouncing click listener that forwards to the
 * fragment's onClick. Those sixteen views are kept in this object's own fields, so unbind can
 * detach their listeners after it clears the fragment's fields. unbind may run only once per
 * binding, and afterwards this object holds no references.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.RoundedCornerImageView;

public class SchedulingAddVehicleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SchedulingAddVehicleFragment target;

  /**
   * Each of these View fields keeps a view that got a click listener, because unbind needs the
   * view itself to remove the listener after the fragment's field has been cleared.
   */
  private View tvVinCodeView;

  private View tvVinTypeView;

  private View tvVinScanView;

  private View tvStockCodeView;

  private View tvStockTypeView;

  private View tvStockScanView;

  private View tvYearView;

  private View tvSelectYearView;

  private View tvMakeView;

  private View tvSelectMakeView;

  private View tvModelView;

  private View tvSelectModelView;

  private View tvExteriorColorView;

  private View cardExteriorColorView;

  private View tvSelectExteriorColorView;

  private View btnAddView;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, makes the Butterknife
   * Utils helpers throw with the field named from the description string, so the layout must
   * contain all twenty ids.
   */
  @UiThread
  public SchedulingAddVehicleFragment_ViewBinding(final SchedulingAddVehicleFragment target,
      View source) {
    this.target = target;

    // Reused as scratch for each clickable view across its lookup, cast and listener setup.
    View view;
    // These three views get a typed field but no click listener.
    target.imgVehicle = Utils.findRequiredViewAsType(source, R.id.imgVehicle, "field 'imgVehicle'", ImageView.class);
    target.tvResultYear = Utils.findRequiredViewAsType(source, R.id.tvResultYear, "field 'tvResultYear'", TextView.class);
    target.tvResultVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tvResultVehicleInfo, "field 'tvResultVehicleInfo'", TextView.class);
    // Clickable views are found untyped first so the same instance can be cast into the fragment
    // field, stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_vin_code, "field 'tvVinCode' and method 'onClick'");
    target.tvVinCode = Utils.castView(view, R.id.tv_vin_code, "field 'tvVinCode'", TextView.class);
    tvVinCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its queued
    // re-enable step, so a fast double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same target.onClick and pass the clicked view, so the
        // fragment must tell the sources apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_type, "field 'tvVinType' and method 'onClick'");
    target.tvVinType = Utils.castView(view, R.id.tv_vin_type, "field 'tvVinType'", TextView.class);
    tvVinTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_scan, "field 'tvVinScan' and method 'onClick'");
    target.tvVinScan = Utils.castView(view, R.id.tv_vin_scan, "field 'tvVinScan'", TextView.class);
    tvVinScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_code, "field 'tvStockCode' and method 'onClick'");
    target.tvStockCode = Utils.castView(view, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    tvStockCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_type, "field 'tvStockType' and method 'onClick'");
    target.tvStockType = Utils.castView(view, R.id.tv_stock_type, "field 'tvStockType'", TextView.class);
    tvStockTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_scan, "field 'tvStockScan' and method 'onClick'");
    target.tvStockScan = Utils.castView(view, R.id.tv_stock_scan, "field 'tvStockScan'", TextView.class);
    tvStockScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvYear and tvSelectYear are separate views with separate listeners, as are the make, model
    // and exterior color pairs below. A tap on either one reaches onClick with a different view
    // argument.
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tvSelectYear' and method 'onClick'");
    target.tvSelectYear = Utils.castView(view, R.id.tv_select_year, "field 'tvSelectYear'", TextView.class);
    tvSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMake, "field 'tvMake' and method 'onClick'");
    target.tvMake = Utils.castView(view, R.id.tvMake, "field 'tvMake'", TextView.class);
    tvMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_make, "field 'tvSelectMake' and method 'onClick'");
    target.tvSelectMake = Utils.castView(view, R.id.tv_select_make, "field 'tvSelectMake'", TextView.class);
    tvSelectMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModel, "field 'tvModel' and method 'onClick'");
    target.tvModel = Utils.castView(view, R.id.tvModel, "field 'tvModel'", TextView.class);
    tvModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tvSelectModel' and method 'onClick'");
    target.tvSelectModel = Utils.castView(view, R.id.tv_select_model, "field 'tvSelectModel'", TextView.class);
    tvSelectModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exterior_color, "field 'tvExteriorColor' and method 'onClick'");
    target.tvExteriorColor = Utils.castView(view, R.id.tv_exterior_color, "field 'tvExteriorColor'", TextView.class);
    tvExteriorColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flCardExteriorColor is kept as a plain View with no cast and no listener, unlike the
    // cardExteriorColor view bound next.
    target.flCardExteriorColor = Utils.findRequiredView(source, R.id.flCardExteriorColor, "field 'flCardExteriorColor'");
    view = Utils.findRequiredView(source, R.id.cardExteriorColor, "field 'cardExteriorColor' and method 'onClick'");
    // The layout element must be a RoundedCornerImageView or a subclass of it, or castView throws.
    target.cardExteriorColor = Utils.castView(view, R.id.cardExteriorColor, "field 'cardExteriorColor'", RoundedCornerImageView.class);
    cardExteriorColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_exterior_color, "field 'tvSelectExteriorColor' and method 'onClick'");
    target.tvSelectExteriorColor = Utils.castView(view, R.id.tv_select_exterior_color, "field 'tvSelectExteriorColor'", TextView.class);
    tvSelectExteriorColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    // The button is typed as AppCompatButton, so the layout must declare that class or a subclass.
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", AppCompatButton.class);
    btnAddView = view;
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
    SchedulingAddVehicleFragment target = this.target;
    // Reading target first and nulling it before any other work makes a repeated unbind fail fast
    // with IllegalStateException instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding these views after unbind.
    target.imgVehicle = null;
    target.tvResultYear = null;
    target.tvResultVehicleInfo = null;
    target.tvVinCode = null;
    target.tvVinType = null;
    target.tvVinScan = null;
    target.tvStockCode = null;
    target.tvStockType = null;
    target.tvStockScan = null;
    target.tvYear = null;
    target.tvSelectYear = null;
    target.tvMake = null;
    target.tvSelectMake = null;
    target.tvModel = null;
    target.tvSelectModel = null;
    target.tvExteriorColor = null;
    target.flCardExteriorColor = null;
    target.cardExteriorColor = null;
    target.tvSelectExteriorColor = null;
    target.btnAdd = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding on to
    // the fragment. Each stored view is then nulled.
    tvVinCodeView.setOnClickListener(null);
    tvVinCodeView = null;
    tvVinTypeView.setOnClickListener(null);
    tvVinTypeView = null;
    tvVinScanView.setOnClickListener(null);
    tvVinScanView = null;
    tvStockCodeView.setOnClickListener(null);
    tvStockCodeView = null;
    tvStockTypeView.setOnClickListener(null);
    tvStockTypeView = null;
    tvStockScanView.setOnClickListener(null);
    tvStockScanView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvSelectYearView.setOnClickListener(null);
    tvSelectYearView = null;
    tvMakeView.setOnClickListener(null);
    tvMakeView = null;
    tvSelectMakeView.setOnClickListener(null);
    tvSelectMakeView = null;
    tvModelView.setOnClickListener(null);
    tvModelView = null;
    tvSelectModelView.setOnClickListener(null);
    tvSelectModelView = null;
    tvExteriorColorView.setOnClickListener(null);
    tvExteriorColorView = null;
    cardExteriorColorView.setOnClickListener(null);
    cardExteriorColorView = null;
    tvSelectExteriorColorView.setOnClickListener(null);
    tvSelectExteriorColorView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
