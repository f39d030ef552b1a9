/*
 * Callbacks for a payable screen: finished with an invoice detail, or reset payable.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.interfaces;

import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;

public interface PayableActionsListener {
  void onDone(InvoiceDetail invoiceDetail);

  void onReset(Payable payable);
}
