/*
 * Lists the interior panels inside an InteriorFragment parent and turns row actions into calls on
 * that parent. onCreate takes the presenter from the parent; it supplies the currency unit and the
 * default panel for custom entries. onAttach keeps the parent as an IInteriorServiceProperties,
 * which receives the detail, clear, amount and ready calls. The pricing type is held here and read
 * by each row holder, so setPricingType stores it and redraws the rows. initData starts the list
 * empty, and it is filled when the presenter reports default or updated panels.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.PanelListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IInteriorServiceProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InteriorPanelListFragment extends PanelListFragment<InteriorPanel, InteriorPanelListener>
        implements InteriorContract.View, IPricingTabListener {

    /**
     * Null when the parent is not an InteriorFragment; each use checks for that.
     */
    @Nullable
    InteriorPresenter mInteriorPresenter;
    private IInteriorServiceProperties mInteriorServiceProperties;
    private PricingType mPricingType;
    /**
     * Handed to each holder when it is created; stays empty when there is no presenter.
     */
    String currencyUnit= "";

    public InteriorPanelListFragment() {
    }

    @Override
    protected int getCustomActionTitle() {
        return R.string.add_custom_category;
    }

    public static InteriorPanelListFragment newInstance() {
        Bundle args = new Bundle();
        InteriorPanelListFragment fragment = new InteriorPanelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof InteriorFragment) {
            mInteriorPresenter = ((InteriorFragment) getParentFragment()).getPresenter();
        }
        if (mInteriorPresenter != null) {
            // requireNonNull throws if no activity is attached at this point.
            currencyUnit = mInteriorPresenter.getCurrencyUnit(Objects.requireNonNull(getActivity()));
        }
    }

    @Override
    protected BaseViewHolder<InteriorPanel, InteriorPanelListener> getViewHolderInstance(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View interiorItemView = inflater.inflate(R.layout.layout_interior_panel_list, parent, false);
        // The anonymous holder reads mPricingType live, so a later setPricingType reaches existing
        // holders on their next bind.
        return new InteriorPanelHolder(interiorItemView, getListenerInstance(), currencyUnit) {
            @Override
            public PricingType getPricingType() {
                return InteriorPanelListFragment.this.mPricingType;
            }
        };
    }

    @Override
    protected InteriorPanelListener getListenerInstance() {
        return new InteriorPanelListener() {

            @Override
            public void onItemClick(InteriorPanel item, int position) {

            }

            @Override
            public void onDamagedClicked(InteriorPanel interiorPanel, int position) {
                if (mInteriorServiceProperties != null) {
                    // Marking a panel damaged only opens its detail by name; the row's state is
                    // not changed here.
                    mInteriorServiceProperties.onViewDetailServiceByPanelName(interiorPanel.getName());
                }
            }

            @Override
            public void onNoDamageClicked(InteriorPanel interiorPanel, int position) {
                // Clears the panel's data, tells the parent, then redraws just this row so it
                // shows the no-damage state.
                interiorPanel.clearPanel();
                if (mInteriorServiceProperties != null) {
                    mInteriorServiceProperties.onPanelClearData(interiorPanel);
                }
                if (getAdapter() != null) {
                    getAdapter().notifyItemChanged(position);
                }
            }

            @Override
            public void onDeletedItem(int position) {
                // After the removal, notifyItemRangeChanged makes the later rows rebind, so the
                // positions their click handlers report match the shorter list.
                if (getAdapter() != null && getAdapter().getDataList() != null) {
                    getAdapter().getDataList().remove(position);
                    getAdapter().notifyItemRemoved(position);
                    getAdapter().notifyItemRangeChanged(position, getAdapter().getItemCount());
                    if (mInteriorServiceProperties != null) {
                        mInteriorServiceProperties.updateAmount(null);
                    }
                }
            }

            @Override
            public void onEditPanel(InteriorPanel panel, int position, int parentPosition) {
                if (mInteriorServiceProperties != null) {
                    mInteriorServiceProperties.onViewDetailServiceByPanelName(panel.getName());
                }
            }

            @Override
            public void onAddCustomView() {
                // Appends a default panel from the presenter, marked custom. The insert notice and
                // scroll are posted to run later and use the list size at that time; with three
                // panels the new one lands at index 3, and index 3 is notified and scrolled to.
                if (getAdapter() != null && getAdapter().getDataList() != null && mInteriorPresenter != null) {
                    InteriorPanel panel = mInteriorPresenter.getDefaultPanelDetail();
                    panel.setCustom(true);
                    getAdapter().getDataList().add(getAdapter().getDataList().size(), panel);
                    rcvList.post(() -> {
                        getAdapter().notifyItemInserted(getAdapter().getDataList().size() - 1);
                        rcvList.scrollToPosition(getAdapter().getDataList().size() - 1);
                    });
                }
            }
        };
    }

    @Override
    public void onDataDefaultLoadFinished(Interior data) {
        if (getAdapter() != null) {
            getAdapter().setDataList(data.getPanels());
        }
    }

    @Override
    public void onUpdatePanel(Interior interior) {
        if (getAdapter() != null) {
            getAdapter().setDataList(interior.getPanels());
        }
    }

    @Override
    public void onDataLoadFinished(Interior data, boolean isLoadDefault) {

    }

    @Override
    protected void initData() {
        super.initData();
        // Gives the adapter an empty list before the parent loads any panels, then tells the
        // parent this child is ready.
        List<InteriorPanel> panels = new ArrayList<>();
        if (getAdapter() != null) {
            getAdapter().setDataList(panels);
        }
        if (mInteriorServiceProperties != null) {
            mInteriorServiceProperties.onChildViewReady(this);
        }
    }

    @Override
    public void setPricingType(PricingType type) {
        // Stored first, so holders created later also see it; notifyDataSetChanged rebinds
        // existing rows with the new type.
        this.mPricingType = type;
        if (getAdapter() != null) {
            getAdapter().setmPricingType(type);
            getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent is used only through IInteriorServiceProperties, and only when it implements
        // it; onDetach clears the reference so no call reaches a detached parent.
        if (getParentFragment() instanceof IInteriorServiceProperties) {
            mInteriorServiceProperties = (IInteriorServiceProperties) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteriorServiceProperties = null;
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
