package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

/**
 * Actions a receipt view passes up to its host.
 */
public interface IViewReceiptListener {
  // send email receipt to recipient
  void emailReceipt(String email);

  // delete created payment
  void deletePayment();
}
