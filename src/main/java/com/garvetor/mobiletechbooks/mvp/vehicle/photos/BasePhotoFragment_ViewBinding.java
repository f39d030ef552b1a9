/*
 * Binds BasePhotoFragment's mRoot to the R.id.photo_root view found under the given source view,
 * failing if that view is absent. unbind clears mRoot, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class BasePhotoFragment_ViewBinding implements Unbinder {
  private BasePhotoFragment target;

  @UiThread
  public BasePhotoFragment_ViewBinding(BasePhotoFragment target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredView(source, R.id.photo_root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
  }
}
