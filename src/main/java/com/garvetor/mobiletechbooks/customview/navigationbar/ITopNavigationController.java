/*
 * Declares what a top navigation controller must accept: building the right menu from a menu type
 * with or without an item list, going back, opening either side menu, and onDonne with a
 * ServiceType.
 */
package com.garvetor.mobiletechbooks.customview.navigationbar;

import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.util.List;

public interface ITopNavigationController {
    void initRightMenuUI(MenuItem.MenuType type);
    void initRightMenuUI(List<MenuItem> menuName, MenuItem.MenuType type);
    void onBack();
    void openLeftMenu();
    void openRightMenu();
    void onDonne(ServiceType type);
}
