/*
 * A RecyclerView row holder with one title TextView, which ButterKnife fills in through the
 * matching _ViewBinding class.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

class PdfConfirmPrintAdapterMyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    protected PdfConfirmPrintAdapterMyHolder() {
        super(null);
    }
}
