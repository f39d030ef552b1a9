/*
 * Shows one part product's positions, SKU, other names, description and notes in a screen with a
 * close-style top bar. The product travels in the arguments bundle under PART_INFO from
 * newInstance to initData, which copies its fields into the bound text views. Any click handled by
 * onClick pops back through the top navigation controller.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;

public class PartInfoFragment extends FragmentWithNavigationBar {
  private static final String PART_INFO = "PART_INFO";
  @BindView(R.id.tvPos)
  TextView tvPos;
  @BindView(R.id.tvSKU)
  TextView tvSKU;
  @BindView(R.id.tvOtherNames)
  TextView tvOtherNames;
  @BindView(R.id.tvDescription)
  TextView tvDescription;
  @BindView(R.id.tvNote)
  TextView tvNotes;

  /**
   * The product must be Parcelable because it is stored in the arguments bundle and read back with
   * getParcelable in initData.
   */
  public static PartInfoFragment newInstance(PartProduct product) {
    Bundle bundle = new Bundle();
    PartInfoFragment fragment = new PartInfoFragment();
    fragment.setArguments(bundle);
    bundle.putParcelable(PART_INFO, product);
    return fragment;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar bar) {
    bar.hideNaviIcon();
    bar.setShowOptionMenu(false);
    this.showActionButton(true, true);
    getActionButton().setBackgroundResource(R.drawable.bg_grey_white_radius_4);
    getActionButton().setImageResource(R.drawable.ic_close_black);
  }

  @Override
  public void onClick(View v) {
    // Without a navigation controller the click does nothing.
    if (getTopNavigationController() != null) {
      getTopNavigationController().onBack();
    }
  }

  @Override
  protected void initData() {
    // If the arguments or the product are missing, every view keeps its layout text.
    if (getArguments() != null) {
      PartProduct product = getArguments().getParcelable(PART_INFO);
      if (product != null) {
        tvPos.setText(product.getPositions());
        tvSKU.setText(product.getSku());
        // Other names are joined with a bare comma, so ["Pad", "Shoe"] shows "Pad,Shoe"; a null
        // list leaves the view untouched.
        if (product.getOtherNames() != null) {
          tvOtherNames.setText(TextUtils.join(",", product.getOtherNames()));
        }
        tvDescription.setText(product.getDescription());
        tvNotes.setText(product.getNotes());
      }
    }
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_part_info;
  }
}
