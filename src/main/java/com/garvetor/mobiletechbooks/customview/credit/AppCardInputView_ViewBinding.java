/*
 * Fills the six bound fields of AppCardInputView by finding each view id in a source view and
 * checking it against the expected type, and clears them again on unbind. The one-argument
 * constructor uses the target itself as the source, which is how ButterKnife.bind(this, view) in
 * initView resolves views inflated into the layout. The binder holds the target only until unbind.
 */
package com.garvetor.mobiletechbooks.customview.credit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AppCardInputView_ViewBinding implements Unbinder {
  private AppCardInputView target;

  @UiThread
  public AppCardInputView_ViewBinding(AppCardInputView target) {
    this(target, target);
  }

  @UiThread
  public AppCardInputView_ViewBinding(AppCardInputView target, View source) {
    this.target = target;

    // The description string names the field in the exception ButterKnife throws when the id is
    // missing or the view has a different type.
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", AppCardNumberEditText.class);
    target.edtExpiredDate = Utils.findRequiredViewAsType(source, R.id.edtExpiredDate, "field 'edtExpiredDate'", AppExpiryEditText.class);
    target.edtCVC = Utils.findRequiredViewAsType(source, R.id.edtCVC, "field 'edtCVC'", AppStripeEditText.class);
    target.tvInvalidCardNumber = Utils.findRequiredViewAsType(source, R.id.tvInvalidCardNumber, "field 'tvInvalidCardNumber'", TextView.class);
    target.tvInvalidExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvInvalidExpirationDate, "field 'tvInvalidExpirationDate'", TextView.class);
    target.tvInvalidCVC = Utils.findRequiredViewAsType(source, R.id.tvInvalidCVC, "field 'tvInvalidCVC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCardInputView target = this.target;
    // Clearing target before the fields makes unbind usable once; a second call fails here instead
    // of touching a detached view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardNumber = null;
    target.edtExpiredDate = null;
    target.edtCVC = null;
    target.tvInvalidCardNumber = null;
    target.tvInvalidExpirationDate = null;
    target.tvInvalidCVC = null;
  }
}
