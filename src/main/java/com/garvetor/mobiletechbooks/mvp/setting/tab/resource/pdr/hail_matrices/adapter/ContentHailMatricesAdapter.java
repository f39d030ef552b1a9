/*
 * Lists hail matrix content entries in a RecyclerView, one row per ContentHailMatric showing its
 * text and two buttons. The adapter inflates item_content_hail_matric for each new row. The
 * ViewHolder sets the text and wires both buttons on every bind. A button tap passes the row's
 * item to the ListenerListContentHailMatric given to the constructor; if that listener is null,
 * the tap does nothing.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.adapter;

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
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.pojo.ContentHailMatric;

import java.util.List;

public class ContentHailMatricesAdapter extends BaseRcvAdapter<ContentHailMatric, ContentHailMatricesAdapter.ListenerListContentHailMatric> {
    /**
     * Both the list and the listener may be null; they are passed to BaseRcvAdapter as given.
     */
    public ContentHailMatricesAdapter(@Nullable List<ContentHailMatric> data, @Nullable ListenerListContentHailMatric listener) {
        super(data, listener);
    }

    @Override
    protected @NonNull
    BaseViewHolder<ContentHailMatric, ContentHailMatricesAdapter.ListenerListContentHailMatric> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout parameters and leaves the parent to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_hail_matric, parent, false);
        return new ContentHailMatricesAdapter.ViewHolder(view);
    }

    public interface ListenerListContentHailMatric extends IBaseRcvListener<ContentHailMatric> {
        void onItemContentHailMatricEmailClick(ContentHailMatric contentHailMatric);

        void onItemContentHailMatricPrintClick(ContentHailMatric contentHailMatric);
    }

    static class ViewHolder extends BaseViewHolder<ContentHailMatric, ContentHailMatricesAdapter.ListenerListContentHailMatric> {
        @BindView(R.id.tvContentHailMatric)
        AppCompatTextView tvContentHailMatric;

        @BindView(R.id.ivSendEMail)
        AppCompatButton ivSendEMail;

        @BindView(R.id.ivPrint)
        AppCompatButton ivPrint;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; onBindData relies on them being
            // non-null.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(ContentHailMatric itemObject) {
            tvContentHailMatric.setText(itemObject.getText());

            // The listeners are set again on each bind, replacing the previous ones, so a recycled
            // row reports the item it shows now rather than an earlier one.
            ivSendEMail.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemContentHailMatricEmailClick(itemObject);
                }
            });

            ivPrint.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemContentHailMatricPrintClick(itemObject);
                }
            });
        }
    }
}
