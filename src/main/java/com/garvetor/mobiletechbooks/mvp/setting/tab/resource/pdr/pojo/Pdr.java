/*
 * Value for one PDR entry: a text label, an int image value and a PdrStyle, set once in the
 * constructor and only read afterwards. PdrStyle lists five kinds.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.pojo;

public class Pdr {

    public enum PdrStyle {
        SHOP, HAIL_MATRICES, PRICE_A_DENT_MATRICES, OTHER, EDUCATION_TRAINING
    }

    private String textPdr;
    private int image;
    private PdrStyle pdrStyle;

    public Pdr(String textPdr, int image, PdrStyle pdrStyle) {
        this.textPdr = textPdr;
        this.image = image;
        this.pdrStyle = pdrStyle;
    }

    public String getTextPdr() {
        return textPdr;
    }

    public int getImage() {
        return image;
    }

    public PdrStyle getPdrStyle() {
        return pdrStyle;
    }
}
