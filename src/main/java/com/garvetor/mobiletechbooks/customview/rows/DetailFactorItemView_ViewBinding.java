/*
 * Binds the annotated fields of `DetailFactorItemView` to views found under a source view, and
 * routes arrow clicks to `onExpandOrCollapse`. `unbind` nulls those fields, removes the click
 * listener, and may be called once.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DetailFactorItemView_ViewBinding implements Unbinder {
  private DetailFactorItemView target;

  private View ivUpDownView;

  @UiThread
  public DetailFactorItemView_ViewBinding(DetailFactorItemView target) {
    // The view is its own source, so lookups search its inflated children.
    this(target, target);
  }

  @UiThread
  public DetailFactorItemView_ViewBinding(final DetailFactorItemView target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or has the wrong type, and the quoted
    // description is used in the error message.
    target.swActive = Utils.findRequiredViewAsType(source, R.id.sw_active, "field 'swActive'", Switch.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.mcvRoot = Utils.findRequiredViewAsType(source, R.id.mcv_root, "field 'mcvRoot'", LinearLayout.class);
    target.llSubItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_sub_item, "field 'llSubItemRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_up_down, "field 'ivUpDown' and method 'onExpandOrCollapse'");
    target.ivUpDown = Utils.castView(view, R.id.iv_arrow_up_down, "field 'ivUpDown'", ImageView.class);
    // The arrow view is kept so that `unbind` can detach its listener after `target.ivUpDown` has
    // been nulled.
    ivUpDownView = view;
    // The ButterKnife debouncing listener suppresses repeated clicks that arrive in quick
    // succession, so one burst of taps toggles the row once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandOrCollapse();
      }
    });
    target.vGrayLine = Utils.findRequiredView(source, R.id.vGrayLine, "field 'vGrayLine'");
    target.itemGroupView = Utils.findRequiredViewAsType(source, R.id.itemGroupView, "field 'itemGroupView'", LinearLayout.class);
    target.tvFactorStatistic = Utils.findRequiredViewAsType(source, R.id.tv_factor_statistic, "field 'tvFactorStatistic'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFactorItemView target = this.target;
    // A second call throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swActive = null;
    target.tvTitle = null;
    target.mcvRoot = null;
    target.llSubItemRoot = null;
    target.ivUpDown = null;
    target.vGrayLine = null;
    target.itemGroupView = null;
    target.tvFactorStatistic = null;

    // Removing the listener drops the arrow's reference back to the target view.
    ivUpDownView.setOnClickListener(null);
    ivUpDownView = null;
  }
}
