/*
 * ButterKnife binding for HailMatrixSelection. It looks up the seven annotated views in the
 * inflated layout, stores them in the target's fields, and wires tv_change, tv_view and tv_info to
 * the shared onMatrixAction handler. Those three views are also kept here so that unbind can
 * detach their click listeners after it clears the fields.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HailMatrixSelection_ViewBinding implements Unbinder {
  private HailMatrixSelection target;

  private View tvChangeView;
  private View tvDetailView;
  private View tvInfoView;

  @UiThread
  public HailMatrixSelection_ViewBinding(HailMatrixSelection target) {
    // Searches the target view itself for ids, which is the form used by ButterKnife.bind(this) in
    // HailMatrixSelection.
    this(target, target);
  }

  @UiThread
  public HailMatrixSelection_ViewBinding(final HailMatrixSelection target, View source) {
    this.target = target;

    View view;
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The clicked view is passed on as p0, and onMatrixAction switches on its id.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onMatrixAction'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatrixAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onMatrixAction'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    // The tv_view reference is stored as tvDetailView, and unbind uses that name to detach its
    // listener.
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatrixAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onMatrixAction'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatrixAction(p0);
      }
    });
    // These views have no listener, so they are only assigned; each lookup still throws if its id
    // is missing from layout_matrix or the view has another type.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'rootView'", ConstraintLayout.class);
    target.matrixAction = Utils.findRequiredViewAsType(source, R.id.ll_matrix_action, "field 'matrixAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HailMatrixSelection target = this.target;
    // Clearing target makes a second unbind call throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvChange = null;
    target.tvView = null;
    target.tvInfo = null;
    target.tvLabel = null;
    target.rootView = null;
    target.matrixAction = null;

    // Detaching the listeners stops late taps from reaching onMatrixAction on an unbound target.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}
