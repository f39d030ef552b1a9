/*
 * Shows the content of the lead list screen. The base list fragment drives loading and display,
 * while this class supplies the layout, strings, presenter, item and filter instances it needs.
 * The injected presenter is attached to this view in initData and detached in onDestroyView, so
 * injection must happen before initData. Tapping a lead opens its detail fragment in the
 * activity's container with a callback that asks the parent LeadListFragment to reload. Header
 * totals from the presenter are also forwarded to that parent.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.DrawerMenuActivity;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.filter.LeadFilterParam;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseContentListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.leads.detail.LeadDetailFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

public class LeadListContentFragment extends BaseContentListESTWOIVFragment<LeadItem, LeadListContentContract.Presenter, LeadFilterParam> implements LeadListContentContract.View {
    /**
     * Set by the members injector; getPresenter returns it, so it is null until injection has run.
     */
    @Inject
    LeadListContentPresenter mPresenter;
    @Inject
    PreferManager mPreferManager;

    public static LeadListContentFragment newInstance() {

        Bundle bundle = new Bundle();
        LeadListContentFragment leadListContentFragment = new LeadListContentFragment();
        leadListContentFragment.setArguments(bundle);
        return leadListContentFragment;
    }

    @Override
    protected int getEmptyStringRes() {
        return R.string.no_leads;
    }

    @Override
    protected int getScreenNameStringID() {
        return R.string.leads;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lead_list_content;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Attached after the base setup, so from here until onDestroyView the presenter's view
        // calls land on this fragment.
        mPresenter.onAttachView(this);
    }

    @Override
    protected void handleFilterParam(LeadFilterParam filterParam, List<String> tech, List<String> payment, Boolean unknownUnassigned) {

    }

    @Override
    protected void onItemClickNormalMode(LeadItem data, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the attach in initData, so the presenter stops calling view methods once the
        // views are gone.
        mPresenter.onDetachView();
    }

    @Override
    public void onItemClick(LeadItem data, int position) {
        // Uses the activity's fragment manager and its flContainer, not this fragment's child
        // manager, so getActivity must be non-null when the click arrives.
        ActivityUtils.addFragment(R.id.flContainer,getActivity().getSupportFragmentManager(),
                LeadDetailFragment.newInstance(data, v -> {
                    // The callback runs later, from the detail screen, and only reloads when this
                    // fragment sits inside a LeadListFragment; otherwise it does nothing.
                    if(getParentFragment() instanceof LeadListFragment){
                        ((LeadListFragment) getParentFragment()).reloadLeadList();
                    }
                }),true);
        // The notification count is only updated when hosted by a DrawerMenuActivity, and the
        // value passed is fixed rather than taken from the item.
        if(getActivity() instanceof DrawerMenuActivity){
            ((DrawerMenuActivity)getActivity()).updateTotalNotificationLeads(getActivity(),99);
        }
    }

    @Override
    protected LeadListContentContract.Presenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected LeadItem provideObjectInstance() {
        return new LeadItem();
    }

    @Override
    protected LeadFilterParam getFilterParamTypeInstance() {
        // Filter parameters are built from the injected preferences, so this must not be called
        // before injection.
        return new LeadFilterParam(mPreferManager);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.leads);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void updateHeader(int leftItem, double amount) {
        // Header values reach the parent list fragment only when it is a LeadListFragment; under
        // any other parent they are dropped.
        if(getParentFragment() instanceof LeadListFragment){
            ((LeadListFragment) getParentFragment()).updateData(leftItem, amount);
        }
    }
}
