package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.packages.PackageService;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The vehicle's package: its stored copy, or on first use a copy of the client's package. Its
 * services are marked complete one by one; the package is stored on every change.
 */
public class PackageServicePresenter extends BaseIPresenter<PackageServiceModel, IView<PackageServiceContract.Presenter>>
        implements PackageServiceContract.Presenter {
    private PackageClient mPackage;

    @Inject
    public PackageServicePresenter(PackageServiceModel model) {
        super(model);
    }

    @Override
    public IView<PackageServiceContract.Presenter> createDummyView() {
        return null;
    }

    public PackageClient loadPackage() {
        mPackage = getModel().getPackageVehicle();
        if (mPackage == null) {
            PackageClient client = getModel().getPackageClient();
            // A copy, so the client's package is never changed through the vehicle's.
            mPackage = client != null ? new Gson().fromJson(new Gson().toJson(client), PackageClient.class) : new PackageClient();
        }
        if (mPackage.getServices() == null) mPackage.setServices(new ArrayList<>());
        return mPackage;
    }

    public PackageClient getPackage() {
        return mPackage;
    }

    public void setServiceComplete(int position, boolean complete) {
        PackageService service = mPackage.getServices().get(position);
        service.setComplete(complete);
        save();
    }

    public void save() {
        mPackage.setCompleted(!mPackage.getServices().isEmpty() && !mPackage.hasServiceIncomplete());
        mPackage.reCalculateAmountAssignTech();
        getModel().savePackageVehicle(mPackage);
    }

    public String getCurrencyUnit() {
        return getModel().getClientCurrencyUnit();
    }
}
