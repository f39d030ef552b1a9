/*
 * Shows AssignService items as recycler rows with a name, description, an optional total amount
 * and one inflated sub-row per assigned service, each with its own amount. Each ServiceViewHolder
 * reads the limited-permission flag from default shared preferences through its own PreferManager
 * on every bind, and when the flag is set both the total and the sub-row amounts are hidden. The
 * remove-vehicle flag is copied from the adapter into each holder at creation and checked when a
 * row is tapped, before IServiceListListener.onItemClick gets the item and its adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.common.assignservice.service.IServiceListListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class TechnicianListAdapter extends BaseRcvAdapter<AssignService, IServiceListListener> {
    private boolean isRemoveVehicleMode = false;

    public TechnicianListAdapter(@Nullable List<AssignService> list, @Nullable IServiceListListener serviceListListener) {
        super(list, serviceListListener);
    }

    /**
     * Takes effect only for holders created afterwards, since each holder keeps its own copy.
     */
    public void setRemoveVehicleMode(boolean removeVehicleMode) {
        isRemoveVehicleMode = removeVehicleMode;
    }

    @NonNull
    @Override
    protected BaseViewHolder<AssignService, IServiceListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_technician, parent, false);
        ServiceViewHolder holder = new ServiceViewHolder(view);
        holder.setRemoveVehicleMode(isRemoveVehicleMode);
        return holder;
    }

    static class ServiceViewHolder extends BaseViewHolder<AssignService, IServiceListListener> {
        @BindView(R.id.tvTechnicians)
        AppCompatTextView tvTechnicians;
        @BindView(R.id.tvAmountMoney)
        AppCompatTextView tvAmountMoney;
        @BindView(R.id.tvDescription)
        AppCompatTextView tvDescription;
        @BindView(R.id.sub_service_group)
        LinearLayout subServiceGroup;

        private PreferManager preferManager;
        private boolean isRemoveVehicleMode = false;

        ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            // The permission check reads the stored preference at each bind, so a change there
            // shows the next time a row is bound.
            preferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(itemView.getContext()));
            ButterKnife.bind(this, itemView);
        }

        public void setRemoveVehicleMode(boolean removeVehicleMode) {
            isRemoveVehicleMode = removeVehicleMode;
        }

        @Override
        public void onBindData(AssignService model) {
            if (preferManager.isLimitedPermissions()) {
                tvAmountMoney.setVisibility(View.GONE);
            } else {
                tvAmountMoney.setVisibility(View.VISIBLE);
                // Known symbols use the formatter without a Context; others use the Context
                // overload.
                if (Constant.LIST_SYMBOLS.contains(model.getCurrencySymbol())) {
                    tvAmountMoney.setText(CommonUtil.formatAmountToString(model.getTotalAmount(), model.getCurrencySymbol()));
                } else {
                    tvAmountMoney.setText(CommonUtil.formatAmountToString(getContext(), model.getTotalAmount()
                            , model.getCurrencySymbol()));
                }
            }

            tvTechnicians.setText(model.getServiceName());
            tvDescription.setText(model.getServiceBody());
            // Removes sub-rows left from the item this recycled holder showed before.
            subServiceGroup.removeAllViews();
            if (model.getAssignedServices() != null && !model.getAssignedServices().isEmpty()) {
                boolean isLimited = preferManager.isLimitedPermissions();
                for (AssignedService assignedService : model.getAssignedServices()) {
                    View view = LayoutInflater.from(subServiceGroup.getContext())
                            .inflate(R.layout.item_tech_sub_service_list_wo, subServiceGroup, false);
                    TextView serviceNameTv = view.findViewById(R.id.service_name_tv);
                    TextView amountServiceEdt = view.findViewById(R.id.amount_service_edt);
                    serviceNameTv.setText(assignedService.getName());
                    // Sub-row amounts always use the formatter without a Context, whatever the
                    // currency symbol, unlike the total above.
                    amountServiceEdt.setText(CommonUtil.formatAmountToString(assignedService.getValue(), model.getCurrencySymbol()));
                    amountServiceEdt.setVisibility(isLimited ? View.GONE : View.VISIBLE);
                    subServiceGroup.addView(view);
                }
            }
            // The listener is replaced on every bind so that the lambda captures the current
            // model; with no listener, or in remove-vehicle mode, a tap does nothing.
            itemView.setOnClickListener(v -> {
                if (getListener() != null && !isRemoveVehicleMode)
                    getListener().onItemClick(model, getAdapterPosition());
            });
        }
    }
}
