/*
 * Header menu for the photo edit screen, with note, download, drawing and cancel actions. On
 * attach it keeps the host activity if that activity is a BaseCameraActivity. It reads that
 * activity's photo mode to decide whether cancel is visible and whether cancelling must first be
 * confirmed. Note, download and drawing taps go straight to the listener. Cancel closes the edit
 * screen through the listener, either at once or after OK in a discard dialog. Taps are ignored
 * while no listener is set.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.photo.DiscardPhotoDialog;
import com.garvetor.mobiletechbooks.mvp.camera.BaseCameraActivity;
import com.garvetor.mobiletechbooks.mvp.camera.CameraHelper;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnEditHeaderMenuListener;
import com.garvetor.mobiletechbooks.utils.ViewUtils;

public class EditHeaderMenuFragment extends BaseFragment {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private OnEditHeaderMenuListener onEditHeaderMenuListener;
    /**
     * Null when the host activity is not a BaseCameraActivity.
     */
    private BaseCameraActivity mCameraActivity;

    public EditHeaderMenuFragment() {

    }

    public void setOnEditHeaderMenuListener(OnEditHeaderMenuListener onEditHeaderMenuListener) {
        this.onEditHeaderMenuListener = onEditHeaderMenuListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseCameraActivity){
            mCameraActivity = (BaseCameraActivity) getActivity();
        }
    }

    /**
     * OLD_PHOTO_NOT_EDITED makes cancel INVISIBLE, so it keeps its space, and OLD_PHOTO_EDITED
     * shows it. Any other mode leaves the visibility set by the layout.
     */
    @Override
    protected void initData() {
        if (mCameraActivity.getPhoto_mode() == CameraHelper.PHOTO_MODE.OLD_PHOTO_NOT_EDITED){
            tvCancel.setVisibility(View.INVISIBLE);
        } else if (mCameraActivity.getPhoto_mode() == CameraHelper.PHOTO_MODE.OLD_PHOTO_EDITED){
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.iv_add_note, R.id.iv_download, R.id.iv_drawing, R.id.tv_cancel})
    public void onClick(View v) {
        if (onEditHeaderMenuListener == null) {
            return;
        }
        ViewUtils.onDelayClickEvent(v);
        switch (v.getId()) {
            case R.id.iv_add_note:
                onEditHeaderMenuListener.onOpenAddNoteScreen();
                break;
            case R.id.iv_download:
                onEditHeaderMenuListener.onDownload();
                break;
            case R.id.iv_drawing:
                onEditHeaderMenuListener.onOpenDrawingScreen();
                break;
            case R.id.tv_cancel:
                if (mCameraActivity == null){
                    return;
                }
                // In NEW_PHOTO and OLD_PHOTO_EDITED modes, cancel shows a discard dialog and
                // closes only on OK. Every other mode, such as OLD_PHOTO_NOT_EDITED, closes at
                // once.
                if (mCameraActivity.getPhoto_mode() == CameraHelper.PHOTO_MODE.NEW_PHOTO
                        || mCameraActivity.getPhoto_mode() == CameraHelper.PHOTO_MODE.OLD_PHOTO_EDITED){
                    DiscardPhotoDialog discardPhotoDialog = new DiscardPhotoDialog(getContext());
                    discardPhotoDialog.setmListener(new DiscardPhotoDialog.IExitDialogListener() {
                        @Override
                        public void onIDialogOK(DiscardPhotoDialog dialog) {
                            onEditHeaderMenuListener.onCloseEditScreen();
                        }

                        // Choosing cancel in the dialog calls nothing here, so the edit screen
                        // stays open.
                        @Override
                        public void onIDialogCancel(DiscardPhotoDialog dialog) {

                        }
                    });
                    // The message follows the mode: a new photo warns that the photo itself will
                    // be discarded, and an edited old photo warns that only the changes will be.
                    if (mCameraActivity.getPhoto_mode() == CameraHelper.PHOTO_MODE.NEW_PHOTO){
                        discardPhotoDialog.setmMessage(getResources().getString(R.string.if_you_go_back_now_your_photo_will_be_discarded));
                    } else if (mCameraActivity.getPhoto_mode() == CameraHelper.PHOTO_MODE.OLD_PHOTO_EDITED){
                        discardPhotoDialog.setmMessage(getResources().getString(R.string.if_you_go_back_now_your_changes_will_be_discarded));
                    }
                    discardPhotoDialog.show();

                } else {
                    onEditHeaderMenuListener.onCloseEditScreen();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_header_menu_layout;
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the cancel text keeps its space in the layout.
     */
    public void onShowCancelText(boolean isDisplay) {
        if (tvCancel == null)
            return;
        tvCancel.setVisibility(isDisplay ? View.VISIBLE : View.INVISIBLE);
    }
}
