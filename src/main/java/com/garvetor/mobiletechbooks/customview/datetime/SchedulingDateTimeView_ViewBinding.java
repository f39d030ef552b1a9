/*
 * Connects SchedulingDateTimeView to its inflated layout. The constructor looks up the date and
 * time labels, the calendar and the time wheels by id, stores them in the view's fields, and
 * routes clicks on the two labels to onSelectDate and onSelectTime. unbind reverses this by
 * clearing the fields and click listeners, and may run only once.
 */
package com.garvetor.mobiletechbooks.customview.datetime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingDateTimeView_ViewBinding implements Unbinder {
    private SchedulingDateTimeView target;

    private View tvDateView;
    private View tvTimeView;

    @UiThread
    public SchedulingDateTimeView_ViewBinding(SchedulingDateTimeView target) {
        // Uses the view itself as the place to search, since the layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public SchedulingDateTimeView_ViewBinding(SchedulingDateTimeView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onSelectDate'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
        tvDateView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not open and close the picker at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onSelectTime'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectTime();
            }
        });
        target.vCalendarView = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vCalendarView'", CalendarView.class);
        target.vTime = Utils.findRequiredViewAsType(source, R.id.v_time, "field 'vTime'", TimeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchedulingDateTimeView target = this.target;
        // A second call finds target already cleared and throws, rather than failing on the null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvTime = null;
        target.vCalendarView = null;
        target.vTime = null;

        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
    }
}
