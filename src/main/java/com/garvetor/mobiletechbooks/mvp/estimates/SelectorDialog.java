/*
 * A dialog holding a cancel row, a cancel label and an item list, bound by ButterKnife through
 * SelectorDialog_ViewBinding. Its click handler has an empty body.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

public class SelectorDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.ln_cancel)
    LinearLayout lnCancel;
    @BindView(R.id.rcv_items)
    RecyclerView rcvItems;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    protected SelectorDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
