/*
 * Base RecyclerView holder that binds its Butter Knife fields from the item view when constructed.
 * It carries the adapter's callback and a bottom-padding flag for the subclass to read in
 * onBindData.
 */
package com.garvetor.mobiletechbooks.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * BaseViewHolder bases on {@link RecyclerView.ViewHolder}
 * MUST: implement {@link BaseViewHolder#onBindData(Object)}
 */
public abstract class BaseViewHolder<E, Callback extends IBaseRcvListener<E>>
        extends RecyclerView.ViewHolder {
    private Callback mCallback;
    private boolean enableBottomPadding;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding in this constructor sets a subclass's annotated fields before the subclass
        // constructor body runs.
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void onBindData(E item);

    @Nullable
    public Callback getListener() {
        return mCallback;
    }

    public void setListener(Callback callback) {
        this.mCallback = callback;
    }

    public boolean isEnableBottomPadding() {
        return enableBottomPadding;
    }

    public void setEnableBottomPadding(boolean enableBottomPadding) {
        this.enableBottomPadding = enableBottomPadding;
    }
}
