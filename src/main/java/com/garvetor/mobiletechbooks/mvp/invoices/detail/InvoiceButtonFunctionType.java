/*
 * Five constants naming the invoice button functions, with no behaviour of their own.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

public enum InvoiceButtonFunctionType {
    ADD_WORK_ORDER,
    ADD_SIGNATURE,
    PAYMENT_HISTORY,
    VIEW_SIGNATURE,
    CLOSE_INVOICE
}
