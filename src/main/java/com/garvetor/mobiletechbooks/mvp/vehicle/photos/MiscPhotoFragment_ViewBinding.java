/*
 * Looks up the grid and root views by id in the given view and stores them in the fragment's bound
 * fields. Each lookup is required, so a missing id fails at bind time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class MiscPhotoFragment_ViewBinding implements Unbinder {
  private MiscPhotoFragment target;

  @UiThread
  public MiscPhotoFragment_ViewBinding(MiscPhotoFragment target, View source) {
    this.target = target;

    target.mMiscPhoto = Utils.findRequiredViewAsType(source, R.id.miscPhoto, "field 'mMiscPhoto'", RecyclerView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.photo_root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. After unbinding, the fragment's view
    // fields are null.
    MiscPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiscPhoto = null;
    target.mRoot = null;
  }
}
