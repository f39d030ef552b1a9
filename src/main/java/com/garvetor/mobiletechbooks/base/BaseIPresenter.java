/*
 * Provides the shared base for presenters, which pair a view of type T with either a model or an
 * ApiManager and PreferManager, depending on the constructor used. The view is attached and
 * detached around the screen's lifetime. While no view is attached, getView hands back the dummy
 * view built at construction, so calls made after detach land on a do-nothing view. Subscriptions
 * added during the attachment are cleared on detach. Shared helpers also handle four other jobs:
 * seeding default service pricing into preferences, validating email and phone input, spotting
 * expired sessions (HTTP 401), and counting custom photos.
 */
package com.garvetor.mobiletechbooks.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.InteriorPricing;
import com.garvetor.mobiletechbooks.model.pricing.PDRPricing;
import com.garvetor.mobiletechbooks.model.pricing.PaintAndBodyPricing;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.utils.APIErrorUtils;

import java.util.List;
import java.util.regex.Pattern;

import retrofit2.HttpException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseIPresenter<Model extends BaseModel, T extends IView> {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Null outside attach/detach; read it through getView so callers get the dummy view instead of
     * null.
     */
    private T mView;
    /**
     * Set only by the Model constructor; the ApiManager constructor leaves it null, so getModel
     * and getCompanyContacts need the Model constructor.
     */
    private Model mModel;
    private T mDummyView;
    protected ApiManager mApiManager;
    protected PreferManager mPreferManager;

    private CompositeSubscription compositeSubscription;

    /**
     * Called from both constructors, before any subclass constructor body has run.
     */
    public abstract T createDummyView();

    protected BaseIPresenter(Model model) {
        mDummyView = createDummyView();
        compositeSubscription = new CompositeSubscription();
        this.mModel = model;
    }

    public BaseIPresenter(ApiManager mApiManager, PreferManager mPreferManager) {
        this.mApiManager = mApiManager;
        this.mPreferManager = mPreferManager;
        this.mDummyView = createDummyView();
        this.compositeSubscription = new CompositeSubscription();
    }

    public void onAttachView(T view) {
        this.mView = view;
    }

    /**
     * Clearing the composite unsubscribes every subscription added so far, so results arriving
     * after the screen goes away never reach a view. The composite stays usable for later
     * additions.
     */
    public void onDetachView() {
        this.mView = null;
        compositeSubscription.clear();
    }

    public T getView() {
        if (mView == null) {
            Log.e(BasePresenter.class.getSimpleName(), "getView: view is null, returning dummy view.");
            return mDummyView;
        }
        return mView;
    }

    public void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * Fills preference-stored services from the default Pricing. Interior is rebuilt only when it
     * is missing or its method is -1. PDR is replaced only when it is null or equals a fresh PDR,
     * and only under flat pricing. Paint/body is overwritten on every call.
     */
    public void initDefaultServiceByClient(PreferManager preferManager, EstimateClient estimateClient) {
        Pricing pricing = preferManager.getDefaultPricing();
        Interior interior = preferManager.getInteriorService();
        if (interior == null || interior.getPricingMethod() == -1) {
            InteriorPricing interiorPricing = pricing.getInteriorPricing();
            // A flat interior gets a new Interior carrying the flat rate; any other pricing keeps
            // the stored object and switches it to per-item pricing.
            if (interiorPricing.getInteriorPricing() == PricingType.INTERIOR_FLAT.getCode()) {
                interior = new Interior(interiorPricing.getFlatRate(), PricingType.INTERIOR_FLAT.getCode());
            } else {
                interior.setPricingMethod(PricingType.INTERIOR_ITEM.getCode());
            }
            preferManager.setInteriorService(interior);
        }

        PDR pdr = preferManager.getServicePDR();
        if (new PDR().equals(pdr) || pdr == null) {
            PDRPricing pdrPricing = pricing.getPdrPricing();
            if (pdrPricing.getPdrPricing() == PricingType.PDR_FLAT.getCode()) {
                preferManager.setServicePDR(new PDR(pdrPricing.getFlatFee(), PricingType.PDR_FLAT));
            }
        }

        PaintAndBodyPricing paintAndBodyPricing = pricing.getPaintAndBodyPricing();
        // A new PaintBody takes the pricing code and carries an amount only for flat paint
        // pricing, so any earlier paint amount is dropped.
        PaintBody paintBody = new PaintBody();
        paintBody.setPricing(paintAndBodyPricing.getPaintPricing());
        if (paintAndBodyPricing.getPaintPricing() == PricingType.PAINT_FLAT.getCode()) {
            paintBody.setAmount(paintAndBodyPricing.getFlatRate());
        }
        preferManager.setServicePaint(paintBody);

        // The package service is kept only if the company enables packages and the client has an
        // active package client. The stored package is taken from the default Pricing, not from
        // the client.
        if (!preferManager.isEnablePackageServiceCompany() || estimateClient == null || estimateClient.getPackageClient() == null || !estimateClient.getPackageClient().isActive()) {
            preferManager.removePackageService();
        } else {
            preferManager.setPackageService(pricing.getPackageClient());
        }
    }

    /**
     * Replaces the stored vehicle's pricing with the current default pricing and writes the
     * vehicle back.
     */
    public void initDefaultPricingForVehicle(PreferManager preferManager) {
        Vehicle vehicle = preferManager.getVehicleInfo();
        vehicle.setPricing(preferManager.getDefaultPricing());
        preferManager.setVehicleInfo(vehicle);
    }

    protected Model getModel() {
        return mModel;
    }

    public boolean validEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean validPhone(String phone) {
        // Accepts exactly three shapes: ten digits ("5551234567"), dashed ("555-123-4567"), or an
        // area code in parentheses with an optional dash ("(555)123-4567" or "(555)1234567").
        // Spaces or a leading "+1" fail.
        return Pattern.compile("\\d{10}|(?:\\d{3}-){2}\\d{4}|\\(\\d{3}\\)\\d{3}-?\\d{4}").matcher(phone).matches();
    }

    /**
     * Always hides the loading indicator first, even for errors that are not session expiry. It
     * returns true only for an HttpException with code 401, after passing the server message to
     * the view.
     */
    protected boolean isExpiredSession(Throwable e) {
        getView().hideLoading();
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                getView().handleExpiredSession(getErrorMessage(e));
                return true;
            }
        }
        return false;
    }

    protected String getErrorMessage(Throwable throwable) {
        return APIErrorUtils.getConnectServerMessage(throwable);
    }

    /**
     * Null when no view is attached or when the view is neither a Fragment nor an Activity; a
     * Fragment not yet attached also yields null.
     */
    @Nullable
    public Context getContext() {
        Context context = null;
        if (mView instanceof Fragment) {
            context = ((Fragment) mView).getContext();
        } else if (mView instanceof Activity) {
            context = (Activity) mView;
        }
        return context;
    }

    protected List<String> getCompanyContacts() {
        return getModel().getCompanyFromLocal().getContacts();
    }

    /**
     * Counts photos whose URL contains "Custom" or "CUSTOM" and whose name equals the title
     * ignoring case. For title "Door" with custom URLs named "door", "DOOR" and "Hood", the result
     * is 2. A null title gives 0, and a lowercase "custom" URL is not counted.
     */
    protected int countCustomPhoto(List<PhotoItem> photoCompanyItemList, String title) {
        int countPhotosCustom = 0;
        for (PhotoItem photo : photoCompanyItemList) {
            if (photo.getUrl() != null && (photo.getUrl().contains("Custom") || photo.getUrl().contains("CUSTOM"))) {
                if (title != null && title.equalsIgnoreCase(photo.getName())) {
                    countPhotosCustom++;
                }
            }
        }
        return countPhotosCustom;
    }

    protected boolean isCustomPhoto(PhotoItem photoItem) {
        return photoItem.getUrl() != null && (photoItem.getUrl().contains("Custom") || photoItem.getUrl().contains("CUSTOM"));
    }
}
