/*
 * Shows the PPF panel list inside a PpfFragment parent and forwards every row action to the
 * parent's presenter. The presenter is fetched in initData, so no row callback can be handled
 * before that step. Data comes back from the presenter through onUpdateDataUI for a full list swap
 * and onUpdateItemList for a single row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfPresenter;

import java.util.ArrayList;
import java.util.List;

public class PpfPanelsFragment extends BaseListFragment implements PpfPanelListener {
    /**
     * A new empty list is created on every initData call.
     */
    private List<PpfPanel> mPpfPanels;

    /**
     * Taken from the parent in initData; it stays null when the parent is not a PpfFragment, yet
     * the forwarding methods below all dereference it.
     */
    private PpfPresenter mPpfPresenter;

    public PpfPanelsFragment() {
        // Required empty public constructor
    }

    public static PpfPanelsFragment newInstance() {

        Bundle args = new Bundle();
        PpfPanelsFragment fragment = new PpfPanelsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PpfPanelAdapter getAdapterInstance(@NonNull LayoutInflater inflater) {
        // The anonymous subclass supplies the presenter's client currency, which each holder reads
        // once when it is created.
        return new PpfPanelAdapter(mPpfPanels, this) {
            @Override
            public String getCurrencyUnit() {
                return mPpfPresenter.getClientCurrencyUnit();
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();

        onAddItemDecorationNoBottom(R.drawable.divider);

        mPpfPanels = new ArrayList<>();

        // The parent check guards the cast, but the presenter is still used unconditionally on the
        // next statement.
        if (getParentFragment() instanceof PpfFragment) {
            mPpfPresenter = ((PpfFragment) getParentFragment()).getmPpfPresenter();
        }

        // The adapter keeps its current data when the presenter has no panels or an empty list.
        if (getAdapter() != null && mPpfPresenter.getCurrentListPanels() != null && mPpfPresenter.getCurrentListPanels().size() > 0) {
            ((PpfPanelAdapter) getAdapter()).setDataList(mPpfPresenter.getCurrentListPanels());
        }
    }

    public void onItemClick(PpfPanel item, int position) {

    }

    public void onUpdateDataUI(PPF ppf) {
        // Replaces the whole list with the panels of the given PPF.
        if (getAdapter() != null) {
            ((PpfPanelAdapter) getAdapter()).setDataList(ppf.getPanels());
        }
    }

    @Override
    public void setActivePanel(int position, PpfPanel ppfPanel, boolean isActive) {
        mPpfPresenter.setActivePanel(position, ppfPanel, isActive);
    }

    @Override
    public void setAmountPanel(int position, double amount) {
        mPpfPresenter.setAmountPanel(position, amount);
    }

    @Override
    public void setAmountPanelDoNotUpdateUI(int position, double amount) {
        mPpfPresenter.setAmountPanelDoNotUpdateUI(position, amount);
    }

    @Override
    public void setSidePanel(int position, PpfPanel.TypeSide side) {
        mPpfPresenter.setSidePanel(position, side);
    }

    @Override
    public void setPartialPanel(int position, boolean isPartial) {
        mPpfPresenter.setPartialPanel(position, isPartial);
    }

    public void addCustomPanel(PpfPanel ppfPanel) {
        mPpfPresenter.addCustomPanel(ppfPanel);
    }

    @Override
    public void removeCustomPanel(int position) {
        mPpfPresenter.removeCustomPanel(position);
    }

    @Override
    public void setNamePanel(int position, String name) {
        mPpfPresenter.setNamePanel(position, name);
    }

    /**
     * Posting runs notifyItemChanged on a later pass of the main loop, outside any layout or input
     * callback running now. The panel is sent as the change payload.
     */
    public void onUpdateItemList(int pos, PpfPanel ppfPanel) {
        if (rcvList != null && getAdapter() != null) {
            rcvList.post(new Runnable() {
                @Override
                public void run() {
                    // Re-checked because the adapter can be gone by the time the posted task runs.
                    if (getAdapter() != null)
                        ((PpfPanelAdapter) getAdapter()).notifyItemChanged(pos, ppfPanel);
                    rcvList.removeCallbacks(this);
                }
            });
        }
    }

    @Override
    public void onAddCustomView() {
        // Adds nothing unless the adapter already holds a data list. The new panel is marked
        // custom so its row shows an editable name and a delete icon, and it gets a non-null name
        // because the holder compares names when binding.
        if (getAdapter() != null && ((PpfPanelAdapter) getAdapter()).getDataList() != null) {
            PpfPanel ppfPanel = new PpfPanel();
            ppfPanel.setCustomLayout(true);
            ppfPanel.setType(PpfPanel.Type.DEFAULT);
            ppfPanel.setName("");
            addCustomPanel(ppfPanel);
        }
    }
}
