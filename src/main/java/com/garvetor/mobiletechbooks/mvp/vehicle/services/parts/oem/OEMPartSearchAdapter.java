/*
 * Lists part search results with load-more support from its base adapter, mixing two row kinds
 * built from the same product type. getOtherItemType picks each item's row kind,
 * createViewHolderNonLoadMoreItem inflates the matching layout and holder, and each holder binds a
 * product and forwards taps to the listener's onItemClick with the item and its adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;

import java.util.List;

public class OEMPartSearchAdapter extends LoadMoreRcvAdapter<PartProduct, ILoadMoreListener<PartProduct>> {
  public OEMPartSearchAdapter(@Nullable List<PartProduct> dataList, @Nullable ILoadMoreListener<PartProduct> listener) {
    super(dataList, listener);
  }

  /**
   * Type 16 selects the quick search row and 15 the result row; a product with a null or empty SKU
   * gets 16, and createViewHolderNonLoadMoreItem treats any type other than 16 as a result row.
   */
  @Override
  protected int getOtherItemType(int position) {
    PartProduct product = getItem(position);
    // Items without a SKU are quick search keys
    if (TextUtils.isEmpty(product.getSku())) {
      return 16;
    } else {
      return 15;
    }
  }

  static class OEMSearchResultHolder extends BaseViewHolder<PartProduct, ILoadMoreListener<PartProduct>> {
    @BindView(R.id.tvPartName)
    TextView tvPartName;
    @BindView(R.id.tvPartSKU)
    TextView tvPartSKU;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.flContent)
    View flContent;

    public OEMSearchResultHolder(@NonNull View itemView) {
      super(itemView);

      // Made bold once here, keeping the view's current typeface family.
      tvPartName.setTypeface(tvPartName.getTypeface(), Typeface.BOLD);
    }

    @Override
    public void onBindData(PartProduct item) {
      // Set on every bind so a recycled row never keeps the previous item's selected state.
      flContent.setSelected(item.isSelected());
      tvPartName.setText(item.getName());
      tvPartSKU.setText(item.getSku());
      // Null or empty descriptions hide the view, and a later bind must show it again because rows
      // are recycled.
      if (!TextUtils.isEmpty(item.getDescription())) {
        tvDescription.setText(item.getDescription().trim());
        tvDescription.setVisibility(View.VISIBLE);
      } else {
        tvDescription.setVisibility(View.GONE);
      }

      // The listener is read at tap time, so taps do nothing while it is null; the position is the
      // one current when tapped.
      flContent.setOnClickListener(v -> {
        if (getListener() != null) {
          getListener().onItemClick(item, getAdapterPosition());
        }
      });
    }
  }

  static class OEMQuickSearchHolder extends BaseViewHolder<PartProduct, ILoadMoreListener<PartProduct>> {
    @BindView(R.id.tvQuickSearchKey)
    TextView tvQuickSearchKey;

    public OEMQuickSearchHolder(@NonNull View itemView) {
      super(itemView);
    }

    @Override
    public void onBindData(PartProduct item) {
      tvQuickSearchKey.setText(item.getName());
      tvQuickSearchKey.setOnClickListener(v -> {
        if (getListener() != null) {
          getListener().onItemClick(item, getAdapterPosition());
        }
      });
    }
  }

  @Override
  protected BaseViewHolder<PartProduct, ILoadMoreListener<PartProduct>> createViewHolderNonLoadMoreItem(@NonNull LayoutInflater inflater,
                                                                                                        @NonNull ViewGroup parent,
                                                                                                        int viewType) {
    if (viewType == 16) {
      // Inflated without a parent, so the row root's layout parameters are not resolved against
      // the list.
      final View v = inflater.inflate(R.layout.layout_oem_quick_search_item, null);
      return new OEMQuickSearchHolder(v);
    } else {
      final View v = inflater.inflate(R.layout.layout_oem_part_search_item, null);
      return new OEMSearchResultHolder(v);
    }
  }
}
