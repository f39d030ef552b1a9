/*
 * RecyclerView adapter listing OEM part sub-categories by label. The list and listener are handed
 * to BaseRcvAdapter, and this class only inflates the row layout and creates a holder. The holder
 * shows one sub-category's label and forwards taps on the row root to the listener with the row
 * position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.parts.PartSubCategory;

import java.util.List;

public class OEMPartSubCategoryAdapter extends BaseRcvAdapter<PartSubCategory, IBaseRcvListener<PartSubCategory>>{
  public OEMPartSubCategoryAdapter(@Nullable List<PartSubCategory> dataList, @Nullable IBaseRcvListener<PartSubCategory> listener) {
    super(dataList, listener);
  }

  @NonNull @Override protected BaseViewHolder<PartSubCategory, IBaseRcvListener<PartSubCategory>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_oem_part_sub_category, parent, false);
    return new PartTypeGroupHolder(view);
  }

  static class PartTypeGroupHolder extends BaseViewHolder<PartSubCategory, IBaseRcvListener<PartSubCategory>> {
    @BindView(R.id.tv_name) AppCompatTextView tvNameGroup;
    @BindView(R.id.flRoot) View flRoot;

    PartTypeGroupHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override public void onBindData(PartSubCategory partCategory) {
      tvNameGroup.setText(partCategory.getLabel());

      // Each bind sets a new click listener, so a recycled row reports its current sub-category;
      // if no listener is set, taps do nothing.
      flRoot.setOnClickListener(v -> {
        if(getListener() != null){
          getListener().onItemClick(partCategory, getAdapterPosition());
        }
      });
    }
  }
}
