/*
 * Shows a vertical list of exterior paint colors and passes the one the user selects to a
 * PickerVehicleInfoListener. The list comes either from the server's vehicle paint colors, sorted
 * by simple name, or from a built-in name list whose codes are looked up in Constant.COLOR_CODES,
 * and both paths end with a Custom entry. Loading the defaults needs the adapter, which exists
 * only after initData, so a request made earlier is stored as a flag that initData acts on.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse.PaintColor;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.adapter.PickerColorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PickerExteriorColorFragment extends BaseFragment implements PickerColorAdapter.PickerColorListener {


    @BindView(R.id.rv_content)
    RecyclerView mrvList;
    PickerColorAdapter mAdapter;

    /**
     * Set through setInitDefaultColor when defaults are wanted before the adapter exists; initData
     * loads them and then clears it.
     */
    private boolean                   initDefaultColor;
    private PickerVehicleInfoListener mPickerVehicleInfoListener;

    private final static String[] COLORS = {"Beige", "Black", "Blue", "Brown", "Gold", "Gray", "Green", "Maroon", "Orange", "Pearl White", "Pearl Red", "Off White", "Burgundy", "Turquoise", "Tan", "Purple", "Pink", "Red", "Silver", "White", "Yellow"};

    public static PickerExteriorColorFragment newInstance(PickerVehicleInfoListener pickerVehicleInfoListener) {
        PickerExteriorColorFragment fragment = new PickerExteriorColorFragment();
        fragment.mPickerVehicleInfoListener = pickerVehicleInfoListener;
        return fragment;
    }

    /**
     * When colors from server are empty
     */
    public void setListExteriorColorDefault() {
        // Does nothing before initData has created the adapter; setInitDefaultColor covers that
        // case.
        if (mAdapter != null) {
            ArrayList<PaintColor> tmp = new ArrayList<>();
            // Sorts the shared static array in place, so every later call reuses the already
            // ordered names.
            Arrays.sort(COLORS);
            for (String color : COLORS) {
                tmp.add(new PaintColor(color, Constant.COLOR_CODES.get(color)));
            }
            // Added after sorting so Custom stays the last row.
            tmp.add(new PaintColor(getString(R.string.custom), true));
            mAdapter.setDataList(tmp);
        }
    }

    /**
     * set list color get from vehicle server
     *
     * @param paintColor PaintVehicleResponse
     */
    public void setListExteriorColor(PaintVehicleResponse paintColor) {
        // Only the paint list itself may be null or empty here, and either falls back to the
        // defaults; the response, its data and its vehicle have to be present.
        List<PaintColor> data = paintColor.getData().getVehicle().getPaintColor();
        if (data == null || data.isEmpty()) {
            setListExteriorColorDefault();
        } else {
            // Orders entries by simple name, ignoring case; a pair with a null entry, or whose
            // first entry has a null name, counts as equal.
            Collections.sort(data, (o1, o2) -> {
                if (o1 == null || o2 == null || o1.getName() == null) {
                    return 0;
                }
                return o1.getSimple().compareToIgnoreCase(o2.getSimple());
            });
            // Appends to the server's own list, so that list has to accept additions.
            data.add(new PaintColor(getString(R.string.custom), true));
            mAdapter.setDataList(data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picker_exterior_color;
    }

    @Override
    protected void initData() {
        mAdapter = new PickerColorAdapter(this);
        mrvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mrvList.setAdapter(mAdapter);
        // Runs the default load that setListExteriorColorDefault could not do before the adapter
        // existed, once.
        if (initDefaultColor){
            setListExteriorColorDefault();
            initDefaultColor = false;
        }

    }

    @Override
    public void onItemClick(PaintColor color, int position) {

    }

    @Override
    public void onSelectColor(PaintColor color) {
        // Forwards the picked color only when a listener was given to newInstance.
        if (mPickerVehicleInfoListener != null)
            mPickerVehicleInfoListener.onPickExteriorColor(color);
    }

    public void setInitDefaultColor(boolean init) {
        this.initDefaultColor = init;
    }

    public void setVisibleList(boolean visible) {
        // The list field is null before binding and after unbind, so calls at those times are
        // ignored.
        if (mrvList == null) return;
        if (visible) {
            mrvList.setVisibility(View.VISIBLE);
        } else {
            mrvList.setVisibility(View.GONE);
        }
    }

}
