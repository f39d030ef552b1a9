/*
 * Shows the menu's logo row: a remote logo image when the item carries a URL, otherwise the item's
 * bundled icon.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.model.MenuItem;

public class LogoHolder extends BaseViewHolder<MenuItem, IBaseRcvListener<MenuItem>> {

    @BindView(R.id.ivLogo)
    public AppCompatImageView ivLogo;

    public LogoHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(MenuItem item) {
        String urlImage = item.getUrlLogo();
        // TextUtils.isEmpty treats both null and empty as no URL, so the bundled icon is shown.
        // Otherwise the remote image loads with ic_logo shown as its placeholder.
        if (TextUtils.isEmpty(urlImage))
            ivLogo.setImageResource(item.getIconId());
        else
            ImageLoader.displayIgnoreCacheWithPlaceHolder(getContext(), urlImage, R.drawable.ic_logo, ivLogo);
    }
}
