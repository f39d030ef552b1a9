/*
 * Shows the estimate list inside the shared estimate/work-order/invoice list base, supplying its
 * presenter, empty-list text, screen name and filter parameter type. initData attaches this view
 * to the injected presenter before the base setup runs, and onDestroyView detaches it before the
 * base teardown, so the presenter has a view for the whole time the list exists. Technician and
 * unassigned choices are turned into createdBy, techs and exits values on the filter parameter,
 * and resetting the filter clears those three first. A tapped row is passed to the parent
 * EstimateListFragment, which opens the estimate detail.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.os.Bundle;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.model.filter.CreatedBy;
import com.garvetor.mobiletechbooks.model.filter.EstimateFilterParam;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseContentListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimateContract;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimatePresenter;

import java.util.List;

import javax.inject.Inject;

public class EstimateContentListFragment extends
    BaseContentListESTWOIVFragment<EstimateList, EstimateContract.Presenter, EstimateFilterParam>
    implements EstimateContract.IPhoneEstimateView {

  @Inject
  EstimatePresenter mEstimatePresenter;
  @Inject
  PreferManager mPreferManager;

  public EstimateContentListFragment() {
  }

  /**
   * new instance
   */
  public static EstimateContentListFragment newInstance() {
    // The arguments bundle is empty; it is attached so getArguments() returns a bundle, not null.
    Bundle args = new Bundle();
    EstimateContentListFragment fragment = new EstimateContentListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected EstimateContract.Presenter getPresenter() {
    return mEstimatePresenter;
  }

  @Override
  protected EstimateList provideObjectInstance() {
    return new EstimateList();
  }

  @Override
  protected String getScreenName() {
    return getString(R.string.estimate);
  }

  @Override
  protected void initData() {
    // The view is attached first so the presenter already holds it when the base initData runs.
    mEstimatePresenter.onAttachView(this);
    super.initData();
  }

  @Override
  protected int getEmptyStringRes() {
    return R.string.no_estimate;
  }

  @Override
  protected EstimateFilterParam getFilterParamTypeInstance() {
    // Each call builds a new filter parameter from the injected preferences, so mPreferManager
    // must already be injected when the base class asks for one.
    return new EstimateFilterParam(mPreferManager);
  }

  @Override
  protected int getScreenNameStringID() {
    return R.string.estimate;
  }

  @Override
  public void onItemClickNormalMode(EstimateList item, int position) {
    // Taps are ignored while a load is in progress, so no detail screen opens during a reload.
    if (isLoadingData()) {
      return;
    }
    // The detail screen opens only when the parent is an EstimateListFragment that is still added;
    // in every other case the tap does nothing.
    if (getParentFragment() instanceof EstimateListFragment
        && getParentFragment().isAdded()) {
      ((EstimateListFragment) getParentFragment())
          .openEstimateDetail(item.get_id(), item.getCreatedBy());
    }
  }

  @Override
  protected void handleFilterParam(EstimateFilterParam filterParam,
      List<String> techList, List<String> payments, Boolean unknownUnassigned) {
    // With no tech list and an unknownUnassigned flag of null or true, createdBy is cleared.
    // Otherwise createdBy is set and techs may be null. Example: techList null, unknownUnassigned
    // false gives CreatedBy set, techs null, exits false.
    if (techList == null && (unknownUnassigned == null || unknownUnassigned)) {
      filterParam.setCreatedBy(null);
    } else {
      filterParam.setCreatedBy(new CreatedBy());
      filterParam.setTechs(techList);
      // Exits is written only for an explicit false; for true or null it keeps whatever value it
      // had.
      if (unknownUnassigned != null && !unknownUnassigned) {
        filterParam.setExits(unknownUnassigned);
      }
    }
  }

  @Override
  public void onResetFilter() {
    // The createdBy, techs and exits filters are cleared before the base reset runs, so the base
    // reset sees an unfiltered parameter.
    EstimateFilterParam estimateFilterParam = getSearchListRequest()
        .getFilterParam();
    estimateFilterParam.setCreatedBy(null);
    estimateFilterParam.setTechs(null);
    estimateFilterParam.setExits(null);
    super.onResetFilter();
  }

  @Override
  public void onDestroyView() {
    // Detaching first means the presenter drops this view before the base class tears down the
    // view hierarchy.
    mEstimatePresenter.onDetachView();
    super.onDestroyView();
  }
}
