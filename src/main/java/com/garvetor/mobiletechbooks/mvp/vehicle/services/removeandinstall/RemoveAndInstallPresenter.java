/*
 * Keeps a flat list of display rows (header, panel, item, add-item and add-panel rows) built from
 * one RemoveInstall record, and notifies a main view and its registered child views whenever that
 * list or the totals change. start() must run first because it creates the lists and loads the
 * record, labor rate and vehicle from the model. initData() merges the stored panels into the
 * default panel list, then either fetches server rates for the vehicle or hands the local record
 * straight to the views. Edits go through the row list, reCalculate() derives totals from it, and
 * saveDataToLocal() folds the rows back into panels before the model stores the record. serverList
 * keeps the last server response so a pricing reset can re-apply it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallItem;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanel;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanelItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.model.RemoveAndInstallModel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoveAndInstallPresenter extends
        BaseIPresenter<RemoveAndInstallModel, RemoveAndInstallContract.View>
        implements RemoveAndInstallContract.Presenter {
    private String mCurrency;
    /**
     * Row order: an optional HEADER row (labor pricing only), then for each panel its PANEL row,
     * that panel's ITEM rows and one ADD_ITEM row, and last a single ADD_PANEL row.
     * onAddCustomPanel, onDeletePanel and updatePricingType all depend on this order.
     */
    private List<RemoveInstallItem> mRemoveInstallItems;

    private Vehicle mVehicle;
    private RemoveInstall mRemoveInstall;
    /**
     * Stays empty until a server call succeeds; clearCurrentData re-applies it after a reset.
     */
    private List<RemoveInstallPanel> serverList;

    /**
     * Filled through addChildViews; isAllChildViewsReady expects exactly two entries.
     */
    private List<RemoveAndInstallContract.View> mChildViews;

    @Inject
    public RemoveAndInstallPresenter(RemoveAndInstallModel model) {
        super(model);
    }

    @Override
    public void start() {
        // Calling start again discards any existing rows and registered child views.
        mRemoveInstallItems = new ArrayList<>();
        mChildViews = new ArrayList<>();
        serverList = new ArrayList<>();

        mCurrency = getModel().getClientCurrencyUnit();
        mVehicle = getModel().getVehicleInfo();
        mRemoveInstall = getModel().getRemoveAndInstall();
        // A record without data takes its pricing code from the model's default.
        if(!mRemoveInstall.hasData()) {
            mRemoveInstall.setRiPricing(getModel().getDefaultRIRRPricing());
        }

        // A labor rate of 0 counts as unset and is replaced by the locally stored rate;
        // clearLaborRate relies on this.
        if (mRemoveInstall.getLaborRate() == 0) {
            mRemoveInstall.setLaborRate(getModel().getLaborRateLocal());
        }
    }

    @Override
    public void initData(@NonNull Context applicationContext) {
        // mapListPanelsToDefault replaces the record's panels with the default list. Stored panels
        // are merged into it, and any that have no default match are appended.
        List<RemoveInstallPanel> defaultPanels = getModel().getRemoveAndInstallDefault(applicationContext);
        mapListPanelsToDefault(defaultPanels, mRemoveInstall.getPanels(), true);

        // The total is first computed from panels only; server rates may change items later.
        mRemoveInstall.setTotalAmount(recalculateTotal(mRemoveInstall));
        // Rates are fetched only when make, year and model are all non-empty. Otherwise both the
        // main view and the child views get the local record at once.
        if (!mVehicle.getMake().isEmpty() && !mVehicle.getYear().isEmpty() && !mVehicle.getModel().isEmpty()) {
            getRateFromServer();
        } else {
            getView().loadDataLocalSuccess(mRemoveInstall);
            for (RemoveAndInstallContract.View childView : mChildViews) {
                childView.loadDataLocalSuccess(mRemoveInstall);
            }
        }

    }

    @Override
    public void updatePanel(int currentPositionPanel, RemoveInstallItem dataPanel) {
        // An index outside the row list is ignored. Both the name and the display name take the
        // panel name.
        if (CommonUtil.arrayPositionValid(currentPositionPanel, mRemoveInstallItems.size())) {
            mRemoveInstallItems.get(currentPositionPanel).setPanelName(dataPanel.getPanelName());
            mRemoveInstallItems.get(currentPositionPanel).setPanelDisplayName(dataPanel.getPanelName());
            // Any ITEM or ADD_ITEM row whose panel name is still empty, such as the rows added by
            // onAddCustomPanel, adopts the new name. onDeletePanel and the grouping logic find
            // rows by this name.
            for (RemoveInstallItem item : mRemoveInstallItems) {
                if ((item.getItemType() == RemoveInstallItem.ItemType.ITEM || item.getItemType() == RemoveInstallItem.ItemType.ADD_ITEM)
                        && item.getPanelName().isEmpty()) {
                    item.setPanelName(dataPanel.getPanelName());
                }
            }

            for (RemoveAndInstallContract.View childView : mChildViews) {
                childView.notifyDataChange();
            }
        }
    }

    @Override
    public double getTotal() {
        // Returns 0 when no record has been loaded.
        return mRemoveInstall != null ? mRemoveInstall.getRemoveInstallTotal() : 0;
    }

    @Override
    public void saveDataToLocal() {
        // The rows are folded back into panels first, so the stored record reflects the edits made
        // in the list.
        mapUIToObjectRemoveInstall();
        getModel().saveRemoveAndInstallService(mRemoveInstall);
    }

    @Override
    public void updatePricingType(@NonNull Context applicationContext, PricingType pricingType, boolean isReset) {
        // The record and rows are rebuilt first. Then the main view refreshes its totals, each
        // child gets the new pricing and redraws, and the main view gets the pricing last.
        clearCurrentData(applicationContext, pricingType, isReset);
        getView().updateTotalAmountAndHour();
        for (RemoveAndInstallContract.View childView : mChildViews) {
            childView.updatePricingType(pricingType);
            childView.notifyDataChange();
        }
        getView().updatePricingType(pricingType);
    }

    @Override
    public void updatePricingType(PricingType pricingType) {
        // The HEADER row is toggled: labor pricing inserts it at index 0, and any other type
        // removes whatever is at index 0. A switch away from labor should therefore only happen
        // while the list starts with the HEADER row.
        mRemoveInstall.setRiPricing(pricingType.getCode());
        if (pricingType == PricingType.RI_LABOR) {
            mRemoveInstallItems.add(0, new RemoveInstallItem(RemoveInstallItem.ItemType.HEADER));
        } else {
            mRemoveInstallItems.remove(0);
        }

        for (RemoveAndInstallContract.View childView : mChildViews) {
            childView.updatePricingType(pricingType);
        }
        getView().updatePricingType(pricingType);
    }

    @Override
    public boolean hasRemoveAndInstallData() {
        return mRemoveInstall.hasData() || mRemoveInstall.hasCustom();
    }

    @Override
    public PricingType getCurrentPricingType() {
        // Code 0 maps to RI_LABOR and every other code maps to RI_ITEM. For example, a stored code
        // of 0 gives RI_LABOR.
        return mRemoveInstall.getRiPricing() == 0 ? PricingType.RI_LABOR : PricingType.RI_ITEM;
    }

    @Override
    public String getCurrency() {
        return mCurrency;
    }

    @Override
    public void updateRating(double currentRating) {
        // Under labor pricing every active item amount is recomputed from the new rate.
        mRemoveInstall.setLaborRate(currentRating);
        reCalculateAndUpdateUI();
    }

    @Override
    public void onAddCustomPanelItem(int itemPosition, String currentPanel, String currentPanelSide) {
        // The new custom item carries the panel name and side it belongs to, so it groups with
        // that panel. Totals are not recalculated here.
        RemoveInstallPanelItem item = new RemoveInstallPanelItem();
        item.setCustom(true);
        RemoveInstallItem removeInstallItem = new RemoveInstallItem(
                RemoveInstallItem.ItemType.ITEM, item, currentPanel, currentPanelSide);
        mRemoveInstallItems.add(itemPosition, removeInstallItem);

        for (RemoveAndInstallContract.View childView : mChildViews) {
            childView.notifyDataChange();
        }
    }

    @Override
    public void onAddCustomPanel(@NonNull Context applicationContext) {
        // Only one unnamed custom panel may exist at a time; while one does, a warning is shown
        // and nothing is added.
        for (RemoveInstallItem removeInstallItem : mRemoveInstallItems) {
            if (removeInstallItem.isCustom()
                    && removeInstallItem.getItemType() == RemoveInstallItem.ItemType.PANEL
                    && removeInstallItem.getPanelName().isEmpty()) {
                getView().showDialogWarning(applicationContext.getString(R.string.warning_custom));
                return;
            }
        }

        RemoveInstallPanel removeInstallPanel = new RemoveInstallPanel();
        removeInstallPanel.setCustom(true);
        RemoveInstallItem removeInstallItem = new RemoveInstallItem(
                RemoveInstallItem.ItemType.PANEL, "", "", "none", "none", true);
        // Both inserts go at size-1, just before the trailing ADD_PANEL row, and the second uses
        // the grown size. With 5 rows, the panel lands at index 4 and ADD_PANEL moves to 5; the
        // ADD_ITEM then lands at 5 and ADD_PANEL moves to 6.
        mRemoveInstallItems.add(mRemoveInstallItems.size() - 1, removeInstallItem);
        mRemoveInstallItems.add(mRemoveInstallItems.size() - 1, new RemoveInstallItem(
                RemoveInstallItem.ItemType.ADD_ITEM, "", "none"));

        for (RemoveAndInstallContract.View childView : mChildViews) {
            childView.notifyDataChange();
        }
    }

    @Override
    public double getCurrentLaborRate() {
        return mRemoveInstall.getLaborRate();
    }

    public double getTotalHours() {
        return mRemoveInstall.getTotalHours();
    }

    @Override
    public void onDeletePanel(int currentPositionDeletePanel) {
        // Only custom panels can be deleted; for any other row the call does nothing.
        if (mRemoveInstallItems.get(currentPositionDeletePanel).getItemType() == RemoveInstallItem.ItemType.PANEL
                && mRemoveInstallItems.get(currentPositionDeletePanel).isCustom()) {
            String currentItemPanel = mRemoveInstallItems.get(currentPositionDeletePanel).getPanelName();
            // after a removal the same index is checked again before moving on
            for (int i = currentPositionDeletePanel + 1; i < mRemoveInstallItems.size(); ) {
                // A row is removed only while it is an ITEM or ADD_ITEM row with the same panel
                // name, ignoring case. The first row that does not match, typically the next PANEL
                // or the ADD_PANEL row, ends the loop. For [PANEL A at 3, ITEM A, ADD_ITEM A,
                // PANEL B], index 4 is removed twice and the loop stops at PANEL B.
                if ((mRemoveInstallItems.get(i).getItemType() == RemoveInstallItem.ItemType.ITEM
                        || mRemoveInstallItems.get(i).getItemType() == RemoveInstallItem.ItemType.ADD_ITEM)
                        && currentItemPanel.equalsIgnoreCase(mRemoveInstallItems.get(i).getPanelName())) {
                    mRemoveInstallItems.remove(i);
                } else {
                    break;
                }
            }
            // Only rows after the panel were removed, so this index still points at the panel row.
            mRemoveInstallItems.remove(currentPositionDeletePanel);
            reCalculateAndUpdateUI();
        }
    }

    @Override
    public int getPositionByPanelName(String panelName) {
        for (int i = 0; i < mRemoveInstallItems.size(); i++) {
            // PANEL rows are matched by short name, ignoring case, and the result is one less than
            // the row index. A panel at row 3 gives 2, and no match gives 0.
            if (mRemoveInstallItems.get(i).getItemType() == RemoveInstallItem.ItemType.PANEL
                    && !TextUtils.isEmpty(mRemoveInstallItems.get(i).getShortName())
                    && mRemoveInstallItems.get(i).getShortName().equalsIgnoreCase(panelName)) {
                return i - 1;
            }
        }
        return 0;
    }

    @Override
    public RemoveInstall getRemoveInstall() {
        return mRemoveInstall;
    }

    @Override
    public boolean isNameBlank() {
        if (mRemoveInstall != null) {
            return mRemoveInstall.isNameBlank();
        }
        return false;
    }

    @Override
    public boolean checkMakeYearModel() {
        Vehicle vehicle = getModel().getVehicleInfo();
        // True only when the model's current vehicle has make, year and model, and differs from
        // the mVehicle snapshot in at least one of them, ignoring case. The snapshot is taken in
        // start or getNewRateFromServer.
        return !TextUtils.isEmpty(vehicle.getMake())
                && !TextUtils.isEmpty(vehicle.getYear())
                && !TextUtils.isEmpty(vehicle.getModel())
                && (!vehicle.getMake().equalsIgnoreCase(mVehicle.getMake())
                || !vehicle.getYear().equalsIgnoreCase(mVehicle.getYear())
                || !vehicle.getModel().equalsIgnoreCase(mVehicle.getModel()));
    }


    // child presenter
    @Override
    public RemoveAndInstallContract.View createDummyView() {
        // No dummy view is provided; callers get null.
        return null;
    }

    @Override
    public void addChildViews(RemoveAndInstallContract.View child) {
        mChildViews.add(child);
    }

    @Override
    public boolean isAllChildViewsReady() {
        // Readiness means exactly two child views have been registered.
        return mChildViews.size() == 2;
    }

    // core
    @Override
    public void mapRemoveInstallItem() {
        // Rows are appended, not replaced. Callers that rebuild the list (getNewRateFromServer,
        // onChangeVehicleType, clearCurrentData) clear it first so nothing is duplicated.
        if (mRemoveInstall != null) {
            if (mRemoveInstall.getPricingType() == PricingType.RI_LABOR) {
                mRemoveInstallItems.add(
                        new RemoveInstallItem(RemoveInstallItem.ItemType.HEADER));
            }

            for (RemoveInstallPanel removeInstallPanel : mRemoveInstall.getPanels()) {
                boolean isPanelActive = false;

                mRemoveInstallItems.add(new RemoveInstallItem(RemoveInstallItem.ItemType.PANEL,
                        removeInstallPanel.getName(), removeInstallPanel.getFullName(),
                        removeInstallPanel.getSide(), removeInstallPanel.getShortName(), removeInstallPanel.isCustom()));
                // Each panel item becomes an ITEM row tagged with its panel's name and side.
                for (RemoveInstallPanelItem panelItem : removeInstallPanel.getItems()) {
                    if (panelItem.isActive()) {
                        isPanelActive = true;
                    }
                    mRemoveInstallItems.add(new RemoveInstallItem(RemoveInstallItem.ItemType.ITEM, panelItem,
                            removeInstallPanel.getName(), removeInstallPanel.getSide()));
                }

                // The whole row list is scanned, so every PANEL row with the same name and side,
                // ignoring case, is marked active, including earlier ones.
                if (isPanelActive) {
                    mRemoveInstallItems.forEach(removeInstallItem -> {
                        if (removeInstallItem.getItemType() == RemoveInstallItem.ItemType.PANEL
                                && removeInstallItem.getPanelName().equalsIgnoreCase(removeInstallPanel.getName())
                                && removeInstallItem.getPanelSide().equalsIgnoreCase(removeInstallPanel.getSide())) {
                            removeInstallItem.setPanelActive(true);
                        }
                    });
                }

                mRemoveInstallItems.add(new RemoveInstallItem(RemoveInstallItem.ItemType.ADD_ITEM,
                        removeInstallPanel.getName(), removeInstallPanel.getSide()));
            }
            // The single trailing ADD_PANEL row that onAddCustomPanel inserts in front of.
            mRemoveInstallItems.add(new RemoveInstallItem(RemoveInstallItem.ItemType.ADD_PANEL));
        }
    }

    @Override
    public void updatePanelItem(int itemPosition, String fullName, String panelSide, RemoveInstallPanelItem removeInstallPanelItem) {
        // The edited item replaces the one at the row. Then panel activity and totals are
        // refreshed, and children get a visual update rather than a full data refresh.
        mRemoveInstallItems.get(itemPosition).setItem(removeInstallPanelItem);
        updateActivePanel(fullName, panelSide, removeInstallPanelItem);
        reCalculate();
        getView().updateTotalAmountAndHour();
        for (RemoveAndInstallContract.View childView : mChildViews) {
            childView.updateVisualUI();
        }
    }

    @Override
    public PricingType getLocalPricingType() {
        return mRemoveInstall.getPricingType();
    }

    @Override
    public void onDeletePanelItem(int deleteItemPosition) {
        // Only the one row is removed, and the owning panel's active flag is not re-evaluated
        // here.
        mRemoveInstallItems.remove(deleteItemPosition);
        reCalculateAndUpdateUI();
    }

    private void updateActivePanel(String fullName, String panelSide, RemoveInstallPanelItem removeInstallPanelItem) {
        boolean isPanelActive = false;
        for (RemoveInstallItem removeInstallItem : mRemoveInstallItems) {
            // The panel counts as active in two cases. One is when the incoming item is active and
            // a row matches by comparePanelItem. The other is when a row matching by
            // comparePanelItem already holds an active item. The first such match ends the search.
            if ((removeInstallItem.comparePanelItem(fullName, panelSide)
                    && removeInstallPanelItem.isActive())
                    || (removeInstallItem.comparePanelItem(fullName, panelSide)
                    && removeInstallItem.getItem() != null
                    && removeInstallItem.getItem().isActive())) {
                isPanelActive = true;
                break;
            }
        }

        // A copy the lambda can capture; every row matched by comparePanel gets this flag, true or
        // false.
        boolean finalIsPanelActive = isPanelActive;
        mRemoveInstallItems.forEach(removeInstallItem -> {
            if (removeInstallItem.comparePanel(fullName, panelSide)) {
                removeInstallItem.setPanelActive(finalIsPanelActive);
            }
        });
    }

    // helper
    private double recalculateTotal(RemoveInstall removeInstall) {
        double removeAndInstallSubTotal = 0;
        double removeAndInstallTotalHour = 0;
        // Item pricing sums each panel's total amount. Otherwise only active panels count, as
        // hours times labor rate: active panels of 1.5 h and 2 h at rate 40 give 3.5 hours and a
        // subtotal of 140.
        if (removeInstall.getRiPricing() == PricingType.RI_ITEM.getCode()) {
            for (RemoveInstallPanel panel : removeInstall.getPanels()) {
                removeAndInstallSubTotal += panel.getTotalAmount();
            }
        } else {
            for (RemoveInstallPanel panel : removeInstall.getPanels()) {
                if (panel.isActive()) {
                    removeAndInstallTotalHour += panel.getTotalHours();
                    removeAndInstallSubTotal += panel.getTotalHours() * removeInstall.getLaborRate();
                }
            }
        }
        // Hours are written only when non-zero, so under item pricing the record keeps its
        // previous hour total. They go to mRemoveInstall, which is the record every caller passes
        // in.
        if(removeAndInstallTotalHour != 0){
            mRemoveInstall.setTotalHours(removeAndInstallTotalHour);
        }
        return removeAndInstallSubTotal;
    }

    private void reCalculate() {
        double totalPrice = 0;
        double remove_install_total_hour = 0;
        // Only active ITEM rows with an item count. Under labor pricing the hours are rrHours for
        // RR items and hour otherwise, and each item's amount is set to hours times rate. An RR
        // item of 2 h and a regular item of 1 h at rate 50 give 3 hours and 150.
        for (RemoveInstallItem item : mRemoveInstallItems) {
            if (item.getItemType() == RemoveInstallItem.ItemType.ITEM
                    && item.getItem() != null
                    && item.getItem().isActive()) {
                if (mRemoveInstall.getRiPricing() == PricingType.RI_LABOR.getCode()) {
                    remove_install_total_hour += item.getItem().isRrItem() ? item.getItem().getRrHours() : item.getItem().getHour();
                    double amount = (item.getItem().isRrItem() ?
                            (item.getItem().getRrHours() * mRemoveInstall.getLaborRate()) :
                            (item.getItem().getHour() * mRemoveInstall.getLaborRate()));
                    item.getItem().setAmount(amount);
                }
                totalPrice += item.getItem().getAmount();
            }
        }
        // Unlike recalculateTotal, hours are always overwritten, so under item pricing they become
        // 0.
        mRemoveInstall.setTotalAmount(totalPrice);
        mRemoveInstall.setTotalHours(remove_install_total_hour);
    }

    private void getRateFromServer() {
        // Work runs on the io scheduler and results arrive on the main thread. Both outcomes hide
        // the loading indicator through mapRateServerToLocal.
        getView().showLoading();
        Subscription subscription = getModel().getRIRRRateFromServer(mVehicle.getMake()
                , mVehicle.getYear()
                , mVehicle.getModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resultsResponse -> {
                            serverList = resultsResponse;
                            mapRateServerToLocal(resultsResponse, true);
                        }, e -> {
                            // On failure an empty list is mapped, so the views still receive the
                            // local record. The error is shown only when isExpiredSession returns
                            // false.
                            mapRateServerToLocal(new ArrayList<>(), true);
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }
                );
        // Handed to the base presenter's subscription handling.
        addSubscription(subscription);
    }

    @Override
    public void getNewRateFromServer(@NonNull Context applicationContext) {
        getView().showLoading();
        // The vehicle snapshot is refreshed before the request, so checkMakeYearModel afterwards
        // compares against this vehicle.
        mVehicle = getModel().getVehicleInfo();
        Subscription subscription = getModel().getRIRRRateFromServer(mVehicle.getMake()
                , mVehicle.getYear()
                , mVehicle.getModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resultsResponse -> {
                            serverList = resultsResponse;
                            List<RemoveInstallPanel> defaultPanels = getModel().getRemoveAndInstallDefault(applicationContext);
                            // The merge runs with isEnable false, so unmatched local items keep
                            // their own active flag instead of being forced on.
                            mapListPanelsToDefault(defaultPanels, mRemoveInstall.getPanels(), false);

                            // The same server merge as mapRateServerToLocal, but the rows are then
                            // rebuilt and children notified instead of reloading the views with
                            // the record.
                            List<RemoveInstallPanel> localPanel = mRemoveInstall.getPanels();
                            for (RemoveInstallPanel localItem : localPanel) {
                                for (RemoveInstallPanel serverItem : resultsResponse) {
                                    if (localItem.comparePanel(serverItem)) {
                                        mapDataToServerList(localItem, serverItem);
                                        localItem.getItems().clear();
                                        localItem.setItems(serverItem.getItems());
                                        break;
                                    }
                                }
                            }

                            mRemoveInstallItems.clear();
                            mapRemoveInstallItem();
                            for (RemoveAndInstallContract.View childView : mChildViews) {
                                childView.notifyDataChange();
                            }
                            getView().hideLoading();

                        }, e -> {
                            // On failure only the loading indicator is hidden; the record and rows
                            // stay as they were.
                            getView().hideLoading();
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }
                );
        addSubscription(subscription);
    }

    @Override
    public List<RemoveInstallItem> getListRemoveInstallItem() {
        // The live list is returned, so views see later edits in place.
        return mRemoveInstallItems;
    }


    @Override
    public void onChangeVehicleType(@NonNull Context applicationContext) {
        // The same default merge as initData, with unmatched local items forced active, followed
        // by a full row rebuild.
        List<RemoveInstallPanel> defaultPanels = getModel().getRemoveAndInstallDefault(applicationContext);
        mapListPanelsToDefault(defaultPanels, mRemoveInstall.getPanels(), true);
        mRemoveInstallItems.clear();
        mapRemoveInstallItem();
        for (RemoveAndInstallContract.View childView : mChildViews) {
            childView.notifyDataChange();
        }
    }

    @Override
    public void clearLaborRate() {
        // With the rate at 0, the next start() replaces it with the locally stored rate.
        mRemoveInstall.setLaborRate(0);
    }

    private void mapRateServerToLocal(List<RemoveInstallPanel> resultsResponse, boolean isReadData) {
        // Called at the end of both server callbacks, so it is the point where loading ends.
        getView().hideLoading();
        List<RemoveInstallPanel> localPanel = mRemoveInstall.getPanels();
        // Each local panel takes the first server panel that comparePanel matches. Its items are
        // merged into the server items, and the server list then becomes its item list. Panels
        // with no server match keep their own items.
        for (RemoveInstallPanel localPanelItem : localPanel) {
            for (RemoveInstallPanel serverPanelItem : resultsResponse) {
                if (localPanelItem.comparePanel(serverPanelItem)) {
                    mapDataToServerList(localPanelItem, serverPanelItem);
                    localPanelItem.getItems().clear();
                    localPanelItem.setItems(serverPanelItem.getItems());
                    break;
                }
            }
        }
        // clearCurrentData passes false so the views are not reloaded with the record.
        if (isReadData) {
            getView().loadDataLocalSuccess(mRemoveInstall);
            for (RemoveAndInstallContract.View childView : mChildViews) {
                childView.loadDataLocalSuccess(mRemoveInstall);
            }
        }
    }

    private void mapDataToServerList(RemoveInstallPanel localPanelItem, RemoveInstallPanel serverPanelItem) {
        // Each local item whose name matches a server item, ignoring case, is marked non-custom
        // and migrated into that server item. Unmatched local items are appended to the server
        // list, so they survive when the caller swaps the lists. The server panel's own list is
        // modified, and serverList holds it.
        for (int itemPosition = 0; itemPosition < localPanelItem.getItems().size(); itemPosition++) {
            boolean pushed = true;
            for (RemoveInstallPanelItem object : serverPanelItem.getItems()) {
                if (object.getName().equalsIgnoreCase(localPanelItem.getItems().get(itemPosition).getName())) {
                    localPanelItem.getItems().get(itemPosition).setCustom(false);
                    object.migrate(localPanelItem.getItems().get(itemPosition));
                    pushed = false;
                    break;
                }
            }
            if (pushed) {
                serverPanelItem.getItems().add(localPanelItem.getItems().get(itemPosition));
            }
        }
    }

    private void mapListPanelsToDefault(List<RemoveInstallPanel> defaultPanels,
                                        List<RemoveInstallPanel> localPanels, boolean isEnable) {
        // A local panel matches a default one by name and side, ignoring case. The default is then
        // activated, takes the local name, side and amount, and merges the local items. Unmatched
        // local panels are marked custom and active, their name is used as display name, their
        // items are marked custom, and they are appended.
        for (RemoveInstallPanel localPanelItem : localPanels) {
            boolean pushLocal = true;
            for (RemoveInstallPanel defaultPanelItem : defaultPanels) {
                if (defaultPanelItem.getName().equalsIgnoreCase(localPanelItem.getName())
                        && defaultPanelItem.getSide().equalsIgnoreCase(localPanelItem.getSide())) {
                    pushLocal = false;
                    defaultPanelItem.setActive(true);//migrateData
                    defaultPanelItem.setName(localPanelItem.getName());
                    defaultPanelItem.setAmount(localPanelItem.getTotalAmount());
                    defaultPanelItem.setSide(localPanelItem.getSide());
                    mapListPanelItemToDefault(localPanelItem.getItems(), defaultPanelItem.getItems(), isEnable);
                    break;
                }
            }
            if (pushLocal) {
                localPanelItem.setCustom(true);
                localPanelItem.setActive(true);
                localPanelItem.setDisplayName(localPanelItem.getName());
                // Guards against a panel with a null or empty item list.
                if(localPanelItem.getItems() != null && !localPanelItem.getItems().isEmpty()) {
                    for (RemoveInstallPanelItem localItem : localPanelItem.getItems()) {
                        localItem.setCustom(true);
                    }
                }
                defaultPanels.add(localPanelItem);
            }
        }
        // The default list passed in becomes the record's live panel list.
        mRemoveInstall.setPanels(defaultPanels);
    }

    private void mapListPanelItemToDefault(List<RemoveInstallPanelItem> localItems,
                                           List<RemoveInstallPanelItem> defaultItems, boolean isEnable) {
        for (RemoveInstallPanelItem localItem : localItems) {
            boolean pushLocal = true;

            for (RemoveInstallPanelItem defaultItem : defaultItems) {
                // Items match by name, ignoring case, and the default item migrates the local one.
                // Unmatched local items are appended as custom, and they are forced active only
                // when isEnable is true.
                if (defaultItem.getName().equalsIgnoreCase(localItem.getName())) {
                    defaultItem.migrate(localItem);
                    pushLocal = false;
                    break;
                }
            }

            if (pushLocal) {
                localItem.setCustom(true);
                localItem.setActive(isEnable || localItem.isActive());
                defaultItems.add(localItem);
            }
        }
    }

    private void clearCurrentData(@NonNull Context applicationContext, PricingType pricingType, boolean isReset) {
        // Local storage is cleared and a fresh record replaces the current one, so every edit is
        // dropped.
        getModel().clearLocal();
        mRemoveInstall = new RemoveInstall();
        List<RemoveInstallPanel> defaultPanels = getModel().getRemoveAndInstallDefault(applicationContext);
        mapListPanelsToDefault(defaultPanels, mRemoveInstall.getPanels(), true);
        // Every cached server item is deactivated before being mapped onto the new panels, so the
        // reset starts with nothing selected. The views are not reloaded here.
        if(serverList != null && !serverList.isEmpty()) {
            serverList.forEach(item -> {
                if(item.getItems() != null && !item.getItems().isEmpty()) {
                    item.getItems().forEach(data -> {
                        data.setActive(false);
                    });
                }
            });

            mapRateServerToLocal(serverList, false);
        }
        // The pricing code is set before the rows are rebuilt from the new record.
        mRemoveInstall.setRiPricing(pricingType.getCode());
        mRemoveInstallItems.clear();
        mapRemoveInstallItem();
        // The local labor rate is applied only on a reset; otherwise the rate is not set here.
        if (isReset) {
            mRemoveInstall.setLaborRate(getModel().getLaborRateLocal());
        }
    }

    /**
     * Totals are recomputed, then the main view's totals and rows and every child's rows are
     * refreshed.
     */
    private void reCalculateAndUpdateUI() {
        reCalculate();
        getView().updateTotalAmountAndHour();
        getView().notifyDataChange();
        for (RemoveAndInstallContract.View childView : mChildViews) {
            childView.notifyDataChange();
        }
    }

    private void mapUIToObjectRemoveInstall() {
        // Each PANEL row starts a new panel with its name, display name as full name, and side,
        // and the active ITEM rows after it are collected into it. A panel is kept only if it has
        // at least one active item. [PANEL A, active ITEM, inactive ITEM, ADD_ITEM, PANEL B,
        // ADD_ITEM, ADD_PANEL] saves just panel A with one item.
        List<RemoveInstallPanel> localPanels = new ArrayList<>();
        RemoveInstallPanel localRemoveInstallPanel = new RemoveInstallPanel();
        for (RemoveInstallItem item : mRemoveInstallItems) {
            if (item.getItemType() == RemoveInstallItem.ItemType.ITEM && item.getItem() != null && item.getItem().isActive()) {
                // RR items store rrHours as hour, so the saved hour is the value reCalculate
                // charged for.
                item.getItem().setHour(item.getItem().isRrItem() ? item.getItem().getRrHours() : item.getItem().getHour());
                localRemoveInstallPanel.getItems().add(item.getItem());
            } else if (item.getItemType() == RemoveInstallItem.ItemType.PANEL) {
                if (!localRemoveInstallPanel.getItems().isEmpty()) {
                    localPanels.add(localRemoveInstallPanel);
                }
                localRemoveInstallPanel = new RemoveInstallPanel();
                localRemoveInstallPanel.setName(item.getPanelName());
                localRemoveInstallPanel.setFullName(item.getPanelDisplayName());
                localRemoveInstallPanel.setSide(item.getPanelSide());
            }
        }
        // The panel still open after the last row is kept only if it has an active item.
        if (!localRemoveInstallPanel.getItems().isEmpty()) {
            localPanels.add(localRemoveInstallPanel);
        }

        mRemoveInstall.setPanels(localPanels);
    }

}
