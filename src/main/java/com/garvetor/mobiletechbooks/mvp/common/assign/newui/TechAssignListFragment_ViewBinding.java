/*
 * Connects TechAssignListFragment's fields and click handlers to a view tree. The constructor
 * looks up each id under source and throws if a view is missing or has the wrong type. unbind
 * drops every reference and may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds the list and the two amount labels, and the Add tech and Done buttons; unbind clears them.
 */
public class TechAssignListFragment_ViewBinding implements Unbinder {
  private TechAssignListFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View viewBtnAddTech;

  private View viewBtnDone;

  @UiThread
  public TechAssignListFragment_ViewBinding(TechAssignListFragment target, View source) {
    this.target = target;

    target.rcvTech = Utils.findRequiredViewAsType(source, R.id.rcv_tech, "field 'rcvTech'", RecyclerView.class);
    target.tvAmountAssignable = Utils.findRequiredViewAsType(source, R.id.tv_amount_assignable, "field 'tvAmountAssignable'", AppCompatTextView.class);
    target.tvAssignedTotal = Utils.findRequiredViewAsType(source, R.id.tv_assigned_total, "field 'tvAssignedTotal'", AppCompatTextView.class);
    viewBtnAddTech = Utils.findRequiredView(source, R.id.btn_add_tech, "method 'onAddTech'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // onAddTech twice.
    viewBtnAddTech.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTech();
      }
    });
    viewBtnDone = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    viewBtnDone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TechAssignListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvTech = null;
    target.tvAmountAssignable = null;
    target.tvAssignedTotal = null;

    // Listeners are removed before the views are released, so the buttons no longer call into the
    // fragment.
    viewBtnAddTech.setOnClickListener(null);
    viewBtnAddTech = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
