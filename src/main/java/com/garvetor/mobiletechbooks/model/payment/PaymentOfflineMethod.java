package com.garvetor.mobiletechbooks.model.payment;

import java.io.Serializable;

/**
 * An offline payment method: the label shown (the spinner shows toString) and the keyword sent ("check", "cash", "creditcard"; empty for the "select" row).
 */
public class PaymentOfflineMethod implements Serializable {
    private String name;

    private String keyword;

    public PaymentOfflineMethod(String name, String keyword) {
        this.name = name;
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public String toString() {
        return name;
    }
}
