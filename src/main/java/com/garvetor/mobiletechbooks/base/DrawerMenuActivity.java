/*
 * Base activity that owns a drawer controller for a left and a right slide menu, and routes top
 * navigation bar clicks to it. In onCreate the controller is built with the subclass's layout id
 * before topNaviBar is looked up; if the layout has no such bar, the lookup is skipped. A menu
 * icon opens its side's menu, and any other icon type falls back to onBackPressed. onDestroy
 * releases the controller.
 */
package com.garvetor.mobiletechbooks.base;

import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.drawer.DrawerMenuController;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.common.menu.SlideMenuView;

import java.util.List;

public abstract class DrawerMenuActivity extends BaseActivity implements OnTopNavigationBarListener, View.OnClickListener, ISlideMenuListener {
    @Nullable
    private DrawerMenuController mDrawerMenuController;
    @Nullable
    public NormalTopNavigationBar mTopNaviBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller receives this activity twice, once as host and once as slide-menu
        // listener, together with the inherited preference manager and the subclass layout id.
        this.mDrawerMenuController = new DrawerMenuController(this,
                mPreferManager,
                getLayoutResId(),
                this);

        mTopNaviBar = findViewById(R.id.topNaviBar);

        if (mTopNaviBar != null) {
            mTopNaviBar.setOnTopNavigationBarListener(this);
        }
    }

    @Override
    protected void setFeatureRequest() {
        super.setFeatureRequest();
        // Content transitions exist only from Lollipop (API 21). Window.requestFeature is only
        // valid before the window's content is set, so this call belongs in the feature-request
        // hook.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
        }
    }

    /**
     * Screen layout handed to the drawer controller in onCreate; each subclass chooses it here.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    public DrawerMenuController getDrawerMenuController() {
        return mDrawerMenuController;
    }

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType leftIconType) {
        // Only MENU_ICON opens the left menu; every other left icon type acts as back.
        if (leftIconType == NormalTopNavigationBar.TopNaviIconType.MENU_ICON) {
            if (getDrawerMenuController() != null) {
                getDrawerMenuController().openLeftMenu();
            }
        } else {  // back button
            onBackPressed();
        }
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType rightOptionIconType) {
        // Only OPTION_MENU opens the right menu; every other right icon type acts as back.
        if (rightOptionIconType == NormalTopNavigationBar.TopOptionMenuType.OPTION_MENU) {
            if (getDrawerMenuController() != null) {
                getDrawerMenuController().openRightMenu();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // handle right menu item selected.
    }

    @Override
    public void onCloseMenu() {
        // Closes both sides, right first, so whichever menu is open gets dismissed.
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().closeRightMenu();
            getDrawerMenuController().closeLeftMenu();
        }
    }

    public void enableLeftMenu(boolean isEnabled) {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().enableLeftMenu(isEnabled);
        }
    }

    public void enableRightMenu(boolean isEnabled) {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().enableRightMenu(isEnabled);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mDrawerMenuController != null) {
            mDrawerMenuController.onDestroy();
        }
    }

    /**
     * Sets the count on the first LEAD item of the left menu and redraws only that row.
     * baseActivity must be a DrawerMenuActivity whose controller is already built, because neither
     * the cast nor getDrawerMenuController() is checked here. If no LEAD item exists, nothing
     * changes.
     */
    public void updateTotalNotificationLeads(FragmentActivity baseActivity, int totalNotification) {

        SlideMenuView leftMenuSlide = ((DrawerMenuActivity) baseActivity).getDrawerMenuController().mLeftMenuSlide;
        List<MenuItem> menuItemList = leftMenuSlide.getMenuItemList();
        for (int position = 0; position < menuItemList.size(); position++) {
            MenuItem menuItem = menuItemList.get(position);
            if (menuItem.getMenuItemType() == MenuItem.MenuItemType.LEAD) {
                menuItem.setTotalNotification(totalNotification);
                leftMenuSlide.getMenuAdapter().notifyItemChanged(position);
                // Stopping at the first match means at most one LEAD item is updated.
                break;
            }
        }
    }
}
