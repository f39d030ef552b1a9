/*
 * Fills a ParagraphDesViewHolder's title and description labels from its row by id, failing with
 * an error that names the field if either is missing or has another type. unbind nulls both fields
 * and the target, and throws if called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasDetailMainCalibrationItemAdapter$ParagraphDesViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainCalibrationItemAdapter.ParagraphDesViewHolder target;

  @UiThread
  public CaradasDetailMainCalibrationItemAdapter$ParagraphDesViewHolder_ViewBinding(
      CaradasDetailMainCalibrationItemAdapter.ParagraphDesViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_calibration_paragraph_des_title, "field 'titleText'", TextView.class);
    // desText is bound for every row even though the holder shows it only for one item name and
    // hides it for the rest.
    target.desText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_calibration_paragraph_des_des, "field 'desText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainCalibrationItemAdapter.ParagraphDesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.desText = null;
  }
}
