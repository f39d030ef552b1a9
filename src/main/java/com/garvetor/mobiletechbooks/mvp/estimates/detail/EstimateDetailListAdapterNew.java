/*
 * Displays the vehicles of an estimate as cards in a RecyclerView, each built by VehicleViewHolder
 * from one Vehicle. Adapter-level flags for closed estimate, multiple selection and editing are
 * shared with every holder and read while binding or at click time. Changing them therefore needs
 * a rebind through notifyDataSetChanged, except for the edit flag, which is read only when an
 * approve control is tapped. setDataList carries each card's expanded state from the old list to
 * the new one. User actions go to IEstimateDetailListener when one is set.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.changeui.ApproveView;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandListener;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableLinearLayout;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui.ServiceListAdapterNew;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class EstimateDetailListAdapterNew extends BaseRcvAdapter<Vehicle, IEstimateDetailListener> {
    /**
     * Alpha for cards of a closed estimate; 1.0 restores full opacity because a recycled holder
     * may still carry 0.7.
     */
    private static final float ALPHA_STATUS_DISABLE = 0.7F;
    private static final float ALPHA_STATUS_ENABLE = 1.0F;

    /**
     * While true, card controls are disabled, cards are shown collapsed and the selection checkbox
     * is visible; changed through updateViewMultipleSelect.
     */
    private boolean mEnableMultipleSelect = false;
    private boolean mSelectAll = false;
    private boolean isEdit = true;
    private boolean isEnablePackageService;
    private boolean isDetailSubscription;

    EstimateDetailListAdapterNew(@Nullable List<Vehicle> dataSource,
                                 boolean isEnablePackageService,
                                 @Nullable IEstimateDetailListener itemListener,
                                 boolean isDetailSubscription) {
        super(dataSource, itemListener);
        this.isEnablePackageService = isEnablePackageService;
        this.isDetailSubscription = isDetailSubscription;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Vehicle, IEstimateDetailListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the item RecyclerView layout
        // params, which onBindData casts when it sets the top margin.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_base_estimate, parent, false);
        return new VehicleViewHolder(itemView);
    }

    class VehicleViewHolder extends BaseViewHolder<Vehicle, IEstimateDetailListener> {
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;
        @BindView(R.id.ivVehicle)
        AppCompatImageView ivVehicle;
        @BindView(R.id.tvVehicleInfo)
        AppCompatTextView tvVehicleInfo;
        @BindView(R.id.tvService)
        AppCompatTextView tvService;
        @BindView(R.id.tvVinNumber)
        AppCompatTextView tvVinNumber;
        @BindView(R.id.tvStockRO)
        AppCompatTextView tvStockRO;
        @BindView(R.id.approveView)
        ApproveView approveView;
        @BindView(R.id.cbChooseVehicle)
        AppCompatCheckBox cbChooseVehicle;
        @BindView(R.id.viewHeader)
        ConstraintLayout viewHeader;
        @BindView(R.id.llBody)
        LinearLayout llBody;
        @BindView(R.id.rcvServices)
        RecyclerView rcvServices;
        @BindView(R.id.rcvPhoto)
        RecyclerView rcvPhoto;
        @BindView(R.id.rlPhoto)
        RelativeLayout rlPhoto;
        @BindView(R.id.splitView2)
        View splitView2;
        @BindView(R.id.tvYear)
        AppCompatTextView tvYear;
        @BindView(R.id.expandableView)
        ExpandableLinearLayout expandableView;
        @BindView(R.id.ibExpand)
        AppCompatImageButton ibExpand;
        @BindView(R.id.flAddService)
        FrameLayout flAddService;
        @BindView(R.id.flAddPhoto)
        FrameLayout flAddPhoto;
        @BindView(R.id.acb_add_photo)
        TextView acbPhoto;
        @BindString(R.string.services)
        String mTextService;
        @BindDimen(R.dimen.margin_default)
        int marginDefault;

        VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // expandListener is already assigned here: field initializers run before the
            // constructor body, even though it is declared below.
            expandableView.setExpandListener(expandListener);
        }

        /**
         * Keeps the expand button's activated state in step with the layout once expanding or
         * collapsing completes.
         */
        ExpandListener expandListener = new ExpandListener() {
            @Override
            public void onExpandComplete() {
                ibExpand.setActivated(true);
            }

            @Override
            public void onCollapseComplete() {
                ibExpand.setActivated(false);
            }
        };

        @Override
        public void onBindData(Vehicle data) {
            // With photos, the label shows their count; for example, three photos fill the
            // view_photo string with 3. A null or empty list offers to add a photo instead.
            if (data.getPhotos() != null && data.getPhotos().size() > 0) {
                acbPhoto.setText(itemView.getContext().getString(R.string.view_photo, data.getPhotos().size()));
            } else {
                acbPhoto.setText(itemView.getContext().getString(R.string.custom_invoice_add_photo));
            }

            if (isCloseEstimate) {
                CommonUtil.disableEnableControls(false, viewHeader);
                CommonUtil.disableEnableControls(false, llBody);
                approveView.enableView(false);
                //Status
                CommonUtil.setAlphaForMultipleView(ALPHA_STATUS_DISABLE, viewHeader);
                CommonUtil.setAlphaForMultipleView(ALPHA_STATUS_DISABLE, llBody);
                approveView.setAlpha(ALPHA_STATUS_DISABLE);
                // The expand button is enabled again after the container-wide disabling, so a
                // closed estimate's cards can still be opened and closed.
                ibExpand.setEnabled(true);
                // Only the card at position 0 gets marginDefault on top and the others get 0. The
                // margin is set explicitly because a recycled holder may still hold the first
                // card's margin.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (getAdapterPosition() == 0) {
                    lp.topMargin = marginDefault;
                } else {
                    lp.topMargin = 0;
                }
                itemView.setLayoutParams(lp);
            } else {
                // Disable View
                CommonUtil.disableEnableControls(!mEnableMultipleSelect, viewHeader);
                CommonUtil.disableEnableControls(!mEnableMultipleSelect, llBody);
                approveView.enableView(!mEnableMultipleSelect);
                //Status
                CommonUtil.setAlphaForMultipleView(ALPHA_STATUS_ENABLE, viewHeader);
                CommonUtil.setAlphaForMultipleView(ALPHA_STATUS_ENABLE, llBody);
                approveView.setAlpha(ALPHA_STATUS_ENABLE);
                // A lone vehicle is marked expanded on the model, so it opens unless multiple
                // selection is on.
                if (getDataList() != null && getDataList().size() == 1) {
                    data.setExpanded(true);
                }
            }

            // Multiple selection overrides the stored state and shows every card collapsed,
            // without changing data.isExpanded.
            if (data.isExpanded() && !mEnableMultipleSelect) {
                expandableView.setVisibility(View.VISIBLE);
                expandableView.setExpanded(true);
                ibExpand.setActivated(true);
            } else {
                expandableView.setVisibility(View.GONE);
                expandableView.setExpanded(false);
                ibExpand.setActivated(false);
            }

            // The new state is recorded on the vehicle, so rebinding and setDataList restore it.
            ibExpand.setOnClickListener(v -> {
                if (expandableView.isExpanded()) {
                    expandableView.setExpanded(false);
                    expandableView.toggle();

                    data.setExpanded(false);
                } else {
                    expandableView.setExpanded(true);
                    expandableView.toggle();

                    data.setExpanded(true);
                }
            });

            tvYear.setText(data.getYear());
            // Positions are 1-based and zero-padded to two digits: position 0 shows 01 and
            // position 11 shows 12; from position 99 on, three digits appear.
            tvIndex.setText(String.format("%02d", getAdapterPosition() + 1));
            tvVehicleInfo.setText(data.getVehicleInfo(getContext()));

            tvService.setText(CommonUtil.getVehicleServicesInfo(data, getContext()));
            tvVinNumber.setText(CommonUtil.getVehicleVinNumber(data, getContext()).toUpperCase());
            tvStockRO.setText(CommonUtil.getVehicleStockInfo(data, getContext()).toUpperCase());
            tvPrice.setText(CommonUtil.formatAmountToString(getContext(), data.getTotal(), data.getCurrency()));
            // A new service adapter is built on every bind from the vehicle's service list. Taps
            // report the card's current adapter position, not the service's position.
            List<AssignService> assignServiceList = CommonUtil.generateListService(getContext(), data, isEnablePackageService, isDetailSubscription);
            ServiceListAdapterNew serviceListAdapterNew = new ServiceListAdapterNew(assignServiceList,
                    (item, position) -> {
                        if (getListener() != null) {
                            getListener().onClickService(data, item, getAdapterPosition());
                        }
                    });
            // Remove mode is on for a closed estimate and otherwise follows multiple selection.
            if (isCloseEstimate) {
                serviceListAdapterNew.setRemoveVehicleMode(true);
            } else {
                serviceListAdapterNew.setRemoveVehicleMode(mEnableMultipleSelect);
            }
            rcvServices.setAdapter(serviceListAdapterNew);
            rlPhoto.setVisibility(View.GONE);
            splitView2.setVisibility(View.GONE);
            // Without an image path, the built-in vehicle drawable is shown instead.
            if (!TextUtils.isEmpty(data.getImage())) {
                ImageLoader.displaySpecialForVehicleCrop(getContext(), data.getImage(), ivVehicle);
            } else {
                ImageLoader.displayImageDrawableFitCenterNoneCache(getContext(), R.drawable.ic_vehicle_crop_50, ivVehicle);
            }

            viewHeader.setOnClickListener(v -> {
                // Header taps are ignored during multiple selection, where the checkbox handles
                // the card instead.
                if (getListener() != null && !mEnableMultipleSelect) {
                    getListener().onItemClick(data, getAdapterPosition());
                }
            });

            // The checkbox shows data.isSelected(). The previous listener is cleared first, so
            // setChecked does not change the vehicle this holder showed before.
            cbChooseVehicle.setOnCheckedChangeListener(null);
            cbChooseVehicle.setChecked(data.isSelected());
            cbChooseVehicle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                data.setSelected(isChecked);
                if (getListener() != null) {
                    getListener().onUpdateButton();
                }
            });
            // The checkbox is visible only during multiple selection; its checked state is kept in
            // the model either way.
            cbChooseVehicle.setVisibility(mEnableMultipleSelect ? View.VISIBLE : View.GONE);

            // Status is compared case-insensitively with the localized strings: approved calls
            // activeView(true), declined calls activeView(false), and any other status calls
            // inactiveView. getStatus must not be null here.
            if (data.getStatus().equalsIgnoreCase(getContext().getString(R.string.approved)) || data.getStatus().equalsIgnoreCase(getContext().getString(R.string.declined))) {
                approveView.activeView(data.getStatus().equalsIgnoreCase(getContext().getString(R.string.approved)));
            } else {
                approveView.inactiveView();
            }
            // Type 0 is the approve control: checking it sets approved and selects the vehicle,
            // and unchecking sets undecided and deselects it. Any other type switches between
            // declined and undecided and leaves selection unchanged. Nothing happens without a
            // listener or while editing is off.
            approveView.setOnApproveListener((type, isChecked) -> {
                if (getListener() != null && isEdit) {
                    if (type == 0) {
                        if (isChecked) {
                            data.setStatus(getContext().getString(R.string.approved));
                        } else {
                            data.setStatus(getContext().getString(R.string.undecided));
                        }
                        data.setSelected(isChecked);
                    } else {
                        if (isChecked) {
                            data.setStatus(getContext().getString(R.string.declined));
                        } else {
                            data.setStatus(getContext().getString(R.string.undecided));
                        }
                    }
                    //Update Vehicle
                    getListener().onAcceptVehicle(data, getAdapterPosition());
                }
            });

            // Adding a service or a photo reuses onClickService with a fresh AssignService, told
            // apart by its ServiceType, ALL or PHOTO.
            flAddService.setOnClickListener(v -> {
                if (getListener() != null) {
                    // Add Service
                    getListener().onClickService(data, new AssignService(ServiceType.ALL), getAdapterPosition());
                }
            });

            flAddPhoto.setOnClickListener(v -> {
                if (getListener() != null) {
                    // Add photo
                    getListener().onClickService(data, new AssignService(ServiceType.PHOTO), getAdapterPosition());
                }
            });
        }
    }

    /**
     * Rebinds every card, so enabling, collapsing, checkbox visibility and service remove mode
     * follow the new mode.
     */
    public void updateViewMultipleSelect(boolean isMultipleSelect) {
        mEnableMultipleSelect = isMultipleSelect;
        notifyDataSetChanged();
    }

    /**
     * No rebind is needed, because the flag is read when an approve control is tapped.
     */
    public void updateEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Stores the flag, rebinds every card and then asks the listener to refresh its button.
     */
    public void updateSelectAll(boolean isSelectAll) {
        mSelectAll = isSelectAll;
        notifyDataSetChanged();
        if (getListener() != null) {
            getListener().onUpdateButton();
        }
    }

    /**
     * Read by every holder during binding; only setDataList(list, boolean) sets it.
     */
    private boolean isCloseEstimate;

    /**
     * list must not be null. For a closed estimate, all vehicles are expanded. Otherwise, if the
     * current list is non-empty, expanded state is carried over: by position when the current
     * first vehicle has no id, and by case-insensitive id match when it has one.
     */
    public void setDataList(List<Vehicle> list, boolean isCloseEstimate) {
        this.isCloseEstimate = isCloseEstimate;
        if (isCloseEstimate) {
            //Expand all vehicles
            list.forEach(vehicle -> vehicle.setExpanded(true));
        } else if (getDataList() != null && !getDataList().isEmpty()) {
            // Position matching example: if cards 0 and 2 were expanded and the new list has two
            // vehicles, only new vehicle 0 is expanded, since index 2 has no counterpart.
            if (getDataList().get(0).get_id() == null) {
                if (getListExpanded().size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        for (Integer index : getListExpanded()) {
                            if (index == i) {
                                list.get(i).setExpanded(true);
                            }
                        }
                    }
                }
            } else {
                for (Vehicle oldVehicle : getDataList()) {
                    for (Vehicle newVehicle : list) {
                        // Vehicles with a null id on either side are never matched. New vehicles
                        // without a match keep whatever expanded flag they arrived with.
                        if (oldVehicle.get_id() != null && newVehicle.get_id() != null && oldVehicle.get_id().equalsIgnoreCase(newVehicle.get_id())) {
                            newVehicle.setExpanded(oldVehicle.isExpanded());
                        }
                    }
                }
            }
        }
        // Flags must be set before this hand-off, since binding reads data.isExpanded.
        setDataList(list);
    }

    /**
     * Returns the positions of expanded vehicles in ascending order, or an empty list when there
     * is no current data.
     */
    private List<Integer> getListExpanded() {
        List<Integer> listExpanded = new ArrayList<>();
        if (getDataList() != null && !getDataList().isEmpty()) {
            for (int i = 0; i < getDataList().size(); i++) {
                if (getDataList().get(i).isExpanded()) {
                    listExpanded.add(i);
                }
            }
        }
        return listExpanded;
    }
}
