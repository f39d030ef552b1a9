/*
 * Holds one hail matrix list entry: caption text, a drawable resource id that HailMatricesAdapter
 * shows, and a HailMatricStyle region tag, all fixed by the constructor.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.pojo;

public class HailMatric {
    private String text;
    private int image;
    private HailMatricStyle style;

    public HailMatric(String text, int image, HailMatricStyle style) {
        this.text = text;
        this.image = image;
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }

    public HailMatricStyle getStyle() {
        return style;
    }

    public enum HailMatricStyle {
        USA,
        CANADA,
        UNITED_KINGDOM,
        AUSTRALIA,
        NEW_ZEALAND
    }
}
