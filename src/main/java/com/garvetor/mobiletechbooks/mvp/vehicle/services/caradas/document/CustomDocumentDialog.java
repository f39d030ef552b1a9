/*
 * One dialog layout serves four modes picked by the type passed to the constructor. Create mode
 * keeps the layout's input field and enables Done only while text is entered. initData turns the
 * three delete modes into a message-only dialog with a Delete button. Done or cancel hides the
 * keyboard and dismisses; Done then reports the typed name, only in create mode, and the type to
 * the listener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialog;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

public class CustomDocumentDialog extends BaseDialog {

    /**
     * Mode values given to the constructor and passed back unchanged in onNextAction.
     */
    public static final int DIALOG_TYPE_CREATE = 0;
    public static final int DIALOG_TYPE_DELETE = 1;
    public static final int DIALOG_TYPE_IMAGE_DELETE = 2;
    public static final int DIALOG_TYPE_IMAGE_WO_DELETE = 3;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edt_input)
    InputViewWithClearIcon edtInputDocumentName;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.tv_label)
    TextView tvLabel;

    @BindView(R.id.btn_done)
    Button btnDone;

    @BindView(R.id.btn_cancel)
    Button cancelBtn;

    @BindView(R.id.vGrayLine)
    View vGrayLine;

    @BindView(R.id.constraint_dialog_custom_caradas_document_main)
    ConstraintLayout mainConstraint;

    /**
     * The constructor always overwrites this default.
     */
    private int mDialogType = DIALOG_TYPE_CREATE;

    private OnCustomDocumentListener mOnCustomDocumentListener;

    public CustomDocumentDialog(@NonNull Context context, int dialogType) {
        super(context);
        this.mDialogType = dialogType;
    }

    @Override
    protected void initData() {
        // Create mode matches neither branch, so the layout's own label, input and button state
        // are kept.
        if (mDialogType == DIALOG_TYPE_DELETE){
            tvLabel.setVisibility(View.GONE);
            edtInputDocumentName.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            vGrayLine.setVisibility(View.VISIBLE);

            tvMessage.setText(tvMessage.getResources().getString(R.string.msg_delete_document));
            tvTitle.setText(tvTitle.getResources().getString(R.string.delete_document_title));
            btnDone.setText(R.string.delete);
            // Enabled at once, since these modes have no input to wait for.
            btnDone.setEnabled(true);
        }else if(mDialogType == DIALOG_TYPE_IMAGE_DELETE || mDialogType == DIALOG_TYPE_IMAGE_WO_DELETE){
            tvLabel.setVisibility(View.GONE);
            edtInputDocumentName.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            vGrayLine.setVisibility(View.VISIBLE);

            String message = tvMessage.getResources().getString(R.string.photos_caradas_custom_photo_delete_des);
            String title = tvTitle.getResources().getString(R.string.photos_caradas_custom_photo_delete_title);

            // The work-order variant swaps in its own title and message after the photo defaults
            // are read.
            if((mDialogType == DIALOG_TYPE_IMAGE_WO_DELETE)){
                title = tvTitle.getResources().getString(R.string.msg_vehicle_info_detele_custom_wo_title);
                message = tvMessage.getResources().getString(R.string.msg_vehicle_info_detele_custom_wo_message);
            }
            tvMessage.setText(message);
            tvTitle.setText(title);
            btnDone.setText(R.string.delete);
            btnDone.setEnabled(true);
            // Only the image modes get a fixed width on tablets, taken from a dimension resource.
            if(getContext().getResources().getBoolean(R.bool.is_tablet)){
                mainConstraint.setLayoutParams(new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.dialog_custom_caradas_document_width), LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    protected void initListener() {
        edtInputDocumentName.setOnInputListener(new OnInputListener() {
            @Override
            public void onTextChanged(String input) {
                // Done stays disabled while the field is empty, so a blank name cannot be
                // submitted.
                btnDone.setEnabled(!TextUtils.isEmpty(input));
            }

            @Override
            public void onInputDone(String text) {

            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.iv_close})
    void onCancel(){
        // The keyboard is hidden before dismissing so it does not stay open over the screen below.
        KeyboardUtil.hideSoftInput(edtInputDocumentName);
        dismiss();
    }

    @OnClick(R.id.btn_done)
    void onDone(){
        KeyboardUtil.hideSoftInput(edtInputDocumentName);
        dismiss();
        // Stays null for every mode except create, so the listener must tell modes apart by the
        // dialog type.
        String input = null;
        if(mDialogType == DIALOG_TYPE_CREATE) {
            // get data
            input = edtInputDocumentName.getValueNotPrefix();
        }
        // Without a listener, Done only closes the dialog.
        if (mOnCustomDocumentListener != null) {
            mOnCustomDocumentListener.onNextAction(input, mDialogType);
        }
    }

    public void setOnCustomDocumentListener(OnCustomDocumentListener onCustomDocumentListener) {
        mOnCustomDocumentListener = onCustomDocumentListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_caradas_document;
    }

    /**
     * input is the entered name without its prefix in create mode, and null in the other modes.
     */
    public interface OnCustomDocumentListener{
        void onNextAction(String input, int dialogType);
    }
}
