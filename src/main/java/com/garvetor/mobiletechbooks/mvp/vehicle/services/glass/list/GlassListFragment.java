/*
 * initData attaches the fragment to GlassPresenter, then builds the adapter and asks for a fetch;
 * the panels come back through onFetchDataDone. Every row action goes through the parent fragment,
 * captured in onAttach when it implements IGlassServiceProperties; without such a parent,
 * openPanel does nothing and deletes send no refresh. A pricing type from the tab bar is stored,
 * passed to the adapter and followed by a reload. onDestroyView detaches the presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter.GlassAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IGlassServiceProperties;

import java.util.List;

import javax.inject.Inject;

/**
 * List tab of the glass service: the vehicle's glass panels with their repairs, plus custom
 * panels. Panel and repair taps open the repair screens through the parent GlassFragment.
 */
public class GlassListFragment extends BaseFragment implements IPricingTabListener, GlassContract.View {
    /**
     * Found in initData, so it is null before the view is created.
     */
    RecyclerView rvGlass;

    @Inject
    GlassPresenter mGlassPresenter;
    @Inject
    PreferManager mPreferManager;

    private GlassAdapter mAdapter;
    /**
     * Starts as flat glass pricing until the tab bar calls setPricingType; initData passes
     * whichever value is current to the adapter.
     */
    private PricingType mPricingType = PricingType.GLASS_FLAT;
    @Nullable
    private IGlassServiceProperties mServiceProperties;

    public static GlassListFragment newInstance() {
        GlassListFragment fragment = new GlassListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof IGlassServiceProperties) {
            mServiceProperties = (IGlassServiceProperties) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mServiceProperties = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_glass_list;
    }

    @Override
    protected void initData() {
        rvGlass = requireView().findViewById(R.id.rv_glass);
        // The view is attached before loadData runs so that the presenter's onFetchDataDone
        // reaches this fragment.
        mGlassPresenter.onAttachView(this);
        // The adapter starts without data and fills in when onFetchDataDone delivers the panels;
        // amounts are shown in the client currency from preferences.
        mAdapter = new GlassAdapter(null, mPreferManager.getClientCurrencyUnit(getActivity()), new IGlassListListener() {
            @Override
            public void onAddRepair(GlassPanel panel, int position) {
                // Under any pricing except GLASS_PANEL, the panel's repair count is passed as the
                // detail index; a panel with 2 repairs passes 2.
                openPanel(panel, mPricingType != PricingType.GLASS_PANEL);
            }

            @Override
            public void onEditGlassPanel(GlassPanel panel, int position) {
                openPanel(panel, false);
            }

            @Override
            public void onDeleteCustomPanel(String panelName, int position) {
                // Ignores positions that no longer fall inside the list, for example a tap on a
                // row that has just been removed.
                if (mAdapter.getDataList() == null || position < 0 || position >= mAdapter.getDataList().size()) {
                    return;
                }
                // The row is removed on screen first, then the presenter removes the stored panel
                // by name, then the parent is told that the data changed.
                mAdapter.getDataList().remove(position);
                mAdapter.notifyDataSetChanged();
                mGlassPresenter.removeCustomPanel(panelName);
                if (mServiceProperties != null) {
                    mServiceProperties.notifyUIDataChange();
                }
            }

            @Override
            public void onStorageCustomPanel(GlassPanel panel, int position) {
                mGlassPresenter.handleCustomGlassPanel(panel);
            }

            @Override
            public void onAddCustomView() {
                if (mAdapter.getDataList() != null) {
                    // The new blank panel is only added on screen; onStorageCustomPanel later
                    // passes it to the presenter. Nothing happens before the list exists.
                    mAdapter.getDataList().add(new GlassPanel());
                    mAdapter.notifyDataSetChanged();
                    // The last index is itemCount - 1, so the new blank row scrolls into view.
                    rvGlass.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onItemClick(GlassPanel panel, int position) {
                openPanel(panel, false);
            }
        });
        mAdapter.setPricingType(mPricingType);
        rvGlass.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGlass.setAdapter(mAdapter);
        loadData();
    }

    /**
     * A panel without repairs under repair pricing opens the first repair's detail; otherwise its
     * repair list opens.
     */
    private void openPanel(GlassPanel panel, boolean showDetail) {
        if (mServiceProperties == null) return;
        // A null repair list counts as zero repairs.
        int repairs = panel.getGlassRepairs() == null ? 0 : panel.getGlassRepairs().size();
        mServiceProperties.onViewGlassDetailService(panel, showDetail ? repairs : 0, showDetail);
    }

    /**
     * Reloads the panels from the stored glass service. Does nothing before the view exists.
     */
    public void loadData() {
        // mAdapter exists only after initData, so calls made earlier, such as from setPricingType,
        // do not fetch.
        if (mAdapter != null && getActivity() != null) {
            mGlassPresenter.fetchData(getActivity());
        }
    }

    @Override
    public void setPricingType(PricingType pricingType) {
        // The type is stored even before the view exists, and initData applies it then; once the
        // adapter exists, a change also reloads the panels.
        mPricingType = pricingType;
        if (mAdapter != null) {
            mAdapter.setPricingType(pricingType);
            loadData();
        }
    }

    @Override
    public void onFetchDataDone(List<GlassPanel> glassPanels) {
        if (mAdapter != null) {
            // Results that arrive before initData are dropped because no adapter exists yet.
            mAdapter.setDataList(glassPanels);
        }
    }

    @Override
    public void uploadAWSSuccess() {
    }

    @Override
    public void uploadCertificateSucess() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so later presenter callbacks do
        // not reach this fragment.
        mGlassPresenter.onDetachView();
        super.onDestroyView();
    }
}
