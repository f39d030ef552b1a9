package com.garvetor.mobiletechbooks.customview.datetime;

/**
 * Hears the time wheels of a TimeView: hour 1..12, minute, AM (0) / PM (1), and whether a wheel
 * is being touched (so the page around it can stop scrolling).
 */
public interface OnTimeChangeListener {
    void onHourChanged(int hour);

    void onMinuteChanged(int minute);

    void onTimeUnitChanged(int timeUnit);

    void onTouchInTimeView(boolean isTouching);
}
