/*
 * Builds the rows of the service list for the vehicle stored in PreferManager and hands them to
 * the attached IPhoneServiceView, together with the vehicle's origin total formatted in the client
 * currency unit. initServiceList checks the subscription flags in a fixed order: wheels, paint,
 * tint, interior, then glass. The first flag that is true picks a three-row builder, and if none
 * is true the default builder adds rows gated by the detail, CarADAS and package flags. The list
 * is built on an io thread and delivered on the Android main thread. Each builder reads the
 * vehicle again from PreferManager.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BasePresenter;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter's only state of its own is the injected PreferManager, and the view reference is
 * read back from BasePresenter through getIView.
 */
public class ServicePresenter extends BasePresenter implements IServicePresenter {
    private final PreferManager mPreferManager;


    @Inject
    public ServicePresenter(PreferManager preferManager) {
        mPreferManager = preferManager;
    }

    /**
     * Taking only IPhoneServiceView here is what lets getView cast the base view reference without
     * a type check.
     */
    public void attachView(IPhoneServiceView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Callers null-check the result before use, as initServiceList does, because the view can be
     * detached while the list is still being built.
     */
    public IPhoneServiceView getView() {
        return (IPhoneServiceView) super.getIView();
    }

    /**
     * Reads the unit from preferences on every call, so a changed currency setting shows up
     * without rebuilding the presenter.
     */
    public String getCurrency(@NonNull Context context) {
        return mPreferManager.getClientCurrencyUnit(context);
    }

    /**
     * The vehicle read here, on the caller's thread, is used only for the origin total in the
     * subscriber. The builders read their own copies on the io thread.
     */
    public void initServiceList(@NonNull Context context) {
        Vehicle vehicle = mPreferManager.getVehicleFromLocal();

        // The else-if order sets priority: if both the wheels and paint flags are true, only the
        // wheels list of WHEELS, RI_RR and MISC is built. The default list is used only when all
        // five flags are false.
        Observable.fromCallable(() -> {
            List<ServiceDto> services = new ArrayList<>();
            if (mPreferManager.isWheelsSubscription()) {
                buildWheelsServiceList(context, services);
            } else if (mPreferManager.isPaintSubscription()){
                buildPaintServiceList(context, services);
            } else if (mPreferManager.isTintSubscription()){
                buildTintServiceList(context, services);
            } else if (mPreferManager.isInteriorSubscription()){
                buildInteriorServiceList(context, services);
            } else if (mPreferManager.isGlassSubscription()){
                buildGlassServiceList(context, services);
            } else {
                buildServiceListDefault(context, services);
            }
            return services;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(services -> {
                    // The original total, formatted with the client currency unit.
                    String formattedTotal = CommonUtil.formatAmountToString(vehicle.getOriginTotal(), mPreferManager.getClientCurrencyUnit(context));

                    // A view detached during the background work gets nothing, and the built list
                    // is dropped.
                    if (getView() != null) {
                        getView().initListServiceDone(services, formattedTotal);
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Each row gets an upper-cased title in the default locale, the amount, a has-data flag, an
     * icon and a ServiceType. The rows are added in the order they should appear, here WHEELS,
     * RI_RR, MISC.
     */
    private void buildWheelsServiceList(Context context, List<ServiceDto> services) {
        Vehicle vehicle = mPreferManager.getVehicleFromLocal();
        ServiceDto service;

        service = new ServiceDto(context.getString(R.string.wheels).toUpperCase(Locale.getDefault()),
                vehicle.getWheelsTotal(), vehicle.isHasWheelDataFromServer(), R.drawable.ic_wheel_service, ServiceType.WHEELS);
        services.add(service);

        // The remove-and-install total is a Number-like value turned into a double. The row counts
        // as having data when the remove-install record has active panel items. All six builders
        // add this row the same way.
        service = new ServiceDto(context.getString(R.string.ri_rr).toUpperCase(Locale.getDefault()),
                vehicle.getRemoveInstallTotal().doubleValue(), vehicle.getRemoveInstall().hasActivePanelItems(), R.drawable.ic_ri_rr_service, ServiceType.RI_RR);
        services.add(service);

        // MISC is marked as having data exactly when the vehicle's misc list is not empty,
        // whatever its total.
        service = new ServiceDto(context.getString(R.string.title_misc).toUpperCase(Locale.getDefault()),
                vehicle.getMiscTotal(), !vehicle.getMiscVehicle().isEmpty(), R.drawable.ic_misc_service, ServiceType.MISC);
        services.add(service);
    }

    /**
     * Has-data for the paint row guards against a null paint body, but the total comes from a
     * separate getter.
     */
    private void buildPaintServiceList(Context context, List<ServiceDto> services) {
        Vehicle vehicle = mPreferManager.getVehicleFromLocal();
        ServiceDto service;

        service = new ServiceDto(context.getString(R.string.service_paint).toUpperCase(Locale.getDefault()),
                vehicle.getPaintBodyTotal(), vehicle.getPaintBody() != null && vehicle.getPaintBody().isHasData(), R.drawable.ic_paint_body_service, ServiceType.PAINT_BODY);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.ri_rr).toUpperCase(Locale.getDefault()),
                vehicle.getRemoveInstallTotal().doubleValue(), vehicle.getRemoveInstall().hasActivePanelItems(), R.drawable.ic_ri_rr_service, ServiceType.RI_RR);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.title_misc).toUpperCase(Locale.getDefault()),
                vehicle.getMiscTotal(), !vehicle.getMiscVehicle().isEmpty(), R.drawable.ic_misc_service, ServiceType.MISC);
        services.add(service);
    }

    /**
     * Same three-row shape as the wheels list, with the glass amount and hasData in the first row.
     */
    private void buildGlassServiceList(Context context, List<ServiceDto> services) {
        Vehicle vehicle = mPreferManager.getVehicleFromLocal();
        ServiceDto service;

        service = new ServiceDto(context.getString(R.string.title_glass).toUpperCase(Locale.getDefault()),
                vehicle.getGlass().getAmount(), vehicle.getGlass().hasData(), R.drawable.ic_glass_service, ServiceType.GLASS);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.ri_rr).toUpperCase(Locale.getDefault()),
                vehicle.getRemoveInstallTotal().doubleValue(), vehicle.getRemoveInstall().hasActivePanelItems(), R.drawable.ic_ri_rr_service, ServiceType.RI_RR);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.title_misc).toUpperCase(Locale.getDefault()),
                vehicle.getMiscTotal(), !vehicle.getMiscVehicle().isEmpty(), R.drawable.ic_misc_service, ServiceType.MISC);
        services.add(service);
    }

    /**
     * Tint variant of the three-row list: TINT, then RI_RR and MISC.
     */
    private void buildTintServiceList(Context context, List<ServiceDto> services) {
        Vehicle vehicle = mPreferManager.getVehicleFromLocal();
        ServiceDto service;

        service = new ServiceDto(context.getString(R.string.tint_title).toUpperCase(Locale.getDefault()),
                vehicle.getTint().getAmount(), vehicle.getTint().hasData(), R.drawable.ic_tint_service, ServiceType.TINT);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.ri_rr).toUpperCase(Locale.getDefault()),
                vehicle.getRemoveInstallTotal().doubleValue(), vehicle.getRemoveInstall().hasActivePanelItems(), R.drawable.ic_ri_rr_service, ServiceType.RI_RR);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.title_misc).toUpperCase(Locale.getDefault()),
                vehicle.getMiscTotal(), !vehicle.getMiscVehicle().isEmpty(), R.drawable.ic_misc_service, ServiceType.MISC);
        services.add(service);
    }

    /**
     * Interior variant of the three-row list: INTERIOR, then RI_RR and MISC.
     */
    private void buildInteriorServiceList(Context context, List<ServiceDto> services) {
        Vehicle vehicle = mPreferManager.getVehicleFromLocal();
        ServiceDto service;
        service = new ServiceDto(context.getString(R.string.interior_title).toUpperCase(Locale.getDefault()),
                vehicle.getInterior().getAmount(), vehicle.getInterior().hasData(), R.drawable.ic_interior, ServiceType.INTERIOR);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.ri_rr).toUpperCase(Locale.getDefault()),
                vehicle.getRemoveInstallTotal().doubleValue(), vehicle.getRemoveInstall().hasActivePanelItems(), R.drawable.ic_ri_rr_service, ServiceType.RI_RR);
        services.add(service);

        service = new ServiceDto(context.getString(R.string.title_misc).toUpperCase(Locale.getDefault()),
                vehicle.getMiscTotal(), !vehicle.getMiscVehicle().isEmpty(), R.drawable.ic_misc_service, ServiceType.MISC);
        services.add(service);
    }

    /**
     * With the detail subscription on, only RI_RR, DETAIL, PPF and MISC are added, in that order.
     * Without it the list runs PDR, HAIL, PRICE_A_DENT, RI_RR, PARTS, PAINT_BODY, INTERIOR,
     * DETAIL, PPF, WHEELS, GLASS, TINT, MISC, which is thirteen rows. CARADAS and PACKAGE can
     * follow, giving up to fifteen.
     */
    private void buildServiceListDefault(Context context, List<ServiceDto> services) {
        Vehicle vehicle = mPreferManager.getVehicleFromLocal();
        ServiceDto service;

        // The detail flag is read again at each gate instead of once, so each gated block checks
        // the current stored value.
        if (!mPreferManager.isDetailSubscription()) {
            service = new ServiceDto(context.getString(R.string.pdr).toUpperCase(Locale.getDefault()),
                    vehicle.getPDRTotal(), vehicle.getPdr() != null && vehicle.getPdr().isHasData(), R.drawable.ic_pdr_service, ServiceType.PDR);
            services.add(service);

            service = new ServiceDto(context.getString(R.string.hail).toUpperCase(Locale.getDefault()),
                    vehicle.getHailTotal(), vehicle.hasHailMatrix(), R.drawable.ic_hail_service, ServiceType.HAIL);
            services.add(service);

            service = new ServiceDto(context.getString(R.string.price_a_dent).toUpperCase(Locale.getDefault()),
                    vehicle.getPriceADentTotal(), vehicle.getPriceADent().isHasData(), R.drawable.ic_price_a_dent_service, ServiceType.PRICE_A_DENT);
            services.add(service);
        }

        // RI_RR is outside every detail gate, so it appears in both the detail and the full list.
        service = new ServiceDto(context.getString(R.string.ri_rr).toUpperCase(Locale.getDefault()),
                vehicle.getRemoveInstallTotal().doubleValue(), vehicle.getRemoveInstall().hasActivePanelItems(), R.drawable.ic_ri_rr_service, ServiceType.RI_RR);
        services.add(service);

        if (!mPreferManager.isDetailSubscription()) {

            // PARTS has data when the parts list holds at least one entry.
            service = new ServiceDto(context.getString(R.string.parts).toUpperCase(Locale.getDefault())
                    , vehicle.getPartTotal(), vehicle.getParts().size() > 0, R.drawable.ic_part_service, ServiceType.PARTS);
            services.add(service);

            service = new ServiceDto(context.getString(R.string.service_paint).toUpperCase(Locale.getDefault()),
                    vehicle.getPaintBodyTotal(), vehicle.getPaintBody() != null && vehicle.getPaintBody().isHasData(), R.drawable.ic_paint_body_service, ServiceType.PAINT_BODY);
            services.add(service);

            service = new ServiceDto(context.getString(R.string.interior_title).toUpperCase(Locale.getDefault()),
                    vehicle.getInterior().getAmount(), vehicle.getInterior().hasData(), R.drawable.ic_interior, ServiceType.INTERIOR);
            services.add(service);
        }
        // DETAIL and PPF are added whatever the detail flag. DETAIL's has-data check tolerates a
        // null detail record.
        service = new ServiceDto(context.getString(R.string.detail_title).toUpperCase(Locale.getDefault())
                , vehicle.getDetailAmount(), vehicle.getDetail() != null && vehicle.getDetail().hasData(), R.drawable.ic_detail, ServiceType.DETAIL);
        services.add(service);


        service = new ServiceDto(context.getString(R.string.ppf_title).toUpperCase(Locale.getDefault()),
                vehicle.getPPF().getAmount(), vehicle.getPPF().hasData(), R.drawable.ic_ppf, ServiceType.PPF);
        services.add(service);

        if (!mPreferManager.isDetailSubscription()) {
            service = new ServiceDto(context.getString(R.string.wheels).toUpperCase(Locale.getDefault()), vehicle.getWheelsTotal(), vehicle.isHasWheelDataFromServer(), R.drawable.ic_wheel_service, ServiceType.WHEELS);
            services.add(service);

            service = new ServiceDto(context.getString(R.string.title_glass).toUpperCase(Locale.getDefault()),
                    vehicle.getGlass().getAmount(), vehicle.getGlass().hasData(), R.drawable.ic_glass_service, ServiceType.GLASS);
            services.add(service);

            service = new ServiceDto(context.getString(R.string.tint_title).toUpperCase(Locale.getDefault()),
                    vehicle.getTint().getAmount(), vehicle.getTint().hasData(), R.drawable.ic_tint_service, ServiceType.TINT);
            services.add(service);
        }


        service = new ServiceDto(context.getString(R.string.title_misc).toUpperCase(Locale.getDefault()),
                vehicle.getMiscTotal(), !vehicle.getMiscVehicle().isEmpty(), R.drawable.ic_misc_service, ServiceType.MISC);
        services.add(service);

        // CarADAS needs both conditions, no detail subscription and a CarADAS subscription, and is
        // placed after MISC.
        if (!mPreferManager.isDetailSubscription() && mPreferManager.isCaradasSubscription()) {
            service = new ServiceDto(context.getString(R.string.title_caradas).toUpperCase(Locale.getDefault()),
                    vehicle.getCaradasAmount(), vehicle.getCarADAS() != null && vehicle.getCarADAS().hasData(), R.drawable.ic_caradas_service, ServiceType.CARADAS);
            services.add(service);
        }

        // The package row uses the longer ServiceDto constructor. It also passes the completed
        // package count, whether the default pricing's package client is active, and whether the
        // vehicle's package is active.
        if (!mPreferManager.isDetailSubscription() && mPreferManager.isEnablePackageServiceCompany()) {
            Pricing pricing = mPreferManager.getDefaultPricing();
            boolean isActive = false;
            // With no package client on the default pricing, isActive stays false.
            if (pricing.getPackageClient() != null) {
                isActive = pricing.getPackageClient().isActivePackageClient();
            }
            // A missing package vehicle gives an amount of 0.0 rather than a null dereference.
            service = new ServiceDto(context.getString(R.string.title_package).toUpperCase(Locale.getDefault()),
                    vehicle.getPackageVehicle() != null ? vehicle.getPackageVehicle().getAmount() : 0d, vehicle.isHasDataPackageVehicle(),
                    R.drawable.ic_package_service, ServiceType.PACKAGE, vehicle.getNumberPackageServiceCompleted(), isActive, vehicle.isActivePackageVehicle());
            services.add(service);
        }
    }


}
