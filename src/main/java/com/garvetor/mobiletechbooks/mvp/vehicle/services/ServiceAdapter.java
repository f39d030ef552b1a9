/*
 * Shows a list of ServiceDto entries in a RecyclerView, using a package row for entries of type
 * PACKAGE and a plain service row for everything else. Both holders prefix their amount with the
 * currency unit given to the adapter. A plain row reports each click straight to the listener. A
 * package row first derives an icon state from the client and vehicle package flags and from
 * whether data exists, then uses that state to decide whether a click opens the item or calls
 * onShowNoPackagedSaved.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class ServiceAdapter extends BaseRcvAdapter<ServiceDto, ServiceAdapter.IServiceListener> {

    /**
     * Passed to every holder at creation and set as the amount prefix there, so it applies to all
     * rows created afterwards.
     */
    private String mCurrencyUnit;

    public ServiceAdapter(@Nullable List<ServiceDto> dataList, String currencyUnit, @Nullable IServiceListener mListener) {
        super(dataList, mListener);
        mCurrencyUnit = currencyUnit;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ServiceDto, IServiceListener> createViewHolderInstance(
            @NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for PACKAGE entries; any other value, 0 included,
        // gets the plain row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_package_service, parent, false);
            return new PackageHolder(view, mCurrencyUnit);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phone_row_service_item, parent, false);
        return new ServiceHolder(view, mCurrencyUnit);
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to type 0, the plain row.
        if (getDataList() != null && position < getDataList().size()
                && getDataList().get(position).getType() == ServiceType.PACKAGE) {
            return 1;
        }
        return 0;
    }

    public interface IServiceListener extends IBaseRcvListener<ServiceDto> {
        void onShowNoPackagedSaved();
    }

    static class ServiceHolder extends BaseViewHolder<ServiceDto, IServiceListener> implements View.OnClickListener {
        @BindView(R.id.imv_service)
        ImageView imvService;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_amount)
        PrefixTextView tvAmount;

        ServiceHolder(View itemView, String currencyUnit) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener per holder; the clicked item is read back from the view tag set in
            // onBindData, so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener(this);
            tvAmount.setPrefix(currencyUnit);
        }

        @Override
        public void onBindData(ServiceDto item) {
            itemView.setTag(item);
            imvService.setImageDrawable(ContextCompat.getDrawable(getContext(), item.getDrawable()));
            tvName.setText(item.getName());
            tvAmount.setTextWithPrefix(CommonUtil.double2Str(item.getAmount()));
            // Selected marks a service that already has data: hasData true gives a selected row.
            itemView.setSelected(item.isHasData());
        }

        @Override
        public void onClick(View view) {
            if (getListener() != null) {
                // getAdapterPosition can be NO_POSITION (-1) if the row is being removed while
                // clicked.
                getListener().onItemClick((ServiceDto) view.getTag(), getAdapterPosition());
            }
        }
    }

    static class PackageHolder extends BaseViewHolder<ServiceDto, IServiceListener> {
        @BindView(R.id.imv_service)
        ImageView imvService;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_off)
        TextView tvOff;
        @BindView(R.id.tv_number_completed)
        TextView tvNumberCompleted;
        @BindView(R.id.tv_amount)
        PrefixTextView tvAmount;

        PackageHolder(View itemView, String currencyUnit) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvAmount.setPrefix(currencyUnit);
        }

        @Override
        public void onBindData(ServiceDto item) {
            // Check in case that client or user active package service
            tvAmount.setVisibility(item.isActivePackageServiceClient() ? View.VISIBLE : View.GONE);
            // Off label and amount are never both shown: an active client package shows the
            // amount, otherwise the off label.
            tvOff.setVisibility(item.isActivePackageServiceClient() ? View.GONE : View.VISIBLE);
            tvName.setText(item.getName());
            tvAmount.setTextWithPrefix(CommonUtil.double2Str(item.getAmount()));
            tvNumberCompleted.setText(item.getNumberPackageServiceCompleted());
            // Activated name text marks an active client package.
            tvName.setActivated(item.isActivePackageServiceClient());
            setStatusDisplayPackageService(item);

            // The click handler is replaced on every bind so it captures the current item, and its
            // check depends on the icon state that setStatusDisplayPackageService has just set.
            itemView.setOnClickListener(view -> {
                if (getListener() != null) {
                    // Neither flag set is the state only disablePackage leaves, meaning neither
                    // client nor vehicle package is active; such rows show the no-package message
                    // instead of opening.
                    if (!imvService.isActivated() && !imvService.isSelected()) {
                        getListener().onShowNoPackagedSaved();
                        return;
                    }

                    getListener().onItemClick(item, getAdapterPosition());
                }
            });
        }

        /**
         * With the client package active, the row is active only when the vehicle package is
         * active and data exists, else inactive, and it is never disabled. With the client package
         * inactive: vehicle active plus data gives active, vehicle active without data gives
         * inactive, vehicle inactive gives disabled. For example client false, vehicle true,
         * hasData false gives inactivePackage.
         */
        private void setStatusDisplayPackageService(final ServiceDto serviceDto) {
            // Check in case that client has package service activated
            if (serviceDto.isActivePackageServiceClient()) {
                if (serviceDto.isActivePackageServiceVehicle() && serviceDto.isHasData()) {
                    activePackage();
                } else {
                    inactivePackage();
                }
            } else {
                // Client service is not activated: fall back to the vehicle's package status
                if (serviceDto.isActivePackageServiceVehicle()) {
                    if (serviceDto.isHasData()) {
                        activePackage();
                    } else {
                        inactivePackage();
                    }
                } else {
                    disablePackage();
                }
            }
        }

        /**
         * Each state method sets both icon flags, so flags left by a recycled row never carry
         * over.
         */
        private void activePackage() {
            imvService.setActivated(true);
            imvService.setSelected(false);
            tvNumberCompleted.setActivated(true);
            tvNumberCompleted.setVisibility(View.VISIBLE);
        }

        /**
         * Selected but not activated is the icon state that still lets a click through to
         * onItemClick.
         */
        private void inactivePackage() {
            imvService.setActivated(false);
            imvService.setSelected(true);
            tvNumberCompleted.setActivated(false);
            tvNumberCompleted.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the completed count; its activated flag is left unchanged because the view is not
         * shown.
         */
        private void disablePackage() {
            imvService.setSelected(false);
            imvService.setActivated(false);
            tvNumberCompleted.setVisibility(View.GONE);
        }
    }
}
