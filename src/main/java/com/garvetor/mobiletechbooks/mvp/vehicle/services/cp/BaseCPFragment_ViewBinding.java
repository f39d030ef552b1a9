/*
 * Looks up each annotated view in the inflated layout, assigns it to the fragment's fields, and
 * wires the photo and note icons to onAction. Every lookup is required, so a layout missing any of
 * these ids fails at binding time with an error that names the field or method. unbind undoes this
 * once by nulling the fields and removing the click listeners, so the fragment no longer holds the
 * views.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.cp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class BaseCPFragment_ViewBinding implements Unbinder {
  private BaseCPFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View imvPhotoView;

  private View imvNoteView;

  @UiThread
  public BaseCPFragment_ViewBinding(BaseCPFragment target, View source) {
    this.target = target;

    View view;
    target.mPanelTotalView = Utils.findRequiredView(source, R.id.tv_panel_total, "field 'mPanelTotalView'");
    target.mTvPanelName = Utils.findRequiredViewAsType(source, R.id.tv_panel_name, "field 'mTvPanelName'", TextView.class);
    target.mTvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'mTvOptionName'", TextView.class);
    target.mSwOption = Utils.findRequiredViewAsType(source, R.id.sw_option, "field 'mSwOption'", SwitchCompat.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvAlum = Utils.findRequiredViewAsType(source, R.id.tv_alum, "field 'mTvAlum'", TextView.class);
    target.mTvHss = Utils.findRequiredViewAsType(source, R.id.tv_hss, "field 'mTvHss'", TextView.class);
    target.mDotNote = Utils.findRequiredView(source, R.id.dot_note, "field 'mDotNote'");
    target.mDotPhoto = Utils.findRequiredView(source, R.id.dot_photo, "field 'mDotPhoto'");
    target.mEdtLaborRate = Utils.findRequiredViewAsType(source, R.id.edt_comp_labor_rate, "field 'mEdtLaborRate'", PrefixEditText.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mErrorView'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.ctContent, "field 'mContentView'");
    view = Utils.findRequiredView(source, R.id.imv_photo, "method 'onAction'");
    imvPhotoView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap does not call onAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_note, "method 'onAction'");
    imvNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCPFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards, any use of these fields, such as updateCost, throws NullPointerException until
    // binding runs again.
    target.mPanelTotalView = null;
    target.mTvPanelName = null;
    target.mTvOptionName = null;
    target.mSwOption = null;
    target.mTvCost = null;
    target.mTvAlum = null;
    target.mTvHss = null;
    target.mDotNote = null;
    target.mDotPhoto = null;
    target.mEdtLaborRate = null;
    target.mErrorView = null;
    target.mContentView = null;

    imvPhotoView.setOnClickListener(null);
    imvPhotoView = null;
    imvNoteView.setOnClickListener(null);
    imvNoteView = null;
  }
}
