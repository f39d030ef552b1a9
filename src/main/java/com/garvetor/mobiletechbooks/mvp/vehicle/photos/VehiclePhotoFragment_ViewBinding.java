/*
 * Binds VehiclePhotoFragment's eight PhotoCustomView slots and its diagram image by view id, after
 * the superclass constructor runs with the same target and root view, and clears them again on
 * unbind. Each lookup goes through findRequiredViewAsType, which fails with a message naming the
 * field if the id is absent or the view has another type.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;

public class VehiclePhotoFragment_ViewBinding extends BasePhotoFragment_ViewBinding {
        private VehiclePhotoFragment target;
        @UiThread
        public VehiclePhotoFragment_ViewBinding(VehiclePhotoFragment target, View source) {
                super(target, source);

                this.target = target;
                // The quoted field name appears only in the failure message when the view cannot
                // be bound.
                target.mLTFront = Utils.findRequiredViewAsType(source, R.id.pcLTFront, "field 'mLTFront'", PhotoCustomView.class);
                target.mFront = Utils.findRequiredViewAsType(source, R.id.pcFront, "field 'mFront'", PhotoCustomView.class);
                target.mRTFront = Utils.findRequiredViewAsType(source, R.id.pcRTFront, "field 'mRTFront'", PhotoCustomView.class);
                target.mLTSide = Utils.findRequiredViewAsType(source, R.id.pcLTSide, "field 'mLTSide'", PhotoCustomView.class);
                target.mRTSide = Utils.findRequiredViewAsType(source, R.id.pcRTSide, "field 'mRTSide'", PhotoCustomView.class);
                target.mLTRear = Utils.findRequiredViewAsType(source, R.id.pcLTRear, "field 'mLTRear'", PhotoCustomView.class);
                target.mRear = Utils.findRequiredViewAsType(source, R.id.pcRear, "field 'mRear'", PhotoCustomView.class);
                target.mRTRear = Utils.findRequiredViewAsType(source, R.id.pcRTRear, "field 'mRTRear'", PhotoCustomView.class);
                target.mVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'mVehicleDiagram'", AppCompatImageView.class);
        }

        @Override
        public void unbind() {
                VehiclePhotoFragment target = this.target;
                // Guards against a double unbind: target is nulled below, so a repeat call throws
                // here.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");

                this.target = null;
                target.mLTFront = null;
                target.mFront = null;
                target.mRTFront = null;
                target.mLTSide = null;
                target.mRTSide = null;
                target.mLTRear = null;
                target.mRear = null;
                target.mRTRear = null;
                target.mVehicleDiagram = null;

                // Called last, so this class's fields are released before the superclass clears
                // its own bindings.
                super.unbind();
        }
}
