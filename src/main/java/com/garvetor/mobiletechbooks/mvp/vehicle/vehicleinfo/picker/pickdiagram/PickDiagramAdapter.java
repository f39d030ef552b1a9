/*
 * Lists DiagramItems as tappable tiles, each showing a label and an icon chosen by its style. A
 * tile's selected state is taken from the item's flag at bind time. Taps are forwarded to an
 * OnDiagramListListener, and the holder does not change any item itself.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;

import java.util.List;

public class PickDiagramAdapter
    extends BaseRcvAdapter<DiagramItem, PickDiagramAdapter.OnDiagramListListener> {

  public PickDiagramAdapter(@Nullable List<DiagramItem> items,
      @Nullable OnDiagramListListener clickListener) {
    super(items, clickListener);
  }

  @NonNull @Override
  protected BaseViewHolder<DiagramItem, OnDiagramListListener> createViewHolderInstance(
      @NonNull ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_diagram, viewGroup, false);
    return new ItemHolder(view);
  }

  static class ItemHolder
      extends BaseViewHolder<DiagramItem, OnDiagramListListener> {
    /**
     * PickDiagramAdapter$ItemHolder_ViewBinding assigns these from the row's views and sets them
     * back to null in unbind.
     */
    @BindView(R.id.imgDiagram) ImageView imgDiagram;
    @BindView(R.id.tvDiagram) TextView tvDiagram;

    ItemHolder(@NonNull View itemView) {
      super(itemView);
      // A view keeps one OnClickListener, so the listener set in onBindData replaces this toggle
      // as soon as the holder is first bound.
      itemView.setOnClickListener(v -> {
        v.setSelected(!v.isSelected());
      });
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindData(DiagramItem diagramItem) {
      tvDiagram.setText(diagramItem.getText());

      int resId;
      // The style must be non-null. The no-argument DiagramItem leaves it null, and switching on a
      // null enum throws NullPointerException. The default branch maps any constant not listed to
      // the car icon, and all nine current constants are listed.
      switch (diagramItem.getDiagramStyle()) {
        case CAR:
         resId = R.drawable.ic_car;
          break;
          case TRUCK:
          resId = R.drawable.ic_truck;
          break;
          case SUV:
          resId = R.drawable.ic_suv;
          break;
          case RV:
          resId = R.drawable.ic_rv;
          break;
          case BUS:
          resId = R.drawable.ic_bus;
          break;
          case MOTORCYCLE:
          resId = R.drawable.ic_motorcycle;
          break;
          case ATV:
          resId = R.drawable.ic_atv;
          break;
          case WATERCRAFT:
          resId = R.drawable.ic_watercraft;
          break;
          case AIRCRAFT:
          resId = R.drawable.ic_aircraft;
          break;
          default:
          resId = R.drawable.ic_car;
      }
      // The icon is applied as the view's background drawable, not its image content.
      imgDiagram.setBackground(ContextCompat.getDrawable(itemView.getContext(),resId));
      // Reapplied on every bind, so a recycled tile does not keep the highlight of a previously
      // bound item.
      itemView.setSelected(diagramItem.isSelect());

      // The lambda captures this bind's item, so a tap reports the item currently shown rather
      // than an earlier occupant of the holder.
      itemView.setOnClickListener(v -> {
        if (getListener() != null) {
          getListener().onItemDiagramClick(diagramItem);
        }
      });
    }
  }

  public interface OnDiagramListListener extends IBaseRcvListener<DiagramItem> {

    void onItemDiagramClick(DiagramItem item);
  }
}
