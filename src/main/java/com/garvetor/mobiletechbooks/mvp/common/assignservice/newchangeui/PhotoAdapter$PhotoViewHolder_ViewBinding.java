/*
 * Binds and releases the photo holder's single image view. The constructor finds R.id.ivPhoto in
 * the source view and stores it in the holder, and unbind clears that field and drops the holder
 * reference.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter$PhotoViewHolder target;

  @UiThread
  public PhotoAdapter$PhotoViewHolder_ViewBinding(PhotoAdapter$PhotoViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter$PhotoViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
