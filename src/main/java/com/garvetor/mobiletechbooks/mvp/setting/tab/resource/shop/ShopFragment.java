/*
 * Offers three resource shop categories as a grid. For PDR and DETAIL it swaps the grid for an
 * embedded ShopContentFragment, while GLASS opens a dialog at once. The class serves both as a
 * standalone screen with its own navigation bar and as a child of ResourcesFragment. The
 * is_child_fragment argument, read in setUpNavigationTopBar, decides which title bar is updated.
 * The grid and content views are toggled in pairs: onItemShopClick hides the grid and shows the
 * content, and saveServiceData reverses this on a standalone screen.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.ResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentsShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.adapter.ShopAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.ContentShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.Shop;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public class ShopFragment extends FragmentWithNavigationBar implements ShopAdapter.ListenerListShop, IServiceProperties {
    @BindView(R.id.rcvShop)
    RecyclerView rcvShop;

    @BindView(R.id.containerContentShop)
    FrameLayout containerContentShop;

    ArrayList<Shop> shopList = new ArrayList<>();
    /**
     * Stays false unless setUpNavigationTopBar finds arguments, so an instance created without
     * newInstance behaves as a standalone screen.
     */
    private boolean isChildFragment = false;
    /**
     * Kept while content is shown and set back to null by hideContentShop, so the next
     * showContentShop builds a fresh instance for the chosen category.
     */
    private ShopContentFragment mShopContentFragment;

    /**
     * Read only in child mode, to set the title on the hosting screen.
     */
    private ResourcesFragment mResourcesFragment;

    public static ShopFragment newInstance(boolean isChild) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_child_fragment", isChild);

        ShopFragment shopFragment = new ShopFragment();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationTopBar) {

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        isChildFragment = bundle.getBoolean("is_child_fragment");
        // A child instance hides its own bar entirely and leaves titles to the parent.
        navigationTopBar.setVisibility(isChildFragment ? View.GONE : View.VISIBLE);
        if (!isChildFragment) {
            navigationTopBar.setTopTitle(getString(R.string.shop));
            navigationTopBar.setTopTitleColor(R.color.black);
            navigationTopBar.setNaviIcon(R.drawable.ic_menu_black, NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
        }
    }
    @Override
    public boolean saveServiceData() {

        // Only a standalone screen that is showing content handles this call itself. It restores
        // the shop title and menu icon, brings back the grid, removes the content fragment and
        // returns false. Every other case returns true.
        if (!isChildFragment) {
            if (isShowContentShop()) {
                getNormalTopNavigationBar().setTopTitle(getString(R.string.shop));
                getNormalTopNavigationBar().setNaviIcon(R.drawable.ic_menu_black, NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
                showListShop();
                hideContentShop();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        // The cast fails if the parent is another fragment type; the reference is only used in
        // child mode.
        mResourcesFragment = (ResourcesFragment) getParentFragment();

        GridLayoutManager glmOrder;
        if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))) {
            glmOrder = new GridLayoutManager(getActivity(), 3);
        } else {
            glmOrder = new GridLayoutManager(getActivity(), 2);
        }
        rcvShop.setLayoutManager(glmOrder);
        // The insertion order PDR, GLASS, DETAIL is the order in which the cards appear in the
        // grid.
        shopList.add(new Shop(getString(R.string.txt_res_pdr), R.drawable.ic_pdr_damaged, Shop.ShopStyle.PDR));
        shopList.add(new Shop(getString(R.string.txt_res_glass), R.drawable.ic_glass_damaged, Shop.ShopStyle.GLASS));
        shopList.add(new Shop(getString(R.string.detail_title), R.drawable.ic_detail_blue, Shop.ShopStyle.DETAIL));

        ShopAdapter shopAdapter = new ShopAdapter(getActivity(), shopList, this);
        rcvShop.setAdapter(shopAdapter);
    }

    private void hideListShop() {
        rcvShop.setVisibility(View.GONE);
    }

    private void showContentShop(int contentType) {
        containerContentShop.setVisibility(View.VISIBLE);
        if (mShopContentFragment == null) {
            mShopContentFragment = ShopContentFragment.newInstance(contentType);
        }
        // replace swaps out whatever fragment the container held and registers this one under a
        // fixed tag.
        getChildFragmentManager().beginTransaction().replace(R.id.containerContentShop, mShopContentFragment, "ShopContentFragment").commit();
    }

    public void showListShop() {
        rcvShop.setVisibility(View.VISIBLE);
    }

    public void hideContentShop() {
        if (mShopContentFragment != null) {
            // Removing the fragment before nulling the field keeps it from staying attached in the
            // child fragment manager.
            getChildFragmentManager().beginTransaction().remove(mShopContentFragment).commit();
            mShopContentFragment = null;
        }
        containerContentShop.setVisibility(View.GONE);
    }

    public boolean isShowContentShop() {
        // Container visibility is the sole check for whether content is on screen, and
        // saveServiceData relies on it.
        return containerContentShop.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onItemShopClick(Shop.ShopStyle type) {


        // PDR and DETAIL share one branch. ShopContentFragment later compares the ordinal passed
        // to showContentShop with PDR to pick its asset, so DETAIL gets the detail list.
        switch (type) {
            case PDR:
            case DETAIL:
                int strResource = type == Shop.ShopStyle.PDR ? R.string.txt_shop_pdr : R.string.txt_detail_pdr;
                // In child mode the parent's title changes. Standalone mode updates its own bar
                // and swaps the menu icon for a back icon, which saveServiceData later restores.
                if (isChildFragment) {
                    mResourcesFragment.setTopTitle(getString(strResource));
                } else {
                    NormalTopNavigationBar normalTopNavigationBar = getNormalTopNavigationBar();
                    normalTopNavigationBar.setTopTitle(getString(strResource));
                    normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
                }
                hideListShop();
                showContentShop(type.ordinal());
                break;
            case GLASS:
                // GLASS has no grid of its own: its single ContentShop goes straight into the
                // multi-item dialog.
                DialogFragmentContentsShop.newInstance(getContentShopGlass(getActivity()))
                        .show(getChildFragmentManager(), "ItemsShopFragment");
                break;

        }
    }

    /**
     * Reads a JSON object rather than an array, re-serializes it to a string and lets Gson map it
     * onto one ContentShop.
     */
    private ContentShop getContentShopGlass(Context context) {
        JSONObject jsonArray = AssetsUtils.readJsonObjectFromFile(context, "setting_shop_glass.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<ContentShop>() {
        }.getType();
        return gson.fromJson(jsonArray.toString(), listType);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_shop;
    }
}
