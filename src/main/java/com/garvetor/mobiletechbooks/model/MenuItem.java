/*
 * Holds one entry of the app's menus. Each entry has a string title, a drawable icon, the menu it
 * belongs to (MenuType) and what the entry does (MenuItemType), plus UI flags such as selected,
 * hidden and checked, and extra values like tax, discount, currency and a notification count.
 * Three constructors cover the usual kinds: a resource-based entry, an entry tied to an
 * AssignUser, and a logo entry built from a URL. Instances move between components as a
 * Parcelable, and the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.garvetor.mobiletechbooks.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.garvetor.mobiletechbooks.R;

/**
 * This model represent a menu entry
 * including: logo, title, icon, selection state
 */
public class MenuItem implements Parcelable {
    /**
     * String resource id of the label; it stays 0 for entries built from an AssignUser or from a
     * logo URL.
     */
    @StringRes
    private int title;
    @DrawableRes
    private int iconId;
    private MenuItemType menuItemType;
    private MenuType menuType;
    private boolean isSelected;
    private boolean isHidden = false;
    private String userName;
    private String urlLogo;
    private boolean isTaxParts;
    private boolean isTaxLabor;
    private double taxRate;
    private double discountRate;
    private double discountFlat;
    private int discountType;
    private String currencyUnit;
    private boolean isMarkupOSDent;
    /**
     * Set only by the AssignUser constructor or its setter, and carried across a parcel through
     * Java serialization.
     */
    private AssignUser schedulingAssignUser;
    private boolean isCheck;
    private int totalNotification;

    /**
     * Builds a regular entry from resource ids; all flags, rates and strings start at their Java
     * defaults (false, 0, null).
     */
    public MenuItem(int title, int iconId, MenuType menuType, MenuItemType menuItemType) {
        this.title = title;
        this.iconId = iconId;
        this.menuItemType = menuItemType;
        this.menuType = menuType;
    }

    public MenuItem(AssignUser scheduleAssignUser, MenuType menuType, MenuItemType menuItemType) {
        this.schedulingAssignUser = scheduleAssignUser;
        this.menuItemType = menuItemType;
        this.menuType = menuType;
    }

    /**
     * Builds the header logo entry: it is a LOGO item in MAIN_MENU with the fixed black logo
     * drawable, and its title stays 0 because no string resource applies.
     */
    public MenuItem(String urlLogo) {
        this.urlLogo = urlLogo;
        this.menuItemType = MenuItemType.LOGO;
        this.menuType = MenuType.MAIN_MENU;
        this.iconId = R.drawable.ic_logo_black;
    }

    /**
     * Rebuilds an item from a parcel written by writeToParcel, reading values in the same order:
     * two ints, two enum ordinals, two flag bytes, two strings, the markup flag as an int, the
     * serialized AssignUser, then the check flag. Any change on one side must be mirrored on the
     * other.
     */
    protected MenuItem(Parcel in) {
        title = in.readInt();
        iconId = in.readInt();
        int tmpMenuItemType = in.readInt();
        // -1 marks a null enum; any other value indexes values(), so both ends must share the same
        // constant order, e.g. ordinal 2 gives ESTIMATES.
        menuItemType = tmpMenuItemType == -1 ? null : MenuItemType.values()[tmpMenuItemType];
        int tmpMenuType = in.readInt();
        menuType = tmpMenuType != -1 ? MenuType.values()[tmpMenuType] : null;
        isSelected = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        userName = in.readString();
        urlLogo = in.readString();
        // The markup flag travels as a full int rather than a byte, matching the writeInt call in
        // writeToParcel.
        isMarkupOSDent = in.readInt() != 0;
        schedulingAssignUser = (AssignUser) in.readSerializable();
        isCheck = in.readByte() != 0;
    }

    public boolean isTaxParts() {
        return isTaxParts;
    }

    public void setTaxParts(boolean isTaxParts) {
        this.isTaxParts = isTaxParts;
    }

    public boolean isTaxLabor() {
        return isTaxLabor;
    }

