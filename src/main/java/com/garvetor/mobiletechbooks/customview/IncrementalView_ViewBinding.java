/*
 * Connects an IncrementalView to its layout: it assigns the edit field and gives both step buttons
 * click listeners that call the view's own handlers. It keeps references to the two buttons so
 * that unbind can detach their listeners, and it clears every reference it set.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class IncrementalView_ViewBinding implements Unbinder {
    private IncrementalView target;

    private View view2131298525;

    private View view2131298526;

    @UiThread
    public IncrementalView_ViewBinding(IncrementalView target) {
        // Binds from the target itself, so all views are looked up inside the target's own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public IncrementalView_ViewBinding(final IncrementalView target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the id is missing or the view has another type,
        // rather than leaving a null field.
        target.edtValue = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edtValue'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.turn_down, "method 'onTurnDown'");
        view2131298525 = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap steps the value
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTurnDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.turn_up, "method 'onTurnUp'");
        view2131298526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTurnUp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncrementalView target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtValue = null;

        // Detaching the listeners stops the anonymous classes, which hold target, from keeping the
        // view reachable.
        view2131298525.setOnClickListener(null);
        view2131298525 = null;
        view2131298526.setOnClickListener(null);
        view2131298526 = null;
    }
}
