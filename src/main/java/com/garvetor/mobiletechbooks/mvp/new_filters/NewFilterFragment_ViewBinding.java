/*
 * Connects a NewFilterFragment to the views of its inflated layout. The constructor looks up each
 * view by id in source, stores the typed views into the fragment's fields, and attaches click
 * listeners that forward to the fragment's clearButtonClick, eventClick and expandView methods.
 * Every clicked view is also kept in a private field of this class, because unbind needs it to
 * remove the listener after the fragment's own fields are cleared. The constructor needs the
 * layout to already exist, and unbind may run only once per binding; a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.new_filters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class NewFilterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private NewFilterFragment target;

  /**
   * Holds the tv_clear_filter_client view, the only handle unbind has on it once
   * target.tvClearFilterClient is cleared. The five fields after it hold the other clear views, in
   * the order they are bound.
   */
  private View view7f090a0e;

  private View view7f090a13;

  private View view7f090a10;

  private View view7f090a11;

  private View view7f090a12;

  private View view7f090a0f;

  /**
   * Holds btnApplyFilter so that unbind can remove its listener.
   */
  private View view7f0900d9;

  /**
   * Holds tvReset, which has no field in the fragment, so this is the only reference kept to it.
   */
  private View view7f0909a3;

  /**
   * Holds tv_expand_filter_client. This field and the five after it keep the expand views, none of
   * which are stored on the fragment.
   */
  private View view7f090a68;

  private View view7f090a6d;

  private View view7f090a6a;

  private View view7f090a6b;

  private View view7f090a6c;

  private View view7f090a69;

  /**
   * Runs on the UI thread, with source as the root of the fragment's inflated layout. Any id named
   * here that is absent makes the Utils lookup throw instead of returning null, so the layout has
   * to contain every view bound below.
   */
  @UiThread
  public NewFilterFragment_ViewBinding(final NewFilterFragment target, View source) {
    this.target = target;

    // Reused for each clicked view in turn: the view is found once, cast into the fragment field
    // where there is one, saved for unbind, and then given its listener.
    View view;
    // The typed lookups also fail if the view found is not of the requested class, so the layout
    // types must match AppCompatTextView or LinearLayout here.
    target.mTvTechTitle = Utils.findRequiredViewAsType(source, R.id.tv_tech_title, "field 'mTvTechTitle'", AppCompatTextView.class);
    target.mPackageFilterGroup = Utils.findRequiredViewAsType(source, R.id.package_filter_group, "field 'mPackageFilterGroup'", LinearLayout.class);
    target.mPaymentFilterGroup = Utils.findRequiredViewAsType(source, R.id.payment_filter_group, "field 'mPaymentFilterGroup'", LinearLayout.class);
    // The six frame layouts are bound as plain View, so any view type in the layout satisfies
    // them.
    target.mClientFrameLayout = Utils.findRequiredView(source, R.id.client_frame_layout, "field 'mClientFrameLayout'");
    target.mTechFrameLayout = Utils.findRequiredView(source, R.id.tech_frame_layout, "field 'mTechFrameLayout'");
    target.mDateFrameLayout = Utils.findRequiredView(source, R.id.date_frame_layout, "field 'mDateFrameLayout'");
    target.mCurrencyFrameLayout = Utils.findRequiredView(source, R.id.currency_frame_layout, "field 'mCurrencyFrameLayout'");
    target.mPaymentFrameLayout = Utils.findRequiredView(source, R.id.payment_frame_layout, "field 'mPaymentFrameLayout'");
    target.mPackageFrameLayout = Utils.findRequiredView(source, R.id.package_frame_layout, "field 'mPackageFrameLayout'");
    // The description string names both the field and the method, and it only appears in the error
    // message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_clear_filter_client, "field 'tvClearFilterClient' and method 'clearButtonClick'");
    target.tvClearFilterClient = Utils.castView(view, R.id.tv_clear_filter_client, "field 'tvClearFilterClient'", AppCompatTextView.class);
    view7f090a0e = view;
    // All six clear views share clearButtonClick and pass the clicked view, so the fragment has to
    // tell them apart by the view it receives, for example by its id. DebouncingOnClickListener
    // drops clicks that arrive in rapid succession after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_filter_tech, "field 'tvClearFilterTech' and method 'clearButtonClick'");
    target.tvClearFilterTech = Utils.castView(view, R.id.tv_clear_filter_tech, "field 'tvClearFilterTech'", AppCompatTextView.class);
    view7f090a13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_filter_date, "field 'tvClearFilterDate' and method 'clearButtonClick'");
    target.tvClearFilterDate = Utils.castView(view, R.id.tv_clear_filter_date, "field 'tvClearFilterDate'", AppCompatTextView.class);
    view7f090a10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_filter_packages, "field 'tvClearFilterPackage' and method 'clearButtonClick'");
    target.tvClearFilterPackage = Utils.castView(view, R.id.tv_clear_filter_packages, "field 'tvClearFilterPackage'", AppCompatTextView.class);
    view7f090a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_filter_payment, "field 'tvClearFilterPayment' and method 'clearButtonClick'");
    target.tvClearFilterPayment = Utils.castView(view, R.id.tv_clear_filter_payment, "field 'tvClearFilterPayment'", AppCompatTextView.class);
    view7f090a12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_filter_currency, "field 'tvClearFilterCurrency' and method 'clearButtonClick'");
    target.tvClearFilterCurrency = Utils.castView(view, R.id.tv_clear_filter_currency, "field 'tvClearFilterCurrency'", AppCompatTextView.class);
    view7f090a0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonClick(p0);
      }
    });
    // The apply button and tvReset both call eventClick, so that method decides which action to
    // take from the view passed in.
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'mApplyFilter' and method 'eventClick'");
    target.mApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'mApplyFilter'", AppCompatButton.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    // Only the method is bound here; the fragment gets no field for tvReset.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'eventClick'");
    view7f0909a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    // The six expand views all go to expandView with the tapped view, and none of them is stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_expand_filter_client, "method 'expandView'");
    view7f090a68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_filter_tech, "method 'expandView'");
    view7f090a6d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_filter_date, "method 'expandView'");
    view7f090a6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_filter_package, "method 'expandView'");
    view7f090a6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_filter_payment, "method 'expandView'");
    view7f090a6c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_filter_currency, "method 'expandView'");
    view7f090a69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandView(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the fragment no longer holds the views and the views
   * no longer hold listeners that reference the fragment. An override in a subclass must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewFilterFragment target = this.target;
    // The first unbind nulled target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step fails, the binding already counts
    // as unbound.
    this.target = null;

    target.mTvTechTitle = null;
    target.mPackageFilterGroup = null;
    target.mPaymentFilterGroup = null;
    target.mClientFrameLayout = null;
    target.mTechFrameLayout = null;
    target.mDateFrameLayout = null;
    target.mCurrencyFrameLayout = null;
    target.mPaymentFrameLayout = null;
    target.mPackageFrameLayout = null;
    target.tvClearFilterClient = null;
    target.tvClearFilterTech = null;
    target.tvClearFilterDate = null;
    target.tvClearFilterPackage = null;
    target.tvClearFilterPayment = null;
    target.tvClearFilterCurrency = null;
    target.mApplyFilter = null;

    // Each saved view loses its listener and then its reference. These fields are non-null here
    // because the constructor either set all of them or threw.
    view7f090a0e.setOnClickListener(null);
    view7f090a0e = null;
    view7f090a13.setOnClickListener(null);
    view7f090a13 = null;
    view7f090a10.setOnClickListener(null);
    view7f090a10 = null;
    view7f090a11.setOnClickListener(null);
    view7f090a11 = null;
    view7f090a12.setOnClickListener(null);
    view7f090a12 = null;
    view7f090a0f.setOnClickListener(null);
    view7f090a0f = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0909a3.setOnClickListener(null);
    view7f0909a3 = null;
    view7f090a68.setOnClickListener(null);
    view7f090a68 = null;
    view7f090a6d.setOnClickListener(null);
    view7f090a6d = null;
    view7f090a6a.setOnClickListener(null);
    view7f090a6a = null;
    view7f090a6b.setOnClickListener(null);
    view7f090a6b = null;
    view7f090a6c.setOnClickListener(null);
    view7f090a6c = null;
    view7f090a69.setOnClickListener(null);
    view7f090a69 = null;
  }
}
