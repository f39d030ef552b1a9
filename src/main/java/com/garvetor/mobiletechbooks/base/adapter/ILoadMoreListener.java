/*
 * Item listener that is also asked to load more items from an offset.
 */
package com.garvetor.mobiletechbooks.base.adapter;

public interface ILoadMoreListener<E> extends IBaseRcvListener<E> {
    void onLoadMore(int offset);
}
