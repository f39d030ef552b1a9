/*
 * Lets the user search OEM parts by text or pick from quick-access items, with results shown in
 * one list. initData wires the list adapter, the search input and a local broadcast receiver to
 * the injected presenter, which reports back through onSearchPartDone. onAttachView runs in
 * initData and onDetachView in onDestroyView, and the presenter calls happen between them. Picking
 * a product with a SKU opens its offer page using the current location, while picking one without
 * a SKU runs its name as a search.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartContact;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartCategoryProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartTypeProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

public class OEMPartSearchFragment extends OEMPartLocationFragment implements IPartCategoryProperties, PartContact.View {

  /**
   * initData reads the panel name back from these arguments, so the fragment has to be created
   * here rather than with the bare constructor.
   */
  public static OEMPartSearchFragment newInstance(String panelName, boolean showButtonDone) {
    Bundle args = new Bundle();
    args.putBoolean("KEY_SHOW_BUTTON_DONE", showButtonDone);
    args.putString("key_panel_name", panelName);
    OEMPartSearchFragment fragment = new OEMPartSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Inject PartPresenter mPartPresenter;
  @BindView(R.id.edtSearchInput) InputViewWithClearIcon edtSearchInput;
  @BindView(R.id.tvQuickSearch) View vQuickSearch;
  @BindView(R.id.tvSearchNoResult) View vSearchNoResult;
  @BindView(R.id.rcvPartList) RecyclerView rcvPartList;

  /**
   * Set from outside through setPartTypeProperties and cleared in onDestroyView, so it may be null
   * when used.
   */
  private IPartTypeProperties mPartTypeProperties;
  private OEMPartSearchAdapter mOEMPartSearchAdapter;
  /**
   * Read from the arguments in initData and passed to each presenter search and reload call.
   */
  private String mPanelName;

  @Override
  protected ServiceType getServiceType() {
    return ServiceType.PARTS;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationTopBar) {
    navigationTopBar.hideNaviIcon();
    navigationTopBar.setShowOptionMenu(false);
    navigationTopBar.setTitleAllCaps(true);
    navigationTopBar.setTopTitleColor(R.color.black_color);
    navigationTopBar.showNaviIcon();
    navigationTopBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    navigationTopBar.setTopTitle(R.string.part_type_oem);

    //Show close menu item
    navigationTopBar.setShowOptionMenu(true);
    navigationTopBar.setOptionMenuIcon(VectorDrawableCompat.create(getResources(), R.drawable.ic_close_white_24dp, null), R.color.black);
  }

  /**
   * The menu type is ignored, so any option menu tap, including the close icon, leads back.
   */
  @Override
  public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenuType) {
    onBack();
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick(R.id.tvBrowserByCategory)
  void onBrowserByCategory(){
    // Leaves this screen first, then asks the properties holder to show the OEM categories;
    // nothing is shown if no holder was set.
    onBack();
    if(mPartTypeProperties != null){
      mPartTypeProperties.onViewOEMPartCategories();
    }
  }

  @Override
  public void onDestroyView() {
    // The receiver is unregistered here because initData registers it again for each new view.
    mPartPresenter.onDetachView();
    mPartTypeProperties = null;
    if (mUpdateStateListener != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUpdateStateListener);
    }
    super.onDestroyView();
  }

  public void setPartTypeProperties(IPartTypeProperties properties) {
    mPartTypeProperties = properties;
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_oem_part_search;
  }

  @Override
  protected void initData() {
    super.initData();
    // The receiver is registered with each view for "update_part_ui" broadcasts. It reloads the
    // list the adapter already holds.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUpdateStateListener,
        new IntentFilter("update_part_ui"));
    // getArguments() must be non-null here, which holds when the fragment comes from newInstance.
    mPanelName = getArguments().getString("key_panel_name");
    edtSearchInput.setTypeface(edtSearchInput.getTypeface(), Typeface.BOLD);
    edtSearchInput.setTextColor(Color.parseColor("#4c4c4c"));
    mPartPresenter.onAttachView(this);
    mOEMPartSearchAdapter = new OEMPartSearchAdapter(mPartPresenter.getQuickAccessItems(),
        new ILoadMoreListener<PartProduct>() {
          @Override public void onItemClick(PartProduct value, int position) {
            // An item without a SKU is treated as a search term: an item named "Brake Pad" with an
            // empty SKU calls searchPart("Brake Pad", 0, mPanelName) and puts "Brake Pad" in the
            // input.
            if(TextUtils.isEmpty(value.getSku())){
              mPartPresenter.searchPart(value.getName(), 0, mPanelName);
              edtSearchInput.setText(value.getName());
            } else {
              /*
               * Check last location before navigation to detail
               */
              if(getCurrentLocation() != null){
                // The offer page gets the product, the current longitude and latitude, and the
                // done and other-service flags carried over from this fragment.
                FragmentWithNavigationBar fragment = OEMPartOfferFragment.newInstance(getArguments().getString("key_panel_name"), value,
                    getCurrentLocation().getLongitude(), getCurrentLocation().getLatitude(), isShowDone());
                fragment.setStartFromOtherService(isStartFromOtherService() );
                if(getActivity() != null){
                  ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
                }
              } else {
                // No page opens on this tap; location updates are requested instead.
                startLocationUpdates();
              }
            }
          }

          @Override public void onLoadMore(int currentPage) {
          }
        });

    rcvPartList.setLayoutManager(new LinearLayoutManager(getActivity()));
    rcvPartList.setAdapter(mOEMPartSearchAdapter);
    rcvPartList.setItemAnimator(null);

    /*EditText callback*/
    edtSearchInput.setOnInputListener(new OnInputListener() {
      @Override public void onInputDone(String value) {
        // Searches from page 0 with the input text as returned by getValueNotPrefix, not the
        // callback's raw value.
        mPartPresenter.searchPart(edtSearchInput.getValueNotPrefix(), 0, mPanelName);
      }

      @Override public void onTextChanged(String value) {
        // Clearing the input restores the quick-access list as a non-search result, which brings
        // the quick-search label back.
        if (TextUtils.isEmpty(value)) {
          onSearchPartDone(mPartPresenter.getQuickAccessItems(), null, false);
        }
      }
    });
  }

  /**
   * A non-empty error only shows a dialog and leaves the views as they were. A search result hides
   * the quick-search label and shows the list or the no-result view; a null or empty result hides
   * the list but keeps the adapter's old data. A non-search result shows the label and the list.
   */
  @Override public void onSearchPartDone(List<PartProduct> partProducts, String error, boolean isSearch) {
    if(TextUtils.isEmpty(error)){
      if(isSearch){
        vQuickSearch.setVisibility(View.GONE);
        if(partProducts == null || partProducts.isEmpty()){
          vSearchNoResult.setVisibility(View.VISIBLE);
          rcvPartList.setVisibility(View.GONE);
        } else {
          rcvPartList.setVisibility(View.VISIBLE);
          vSearchNoResult.setVisibility(View.GONE);
          mOEMPartSearchAdapter.setDataList(partProducts);
        }
      } else {
        vSearchNoResult.setVisibility(View.GONE);
        vQuickSearch.setVisibility(View.VISIBLE);
        rcvPartList.setVisibility(View.VISIBLE);
        mOEMPartSearchAdapter.setDataList(partProducts);
      }
    } else {
      showRestErrorDialog(error, null);
    }
  }

  @Override public void showLoading() {
    showLoadingDialog();
  }

  @Override public void hideLoading() {
    dismissLoadingDialog();
  }

  /**
   * Created with the fragment, so it exists before initData registers it. Each "update_part_ui"
   * broadcast hands the adapter's current list and the panel name to the presenter; the null
   * checks skip the reload while either is missing.
   */
  private final BroadcastReceiver mUpdateStateListener = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (mPartPresenter != null && mOEMPartSearchAdapter != null) {
        mPartPresenter.reloadOEMPartSearchLocal(mOEMPartSearchAdapter.getDataList(), mPanelName);
      }
    }
  };
}
