/*
 * Base RecyclerView adapter holding an optional item list and one shared callback.
 * onCreateViewHolder asks the subclass for a holder and hands it the callback. onBindViewHolder
 * sets the bottom-padding flag for the last row when padding is enabled, then passes the item to
 * the holder. A null list counts as empty, and both item id and view type equal the position.
 */
package com.garvetor.mobiletechbooks.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * BaseRcvAdapter bases on {@link RecyclerView.Adapter}
 * MUST. To use, override {@link BaseRcvAdapter#createViewHolderInstance(ViewGroup, int)}
 * and {@link BaseRcvAdapter#BaseRcvAdapter(List, IBaseRcvListener)}
 */
public abstract class BaseRcvAdapter<E, Callback extends IBaseRcvListener<E>>
        extends RecyclerView.Adapter<BaseViewHolder<E, Callback>> {

  @Nullable
  private List<E> mDataList;
  @Nullable
  private Callback mCallback;
  private boolean enableBottomPadding;

  public BaseRcvAdapter(@Nullable List<E> data, @Nullable Callback listener) {
    this.mDataList = data;
    this.mCallback = listener;
  }

  @NonNull
  @Override
  public BaseViewHolder<E, Callback> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseViewHolder<E, Callback> holder = createViewHolderInstance(parent, viewType);
    holder.setListener(mCallback);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder<E, Callback> holder,
                               int position) {
    if (mDataList != null) {
      // With 5 items, only position 4 gets the flag. The flag is rewritten on every bind, so a
      // recycled holder does not keep the value from an earlier position.
      boolean last = position == mDataList.size() - 1;
      holder.setEnableBottomPadding(last && enableBottomPadding);
      E item = getItem(position);
      holder.onBindData(item);
    }
  }

  @Override
  public int getItemCount() {
    return mDataList == null ? 0 : mDataList.size();
  }

  /**
   * Returns null instead of throwing when the list is null or empty or pos lies outside 0..size-1.
   */
  public E getItem(int pos) {
    if (mDataList != null && !mDataList.isEmpty() && pos >= 0
        && pos < mDataList.size()) {
      return mDataList.get(pos);
    }
    return null;
  }

  public List<E> getDataList() {
    return mDataList;
  }

  /**
   * Stores the given list reference and redraws every row; later changes to the same list show up
   * on the next bind.
   */
  public void setDataList(List<E> dataList) {
    this.mDataList = dataList;
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Defines which kind of {@link BaseViewHolder} will be created
   *
   * @param parent   the view parent
   * @param viewType the kind of item view creates in this case
   * @return The {@link BaseViewHolder} instance
   */
  @NonNull
  protected abstract BaseViewHolder<E, Callback> createViewHolderInstance(@NonNull ViewGroup parent, int viewType);

  /**
   * Each position gets its own view type, so RecyclerView reuses a holder only at that same
   * position unless a subclass overrides this.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  public void setEnableBottomPadding(boolean enableBottomPadding) {
    this.enableBottomPadding = enableBottomPadding;
  }

  @Nullable
  public Callback getListener() {
    return mCallback;
  }
}
