package com.garvetor.mobiletechbooks.customview.stickyRecyclerView.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter {
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Protected, so only subclasses and this package create instances.
         */
        protected ViewHolder() {
            super(null);
        }

    }
}
