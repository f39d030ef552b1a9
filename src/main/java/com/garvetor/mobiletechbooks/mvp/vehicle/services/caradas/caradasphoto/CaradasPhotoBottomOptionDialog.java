/*
 * Options dialog for a photo that uses the design library's bottom-sheet animation. A tap on one
 * of the six option views calls the matching IPhotoOptionDialogListener method and then closes the
 * dialog. The listener must be set before any option other than cancel is tapped, since those
 * options call it directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialog;

public class CaradasPhotoBottomOptionDialog extends BaseDialog {
    private IPhotoOptionDialogListener listener;

    public CaradasPhotoBottomOptionDialog(@NonNull Context context) {
        super(context);
        // getWindow can return null, so the bottom-sheet enter and exit animation is applied only
        // when a window exists.
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        }
    }

    public void setListener(IPhotoOptionDialogListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.viewDetail, R.id.camera, R.id.library, R.id.save_photo, R.id.delete, R.id.cancel})
    void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.viewDetail:
                listener.onViewDetail();
                break;
            case R.id.camera:
                listener.onCamera();
                break;
            case R.id.library:
                listener.onLibrary();
                break;
            case R.id.save_photo:
                listener.onSavePhoto();
                break;
            case R.id.delete:
                listener.onDelete();
                break;
            // Cancel calls no listener method and, like every other option, then reaches dismiss.
            case R.id.cancel:
                break;
        }
        dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.caradas_photo_bottom_option_dialog;
    }

    public interface IPhotoOptionDialogListener {
        void onViewDetail();

        void onCamera();

        void onLibrary();

        void onSavePhoto();

        void onDelete();
    }
}
