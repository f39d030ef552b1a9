/*
 * Connects the view fields of GlassResinFragment to the views in its layout and sends their clicks
 * to its onClick. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it. For the six clickable views it also installs a DebouncingOnClickListener and
 * keeps the view in a field, so that unbind can remove that listener. unbind nulls the fragment's
 * fields and detaches every listener, and it throws if called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class GlassResinFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is null after unbind, which marks the bindings as
     * cleared.
     */
    private GlassResinFragment target;

    /**
     * These view fields exist only so that unbind can detach the click listeners set on them.
     */
    private View view7f0909a5;

    private View view7f0909a4;

    private View view7f090926;

    private View view7f0900fe;

    private View view7f0900ff;

    private View view7f0900fd;

    @UiThread
    public GlassResinFragment_ViewBinding(final GlassResinFragment target, View source) {
        this.target = target;

        View view;
        // The three text inputs are bound without click handlers. findRequiredViewAsType throws if
        // the id is missing from the layout or the view has a different type.
        target.mInputLotNumber = Utils.findRequiredViewAsType(source, R.id.edtInputLotNumber, "field 'mInputLotNumber'", EditTextWithClearIcon.class);
        target.mInputNagsId = Utils.findRequiredViewAsType(source, R.id.edtInputNagsId, "field 'mInputNagsId'", EditTextWithClearIcon.class);
        target.mInputOemPart = Utils.findRequiredViewAsType(source, R.id.edtInputOemPart, "field 'mInputOemPart'", EditTextWithClearIcon.class);
        // The description names both the field and the method, so an error about a missing view
        // points at both.
        view = Utils.findRequiredView(source, R.id.tvResinValue, "field 'mResinValue' and method 'onClick'");
        target.mResinValue = Utils.castView(view, R.id.tvResinValue, "field 'mResinValue'", AppCompatTextView.class);
        view7f0909a5 = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a double tap opens one dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvResinTintValue, "field 'mResinTintValue' and method 'onClick'");
        target.mResinTintValue = Utils.castView(view, R.id.tvResinTintValue, "field 'mResinTintValue'", AppCompatTextView.class);
        view7f0909a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvExpirationDateValue, "field 'mExpirationDateValue' and method 'onClick'");
        target.mExpirationDateValue = Utils.castView(view, R.id.tvExpirationDateValue, "field 'mExpirationDateValue'", AppCompatTextView.class);
        view7f090926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Buttons and value labels share the single onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btnSelectResin, "field 'mSelectResin' and method 'onClick'");
        target.mSelectResin = Utils.castView(view, R.id.btnSelectResin, "field 'mSelectResin'", AppCompatButton.class);
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectResinTint, "field 'mSelectResinTint' and method 'onClick'");
        target.mSelectResinTint = Utils.castView(view, R.id.btnSelectResinTint, "field 'mSelectResinTint'", AppCompatButton.class);
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectExpirationDate, "field 'mSelectExpirationDate' and method 'onClick'");
        target.mSelectExpirationDate = Utils.castView(view, R.id.btnSelectExpirationDate, "field 'mSelectExpirationDate'", AppCompatButton.class);
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the field is nulled, so its fields can still be
        // cleared below while the binder already reports itself as cleared.
        GlassResinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputLotNumber = null;
        target.mInputNagsId = null;
        target.mInputOemPart = null;
        target.mResinValue = null;
        target.mResinTintValue = null;
        target.mExpirationDateValue = null;
        target.mSelectResin = null;
        target.mSelectResinTint = null;
        target.mSelectExpirationDate = null;

        // Removing each listener drops the anonymous listener's reference to the fragment.
        view7f0909a5.setOnClickListener(null);
        view7f0909a5 = null;
        view7f0909a4.setOnClickListener(null);
        view7f0909a4 = null;
        view7f090926.setOnClickListener(null);
        view7f090926 = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
    }
}
