/*
 * Connects HomeFragment's views to its layout and routes their clicks to HomeFragment.onClick. The
 * constructor looks up each required view in source, stores it in the fragment field, and for the
 * eight clickable views also keeps its own reference and sets a debouncing listener. unbind undoes
 * this: it clears the fragment's fields, removes those listeners, and fails if called a second
 * time.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The eight view fields hold the clickable views so that unbind can remove their listeners after
   * the fragment's fields have been cleared.
   */
  private View view7f0903c6;

  private View view7f0903c7;

  private View view7f0903c9;

  private View view7f0903c8;

  private View view7f090138;

  private View view7f090139;

  private View view7f09013b;

  private View view7f09013a;

  /**
   * Must run on the UI thread. Any missing id makes findRequiredView throw, and the description
   * text passed in names the field in that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'mLayoutAction'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_fr_new_client, "field 'mNewClientTv' and method 'onClick'");
    // castView checks that the found view is a FrameLayout and fails with the given description if
    // it is not.
    target.mNewClientTv = Utils.castView(view, R.id.home_fr_new_client, "field 'mNewClientTv'", FrameLayout.class);
    view7f0903c6 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not add the same fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fr_new_estimate, "field 'mNewEstimateTv' and method 'onClick'");
    target.mNewEstimateTv = Utils.castView(view, R.id.home_fr_new_estimate, "field 'mNewEstimateTv'", FrameLayout.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fr_new_work_order, "field 'mNewWorkOrderTv' and method 'onClick'");
    target.mNewWorkOrderTv = Utils.castView(view, R.id.home_fr_new_work_order, "field 'mNewWorkOrderTv'", FrameLayout.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fr_new_invoice, "field 'mNewInvoiceTv' and method 'onClick'");
    target.mNewInvoiceTv = Utils.castView(view, R.id.home_fr_new_invoice, "field 'mNewInvoiceTv'", FrameLayout.class);
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_client, "field 'mNewClient' and method 'onClick'");
    // The inner buttons are stored as plain View, so no cast is needed.
    target.mNewClient = view;
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_est, "field 'mNewEstimate' and method 'onClick'");
    target.mNewEstimate = view;
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_wo, "field 'mNewWorkOrder' and method 'onClick'");
    target.mNewWorkOrder = view;
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_iv, "field 'mNewInvoice' and method 'onClick'");
    target.mNewInvoice = view;
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The trial banner is looked up only; it has no click listener.
    target.mTrialEndTv = Utils.findRequiredViewAsType(source, R.id.trial_end_tv, "field 'mTrialEndTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of working on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAction = null;
    target.mNewClientTv = null;
    target.mNewEstimateTv = null;
    target.mNewWorkOrderTv = null;
    target.mNewInvoiceTv = null;
    target.mNewClient = null;
    target.mNewEstimate = null;
    target.mNewWorkOrder = null;
    target.mNewInvoice = null;
    target.mTrialEndTv = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
