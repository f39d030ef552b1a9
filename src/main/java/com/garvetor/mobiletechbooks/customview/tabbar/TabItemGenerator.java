/*
 * Builds the ordered lists of TabItem descriptors that the app's tab bars are filled from, one
 * static factory per screen or selector. Each TabItem pairs a layout resource with a label, which
 * is a string resource id everywhere except in getPayableTabs, where it is computed text. The
 * label also comes with a TabType, and for segmented selectors a positional background drawable
 * and a PricingType or null. No state is shared: every call builds and returns a new ArrayList.
 * The insertion order is the order of the returned list. Flags, a user id or a Context decide
 * whether some tabs are included, so they shift the index of every tab after them.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.content.Context;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.TabItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so each factory depends only on its arguments. A caller can add to or remove
 * from a returned list without affecting what later calls return.
 */
public class TabItemGenerator {

    /**
     * Delegates to getPriceADentTabItem, so it returns the same visual and list pair, and any
     * change there changes this list too.
     */
    public static List<TabItem> getPartTabItem() {
        return getPriceADentTabItem();
    }

    /**
     * Two-segment pricing selector. The first tab gets the first-segment background and the second
     * the last-segment background, and each carries its PricingType, so index 0 is PPF and index 1
     * is VINYL.
     */
    public static List<TabItem> getPpfPricingTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_tab_client, R.string.ppf, R.drawable.bg_tab_first_selector, TabItem.TabType.ONLY_TEXT, PricingType.PPF);
        TabItem tab2 = new TabItem(R.layout.custom_tab_client, R.string.vinyl, R.drawable.bg_tab_last_selector, TabItem.TabType.ONLY_TEXT, PricingType.VINYL);

        lstTab.add(tab1);
        lstTab.add(tab2);
        return lstTab;
    }

    /**
     * Four text-only header tabs on the black layout. The three-argument constructor supplies no
     * background drawable and no PricingType.
     */
    public static List<TabItem> getPpfTab() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.packages, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.panels, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_black, R.string.materials, TabItem.TabType.ONLY_TEXT);
        TabItem tab4 = new TabItem(R.layout.custom_header_tab_black, R.string.notes, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab4);
        return lstTab;
    }

    /**
     * Same two-segment pattern as the PPF selector: index 0 carries INTERIOR_FLAT and index 1
     * carries INTERIOR_ITEM.
     */
    public static List<TabItem> getInteriorPricingTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_tab_client, R.string.flat_pricing, R.drawable.bg_tab_first_selector, TabItem.TabType.ONLY_TEXT, PricingType.INTERIOR_FLAT);
        TabItem tab2 = new TabItem(R.layout.custom_tab_client, R.string.item_pricing, R.drawable.bg_tab_last_selector, TabItem.TabType.ONLY_TEXT, PricingType.INTERIOR_ITEM);

        lstTab.add(tab1);
        lstTab.add(tab2);
        return lstTab;
    }

    /**
     * The list depends on isEstimate. When it is false the result is visual, list and paint code,
     * all on the black layout, which is three tabs. When it is true the result is only list and
     * paint code on the gray layout, so list moves from index 1 to index 0.
     */
    public static List<TabItem> getInteriorTab(boolean isEstimate) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        int layout = (isEstimate) ? R.layout.custom_header_tab_gray : R.layout.custom_header_tab_black;
        TabItem tab1;
        // Only reached when isEstimate is false, where layout is already the black layout, so the
        // hard-coded black resource matches the other tabs.
        if (!isEstimate) {
            tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.visual, TabItem.TabType.ONLY_TEXT);
            lstTab.add(tab1);
        }
        // Reuses the tab1 variable after the visual tab has been added. The earlier object stays
        // in the list, and this new list tab is appended after it.
        tab1 = new TabItem(layout, R.string.list, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(layout, R.string.paint_code, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        return lstTab;
    }

    /**
     * The OEM tab is inserted before the others, so isShownOEM shifts every index by one. With
     * true the list is OEM, a_m, used, other, manual (five tabs). With false it is a_m, used,
     * other, manual (four), and a_m sits at index 0.
     */
    public static List<TabItem> getPartOrderTabItem(boolean isShownOEM) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.a_m, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.part_type_used, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.part_type_other, TabItem.TabType.ONLY_TEXT);
        // Named tab5 but added fourth; there is no tab4, so the variable names do not match list
        // positions.
        TabItem tab5 = new TabItem(R.layout.custom_header_tab_gray, R.string.manual, TabItem.TabType.ONLY_TEXT);

        if (isShownOEM) {
            lstTab.add(new TabItem(R.layout.custom_header_tab_gray, R.string.part_type_oem, TabItem.TabType.ONLY_TEXT));
        }

        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab5);

        return lstTab;
    }

    /**
     * Fixed four gray tabs in this order: common size, price a dent factors, cp and notes. Indices
     * 0 to 3 never change.
     */
    public static List<TabItem> getPriceADentDamageTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.common_size, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.price_a_dent_factors, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.cp, TabItem.TabType.ONLY_TEXT);
        TabItem tab5 = new TabItem(R.layout.custom_header_tab_gray, R.string.notes, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab5);

        return lstTab;
    }

    /**
     * Black visual tab followed by black list tab. getPartTabItem returns this same list.
     */
    public static List<TabItem> getPriceADentTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.visual, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.list, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);

        return lstTab;
    }

    /**
     * Always returns client, second tab, date, currency, plus an optional fifth tab. The menuType
     * only changes the second label and whether the fifth exists. WORK_ORDER gives client,
     * assigned to, date, currency. INVOICE gives client, tech, date, currency, payment. Any other
     * type keeps estimated by as the second tab.
     */
    public static List<TabItem> getFilterTabItem(MenuItem.MenuType menuType) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.filter_client, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.filter_estimated_by, TabItem.TabType.ONLY_TEXT);
        // Stays null unless the INVOICE case sets it, and the null check below is what keeps the
        // list at four tabs.
        TabItem tab2Extra = null;

        // Switching on a null enum throws NullPointerException, so menuType must not be null.
        switch (menuType) {
            case WORK_ORDER:
                // Replaces the default estimated-by tab in place, so the second position keeps
                // index 1.
                tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.dialog_filter_assigned_to, TabItem.TabType.ONLY_TEXT);
                break;

            case INVOICE:
                // Invoices both relabel the second tab and add a payment tab.
                tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.text_tech, TabItem.TabType.ONLY_TEXT);
                tab2Extra = new TabItem(R.layout.custom_header_tab_gray, R.string.text_payment, TabItem.TabType.ONLY_TEXT);
                break;

            default:
                break;
        }

        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.filter_date, TabItem.TabType.ONLY_TEXT);
        TabItem tab4 = new TabItem(R.layout.custom_header_tab_gray, R.string.filter_currency, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab4);

        // The extra tab is appended after currency, at index 4, rather than next to the tab it was
        // created with.
        if (tab2Extra != null) {
            lstTab.add(tab2Extra);
        }

        return lstTab;
    }

    /**
     * Same three labels on both device kinds (all, retail, wholesale), with different layouts and
     * backgrounds. Tablets use the statement layout and statement drawables, while other devices
     * use the estimate header layout with first, mid and last estimate backgrounds.
     */
    public static List<TabItem> getStatementsSelector(Context context) {
        // The device check is made on every call, so the result follows whatever
        // CommonUtil.isTablet reports for this context.
        boolean isTablet = CommonUtil.isTablet(context);
        if (isTablet) {
            List<TabItem> lstTab = new ArrayList<TabItem>();
            // The null final argument means these selector tabs carry no PricingType.
            TabItem tab1 = new TabItem(R.layout.custom_tab_statement, R.string.all, R.drawable.bg_statement_first_tab, TabItem.TabType.ONLY_TEXT, null);
            TabItem tab2 = new TabItem(R.layout.custom_tab_statement, R.string.retail, R.drawable.bg_statement_mid_tab, TabItem.TabType.ONLY_TEXT, null);
            TabItem tab3 = new TabItem(R.layout.custom_tab_statement, R.string.wholesale, R.drawable.bg_statement_mid_tab, TabItem.TabType.ONLY_TEXT, null);
            lstTab.add(tab1);
            lstTab.add(tab2);
            lstTab.add(tab3);
            return lstTab;
        }
        // Non-tablet branch. The three tabs take the first, mid and last backgrounds in that
        // order.
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.all, R.drawable.bg_estimate_first_tab, TabItem.TabType.ONLY_TEXT, null);
        TabItem tab2 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.retail, R.drawable.bg_estimate_mid_tab, TabItem.TabType.ONLY_TEXT, null);
        TabItem tab3 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.wholesale, R.drawable.bg_estimate_last_tab, TabItem.TabType.ONLY_TEXT, null);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        return lstTab;
    }

    /**
     * A user id of 0 yields a single tab, assigned to me, with the one-tab background. A positive
     * id, for example 7, yields all, unassigned and assigned to me, with the third tab using the
     * last-segment background.
     */
    public static List<TabItem> getWorkOrderSelector(int currentUserId) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        // The zero id is the only value that selects the single-tab background for the
        // assigned-to-me tab.
        boolean isNormalUser = currentUserId == 0;

        TabItem tab1 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.text_work_order_all, R.drawable.bg_estimate_first_tab, TabItem.TabType.ONLY_TEXT, null);
        TabItem tab2 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.text_work_order_unassigned, R.drawable.bg_estimate_mid_tab, TabItem.TabType.ONLY_TEXT, null);
        // Same label either way; only the background changes, depending on whether the tab stands
        // alone or closes a three-segment row.
        TabItem tab3 = isNormalUser ? new TabItem(R.layout.custom_estimate_header_tab_item, R.string.text_work_order_assigned_to_me, R.drawable.bg_estimate_one_tab, TabItem.TabType.ONLY_TEXT, null) :
                new TabItem(R.layout.custom_estimate_header_tab_item, R.string.text_work_order_assigned_to_me, R.drawable.bg_estimate_last_tab, TabItem.TabType.ONLY_TEXT, null);

        // The all and unassigned tabs are added only for ids above 0. Assigned to me is always
        // appended last.
        if (currentUserId > 0) {
            lstTab.add(tab1);
            lstTab.add(tab2);
        }

        lstTab.add(tab3);
        return lstTab;
    }

    /**
     * A user id of 0 yields only the closed tab, drawn with the one-tab background. Any other id
     * yields open, closed and all, with first, mid and last backgrounds, so closed moves from
     * index 0 to index 1.
     */
    public static List<TabItem> getEstimateSelector(int currentUserId) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        boolean isNormalUser = currentUserId == 0;
        TabItem tab1 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.open, R.drawable.bg_estimate_first_tab, TabItem.TabType.ONLY_TEXT, null);
        // The closed tab's background depends on whether it will be the lone tab or the middle of
        // three.
        int drawableBg = isNormalUser ? R.drawable.bg_estimate_one_tab : R.drawable.bg_estimate_mid_tab;
        TabItem tab2 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.closed, drawableBg, TabItem.TabType.ONLY_TEXT, null);
        TabItem tab3 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.all, R.drawable.bg_estimate_last_tab, TabItem.TabType.ONLY_TEXT, null);

        // Unlike getWorkOrderSelector, which tests for ids above 0, this tests for any nonzero id.
        if (currentUserId != 0) {
            lstTab.add(tab1);
            lstTab.add(tab2);
            lstTab.add(tab3);
        } else {
            lstTab.add(tab2);
        }

        return lstTab;
    }

    /**
     * Five fixed gray tabs: panels, vehicle, interior, wheels and misc, at indices 0 to 4.
     */
    public static List<TabItem> getPhotoTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.panels, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.vehicle, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.interior, TabItem.TabType.ONLY_TEXT);
        TabItem tab4 = new TabItem(R.layout.custom_header_tab_gray, R.string.wheels, TabItem.TabType.ONLY_TEXT);
        TabItem tab5 = new TabItem(R.layout.custom_header_tab_gray, R.string.misc_caps, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab4);
        lstTab.add(tab5);
        return lstTab;
    }

    /**
     * The quadrant tab is inserted first when shown. True gives quadrant, type, resin, notes,
     * which puts type at index 1. False gives type, resin, notes, with type at index 0.
     */
    public static List<TabItem> getGlassRepairTabItem(boolean isShownQuadrant) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.type, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.resin, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.notes, TabItem.TabType.ONLY_TEXT);

        if (isShownQuadrant) {
            TabItem tab4 = new TabItem(R.layout.custom_header_tab_gray, R.string.quadrant, TabItem.TabType.ONLY_TEXT);
            lstTab.add(tab4);
        }

        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        return lstTab;
    }

    /**
     * Notes always comes last. The optional supp tab goes between cp and notes, so notes is at
     * index 3 with supp and at index 2 without it.
     */
    public static List<TabItem> getHailRepairTabItem(boolean isShownSupp) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.count, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.cp, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.notes, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);

        if (isShownSupp) {
            TabItem tab4 = new TabItem(R.layout.custom_header_tab_gray, R.string.supp, TabItem.TabType.ONLY_TEXT);
            lstTab.add(tab4);
        }

        lstTab.add(tab3);
        return lstTab;
    }

    /**
     * Two gray tabs, items then notes.
     */
    public static List<TabItem> generateItemNotesTabItems() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.items, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.notes, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        return lstTab;
    }

    /**
     * Five fixed gray tabs: info, rates, contacts, notes and alerts.
     */
    public static List<TabItem> getClientDetailTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.info, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.rates, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.contacts, TabItem.TabType.ONLY_TEXT);
        TabItem tab4 = new TabItem(R.layout.custom_header_tab_gray, R.string.notes, TabItem.TabType.ONLY_TEXT);
        TabItem tab5 = new TabItem(R.layout.custom_header_tab_gray, R.string.alerts, TabItem.TabType.ONLY_TEXT);

        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab4);
        lstTab.add(tab5);
        return lstTab;
    }

    /*
     * Vehicle Info
     */
    public static List<TabItem> getVehicleInfoTabItem() {
        // Five black header tabs in this order: vehicle, owner, ins, misc and notes.
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.vehicle, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.owner, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_black, R.string.ins, TabItem.TabType.ONLY_TEXT);
        TabItem tab4 = new TabItem(R.layout.custom_header_tab_black, R.string.misc_caps, TabItem.TabType.ONLY_TEXT);
        TabItem tab5 = new TabItem(R.layout.custom_header_tab_black, R.string.notes, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab4);
        lstTab.add(tab5);

        return lstTab;
    }

    /**
     * Same content as getPriceADentTabItem, built separately, so changing one does not change the
     * other.
     */
    public static List<TabItem> getGlassMainTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.visual, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.list, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);

        return lstTab;
    }

    /**
     * isVisual only decides whether a visual tab leads the list. True gives visual, list, paint
     * code (three tabs). False gives list, paint code (two), so paint code sits at index 2 or
     * index 1.
     */
    public static List<TabItem> getPaintBodyMainTabItem(boolean isVisual) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        if (isVisual) {
            TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.visual, TabItem.TabType.ONLY_TEXT);
            TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.list, TabItem.TabType.ONLY_TEXT);
            TabItem tab3 = new TabItem(R.layout.custom_header_tab_black, R.string.paint_code, TabItem.TabType.ONLY_TEXT);
            lstTab.add(tab1);
            lstTab.add(tab2);
            lstTab.add(tab3);
        } else {
            TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.list, TabItem.TabType.ONLY_TEXT);
            TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.paint_code, TabItem.TabType.ONLY_TEXT);
            lstTab.add(tab1);
            lstTab.add(tab2);
        }

        return lstTab;
    }

    /**
     * Three-segment pricing selector: flat with the first background, panel with the medium
     * background, and repair with the last background, carrying GLASS_FLAT, GLASS_PANEL and
     * GLASS_REPAIR.
     */
    public static List<TabItem> getGlassPricingTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_tab_client, R.string.flat, R.drawable.bg_tab_first_selector, TabItem.TabType.ONLY_TEXT, PricingType.GLASS_FLAT);
        TabItem tab2 = new TabItem(R.layout.custom_tab_client, R.string.panel, R.drawable.bg_tab_medium_selector, TabItem.TabType.ONLY_TEXT, PricingType.GLASS_PANEL);
        lstTab.add(tab1);
        // Created after tab1 has been added, which has no effect: the list order comes from the
        // add calls alone, so it is flat, panel, repair.
        TabItem tab3 = new TabItem(R.layout.custom_tab_client, R.string.repair, R.drawable.bg_tab_last_selector, TabItem.TabType.ONLY_TEXT, PricingType.GLASS_REPAIR);
        lstTab.add(tab2);
        lstTab.add(tab3);

        return lstTab;
    }

    /**
     * Unlike the other visual and list pairs, list comes first here, at index 0, and visual
     * second.
     */
    public static List<TabItem> getRIRRTabItems() {
        List<TabItem> tabItems = new ArrayList<>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.list, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.visual, TabItem.TabType.ONLY_TEXT);

        tabItems.add(tab1);
        tabItems.add(tab2);

        return tabItems;
    }

    /**
     * Two-segment pricing selector: item pricing carries RI_ITEM and labor pricing carries
     * RI_LABOR.
     */
    public static List<TabItem> getRIRRListTabItems() {
        List<TabItem> tabItems = new ArrayList<>();
        TabItem tab1 = new TabItem(R.layout.custom_tab_client, R.string.item_pricing, R.drawable.bg_tab_first_selector, TabItem.TabType.ONLY_TEXT, PricingType.RI_ITEM);
        TabItem tab2 = new TabItem(R.layout.custom_tab_client, R.string.labor_pricing, R.drawable.bg_tab_last_selector, TabItem.TabType.ONLY_TEXT, PricingType.RI_LABOR);

        tabItems.add(tab1);
        tabItems.add(tab2);

        return tabItems;
    }

    /**
     * Four segments, where the two middle tabs both use the medium background. Flat, panel, item
     * and labor carry PAINT_FLAT, PAINT_PANEL, PAINT_ITEM and PAINT_LABOR.
     */
    public static List<TabItem> getPaintBodyPricingTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_tab_client, R.string.flat, R.drawable.bg_tab_first_selector, TabItem.TabType.ONLY_TEXT, PricingType.PAINT_FLAT);
        TabItem tab2 = new TabItem(R.layout.custom_tab_client, R.string.panel, R.drawable.bg_tab_medium_selector, TabItem.TabType.ONLY_TEXT, PricingType.PAINT_PANEL);
        TabItem tab3 = new TabItem(R.layout.custom_tab_client, R.string.item, R.drawable.bg_tab_medium_selector, TabItem.TabType.ONLY_TEXT, PricingType.PAINT_ITEM);
        TabItem tab4 = new TabItem(R.layout.custom_tab_client, R.string.labor, R.drawable.bg_tab_last_selector, TabItem.TabType.ONLY_TEXT, PricingType.PAINT_LABOR);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);
        lstTab.add(tab4);

        return lstTab;
    }

    /**
     * Same rule as getInteriorTab. When not an estimate the result is visual, list, notes on the
     * black layout. For an estimate it is list and notes on the gray layout.
     */
    public static List<TabItem> getTintPhoneMainTabItem(boolean isEstimate) {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        int layout = (isEstimate) ? R.layout.custom_header_tab_gray : R.layout.custom_header_tab_black;
        TabItem tab1 = new TabItem(layout, R.string.visual, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(layout, R.string.tint_list, TabItem.TabType.ONLY_TEXT);
        // Repeats the ternary already stored in layout, so all three tabs share one layout.
        TabItem tab3 = new TabItem((isEstimate) ? R.layout.custom_header_tab_gray : R.layout.custom_header_tab_black, R.string.tint_notes, TabItem.TabType.ONLY_TEXT);

        // The visual tab is always constructed but only added for non-estimates.
        if (!isEstimate) {
            lstTab.add(tab1);
        }

        lstTab.add(tab2);
        lstTab.add(tab3);

        return lstTab;
    }

    public static List<TabItem> getTintPricingTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_tab_client, R.string.flat_pricing, R.drawable.bg_tab_first_selector, TabItem.TabType.ONLY_TEXT, PricingType.TINT_FLAT);
        TabItem tab2 = new TabItem(R.layout.custom_tab_client, R.string.panel_pricing, R.drawable.bg_tab_last_selector, TabItem.TabType.ONLY_TEXT, PricingType.TINT_PANEL);
        lstTab.add(tab1);
        lstTab.add(tab2);

        return lstTab;
    }

    /**
     * Three fixed gray tabs: services, notes and internal.
     */
    public static List<TabItem> getWheelTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.wheel_services, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.wheel_notes, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_gray, R.string.wheel_internal, TabItem.TabType.ONLY_TEXT);
        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);

        return lstTab;
    }

    /**
     * Three black tabs labelled with the visual, tint_list and tint_notes string resources.
     */
    public static List<TabItem> getPdrPhoneMainTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_black, R.string.visual, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_black, R.string.tint_list, TabItem.TabType.ONLY_TEXT);
        TabItem tab3 = new TabItem(R.layout.custom_header_tab_black, R.string.tint_notes, TabItem.TabType.ONLY_TEXT);

        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);

        return lstTab;
    }

    /**
     * Two gray tabs using the same tint_list and tint_notes labels, without a visual tab.
     */
    public static List<TabItem> getPdrTabletMainTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, R.string.tint_list, TabItem.TabType.ONLY_TEXT);
        TabItem tab2 = new TabItem(R.layout.custom_header_tab_gray, R.string.tint_notes, TabItem.TabType.ONLY_TEXT);

        lstTab.add(tab1);
        lstTab.add(tab2);

        return lstTab;
    }

    /**
     * Two-segment pricing selector carrying PDR_FLAT at index 0 and PDR_PANEL at index 1.
     */
    public static List<TabItem> getPdrPricingTabItem() {
        List<TabItem> lstTab = new ArrayList<TabItem>();
        TabItem tab1 = new TabItem(R.layout.custom_tab_client, R.string.flat_pricing, R.drawable.bg_tab_first_selector, TabItem.TabType.ONLY_TEXT, PricingType.PDR_FLAT);
        TabItem tab2 = new TabItem(R.layout.custom_tab_client, R.string.panel_pricing, R.drawable.bg_tab_last_selector, TabItem.TabType.ONLY_TEXT, PricingType.PDR_PANEL);
        lstTab.add(tab1);
        lstTab.add(tab2);

        return lstTab;
    }

    /**
     * Three-segment selector with first, mid and last backgrounds and no PricingType: sales, tech
     * pay and services.
     */
    public static List<TabItem> getAdminReportSelector() {
        List<TabItem> lstTab = new ArrayList<>();
        TabItem tab1 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.sales, R.drawable.bg_estimate_first_tab, TabItem.TabType.ONLY_TEXT, null);
        TabItem tab2 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.tech_pay, R.drawable.bg_estimate_mid_tab, TabItem.TabType.ONLY_TEXT, null);
        TabItem tab3 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.services, R.drawable.bg_estimate_last_tab, TabItem.TabType.ONLY_TEXT, null);

        lstTab.add(tab1);
        lstTab.add(tab2);
        lstTab.add(tab3);

        return lstTab;
    }

    /**
     * A single tech pay tab. It uses the four-argument constructor, which passes no background
     * drawable, unlike the other estimate-header selectors.
     */
    public static List<TabItem> getReportSelector() {
        List<TabItem> lstTab = new ArrayList<>();
        TabItem tab1 = new TabItem(R.layout.custom_estimate_header_tab_item, R.string.tech_pay,
                TabItem.TabType.ONLY_TEXT, null);

        lstTab.add(tab1);

        return lstTab;
    }

    /**
     * Builds one tab per payable, in the list's iteration order, so an empty list yields an empty
     * result. A null list throws NullPointerException in the loop.
     */
    public static List<TabItem> getPayableTabs(List<Payable> payableList) {
        List<TabItem> lstTabs = new ArrayList<>();

        for (Payable payable : payableList) {
            // The label comes from CommonUtil.getFirstCharOfWords applied to the payable user's
            // name, not from a string resource.
            String name = CommonUtil.getFirstCharOfWords(payable.getUser().getName());
            // Uses the constructor that takes label text directly. Every tab gets the same
            // first-segment background, whatever its position.
            TabItem tab1 = new TabItem(R.layout.custom_header_tab_gray, name,
                    R.drawable.bg_estimate_first_tab, TabItem.TabType.ONLY_TEXT, null);

            lstTabs.add(tab1);
        }

        return lstTabs;
    }
}
