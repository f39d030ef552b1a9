/*
 * Header of the camera screen, with a cancel button and a flash toggle whose taps go to an
 * OnCameraHeaderMenuListener. setEnableFlash stores the starting flash state and initData draws
 * it. After that the toggle's state lives in the view's selected flag, and alpha shows it: full
 * when on, half when off.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnCameraHeaderMenuListener;
import com.garvetor.mobiletechbooks.utils.ViewUtils;

public class CameraHeaderMenuFragment extends BaseFragment {

    @BindView(R.id.ivFlash)
    ImageView ivFlash;

    /**
     * Read only in initData, so it sets the starting state; changing it later does not touch the
     * view.
     */
    private boolean isEnableFlash = false;
    private OnCameraHeaderMenuListener onCameraHeaderMenuListener;

    @Override
    protected int getLayoutId() {
        return R.layout.camera_header_menu_layout;
    }

    public void setEnableFlash(boolean onAble) {
        this.isEnableFlash = onAble;
    }

    public void setOnCameraHeaderMenuListener(OnCameraHeaderMenuListener onCameraHeaderMenuListener) {
        this.onCameraHeaderMenuListener = onCameraHeaderMenuListener;
    }

    @Override
    protected void initData() {
        //load flash
        if (isEnableFlash) {
            ivFlash.setAlpha(1f);
        } else {
            ivFlash.setAlpha(0.5f);
        }
        ivFlash.setSelected(isEnableFlash);
    }

    @OnClick({R.id.tv_cancel, R.id.ivFlash})
    @Override
    public void onClick(View view) {
        // With no listener, taps change nothing, the flash icon included.
        if (onCameraHeaderMenuListener == null) {
            return;
        }

        ViewUtils.onDelayClickEvent(view);

        switch (view.getId()) {
            case R.id.tv_cancel:
                onCameraHeaderMenuListener.onCancel();
                break;

            case R.id.ivFlash:
                // The state is flipped first and then reported: an unselected icon becomes
                // selected at alpha 1, and onTurnOnFlash(true) is called.
                view.setSelected(!view.isSelected());
                view.setAlpha(view.isSelected() ? 1f : 0.5f);
                onCameraHeaderMenuListener.onTurnOnFlash(view.isSelected());
                break;

            default:
                break;
        }
    }
}
