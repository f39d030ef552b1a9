/*
 * A confirmation dialog with OK and cancel actions whose message can be replaced before it shows.
 * Each button first dismisses the dialog and then tells the IExitDialogListener which choice was
 * made, passing the dialog itself.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialog;

public class DiscardPhotoDialog extends BaseDialog {

    @BindView(R.id.tvContent)
    TextView tvContent;
    private IExitDialogListener mListener;
    private String mMessage;

    public DiscardPhotoDialog(@NonNull Context context) {
        super(context);
        // The bottom-sheet animation style is applied only when a window exists.
        if (getWindow() != null)
            getWindow().getAttributes().windowAnimations = R.style.Animation_Design_BottomSheetDialog;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmListener(IExitDialogListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void initData() {
        super.initData();
        // With no message set, tvContent keeps the text from the layout.
        if (mMessage != null) {
            tvContent.setText(mMessage);
        }
    }

    @OnClick(R.id.tvOk)
    public void onOK() {
        // Because dismiss runs before the callback, the listener receives a dialog that is already
        // dismissed.
        dismiss();
        mListener.onIDialogOK(this);
    }

    @OnClick(R.id.tvCancel)
    public void onCancel() {
        dismiss();
        mListener.onIDialogCancel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_discard_photo;
    }

    public interface IExitDialogListener {

        void onIDialogOK(DiscardPhotoDialog dialog);

        void onIDialogCancel(DiscardPhotoDialog dialog);

    }
}
