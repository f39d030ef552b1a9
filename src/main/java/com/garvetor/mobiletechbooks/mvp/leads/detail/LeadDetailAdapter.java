/*
 * Lists the vehicles of a lead in a RecyclerView built on BaseRcvAdapter. createViewHolderInstance
 * inflates one item_lead_detail row per holder. LeadDetailViewHolder.onBindData fills that row
 * from a LeadVehicle: the formatted total, a photo or placeholder image, year, vehicle
 * description, services, VIN, stock, internal notes and a view-photo link. Tapping the link passes
 * the row's vehicle to the Consumer given to the constructor, while the optional IBaseRcvListener
 * goes to the base adapter.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.model.LeadVehicle;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.function.Consumer;

public class LeadDetailAdapter extends BaseRcvAdapter<LeadVehicle, IBaseRcvListener<LeadVehicle>> {

  /**
   * Invoked on view-photo taps without a null check, so it must be non-null whenever a link can be
   * tapped.
   */
  private Consumer<LeadVehicle> mOnViewPhoto;

  public LeadDetailAdapter(@Nullable List<LeadVehicle> items, Consumer<LeadVehicle> callback,
      @Nullable IBaseRcvListener<LeadVehicle> listener) {
    super(items, listener);
    mOnViewPhoto = callback;
  }

  @NonNull
  @Override
  protected BaseViewHolder<LeadVehicle, IBaseRcvListener<LeadVehicle>> createViewHolderInstance(
      @NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
    // the row's layout parameters are resolved against it.
    View view = inflater.inflate(R.layout.item_lead_detail, parent, false);
    return new LeadDetailViewHolder(view);
  }

  class LeadDetailViewHolder extends BaseViewHolder<LeadVehicle, IBaseRcvListener<LeadVehicle>> {

    @BindView(R.id.text_item_lead_detail_price)
    TextView priceText;

    @BindView(R.id.image_item_lead_detail_vehicle_image)
    ImageView vehicleImage;

    @BindView(R.id.text_item_lead_detail_year)
    TextView yearText;

    @BindView(R.id.text_item_lead_detail_type)
    TextView typeText;

    @BindView(R.id.text_item_lead_detail_service_content)
    TextView servicesText;

    @BindView(R.id.text_item_lead_detail_vin_content)
    TextView vinText;

    @BindView(R.id.text_item_lead_detail_stock_content)
    TextView stockText;

    @BindView(R.id.text_item_lead_detail_damage_des)
    TextView damageDesText;

    @BindView(R.id.text_item_lead_detail_view_photo)
    TextView viewPhotoText;

    public LeadDetailViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    @Override
    public void onBindData(LeadVehicle item) {

      priceText.setText(
          CommonUtil.formatAmountToString(item.getTotal(), CommonUtil.getCurrencyUnitSymbol(getContext(), item.getCurrency())));

      // Vehicles without an image URL get a local drawable loaded into the view, so a reused row
      // does not keep showing the previous vehicle's picture.
      if (!TextUtils.isEmpty(item.getImage())) {
        ImageLoader.displaySpecialForVehicleCrop(getContext(), item.getImage(), vehicleImage);
      } else {
        ImageLoader.displayImageDrawableFitCenterNoneCache(getContext(), R.drawable.ic_vehicle_crop_50, vehicleImage);
      }

      yearText.setText(item.getYear());
      typeText.setText(item.getVehicleInfo(getContext()).trim());
      servicesText.setText(CommonUtil.getVehicleServicesInfo(item, getContext()));
      vinText.setText(CommonUtil.getVehicleVinNumber(item, getContext()).toUpperCase());
      stockText.setText(CommonUtil.getVehicleStockInfo(item, getContext()).toUpperCase());

      // Both branches set visibility because holders are reused: a row that hid the notes for one
      // vehicle must show them again for the next vehicle that has notes.
      if (item.getInternalNotes() != null && !item.getInternalNotes().isEmpty()) {
        damageDesText.setText(item.getInternalNotes());
        damageDesText.setVisibility(View.VISIBLE);
      } else {
        damageDesText.setVisibility(View.GONE);
      }

      priceText.setText(
          CommonUtil.formatAmountToString(item.getTotal(), CommonUtil.getCurrencyUnitSymbol(getContext(), item.getCurrency())));
      // The link is enabled only when the vehicle has at least one photo; getPhotos() must not
      // return null here.
      CommonUtil.toggleEnableDisableView(item.getPhotos().size() > 0, viewPhotoText);
      // The listener is replaced on every bind so it captures the vehicle shown now, not the one a
      // reused holder showed before.
      viewPhotoText.setOnClickListener(v -> mOnViewPhoto.accept(item));
    }

  }
}
