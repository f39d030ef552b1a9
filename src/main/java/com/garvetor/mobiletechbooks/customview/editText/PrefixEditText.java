/*
 * Clear-icon field that keeps a prefix at the start of the text after each edit. Text without the
 * prefix is rewritten with it in front and spaces removed. A lone prefix empties the field, and a
 * value reading as zero is cleared on touch. Two helpers return the value without the prefix, and
 * a hint can be prefixed too.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class PrefixEditText extends EditTextWithClearIcon {
    protected String mPrefix = "";
    /**
     * Carries the "text is only the prefix" result to the clearing step below. It is reset right
     * after clearing.
     */
    protected boolean isOnlyPrefix;

    public PrefixEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    @Override
    protected void afterTextChange(Editable editable) {
        super.afterTextChange(editable);
        afterPrefixTextChange(editable);
    }

    protected void afterPrefixTextChange(Editable editable) {
        String text = editable.toString();
        int length = text.length();
        if (length == 0 || mPrefix == null) {
            return;
        }
        // A lone "." or "-" is left as typed so a signed or decimal number can be started.
        if (length == 1 && (editable.toString().startsWith(".")
                || editable.toString().startsWith("-"))) {
            return;
        }
        // Drop the prefix when the text starts with a sign or decimal point
        if (text.contains(mPrefix) && (text.startsWith("-")
                || text.startsWith("."))) {
            text = text.replace(mPrefix, "");
        }
        // Example with prefix "$": "-$5" first loses its "$" above, becoming "-5", and is then
        // written as "$-5". "5 0" becomes "$50". If focused, the caret moves to the end.
        if (!text.startsWith(mPrefix)) {
            String tmp = text.replace(mPrefix, "");
            tmp = tmp.replaceAll(" ", "");
            setText(mPrefix + tmp);
            if (isFocused()) {
                Selection.setSelection(getText(), getText().length());
            }
        }
        if (!isOnlyPrefix) {
            // A text of just "$" matches here and the field is emptied, so deleting back to the
            // prefix clears everything.
            isOnlyPrefix = text.equalsIgnoreCase(mPrefix);
        }
        if (isOnlyPrefix) {
            setText("");
            isOnlyPrefix = false;
        }
    }

    /**
     * Set Hint follow string value send
     * @param hint - String
     */
    public void setHintWithPrefix(String hint) {
        if (hint != null && !hint.startsWith(mPrefix)) {
            String tmp = hint.replace(mPrefix, "");
            tmp = tmp.replaceAll(" ", "");
            // Example with prefix "$": "Total due" becomes "$ Totaldue". A hint already starting
            // with the prefix, or a null hint, is left unchanged.
            setHint(mPrefix + " " + tmp);
        }
    }

    /**
     * Get value without the prefix
     * @return value from edit text
     */
    public String getValueNotPrefix() {
        Editable editable = this.getText();
        if (editable != null) {
            if (this.getPrefix() != null) {
                // Every occurrence of the prefix is removed, not only the leading one, and the
                // result is then trimmed.
                return editable.toString().replace(this.getPrefix(), "").trim();
            }
            return editable.toString();
        }
        return "";
    }

    /**
     * Get value for part not prefix
     * @param value - String pass
     * @return remove prefix
     */
    public String getValueNotPrefix(String value) {
        // A null or empty value, or one without the prefix, is returned unchanged.
        return !TextUtils.isEmpty(value) && value.contains(this.getPrefix()) ?
                value.replace(this.getPrefix(), "").trim() :
                value;
    }

    @Override
    protected void handleClearZeroNumber() {
        // remove prefix
        String value = getValueNotPrefix();
        // Clear the field when the value is zero
        if (!TextUtils.isEmpty(value) && !value.matches("[\\w+\\s]+")) {
            if (CommonUtil.convertStringToDouble(value) == 0) {
                setText("");
            }
        }
    }
}
