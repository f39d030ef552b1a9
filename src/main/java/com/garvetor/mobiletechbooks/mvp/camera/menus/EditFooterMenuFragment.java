/*
 * Footer menu for the photo edit screen. It tells its listener when data setup runs, forwards a
 * tap on the use-photo row to the listener, and lets the host show or hide a verified-photo row
 * and fill in its time. A listener must be set before initData runs, or the created-view callback
 * is missed. Taps that arrive with no listener are dropped.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnEditFooterMenuListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditFooterMenuFragment extends BaseFragment {

    @BindView(R.id.linVerifiedPhoto)
    LinearLayout linVerifiedPhoto;
    @BindView(R.id.tvVerifiedTime)
    TextView tvVerifiedTime;

    /**
     * Stays null until setOnEditFooterMenuListener is called, and each use checks for null first.
     */
    private OnEditFooterMenuListener onEditFooterMenuListener;

    public EditFooterMenuFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_footer_menu_layout;
    }

    public void setOnEditFooterMenuListener(OnEditFooterMenuListener onEditFooterMenuListener) {
        this.onEditFooterMenuListener = onEditFooterMenuListener;
    }

    @Override
    protected void initData() {
        if (onEditFooterMenuListener != null)
            onEditFooterMenuListener.onEditFooterMenuCreatedView();
    }

    @Override
    @OnClick({R.id.lin_use_photo})
    public void onClick(View v) {
        if (onEditFooterMenuListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_use_photo:
                onEditFooterMenuListener.onUsePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Calls made before the views are bound do nothing because of the null check.
     */
    public void onShowVerifiedPhoto(boolean isDisplay) {
        if (linVerifiedPhoto != null) {
            linVerifiedPhoto.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null time hides the whole verified row rather than clearing the text.
     */
    public void onSetVerifiedTime(Date verifiedTime) {
        if (tvVerifiedTime != null) {
            if (verifiedTime == null) {
                linVerifiedPhoto.setVisibility(View.GONE);
            } else {
                try {
                    // The pattern gives two-digit month, day and year separated by dots, then the
                    // literal word "at", then 24-hour hours and minutes, then the short name of
                    // the default time zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd.yy 'at' HH:mm z");

                    String result = simpleDateFormat.format(verifiedTime);
                    tvVerifiedTime.setText(" " + result);
                } catch (Exception ex) {
                    // If formatting throws, Date.toString is used instead, so the row still shows
                    // a time.
                    tvVerifiedTime.setText(verifiedTime.toString());
                    ex.printStackTrace();
                }
            }
        }
    }
}
