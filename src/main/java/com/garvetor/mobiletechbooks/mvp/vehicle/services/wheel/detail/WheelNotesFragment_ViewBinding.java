/*
 * Binds WheelNotesFragment's view fields from an inflated layout root and routes clicks to the
 * fragment. The constructor finds each required view and assigns its field. For the six preset
 * toggles, the custom-note toggle, turn_up and turn_down, it attaches a listener that forwards the
 * click to target.onClick and keeps the view in a field. unbind undoes both: it nulls the
 * fragment's fields and detaches every stored listener. It can run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.EditTextInputNormal;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.rows.RowInputWithLabel;
import com.garvetor.mobiletechbooks.customview.rows.RowSelectionWithLabel;

public class WheelNotesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value then serves as the guard against a second unbind.
   */
  private WheelNotesFragment target;

  /**
   * The view fields here keep only the views that received click listeners, so unbind can detach
   * them later. Views bound without a click handler are not stored.
   */
  private View view7f09060e;

  private View view7f09060f;

  private View view7f090610;

  private View view7f090611;

  private View view7f090612;

  private View view7f090613;

  private View view7f090a2e;

  private View view7f0908de;

  private View view7f0908dd;

  @UiThread
  public WheelNotesFragment_ViewBinding(final WheelNotesFragment target, View source) {
    this.target = target;

    // Reused for each looked-up view in turn.
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.note_1, "field 'mNote1' and method 'onClick'");
    target.mNote1 = Utils.castView(view, R.id.note_1, "field 'mNote1'", CheckedTextView.class);
    view7f09060e = view;
    // The DebouncingOnClickListener from butterknife debounces repeated clicks before forwarding
    // them to the fragment's shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_2, "field 'mNote2' and method 'onClick'");
    target.mNote2 = Utils.castView(view, R.id.note_2, "field 'mNote2'", CheckedTextView.class);
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_3, "field 'mNote3' and method 'onClick'");
    target.mNote3 = Utils.castView(view, R.id.note_3, "field 'mNote3'", CheckedTextView.class);
    view7f090610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_4, "field 'mNote4' and method 'onClick'");
    target.mNote4 = Utils.castView(view, R.id.note_4, "field 'mNote4'", CheckedTextView.class);
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_5, "field 'mNote5' and method 'onClick'");
    target.mNote5 = Utils.castView(view, R.id.note_5, "field 'mNote5'", CheckedTextView.class);
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_6, "field 'mNote6' and method 'onClick'");
    target.mNote6 = Utils.castView(view, R.id.note_6, "field 'mNote6'", CheckedTextView.class);
    view7f090613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_note, "field 'mTvCustom' and method 'onClick'");
    target.mTvCustom = Utils.castView(view, R.id.tv_custom_note, "field 'mTvCustom'", CheckedTextView.class);
    view7f090a2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not kept here.
    target.mEdCustom = Utils.findRequiredViewAsType(source, R.id.et_custom_note, "field 'mEdCustom'", EditTextInputNormal.class);
    target.mNote7 = Utils.findRequiredViewAsType(source, R.id.note_7, "field 'mNote7'", EditTextWithClearIcon.class);
    target.mChkTorquedTo = Utils.findRequiredViewAsType(source, R.id.cb_torqued_to, "field 'mChkTorquedTo'", CheckBox.class);
    target.mRowHallanderNumber = Utils.findRequiredViewAsType(source, R.id.row_hollander_number, "field 'mRowHallanderNumber'", RowInputWithLabel.class);
    target.mRowTireBrand = Utils.findRequiredViewAsType(source, R.id.row_tire_brand, "field 'mRowTireBrand'", RowSelectionWithLabel.class);
    target.mRowTireModel = Utils.findRequiredViewAsType(source, R.id.row_tire_model, "field 'mRowTireModel'", RowInputWithLabel.class);
    target.mRowTireSize = Utils.findRequiredViewAsType(source, R.id.row_tire_size, "field 'mRowTireSize'", RowInputWithLabel.class);
    // turn_up and turn_down have no fragment fields; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.turn_up, "method 'onClick'");
    view7f0908de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_down, "method 'onClick'");
    view7f0908dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if already unbound. Otherwise it clears the fragment's view fields and removes the
   * click listeners, so the views no longer reach the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    WheelNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields so that any later call hits the guard above.
    this.target = null;

    target.mNote1 = null;
    target.mNote2 = null;
    target.mNote3 = null;
    target.mNote4 = null;
    target.mNote5 = null;
    target.mNote6 = null;
    target.mTvCustom = null;
    target.mEdCustom = null;
    target.mNote7 = null;
    target.mChkTorquedTo = null;
    target.mRowHallanderNumber = null;
    target.mRowTireBrand = null;
    target.mRowTireModel = null;
    target.mRowTireSize = null;

    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
    view7f090a2e.setOnClickListener(null);
    view7f090a2e = null;
    view7f0908de.setOnClickListener(null);
    view7f0908de = null;
    view7f0908dd.setOnClickListener(null);
    view7f0908dd = null;
  }
}
