/*
 * Looks up InfoDetailFragment's views under one root view, stores them in the fragment's fields,
 * and routes clicks on 35 of them to the fragment's single onClick method. unbind() takes all of
 * that apart again. The constructor finds each view by resource id in source and casts it to the
 * field's type. For each clickable view it also keeps the view in a private view_ field and
 * attaches a debouncing listener that calls target.onClick with that view. unbind() must follow
 * the constructor and may run once: it nulls the fragment's fields, detaches each listener through
 * the view_ fields and clears them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.garvetor.mobiletechbooks.customview.RoundedCornerImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds InfoDetailFragment's views and click handlers under one root view; unbind() undoes it.
 */
public class InfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from the constructor until the first unbind(), which
   * uses a null value here to detect a second call.
   */
  private InfoDetailFragment target;

  /**
   * These 35 view_ fields hold every view that got a click listener. They are named after the
   * layout id, not the fragment field, because unbind() needs the view to detach its listener even
   * where the fragment has no field for it (tvE, tvF) or names it differently (tv_select_trim).
   */
  private View view_edt_odometer;
  private View view_tvProductionDate;
  private View view_tv_select_production_date;
  private View view_tv_diagram_selection;
  private View view_tvE;
  private View view_tvF;
  private View view_tv_vin_code;
  private View view_tv_vin_type;
  private View view_tvMake;
  private View view_tvModel;
  private View view_tvYear;
  private View view_tv_license_state;
  private View view_tv_select_license_state;
  private View view_edt_license;
  private View view_tvSelectEngine;
  private View view_tv_vin_scan;
  private View view_tv_stock_scan;
  private View view_tv_stock_code;
  private View view_tv_exterior_color;
  private View view_tv_interior_color;
  private View view_tv_select_exterior_color;
  private View view_tv_select_interior_color;
  private View view_tv_stock_type;
  private View view_tv_select_doors;
  private View view_tv_doors;
  private View view_cardExteriorColor;
  private View view_cardInteriorColor;
  private View view_tv_select_make;
  private View view_tv_select_model;
  private View view_tv_select_year;
  private View view_tv_trim;
  private View view_tv_select_trim;
  private View view_tvDiagram;
  private View view_edt_keyTag;
  private View view_tv_engine;

  /**
   * Must run on the main thread, after source holds the fragment's inflated layout. Every lookup
   * is required: findRequiredView throws IllegalStateException when the id is absent under source,
   * and castView throws when the view is not of the expected class. A change to the layout or to a
   * field's type therefore has to be matched here.
   */
  @UiThread
  public InfoDetailFragment_ViewBinding(final InfoDetailFragment target, View source) {
    this.target = target;

    // One scratch reference, reused for each clickable view; the lasting reference goes into the
    // matching view_ field.
    View view;
    // The quoted description is used only to build the exception message when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.edt_odometer, "field 'edtOdometer' and method 'onClick'");
    target.edtOdometer = Utils.castView(view, R.id.edt_odometer, "field 'edtOdometer'", AppCompatTextView.class);
    view_edt_odometer = view;
    // In Android, setting a click listener also makes the view clickable, so these text views
    // respond to taps even without a clickable attribute in the layout. ButterKnife's
    // DebouncingOnClickListener shares one flag across all its instances. It drops a click that
    // arrives while an earlier one is still pending on the main thread, so a quick second tap on
    // this or any other bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to the same onClick, so that view is the only thing
        // onClick has to tell the 35 sources apart.
        target.onClick(p0);
      }
    });
    // edtLicense and edtKeyTag follow the edtOdometer pattern and are cast to AppCompatTextView,
    // which the fragment's fields must declare.
    view = Utils.findRequiredView(source, R.id.edt_license, "field 'edtLicense' and method 'onClick'");
    target.edtLicense = Utils.castView(view, R.id.edt_license, "field 'edtLicense'", AppCompatTextView.class);
    view_edt_license = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_keyTag, "field 'edtKeyTag' and method 'onClick'");
    target.edtKeyTag = Utils.castView(view, R.id.edt_keyTag, "field 'edtKeyTag'", AppCompatTextView.class);
    view_edt_keyTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvYear, tvMake and tvModel, and further down their tv_select_ counterparts, are separate
    // views with separate listeners, yet both views of each pair reach the same onClick.
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    view_tvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMake, "field 'tvMake' and method 'onClick'");
    target.tvMake = Utils.castView(view, R.id.tvMake, "field 'tvMake'", TextView.class);
    view_tvMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModel, "field 'tvModel' and method 'onClick'");
    target.tvModel = Utils.castView(view, R.id.tvModel, "field 'tvModel'", TextView.class);
    view_tvModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProductionDate, "field 'tvProductionDate' and method 'onClick'");
    target.tvProductionDate = Utils.castView(view, R.id.tvProductionDate, "field 'tvProductionDate'", TextView.class);
    view_tvProductionDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step. These two result views get no
    // listener, so no view_ field is kept for them, and unbind() only nulls them on the fragment.
    target.tvResultYear = Utils.findRequiredViewAsType(source, R.id.tvResultYear, "field 'tvResultYear'", TextView.class);
    target.tvResultVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tvResultVehicleInfo, "field 'tvResultVehicleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tvSelectYear' and method 'onClick'");
    target.tvSelectYear = Utils.castView(view, R.id.tv_select_year, "field 'tvSelectYear'", TextView.class);
    view_tv_select_year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_make, "field 'tvSelectMake' and method 'onClick'");
    target.tvSelectMake = Utils.castView(view, R.id.tv_select_make, "field 'tvSelectMake'", TextView.class);
    view_tv_select_make = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tvSelectModel' and method 'onClick'");
    target.tvSelectModel = Utils.castView(view, R.id.tv_select_model, "field 'tvSelectModel'", TextView.class);
    view_tv_select_model = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_production_date, "field 'tvSelectProductionDate' and method 'onClick'");
    target.tvSelectProductionDate = Utils.castView(view, R.id.tv_select_production_date, "field 'tvSelectProductionDate'", TextView.class);
    view_tv_select_production_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectEngine, "field 'tvSelectEngine' and method 'onClick'");
    target.tvSelectEngine = Utils.castView(view, R.id.tvSelectEngine, "field 'tvSelectEngine'", TextView.class);
    view_tvSelectEngine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_engine, "field 'tvEngine' and method 'onClick'");
    target.tvEngine = Utils.castView(view, R.id.tv_engine, "field 'tvEngine'", TextView.class);
    view_tv_engine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The constructor stops at the first missing or mistyped view and throws. The fragment is then
    // left with the fields above already filled and those below still unset.
    view = Utils.findRequiredView(source, R.id.tv_vin_code, "field 'tvVinCode' and method 'onClick'");
    target.tvVinCode = Utils.castView(view, R.id.tv_vin_code, "field 'tvVinCode'", TextView.class);
    view_tv_vin_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doors, "field 'tvDoors' and method 'onClick'");
    target.tvDoors = Utils.castView(view, R.id.tv_doors, "field 'tvDoors'", TextView.class);
    view_tv_doors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_doors, "field 'tvSelectDoors' and method 'onClick'");
    target.tvSelectDoors = Utils.castView(view, R.id.tv_select_doors, "field 'tvSelectDoors'", TextView.class);
    view_tv_select_doors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exterior_color, "field 'tvExteriorColor' and method 'onClick'");
    target.tvExteriorColor = Utils.castView(view, R.id.tv_exterior_color, "field 'tvExteriorColor'", TextView.class);
    view_tv_exterior_color = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interior_color, "field 'tvInteriorColor' and method 'onClick'");
    target.tvInteriorColor = Utils.castView(view, R.id.tv_interior_color, "field 'tvInteriorColor'", TextView.class);
    view_tv_interior_color = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_exterior_color, "field 'tvSelectExteriorColor' and method 'onClick'");
    target.tvSelectExteriorColor = Utils.castView(view, R.id.tv_select_exterior_color, "field 'tvSelectExteriorColor'", TextView.class);
    view_tv_select_exterior_color = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_interior_color, "field 'tvSelectInteriorColor' and method 'onClick'");
    target.tvSelectInteriorColor = Utils.castView(view, R.id.tv_select_interior_color, "field 'tvSelectInteriorColor'", TextView.class);
    view_tv_select_interior_color = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_type, "field 'tvVinType' and method 'onClick'");
    target.tvVinType = Utils.castView(view, R.id.tv_vin_type, "field 'tvVinType'", TextView.class);
    view_tv_vin_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_scan, "field 'tvVinScan' and method 'onClick'");
    target.tvVinScan = Utils.castView(view, R.id.tv_vin_scan, "field 'tvVinScan'", TextView.class);
    view_tv_vin_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_code, "field 'tvStockCode' and method 'onClick'");
    // tvStockCode is the only tv_ id bound as AppCompatTextView; the other tv_ fields are cast to
    // TextView. Each cast has to match the fragment field's declared type.
    target.tvStockCode = Utils.castView(view, R.id.tv_stock_code, "field 'tvStockCode'", AppCompatTextView.class);
    view_tv_stock_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_type, "field 'tvStockType' and method 'onClick'");
    target.tvStockType = Utils.castView(view, R.id.tv_stock_type, "field 'tvStockType'", TextView.class);
    view_tv_stock_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_scan, "field 'tvStockScan' and method 'onClick'");
    target.tvStockScan = Utils.castView(view, R.id.tv_stock_scan, "field 'tvStockScan'", TextView.class);
    view_tv_stock_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgVehicle is bound as an ImageView and has no click handler.
    target.imgVehicle = Utils.findRequiredViewAsType(source, R.id.imgVehicle, "field 'imgVehicle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_license_state, "field 'tvSelectLicenseState' and method 'onClick'");
    target.tvSelectLicenseState = Utils.castView(view, R.id.tv_select_license_state, "field 'tvSelectLicenseState'", TextView.class);
    view_tv_select_license_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_state, "field 'tvLicenseState' and method 'onClick'");
    target.tvLicenseState = Utils.castView(view, R.id.tv_license_state, "field 'tvLicenseState'", TextView.class);
    view_tv_license_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flCardExteriorColor and flCardInteriorColor are cast to plain View, so any widget under
    // these ids passes. They get no listener and are only assigned to the fragment.
    target.flCardExteriorColor = Utils.findRequiredViewAsType(source, R.id.flCardExteriorColor, "field 'flCardExteriorColor'", View.class);
    target.flCardInteriorColor = Utils.findRequiredViewAsType(source, R.id.flCardInteriorColor, "field 'flCardInteriorColor'", View.class);
    // The clickable cards must be RoundedCornerImageView, an app class. Unlike the fl views above,
    // they forward clicks to onClick.
    view = Utils.findRequiredView(source, R.id.cardExteriorColor, "field 'cardExteriorColor' and method 'onClick'");
    target.cardExteriorColor = Utils.castView(view, R.id.cardExteriorColor, "field 'cardExteriorColor'", RoundedCornerImageView.class);
    view_cardExteriorColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardInteriorColor, "field 'cardInteriorColor' and method 'onClick'");
    target.cardInteriorColor = Utils.castView(view, R.id.cardInteriorColor, "field 'cardInteriorColor'", RoundedCornerImageView.class);
    view_cardInteriorColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_select_trim fills the field tv_select_style, and the private view_tv_select_trim
    // follows the id. A search by one name will not find the other.
    view = Utils.findRequiredView(source, R.id.tv_select_trim, "field 'tv_select_style' and method 'onClick'");
    target.tv_select_style = Utils.castView(view, R.id.tv_select_trim, "field 'tv_select_style'", TextView.class);
    view_tv_select_trim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trim, "field 'tvTrim' and method 'onClick'");
    target.tvTrim = Utils.castView(view, R.id.tv_trim, "field 'tvTrim'", TextView.class);
    view_tv_trim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fuelView and seekBar are bound as LinearLayout and SeekBar with no listener. This binding
    // sets up no handling for SeekBar movement.
    target.fuelView = Utils.findRequiredViewAsType(source, R.id.fuelView, "field 'fuelView'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tvDiagram, "field 'tvDiagram' and method 'onClick'");
    target.tvDiagram = Utils.castView(view, R.id.tvDiagram, "field 'tvDiagram'", TextView.class);
    view_tvDiagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diagram_selection, "field 'tvDiagramSelection' and method 'onClick'");
    target.tvDiagramSelection = Utils.castView(view, R.id.tv_diagram_selection, "field 'tvDiagramSelection'", TextView.class);
    view_tv_diagram_selection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvE and tvF are bound only for clicks. The fragment has no field for them, so no cast is
    // needed, and view_tvE and view_tvF are the only references kept to these views.
    view = Utils.findRequiredView(source, R.id.tvE, "method 'onClick'");
    view_tvE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvF, "method 'onClick'");
    view_tvF = view;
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
    // Copied to a local so that this.target can be cleared before the fragment's fields are nulled
    // through the local.
    InfoDetailFragment target = this.target;
    // A null target means unbind() already ran. Throwing here makes a second unbind() fail with a
    // clear message instead of a NullPointerException on the already cleared view_ fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields sees null, so the fragment must not
    // touch them after unbind().
    target.edtOdometer = null;
    target.edtLicense = null;
    target.edtKeyTag = null;
    target.tvYear = null;
    target.tvMake = null;
    target.tvModel = null;
    target.tvProductionDate = null;
    target.tvResultYear = null;
    target.tvResultVehicleInfo = null;
    target.tvSelectYear = null;
    target.tvSelectMake = null;
    target.tvSelectModel = null;
    target.tvSelectProductionDate = null;
    target.tvSelectEngine = null;
    target.tvEngine = null;
    target.tvVinCode = null;
    target.tvDoors = null;
    target.tvSelectDoors = null;
    target.tvExteriorColor = null;
    target.tvInteriorColor = null;
    target.tvSelectExteriorColor = null;
    target.tvSelectInteriorColor = null;
    target.tvVinType = null;
    target.tvVinScan = null;
    target.tvStockCode = null;
    target.tvStockType = null;
    target.tvStockScan = null;
    target.imgVehicle = null;
    target.tvSelectLicenseState = null;
    target.tvLicenseState = null;
    target.flCardExteriorColor = null;
    target.flCardInteriorColor = null;
    target.cardExteriorColor = null;
    target.cardInteriorColor = null;
    target.tv_select_style = null;
    target.tvTrim = null;
    target.fuelView = null;
    target.seekBar = null;
    target.tvDiagram = null;
    target.tvDiagramSelection = null;

    // Each listener is an anonymous class that holds target, so removing it breaks the link from
    // view to fragment; the view_ reference is then dropped as well. The order differs from
    // binding order but covers the same 35 fields, each once. Each must be non-null, which holds
    // only if the constructor finished.
    view_edt_odometer.setOnClickListener(null);
    view_edt_odometer = null;
    view_tvProductionDate.setOnClickListener(null);
    view_tvProductionDate = null;
    view_tv_select_production_date.setOnClickListener(null);
    view_tv_select_production_date = null;
    view_tv_diagram_selection.setOnClickListener(null);
    view_tv_diagram_selection = null;
    // tvE and tvF are cleared only through their view_ fields, because the fragment had no fields
    // to null for them.
    view_tvE.setOnClickListener(null);
    view_tvE = null;
    view_tvF.setOnClickListener(null);
    view_tvF = null;
    view_tv_vin_code.setOnClickListener(null);
    view_tv_vin_code = null;
    view_tv_vin_type.setOnClickListener(null);
    view_tv_vin_type = null;
    view_tvMake.setOnClickListener(null);
    view_tvMake = null;
    view_tvModel.setOnClickListener(null);
    view_tvModel = null;
    view_tvYear.setOnClickListener(null);
    view_tvYear = null;
    view_tv_license_state.setOnClickListener(null);
    view_tv_license_state = null;
    view_tv_select_license_state.setOnClickListener(null);
    view_tv_select_license_state = null;
    view_edt_license.setOnClickListener(null);
    view_edt_license = null;
    view_tvSelectEngine.setOnClickListener(null);
    view_tvSelectEngine = null;
    view_tv_vin_scan.setOnClickListener(null);
    view_tv_vin_scan = null;
    view_tv_stock_scan.setOnClickListener(null);
    view_tv_stock_scan = null;
    view_tv_stock_code.setOnClickListener(null);
    view_tv_stock_code = null;
    view_tv_exterior_color.setOnClickListener(null);
    view_tv_exterior_color = null;
    view_tv_interior_color.setOnClickListener(null);
    view_tv_interior_color = null;
    view_tv_select_exterior_color.setOnClickListener(null);
    view_tv_select_exterior_color = null;
    view_tv_select_interior_color.setOnClickListener(null);
    view_tv_select_interior_color = null;
    view_tv_stock_type.setOnClickListener(null);
    view_tv_stock_type = null;
    view_tv_select_doors.setOnClickListener(null);
    view_tv_select_doors = null;
    view_tv_doors.setOnClickListener(null);
    view_tv_doors = null;
    view_cardExteriorColor.setOnClickListener(null);
    view_cardExteriorColor = null;
    view_cardInteriorColor.setOnClickListener(null);
    view_cardInteriorColor = null;
    view_tv_select_make.setOnClickListener(null);
    view_tv_select_make = null;
    view_tv_select_model.setOnClickListener(null);
    view_tv_select_model = null;
    view_tv_select_year.setOnClickListener(null);
    view_tv_select_year = null;
    view_tv_trim.setOnClickListener(null);
    view_tv_trim = null;
    view_tv_select_trim.setOnClickListener(null);
    view_tv_select_trim = null;
    view_tvDiagram.setOnClickListener(null);
    view_tvDiagram = null;
    view_edt_keyTag.setOnClickListener(null);
    view_edt_keyTag = null;
    // After the last pair, this object holds no reference to any view or to the fragment.
    view_tv_engine.setOnClickListener(null);
    view_tv_engine = null;
  }
}
