/*
 * Shows AssignService items as recycler rows with an amount, a name, body text and, for packages,
 * a strip of service icons. The adapter stores a permission value and a remove-vehicle flag and
 * copies both into each ServiceViewHolder when it creates it. In onBindData the holder uses them
 * to decide whether the row is enabled, whether the amount shows and whether taps reach the
 * listener. Taps go to IServiceListListener.onItemClick with the bound item and its adapter
 * position.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.packages.PackageService;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.service.IServiceListListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class ServiceListAdapterNew extends BaseRcvAdapter<AssignService, IServiceListListener> {
    /**
     * Stays -2 unless the three-argument constructor supplies a permission; each holder compares
     * it with Permission.LIMITED_PERMISSION and Permission.BASIC.
     */
    private int mPermission = -2;
    private boolean isRemoveVehicleMode = false;

    public ServiceListAdapterNew(@Nullable List<AssignService> list, int permission, @Nullable IServiceListListener serviceListListener) {
        super(list, serviceListListener);
        mPermission = permission;
    }

    public ServiceListAdapterNew(@Nullable List<AssignService> list, @Nullable IServiceListListener listener) {
        super(list, listener);
    }

    /**
     * Only holders created after this call get the new value, because createViewHolderInstance
     * copies the flag into each holder once.
     */
    public void setRemoveVehicleMode(boolean removeVehicleMode) {
        isRemoveVehicleMode = removeVehicleMode;
    }

    @NonNull
    @Override
    protected BaseViewHolder<AssignService, IServiceListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_services_list, parent, false);
        // The permission given here stays fixed for the life of this holder, even when it is
        // recycled for another item.
        ServiceViewHolder holder = new ServiceViewHolder(view, mPermission);
        holder.setRemoveVehicleMode(isRemoveVehicleMode);
        return holder;
    }

    static class ServiceViewHolder extends BaseViewHolder<AssignService, IServiceListListener> {
        @BindView(R.id.tvService)
        AppCompatTextView tvService;
        @BindView(R.id.tvAmountMoney)
        AppCompatTextView tvAmountMoney;
        @BindView(R.id.tvServiceSelected)
        AppCompatTextView tvServiceSelected;
        @BindView(R.id.clientPackageGroup)
        LinearLayoutCompat clientPackageGroup;
        @BindView(R.id.clientPackageGroup1)
        LinearLayout clientPackageGroup1;
        private int mPermission;
        private boolean isRemoveVehicleMode = false;

        ServiceViewHolder(@NonNull View itemView, int permission) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mPermission = permission;
        }

        public void setRemoveVehicleMode(boolean removeVehicleMode) {
            isRemoveVehicleMode = removeVehicleMode;
        }

        @Override
        public void onBindData(AssignService model) {
            // Photo rows stay enabled whatever the permission; other rows are disabled under
            // limited permission.
            itemView.setEnabled(model.getType() == ServiceType.PHOTO || mPermission != Permission.LIMITED_PERMISSION);
            if (model.getType() == ServiceType.PHOTO || mPermission == Permission.LIMITED_PERMISSION) {
                tvAmountMoney.setVisibility(View.GONE);
            } else {
                tvAmountMoney.setVisibility(View.VISIBLE);
                // Symbols in Constant.LIST_SYMBOLS use the formatter without a Context; any other
                // symbol goes through the overload that takes one.
                if (Constant.LIST_SYMBOLS.contains(model.getCurrencySymbol())) {
                    tvAmountMoney.setText(CommonUtil.formatAmountToString(model.getTotalAmount(), model.getCurrencySymbol()));
                } else {
                    tvAmountMoney.setText(CommonUtil.formatAmountToString(getContext(), model.getTotalAmount()
                            , model.getCurrencySymbol()));
                }
            }

            tvService.setText(model.getServiceName());
            tvServiceSelected.setText(model.getServiceBody());

            // mPermission never changes for this holder, so either every bind sets this listener
            // or none does; a BASIC holder never gets it.
            if (mPermission != Permission.BASIC)
                itemView.setOnClickListener(v -> {
                    // These checks run at tap time, so a detail-subscription item or
                    // remove-vehicle mode blocks the callback even though the row is clickable.
                    // getAdapterPosition gives the position at tap time, not at bind time.
                    if (getListener() != null && !model.isDetailSubscription() && !isRemoveVehicleMode)
                        getListener().onItemClick(model, getAdapterPosition());
                });
            // A recycled holder still shows the icons of its previous item, so the strip is
            // emptied on every bind, package or not.
            clientPackageGroup1.removeAllViews();
            if (model.getType() == ServiceType.PACKAGE) {
                clientPackageGroup.setVisibility(View.VISIBLE);
                if (model.getService() != null && !model.getService().isEmpty()) {
                    // Only the first four package icons are shown; the rest are summarised in a "more" label
                    for (int i = 0; i < model.getService().size(); i++) {
                        String name = model.getService().get(i).getName();
                        // Entries with an empty or null name get no icon, but i still advances, so
                        // they use up one of the four slots.
                        if (TextUtils.isEmpty(name)) {
                            continue;
                        }
                        ImageView imageView = new ImageView(itemView.getContext());
                        final Resources resources = getContext().getResources();
                        LinearLayout.LayoutParams paramsOption = new LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.normal_24dp),
                                resources.getDimensionPixelOffset(R.dimen.normal_24dp));
                        paramsOption.setMargins(resources.getDimensionPixelOffset(R.dimen.mini),
                                resources.getDimensionPixelOffset(R.dimen.mini),
                                resources.getDimensionPixelOffset(R.dimen.mini),
                                resources.getDimensionPixelOffset(R.dimen.mini));
                        CommonUtil.setPackageService(name, imageView, model.getService().get(i).isComplete());
                        imageView.setLayoutParams(paramsOption);
                        // Icons at index 4 and above are built and styled but not added. Example:
                        // six named services add icons for indexes 0 to 3 and a label for 6 - 4 =
                        // 2 more; if index 1 has no name, only three icons show and the label
                        // still says 2.
                        if (i < 4) {
                            clientPackageGroup1.addView(imageView);
                        }
                    }
                    if (model.getService().size() > 4) {
                        int number = model.getService().size() - 4;
                        String contentText = itemView.getContext().getString(R.string.package_client_more, number);
                        // With no parent given, the inflated root's layout attributes are not
                        // applied; addView below gives it the strip's default params, and the
                        // padding is zeroed next.
                        TextView textMoreService = (TextView) LayoutInflater.from(itemView.getContext())
                                .inflate(R.layout.item_package_load_more, null, false);
                        textMoreService.setPadding(0, 0, 0, 0);
                        textMoreService.setText(contentText);
                        clientPackageGroup1.addView(textMoreService);
                    }
                }
            } else {
                clientPackageGroup.setVisibility(View.GONE);
            }
        }
    }
}
