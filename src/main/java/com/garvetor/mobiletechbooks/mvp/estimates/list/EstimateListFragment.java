/*
 * Hosts the estimate header and content list fragments inside the shared list base and opens
 * EstimateDetailFragment for new or tapped estimates. Every detail fragment it opens gets this
 * fragment as its reload listener, and onReloadDataList rebuilds the estimate menu after the list
 * reloads. When the view is created it shows a new-email feature notice, limited by a counter kept
 * in preferences.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.MenuItem.MenuItemType;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog.TypeButtonDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;

public class EstimateListFragment
    extends
    BaseListESTWOIVFragment<EstimateHeaderListFragment, EstimateContentListFragment> {

  public EstimateListFragment() {
  }

  /**
   * new instance
   */
  public static EstimateListFragment newInstance() {
    // Unlike the child fragments' factories, no arguments bundle is set here.
    return new EstimateListFragment();
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
    super.setUpNavigationTopBar(topNavigationBar);
    topNavigationBar.setTopTitle(R.string.estimates);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The right-side menu is built for the estimate type each time the view is created.
    getTopNavigationController().initRightMenuUI(MenuItem.MenuType.ESTIMATE);
    // The notice is shown while the counter is below 3. Example: at 1, "OK got it" raises it to 2
    // and the notice returns next time; at 2 it becomes 3 and stops. "Not show again" sets it
    // straight to 3.
    if (mPreferManager.getNewEmailFeatureDialog() < 3) {
      showNewEmailFeatureDialog(getString(R.string.new_email_feature),
          getString(R.string.new_email_feature_des),
          new ArrayList<String>() {{
            add(TypeButtonDialog.OK_GOT_IT_FOR_NOW.getValue());
            add(TypeButtonDialog.NOT_SHOW_AGAIN.getValue());
          }}, (estimateDialog) -> {
            int newFeatureDialog = mPreferManager.getNewEmailFeatureDialog();
            // The counter is raised for every button, so the "Not show again" branch overwrites
            // this value with 3.
            mPreferManager.setNewEmailFeatureDialog(newFeatureDialog + 1);
            if (estimateDialog == TypeButtonDialog.NOT_SHOW_AGAIN) {
              mPreferManager.setNewEmailFeatureDialog(3);
            }
          });
    }
  }

  @Override
  protected String getType() {
    return getString(R.string.estimate);
  }

  @Override
  protected boolean needToBack() {
    return false;
  }

  @Override
  protected void handleFooterAction(EstimateContentListFragment contentListData,
      MenuItemType menuItemType) {
    // Only the new-estimate footer item is handled; the last argument is true on phones and false
    // on tablets.
    if (menuItemType == MenuItemType.NEW_EST) {
      ActivityUtils.addFragment(R.id.flContainer,
          getFragmentManager(), EstimateDetailFragment.newInstance(false),
          !isTablet());
    }
  }

  @Override
  public void onMenuItemSelected(MenuItem menuItem) {
    super.onMenuItemSelected(menuItem);
    // The base handling runs first, then a new-estimate menu item opens an empty detail screen
    // through onAddNewESTWOIV().
    if (menuItem.getMenuItemType() == MenuItemType.NEW_EST) {
      onAddNewESTWOIV();
    }
  }

  @Override
  protected void onAddNewESTWOIV() {
    EstimateDetailFragment estimateDetailFragment = EstimateDetailFragment
        .newInstance(false);
    // Registering this fragment as reload listener lets the detail screen ask the list to refresh
    // after it saves.
    estimateDetailFragment.setOnReloadListener(this);
    ActivityUtils.addFragment(R.id.flContainer,
        getFragmentManager(), estimateDetailFragment, true);
  }

  @Override
  protected EstimateContentListFragment getContentListInstance() {
    return EstimateContentListFragment.newInstance();
  }

  @Override
  protected EstimateHeaderListFragment getHeaderViewInstance() {
    return EstimateHeaderListFragment.newInstance();
  }

  @Override
  public void onReloadDataList() {
    super.onReloadDataList();
    // The menu is rebuilt after each reload, since the base reload does not set it for estimates
    // here.
    getTopNavigationController().initRightMenuUI(MenuItem.MenuType.ESTIMATE);
  }

  @Override
  protected void onHeaderSelectionChange(Boolean isOpenState) {

  }

  /**
   * Called by EstimateContentListFragment when a row is tapped; it passes the estimate id and
   * creator to the detail screen and registers this fragment for reloads.
   */
  public void openEstimateDetail(String estimateId, String createdBy) {
    EstimateDetailFragment estimateDetailFragment = EstimateDetailFragment
        .newInstance(estimateId, createdBy);
    estimateDetailFragment.setOnReloadListener(this);
    ActivityUtils.addFragment(R.id.flContainer,
        getFragmentManager(), estimateDetailFragment, true);
  }
}
