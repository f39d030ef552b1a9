/*
 * ButterKnife view binding for CompanyFragment: the constructor finds the six display views under
 * the given root and assigns them to the fragment. It then attaches debouncing click listeners to
 * the phone, website, address and email icons, and each one forwards to the single onClick, which
 * switches on the view id. unbind clears those fields and listeners and throws if it is called a
 * second time.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  /**
   * The icon views are kept here so unbind can detach their listeners, since the fragment has no
   * fields for them.
   */
  private View ivPhoneView;

  private View ivWebsiteView;

  private View ivAddressView;

  private View ivEmailView;

  @UiThread
  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails here at bind time rather than as a later null.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", AppCompatTextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tvWebsite, "field 'tvWebsite'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    target.ivLogoCompany = Utils.findRequiredViewAsType(source, R.id.ivLogoCompany, "field 'ivLogoCompany'", AppCompatImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", AppCompatTextView.class);
    // All four icons call the same onClick with the clicked view, and its id selects the branch in
    // CompanyFragment.
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'onClick'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWebsite, "method 'onClick'");
    ivWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEmail, "method 'onClick'");
    ivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFragment target = this.target;
    // target is nulled by the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvEmail = null;
    target.tvWebsite = null;
    target.tvAddress = null;
    target.ivLogoCompany = null;
    target.tvCompanyName = null;

    // The anonymous listeners capture target, so removing them stops the icon views from holding a
    // reference to the fragment.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivWebsiteView.setOnClickListener(null);
    ivWebsiteView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
  }
}
