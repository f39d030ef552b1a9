/*
 * Shows the vehicle tab: eight PhotoCustomView slots arranged around a vehicle diagram, built on
 * the shared base photo fragment. Each slot's image is looked up in the map from panel name to URL
 * by its lowercased, prefixed label. Its label and note marker come from the item list returned by
 * getPhotoDataListByType. Slots mLTFront, mFront, mRTFront, mLTSide, mRTSide, mLTRear, mRear and
 * mRTRear match list indices 0 to 7, and the upload, note and timestamp hooks edit the item at the
 * index they are given.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class VehiclePhotoFragment extends BasePhotoFragment {

    @BindView(R.id.pcLTFront)
    PhotoCustomView mLTFront;

    @BindView(R.id.pcFront)
    PhotoCustomView mFront;

    @BindView(R.id.pcRTFront)
    PhotoCustomView mRTFront;

    @BindView(R.id.pcLTSide)
    PhotoCustomView mLTSide;

    @BindView(R.id.pcRTSide)
    PhotoCustomView mRTSide;

    @BindView(R.id.pcLTRear)
    PhotoCustomView mLTRear;

    @BindView(R.id.pcRear)
    PhotoCustomView mRear;

    @BindView(R.id.pcRTRear)
    PhotoCustomView mRTRear;

    @BindView(R.id.ivVehicle)
    AppCompatImageView mVehicleDiagram;

    public static VehiclePhotoFragment newInstance() {
        return new VehiclePhotoFragment();
    }

    @NonNull
    @Override
    protected String getPrefixForPhotoKey() {
        return getString(R.string.vehicle);
    }

    @Override
    protected void updateVehicleDiagram(int drawableRes) {
        mVehicleDiagram.setImageResource(drawableRes);
    }

    @Override
    protected void initData() {
        super.initData();

        // Matches this fragment's place in PhotosFragment's tab list, where it is added second
        // (index 1).
        mPhotoTabPosition = 1;

        // Registers this fragment as listener on every slot, so photo actions on any of the eight
        // come back here.
        mLTFront.setOnPhotoItemListener(this);
        mFront.setOnPhotoItemListener(this);
        mRTFront.setOnPhotoItemListener(this);
        mLTSide.setOnPhotoItemListener(this);
        mRTSide.setOnPhotoItemListener(this);
        mLTRear.setOnPhotoItemListener(this);
        mRear.setOnPhotoItemListener(this);
        mRTRear.setOnPhotoItemListener(this);
    }

    @Override
    protected void updatePhotoItemLayout(int photoWith) {
        mLTFront.updateLayoutByWidth(photoWith);
        mFront.updateLayoutByWidth(photoWith);
        mRTFront.updateLayoutByWidth(photoWith);

        mLTSide.updateLayoutByWidth(photoWith);
        mRTSide.updateLayoutByWidth(photoWith);

        mLTRear.updateLayoutByWidth(photoWith);
        mRear.updateLayoutByWidth(photoWith);
        mRTRear.updateLayoutByWidth(photoWith);
    }

    @Override
    protected void updateVehiclePhotoLayout(int vehicleWidth, int vehicleHeight) {
        // Edits the diagram's existing LayoutParams and sets them back so the new size takes
        // effect.
        ViewGroup.LayoutParams params = mVehicleDiagram.getLayoutParams();
        params.width = vehicleWidth;
        params.height = vehicleHeight;
        mVehicleDiagram.setLayoutParams(params);
    }

    @Override
    public void loadDataDone(@NonNull HashMap<String, String> mapUrlWithPanelName, boolean isReload) {
        Locale locale = Locale.getDefault();
        // getPrefixForPhotoKey calls getString, which needs an attached fragment, so calls made
        // while detached stop here.
        if (!isAdded()) {
            return;
        }

        // Example: if a slot's label with panel name were "Vehicle Front", the lookup key would be
        // "vehicle front"; map keys must already be lowercase to match, and a missing key passes
        // null to setImage.
        String prefixKey = getPrefixForPhotoKey();
        mLTFront.setImage(mapUrlWithPanelName.get(mLTFront.getLabelWithPanelName(prefixKey).toLowerCase(locale).toLowerCase(locale)));
        mFront.setImage(mapUrlWithPanelName.get(mFront.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
        mRTFront.setImage(mapUrlWithPanelName.get(mRTFront.getLabelWithPanelName(prefixKey).toLowerCase(locale)));

        mLTSide.setImage(mapUrlWithPanelName.get(mLTSide.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
        mRTSide.setImage(mapUrlWithPanelName.get(mRTSide.getLabelWithPanelName(prefixKey).toLowerCase(locale)));

        mLTRear.setImage(mapUrlWithPanelName.get(mLTRear.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
        mRear.setImage(mapUrlWithPanelName.get(mRear.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
        mRTRear.setImage(mapUrlWithPanelName.get(mRTRear.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
    }

    @Override
    public void updateLabel() {
        // Labels are applied only when the list holds exactly eight items, one per slot in index
        // order 0 to 7; a null, empty or differently sized list leaves labels unchanged.
        List<PhotoItem> listData = getPhotoDataListByType();
        if (listData == null || listData.isEmpty()) {
            return;
        }

        if (8 != listData.size()) {
            return;
        }

        mLTFront.setLabel(listData.get(0).getName());
        mFront.setLabel(listData.get(1).getName());
        mRTFront.setLabel(listData.get(2).getName());

        mLTSide.setLabel(listData.get(3).getName());
        mRTSide.setLabel(listData.get(4).getName());

        mLTRear.setLabel(listData.get(5).getName());
        mRear.setLabel(listData.get(6).getName());
        mRTRear.setLabel(listData.get(7).getName());
    }

    @Override
    protected void updateNote() {
        // Same exactly-eight rule as updateLabel; each slot shows its note marker when its item
        // hasNote.
        List<PhotoItem> listData = getPhotoDataListByType();
        if (listData == null || listData.isEmpty()) {
            return;
        }

        if (8 != listData.size()) {
            return;
        }

        mLTFront.showNote(listData.get(0).hasNote());
        mFront.showNote(listData.get(1).hasNote());
        mRTFront.showNote(listData.get(2).hasNote());

        mLTSide.showNote(listData.get(3).hasNote());
        mRTSide.showNote(listData.get(4).hasNote());

        mLTRear.showNote(listData.get(5).hasNote());
        mRear.showNote(listData.get(6).hasNote());
        mRTRear.showNote(listData.get(7).hasNote());
    }

    @Override
    protected void updateDataBeforeUpLoad(int photoIndex) {
        // Marks the item at photoIndex as loading; a negative index such as -1 means no item and
        // is ignored, and valid indices follow the 0 to 7 slot order.
        List<PhotoItem> listData = getPhotoDataListByType();
        if (listData == null){
            return;
        }

        if (photoIndex > -1) {
            listData.get(photoIndex).setLoading(true);
        }
    }

    @Override
    protected void updateDataAfterUploaded(int uploadId, String url, int photoIndex) {
        // Finishes an upload on the item at photoIndex: stores the upload id and URL and clears
        // the loading flag set by updateDataBeforeUpLoad.
        List<PhotoItem> listData = getPhotoDataListByType();
        if (listData == null){
            return;
        }

        if (photoIndex > -1) {
            PhotoItem item = listData.get(photoIndex);
            item.setUploadId(uploadId);
            item.setUrl(url);
            item.setLoading(false);
        }
    }

    @Override
    protected void setNote(String note, int photoIndex) {
        // Writes the note into the shared item list, so the next updateNote call shows its marker.
        List<PhotoItem> listData = getPhotoDataListByType();
        if (listData == null){
            return;
        }

        if (photoIndex > -1) {
            listData.get(photoIndex).setNote(note);
        }
    }

    @Override
    protected void setTimeStamp(Date timeStamp, int photoIndex) {
        // Same index rule: -1 skips, otherwise the item's date is replaced with timeStamp.
        List<PhotoItem> listData = getPhotoDataListByType();
        if (listData == null){
            return;
        }

        if (photoIndex > -1) {
            listData.get(photoIndex).setDate(timeStamp);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicle_photo;
    }
}
