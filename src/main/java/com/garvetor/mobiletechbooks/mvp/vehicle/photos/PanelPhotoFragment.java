/*
 * Runs the panel tab of a vehicle photo screen: seventeen PhotoCustomView slots, one per body
 * panel, shown with a vehicle diagram image. The base class calls the overridden hooks below.
 * initData makes this fragment the listener of every slot, and the two layout hooks size the slots
 * and the diagram. loadDataDone sets each slot's image from a map keyed by that slot's lowercased
 * label-with-prefix. Labels and note markers are read from getPhotoDataListByType by fixed index,
 * so slot order and list order must stay aligned, and the upload, note and timestamp hooks write
 * back into that same list at a given position.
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

public class PanelPhotoFragment extends BasePhotoFragment {

    /**
     * Diagram image behind the slots; its resource and size are set only through
     * updateVehicleDiagram and updateVehiclePhotoLayout.
     */
    @BindView(R.id.ivVehicle)
    AppCompatImageView mVehicleDiagram;

    /**
     * Each slot field is bound by the view id named in its annotation, and the binding class fails
     * if any of these ids is absent from the layout.
     */
    @BindView(R.id.pcLTFender)
    PhotoCustomView mLTFender;

    @BindView(R.id.pcHood)
    PhotoCustomView mHood;

    @BindView(R.id.pcRTFender)
    PhotoCustomView mRTFender;

    @BindView(R.id.pcLTFrontDoor)
    PhotoCustomView mLTFrontDoor;

    @BindView(R.id.pcRTFrontDoor)
    PhotoCustomView mRTFrontDoor;

    @BindView(R.id.pcLTRearDoor)
    PhotoCustomView mLTRearDoor;

    @BindView(R.id.pcRTRearDoor)
    PhotoCustomView mRTRearDoor;

    @BindView(R.id.pcLTRail)
    PhotoCustomView mLTRail;

    @BindView(R.id.pcRoof)
    PhotoCustomView mRoof;

    @BindView(R.id.pcRTRail)
    PhotoCustomView mRTRail;

    @BindView(R.id.pcLTQuarter)
    PhotoCustomView mLTQuarter;

    @BindView(R.id.pcTrunk)
    PhotoCustomView mTrunk;

    @BindView(R.id.pcRTQuarter)
    PhotoCustomView mRTQuarter;

    @BindView(R.id.pcLTCabCorner)
    PhotoCustomView mLTCabCorner;

    @BindView(R.id.pcCowl)
    PhotoCustomView mCowl;

    @BindView(R.id.pcRTCabCorner)
    PhotoCustomView mRTCabCorner;

    @BindView(R.id.pcFuelLib)
    PhotoCustomView mFuelLib;


    /**
     * Takes no arguments; all state is set up later by the base class through initData and the
     * other hooks.
     */
    public static PanelPhotoFragment newInstance() {
        return new PanelPhotoFragment();
    }

    @NonNull
    @Override
    protected String getPrefixForPhotoKey() {
        // getString needs the fragment to be attached, which is why loadDataDone checks isAdded
        // before calling this.
        return getString(R.string.key_panel);
    }

    @Override
    protected void updateVehicleDiagram(int id) {
        mVehicleDiagram.setImageResource(id);
    }

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData so this value, index 0, is the one that stays for this tab.
        mPhotoTabPosition = 0;

        // A slot left out of this list would get no listener from this fragment.
        mLTFender.setOnPhotoItemListener(this);
        mHood.setOnPhotoItemListener(this);
        mRTFender.setOnPhotoItemListener(this);
        mLTFrontDoor.setOnPhotoItemListener(this);
        mRTFrontDoor.setOnPhotoItemListener(this);
        mLTRearDoor.setOnPhotoItemListener(this);
        mRTRearDoor.setOnPhotoItemListener(this);
        mLTRail.setOnPhotoItemListener(this);
        mRoof.setOnPhotoItemListener(this);
        mRTRail.setOnPhotoItemListener(this);
        mLTQuarter.setOnPhotoItemListener(this);
        mTrunk.setOnPhotoItemListener(this);
        mRTQuarter.setOnPhotoItemListener(this);
        mLTCabCorner.setOnPhotoItemListener(this);
        mCowl.setOnPhotoItemListener(this);
        mRTCabCorner.setOnPhotoItemListener(this);
        mFuelLib.setOnPhotoItemListener(this);
    }

    @Override
    protected void updatePhotoItemLayout(int width) {
        // Every slot gets the same width; only the diagram is sized separately, by width and
        // height.
        mLTFender.updateLayoutByWidth(width);
        mHood.updateLayoutByWidth(width);
        mRTFender.updateLayoutByWidth(width);
        mLTFrontDoor.updateLayoutByWidth(width);
        mRTFrontDoor.updateLayoutByWidth(width);
        mLTRearDoor.updateLayoutByWidth(width);
        mRTRearDoor.updateLayoutByWidth(width);
        mRoof.updateLayoutByWidth(width);
        mLTRail.updateLayoutByWidth(width);
        mRTRail.updateLayoutByWidth(width);
        mTrunk.updateLayoutByWidth(width);
        mLTQuarter.updateLayoutByWidth(width);
        mRTQuarter.updateLayoutByWidth(width);
        mLTCabCorner.updateLayoutByWidth(width);
        mCowl.updateLayoutByWidth(width);
        mRTCabCorner.updateLayoutByWidth(width);
        mFuelLib.updateLayoutByWidth(width);
    }

    @Override
    protected void updateVehiclePhotoLayout(int width, int height) {
        // The existing LayoutParams are changed in place and then set again so the view is asked
        // to lay itself out with the new size.
        ViewGroup.LayoutParams params = mVehicleDiagram.getLayoutParams();
        params.width = width;
        params.height = height;
        mVehicleDiagram.setLayoutParams(params);
    }

    @Override
    public void loadDataDone(@NonNull HashMap<String, String> map, boolean isReload) {
        // Photo keys are built from the view labels, so on a reload the labels are restored from
        // the list before any lookup.
        if (isReload) {
            // Runs before the isAdded check, so labels are refreshed from the list even when the
            // fragment is detached.
            updateLabel();
        }
        // Keys are lowercased with the default locale, so a label differing only in case from a
        // map key still finds it, as long as the map keys were lowercased the same way.
        Locale locale = Locale.getDefault();
        if (!isAdded()) {
            return;
        }
        // Read once here and reused for all seventeen key lookups.
        String prefix = getPrefixForPhotoKey();

        // A slot whose key is not in the map gets null from map.get, and that null is passed to
        // setImage.
        mLTFender.setImage(map.get(mLTFender.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mHood.setImage(map.get(mHood.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mRTFender.setImage(map.get(mRTFender.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mLTFrontDoor.setImage(map.get(mLTFrontDoor.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mRTFrontDoor.setImage(map.get(mRTFrontDoor.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mLTRearDoor.setImage(map.get(mLTRearDoor.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mRTRearDoor.setImage(map.get(mRTRearDoor.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mRoof.setImage(map.get(mRoof.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mLTRail.setImage(map.get(mLTRail.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mRTRail.setImage(map.get(mRTRail.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mTrunk.setImage(map.get(mTrunk.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mLTQuarter.setImage(map.get(mLTQuarter.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mRTQuarter.setImage(map.get(mRTQuarter.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mLTCabCorner.setImage(map.get(mLTCabCorner.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mCowl.setImage(map.get(mCowl.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mRTCabCorner.setImage(map.get(mRTCabCorner.getLabelWithPanelName(prefix).toLowerCase(locale)));
        mFuelLib.setImage(map.get(mFuelLib.getLabelWithPanelName(prefix).toLowerCase(locale)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_panels_photo;
    }

    @Override
    public void updateLabel() {
        // Needs exactly seventeen items, one per slot; a null list or any other size leaves every
        // label as it was.
        List<PhotoItem> items = getPhotoDataListByType();
        // One item per panel view
        if (items == null || items.size() != 17) {
            return;
        }
        // Index 7 goes to mLTRail and index 8 to mRoof, so the lines below are not in list order;
        // updateNote uses the same mapping.
        mLTFender.setLabel(items.get(0).getName());
        mHood.setLabel(items.get(1).getName());
        mRTFender.setLabel(items.get(2).getName());
        mLTFrontDoor.setLabel(items.get(3).getName());
        mRTFrontDoor.setLabel(items.get(4).getName());
        mLTRearDoor.setLabel(items.get(5).getName());
        mRTRearDoor.setLabel(items.get(6).getName());
        mRoof.setLabel(items.get(8).getName());
        mLTRail.setLabel(items.get(7).getName());
        mRTRail.setLabel(items.get(9).getName());
        mLTQuarter.setLabel(items.get(10).getName());
        mTrunk.setLabel(items.get(11).getName());
        mRTQuarter.setLabel(items.get(12).getName());
        mLTCabCorner.setLabel(items.get(13).getName());
        mCowl.setLabel(items.get(14).getName());
        mRTCabCorner.setLabel(items.get(15).getName());
        mFuelLib.setLabel(items.get(16).getName());
    }

    @Override
    protected void updateNote() {
        // Same size guard and index-to-slot mapping as updateLabel, so a note marker lands on the
        // slot whose label came from that item.
        List<PhotoItem> items = getPhotoDataListByType();
        if (items == null || items.size() != 17) {
            return;
        }
        mLTFender.showNote(items.get(0).hasNote());
        mHood.showNote(items.get(1).hasNote());
        mRTFender.showNote(items.get(2).hasNote());
        mLTFrontDoor.showNote(items.get(3).hasNote());
        mRTFrontDoor.showNote(items.get(4).hasNote());
        mLTRearDoor.showNote(items.get(5).hasNote());
        mRTRearDoor.showNote(items.get(6).hasNote());
        mRoof.showNote(items.get(8).hasNote());
        mLTRail.showNote(items.get(7).hasNote());
        mRTRail.showNote(items.get(9).hasNote());
        mLTQuarter.showNote(items.get(10).hasNote());
        mTrunk.showNote(items.get(11).hasNote());
        mRTQuarter.showNote(items.get(12).hasNote());
        mLTCabCorner.showNote(items.get(13).hasNote());
        mCowl.showNote(items.get(14).hasNote());
        mRTCabCorner.showNote(items.get(15).hasNote());
        mFuelLib.showNote(items.get(16).hasNote());
    }

    @Override
    protected void updateDataBeforeUpLoad(int positionInList) {
        List<PhotoItem> items = getPhotoDataListByType();
        // A position of -1 means there is no item to update; otherwise the item is flagged as
        // loading before its upload starts.
        if (items != null && positionInList > -1) {
            items.get(positionInList).setLoading(true);
        }
    }

    @Override
    protected void updateDataAfterUploaded(int uploadId, String stringUrl, int positionInList) {
        List<PhotoItem> items = getPhotoDataListByType();
        if (items != null && positionInList > -1) {
            // Stores the upload id and URL and clears the loading flag set in
            // updateDataBeforeUpLoad for the same position.
            PhotoItem item = items.get(positionInList);
            item.setUploadId(uploadId);
            item.setUrl(stringUrl);
            item.setLoading(false);
        }
    }

    @Override
    protected void setNote(String note, int positionInList) {
        List<PhotoItem> items = getPhotoDataListByType();
        if (items != null && positionInList > -1) {
            // Same -1 guard as the upload hooks; the note is stored on the list item only, and the
            // slot marker changes when updateNote runs.
            items.get(positionInList).setNote(note);
        }
    }

    @Override
    protected void setTimeStamp(Date timeStamp, int positionInList) {
        List<PhotoItem> items = getPhotoDataListByType();
        if (items != null && positionInList > -1) {
            // Writes the photo's timestamp into the list item at the same position used by the
            // upload and note hooks.
            items.get(positionInList).setDate(timeStamp);
        }
    }
}
