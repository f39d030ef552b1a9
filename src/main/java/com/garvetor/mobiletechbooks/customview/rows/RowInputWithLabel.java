/*
 * Shows a labelled text-input row whose field starts disabled and is configured from XML
 * attributes for label, hint, input type and clear icon. Text edits and keyboard actions in the
 * inner field are forwarded to an IRowInputListener, but only while the row is attached to a
 * window. The remaining setters and getters read or write the label and input views directly.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

/**
 * <p>
 * This class will display row view as below.
 * Label
 * -------------------------------------------------------|
 * Value e.g. input view                                  |
 * -------------------------------------------------------|
 * <p>
 * <p>
 * Use RowInputWithLabel in case user need to click on the row
 * to input value via soft keyboard
 * </p>
 */
public class RowInputWithLabel extends ConstraintLayout {

    @BindView(R.id.tvLabel)
    public AppCompatTextView mLabelView;
    @BindView(R.id.edtInput)
    public EditTextWithClearIcon mInputView;
    /**
     * Optional; both forwarding paths check it for null.
     */
    private IRowInputListener mRowListener;
    /**
     * Updated only inside the text-change handler, right after a value is forwarded.
     */
    private String mCurrentValue;

    public RowInputWithLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        ViewGroup.inflate(context, R.layout.layout_row_lable_edit, this);
        ButterKnife.bind(this);

        // Editing stays off until a caller passes true to enableEdit.
        enableEdit(false);

        mInputView.setOnTextChangeListener(value -> {
            // Forwards only when a previous value is held and the new text differs from it
            // ignoring case, so changing "abc" to "ABC" sends nothing; the attachment check keeps
            // text set while detached from reaching the listener.
            if (mCurrentValue != null && !mCurrentValue.equalsIgnoreCase(value)
                    && mRowListener != null && isAttachedToWindow()) {
                mRowListener.onInput(value);
                mCurrentValue = value;
            }
        });

        // Keyboard events forward the whole current text without the comparison above, so the same
        // value can be sent more than once.
        mInputView.setOnKeyboardListener(text -> {
            if (mRowListener != null && isAttachedToWindow()) {
                mRowListener.onInput(text.getText().toString());
            }
        });

        if (attrs != null) {
            final Resources.Theme theme = context.getTheme();
            // Attributes are then read by their index within the RowInputWithLabel styleable
            // array.
            final TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.RowInputWithLabel, 0, 0);

            if (a != null) {
                boolean isDecimal = a.getBoolean(2, false);
                boolean isEmail = a.getBoolean(1, false);
                boolean isPhone = a.getBoolean(3, false);

                // The three input-type flags are applied in order, so when several are true the
                // last one wins, e.g. decimal and phone together give a phone keyboard.
                if (isDecimal) {
                    mInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                if (isEmail) {
                    mInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }
                if (isPhone) {
                    mInputView.setInputType(InputType.TYPE_CLASS_PHONE);
                }

                // A missing label or hint attribute yields null, which leaves the label text or
                // the hint empty.
                String label = a.getString(4);
                String hint = a.getString(0);

                mLabelView.setText(label);
                mInputView.setHint(hint);

                // The clear icon defaults to shown when the attribute is absent.
                final boolean isAddClearIcon = a.getBoolean(5, true);

                mInputView.setAddClearIcon(isAddClearIcon);
            }
        }
    }

    public void setRowListener(IRowInputListener mRowListener) {
        this.mRowListener = mRowListener;
    }

    /**
     * Enables or disables only the input field; the label is unaffected.
     */
    public void enableEdit(boolean isEditable) {
        mInputView.setEnabled(isEditable);
    }

    public String getLabel() {
        return mLabelView.getText().toString();
    }

    public void setLabel(String label) {
        mLabelView.setText(label);
    }

    public void setLabel(@StringRes int labelResId) {
        mLabelView.setText(labelResId);
    }

    public void setHint(@NonNull String hint) {
        mInputView.setHint(hint);
    }

    public void setHint(@StringRes int hintResId) {
        mInputView.setHint(hintResId);
    }

    /**
     * Returns null when the field holds no Editable, otherwise its text, which may be empty.
     */
    public String getValue() {
        Editable value = mInputView.getText();
        if (value != null) return value.toString();

        return null;
    }

    /**
     * Setting text here can reach the change handler, which forwards only under the conditions in
     * initView.
     */
    public void setValue(@NonNull String value) {
        mInputView.setText(value);
    }

    public void setValue(@StringRes int valueResId) {
        mInputView.setText(valueResId);
    }

    public void setIMEOption(int imeOptions) {
        mInputView.setImeOptions(imeOptions);
    }

    public void setInputType(int inputType) {
        mInputView.setInputType(inputType);
    }
}
