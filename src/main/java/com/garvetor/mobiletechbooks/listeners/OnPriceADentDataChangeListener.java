/*
 * Declares a callback interface with two no-argument void methods.
 */
package com.garvetor.mobiletechbooks.listeners;

public interface OnPriceADentDataChangeListener {
    void onUpdateUIData();
    void resetCallBack();
}
