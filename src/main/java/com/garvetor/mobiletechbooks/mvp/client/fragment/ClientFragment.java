/*
 * Hosts a two-pane client screen: a client list goes in one child container and a detail pane in a
 * second. Picking a client, or passing null for a new one, replaces the detail pane. Menu
 * selections are forwarded to the current detail pane. Rate editing adds a dialog fragment to the
 * activity's back stack: saving hands the rates to the detail pane and pops the dialog, while
 * cancelling only pops it. A successful activity result reloads the list.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.mvp.client.OnRatesDialogListener;
import com.garvetor.mobiletechbooks.mvp.client.RatesDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.List;

public class ClientFragment extends BaseFragment implements OnClientListener,
        ISlideMenuListener, ClientDetailFragment.OnClientDetailFragmentListener,
        OnRatesDialogListener {

    private ClientDetailFragment mClientFragmentDetail;

    /**
     * The mode is stored under "ext_mode" for initData to read back.
     */
    public static ClientFragment newInstance(int mode) {

        Bundle arguments = new Bundle();
        arguments.putInt("ext_mode", mode);

        ClientFragment myFragment = new ClientFragment();
        myFragment.setArguments(arguments);

        return myFragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client;
    }

    @Override
    protected void initData() {
        // A fragment created without arguments falls back to add mode.
        int mode = ClientDetailFragment.ClientMode.ADD.getCode();
        if (getArguments() != null) {
            mode = getArguments().getInt("ext_mode");
        }
        // set client list fragment
        final ClientListFragment clientListFragment = ClientListFragment
                .newInstance();
        clientListFragment.setOnClientListener(this);

        ActivityUtils.replaceFragment(R.id.flContainer1,
                getChildFragmentManager(), clientListFragment, false);

        // Only add mode opens an empty detail pane at once; any other mode leaves the second
        // container empty until a client is picked from the list.
        if (mode == ClientDetailFragment.ClientMode.ADD.getCode()) {
            onViewDetail(null);
        }
    }

    @Override
    public void onViewDetail(Client client) {

        int mode = ClientDetailFragment.ClientMode.VIEW_DETAIL.getCode();
        // A null client means a new one, so a fresh Client supplies the id that is passed along
        // with ADD mode.
        if (client == null) {
            client = new Client();
            mode = ClientDetailFragment.ClientMode.ADD.getCode();
        }

        // Kept in a field so menu and rate callbacks reach the detail pane now showing; each call
        // replaces it.
        mClientFragmentDetail = ClientDetailFragment.newInstance(client.get_id(), mode);

        mClientFragmentDetail.setListener(this);

        ActivityUtils.replaceFragment(R.id.flContainer2,
                getChildFragmentManager(), mClientFragmentDetail, false);

    }

    @Override
    public void onCloseMenu() {

    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Before any detail pane exists, menu selections are dropped.
        if (mClientFragmentDetail != null) {
            mClientFragmentDetail.onMenuItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any successful request reloads the list; requestCode
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // refresh the client list
            final ClientListFragment clientListFragment = (ClientListFragment) getChildFragmentManager()
                    .findFragmentById(R.id.flContainer1);
            if (clientListFragment != null) {
                clientListFragment.updateAdapterFromAllClients(0);
            }

        }

    }

    @Override
    public void onStartFragmentUpdateClientRateService(
            RatesDialogFragment.Builder fragmentBuilder) {
        // The dialog reports save and cancel back to this fragment. It goes in the activity-level
        // container on the back stack, which closeFragmentRateClient pops.
        fragmentBuilder.setmListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                fragmentBuilder.build(), true);
    }

    @Override
    public void onSaveRate(List<IRateDataProperties> updatedRates, ServiceType type) {
        // update the client's rates in the detail view
        mClientFragmentDetail.updateClientRateTablet(updatedRates, type);
        closeFragmentRateClient();
    }

    @Override
    public void onCancelRateDialog() {
        closeFragmentRateClient();
    }

    private void closeFragmentRateClient() {
        // The pop is skipped when the fragment is detached and has no activity.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
