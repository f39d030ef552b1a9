/*
 * Binds the dialog's views from its inflated layout: the pager, the indicator, the close button
 * and the label. Each lookup fails with a message naming the field if its id is missing or its
 * view has the wrong type. Clicks on the close button reach onClose through a debouncing listener.
 * unbind clears those fields and detaches the click listener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker;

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

public class PickerVehicleInfoDialogFragment_ViewBinding implements Unbinder {
  private PickerVehicleInfoDialogFragment target;

  private View mCloseView;

  @UiThread
  public PickerVehicleInfoDialogFragment_ViewBinding(final PickerVehicleInfoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.vpPickVehicle, "field 'mCustomViewPager'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mClose' and method 'onClose'");
    target.mClose = Utils.castView(view, R.id.ib_close, "field 'mClose'", ImageButton.class);
    // Kept so that unbind can detach the click listener after the target's field has been cleared.
    mCloseView = view;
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
    PickerVehicleInfoDialogFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomViewPager = null;
    target.indicator = null;
    target.mClose = null;
    target.mLabel = null;

    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
