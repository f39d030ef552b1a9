/*
 * Shows the glass repairs of one panel, read from the Glass service stored in PreferManager, and
 * lets the user add, edit, delete or clear them. onCreate reads title, panel name and pricing type
 * from the arguments and builds the adapter; its callbacks open a GlassRepairDetailFragment for a
 * row, or pass amount changes and deletions to GlassPresenter and refresh the total. fetchData
 * rebuilds the shared list on resume, on a diagram change and when a detail screen calls
 * notifyUIDataChange, adding one blank GlassRepair as the last row whenever a Glass is stored.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter.GlassRepairDetailAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter.IGlassRepairDetailListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IGlassServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class GlassRepairFragment extends BaseServiceFragment implements IGlassServiceProperties {

  private static final  String KEY_TITLE = "key_title";
  private GlassRepairDetailAdapter  mGlassRepairDetailAdapter;
  /**
   * Backing list passed to the adapter; fetchData clears and refills this same instance, and
   * totals are computed from it.
   */
  private List<GlassRepair>         mRepairListData    = new ArrayList<>();
  private String                    panelName          = "";
  private String                    mTitle             = "";
  /**
   * Parent screen told about saves; set by setGlassServiceProperties and dropped in onDoneAction.
   */
  private IGlassServiceProperties   mGlassServiceProperties;
  private PricingType               mPricingType;

  @BindView(R.id.tvGrandTotal)
  View  mGrandTotalView;

  @BindView(R.id.ctAmount)
  CustomAmountLayout  mAmountLayout;

  @BindView(R.id.rcvRepairList)
  RecyclerView        mRepairList;

  @Inject PreferManager mPreferManager;
  @Inject GlassPresenter mGlassPresenter;

  /**
   * Packs title, panel name and pricing type into the arguments bundle that onCreate reads back;
   * the pricing type travels as a Serializable.
   */
  public static GlassRepairFragment newInstance(String title, String mPanelName, PricingType glassFlat) {
    Bundle args = new Bundle();
    args.putSerializable("ex_pricing_type", glassFlat);
    args.putString(KEY_TITLE, title);
    args.putString("key_panel_name", mPanelName);
    GlassRepairFragment fragment = new GlassRepairFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_glass_repair;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar mTopNavigationBar) {
    mTopNavigationBar.setShowOptionMenu(true);
    mTopNavigationBar.setNaviBackground(new ColorDrawable(Color.WHITE));
    mTopNavigationBar.setTopTitleColor(R.color.black);
    mTopNavigationBar.setOptionMenuIcon(R.drawable.ic_black_option_menu);
    mTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    mTopNavigationBar.setTopTitle(mTitle);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the panel name and title stay empty and the pricing type stays null.
    if (getArguments() != null) {
      panelName = getArguments().getString("key_panel_name", "");
      mTitle = getArguments().getString(KEY_TITLE, "");
      mPricingType = (PricingType) getArguments().getSerializable("ex_pricing_type");
    }
    // The currency unit comes from PreferManager; requireNonNull throws if the fragment has no
    // activity at this point.
    mGlassRepairDetailAdapter = new GlassRepairDetailAdapter(mRepairListData,
        mPricingType,
        mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity())),
        new IGlassRepairDetailListener() {
          @Override
          public void onItemClick(GlassRepair glassRepair, int position) {

          }

          @Override
          public void onEditRepair(GlassRepair glassRepair, int position) {
            // The title gets a one-based repair number: position 0 yields the title, " - ", then
            // repair_num formatted with 1; the row's current amount is passed along.
            GlassRepairDetailFragment mGlassRepairDetailFragment =
                GlassRepairDetailFragment.newInstance(mTitle + " - " + getString(R.string.repair_num, position + 1),
                panelName, position, mPricingType, glassRepair.getAmount());
            // Registers this fragment as the detail screen's IGlassServiceProperties; a
            // notifyUIDataChange call on it refetches this list.
            mGlassRepairDetailFragment.setGlassServiceProperties(GlassRepairFragment.this);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                mGlassRepairDetailFragment, true);
          }

          @Override
          public void onAddRepair(int position) {
            // Same as editing, but no amount is passed.
            GlassRepairDetailFragment mGlassRepairDetailFragment =
                GlassRepairDetailFragment.newInstance(mTitle + " - " + getString(R.string.repair_num, position + 1),
                    panelName, position, mPricingType);
            mGlassRepairDetailFragment.setGlassServiceProperties(GlassRepairFragment.this);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                mGlassRepairDetailFragment, true);
          }

          @Override
          public void onAmountChange(GlassRepair glassRepair, int position) {
            // The total is recomputed from the whole in-memory list, blank last row included,
            // before the changed repair is saved at its position.
            mAmountLayout.setTotal(mGlassPresenter.getGlassRepairAmount(mRepairListData));
            mGlassPresenter.saveGlassRepair(glassRepair, panelName, position);
          }

          @Override
          public void onDeleteRepair(int position) {
            // The row is removed locally first; the presenter then deletes the stored repair at
            // the same position and returns the panel's new total, which replaces the shown
            // amount.
            mRepairListData.remove(position);
            mGlassRepairDetailAdapter.notifyDataSetChanged();
            double panelTotal = mGlassPresenter.deleteGlassRepair(panelName, position);
            mAmountLayout.setTotal(panelTotal);
          }
        });
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Typed amount edits are saved as the amount of this panel.
    mAmountLayout.setOnAmountViewListener(newAmount -> mGlassPresenter.savePanelAmount(panelName, newAmount));
  }

  @Override
  public void onResume() {
    super.onResume();
    fetchData();
  }

  @Override
  protected void onVehicleDiagramChanged() {
    fetchData();
  }

  public void fetchData() {
    // Clearing first keeps rows from doubling across repeated fetches.
    mRepairListData.clear();
    Glass mGlass = mPreferManager.getServiceGlass();
    // With no stored Glass the list is left empty and setDataList is not called.
    if (mGlass != null) {
      GlassPanel mGlassPanel = mGlass.getGlassPanels(panelName);
      if (mGlassPanel != null) {
        List<GlassRepair> mGlassRepairList = mGlassPanel.getGlassRepairs();
        if (mGlassRepairList != null) {
          mRepairListData.addAll(mGlassRepairList);
        }
        // A panel without a repair list still shows its stored amount; a missing panel shows zero.
        mAmountLayout.setTotal(mGlassPanel.getAmount());
      } else {
        mAmountLayout.setTotal(0d);
      }
      // One blank GlassRepair is appended as the last row; with two stored repairs the adapter
      // gets three rows.
      mRepairListData.add(new GlassRepair());
      mGlassRepairDetailAdapter.setDataList(mRepairListData);
    }
  }

  @Override
  public boolean saveServiceData() {
    if (mGlassServiceProperties != null) {
      mGlassServiceProperties.notifyUIDataChange();
    }
    return true;
  }

  @Override
  protected void onDoneAction() {
    mGlassServiceProperties = null;
    super.onDoneAction();
  }

  @Override
  public void notifyUIDataChange() {
    fetchData();
  }

  @Override
  protected void initData() {
    // Flat glass pricing hides the total and amount views while keeping their space; only panel
    // pricing allows typing an amount.
    if (mPricingType == PricingType.GLASS_FLAT) {
      mGrandTotalView.setVisibility(View.INVISIBLE);
      mAmountLayout.setVisibility(View.INVISIBLE);
    }
    mAmountLayout.enableInputMode(mPricingType == PricingType.GLASS_PANEL);

    mRepairList.setLayoutManager(
        new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    mRepairList.setAdapter(mGlassRepairDetailAdapter);
  }

  @OnClick(R.id.btnSave)
  @Optional
  public void onButtonDoneClick() {
    // The save button only triggers the activity's back handling.
    if (getActivity() != null) getActivity().onBackPressed();
  }

  @Override
  public void onMenuItemSelected(MenuItem item) {
    super.onMenuItemSelected(item);
    if (item.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
      showConfirmDialog(getString(R.string.confirm_clear), type -> {
        if (type == EstimateDialog.TypeButtonDialog.OK) {
          // Position -1 is sent to the presenter for the clear-all case, then the list is reloaded
          // from storage.
          mGlassPresenter.deleteGlassRepair(panelName, -1);
          fetchData();
        }
      });
    }
  }

  public void setGlassServiceProperties(IGlassServiceProperties mGlassRepairDetailFragment) {
    this.mGlassServiceProperties = mGlassRepairDetailFragment;
  }
}
