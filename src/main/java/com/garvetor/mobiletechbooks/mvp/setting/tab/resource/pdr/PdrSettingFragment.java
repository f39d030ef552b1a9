/*
 * Shows the PDR resource categories as a grid and, when one is tapped, hides the grid and swaps
 * that category's screen into the contentPdr frame. initData builds the five items and hands this
 * fragment to PdrAdapter as the click listener, so taps return through onItemPdrClick. Each
 * category screen is a child fragment cached in a field, and the screen title is set on the parent
 * ResourcesFragment. hideContentPdr removes and forgets every cached child and hides the frame,
 * while showListPdr brings the grid back, so a caller returning to the list uses both. initData
 * must run before any show or title method, because it is what sets mResourcesFragment.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.ResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.adapter.PdrAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.EducationTrainingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.HailMatricesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.PdrOtherFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.pojo.Pdr;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.PriceADentResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopContentFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.Shop;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Objects;

public class PdrSettingFragment extends BaseFragment
  implements PdrAdapter.ListenerListPdr {

  /**
   * Items are appended, not replaced, so each call to initData adds five more entries to this same
   * list.
   */
  ArrayList<Pdr> mPdrList = new ArrayList<>();
  /**
   * Taken from getParentFragment() in initData; the cast throws if the parent is a different
   * fragment type.
   */
  private ResourcesFragment mResourcesFragment;
  @BindView(R.id.contentPdr)
  FrameLayout contentPdr;
  @BindView(R.id.rcvPdr)
  RecyclerView rcvPdr;

  /**
   * Cached category screens: null means not yet shown or cleared by hideContentPdr, and the next
   * tap then creates a fresh one.
   */
  private PriceADentResourcesFragment mPriceADentResourcesFragment;
  private HailMatricesFragment mHailMatricesFragment;
  private PdrOtherFragment mPdrOtherFragment;
  private EducationTrainingFragment mEducationTrainingFragment;
  private ShopContentFragment mShopContentFragment;

  public PdrSettingFragment() {
  }

  public static PdrSettingFragment newInstance() {
    return new PdrSettingFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_pdr_setting;
  }

  @Override
  protected void initData() {
    mResourcesFragment = (ResourcesFragment) getParentFragment();
    final GridLayoutManager layoutManagerFlight;
    // Tablets get three columns and phones two, so the five items fill rows of 3+2 on a tablet and
    // 2+2+1 on a phone; requireNonNull throws if the fragment has no activity yet.
    if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))) {
      layoutManagerFlight = new GridLayoutManager(getActivity(), 3);
    } else {
      layoutManagerFlight = new GridLayoutManager(getActivity(), 2);
    }

    rcvPdr.setLayoutManager(layoutManagerFlight);
    // The order of these adds is the order on screen, and each item's style is what onItemPdrClick
    // later switches on.
    mPdrList.add(new Pdr(getString(R.string.shop), R.drawable.ic_shop, Pdr.PdrStyle.SHOP));
    mPdrList.add(new Pdr(getString(R.string.txt_hail_matrices), R.drawable.ic_hail_damaged,
      Pdr.PdrStyle.HAIL_MATRICES));
    mPdrList.add(new Pdr(getString(R.string.txt_price_a_dent_matrices), R.drawable.ic_price_a_dent_damaged,
      Pdr.PdrStyle.PRICE_A_DENT_MATRICES)
    );
    mPdrList.add(new Pdr(getString(R.string.other), R.drawable.ic_other_blue,
      Pdr.PdrStyle.OTHER));
    // Education and training reuses the shop icon.
    mPdrList.add(new Pdr(getString(R.string.txt_education_training), R.drawable.ic_shop,
      Pdr.PdrStyle.EDUCATION_TRAINING));
    PdrAdapter mPdrAdapter = new PdrAdapter(mPdrList, this);
    rcvPdr.setAdapter(mPdrAdapter);
  }

  public void setTopTitle(String titlePdr) {
    mResourcesFragment.setTopTitle(titlePdr);
  }

  /**
   * Every show method follows the same steps: set the parent title, create the child only if it is
   * not cached, then replace whatever is currently in contentPdr with it.
   */
  private void showPriceADentFragment() {
    mResourcesFragment.setTopTitle(getString(R.string.txt_price_a_dent_matrices));
    if (mPriceADentResourcesFragment == null) {
      mPriceADentResourcesFragment = PriceADentResourcesFragment.newInstance();
    }
    getChildFragmentManager().beginTransaction()
      .replace(R.id.contentPdr, mPriceADentResourcesFragment, "PriceADentResourcesFragment").commit();
  }

  private void showHailMatricesFragment() {
    mResourcesFragment.setTopTitle(getString(R.string.txt_hail_matrices));
    if (mHailMatricesFragment == null) {
      mHailMatricesFragment = HailMatricesFragment.newInstance();
    }
    getChildFragmentManager().beginTransaction()
      .replace(R.id.contentPdr, mHailMatricesFragment, "HailMatricesFragment").commit();
  }

  private void showEducationAndTrainingFragment() {
    mResourcesFragment.setTopTitle(getString(R.string.txt_education_training));
    if (mEducationTrainingFragment == null) {
      mEducationTrainingFragment = EducationTrainingFragment.newInstance();
    }
    getChildFragmentManager().beginTransaction()
      .replace(R.id.contentPdr, mEducationTrainingFragment, "EducationTrainingFragment").commit();
  }

  private void showOtherPdrFragment() {
    mResourcesFragment.setTopTitle(getString(R.string.other));
    if (mPdrOtherFragment == null) {
      mPdrOtherFragment = PdrOtherFragment.newInstance();
    }
    getChildFragmentManager().beginTransaction()
      .replace(R.id.contentPdr, mPdrOtherFragment, "OtherPdrFragment").commit();
  }

  private void showShopContentFragment() {
    // The title here is txt_shop_pdr, not the shop label the grid item shows.
    mResourcesFragment.setTopTitle(getString(R.string.txt_shop_pdr));
    if (mShopContentFragment == null) {
      // The shop screen is told which shop style to show by the ordinal of Shop.ShopStyle.PDR,
      // passed as an int.
      mShopContentFragment = ShopContentFragment.newInstance(Shop.ShopStyle.PDR.ordinal());
    }
    getChildFragmentManager().beginTransaction()
      .replace(R.id.contentPdr, mShopContentFragment, "ShopContentFragment").commit();
  }


  /**
   * Returns false when hail matrices has never been opened or was cleared by hideContentPdr.
   */
  public boolean isShowContentHailMatric() {
    if (mHailMatricesFragment != null) {
      return mHailMatricesFragment.isShowContentHailMatric();
    }

    return false;
  }

  /**
   * Expects mHailMatricesFragment to be set, so check isShowContentHailMatric first; it returns
   * hail matrices to its own list and restores that title.
   */
  public void closeContentHailMatric() {
    mHailMatricesFragment.hideContentHailMatric();
    mHailMatricesFragment.showListHailMatric();
    setTopTitle(getString(R.string.txt_hail_matrices));
  }

  private void hideListPdr() {
    rcvPdr.setVisibility(View.GONE);
  }

  private void showContentPdr() {
    if (contentPdr != null) {
      contentPdr.setVisibility(View.VISIBLE);
    }
  }

  public void showListPdr() {
    rcvPdr.setVisibility(View.VISIBLE);
  }

  /**
   * Each cached child is removed in its own transaction and its field nulled, so reopening any
   * category builds a new instance; the grid is not shown again here.
   */
  public void hideContentPdr() {
    if (mPriceADentResourcesFragment != null) {
      getChildFragmentManager().beginTransaction().remove(mPriceADentResourcesFragment).commit();
      mPriceADentResourcesFragment = null;
    }
    if (mHailMatricesFragment != null) {
      getChildFragmentManager().beginTransaction().remove(mHailMatricesFragment).commit();
      mHailMatricesFragment = null;
    }
    if (mPdrOtherFragment != null) {
      getChildFragmentManager().beginTransaction().remove(mPdrOtherFragment).commit();
      mPdrOtherFragment = null;
    }
    if (mEducationTrainingFragment != null) {
      getChildFragmentManager().beginTransaction().remove(mEducationTrainingFragment).commit();
      mEducationTrainingFragment = null;
    }
    if (mShopContentFragment != null) {
      getChildFragmentManager().beginTransaction().remove(mShopContentFragment).commit();
      mShopContentFragment = null;
    }

    contentPdr.setVisibility(View.GONE);
  }

  public boolean isShowContentPdr() {
    return contentPdr.getVisibility() == View.VISIBLE;
  }

  /**
   * Called from the adapter's item click with only the tapped item's style.
   */
  @Override
  public void onItemPdrClick(Pdr.PdrStyle pdrItemPdr) {
    // The grid is hidden and the frame made visible before the child fragment is placed in it.
    hideListPdr();
    showContentPdr();
    if (pdrItemPdr == Pdr.PdrStyle.PRICE_A_DENT_MATRICES) {
      showPriceADentFragment();
    } else if (pdrItemPdr == Pdr.PdrStyle.HAIL_MATRICES) {
      showHailMatricesFragment();
    } else if (pdrItemPdr == Pdr.PdrStyle.EDUCATION_TRAINING) {
      showEducationAndTrainingFragment();
    } else if (pdrItemPdr == Pdr.PdrStyle.OTHER) {
      showOtherPdrFragment();
    } else if (pdrItemPdr == Pdr.PdrStyle.SHOP) {
      showShopContentFragment();
    }
  }

  /**
   * Left empty; item taps arrive through onItemPdrClick instead.
   */
  @Override
  public void onItemClick(Pdr data, int position) {
  }

}
