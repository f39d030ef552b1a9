package com.garvetor.mobiletechbooks.base;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;

/**
 * Adds a custom-view callback to item clicks; the positional overload does nothing by default.
 */
public interface IBaseRcvCustomActionListener<E> extends IBaseRcvListener<E> {
    void onAddCustomView();

    default void onAddCustomView(int position) {
    }
}
