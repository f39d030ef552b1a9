/*
 * Binds the interior fragment's views for ButterKnife. The constructor first lets the base binding
 * fill the inherited fields, then looks up eighteen photo slots and the diagram image by id and
 * type and stores them in the fragment. unbind reverses this by clearing those fields before
 * handing over to the base binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;

public class InteriorPhotoFragment_ViewBinding extends BasePhotoFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null here marks the bindings as already cleared.
   */
  private InteriorPhotoFragment target;

  @UiThread
  public InteriorPhotoFragment_ViewBinding(InteriorPhotoFragment target, View source) {
    // The base binding runs first, so inherited views are set before the subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type. The quoted text
    // names the field in that error message.
    target.mSteeringWheel = Utils.findRequiredViewAsType(source, R.id.pcSteeringWheel, "field 'mSteeringWheel'", PhotoCustomView.class);
    target.mDashboard = Utils.findRequiredViewAsType(source, R.id.pcDashboard, "field 'mDashboard'", PhotoCustomView.class);
    target.mCenterConsole = Utils.findRequiredViewAsType(source, R.id.pcCenterConsole, "field 'mCenterConsole'", PhotoCustomView.class);
    target.mDriverSeat = Utils.findRequiredViewAsType(source, R.id.pcDriverSeat, "field 'mDriverSeat'", PhotoCustomView.class);
    target.mPassSeat = Utils.findRequiredViewAsType(source, R.id.pcPassSeat, "field 'mPassSeat'", PhotoCustomView.class);
    target.mLFDPanel = Utils.findRequiredViewAsType(source, R.id.pcLFDPanel, "field 'mLFDPanel'", PhotoCustomView.class);
    target.mRFDPanel = Utils.findRequiredViewAsType(source, R.id.pcRFDPanel, "field 'mRFDPanel'", PhotoCustomView.class);
    target.mLRDPanel = Utils.findRequiredViewAsType(source, R.id.pcLRDPanel, "field 'mLRDPanel'", PhotoCustomView.class);
    target.mSecondRowSeat = Utils.findRequiredViewAsType(source, R.id.pcSecondRowSeat, "field 'mSecondRowSeat'", PhotoCustomView.class);
    target.mRRDPanel = Utils.findRequiredViewAsType(source, R.id.pcRRDPanel, "field 'mRRDPanel'", PhotoCustomView.class);
    target.mLTQuarter = Utils.findRequiredViewAsType(source, R.id.pcLTQuarter, "field 'mLTQuarter'", PhotoCustomView.class);
    target.mThirdRowSeat = Utils.findRequiredViewAsType(source, R.id.pcThirdRowSeat, "field 'mThirdRowSeat'", PhotoCustomView.class);
    target.mRTQuarter = Utils.findRequiredViewAsType(source, R.id.pcRTQuarter, "field 'mRTQuarter'", PhotoCustomView.class);
    target.mDriverCarpet = Utils.findRequiredViewAsType(source, R.id.pcDriverCarpet, "field 'mDriverCarpet'", PhotoCustomView.class);
    target.mBackseatCarpet = Utils.findRequiredViewAsType(source, R.id.pcBackseatCarpet, "field 'mBackseatCarpet'", PhotoCustomView.class);
    target.mPassCarpet = Utils.findRequiredViewAsType(source, R.id.pcPassCarpet, "field 'mPassCarpet'", PhotoCustomView.class);
    target.mHeadliner = Utils.findRequiredViewAsType(source, R.id.pcHeadliner, "field 'mHeadliner'", PhotoCustomView.class);
    target.mPhotoCargoArea = Utils.findRequiredViewAsType(source, R.id.pcCargoArea, "field 'mPhotoCargoArea'", PhotoCustomView.class);
    target.mVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'mVehicleDiagram'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    InteriorPhotoFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no hold on the
    // fragment afterwards.
    this.target = null;

    // Clearing the view fields stops the fragment from keeping the destroyed view hierarchy alive.
    target.mSteeringWheel = null;
    target.mDashboard = null;
    target.mCenterConsole = null;
    target.mDriverSeat = null;
    target.mPassSeat = null;
    target.mLFDPanel = null;
    target.mRFDPanel = null;
    target.mLRDPanel = null;
    target.mSecondRowSeat = null;
    target.mRRDPanel = null;
    target.mLTQuarter = null;
    target.mThirdRowSeat = null;
    target.mRTQuarter = null;
    target.mDriverCarpet = null;
    target.mBackseatCarpet = null;
    target.mPassCarpet = null;
    target.mHeadliner = null;
    target.mPhotoCargoArea = null;
    target.mVehicleDiagram = null;

    // The base class is unbound last, in reverse order of the constructor.
    super.unbind();
  }
}
