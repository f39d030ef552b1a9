/*
 * Serves the comparative pricing screen by fetching the pricing list for a vehicle and reporting
 * it, or a failure, to the attached view. It also holds the rules the view relies on. It adjusts
 * hours across entries when an option is toggled, and maps a panel name to the broader group name
 * used to pick an entry. It decides whether note, photo, alum and HSS values count as present.
 * createDummyView supplies a view whose callbacks all do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.cp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetComparePricingResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.ComparePricing;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

import java.util.List;

import javax.inject.Inject;

public class CPPresenter extends BaseIPresenter<ServiceModel, CPContract.View>
        implements CPContract.Presenter {

    @Inject
    public CPPresenter(ApiManager apiManager, PreferManager preferManager) {
        super(apiManager, preferManager);
    }

    public void start() {

    }

    /**
     * Shows loading, then sends the token and the three vehicle fields; on success the list is
     * formatted with the given context before the view gets it, and both paths end by hiding
     * loading. String.valueOf turns a null field into "null" instead of passing null.
     */
    public void requestComparePricing(@NonNull Context context, String year, String make, String model) {
        getView().showLoading();
        addSubscription(mApiManager.comparePricing(mPreferManager.getToken(), String.valueOf(year), String.valueOf(make), String.valueOf(model), new ApiCallback<GetComparePricingResponse>() {
            @Override
            public void success(GetComparePricingResponse response) {
                // There is no null check here, so a response without data or a comparative list
                // throws inside the callback.
                List<ComparePricing> listComparePricings = response.getData().getComparative();
                ComparePricing.setupFormatData(context, listComparePricings);
                getView().requestComparePricingSuccess(listComparePricings);
                getView().hideLoading();
            }

            @Override
            public void failure(RestError error) {
                getView().onRequestError();
                getView().hideLoading();
            }
        }));
    }

    // Adds or removes the option's hours on each affected panel in the list.
    public void onOptionCheckedChanged(@NonNull List<ComparePricing> list, @NonNull ComparePricing comparePricing,
                                       boolean checked) {
        // For each affected panel name, only the first entry with that name, ignoring case,
        // changes; e.g. option hours 0.5 on an entry at 2.0 gives 2.5 when checked and 2.0 again
        // when unchecked. Names without a matching entry are skipped, and if none match, the
        // checked flag is never updated.
        for (String panelName: comparePricing.getEffectedPanel().getEffectedPanels()
        ) {
            for (ComparePricing panel: list
                 ) {
                if (panelName.equalsIgnoreCase(panel.getPanel())) {
                    if (checked) {
                        panel.setHours(panel.getHours() + comparePricing.getEffectedPanel().getHours());
                    } else {
                        panel.setHours(panel.getHours() - comparePricing.getEffectedPanel().getHours());
                    }
                    // The flag is stored on the option so bindData can restore the switch position
                    // later.
                    comparePricing.getEffectedPanel().setChecked(checked);
                    break;
                }
            }
        }
    }

    @Override
    public CPContract.View createDummyView() {
        return new CPContract.View() {

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void requestComparePricingSuccess(List<ComparePricing> list) {

            }

            @Override
            public void onRequestError() {

            }

            @Override
            public void handleExpiredSession(String msg) {

            }
        };
    }

    // Maps a panel name to the group name used by comparative pricing.
    @Nullable
    public String getComparativePanelName(Context context, String panelName) {
        // The checks run in order and the first hit wins, using case-sensitive substring tests; a
        // name that contains one of the first eight strings returns the quarter_beside string even
        // if it also contains "FENDER".
        if (panelName == null) {
            return null;
        }
        if (panelName.contains(context.getString(R.string.text_prd_arr_panel_lq)) ||
                panelName.contains(context.getString(R.string.text_prd_arr_panel_rq)) ||
                panelName.contains(context.getString(R.string.lt_quarter)) ||
                panelName.contains(context.getString(R.string.rt_quarter)) ||
                panelName.contains(context.getString(R.string.lbs)) ||
                panelName.contains(context.getString(R.string.rbs)) ||
                panelName.contains(context.getString(R.string.l_beside)) ||
                panelName.contains(context.getString(R.string.r_beside))
        ) {
            return context.getString(R.string.quarter_beside);
        }
        if (panelName.contains(context.getString(R.string.text_prd_arr_panel_trunk)) ||
                panelName.contains(context.getString(R.string.tg)) ||
                panelName.contains(context.getString(R.string.tailgate_cap)) ||
                panelName.contains(context.getString(R.string.hatch))) {
            return context.getString(R.string.trunk_liftgate_tailgate);
        }


        // These four groups also match fixed uppercase English words, case-sensitively, and return
        // fixed English names instead of resources.
        if (panelName.contains("FENDER") ||
                panelName.contains(context.getString(R.string.lff)) ||
                panelName.contains(context.getString(R.string.rff))) {
            return "Fender";
        }

        if (panelName.contains("FRONT DOOR") ||
                panelName.contains(context.getString(R.string.lfd)) ||
                panelName.contains(context.getString(R.string.rfd))) {
            return "Front Door";
        }

        if (panelName.contains("REAR DOOR") ||
                panelName.contains(context.getString(R.string.lrd)) ||
                panelName.contains(context.getString(R.string.rrd))) {
            return "Rear Door";
        }

        if (panelName.contains("RAIL") ||
                panelName.contains(context.getString(R.string.l_rail)) ||
                panelName.contains(context.getString(R.string.r_rail))) {
            return "Rail";
        }
        // Unmatched names pass through unchanged, and the fragment then compares them directly
        // with entry panels.
        return panelName;
    }

    /**
     * Null, empty and "0" all count as absent; e.g. "0" gives false and "see rear" gives true.
     */
    public boolean hasNote(String note) {
        return !(TextUtils.isEmpty(note) || TextUtils.equals("0", note));
    }

    public boolean hasPhoto(String photo) {
        return !(TextUtils.isEmpty(photo) || TextUtils.equals("0", photo));
    }

    /**
     * Only "Y" in either case counts, and null gives false because the constant is the receiver.
     */
    public boolean hasAlum(String alum) {
        return "Y".equalsIgnoreCase(alum);
    }

    public boolean hasHss(String hss) {
        return "Y".equalsIgnoreCase(hss);
    }
}
