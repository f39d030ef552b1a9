/*
 * Runs the price-a-dent screen: it loads the pricing matrices, picks the current one, fetches that
 * matrix's detail, and keeps the PriceADent whose dent panels the view shows. mappingData is the
 * full load: it starts from the vehicle type's default panels, merges saved panel data into them,
 * chooses a matrix, then fetches its detail before calling mappingDataDone. onMatrixChanged and
 * clearAllPriceADentWithNotifyUpdateUI instead reset the panels to their defaults. Server calls
 * are registered with addSubscription, and their results are delivered on the Android main thread.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.pricing.PriceADentPricing;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.properties.IMatrixProperties;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceADentPresenter extends BaseIPresenter<PriceADentModel, PriceADentContract.View> implements PriceADentContract.Presenter {

    @Inject
    public PriceADentPresenter(PriceADentModel mModel) {
        super(mModel);
    }

    /**
     * Wipes the persisted record and starts over with default panels; the cached panel list and
     * the current PriceADent then share one list object.
     */
    public void clearAllPriceADentWithNotifyUpdateUI() {
        getModel().clearServicePriceADent();

        PriceADent priceADent = new PriceADent();
        priceADent.setDentPanelList(getDefaultDentPanel(getContext()));

        getModel().setDentPanelStampList(priceADent.getDentPanelList());
        getModel().setCurrentPriceADent(priceADent);

        getView().mappingDataDone();
    }

    @Override
    public String getClientCurrencyUnit() {
        // Returns null when no context is available, instead of asking the model.
        return getContext() != null ?
                getModel().getClientCurrencyUnit(getContext()) : null;
    }

    @Override
    public PriceADentDefault getPriceADentMatrixDetail() {
        return getModel().getPriceADentMatrixDetail();
    }

    public List<DentPanel> getDefaultDentPanel(@NonNull Context context) {
        // Unchecked conversion; the list's elements are taken to be DentPanel.
        return VehicleUtils.getPanelListByService(context,
                getModel().getVehicleType(), ServiceType.PRICE_A_DENT);
    }

    public void clearServicePriceADent() {
        getModel().clearServicePriceADent();
    }

    /**
     * Matches either the short name or the full name, ignoring case; it returns any one match when
     * several fit, and null when none do.
     */
    public DentPanel getDentPanelByName(String dentPanelName) {
        return getModel().getDentPanelStampList().stream()
                .filter(d -> (d.getName() != null && d.getName().equalsIgnoreCase(dentPanelName))
                        || (d.getFullName() != null && d.getFullName().equalsIgnoreCase(dentPanelName)))
                .findAny().orElse(null);
    }

    public PriceADent getPriceADent() {
        return getModel().getCurrentPriceADent();
    }

    @Nullable
    public IMatrixProperties getCurrentMatrixById(String matrixId) {
        // Returns null while the matrix list has not been loaded yet; ids are compared ignoring
        // case.
        List<Matrix> priceADentMatrixList = getModel().getPriceADentMatrixStampList();
        if (priceADentMatrixList != null) {
            return priceADentMatrixList.stream()
                    .filter(m -> m.getId().equalsIgnoreCase(matrixId))
                    .findAny()
                    .orElse(null);
        }
        return null;
    }

    /**
     * A matrix counts as custom only when its logo, info and pdf links are all empty or null; any
     * single link makes it false.
     */
    public boolean isCustomMatrix(PriceADentDefault priceADentDefault) {
        return TextUtils.isEmpty(priceADentDefault.getLogoUrl()) &&
                TextUtils.isEmpty(priceADentDefault.getInfoUrl()) &&
                TextUtils.isEmpty(priceADentDefault.getPdfUrl());
    }


    public IMatrixProperties getCurrentMatrix() {
        return getModel().getCurrentMatrix();
    }

    /**
     * The id is stored twice, on the local vehicle through the model and as a separate service
     * preference; when saved data exists, mappingData reads the service preference first.
     */
    public void setCurrentMatrix(IMatrixProperties currentMatrix) {
        getModel().setCurrentMatrix(currentMatrix);
        getModel().getPreferManager().setServicePriceADentPricingMatrixID(currentMatrix != null ? currentMatrix.getId() : null);
    }

    /**
     * Caches the fetched matrices and hands the view one selection item per matrix, holding only
     * its id and name.
     */
    public void getPriceADentMatrix() {
        getView().showLoading();
        addSubscription(getModel().getPriceADentMatrixList(CommonUtil.isUSVersion(getContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(matrices -> {
                    getModel().setPriceADentMatrixStampList(matrices);

                    List<ISelectionItemProperties> matrixList = new ArrayList<>();
                    // A null result skips the success callback, but the loading indicator is still
                    // hidden.
                    if (matrices != null) {
                        matrices.forEach(matrix -> {
                            ISelectionItemProperties selectionItem = new SelectionItem();
                            selectionItem.setId(matrix.getId());
                            selectionItem.setName(matrix.getName());

                            matrixList.add(selectionItem);
                        });
                        getView().getPriceADentMatrixSuccess(matrixList);
                    }
                    getView().hideLoading();
                }, throwable -> isExpiredSession(throwable)));
    }

    /**
     * Reloads the detail of the current matrix and resets the in-memory panels to the vehicle's
     * defaults, which drops any dents entered only in memory.
     */
    public void onMatrixChanged() {
        getView().showLoading();

        // getCurrentMatrix falls back to a new Matrix, so getId is always called on an object even
        // when no matrix is chosen.
        addSubscription(getModel().getPriceADentMatrixDetail(getCurrentMatrix().getId())
                .flatMap(priceADentDefault -> {
                    getModel().setPriceADentMatrixDetail(priceADentDefault);

                    PriceADent priceADent = new PriceADent();
                    priceADent.setDentPanelList(getDefaultDentPanel(getContext()));

                    return Observable.just(priceADent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(priceADent -> {
                            getModel().setDentPanelStampList(priceADent.getDentPanelList());
                            getModel().setCurrentPriceADent(priceADent);
                            getView().mappingDataDone();

                            getView().hideLoading();
                        }, throwable -> {
                            // On an error that is not an expired session, the view still gets
                            // mappingDataDone so it can redraw from the state it already has.
                            if (!isExpiredSession(throwable)) {
                                getView().mappingDataDone();
                            }
                        }
                ));
    }

    /**
     * Loads the matrices, rebuilds the panels, picks the matrix, fetches its detail, and only then
     * signals mappingDataDone; all of this state is set inside the stream before the view hears of
     * it.
     */
    public void mappingData(@NonNull Context context) {
        getView().showLoading();
        addSubscription(getModel().getPriceADentMatrixList(CommonUtil.isUSVersion(context))
                .flatMap(matrices -> {
                    // The default panels replace the cache first, so saved data is always merged
                    // into a fresh list.
                    getModel().setDentPanelStampList(getDefaultDentPanel(context));
                    getModel().setPriceADentMatrixStampList(matrices);

                    PriceADent priceADentCopy = getModel().getServicePriceADent();
                    PriceADentPricing priceADentPricing = getModel().getDefaultPricing().getPriceADentPricing();

                    String matrixId;
                    // The starting id is the pricing's own matrix id, or the company default when
                    // that is empty.
                    if (TextUtils.isEmpty(priceADentPricing.getMatrixId())) {
                        matrixId = priceADentPricing.getCompanyDefaultMatrixId();
                    } else {
                        matrixId = priceADentPricing.getMatrixId();
                    }

                    Vehicle vehicle = getModel().getVehicleInfoFromLocal();
                    Pricing pricing = vehicle.getPricing();
                    // With saved data, the id from the service preference wins, then the vehicle's
                    // pricing id. Without saved data, the starting id is written onto the vehicle
                    // and an empty PriceADent begins.
                    if (priceADentCopy != null && priceADentCopy.isHasData()) {
                        matrixId = getModel().getPreferManager() .getServicePriceADentPricingMatrixID();
                        if (matrixId == null) {
                            matrixId = pricing.getPriceADentPricing().getMatrixId();
                        }

                        List<DentPanel> dentPanelListCopy = priceADentCopy.getDentPanelList();
                        List<DentPanel> dentPanelList = getModel().getDentPanelStampList();
                        if (dentPanelListCopy != null && !dentPanelListCopy.isEmpty() && dentPanelList != null) {
                            // Each saved panel is mapped onto every default panel with the same
                            // name, ignoring case, and saved panels without a match are appended;
                            // for example, defaults Hood and Roof with saved roof and Trunk give
                            // Hood, Roof carrying the saved roof data, and Trunk.
                            dentPanelListCopy.forEach(dentPanelCopy -> {
                                // An AtomicBoolean is used because the lambda below may only
                                // capture effectively final locals, and this flag must be changed
                                // inside it.
                                AtomicBoolean isNewService = new AtomicBoolean(true);

                                dentPanelList.stream()
                                        .filter(dentPanel -> dentPanelCopy.getName().equalsIgnoreCase(dentPanel.getName()))
                                        .forEach(dentPanel -> {
                                            dentPanel.mappingDenPanel(dentPanelCopy);
                                            isNewService.set(false);
                                        });

                                if (isNewService.get()) {
                                    dentPanelList.add(dentPanelCopy);
                                }
                            });
                            getModel().setDentPanelStampList(dentPanelList);
                        }
                    } else {
                        pricing.getPriceADentPricing().setMatrixId(matrixId);

                        getModel().saveVehicleInfoToLocal(vehicle);
                        priceADentCopy = new PriceADent();
                    }

                    priceADentCopy.setDentPanelList(getModel().getDentPanelStampList());
                    // When the list is null or empty, the current matrix is left as it was.
                    if (matrices != null && !matrices.isEmpty()) {
                        // Prefer the stored matrix, then the default-named one, then the first in the list
                        Matrix matrix = matrices.get(0);
                        Matrix currentMatrix = null;
                        if (!TextUtils.isEmpty(matrixId)) {
                            // A final copy is needed because matrixId is reassigned above and the
                            // filter lambda must capture a fixed value.
                            String finalMatrixId = matrixId;
                            currentMatrix = matrices.stream()
                                    .filter(m -> finalMatrixId.equalsIgnoreCase(m.getId()))
                                    .findFirst()
                                    .orElse(null);
                        }

                        if (currentMatrix == null) {
                            currentMatrix = matrices.stream()
                                    .filter(m -> getDefaultMatrixName().equalsIgnoreCase(m.getName()))
                                    .findFirst()
                                    .orElse(matrix);
                        }
                        getModel().setCurrentMatrix(currentMatrix);
                    }
                    getModel().setCurrentPriceADent(priceADentCopy);

                    return Observable.just(priceADentCopy);
                })
                .flatMap(priceADentCopy -> getModel().getPriceADentMatrixDetail(getCurrentMatrix().getId())
                        .flatMap(priceADentDefault -> {
                            getModel().setPriceADentMatrixDetail(priceADentDefault);
                            return Observable.just(priceADentCopy);
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(priceADent -> {
                    getView().mappingDataDone();
                    getView().hideLoading();
                }, throwable -> {
                    // On failure only the loading indicator is hidden; the view does not get
                    // mappingDataDone.
                    getView().hideLoading();
                    throwable.printStackTrace();
                })
        );
    }

    /**
     * Sums the panel amounts of the persisted record, not the in-memory one, and gives 0 when
     * nothing is saved.
     */
    public double getPriceADentAmount() {
        PriceADent priceADent = getModel().getServicePriceADent();
        double total = 0D;

        if (priceADent != null) {
            List<DentPanel> dentPanelList = priceADent.getDentPanelList();
            for (DentPanel dentPanel : dentPanelList) {
                total += dentPanel.getAmount();
            }

            return total;
        } else {
            return total;
        }
    }

    /**
     * Changes the passed PriceADent in place and persists nothing. With no saved panels it gets
     * the defaults; otherwise each incoming panel takes the dents, small ding and amount of the
     * saved panel with the same name, ignoring case.
     */
    public void updatePanelData(@NonNull Context context, @NonNull PriceADent priceADent) {
        PriceADent priceADentSave = getModel().getServicePriceADent();
        if (priceADentSave == null ||
                priceADentSave.getDentPanelList() == null ||
                priceADentSave.getDentPanelList().isEmpty()) {
            priceADent.setDentPanelList(getDefaultDentPanel(context));
        } else {
            List<DentPanel> newDentPanelList = priceADent.getDentPanelList();
            List<DentPanel> oldDentPanelList = priceADentSave.getDentPanelList();
            for (DentPanel newDentPanel : newDentPanelList) {
                for (DentPanel oldDentPanel : oldDentPanelList) {
                    if (newDentPanel.getName().equalsIgnoreCase(oldDentPanel.getName())) {
                        newDentPanel.setDentList(oldDentPanel.getDentList());
                        newDentPanel.setSmallDing(oldDentPanel.getSmallDing());
                        newDentPanel.setAmount(oldDentPanel.getAmount());
                    }
                }
            }
        }
    }

    /**
     * Persists the caller's value as the info dialog counter, which getTimesShowDialog reads back.
     */
    public void updateCountDialog(int circleValue) {
        getModel().getPreferManager().setKeyShowDialogPriceADentInfo(circleValue);
    }

    public int getTimesShowDialog() {
        return getModel().getPreferManager().getKeyShowDialogPriceADentInfo();
    }

    /**
     * Chooses the default matrix name by region, one for the UK version and another otherwise; it
     * is used only when no matrix matches the stored id.
     */
    private String getDefaultMatrixName() {
        return CommonUtil.isUKVersion(getContext()) ? "Dent Quote" : "Jamie Rivers";
    }

    @Override
    public PriceADentContract.View createDummyView() {
        return new PriceADentContract.View() {
            @Override
            public void getPriceADentMatrixSuccess(List<ISelectionItemProperties> items) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void mappingDataDone() {

            }

            @Override
            public void showLoading() {

            }
        };
    }
}
