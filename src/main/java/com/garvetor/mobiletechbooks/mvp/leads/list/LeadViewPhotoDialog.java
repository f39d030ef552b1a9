/*
 * Dialog that shows a lead vehicle's photos in a swipeable pager with a page indicator, previous
 * and next arrows, and the vehicle's name, year, make and model. The vehicle and a lead-detail
 * presenter come in through the constructor. initData builds the pager adapter from the vehicle's
 * photo list and adds a page callback that sets the name text and shows or hides the arrows. The
 * download buttons first request storage write permission through a PermissionRequest held in a
 * field, and this dialog forwards permission results to it. When permission is granted, the
 * presenter saves one photo or all of them to the gallery.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.model.LeadVehicle;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.leads.detail.content.LeadDetailContentPresenter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.function.Consumer;

public class LeadViewPhotoDialog extends BaseDialogFragment {
	
	/**
	 * This field and the vehicle are set only by the two-argument constructor; the no-argument one
	 * leaves both null.
	 */
	private LeadDetailContentPresenter mPresenter;
	private LeadVehicle mLeadVehicle;
	@BindView(R.id.pager_dialog_lead_view_photo_photos)
	ViewPager2 photoPager;
	@BindView(R.id.indicator_dialog_lead_view_photo_photos)
	LeadIndicatorView photoIndicator;
	
	private LeadViewPhotoPagerAdapter leadViewPhotoPagerAdapter;
	@BindView(R.id.text_dialog_lead_view_photo_name)
	AppCompatTextView nameText;
	@BindView(R.id.text_dialog_lead_view_photo_year_make)
	AppCompatTextView yearMakeText;
	@BindView(R.id.text_dialog_lead_view_photo_model)
	AppCompatTextView modelText;
	@BindView(R.id.image_dialog_lead_view_photo_next)
	ImageView nextImage;
	@BindView(R.id.image_dialog_lead_view_photo_previous)
	ImageView previousImage;
	
	/**
	 * Holds the most recent request so the permission result callback can reach it; each download
	 * click replaces it.
	 */
	private PermissionRequest mPermissionRequest;

	public LeadViewPhotoDialog() {
	}

	public LeadViewPhotoDialog(LeadVehicle mLeadVehicle, LeadDetailContentPresenter presenter) {
		this.mLeadVehicle = mLeadVehicle;
		this.mPresenter = presenter;
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected int layoutID() {
		return R.layout.dialog_lead_view_photo;
	}

	@Override
	protected void initData() {
		// A dialog recreated by the system has no vehicle or presenter, so it closes.
		if (mLeadVehicle == null || mPresenter == null) {
			dismiss();
			return;
		}
		leadViewPhotoPagerAdapter = new LeadViewPhotoPagerAdapter(getContext(), mLeadVehicle.getPhotos(), null);
		photoPager.setAdapter(leadViewPhotoPagerAdapter);
		photoIndicator.setViewPager(photoPager);
		photoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// Each page change puts that photo's name in the name text, replacing whatever it
				// held.
				nameText.setText(mLeadVehicle.getPhotos().get(position).getName());

				// A single photo is both first and last, so both arrows hide; with 1 photo at
				// position 0 this branch returns before the others.
				if (position == 0 && position == mLeadVehicle.getPhotos().size() - 1)
				{
					previousImage.setVisibility(View.GONE);
					nextImage.setVisibility(View.GONE);
					return;
				}

				// Last page shows only the previous arrow; with 5 photos that is position 4.
				if (position == mLeadVehicle.getPhotos().size() - 1)
				{
					previousImage.setVisibility(View.VISIBLE);
					nextImage.setVisibility(View.GONE);
				}
				else if (position == 0)
				{
					nextImage.setVisibility(View.VISIBLE);
					previousImage.setVisibility(View.GONE);
				}
				else
				{
					// Middle pages show both arrows; only arrows that are currently hidden are
					// changed.
					if (previousImage.getVisibility() == View.GONE)
					{
						previousImage.setVisibility(View.VISIBLE);
					}
					if (nextImage.getVisibility() == View.GONE)
					{
						nextImage.setVisibility(View.VISIBLE);
					}
				}

			}
		});
		nameText.setText(mLeadVehicle.getVehicleInfo(getContext()).trim());
		yearMakeText.setText(mLeadVehicle.getYear() + " " + mLeadVehicle.getMake());
		modelText.setText(getContext().getString(R.string.lead_model, mLeadVehicle.getModel()));
	}
	
	@OnClick(R.id.iv_close)
	void onClose() {
		dismiss();
	}

	@OnClick(R.id.image_dialog_lead_view_photo_next)
	void onClickNext()
	{
		// The next index is checked against the last photo; with 3 photos, a click on page 2
		// computes 3 and does nothing.
		int i = photoPager.getCurrentItem() + 1;
		if (i <= mLeadVehicle.getPhotos().size() - 1)
		{
			photoPager.setCurrentItem(i);
		}
	}

	@OnClick(R.id.image_dialog_lead_view_photo_previous)
	void onClickPrevious()
	{
		// On the first page the index becomes -1 and the click is ignored.
		int i = photoPager.getCurrentItem() - 1;
		if (i >= 0)
		{
			photoPager.setCurrentItem(i);
		}
	}

	@OnClick(R.id.button_dialog_lead_view_photo_download_this)
	void onClickDownloadThisPhoto() {
		// Returns early when the views are unbound or the pager index is outside the photo list.
		if (photoPager == null || photoPager.getCurrentItem() >= mLeadVehicle.getPhotos().size()) return;
		onRequestStoragePermission(aVoid -> {
			// The current page is read when permission is granted, not when the button was
			// pressed.
			mPresenter.saveImageToGallery(getContext(), mLeadVehicle.getPhotos().get(photoPager.getCurrentItem()));
		});
	}

	@OnClick(R.id.text_dialog_lead_view_photo_download_all)
	void onClickDownloadAll() {
		onRequestStoragePermission(aVoid -> {
			mPresenter.saveImagesToGallery(getContext(), mLeadVehicle.getPhotos());
		});
	}


	private void onRequestStoragePermission(Consumer<Void> runnable) {
		// Both download actions share this flow, with the same permission and request code.
		PermissionRequest permissionRequest = PermissionRequest.of(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				PermissionRequest.WRITE_STORAGE_CODE);

		permissionRequest.onGranted(() -> {
			if (runnable != null)
			{
				runnable.accept(null);
			}
		});

		// When the user has chosen not to be asked again, a long snackbar offers a shortcut to the
		// app settings; nothing is shown once the dialog has no view.
		permissionRequest.onDontAsk(() -> {
			if (getView() == null) return;
			Snackbar snackbar = Snackbar.make(getView(),
					getResources().getString(R.string.enable_storage), Snackbar.LENGTH_LONG);
			snackbar.setAction(getResources().getString(R.string.settings),
					v -> CommonUtil.openAppSettings(getActivity()));
			snackbar.show();
		});

		// Stored before sending so that the result callback below can find this request.
		mPermissionRequest = permissionRequest;
		mPermissionRequest.send(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results that arrive before any download click are dropped because no request exists yet.
		if (mPermissionRequest != null) {
			mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
