/*
 * Shows one dialog with a picture, a note and a button that opens a web address through an
 * ACTION_VIEW intent. newInstance stores the note, drawable id, url and style both on the new
 * instance and in its argument Bundle. initData then reloads them from that Bundle, so a dialog
 * rebuilt from its arguments shows the same content. The style only chooses the button caption.
 * eventClick serves both the open-url and close buttons.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;

import java.util.Objects;

public class DialogFragmentContentShop extends BaseDialogFragment {
    @BindView(R.id.imgItemShop)
    ImageView imgItemShop;
    @BindView(R.id.tvItemShop)
    TextView tvItemShop;
    @BindView(R.id.btnOpenUrl)
    Button btnOpenUrl;
    /**
     * Only SHOP and SHOP_DETAIL change the button text; every other constant, and a null style,
     * falls through to the generic learn-more caption.
     */
    public enum DialogContentStyle{
        SHOP,SHOP_DETAIL,JOB_OPENING, WEO_AND_SEO, EDUCATION,TPA
    }

    private DialogContentStyle mStyle;
    private String mNote;
    private int imgResId;
    private String urlItem;

    /**
     * The fields are assigned onto the new instance and kept in its arguments, so all four must be set here before
     * the dialog is shown. initData reads each of them.
     */
    public static DialogFragmentContentShop newInstance(String note, int imgResourceId, String url,DialogContentStyle mDialogContentStyle) {
        DialogFragmentContentShop dialogFragmentContentShop = new DialogFragmentContentShop();
        dialogFragmentContentShop.mNote = note;
        dialogFragmentContentShop.imgResId = imgResourceId;
        dialogFragmentContentShop.urlItem = url;
        dialogFragmentContentShop.mStyle = mDialogContentStyle;
        Bundle args = new Bundle();
        args.putString("note", note);
        args.putInt("img_res_id", imgResourceId);
        args.putString("url", url);
        args.putSerializable("style", mDialogContentStyle);
        dialogFragmentContentShop.setArguments(args);
        return dialogFragmentContentShop;
    }
    @Override
    protected int layoutID() {
        return R.layout.dialog_fragment_item_shop;
    }

    @Override
    protected void initData() {
        // Values from the arguments overwrite the fields set in newInstance; when there are no
        // arguments, the fields keep whatever was assigned directly.
        Bundle args = getArguments();
        if (args != null) {
            mNote = args.getString("note");
            imgResId = args.getInt("img_res_id");
            urlItem = args.getString("url");
            mStyle = (DialogContentStyle) args.getSerializable("style");
        }
        tvItemShop.setText(mNote);
        // requireNonNull throws if the dialog is no longer attached to an activity, and an id that
        // names no drawable makes the lookup throw.
        imgItemShop.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),imgResId));

        if(mStyle == DialogContentStyle.SHOP){
            btnOpenUrl.setText(getString(R.string.txt_shop_for_tools));
        }else if(mStyle == DialogContentStyle.SHOP_DETAIL){
            btnOpenUrl.setText(getString(R.string.txt_shop_for_tools_and_supplies));
        }else{
            btnOpenUrl.setText(getString(R.string.common_learn_more));
        }

    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.btnOpenUrl,R.id.btnClose})
    public void eventClick(View view) {
        // Both buttons share this handler, so the view id picks the branch, and any other id does
        // nothing.
        if (view.getId() == R.id.btnOpenUrl) {
            try {
                // If the launch fails, for example when no app can handle the address, the
                // exception is only logged and the dialog stays open.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlItem));
                startActivity(browserIntent);
            }catch (Exception e){
                Log.e("exception","Exception "+e.getMessage());
            }
        } else if (view.getId() == R.id.btnClose) {
            dismiss();
        }
    }
}
