/*
 * Wires the photo dialog to its layout: it looks up each view by id, casts the needed ones into
 * the dialog's fields, and attaches debounced click listeners that call the dialog's next,
 * previous, close and download handlers. Five view fields hold the clicked views so that unbind
 * can detach their listeners. Every lookup is required, so a missing id fails while this binding
 * is being built rather than leaving a field null.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LeadViewPhotoDialog_ViewBinding implements Unbinder {
	private LeadViewPhotoDialog target;

	/**
	 * This field and the four after it each hold a view that got a click listener, kept only so
	 * unbind can remove it.
	 */
	private View view7f090463;
	private View view7f090156;
	private View view7f090854;
	private View view7f0903e5;
	private View view7f0903e4;

	@UiThread
	public LeadViewPhotoDialog_ViewBinding(LeadViewPhotoDialog target, View source) {
		this.target = target;

		target.photoPager = Utils.findRequiredViewAsType(source, R.id.pager_dialog_lead_view_photo_photos, "field 'photoPager'", ViewPager2.class);
		target.photoIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_dialog_lead_view_photo_photos, "field 'photoIndicator'", LeadIndicatorView.class);
		target.nameText = Utils.findRequiredViewAsType(source, R.id.text_dialog_lead_view_photo_name, "field 'nameText'", AppCompatTextView.class);
		target.yearMakeText = Utils.findRequiredViewAsType(source, R.id.text_dialog_lead_view_photo_year_make, "field 'yearMakeText'", AppCompatTextView.class);
		target.modelText = Utils.findRequiredViewAsType(source, R.id.text_dialog_lead_view_photo_model, "field 'modelText'", AppCompatTextView.class);
		// The next and previous arrows are both a field and a click target, so one lookup feeds
		// the cast and the listener.
		view7f0903e4 = Utils.findRequiredView(source, R.id.image_dialog_lead_view_photo_next, "field 'nextImage' and method 'onClickNext'");
		target.nextImage = Utils.castView(view7f0903e4, R.id.image_dialog_lead_view_photo_next, "field 'nextImage'", ImageView.class);
		// The debouncing listener ignores a tap that arrives before the previous tap has been
		// handled.
		view7f0903e4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickNext();
			}
		});
		view7f0903e5 = Utils.findRequiredView(source, R.id.image_dialog_lead_view_photo_previous, "field 'previousImage' and method 'onClickPrevious'");
		target.previousImage = Utils.castView(view7f0903e5, R.id.image_dialog_lead_view_photo_previous, "field 'previousImage'", ImageView.class);
		view7f0903e5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickPrevious();
			}
		});
		// Close and the two download controls bind only a method, so no dialog field receives
		// these views.
		view7f090463 = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
		view7f090463.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClose();
			}
		});
		view7f090156 = Utils.findRequiredView(source, R.id.button_dialog_lead_view_photo_download_this, "method 'onClickDownloadThisPhoto'");
		view7f090156.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickDownloadThisPhoto();
			}
		});
		view7f090854 = Utils.findRequiredView(source, R.id.text_dialog_lead_view_photo_download_all, "method 'onClickDownloadAll'");
		view7f090854.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickDownloadAll();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LeadViewPhotoDialog target = this.target;
		// Unbinding twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these lines the dialog's view fields are null and must not be used.
		target.photoPager = null;
		target.photoIndicator = null;
		target.nameText = null;
		target.yearMakeText = null;
		target.modelText = null;
		target.nextImage = null;
		target.previousImage = null;

		// Removing the listeners stops the views from holding the dialog through their click
		// callbacks.
		view7f0903e4.setOnClickListener(null);
		view7f0903e4 = null;
		view7f0903e5.setOnClickListener(null);
		view7f0903e5 = null;
		view7f090463.setOnClickListener(null);
		view7f090463 = null;
		view7f090156.setOnClickListener(null);
		view7f090156 = null;
		view7f090854.setOnClickListener(null);
		view7f090854 = null;
	}
}
