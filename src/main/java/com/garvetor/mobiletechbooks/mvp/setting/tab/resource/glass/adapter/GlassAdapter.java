/*
 * Adapts a list of Glass entries to RecyclerView rows that show each entry's text and a button
 * that reports the entry's URL to a listener. createViewHolderInstance inflates the item_glass row
 * and wraps it in a ViewHolder, whose constructor binds its views. onBindData then fills the text
 * and attaches the click handler for that entry.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.pojo.Glass;

import java.util.List;

public class GlassAdapter extends BaseRcvAdapter<Glass, GlassAdapter.ListenerListGlass> {

    public GlassAdapter(@Nullable List<Glass> data, @Nullable ListenerListGlass iListener) {
        super(data, iListener);
    }

    /**
     * Extends the base item listener with a URL callback; GlassFragment implements it to open the
     * link.
     */
    public interface ListenerListGlass extends IBaseRcvListener<Glass> {
        void onItemGlassClick(String url);
    }

    @NonNull
    @Override
    protected BaseViewHolder<Glass, ListenerListGlass> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_glass, parent, false);
        return new GlassAdapter.ViewHolder(itemView);
    }

    static class ViewHolder extends BaseViewHolder<Glass, ListenerListGlass> {

        @BindView(R.id.tvGlass)
        AppCompatTextView tvGlass;

        @BindView(R.id.ivOpenWeb)
        AppCompatButton ivOpenWeb;

        ViewHolder(View itemView) {
            super(itemView);
            // After this call tvGlass and ivOpenWeb are set, so onBindData can use them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(Glass glass) {
            tvGlass.setText(glass.getText());

            // The listener is replaced on every bind, so a recycled row reports the URL of the
            // entry it currently shows; the null check lets rows work with no listener.
            ivOpenWeb.setOnClickListener(view -> {
                if (getListener() != null)
                    getListener().onItemGlassClick(glass.getUrl());
            });
        }
    }
}
