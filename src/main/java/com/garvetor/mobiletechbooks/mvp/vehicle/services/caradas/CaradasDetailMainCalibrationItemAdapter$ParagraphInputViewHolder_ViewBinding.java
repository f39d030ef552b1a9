/*
 * Binds a ParagraphInputViewHolder's title label and input field from its row view by id, throwing
 * an error naming the field when a view is absent or mistyped. unbind clears both references and
 * the stored target, and a repeated unbind throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;

public class CaradasDetailMainCalibrationItemAdapter$ParagraphInputViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainCalibrationItemAdapter.ParagraphInputViewHolder target;

  @UiThread
  public CaradasDetailMainCalibrationItemAdapter$ParagraphInputViewHolder_ViewBinding(
      CaradasDetailMainCalibrationItemAdapter.ParagraphInputViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_calibration_paragraph_title, "field 'titleText'", TextView.class);
    // The lookup is typed to the project's InputViewWithClearIcon, so the layout must place that
    // custom view under this id, not a plain EditText.
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edit_item_caradas_calibration_paragraph_content, "field 'contentEdit'", InputViewWithClearIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainCalibrationItemAdapter.ParagraphInputViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentEdit = null;
  }
}
