/*
 * Runs the interior tab of a vehicle photo screen: eighteen photo slots plus a vehicle diagram,
 * driven by the hooks that BasePhotoFragment overrides call. initData registers this fragment as
 * listener on every slot, and the layout hooks size the slots and the diagram. loadDataDone fills
 * each slot's image from a map keyed by its lowercased prefixed label. updateLabel and updateNote
 * copy names and note flags from the list returned by getPhotoDataListByType, matching list
 * position to slot in field order. The upload, note and timestamp setters change that same list's
 * item at a given index, so indexes from the base class must follow this slot order.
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

public class InteriorPhotoFragment extends BasePhotoFragment {

    /**
     * The eighteen slot fields below are declared in the same order as list positions 0 to 17 in
     * updateLabel and updateNote, so adding or reordering a slot means changing those index tables
     * too.
     */
    @BindView(R.id.pcSteeringWheel)
    PhotoCustomView mSteeringWheel;
    @BindView(R.id.pcDashboard)
    PhotoCustomView mDashboard;
    @BindView(R.id.pcCenterConsole)
    PhotoCustomView mCenterConsole;
    @BindView(R.id.pcDriverSeat)
    PhotoCustomView mDriverSeat;
    @BindView(R.id.pcPassSeat)
    PhotoCustomView mPassSeat;
    @BindView(R.id.pcLFDPanel)
    PhotoCustomView mLFDPanel;
    @BindView(R.id.pcRFDPanel)
    PhotoCustomView mRFDPanel;
    @BindView(R.id.pcLRDPanel)
    PhotoCustomView mLRDPanel;
    @BindView(R.id.pcSecondRowSeat)
    PhotoCustomView mSecondRowSeat;
    @BindView(R.id.pcRRDPanel)
    PhotoCustomView mRRDPanel;
    @BindView(R.id.pcLTQuarter)
    PhotoCustomView mLTQuarter;
    @BindView(R.id.pcThirdRowSeat)
    PhotoCustomView mThirdRowSeat;
    @BindView(R.id.pcRTQuarter)
    PhotoCustomView mRTQuarter;
    @BindView(R.id.pcDriverCarpet)
    PhotoCustomView mDriverCarpet;
    @BindView(R.id.pcBackseatCarpet)
    PhotoCustomView mBackseatCarpet;
    @BindView(R.id.pcPassCarpet)
    PhotoCustomView mPassCarpet;
    @BindView(R.id.pcHeadliner)
    PhotoCustomView mHeadliner;
    @BindView(R.id.pcCargoArea)
    PhotoCustomView mPhotoCargoArea;
    /**
     * Diagram image whose picture is swapped by updateVehicleDiagram and whose size is set by
     * updateVehiclePhotoLayout.
     */
    @BindView(R.id.ivVehicle)
    AppCompatImageView mVehicleDiagram;

    /**
     * Takes no arguments, so the fragment carries no bundle state of its own.
     */
    public static InteriorPhotoFragment newInstance() {
        return new InteriorPhotoFragment();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, because the generated binding requires
        // each view.
        return R.layout.fragment_interior_photo;
    }

    @Override
    @NonNull
    protected String getPrefixForPhotoKey() {
        // The prefix comes from a string resource, so the image keys built in loadDataDone follow
        // the current locale's translation of it.
        return getString(R.string.interior);
    }

    @Override
    protected void updateVehicleDiagram(int resId) {
        mVehicleDiagram.setImageResource(resId);
    }

    @Override
    protected void initData() {
        // The base setup runs first, and the tab position and listeners are then applied on top of
        // it.
        super.initData();
        mPhotoTabPosition = 2;
        // Each slot reports its photo events back to this fragment, which the base class then
        // handles.
        mSteeringWheel.setOnPhotoItemListener(this);
        mDashboard.setOnPhotoItemListener(this);
        mCenterConsole.setOnPhotoItemListener(this);
        mDriverSeat.setOnPhotoItemListener(this);
        mPassSeat.setOnPhotoItemListener(this);
        mLFDPanel.setOnPhotoItemListener(this);
        mRFDPanel.setOnPhotoItemListener(this);
        mLRDPanel.setOnPhotoItemListener(this);
        mSecondRowSeat.setOnPhotoItemListener(this);
        mRRDPanel.setOnPhotoItemListener(this);
        mLTQuarter.setOnPhotoItemListener(this);
        mThirdRowSeat.setOnPhotoItemListener(this);
        mRTQuarter.setOnPhotoItemListener(this);
        mDriverCarpet.setOnPhotoItemListener(this);
        mBackseatCarpet.setOnPhotoItemListener(this);
        mPassCarpet.setOnPhotoItemListener(this);
        mHeadliner.setOnPhotoItemListener(this);
        mPhotoCargoArea.setOnPhotoItemListener(this);
    }

    @Override
    protected void updatePhotoItemLayout(int itemWidth) {
        // Every slot gets the same width, so the grid stays uniform.
        mSteeringWheel.updateLayoutByWidth(itemWidth);
        mDashboard.updateLayoutByWidth(itemWidth);
        mCenterConsole.updateLayoutByWidth(itemWidth);
        mDriverSeat.updateLayoutByWidth(itemWidth);
        mPassSeat.updateLayoutByWidth(itemWidth);
        mLFDPanel.updateLayoutByWidth(itemWidth);
        mRFDPanel.updateLayoutByWidth(itemWidth);
        mLRDPanel.updateLayoutByWidth(itemWidth);
        mSecondRowSeat.updateLayoutByWidth(itemWidth);
        mRRDPanel.updateLayoutByWidth(itemWidth);
        mLTQuarter.updateLayoutByWidth(itemWidth);
        mThirdRowSeat.updateLayoutByWidth(itemWidth);
        mRTQuarter.updateLayoutByWidth(itemWidth);
        mDriverCarpet.updateLayoutByWidth(itemWidth);
        mBackseatCarpet.updateLayoutByWidth(itemWidth);
        mPassCarpet.updateLayoutByWidth(itemWidth);
        mHeadliner.updateLayoutByWidth(itemWidth);
        mPhotoCargoArea.updateLayoutByWidth(itemWidth);
    }

    @Override
    protected void updateVehiclePhotoLayout(int vehiclePhotoWidth, int vehiclePhotoHeight) {
        // Changes the existing layout params in place and sets them back, which makes the view lay
        // itself out again at the new size.
        ViewGroup.LayoutParams params = mVehicleDiagram.getLayoutParams();
        params.width = vehiclePhotoWidth;
        params.height = vehiclePhotoHeight;
        mVehicleDiagram.setLayoutParams(params);
    }

    @Override
    public void loadDataDone(@NonNull HashMap<String, String> result, boolean isReload) {
        // The default locale is used for every lowercasing below, so the keys in result must have
        // been lowercased the same way to match.
        Locale locale = Locale.getDefault();
        // getPrefixForPhotoKey reads a resource through the fragment's context, so nothing is done
        // once the fragment is detached and a late callback is ignored.
        if (isAdded()) {
            String prefix = getPrefixForPhotoKey();
            // Each key is the slot's label combined with the prefix, then lowercased. A slot with
            // no entry in result receives null from the map lookup.
            mSteeringWheel.setImage(result.get(mSteeringWheel.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mDashboard.setImage(result.get(mDashboard.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mCenterConsole.setImage(result.get(mCenterConsole.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mDriverSeat.setImage(result.get(mDriverSeat.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mPassSeat.setImage(result.get(mPassSeat.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mLFDPanel.setImage(result.get(mLFDPanel.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mRFDPanel.setImage(result.get(mRFDPanel.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mLRDPanel.setImage(result.get(mLRDPanel.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mSecondRowSeat.setImage(result.get(mSecondRowSeat.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mRRDPanel.setImage(result.get(mRRDPanel.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mLTQuarter.setImage(result.get(mLTQuarter.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mThirdRowSeat.setImage(result.get(mThirdRowSeat.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mRTQuarter.setImage(result.get(mRTQuarter.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mDriverCarpet.setImage(result.get(mDriverCarpet.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mBackseatCarpet.setImage(result.get(mBackseatCarpet.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mPassCarpet.setImage(result.get(mPassCarpet.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mHeadliner.setImage(result.get(mHeadliner.getLabelWithPanelName(prefix).toLowerCase(locale)));
            mPhotoCargoArea.setImage(result.get(mPhotoCargoArea.getLabelWithPanelName(prefix).toLowerCase(locale)));
        }
    }

    @Override
    public void updateLabel() {
        // Labels are applied only when the list has exactly 18 items, one per slot; for any other
        // size, or a null list, the current labels stay. Position i goes to the i-th slot field,
        // for example position 5 to mLFDPanel.
        List<PhotoItem> mBackDataList = getPhotoDataListByType();
        if (mBackDataList != null && !mBackDataList.isEmpty() && mBackDataList.size() == 18) {
            mSteeringWheel.setLabel(mBackDataList.get(0).getName());
            mDashboard.setLabel(mBackDataList.get(1).getName());
            mCenterConsole.setLabel(mBackDataList.get(2).getName());
            mDriverSeat.setLabel(mBackDataList.get(3).getName());
            mPassSeat.setLabel(mBackDataList.get(4).getName());
            mLFDPanel.setLabel(mBackDataList.get(5).getName());
            mRFDPanel.setLabel(mBackDataList.get(6).getName());
            mLRDPanel.setLabel(mBackDataList.get(7).getName());
            mSecondRowSeat.setLabel(mBackDataList.get(8).getName());
            mRRDPanel.setLabel(mBackDataList.get(9).getName());
            mLTQuarter.setLabel(mBackDataList.get(10).getName());
            mThirdRowSeat.setLabel(mBackDataList.get(11).getName());
            mRTQuarter.setLabel(mBackDataList.get(12).getName());
            mDriverCarpet.setLabel(mBackDataList.get(13).getName());
            mBackseatCarpet.setLabel(mBackDataList.get(14).getName());
            mPassCarpet.setLabel(mBackDataList.get(15).getName());
            mHeadliner.setLabel(mBackDataList.get(16).getName());
            mPhotoCargoArea.setLabel(mBackDataList.get(17).getName());
        }
    }

    @Override
    protected void updateNote() {
        // Uses the same 18-item rule and position mapping as updateLabel, but toggles each slot's
        // note indicator from hasNote.
        List<PhotoItem> mBackDataList = getPhotoDataListByType();
        if (mBackDataList != null && !mBackDataList.isEmpty() && mBackDataList.size() == 18) {
            mSteeringWheel.showNote(mBackDataList.get(0).hasNote());
            mDashboard.showNote(mBackDataList.get(1).hasNote());
            mCenterConsole.showNote(mBackDataList.get(2).hasNote());
            mDriverSeat.showNote(mBackDataList.get(3).hasNote());
            mPassSeat.showNote(mBackDataList.get(4).hasNote());
            mLFDPanel.showNote(mBackDataList.get(5).hasNote());
            mRFDPanel.showNote(mBackDataList.get(6).hasNote());
            mLRDPanel.showNote(mBackDataList.get(7).hasNote());
            mSecondRowSeat.showNote(mBackDataList.get(8).hasNote());
            mRRDPanel.showNote(mBackDataList.get(9).hasNote());
            mLTQuarter.showNote(mBackDataList.get(10).hasNote());
            mThirdRowSeat.showNote(mBackDataList.get(11).hasNote());
            mRTQuarter.showNote(mBackDataList.get(12).hasNote());
            mDriverCarpet.showNote(mBackDataList.get(13).hasNote());
            mBackseatCarpet.showNote(mBackDataList.get(14).hasNote());
            mPassCarpet.showNote(mBackDataList.get(15).hasNote());
            mHeadliner.showNote(mBackDataList.get(16).hasNote());
            mPhotoCargoArea.showNote(mBackDataList.get(17).hasNote());
        }
    }

    @Override
    protected void updateDataBeforeUpLoad(int index) {
        // A negative index means no item and is skipped; other indexes are list positions in slot
        // order.
        List<PhotoItem> mBackDataList = getPhotoDataListByType();
        if (mBackDataList != null && index > -1) {
            // Marks the item busy before the upload starts; updateDataAfterUploaded clears the
            // flag.
            mBackDataList.get(index).setLoading(true);
        }
    }

    @Override
    protected void updateDataAfterUploaded(int id, String url, int index) {
        List<PhotoItem> mBackDataList = getPhotoDataListByType();
        if (mBackDataList != null && index > -1) {
            // Stores the server id and url on the item and ends its loading state in one step, so
            // the item never shows a finished url while still marked loading.
            PhotoItem photoItem = mBackDataList.get(index);
            photoItem.setUploadId(id);
            photoItem.setUrl(url);
            photoItem.setLoading(false);
        }
    }

    @Override
    protected void setNote(String note, int index) {
        List<PhotoItem> mBackDataList = getPhotoDataListByType();
        if (mBackDataList != null && index > -1) {
            // Changes only the list item; the note indicator on the slot is refreshed separately
            // by updateNote.
            mBackDataList.get(index).setNote(note);
        }
    }

    @Override
    protected void setTimeStamp(Date date, int index) {
        List<PhotoItem> mBackDataList = getPhotoDataListByType();
        if (mBackDataList != null && index > -1) {
            // Records the time on the list item in place; no view is refreshed here.
            mBackDataList.get(index).setDate(date);
        }
    }

}
