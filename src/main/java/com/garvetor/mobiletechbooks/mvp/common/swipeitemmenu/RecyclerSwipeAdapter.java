/*
 * Abstract base for load-more RecyclerView adapters with swipeable rows. It passes items and
 * listener to LoadMoreRcvAdapter, and each subclass supplies the swipe layout id.
 */
package com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;

import java.util.List;

public abstract class RecyclerSwipeAdapter<E, Callback extends ILoadMoreListener<E>> extends LoadMoreRcvAdapter<E, Callback> implements SwipeAdapterInterface {

    /**
     * Created after the super constructor returns and bound to this adapter, so each adapter
     * instance has its own manager.
     */
    protected final SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    public RecyclerSwipeAdapter(@Nullable List<E> items, @Nullable Callback listener) {
        super(items, listener);
    }
}
