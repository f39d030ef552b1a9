/*
 * Presents and edits the paint and body work items for one vehicle panel and writes them back into
 * the saved paint service. fetchData stores the pricing type, the vehicle's default panel list and
 * the saved PaintBody. For PAINT_LABOR it asks the server for paint hours by make, model and year
 * and builds two sections, paint items then body items. For other pricing types it builds one flat
 * list. Both paths merge in the panel's saved items off the main thread and then call
 * fetchDataDone on the main thread. Later rate, total, clear and save calls read and change that
 * shared state, so fetchData must run first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.paint.PaintHourResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem.ItemPanelType;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter.PaintBodyItemSectionAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaintBodyItemPresenter extends BaseIPresenter<ServiceModel, PaintBodyItemContract.View> implements PaintBodyItemContract.Presenter {
    /**
     * Items for the non-labor pricing types. It is replaced by the list built in initDataNotLabor,
     * and getDamagedItem and clearAll read it when the pricing type is not PAINT_LABOR.
     */
    private List<PaintBodyPanelItem> mFlatList = new ArrayList<>();
    /**
     * Sections for PAINT_LABOR, which initBodySession appends in order: index 0 holds paint items
     * and index 1 holds body items. updateItemAmountAndTotal, getTotalHour and
     * addCustomSectionItem depend on that order.
     */
    private List<PaintBodyItemSectionAdapter.Section> mBodySection = new ArrayList<>();
    /**
     * Default panels for the vehicle type and the paint-body service. getPanelSide and
     * getPanelPTimesName search it by name.
     */
    private List<PaintBodyPanel> mDefaultPanel;
    /**
     * The saved paint service loaded in fetchData. The rate getters return 0 until it is set, and
     * the other rate and save methods need it to be non-null.
     */
    private PaintBody mPaintBody;
    private PricingType mPricingType;

    @Inject
    public PaintBodyItemPresenter(ApiManager apiManager, PreferManager preferManager) {
        super(apiManager, preferManager);
    }

    public void start() {

    }

    /**
     * Returns a view whose callbacks all do nothing.
     */
    @Override
    public PaintBodyItemContract.View createDummyView() {
        return new PaintBodyItemContract.View() {

            @Override
            public void fetchDataDone(@Nullable List<PaintBodyPanelItem> panelItems) {

            }

            @Override
            public void updateTotalHour(double totalPaintHour, double totalBodyHour, double totalPaintMaterials) {

            }

            @Override
            public void handleExpiredSession(String errorMsg) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    /**
     * Builds the flat list from the arr_flat_item defaults merged with the saved items of the
     * named panel. The work runs on the io scheduler and the result is delivered on the main
     * thread. On error the view gets null instead of a list.
     */
    private void initDataNotLabor(@NonNull Context context, PaintBody paint, String panelName) {
        Subscription subscription = Observable
                .fromCallable((Callable<Object>) () -> {
                    PaintBodyPanel paintBodyPanel = paint.getPaintBodyPanels(panelName);
                    List<PaintBodyPanelItem> newPanelItems = paintBodyPanel != null ? paintBodyPanel.getItems() : null;
                    mFlatList = initPanelItemsForFlat(context, newPanelItems);
                    return mFlatList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(items -> getView().fetchDataDone((List<PaintBodyPanelItem>) items), throwable -> {
                    throwable.printStackTrace();
                    getView().fetchDataDone(null);
                });
        addSubscription(subscription);
    }

    /**
     * Picks the server labor panel that matches this panel and builds the two labor sections from
     * it. A server panel matches when its name equals the panel's pTimes name and its side equals
     * the saved panel's side, or the default panel's side if nothing is saved for the panel. Both
     * comparisons ignore case. Only the first match is used. If nothing matches, or the list is
     * null, the sections are built with no server hours. The view then gets an empty list, not the
     * sections, and reads the sections through getBodySection.
     */
    private void mapDataPaintHourFromServer(@NonNull Context context, List<PaintBodyPanel> paintSystemPanels, PaintBody paint, String panelName) {
        Subscription subscription = Observable
                .fromCallable(() -> {
                    PaintBodyPanel paintBodyPanel = paint.getPaintBodyPanels(panelName);
                    boolean isAddLabor = true;
                    String pTimesName = getPanelPTimesName(panelName);
                    String side = paintBodyPanel != null ? paintBodyPanel.getSide() : getPanelSide(panelName);
                    if (paintSystemPanels != null) {
                        for (PaintBodyPanel panel : paintSystemPanels) {
                            String name = panel.getName();
                            String laborSide = panel.getSide();
                            // A server panel with an empty side never matches, and if the panel
                            // has no pTimes name, no server panel matches.
                            if (!TextUtils.isEmpty(laborSide)
                                    && pTimesName != null
                                    && pTimesName.equalsIgnoreCase(name)
                                    && laborSide.equalsIgnoreCase(side)) {
                                if (paintBodyPanel != null)
                                    initBodySession(context, panel.getItems(), paintBodyPanel.getItems());
                                else
                                    initBodySession(context, panel.getItems(), null);
                                isAddLabor = false;
                                break;
                            }
                        }
                    }
                    if (isAddLabor) {
                        if (paintBodyPanel != null)
                            initBodySession(context, null, paintBodyPanel.getItems());
                        else
                            initBodySession(context, null, null);
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(isSuccess -> {
                    getView().fetchDataDone(new ArrayList<>());
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().fetchDataDone(null);
                });
        addSubscription(subscription);
    }

    /**
     * Loads the server paint hours, then maps them through mapDataPaintHourFromServer. Success,
     * failure and missing data all lead to a mapping, so the view always gets a fetchDataDone
     * call.
     */
    private void getPaintHourFromServer(@NonNull Context context, PaintBody paint, String panelName) {
        getView().showLoading();
        Vehicle vehicle = mPreferManager.getVehicleInfo();
        String make = vehicle.getMake();
        String model = vehicle.getModel();
        String year = vehicle.getYear();
        List<PaintBodyPanel> paintPanels = paint.getPanels();
        // When year, make or model is missing, no request is made, and the panels stored in the
        // saved PaintBody are used as the labor source.
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(make) || TextUtils.isEmpty(model)) {
            mapDataPaintHourFromServer(context, paintPanels, paint, panelName);
            return;
        }
        addSubscription(mApiManager.getPaintHours(make, model, year, new ApiCallback<PaintHourResponse>() {
            @Override
            public void success(PaintHourResponse response) {
                PaintHourResponse.Data data = response.getData();
                if (data != null) {
                    mapDataPaintHourFromServer(context, data.getPaintPanels(), paint, panelName);
                    // Marks the labor as coming from the server only when the response carried
                    // data.
                    paint.setLaborFromServer(true);
                } else mapDataPaintHourFromServer(context, null, paint, panelName);
            }

            @Override
            public void failure(RestError e) {
                mapDataPaintHourFromServer(context, null, paint, panelName);
            }
        }));
    }

    /**
     * Adds the amounts of all active items and then adds paint-material cost, which is the hours
     * of LABOR_RATE_PAINT items times the materials rate. For example, amounts 100 and 50, paint
     * hours 2.0 and a materials rate of 10 give 150 + 20 = 170.
     */
    public double getTotalAmount() {
        double amount = 0d;
        double hour = 0d;
        List<PaintBodyPanelItem> items = getDamagedItem();
        for (PaintBodyPanelItem item : items) {
            amount += item.getAmount();
            if (ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(item.getItemPanelType())) {
                hour += item.getHour();
            }
        }
        amount += hour * mPaintBody.getLaborRatePaintMaterials();
        return amount;
    }

    /**
     * Recomputes one item's hour and amount and then its supplement. The body rate is used for
     * LABOR_RATE_PAINT_BODY items and the paint rate for all other items. When the item is "paint"
     * and a paint hour is given, the clear coat, three stage and blend items in the paint section
     * also follow that hour, unless they have custom hours.
     */
    public void updateItemAmountAndTotal(@NonNull Context context, PaintBodyPanelItem currItem, @Nullable Double paintHour) {
        double laborRate = mPaintBody.getLaborRatePaint();
        String type = currItem.getItemPanelType();
        if (ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType().equalsIgnoreCase(type)) {
            laborRate = mPaintBody.getLaborRatePaintBody();
        }
        boolean isCheckOtherHours = false;
        List<PaintBodyPanelItem> items = mBodySection.get(0).paintPanelItems;
        for (PaintBodyPanelItem item : items) {
            String name = item.getName();
            // The flag depends only on currItem and paintHour, so for any other item, or a null
            // hour, the loop stops on its first pass.
            if (context.getString(R.string.paint).equalsIgnoreCase(currItem.getName()))
                isCheckOtherHours = paintHour != null;
            if (!isCheckOtherHours) break;
            if (item.getCustomHours() == null && (context.getString(R.string.add_for_clear_coat).equalsIgnoreCase(name)
                    || context.getString(R.string.add_for_three_stage).equalsIgnoreCase(name) || context.getString(R.string.blend).equalsIgnoreCase(name))) {
                // For example, a paint hour of 3.0 and a clear coat percent of 0.4 give 1.2 hours,
                // and at a rate of 50 that is 60.00. Inactive items keep the hour but get amount
                // 0.
                item.setHour(CommonUtil.roundAmount(paintHour * item.getPercent(), 1));
                if (item.isActive()) item.setAmount(CommonUtil.roundAmount(item.getHour() * laborRate, 2));
                else item.setAmount(0);
            }
        }
        String name = currItem.getName();
        if (context.getString(R.string.add_for_clear_coat).equalsIgnoreCase(name)
                || context.getString(R.string.add_for_three_stage).equalsIgnoreCase(name) || context.getString(R.string.blend).equalsIgnoreCase(name)) {
            if (paintHour != null) {
                // Custom hours take priority over the percent of the paint hour. When paintHour is
                // null, the special item keeps its current hour and amount.
                double specialHour = currItem.getCustomHours() != null ? currItem.getCustomHours() : CommonUtil.roundAmount(paintHour * currItem.getPercent(), 1);
                currItem.setHour(CommonUtil.roundAmount(specialHour, 1));
                if (currItem.isActive())
                    currItem.setAmount(CommonUtil.roundAmount(currItem.getHour() * laborRate, 2));
                else currItem.setAmount(0);
            }
        } else {
            // Regular items also multiply by their own percent. With a null paintHour only the
            // amount is recomputed, from the existing hour.
            if (paintHour != null) {
                currItem.setHour(paintHour);
            }
            if (currItem.isActive())
                currItem.setAmount(CommonUtil.roundAmount(currItem.getHour() * laborRate * currItem.getPercent(), 2));
            else currItem.setAmount(0);
        }

        updateSupplement(currItem, laborRate);
    }

    /**
     * A negative rate means "choose the rate by item type", using the same rule as
     * updateItemAmountAndTotal. For an active supplement, only the hours beyond what insurance
     * paid are billed: hour 2.0, insurance paid 1.5 and rate 60 give 0.5 × 60 = 30.00. If
     * insurance paid covers all the hours, the amount is 0.
     */
    public void updateSupplement(PaintBodyPanelItem item, double laborRate) {
        if (laborRate < 0) {
            laborRate = mPaintBody.getLaborRatePaint();
            if (ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType().equalsIgnoreCase(item.getItemPanelType()))
                laborRate = mPaintBody.getLaborRatePaintBody();
        }
        Supplement supplement = item.getSupplement();
        if (supplement != null) {
            if (supplement.isActive()) {
                double billableHour = item.getHour() - supplement.getInsurancePaid();
                double amount = 0;
                if (billableHour > 0) {
                    amount = laborRate * billableHour;
                }
                supplement.setAmount(CommonUtil.roundAmount(amount, 2));
            } else {
                // An inactive supplement is reset, with amount and insurance paid set to 0. Items
                // without a supplement are left alone.
                supplement.setActive(false);
                supplement.setAmount(0);
                supplement.setInsurancePaid(0);
            }
        }
    }

    /**
     * Sums the hours of active items in section 0 (paint) and section 1 (body), and prices paint
     * materials on the paint hours only. All three values are rounded to two decimals before they
     * go to the view. Both sections must exist, as they do after a PAINT_LABOR load.
     */
    public void getTotalHour() {
        double paintHour = 0;
        double bodyHour = 0;
        List<PaintBodyPanelItem> items = mBodySection.get(0).paintPanelItems;
        for (PaintBodyPanelItem item : items) {
            if (item.isActive()) {
                paintHour += item.getHour();
            }
        }
        items = mBodySection.get(1).paintPanelItems;
        for (PaintBodyPanelItem item : items) {
            if (item.isActive()) {
                bodyHour += item.getHour();
            }
        }
        double totalPaintMaterials = mPaintBody.getLaborRatePaintMaterials() * paintHour;
        getView().updateTotalHour(CommonUtil.roundAmount(paintHour, 2), CommonUtil.roundAmount(bodyHour, 2), CommonUtil.roundAmount(totalPaintMaterials, 2));
    }

    /**
     * Collects the active, non-null items that doSave stores and getTotalAmount prices. Labor mode
     * takes them from every section and the other modes from the flat list.
     */
    private List<PaintBodyPanelItem> getDamagedItem() {
        List<PaintBodyPanelItem> result = new ArrayList<>();
        if (mPricingType == PricingType.PAINT_LABOR) {
            for (PaintBodyItemSectionAdapter.Section section : mBodySection) {
                List<PaintBodyPanelItem> items = section.paintPanelItems;
                for (PaintBodyPanelItem item : items) {
                    if (item != null && item.isActive())
                        result.add(item);
                }
            }
        } else {
            for (PaintBodyPanelItem item : mFlatList) {
                if (item != null && item.isActive())
                    result.add(item);
            }
        }
        return result;
    }

    public List<PaintBodyItemSectionAdapter.Section> getBodySection() {
        return mBodySection;
    }

    public List<PaintBodyPanelItem> getDataList() {
        return mFlatList;
    }

    /**
     * Inserts a blank custom row at the given position. Standard List.add throws if the position
     * is outside 0 to size.
     */
    public void addCustomFlatItem(int position) {
        PaintBodyPanelItem item = new PaintBodyPanelItem();
        item.setType(ItemType.CUSTOM);
        mFlatList.add(position, item);
    }

    /**
     * Inserts a custom row just before the last row of the section, so the "add" row appended in
     * initBodySession stays last. Section 0 rows get the paint labor type and other sections get
     * the body type. Out-of-range positions are ignored.
     */
    public void addCustomSectionItem(int sectionPosition) {
        if (sectionPosition >= 0 && sectionPosition < mBodySection.size()) {
            PaintBodyItemSectionAdapter.Section section = mBodySection.get(sectionPosition);
            int size = section.paintPanelItems.size();
            PaintBodyPanelItem item = new PaintBodyPanelItem();
            item.setType(ItemType.CUSTOM);
            item.setItemPanelType(sectionPosition == 0 ? ItemPanelType.LABOR_RATE_PAINT.getPanelType() : ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType());
            item.setSupplement(new Supplement());
            if (size > 0) section.paintPanelItems.add(size - 1, item);
            else section.paintPanelItems.add(item);
        }
    }

    public void clearAll() {
        // Deactivates and zeroes every item and removes custom rows. The index only advances when
        // nothing was removed, so the row that shifts into the freed slot is still checked.
        if (mPricingType == PricingType.PAINT_FLAT || mPricingType == PricingType.PAINT_PANEL || mPricingType == PricingType.PAINT_ITEM) {
            for (int i = 0; i < mFlatList.size(); ) {
                PaintBodyPanelItem item = mFlatList.get(i);
                if (item != null) {
                    item.setActive(false);
                    item.setHour(0);
                    item.setAmount(0);
                    if(item.getType() == ItemType.CUSTOM)
                        mFlatList.remove(i);
                    else
                        i++;
                } else i++;
            }
        } else if (mPricingType == PricingType.PAINT_LABOR) {
            // Labor items also lose custom hours and get a fresh supplement. The add rows are kept
            // because only CUSTOM rows are removed.
            for (PaintBodyItemSectionAdapter.Section section : mBodySection) {
                List<PaintBodyPanelItem> items = section.paintPanelItems;
                for (int i = 0; i < items.size(); ) {
                    PaintBodyPanelItem item = items.get(i);
                    if (item != null) {
                        item.setActive(false);
                        item.setHour(0);
                        item.setAmount(0);
                        item.setCustomHours(null);
                        item.setSupplement(new Supplement());
                        if (item.getType() == ItemType.CUSTOM)
                            items.remove(i);
                        else i++;
                    } else i++;
                }
            }
        }

        // Replaces the stored paint service with an empty PaintBody, not just this panel's entry.
        // mPaintBody still points to the earlier object.
        mPreferManager.setServicePaint(new PaintBody());
    }

    /**
     * Appends the paint section and then the body section. Each section ends with an INCREASING
     * row that serves as its "add item" entry. The order fixes the section indexes that other
     * methods use.
     */
    private void initBodySession(@NonNull Context context, List<PaintBodyPanelItem> serverItem, List<PaintBodyPanelItem> oldItems) {
        //for paint
        PaintBodyItemSectionAdapter.Section item = new PaintBodyItemSectionAdapter.Section();
        item.paintPanelItems.addAll(initPanelItemsForPaintLabor(context, serverItem, oldItems));
        PaintBodyPanelItem addCustomPaintItem = new PaintBodyPanelItem();
        addCustomPaintItem.setName(context.getString(R.string.add_paint_item));
        addCustomPaintItem.setType(ItemType.INCREASING);
        item.paintPanelItems.add(addCustomPaintItem);
        item.title = context.getString(R.string.paint_items);
        mBodySection.add(item);

        //for body
        item = new PaintBodyItemSectionAdapter.Section();
        item.paintPanelItems.addAll(initPanelItemsForBodyLabor(context, serverItem, oldItems));
        PaintBodyPanelItem addCustomBodyItem = new PaintBodyPanelItem();
        addCustomBodyItem.setName(context.getString(R.string.add_custom_body));
        addCustomBodyItem.setType(ItemType.INCREASING);
        item.paintPanelItems.add(addCustomBodyItem);
        item.title = context.getString(R.string.body_items);
        mBodySection.add(item);
    }

    /**
     * Starts from the arr_labor_body_item defaults, with hours taken from the server items. Saved
     * items of the body labor type are then merged in. A saved item whose name matches a default
     * copies its data into that default and activates it. An item with no match becomes an active
     * custom row at the end. Saved items of other types are skipped.
     */
    private List<PaintBodyPanelItem> initPanelItemsForBodyLabor(@NonNull Context context, List<PaintBodyPanelItem> serverItem, List<PaintBodyPanelItem> oldItems) {
        List<PaintBodyPanelItem> startList = new ArrayList<>();
        String[] arrItem = context.getResources().getStringArray(R.array.arr_labor_body_item);
        for (String itemStr : arrItem) {
            PaintBodyPanelItem item = new PaintBodyPanelItem();
            item.setName(itemStr);
            item.setType(ItemType.NORMAL);
            item.setItemPanelType(ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType());
            initPercentAndHour(context, item, serverItem);
            item.setSupplement(new Supplement());
            startList.add(item);
        }

        if (oldItems != null && !oldItems.isEmpty()) {
            for (PaintBodyPanelItem oldItem : oldItems) {
                if (!ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType().equalsIgnoreCase(oldItem.getItemPanelType()))
                    continue;
                boolean isAdd = true;
                for (PaintBodyPanelItem paintBodyPanelItem : startList) {
                    // getItemPanelType is known to be non-null here because the type check above
                    // passed.
                    if (oldItem.getName() != null && oldItem.getName().equalsIgnoreCase(paintBodyPanelItem.getName()) && oldItem.getItemPanelType().equalsIgnoreCase(paintBodyPanelItem.getItemPanelType())) {
                        paintBodyPanelItem.mapData(oldItem);
                        paintBodyPanelItem.setActive(true);
                        isAdd = false;
                    }
                }
                if (isAdd) {
                    PaintBodyPanelItem customItem = new PaintBodyPanelItem();
                    customItem.mapData(oldItem);
                    customItem.setType(ItemType.CUSTOM);
                    customItem.setItemPanelType(ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType());
                    customItem.setActive(true);
                    startList.add(customItem);
                }
            }
        }
        return startList;
    }

    /**
     * Starts from the arr_labor_item defaults and records the default "paint" hour. With saved
     * items, matched defaults take the saved data, unmatched saved paint-type items become custom
     * rows, and the special items are recomputed against a paint hour. Without saved items, the
     * special items are recomputed from the default paint hour.
     */
    private List<PaintBodyPanelItem> initPanelItemsForPaintLabor(@NonNull Context context, List<PaintBodyPanelItem> serverItem, List<PaintBodyPanelItem> oldItems) {
        List<PaintBodyPanelItem> startList = new ArrayList<>();
        String[] arrItem = context.getResources().getStringArray(R.array.arr_labor_item);
        double paintHour = 0;
        for (String itemStr : arrItem) {
            PaintBodyPanelItem item = new PaintBodyPanelItem();
            item.setName(itemStr);
            item.setType(ItemType.NORMAL);
            item.setItemPanelType(ItemPanelType.LABOR_RATE_PAINT.getPanelType());
            initPercentAndHour(context, item, serverItem);
            item.setSupplement(new Supplement());
            startList.add(item);
            if (context.getString(R.string.paint).equalsIgnoreCase(itemStr)) {
                paintHour = item.getHour();
            }
        }
        //OLD STATE
        if (oldItems != null && !oldItems.isEmpty()) {
            // The copy shares item objects with startList, so mapData and the recalculations below
            // reach the returned list. Only the custom rows are extra.
            List<PaintBodyPanelItem> result = new ArrayList<>(startList);
            double paintHourOld = 0;
            for (PaintBodyPanelItem oldItem : oldItems) {
                for (PaintBodyPanelItem item : startList) {
                    // Keeps the first nonzero hour of a saved "paint" item. Saved items that come
                    // before it in the list fall back to the default paint hour below.
                    if (paintHourOld == 0 && context.getString(R.string.paint).equalsIgnoreCase(oldItem.getName()))
                        paintHourOld = oldItem.getHour();
                    String type = oldItem.getItemPanelType();
                    if (!ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(type)) continue;
                    // A saved custom-hours value takes priority over the saved hour when the
                    // matching item is recomputed.
                    double tempHour = oldItem.getCustomHours() == null ? oldItem.getHour() : oldItem.getCustomHours();
                    boolean isAdd = true;
                    for (PaintBodyPanelItem temp : startList) {
                        String oldItemName = oldItem.getName();
                        String oldItemType = oldItem.getItemPanelType();
                        if (oldItemName == null || !oldItemName.equalsIgnoreCase(temp.getName()) || oldItemType == null || !oldItemType.equalsIgnoreCase(temp.getItemPanelType()))
                            continue;
                        temp.mapData(oldItem);
                        temp.setActive(true);
                        isAdd = false;
                    }
                    if (isAdd) {
                        PaintBodyPanelItem customItem = new PaintBodyPanelItem();
                        customItem.mapData(oldItem);
                        customItem.setType(ItemType.CUSTOM);
                        customItem.setItemPanelType(ItemPanelType.LABOR_RATE_PAINT.getPanelType());
                        customItem.setActive(true);
                        result.add(customItem);
                        // The break ends the scan of startList, so each unmatched saved item adds
                        // one custom row.
                        break;
                    } else {
                        // The row with the same name as the saved item uses that item's hour.
                        // Every other row uses the saved paint hour, or the default paint hour if
                        // none was found.
                        if (item.getName().equalsIgnoreCase(oldItem.getName())) {
                            item.calculateHourAndAmountForSpecialItem(context, mPaintBody.getLaborRatePaint(), tempHour);
                        } else {
                            item.calculateHourAndAmountForSpecialItem(context, mPaintBody.getLaborRatePaint(), paintHourOld == 0 ? paintHour : paintHourOld);
                        }
                    }
                }
            }
            return result;
        }
        //NEW STATE - NEED CALCULATE HOUR FOR SPECIAL ITEM
        else {
            double paintHourNew = 0;
            for (PaintBodyPanelItem item : startList) {
                if (context.getString(R.string.paint).equalsIgnoreCase(item.getName()))
                    paintHourNew = item.getHour();
                // Only the "paint" row and the rows after it in array order are recomputed. Rows
                // before it, or all rows when the paint hour is 0, keep the hours that
                // initPercentAndHour set.
                if (paintHourNew > 0) {
                    item.calculateHourAndAmountForSpecialItem(context, mPaintBody.getLaborRatePaint(), paintHourNew);
                }
            }
        }
        return startList;
    }

    /**
     * Builds the flat list from the arr_flat_item defaults. Saved items are matched by name only,
     * so a matched default takes the saved data and becomes active. Unmatched saved items become
     * active custom rows, and they get no labor type.
     */
    private List<PaintBodyPanelItem> initPanelItemsForFlat(@NonNull Context context, @Nullable List<PaintBodyPanelItem> oldItems) {
        List<PaintBodyPanelItem> startList = new ArrayList<>();
        String[] arrItem = context.getResources().getStringArray(R.array.arr_flat_item);
        for (String itemStr : arrItem) {
            PaintBodyPanelItem item = new PaintBodyPanelItem();
            item.setName(itemStr);
            item.setType(ItemType.NORMAL);
            startList.add(item);
        }
        //OLD STATE
        if (oldItems != null && !oldItems.isEmpty()) {
            for (PaintBodyPanelItem oldItem : oldItems) {
                boolean isAdd = true;
                for (PaintBodyPanelItem item : startList) {
                    String oldItemName = oldItem.getName();
                    if (oldItemName == null || !oldItemName.equalsIgnoreCase(item.getName())) continue;
                    item.mapData(oldItem);
                    item.setActive(true);
                    isAdd = false;
                }
                if (isAdd) {
                    PaintBodyPanelItem customItem = new PaintBodyPanelItem();
                    customItem.mapData(oldItem);
                    customItem.setType(ItemType.CUSTOM);
                    customItem.setActive(true);
                    startList.add(customItem);
                }
            }
        }

        return startList;
    }

    /**
     * Sets the share of the paint hour for the special items: 0.4 for clear coat, 0.7 for three
     * stage and 0.5 for blend. It also gives color tint match a fixed 0.5 hours. A server hour is
     * copied only while the item's hour is still 0, so the fixed hour wins, and among duplicate
     * server names the first nonzero hour wins.
     */
    private void initPercentAndHour(@NonNull Context context, PaintBodyPanelItem item, List<PaintBodyPanelItem> serverItem) {
        String name = item.getName();
        if (name != null) {
            if (name.equalsIgnoreCase(context.getString(R.string.add_for_clear_coat))) {
                item.setPercent(0.4d);
                item.setInfo(context.getString(R.string.paint_clear_coat_info));
            } else if (name.equalsIgnoreCase(context.getString(R.string.add_for_three_stage))) {
                item.setPercent(0.7d);
                item.setInfo(context.getString(R.string.paint_three_stage_info));
            } else if (name.equalsIgnoreCase(context.getString(R.string.blend))) {
                item.setPercent(0.5d);
                item.setInfo(context.getString(R.string.paint_blend_info));
            } else if (name.equalsIgnoreCase(context.getString(R.string.color_tint_match))) {
                item.setHour(0.5);
            }
        }
        if (serverItem != null) {
            for (PaintBodyPanelItem serverPaintItem : serverItem) {
                if (name != null && serverPaintItem != null && name.equalsIgnoreCase(serverPaintItem.getName()) && item.getHour() == 0) {
                    item.setHour(serverPaintItem.getHour());
                }
            }
        }
    }

    /**
     * Entry point for loading. It shows loading, stores the pricing type, the default panels and
     * the saved PaintBody, and then takes the labor or the non-labor path. The load methods end
     * with fetchDataDone, so the view can hide loading there.
     */
    public void fetchData(@NonNull Context context, PricingType codeType, String panelName) {
        getView().showLoading();
        mPricingType = codeType;
        mDefaultPanel = VehicleUtils.getPanelListByService(context, mPreferManager.getVehicleType(), ServiceType.PAINT_BODY);

        PaintBody paint = mPreferManager.getServicePaint();
        mPaintBody = paint;
        if (codeType == PricingType.PAINT_LABOR) {
            getPaintHourFromServer(context, paint, panelName);
        } else initDataNotLabor(context, paint, panelName);
    }

    /**
     * -1 leaves a rate unchanged. In labor mode, active items are repriced only when the materials
     * rate was given. updatePaintItem prices each item at hour times rate, and
     * updateItemAmountAndTotal with a null hour then reprices regular items with their percent and
     * updates the supplement.
     */
    public void setRate(@NonNull Context context, double laborRatePaint, double laborRatePaintBody, double laborRatePaintMaterials) {
        if (laborRatePaint != -1) mPaintBody.setLaborRatePaint(laborRatePaint);
        if (laborRatePaintBody != -1) mPaintBody.setLaborRatePaintBody(laborRatePaintBody);
        if (laborRatePaintMaterials != -1)
            mPaintBody.setLaborRatePaintMaterials(laborRatePaintMaterials);
        if (mPricingType == PricingType.PAINT_LABOR) {
            for (PaintBodyItemSectionAdapter.Section item : mBodySection) {
                List<PaintBodyPanelItem> items = item.paintPanelItems;
                for (PaintBodyPanelItem paintBodyPanelItem : items) {
                    if (paintBodyPanelItem == null || !paintBodyPanelItem.isActive() || laborRatePaintMaterials == -1) continue;
                    updatePaintItem(paintBodyPanelItem);
                    updateItemAmountAndTotal(context, paintBodyPanelItem, null);
                }
            }
        }
    }

    /**
     * Stores the active items as this panel's entry, with the given total as its amount and the
     * side from the default panel list. The damage type is "damaged" when any item is stored and
     * "no damage" otherwise.
     */
    public void doSave(@NonNull Context context, String currentPanel, double currentTotal) {
        PaintBodyPanel paintBodyPanel = new PaintBodyPanel();
        List<PaintBodyPanelItem> item = getDamagedItem();
        paintBodyPanel.setItems(item);
        paintBodyPanel.setName(currentPanel);
        paintBodyPanel.setAmount(currentTotal);
        paintBodyPanel.setSide(getPanelSide(currentPanel));
        String damageType = "no damage";
        if (paintBodyPanel.getItems().size() > 0) damageType = "damaged";
        paintBodyPanel.setDamageType(damageType);

        PaintBodyPanel oldPanel = mPaintBody.getPaintBodyPanels(currentPanel);
        List<PaintBodyPanel> panels = mPaintBody.getPanels();
        // An existing panel keeps its side and name and takes the new items, amount and damage
        // type. It keeps its stored notes unless the new panel has some, as the notes tab saves
        // them. A new panel is appended.
        if (oldPanel != null) {
            oldPanel.setItems(paintBodyPanel.getItems());
            if (paintBodyPanel.getNotes() != null) oldPanel.setNotes(paintBodyPanel.getNotes());
            oldPanel.setAmount(paintBodyPanel.getAmount());
            oldPanel.setDamageType(paintBodyPanel.getDamageType());
        } else {
            panels.add(paintBodyPanel);
            mPaintBody.setPanels(panels);
        }

        panels = mPaintBody.getPanels();
        // Drops panels for which hasDamage is false. The index only advances when nothing was
        // removed.
        for (int i = 0; i < panels.size(); ) {
            PaintBodyPanel panelItem = panels.get(i);
            if (!panelItem.hasDamage()) {
                panels.remove(i);
            } else i++;
        }

        // For every pricing type except PAINT_FLAT, the service amount becomes the sum of the
        // remaining panel amounts. For PAINT_FLAT it keeps its earlier value.
        if (mPricingType != PricingType.PAINT_FLAT) {
            double totalAmount = 0;
            for (PaintBodyPanel panel : panels) {
                totalAmount += panel.getAmount();
            }
            mPaintBody.setAmount(totalAmount);
        }
        mPaintBody.setPricing(mPricingType.getCode());
        mPreferManager.setServicePaint(mPaintBody);
    }

    /**
     * Reprices one item at hour times rate, rounded to two decimals, and sets amount 0 when the
     * item is inactive. Paint labor items use the paint rate and all others use the body rate.
     * Returns true for paint labor items.
     */
    public boolean updatePaintItem(PaintBodyPanelItem paintBodyPanelItem) {
        double laborRate = mPaintBody.getLaborRatePaintBody();
        boolean isPaint = false;
        if (ItemPanelType.LABOR_RATE_PAINT.getPanelType().equalsIgnoreCase(paintBodyPanelItem.getItemPanelType())) {
            laborRate = mPaintBody.getLaborRatePaint();
            isPaint = true;
        }
        if (paintBodyPanelItem.isActive())
            paintBodyPanelItem.setAmount(CommonUtil.roundAmount(paintBodyPanelItem.getHour() * laborRate, 2));
        else
            paintBodyPanelItem.setAmount(0);
        return isPaint;
    }

    /**
     * Returns 0 before fetchData has loaded the service.
     */
    public double getLaborRatePaint() {
        return mPaintBody == null ? 0 : mPaintBody.getLaborRatePaint();
    }

    public double getLaborRatePaintBody() {
        return mPaintBody == null ? 0 : mPaintBody.getLaborRatePaintBody();
    }

    public double getRatePaintMaterials() {
        return mPaintBody == null ? 0 : mPaintBody.getLaborRatePaintMaterials();
    }

    public String getCurrency(Context context) {
        return mPreferManager.getClientCurrencyUnit(context);
    }

    /**
     * Finds the side of the default panel whose name matches, ignoring case. Returns null when
     * there is no match or the default list is not loaded.
     */
    private String getPanelSide(String name) {
        if (mDefaultPanel != null) {
            for (PaintBodyPanel panel : mDefaultPanel) {
                String panelName = panel.getName();
                if (panelName.equalsIgnoreCase(name))
                    return panel.getSide();
            }
        }
        return null;
    }

    /**
     * Finds the name used to match server paint-hour panels, with the same lookup and null result
     * as getPanelSide.
     */
    private String getPanelPTimesName(String name) {
        if (mDefaultPanel != null) {
            for (PaintBodyPanel panel : mDefaultPanel) {
                String panelName = panel.getName();
                if (panelName.equalsIgnoreCase(name))
                    return panel.getpTimesName();
            }
        }
        return null;
    }
}
