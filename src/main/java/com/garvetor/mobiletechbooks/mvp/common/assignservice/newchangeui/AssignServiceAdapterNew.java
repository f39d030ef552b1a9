/*
 * Shows a list of vehicles as cards, each with price, vehicle details, service and technician
 * sub-lists, photo and add-service actions, and an assignment summary, and forwards taps to an
 * IAssignServiceListener. The adapter keeps mode flags: work order, invoice, selectable,
 * select-all, remove-vehicle mode, detail status and a permission level. Some flags are handed to
 * each view holder when it is created, and onBindViewHolder copies the others into the holder
 * before the base adapter binds the row. setSelectable and updateSelectAll rebind every row, while
 * enableFlagUpdate, updateDetailStatus and setInvoice change nothing on screen until rows are
 * bound or created again. Permission constants decide which controls are enabled, dimmed or wired
 * to listener calls.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import android.content.res.ColorStateList;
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandListener;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableLinearLayout;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.IAssignServiceListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AssignServiceAdapterNew extends BaseRcvAdapter<Vehicle, IAssignServiceListener> {
    /**
     * Fixed at construction and given to every holder. In work-order mode rows hide the expand
     * button and price, stay visible, and get a bottom margin.
     */
    private boolean isWorkOrder;
    private boolean isInvoice = false;
    /**
     * Read only in createViewHolderInstance, so it reaches holders created after enableFlagUpdate.
     * Each of those holders refreshes its sub-lists once, on its first bind.
     */
    private boolean needUpdate = false;
    private boolean isSelectable = false;
    private boolean isSelectAll = false;
    /**
     * Detail status, true by default; when false, most taps on a row are ignored unless the
     * permission is ADMIN.
     */
    private boolean status = true;
    private boolean isRemoveVehicleMode = false;
    /**
     * Permission level, compared against Permission constants both by equality and by ordering
     * against STANDARD.
     */
    private int mPermission;
    private boolean isEnablePackageService;
    private boolean isDetailSubscription;

    public AssignServiceAdapterNew(@Nullable List<Vehicle> dataList, @Nullable IAssignServiceListener listener, boolean isWorkOrder, int mPermission, boolean isEnablePackageService, boolean isDetailSubscription) {
        super(dataList, listener);
        this.isWorkOrder = isWorkOrder;
        this.mPermission = mPermission;
        this.isEnablePackageService = isEnablePackageService;
        this.isDetailSubscription = isDetailSubscription;
    }

    /**
     * Both flags are read per bind through onBindViewHolder, so notifyDataSetChanged is needed to
     * push them into rows already on screen.
     */
    public void setSelectable(boolean isSelectable, boolean isRemoveVehicleMode) {
        this.isSelectable = isSelectable;
        this.isRemoveVehicleMode = isRemoveVehicleMode;
        notifyDataSetChanged();
    }

    /**
     * Has no effect on existing holders; only holders created later copy this flag.
     */
    public void enableFlagUpdate() {
        this.needUpdate = true;
    }

    /**
     * Does not notify, so rows show the new status only when they are next bound.
     */
    public void updateDetailStatus(boolean status) {
        this.status = status;
    }

    /**
     * Like needUpdate, this is copied into holders only when they are created, so rows already
     * created keep the old value.
     */
    public void setInvoice(boolean isInvoice) {
        this.isInvoice = isInvoice;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Vehicle, IAssignServiceListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_iv_wo, parent, false);
        // Passes a snapshot of the current flags; later changes to isWorkOrder, needUpdate,
        // mPermission and isInvoice do not reach this holder.
        return new AssignServiceViewHolder(view, isWorkOrder, needUpdate, isSelectable, isSelectAll, mPermission, isInvoice);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Vehicle, IAssignServiceListener> holder, int position, @NonNull List<Object> payloads) {
        // The changeable flags are copied before super binds the row, so the bind sees the
        // adapter's current values even for recycled holders.
        if (holder instanceof AssignServiceViewHolder) {
            AssignServiceViewHolder assignServiceViewHolder = (AssignServiceViewHolder) holder;
            assignServiceViewHolder.setSelectable(isSelectable);
            assignServiceViewHolder.setSelectAll(isSelectAll);
            assignServiceViewHolder.setStatus(status);
            assignServiceViewHolder.setRemoveVehicleMode(isRemoveVehicleMode);
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Flips the flag, rebinds every row so holders receive it, and returns the new value; for
     * example, false becomes true and true is returned.
     */
    public boolean updateSelectAll() {
        isSelectAll = !isSelectAll;
        notifyDataSetChanged();
        return isSelectAll;
    }

    /**
     * One vehicle card; all of its state is applied in onBindData, and its listeners capture the
     * model bound at that time.
     */
    class AssignServiceViewHolder extends BaseViewHolder<Vehicle, IAssignServiceListener> {

        @BindView(R.id.cbChooseVehicle)
        AppCompatCheckBox cbChooseVehicle;
        @BindView(R.id.viewHeader)
        ConstraintLayout viewHeader;
        @BindView(R.id.llBody)
        LinearLayout llBody;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;
        @BindView(R.id.ivVehicle)
        AppCompatImageView ivVehicle;
        @BindView(R.id.tvYear)
        AppCompatTextView tvYear;
        @BindView(R.id.tvVehicleInfo)
        AppCompatTextView tvVehicleInfo;
        @BindView(R.id.tvService)
        AppCompatTextView tvService;
        @BindView(R.id.tvVinNumber)
        AppCompatTextView tvVinNumber;
        @BindView(R.id.tvStockRO)
        AppCompatTextView tvStockRO;
        @BindView(R.id.btnChangeTech)
        AppCompatButton btnChangeTech;
        @BindView(R.id.tvAssign)
        AppCompatTextView tvAssign;
        @BindView(R.id.tvTechnicians)
        AppCompatTextView tvTechnicians;
        @BindView(R.id.rcvServices)
        RecyclerView rcvServices;
        @BindView(R.id.rcvTech)
        RecyclerView rcvTech;
        @BindView(R.id.rcvPhoto)
        RecyclerView rcvPhoto;
        @BindView(R.id.rlPhoto)
        RelativeLayout rlPhoto;
        @BindView(R.id.splitViewBody2)
        View splitViewBody2;
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.flAddService)
        FrameLayout flAddService;
        @BindView(R.id.flAddPhoto)
        FrameLayout flAddPhoto;
        @BindView(R.id.expandableView)
        ExpandableLinearLayout expandableView;
        @BindView(R.id.ibExpand)
        AppCompatImageButton ibExpand;
        @BindView(R.id.tvViewQACheckList)
        AppCompatTextView tvViewQACheckList;
        @BindView(R.id.tvAddService)
        AppCompatTextView tvAddService;
        @BindView(R.id.tvAddPhoto)
        AppCompatTextView tvAddPhoto;
        @BindView(R.id.splitViewBody)
        View splitViewBody;

        /**
         * Pixel value of margin_default, applied as the row's bottom margin in work-order mode.
         */
        @BindDimen(R.dimen.margin_default)
        int margin15;

        /**
         * Per-holder copies of the adapter flags; the first four are refreshed on every bind, the
         * others are fixed at creation.
         */
        private boolean isSelectable;
        private boolean isSelectAll;
        private boolean isRemoveVehicleMode = false;
        private boolean status;
        private int mPermission;
        private boolean isWorkOrder;
        private boolean isInvoice;
        private boolean needUpdate;

        AssignServiceViewHolder(@NonNull View itemView, boolean isWorkOrder, boolean needUpdate, boolean isSelectable, boolean isSelectAll, int mPermission, boolean isInvoice) {
            super(itemView);
            // Binding must come first because expandableView is null until bound; expandListener
            // is already set here because field initializers run before the constructor body.
            ButterKnife.bind(this, itemView);
            this.mPermission = mPermission;
            this.isSelectAll = isSelectAll;
            this.isWorkOrder = isWorkOrder;
            this.needUpdate = needUpdate;
            this.isSelectable = isSelectable;
            this.isInvoice = isInvoice;
            expandableView.setExpandListener(expandListener);
        }

        public void setRemoveVehicleMode(boolean removeVehicleMode) {
            isRemoveVehicleMode = removeVehicleMode;
        }

        public void setSelectable(boolean selectable) {
            isSelectable = selectable;
        }

        public void setSelectAll(boolean selectAll) {
            isSelectAll = selectAll;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        @Override
        public void onBindData(final Vehicle model) {
            // The label shows the photo count when there are photos; for example, three photos
            // format view_photo with 3, and otherwise the add-photo text is shown.
            if (model.getPhotos() != null && model.getPhotos().size() > 0) {
                tvAddPhoto.setText(itemView.getContext().getString(R.string.view_photo, model.getPhotos().size()));
            } else {
                tvAddPhoto.setText(itemView.getContext().getString(R.string.custom_invoice_add_photo));
            }
            // Remove-vehicle mode disables every control in the header and body, and the later
            // permission checks only ever disable more.
            CommonUtil.disableEnableControls(!isRemoveVehicleMode, viewHeader);
            CommonUtil.disableEnableControls(!isRemoveVehicleMode, llBody);
            // Work-order rows hide the checklist link and expand button; the checklist visibility
            // is set again near the end of this method from the model's checklist.
            tvViewQACheckList.setVisibility(isWorkOrder ? View.GONE : View.VISIBLE);
            ibExpand.setVisibility(isWorkOrder ? View.GONE : View.VISIBLE);
            if (isWorkOrder) {
                expandableView.setVisibility(View.VISIBLE);
                // In a work order, the LIMITED_PERMISSION_V2 level disables and dims the header
                // and body to 0.7 alpha.
                if (mPermission == Permission.LIMITED_PERMISSION_V2) {
                    CommonUtil.disableEnableControls(false, viewHeader);
                    CommonUtil.disableEnableControls(false, llBody);
                    CommonUtil.setAlphaForMultipleView(0.7f, viewHeader);
                    CommonUtil.setAlphaForMultipleView(0.7f, llBody);
                }
            } else {
                // A list holding exactly one vehicle is always shown expanded, and this is stored
                // on the model.
                if (AssignServiceAdapterNew.this.getDataList() != null && AssignServiceAdapterNew.this.getDataList().size() == 1) {
                    model.setExpanded(true);
                }
                // Expansion follows the model's flag, but remove-vehicle mode always collapses the
                // card.
                if (model.isExpanded() && !isRemoveVehicleMode) {
                    expandableView.setVisibility(View.VISIBLE);
                    expandableView.setExpanded(true);
                    ibExpand.setActivated(true);
                } else {
                    expandableView.setVisibility(View.GONE);
                    expandableView.setExpanded(false);
                    ibExpand.setActivated(false);
                }
                // An invoice viewed at LIMITED_PERMISSION_V2 always collapses and dims the card,
                // overriding the expansion chosen above.
                if (isInvoice && mPermission == Permission.LIMITED_PERMISSION_V2) {
                    expandableView.setVisibility(View.GONE);
                    expandableView.setExpanded(false);
                    ibExpand.setActivated(false);
                    CommonUtil.disableEnableControls(false, viewHeader);
                    CommonUtil.disableEnableControls(false, llBody);
                    CommonUtil.setAlphaForMultipleView(0.7f, viewHeader);
                    CommonUtil.setAlphaForMultipleView(0.7f, llBody);
                }
            }
            // Each tap flips the expansion and records it on the model, so a rebind after
            // recycling restores the same state; expandListener updates the button's activated
            // look when the animation completes.
            ibExpand.setOnClickListener(view -> {
                if (expandableView.isExpanded()) {
                    expandableView.setExpanded(false);
                    expandableView.toggle();
                    model.setExpanded(false);
                } else {
                    expandableView.setExpanded(true);
                    expandableView.toggle();
                    model.setExpanded(true);
                }
            });
            // True only for LIMITED_PERMISSION; it gates the price, the technician notice and the
            // assign label.
            boolean temp = mPermission == Permission.LIMITED_PERMISSION;
            cbChooseVehicle.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
            // This listener is live only while setChecked runs just below, so onItemSelected fires
            // during binding only when the stored selection differs from the checkbox's current
            // state.
            cbChooseVehicle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    getListener().onItemSelected(model, isChecked);
            });
            cbChooseVehicle.setChecked(model.isSelected());
            // Replaces the listener above, so user taps store the selection on the model and ask
            // the listener to refresh its button.
            cbChooseVehicle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                model.setSelected(isChecked);
                getListener().onUpdateButton();
            });
            // Price appears only outside work orders and when the permission is neither limited
            // level; in the other cases the price view is hidden.
            if (!isWorkOrder && !temp && mPermission != Permission.LIMITED_PERMISSION_V2) {
                tvPrice.setText(CommonUtil.formatAmountToString(model.getTotal(), CommonUtil.getCurrencyUnitSymbol(getContext(), model.getCurrency())));
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            // Loads the vehicle image when there is one, and otherwise shows the built-in vehicle
            // drawable.
            if (!TextUtils.isEmpty(model.getImage())) {
                ImageLoader.displaySpecialForVehicleCrop(getContext(), model.getImage(), ivVehicle);
            } else {
                ImageLoader.displayImageDrawableFitCenterNoneCache(getContext(), R.drawable.ic_vehicle_crop_50, ivVehicle);
            }
            tvYear.setText(model.getYear());
            tvVehicleInfo.setText(model.getVehicleInfo(getContext()));
            tvService.setText(CommonUtil.getVehicleServicesInfo(model, getContext()));
            tvVinNumber.setText(CommonUtil.getVehicleVinNumber(model, getContext()).toUpperCase());
            tvStockRO.setText(CommonUtil.getVehicleStockInfo(model, getContext()).toUpperCase());
            updateLayoutAssign(model);
            // Service taps reach the listener only in a work order, when status is true, or for
            // ADMIN.
            ServiceListAdapterNew slan = new ServiceListAdapterNew(CommonUtil.generateListService(getContext(), model, isEnablePackageService, isDetailSubscription), mPermission, (item, position) -> {
                if (getListener() != null && (isWorkOrder || status || mPermission == Permission.ADMIN)) {
                    getListener().onClickService(item, model.get_id());
                }
            });
            // A work order at LIMITED_PERMISSION_V2 always puts the service list in remove-vehicle
            // mode; otherwise the list follows the row's mode.
            if (isWorkOrder && mPermission == Permission.LIMITED_PERMISSION_V2) {
                slan.setRemoveVehicleMode(true);
            } else {
                slan.setRemoveVehicleMode(isRemoveVehicleMode);
            }
            rcvServices.setAdapter(slan);
            final boolean tech = temp;
            // Technician taps only show the closed-invoice notice, and only outside work orders
            // when status is false and the permission is not LIMITED_PERMISSION.
            TechnicianListAdapter adapter = new TechnicianListAdapter(generateListAssign(model), (item, position) -> {
                if (!isWorkOrder && !status && !temp) if (getListener() != null) {
                    getListener().showClosedInvoiceAssignNotice();
                }
            });
            adapter.setRemoveVehicleMode(isRemoveVehicleMode);
            rcvTech.setAdapter(adapter);
            rlPhoto.setVisibility(View.GONE);
            splitViewBody.setVisibility(isWorkOrder ? View.GONE : View.VISIBLE);
            splitViewBody2.setVisibility(View.GONE);
            // BASIC gets no header or change-tech listeners; INVISIBLE rather than GONE keeps the
            // button's space in the layout.
            if (mPermission != Permission.BASIC) {
                viewHeader.setOnClickListener(view -> {
                    if (status || mPermission == Permission.ADMIN) {
                        if (getListener() != null) {
                            getListener().onOpenVehicle(model);
                        }
                    }
                });
                btnChangeTech.setOnClickListener(view -> {
                    if (status || mPermission == Permission.ADMIN) {
                        if (getListener() != null) {
                            getListener().onAssigned(model);
                        }
                    }
                });
                // For other levels, the button shows only while status is true, and its taps also
                // require status or ADMIN.
                btnChangeTech.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
            } else {
                btnChangeTech.setVisibility(View.INVISIBLE);
            }
            // Cleared on this holder after the first use, so each holder rebuilds its service and
            // technician lists this way at most once.
            if (needUpdate) {
                needUpdate = false;
                slan.setDataList(CommonUtil.generateListService(getContext(), model, isEnablePackageService, isDetailSubscription));
                adapter.setDataList(generateListAssign(model));
            }
            if (!isWorkOrder) {
                // Shows a two-digit, one-based index; for example, position 0 shows "01" and
                // position 11 shows "12".
                tvIndex.setText(String.format("%02d", getAdapterPosition() + 1));
            }
            if (isWorkOrder) {
                // The row's current RecyclerView layout params are reused, so only the bottom
                // margin changes.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.bottomMargin = margin15;
                itemView.setLayoutParams(layoutParams);
            }
            // Add-service is disabled and greyed for levels below STANDARD and for both limited
            // levels.
            if (mPermission < Permission.STANDARD || mPermission == Permission.LIMITED_PERMISSION || mPermission == Permission.LIMITED_PERMISSION_V2) {
                flAddService.setEnabled(false);
                tvAddService.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_97));
                tvAddService.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_97)));
            }
            // Even when the control is enabled, its taps reach the listener only when status is
            // true or the permission is ADMIN.
            flAddService.setOnClickListener(view -> {
                if (status || mPermission == Permission.ADMIN) {
                    if (getListener() != null) {
                        getListener().onOpenListService(model.get_id());
                    }
                }

            });

            // Add-photo is greyed only below STANDARD; its tap handler below does not check status
            // or permission.
            if (mPermission < Permission.STANDARD) {
                flAddPhoto.setEnabled(false);
                tvAddPhoto.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_97));
                tvAddPhoto.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_97)));
            }
            flAddPhoto.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onOpenAddPhoto(model.get_id());
                }
            });

            // Same condition as the technician item taps, so tapping the label also shows the
            // closed-invoice notice.
            if (!isWorkOrder && !status && !tech) {
                tvTechnicians.setOnClickListener(view -> {
                    if (getListener() != null) {
                        getListener().showClosedInvoiceAssignNotice();

                    }
                });
            }
            // Shown only when the model has a non-empty checklist; this decides the final
            // visibility for both work orders and invoices.
            tvViewQACheckList.setVisibility(model.getCheckList() == null || model.getCheckList().isEmpty() ? View.GONE : View.VISIBLE);
            tvViewQACheckList.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().showQACheckList(model);

                }
            });
        }

        /**
         * Builds one AssignService per assignment from the user's name, amount, note and assigned
         * services, tagged ASSIGN and priced in the vehicle's currency symbol. It returns an empty
         * list when assignedTo is null or empty.
         */
        private List<AssignService> generateListAssign(Vehicle vehicle) {
            List<AssignService> list = new ArrayList<>();
            if (vehicle.getAssignedTo() != null && !vehicle.getAssignedTo().isEmpty()) {
                for (AssignedTo assignedTo : vehicle.getAssignedTo()) {
                    list.add(new AssignService(assignedTo.getUser().getName(),
                            assignedTo.getAmount(),
                            assignedTo.getNote(),
                            ServiceType.ASSIGN,
                            CommonUtil.getCurrencyUnitSymbol(getContext(), vehicle.getCurrency()),
                            assignedTo.getAssignedServices(), isDetailSubscription));
                }
            }
            return list;
        }

        /**
         * The assign label is INVISIBLE for LIMITED_PERMISSION, but its text and the button
         * caption are still set from checkStatusAssign's result.
         */
        private void updateLayoutAssign(Vehicle vehicle) {
            tvAssign.setVisibility((mPermission == Permission.LIMITED_PERMISSION) ? View.INVISIBLE : View.VISIBLE);
            // -2 is shown as fully assigned, in black, with the change-techs caption.
            if (vehicle.checkStatusAssign() == (double) -2) {
                // The formatted percent has "%" appended after the string resource is filled in.
                tvAssign.setText(String.format(getContext().getString(R.string.text_assign_percent), String.valueOf(100)) + "%");
                tvAssign.setTextColor(getContext().getResources().getColor(R.color.black));
                btnChangeTech.setText(getContext().getResources().getString(R.string.change_techs));
            } else if (vehicle.checkStatusAssign() == (double) -1) {
                tvAssign.setText(getContext().getString(R.string.text_unassigned_user));
                tvAssign.setTextColor(getContext().getResources().getColor(R.color.red));
                btnChangeTech.setText(getContext().getString(R.string.add_techs));
            } else if (vehicle.checkStatusAssign() > (double) 0 && vehicle.getAssignableTotal() == 0) {
                tvAssign.setText(getContext().getString(R.string.text_assign_percent, ">100%"));
                tvAssign.setTextColor(getContext().getResources().getColor(R.color.red));
                btnChangeTech.setText(getContext().getString(R.string.change_techs));
            } else {
                // Any other value, such as zero or a negative other than -1 or -2, is formatted by
                // double2Str and shown in red with "%" appended.
                tvAssign.setText(String.format(getContext().getString(R.string.text_assign_percent), CommonUtil.double2Str(vehicle.checkStatusAssign())) + "%");
                tvAssign.setTextColor(getContext().getResources().getColor(R.color.red));
                btnChangeTech.setText(getContext().getString(R.string.change_techs));
            }
        }

        /**
         * Keeps the expand button's activated state in step with the expandable view once each
         * expand or collapse completes.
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
    }
}
