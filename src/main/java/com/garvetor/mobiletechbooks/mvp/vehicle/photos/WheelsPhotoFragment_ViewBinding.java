/*
 * Binds the wheels photo screen's four wheel photo views and its vehicle diagram image from an
 * inflated layout onto the fragment's fields, after the base binding has done its own lookups.
 * Unbind clears those fields and then hands over to the base unbind. The constructor must run
 * before unbind, and a second unbind throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;

public class WheelsPhotoFragment_ViewBinding extends BasePhotoFragment_ViewBinding {
  private WheelsPhotoFragment target;

  @UiThread
  public WheelsPhotoFragment_ViewBinding(WheelsPhotoFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, and the quoted
    // field name is used in that error.
    target.mLTFrontWheel = Utils.findRequiredViewAsType(source, R.id.pcLTFrontWheel, "field 'mLTFrontWheel'", PhotoCustomView.class);
    target.mRTFrontWheel = Utils.findRequiredViewAsType(source, R.id.pcRTFrontWheel, "field 'mRTFrontWheel'", PhotoCustomView.class);
    target.mLTRearWheel = Utils.findRequiredViewAsType(source, R.id.pcLTRearWheel, "field 'mLTRearWheel'", PhotoCustomView.class);
    target.mRTRearWheel = Utils.findRequiredViewAsType(source, R.id.pcRTRearWheel, "field 'mRTRearWheel'", PhotoCustomView.class);
    target.mVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'mVehicleDiagram'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    WheelsPhotoFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLTFrontWheel = null;
    target.mRTFrontWheel = null;
    target.mLTRearWheel = null;
    target.mRTRearWheel = null;
    target.mVehicleDiagram = null;

    // Fields of this screen are cleared first, then the base binding releases the fields it bound.
    super.unbind();
  }
}
