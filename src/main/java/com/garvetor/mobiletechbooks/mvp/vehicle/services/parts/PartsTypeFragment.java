/*
 * Shows the list of part types for one panel and routes a tap either to the OEM part search flow
 * or to the part category screen. onCreate attaches this fragment as the presenter's view, so the
 * presenter's results arrive through onRequestCategoriesSuccess, updatePartTermSuccess and
 * onViewOEMPartCategories. Tapping the OEM type first shows a terms dialog if no agreement is
 * stored; accepting goes through the presenter, and updatePartTermSuccess then requests
 * categories. Other types build their categories locally from the default panel list and open the
 * category screen with an extra custom entry appended. The drawer's right menu is disabled in
 * initData and re-enabled in onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.DrawerMenuActivity;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.model.services.parts.PartType;
import com.garvetor.mobiletechbooks.mvp.common.drawer.DrawerMenuController;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.dialog.PartTermConditionDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories.PartCategoryFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartSearchFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.PartSearchIntroDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartTypeProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the item-click listener for the PartTypeAdapter rows, as the presenter's view, and as
 * the IPartTypeProperties handed to OEMPartSearchFragment.
 */
public class PartsTypeFragment extends PartBaseFragment implements IBaseRcvListener<PartType>, PartContact.View,
    IPartTypeProperties {
  /**
   * Must be injected before onCreate, which dereferences it immediately.
   */
  @Inject
  public PartPresenter mPartPresenter;
  /**
   * Supplies the vehicle type for the title mapping and the stored term agreement checked on OEM
   * taps.
   */
  @Inject
  PreferManager mPreferManager;
  @BindView(R.id.tv_label)
  AppCompatTextView mLabelView;
  @BindView(R.id.rv_content)
  RecyclerView mListContentView;
  @BindView(R.id.ll_footer)
  View mFooter;
  @BindView(R.id.btn_done_add_part)
  View mDeletePart;
  /**
   * Name of the last tapped part type; onRequestCategoriesSuccess compares it with the OEM label
   * to decide whether to append the custom entry, so it must be set before that call.
   */
  private String mPartTypeName;
  /**
   * Default panels for the presenter's vehicle type and the PARTS service, loaded once in onCreate
   * and reused for every non-OEM tap.
   */
  private List<PartPanel> mListPartPanelDefault;
  /**
   * Starts empty so the label has a value if no arguments exist; setUpNavigationTopBar replaces it
   * from key_panel_name, which yields null if that key is absent.
   */
  private String mPanelName = "";

  public PartsTypeFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param title - title.
   * @param panelName - panel name.
   * @param isShowButtonDone - whether the done button is shown.
   *
   * @return A new instance of fragment PartsTypeFragment.
   */
  public static PartsTypeFragment newInstance(String title, String panelName, boolean isShowButtonDone) {
    PartsTypeFragment fragment = new PartsTypeFragment();
    Bundle bundle = new Bundle();
    // key_title and key_panel_name are read back in setUpNavigationTopBar; the keys must match
    // exactly.
    bundle.putString("key_title", title);
    bundle.putString("key_panel_name", panelName);
    bundle.putBoolean("KEY_SHOW_BUTTON_DONE", isShowButtonDone);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected ServiceType getServiceType() {
    return ServiceType.PARTS;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers this fragment as the presenter's view so the presenter's callbacks reach this
    // screen.
    mPartPresenter.onAttachView(this);
    mListPartPanelDefault = VehicleUtils.getPanelListByService(getActivity(),
        mPartPresenter.getVehicleType(), ServiceType.PARTS);
  }

  /**
   * Show pop up agree term of OEM service
   */
  private void showDialogAgreeTerm() {
    // The dialog needs a context; if the fragment is detached, nothing is shown and no agreement
    // is recorded.
    if (getContext() == null) {
      return;
    }
    PartTermConditionDialog dialog = new PartTermConditionDialog(getContext());
    // Back presses and outside touches cannot dismiss the dialog, so it closes only through its
    // own controls.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setListener(new PartTermConditionDialog.IPartTermCondition() {
      @Override
      public void onContinues() {
        // Records acceptance through the presenter; updatePartTermSuccess below then requests the
        // categories.
        mPartPresenter.updatePartTermCondition();
      }

      @Override
      public void onViewTOS() {
        openWebTerm(getString(R.string.tos_url));
      }

      @Override
      public void onViewEULA() {
        openWebTerm(getString(R.string.eula_url));
      }
    });
    dialog.show();
  }

  /**
   * Open web EULA and TOS
   */
  private void openWebTerm(String url) {
    // Uses an implicit VIEW intent without a chooser; startActivity throws
    // ActivityNotFoundException if no app can handle the URL.
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    startActivity(i);
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_parts_list_common;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
    navigationBar.hideNaviIcon();
    navigationBar.setShowOptionMenu(false);
    navigationBar.setTitleAllCaps(true);
    navigationBar.setTopTitleColor(R.color.black_color);
    // Arguments are absent only if the fragment was built without newInstance; the title then
    // stays unset and mPanelName stays empty.
    if (getArguments() != null) {
      String title = getArguments().getString("key_title");
      navigationBar.setTopTitle(CommonUtil.mapPanelNameWithUKVersion(getActivity(), title,
          mPreferManager.getVehicleType()));
      mPanelName = getArguments().getString("key_panel_name");
    }

    showActionButton(true, true);
    getActionButton().setBackgroundResource(R.drawable.bg_grey_white_radius_4);
    getActionButton().setImageResource(R.drawable.ic_close_black);
    // Must come after mPanelName is read, because the label string is formatted with it.
    mLabelView.setText(getString(getLabelResId(), mPanelName));
  }

  @StringRes
  protected int getLabelResId() {
    return R.string.select_part_type;
  }

  @Override
  protected void initData() {
    // Disabled here and re-enabled in onDestroyView, so the two calls must stay paired.
    enableRightMenu(false);
    // listen footer and done button
    mFooter.setOnClickListener(this);
    mDeletePart.setOnClickListener(this);
    mListContentView.setLayoutManager(new LinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false));
    mListContentView.setAdapter(getAdapter());
    // Only when this screen is opened from another service is the open count updated and the intro
    // dialog possibly shown. The count is updated before the presenter is asked whether to show
    // it.
    if (isStartFromOtherService()) {
      mPartPresenter.setPartServiceOpenTimes();
      if (mPartPresenter.isShowPartSearchInfoDialog()) {
        // Show OEM search intro dialog
        PartSearchIntroDialog dialog = new PartSearchIntroDialog();
        dialog.show(getChildFragmentManager(), "PartSearchIntroDialog");
      }
    }
  }

  /**
   * Subclasses can override this to list other rows; the default lists PartType.getListPartType
   * with this fragment receiving item clicks.
   */
  protected BaseRcvAdapter getAdapter() {
    PartTypeAdapter adapter = new PartTypeAdapter(PartType.getListPartType(getActivity()), this);
    return adapter;
  }

  @Override
  public void onClick(View v) {
    // Only the top action button is handled (it shows a close icon, set in setUpNavigationTopBar),
    // and it goes back only when a navigation controller exists. Footer and done-button clicks are
    // registered in initData but reach the default branch here.
    switch (v.getId()) {
      case R.id.btnAction:
        if (getTopNavigationController() != null) {
          getTopNavigationController().onBack();
        }
      default:
        break;
    }
  }

  @Override
  public void onItemClick(PartType model, int pos) {
    // Stored before branching because onRequestCategoriesSuccess reads it to decide whether to add
    // the custom entry.
    mPartTypeName = model.getPartTypeName();
    // view at part type NEW/REBUILT/USER
    if (model.isOEMType(getActivity())) {
      // No stored agreement means the terms were never accepted, so the dialog is shown instead of
      // any category lookup.
      if (TextUtils.isEmpty(mPreferManager.getUserAgreeTerm())) {
        // ask user agree OEM only one time
        showDialogAgreeTerm();
      } else {
        // already agree term
        if (mPartPresenter.getPartOEMCategoriesCached() != null
            && !mPartPresenter.getPartOEMCategoriesCached().isEmpty()) {
          goToOEMSearch();
        } else {
          mPartPresenter.requestGetCategories(false, true);
        }
      }
    } else {
      // Non-OEM types build categories at once from the default panels matching mPanelName, then
      // reuse the same success path with autoSearchPart false.
      List<PartCategory> listPartCategory = mPartPresenter.getPartCategoriesByPanelName(
          mListPartPanelDefault, mPanelName);
      onRequestCategoriesSuccess(listPartCategory, false);
    }
  }

  @Override
  public void onViewOEMPartCategories() {
    // autoSearchPart is false, so this always opens the category screen with the cached OEM
    // categories.
    List<PartCategory> listPartCategory = mPartPresenter.getPartOEMCategoriesCached();
    onRequestCategoriesSuccess(listPartCategory, false);
  }

  /**
   * Open the OEM search screen, or the part category screen for the given categories
   */
  @Override
  public void onRequestCategoriesSuccess(List<PartCategory> listPartCategory, boolean autoSearchPart) {
    // When autoSearchPart is true, the list is skipped and OEM search opens directly;
    // listPartCategory is not read in that case.
    if (autoSearchPart) {
      // should go to OEM search screen
      goToOEMSearch();
    } else {
      // display
      if (!TextUtils.equals(mPartTypeName, getString(R.string.part_type_oem))) {
        // Add button custom if not OEM part type
        PartCategory buttonCreateOwnPartTypeModel = new PartCategory(getString(R.string.custom));
        buttonCreateOwnPartTypeModel.setCustomButton(true);
        // Appends in place to the list passed in, so that list object itself gains the custom
        // entry.
        listPartCategory.add(buttonCreateOwnPartTypeModel);
      }
      // The cast requires the list to be an ArrayList; any other List implementation throws
      // ClassCastException here.
      FragmentWithNavigationBar fragment = PartCategoryFragment.newInstance(mPanelName,
          mPartTypeName, (ArrayList<PartCategory>) listPartCategory, isShowDone());
      // Passes the entry origin on so the category screen knows whether it was opened from another
      // service.
      fragment.setStartFromOtherService(isStartFromOtherService());
      // Skipped if the fragment has been detached by the time a presenter callback arrives.
      if (getActivity() != null) {
        ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment,
            true);
      }
    }
  }

  @Override
  public void updatePartTermSuccess() {
    // After the terms are accepted, categories are requested with both flags true.
    mPartPresenter.requestGetCategories(true, true);
  }

  @Override
  public void onDestroyView() {
    // Restores the drawer's right menu, which initData disabled, before the view is torn down.
    enableRightMenu(true);
    super.onDestroyView();
  }

  /**
   * Enable/disable right menu of main menu
   *
   * @param isEnable is enable
   */
  private void enableRightMenu(boolean isEnable) {
    // Does nothing when the host is not a DrawerMenuActivity or has no drawer controller.
    if (getActivity() instanceof DrawerMenuActivity) {
      DrawerMenuController drawerMenuController =
          ((DrawerMenuActivity) getActivity()).getDrawerMenuController();
      if (drawerMenuController != null) {
        drawerMenuController.enableRightMenu(isEnable);
      }
    }
  }

  /**
   * Go to OEM search part screen
   */
  private void goToOEMSearch() {
    // Passes the panel name and done-button flag on, and hands this fragment to the search screen
    // as its IPartTypeProperties.
    OEMPartSearchFragment oemPartSearchFragment = OEMPartSearchFragment.newInstance(mPanelName, isShowDone());
    oemPartSearchFragment.setPartTypeProperties(this);
    if (getActivity() != null) {
      ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), oemPartSearchFragment, true);
    }
  }
}
