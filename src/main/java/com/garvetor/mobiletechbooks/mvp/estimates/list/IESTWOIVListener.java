/*
 * Callbacks a list of BaseESTWOIV items uses to ask its owner for email, print, delete, menu,
 * search, VIN scan and invoice/work-order actions, on top of the load-more callbacks it inherits.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.view.View;

import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;

public interface IESTWOIVListener<E extends BaseESTWOIV> extends ILoadMoreListener<E> {

  void onSendEmail(E baseESTWOIV);

  void onPrint(E baseESTWOIV);

  void onDelete(E baseESTWOIV, int position);

  void onShowMenu(E baseESTWOIV, int position, View view);

  void onSearchData(String key);

  void onScanVinCode();

  void onInvoiceWorkOrder(E estimateWO, int position);
}
