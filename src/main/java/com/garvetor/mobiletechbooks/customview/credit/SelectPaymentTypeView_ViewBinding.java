/*
 * ButterKnife.bind uses this binding helper to fill the six view fields of a SelectPaymentTypeView
 * and later clear them. The constructor looks up each id under source and assigns it to the
 * matching field. unbind nulls those fields and can run only once.
 */
package com.garvetor.mobiletechbooks.customview.credit;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SelectPaymentTypeView_ViewBinding implements Unbinder {
  private SelectPaymentTypeView target;

  @UiThread
  public SelectPaymentTypeView_ViewBinding(SelectPaymentTypeView target) {
    // Uses the target view itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public SelectPaymentTypeView_ViewBinding(SelectPaymentTypeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the named class,
    // so a layout missing any of these ids fails here.
    target.rlCreditCard = Utils.findRequiredViewAsType(source, R.id.rlCreditCard, "field 'rlCreditCard'", RelativeLayout.class);
    target.rlOfflinePayment = Utils.findRequiredViewAsType(source, R.id.rlOfflinePayment, "field 'rlOfflinePayment'", RelativeLayout.class);
    target.tvCreditCard = Utils.findRequiredViewAsType(source, R.id.tvCreditCard, "field 'tvCreditCard'", TextView.class);
    target.tvOfflinePayment = Utils.findRequiredViewAsType(source, R.id.tvOfflinePayment, "field 'tvOfflinePayment'", TextView.class);
    target.radCreditCard = Utils.findRequiredViewAsType(source, R.id.radCreditCard, "field 'radCreditCard'", RadioButton.class);
    target.radOfflinePayment = Utils.findRequiredViewAsType(source, R.id.radOfflinePayment, "field 'radOfflinePayment'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentTypeView target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCreditCard = null;
    target.rlOfflinePayment = null;
    target.tvCreditCard = null;
    target.tvOfflinePayment = null;
    target.radCreditCard = null;
    target.radOfflinePayment = null;
  }
}
