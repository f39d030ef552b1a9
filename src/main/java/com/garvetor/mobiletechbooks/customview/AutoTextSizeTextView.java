package com.garvetor.mobiletechbooks.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * View này khi text quá dài sẽ giảm kích thước chữ cho vừa chiều rộng
 *
 * Cách dùng:
 *  textView.onChangeTextSizeToFit();
 *
 */
@SuppressLint("AppCompatCustomView")
public class AutoTextSizeTextView extends TextView {

    //Kích Thước font chữ ban đầu
    private float originalTestSize;

    /**
     * The start size is read once, from XML or the theme. Later size changes do not update the
     * value used for the reset.
     */
    public AutoTextSizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onInit();
    }

    /**
     * Lưu lại kích thước chữ ban đầu
     */
    private void onInit() {
        originalTestSize = getPaint().getTextSize();
    }


    /**
     * Thay đổi kích thước chữ cho vừa chiều rộng của view
     */
    public void onChangeTextSizeToFit() {
        //Đặt lại kích thước chữ ban đầu
        getPaint().setTextSize(originalTestSize);
        // Posted so it runs after pending layout. Before layout getWidth() is 0, and any text
        // would shrink to the floor.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                //Giảm kích thước chữ cho đến khi vừa hoặc đạt mức tối thiểu
                while (isNeedResize()) {
                    // Shrinks 1px at a time and stops at 4px, even if the text still does not fit.
                    if (getPaint().getTextSize() > 4) {
                        getPaint().setTextSize(getTextSize() - 1);
                    } else {
                        break;
                    }
                }
                // The size was changed on the paint directly, so the view must lay itself out
                // again.
                requestLayout();
                removeCallbacks(this);
            }
        }, 0);
    }

    /**
     * Kiểm tra chiều rộng của text (cộng thêm 20px) có vượt quá chiều rộng của view không
     */
    private boolean isNeedResize() {
        Rect bounds = new Rect();
        TextPaint textPaint = getPaint();
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Adds a 20px margin: with a view width of 300, text wider than 280 is shrunk.
        return bounds.width() + 20 > getWidth();
    }
}
