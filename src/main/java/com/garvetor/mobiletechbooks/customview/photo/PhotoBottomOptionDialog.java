/*
 * A bottom-sheet style option dialog that forwards the tapped option to IPhotoOptionDialogListener
 * and then dismisses itself. Clicks reach onOptionClick through the generated
 * PhotoBottomOptionDialog_ViewBinding.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialog;

public class PhotoBottomOptionDialog extends BaseDialog {

    private IPhotoOptionDialogListener listener;

    public PhotoBottomOptionDialog(@NonNull Context context) {
        super(context);
        // getWindow can return null; the slide animation is set only when a window exists.
        if(getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_bottom_option_dialog;
    }

    public void setListener(IPhotoOptionDialogListener listener) {
        this.listener = listener;
    }

    @OnClick({
            R.id.viewDetail,
            R.id.camera,
            R.id.library,
            R.id.save_photo,
            R.id.delete,
            R.id.cancel,
    })
    void onOptionClick(View view) {
        // Every branch except cancel calls the listener without a null check, so setListener must
        // come first. Cancel falls to default and only dismisses.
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
            default:
                break;
        }
        // Runs for every option, so any tap closes the dialog.
        dismiss();
    }

    public interface IPhotoOptionDialogListener {
        void onViewDetail();
        void onCamera();
        void onLibrary();
        void onSavePhoto();
        void onDelete();
    }
}
