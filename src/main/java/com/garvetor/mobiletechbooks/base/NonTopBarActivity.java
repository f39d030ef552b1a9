/*
 * Drawer activity for screens without a top bar. It uses the activity_non_top_bar layout and,
 * right after the parent's onCreate, places the subclass's root fragment in flContainer. Fragments
 * drive the drawer through the ITopNavigationController methods, which forward to the drawer
 * controller only when it exists. The back and done callbacks only hide the soft keyboard.
 */
package com.garvetor.mobiletechbooks.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.ITopNavigationController;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;

public abstract class NonTopBarActivity extends DrawerMenuActivity implements ITopNavigationController {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.replaceFragment(R.id.flContainer,
                getSupportFragmentManager(),
                getRootFragment(), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_non_top_bar;
    }

    /**
     * Called on every onCreate, so a fresh root fragment is requested each time the activity is
     * created, including after recreation.
     */
    protected abstract BaseFragment getRootFragment();

    @Override
    public void openLeftMenu() {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().openLeftMenu();
        }
    }

    @Override
    public void onBack() {
        KeyboardUtil.hideSoftInput(this);
    }

    /**
     * serviceType is ignored; the only effect is hiding the keyboard.
     */
    @Override
    public void onDonne(ServiceType serviceType) {
        KeyboardUtil.hideSoftInput(this);
    }

    @Override
    public void openRightMenu() {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().openRightMenu();
        }
    }

    @Override
    public void initRightMenuUI(MenuItem.MenuType menuType) {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().initRightMenu(this, menuType);
        }
    }

    @Override
    public void initRightMenuUI(List<MenuItem> menuItemList, MenuItem.MenuType menuType) {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().initRightMenu(this, menuItemList, menuType);
        }
    }

    /**
     * Unlike the other forwarders, this one has no null check, so it requires the controller that
     * onCreate builds.
     */
    public void updateLeftMenuSelected(MenuItem.MenuItemType menuItemType){
        getDrawerMenuController().updateLeftMenuSelected(menuItemType);
    }
}
