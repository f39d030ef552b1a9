/*
 * Hosts the panel list screen. It builds a PartPanelAdapter in initData, answers its listener
 * callbacks, and gives the parent updateData, openDeleteMode and getListPanel. initData depends on
 * values set in onAttach: the parent as IPartServiceProperties and the activity's estimate-flow
 * flag. Adding or removing a custom panel edits the adapter's list directly and posts the matching
 * notify. Amount, statistics and detail requests go to the parent, and part info opens through the
 * activity's fragment listener. A running count of checked parts is kept here and reported to the
 * parent PartsFragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.PartInfoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartServiceProperties;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PartPanelListFragment extends BaseFragment {

    /**
     * Count of checked parts. It moves with the nested-list check events and is reset by
     * updateData.
     */
    private int mNumOfSelectedParts = 0;

    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.rcv_part_panels)
    RecyclerView mListPartPanelView;

    /**
     * Null when the parent fragment does not implement IPartServiceProperties; every use checks
     * for that.
     */
    @Nullable
    private IPartServiceProperties mIServiceItemListener;

    private PartPanelAdapter mPartPanelAdapter;

    private boolean mIsEstimateFlow = false;

    /**
     * Set through setIsEstimateFlowArg. It reaches the adapter only if it is set before initData
     * builds the adapter.
     */
    private boolean mIsEstimateFlowArg = false;

    public PartPanelListFragment() {
        // Required empty public constructor
    }

    public static PartPanelListFragment newInstance() {

        Bundle args = new Bundle();

        PartPanelListFragment fragment = new PartPanelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_panel_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof IPartServiceProperties) {
            mIServiceItemListener = (IPartServiceProperties) getParentFragment();
        }
        if (getContext() instanceof VehicleActivity) {
            mIsEstimateFlow = ((VehicleActivity) getContext()).isEstimateFlow;
        }
    }

    @Override
    protected void initData() {
        mListPartPanelView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PartPanelAdapter.OnPartPanelListener listener = new PartPanelAdapter.OnPartPanelListener() {
            @Override
            public void onItemClick(PartPanel item, int position) {
            }

            /**
             * Add new item in list
             *
             */
            @Override
            public void onAddCustomView() {
                // Taken from the count before the panel is added. For example, a count of 3 gives
                // index 2, and both the insert notification and the scroll use that index.
                int position = mPartPanelAdapter.getItemCount() - 1;
                PartPanel item = new PartPanel("", "", true);
                if (mPartPanelAdapter.getDataList() != null) {
                    mPartPanelAdapter.getDataList().add(item);
                    // Posted so the notify and scroll run after the current click handling, not in
                    // the middle of it.
                    mListPartPanelView.post(() -> {
                        mPartPanelAdapter.notifyItemInserted(position);
                        mListPartPanelView.scrollToPosition(position);
                    });
                }
            }

            /**
             * Add part to item
             *
             * @param item     item
             * @param position position
             */
            @Override
            public void onAddPart(PartPanel item, int position) {
                // A blank name shows a warning instead of opening the detail. TextUtils.isEmpty
                // treats null the same as "".
                if (TextUtils.isEmpty(item.getName())) {
                    showInformationDialog(getString(R.string.custom_item_empty_warning));
                } else {
                    if (mIServiceItemListener != null) {
                        mIServiceItemListener.onViewDetailService(item);
                    }
                }
            }

            @Override
            public void onDeleteCustomPanel(int position) {
                if (mPartPanelAdapter.getDataList() != null) {
                    // remove(int) removes by index, and the index is the clicked holder's adapter
                    // position.
                    mPartPanelAdapter.getDataList().remove(position);
                    mListPartPanelView.post(() -> mPartPanelAdapter.notifyItemRemoved(position));
                }
            }

            @Override
            public void updateAmount(Part part) {
                if (mIServiceItemListener != null) {
                    mIServiceItemListener.updateAmount(part);
                }
            }

            @Override
            public void updateNumberPartReceived() {
                if (mIServiceItemListener != null) {
                    mIServiceItemListener.updateStatisticView();
                }
            }

            @Override
            public void onViewInfo(Part part) {
                // Only position, part number, other names, description and notes are copied into
                // the PartProduct that PartInfoFragment shows.
                PartProduct partProduct = new PartProduct();
                partProduct.setPositions(part.getPosition());
                partProduct.setSku(part.getPartNumber());
                partProduct.setOtherNames(part.getOtherNames());
                partProduct.setDescription(part.getDescription());
                partProduct.setNotes(part.getNotes());
                PartInfoFragment fragment = PartInfoFragment.newInstance(partProduct);
                if (getOnPlusFragmentFromActivityListener() != null) {
                    getOnPlusFragmentFromActivityListener().onAddFragment(R.id.flContainer, fragment);
                }
            }

            @Override
            public void notifySelectedPartsChange(boolean check) {
                PartsFragment fragment = (PartsFragment) getParentFragment();
                if (fragment != null) {
                    // Each check adds one and each uncheck subtracts one. For example, 2 selected
                    // plus a check gives 3; if the parent reports 3 total parts, it is told that
                    // all parts are selected.
                    mNumOfSelectedParts = check ? mNumOfSelectedParts + 1 : mNumOfSelectedParts - 1;
                    fragment.onNumOfSelectedPartChange(mNumOfSelectedParts, mNumOfSelectedParts == fragment.getTotalPart());
                }
            }
        };
        String currencyUnit = mPreferManager.getClientCurrencyUnit((Context) Objects.requireNonNull(getActivity()));
        // Estimate flow is on if either the activity flag or the argument is set.
        boolean isEstimateFlow = mIsEstimateFlow || mIsEstimateFlowArg;
        // The adapter starts without data, and updateData supplies the list later. The callbacks
        // check getDataList for null for this reason.
        mPartPanelAdapter = new PartPanelAdapter(null, listener, currencyUnit, isEstimateFlow);
        mListPartPanelView.setAdapter(mPartPanelAdapter);

        mListPartPanelView.setOnTouchListener((view, event) -> {
            // While the list can still scroll down, a drag hides the soft keyboard. Returning
            // false lets the RecyclerView still handle the touch and scroll.
            if (getActivity() != null && event.getAction() == MotionEvent.ACTION_MOVE && mListPartPanelView.canScrollVertically(1)) {
                KeyboardUtil.hideSoftInput(getActivity());
            }
            return false;
        });
    }

    public void updateData(List<PartPanel> list) {
        mNumOfSelectedParts = 0; //reset number selected part
        // Before initData the adapter is null, so only the counter is reset.
        if (mPartPanelAdapter != null) {
            mPartPanelAdapter.setDataList(list);
        }
    }

    public void openDeleteMode(boolean isDeleteMode) {
        mPartPanelAdapter.setDeleteMode(isDeleteMode);
        // Rebinding every row makes each panel holder and the add-custom row pick up the new flag.
        mPartPanelAdapter.notifyDataSetChanged();
    }

    public List<PartPanel> getListPanel() {
        // Returns the adapter's own list, which already holds names typed into custom panels.
        return mPartPanelAdapter.getDataList();
    }

    public void setIsEstimateFlowArg(boolean isEstimateFlowArg) {
        this.mIsEstimateFlowArg = isEstimateFlowArg;
    }
}
