/*
 * Prices hail damage on a vehicle, panel by panel, from a hail matrix loaded from the server and
 * from hail entries already kept in the model. getDefaultMatrixId picks a matrix id, fetchData and
 * changeMatrixAndUpdateValue load its detail, and updateBaseDataFromNewMatrix rebuilds the panel
 * list before mapDataLocal merges the stored entries into it. The model holds the shared state:
 * the panel list, the stored entry list, the labor rate and the running total amount.
 * Recalculations zero the total, and mapDataLocal then rebuilds it from the stored entries'
 * amounts. Server calls run on the io scheduler and deliver results to the view on the Android
 * main thread.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.matrixs.HailAddon;
import com.garvetor.mobiletechbooks.model.matrixs.HailPanelDefault;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.matrixs.MatrixDetail;
import com.garvetor.mobiletechbooks.model.pricing.HailPricing;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.List;
import java.util.stream.IntStream;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields of its own; every value it reads or writes lives in the injected HailModel, and
 * results reach the screen through HailContract.View.
 */
public class HailPresenter extends BaseIPresenter<HailModel, HailContract.View>
        implements HailContract.Presenter {

    @Inject
    public HailPresenter(HailModel mModel) {
        super(mModel);
    }

    @Override
    public HailContract.View createDummyView() {
        // Every callback of the returned view is empty, so any call made through it has no effect.
        return new HailContract.View() {

            @Override
            public void updateDataSuccess() {

            }

            @Override
            public void notifyDataVisualChange() {

            }

            @Override
            public void notifyDataListChange() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void onRequestError(String message) {

            }

            @Override
            public void onGetDefaultMatrixIdSuccess(String defaultMatrixButtonName) {

            }

            @Override
            public void onFetchDataDone(String matrixName) {

            }

        };
    }

    @Override
    public void initRateDefaultForUKVersion() {
        // Reads the labor rate from the vehicle info stored locally, unlike getRate, which reads
        // the default pricing; a null rate becomes 0.
        Double rateFromPricing = getModel().getVehicleInfoFromLocal().getPricing().getHailPricing().getLaborRate();
        double rate = (rateFromPricing == null) ? 0 : rateFromPricing;
        getModel().setRate(rate);
    }

    @Override
    public boolean isShowConfirmChangeHailMatrixDialog() {
        return getModel().isShowConfirmChangeHailMatrixDialog();
    }

    @Override
    public void setShowConfirmChangeHailMatrixDialog(boolean showConfirmChangeHailMatrixDialog) {
        getModel().setShowConfirmChangeHailMatrixDialog(showConfirmChangeHailMatrixDialog);
    }

    /**
     * Recomputes one damaged panel: oversized amount is each amount times quantity. With mark-up
     * on, that amount is folded into the base used for percent add-ons. The panel amount is the
     * add-on total plus getDentAmount(isUKVersion) plus the oversized amount, and it is then added
     * to the model total. Example: oversized 2 x 20 = 40, add-ons 10 and 15, dent amount 100 gives
     * 165. The mAmount argument is not read.
     */
    private void updatePanel(HailMatrix hailMatrixItem, double dentAmount, boolean isUKVersion, String mAmount) {
        boolean markUpOSDent = getModel().getMarkUpOSDent();
        List<HailMatrixAddOn> hailMatrixAddOns = hailMatrixItem.getAddOns();
        hailMatrixItem.setDentsAmount(dentAmount);

        //  dent amount and over sized amount
        HailMatrixAddOn oversized = hailMatrixItem.getOverSized();
        double oversizedAmount = 0D;
        if (oversized != null) {
            oversized.setAmount(oversized.getEachAmount() * oversized.getQuantity());
            oversizedAmount = oversized.getAmount();
        }
        if (markUpOSDent) {
            //  add over size amount into dent amount
            dentAmount += oversizedAmount;
            // The marked-up base feeds only the percent add-ons below; the panel amount still uses
            // getDentAmount plus the oversized amount separately.
            dentAmount = hailMatrixItem.getDentAmountForMarkUpOSDent(dentAmount);
        }


        //  update price for each add on on this panel
        double totalAdOnAmount = 0;
        for (HailMatrixAddOn addOn : hailMatrixAddOns) {
            if (addOn.isActive()) {
                // A quantity of zero or less means the add-on is priced as a percent of the dent
                // base, e.g. 0.1 x 100 = 10; otherwise quantity times each amount, e.g. 3 x 5 =
                // 15.
                if (addOn.getQuantity() <= 0) {
                    addOn.setAmount(addOn.getPercent() * dentAmount);
                } else {
                    addOn.setAmount(addOn.getQuantity() * addOn.getEachAmount());
                }
            }
            // Inactive add-ons are not repriced but their previously stored amount is still
            // summed.
            totalAdOnAmount += addOn.getAmount();
        }

        hailMatrixItem.setAmount(totalAdOnAmount + hailMatrixItem.getDentAmount(isUKVersion) + oversizedAmount);

        //  update value for supplement
        Supplement supplement = hailMatrixItem.getSupplement();
        if (supplement != null && supplement.isActive()) {
            // The supplement covers what insurance has not paid, e.g. panel amount 165 with 100
            // paid gives 65.
            supplement.setAmount(hailMatrixItem.getAmount() - supplement.getInsurancePaid());
        }

        //  update total price for this service
        getModel().setTotalAmount(getTotalAmount() + hailMatrixItem.getAmount());
    }


    @Override
    public double getTotalAmount() {
        return getModel().getTotalAmount();
    }

    @Override
    public List<HailMatrix> getHailPanel() {
        return getModel().getHailPanel();
    }

    @Override
    public HailMatrix getHailPanel(String panelName) {
        // Returns the first panel whose name matches case-insensitively, or null when the list is
        // null, empty or has no match.
        if (getModel().getHailPanel() != null && !getModel().getHailPanel().isEmpty()) {
            return getModel().getHailPanel().stream()
                    .filter(item -> item.getName().equalsIgnoreCase(panelName))
                    .findFirst().orElse(null);
        } else {
            return null;
        }

    }

    @Override
    public void setHailMatrix(List<HailMatrix> hailMatrix) {
        getModel().setHailPanel(hailMatrix);
    }

    /**
     * Loads the available matrices and picks one: in the UK version the first in the list,
     * otherwise the one named "standard" in any case, falling back to the first. Example: a non-UK
     * list of [premium, Standard] picks Standard. On success the id is stored through the model
     * before the view is told.
     */
    @Override
    public void getDefaultMatrixId(@NonNull Context context, boolean showLoading) {
        if (showLoading) {
            getView().showLoading();
        }

        boolean isUKVersion = CommonUtil.isUKVersion(context);
        // The request runs on the io thread; both callbacks run on the main thread, where view
        // calls are made.
        addSubscription(getModel().getDefaultMatrixId(isUKVersion)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(matrixIdList -> {
                    String matrixId = "";
                    if (matrixIdList.getData() != null && !matrixIdList.getData().isEmpty()) {
                        if (isUKVersion) {
                            matrixId = matrixIdList.getData().get(0).getId();
                        } else {
                            matrixId = matrixIdList.getData().stream()
                                    .filter(matrix -> "standard".equalsIgnoreCase(matrix.getName()))
                                    .findFirst().map(Matrix::getId)
                                    .orElse(matrixIdList.getData().get(0).getId());
                        }
                    }
                    // An empty or missing list leaves matrixId empty, so loading is hidden here
                    // and an error is shown instead.
                    if (!TextUtils.isEmpty(matrixId)) {
                        getModel().updateDefaultMatrixFromServer(matrixId);
                        getView().onGetDefaultMatrixIdSuccess(matrixId);
                    } else {
                        getView().hideLoading();
                        getView().onRequestError("Cannot get hail matrix default from server");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Errors that isExpiredSession reports true for get no message here.
                    if (!isExpiredSession(throwable)) {
                        getView().onRequestError("Cannot get hail matrix default from server");
                    }
                }));
    }

    @Override
    public void fetchData(@NonNull Context context, String panelId, boolean showLoading) {
        if (showLoading) {
            getView().showLoading();
        }

        boolean isUKVersion = CommonUtil.isUKVersion(context);
        addSubscription(getModel().getMatrixDefaultFromServer(panelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(matrixDefault -> {
                    // A UK build accepts only a matrix tagged "euro"; any other tag makes it look
                    // up the default matrix again, without showing loading a second time.
                    if (isUKVersion && !"euro".equalsIgnoreCase(matrixDefault.getData().getHailDefault().getTag())) {
                        getDefaultMatrixId(context, false);
                    } else {
                        updateBaseDataFromNewMatrix(context, matrixDefault);
                        getView().onFetchDataDone(matrixDefault.getData().getName());
                        getView().hideLoading();
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    // When no default matrix id is stored yet, a failed load falls back to
                    // resolving one instead of showing an error.
                    if (TextUtils.isEmpty(getModel().getDefaultMatrixFromServer())) {
                        getDefaultMatrixId(context, false);
                    } else if (!isExpiredSession(throwable)) {
                        getView().onRequestError("Cannot get hail matrix from server");
                    }
                }));
    }

    @Override
    public void updateHailAmount(@NonNull Context context) {
        double totalAmount = 0;
        boolean isUKVersion = CommonUtil.isUKVersion(context);
        for (HailMatrix hailMatrix : getModel().getHailPanel()) {
            if (hailMatrix.isDamaged(isUKVersion)) {
                totalAmount += hailMatrix.getAmount();
            }
        }
        getModel().setTotalAmount(totalAmount);
    }
    
    @Override
    public Matrix getMatrix() {
        return getModel().getMatrix();
    }

    @Override
    public String getTag() {
        return getModel().getTag();
    }

    @Override
    public boolean isMarkupOSDent() {
        return getModel().getMarkUpOSDent();
    }

    /**
     * Loads a new matrix, rebuilds the panels, zeroes the total and then reprices every damaged
     * panel through one server call per panel. toList waits for all panel streams before the view
     * is notified. Any failure along the chain reaches the single error handler.
     */
    @Override
    public void changeMatrixAndUpdateValue(@NonNull Context context, String panelId) {
        getView().showLoading();

        addSubscription(getModel().getMatrixDefaultFromServer(panelId)
                .flatMap(matrixDefault -> {
                    updateBaseDataFromNewMatrix(context, matrixDefault);
                    getModel().setTotalAmount(0);
                    return Observable.from(getModel().getHailPanel())
                            .flatMap(hailMatrixDefault -> {
                                //  -1 when no quantity entry matches the dents count
                                int selectedIndex = -1;
                                // Finds the quantity entry whose upper bound matches the panel's
                                // dent count, e.g. ["1-5", "6-10"] with 10 dents gives index 1.
                                for (int i = 0; i < hailMatrixDefault.getQuantityList().size(); i++) {
                                    String itemQuantity = hailMatrixDefault.getQuantityList().get(i);
                                    String[] values = TextUtils.split(itemQuantity, "-");
                                    // Entries without a "-" have one value and are skipped.
                                    if (values.length > 1 && CommonUtil.convertStringToInt(values[1]) == hailMatrixDefault.getDents()) {
                                        selectedIndex = i;
                                        break;
                                    }
                                }
                                // Here the damage check and the later updatePanel always use the
                                // non-UK rules, since false is passed regardless of the build.
                                if (hailMatrixDefault.isDamaged(false)) {
                                    // The size is sent as getSize() - 1, so a stored size of 3
                                    // becomes index 2 for the request.
                                    return getModel().getDataDentAmount(
                                                    getModel().getMatrix().getId(),
                                                    String.valueOf(selectedIndex),
                                                    String.valueOf(hailMatrixDefault.getSize() - 1),
                                                    hailMatrixDefault.getNameForAPI()
                                            )
                                            .flatMap(dentAmount -> {
                                                updatePanel(hailMatrixDefault, dentAmount, false, "");
                                                // Each repriced panel is persisted right after
                                                // updatePanel, so saved data carries the new
                                                // amounts.
                                                getModel().saveData(hailMatrixDefault);
                                                return Observable.just(hailMatrixDefault);
                                            });
                                } else {
                                    // Undamaged panels pass through unchanged so toList still
                                    // collects the full list.
                                    return Observable.just(hailMatrixDefault);
                                }

                            })
                            .toList();

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    getView().onFetchDataDone(getModel().getMatrix().getName());
                    getView().hideLoading();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (!isExpiredSession(throwable)) {
                        getView().onRequestError("Cannot get hail matrix from server");
                    }
                }));
    }

    @Override
    public HailPanelDefault getCustomHailPanelDefault() {
        return getModel().getCustomPanel();
    }

    @Override
    public List<HailAddon> getAddOnList() {
        return getModel().getAddOn();
    }

    @Override
    public String getUrl() {
        return getModel().getUrl();
    }

    @Override
    public void updateRateAndRecalculate(@NonNull Context context, double rate) {
        getView().showLoading();
        boolean isUKVersion = CommonUtil.isUKVersion(context);
        // updateRate runs inside the callable, so it executes on the io thread before any entry is
        // repriced.
        addSubscription(Observable.fromCallable(() -> {
                            updateRate(rate);
                            return Observable.from(getModel().getHailMatrix());
                        }
                )
                .flatMap(matrixObservable -> matrixObservable.flatMap(hailMatrixItem -> {
                    // The total is zeroed before each entry; the final total is rebuilt by
                    // mapDataLocal in the success handler from the stored entries.
                    getModel().setTotalAmount(0);
                    if (hailMatrixItem.isDamaged(isUKVersion)) {
                        updatePanel(hailMatrixItem, hailMatrixItem.getDentAmount(isUKVersion), isUKVersion, "");
                    }
                    return Observable.just(hailMatrixItem);
                })).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    // The repriced list replaces the stored entries before the merge so both lists
                    // agree.
                    getModel().setHailMatrix(result);
                    mapDataLocal(context, result);
                    getView().updateDataSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    // A failure only hides loading; no error message reaches the view.
                    throwable.printStackTrace();
                    getView().hideLoading();
                }));
    }

    @Override
    public void onCalculateMatrix(@NonNull Context context) {
        boolean isUKVersion = CommonUtil.isUKVersion(context);
        addSubscription(Observable.from(getModel().getHailMatrix())
                .flatMap(hailMatrixItem -> {
                    getModel().setTotalAmount(0);
                    if (hailMatrixItem.isDamaged(isUKVersion)) {
                        updatePanel(hailMatrixItem, hailMatrixItem.getDentAmount(isUKVersion), isUKVersion, "");
                    }
                    return Observable.just(hailMatrixItem);
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    getModel().setHailMatrix(result);
                    mapDataLocal(context, result);
                    getView().updateDataSuccess();
                }, Throwable::printStackTrace));
    }

    @Override
    public void updateHailLocal(@NonNull Context context) {
        // Re-merges the stored entries into the panel list off the main thread; errors are
        // swallowed by the empty handler.
        addSubscription(Observable.fromCallable(() -> {
                            mapDataLocal(context, getModel().getHailMatrix());
                            return Boolean.TRUE;
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    getView().updateDataSuccess();
                }, throwable -> {
                }));
    }

    private double getRate() {
        // Supplies the rate given to every panel when a matrix is applied; a null labor rate from
        // the default pricing becomes 0.
        Double rateFromPricing = getModel().getDefaultPricing().getHailPricing().getLaborRate();
        return (rateFromPricing == null) ? 0 : rateFromPricing;
    }

    /**
     * Merges stored hail entries into the panel list. Each entry either updates the local panel
     * with the same name or is inserted as a custom panel. The model total is rebuilt as the sum
     * of the entries' recorded amounts.
     */
    private void mapDataLocal(@NonNull Context context, List<HailMatrix> hailMatrixServer) {
        if (getModel().getHailPanel() != null && !getModel().getHailPanel().isEmpty()) {
            getModel().getHailPanel().forEach(item -> {
                // Damage is cleared first so only panels matched to an entry below end up damaged
                // again.
                if ("damaged".equalsIgnoreCase(item.getDamageType())) {
                    item.setDamageType("no damage");
                }
            });
        }
        getModel().setTotalAmount(0);
        boolean isUKVersion = CommonUtil.isUKVersion(context);
        // In the UK version the first entry's rate is put on every panel before matching.
        if (isUKVersion && hailMatrixServer != null && !hailMatrixServer.isEmpty()) {
            //  set the rate of the first server item on all panels
            double rateCustomPanel = hailMatrixServer.get(0).getRate();
            for (HailMatrix hailMatrixItem : getModel().getHailPanel()) {
                hailMatrixItem.setRate(rateCustomPanel);
            }
        }
        boolean markUpOSDent = getModel().getMarkUpOSDent();

        double totalAmount = 0;
        for (HailMatrix hailMatrixItemServer : hailMatrixServer) {
            // The model rate follows each entry in turn, so it ends with the last entry's rate.
            if (getModel().getRate() != hailMatrixItemServer.getRate()) {
                getModel().setRate(hailMatrixItemServer.getRate());
            }

            HailMatrixAddOn oversize = hailMatrixItemServer.getOverSized();
            //  increasing cost for oversized
            double oversizedAmount = 0;
            if (oversize != null) {
                // The oversized add-on is retyped and its amount recomputed as quantity times each
                // amount, e.g. 4 x 25 = 100.
                oversize.setType(HailMatrixAddOn.TYPE_BODY_AS_OVER_SIDE);
                oversize.setAmount(oversize.getQuantity() * oversize.getEachAmount());
                oversizedAmount = oversize.getAmount();
            }

            double dentAmount = hailMatrixItemServer.getDentAmount(isUKVersion);

            // Same mark-up fold as in updatePanel: the oversized amount is added to the dent base
            // before the mark-up is applied.
            if (markUpOSDent) {
                dentAmount += oversizedAmount;
                dentAmount = hailMatrixItemServer.getDentAmountForMarkUpOSDent(dentAmount);
            }

            List<HailMatrixAddOn> hailAddOnServer = hailMatrixItemServer.getAddOns();
            //  increasing cost for add on
            reCalculateAddon(hailAddOnServer, dentAmount);


            // Stays true when no local panel name matches, which sends the entry down the custom
            // branch.
            boolean isCustom = true;

            for (int i = 0; i < getModel().getHailPanel().size(); i++) {
                HailMatrix hailMatrixItemLocal = getModel().getHailPanel().get(i);
                String customName = hailMatrixItemLocal.getName();
                // Names match case-insensitively; a local panel with a null name never matches.
                if (customName != null && customName.equalsIgnoreCase(hailMatrixItemServer.getName())) {
                    //  update data from server into data local
                    hailMatrixItemLocal.setDents(hailMatrixItemServer.getDents());
                    hailMatrixItemLocal.setQuantity(hailMatrixItemServer.getQuantity());

                    if (isUKVersion) {
                        // The UK version stores the size as a 1-based position in the panel's size
                        // list, not the raw value from the entry.
                        convertSizeForUKVersion(hailMatrixItemLocal.getSizeList(), hailMatrixItemLocal, hailMatrixItemServer.getSize());
                    } else {
                        hailMatrixItemLocal.setSize(hailMatrixItemServer.getSize());
                    }

                    hailMatrixItemLocal.setHours(hailMatrixItemServer.getHours());
                    // A rate of zero or less on the entry keeps the rate already on the panel.
                    if (hailMatrixItemServer.getRate() > 0) {
                        hailMatrixItemLocal.setRate(hailMatrixItemServer.getRate());
                    }
                    hailMatrixItemLocal.setNotes(hailMatrixItemServer.getNotes());
                    hailMatrixItemLocal.setSupplement(hailMatrixItemServer.getSupplement());
                    hailMatrixItemLocal.setType(hailMatrixItemServer.getType());
                    // Dent amount and amount are copied as stored; the add-on amounts recalculated
                    // above do not change the copied panel amount.
                    hailMatrixItemLocal.setDentsAmount(hailMatrixItemServer.getDentAmount(isUKVersion));
                    hailMatrixItemLocal.setAddOns(hailAddOnServer);
                    hailMatrixItemLocal.setAmount(hailMatrixItemServer.getAmount());
                    hailMatrixItemLocal.setDamageType(hailMatrixItemServer.getDamageType());
                    hailMatrixItemLocal.setOverSized(oversize);
                    // The display text is built from this panel's own quantity and size lists.
                    hailMatrixItemLocal.setDentSizeDisplay(
                            hailMatrixItemLocal.showDentsSized(
                                    context,
                                    hailMatrixItemLocal.getQuantityList(),
                                    hailMatrixItemLocal.getSizeList(),
                                    isUKVersion
                            )
                    );
                    isCustom = false;
                    break;
                }
            }
            //  update data custom
            if (isCustom) {
                if (isUKVersion) {
                    convertSizeForUKVersion(hailMatrixItemServer.getSizeList(), hailMatrixItemServer, hailMatrixItemServer.getSize());
                }
                // Unmatched entries become custom panels whose display text uses the custom panel
                // defaults' lists.
                hailMatrixItemServer.setType(HailMatrix.TYPE_CUSTOM);
                hailMatrixItemServer.setFullName(hailMatrixItemServer.getName());
                hailMatrixItemServer.setAddOns(hailAddOnServer);
                hailMatrixItemServer.setDentSizeDisplay(
                        hailMatrixItemServer.showDentsSized(
                                context,
                                getModel().getCustomPanel().getQuantity(),
                                getModel().getCustomPanel().getSize(),
                                isUKVersion
                        )
                );
                // Inserts before the last panel, so with 10 panels it goes at index 9 and the last
                // panel stays at the end; an empty list gives -1 and List.add throws
                // IndexOutOfBoundsException.
                int index = getModel().getHailPanel().size() - 1;
                getModel().getHailPanel().add(index, hailMatrixItemServer);
            }
            //  sum the amount of each server item
            totalAmount += hailMatrixItemServer.getAmount();
        }
        // The total was zeroed earlier in this method, so this sets it to the summed entry
        // amounts.
        getModel().setTotalAmount(getTotalAmount() + totalAmount);
    }

    @Override
    public void saveData(HailMatrix hailMatrix) {
        getModel().saveData(hailMatrix);
    }

    @Override
    public void deleteData(HailMatrix hailMatrix) {
        getModel().deleteData(hailMatrix);
    }

    @Override
    public HailMatrix findHailMatrix(String matrixName) {
        // Returns the first case-insensitive name match from the panel list, or null.
        for (HailMatrix item : getHailPanel()) {
            if (item.getName().equalsIgnoreCase(matrixName)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public double getLaborRate() {
        return getModel().getRate();
    }

    @Override
    public double getTotalHours() {
        // Sums hours over every panel, damaged or not.
        double totalHours = 0D;
        for (HailMatrix item : getHailPanel()) {
            totalHours += item.getHours();
        }
        return totalHours;
    }

    @Override
    public void updateRate(double rate) {
        // The rate is saved through the model and then put on both the panel list and the stored
        // entry list, which is written back.
        getModel().updateRate(rate);
        for (HailMatrix item : getModel().getHailPanel()) {
            item.setRate(rate);
        }
        List<HailMatrix> hailMatrix = getModel().getHailMatrix();
        for (HailMatrix item : hailMatrix) {
            item.setRate(rate);
        }
        getModel().setHailMatrix(hailMatrix);
    }

    @Override
    public void clearAllData(@NonNull Context context) {
        clearHailServiceData();
    }

    @Override
    public void clearHailServiceData() {
        getModel().clearHailServiceData();
    }

    @Override
    public void notifyDataVisualChange() {
        getView().notifyDataVisualChange();
    }

    @Override
    public void notifyDataListChange() {
        getView().notifyDataListChange();
    }

    @Override
    public boolean hasData(boolean isUKVersion, List<HailMatrix> dt) {
        // True when at least one item is damaged under the given rule; null or empty input gives
        // false.
        boolean hasData = false;
        if (dt != null) {
            for (HailMatrix item : dt) {
                if (item.isDamaged(isUKVersion)) {
                    hasData = true;
                }
            }
        }
        return hasData;
    }

    @Override
    public void updateMarkUpOSDent(boolean enable) {
        getModel().updateMarkUpOSDent(enable);
    }

    @Override
    public HailPricing getDefaultHailPricing() {
        return getModel().getVehicleInfoFromLocal().getPricing().getHailPricing();
    }

    /**
     * Stores the new matrix's id, name, url, tag and add-ons, then rebuilds the panel list for the
     * vehicle type. Each panel gets its defaults, and the stored entries are merged in last. The
     * merge must follow setHailPanel because it writes into the new list.
     */
    private void updateBaseDataFromNewMatrix(@NonNull Context context, Response<MatrixDetail> matrixDefault) {
        //  update matrix selected, hail default url and tag
        Matrix matrix = new Matrix();
        matrix.setId(matrixDefault.getData().getId());
        matrix.setName(matrixDefault.getData().getName());
        getModel().setUrl(matrixDefault.getData().getHailDefault().getHailUrl());
        getModel().setMatrix(matrix);
        getModel().setTag(matrixDefault.getData().getHailDefault().getTag());

        //  get both default hail panel and hail add on
        List<HailPanelDefault> panelDefaults = matrixDefault.getData().getHailDefault().getPanels();
        List<HailAddon> addOn = matrixDefault.getData().getHailDefault().getAddons();
        getModel().setAddOn(addOn);

        //  get and save data custom panel default
        HailPanelDefault customPanel = panelDefaults.stream()
                .filter(item -> "CUSTOM".equalsIgnoreCase(item.getName()))
                .findFirst().orElse(null);
        // When no default is named CUSTOM, the previously stored custom panel is kept.
        if (customPanel != null) {
            getModel().setCustomPanel(customPanel);
        }

        List<HailMatrix> panelHailServer = VehicleUtils.<HailMatrix>getPanelListByService(context, getModel().getVehicleType(), ServiceType.HAIL);
        for (HailMatrix item : panelHailServer) {
            // A panel matches a default by full name or by name, ignoring case, and falls back to
            // the custom defaults when neither matches.
            HailPanelDefault panelDefault = panelDefaults.stream()
                    .filter(panel -> panel.getName().equalsIgnoreCase(item.getFullName()) || panel.getName().equalsIgnoreCase(item.getName()))
                    .findFirst()
                    .orElse(customPanel);
            // Every panel gets the default pricing rate, even one left without defaults.
            item.setRate(getRate());
            if (panelDefault != null) {
                item.setNameForAPI(panelDefault.getName());
                item.setAddonList(addOn);
                item.setQuantityList(panelDefault.getQuantity());
                item.setSizeList(panelDefault.getSize());
                item.setValueList(panelDefault.getValues());
            }
        }

        getModel().setHailPanel(panelHailServer);

        mapDataLocal(context, getModel().getHailMatrix());
    }

    /**
     * Sets each add-on to its percent part plus its fixed part, regardless of active state.
     * Example: 0.1 x 200 + 2 x 15 = 50.
     */
    private void reCalculateAddon(List<HailMatrixAddOn> hailMatrixAddOns, double mAmount) {
        for (HailMatrixAddOn addOn : hailMatrixAddOns) {
            addOn.setAmount(addOn.getPercent() * mAmount + addOn.getQuantity() * addOn.getEachAmount());
        }
    }

    /**
     * Finds the position of the size label whose number equals currentSize. Each label is cleaned
     * with the pattern and parsed as an int. The panel size becomes that position plus one, or 0
     * when no label matches. Example: a match at index 2 gives size 3. A null or empty list leaves
     * the size unchanged.
     */
    private void convertSizeForUKVersion(List<String> sizes, HailMatrix hailMatrixItem, int currentSize) {
        if (sizes != null && !sizes.isEmpty()) {
            int size = IntStream.range(0, sizes.size())
                    .filter(i -> {
                        String item = sizes.get(i);
                        String regex = item.replaceAll("[^[a-zA-Z][^.0-9]]", "");
                        int itemSize = CommonUtil.convertStringToInt(item.replace(regex, "").trim());
                        return itemSize == currentSize;
                    }).findFirst().orElse(-1);
            hailMatrixItem.setSize(size + 1);
        }
    }
}
