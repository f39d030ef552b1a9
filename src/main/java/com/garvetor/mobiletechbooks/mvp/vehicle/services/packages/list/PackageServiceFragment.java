/*
 * Shows the vehicle's package and lets each of its services be marked complete. initData asks the
 * presenter for the package and keeps the same object in mPackage, so the adapter and the
 * completed counter read the data that the presenter changes and stores. Ticking a row calls the
 * presenter, which marks the service and saves at once, then the counter is redrawn.
 * saveServiceData only asks the presenter to save again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.packages.PackageService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import javax.inject.Inject;

/**
 * Package service screen: the vehicle's package, its amount and its services each marked complete.
 * Changes are stored at once.
 */
public class PackageServiceFragment extends BaseServiceFragment implements IServiceProperties {
    /**
     * Argument written by newInstance.
     */
    private static final String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";

    @Inject
    PackageServicePresenter mPresenter;

    private TextView tvCompleted;
    private PackageClient mPackage;

    public static PackageServiceFragment newInstance(boolean showButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BUTTON_DONE, showButtonDone);
        PackageServiceFragment fragment = new PackageServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_package_service;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setShowOptionMenu(false);
        navigationBar.setTopTitle(R.string.title_package);
    }

    @Override
    protected void initData() {
        // loadPackage never returns null and makes sure the services list exists, so the size
        // calls below are safe.
        mPackage = mPresenter.loadPackage();
        TextView tvAmount = requireView().findViewById(R.id.tv_package_amount);
        tvCompleted = requireView().findViewById(R.id.tv_package_completed);
        RecyclerView rvServices = requireView().findViewById(R.id.rv_package_services);
        // The package amount is written once here and is not redrawn when rows are ticked.
        tvAmount.setText(CommonUtil.formatAmountToString(mPackage.getAmount(), mPresenter.getCurrencyUnit()));
        rvServices.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvServices.setAdapter(new ServiceAdapter());
        updateCompleted();
    }

    /**
     * Example: 2 of 5 services complete gives the format arguments 2 and 5.
     */
    private void updateCompleted() {
        tvCompleted.setText(getString(R.string.package_completed_format,
                mPackage.getNumberPackageServiceCompleted(), mPackage.getServices().size()));
    }

    @Override
    public boolean saveServiceData() {
        // Before initData has run there is no package and nothing is saved; the method always
        // reports success.
        if (mPackage != null) mPresenter.save();
        return true;
    }

    /**
     * Nothing on this screen depends on the vehicle diagram.
     */
    @Override
    protected void onVehicleDiagramChanged() {
    }

    /**
     * One row per package service: its name, amount and completion.
     */
    private class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_service_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows index straight into the presenter's services list, the same list
            // setServiceComplete changes.
            PackageService service = mPackage.getServices().get(position);
            // The old listener is cleared before setChecked, or binding a recycled row would fire
            // it and store a change for the row it showed before.
            holder.cbComplete.setOnCheckedChangeListener(null);
            holder.cbComplete.setText(service.getName());
            holder.cbComplete.setChecked(service.isComplete());
            holder.tvAmount.setText(CommonUtil.formatAmountToString(service.getAmount(), mPresenter.getCurrencyUnit()));
            holder.cbComplete.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The position is read when the box is ticked, not captured at bind time, so the
                // presenter gets the row's current place in the list.
                mPresenter.setServiceComplete(holder.getAdapterPosition(), isChecked);
                updateCompleted();
            });
        }

        @Override
        public int getItemCount() {
            // Follows the package's services list; rows are not added or removed on this screen.
            return mPackage.getServices().size();
        }

        /**
         * Holds the row's checkbox, which carries the service name, and its amount label.
         */
        class Holder extends RecyclerView.ViewHolder {
            final CheckBox cbComplete;
            final TextView tvAmount;

            Holder(@NonNull View itemView) {
                super(itemView);
                cbComplete = itemView.findViewById(R.id.cb_package_service_complete);
                tvAmount = itemView.findViewById(R.id.tv_package_service_amount);
            }
        }
    }
}
