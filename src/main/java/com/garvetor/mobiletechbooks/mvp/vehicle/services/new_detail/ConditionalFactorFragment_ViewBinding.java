/*
 * Looks up the fragment's views in the inflated layout, assigns them to its fields and routes
 * clicks on clear-all and save to onClearAllFactor and onSkipOrSaveFactor. unbind reverses this by
 * nulling the fields and removing the listeners, and it may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ConditionalFactorFragment_ViewBinding implements Unbinder {
  private ConditionalFactorFragment target;

  private View tvClearAllView;

  private View btnSaveView;

  @UiThread
  public ConditionalFactorFragment_ViewBinding(final ConditionalFactorFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the layout it throws, and the description
    // string names the field in the error.
    target.rcvFactors = Utils.findRequiredViewAsType(source, R.id.rcvFactors, "field 'rcvFactors'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClearAllFactor'");
    target.tvClearAll = view;
    tvClearAllView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so the clear-all confirmation is not
    // opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllFactor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSkipOrSaveFactor'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipOrSaveFactor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionalFactorFragment target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFactors = null;
    target.tvClearAll = null;
    target.btnSave = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
