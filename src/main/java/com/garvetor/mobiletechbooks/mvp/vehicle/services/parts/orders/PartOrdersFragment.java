/*
 * Hosts the parts-orders screen as swipeable tabs, one PartOrderTypeFragment per part type, with
 * the OEM tab added only for the US version. saveServiceData collects a PartOrder from every child
 * fragment that implements OnSavePartOrderListener and hands the list to the presenter, whose
 * result it returns.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartServiceProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartOrdersFragment extends FragmentWithNavigationBar implements IPartServiceProperties {
    @BindView(R.id.swTabPartOrders)
    SwipeTabLayout swTabPartOrders;
    @Inject
    PartPresenter mPartPresenter;

    public static PartOrdersFragment newInstance() {

        Bundle args = new Bundle();

        PartOrdersFragment fragment = new PartOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topBar) {
        topBar.setTopTitleColor(R.color.black_color);
        topBar.setTitleAllCaps(true);
        topBar.setTopTitle(R.string.parts_orders);
        topBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_part_orders;
    }

    @Override
    public boolean saveServiceData() {
        List<PartOrder> partOrders = new ArrayList<>();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Order in the list follows getFragments(); the check skips any child that is not a
            // listener.
            if (fragment instanceof OnSavePartOrderListener) {
                partOrders.add(((OnSavePartOrderListener) fragment).onSavePart());
            }
        }
        return mPartPresenter.savePartOrder(partOrders);
    }

    @Override
    protected void initData() {
        swTabPartOrders.setLimitOffset(true);
        List<Fragment> orders = new ArrayList<>();
        // The same flag picks the tab labels below, so labels and fragments stay aligned. For
        // example, the non-US version has four tabs with no OEM.
        boolean isUS = CommonUtil.isUSVersion(getActivity());
        if(isUS){
            orders.add(PartOrderTypeFragment.newInstance(getString(R.string.part_type_oem)));
        }
        orders.add(PartOrderTypeFragment.newInstance(getString(R.string.part_type_aftermarket)));
        orders.add(PartOrderTypeFragment.newInstance(getString(R.string.part_type_used)));
        orders.add(PartOrderTypeFragment.newInstance(getString(R.string.part_type_other)));
        orders.add(PartOrderTypeFragment.newInstance(getString(R.string.manual)));
        swTabPartOrders.initData(getChildFragmentManager(), TabItemGenerator.getPartOrderTabItem(isUS), orders);
    }

    /**
     * Implemented by each tab fragment; the returned order must not be null because it goes
     * straight into the save list.
     */
    public interface OnSavePartOrderListener {
        @NonNull
        PartOrder onSavePart();
    }
}
