/*
 * Hosts the alerts screen for one client. The factory packs the client id, name, phone and a
 * vehicle list into the arguments. Once the view exists, those arguments go unchanged into a
 * ReminderListFragment placed in the list_content container. While attached to MainActivity the
 * fragment turns off that activity's right menu, and it sets the top bar to the alerts title with
 * a back icon. The argument keys here must match the ones read in onViewCreated.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;

public class ReminderFragment extends FragmentWithNavigationBar {
    /**
     * A null vehicles list is stored as null, and onViewCreated swaps it for an empty list.
     */
    public static ReminderFragment newInstance(String id, String phone,String clientName, ArrayList<String> vehicles) {

        Bundle args = new Bundle();
        ReminderFragment fragment = new ReminderFragment();
        args.putString("CLIENT_ID", id);
        args.putString("CLIENT_NAME_KEY", clientName);
        args.putString("client_phone",phone);
        args.putStringArrayList("regarding_vehicle",vehicles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host has its right menu disabled; any other host is left as it is.
        if (context instanceof MainActivity)
            ((MainActivity) context).enableRightMenu(false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing strings fall back to empty strings, so the child list gets "" instead of null.
        // getArguments() itself must be non-null, which holds when the fragment is built through
        // newInstance.
        String id = getArguments().getString("CLIENT_ID","");
        String phone = getArguments().getString("client_phone","");
        String name = getArguments().getString("CLIENT_NAME_KEY","");
        ArrayList<String> mVehicles = new ArrayList<>();
        // Starts from an empty list, so a missing vehicles argument reaches the child as an empty
        // list rather than null.
        if (getArguments().getStringArrayList("regarding_vehicle")!=null){
            mVehicles = getArguments().getStringArrayList("regarding_vehicle");
        }
        // The child manager ties the list's lifetime to this fragment. This screen always passes
        // false for isFromClientDetail.
        ActivityUtils.addFragment(R.id.list_content, getChildFragmentManager(), ReminderListFragment.newInstance(id,phone,name,mVehicles,false), false);
    }

    @Override
    protected void setUpNavigationTopBar(@androidx.annotation.NonNull NormalTopNavigationBar normalTopNavigationBar) {
        // The option menu is hidden, which matches the right menu being disabled in onAttach.
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTopTitle(R.string.alerts);
        normalTopNavigationBar.setTopTitleColor(R.color.black);
        getNormalTopNavigationBar().setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        getNormalTopNavigationBar().showNaviIcon();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected int getContentLayoutRes() {
        // This layout must contain the list_content container that onViewCreated fills.
        return R.layout.fragment_reminder;
    }
}
