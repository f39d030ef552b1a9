/*
 * Holds one photo row for a recycler list of PhotoItem entries; ButterKnife fills ivPhoto from
 * R.id.ivPhoto, and the no-argument constructor passes null to the base holder as its item view.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.PhotoItem;

class PhotoAdapter$PhotoViewHolder extends BaseViewHolder<PhotoItem, IBaseRcvListener<PhotoItem>> {

    @BindView(R.id.ivPhoto)
    AppCompatImageView ivPhoto;


    protected PhotoAdapter$PhotoViewHolder() {
        super(null);
    }
}
