/*
 * Clips the image view, background colour included, to a rounded rectangle. The radius starts from
 * a default dimension, may be overridden by a layout attribute, and may be changed later in code.
 * The outline provider reads the current radius whenever the outline is rebuilt.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvetor.mobiletechbooks.R;

/**
 * Image view clipped to rounded corners (colour swatches); the background colour is clipped too.
 */
public class RoundedCornerImageView extends AppCompatImageView {
    private float mCornerRadius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCornerRadius = getResources().getDimension(R.dimen.rounded_corner_image_radius);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, 0, 0);
            try {
                // Reads styleable index 0; when the attribute is absent, the default dimension
                // stays.
                mCornerRadius = a.getDimension(0, mCornerRadius);
            } finally {
                a.recycle();
            }
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        // The outline is cached, so a new radius shows only once the outline is recomputed, which
        // this call asks for.
        invalidateOutline();
    }
}
