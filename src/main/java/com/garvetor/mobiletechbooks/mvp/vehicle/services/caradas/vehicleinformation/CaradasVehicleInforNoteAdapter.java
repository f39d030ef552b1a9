/*
 * Shows each note item as a title plus an editable text field, and writes edits straight back into
 * the item's first sub-item. On every bind, the holder removes the watcher from the previous bind,
 * fills the field, and then adds a new watcher. Typing then updates that sub-item's value and
 * status and sends the full text to the listener. A touch listener lets a long note scroll inside
 * its field by asking the listener to turn parent scrolling off and on.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleItem;

import java.util.List;

public class CaradasVehicleInforNoteAdapter extends BaseRcvAdapter<CaradasVehicleItem, CaradasVehicleInforNoteAdapter.CaradasVehicleInfoNoteListener<CaradasVehicleItem>> {

    public CaradasVehicleInforNoteAdapter(@Nullable List<CaradasVehicleItem> dataList, @Nullable CaradasVehicleInfoNoteListener<CaradasVehicleItem> mListener) {
        super(dataList, mListener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasVehicleItem, CaradasVehicleInfoNoteListener<CaradasVehicleItem>> createViewHolderInstance(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vehicle_infor_subitem_note, viewGroup, false);
        return new CaradasVehicleInforNoteViewHolder(view);
    }

    static class CaradasVehicleInforNoteViewHolder extends BaseViewHolder<CaradasVehicleItem, CaradasVehicleInforNoteAdapter.CaradasVehicleInfoNoteListener<CaradasVehicleItem>> {

        @BindView(R.id.text_item_vehicle_infor_subitem_note_title)
        TextView titleText;

        @BindView(R.id.edit_item_vehicle_infor_subitem_note_content)
        EditText contentEdit;

        private TextWatcher noteWatcher;

        public CaradasVehicleInforNoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(@NonNull CaradasVehicleItem item) {
            titleText.setText(item.getName());
            // Holders are reused for other items, so the old watcher has to be removed first.
            // Otherwise it would keep writing this field's text into the item bound before.
            if (noteWatcher != null) {
                contentEdit.removeTextChangedListener(noteWatcher);
                noteWatcher = null;
            }
            String value;
            // Items without sub-items get only their title; no watcher or touch listener is set
            // for them.
            if (item.getSubItems() != null && !item.getSubItems().isEmpty()) {
                // The cast expects the first sub-item's value to be a String; any other type
                // throws ClassCastException here.
                value = (String) item.getSubItems().get(0).getValue();
                // A null value, or one containing the enter string resource, is shown as an empty
                // field.
                if (value == null || value.contains(getContext().getString(R.string.enter))) {
                    contentEdit.setText("");
                } else {
                    contentEdit.setText(value);
                }
                // The text is set before this watcher is added, so filling the field is not
                // treated as an edit and does not call onNoteChange.
                noteWatcher = new TextWatcher() {

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        // Status is true exactly when the field is non-empty; for example,
                        // deleting the last character stores "" with status false.
                        item.getSubItems().get(0).setStatus(!TextUtils.isEmpty(s));
                        item.getSubItems().get(0).setValue(s.toString());
                        if(getListener() != null) {
                            getListener().onNoteChange(s.toString());
                        }
                    }
                };
                contentEdit.addTextChangedListener(noteWatcher);
                // A touch only toggles parent scrolling when the note has more than three lines.
                // Down and move turn it off so the field can scroll its own text, and up turns it
                // back on. Returning false leaves the event to the field.
                contentEdit.setOnTouchListener((view, event) -> {
                    if (getListener() != null && contentEdit.getLineCount() > 3) {
                        getListener().enableParentScroll(event.getAction() == MotionEvent.ACTION_UP);
                    }

                    return false;
                });
            }
        }
    }

    /**
     * enableParentScroll receives the toggle from the touch handler, and onNoteChange receives the
     * whole note text after each edit.
     */
    public interface CaradasVehicleInfoNoteListener<E> extends IBaseRcvListener<E> {
        void enableParentScroll(boolean enable);

        void onNoteChange(String note);
    }
}
