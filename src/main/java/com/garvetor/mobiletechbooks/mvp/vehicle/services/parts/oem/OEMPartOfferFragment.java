/*
 * Shows the purchase offers for one part product: it reads the product, coordinates and panel name
 * from its arguments, asks the presenter for offers, and fills an image pager with numbered tab
 * indicators plus a vertical offer list. The presenter answers through getPartOfferSuccess, which
 * rebuilds the pager from the first offer's product images, or the argument product's, then
 * appends an extra offer and pushes the list to the adapter. Adapter callbacks open the notice
 * screen, save an OEM part and open the confirmation screen, or launch a browser, while the info
 * menu opens the part info screen, each added into the host's flContainer.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartImage;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;
import com.garvetor.mobiletechbooks.model.services.parts.PartOfferImage;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.service.part.adapter.OfferPagerAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartAddedFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartBaseFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartContact;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.PartInfoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.PartNoticeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartCategoryProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * initData dereferences mPartPresenter, mPreferManager and the bound views, so injection and view
 * binding must both be done before it is called.
 */
public class OEMPartOfferFragment extends PartBaseFragment implements PartContact.View, IPartCategoryProperties {
  @BindView(R.id.tbIndicator)
  TabLayout mIndicatorView;
  @BindView(R.id.vpImage)
  ViewPager mListImageView;
  @BindView(R.id.rcv_data)
  RecyclerView mListDataView;
  @Inject
  PartPresenter mPartPresenter;
  @Inject
  PreferManager mPreferManager;
  private PartOfferAdapter mPartOfferAdapter;
  /**
   * Read by the adapter and the tab listener; getPartOfferSuccess replaces it wholesale, and the
   * adapter only sees the new list once setDataList is called.
   */
  private List<PartOffer> mListPartOffers = new ArrayList<>();
  /**
   * Stays null when the product argument is absent; then no offers are requested and onAddPart
   * does nothing.
   */
  @Nullable
  private PartProduct mPartProduct;
  /**
   * Needed by onAddPart; when the argument is missing, adding a part is skipped.
   */
  private String mPanelName;

  @Override
  protected ServiceType getServiceType() {
    return ServiceType.PARTS;
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_oem_part_offer;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
    normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    normalTopNavigationBar.setShowOptionMenu(true);
    normalTopNavigationBar.setTitleAllCaps(true);
    normalTopNavigationBar.setTopTitleColor(R.color.black_color);
    normalTopNavigationBar.setOptionMenuIcon(R.drawable.ic_info_black);
  }

