/*
 * Shows the OEM sub-categories passed in the arguments and opens the part list for a tapped one.
 * newInstances packs the title, panel name, category list and done flag into the arguments.
 * getAdapter reads them back and builds an adapter whose click handler adds OEMPartListFragment to
 * the activity's container.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.os.Bundle;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.model.services.parts.PartSubCategory;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories.PartCategoryFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;

public class OEMPartSubCategoriesFragment extends PartCategoryFragment {
  public static OEMPartSubCategoriesFragment newInstances(String title, String panelName,
      ArrayList<PartSubCategory> categories, boolean showButtonDone){
    Bundle args = new Bundle();
    args.putString("key_title", title);
    args.putString("key_panel_name", panelName);
    args.putParcelableArrayList("LIST_CATEGORY", categories);
    args.putBoolean("KEY_SHOW_BUTTON_DONE", showButtonDone);
    OEMPartSubCategoriesFragment fragment = new OEMPartSubCategoriesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private String mPanelName;

  @Override
  protected BaseRcvAdapter getAdapter() {
    // Starts empty so the adapter still gets a list when there are no arguments; with arguments,
    // the stored list replaces it.
    ArrayList<PartSubCategory> partCategories = new ArrayList<>();
    if (getArguments() != null) {
      partCategories = getArguments().getParcelableArrayList("LIST_CATEGORY");
      // Set here, before any click can reach the handler that reads it.
      mPanelName = getArguments().getString("key_panel_name");
    }
    return new OEMPartSubCategoryAdapter(partCategories, (value, position) -> { // Start part list page
      // The tapped sub-category gives both the page title (its label) and the identifier the part
      // list opens for; the done and other-service flags pass through unchanged.
      FragmentWithNavigationBar fragment = OEMPartListFragment.newInstance(value.getLabel(), mPanelName, value.getIdentifier(), isShowDone());
      fragment.setStartFromOtherService(isStartFromOtherService());
      if(getActivity() != null){
        ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
      }
    });
  }

  @Override
  protected int getLabelResId() {
    return R.string.select_category;
  }

}
