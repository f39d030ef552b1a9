/*
 * Swipe modes: one open row (Single) or several (Multiple).
 */
package com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu;

public class Attributes {
    public enum Mode {
        Single,
        Multiple
    }
}
