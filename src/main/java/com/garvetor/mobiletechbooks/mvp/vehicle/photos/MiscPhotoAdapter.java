/*
 * Shows a list of vehicle photo items in a RecyclerView, one PhotoCustomView per item, and routes
 * each photo action back to an IMiscPhotoListener. The adapter keeps one shared item width and
 * hands it to each holder right before the base class binds data, so every cell is laid out and
 * its image is sized from that width. Binding picks the image source in order: a local file, then
 * a URL, then a default image. Custom items get an editable label whose text is written back into
 * the item.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.util.List;

public class MiscPhotoAdapter extends BaseRcvAdapter<PhotoItem, IMiscPhotoListener> {

    /**
     * Width shared by all cells; it is pushed into each holder on every bind.
     */
    private int mItemWidth;

    public MiscPhotoAdapter(@Nullable List<PhotoItem> data, @Nullable IMiscPhotoListener listener) {
        super(data, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PhotoItem, IMiscPhotoListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_misc_photo_item, parent, false);
        return new MiscPhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<PhotoItem, IMiscPhotoListener> holder, int position) {
        ((MiscPhotoHolder) holder).setItemWidth(mItemWidth);
        // The width has to be set before the base bind runs, because onBindData reads the holder's
        // width and height.
        super.onBindViewHolder(holder, position);
    }

    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    static class MiscPhotoHolder extends BaseViewHolder<PhotoItem, IMiscPhotoListener> {

        @BindView(R.id.pcView)
        PhotoCustomView mPhotoCustomView;

        private int mItemWidth;

        /**
         * Stays 0 until setItemWidth runs, so the size passed to setImage is only complete after
         * the adapter has pushed a width.
         */
        private int mItemHeight;

        private MiscPhotoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The width from the resource is only a starting value; the adapter's width overwrites
            // it at each bind.
            mItemWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.item_photo_width);
        }

        /**
         * Height is derived from the width. For example, a width of 300 gives 300 / 0.9057 ≈
         * 331.2, which the cast truncates to 331.
         */
        private void setItemWidth(int itemWidth) {
            mItemWidth = itemWidth;
            // Height follows the fixed photo aspect ratio (width / height).
            mItemHeight = (int) (mItemWidth / 0.9057f);
        }

        @Override
        public void onBindData(PhotoItem data) {
            mPhotoCustomView.updateLayoutByWidth(mItemWidth);
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The adapter position is stored as a string tag so callers can map the view back
                // to its row.
                mPhotoCustomView.setTag(String.valueOf(getAdapterPosition()));
            }
            mPhotoCustomView.setLabel(data.getName());
            mPhotoCustomView.showNote(data.hasNote());
            if (data.getFile() != null) {
                mPhotoCustomView.setImage(data.getFile(), mItemWidth, mItemHeight);
            } else if (data.getUrl() != null &&
                    !getContext().getString(R.string.custom_caps).equalsIgnoreCase(data.getUrl())) {
                mPhotoCustomView.setImage(data.getUrl(), mItemWidth, mItemHeight);
            } else {
                mPhotoCustomView.setDefaultImage();
            }

            if (data.isCustom()) {
                mPhotoCustomView.setLabelBackground(R.color.bg_custom_photo_label);
                mPhotoCustomView.enableEditLabel(true);
                mPhotoCustomView.setTextChangeListener(text -> {
                    // A null or empty text is stored as "", so the item name is never null after
                    // an edit.
                    data.setName(TextUtils.isEmpty(text) ? "" : text);
                    if (getListener() != null)
                        getListener().onCustomItemNameChange(data, getAdapterPosition());
                });
            } else {
                mPhotoCustomView.setLabelBackground(R.color.black);
                mPhotoCustomView.enableEditLabel(false);
                // Clearing the listener stops a recycled holder from writing label edits into a
                // non-custom item.
                mPhotoCustomView.setTextChangeListener(null);
            }
            mPhotoCustomView.setUploading(data.isLoading());
            // A new listener is set on every bind so the callbacks capture the item currently
            // shown. Each callback reads getAdapterPosition when it fires, which gives the current
            // position rather than the position at bind time.
            mPhotoCustomView.setOnPhotoItemListener(new PhotoCustomView.OnPhotoItemListener() {
                @Override
                public void onCapturePhoto(@NonNull PhotoCustomView view) {
                    if (getListener() != null)
                        getListener().onCaptureImage(view, getAdapterPosition());
                }

                @Override
                public void onAddPhotoLib(@NonNull PhotoCustomView view) {
                    if (getListener() != null)
                        getListener().onSelectImage(data, getAdapterPosition());
                }

                @Override
                public void cancelUpload(@NonNull PhotoCustomView view) {
                    if (getListener() != null)
                        getListener().cancelUpload(view, getAdapterPosition());
                }

                @Override
                public void openOptionMenu(@NonNull PhotoCustomView view) {
                    if (getListener() != null)
                        getListener().openOptionMenu(view, data, getAdapterPosition());
                }

                @Override
                public void onOpenNote(@NonNull PhotoCustomView view) {
                    if (getListener() != null)
                        getListener().onEditNote(view, data, getAdapterPosition());
                }
            });
        }
    }
}
