/*
 * Wraps an activity's screen layout in a drawer layout that has a left and a right slide menu, and
 * shrinks the screen content while a drawer is being dragged open. The constructor inflates the
 * drawer layout and inserts the given layout as its first child. It then sets the result as the
 * activity's content, binds the two menu frames, locks both drawers closed and registers for
 * preference changes. initLeftMenu and initRightMenu fill the menus and unlock each side; the
 * right side stays locked for some menu types, depending on the stored permission. onDestroy
 * undoes the preference registration made in the constructor.
 */
package com.garvetor.mobiletechbooks.mvp.common.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.common.menu.SlideMenuView;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;

public class DrawerMenuController implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Frame that holds the left SlideMenuView; ButterKnife.bind in the constructor assigns it, so
     * it is null before that call.
     */
    @BindView(R.id.flLeftMenu)
    public FrameLayout mLeftMenu;
    @BindView(R.id.flRightMenu)
    public FrameLayout mRightMenu;

    private DrawerLayout mDrawerLayout;
    /**
     * The activity's own screen layout, placed beneath the drawers; scaleInMainView and
     * scaleOutMainView resize this view.
     */
    private View mainView;

    public SlideMenuView mLeftMenuSlide;
    private final PreferManager mPreferManager;
    /**
     * Null until the first initRightMenu call; each later call replaces it with a new instance.
     */
    private SlideMenuView mRightMenuSlide;
    /**
     * Handed to every SlideMenuView this controller creates, so both menus report to the same
     * listener.
     */
    private ISlideMenuListener mSlideMenuListener;

    public DrawerMenuController(@NonNull Activity activity, @NonNull PreferManager preferManager, @LayoutRes int layoutId, ISlideMenuListener slideMenuListener) {
        mPreferManager = preferManager;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated without a parent because it becomes the activity's root view through
        // setContentView below.
        mDrawerLayout = (DrawerLayout) layoutInflater.inflate(R.layout.activity_drawer_menu, null);
        // A transparent scrim keeps the content behind an open drawer from being dimmed.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(activity, android.R.color.transparent));
        // Inflated with the drawer layout as parent so it gets matching layout params, but not
        // attached; it is added at index 0 next, so it sits beneath both drawer frames.
        mainView = layoutInflater.inflate(layoutId, mDrawerLayout, false);
        mDrawerLayout.addView(mainView, 0);
        activity.setContentView(mDrawerLayout);
        // Assigns mLeftMenu and mRightMenu from the drawer layout inflated above.
        ButterKnife.bind(this, mDrawerLayout);
        // Both drawers start locked closed, so they cannot be swiped open until initLeftMenu or
        // initRightMenu unlocks them.
        enableLeftMenu(false);
        enableRightMenu(false);
        this.mSlideMenuListener = slideMenuListener;
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Only reacts while neither drawer is fully open, that is, during an opening or
                // closing drag. At offset 0.5 the content shrinks; at 0.3 it returns to full size.
                if (!mDrawerLayout.isDrawerOpen(GravityCompat.START) && !mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    if (slideOffset >= 0.4) {
                        DrawerMenuController.this.scaleInMainView();
                    } else {
                        DrawerMenuController.this.scaleOutMainView();
                    }
                }
            }

            public void onDrawerOpened(@NonNull View drawerView) {
            }

            public void onDrawerClosed(@NonNull View drawerView) {
                // Restores full size once a drawer has fully closed.
                scaleOutMainView();
            }

            public void onDrawerStateChanged(int newState) {
                // Every drawer state change, whether dragging, settling or idle, hides the soft
                // keyboard.
                KeyboardUtil.hideSoftInput(activity);
            }
        });
        // Paired with the unregister call in onDestroy.
        preferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Unlocks the left drawer, adds a main-menu SlideMenuView to the left frame and fills it from
     * preferences. updateLeftMenuSelected and onSharedPreferenceChanged later look up the frame's
     * first child.
     */
    public void initLeftMenu(@NonNull Context context) {
        enableLeftMenu(true);
        mLeftMenuSlide = new SlideMenuView(context, MenuItem.MenuType.MAIN_MENU);
        addLeftMenuView(mLeftMenuSlide);
        mLeftMenuSlide.setSlideMenuListener(mSlideMenuListener);
        mLeftMenuSlide.setUpMenuData(mPreferManager);
    }

    /**
     * Builds a new SlideMenuView of the given type for the right drawer, replacing any earlier
     * view, and fills it from preferences. The drawer is then locked for CLIENT_DETAIL when the
     * permission is at most STANDARD, and for WORK_ORDER or INVOICE when it equals BASIC; every
     * other case unlocks it.
     */
    public void initRightMenu(@NonNull Context context, @NonNull MenuItem.MenuType menuType) {

        if (mRightMenuSlide == null) {
            mRightMenuSlide = new SlideMenuView(context, menuType);
            mRightMenuSlide.setSlideMenuListener(mSlideMenuListener);
            addRightMenuView(mRightMenuSlide);
        } else {
            mRightMenuSlide = new SlideMenuView(context, menuType);
            mRightMenuSlide.setSlideMenuListener(mSlideMenuListener);
            // Removing the old view before adding the new one keeps the right frame to a single
            // child.
            mRightMenu.removeAllViews();
            addRightMenuView(mRightMenuSlide);
            mRightMenuSlide.setMenuType(menuType);
        }
        mRightMenuSlide.setUpMenuData(mPreferManager);
        int permission = mPreferManager.getPermission();
        // && binds tighter than ||, so this reads as (CLIENT_DETAIL and permission <= STANDARD) or
        // (permission == BASIC and WORK_ORDER or INVOICE). For example, a WORK_ORDER menu stays
        // locked only when the permission equals BASIC.
        if (menuType == MenuItem.MenuType.CLIENT_DETAIL && permission <= Permission.STANDARD ||
                (permission == Permission.BASIC) &&
                        (menuType == MenuItem.MenuType.WORK_ORDER || menuType == MenuItem.MenuType.INVOICE)) {
            enableRightMenu(false);
        } else {
            enableRightMenu(true);
        }
    }


    /**
     * Works like the other initRightMenu but fills the menu from the given list instead of
     * preferences. The drawer is unlocked first and then locked or unlocked by the same permission
     * rule.
     */
    public void initRightMenu(@NonNull Context context, List<MenuItem> data, @NonNull MenuItem.MenuType menuType) {
        enableRightMenu(true);
        if (mRightMenuSlide == null) {
            mRightMenuSlide = new SlideMenuView(context, menuType);
            mRightMenuSlide.setSlideMenuListener(mSlideMenuListener);
            addRightMenuView(mRightMenuSlide);
        } else {
            mRightMenuSlide = new SlideMenuView(context, menuType);
            mRightMenuSlide.setSlideMenuListener(mSlideMenuListener);
            mRightMenu.removeAllViews();
            addRightMenuView(mRightMenuSlide);
            mRightMenuSlide.setMenuType(menuType);
        }
        mRightMenuSlide.setUpMenuData(data);
        int permission = mPreferManager.getPermission();
        if (menuType == MenuItem.MenuType.CLIENT_DETAIL && permission <= Permission.STANDARD ||
                (permission == Permission.BASIC) &&
                        (menuType == MenuItem.MenuType.WORK_ORDER || menuType == MenuItem.MenuType.INVOICE)) {
            enableRightMenu(false);
        } else {
            enableRightMenu(true);
        }
    }

    /**
     * Selects the item whose type matches and deselects every other item, then passes the same
     * list back so the view redraws. Does nothing when the left frame has no child or the view has
     * no item list.
     */
    public void updateLeftMenuSelected(@NonNull MenuItem.MenuItemType menuItemType) {
        SlideMenuView slideMenuView = (SlideMenuView) mLeftMenu.getChildAt(0);
        if (slideMenuView != null && slideMenuView.getMenuItemList() != null) {
            List<MenuItem> data = slideMenuView.getMenuItemList();
            for (MenuItem item : data) {
                if (menuItemType.equals(item.getMenuItemType())) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
            slideMenuView.setUpMenuData(data);
        }
    }

    private void addLeftMenuView(View view) {
        mLeftMenu.addView(view);
    }

    private void addRightMenuView(View view) {
        mRightMenu.addView(view);
    }

    public void openRightMenu() {
        // An already open drawer is not asked to open again.
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void closeRightMenu() {
        // Resets the content size at once instead of waiting for onDrawerClosed.
        scaleOutMainView();
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    public void openLeftMenu() {
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void closeLeftMenu() {
        scaleOutMainView();
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Locking closed shuts the drawer if it is open and stops the user from swiping it open.
     * openLeftMenu still opens it from code.
     */
    public void enableLeftMenu(boolean isEnabled) {
        if (isEnabled) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        }
    }

    public void enableRightMenu(boolean isEnabled) {
        if (isEnabled) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        }
    }

    public void scaleInMainView() {
        // Shrinks the width to 90% and takes the same number of pixels off the height, so the gap
        // is even on all sides. For a 1000x2000 view, realDiff is 100 and the height scale is
        // (2000-100)/2000 = 0.95, giving 900x1900. A view that has not been laid out has height 0,
        // and the division gives NaN.
        float realDiff = mainView.getWidth() - mainView.getWidth() * 0.9f;
        float scaleHeightPercent = (mainView.getHeight() - realDiff) / mainView.getHeight();
        mainView.setScaleX(0.9f);
        mainView.setScaleY(scaleHeightPercent);
    }

    public void scaleOutMainView() {
        mainView.setScaleY(1);
        mainView.setScaleX(1);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (mPreferManager.updateCompanyLogo(key)) {
            //Need to update the slide view
            SlideMenuView slideMenuView = (SlideMenuView) mLeftMenu.getChildAt(0);
            if (slideMenuView != null) {
                slideMenuView.updateMenuData(mPreferManager);
            }
        }
    }

    public void onDestroy() {
        // Called from the owning screen's teardown to undo the registration made in the
        // constructor.
        if (mPreferManager != null) {
            mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
    }
}
