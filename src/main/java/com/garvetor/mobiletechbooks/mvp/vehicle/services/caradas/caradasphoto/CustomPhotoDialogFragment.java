/*
 * Dialog that asks for a custom photo name. The Done button is enabled only while the text field
 * is non-empty. Done passes the trimmed, upper-cased text to the consumer set through
 * setDoneConsumer, while close and cancel hide the keyboard and dismiss. Done does not dismiss the
 * dialog itself.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.function.Consumer;

public class CustomPhotoDialogFragment extends BaseDialogFragment {
    /**
     * Null until setDoneConsumer is called; in that state Done only hides the keyboard.
     */
    private Consumer<String> mDoneConsumer;

    @BindView(R.id.edit_dialog_custom_photo_name)
    EditText nameEdit;

    @BindView(R.id.button_dialog_custom_photo_done)
    AppCompatButton doneBtn;


    public static CustomPhotoDialogFragment newInstance() {
        return new CustomPhotoDialogFragment();
    }


    @Override
    protected int layoutID() {
        return R.layout.dialog_custom_photo;
    }

    @Override
    protected void initListener() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the raw length, so text made only of spaces enables Done even
                // though trimming turns it into an empty name. For example, "  " enables the
                // button and yields "".
                if (s != null && s.length() > 0) {
                    doneBtn.setEnabled(true);
                } else {
                    doneBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.image_dialog_custom_photo_close)
    public void onClickClose() {
        KeyboardUtil.hideSoftInput(nameEdit);
        dismiss();
    }

    @OnClick(R.id.button_dialog_custom_photo_cancel)
    public void onClickCancel() {
        KeyboardUtil.hideSoftInput(nameEdit);
        dismiss();
    }

    @OnClick(R.id.button_dialog_custom_photo_done)
    public void onClickDone() {
        KeyboardUtil.hideSoftInput(nameEdit);
        // The dialog stays open after Done, so any dismissal is left to the consumer.
        if (mDoneConsumer != null) {
            // Example: " rear door " is passed on as "REAR DOOR". toUpperCase() uses the default
            // locale.
            mDoneConsumer.accept(nameEdit.getText().toString().trim().toUpperCase());
        }

    }

    public void setDoneConsumer(Consumer<String> doneConsumer) {
        this.mDoneConsumer = doneConsumer;
    }
}
