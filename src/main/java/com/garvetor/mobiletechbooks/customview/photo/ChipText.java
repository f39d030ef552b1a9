/*
 * A tappable chip whose text is set through onSetText. When the inflated chip is clicked, it
 * reports its trimmed text to an OnChipClickListener.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvetor.mobiletechbooks.R;

public class ChipText extends FrameLayout {
    private TextView tvChipContent;
    OnChipClickListener onChipClickListener;

    public ChipText(Context context) {
        super(context);
        initView(context);
    }

    public void setOnChipClickListener(OnChipClickListener onChipClickListener) {
        this.onChipClickListener = onChipClickListener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.chip_text_layout, this);
        tvChipContent = view.findViewById(R.id.tvChipContent);
        // The listener field is read at click time, so it may be set after construction. The text
        // is trimmed first, so " tag " is sent as "tag".
        view.setOnClickListener(v -> onChipClickListener.onClickedChip(tvChipContent.getText().toString().trim()));
    }

    public void onSetText(String s) {
        tvChipContent.setText(s);
    }

    public interface OnChipClickListener {
        void onClickedChip(String text);
    }
}
