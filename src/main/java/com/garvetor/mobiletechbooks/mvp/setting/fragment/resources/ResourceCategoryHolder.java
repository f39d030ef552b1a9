/*
 * RecyclerView row holder for a resource category heading, holding its title view for the matching
 * binding to fill.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

public class ResourceCategoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;

    protected ResourceCategoryHolder() {
        super(null);
    }
}
