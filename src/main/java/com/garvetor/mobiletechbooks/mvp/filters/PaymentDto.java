/*
 * Payment-status entry for the payment filter list, built on BaseEntity's title and checked state.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class PaymentDto extends BaseEntity {

    public PaymentDto(String title, boolean checked) {
        super(title, checked);
    }

    /**
     * Builds a new list on each call, with every entry starting unchecked.
     */
    public static List<PaymentDto> getListDefaultPayment() {
        List<PaymentDto> paymentDtoList = new ArrayList<>();
        paymentDtoList.add(new PaymentDto("Paid", false));
        paymentDtoList.add(new PaymentDto("Unpaid", false));
        paymentDtoList.add(new PaymentDto("Partial", false));
        return paymentDtoList;
    }
}
