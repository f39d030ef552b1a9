package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

/**
 * Footer row holding the signature image; its field is set by the matching _ViewBinding.
 */
class EstimateDetailAdapter$FooterHolder extends RecyclerView.ViewHolder {

    protected EstimateDetailAdapter$FooterHolder(){
        super(null);
    }
    @BindView(R.id.imv_signature)
    ImageView imvSignature;
}
