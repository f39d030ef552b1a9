/*
 * Lists the OEM parts of one category. It asks the presenter for part assemblies, shows their
 * images in a pager with numbered tabs, and fills a list with the products of the chosen tab. A
 * tapped product opens its offer screen with coordinates from the location base class, so a fix
 * must exist first. A local broadcast can refresh the list from the stored assemblies.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.services.parts.PartAssembly;
import com.garvetor.mobiletechbooks.model.services.parts.PartImage;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.service.part.adapter.OfferPagerAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartContact;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartCategoryProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OEMPartListFragment extends OEMPartLocationFragment implements PartContact.View, IPartCategoryProperties {

        @BindView(R.id.tbIndicator)
        TabLayout mIndicatorView;
        @BindView(R.id.vpImage)
        ViewPager mListImageView;
        @BindView(R.id.rcv_data)
        RecyclerView mListDataView;

        @Inject
        PartPresenter mPartPresenter;

        private OEMPartAssemblyAdapter mAdapter;
        /**
         * Starts empty so product lists can be requested before the parts response arrives.
         * getPartsSuccess replaces it.
         */
        private List<PartAssembly> mAssemblies = new ArrayList<>();
        /**
         * Set from the arguments in setUpNavigationTopBar, so it stays null until the navigation
         * bar has been set up. It is then passed into every product-list request.
         */
        private String mPanelName;

        /**
         * These argument keys must match the ones read back in setUpNavigationTopBar and initData.
         * A null extCategoryId is stored and later passed on as null.
         */
        public static OEMPartListFragment newInstance(
                String title,
                String panelName,
                String extCategoryId,
                boolean showDoneButton
        ) {
                Bundle args = new Bundle();
                args.putString("key_title", title);
                args.putString("key_panel_name", panelName);
                args.putString("ext_category_id", extCategoryId);
                args.putBoolean("KEY_SHOW_BUTTON_DONE", showDoneButton);
                OEMPartListFragment fragment = new OEMPartListFragment();
                fragment.setArguments(args);
                return fragment;
        }

        @Override
        protected int getContentLayoutRes() {
                return R.layout.fragment_oem_part_list;
        }

        @Override
        protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
                topNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
                topNavigationBar.setShowOptionMenu(false);
                topNavigationBar.setTitleAllCaps(true);
                topNavigationBar.setTopTitleColor(R.color.black_color);
                if (getArguments() != null) {
                        String title = getArguments().getString("key_title");
                        topNavigationBar.setTopTitle(title);

                        mPanelName = getArguments().getString("key_panel_name");
                }
        }


        @Override
        protected ServiceType getServiceType() {
                return ServiceType.PARTS;
        }


        @Override
        protected void initData() {
                // The base class runs first, so the location checks and updates start before the
                // parts request below.
                super.initData();
                // Registered here and unregistered in onDestroyView, so the receiver lives only as
                // long as the view.
                LocalBroadcastManager.getInstance(getContext())
                        .registerReceiver(mUpdateStateListener, new IntentFilter("update_part_ui"));

                // The view is attached before requestParts so the presenter can deliver its
                // loading and success callbacks to this fragment.
                mPartPresenter.onAttachView(this);
                mListDataView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // Linking the tabs to the pager makes the TabLayout rebuild one tab per page
                // whenever the pager's adapter is set, and getPartsSuccess relies on this.
                mIndicatorView.setupWithViewPager(mListImageView);

                mIndicatorView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                                View view = tab.getCustomView();
                                if (view != null) {
                                        view.setSelected(true);
                                }
                                // The presenter gets all stored assemblies plus the tab index, so
                                // switching tabs replaces the list contents.
                                mAdapter.setDataList(mPartPresenter.getProductList(mAssemblies, tab.getPosition(), mPanelName));

                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                                View view = tab.getCustomView();
                                if (view != null) {
                                        view.setSelected(false);
                                }
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                                View view = tab.getCustomView();
                                if (view != null) {
                                        view.setSelected(true);
                                }
                        }
                });

                // The first list is built for tab index 0, while mAssemblies is normally still the
                // empty list.
                mAdapter = new OEMPartAssemblyAdapter(mPartPresenter.getProductList(mAssemblies, 0, mPanelName),
                        (data, position) -> {
                                PartProduct modifyProduct = data.getProduct();
                                // Without a location fix, the tap only starts location updates.
                                // The user must tap again once a location has arrived.
                                if (getCurrentLocation() != null) {
                                        // Longitude is passed before latitude, and that order must
                                        // match the offer fragment's parameters.
                                        FragmentWithNavigationBar fragment = OEMPartOfferFragment.newInstance(mPanelName, modifyProduct,
                                                getCurrentLocation().getLongitude(),
                                                getCurrentLocation().getLatitude(),
                                                isShowDone());
                                        fragment.setStartFromOtherService(isStartFromOtherService());
                                        // A detached fragment has no activity, so in that case the
                                        // offer screen is not added.
                                        if (getActivity() != null)
                                                ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
                                } else {
                                        startLocationUpdates();
                                }
                        });
                mListDataView.setAdapter(mAdapter);

                // A missing category id defaults to null. With no arguments at all, no parts are
                // requested.
                if (getArguments() != null) {
                        String extCategoryId = getArguments().getString("ext_category_id", null);

                        mPartPresenter.requestParts(extCategoryId);
                }
        }

        @Override
        public void onDestroyView() {
                // The receiver is removed before the base class stops location updates in its own
                // onDestroyView.
                if (mUpdateStateListener != null) {
                        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUpdateStateListener);
                }
                super.onDestroyView();
        }

        @Override
        public void getPartsSuccess(List<PartAssembly> data) {
                // The list may be null. It is stored as given and used by later tab selections and
                // broadcasts.
                this.mAssemblies = data;

                // Fewer than two assemblies hide the tab strip, and that includes null and empty
                // lists, so one assembly hides it just as none does.
                if (data == null || data.size() < 2) {
                        mIndicatorView.setVisibility(View.GONE);
                }
                if (data != null && !data.isEmpty()) {
                        List<PartImage> images = mPartPresenter.getImageList(data);
                        // Setting the pager's adapter rebuilds the linked tabs, so the loop below
                        // sees the new tab count.
                        mListImageView.setAdapter(new OfferPagerAdapter(images));

                        for (int i = 0; i < mIndicatorView.getTabCount(); i++) {
                                TabLayout.Tab tab = mIndicatorView.getTabAt(i);
                                if (tab != null) {
                                        // Each tab gets a custom view labelled with its one-based
                                        // number, so tab 0 shows "1" and tab 2 shows "3".
                                        tab.setCustomView(R.layout.custom_header_tab_gray);
                                        View view = tab.getCustomView();
                                        if (view instanceof TextView) {
                                                ((TextView) view).setText(String.valueOf(i + 1));
                                        }
                                }
                        }

                        // After new data arrives, the list shows tab 0's products.
                        mAdapter.setDataList(mPartPresenter.getProductList(mAssemblies, 0, mPanelName));
                }
        }

        @Override
        public void showLoading() {
                showLoadingDialog();
        }

        @Override
        public void hideLoading() {
                dismissLoadingDialog();
        }

        private final BroadcastReceiver mUpdateStateListener = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                        // Both checks guard against a broadcast that arrives before initData has
                        // attached the presenter and built the adapter. The refresh goes back to
                        // tab index 0 whatever tab is selected.
                        if (mPartPresenter != null && mAdapter != null) {
                                mAdapter.setDataList(mPartPresenter.getProductList(mAssemblies, 0, mPanelName));
                        }
                }
        };
}
