/*
 * Binds the dialog's views by resource id into its fields and wires the close button to onClose.
 * The constructor fails if any of the four views is missing from the layout, and the close click
 * goes through a debouncing listener that drops rapid repeat clicks. unbind nulls the fields and
 * detaches the listener; a second unbind throws because target is already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.viewpager.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public class PpfMaterialBrandGroupDialogFragment_ViewBinding implements Unbinder {
  private PpfMaterialBrandGroupDialogFragment target;

  private View closeView;

  @UiThread
  public PpfMaterialBrandGroupDialogFragment_ViewBinding(
      final PpfMaterialBrandGroupDialogFragment target, View source) {
    this.target = target;

    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.vpPickVehicle, "field 'mCustomViewPager'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mClose' and method 'onClose'");
    target.mClose = Utils.castView(view, R.id.ib_close, "field 'mClose'", ImageButton.class);
    // closeView is kept so unbind can remove the click listener after the field is nulled.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpfMaterialBrandGroupDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomViewPager = null;
    target.indicator = null;
    target.mClose = null;
    target.mLabel = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
