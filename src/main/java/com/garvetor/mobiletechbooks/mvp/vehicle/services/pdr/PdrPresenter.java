/*
 * Backs the PDR service screen. Each action except getCurrency and saveDataToLocal shows loading,
 * runs its work in a callable on the io scheduler, then on the main thread hides loading and
 * reports through one View callback. getPdrFromLocal merges the stored PDR into the full panel
 * list for the current vehicle type and picks flat or panel pricing. updatePanelSelect,
 * removeCustomPanel and updateAmount change or read the panel list the caller passes in, so the
 * view and the presenter share those objects. saveDataToLocal keeps only the selected panels
 * before storing, and clearData stores an empty PDR.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.pricing.PDRPricing;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PdrPresenter extends BaseIPresenter<ServiceModel, PdrContract.View>
        implements PdrContract.Presenter {

    @Inject
    public PdrPresenter(ApiManager apiManager, PreferManager preferManager) {
        super(apiManager, preferManager);
    }

    @Override
    public PdrContract.View createDummyView() {
        // Every callback here does nothing. BaseIPresenter decides when this view stands in for
        // the real one.
        return new PdrContract.View() {
            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void onUpdatePanelSuccess(PdrPanel pdr, int position) {

            }

            @Override
            public void onRemoveCustomPanelSuccess(int position) {

            }

            @Override
            public void onGetPDRLocal(PDR pdr, PricingType pricingType, boolean isClear) {

            }

            @Override
            public void onCalculatorTotal(double total) {

            }

            @Override
            public void onClearDataLocalSuccess() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    public void start() {

    }

    /**
     * Builds the PDR the screen shows from two stored sources: the vehicle's pricing settings and
     * the PDR saved earlier. The result always has a panel list, default prices and a pricing
     * type.
     */
    public void getPdrFromLocal(@NonNull Context context, boolean isClear) {
        getView().showLoading();
        addSubscription(Observable.fromCallable(()-> {
            PDRPricing pdrPricing = mPreferManager.getVehicleFromLocal().getPricing().getPdrPricing();
            PDR pdr = mPreferManager.getServicePDR();
            // The merged panel list is built before the branch, so both branches get the same list
            // at step 113.
            List<PdrPanel> pdrPanelList = mapListPanelOrCreateNew(context, pdr);
            if (pdr != null && pdr.isHasData()) {
                boolean isFlatMode = true;
                // This loop still sees the stored panels, because the merged list replaces them
                // only at step 113. For example, stored amounts [0, 0] give PDR_FLAT, while [0,
                // 150] give PDR_PANEL.
                for (PdrPanel panel : pdr.getPanels()) {
                    // Check if all panel has amount = 0 then apply flat mode
                    // Otherwise is panel mode
                    if (panel.getAmount() != 0) {
                        isFlatMode = false;
                        break;
                    }
                }
                pdr.setPricingType(isFlatMode ? PricingType.PDR_FLAT : PricingType.PDR_PANEL);

            } else {
                // With nothing stored, the vehicle's pricing code decides the mode. It is flat
                // with the vehicle flat fee only when the code equals PDR_FLAT's code; otherwise
                // it is panel mode with a fee of 0.
                double flatFee = pdrPricing.getPdrPricing()
                        == PricingType.PDR_FLAT.getCode() ?
                        pdrPricing.getFlatFee() : 0;
                pdr = new PDR(flatFee, pdrPricing.getPdrPricing()
                        == PricingType.PDR_FLAT.getCode() ?
                        PricingType.PDR_FLAT : PricingType.PDR_PANEL);
            }
            // The defaults are always refreshed from the vehicle pricing, even for a stored PDR.
            pdr.setPanelDefaultValue(pdrPricing.getPanelPrice());
            pdr.setPanelDefaultBaseValue(pdrPricing.getFlatFee());
            pdr.setPanels(pdrPanelList);
            return pdr;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(pdr -> {
                        getView().hideLoading();
                        getView().onGetPDRLocal(pdr, pdr.getPricingType(), isClear);
                },e-> {
                    getView().hideLoading();
                    e.printStackTrace();
                }));
    }

    /**
     * Changes the matching panel in place on the shared PDR. It takes the first name match,
     * ignoring case. A non-custom panel can only become selected, while a custom panel toggles.
     */
    public void updatePanelSelect(String panelName, PDR pdr, boolean isCustom) {
        getView().showLoading();
        addSubscription(Observable.fromCallable(()-> {
            for(PdrPanel panel : pdr.getPanels()) {
                if (panel.getName().equalsIgnoreCase(panelName)) {
                    if (!isCustom) {
                        panel.setSelected(true);
                    } else {
                        panel.setSelected(!panel.isSelected());
                    }
                    return panel;
                }
            }
            return null;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(pdrPanel -> {
                    getView().hideLoading();
                    // The position is looked up in the same list that was just changed, so the
                    // view can refresh that one row.
                    getView().onUpdatePanelSuccess(pdrPanel, pdr.getPanels().indexOf(pdrPanel));
                },e-> {
                    getView().hideLoading();
                    e.printStackTrace();
                }));
    }

    /**
     * Finds the panel by name, ignoring case, and removes it from the PDR's own list. The loop
     * does not stop at a match, so with duplicate names the last one is removed.
     */
    public void removeCustomPanel(String panelName, PDR pdr) {
        getView().showLoading();
        addSubscription(Observable.fromCallable(()-> {
            int indexRemove = -1;
            if (pdr != null && pdr.getPanels() != null) {
                for (int i = 0; i < pdr.getPanels().size(); i++) {
                    if (panelName.equalsIgnoreCase(pdr.getPanels().get(i).getName())) {
                        indexRemove = i;
                    }
                }
                pdr.getPanels().remove(indexRemove);
            }
            // The removed index is passed to the view so it can drop the same row.
            return indexRemove;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(removeIndex -> {
                    getView().hideLoading();
                    getView().onRemoveCustomPanelSuccess(removeIndex);
                },e-> {
                    getView().hideLoading();
                    e.printStackTrace();
                }));
    }

    /**
     * Adds up the amounts of selected panels only. For example, selected panels of 100 and 50 plus
     * an unselected one of 30 give 150. An empty list gives 0.0.
     */
    public void updateAmount(List<PdrPanel> panelList) {
        getView().showLoading();
        addSubscription(Observable.fromCallable(()-> {
            double total = 0.0;
            for(PdrPanel panel : panelList) {
                if (panel.isSelected())
                    total += panel.getAmount();
            }
            return total;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(total -> {
                    getView().hideLoading();
                    getView().onCalculatorTotal(total);
                },e-> {
                    getView().hideLoading();
                    e.printStackTrace();
                }));
    }

    @SuppressWarnings("unchecked")
    private List<PdrPanel> mapListPanelOrCreateNew(@NonNull Context context, PDR localPDR) {
        int panelType = mPreferManager.getVehicleType();
        if (localPDR != null && localPDR.getPanels() != null && !localPDR.getPanels().isEmpty()) {
            List<PdrPanel> fullPanel = VehicleUtils
                    .<PdrPanel>getPanelListByService(context, panelType, ServiceType.PDR);
            for (PdrPanel selectedPanel : localPDR.getPanels()) {
                boolean isCustom = true;
                // The inner loop does not stop, so every full-list panel matching the name takes
                // the stored amount.
                for (PdrPanel pdrPanel : fullPanel) {
                    if (pdrPanel.getName().equalsIgnoreCase(selectedPanel.getName())) {
                        isCustom = false;
                        pdrPanel.setAmount(selectedPanel.getAmount());
                        pdrPanel.setSelected(true);
                    }
                }
                if (isCustom) {
                    PdrPanel panel = new PdrPanel(selectedPanel.getName(), selectedPanel.getName());
                    panel.setCustom(true);
                    panel.setSelected(true);
                    panel.setAmount(selectedPanel.getAmount());
                    fullPanel.add(panel);
                }
            }
            return fullPanel;
        } else {
            // With no stored panels this method marks nothing selected.
            return VehicleUtils.<PdrPanel>getPanelListByService(context, panelType, ServiceType.PDR);
        }
    }

    public String getCurrency(@NonNull Context context) {
        return mPreferManager.getClientCurrencyUnit(context);
    }

    /**
     * Runs on the calling thread. It replaces the PDR's panel list with a new list of the selected
     * panels only, so the caller's object changes too. For example, three panels with one selected
     * are stored as one panel.
     */
    public void saveDataToLocal(PDR pdr) {
        List<PdrPanel> panelList = new ArrayList<>();
        for (PdrPanel panel : pdr.getPanels()) {
            if (panel.isSelected()) {
                panelList.add(panel);
            }
        }
        pdr.setPanels(panelList);
        mPreferManager.setServicePDR(pdr);
    }

    public void clearData(){
        getView().showLoading();
        // On failure, loading is hidden but nothing is reported or printed.
        addSubscription(Observable.fromCallable(()-> {
            mPreferManager.setServicePDR(new PDR());
            return true;
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(success -> {
            getView().hideLoading();
            getView().onClearDataLocalSuccess();
        },e-> getView().hideLoading()));
    }
}
