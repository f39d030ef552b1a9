package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.pojo;

/**
 * One printable document of a paint and body entry: its title and the document URL.
 */
public class PaintAndBodyContent {
    private String text;
    private String url;

    public PaintAndBodyContent(String text, String url) {
        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
