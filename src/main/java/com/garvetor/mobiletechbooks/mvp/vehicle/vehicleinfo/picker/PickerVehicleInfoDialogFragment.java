/*
 * A full-screen dialog that walks the user through year, make, model and exterior color on a
 * four-page pager, with one child picker fragment per page that reports back through
 * PickerVehicleInfoListener. Each pick stores its value in the shared fields, clears the choices
 * that depend on it and moves the pager to the next page. Selecting the color page with year, make
 * and model set starts a paint request, and its result fills the color list. Whatever values are
 * held when the dialog closes, by any route, go to the callback in onDismiss. The callback and
 * preset values are set only through newInstance, so instances must be created that way.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.SubscriptionLifecycleDelegate;
import com.garvetor.mobiletechbooks.customview.viewpager.CustomViewPager;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerExteriorColorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmake.PickerMakeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmodel.PickerModelFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickyear.PickerYearFragment;
import com.garvetor.mobiletechbooks.utils.MakeModelUtils;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import rx.Subscription;

public class PickerVehicleInfoDialogFragment extends DaggerAppCompatDialogFragment implements PickerVehicleInfoListener {
    /**
     * Set only in newInstance and not saved in any Bundle, so it is lost when the framework
     * recreates the fragment.
     */
    private CallbackPickVehicleInfo mCallbackPickVehicleInfo;
    /**
     * Each value doubles as a pager page index, because initView adds the pages in exactly this
     * order: 0 year, 1 make, 2 model, 3 exterior color.
     */
    public enum PickVehicleStyle {
        YEAR(0), MAKE(1), MODEL(2), EXTERIOR_COLOR(3);
        private int value;
        PickVehicleStyle(int value) { this.value = value; }
        public int getValue() { return value; }
    }
    private PaintVehicleResponse.PaintColor mExteriorColor;
    /**
     * mVehicleType is assigned only in onPickModel when the host activity is a VehicleActivity;
     * otherwise it stays null and is passed to the callback as null.
     */
    private String mYear, mMake, mModel, mVehicleType;
    private PickerMakeFragment mPickerMakeFragment;
    private PickerModelFragment mPickerModelFragment;
    private PickerExteriorColorFragment mPickerExteriorColorFragment;
    private PickVehicleStyle mPickVehicleStyle;
    /**
     * Fallback make/model map for getMakeModelLocal, used only when the parent fragment is not a
     * VehicleInfoFragment.
     */
    private Map<String, Map<String,String>> mMapMakeModel;
    /**
     * Reset to false in initView and set to true once a model is picked, so the callback can tell
     * whether this session picked a model.
     */
    private boolean isPickModel;
    @Inject ApiManager apiManager;
    @Inject PreferManager preferManager;
    @BindView(R.id.vpPickVehicle) CustomViewPager mCustomViewPager;
    @BindView(R.id.indicator) CircleIndicator indicator;
    @BindView(R.id.ib_close) ImageButton mClose;
    @BindView(R.id.tv_label) TextView mLabel;
    private SubscriptionLifecycleDelegate mSubscriptionLifecycleDelegate = new SubscriptionLifecycleDelegate();

    /**
     * Any of year, make, model and color may be null; pickVehicleStyle picks the first page shown,
     * and null leaves the pager on the year page.
     */
    public static PickerVehicleInfoDialogFragment newInstance(PickVehicleStyle pickVehicleStyle,
                                                              CallbackPickVehicleInfo callback, String year, String make, String model, PaintVehicleResponse.PaintColor exteriorColor) {
        PickerVehicleInfoDialogFragment fragment = new PickerVehicleInfoDialogFragment();
        fragment.mCallbackPickVehicleInfo = callback;
        fragment.mPickVehicleStyle = pickVehicleStyle;
        fragment.mYear = year;
        fragment.mMake = make;
        fragment.mModel = model;
        fragment.mExteriorColor = exteriorColor;
        return fragment;
    }

    public String getMake() {
        return mMake;
    }

    public String getYear() {
        return mYear;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including the close button, so the callback can receive partial
        // values with nulls for unfinished steps.
        if (mCallbackPickVehicleInfo != null)
            mCallbackPickVehicleInfo.onPickVehicleInfo(mYear, mMake, mModel, mExteriorColor, mVehicleType, isPickModel);
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the full-screen theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_picker_vehicle_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated by the framework: the callback and the preset values, which only
            // newInstance hands in, are gone, so it closes.
            dismissAllowingStateLoss();
            return;
        }
        initView();
    }

    /**
     * index is a pager position compared against the enum values; any other number leaves the
     * label unchanged.
     */
    private void setTitle(int index) {
        if (index == PickVehicleStyle.YEAR.value) {
            mLabel.setText(getString(R.string.txt_select_year));
        } else if (index == PickVehicleStyle.MAKE.value) {
            mLabel.setText(getString(R.string.txt_select_make));
        } else if (index == PickVehicleStyle.MODEL.value) {
            mLabel.setText(getString(R.string.txt_select_model));
        } else if (index == PickVehicleStyle.EXTERIOR_COLOR.value) {
            mLabel.setText(getString(R.string.txt_select_exterior_color));
        }
    }

    void initView() {
        final PickVehiclePagerAdapter adapter = new PickVehiclePagerAdapter(getChildFragmentManager());
        PickerYearFragment fragmentYear = PickerYearFragment.newInstance(mYear, this);
        mPickerMakeFragment = PickerMakeFragment.newInstance(mMake, this);
        mPickerModelFragment = PickerModelFragment.newInstance(mModel, this);
        mPickerExteriorColorFragment = PickerExteriorColorFragment.newInstance(this);
        // Opening straight onto the color page with year, make and model all present skips the
        // default color list, because the paint request is expected to fill it; every other case
        // starts the color page with defaults.
        if (mPickVehicleStyle != null && mPickVehicleStyle.getValue() == PickVehicleStyle.EXTERIOR_COLOR.getValue()
                && (!TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMake) && !TextUtils.isEmpty(mModel))) {
            mPickerExteriorColorFragment.setInitDefaultColor(false);
        } else {
            mPickerExteriorColorFragment.setInitDefaultColor(true);
        }
        adapter.addFrag(fragmentYear);
        adapter.addFrag(mPickerMakeFragment);
        adapter.addFrag(mPickerModelFragment);
        adapter.addFrag(mPickerExteriorColorFragment);
        // A limit equal to the page count (4) keeps every page alive, so the stored fragment
        // references stay added while the user swipes between them.
        mCustomViewPager.setOffscreenPageLimit(adapter.getCount());
        mCustomViewPager.setAdapter(adapter);
        indicator.setViewPager(mCustomViewPager);
        mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitle(position);
                // 3 is EXTERIOR_COLOR's value; the paint request is repeated each time the color
                // page is selected, so it reflects the latest year, make and model.
                if (position == 3) { // EXTERIOR COLOR
                    onCheckRequestPaintVehicle();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a preset style both the title and the starting page follow it; without one,
        // setTitle is never called here.
        if (mPickVehicleStyle != null) {
            setTitle(mPickVehicleStyle.value);
            mCustomViewPager.setCurrentItem(mPickVehicleStyle.value);
        }
        isPickModel = false;
    }

    /**
     * With all three values present it hides the color list while the request runs; otherwise it
     * shows the default colors. It does nothing to a color fragment that is not added.
     */
    private void onCheckRequestPaintVehicle() {
        if (!TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMake) && !TextUtils.isEmpty(mModel)) {
            if (mPickerExteriorColorFragment.isAdded()) {
                mPickerExteriorColorFragment.setVisibleList(false);
            }
            requestPaintVehicle();
        } else {
            if (mPickerExteriorColorFragment.isAdded()) {
                mPickerExteriorColorFragment.setInitDefaultColor(true);
                mPickerExteriorColorFragment.setListExteriorColorDefault();
            }
        }
    }

    @Override
    public void onPickYear(String year) {
        // A new year invalidates make and model, so checkPickComplete cannot dismiss here: make is
        // always null at that point.
        mYear = year;
        mMake = null;
        mModel = null;
        mCustomViewPager.setCurrentItem(PickVehicleStyle.MAKE.value);
        // The make page reloads its list for the chosen year.
        mPickerMakeFragment.getMakeByYear(mYear);
        checkPickComplete();
    }

    /**
     * Sends the stored token and the current year, make and model. The subscription is registered
     * with the delegate so onDestroyView can cancel it.
     */
    public void requestPaintVehicle() {
        Subscription subscription = apiManager.getPaintVehicle(preferManager.getToken(), mYear, mMake, mModel,
                new ApiCallback<PaintVehicleResponse>() {
                    @Override
                    public void success(PaintVehicleResponse response) {
                        // A response arriving after the color page is gone is ignored. In both
                        // callbacks the list is made visible again, undoing the hiding done in
                        // onCheckRequestPaintVehicle.
                        if (mPickerExteriorColorFragment != null && mPickerExteriorColorFragment.isAdded()) {
                            mPickerExteriorColorFragment.setVisibleList(true);
                            // Real paint colors are used only when the response reports success
                            // and carries a vehicle; any other outcome falls back to the default
                            // list.
                            if (response.success && response.getData().getVehicle() != null) {
                                mPickerExteriorColorFragment.setListExteriorColor(response);
                            } else {
                                mPickerExteriorColorFragment.setListExteriorColorDefault();
                            }
                        }
                    }

                    @Override
                    public void failure(RestError e) {
                        if (mPickerExteriorColorFragment != null && mPickerExteriorColorFragment.isAdded()) {
                            mPickerExteriorColorFragment.setVisibleList(true);
                            mPickerExteriorColorFragment.setListExteriorColorDefault();
                        }
                    }
                }
        );
        mSubscriptionLifecycleDelegate.addSubscription(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscriptionLifecycleDelegate != null) {
            // Stopping and destroying the delegate's subscriptions here keeps late API callbacks
            // from reaching the destroyed views.
            mSubscriptionLifecycleDelegate.onStop();
            mSubscriptionLifecycleDelegate.onDestroy();
        }
    }

    @Override
    public void onPickMake(String make, boolean isFetchData) {
        // A new make invalidates the model and color. isFetchData is passed through to the model query.
        mMake = make;
        mModel = null;
        mExteriorColor = null;
        mPickerModelFragment.showListModel();
        mCustomViewPager.setCurrentItem(PickVehicleStyle.MODEL.value);
        // The model page queries by the current year and the new make.
        mPickerModelFragment.getModel(isFetchData, mYear, mMake);
        checkPickComplete();
    }


    @Override
    public void onPickModel(String model) {
        // Set before anything else, so it is already true when the dialog dismisses and reports to
        // the callback.
        isPickModel = true;
        mModel = model;
        mExteriorColor = null;
        mCustomViewPager.setCurrentItem(PickVehicleStyle.EXTERIOR_COLOR.value);
        checkPickComplete();
        // The vehicle type is looked up in the make/model map using the picked make and model,
        // only when the host is a VehicleActivity.
        if (getActivity() instanceof VehicleActivity) {
            Map<String, Map<String, String>> makeModelLocal = getMakeModelLocal();
            mVehicleType = MakeModelUtils.getVehicleType(mMake, mModel, makeModelLocal);
        }
    }

    @Override
    public void onPickExteriorColor(PaintVehicleResponse.PaintColor color) {
        mExteriorColor = color;
        // If dismiss throws IllegalStateException, it is caught and ignored, and the dialog stays
        // open with the color stored.
        try {
            dismiss();
        } catch (IllegalStateException ex) {
        }
    }

    /**
     * Dismisses only when all four values are non-null; a missing value leaves the dialog open on
     * its current page.
     */
    private void checkPickComplete() {
        if (mYear != null && mMake != null && mModel != null && mExteriorColor != null) {
            dismiss();
        }
    }

    /**
     * Moves to the make page without clearing any stored value.
     */
    public void gotoSelectMake() {
        mCustomViewPager.setCurrentItem(PickVehicleStyle.MAKE.value);
    }

    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }

    /**
     * Prefers the parent VehicleInfoFragment's map, then the map given through setMapMakeModel,
     * and finally a new empty map.
     */
    @Nullable
    public Map<String, Map<String, String>> getMakeModelLocal() {
        Map<String, Map<String, String>> maps;
        if (getParentFragment() instanceof VehicleInfoFragment) {
            maps = ((VehicleInfoFragment) getParentFragment()).getMakeModelLocal();
        } else if (mMapMakeModel != null) {
            maps = mMapMakeModel;
        } else {
            maps = new HashMap<>();
        }
        return maps;
    }

    public void setMapMakeModel(Map<String, Map<String, String>> mapMakeModel) {
        mMapMakeModel = mapMakeModel;
    }

    /**
     * Receives every value on any dismissal; exteriorColor and vehicleType may be null, and
     * isPickModel tells whether a model was picked in this session.
     */
    public interface CallbackPickVehicleInfo {
        void onPickVehicleInfo(String year, String make, String model, @Nullable PaintVehicleResponse.PaintColor exteriorColor, String vehicleType, boolean isPickModel);
    }
}
