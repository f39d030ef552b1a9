/*
 * RecyclerView row holder for one resource, with a title, print and email icons and a parent view.
 * The binding class attaches the click handlers on the two icons.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

public class ResourceHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvResourceTitle)
    TextView tvResourceTitle;
    @BindView(R.id.ivPrint)
    ImageView ivPrint;
    @BindView(R.id.ivSendEMail)
    ImageView ivSendEMail;
    /**
     * Held as a plain View, so no cast is needed when it is bound.
     */
    @BindView(R.id.flParent)
    View flParent;


    protected ResourceHolder() {
        super(null);
    }

    /**
     * ResourceHolder_ViewBinding calls this from a debounced click listener on ivPrint.
     */
    @OnClick({R.id.ivPrint})
    public void onPrint(View view) {
        throw null;
    }

    /**
     * ResourceHolder_ViewBinding calls this from a debounced click listener on ivSendEMail.
     */
    @OnClick({R.id.ivSendEMail})
    public void onSendEmail(View view) {
        throw null;
    }
}
