/*
 * Adapter that shows nothing: it reports zero items, so RecyclerView does not call its create or
 * bind methods, and onCreateViewHolder returns null.
 */
package com.garvetor.mobiletechbooks.base.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RcvAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
