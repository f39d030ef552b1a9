/*
 * Five item kinds, each with a fixed integer code from 0 to 4, read through getCode.
 */
package com.garvetor.mobiletechbooks.mvp.common;

public enum ItemType {
    NORMAL(0),
    INCREASING(1),
    CUSTOM(2),
    CLEAR_ALL(3),
    ADD_CUSTOM_BUTTON(4);

    int code;
    ItemType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
