/*
 * Presenter for the vehicle parts service screen. It fetches OEM part categories, assemblies,
 * offers and keyword search results through the injected model on an IO thread, then hands them to
 * the attached view on the Android main thread. It also keeps the service's stored parts and
 * per-class part orders in the model up to date. That work covers grouping parts into panels,
 * marking catalogue items that are already saved, adding offers to orders, recomputing list and
 * cost totals, and removing selected parts. onAttachView has to run before the catalogue and offer
 * requests, because it loads the vehicle fields and seller id those requests read. Checkout takes
 * two calls: requestCheckoutPart sends the order's offer tokens, then requestCheckoutDetail reads
 * the returned checkout token and marks the order as placed.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.request.service.part.PartCheckoutRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetListPartOfferResponse;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.User;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.parts.PartAssembly;
import com.garvetor.mobiletechbooks.model.services.parts.PartAssemblyProduct;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;
import com.garvetor.mobiletechbooks.model.services.parts.PartCheckoutDetail;
import com.garvetor.mobiletechbooks.model.services.parts.PartImage;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Typed on PartModel and the parts view contract, so getModel() and getView() return those types;
 * in every network error handler the view hears about the failure only when isExpiredSession
 * returns false.
 */
public class PartPresenter extends BaseIPresenter<PartModel, PartContact.View>
        implements PartContact.Presenter {

    /**
     * Vehicle read from the model on attach; the year, make, model and VIN sent with every
     * catalogue and search request come from it, and when it is null all four are sent as null.
     */
    private Vehicle mVehicleInfo;
    /**
     * Categories from the last successful requestGetCategories, each already flagged as OEM; null
     * until that first success.
     */
    private List<PartCategory> mPartOEMCategoriesCached;

    @Inject
    public PartPresenter(PartModel model) {
        super(model);
    }

    @Override
    public PartContact.View createDummyView() {
        // Anonymous view whose loading, hide and expired-session callbacks all do nothing.
        return new PartContact.View() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String meessage) {

            }
        };
    }

    @Override
    public void onAttachView(PartContact.View view) {
        super.onAttachView(view);
        // Both values are read only here, so later changes to the stored vehicle or orders are not
        // seen until the view is attached again; the one exception is requestOffer, which reloads
        // the seller id while it is empty.
        mVehicleInfo = getModel().getVehicleInfo();
        mSellerId = getSellerId();
    }

    public List<PartCategory> getPartOEMCategoriesCached() {
        return mPartOEMCategoriesCached;
    }

    @Override
    public void reloadOEMPartSearchLocal(List<PartProduct> items, String panelName) {
        // Runs the marking of already-saved parts on an IO thread, then passes the same list back
        // to the view as a keyword result, with the third argument true just as searchPart uses
        // for a real search.
        Observable.fromCallable(() -> {
            mappingSelectedState(items, panelName);
            return items;
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(data -> {
            getView().onSearchPartDone(data, null, true);
        }, error -> {
            // Errors are only printed; the view gets no callback.
            error.printStackTrace();
        });
    }

    @Override
    public void searchPart(String keyword, int page, String panelName) {
        // An empty or null keyword makes no network call and shows the fixed quick-access list
        // instead, with the third argument false.
        if (!TextUtils.isEmpty(keyword)) {
            getView().showLoading();

            String year = null;
            String maker = null;
            String model = null;
            String vin = null;
            // Each empty vehicle field is turned into null rather than being sent as an empty
            // string.
            if (mVehicleInfo != null) {
                year = !TextUtils.isEmpty(mVehicleInfo.getYear()) ? mVehicleInfo.getYear() : null;
                maker = !TextUtils.isEmpty(mVehicleInfo.getMake()) ? mVehicleInfo.getMake() : null;
                model = !TextUtils.isEmpty(mVehicleInfo.getModel()) ? mVehicleInfo.getModel() : null;
                vin = !TextUtils.isEmpty(mVehicleInfo.getVin()) ? mVehicleInfo.getVin() : null;
            }

            getModel().searchPart(keyword, year, maker, model, vin, 0)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        mappingSelectedState(response.getData().getProducts(), panelName);
                        return Observable.just(response);
                    })
                    .subscribe(response -> {
                        getView().onSearchPartDone(response.getData().getProducts(), null, true);
                        getView().hideLoading();
                    }, error -> {
                        // On failure the view receives a null list together with the error text
                        // from getErrorMessage.
                        if (!isExpiredSession(error)) {
                            getView().onSearchPartDone(null, getErrorMessage(error), true);
                        }
                    });
        } else {
            getView().onSearchPartDone(getQuickAccessItems(), null, false);
        }
    }

    @Override
    public List<PartProduct> getQuickAccessItems() {
        // Builds six fixed suggestions from string resources, each with a null second argument; a
        // context must be available for the resource lookups.
        Resources resources = getContext().getResources();
        List<PartProduct> quickAccessItems = new ArrayList<>();
        quickAccessItems.add(new PartProduct(resources.getString(R.string.applique_part), null));
        quickAccessItems.add(new PartProduct(resources.getString(R.string.belt_molding_part), null));
        quickAccessItems.add(new PartProduct(resources.getString(R.string.door_part), null));
        quickAccessItems.add(new PartProduct(resources.getString(R.string.glass_part), null));
        quickAccessItems.add(new PartProduct(resources.getString(R.string.handle_part), null));
        quickAccessItems.add(new PartProduct(resources.getString(R.string.upper_molding_part), null));

        return quickAccessItems;
    }

    @Override
    public void setPartServiceOpenTimes() {
        getModel().setPartServiceOpenTimes();
    }

    @Override
    public boolean isShowPartSearchInfoDialog() {
        int openTimes = getModel().getPartServiceOpenTimes();
        int showTimes = getModel().getPartSearchInfoShowDialogTimes();

        // Example: openTimes 3 and showTimes 5 gives false; openTimes 0 gives true whatever
        // showTimes is; openTimes 3 and showTimes 4 gives true.
        return openTimes < 1 || showTimes < 5;
    }

    @Override
    public PartPanel getPartPanelByName(String partName, List<PartPanel> partPanels) {
        // A panel matches when its name or its full name equals partName, ignoring case; the
        // result is null when nothing matches, and findAny picks any one match if several exist.
        if (partPanels == null) return null;

        return partPanels.stream()
                .filter(item -> (item.getName() != null && item.getName().equalsIgnoreCase(partName)) || (item.getFullName()!=null&&item.getFullName().equalsIgnoreCase(partName)))
                .findAny().orElse(null);
    }

    /**
     * Supplier id of the stored OEM order, used as the seller argument of offer requests.
     */
    private String mSellerId;

    private String getSellerId() {
        List<PartOrder> partOrders = getModel().getPartOrders();
        if (partOrders == null || partOrders.isEmpty()) return null;
        // Takes the first order whose class is "OEM", ignoring case; with no such order, or with
        // no orders at all, the id is null.
        PartOrder OEMOrder = partOrders.stream()
                .filter(item -> "OEM".equalsIgnoreCase(item.getClas()))
                .findFirst().orElse(null);
        if (OEMOrder != null) {
            return OEMOrder.getSupplierID();
        }
        return null;
    }

    /**
     * Sets selected on every item whose SKU equals the part number of a stored part on the named
     * panel. It never clears a selection and returns the list it was given. Example: a stored part
     * numbered "A1" marks every item with SKU "A1".
     */
    private List<PartProduct> mappingSelectedState(List<PartProduct> items, String panelName) {
        List<Part> parts = getOEMPartStorageByPanelName(panelName);
        // getOEMPartStorageByPanelName always returns a list, so the empty check is the one that
        // ends the method early.
        if (parts == null || parts.isEmpty()) return items;

        if (parts != null) {
            for (Part item : parts) {
                items.stream().filter(e -> item.getPartNumber() != null && item.getPartNumber().equals(e.getSku())).forEach(e -> {
                    e.setSelected(true);
                });
            }

        }
        return items;
    }

    /**
     * Single-entry map under the key "revPartsAgreement", holding the current time formatted by
     * DateUtils for the server.
     */
    private HashMap<String, Object> createRevPartsAgreement() {
        HashMap<String, Object> revPartsAgreement = new HashMap<>();
        String date = DateUtils.formatDateSendToServer(Calendar.getInstance().getTime());
        revPartsAgreement.put("revPartsAgreement", date);

        return revPartsAgreement;
    }

    @Override
    public void mappingPartPanel(boolean shouldAddNewPartOrder, boolean isNotifyServiceUpdate) {
        getView().showLoading();
        // The whole grouping runs off the main thread; it works on the part objects held by the
        // model, changing them in place.
        addSubscription(Observable.fromCallable(() -> {
            int vehicleType = getVehicleType();
            // Starts from the fixed panels for the vehicle type and the parts service.
            List<PartPanel> partPanels = VehicleUtils.getPanelListByService(getContext(), vehicleType, ServiceType.PARTS);
            List<Part> parts = getModel().getServicePart();
            // Any stored part whose panel name matches no panel, ignoring case, gets a new panel
            // named after it with the flag true. The list grows inside this loop, so a second part
            // on the same unknown panel matches the panel already added instead of creating
            // another.
            if (parts != null && !parts.isEmpty()) {
                for (Part item : parts) {
                    boolean isCustomPart = true;
                    for (PartPanel panel : partPanels) {
                        if (panel.getName().equalsIgnoreCase(item.getPanel())) {
                            isCustomPart = false;
                        }
                    }
                    if (isCustomPart) {
                        partPanels.add(new PartPanel(item.getPanel(), item.getPanel(), true));
                    }
                }

                for (PartPanel panel : partPanels) {
                    List<Part> panelParts = new ArrayList<>();
                    // The index restarts at -1 for each panel, so parts on a panel are numbered 0,
                    // 1, 2 in stored order. Example: two stored parts on "Door" get 0 and 1.
                    // updatePartList later uses these numbers to find a part.
                    int index = -1;
                    for (Part item : parts) {
                        if (panel.getName().equalsIgnoreCase(item.getPanel())) {
                            index++;
                            item.setPartIndexOnPanel(index);
                            // A part's list value is reset to its amount every time panels are
                            // rebuilt.
                            item.setList(item.getAmount());
                            panelParts.add(item);
                        }
                    }
                    panel.setPartList(panelParts);
                }
            }

            // Default orders are created only when the caller asks for them and the model
            // currently holds no orders.
            if (shouldAddNewPartOrder && getModel().getPartOrders().isEmpty()) {
                List<PartOrder> partOrders = PartOrder.buildListPartOrderDefult(getContext());
                getModel().setPartOrders(partOrders);
            }
            return partPanels;
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(data -> {
            getView().hideLoading();
            getView().mappingPartDone(data, isNotifyServiceUpdate);

        }, error -> {
            getView().hideLoading();
            error.printStackTrace();
        }));
    }

    @Override
    public void requestGetCategories(boolean refreshing, boolean autoSearchPart) {
        // When refreshing, no loading indicator is shown, but hideLoading is still called on
        // success.
        if (!refreshing) {
            getView().showLoading();
        }
        String year = null;
        String maker = null;
        String model = null;
        String vin = null;
        if (mVehicleInfo != null) {
            year = !TextUtils.isEmpty(mVehicleInfo.getYear()) ? mVehicleInfo.getYear() : null;
            maker = !TextUtils.isEmpty(mVehicleInfo.getMake()) ? mVehicleInfo.getMake() : null;
            model = !TextUtils.isEmpty(mVehicleInfo.getModel()) ? mVehicleInfo.getModel() : null;
            vin = !TextUtils.isEmpty(mVehicleInfo.getVin()) ? mVehicleInfo.getVin() : null;
        }

        // This flatMap comes before observeOn, so every category is flagged as OEM on the IO
        // thread before reaching the view.
        addSubscription(getModel().getPartCategories(year, maker, model, null, vin).flatMap(response -> {
            List<PartCategory> categories = response.getData().getCategories();
            if (categories != null && !categories.isEmpty()) {
                for (PartCategory item : categories) {
                    item.setOEMPart(true);
                }
            }

            return Observable.just(response);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    List<PartCategory> categoriesList = response.getData().getCategories();
                    // Stored for getPartOEMCategoriesCached, possibly as null when the response
                    // holds no categories.
                    mPartOEMCategoriesCached = categoriesList;
                    getView().hideLoading();
                    getView().onRequestCategoriesSuccess(categoriesList, autoSearchPart);
                }, error -> {
                    if (!isExpiredSession(error) && getContext() != null) {
                        String errorTitle = getContext().getString(R.string.more_info_needed);
                        String errorMessageResponse = getErrorMessage(error);
                        String errorMessage = null;
                        // Both branches need an empty VIN, and together they cover every case with
                        // an empty VIN. The guidance text is therefore added exactly when the VIN
                        // is empty; with a VIN present it stays null.
                        if ((TextUtils.isEmpty(mVehicleInfo.getVin()) && TextUtils.isEmpty(mVehicleInfo.getYear()) && TextUtils.isEmpty(mVehicleInfo.getMake()) && TextUtils.isEmpty(mVehicleInfo.getModel()))
                                || (TextUtils.isEmpty(mVehicleInfo.getVin()) && (!TextUtils.isEmpty(mVehicleInfo.getYear()) || !TextUtils.isEmpty(mVehicleInfo.getMake()) || !TextUtils.isEmpty(mVehicleInfo.getModel())))) {
                            errorMessage = getContext().getString(R.string.msg_guilde_input_vehicle_info);
                        }
                        // Error shown with a fixed title, the server's message and the optional
                        // guidance text.
                        RestError restError = new RestError(errorTitle, errorMessageResponse, errorMessage);
                        getView().requestError(restError);
                    }
                }));
    }

    @Override
    public void requestParts(String categoryId) {
        getView().showLoading();
        String year = null;
        String maker = null;
        String model = null;
        String vin = null;

        if (mVehicleInfo != null) {
            year = !TextUtils.isEmpty(mVehicleInfo.getYear()) ? mVehicleInfo.getYear() : null;
            maker = !TextUtils.isEmpty(mVehicleInfo.getMake()) ? mVehicleInfo.getMake() : null;
            model = !TextUtils.isEmpty(mVehicleInfo.getModel()) ? mVehicleInfo.getModel() : null;
            vin = !TextUtils.isEmpty(mVehicleInfo.getVin()) ? mVehicleInfo.getVin() : null;
        }
        addSubscription(getModel().getParts(categoryId, year, maker, model, null, vin)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<PartAssembly> assemblies = response.getData().getAssemblies();
                    getView().getPartsSuccess(assemblies);
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error) && getContext() != null) {
                        String errorTitle = getContext().getString(R.string.more_info_needed);
                        // Unlike the category request, this one uses the throwable's own message
                        // rather than getErrorMessage.
                        String errorMessageResponse = error.getMessage();
                        String errorMessage = null;
                        if ((TextUtils.isEmpty(mVehicleInfo.getVin()) && TextUtils.isEmpty(mVehicleInfo.getYear()) && TextUtils.isEmpty(mVehicleInfo.getMake()) && TextUtils.isEmpty(mVehicleInfo.getModel()))
                                || (TextUtils.isEmpty(mVehicleInfo.getVin()) && (!TextUtils.isEmpty(mVehicleInfo.getYear()) || !TextUtils.isEmpty(mVehicleInfo.getMake()) || !TextUtils.isEmpty(mVehicleInfo.getModel())))) {
                            errorMessage = getContext().getString(R.string.msg_guilde_input_vehicle_info);
                        }
                        RestError restError = new RestError(errorTitle, errorMessageResponse, errorMessage);
                        getView().requestError(restError);
                    }
                }));
    }

    @Override
    public void requestOffer(double lon, double lat, String sku, String brand) {
        getView().showLoading();
        // The request arguments are fixed here, using mSellerId as it is at this moment, which may
        // be null.
        Observable<GetListPartOfferResponse> observable = getModel().getPartOffers(sku, lat, lon, mSellerId, brand)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // With an empty seller id, the first response is not delivered. The seller id is reloaded
        // into mSellerId for later calls, and the response of the repeated request is the one the
        // view receives.
        if (TextUtils.isEmpty(mSellerId)) {
            // Look up the seller id from the saved OEM order, then run the offer request again
            Observable<GetListPartOfferResponse> offerObservable = observable;
            Observable<String> sellerIdObservable = Observable.fromCallable(() -> {
                mSellerId = getSellerId();
                return mSellerId;
            });
            observable = observable.flatMap(response -> sellerIdObservable
                    .flatMap(result -> offerObservable));
        }

        addSubscription(observable.subscribe(response -> {
            List<PartOffer> offers = response.getData().getOffers();
            getView().getPartOfferSuccess(offers);
            getView().hideLoading();
        }, error -> {
            if (!isExpiredSession(error)) {
                // The error carries only the message text, with no title or guidance.
                RestError restError = new RestError(getErrorMessage(error));
                getView().requestError(restError);
            }
        }));
    }

    @Override
    public List<PartImage> getImageList(@NonNull List<PartAssembly> assemblies) {
        List<PartImage> images = new ArrayList<>();
        for (PartAssembly item : assemblies) {
            images.add(item.getImage());
        }
        return images;
    }

    @Override
    public List<PartAssemblyProduct> getProductList(@NonNull List<PartAssembly> assemblies, int index, String partName) {
        List<PartAssemblyProduct> products = new ArrayList<>();
        if (!assemblies.isEmpty() && (index >= 0 && index < assemblies.size())) {
            PartAssembly assembly = assemblies.get(index);
            products = assembly.getProducts();
            List<Part> parts = getOEMPartStorageByPanelName(partName);
            if (!parts.isEmpty()) {
                for (Part part : parts) {
                    // Marks products whose SKU equals the part number of a stored part on the
                    // panel; no selection is ever cleared here.
                    products.stream().filter(e -> e.getProduct().getSku() != null && e.getProduct().getSku().equals(part.getPartNumber())).forEach(e -> {
                        e.setSelected(true);
                    });
                }
            }
        }
        return products;
    }

    /**
     * Collects the stored parts whose panel equals the name, ignoring case; the result is empty,
     * never null, when nothing is stored or nothing matches.
     */
    private List<Part> getOEMPartStorageByPanelName(String partName) {
        List<Part> parts = getModel().getServicePart();
        List<Part> panelParts = new ArrayList<>();
        if (parts != null) {
            parts.stream().filter(item -> item.getPanel() != null && item.getPanel().equalsIgnoreCase(partName)).forEach(panelParts::add);
        }
        return panelParts;
    }

    @Override
    public List<PartCategory> getPartCategoriesByPanelName(@NonNull List<PartPanel> parts, String partName) {
        List<PartCategory> categories = new ArrayList<>();
        if (!TextUtils.isEmpty(partName)) {
            for (PartPanel item : parts) {
                if (partName.equalsIgnoreCase(item.getName())||partName.equalsIgnoreCase(item.getFullName())) {
                    if (item.getNonOEMCategories() != null)
                        categories.addAll(item.getNonOEMCategories());
                    break;
                }
            }
        }
        return categories;
    }

    @Override
    public int getVehicleType() {
        return getModel().getVehicleType();
    }

    @Override
    public void savePart(Part item, PartOffer offer) {
        List<Part> parts = getModel().getServicePart();
        // Counts the stored parts already on the same panel, starting from -1. Example: with none,
        // -1 becomes 0; with two, the index is 1.
        int index = -1;
        for (Part part : parts) {
            if (item.getPanel() != null && item.getPanel().equalsIgnoreCase(part.getPanel())) {
                index++;
            }
        }
        index = index == -1 ? 0 : index;
        item.setPartIndexOnPanel(index);

        parts.add(item);
        getModel().setServicePart(parts);

        PartOrder itemOrder = null;
        List<PartOrder> partOrders = getModel().getPartOrders();
        int orderIndex = -1;
        if (partOrders != null && !partOrders.isEmpty()) {
            for (int i = 0; i < partOrders.size(); i++) {
                PartOrder order = partOrders.get(i);
                // Takes the first order whose class equals the part's class, ignoring case.
                if (order.getClas().equalsIgnoreCase(item.getClas())) {
                    orderIndex = i;
                    itemOrder = order;
                    break;
                }
            }
        }
        if (itemOrder == null) {
            itemOrder = new PartOrder();
        }

        // The offer token is added whether the order is new or existing; requestCheckoutPart later
        // turns each token into one cart line.
        itemOrder.getOfferTokens().add(offer.getToken());

        // An order without a supplier id is filled from the offer's seller and from this part's
        // amount and cost, with number, note and vendor cleared and status set to not ordered.
        // Otherwise the part's amount and cost are added to the order's totals. Example: list 20
        // and cost 15, plus a part with amount 5 and cost 4, gives 25 and 19.
        if (TextUtils.isEmpty(itemOrder.getSupplierID())) {
            itemOrder.setSupplierName(offer.getSeller().getName());
            itemOrder.setSupplierPhone(offer.getSeller().getSupport_phone());
            itemOrder.setSupplierID(offer.getSeller().getIdentifier());
            itemOrder.setOrderNumber(null);
            itemOrder.setList(item.getAmount());
            itemOrder.setCost(item.getCost());
            itemOrder.setOrderStatus(false);
            itemOrder.setNote(null);
            itemOrder.setVendorID(null);
            itemOrder.setClas(item.getClas());
        } else {
            itemOrder.setList(itemOrder.getList() + item.getAmount());
            itemOrder.setCost(itemOrder.getCost() + item.getCost());
        }

        // A found order is written back at its position; a new order is appended, creating the
        // list when the model returned null.
        if (orderIndex > -1) {
            partOrders.set(orderIndex, itemOrder);
        } else {
            if (partOrders == null) {
                partOrders = new ArrayList<>();
            }
            partOrders.add(itemOrder);
        }
        getModel().setPartOrders(partOrders);
    }

    @Override
    public Part buildOEMPart(PartProduct product, String panelName, String partType, String offerToken) {
        // OEM part built from the catalogue product's fields, with the flag set to false, a new
        // empty Supplement and the offer token that savePart also adds to the order.
        Part part = new Part(panelName, product.getName(), product.getSku(), partType,
                product.getMsrp(), product.getPrice(), false, new Supplement(),
                product.getDescription(), offerToken, product.getPositions(),
                product.getOtherNames(), product.getNotes());
        return part;
    }

    @Override
    public Part buildNonOEMPart(String panelName, String partName, String partType) {
        Part part = new Part(panelName, partName, partType);
        return part;
    }

    @Override
    public String getClientCurrencyUnit(@NonNull Context context) {
        return getModel().getClientCurrencyUnit(context);
    }

    @Override
    public int getPermission() {
        return getModel().getPermission();
    }

    @Override
    public PartOrder getPartOrderByType(String type) {
        List<PartOrder> partOrders = getModel().getPartOrders();
        if (partOrders != null && !partOrders.isEmpty()) {
            for (PartOrder order : partOrders) {
                if (order.getClas() != null && order.getClas().equalsIgnoreCase(type)) {
                    return order;
                }
            }
        }
        return new PartOrder();
    }

    @Override
    public void requestCheckoutPart(@NonNull PartOrder partOrder) {
        getView().showLoading();
        // One cart line per offer token, each with quantity 1, keeping token order; an order with
        // no tokens sends an empty cart list.
        List<String> offerTokens = partOrder.getOfferTokens();
        List<PartCheckoutRequest.Cart> carts = new ArrayList<>();
        for (String token : offerTokens) {
            PartCheckoutRequest.Cart cart = new PartCheckoutRequest.Cart(token, 1);
            carts.add(cart);
        }
        PartCheckoutRequest request = new PartCheckoutRequest(carts);
        addSubscription(getModel().partCheckout(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().checkoutSuccess(response);
                }, error -> {
                    if (!isExpiredSession(error)) {
                        RestError restError = new RestError(getErrorMessage(error));
                        getView().requestError(restError);
                    }
                }));
    }

    @Override
    public void requestCheckoutDetail(String url, PartOrder partOrder) {
        // The checkout token is read from the "checkout_token" query parameter of the URL the view
        // passes in.
        Uri uri = Uri.parse(url);
        String checkoutToken = uri.getQueryParameter("checkout_token");
        getView().showLoading();

        addSubscription(getModel().partCheckoutDetail(checkoutToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The order is changed in place only on success. It gets the token, status
                    // placed, today's date and, when the detail is present, the order number;
                    // keeping it in storage is left to the caller.
                    partOrder.setCheckoutToken(checkoutToken);
                    partOrder.setOrderStatus(true);
                    partOrder.setDateOrdered(new Date());
                    PartCheckoutDetail detail = response.getData().getDetail();
                    if (detail != null) {
                        partOrder.setOrderNumber(detail.getOrderNumber());
                    }
                    getView().checkoutDetailSuccess();
                    getView().hideLoading();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        RestError restError = new RestError(getErrorMessage(error));
                        getView().requestError(restError);
                    }
                }));
    }

    @Override
    public void updatePartTermCondition() {
        // Sends the current time as the user's parts agreement value.
        String userId = getModel().getUserId();
        HashMap<String, Object> revPartsAgreement = createRevPartsAgreement();
        getView().showLoading();
        addSubscription(getModel().updatePartTermCondition(userId, revPartsAgreement)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getUserData() != null) {
                        User user = response.getUserData().getUser();
                        if (user != null) {
                            // The model's agreement value is updated only when the response
                            // contains a user, but the view is told of success either way.
                            getModel().setUserAgreeTerm(user.getRevPartsAgreement());
                        }
                    }
                    getView().updatePartTermSuccess();
                }, error -> {
                    if (!isExpiredSession(error)) {
                        RestError restError = new RestError(getErrorMessage(error));
                        getView().requestError(restError);
                    }
                }));
    }

    @Override
    public boolean savePartOrder(List<PartOrder> partOrders) {
        // Each cached order takes the values of the first given order with the same class,
        // ignoring case, through mappingPartOrder. Cached orders without a match stay unchanged,
        // and given orders with a new class are not added. When nothing is cached or the given
        // list is empty, the stored list becomes a copy of the given list.
        List<PartOrder> partOrdersCached = getModel().getPartOrders();
        if (partOrdersCached != null && !partOrders.isEmpty()) {
            for (PartOrder item : partOrdersCached) {
                for (PartOrder cachedItem : partOrders) {
                    if (item.getClas().equalsIgnoreCase(cachedItem.getClas())) {
                        item.mappingPartOrder(cachedItem);
                        break;
                    }
                }
            }
        } else {
            partOrdersCached = new ArrayList<>(partOrders);
        }

        // Returns whatever the model reports from storing the list.
        boolean isSaved = getModel().setPartOrders(partOrdersCached);
        return isSaved;
    }

    @Override
    public double[] getAmountAndStatisticAllPart(@NonNull List<PartPanel> partPanels) {
        // [0] Total parts
        // [1] Total parts received
        // [2] Total list
        // [3] Total cost

        double[] result = new double[4];
        // Totals run over every panel, skipping null or empty part lists. Example: one panel with
        // two parts, list 10 and 5, cost 8 and 4, one of them received, gives {2, 1, 15, 12}.
        int itemReceiveCount = 0;
        int itemPartCount = 0;
        double totalList = 0;
        double totalCost = 0;
        for (int i = 0; i < partPanels.size(); i++) {
            PartPanel panel = partPanels.get(i);
            List<Part> parts = panel.getPartList();
            if (parts != null && !parts.isEmpty()) {
                itemPartCount = itemPartCount + parts.size();
                for (Part item : parts) {
                    if (item.isReceived()) {
                        itemReceiveCount++;
                    }
                    totalList += item.getList();
                    totalCost += item.getCost();
                }
            }
        }
        result[0] = itemPartCount;
        result[1] = itemReceiveCount;
        result[2] = totalList;
        result[3] = totalCost;
        return result;
    }

    @Override
    public void makeAllPartReceived(@NonNull List<PartPanel> partPanels) {
        for (int i = 0; i < partPanels.size(); i++) {
            PartPanel panel = partPanels.get(i);
            List<Part> parts = panel.getPartList();
            if (parts != null && !parts.isEmpty()) {
                for (Part item : parts) {
                    item.setReceived(true);
                }
            }
        }
    }

    @Override
    public void selectAllPart(@NonNull List<PartPanel> partPanels, boolean isSelect) {
        for (int i = 0; i < partPanels.size(); i++) {
            PartPanel panel = partPanels.get(i);
            List<Part> parts = panel.getPartList();
            if (parts != null && !parts.isEmpty()) {
                for (Part item : parts) {
                    item.setSelected(isSelect);
                }
            }
        }
    }

    @Override
    public boolean isEmptyPart(@NonNull List<PartPanel> partPanels) {
        // True when no panel holds a part, including when the panel list itself is empty.
        boolean isEmpty = true;
        for (int i = 0; i < partPanels.size(); i++) {
            PartPanel panel = partPanels.get(i);
            List<Part> parts = panel.getPartList();
            if (parts != null && !parts.isEmpty()) {
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    @Override
    public boolean hasSelectedPart(@NonNull List<PartPanel> partPanels) {
        // Stops at the first selected part.
        for (int i = 0; i < partPanels.size(); i++) {
            PartPanel panel = partPanels.get(i);
            List<Part> parts = panel.getPartList();
            if (parts != null && !parts.isEmpty()) {
                for (Part item : parts) {
                    if (item.isSelected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void deleteParts(@NonNull List<PartPanel> partPanels) {

        List<PartOrder> partOrders = new ArrayList<>();
        List<Part> newParts = new ArrayList<>();
        List<PartOrder> cachedOrders = getModel().getPartOrders();

        for (int i = 0; i < partPanels.size(); i++) {
            PartPanel panel = partPanels.get(i);
            List<Part> pparts = panel.getPartList();
            if (pparts != null && !pparts.isEmpty()) {
                // The index advances only when a part is kept, because removing shifts the next
                // part into the same position.
                for (int index = 0; index < pparts.size(); ) {
                    Part item = pparts.get(index);
                    if (item.isSelected()) {
                        pparts.remove(index);
                        removePartOrderToken(cachedOrders, item, item.getOfferToken());
                        // The orders returned by the model are changed in place, and that same
                        // list is what gets stored.
                        partOrders = cachedOrders;
                    } else {
                        newParts.add(item);
                        index++;
                    }
                }
            }
        }

        getModel().setServicePart(newParts);
        getModel().setPartOrders(partOrders);
    }

    /**
     * For each order of the part's class, this removes one occurrence of the token and subtracts
     * the part's list value and cost. When both totals reach zero or below, the order is reset.
     * Example: list 12 and cost 9, minus a part with 12 and 9, gives 0 and 0, so the order is
     * reset. The returned list is the same list, changed in place.
     */
    private List<PartOrder> removePartOrderToken(@NonNull List<PartOrder> partOrders, Part part, String token) {

        for (PartOrder order : partOrders) {
            if (part.getClas() != null && part.getClas().equalsIgnoreCase(order.getClas())) {
                List<String> tokens = order.getOfferTokens();
                if (tokens != null && !tokens.isEmpty() && !TextUtils.isEmpty(token)) {
                    tokens.remove(token);
                }

                order.setList(order.getList() - part.getList());
                order.setCost(order.getCost() - part.getCost());
                if (order.getList() <= 0 && order.getCost() <= 0) {
                    order.reset(true);
                }
            }
        }
        return partOrders;
    }

    @Override
    public void updatePartList(@NonNull List<PartPanel> panels, Part part) {
        // Off the main thread, this flattens all panel parts and copies the edited part's cost and
        // list value into the matching stored part. It then recomputes the totals of that class's
        // order from every part of the class.
        addSubscription(Observable.fromCallable(() -> {

            List<Part> parts = new ArrayList<>();

            for (PartPanel p : panels) {
                List<Part> list = p.getPartList();
                if (list != null) {
                    parts.addAll(list);
                }
            }

            List<PartOrder> orders = getModel().getPartOrders();
            PartOrder cartOrder = null;
            int orderIndex = -1;
            if (orders != null) {
                for (int i = 0; i < orders.size(); i++) {
                    PartOrder order = orders.get(i);
                    // There is no break, so when several orders share the class, the last one is
                    // updated.
                    if (order.getClas() != null && order.getClas().equalsIgnoreCase(part.getClas())) {
                        orderIndex = i;
                        cartOrder = order;
                    }
                }
            }
            if (cartOrder != null) {
                double totalList = 0;
                double totalCost = 0;
                for (Part item : parts) {
                    if (item.getClas() != null && item.getClas().equalsIgnoreCase(cartOrder.getClas())) {
                        // A part is identified by its panel name, ignoring case, plus its index on
                        // the panel, as numbered by mappingPartPanel or savePart. Example: editing
                        // part 1 on "Door" to list 30 and cost 20, next to a part of the same
                        // class with 10 and 5, sets the order to 40 and 25.
                        if (item.getPanel() != null && item.getPanel().equalsIgnoreCase(part.getPanel()) && (item.getPartIndexOnPanel() == part.getPartIndexOnPanel())) {
                            item.setCost(part.getCost());
                            item.setList(part.getList());
                        }
                        totalList += item.getList();
                        totalCost += item.getCost();
                    }
                }
                cartOrder.setList(totalList);
                cartOrder.setCost(totalCost);
                orders.set(orderIndex, cartOrder);
            }
            // The flattened parts replace the stored parts even when no order of the class was
            // found.
            getModel().setServicePart(parts);
            getModel().setPartOrders(orders);
            return false;
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
            // Do nothing
        }, error -> isExpiredSession(error)));
    }

    @Override
    public void onUpdatePartStorage(List<PartPanel> partPanels) {
        // Replaces the stored parts with every panel's parts, in panel order; a null or empty
        // panel list stores an empty list.
        List<Part> newParts = new ArrayList<>();
        if (partPanels != null && !partPanels.isEmpty())
            for (int i = 0; i < partPanels.size(); i++) {
                List<Part> parts = partPanels.get(i).getPartList();
                if (parts != null && !parts.isEmpty()) {
                    newParts.addAll(parts);
                }
            }
        getModel().setServicePart(newParts);
    }

    @Override
    public boolean orderHasSupplier(String type) {
        // Only the supplier name is checked, on the order returned by getPartOrderByType for that
        // class.
        PartOrder order = getPartOrderByType(type);
        if (!TextUtils.isEmpty(order.getSupplierName())) {
            return true;
        }
        return false;
    }

}
