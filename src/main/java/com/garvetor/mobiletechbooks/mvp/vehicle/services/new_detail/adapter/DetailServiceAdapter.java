/*
 * Lists DetailPackageService items either as package cards or as service rows, using one holder
 * kind for the whole list based on the DetailType given at construction. Both holders set their
 * item view to the given width when it is non-zero, give every item but the first a start margin,
 * and fill in the name, price and check icon. Tapping an item reports onItemClick. Tapping the
 * check icon marks the item inactive and reports deActivePackageService, leaving any redraw to the
 * listener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class DetailServiceAdapter
    extends BaseRcvAdapter<DetailPackageService, IDetailPackageServiceListener> {
  /**
   * Fixed for the adapter's lifetime; createViewHolderInstance reads it instead of viewType.
   */
  private DetailPackageService.DetailType type;
  private String mCurrency;
  /**
   * Item width in pixels applied to every holder; 0 leaves the layout's own width.
   */
  private int itemWidth;

  public DetailServiceAdapter(@Nullable List<DetailPackageService> data,
      @Nullable IDetailPackageServiceListener listener, DetailPackageService.DetailType detailType,
      String currency, int width) {
    super(data, listener);
    type = detailType;
    mCurrency = currency;
    itemWidth = width;
  }

  @NonNull
  @Override
  protected BaseViewHolder<DetailPackageService, IDetailPackageServiceListener> createViewHolderInstance(
      @NonNull ViewGroup parent, int viewType) {
    // Only TYPE_PACKAGE selects the package card; any other type, null included, gets the service
    // row.
    if (type == DetailPackageService.DetailType.TYPE_PACKAGE) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_detail_package, parent, false);
      return new DetailPackageViewHolder(view, itemWidth);
    }
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_detail_service, parent, false);
    return new DetailServiceViewHolder(view);
  }

  public class DetailPackageViewHolder
      extends BaseViewHolder<DetailPackageService, IDetailPackageServiceListener> {
    @BindView(R.id.actv_package_name)
    AppCompatTextView actvPackageName;
    @BindView(R.id.actv_package_amount)
    AppCompatTextView actvPackageAmount;
    @BindView(R.id.actv_package_description)
    AppCompatTextView actvPackageDescription;
    @BindView(R.id.aciv_package_check)
    AppCompatImageView acivPackageCheck;

    @BindView(R.id.item_detail_package_amount_base)
    AppCompatTextView actvBase;
    @BindView(R.id.item_detail_package_amount_factors)
    AppCompatTextView actvFactors;
    @BindView(R.id.item_detail_package_amount_bold)
    AppCompatTextView actvAmountBold;

    /**
     * The itemWidth parameter here shadows the adapter field, while the service holder reads the
     * field directly. Inflating with the parent gives itemView layout params, so the width can be
     * set. For example, 300 replaces the XML width with 300 pixels.
     */
    DetailPackageViewHolder(@NonNull View itemView, int itemWidth) {
      super(itemView);
      if (itemWidth != 0) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        itemView.setLayoutParams(layoutParams);
      }
    }

    @Override
    public void onBindData(DetailPackageService item) {
      // The instanceof check guards the cast. The first item gets no start margin and each later
      // one gets the small_12dp offset, so spacing appears only between items. The margin is set
      // on every bind because a recycled view can move between position 0 and other positions.
      if (itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
        RecyclerView.LayoutParams params =
            (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (getAdapterPosition() == 0) {
          params.setMarginStart(0);
        }
        else {
          params.setMarginStart(
              getContext().getResources().getDimensionPixelOffset(R.dimen.small_12dp));
        }
      }
      // An empty or null name leaves the text view unchanged.
      if (!TextUtils.isEmpty(item.getName())) {
        actvPackageName.setText(item.getName());
      }
      // Each branch sets the visibility of all six views below the name, so a recycled card that
      // changes state shows only its own set.
      if (item.isActive()) {
        initActiveItem(item);
      }
      else {
        initUnActiveItem(item);
      }

      itemView.setOnClickListener(view -> {
        if (getListener() != null) {
          getListener().onItemClick(item, getAdapterPosition());
        }
      });

      // Clears the item's active flag before telling the listener, and only when a listener
      // exists. The holder does not redraw itself, so the card keeps its active layout until it is
      // rebound.
      acivPackageCheck.setOnClickListener(view -> {
        if (getListener() != null) {
          item.setActive(Boolean.FALSE);
          getListener().deActivePackageService(item, getAdapterPosition());
        }
      });
    }

    private void initUnActiveItem(DetailPackageService item) {
      acivPackageCheck.setVisibility(View.GONE);
      actvBase.setVisibility(View.GONE);
      actvFactors.setVisibility(View.GONE);
      actvAmountBold.setVisibility(View.GONE);

      actvPackageAmount.setVisibility(View.VISIBLE);
      actvPackageDescription.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(item.getDescription())) {
        actvPackageDescription.setText(item.getDescription());
      }
      actvPackageAmount.setText(
          CommonUtil.formatAmountToString(item.getAmount(), mCurrency));
    }

    private void initActiveItem(DetailPackageService item) {
      actvBase.setVisibility(View.VISIBLE);
      actvAmountBold.setVisibility(View.VISIBLE);

      actvPackageAmount.setVisibility(View.GONE);
      actvPackageDescription.setVisibility(View.GONE);

      acivPackageCheck.setVisibility(View.VISIBLE);
      actvFactors.setVisibility(View.VISIBLE);
      // A null factor shows as a zero amount; otherwise CommonUtil.getFactorsValue reduces the
      // factor to one number before formatting.
      if (item.getFactor() != null) {
        double value = CommonUtil.getFactorsValue(item.getFactor());
        actvFactors.setText(getContext().getString(R.string.factors_value,
            CommonUtil.formatAmountToString(value, mCurrency)));
      }
      else {
        actvFactors.setText(getContext().getString(R.string.factors_value,
            CommonUtil.formatAmountToString(0.0, mCurrency)));
      }
      actvBase.setText(getContext().getString(R.string.base_value,
          CommonUtil.formatAmountToString(item.getBasePrice(), mCurrency)));
      actvAmountBold.setText(getContext().getString(R.string.total_value_select,
          CommonUtil.formatAmountToString(item.getAmount(), mCurrency)));
    }
  }

  public class DetailServiceViewHolder
      extends BaseViewHolder<DetailPackageService, IDetailPackageServiceListener> {
    @BindView(R.id.actv_service_name)
    AppCompatTextView actvServiceName;
    @BindView(R.id.actv_service_amount)
    AppCompatTextView actvServiceAmount;
    @BindView(R.id.aciv_service_check)
    AppCompatImageView acivServiceCheck;

    DetailServiceViewHolder(@NonNull View itemView) {
      super(itemView);
      // Reads the adapter's itemWidth through the inner-class reference; 0 keeps the layout width.
      if (itemWidth != 0) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        itemView.setLayoutParams(layoutParams);
      }
    }

    @Override
    public void onBindData(DetailPackageService item) {
      if (itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
        RecyclerView.LayoutParams params =
            (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (getAdapterPosition() == 0) {
          params.setMarginStart(0);
        }
        else {
          params.setMarginStart(
              getContext().getResources().getDimensionPixelOffset(R.dimen.small_12dp));
        }
      }
      if (!TextUtils.isEmpty(item.getName())) {
        actvServiceName.setText(item.getName());
      }
      // The check icon is the only state shown in a service row: visible for an active service,
      // gone otherwise.
      acivServiceCheck.setVisibility(item.isActive() ? View.VISIBLE : View.GONE);
      actvServiceAmount.setText(
          CommonUtil.formatAmountToString(item.getAmount(), mCurrency));

      itemView.setOnClickListener(view -> {
        if (getListener() != null) {
          getListener().onItemClick(item, getAdapterPosition());
        }
      });

      // Same rule as the package card: active is cleared only if a listener exists, and the icon
      // stays until the row is rebound.
      acivServiceCheck.setOnClickListener(view -> {
        if (getListener() != null) {
          item.setActive(Boolean.FALSE);
          getListener().deActivePackageService(item, getAdapterPosition());
        }
      });
    }
  }
}
