/*
 * Describes one tab: its layout resource, a title given either as a string resource id or as
 * literal text, an optional drawable selector, a TabType and a PricingType. There are no setters,
 * so values are fixed at construction and only read afterwards. Each constructor fills a subset of
 * the fields. The rest keep their defaults, which are 0 for resource ids and null for the title,
 * tabType and pricingType, so readers must check which form was used.
 */
package com.garvetor.mobiletechbooks.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

public class TabItem implements Serializable {

    @LayoutRes
    private int customTabLayout;
    @StringRes
    private int titleResId;
    /**
     * Stays 0 unless one of the two five-argument constructors supplied it.
     */
    @DrawableRes
    private int selector;
    private TabType tabType;
    private PricingType pricingType;
    private String title;

    public TabItem(@LayoutRes int customTabLayout, @StringRes int titleResId) {
        this.customTabLayout = customTabLayout;
        this.titleResId = titleResId;
    }

    public TabItem(@LayoutRes int customTabLayout, @StringRes int titleResId, TabType tabType) {
        this.customTabLayout = customTabLayout;
        this.titleResId = titleResId;
        this.tabType = tabType;
    }

    public TabItem(@LayoutRes int customTabLayout, @StringRes int titleResId, TabType tabType, PricingType pricingType) {
        this.customTabLayout = customTabLayout;
        this.titleResId = titleResId;
        this.tabType = tabType;
        this.pricingType = pricingType;
    }

    public TabItem(@LayoutRes int customTabLayout, @StringRes int titleResId, @DrawableRes int selector, TabType tabType, PricingType pricingType) {
        this.customTabLayout = customTabLayout;
        this.titleResId = titleResId;
        this.tabType = tabType;
        this.pricingType = pricingType;
        this.selector = selector;
    }

    /**
     * The literal title takes the place of the resource id, so titleResId stays 0 here; every
     * other constructor leaves title null.
     */
    public TabItem(@LayoutRes int customTabLayout, String title, @DrawableRes int selector, TabType tabType, PricingType pricingType) {
        this.customTabLayout = customTabLayout;
        this.title = title;
        this.tabType = tabType;
        this.pricingType = pricingType;
        this.selector = selector;
    }

    public int getCustomTabLayout() {
        return customTabLayout;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public TabType getTabType() {
        return tabType;
    }

    public PricingType getPricingType() {
        return pricingType;
    }

    public int getSelector() {
        return selector;
    }

    public String getTitle() {
        return title;
    }

    public enum TabType {
        ONLY_TEXT,
        ONLY_ICON,
        TEXT_ICON
    }
}
