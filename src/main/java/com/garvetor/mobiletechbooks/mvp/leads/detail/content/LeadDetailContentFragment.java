/*
 * Shows the vehicles of one lead in a vertical list, opens a photo dialog for a vehicle and
 * reports gallery save results as toasts. The lead travels in the fragment arguments set by
 * newInstance and is read back in initData. The injected presenter is bound to this view between
 * onAttach and onDetach.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail.content;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.LeadVehicle;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.leads.detail.LeadDetailAdapter;
import com.garvetor.mobiletechbooks.mvp.leads.detail.LeadDetailFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadViewPhotoDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class LeadDetailContentFragment extends BaseFragment implements
    LeadDetailContentContract.View {

  @Inject
  LeadDetailContentPresenter mPresenter;

  @BindView(R.id.recycler_fragment_lead_detail_lead_container)
  RecyclerView leadsRecycler;
  private LeadDetailAdapter leadDetailAdapter;
  private LeadItem mLeadItem;

  /**
   * Build the fragment through this factory, because initData casts the arguments entry stored
   * under KEY_LEAD_ITEM, and a fragment built without those arguments fails there.
   */
  public static LeadDetailContentFragment newInstance(LeadItem leadItem) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(LeadDetailFragment.KEY_LEAD_ITEM, leadItem);
    LeadDetailContentFragment fragment = new LeadDetailContentFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_lead_detail_content;
  }

  @Override
  protected void initData() {
    mLeadItem = (LeadItem) getArguments().getSerializable(LeadDetailFragment.KEY_LEAD_ITEM);
    // The adapter starts empty and is filled only after the layout manager and adapter are set.
    // The second callback, which gets a vehicle and its position, does nothing.
    leadDetailAdapter = new LeadDetailAdapter(new ArrayList<>(),
        this::onClickViewPhoto, (vehicle, pos) -> {

    });

    leadsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    leadsRecycler.setAdapter(leadDetailAdapter);
    leadDetailAdapter.setDataList(mLeadItem.getVehicles());
  }

  private void onClickViewPhoto(LeadVehicle vehicle) {
    // The dialog gets this fragment's presenter, so results from that presenter's save methods
    // come back to this fragment as toasts.
    LeadViewPhotoDialog leadViewPhotoDialog = new LeadViewPhotoDialog(vehicle, mPresenter);
    leadViewPhotoDialog.show(getChildFragmentManager(),
        LeadViewPhotoDialog.class.getSimpleName());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mPresenter.onAttachView(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mPresenter.onDetachView();
  }

  @Override
  public void showLoading() {
    // Nothing is shown when the fragment has no activity. Otherwise the dialog is posted to the UI
    // thread, since the presenter calls this on whatever thread its caller uses.
    if (getActivity() == null) {
      return;
    }

    getActivity().runOnUiThread(() -> showLoadingDialog());
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void onSavedToGallery() {
    showToast(getString(R.string.success_title) +
        "\n" + getString(R.string.save_photo_success));
  }

  @Override
  public void onSavedToGalleryFailed() {
    showToast(getString(R.string.fail_title) + "\n" + getString(R.string.save_photo_fail));
  }
}
