/*
 * Shows a vehicle diagram whose layout is picked from the stored vehicle type, with its single
 * image, ivCarPic, swapped to match a named package. While attached, it listens to the default
 * shared preferences; when PreferManager flags a key, it rebuilds itself and sends the
 * Vehicle_diagram_changed local broadcast.
 */
package com.garvetor.mobiletechbooks.customview.diagram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

/**
 * PPF vehicle diagram.
 */

public class PpfVehicleDiagram extends ConstraintLayout implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    @BindView(R.id.ivCarPic)
    ImageView ivCarPic;
    /**
     * Replaced on each initView; it supplies the vehicle type used both for the layout and for the
     * package images.
     */
    private PreferManager mPreferManager;

    public PpfVehicleDiagram(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached; onDetachedFromWindow undoes it.
        if (mPreferManager != null)
            mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mPreferManager != null)
            mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Unlike the interior diagram, this rebuild runs whatever the context type. Old children
        // are removed first so the new layout is not stacked on the old one, and any package image
        // set earlier is replaced by what the new layout shows.
        if (mPreferManager.checkNeedUpdateVehicleDiagram(key)) {
            if (isAttachedToWindow()) {
                removeAllViews();
                initView(getContext());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Vehicle_diagram_changed"));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void initView(Context context) {
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        int vType = mPreferManager.getVehicleType();
        int layoutId;
        // Type 3 picks the SUV layout, type 2 the truck layout, and any other value the car
        // layout.
        switch (vType) {
            case 3:
                layoutId = R.layout.layout_ppf_suv_diagram;
                break;
            case 2:
                layoutId = R.layout.layout_ppf_truck_diagram;
                break;
            default:
                layoutId = R.layout.layout_ppf_car_diagram;
                break;
        }
        // Inflating with this as root adds the layout to this view, and binding then fills
        // ivCarPic from it.
        View vehicleView = ViewGroup.inflate(context, layoutId, this);
        ButterKnife.bind(PpfVehicleDiagram.this, vehicleView);
    }

    /**
     * packageName is matched case-insensitively against three string resources in order; any other
     * name, the empty string included, falls to the full-coverage images. packageName must not be
     * null, since equalsIgnoreCase is called on it.
     */
    public void onUpdatePackageVisualImage(String packageName) {
        int vType = mPreferManager.getVehicleType();
        if (packageName.equalsIgnoreCase(getContext().getString(R.string.partial_front))) {
            // Only types 1, 3 and 2 have cases here and in the branches below, so any other type
            // leaves ivCarPic unchanged.
            switch (vType) {
                case 1:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_partial_front_car);
                    break;
                case 3:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_partial_front_suv);
                    break;
                case 2:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_partial_front_truck);
                    break;
            }
        } else if (packageName.equalsIgnoreCase(getContext().getString(R.string.full_front))) {
            switch (vType) {
                case 1:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_full_front_car);
                    break;
                case 3:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_full_front_suv);
                    break;
                case 2:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_full_front_truck);
                    break;
            }
        } else if (packageName.equalsIgnoreCase(getContext().getString(R.string.track_package))) {
            switch (vType) {
                case 1:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_track_car);
                    break;
                case 3:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_track_suv);
                    break;
                case 2:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_track_truck);
                    break;
            }
        } else {
            switch (vType) {
                case 1:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_full_coverage_car);
                    break;
                case 3:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_full_coverage_suv);
                    break;
                case 2:
                    ivCarPic.setImageResource(R.drawable.ic_ppf_package_full_coverage_truck);
                    break;
            }
        }
    }
}
