/*
 * Holds one mail option's label, its on/off state, and flags that let OptionMailAdapter find it by
 * kind. An item starts selected and enabled unless a constructor argument or setter says
 * otherwise.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter;

public class OptionMailItem {
    private boolean selected = true;
    private boolean enable = true;
    private String name;
    /**
     * Stays null unless setDescription is called; the adapter shows it only when the item is
     * disabled.
     */
    private String description;
    private boolean typeAttachPhoto = false;
    private boolean typeFinancing = false;
    private boolean typeIncludeLinkToPay = false;

    /**
     * Set by the constructor and only read back through getKeyParam.
     */
    private String keyParam;

    public OptionMailItem(String name, String keyParam) {
        this.name = name;
        this.keyParam = keyParam;
    }

    public OptionMailItem(String name, String keyParam, boolean selected) {
        this.name = name;
        this.keyParam = keyParam;
        this.selected = selected;
    }

    /**
     * The only constructor that can mark the item as the attach-photo option, which
     * isCheckedAttachPhoto looks for.
     */
    public OptionMailItem(String name, String keyParam, boolean selected, boolean attachPhoto) {
        this.name = name;
        this.keyParam = keyParam;
        this.selected = selected;
        this.typeAttachPhoto = attachPhoto;

    }

    public boolean isTypeAttachPhoto() {
        return typeAttachPhoto;
    }

    public String getName() {
        return name;
    }

    public String getKeyParam() {
        return keyParam;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isTypeFinancing() {
        return typeFinancing;
    }

    public boolean isTypeIncludeLinkToPay() {
        return typeIncludeLinkToPay;
    }

    public void setTypeIncludeLinkToPay(boolean typeIncludeLinkToPay) {
        this.typeIncludeLinkToPay = typeIncludeLinkToPay;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
