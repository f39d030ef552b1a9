/*
 * The fragment merges the vehicle's stored CarADAS copy with the company module and shows packages
 * and services in two lists. Each toggle, each sub-screen callback and each saveServiceData call
 * goes through saveCaradas. saveCaradas recomputes the total, pushes it to updateGrandTotal and
 * then stores mCaradas. The photo, document and vehicle information screens are added into
 * flContainer and report back through callbacks that update mCaradas. mCaradas is set in initData,
 * and the save paths reached from the clicks and callbacks rely on it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CaradasPhotosFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasVehicleInformationFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * CarADAS service screen: photos, documents and vehicle information open their own screens; the
 * company's CarADAS packages and services are listed here and checked on or off. The vehicle's
 * CarADAS data is stored after every change, and its amount is the active entries' total.
 */
public class CaradasFragment extends BaseServiceFragment implements IServiceProperties {
    private static final String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";

    RecyclerView rvPackages;
    RecyclerView rvServices;
    TextView tvTotal;

    @Inject
    PreferManager mPreferManager;

    private Caradas mCaradas;

    public static CaradasFragment newInstance(boolean showButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BUTTON_DONE, showButtonDone);
        CaradasFragment fragment = new CaradasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_caradas;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setShowOptionMenu(false);
        navigationBar.setTopTitle(R.string.caradas);
    }

    @Override
    protected void initData() {
        rvPackages = requireView().findViewById(R.id.rv_caradas_packages);
        rvServices = requireView().findViewById(R.id.rv_caradas_services);
        tvTotal = requireView().findViewById(R.id.tv_caradas_total);
        requireView().findViewById(R.id.tv_caradas_photos).setOnClickListener(v -> onPhotosClick());
        requireView().findViewById(R.id.tv_caradas_documents).setOnClickListener(v -> onDocumentsClick());
        requireView().findViewById(R.id.tv_caradas_vehicle_information).setOnClickListener(v -> onVehicleInformationClick());
        // This must come before the adapters, which get mCaradas's own lists, the same lists
        // updateTotal sums.
        mCaradas = loadCaradas();
        String currency = mPreferManager.getClientCurrencyUnit(getActivity());
        rvPackages.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPackages.setAdapter(new CaradasPackageServiceAdapter(mCaradas.getPackages(), mListener,
                DetailPackageService.DetailType.TYPE_PACKAGE, currency, 0));
        rvServices.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvServices.setAdapter(new CaradasPackageServiceAdapter(mCaradas.getServices(), mListener,
                DetailPackageService.DetailType.TYPE_SERVICE, currency, 0));
        // The total is computed and pushed once when the screen opens, before any change is made.
        updateTotal();
        // The tutorial opens in the child fragment manager unless the stored preference says not
        // to show it.
        if (!mPreferManager.getDontShowTutorialCaradasCheck()) {
            CaradasTutorialFragment.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Field initializers run during construction, so this listener exists by the time initData
     * passes it to both adapters. A toggle saves at once, and a row tap does nothing here.
     */
    private final ICaradasPackageServiceListener mListener = new ICaradasPackageServiceListener() {
        @Override
        public void deActivePackageService(CaradasService service, int position) {
            saveCaradas();
        }

        @Override
        public void onItemClick(CaradasService service, int position) {
        }
    };

    /**
     * The vehicle's CarADAS data, with the company's packages and services it doesn't hold yet
     * added inactive.
     */
    private Caradas loadCaradas() {
        // With no stored data the merge starts from an empty Caradas.
        Caradas caradas = mPreferManager.getServiceCaradas();
        if (caradas == null) caradas = new Caradas();
        // Either the company data or its module may be missing; merge then gets null and only
        // retypes the vehicle's own entries.
        Caradas companyModule = mPreferManager.getCompanyData() != null
                ? mPreferManager.getCompanyData().getCarADASModule() : null;
        caradas.setPackages(merge(caradas.getPackages(), companyModule != null ? companyModule.getPackages() : null,
                DetailPackageService.DetailType.TYPE_PACKAGE));
        caradas.setServices(merge(caradas.getServices(), companyModule != null ? companyModule.getServices() : null,
                DetailPackageService.DetailType.TYPE_SERVICE));
        return caradas;
    }

    private static List<CaradasService> merge(List<CaradasService> own, List<CaradasService> company,
                                              DetailPackageService.DetailType type) {
        // Copying the list means appending company entries does not grow the list object read from
        // storage; a null own list gives an empty one.
        List<CaradasService> result = own != null ? new ArrayList<>(own) : new ArrayList<>();
        if (company != null) {
            for (CaradasService offered : company) {
                boolean held = false;
                for (CaradasService mine : result) {
                    // Entries match by name, ignoring case, and own entries with a null name match
                    // nothing. Example: own holds "Camera" and the company offers "camera" and
                    // "Radar"; the result is Camera, kept as it was, plus Radar.
                    if (mine.getName() != null && mine.getName().equalsIgnoreCase(offered.getName())) {
                        held = true;
                        break;
                    }
                }
                if (!held) {
                    offered.setActive(false);
                    result.add(offered);
                }
            }
        }
        // Every entry, own or added, gets this list's type, and any type stored before is
        // overwritten.
        for (CaradasService service : result) service.setType(type);
        return result;
    }

    private void saveCaradas() {
        // The total comes first so that mCaradas carries a current amount when it is stored.
        updateTotal();
        mPreferManager.setServiceCaradas(mCaradas);
    }

    private void updateTotal() {
        double amount = 0;
        // Both lists are non-null after merge. Example: an active package of 100, an inactive
        // service of 50 and an active service of 25 give 125.
        for (List<CaradasService> list : new List[]{mCaradas.getPackages(), mCaradas.getServices()}) {
            for (CaradasService service : list) {
                if (service.isActive()) amount += service.getAmount();
            }
        }
        mCaradas.setAmount(amount);
        tvTotal.setText(CommonUtil.formatAmountToString(amount, mPreferManager.getClientCurrencyUnit(getActivity())));
        // The CarADAS share of the grand total is reported under ServiceType.CARADAS.
        updateGrandTotal(ServiceType.CARADAS, amount);
    }

        void onPhotosClick() {
        // Unlike documents and vehicle information, nothing is saved before the photos screen
        // opens; its callback replaces the photos and then saves.
        openScreen(CaradasPhotosFragment.newInstance(mCaradas.getPhotos(), photos -> {
            mCaradas.setPhotos(photos);
            saveCaradas();
        }));
    }

        void onDocumentsClick() {
        // The current state is stored first, and the callback is set before the screen opens.
        saveCaradas();
        CaradasDocumentFragment fragment = CaradasDocumentFragment.newInstance();
        fragment.setCaradasDocumentCallback(documents -> {
            mCaradas.setDocuments(documents);
            saveCaradas();
        });
        openScreen(fragment);
    }

        void onVehicleInformationClick() {
        saveCaradas();
        CaradasVehicleInformationFragment fragment = CaradasVehicleInformationFragment.newInstance();
        fragment.setCaradasVehicleInfoCallback(info -> {
            mCaradas.setVehicleInformation(info);
            saveCaradas();
        });
        openScreen(fragment);
    }

    private void openScreen(Fragment fragment) {
        // Nothing opens when canClick is false or there is no activity, and then the callback is
        // never invoked.
        if (!canClick() || getActivity() == null) return;
        ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
    }

    @Override
    public boolean saveServiceData() {
        // mCaradas is null until initData runs; a call before that saves nothing but still reports
        // true.
        if (mCaradas != null) saveCaradas();
        return true;
    }

    @Override
    protected void onVehicleDiagramChanged() {
    }

}
