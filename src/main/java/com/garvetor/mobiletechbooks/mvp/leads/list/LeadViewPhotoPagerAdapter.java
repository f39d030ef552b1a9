/*
 * Pager adapter that turns a list of photo items into pages, each inflating a layout with a single
 * image and loading that photo with rounded corners through the image loader. List handling is
 * left to the base adapter; this class supplies the page holder and keeps a context for image
 * loading. The list and the listener may both be null.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.util.List;

public class LeadViewPhotoPagerAdapter extends BaseRcvAdapter<PhotoItem, IBaseRcvListener<PhotoItem>> {
	
	private Context mContext;
	
	public LeadViewPhotoPagerAdapter(Context mContext, @Nullable List<PhotoItem> itemList, @Nullable IBaseRcvListener<PhotoItem> listener) {
		super(itemList, listener);
		this.mContext = mContext;
	}
	
	@Override
	@NonNull
	protected BaseViewHolder<PhotoItem, IBaseRcvListener<PhotoItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
		// The view is inflated without being attached, because the pager adds page views itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lead_view_photo, parent, false);
		return new LeadViewPhotoViewHolder(view);
	}
	
	
	class LeadViewPhotoViewHolder extends BaseViewHolder<PhotoItem, IBaseRcvListener<PhotoItem>> {
		@BindView(R.id.image_item_lead_view_photo_photo)
		AppCompatImageView photoImage;

		public LeadViewPhotoViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(itemView);
		}
		
		@Override
		public void onBindData(PhotoItem data) {
			// The stored URL is first turned into a full link by AmazonS3.getS3PhotoLink, and the
			// corner radius is the dp_8 dimension in pixels.
			ImageLoader.displayUrlCorner(mContext, AmazonS3.getS3PhotoLink(data.getUrl()), photoImage,
					getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), null);
		}
	}
}
