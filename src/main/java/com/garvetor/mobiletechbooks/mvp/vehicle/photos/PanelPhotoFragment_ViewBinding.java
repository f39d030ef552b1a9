/*
 * Connects each PanelPhotoFragment view field to its view inside the given source view, then
 * clears those fields again on unbind. The constructor lets the base binding fill its own fields
 * first, then looks up the seventeen photo slots and the diagram by id. unbind undoes this in
 * reverse order, nulling this class's fields before the base unbind runs.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;

public class PanelPhotoFragment_ViewBinding extends BasePhotoFragment_ViewBinding {
    /**
     * Kept so unbind can reach the fragment's fields; it is set to null once the bindings are
     * cleared.
     */
    private PanelPhotoFragment target;

    @UiThread
    public PanelPhotoFragment_ViewBinding(PanelPhotoFragment target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the quoted
        // field if the id is absent or the view has another type, so the layout must hold all
        // eighteen ids.
        target.mLTFender = Utils.findRequiredViewAsType(
                source, R.id.pcLTFender, "field 'mLTFender'", PhotoCustomView.class);
        target.mHood = Utils.findRequiredViewAsType(
                source, R.id.pcHood, "field 'mHood'", PhotoCustomView.class);
        target.mRTFender = Utils.findRequiredViewAsType(
                source, R.id.pcRTFender, "field 'mRTFender'", PhotoCustomView.class);
        target.mLTFrontDoor = Utils.findRequiredViewAsType(
                source, R.id.pcLTFrontDoor, "field 'mLTFrontDoor'", PhotoCustomView.class);
        target.mRTFrontDoor = Utils.findRequiredViewAsType(
                source, R.id.pcRTFrontDoor, "field 'mRTFrontDoor'", PhotoCustomView.class);
        target.mLTRearDoor = Utils.findRequiredViewAsType(
                source, R.id.pcLTRearDoor, "field 'mLTRearDoor'", PhotoCustomView.class);
        target.mRTRearDoor = Utils.findRequiredViewAsType(
                source, R.id.pcRTRearDoor, "field 'mRTRearDoor'", PhotoCustomView.class);
        target.mLTRail = Utils.findRequiredViewAsType(
                source, R.id.pcLTRail, "field 'mLTRail'", PhotoCustomView.class);
        target.mRoof = Utils.findRequiredViewAsType(
                source, R.id.pcRoof, "field 'mRoof'", PhotoCustomView.class);
        target.mRTRail = Utils.findRequiredViewAsType(
                source, R.id.pcRTRail, "field 'mRTRail'", PhotoCustomView.class);
        target.mLTQuarter = Utils.findRequiredViewAsType(
                source, R.id.pcLTQuarter, "field 'mLTQuarter'", PhotoCustomView.class);
        target.mTrunk = Utils.findRequiredViewAsType(
                source, R.id.pcTrunk, "field 'mTrunk'", PhotoCustomView.class);
        target.mRTQuarter = Utils.findRequiredViewAsType(
                source, R.id.pcRTQuarter, "field 'mRTQuarter'", PhotoCustomView.class);
        target.mLTCabCorner = Utils.findRequiredViewAsType(
                source, R.id.pcLTCabCorner, "field 'mLTCabCorner'", PhotoCustomView.class);
        target.mCowl = Utils.findRequiredViewAsType(
                source, R.id.pcCowl, "field 'mCowl'", PhotoCustomView.class);
        target.mRTCabCorner = Utils.findRequiredViewAsType(
                source, R.id.pcRTCabCorner, "field 'mRTCabCorner'", PhotoCustomView.class);
        target.mFuelLib = Utils.findRequiredViewAsType(
                source, R.id.pcFuelLib, "field 'mFuelLib'", PhotoCustomView.class);
        target.mVehicleDiagram = Utils.findRequiredViewAsType(
                source, R.id.ivVehicle, "field 'mVehicleDiagram'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PanelPhotoFragment target = this.target;
        // A second unbind call reaches this with a null target and throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call on this object throws.
        this.target = null;

        target.mLTFender = null;
        target.mHood = null;
        target.mRTFender = null;
        target.mLTFrontDoor = null;
        target.mRTFrontDoor = null;
        target.mLTRearDoor = null;
        target.mRTRearDoor = null;
        target.mLTRail = null;
        target.mRoof = null;
        target.mRTRail = null;
        target.mLTQuarter = null;
        target.mTrunk = null;
        target.mRTQuarter = null;
        target.mLTCabCorner = null;
        target.mCowl = null;
        target.mRTCabCorner = null;
        target.mFuelLib = null;
        target.mVehicleDiagram = null;

        // The base unbind runs last, after this subclass's own fields have been cleared.
        super.unbind();
    }
}
