/*
 * Nests a RecyclerView.ViewHolder base whose protected constructor lets only subclasses and this
 * package wrap an item view.
 */
package com.garvetor.mobiletechbooks.customview.stickyRecyclerView.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter {
    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
