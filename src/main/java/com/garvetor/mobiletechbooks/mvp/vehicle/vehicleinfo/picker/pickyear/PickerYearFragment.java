/*
 * Shows a vertical list of years from next calendar year down to 1950, with an optional
 * preselected year taken from the arguments. A tapped year is reported to the listener handed to
 * newInstance. initData builds the adapter, attaches it to the list, then fills the data.
 * onSelected forwards the year, marks it as selected and redraws the list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickyear;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.adapter.PickerAdapter;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnClickListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * First picker page: the model years, newest first (next year's models down to 1950).
 */
public class PickerYearFragment extends BaseFragment implements OnClickListener {

    /**
     * Lowest year offered; the list includes it.
     */
    private static final int FIRST_YEAR = 1950;

    private PickerAdapter<PickData> mAdapter;
    private RecyclerView mRvYears;
    private PickerVehicleInfoListener mPickerVehicleInfoListener;

    /**
     * Only the selected year goes into the arguments. The listener is held in a field set here.
     */
    public static PickerYearFragment newInstance(String year, PickerVehicleInfoListener pickerYearListener) {
        PickerYearFragment fragment = new PickerYearFragment();
        // The listener lives only in this field, not in the Bundle. A fragment the system
        // recreates from its arguments therefore has it null, and onSelected then reports nothing.
        fragment.mPickerVehicleInfoListener = pickerYearListener;
        Bundle bundle = new Bundle();
        bundle.putString("selected_year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picker_vehicle_year;
    }

    @Override
    protected void initData() {
        // A missing or empty year gives the adapter a null selection, so no row starts as
        // selected.
        String year = getArguments() != null ? getArguments().getString("selected_year") : null;
        mAdapter = new PickerAdapter<>(TextUtils.isEmpty(year) ? null : new PickData(year),
            PickerDialogFragment.PickerType.NORMAL, this, false);
        // requireNonNull throws if initData runs before the fragment's view exists.
        mRvYears = Objects.requireNonNull(getView()).findViewById(R.id.rv_content);
        mRvYears.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvYears.setAdapter(mAdapter);
        List<PickData> years = new ArrayList<>();
        // With the clock in year Y, the list runs from Y+1 down to 1950, which is Y−1948 entries.
        for (int y = Calendar.getInstance().get(Calendar.YEAR) + 1; y >= FIRST_YEAR; y--) {
            years.add(new PickData(String.valueOf(y)));
        }
        mAdapter.setData(years);
    }

    /**
     * Left empty; taps reach this fragment through onSelected.
     */
    @Override
    public void onItemClick(PickData pickData, int position) {
    }

    @Override
    public void onSelected(PickData pickData, int position) {
        if (mPickerVehicleInfoListener != null) {
            mPickerVehicleInfoListener.onPickYear(pickData.getName());
        }
        // The selection is a new PickData built from the tapped name, not the tapped object
        // itself.
        mAdapter.setPickDataSelected(new PickData(pickData.getName()));
        // post delays the full redraw until the current click has finished on the main thread.
        mRvYears.post(() -> mAdapter.notifyDataSetChanged());
    }
}
