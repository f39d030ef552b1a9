/*
 * A rate-row listener that adds nothing to IBaseRcvListener.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;

public interface OnRateItemListener<Item> extends IBaseRcvListener<Item> {
}
