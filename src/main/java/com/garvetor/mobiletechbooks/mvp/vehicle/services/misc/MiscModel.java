/*
 * Builds the misc list from the company info and the stored misc data. Each company item is copied
 * fresh, then takes the data and active flag of the first stored item whose name matches ignoring
 * case. Example: company items Tow and Storage with stored tow (active) and Fee give Tow active,
 * Storage untouched, then Fee appended as custom.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Misc items: the company's misc list, fetched with the company, with the vehicle's stored misc
 * laid over it. Stored items the company doesn't list are the vehicle's custom items.
 */
public class MiscModel extends ServiceModel {

    public MiscModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<List<MiscVehicle>> getMiscFromServer() {
        return getCompanyInfo().map(company -> {
            List<MiscVehicle> stored = getPreferManager().getMiscData();
            List<MiscVehicle> result = new ArrayList<>();
            if (company.getMisc() != null) {
                for (MiscVehicle offered : company.getMisc()) {
                    // Copying keeps the company's own objects unchanged when the stored data is
                    // laid over them.
                    MiscVehicle item = new MiscVehicle(offered.getId(), offered.getName(), offered.getAmount(),
                            offered.getSupplement(), offered.getDescription());
                    for (MiscVehicle own : stored) {
                        if (own.getName() != null && own.getName().equalsIgnoreCase(offered.getName())) {
                            item.setUpdateAllData(own);
                            item.setActive(own.isActive());
                            break;
                        }
                    }
                    result.add(item);
                }
            }
            for (MiscVehicle own : stored) {
                boolean listed = false;
                for (MiscVehicle item : result) {
                    // Checks against the built result, so a stored item already laid over a
                    // company item isn't added twice.
                    if (item.getName() != null && item.getName().equalsIgnoreCase(own.getName())) listed = true;
                }
                if (!listed) {
                    // The stored object itself is flagged and reused rather than copied.
                    own.setCustomMisc(true);
                    result.add(own);
                }
            }
            return result;
        });
    }

    /**
     * Stores the vehicle's chosen misc items; null leaves the stored ones as they are.
     */
    public void setMiscData(List<MiscVehicle> miscData) {
        getPreferManager().setMiscData(miscData);
    }
}