    public void setTaxLabor(boolean isTaxLabor) {
        this.isTaxLabor = isTaxLabor;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public double getDiscountFlat() {
        return discountFlat;
    }

    public void setDiscountFlat(double discountFlat) {
        this.discountFlat = discountFlat;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    public MenuItemType getMenuItemType() {
        return menuItemType;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUrlLogo() {
        return urlLogo;
    }

    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(title);
        dest.writeInt(iconId);
        dest.writeInt(menuItemType == null ? -1 : menuItemType.ordinal());
        dest.writeInt(menuType != null ? menuType.ordinal() : -1);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeString(userName);
        dest.writeString(urlLogo);
        dest.writeInt(isMarkupOSDent ? 1 : 0);
        dest.writeSerializable(schedulingAssignUser);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    /**
     * Android uses this creator to rebuild items, and arrays of items, from a parcel.
     */
    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };

    public boolean isMarkupOSDent() {
        return isMarkupOSDent;
    }

    public void setMarkupOSDent(boolean markupOSDent) {
        isMarkupOSDent = markupOSDent;
    }

    public AssignUser getSchedulingAssignUser() {
        return schedulingAssignUser;
    }

    public void setSchedulingAssignUser(AssignUser schedulingAssignUser) {
        this.schedulingAssignUser = schedulingAssignUser;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTotalNotification() {
        return totalNotification;
    }

    public void setTotalNotification(int totalNotification) {
        this.totalNotification = totalNotification;
    }

    /**
     * Identifies the screen or menu set an entry belongs to; its ordinals are what the parcel
     * carries.
     */
    public enum MenuType {
        MAIN_MENU,
        CLIENT_DETAIL,
        ESTIMATE,
        ESTIMATE_DETAIL_OPEN,
        ESTIMATE_DETAIL_CLOSED,
        WORK_ORDER,
        INVOICE,
        INVOICE_DETAIL,
        INVOICE_DETAIL_CLOSE,
        BOTTOM,
        GLASS,
        GLASS_ESTIMATE,
        HAIL,
        HAIL_DETAIL,
        PRICE_A_DENT,
        PRICE_A_DENT_PANEL,
        PARTS,
        WHEELS,
        REPORTS,
        WHEELS_DETAIL,
        PDR, PDR_WO, WORK_ORDER_DETAIL, MISC, TINT, DETAIL, PPF, INTERIOR, PACKAGE_SERVICE, ASSIGN_USER;

        /**
         * Parses an exact, case-sensitive constant name. A null or unknown string makes valueOf
         * throw, and the catch turns that into ESTIMATE, so "PARTS" gives PARTS but "parts" or
         * null gives ESTIMATE.
         */
        public static MenuType fromString(String type) {
            try {
                return MenuType.valueOf(type);
            } catch (Exception ex) {
                return ESTIMATE;
            }
        }
    }

    /**
     * Identifies the action or content of a single entry; like MenuType, it crosses parcels by
     * ordinal, so inserting a constant shifts the ordinals of those after it.
     */
    public enum MenuItemType {
        LOGO,
        HOME,
        CLIENTS,
        ESTIMATES,
        WORK_ORDERS,
        ADD_WO, INVOICES, STATEMENTS,
        REPORTS, TUTORIAL, SHOP, SETTINGS, LOGOUT,
        SCAN_VIN, VEHICLE_INFO, SERVICES, EDIT_CLIENT, DELETE_CLIENT, CLEAR_ALL, VIEW_LINE_BOARD, RETURN_TO_ESTIMATE_HOME, NEW_EST, EMAIL, DELETE, APPROVE_ALL, DELETE_VEHICLE, PRINT, EXPORT_ESTIMATE, EXPORT_HISTORY, DISCOUNT, TAX_RATE, TAX_LABOR, TAX_PARTS, CLOSE_ESTIMATE, REOPEN_ESTIMATE, DELETE_PART, MARK_ALL_RECEIVED, REFER_DEALER_TO_PART_PROGRAM, ESTIMATE_MULTIPLE, NEW_WO, INVOICE_WORK_ORDER, INVOICE_CREATE_WO, ADD_SIGNATURE, INVOICE_CLOSE, MARK_PAYMENT, NEW_INVOICE, ALERT, REOPEN_INVOICE,
        MARKUP_OS_DENTS, REMOVE_PAYMENT_OFFLINE, VIEW_RECEIPT, PAYMENT_HISTORY, SCHEDULING, ASSIGN_USER, LEAD, EMAIL_HISTORY
    }
}
