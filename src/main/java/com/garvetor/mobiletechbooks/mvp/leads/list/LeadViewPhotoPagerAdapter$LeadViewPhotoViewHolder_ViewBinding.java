/*
 * Binds the photo image view of one pager page holder, found by id in the page's view, and clears
 * it on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LeadViewPhotoPagerAdapter$LeadViewPhotoViewHolder_ViewBinding implements Unbinder {
	private LeadViewPhotoPagerAdapter.LeadViewPhotoViewHolder target;

	@UiThread
	public LeadViewPhotoPagerAdapter$LeadViewPhotoViewHolder_ViewBinding(LeadViewPhotoPagerAdapter.LeadViewPhotoViewHolder target, View source) {
		this.target = target;

		// A required lookup, so a page layout without this id fails when the holder is bound.
		target.photoImage = Utils.findRequiredViewAsType(source, R.id.image_item_lead_view_photo_photo, "field 'photoImage'", AppCompatImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LeadViewPhotoPagerAdapter.LeadViewPhotoViewHolder target = this.target;
		// A second unbind throws, since the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.photoImage = null;
	}
}