  /**
   * Packs every input into the argument bundle so it survives fragment re-creation; initData reads
   * back every key except the show-done flag.
   */
  public static OEMPartOfferFragment newInstance(String panelName, PartProduct products, double longitude, double latitude,
                                                 boolean showButtonDone) {
    Bundle args = new Bundle();
    args.putParcelable("ext_part_product", products);
    args.putDouble("ext_longitude", longitude);
    args.putDouble("ext_latitude", latitude);
    args.putBoolean("KEY_SHOW_BUTTON_DONE", showButtonDone);
    args.putString("key_panel_name", panelName);
    OEMPartOfferFragment fragment = new OEMPartOfferFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData() {
    // Attached before the request so the presenter can deliver the offer result to this fragment.
    mPartPresenter.onAttachView(this);
    // Coordinates default to 0, but without arguments there is no product, so they are never sent
    // in that case.
    double longitude = 0;
    double latitude = 0;
    if (getArguments() != null) {
      mPartProduct = getArguments().getParcelable("ext_part_product");
      longitude = getArguments().getDouble("ext_longitude");
      latitude = getArguments().getDouble("ext_latitude");
      mPanelName = getArguments().getString("key_panel_name");
    }
    if (mPartProduct != null) {
      getNormalTopNavigationBar().setTopTitle(mPartProduct.getName());
      // The result of this lookup arrives later in getPartOfferSuccess.
      mPartPresenter.requestOffer(longitude, latitude, mPartProduct.getSku(), mPartProduct.getBrand());
    }
    mListDataView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    // Each pager page gets a tab, and the tabs are rebuilt when the pager adapter is set in
    // getPartOfferSuccess, which is why custom tab views are applied there.
    mIndicatorView.setupWithViewPager(mListImageView);
    mIndicatorView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Mirrors the tab's selection onto its custom view.
        View tabView = tab.getCustomView();
        if (tabView != null) {
          tabView.setSelected(true);
        }

        // Re-pushes the current offer list to the adapter each time an image tab becomes selected.
        mPartOfferAdapter.setDataList(mListPartOffers);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
          tabView.setSelected(false);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
          tabView.setSelected(true);
        }
      }
    });
    // Starts on the initial empty list and is given the client's currency unit from preferences.
    mPartOfferAdapter = new PartOfferAdapter(mListPartOffers, new PartOfferAdapter.OnPartOfferListener() {
      @Override
      public void onNoticeClicked(PartProduct partProduct) {
        // The notice screen gets only the clicked product's discontinued flag, local-pickup flag
        // and core charge.
        PartNoticeFragment fragment = PartNoticeFragment.newInstance(partProduct.isDiscontinued(), partProduct.isLocalPickupOnly(), partProduct
                .getCoreCharge());
        if (getActivity() != null) {
          ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
        }
      }

      @Override
      public void onItemClick(PartOffer partOffer, int position) {

      }

      @Override
      public void onAddPart(PartOffer partOffer) {
        // The part is built from the offer's own product, but the confirmation screen uses the
        // argument product's name, so both it and the panel name are required.
        if (mPartProduct != null && mPanelName != null) {
          // Built with the OEM type label and the offer's token, then saved together with the
          // offer before the confirmation screen is shown.
          Part part = mPartPresenter.buildOEMPart(partOffer.getProduct(), mPanelName, getString(R.string.part_type_oem), partOffer
                  .getToken());
          mPartPresenter.savePart(part, partOffer);
          // The panel name fills both the first and third parameters.
          FragmentWithNavigationBar fragment = PartAddedFragment.newInstance(mPanelName, mPartProduct.getName(), mPanelName, true);
          // Carries the start-from-other-service flag forward to the confirmation screen.
          fragment.setStartFromOtherService(isStartFromOtherService());
          if (getActivity() != null) {
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
          }
        }
      }

      @Override
      public void onReferDealer() {
        // Opened in whatever app handles ACTION_VIEW for this address.
        String url = "http://parts.shop.example";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
      }
    }, mPreferManager.getClientCurrencyUnit(getActivity()));
    mListDataView.setAdapter(mPartOfferAdapter);
  }

  @Override
  public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType menuType) {
    PartInfoFragment fragment;
    // Uses the argument product and this fragment's own fragment manager, whereas the adapter
    // callbacks use the activity's.
    fragment = PartInfoFragment.newInstance(mPartProduct);

    ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
  }

  @Override
  public void getPartOfferSuccess(List<PartOffer> mPartOffers) {
    // The field keeps the presenter's list itself when there is one, not a copy, so the entry
    // appended below also lands in that list.
    mListPartOffers = mPartOffers != null ? mPartOffers : new ArrayList<>();
    List<PartImage> listPartImage = new ArrayList<>();
    List<PartOfferImage> partOfferImages = new ArrayList<>();
    // Images come from the first offer's product when offers came back, otherwise from the
    // argument product; with neither, the list stays empty and the pager has no pages.
    if (mPartOffers != null && !mPartOffers.isEmpty()) {
      partOfferImages = mPartOffers.get(0).getProduct().getImages();
    } else if (mPartProduct != null) {
      partOfferImages = mPartProduct.getImages();
    }
    // Only the first size of each image is used and images with no sizes are skipped; three images
    // where one has no sizes give two pages.
    for (PartOfferImage image : partOfferImages) {
      List<PartOfferImage.Size> sizeList = image.getSizes();

      if (!sizeList.isEmpty()) {
        PartOfferImage.Size size = sizeList.get(0);
        PartImage partImage = new PartImage();
        partImage.setUrl(size.getUrl());
        listPartImage.add(partImage);
      }
    }
    // With fewer than two pages the indicator is hidden, and nothing in this class shows it again.
    if (listPartImage.size() < 2) {
      mIndicatorView.setVisibility(View.GONE);
    }
    mListImageView.setAdapter(new OfferPagerAdapter(listPartImage));

    // Runs after setAdapter so it sees the tabs made for the new pages; each gets a gray header
    // layout numbered from 1, so the third tab reads 3.
    for (int i = 0; i < mIndicatorView.getTabCount(); i++) {
      TabLayout.Tab tabView = mIndicatorView.getTabAt(i);
      if (tabView != null) {
        tabView.setCustomView(R.layout.custom_header_tab_gray);
        View v = tabView.getCustomView();
        if (v instanceof TextView) {
          TextView textView = (TextView) v;
          textView.setText(String.valueOf(i + 1));
        }
      }
    }
    // One extra offer built with true follows the real ones, so the adapter gets at least this
    // entry even when no offers came back.
    mListPartOffers.add(new PartOffer(true));
    mPartOfferAdapter.setDataList(mListPartOffers);
  }
}
