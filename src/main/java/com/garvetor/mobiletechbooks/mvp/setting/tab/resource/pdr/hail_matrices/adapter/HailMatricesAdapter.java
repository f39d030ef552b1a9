/*
 * Shows HailMatric items in a RecyclerView, each row an image and a caption from item_hail_matric.
 * createViewHolderInstance makes each new row. onBindData sets the caption, the drawable and a
 * click handler on the whole row. A tap passes the row's HailMatric to the ListenerListHailMatric
 * given to the constructor, or does nothing when that listener is null.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.pojo.HailMatric;

import java.util.List;

public class HailMatricesAdapter extends BaseRcvAdapter<HailMatric, HailMatricesAdapter.ListenerListHailMatric> {
    public HailMatricesAdapter(@Nullable List<HailMatric> data, @Nullable ListenerListHailMatric listener) {
        super(data, listener);
    }

    @Override
    protected @NonNull
    BaseViewHolder<HailMatric, ListenerListHailMatric> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so that its layout parameters apply to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hail_matric, parent, false);
        return new HailMatricesAdapter.ViewHolder(view);
    }

    public interface ListenerListHailMatric extends IBaseRcvListener<HailMatric> {
        void onItemHailMatricClick(HailMatric model);
    }

    static class ViewHolder extends BaseViewHolder<HailMatric, HailMatricesAdapter.ListenerListHailMatric> {
        @BindView(R.id.imgHailMatric)
        AppCompatImageView imgHailMatric;

        @BindView(R.id.tvHailMatric)
        AppCompatTextView tvHailMatric;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(HailMatric itemObject) {
            tvHailMatric.setText(itemObject.getText());
            // getImage holds a drawable resource id, which is loaded again on each bind.
            imgHailMatric.setImageResource(itemObject.getImage());

            // The listener sits on itemView, so a tap anywhere on the row counts. It is replaced
            // on each bind, so a recycled row reports its current item.
            itemView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemHailMatricClick(itemObject);
                }
            });
        }
    }
}
