/*
 * Adapts a spinner's selection callback to a one-method interface that receives only the position;
 * the view, the id and the nothing-selected event are dropped.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.view.View;
import android.widget.AdapterView;

public class AppOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

  private OnSelectedItem mListener;

  AppOnItemSelectedListener(OnSelectedItem listener) {
    this.mListener = listener;
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    mListener.onSelectedItem(position);
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }

  public interface OnSelectedItem {
    void onSelectedItem(int position);
  }
}
