/*
 * RecyclerView adapter that shows PhotoItem entries as photo tiles, with one tile that shows a car
 * image. getItemViewType gives position 4 type 9 and every other position type 8;
 * createViewHolderInstance builds a CaradasCustomPhotosHolder for type 8 and a CarViewHolder for
 * anything else. Photo tiles pass user actions, with the adapter position, to the listener
 * returned by getListener, and custom tiles write label edits back into their PhotoItem.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.photo.CaradasPhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.util.List;

public class CaradasPhotosAdapter extends BaseRcvAdapter<PhotoItem, ICaradaasCustomPhotoListener> {

    /**
     * Drawable resource for the car tile. onBindData reads it on each bind, so after setCarId a
     * tile already on screen shows the new image only once it is bound again.
     */
    private int carId = R.drawable.ic_caradas_photo_car;

    public CaradasPhotosAdapter(@Nullable List<PhotoItem> dataSource, @Nullable ICaradaasCustomPhotoListener listener) {
        super(dataSource, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PhotoItem, ICaradaasCustomPhotoListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_custom_photo, parent, false);
            return new CaradasCustomPhotosHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_custom_photo_car, parent, false);
            return new CarViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<PhotoItem, ICaradaasCustomPhotoListener> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 9 items, positions 0 to 3 and 5 to 8 get type 8 and photo tiles, while
        // position 4 gets type 9 and the car tile. CarViewHolder.onBindData ignores the item it is
        // given.
        return position == 4 ? 9 : 8;
    }

    class CarViewHolder extends BaseViewHolder<PhotoItem, ICaradaasCustomPhotoListener>{
        ImageView carImage;
        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            carImage = itemView.findViewById(R.id.image_item_caradas_custom_photo_car_car);
            // Sizes the car tile to span two photo tiles and their vertical margins. Example: a
            // 100 px photo height and an 8 px vertical margin give 2*100 + 2*8 = 216 px, and the
            // float sum is truncated once, at the end.
            int totalHeight = (int) (itemView.getContext().getResources().getDimension(R.dimen.caradas_custom_photo_view_height) * 2 + (itemView.getContext().getResources().getDimension(R.dimen.caradas_custom_photo_view_photo_mar_ver) * 2));
            // Width is one photo width plus the horizontal margin on both sides; for example, 80 +
            // 2*6 = 92 px.
            int totalWidth = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.caradas_custom_photo_view_width) + itemView.getContext().getResources().getDimensionPixelSize(R.dimen.caradas_custom_photo_view_hoz_mar) * 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(totalWidth, totalHeight);
            layoutParams.setMargins(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.caradas_custom_photo_view_hoz_mar), 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.caradas_custom_photo_view_hoz_mar), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.caradas_custom_photo_view_photo_mar_ver));
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBindData(PhotoItem item) {
            carImage.setBackground(itemView.getContext().getDrawable(carId));
        }


    }

    class CaradasCustomPhotosHolder extends BaseViewHolder<PhotoItem, ICaradaasCustomPhotoListener> {

        @BindView(R.id.photo_item_caradas_custom_photo_main)
        CaradasPhotoCustomView mPhotoCustomView;

        private CaradasCustomPhotosHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(PhotoItem item) {
            mPhotoCustomView.setLabel(item.getName());
            mPhotoCustomView.showNote(item.hasNote());
            // Image source priority is a local file first, then a URL, then the default image when
            // the item has neither.
            if(item.getFile() != null) {
                mPhotoCustomView.setImage(item.getFile());
            } else if(item.getUrl() != null){
                mPhotoCustomView.setImage(item.getUrl());
            } else {
                mPhotoCustomView.setDefaultImage();
            }
            if(item.isCustom()) {
                mPhotoCustomView.setLabelBackground(R.color.bg_custom_photo_label);
                mPhotoCustomView.enableEditLabel(true);
                // A null or empty label is stored as an empty name. The listener gets the adapter
                // position at the time of the edit, which can differ from the position at bind
                // time.
                mPhotoCustomView.setTextChangeListener((text) -> {
                    item.setName(TextUtils.isEmpty(text) ? "" : text);
                    if(getListener() != null) {
                        getListener().onCustomItemNameChange(item, getAdapterPosition());
                    }
                });

            } else {
                mPhotoCustomView.setLabelBackground(R.color.black);
                mPhotoCustomView.enableEditLabel(false);
                // Holders are recycled, so edit mode and the text listener are reset here;
                // otherwise a non-custom item would keep the listener of the custom item bound to
                // this holder before it.
                mPhotoCustomView.setTextChangeListener(null);
            }
            mPhotoCustomView.setUploading(item.isLoading());

            // A new listener is set on every bind so that it captures the current item, and
            // positions come from getAdapterPosition at click time. Capture and cancel pass only
            // the view, add-from-library passes only the item, and the option menu and note
            // callbacks pass both.
            mPhotoCustomView.setOnPhotoItemListener(new CaradasPhotoCustomView.OnPhotoItemListener() {

                @Override
                public void onCapturePhoto(@NonNull CaradasPhotoCustomView view) {
                    if (getListener() != null) {
                        getListener().onCaptureImage(view, getAdapterPosition());
                    }
                }

                @Override
                public void onAddPhotoLib(@NonNull CaradasPhotoCustomView view) {
                    if (getListener() != null) {
                        getListener().onSelectImage(item, getAdapterPosition());
                    }
                }

                @Override
                public void cancelUpload(@NonNull CaradasPhotoCustomView view) {
                    if (getListener() != null) {
                        getListener().cancelUpload(view, getAdapterPosition());
                    }
                }

                @Override
                public void openOptionMenu(@NonNull CaradasPhotoCustomView view) {
                    if(getListener() != null) {
                        getListener().openOptionMenu(view, item,  getAdapterPosition());
                    }
                }

                @Override
                public void onOpenNote(@NonNull CaradasPhotoCustomView view) {
                    if(getListener() != null) {
                        getListener().onEditNote(view, item,  getAdapterPosition());
                    }
                }

            });
        }
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }
}
