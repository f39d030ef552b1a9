/*
 * Lists the PPF packages of the record held by the parent PpfFragment's presenter and turns row
 * events into presenter calls. initData gets the presenter from the parent, loads the presenter's
 * package list into the adapter when that list is non-empty, and switches on stable ids. A
 * checkbox tap goes through onPackageItemChecked, which updates the presenter and then asks the
 * parent to refresh its panels. Amount, inch and description edits go straight to the presenter.
 * onUpdateDataUI and onUpdateItemList push later changes back into the list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.callbacks.PpfPackageItemCheckedListener;

import java.util.ArrayList;
import java.util.List;

public class PpfPackageFragment extends BaseListFragment implements PpfPackageListener, PpfPackageItemCheckedListener {

    public static PpfPackageFragment newInstance() {
        PpfPackageFragment fragment = new PpfPackageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppf_package;
    }

    private List<PpfPackage> mPpfPackages;
    private PpfPresenter mPpfPresenter;

    @Override
    protected PpfPackageAdapter getAdapterInstance(@NonNull LayoutInflater inflater) {
        // The anonymous subclass reads the currency and vehicle type from mPpfPresenter each time
        // a view holder is created, so the presenter must be set before the first row is built.
        return new PpfPackageAdapter(mPpfPackages, PpfPackageFragment.this, this) {
            @Override
            public String getCurrencyUnit() {
                return mPpfPresenter.getClientCurrencyUnit();
            }

            @Override
            public int getVehicleType() {
                return mPpfPresenter.getVehicleType();
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
        onAddItemDecorationNoBottom(R.drawable.divider);
        mPpfPackages = new ArrayList<>();
        if (getParentFragment() instanceof PpfFragment) {
            mPpfPresenter = ((PpfFragment) getParentFragment()).getmPpfPresenter();
        }
        if (getAdapter() != null && mPpfPresenter.getCurrentListPackage() != null && mPpfPresenter.getCurrentListPackage().size() > 0) {
            ((PpfPackageAdapter) getAdapter()).setDataList(mPpfPresenter.getCurrentListPackage());
            // RecyclerView.Adapter.setHasStableIds throws IllegalStateException once the adapter
            // has registered observers, so that failure is caught and printed instead of stopping
            // setup.
            try {
                ((PpfPackageAdapter) getAdapter()).setHasStableIds(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A fixed size lets the list skip re-measuring itself when its contents change.
        rcvList.setHasFixedSize(true);
    }

    public void onUpdateDataUI(PPF ppf) {
        if (getAdapter() != null) {
            ((PpfPackageAdapter) getAdapter()).setDataList(ppf.getPackages());
        }
    }

    public void onItemClick(PpfPackage item, int position) {

    }

    @Override
    public void onPackageItemChecked(PpfPackage item, int position) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PpfFragment) {
            // The row calls setActivePackage first, which is empty here, so item.isActive() still
            // holds the old state and its negation is the new one. For example, a package that was
            // active is sent as false.
            mPpfPresenter.setActivePackage(position,!item.isActive());
            ((PpfFragment) fragment).onUpdatePanelsList();
        }
    }

    @Override
    public void setActivePackage(int pos, boolean isActive) {

    }

    @Override
    public void setAmountPackage(int pos, double amount) {
        mPpfPresenter.setAmountPackage(pos, amount);
    }

    @Override
    public void setAmountPackageDoNotUpdateUI(int pos, double amount) {
        mPpfPresenter.setAmountPanelDoNotUpdateUI(pos, amount);
    }

    @Override
    public void setActiveInches(int pos, int inPos, boolean isActive) {
        mPpfPresenter.setActiveInchesPackage(pos, inPos, isActive);
    }

    @Override
    public void setDescription(int position, String description) {
        mPpfPresenter.setDescription(position, description);
    }

    public void onUpdateItemList(int position, PpfPackage ppfPackage) {
        if (rcvList != null && getAdapter() != null) {
            // The refresh is queued on the list's UI thread and redraws every row, not only the
            // given position.
            rcvList.post(new Runnable() {
                @Override
                public void run() {
                    ((PpfPackageAdapter) getAdapter()).notifyDataSetChanged();
                }
            });
        }
    }
}
