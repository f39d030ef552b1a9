/*
 * Provides a base RecyclerView adapter that appends one trailing "add custom" row after the real
 * items, using view type 4 and a layout holding a title. When tapped, that row calls both
 * onAddCustomView overloads on the listener. Every other position gets view type 1 and is built by
 * the subclass.
 */
package com.garvetor.mobiletechbooks.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;

import java.util.List;

public abstract class BaseRcvWithCustomActionAdapter<E, Callback extends IBaseRcvCustomActionListener<E>> extends BaseRcvAdapter<E, Callback> {
    private boolean enableCustomItem = true;

    public BaseRcvWithCustomActionAdapter(@Nullable List<E> items, @Nullable Callback listener) {
        super(items, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<E, Callback> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 4 is the trailing "add custom" row
        if (viewType == 4) {
            View view = inflater.inflate(getLayoutAddCustomId(), parent, false);
            return new AddCustomHolder<>(view, getCustomTitleRes());
        }
        return createNormalViewHolderInstance(parent, inflater, viewType);
    }

    @StringRes
    protected abstract int getCustomTitleRes();

    @NonNull
    protected abstract BaseViewHolder<E, Callback> createNormalViewHolderInstance(@NonNull ViewGroup parent,
                                                                                  @NonNull LayoutInflater inflater,
                                                                                  int viewType);

    public void setEnableCustomItem(boolean enableCustomItem) {
        this.enableCustomItem = enableCustomItem;
    }

    public int getLayoutAddCustomId() {
        return R.layout.layout_add_custom;
    }

    /**
     * With 3 items and the custom row enabled, the count is 4. An empty list yields 0, so the add
     * row is hidden too; with the row disabled, the count is the plain item count.
     */
    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        if (itemCount == 0) {
            return 0;
        }
        return enableCustomItem ? itemCount + 1 : itemCount;
    }

    /**
     * With 3 items and the row enabled, position 3 is type 4. With the row disabled, the last
     * position is a normal type 1 item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1 && enableCustomItem)
            return 4;
        return 1;
    }

    public static class AddCustomHolder<E, Callback extends IBaseRcvCustomActionListener<E>> extends BaseViewHolder<E, Callback> {
        private boolean isShowItem = true;

        AddCustomHolder(@NonNull View itemView, @StringRes int titleRes) {
            super(itemView);
            ((TextView) itemView.findViewById(R.id.tvCustomTitle)).setText(titleRes);
        }

        public void setShowItem(boolean showItem) {
            isShowItem = showItem;
        }

        /**
         * A hidden row is set to GONE but still counts as an item. On tap, the no-argument
         * callback runs first, then the one given the row's adapter position.
         */
        @Override
        public void onBindData(E e) {
            itemView.setVisibility(isShowItem ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onAddCustomView();
                    getListener().onAddCustomView(getAdapterPosition());
                }
            });
        }
    }
}
