/*
 * Read-only shop entry holding a caption, an image resource id and one of three ShopStyle values.
 * The shop adapter shows the first two and hands the style to its click listener.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo;

public class Shop {

    public enum ShopStyle {
        PDR,
        GLASS,
        DETAIL
    }

    private String textShop;
    private int imageShop;
    private ShopStyle shopStyle;

    public Shop(String textShop, int imageShop, ShopStyle shopStyle) {
        this.textShop = textShop;
        this.imageShop = imageShop;
        this.shopStyle = shopStyle;
    }

    public String getTextShop() {
        return textShop;
    }

    public int getImageShop() {
        return imageShop;
    }

    public ShopStyle getShopStyle() {
        return shopStyle;
    }
}
