/*
 * Connects a NotesAdapter.IncreasingHolder to its item view. The constructor looks up six required
 * views by id and stores each in the holder's field. It sends clicks on both arrow images, through
 * debouncing listeners, to the holder's single onActionClick, which tells them apart by view id.
 * unbind nulls the holder's fields, then detaches and drops the two arrow views it kept.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class NotesAdapter$IncreasingHolder_ViewBinding implements Unbinder {
    private NotesAdapter.IncreasingHolder target;

    private View turnDownView;
    private View turnUpView;

    @UiThread
    public NotesAdapter$IncreasingHolder_ViewBinding(final NotesAdapter.IncreasingHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.turn_down, "field 'turnDown' and method 'onActionClick'");
        target.turnDown = Utils.castView(view, R.id.turn_down, "field 'turnDown'", ImageView.class);
        // The arrow views are kept in this binding so their listeners can be removed in unbind,
        // after the holder's fields are already null.
        turnDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.turn_up, "field 'turnUp' and method 'onActionClick'");
        target.turnUp = Utils.castView(view, R.id.turn_up, "field 'turnUp'", ImageView.class);
        turnUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
        // These four views get no click binding, so only their references are stored.
        target.edtNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'edtNum'", EditTextWithClearIcon.class);
        target.chkNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'chkNote'", AppCompatCheckBox.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotesAdapter.IncreasingHolder target = this.target;
        // A second unbind throws instead of acting on views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.turnDown = null;
        target.turnUp = null;
        target.edtNum = null;
        target.chkNote = null;
        target.tvLeftText = null;
        target.actTitle = null;

        // The listeners are removed from the kept views because the holder's references were
        // cleared just above.
        turnDownView.setOnClickListener(null);
        turnDownView = null;
        turnUpView.setOnClickListener(null);
        turnUpView = null;
    }
}
