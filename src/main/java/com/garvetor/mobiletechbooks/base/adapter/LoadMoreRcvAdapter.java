package com.garvetor.mobiletechbooks.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;

import java.util.List;

/**
 * LoadMoreRcvAdapter bases on BaseRcvAdapter
 * MUST create the normal item ViewHolder by overriding {@link LoadMoreRcvAdapter#createViewHolderNonLoadMoreItem(LayoutInflater, ViewGroup, int)}
 * the load more footer uses R.layout.layout_item_foot_loading
 * MUST provide the normal item view type by overriding {@link LoadMoreRcvAdapter#getOtherItemType(int)}
 * the callback {@link ILoadMoreListener} is implemented by Activity or Fragment
 */
public abstract class LoadMoreRcvAdapter<E, Callback extends ILoadMoreListener<E>>
        extends BaseRcvAdapter<E, Callback> {

  // creates the ViewHolder of a normal (non load more) item
  protected abstract BaseViewHolder<E, Callback> createViewHolderNonLoadMoreItem(
          @NonNull LayoutInflater inflater,
          @NonNull ViewGroup parent,
          int viewType);

  /**
   * When load more is on, the last position always uses this type, whatever getOtherItemType
   * returns.
   */
  private static final int LOAD_MORE_TYPE = 3;
  // view type of a normal (non load more) item
  protected abstract int getOtherItemType(int position);
  private boolean enableLoadMore = false;

  public LoadMoreRcvAdapter(@Nullable List<E> data, @Nullable Callback listener) {
    super(data, listener);
  }

  @Override
  protected @NonNull BaseViewHolder<E, Callback> createViewHolderInstance(
          @NonNull ViewGroup parent,
          int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == LOAD_MORE_TYPE) {
      View view = inflater.inflate(R.layout.layout_item_foot_loading,
              parent, false);
      return new ViewHolderEstimateFooter<>(view);
    } else {
      return createViewHolderNonLoadMoreItem(inflater, parent, viewType);
    }
  }

  /**
   * The footer row has no data item; its holder is bound with null.
   */
  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder<E, Callback> holder, int position) {
    int viewType = getItemViewType(position);
    if (viewType != LOAD_MORE_TYPE) {
      super.onBindViewHolder(holder, position);
    } else {
      holder.onBindData(null);
    }
  }

  /**
   * When load more is enabled, the last position is the load more footer;
   * otherwise it is a normal type
   */
  @Override
  public int getItemViewType(int position) {
    // getItemCount already counts the footer, so with 10 items the footer sits at position 10.
    if (enableLoadMore && position == getItemCount() - 1) {
      return LOAD_MORE_TYPE;
    }

    return getOtherItemType(position);
  }

  @Override
  public int getItemCount() {
    int itemCount = super.getItemCount();
    // one extra item for the load more footer
    return enableLoadMore
            && itemCount > 0 ? itemCount + 1 : itemCount;
  }

  public void setEnableLoadMore(boolean bEnable) {
    enableLoadMore = bEnable;
    // The row count changes with the flag, so every row is redrawn.
    notifyDataSetChanged();
  }

  /*
  * Sets the flag only, without notifying the adapter
  * */
  public void setEnableLoadMoreWithOutNotify(boolean bEnable) {
    // The caller must notify the adapter itself before the row count is read again.
    enableLoadMore = bEnable;
  }


  private static class ViewHolderEstimateFooter<E, Callback extends ILoadMoreListener<E>> extends BaseViewHolder<E, Callback> {

    ViewHolderEstimateFooter(View itemView) {
      super(itemView);
    }

    @Override
    public void onBindData(E item) {
      if (getListener() != null) {
        // Binding the footer asks for more data. With 10 items the footer is at position 10, so
        // offset is 9.
        getListener().onLoadMore(getAdapterPosition() - 1);
      }
    }
  }

}
