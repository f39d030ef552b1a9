/*
 * Shows the wheels tab: four wheel slots (mLTFrontWheel, mRTFrontWheel, mLTRearWheel,
 * mRTRearWheel) beside a vehicle diagram, built on the shared base photo fragment. Images come
 * from the map from panel name to URL, keyed by each slot's lowercased, prefixed label. Labels,
 * note markers, upload state, notes and dates live in the four-item list from
 * getPhotoDataListByType, indexed 0 to 3 in the slot order above.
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

public class WheelsPhotoFragment extends BasePhotoFragment {

    @BindView(R.id.pcLTFrontWheel)
    PhotoCustomView mLTFrontWheel;

    @BindView(R.id.pcRTFrontWheel)
    PhotoCustomView mRTFrontWheel;

    @BindView(R.id.pcLTRearWheel)
    PhotoCustomView mLTRearWheel;

    @BindView(R.id.pcRTRearWheel)
    PhotoCustomView mRTRearWheel;

    @BindView(R.id.ivVehicle)
    AppCompatImageView mVehicleDiagram;

    public static WheelsPhotoFragment newInstance() {
        return new WheelsPhotoFragment();
    }


    @NonNull
    @Override
    protected String getPrefixForPhotoKey() {
        return getString(R.string.wheels);
    }

    @Override
    protected void updateVehicleDiagram(int drawableRes) {
        mVehicleDiagram.setImageResource(drawableRes);
    }

    @Override
    protected void initData() {
        super.initData();

        // Matches this fragment's place in PhotosFragment's tab list, where it is the fourth tab
        // added (index 3).
        mPhotoTabPosition = 3;

        // All four slots report their photo actions back to this fragment.
        mLTFrontWheel.setOnPhotoItemListener(this);
        mRTFrontWheel.setOnPhotoItemListener(this);
        mLTRearWheel.setOnPhotoItemListener(this);
        mRTRearWheel.setOnPhotoItemListener(this);
    }

    @Override
    protected void updatePhotoItemLayout(int photoWith) {
        mLTFrontWheel.updateLayoutByWidth(photoWith);
        mRTFrontWheel.updateLayoutByWidth(photoWith);
        mLTRearWheel.updateLayoutByWidth(photoWith);
        mRTRearWheel.updateLayoutByWidth(photoWith);
    }

    @Override
    protected void updateVehiclePhotoLayout(int vehicleWidth, int vehicleHeight) {
        ViewGroup.LayoutParams params = mVehicleDiagram.getLayoutParams();
        params.width = vehicleWidth;
        params.height = vehicleHeight;
        mVehicleDiagram.setLayoutParams(params);
    }

    @Override
    public void loadDataDone(@NonNull HashMap<String, String> mapUrlWithPanelName, boolean isReload) {
        Locale locale = Locale.getDefault();
        // getPrefixForPhotoKey calls getString, which needs the fragment attached, so calls made
        // while detached stop here.
        if (!isAdded()) {
            return;
        }

        String prefixKey = getPrefixForPhotoKey();

        // A slot whose key is absent gets null from the map; keys match only if they are stored
        // lowercase under the default locale.
        mLTFrontWheel.setImage(mapUrlWithPanelName.get(mLTFrontWheel.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
        mRTFrontWheel.setImage(mapUrlWithPanelName.get(mRTFrontWheel.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
        mLTRearWheel.setImage(mapUrlWithPanelName.get(mLTRearWheel.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
        mRTRearWheel.setImage(mapUrlWithPanelName.get(mRTRearWheel.getLabelWithPanelName(prefixKey).toLowerCase(locale)));
    }

    @Override
    public void updateLabel() {
        List<PhotoItem> listData = getPhotoDataListByType();
        if (null == listData) {
            return;
        }

        // No separate empty check is needed: an empty list fails the exact size test of 4 and
        // returns here too.
        if (4 != listData.size()) {
            return;
        }

        mLTFrontWheel.setLabel(listData.get(0).getName());
        mRTFrontWheel.setLabel(listData.get(1).getName());
        mLTRearWheel.setLabel(listData.get(2).getName());
        mRTRearWheel.setLabel(listData.get(3).getName());
    }

    @Override
    protected void updateNote() {
        List<PhotoItem> listData = getPhotoDataListByType();
        if (null == listData) {
            return;
        }

        // Note markers follow the same exactly-four rule, with each slot reading the item at its
        // own index.
        if (4 != listData.size()) {
            return;
        }

        mLTFrontWheel.showNote(listData.get(0).hasNote());
        mRTFrontWheel.showNote(listData.get(1).hasNote());
        mLTRearWheel.showNote(listData.get(2).hasNote());
        mRTRearWheel.showNote(listData.get(3).hasNote());
    }

    @Override
    protected void updateDataBeforeUpLoad(int photoIndex) {
        if (null == getPhotoDataListByType()) {
            return;
        }

        // A negative photoIndex means no slot and is skipped; otherwise the item stays flagged as
        // loading until updateDataAfterUploaded clears it.
        if (photoIndex > -1) {
            getPhotoDataListByType().get(photoIndex).setLoading(true);
        }
    }

    @Override
    protected void updateDataAfterUploaded(int uploadId, String url, int photoIndex) {
        // Stores the upload id and URL on the item at photoIndex and ends its loading state.
        List<PhotoItem> listData = getPhotoDataListByType();
        if (null == listData) {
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
        List<PhotoItem> listData = getPhotoDataListByType();
        if (null == listData) {
            return;
        }

        if (photoIndex > -1) {
            listData.get(photoIndex).setNote(note);
        }
    }

    @Override
    protected void setTimeStamp(Date timeStamp, int photo_index) {
        List<PhotoItem> listData = getPhotoDataListByType();
        if (null == listData) {
            return;
        }

        // Same -1 skip rule; otherwise the item's date becomes timeStamp.
        if (photo_index > -1) {
            listData.get(photo_index).setDate(timeStamp);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wheels_photo;
    }
}
