/*
 * Finds the four views of one conditional-factor row inside the given row view and stores them on
 * a ConditionalFactorViewHolder, and unbind clears those fields again. Every lookup is required,
 * so a row layout missing any of the ids fails during construction rather than at bind time. A
 * second unbind throws because the first one nulls target.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.AutoTextSizeTextView;

public class ConditionalFactorAdapter$ConditionalFactorViewHolder_ViewBinding implements Unbinder {
  private ConditionalFactorAdapter.ConditionalFactorViewHolder target;

  @UiThread
  public ConditionalFactorAdapter$ConditionalFactorViewHolder_ViewBinding(
      ConditionalFactorAdapter.ConditionalFactorViewHolder target, View source) {
    this.target = target;

    target.factorIv = Utils.findRequiredViewAsType(source, R.id.factorIv, "field 'factorIv'", ImageView.class);
    target.factorTv = Utils.findRequiredViewAsType(source, R.id.factorTv, "field 'factorTv'", TextView.class);
    target.factorAmountTv = Utils.findRequiredViewAsType(source, R.id.factorAmountTv, "field 'factorAmountTv'", AutoTextSizeTextView.class);
    // Stored as a plain View with no cast, since the holder only toggles its visibility.
    target.ivFactorTicker = Utils.findRequiredView(source, R.id.iv_factor_ticker, "field 'ivFactorTicker'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionalFactorAdapter.ConditionalFactorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factorIv = null;
    target.factorTv = null;
    target.factorAmountTv = null;
    target.ivFactorTicker = null;
  }
}
