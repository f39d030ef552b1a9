/*
 * Draws a filled circle sized to the smaller side of its bounds, with the upper-cased initials
 * centred in it. The initials are worked out once, when the placeholder is built. Colours come
 * from resources when a context is given, otherwise from fixed fallbacks. Alpha and colour filter
 * apply to both paints alike.
 */
package com.garvetor.mobiletechbooks.customview.circleimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;

import java.util.Locale;

/**
 * Placeholder of a client avatar: a coloured circle with the client's initials (first letters of
 * the first two words of the name), shown until the picture is loaded or when there is none.
 */
public class CirclePlaceholder extends Drawable {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mInitials;

    public CirclePlaceholder(@Nullable Context context, @Nullable String name) {
        mInitials = getInitials(name);
        int circleColor = 0xFF90A4AE;
        int textColor = 0xFFFFFFFF;
        if (context != null) {
            circleColor = ContextCompat.getColor(context, R.color.circle_placeholder_background);
            textColor = ContextCompat.getColor(context, R.color.circle_placeholder_text);
        }
        mCirclePaint.setColor(circleColor);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    static String getInitials(@Nullable String name) {
        // A null, empty or all-blank name gives no initials, and draw then paints the circle
        // alone.
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return "";
        }
        // Trimming before splitting on whitespace runs keeps every word non-empty: "  blue  sky
        // team " gives blue, sky and team, so the initials are "BS"; a single word gives one
        // letter.
        String[] words = name.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < words.length && initials.length() < 2; i++) {
            initials.append(words[i].charAt(0));
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    public String getInitials() {
        return mInitials;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mCirclePaint);
        if (!mInitials.isEmpty()) {
            // Text size follows the circle: a 40px circle (radius 20) gets 16px letters.
            mTextPaint.setTextSize(radius * 0.8f);
            // Ascent is negative and descent positive, so subtracting their average moves the
            // baseline down until the glyphs sit centred on the circle's middle.
            float y = bounds.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(mInitials, bounds.exactCenterX(), y, mTextPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mCirclePaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mCirclePaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the circle leaves the corners of the bounds uncovered
        // and alpha may be lowered.
        return PixelFormat.TRANSLUCENT;
    }
}
