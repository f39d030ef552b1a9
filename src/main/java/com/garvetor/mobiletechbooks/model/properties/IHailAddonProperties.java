/*
 * Hail add-on contract: per-item amount, percent, quantity and an active flag, which is read
 * through getActive rather than isActive.
 */
package com.garvetor.mobiletechbooks.model.properties;

public interface IHailAddonProperties extends IAddonProperties {
    double getEachAmount();

    void setEachAmount(double eachAmount);

    boolean getActive();

    void setActive(boolean active);

    double getPercent();

    void setPercent(double percent);

    int getQuantity();

    void setQuantity(int quantity);
}
