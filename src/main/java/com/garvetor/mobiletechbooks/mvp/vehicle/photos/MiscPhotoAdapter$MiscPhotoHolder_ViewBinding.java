/*
 * Binds and releases the photo view of a MiscPhotoAdapter.MiscPhotoHolder: the constructor finds
 * the view with id pcView inside the source view and assigns it to the holder's field, and unbind
 * sets that field back to null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;

public class MiscPhotoAdapter$MiscPhotoHolder_ViewBinding implements Unbinder {
  private MiscPhotoAdapter.MiscPhotoHolder target;

  @UiThread
  public MiscPhotoAdapter$MiscPhotoHolder_ViewBinding(MiscPhotoAdapter.MiscPhotoHolder target,
      View source) {
    this.target = target;

    target.mPhotoCustomView = Utils.findRequiredViewAsType(source, R.id.pcView, "field 'mPhotoCustomView'", PhotoCustomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiscPhotoAdapter.MiscPhotoHolder target = this.target;
    // Nulling target below makes every unbind call after the first fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoCustomView = null;
  }
}
