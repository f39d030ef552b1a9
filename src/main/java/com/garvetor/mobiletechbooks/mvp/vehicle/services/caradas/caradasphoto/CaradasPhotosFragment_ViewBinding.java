/*
 * Binds the fragment's views. The constructor looks up the recycler and the two clickable views in
 * the source view, fails if any of them is missing, and sends their clicks to onClickCustomPhoto
 * and onClickDone through debouncing listeners. The view7f09085e and view7f090158 fields keep
 * those views so unbind can detach their listeners. unbind runs once: it clears target, so a
 * second call throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasPhotosFragment_ViewBinding implements Unbinder {
  private CaradasPhotosFragment target;

  private View view7f09085e;

  private View view7f090158;

  @UiThread
  public CaradasPhotosFragment_ViewBinding(final CaradasPhotosFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when the view is missing or has the wrong
    // type.
    target.customRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_caradas_photos_custom, "field 'customRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_fragment_caradas_photos_custom_photo, "method 'onClickCustomPhoto'");
    view7f09085e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCustomPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_fragment_caradas_photos_done, "method 'onClickDone'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasPhotosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRecycler = null;

    view7f09085e.setOnClickListener(null);
    view7f09085e = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
