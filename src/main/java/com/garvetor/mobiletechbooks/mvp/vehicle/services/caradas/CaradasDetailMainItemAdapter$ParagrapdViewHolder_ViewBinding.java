/*
 * Binds the paragraph holder's title text and clearable input to views found by id in its row, and
 * releases both when unbind runs.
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

public class CaradasDetailMainItemAdapter$ParagrapdViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainItemAdapter.ParagrapdViewHolder target;

  @UiThread
  public CaradasDetailMainItemAdapter$ParagrapdViewHolder_ViewBinding(CaradasDetailMainItemAdapter.ParagrapdViewHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_vehicle_infor_subitem_note_title, "field 'titleText'", TextView.class);
    // A missing id, or a view that is not the clearable input class, makes the lookup throw;
    // unbind later nulls both fields so the holder no longer refers to the row's views.
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edit_item_vehicle_infor_subitem_note_content, "field 'contentEdit'", InputViewWithClearIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainItemAdapter.ParagrapdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentEdit = null;
  }
}
