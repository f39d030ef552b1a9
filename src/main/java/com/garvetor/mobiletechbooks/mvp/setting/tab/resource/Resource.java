/*
 * Immutable tile of the resources grid: display text, a drawable id, and an index that selects the
 * screen a tap opens. The index can differ from the tile's position in the list.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource;

public class Resource {
    private String textResource;
    private int imageResource;
    private int indexResource;

    public Resource(String textResource, int imageResource, int indexResource) {
        this.textResource = textResource;
        this.imageResource = imageResource;
        this.indexResource = indexResource;
    }

    public String getTextResource() {
        return textResource;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getIndexResource() {
        return indexResource;
    }
}
