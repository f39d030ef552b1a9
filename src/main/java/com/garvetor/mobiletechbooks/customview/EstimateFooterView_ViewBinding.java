/*
 * ButterKnife binding for EstimateFooterView. The constructor looks up each annotated view in the
 * inflated layout, assigns it to the target's fields, and wires btnAction, btnNew, btnFilter and
 * btnSort to the target's handler methods. The button views are also kept here so that unbind can
 * detach their listeners after it clears the target's fields. The one-argument constructor
 * searches the target view itself, which is the form used by ButterKnife.bind(this) in
 * EstimateFooterView.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EstimateFooterView_ViewBinding implements Unbinder {
  private EstimateFooterView target;

  /**
   * These references are used only by unbind; btnFilter and btnSort have no field on the target,
   * so they are held nowhere else.
   */
  private View btnActionView;
  private View btnNewView;
  private View btnFilterView;
  private View btnSortView;

  @UiThread
  public EstimateFooterView_ViewBinding(EstimateFooterView target) {
    // Uses the target both as the object that receives the fields and as the root searched for
    // ids.
    this(target, target);
  }

  @UiThread
  public EstimateFooterView_ViewBinding(final EstimateFooterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, if the id is absent from the layout,
    // so every id here must exist in layout_estimate_footer_content.
    target.llAction = Utils.findRequiredView(source, R.id.llAction, "field 'llAction'");
    target.llFilter = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter'");
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", AppCompatTextView.class);
    target.rootFooter = Utils.findRequiredViewAsType(source, R.id.rootFooter, "field 'rootFooter'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so
    // rapid taps do not call onAction repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNew, "field 'btnNew' and method 'onNew'");
    target.btnNew = view;
    btnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNew();
      }
    });
    target.vAddNewGroup = Utils.findRequiredView(source, R.id.fl_add_new, "field 'vAddNewGroup'");
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    // btnFilter gets both a click listener and a long-click listener; onResetFilter always returns
    // true, which tells Android the long press was consumed.
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onFilter' and method 'onResetFilter'");
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
    // Long clicks use a plain View.OnLongClickListener with no debouncing and call straight
    // through to the handler.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onResetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSort, "method 'onSort'");
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateFooterView target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAction = null;
    target.llFilter = null;
    target.tvNumber = null;
    target.rootFooter = null;
    target.btnAction = null;
    target.btnNew = null;
    target.vAddNewGroup = null;
    target.vLine1 = null;

    // Removing the listeners stops taps that come after unbind from calling into the target's
    // handlers.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView.setOnLongClickListener(null);
    btnFilterView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
  }
}
