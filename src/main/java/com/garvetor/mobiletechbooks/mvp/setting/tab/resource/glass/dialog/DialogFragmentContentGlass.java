/*
 * Dialog showing one glass entry's note and image, with one button that opens the entry's URL in
 * an outside app and one that closes the dialog. initData copies mContentGlass into the bound
 * views, and the generated binding sends both button clicks to eventClick.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.dialog;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.pojo.ContentGlass;

public class DialogFragmentContentGlass extends BaseDialogFragment {
    @Override
    protected int layoutID() {
        return R.layout.dialog_fragment_glass;
    }

    @Override
    protected void initData() {
        tvItemGlass.setText(mContentGlass.getNote());
        // The int is used as a drawable resource id; a value of 0 removes the background.
        imgItemGlass.setBackgroundResource(mContentGlass.getImageContentGlass());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btnShopForProducts, R.id.btnClose})
    public void eventClick(View view) {
        // Both buttons share this handler, so the clicked view's id picks the action. If no viewer
        // can be started, the error is logged and the dialog stays open.
        if (view.getId() == R.id.btnShopForProducts) {
            try {
                Intent openPage = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mContentGlass.getUrl()));
                startActivity(openPage);
            }catch (Exception e) {
                Log.e("exception", "Exception " + e.getMessage());
            }
        } else if (view.getId() == R.id.btnClose) {
            dismiss();
        }
    }

    @BindView(R.id.imgItemGlass)
    ImageView imgItemGlass;

    @BindView(R.id.tvItemGlass)
    TextView tvItemGlass;

    private ContentGlass mContentGlass;
}
