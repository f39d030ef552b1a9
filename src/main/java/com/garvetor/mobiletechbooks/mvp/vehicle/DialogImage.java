/*
 * Full-screen dialog that loads one image from a given path into a TouchImageView, shows a spinner
 * until the load ends, and closes from an OK text. The path is stored at construction and used in
 * onCreate, where the content view is set, ButterKnife binds the views, the window is resized and
 * ImageLoader is started.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.TouchImageView;

public class DialogImage extends Dialog {

    @BindView(R.id.imv_photo)
    public TouchImageView mImvPhoto;

    @BindView(R.id.tv_ok)
    public TextView tvOK;

    @BindView(R.id.pgb_loading)
    public ProgressBar pgbLoading;

    /**
     * Handed to ImageLoader.load; when it is null no load is started.
     */
    private String photoItem;

    public DialogImage(Context context, String path) {
        super(context);
        this.photoItem = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_detail_image);
        init();
    }

    private void init() {
        // Binding needs the content view set in onCreate first, or the required views are not
        // found and binding throws.
        ButterKnife.bind(this);

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Together with the MATCH_PARENT size and the white background, these flags make the
            // dialog cover the whole screen.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
            getWindow().setBackgroundDrawable(colorDrawable);
        }

        if (photoItem != null) {
            ImageLoader.load(getContext(), photoItem, new ImageLoader.ImageLoaderListener() {
                // On success the bitmap goes into the image view and the spinner is hidden; on
                // failure only the spinner is hidden, so the image view stays empty.
                @Override
                public void onCompleted(Bitmap bitmap, String url) {
                    mImvPhoto.setImageBitmap(bitmap);
                    pgbLoading.setVisibility(View.GONE);
                }

                @Override
                public void onFailed() {
                    pgbLoading.setVisibility(View.GONE);
                }
            });
        }

        tvOK.setOnClickListener(v -> dismiss());
    }
}
