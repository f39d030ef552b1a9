/*
 * Footer of the camera screen: a capture button, a camera-switch button and a gallery thumbnail,
 * with each tap forwarded to an OnCameraFooterMenuListener that the host sets. The capture
 * button's enabled state is kept in a field so the host can set it before the view exists, and
 * initData applies it once the views are bound. The thumbnail shows the most recent image
 * FileUtils finds on the device.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnCameraFooterMenuListener;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.io.File;

public class CameraFooterMenuFragment extends BaseFragment {

    @BindView(R.id.btn_cam_shoot)
    ImageButton btnCapture;

    @BindView(R.id.ivGallery)
    ImageView ivGallery;

    /**
     * Starts false, so capture stays disabled until the host enables it.
     */
    private boolean isEnableCameraShotButton = false;
    private OnCameraFooterMenuListener onCameraFooterMenuListener;

    public void setOnCameraFooterMenuListener(OnCameraFooterMenuListener onCameraFooterMenuListener) {
        this.onCameraFooterMenuListener = onCameraFooterMenuListener;
    }

    /**
     * Can be called before the view is bound: the flag is stored for initData to apply, and if the
     * button already exists it is updated at once.
     */
    public void setEnableCameraShotButton(boolean onAble) {
        this.isEnableCameraShotButton = onAble;
        if (btnCapture != null) {
            btnCapture.setEnabled(this.isEnableCameraShotButton);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.camera_footer_menu_layout;
    }

    @Override
    protected void initData() {
        btnCapture.setEnabled(isEnableCameraShotButton);

        // Any exception while finding or loading the last image is printed and swallowed, leaving
        // the thumbnail at its layout default; the button state is set before this block so a
        // failure cannot skip it.
        try {
            // Set last image from device (if any)
            File lastImageFile = FileUtils.getLastImageFromDevice(getActivity());

            if (lastImageFile != null && lastImageFile.exists()) {
                Uri fileUri = Uri.fromFile(lastImageFile);
                ivGallery.setImageURI(fileUri);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.btn_cam_shoot, R.id.btn_cam_switch, R.id.ivGallery})
    @Override
    public void onClick(View view) {
        // With no listener set, all taps are ignored.
        if (onCameraFooterMenuListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cam_shoot:
                onCameraFooterMenuListener.onCapture();
                break;

            case R.id.btn_cam_switch:
                onCameraFooterMenuListener.onSwitchCamera();
                break;

            case R.id.ivGallery:
                onCameraFooterMenuListener.onOpenGallery();
                break;

            default:
                break;
        }
    }

    /**
     * Changes only the button, not the stored flag, so it needs the view bound, and a later
     * initData reapplies the stored value instead.
     */
    public void onEnableCaptureButton(boolean onAble) {
        btnCapture.setEnabled(onAble);
    }

}
