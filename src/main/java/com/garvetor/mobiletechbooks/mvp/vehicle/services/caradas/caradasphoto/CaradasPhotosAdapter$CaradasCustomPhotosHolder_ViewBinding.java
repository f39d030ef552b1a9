/*
 * ButterKnife binding for a CaradasCustomPhotosHolder. The constructor looks up the
 * CaradasPhotoCustomView by id in the item view and stores it in the holder's mPhotoCustomView,
 * and unbind clears that field again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.CaradasPhotoCustomView;

public class CaradasPhotosAdapter$CaradasCustomPhotosHolder_ViewBinding implements Unbinder {
  private CaradasPhotosAdapter.CaradasCustomPhotosHolder target;

  @UiThread
  public CaradasPhotosAdapter$CaradasCustomPhotosHolder_ViewBinding(
      CaradasPhotosAdapter.CaradasCustomPhotosHolder target, View source) {
    this.target = target;

    target.mPhotoCustomView = Utils.findRequiredViewAsType(source, R.id.photo_item_caradas_custom_photo_main, "field 'mPhotoCustomView'", CaradasPhotoCustomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so a second unbind throws while
    // this one can still clear the view field.
    CaradasPhotosAdapter.CaradasCustomPhotosHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoCustomView = null;
  }
}
