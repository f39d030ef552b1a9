/*
 * Turns the client list into a picker that hands one chosen client back to whoever opened it.
 * Tapping a row asks the presenter for that client's full detail by id. When the detail arrives in
 * getClientDetailSuccess, the client's currency symbol is saved to preferences. The Client is then
 * put in an Intent, passed to the target fragment's onActivityResult, and the screen navigates
 * back. initData restyles the inherited list for picking: it hides the create-client entry under
 * limited permissions, turns the action button into a close button and adjusts margins.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import javax.inject.Inject;

public class ClientPickerFragment extends ClientListFragment {

  /**
   * Read only in initData for the two limited-permission flags;
   * ClientPickerFragment_MembersInjector assigns it, so it must stay non-private.
   */
  @Inject
  PreferManager preferManager;

  public static ClientPickerFragment newInstance() {
    return new ClientPickerFragment();
  }

  @Override
  protected void initData() {
    // The overrides below run after the parent's setup, so they replace whatever the parent set on
    // the same views.
    super.initData();

    if (isTablet()) {
      // On tablets the acibAction button is swapped for the action button; the null check covers
      // layouts that have no acibAction view.
      if (acibAction != null) {
        acibAction.setVisibility(View.GONE);
        getActionButton().setVisibility(View.VISIBLE);
      }
    }
    // The create-client entry shows only when both limited-permission flags are false; if either
    // is set, clients can only be picked.
    flCreateClient.setVisibility(preferManager.isLimitedPermissions()
        || preferManager.isLimitedPermissionsV2() ? View.GONE : View.VISIBLE);
    getActionButton().setBackgroundResource(R.drawable.bg_client_dialog_close);
    getActionButton().setImageResource(R.drawable.ic_close_black);
    // Enabled so that clicks reach onClick, which closes the picker.
    getActionButton().setEnabled(true);
    mLabel.setText(R.string.select_client);

    // The cast requires mLabel's parent to be a ConstraintLayout; any other parent type throws
    // ClassCastException.
    ConstraintLayout.LayoutParams labelParams = (ConstraintLayout.LayoutParams) mLabel
        .getLayoutParams();
    labelParams.setMarginStart(
        getResources().getDimensionPixelOffset(R.dimen.client_picker_start_margin_32dp));
    mLabel.setLayoutParams(labelParams);

    // tabLayout sits in a RelativeLayout, so its params are cast to that type instead.
    RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout
        .getLayoutParams();
    tabLayoutParams.setMarginStart(
        getResources().getDimensionPixelOffset(R.dimen.client_picker_start_margin_16dp));
    tabLayout.setLayoutParams(tabLayoutParams);

    ConstraintLayout.LayoutParams createClientParams = (ConstraintLayout.LayoutParams) flCreateClient
        .getLayoutParams();
    createClientParams.setMarginStart(
        getResources().getDimensionPixelOffset(R.dimen.client_picker_start_margin_25dp));
    flCreateClient.setLayoutParams(createClientParams);

    ConstraintLayout.LayoutParams refreshParams = (ConstraintLayout.LayoutParams) mRefresh
        .getLayoutParams();
    refreshParams.setMarginStart(
        getResources().getDimensionPixelOffset(R.dimen.client_picker_start_margin_8dp));
    // The end margin is set only on tablets; phones keep the end margin from the layout.
    if (isTablet()) {
      refreshParams.setMarginEnd(
          getResources().getDimensionPixelOffset(R.dimen.client_picker_start_margin_8dp));
    }
    mRefresh.setLayoutParams(refreshParams);
  }

  @Override
  protected void initAdapter() {
    super.initAdapter();
    // Package-service display in each row follows the company setting from the inherited
    // mPrefManager.
    clientAdapter.setShowPackageService(mPrefManager.isEnablePackageServiceCompany());
  }

  @Override
  public void onItemClick(Client data, int position) {
    // The row's data is not returned directly; the full client is fetched by id, and the result
    // arrives in getClientDetailSuccess.
    mPresenter.getClientDetail(data.get_id());
  }

  @Override
  public void getClientDetailSuccess(Client client) {
    // The symbol is stored before the client is handed back, so screens reading the saved currency
    // unit see the picked client's currency.
    String currencySymbol = CommonUtil
        .getCurrencyUnitSymbol(getActivity(), client.getCurrency());
    mPrefManager.saveClientCurrencyUnit(currencySymbol);

    Intent intent = new Intent();
    // Receivers read the chosen Client under this key.
    intent.putExtra("CLIENT_RETURN_KEY", client);
    handlePickClient(intent);
  }

  @Override
  public void showLoading() {
    showLoadingDialog();
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
    // Hides the navigation icon; closing goes through the action button instead.
    getNormalTopNavigationBar().hideNaviIcon();
  }

  @Nullable
  @Override
  public void onClick(View v) {
    // Only action-button clicks are handled, and back navigation happens only when a navigation
    // controller is attached.
    if (v.getId() == getActionButton().getId() && getTopNavigationController() != null) {
      getTopNavigationController().onBack();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result from a screen this fragment launched is relayed through the same path as a picked
    // client, whatever its request or result code.
    handlePickClient(data);
  }

  /**
   * The target always receives request code 101 with RESULT_OK. Each step is skipped when its
   * target is absent; with no target fragment the pick is dropped, but the screen still closes.
   */
  private void handlePickClient(Intent data) {
    if (getTargetFragment() != null) {
      getTargetFragment().onActivityResult(101, Activity.RESULT_OK, data);
    }

    if (getTopNavigationController() != null) {
      getTopNavigationController().onBack();
    }
  }

  @Override
  protected int getItemTabFilterLayout() {
    return R.layout.item_tab_fiter_select_client;
  }
}
