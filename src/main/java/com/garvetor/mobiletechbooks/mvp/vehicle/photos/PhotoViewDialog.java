/*
 * Shows the remote image of one PhotoItem in a dialog fragment and lets the user pass that image
 * to FileUtils.shareImageFile. newInstance stores the item in the fragment arguments, and initData
 * reads it back. initData resolves the URL through AmazonS3.getS3PhotoLink, loads it into the
 * PhotoView through ImageLoader while a progress bar shows, and sets up the top bar. Tapping the
 * share icon asks for storage read permission. Once it is granted, doShareImage fetches the bitmap
 * with Glide, writes it to a cache file as JPEG and hands that file to shareImageFile. mPhotoItem,
 * set once in initData, is shared by the loading and sharing paths.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class PhotoViewDialog extends BaseDialogFragment implements
        OnTopNavigationBarListener {
    @BindView(R.id.topNaviBar)
    NormalTopNavigationBar topNaviBar;
    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.plLoading)
    ProgressBar plLoading;

    /**
     * Set only in initData from the "photo" argument. It stays null if the arguments or that key
     * are missing.
     */
    private PhotoItem mPhotoItem;
    /**
     * Replaced with a new request on every share tap.
     */
    private PermissionRequest mPermissionRequest;

    public PhotoViewDialog() {
        // Required empty public constructor
    }

    /**
     * The "photo" key must match the one read in initData. A Bundle argument is restored when the
     * framework re-creates the fragment.
     */
    public static PhotoViewDialog newInstance(PhotoItem photoItem) {
        Bundle args = new Bundle();
        args.putSerializable("photo", photoItem);
        PhotoViewDialog fragment = new PhotoViewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1234 with a non-null intent dismisses the dialog. Other codes, or a
        // null intent, leave it open.
        if (requestCode == 1234 && intent != null) {
            dismiss();
        }
    }

    @Override
    protected void initData() {
        Bundle bd = getArguments();
        if (bd != null) {
            mPhotoItem = (PhotoItem) bd.getSerializable("photo");
        }

        // Returning here also skips the top bar setup. In that case this dialog never registers as
        // the bar listener, and the share path cannot start from this fragment.
        if (getContext() == null || mPhotoItem == null || mPhotoItem.getUrl() == null) {
            return;
        }

        String url = AmazonS3.getS3PhotoLink(mPhotoItem.getUrl());
        // The spinner is shown before loading starts, and either callback hides it again whether
        // the load succeeds or fails.
        plLoading.setVisibility(View.VISIBLE);
        ImageLoader.display(getContext(), url, photoView, new ImageLoader.ImageLoaderListener() {
            @Override
            public void onCompleted(@Nullable Bitmap bitmap, @Nullable String path) {
                plLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                plLoading.setVisibility(View.GONE);
            }
        });

        topNaviBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        topNaviBar.setTopTitle(mPhotoItem.getName());
        topNaviBar.setTopTitleColor(R.color.white);
        // Shows the SHARE icon that onNaviIconClicked reacts to.
        topNaviBar.setNaviIcon(R.drawable.ic_share_blue, NormalTopNavigationBar.TopNaviIconType.SHARE);
        topNaviBar.setOnTopNavigationBarListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int layoutID() {
        return R.layout.dialog_photo_view;
    }

    @OnClick(R.id.btnDone)
    public void onDone() {
        dismiss();
    }

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType topNaviIconType) {
        // Only the SHARE icon type is handled. Other types do nothing.
        if (topNaviIconType == NormalTopNavigationBar.TopNaviIconType.SHARE) {
            mPermissionRequest = PermissionRequest.of(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionRequest.READ_STORAGE_CODE);
            mPermissionRequest.onGranted(this::doShareImage);
            // If the user has chosen not to be asked again, an indefinite snackbar offers an
            // action that opens the app settings. It is skipped when the fragment has no view.
            mPermissionRequest.onDontAsk(() -> {
                if (getView() == null) {
                    return;
                }
                Snackbar snackbar = Snackbar.make(getView(), getResources()
                        .getString(R.string.enable_storage), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()));
                snackbar.show();
            });
            // The request is sent here, and onGranted or onDontAsk runs later, after the user
            // responds.
            mPermissionRequest.send(this);
        }
    }

    private void doShareImage() {
        // The URL is built the same way as in initData, so Glide fetches the same link that is on
        // screen.
        String imageUrl = AmazonS3.getS3PhotoLink(mPhotoItem.getUrl());
        if (getActivity() == null) {
            return;
        }

        Glide.with(getActivity())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Nothing is shared if the fragment has no activity when the bitmap
                        // arrives.
                        if (getActivity() == null) {
                            return;
                        }
                        // requireNonNull cannot fail here because getActivity was checked just
                        // above on the same callback. The cache file is derived from the photo's
                        // stored URL.
                        File file = FileUtils.createCacheFile(Objects.requireNonNull(getActivity()), mPhotoItem.getUrl());
                        // An existing cached file is passed on as-is, without re-encoding the
                        // bitmap.
                        if (file != null && !file.exists()) {
                            try {
                                // If createNewFile returns false, nothing is written, but the file
                                // is still passed to shareImageFile below.
                                if (file.createNewFile()) {
                                    OutputStream out = new FileOutputStream(file);
                                    // JPEG at quality 100, the highest setting Bitmap.compress
                                    // accepts.
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();
                                }
                                FileUtils.shareImageFile(getActivity(), file);
                            } catch (IOException e) {
                                // On IOException the stack trace is printed and nothing is shared.
                                e.printStackTrace();
                            }
                        } else {
                            FileUtils.shareImageFile(getActivity(), file);
                        }
                    }
                });
    }

    /**
     * No option menu is handled in this dialog.
     */
    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType topOptionMenuType) {

    }
}
