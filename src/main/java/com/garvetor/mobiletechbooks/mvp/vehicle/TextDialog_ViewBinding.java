/*
 * ButterKnife binding for TextDialog that finds the content view and wires the close button to
 * onClose. It keeps the close button so unbind can detach its click listener; unbind also clears
 * the content field and throws if called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TextDialog_ViewBinding implements Unbinder {
    private TextDialog target;

    /**
     * Held only so unbind can remove the click listener set on the close button.
     */
    private View view2131297231;

    @UiThread
    public TextDialog_ViewBinding(TextDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextDialog_ViewBinding(final TextDialog target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
        view2131297231 = view;
        // DebouncingOnClickListener drops a repeat click that arrives within a short span, so a
        // quick double tap runs onClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        // Removing the listener drops its reference to the dialog held through the close button.
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
    }
}
