package com.garvetor.mobiletechbooks.customview.stickyRecyclerView.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected, so only subclasses and this package create instances.
     */
    protected SectioningAdapter$ViewHolder() {
        super(null);
    }

}
