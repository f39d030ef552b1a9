/*
 * Looks up the four views of TimeView's layout by id and stores them in its fields. unbind clears
 * them again and throws if called a second time.
 */
package com.garvetor.mobiletechbooks.customview.datetime;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.datetime.loopviews.LoopView;

public class TimeView_ViewBinding implements Unbinder {
    private TimeView target;

    @UiThread
    public TimeView_ViewBinding(TimeView target) {
        // Searches the view itself, since the layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public TimeView_ViewBinding(TimeView _target, View source) {
        target = _target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.vHour = Utils.findRequiredViewAsType(source, R.id.v_hour, "field 'vHour'", LoopView.class);
        target.vMin = Utils.findRequiredViewAsType(source, R.id.v_min, "field 'vMin'", LoopView.class);
        target.vUnit = Utils.findRequiredViewAsType(source, R.id.v_time_unit, "field 'vUnit'", LoopView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vHour = null;
        target.vMin = null;
        target.vUnit = null;
        target.llParent = null;
    }
}
