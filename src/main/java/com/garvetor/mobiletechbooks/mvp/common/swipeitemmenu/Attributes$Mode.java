package com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu;

public enum Attributes$Mode {
    Single,
    Multiple
}
