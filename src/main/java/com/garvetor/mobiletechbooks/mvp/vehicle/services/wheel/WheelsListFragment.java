/*
 * Shows the wheels as a vertical list and forwards each row action (open, reset, delete, add
 * custom) to the parent fragment through IWheelServiceProperties. setListWheel must be called
 * before initData runs, because the adapter is built from that list. Later calls swap the
 * adapter's data in place.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IWheelServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.list.WheelsListAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.list.WheelsListListener;

import java.util.ArrayList;
import java.util.List;

public class WheelsListFragment extends BaseFragment implements WheelsListListener {

    /**
     * Argument key under which newInstance stores the currency string.
     */
    private static final String KEY_CURRENCY = "KEY_CURRENCY";
    /**
     * Stays null when the parent check in onAttach fails; every row callback then does nothing.
     */
    private IWheelServiceProperties mWheelServiceProperties;
    @BindView(R.id.rcv_wheels_item)
    RecyclerView rvWheel;
    private List<Wheel> wheels;
    private WheelsListAdapter mAdapter;
    private String mCurrency;

    public static WheelsListFragment newInstance(String currency) {
        Bundle args = new Bundle();
        args.putString(KEY_CURRENCY, currency);
        WheelsListFragment fragment = new WheelsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wheels_item;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Falls back to "$" when the key is missing; without any arguments mCurrency stays
            // null.
            mCurrency = getArguments().getString(KEY_CURRENCY, "$");
        }
        // The parent is tested against IServiceProperties before being cast to
        // IWheelServiceProperties.
        if (getParentFragment() instanceof IServiceProperties) {
            mWheelServiceProperties = ((IWheelServiceProperties) getParentFragment());
        }
    }

    @Override
    protected void initData() {
        // An empty incoming list is replaced by a new ArrayList; a non-empty one goes to the
        // adapter as it is.
        mAdapter = new WheelsListAdapter(wheels.isEmpty() ? new ArrayList<>() : wheels, this, mCurrency);
        rvWheel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWheel.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(Wheel wheel, int pos) {
        // Each callback checks for a parent listener before forwarding.
        if (mWheelServiceProperties != null) {
            mWheelServiceProperties.onViewDetailService(wheel);
        }
    }

    @Override
    public void onResetCurrentWheel(Wheel wheel, int pos) {
        if (mWheelServiceProperties != null) {
            mWheelServiceProperties.onResetDataWheel(wheel, pos);
        }
    }

    @Override
    public void onDeleteWheel(Wheel wheel, int position) {
        if (mWheelServiceProperties != null) {
            mWheelServiceProperties.onDeleteCustomWheel(wheel, position);
        }
    }

    @Override
    public void onAddCustomWheel() {
        if (mWheelServiceProperties != null) {
            mWheelServiceProperties.onAddCustomWheel();
        }
    }

    /**
     * Before initData the list is only stored; after it, the adapter receives it too.
     */
    public void setListWheel(List<Wheel> wheels) {
        this.wheels = wheels;
        if (mAdapter != null) {
            mAdapter.setDataList(wheels);
        }
    }
}
