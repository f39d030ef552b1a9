/*
 * Creates a BaseCPFragment for one panel, storing the panel name under "key_panel_name" in its
 * arguments. Once the base setup is done, the panel total view is hidden.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.os.Bundle;
import android.view.View;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.cp.BaseCPFragment;

public class HailCPFragment extends BaseCPFragment {
    public static HailCPFragment newInstance(String panelName) {
        Bundle args = new Bundle();
        args.putString("key_panel_name", panelName);
        HailCPFragment fragment = new HailCPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData so it acts on the view the base setup prepared.
        mPanelTotalView.setVisibility(View.GONE);
    }

}
