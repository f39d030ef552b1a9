/*
 * Shows the wheel list in a two-column grid and sends long-presses and clicks to the parent
 * fragment, but only if that parent implements IWheelServiceProperties. The list can come in
 * through setListWheel before the view exists. initData then builds the adapter from whatever list
 * was stored. Later calls pass the new list straight to the adapter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IWheelServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.visual.WheelsVisualAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.visual.WheelsVisualListener;

import java.util.List;

public class WheelsVisualFragment extends BaseFragment implements WheelsVisualListener {
    @BindView(R.id.rcv_wheels_diagram)
    RecyclerView rvWheelVisual;

    private WheelsVisualAdapter mAdapter;
    /**
     * Stays null when the parent fragment doesn't implement the interface, so the callbacks below
     * do nothing.
     */
    private IWheelServiceProperties mListener;
    private List<Wheel> wheels;

    public static WheelsVisualFragment newInstance() {
        Bundle args = new Bundle();
        WheelsVisualFragment fragment = new WheelsVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof IWheelServiceProperties) {
            mListener = (IWheelServiceProperties) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wheels_visual;
    }

    @Override
    protected void initData() {
        // Uses the list stored by setListWheel, if it was called earlier.
        mAdapter = new WheelsVisualAdapter(wheels, this);
        rvWheelVisual.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvWheelVisual.setAdapter(mAdapter);
    }

    @Override
    public void onLongPressWheel(Wheel currentWheel, int position) {
        if (mListener != null) mListener.updateWheelItem(currentWheel);
    }

    @Override
    public void onItemClick(Wheel currentWheel, int position) {
        if (mListener != null) mListener.onViewDetailService(currentWheel);
    }

    /**
     * Before initData the list is only stored, and after it the adapter gets the new list too.
     */
    public void setListWheel(List<Wheel> wheels) {
        this.wheels = wheels;
        if (mAdapter != null) mAdapter.setDataList(wheels);
    }
}
