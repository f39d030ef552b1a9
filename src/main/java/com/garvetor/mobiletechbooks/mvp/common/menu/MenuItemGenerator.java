/*
 * Builds the lists of MenuItem objects used as app menus. It decides which entries exist, in what
 * order, and which are flagged hidden, based on the user's permission, the company language and
 * currency, and the screen the user came from. getMenuItemByType reads permission and the current
 * screen from PreferManager and dispatches on a MenuType to private builders. The public builders
 * are called directly with their own inputs, such as an estimate, an invoice or scheduling events.
 * Each builder returns a fresh ArrayList and the class holds no state, so callers own the result.
 * Two helpers then clear or find the selected item in such a list.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemGenerator {

    /**
     * Clears the selected flag on each item so that a new selection can be applied. A null list is
     * ignored, but a null element inside the list would throw NullPointerException when
     * setSelected is called on it.
     */
    public static void resetSelectedState(List<MenuItem> items) {
        if (items == null) return;
        for (MenuItem item : items) {
            item.setSelected(false);
        }

    }
    /**
     * Scans in list order and returns the first item whose selected flag is set. It returns null
     * when the list is null, empty or has no selected item. Calling resetSelectedState before
     * selecting a new item keeps at most one item selected, so this first match is the only one.
     */
    public static MenuItem getCurrentItemSelected(List<MenuItem> items)
    {
        if (items == null) return null;
        for (MenuItem item : items) {
            if (item.isSelected()) return item;
        }
        return null;
    }
    /**
     * Chooses the builder for a menu type. The work-area menus (glass, wheels, dents, PDR, parts,
     * tint, misc, interior, detail, hail) receive the current screen, so their return entry can
     * name the estimate, work order or invoice home. Client detail, estimate and work order detail
     * receive the permission, and the main menu and closed estimate receive the whole
     * PreferManager. A null menuType makes the switch throw NullPointerException. So does a null
     * current screen, once a builder switches on it.
     */
    public static List<MenuItem> getMenuItemByType(@NonNull PreferManager preferManager, MenuItem.MenuType menuType) {

        // Read once up front, even for branches that only need the current screen; the value is
        // passed only to the permission-based builders.
        int permission = preferManager.getPermission();
        switch (menuType)
        {
            // Glass estimate shares the glass builder, so both types produce items tagged with the
            // GLASS menu type.
            case GLASS:
            case GLASS_ESTIMATE:
            {
               return generateGlassMenuItem(preferManager.getCurrentScreen());
            }
            case WHEELS: {
                return generateWheelMenuItem(preferManager.getCurrentScreen());
            }
            case PRICE_A_DENT: {
                return generatePriceADentMenuItem(preferManager.getCurrentScreen());
            }
            case PRICE_A_DENT_PANEL: {
                return generatePriceADentPanelMenuItem(preferManager.getCurrentScreen());
            }
            case DETAIL: {
                return generateDetailMenuItem(preferManager.getCurrentScreen());
            }
            case MISC: {
                return generateMiscMenuItem(preferManager.getCurrentScreen());
            }
            case TINT: {
                return generateTintMenuItem(preferManager.getCurrentScreen());
            }
            case CLIENT_DETAIL: {
                return generateClientDetailMenuItem(permission);
            }
            case HAIL_DETAIL: {
                return generateHailDetailMenuItem(preferManager.getCurrentScreen());
            }
            case INTERIOR: {
                return generateInteriorMenuItem(preferManager.getCurrentScreen());
            }
            case ESTIMATE: {
                return generateESTMenuItem(permission);
            }
            case MAIN_MENU: {
                return generateMainMenuItem(preferManager);
            }
            case REPORTS: {
                return generateReportMenuItem();
            }
            case ESTIMATE_DETAIL_CLOSED: {
                return generateClosedESTDetailMenuItem(preferManager);
            }
            case PDR: {
                return generatePDRMenuItem(preferManager.getCurrentScreen());
            }
            case PARTS:
            {
                return generatePartsMenuItem(preferManager.getCurrentScreen());
            }
            case WORK_ORDER_DETAIL: {
                return generateWorkOrderDetailMenuItem(permission);
            }
            // Any type without a case here ends up with the empty list below rather than an
            // exception. This includes types served only by the public builders, such as INVOICE
            // or WORK_ORDER.
            default: {

            }
        }
        // Returning an empty list instead of null means a caller can iterate the result of this
        // method without a null check.
        List<MenuItem> menuItems = new ArrayList<>();

        return menuItems;
    }

    /**
     * Interior menu: clear-all first, then exactly one return entry whose label follows the
     * current screen. The default branch covers every screen other than work order and invoice
     * detail, so this list always has two items.
     */
    private static List<MenuItem> generateInteriorMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.INTERIOR,
                MenuItem.MenuItemType.CLEAR_ALL);
        menuItems.add(clear_all);
        MenuItem return_to_home;
        switch (currentType)
        {
            case WORK_ORDER_DETAIL:
            {
                return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.DETAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            case INVOICE_DETAIL:
            {
                return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.DETAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            // ESTIMATE and every other non-null screen land here and get the estimate-home label.
            // Unlike the glass builder, this one never omits the return entry.
            default:
            {
                return_to_home = new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.DETAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
        }
        menuItems.add(return_to_home);

        return menuItems;
    }

    /**
     * Same shape as the interior builder: clear-all, then one return entry labelled for work
     * order, invoice or, by default, estimate home. The three variants differ only in label text.
     * Their item type is RETURN_TO_ESTIMATE_HOME in every case, and their menu type is DETAIL.
     */
    private static List<MenuItem> generateDetailMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.DETAIL,
                MenuItem.MenuItemType.CLEAR_ALL);
        menuItems.add(clear_all);
        MenuItem return_to_home;
        switch (currentType)
        {
            case WORK_ORDER_DETAIL:
            {
                 return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.DETAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            case INVOICE_DETAIL:
            {
                return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.DETAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            default:
            {
                 return_to_home = new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.DETAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
        }
        menuItems.add(return_to_home);

        return menuItems;
    }

    /**
     * Tint menu: clear-all, then a return entry only for the estimate, invoice detail and work
     * order detail screens. With no default branch, any other screen leaves a one-item list. For
     * example, currentType DETAIL gives just clear all, while WORK_ORDER_DETAIL gives clear all
     * plus return to work order home.
     */
    private static List<MenuItem> generateTintMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.TINT,
                MenuItem.MenuItemType.CLEAR_ALL);
        menuItems.add(clear_all);
        switch (currentType)
        {
            case ESTIMATE:
            {
                MenuItem return_to_home = new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.TINT,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case INVOICE_DETAIL:
            {
                MenuItem return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.TINT,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case WORK_ORDER_DETAIL:
            {
                MenuItem return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.TINT,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }

        }
        return menuItems;
    }

    /**
     * Mirrors the tint builder with MISC as the menu type. It returns two items on the three home
     * screens and only clear-all on any other screen.
     */
    private static List<MenuItem> generateMiscMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.MISC,
                MenuItem.MenuItemType.CLEAR_ALL);
        menuItems.add(clear_all);
        switch (currentType)
        {
            case ESTIMATE:
            {
                MenuItem return_to_home = new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.MISC,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case INVOICE_DETAIL:
            {
                MenuItem return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.MISC,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case WORK_ORDER_DETAIL:
            {
                MenuItem return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.MISC,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }

        }
        return menuItems;
    }

    /**
     * Parts menu: four fixed entries in the order clear all, delete part, refer dealer, mark all
     * received. A return entry follows only on the work order, invoice and estimate screens, so
     * the list has five items there and four elsewhere.
     */
    private static List<MenuItem> generatePartsMenuItem(MenuItem.MenuType type) {

        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.PARTS,
                MenuItem.MenuItemType.CLEAR_ALL);
        MenuItem delete_part = new MenuItem(R.string.delete_part, R.drawable.ic_delete_red,
                MenuItem.MenuType.PARTS,
                MenuItem.MenuItemType.DELETE_PART);
        MenuItem refer_dealer = new MenuItem(R.string.part_refer_dealer_to_part_program,
                R.drawable.ic_plus_blue,
                MenuItem.MenuType.PARTS,
                MenuItem.MenuItemType.REFER_DEALER_TO_PART_PROGRAM);
        MenuItem mark_all_part = new MenuItem(R.string.part_make_all_received,
                R.drawable.ic_checked_white_blue,
                MenuItem.MenuType.PARTS,
                MenuItem.MenuItemType.MARK_ALL_RECEIVED);
        menuItems.add(clear_all);
        menuItems.add(delete_part);
        menuItems.add(refer_dealer);
        menuItems.add(mark_all_part);
        switch (type)
        {
            case WORK_ORDER_DETAIL:
            {
                MenuItem return_to_home= new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.PARTS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case INVOICE_DETAIL:
            {
                MenuItem return_to_home= new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.PARTS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case ESTIMATE:
            {
                MenuItem return_to_home= new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.PARTS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
        }
        return menuItems;
    }

    /**
     * Menu for a closed estimate. Two flags drive it. isReadOnly only flags entries hidden while
     * keeping them in the list. isHidden decides whether the export, export history and reopen
     * entries are put into the list at all.
     */
    private static List<MenuItem> generateClosedESTDetailMenuItem(PreferManager preferManager) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem send_email = new MenuItem(R.string.email, R.drawable.ic_send_email_blue,
                MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED,
                MenuItem.MenuItemType.EMAIL);


        MenuItem email_history = new MenuItem(R.string.email_history, R.drawable.ic_menu_email_history,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EMAIL_HISTORY);


        MenuItem print_preview = new MenuItem(R.string.print_preview, R.drawable.ic_print_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED,
                MenuItem.MenuItemType.PRINT);


        MenuItem export_estimate = new MenuItem(R.string.export_estimate, R.drawable.ic_export_est_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED,
                MenuItem.MenuItemType.EXPORT_ESTIMATE);

        MenuItem export_estimate_history = new MenuItem(R.string.export_history, R.drawable.ic_export_history_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED,
                MenuItem.MenuItemType.EXPORT_HISTORY);


        MenuItem reopen = new MenuItem(R.string.reopen_estimate, R.drawable.ic_reopen_est_blue,
                MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED,
                MenuItem.MenuItemType.REOPEN_ESTIMATE);

        MenuItem alert = new MenuItem(R.string.alerts, R.drawable.ic_alert,
                MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED,
                MenuItem.MenuItemType.ALERT);


        int permission = preferManager.getPermission();
        String company_lang = preferManager.getCompanyLanguage();

        // isHidden is true when permission is at or below STANDARD, or when the company language
        // is not "us", ignoring case. A null language also counts as not "us", because
        // "us".equalsIgnoreCase(null) returns false.
        boolean isHidden = permission <= Permission.STANDARD || !"us".equalsIgnoreCase(company_lang);

        // Only LIMITED_PERMISSION_V2 counts as read-only here; no other level flags these entries
        // hidden.
        boolean isReadOnly = permission == Permission.LIMITED_PERMISSION_V2;
        send_email.setHidden(isReadOnly);
        menuItems.add(send_email);
        email_history.setHidden(isReadOnly);
        menuItems.add(email_history);
        print_preview.setHidden(isReadOnly);
        // reopen is flagged here but is only added inside the block below. When isHidden is true
        // the reopen entry is absent from the list whatever this flag says.
        reopen.setHidden(isReadOnly);
        menuItems.add(print_preview);

        // Example: a user above STANDARD, not LIMITED_PERMISSION_V2, in a "us" company gets seven
        // visible entries: email, email history, print, export, export history, reopen and alert.
        // With permission at or below STANDARD the list is just email, email history, print and
        // alert.
        if (!isHidden){
            export_estimate.setHidden(isReadOnly);
            menuItems.add(export_estimate);
            // Export history gets no read-only flag, so it stays visible for LIMITED_PERMISSION_V2
            // whenever this block runs.
            menuItems.add(export_estimate_history);
            menuItems.add(reopen);

        }
        // Alert is added last in every case and is never flagged hidden by this builder.
        menuItems.add(alert);
        return menuItems;
    }

    /**
     * Menu for an open estimate. It is public because it needs a Context for the currency symbol
     * and the estimate itself, which getMenuItemByType does not have. estimateDetail may be null;
     * that yields nine entries in this order: approve all, delete vehicle, email, email history,
     * print, discount, tax rate, tax parts and tax labor. Alert, close and delete are added only
     * when an estimate is passed.
     */
    public static List<MenuItem> generateOpenESTDetailMenuItem(@NonNull Context context,
                                                               @NonNull PreferManager preferManager,
                                                               EstimateDetail estimateDetail) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem approve_all = new MenuItem(R.string.approved_all, R.drawable.ic_approve_all,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.APPROVE_ALL);
        MenuItem delete_vehicle = new MenuItem(R.string.delete_vehicle, R.drawable.ic_delete_vehicle,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.DELETE_VEHICLE);
        MenuItem send_email = new MenuItem(R.string.email, R.drawable.ic_send_email_blue,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EMAIL);
        MenuItem email_history = new MenuItem(R.string.email_history, R.drawable.ic_menu_email_history,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EMAIL_HISTORY);

        MenuItem print_preview = new MenuItem(R.string.print_preview, R.drawable.ic_print_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.PRINT);
        MenuItem export_estimate = new MenuItem(R.string.export_estimate, R.drawable.ic_export_est_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EXPORT_ESTIMATE);

        MenuItem export_estimate_history = new MenuItem(R.string.export_history, R.drawable.ic_export_history_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EXPORT_HISTORY);

        MenuItem dis_count = new MenuItem(R.string.discount, R.drawable.ic_discount_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.DISCOUNT);
        MenuItem tax_rate = new MenuItem(R.string.tax_rate, R.drawable.ic_percent_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.TAX_RATE);
        MenuItem tax_part = new MenuItem(R.string.tax_parts, R.drawable.ic_percent_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.TAX_PARTS);
        MenuItem tax_labor = new MenuItem(R.string.tax_labor, R.drawable.ic_percent_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.TAX_LABOR);
        MenuItem close_estimate = new MenuItem(R.string.close_estimate, R.drawable.ic_close_est_blue
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.CLOSE_ESTIMATE);
        MenuItem delete_estimate = new MenuItem(R.string.delete_estimate, R.drawable.ic_delete_red
                , MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.DELETE);

        MenuItem alert = new MenuItem(R.string.alerts, R.drawable.ic_alert,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.ALERT);


        int permission = preferManager.getPermission();
        String company_lang = preferManager.getCompanyLanguage();
        // Same rule as the closed-estimate menu: permission at or below STANDARD, or a company
        // language other than "us" (null included), keeps the export entries out of the list.
        boolean isHidden = permission <= Permission.STANDARD || !"us".equalsIgnoreCase(company_lang);
        // Approve all is always the first entry and carries no hidden flag.
        menuItems.add(approve_all);

        boolean isReadOnly = permission == Permission.LIMITED_PERMISSION_V2;
        delete_vehicle.setHidden(isReadOnly);
        menuItems.add(delete_vehicle);
        send_email.setHidden(isReadOnly);
        menuItems.add(send_email);
        email_history.setHidden(isReadOnly);
        menuItems.add(email_history);
        print_preview.setHidden(isReadOnly);
        menuItems.add(print_preview);

        EstimateClient client = null;
        String strCurrentUnit = null;
        // The export entries need both an estimate with a non-empty id and isHidden false. An
        // estimate without an id gets neither export entry, even for a high permission.
        if (estimateDetail != null) {
            client = estimateDetail.getClient();
            if (!TextUtils.isEmpty(estimateDetail.get_id())) {
                if (!isHidden) {
                    export_estimate.setHidden(isReadOnly);
                    menuItems.add(export_estimate);
                    menuItems.add(export_estimate_history);
                }
            }
            // The currency may be null or empty. That case falls back to the company currency
            // further down.
            strCurrentUnit = estimateDetail.getCurrency();
            // Discount values come from the estimate's client, not from the estimate. Without a
            // client, the discount entry keeps whatever the MenuItem constructor set.
            if (client != null) {
                dis_count.setDiscountRate(client.getDiscountRate());
                dis_count.setDiscountFlat(client.getDiscountFlat());
                dis_count.setDiscountType(client.getDiscountType());
            }

        }
        // Example: a null estimate, or one whose currency is empty, takes preferManager's company
        // currency; an estimate with its own currency keeps it. The code is then turned into a
        // display symbol. Only the discount and tax rate entries receive that symbol; the tax
        // parts and tax labor entries do not.
        strCurrentUnit = TextUtils.isEmpty(strCurrentUnit) ?
                preferManager.getCompanyCurrency() : strCurrentUnit;
        String currencyUnitSymbol = CommonUtil.getCurrencyUnitSymbol(context, strCurrentUnit);
        dis_count.setCurrencyUnit(currencyUnitSymbol);
        menuItems.add(dis_count);
        tax_rate.setCurrencyUnit(currencyUnitSymbol);
        menuItems.add(tax_rate);
        menuItems.add(tax_part);
        menuItems.add(tax_labor);
        // Alert appears only when the estimate has a client whose id is non-empty.
        if (estimateDetail != null && estimateDetail.getClient() != null && !TextUtils.isEmpty(estimateDetail.getClient().get_id())) {
            menuItems.add(alert);
        }
        // Close and delete come last and need an estimate. Close is flagged hidden only for
        // read-only users, while delete is also hidden for any permission at or below STANDARD.
        if (estimateDetail != null) {
            close_estimate.setHidden(isReadOnly);
            menuItems.add(close_estimate);
            delete_estimate.setHidden(permission <= Permission.STANDARD||isReadOnly);
            menuItems.add(delete_estimate);
        }
        return menuItems;
    }

    /**
     * Builds the main menu list. When preferManager is non-null, a logo header item goes first, so
     * home sits at index 1. With a null preferManager there is no header, home is at index 0, no
     * entry is flagged hidden and logout gets no user name.
     */
    private static List<MenuItem> generateMainMenuItem(PreferManager preferManager) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem homeMenuItem = new MenuItem(R.string.home, R.drawable.ic_home_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.HOME);

        MenuItem schedulingMenuItem = new MenuItem(R.string.scheduling, R.drawable.ic_scheduling,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.SCHEDULING);


        MenuItem clientMenuItem = new MenuItem(R.string.clients, R.drawable.ic_client_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.CLIENTS);


        MenuItem leadMenuItem = new MenuItem(R.string.leads, R.drawable.ic_menu_lead,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.LEAD);

        MenuItem estimateMenuItem = new MenuItem(R.string.estimates, R.drawable.ic_estimate_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.ESTIMATES);


        MenuItem workorderMenuItem = new MenuItem(R.string.work_orders, R.drawable.ic_wo_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.WORK_ORDERS);

        MenuItem invoiceMenuItem = new MenuItem(R.string.invoices, R.drawable.ic_invoice_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.INVOICES);


        MenuItem statementMenuItem = new MenuItem(R.string.statements, R.drawable.ic_statement_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.STATEMENTS);


        MenuItem reportMenuItem = new MenuItem(R.string.reports, R.drawable.ic_report_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.REPORTS);


        MenuItem tutorialMenuItem = new MenuItem(R.string.tutorial, R.drawable.ic_tutorial_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.TUTORIAL);


        MenuItem shopMenuItem = new MenuItem(R.string.shop, R.drawable.ic_shop_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.SHOP);


        MenuItem settingMenuItem = new MenuItem(R.string.settings, R.drawable.ic_setting_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.SETTINGS);

        MenuItem logoutMenuItem = new MenuItem(R.string.logout, R.drawable.ic_logout_blue,
                MenuItem.MenuType.MAIN_MENU,
                MenuItem.MenuItemType.LOGOUT);

        if (preferManager != null) {
            menuItems.add(new MenuItem(preferManager.getLogo()));
            int permission = preferManager.getPermission();
            // Clients need permission above BASIC and neither limited level. Estimates need
            // permission above BASIC and are denied only to LIMITED_PERMISSION. So
            // LIMITED_PERMISSION_V2 keeps estimates but loses clients.
            clientMenuItem.setHidden(!(permission > Permission.BASIC && permission != Permission.LIMITED_PERMISSION && permission != Permission.LIMITED_PERMISSION_V2));
            estimateMenuItem.setHidden(!(permission > Permission.BASIC && permission != Permission.LIMITED_PERMISSION));

            // Work orders are hidden only below BASIC and statements below ADMIN. Invoices,
            // tutorial and shop are hidden only for INACTIVE. Scheduling, leads, settings and
            // logout are never flagged hidden by this builder.
            workorderMenuItem.setHidden(permission < Permission.BASIC);
            statementMenuItem.setHidden(permission < Permission.ADMIN);
            invoiceMenuItem.setHidden(permission == Permission.INACTIVE);
            tutorialMenuItem.setHidden(permission == Permission.INACTIVE);
            shopMenuItem.setHidden(permission == Permission.INACTIVE);
            // The logout entry carries CommonUtil's short form of the stored user name rather than
            // the full name.
            logoutMenuItem.setUserName(CommonUtil.getShortName(preferManager.getUserName()));
            // Reports are hidden for both limited levels and shown for every other permission.
            reportMenuItem.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        }
        // Default selected menu item
        homeMenuItem.setSelected(true);
        // Set menu item to list
        menuItems.add(homeMenuItem);
        // The add order below is the display order. All flags are set before the adds, and the
        // list holds these same objects, so a flag changed later on an item is still seen through
        // the list.
        menuItems.add(schedulingMenuItem);
        menuItems.add(clientMenuItem);
        menuItems.add(leadMenuItem);
        menuItems.add(estimateMenuItem);
        menuItems.add(workorderMenuItem);
        menuItems.add(invoiceMenuItem);
        menuItems.add(statementMenuItem);
        menuItems.add(reportMenuItem);
        menuItems.add(tutorialMenuItem);
        menuItems.add(shopMenuItem);
        menuItems.add(settingMenuItem);
        menuItems.add(logoutMenuItem);
        return menuItems;
    }

    /**
     * Glass menu: clear-all, then a return entry only for the estimate, invoice detail and work
     * order detail screens. For any other screen the default branch sets return_to_home to null,
     * so only clear-all remains.
     */
    private static List<MenuItem> generateGlassMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.GLASS,
                MenuItem.MenuItemType.CLEAR_ALL);
        menuItems.add(clear_all);

        MenuItem return_to_home;
        switch (currentType) {
            case ESTIMATE: {
                return_to_home = new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.GLASS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            case INVOICE_DETAIL: {
                return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.GLASS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            case WORK_ORDER_DETAIL: {
                return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.GLASS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            default:
                return_to_home = null;
        }
        // The guard is needed because the default branch leaves return_to_home null, and adding it
        // would put a null element into the list.
        if (return_to_home != null)
            menuItems.add(return_to_home);
        return menuItems;
    }

    /**
     * Same logic as the glass builder, with items tagged PRICE_A_DENT_PANEL: two items on the
     * three home screens, clear-all alone elsewhere.
     */
    private static List<MenuItem> generatePriceADentPanelMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.PRICE_A_DENT_PANEL,
                MenuItem.MenuItemType.CLEAR_ALL);
        menuItems.add(clear_all);

        MenuItem return_to_home;
        switch (currentType) {
            case ESTIMATE: {
                return_to_home = new MenuItem(R.string.return_to_es_home,
                        R.drawable.ic_blue_return,
                        MenuItem.MenuType.PRICE_A_DENT_PANEL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            case INVOICE_DETAIL: {
                return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.PRICE_A_DENT_PANEL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            case WORK_ORDER_DETAIL: {
                return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.PRICE_A_DENT_PANEL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                break;
            }
            default:
                return_to_home = null;
        }
        if (return_to_home != null)
            menuItems.add(return_to_home);
        return menuItems;
    }


    /**
     * Price-a-dent menu adds a view line board entry after clear-all, so a return entry, when
     * present, is the third item. For example, INVOICE_DETAIL gives clear all, view line board,
     * return to invoice home.
     */
    private static List<MenuItem> generatePriceADentMenuItem(MenuItem.MenuType currentType) {

        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.PRICE_A_DENT,
                MenuItem.MenuItemType.CLEAR_ALL);
        MenuItem view_line_board = new MenuItem(R.string.view_line_board, R.drawable.ic_line_board,
                MenuItem.MenuType.PRICE_A_DENT,
                MenuItem.MenuItemType.VIEW_LINE_BOARD);

        menuItems.add(clear_all);
        menuItems.add(view_line_board);
        switch (currentType) {
            case ESTIMATE: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_es_home,
                        R.drawable.ic_blue_return,
                        MenuItem.MenuType.PRICE_A_DENT,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case WORK_ORDER_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_wo_home,
                        R.drawable.ic_blue_return,
                        MenuItem.MenuType.PRICE_A_DENT,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case INVOICE_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_iv_home,
                        R.drawable.ic_blue_return,
                        MenuItem.MenuType.PRICE_A_DENT,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }

        }
        return menuItems;
    }

    /**
     * Starts from the hail detail list and inserts the markup entry at index 1, right after
     * clear-all. Example: type ESTIMATE gives clear all, markup OS dents, view line board, return
     * to estimate home. A screen with no return entry gives three items. Index 1 is always valid
     * because the base list always holds at least clear-all and view line board.
     */
    public static List<MenuItem> generateHailMenuItem(MenuItem.MenuType type, boolean markupOSDent) {
        List<MenuItem> menuItems = generateHailDetailMenuItem(type);
        MenuItem markupOSDents = new MenuItem(R.string.markup_os_dent, R.drawable.ic_percent_blue,
                MenuItem.MenuType.HAIL,
                MenuItem.MenuItemType.MARKUP_OS_DENTS);
        // The flag passed in is stored on the markup item itself, so the list carries the current
        // markup state with the entry.
        markupOSDents.setMarkupOSDent(markupOSDent);
        menuItems.add(1, markupOSDents);
        return menuItems;
    }

    /**
     * Hail base menu tagged HAIL: clear-all and view line board, then a return entry on the
     * estimate, work order and invoice screens. getMenuItemByType reaches it through the
     * HAIL_DETAIL case.
     */
    private static List<MenuItem> generateHailDetailMenuItem(MenuItem.MenuType type) {

        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.HAIL,
                MenuItem.MenuItemType.CLEAR_ALL);
        MenuItem view_line_board = new MenuItem(R.string.view_line_board, R.drawable.ic_line_board,
                MenuItem.MenuType.HAIL,
                MenuItem.MenuItemType.VIEW_LINE_BOARD);

        menuItems.add(clear_all);
        menuItems.add(view_line_board);
        switch (type) {
            case ESTIMATE: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.HAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case WORK_ORDER_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.HAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case INVOICE_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.HAIL,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }

        }
        return menuItems;
    }

    /**
     * Client detail menu with two entries. Edit is always visible, and delete stays in the list
     * but is flagged hidden below ADMIN.
     */
    private static List<MenuItem> generateClientDetailMenuItem(int permission) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem edit = new MenuItem(R.string.text_edit_client, R.drawable.ic_edit,
                MenuItem.MenuType.CLIENT_DETAIL,
                MenuItem.MenuItemType.EDIT_CLIENT);

        MenuItem del = new MenuItem(R.string.delete_client, R.drawable.ic_delete_red,
                MenuItem.MenuType.CLIENT_DETAIL,
                MenuItem.MenuItemType.DELETE_CLIENT);
        del.setHidden(permission < Permission.ADMIN);
        menuItems.add(edit);
        menuItems.add(del);
        return menuItems;
    }

    /**
     * Work order list menu built from flags the caller computes. Some conditions leave entries out
     * of the list and others only flag them hidden. New is left out when isViewOnly is true. Email
     * and delete are left out for LIMITED_PERMISSION. Invoice is included only when
     * isHiddenInvoice is true.
     */
    public static List<MenuItem> generateWOMenuItem(int permission, boolean isViewOnly,
                                                    boolean isHiddenInvoice) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem newWO = new MenuItem(R.string.text_work_order_right_menu_new, R.drawable.ic_plus_blue,
                MenuItem.MenuType.WORK_ORDER,
                MenuItem.MenuItemType.NEW_WO);
        MenuItem emailWO = new MenuItem(R.string.email, R.drawable.ic_email,
                MenuItem.MenuType.WORK_ORDER,
                MenuItem.MenuItemType.EMAIL);
        MenuItem invoiceWO = new MenuItem(R.string.text_work_order_right_menu_invoice,
                R.drawable.ic_invoice_blue,
                MenuItem.MenuType.WORK_ORDER,
                MenuItem.MenuItemType.INVOICE_WORK_ORDER);
        MenuItem deleteWO = new MenuItem(R.string.text_work_order_right_menu_delete,
                R.drawable.ic_delete_red,
                MenuItem.MenuType.WORK_ORDER,
                MenuItem.MenuItemType.DELETE);
        // Delete is hidden for permission 1 or lower and for read-only users (4).
        deleteWO.setHidden(permission <= Permission.STANDARD || permission == Permission.LIMITED_PERMISSION_V2);
        if (!isViewOnly)
            menuItems.add(newWO);
        // Email is flagged hidden below STANDARD, but it is still added for every permission
        // except LIMITED_PERMISSION.
        emailWO.setHidden(permission < Permission.STANDARD);
        if (permission != Permission.LIMITED_PERMISSION)
            menuItems.add(emailWO);
        if (isHiddenInvoice)
            menuItems.add(invoiceWO);
        if (permission != Permission.LIMITED_PERMISSION)
            menuItems.add(deleteWO);
        // This runs after the adds. Because the list holds these same objects, the flags still
        // take effect. invoiceWO is flagged even when it was not added, which leaves the list
        // unchanged.
        if (permission == Permission.LIMITED_PERMISSION_V2) {
            newWO.setHidden(true);
            emailWO.setHidden(true);
            invoiceWO.setHidden(true);
        }
        return menuItems;
    }

    /**
     * Estimate list menu with three entries, always in the order new, email, delete. Only the
     * flags vary; new is never hidden.
     */
    private static List<MenuItem> generateESTMenuItem(int permission) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem newES = new MenuItem(R.string.home_screen_new_estimate,
                R.drawable.ic_plus_blue,
                MenuItem.MenuType.ESTIMATE,
                MenuItem.MenuItemType.NEW_EST);
        MenuItem sendES = new MenuItem(R.string.email,
                R.drawable.ic_email,
                MenuItem.MenuType.ESTIMATE,
                MenuItem.MenuItemType.EMAIL);
        MenuItem deleteES = new MenuItem(R.string.delete_estimate,
                R.drawable.ic_delete_red,
                MenuItem.MenuType.ESTIMATE,
                MenuItem.MenuItemType.DELETE);

        menuItems.add(newES);
        // Email is hidden only for read-only users. Delete is hidden for them and for any
        // permission at or below STANDARD.
        sendES.setHidden(permission == Permission.LIMITED_PERMISSION_V2);
        menuItems.add(sendES);
        deleteES.setHidden((permission <= Permission.STANDARD || permission == Permission.LIMITED_PERMISSION_V2));
        menuItems.add(deleteES);
        return menuItems;
    }

    /**
     * Invoice list menu. The order is new, email, sign, payment and delete, and payment is the
     * only entry that can be missing from the list.
     */
    public static List<MenuItem> generateIVMenuItem(int permission, boolean isHiddenPayment) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem newIV = new MenuItem(R.string.home_screen_new_invoice,
                R.drawable.ic_plus_blue,
                MenuItem.MenuType.INVOICE,
                MenuItem.MenuItemType.NEW_INVOICE);
        MenuItem sendIV = new MenuItem(R.string.email,
                R.drawable.ic_email,
                MenuItem.MenuType.ESTIMATE,
                MenuItem.MenuItemType.EMAIL);
        MenuItem signIV = new MenuItem(R.string.sign_invoice,
                R.drawable.ic_signature_blue,
                MenuItem.MenuType.INVOICE,
                MenuItem.MenuItemType.ADD_SIGNATURE);
        MenuItem paymentIV = new MenuItem(R.string.mark_payment,
                R.drawable.ic_payment_blue,
                MenuItem.MenuType.INVOICE,
                MenuItem.MenuItemType.MARK_PAYMENT);
        MenuItem deleteIV = new MenuItem(R.string.delete_invoice,
                R.drawable.ic_delete_red,
                MenuItem.MenuType.INVOICE,
                MenuItem.MenuItemType.DELETE);

        // isStaff is true for either limited level and is used to hide the email entry.
        boolean isStaff = permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2;
        // Signing needs at least STANDARD and is refused to both limited levels.
        signIV.setHidden(!(permission >= Permission.STANDARD && permission != Permission.LIMITED_PERMISSION) || permission == Permission.LIMITED_PERMISSION_V2);
        sendIV.setHidden(isStaff || permission == Permission.LIMITED_PERMISSION_V2);
        // Payment and delete rely on the numeric order of the levels: any permission at or below
        // LIMITED_PERMISSION hides them, and delete is also hidden for LIMITED_PERMISSION_V2.
        paymentIV.setHidden(permission <= Permission.LIMITED_PERMISSION);
        deleteIV.setHidden((permission <= Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2));
        // New invoice is hidden only for the read-only level.
        newIV.setHidden(permission == Permission.LIMITED_PERMISSION_V2);
        menuItems.add(newIV);
        menuItems.add(sendIV);
        menuItems.add(signIV);
        // Payment is left out when the caller passes isHiddenPayment or the user is
        // LIMITED_PERMISSION. Example: with isHiddenPayment false and a permission above
        // LIMITED_PERMISSION, the list has five items.
        if (!isHiddenPayment && permission != Permission.LIMITED_PERMISSION)
            menuItems.add(paymentIV);
        menuItems.add(deleteIV);

        return menuItems;
    }

    /**
     * Open invoice detail menu. Like the open-estimate builder, it needs a Context to turn the
     * currency code into a symbol. Here the discount values come from the invoice itself rather
     * than from a client.
     */
    public static List<MenuItem> generateIVDetailMenuItem(@NonNull Context context,
                                                          InvoiceDetail invoiceDetail,
                                                          @NonNull PreferManager preferManager) {
        List<MenuItem> menuItems = new ArrayList<>();
        int permission = preferManager.getPermission();
        MenuItem deleteVehicle = new MenuItem(R.string.invoice_right_menu_remove_vehicle,
                R.drawable.ic_delete_vehicle,
                MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.DELETE_VEHICLE);
        MenuItem sendIV = new MenuItem(R.string.invoice_right_menu_email,
                R.drawable.ic_email,
                MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.EMAIL);
        // The hidden state sendIV ends up with in the list is the one set just before it is added
        // further down.
        sendIV.setHidden(permission == Permission.BASIC);

        MenuItem emailHistory = new MenuItem(R.string.email_history, R.drawable.ic_menu_email_history,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EMAIL_HISTORY);
        MenuItem printPreviewIV = new MenuItem(R.string.print_preview,
                R.drawable.ic_print_blue,
                MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.PRINT);
        MenuItem discountIV = new MenuItem(R.string.invoice_right_menu_discount,
                R.drawable.ic_discount_blue
                , MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.DISCOUNT);

        MenuItem taxRate = new MenuItem(R.string.invoice_right_menu_tax_rate,
                R.drawable.ic_percent_blue
                , MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.TAX_RATE);
        MenuItem taxPart = new MenuItem(R.string.invoice_right_menu_tax_part,
                R.drawable.ic_percent_blue
                , MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.TAX_PARTS);
        MenuItem taxLabor = new MenuItem(R.string.invoice_right_menu_tax_labor,
                R.drawable.ic_percent_blue
                , MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.TAX_LABOR);
        MenuItem delete = new MenuItem(R.string.invoice_right_menu_delete_invoice,
                R.drawable.ic_delete_red,
                MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.DELETE);

        MenuItem alert = new MenuItem(R.string.alerts,
                R.drawable.ic_alert,
                MenuItem.MenuType.INVOICE_DETAIL,
                MenuItem.MenuItemType.ALERT);

        // The hidden state delete ends up with is the one set again further down, from the two
        // limited levels.
        delete.setHidden(permission <= Permission.STANDARD);
        menuItems.add(deleteVehicle);

        String strCurrentUnit = null;
        // A null invoice leaves the discount fields at their constructor values and makes the
        // currency fall back to the company currency.
        if (invoiceDetail != null) {
            strCurrentUnit = invoiceDetail.getCurrency();
            discountIV.setDiscountType(invoiceDetail.getDiscountType());
            discountIV.setDiscountRate(invoiceDetail.getDiscount());
            discountIV.setDiscountFlat(invoiceDetail.getDiscountFlat());
        }
        // Empty or null invoice currency falls back to the company currency before the symbol
        // lookup. Only the discount entry receives the symbol here.
        strCurrentUnit = TextUtils.isEmpty(strCurrentUnit) ? preferManager.getCompanyCurrency() : strCurrentUnit;
        String currencyUnitSymbol = CommonUtil.getCurrencyUnitSymbol(context, strCurrentUnit);
        discountIV.setCurrencyUnit(currencyUnitSymbol);

        // These assignments decide the visibility of email, history, print, the three tax entries
        // and delete: each is flagged hidden for both limited levels and shown for every other
        // level.
        sendIV.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        menuItems.add(sendIV);
        emailHistory.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        menuItems.add(emailHistory);
        printPreviewIV.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        menuItems.add(printPreviewIV);
        taxRate.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        taxPart.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        taxLabor.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        delete.setHidden(permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        // Remove vehicle is first in the list and is flagged hidden only for
        // LIMITED_PERMISSION_V2.
        deleteVehicle.setHidden(permission == Permission.LIMITED_PERMISSION_V2 ? true : false);
        // Discount is left out of the list entirely for the limited levels, while the tax entries
        // stay in, flagged hidden. Alert is always added and never flagged.
        if (permission != Permission.LIMITED_PERMISSION && permission != Permission.LIMITED_PERMISSION_V2)
            menuItems.add(discountIV);
        menuItems.add(taxRate);
        menuItems.add(taxPart);
        menuItems.add(taxLabor);
        menuItems.add(alert);
        menuItems.add(delete);

        return menuItems;
    }

    /**
     * Closed invoice menu of five entries: email, email history, print, reopen and alert, always
     * in that order and always present. Only their hidden flags depend on the permission.
     */
    public static List<MenuItem> generateClosedIVDetailMenuItem(int permission) {
        List<MenuItem> menuItems = new ArrayList<>();

        MenuItem sendIV = new MenuItem(R.string.invoice_right_menu_email,
                R.drawable.ic_email,
                MenuItem.MenuType.INVOICE_DETAIL_CLOSE,
                MenuItem.MenuItemType.EMAIL);
        MenuItem emailHistory = new MenuItem(R.string.email_history, R.drawable.ic_menu_email_history,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EMAIL_HISTORY);
        MenuItem printPreviewIV = new MenuItem(R.string.print_preview,
                R.drawable.ic_print_blue,
                MenuItem.MenuType.INVOICE_DETAIL_CLOSE,
                MenuItem.MenuItemType.PRINT);

        MenuItem reOpenInvoice = new MenuItem(R.string.reopen_invoice,
                R.drawable.ic_reopen_est_blue,
                MenuItem.MenuType.INVOICE_DETAIL_CLOSE,
                MenuItem.MenuItemType.REOPEN_INVOICE);
        MenuItem alert = new MenuItem(R.string.alerts, R.drawable.ic_alert,
                MenuItem.MenuType.INVOICE_DETAIL_CLOSE,
                MenuItem.MenuItemType.ALERT);

        // Reopening needs at least ADMIN. The alert entry is never flagged hidden.
        reOpenInvoice.setHidden(permission < Permission.ADMIN);

        // Email and email history are hidden for BASIC and both limited levels. Print is hidden
        // only for the limited levels.
        sendIV.setHidden(permission == Permission.BASIC || permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        menuItems.add(sendIV);
        emailHistory.setHidden(permission == Permission.BASIC || permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2);
        menuItems.add(emailHistory);
        printPreviewIV.setHidden((permission == Permission.LIMITED_PERMISSION || permission == Permission.LIMITED_PERMISSION_V2));
        menuItems.add(printPreviewIV);
        menuItems.add(reOpenInvoice);
        menuItems.add(alert);

        return menuItems;
    }

    /**
     * Wheels menu adds estimate multiple after clear-all, then a return entry on the three home
     * screens. It therefore returns three items there and two elsewhere.
     */
    private static List<MenuItem> generateWheelMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.WHEELS,
                MenuItem.MenuItemType.CLEAR_ALL);
        menuItems.add(clear_all);
        MenuItem estMultiple = new MenuItem(R.string.estimate_multiple,
                R.drawable.ic_estimate_multiple,
                MenuItem.MenuType.WHEELS,
                MenuItem.MenuItemType.ESTIMATE_MULTIPLE);
        menuItems.add(estMultiple);
        switch (currentType) {
            case ESTIMATE: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_es_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.WHEELS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case WORK_ORDER_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_wo_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.WHEELS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case INVOICE_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_iv_home, R.drawable.ic_blue_return,
                        MenuItem.MenuType.WHEELS,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }

        }
        return menuItems;
    }

    /**
     * Fixed two-entry menu, email and print, with no permission checks. It is public and is also
     * reached through the REPORTS case of getMenuItemByType.
     */
    public static List<MenuItem> generateReportMenuItem() {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem sendES = new MenuItem(R.string.email, R.drawable.ic_send_email_blue,
                MenuItem.MenuType.REPORTS,
                MenuItem.MenuItemType.EMAIL);

        MenuItem printPreviewIV = new MenuItem(R.string.print_preview
                , R.drawable.ic_print_blue, MenuItem.MenuType.REPORTS,
                MenuItem.MenuItemType.PRINT);


        menuItems.add(sendES);
        menuItems.add(printPreviewIV);

        return menuItems;
    }

    /**
     * PDR menu with the same shape as the price-a-dent builder: clear-all and view line board,
     * then a return entry only on the estimate, work order and invoice screens.
     */
    private static List<MenuItem> generatePDRMenuItem(MenuItem.MenuType currentType) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem clear_all = new MenuItem(R.string.clear_all, R.drawable.ic_red_clear,
                MenuItem.MenuType.PDR,
                MenuItem.MenuItemType.CLEAR_ALL);
        MenuItem view_line_board = new MenuItem(R.string.view_line_board, R.drawable.ic_line_board,
                MenuItem.MenuType.PDR,
                MenuItem.MenuItemType.VIEW_LINE_BOARD);
        menuItems.add(clear_all);
        menuItems.add(view_line_board);

        switch (currentType) {
            case ESTIMATE: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_es_home,
                        R.drawable.ic_blue_return,
                        MenuItem.MenuType.PDR,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case WORK_ORDER_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_wo_home,
                        R.drawable.ic_blue_return,
                        MenuItem.MenuType.PDR,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }
            case INVOICE_DETAIL: {
                MenuItem return_to_home = new MenuItem(R.string.return_to_iv_home,
                        R.drawable.ic_blue_return,
                        MenuItem.MenuType.PDR,
                        MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME);
                menuItems.add(return_to_home);
                break;
            }

        }
        return menuItems;
    }

    /**
     * Email and email history need permission 1 or more, excluding 4. Delete is hidden for 1 or
     * lower and for 4, and print only for 4. For example, permission 3 sees email, delete and print.
     */
    private static List<MenuItem> generateWorkOrderDetailMenuItem(int permission) {
        // All four entries are always added in this order, and permission only changes their
        // hidden flags, so the list length is always four.
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem sendWO = new MenuItem(R.string.email,
                R.drawable.ic_email,
                MenuItem.MenuType.WORK_ORDER,
                MenuItem.MenuItemType.EMAIL);
        MenuItem emailHistory = new MenuItem(R.string.email_history, R.drawable.ic_menu_email_history,
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN,
                MenuItem.MenuItemType.EMAIL_HISTORY);
        MenuItem deleteWO = new MenuItem(R.string.text_right_menu_delete_work_order,
                R.drawable.ic_delete_red,
                MenuItem.MenuType.WORK_ORDER_DETAIL,
                MenuItem.MenuItemType.DELETE);
        MenuItem printPreviewWO = new MenuItem(R.string.print_preview,
                R.drawable.ic_print_blue,
                MenuItem.MenuType.WORK_ORDER_DETAIL,
                MenuItem.MenuItemType.PRINT);

        deleteWO.setHidden(permission <= Permission.STANDARD || permission == Permission.LIMITED_PERMISSION_V2);
        printPreviewWO.setHidden(permission == Permission.LIMITED_PERMISSION_V2);

        // Email and email history share one condition: at least STANDARD and not
        // LIMITED_PERMISSION_V2.
        sendWO.setHidden(!(permission >= Permission.STANDARD && permission != Permission.LIMITED_PERMISSION_V2));
        menuItems.add(sendWO);
        emailHistory.setHidden(!(permission >= Permission.STANDARD && permission != Permission.LIMITED_PERMISSION_V2));
        menuItems.add(emailHistory);
        menuItems.add(deleteWO);
        menuItems.add(printPreviewWO);

        return menuItems;
    }

    /**
     * Builds one ASSIGN_USER entry per distinct user across the given events and restores each
     * check mark from an earlier selection list. Null or empty events give an empty list. A null
     * or empty selection leaves each entry with the check state the MenuItem constructor sets.
     */
    public static List<MenuItem> generateAssignTech(List<SchedulingEvent> schedulingEvents,
                                                    List<MenuItem> selectedMenuItem) {
        List<MenuItem> menuItems = new ArrayList<>();
        // Keying by user id removes duplicates. A user on two events appears once, holding the
        // object from the later event. HashMap iteration order is unspecified, so the returned
        // order need not follow event or user order.
        HashMap<String, AssignUser> userList = new HashMap<>();
        if (schedulingEvents != null && !schedulingEvents.isEmpty())
            schedulingEvents.forEach(schedulingEvent -> {
                if (schedulingEvent.getUsers() != null && !schedulingEvent.getUsers().isEmpty())
                    schedulingEvent.getUsers().forEach(assignUser ->
                            userList.put(assignUser.get_id(), assignUser));
            });
        if (!userList.isEmpty())
            userList.forEach((key, value) -> {
                MenuItem menuItem =
                        new MenuItem(value, MenuItem.MenuType.ASSIGN_USER,
                                MenuItem.MenuItemType.ASSIGN_USER);
                // Keep the checked state of users that were already selected
                if (selectedMenuItem != null && !selectedMenuItem.isEmpty())
                    for (MenuItem item : selectedMenuItem) {
                        // A previous item matches when its user has a non-empty id equal, ignoring
                        // case, to this user's id. A user with a null id never matches. If several
                        // previous items match, the last one in the selection list sets the check
                        // state.
                        if (item.getSchedulingAssignUser() != null &&
                                !TextUtils.isEmpty(item.getSchedulingAssignUser().get_id()) &&
                                item.getSchedulingAssignUser().get_id().
                                        equalsIgnoreCase(value.get_id()))
                            menuItem.setCheck(item.isCheck());
                    }
                // Each distinct user is added whether or not a previous match was found.
                menuItems.add(menuItem);
            });
        return menuItems;
    }
}
