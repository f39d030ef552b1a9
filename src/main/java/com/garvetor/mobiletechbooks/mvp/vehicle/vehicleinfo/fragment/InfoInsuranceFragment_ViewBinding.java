/*
 * Connects an insurance-details fragment to its inflated layout and releases that connection
 * again. The constructor looks up each view by id in the source view and stores it in a field of
 * the target fragment. Eleven clickable views get a debounced listener that sends every tap to the
 * fragment's single onClick. The same eleven views are also kept in this object. unbind may run
 * only once, after construction: it clears the fragment's 23 view fields, removes each listener
 * and drops every reference it holds.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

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
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class InfoInsuranceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first, and that null marks the
   * binding as already cleared.
   */
  private InfoInsuranceFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so unbind can still reach
   * them to detach listeners after it has nulled the fragment's own references.
   */
  private View insuranceStateClick;

  private View selectInsuranceStateClick;

  private View insuranceCountryClick;

  private View selectInsuranceCountryClick;

  private View insuranceCompanyClick;

  private View selectInsuranceCompanyClick;

  private View dateOfLossClick;

  private View selectDateOfLossClick;

  private View imgCountryClick;

  private View phoneClick;

  private View adjusterPhoneClick;

  /**
   * Must run on the main thread. Any id missing from source or bound to a view of another class
   * throws at once, so a layout that lacks one of these 23 views fails at bind time rather than at
   * first use.
   */
  @UiThread
  public InfoInsuranceFragment_ViewBinding(final InfoInsuranceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted text only names the field in the
    // exception message when the id is absent or the type differs.
    target.edtInsurancePhone = Utils.findRequiredViewAsType(source, R.id.edt_insurance_phone, "field 'edtInsurancePhone'", EditTextWithClearIcon.class);
    target.edtInsuranceEmail = Utils.findRequiredViewAsType(source, R.id.edt_insurance_email, "field 'edtInsuranceEmail'", EditTextWithClearIcon.class);
    target.edtInsuranceStreet = Utils.findRequiredViewAsType(source, R.id.edt_insurance_street, "field 'edtInsuranceStreet'", EditTextWithClearIcon.class);
    // Clickable views are found and cast in two steps so the same untyped View can also be stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_insurance_state, "field 'tvInsuranceState' and method 'onClick'");
    target.tvInsuranceState = Utils.castView(view, R.id.tv_insurance_state, "field 'tvInsuranceState'", TextView.class);
    insuranceStateClick = view;
    // Each anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind removes it. The debouncing base class ignores a click that arrives before the
    // main thread resets its flag, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick gets the tapped View as its only clue to which of the eleven sources fired.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_insurance_state, "field 'tv_select_insurance_state' and method 'onClick'");
    target.tv_select_insurance_state = Utils.castView(view, R.id.tv_select_insurance_state, "field 'tv_select_insurance_state'", TextView.class);
    selectInsuranceStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Text inputs are only looked up and get no listener; any input handling for them lies outside
    // this binding.
    target.edtInsuranceCity = Utils.findRequiredViewAsType(source, R.id.edt_insurance_city, "field 'edtInsuranceCity'", EditTextWithClearIcon.class);
    target.edtInsuranceZip = Utils.findRequiredViewAsType(source, R.id.edt_insurance_zip, "field 'edtInsuranceZip'", EditTextWithClearIcon.class);
    view = Utils.findRequiredView(source, R.id.tv_insurance_country, "field 'tvInsuranceCountry' and method 'onClick'");
    target.tvInsuranceCountry = Utils.castView(view, R.id.tv_insurance_country, "field 'tvInsuranceCountry'", TextView.class);
    insuranceCountryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_insurance_country, "field 'tvSelectInsuranceCountry' and method 'onClick'");
    target.tvSelectInsuranceCountry = Utils.castView(view, R.id.tv_select_insurance_country, "field 'tvSelectInsuranceCountry'", TextView.class);
    selectInsuranceCountryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtInsuranceClaim = Utils.findRequiredViewAsType(source, R.id.edt_insurance_claim, "field 'edtInsuranceClaim'", EditTextWithClearIcon.class);
    target.edtInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.edt_insurance_policy, "field 'edtInsurancePolicy'", EditTextWithClearIcon.class);
    target.edtInsuranceAdjusterEmail = Utils.findRequiredViewAsType(source, R.id.edt_insurance_adjuster_mail, "field 'edtInsuranceAdjusterEmail'", EditTextWithClearIcon.class);
    target.edtInsuranceAdjusterName = Utils.findRequiredViewAsType(source, R.id.edt_insurance_adjuster_name, "field 'edtInsuranceAdjusterName'", EditTextWithClearIcon.class);
    target.edtInsuranceDeductible = Utils.findRequiredViewAsType(source, R.id.edt_insurance_deductible, "field 'edtInsuranceDeductible'", EditTextWithClearIcon.class);
    target.edtInsuranceAdjusterPhone = Utils.findRequiredViewAsType(source, R.id.edt_adjuster_phone, "field 'edtInsuranceAdjusterPhone'", EditTextWithClearIcon.class);
    target.edtInsuranceExtension = Utils.findRequiredViewAsType(source, R.id.edt_extension, "field 'edtInsuranceExtension'", EditTextWithClearIcon.class);
    // Company, date-of-loss, image and phone views below follow the same find, cast, store and
    // listen pattern as the state and country views above.
    view = Utils.findRequiredView(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany' and method 'onClick'");
    target.tvInsuranceCompany = Utils.castView(view, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    insuranceCompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_insurance_company, "field 'tvSelectInsuranceCompany' and method 'onClick'");
    target.tvSelectInsuranceCompany = Utils.castView(view, R.id.tv_select_insurance_company, "field 'tvSelectInsuranceCompany'", TextView.class);
    selectInsuranceCompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance_date_of_loss, "field 'tvDateOfLoss' and method 'onClick'");
    target.tvDateOfLoss = Utils.castView(view, R.id.tv_insurance_date_of_loss, "field 'tvDateOfLoss'", TextView.class);
    dateOfLossClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date_of_loss, "field 'tvSelectDateOfLoss' and method 'onClick'");
    target.tvSelectDateOfLoss = Utils.castView(view, R.id.tv_select_date_of_loss, "field 'tvSelectDateOfLoss'", TextView.class);
    selectDateOfLossClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here the clickable view is cast to ImageView rather than TextView; castView throws if the
    // layout holds another class under this id.
    view = Utils.findRequiredView(source, R.id.imgCountry, "field 'imgCountry' and method 'onClick'");
    target.imgCountry = Utils.castView(view, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
    imgCountryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id ivPhone must resolve to an AppCompatButton or castView throws, so changing that
    // view's class in the layout means changing this type too.
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.ivPhone, "field 'btnPhone'", AppCompatButton.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdjusterPhone, "field 'btnAdjusterPhone' and method 'onClick'");
    target.btnAdjusterPhone = Utils.castView(view, R.id.ivAdjusterPhone, "field 'btnAdjusterPhone'", AppCompatButton.class);
    adjusterPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fragment's fields and these listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoInsuranceFragment target = this.target;
    // A second call, or any call after a failed first one got past this point, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that even if a later step throws, a repeat call
    // is rejected by the check above.
    this.target = null;

    // Nulls the same 23 fields the constructor set, so the fragment stops holding views of a
    // layout that is going away; code reading them after unbind sees null.
    target.edtInsurancePhone = null;
    target.edtInsuranceEmail = null;
    target.edtInsuranceStreet = null;
    target.tvInsuranceState = null;
    target.tv_select_insurance_state = null;
    target.edtInsuranceCity = null;
    target.edtInsuranceZip = null;
    target.tvInsuranceCountry = null;
    target.tvSelectInsuranceCountry = null;
    target.edtInsuranceClaim = null;
    target.edtInsurancePolicy = null;
    target.edtInsuranceAdjusterEmail = null;
    target.edtInsuranceAdjusterName = null;
    target.edtInsuranceDeductible = null;
    target.edtInsuranceAdjusterPhone = null;
    target.edtInsuranceExtension = null;
    target.tvInsuranceCompany = null;
    target.tvSelectInsuranceCompany = null;
    target.tvDateOfLoss = null;
    target.tvSelectDateOfLoss = null;
    target.imgCountry = null;
    target.btnPhone = null;
    target.btnAdjusterPhone = null;

    // Setting the listener to null cuts the path from the view back to the fragment through the
    // captured target; the field is then nulled so this object holds no view either.
    insuranceStateClick.setOnClickListener(null);
    insuranceStateClick = null;
    selectInsuranceStateClick.setOnClickListener(null);
    selectInsuranceStateClick = null;
    insuranceCountryClick.setOnClickListener(null);
    insuranceCountryClick = null;
    selectInsuranceCountryClick.setOnClickListener(null);
    selectInsuranceCountryClick = null;
    insuranceCompanyClick.setOnClickListener(null);
    insuranceCompanyClick = null;
    selectInsuranceCompanyClick.setOnClickListener(null);
    selectInsuranceCompanyClick = null;
    dateOfLossClick.setOnClickListener(null);
    dateOfLossClick = null;
    selectDateOfLossClick.setOnClickListener(null);
    selectDateOfLossClick = null;
    imgCountryClick.setOnClickListener(null);
    imgCountryClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    // Last of the eleven pairs; after this every reference taken in the constructor has been
    // released.
    adjusterPhoneClick.setOnClickListener(null);
    adjusterPhoneClick = null;
  }
}
