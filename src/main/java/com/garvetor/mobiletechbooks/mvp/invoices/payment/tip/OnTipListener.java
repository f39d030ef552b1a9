package com.garvetor.mobiletechbooks.mvp.invoices.payment.tip;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.payment.Tip;

/**
 * The host of the tip screen: hears each tip option picked and receives the tip entered when the
 * user is done.
 */
public interface OnTipListener extends IBaseRcvListener<Tip> {
    void onInputTipDone(double tipAmount);
}
