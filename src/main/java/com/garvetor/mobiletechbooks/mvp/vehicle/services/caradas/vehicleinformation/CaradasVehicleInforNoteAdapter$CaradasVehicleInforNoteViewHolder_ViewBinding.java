/*
 * Connects a note row holder to its title text view and note edit field by looking each one up by
 * id when it is built, and sets both fields back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasVehicleInforNoteAdapter$CaradasVehicleInforNoteViewHolder_ViewBinding implements Unbinder {
  private CaradasVehicleInforNoteAdapter.CaradasVehicleInforNoteViewHolder target;

  @UiThread
  public CaradasVehicleInforNoteAdapter$CaradasVehicleInforNoteViewHolder_ViewBinding(
      CaradasVehicleInforNoteAdapter.CaradasVehicleInforNoteViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view has another class, so a
    // layout mismatch fails here at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_vehicle_infor_subitem_note_title, "field 'titleText'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edit_item_vehicle_infor_subitem_note_content, "field 'contentEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasVehicleInforNoteAdapter.CaradasVehicleInforNoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a second unbind call throws the exception above.
    this.target = null;

    target.titleText = null;
    target.contentEdit = null;
  }
}
