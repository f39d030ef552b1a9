/*
 * Receives a clicked list item together with its adapter position.
 */
package com.garvetor.mobiletechbooks.base.adapter;

public interface IBaseRcvListener<E> {
    void onItemClick(E entity, int position);
}
