/*
 * Extends Panel with a custom flag, a selection flag and a keyboard-visibility flag, plus a full
 * name set at construction and an amount rendered as text through CommonUtil.double2Str. The
 * selection and keyboard flags carry @Expose with both directions switched off, so a Gson instance
 * that honours @Expose neither reads nor writes them.
 */
package com.garvetor.mobiletechbooks.model.services.pdr;

import com.google.gson.annotations.Expose;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class PdrPanel extends Panel {

    private boolean isCustom;

    @Expose(deserialize = false, serialize = false)
    private boolean isSelected;

    public PdrPanel(String name, String fullname) {
        super(name);
        this.fullName = fullname;
    }

    @Expose(deserialize = false, serialize = false)
    private boolean isShowKeyBoard = false;

    public boolean isShowKeyBoard() {
        return isShowKeyBoard;
    }

    public void setShowKeyBoard(boolean showKeyBoard) {
        isShowKeyBoard = showKeyBoard;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String showAmount() {
        return CommonUtil.double2Str(getAmount());
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
