/*
 * Read-only holder for one glass entry: a link, a note, and an int that the dialog uses as a
 * drawable resource id.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.pojo;

public class ContentGlass {
    private String url;
    private String note;
    private int imageContentGlass;

    public String getUrl() {
        return url;
    }

    public String getNote() {
        return note;
    }

    public int getImageContentGlass() {
        return imageContentGlass;
    }
}
