/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes the five
 * clickable ids to the fragment's onClick. Each field is looked up by id and cast to its declared
 * type. unbind later nulls those fields and detaches the listeners so the views no longer
 * reference the fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import android.view.View;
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

public class WheelNotesInternalFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; it serves as the marker that bindings were cleared.
   */
  private WheelNotesInternalFragment target;

  /**
   * The listener-carrying views are kept so unbind can remove their click listeners.
   */
  private View view7f09077e;

  private View view7f0908d9;

  private View view7f090a2e;

  private View view7f0908de;

  private View view7f0908dd;

  @UiThread
  public WheelNotesInternalFragment_ViewBinding(final WheelNotesInternalFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately when the id is missing or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mInputEnterID = Utils.findRequiredViewAsType(source, R.id.row_enter_id, "field 'mInputEnterID'", RowInputWithLabel.class);
    target.mEdtSpokes = Utils.findRequiredViewAsType(source, R.id.num_of_spokes, "field 'mEdtSpokes'", EditTextWithClearIcon.class);
    target.mRimColor = Utils.findRequiredViewAsType(source, R.id.row_rim_color, "field 'mRimColor'", RowSelectionWithLabel.class);
    target.mRimFinish = Utils.findRequiredViewAsType(source, R.id.row_rim_finish, "field 'mRimFinish'", RowSelectionWithLabel.class);
    target.mRimClear = Utils.findRequiredViewAsType(source, R.id.row_rim_clear, "field 'mRimClear'", RowSelectionWithLabel.class);
    target.mInputPickupDriver = Utils.findRequiredViewAsType(source, R.id.row_pickup_driver, "field 'mInputPickupDriver'", RowInputWithLabel.class);
    target.mInputDropoffDriver = Utils.findRequiredViewAsType(source, R.id.row_dropoff_driver, "field 'mInputDropoffDriver'", RowInputWithLabel.class);
    // save_return is both a bound field and a click source, so it is looked up once, cast, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.save_return, "field 'mChkSaveReturn' and method 'onClick'");
    target.mChkSaveReturn = Utils.castView(view, R.id.save_return, "field 'mChkSaveReturn'", CheckedTextView.class);
    view7f09077e = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick, so a double
    // tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trash_tire, "field 'mChkTrashTire' and method 'onClick'");
    target.mChkTrashTire = Utils.castView(view, R.id.trash_tire, "field 'mChkTrashTire'", CheckedTextView.class);
    view7f0908d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_note, "field 'mTvCustom' and method 'onClick'");
    target.mTvCustom = Utils.castView(view, R.id.tv_custom_note, "field 'mTvCustom'", CheckedTextView.class);
    view7f090a2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdCustom = Utils.findRequiredViewAsType(source, R.id.et_custom_note, "field 'mEdCustom'", EditTextInputNormal.class);
    // turn_up and turn_down have no field; they are looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.turn_up, "method 'onClick'");
    view7f0908de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_down, "method 'onClick'");
    view7f0908dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelNotesInternalFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEnterID = null;
    target.mEdtSpokes = null;
    target.mRimColor = null;
    target.mRimFinish = null;
    target.mRimClear = null;
    target.mInputPickupDriver = null;
    target.mInputDropoffDriver = null;
    target.mChkSaveReturn = null;
    target.mChkTrashTire = null;
    target.mTvCustom = null;
    target.mEdCustom = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f09077e.setOnClickListener(null);
    view7f09077e = null;
    view7f0908d9.setOnClickListener(null);
    view7f0908d9 = null;
    view7f090a2e.setOnClickListener(null);
    view7f090a2e = null;
    view7f0908de.setOnClickListener(null);
    view7f0908de = null;
    view7f0908dd.setOnClickListener(null);
    view7f0908dd = null;
  }
}
