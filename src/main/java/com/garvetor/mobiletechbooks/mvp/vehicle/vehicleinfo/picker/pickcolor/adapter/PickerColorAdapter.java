/*
 * Binds paint colour entries to rows of a colour picker list and reports the chosen colour to a
 * PickerColorListener. Each bind takes one of two paths. A custom entry shows a question icon and
 * an editable text field whose input is written back into the item. Any other entry shows a filled
 * swatch and a label, and taps on the row, swatch, label or container select it. In both cases the
 * optional info line is shown only when it has text, and tapping it also selects the entry.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.RoundedCornerImageView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;

import java.util.List;
import java.util.Objects;

public class PickerColorAdapter
    extends BaseRcvAdapter<PaintVehicleResponse.PaintColor, PickerColorAdapter.PickerColorListener> {

  /**
   * Passes null as the item list to the base adapter together with the listener.
   */
  public PickerColorAdapter(PickerColorListener pickerColorListener) {
    super(null, pickerColorListener);
  }

  public PickerColorAdapter(List<PaintVehicleResponse.PaintColor> items,
      PickerColorListener pickerColorListener) {
    super(items, pickerColorListener);
  }

  @NonNull @Override protected ItemViewHolder createViewHolderInstance(@NonNull ViewGroup viewGroup,
      int viewType) {
    // The parent is passed so its layout params apply, and attachToRoot is false because the
    // RecyclerView adds the row itself.
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.layout_item_picker_color, viewGroup, false);
    return new ItemViewHolder(view);
  }

  static class ItemViewHolder
      extends BaseViewHolder<PaintVehicleResponse.PaintColor, PickerColorListener> {

    TextView tvColor;
    RoundedCornerImageView cardColor;
    LinearLayout layoutPickColor;
    TextView tvColorInfo;
    EditTextWithClearIcon edtColor;

    View llParent;

    /**
     * All six views are looked up once per holder and reused across binds. Caps styling on the
     * edit field is set here for that reason.
     */
    private ItemViewHolder(View itemView) {
      super(itemView);
      tvColor = (TextView) itemView.findViewById(R.id.tvColor);
      cardColor = (RoundedCornerImageView) itemView.findViewById(R.id.cardColor);
      layoutPickColor = (LinearLayout) itemView.findViewById(R.id.layoutPickColor);
      tvColorInfo = (TextView) itemView.findViewById(R.id.tvColorInfo);
      edtColor = (EditTextWithClearIcon) itemView.findViewById(R.id.edtColor);
      llParent = itemView.findViewById(R.id.ll_parent);
      edtColor.setTextAllCaps(true);
    }

    /**
     * Every branch resets visibility, image and listeners, because a recycled holder may still
     * carry state from an entry of the other kind.
     */
    @Override public void onBindData(PaintVehicleResponse.PaintColor item) {
      if (item.isTypeCustom()) {
        cardColor.setImageResource(R.drawable.ic_question);
        cardColor.setBackgroundColor(Color.WHITE);
        edtColor.setVisibility(View.VISIBLE);
        tvColor.setVisibility(View.GONE);
        edtColor.setTextFormat(item.getSimple());
        // Writes the typed text into the bound item before notifying, so onSelectColor receives
        // the edited value. requireNonNull throws if the field's text is null.
        edtColor.setOnKeyboardListener(editable -> {
          item.setSimple(Objects.requireNonNull(editable.getText()).toString());
          if (getListener() != null) {
            getListener().onSelectColor(item);
          }
        });
        // Removes the listeners left by an earlier plain-colour bind, so tapping the icon or row of
        // a custom entry does not select it.
        cardColor.setOnClickListener(null);
        layoutPickColor.setOnClickListener(null);
        tvColor.setOnClickListener(null);
        llParent.setOnClickListener(null);
      } else {
        // Resource 0 clears the question icon that a custom bind may have set on this recycled
        // holder, so only the background colour shows.
        cardColor.setImageResource(0);
        cardColor.setBackgroundColor(item.getColorCode());
        layoutPickColor.setOnClickListener(v -> {
          if (getListener() != null) {
            getListener().onSelectColor(item);
          }
        });
        tvColor.setOnClickListener(v -> {
          if (getListener() != null) {
            getListener().onSelectColor(item);
          }
        });
        cardColor.setOnClickListener(v -> {
          if (getListener() != null) {
            getListener().onSelectColor(item);
          }
        });
        llParent.setOnClickListener(v -> {
          if (getListener() != null) {
            getListener().onSelectColor(item);
          }
        });
        edtColor.setVisibility(View.GONE);
        tvColor.setVisibility(View.VISIBLE);
        tvColor.setText(item.getSimple());
      }
      // TextUtils.isEmpty treats both null and "" as empty, so either one hides the info line.
      String colorInfo = item.getColorInfo();
      tvColorInfo.setText(colorInfo);
      tvColorInfo.setVisibility(
          TextUtils.isEmpty(colorInfo) ? View.GONE : View.VISIBLE);
      // Set outside the branch, so the info line stays selectable even for custom entries, whose
      // other views have no click listener.
      tvColorInfo.setOnClickListener(v -> {
        if (getListener() != null) {
          getListener().onSelectColor(item);
        }
      });
    }
  }

  /**
   * onSelectColor fires both for taps on plain entries and after each keyboard event on a custom
   * entry.
   */
  public interface PickerColorListener
      extends IBaseRcvListener<PaintVehicleResponse.PaintColor> {

    void onSelectColor(PaintVehicleResponse.PaintColor paintColor);
  }
}
