/*
 * Shows a vehicle card with image, year, description, VIN and stock line, or hides itself when
 * there is no vehicle to show. Which case applied is recorded for hasVehicle. setData settles
 * visibility and the flag first, and only then loads the image and texts.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class VehicleView extends FrameLayout {

    @BindView(R.id.iv_vehicle)
    AppCompatImageView ivVehicle;
    @BindView(R.id.tv_year)
    AppCompatTextView tvYear;
    @BindView(R.id.tv_vehicle_info)
    AppCompatTextView tvVehicleInfo;
    @BindView(R.id.tv_vin_number)
    AppCompatTextView tvVinNumber;
    @BindView(R.id.tv_stock_ro)
    AppCompatTextView tvStockRo;

    /**
     * False until setData shows a vehicle, and set back to false each time setData hides the view.
     */
    private boolean hasVehicle;

    public VehicleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_vehicle_view, this);
        ButterKnife.bind(view);
    }

    public void setData(Vehicle vehicle) {
        if (vehicle == null) {
            hasVehicle = false;
            setVisibility(GONE);
            return;
        }

        String vehicleInfo = vehicle.getVehicleInfo(getContext());

        // Counts as no vehicle only when the image and year are both empty and the info text
        // equals text_none_vehicle_select, ignoring case. Any one of them present is enough to
        // show the card. The info text must be non-null, since equalsIgnoreCase is called on it.
        if (TextUtils.isEmpty(vehicle.getImage()) && TextUtils.isEmpty(vehicle.getYear()) &&
                vehicleInfo.equalsIgnoreCase(getContext().getString(R.string.text_none_vehicle_select))) {
            hasVehicle = false;
            setVisibility(GONE);
            return;
        }
        hasVehicle = true;
        setVisibility(VISIBLE);

        // Without an image, the bundled ic_vehicle_crop_50 drawable is loaded instead, so every
        // call that shows a vehicle sets ivVehicle.
        if (!TextUtils.isEmpty(vehicle.getImage())) {
            ImageLoader.displaySpecialForVehicleCrop(getContext(), vehicle.getImage(), ivVehicle);
        } else {
            ImageLoader.displayImageDrawableFitCenterNoneCache(getContext(), R.drawable.ic_vehicle_crop_50, ivVehicle);
        }
        tvYear.setText(TextUtils.isEmpty(vehicle.getYear()) ? "" : vehicle.getYear());
        tvVehicleInfo.setText(vehicleInfo);
        // The VIN and stock texts returned by CommonUtil are upper-cased for display, so both must
        // be non-null.
        tvVinNumber.setText(CommonUtil.getVehicleVinNumber(vehicle, getContext()).toUpperCase());
        tvStockRo.setText(CommonUtil.getVehicleStockInfo(vehicle, getContext()).toUpperCase());
    }

    public boolean hasVehicle() {
        return hasVehicle;
    }
}
