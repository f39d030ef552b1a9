/*
 * Shows one lead in a collapsing layout. The LeadItem passed to newInstance travels in the
 * fragment arguments and is read in initData; it then feeds the navigation bar title and the
 * header and content child fragments. The footer's decline and accept buttons open a
 * ConfirmLeadDialog, and confirming it calls LeadDetailPresenter to decline the lead or convert it
 * to an estimate. The presenter reports back through the LeadDetailContract.View methods here,
 * which open the estimate, go back to the lead list or show a failure. The fragment is attached to
 * the presenter in onAttach and detached in onDetach.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;
import com.garvetor.mobiletechbooks.model.leads.EstimateFromLeadItem;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CollapseFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.leads.detail.content.LeadDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.leads.detail.header.LeadDetailHeaderFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Date;
import java.util.function.Consumer;

import javax.inject.Inject;

public class LeadDetailFragment extends CollapseFragment
    implements LeadDetailContract.View, NormalTopNavigationBar.OnNormalTopNavigationBarListener {

  public static String KEY_LEAD_ITEM = "KeyLeadDetailFragmentLeadItem";

  /**
   * Held only in this field and not in the arguments, so only instances created through
   * newInstance or given it by setOnBackToLeadList have it.
   */
  private Consumer<Void> mOnBackToLeadList;

  private LeadItem mLeadItem;

  private LeadDetailHeaderFragment leadDetailHeaderFragment;
  private LeadDetailContentFragment leadDetailContentFragment;

  @BindView(R.id.estSelector)
  @Nullable
  EstimateHeaderSelectorView mEstSelectorView;

  @BindView(R.id.linear_partial_lead_detail_footer_main)
  @Nullable
  LinearLayout mainLinear;

  @Inject
  LeadDetailPresenter mPresenter;

  public static LeadDetailFragment newInstance(LeadItem data, Consumer<Void> mOnBackToLeadList) {
    Bundle arguments = new Bundle();
    // The lead is stored as a Serializable argument so it is available again when the system
    // recreates the fragment.
    arguments.putSerializable(KEY_LEAD_ITEM, data);
    LeadDetailFragment fragment = new LeadDetailFragment();
    fragment.setArguments(arguments);
    fragment.setOnBackToLeadList(mOnBackToLeadList);
    return fragment;
  }

  @Override
  protected int getFooterViewId() {
    return R.layout.partial_lead_detail_footer;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // mainLinear comes from an optional binding and is null when the footer layout is absent; in
    // that case the buttons get no listeners.
    if (mainLinear != null) {
      mainLinear.findViewById(R.id.button_fragment_lead_detail_decline).setOnClickListener(v -> onClickDeclineLead());
      mainLinear.findViewById(R.id.button_fragment_lead_detail_accept).setOnClickListener(v -> onClickAcceptLead());
    }
  }

  @Override
  protected void initData() {
    super.initData();
    // setUpNavigationTopBar, setUpHeaderView, setUpContentView and the accept and decline handlers
    // all read mLeadItem, so they rely on this having run first.
    mLeadItem = (LeadItem) getArguments().getSerializable(KEY_LEAD_ITEM);
    mEstSelectorView.setVisibility(View.GONE);
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  protected int getNumberHideHeader() {
    return 3;
  }

  @Override
  protected boolean needToBack() {
    getActivity().onBackPressed();
    return false;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
    topNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    topNavigationBar.setTopTitleColor(R.color.white);
    topNavigationBar.setShowOptionMenu(false);
    topNavigationBar
        .setTopTitle(
            getString(R.string.lead) + " #" + getString(R.string.four_numbers_format, mLeadItem.getNumber()));
    topNavigationBar.setTopSubTitle(DateUtils.formatDate(new Date()));
    topNavigationBar.setTopSubTitle(DateUtils.formatDate(mLeadItem.getDateCreated()));
    topNavigationBar.showSubTitle(true);
  }

  @Override
  protected void setUpHeaderView(int headerLayoutId) {
    // Header and content are placed with getChildFragmentManager, so they belong to this fragment
    // rather than to the activity.
    leadDetailHeaderFragment = LeadDetailHeaderFragment.newInstance(mLeadItem);
    ActivityUtils.replaceFragment(headerLayoutId, getChildFragmentManager(), leadDetailHeaderFragment, false);
  }

  @Override
  protected void setUpContentView(int contentLayoutId) {
    leadDetailContentFragment = LeadDetailContentFragment.newInstance(mLeadItem);
    ActivityUtils.replaceFragment(contentLayoutId, getChildFragmentManager(), leadDetailContentFragment, false);
  }

  @Override
  public void onUpdatePurchase(String purchase) {

  }

  @Override
  public void onChangeDateTime() {

  }

  public void setOnBackToLeadList(Consumer<Void> onBackToLeadList) {
    this.mOnBackToLeadList = onBackToLeadList;
  }

  public void onBackLeadList() {
    getActivity().onBackPressed();
    // A Consumer<Void> can only be given null; the call just signals the list owner after the back
    // navigation.
    mOnBackToLeadList.accept(null);
  }

  public void onClickAcceptLead() {
    ConfirmLeadDialog confirmLeadDialog = new ConfirmLeadDialog(getContext(), R.string.accept_lead, R.string.lead_confirm_title,
        R.string.cancel, R.string.estimate);
    // The id is captured now and returned by the dialog's right-button callback. The left button
    // does nothing beyond the dismiss the dialog already performs.
    confirmLeadDialog.setLeadID(mLeadItem.get_id());
    confirmLeadDialog.setOnCustomDocumentListener(new ConfirmLeadDialog.OnConfirmLeadListener() {
      @Override
      public void onLeftCallback() {
      }

      @Override
      public void onRightCallback(String selectedLeadID) {
        mPresenter.convertLeadToEstimate(selectedLeadID);
      }
    });
    confirmLeadDialog.show();

  }

  public void onClickDeclineLead() {

    // A title id of 0 makes the dialog hide its title and divider, leaving only the message.
    ConfirmLeadDialog confirmLeadDialog = new ConfirmLeadDialog(getContext(), 0, R.string.decline_lead_confirm_des,
        R.string.cancel, R.string.decline_lead);
    confirmLeadDialog.setLeadID(mLeadItem.get_id());
    confirmLeadDialog.setOnCustomDocumentListener(new ConfirmLeadDialog.OnConfirmLeadListener() {
      @Override
      public void onLeftCallback() {
      }

      @Override
      public void onRightCallback(String selectedLeadID) {
        mPresenter.declineLead(selectedLeadID);
      }
    });
    confirmLeadDialog.show();

  }

  @Override
  public void goToEstimateDetail(EstimateFromLeadItem item) {
    // Navigation to the estimate happens only when the host is MainActivity; in any other host the
    // call does nothing.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).updateLeftMenuSelectedEstimateGoToEstDetail(item.getEstimateLeadItem());
    }
  }

  @Override
  public void onBack() {
    onBackLeadList();
  }

  @Override
  public void onFail(String message) {
    showInformationDialog(getString(R.string.fail_title), message);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attaching here and detaching in onDetach limits presenter callbacks to the time the fragment
    // is attached. mPresenter must already be injected when this runs.
    mPresenter.onAttachView(this);
  }

  @Override
  public void onDetach() {
    mPresenter.onDetachView();
    super.onDetach();
  }
}
