/*
 * Read-only text view that puts a fixed prefix in front of a value through setTextWithPrefix or
 * setHintWithPrefix, and reads the bare value back with getValueNotPrefix. That read uses the
 * text, then the hint, and returns "0.0" when both are empty.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PrefixTextView extends AppCompatTextView {

    private String mPrefix = "";

    public PrefixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        this.mPrefix = prefix;
    }

    /**
     * A null hint, or one that already starts with the prefix, is left alone. Otherwise the prefix
     * and all spaces are stripped and the prefix is put in front, e.g. prefix "mm" and hint "1 5"
     * give "mm15".
     */
    public void setHintWithPrefix(String hint) {
        if (hint == null || hint.startsWith(mPrefix)){
            return;
        }
        String newText = hint.replaceAll(mPrefix, "").replaceAll(" ", "");
        setHint(mPrefix + newText);
    }

    public void setTextWithPrefix(String txt){
        if (txt == null || txt.startsWith(mPrefix)){
            return;
        }
        String newText = txt.replaceAll(mPrefix, "").replaceAll(" ", "");
        setText(mPrefix + newText);
    }

    public String getValueNotPrefix() {
        CharSequence txt = getText();
        if (TextUtils.isEmpty(txt)) {
            txt = getHint();
        }
        if (TextUtils.isEmpty(txt)) {
            return "0.0";
        }
        return getValueNotPrefix(txt.toString());
    }

    /**
     * Null or empty text is returned as is, e.g. "mm15" gives "15".
     */
    public String getValueNotPrefix(String text) {
        if (!TextUtils.isEmpty(text) && text.contains(getPrefix())) {
            return text.replace(getPrefix(), "").trim();
        }
        return text;
    }

}
