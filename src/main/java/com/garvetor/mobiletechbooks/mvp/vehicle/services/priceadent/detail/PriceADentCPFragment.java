/*
 * Panel fragment for dent pricing that builds on the base panel screen. It takes the panel name as
 * its argument and hides the base panel total view once data setup runs.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.os.Bundle;
import android.view.View;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.cp.BaseCPFragment;

public class PriceADentCPFragment extends BaseCPFragment {
    public static PriceADentCPFragment newInstance(String panelName) {
        Bundle args = new Bundle();
        args.putString("key_panel_name", panelName);
        PriceADentCPFragment fragment = new PriceADentCPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        mPanelTotalView.setVisibility(View.GONE);
    }

    public void clearAll() {
        // Clearing reloads through the base fetch rather than resetting each field here.
        fetchData();
    }
}
