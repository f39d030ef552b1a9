/*
 * Builds the vehicle's detail service from two stored copies, the vehicle's own and the company
 * defaults, and keeps the result in mDetail for the screen. initData merges packages and services
 * by name, picks notes and labor rate, pushes the result to the view and, when asked, fetches the
 * factor catalogue in the background. Later calls edit mDetail in place, calculateAmount
 * recomputes and shows the total, and onSaveDetailService writes a trimmed copy back.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorData;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.DetailModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Detail service: the company's detail packages and services with the vehicle's chosen ones laid
 * over them, the detail notes and labor rate. The amount is the total of the active packages and
 * services; only those, with the notes, are stored for the vehicle.
 */
public class DetailPresenter extends BaseIPresenter<DetailModel, DetailContract.View> {
    /**
     * Working copy shown by the view; initData replaces it outright, so edits made before a reload
     * are lost unless saved first.
     */
    private Detail mDetail = new Detail();
    /**
     * Factor catalogue from the last successful fetch; empty until then, and left unchanged when a
     * fetch fails.
     */
    private ArrayList<FactorData> mFactorDatas = new ArrayList<>();

    @Inject
    public DetailPresenter(DetailModel model) {
        super(model);
    }

    @Override
    public DetailContract.View createDummyView() {
        return null;
    }

    /**
     * @param loadFactors also fetch the conditional factor catalogue (first load).
     */
    public void initData(boolean loadFactors) {
        // Either copy may be null; every read below falls back to the other copy or to empty.
        Detail stored = getModel().getDetailService();
        Detail defaults = getModel().getDetailServiceDefault();
        mDetail = new Detail();
        // Packages and services merge separately, each list tagged with its own type.
        mDetail.setPackages(merge(stored != null ? stored.getPackages() : null,
                defaults != null ? defaults.getPackages() : null, DetailPackageService.DetailType.TYPE_PACKAGE));
        mDetail.setServices(merge(stored != null ? stored.getServices() : null,
                defaults != null ? defaults.getServices() : null, DetailPackageService.DetailType.TYPE_SERVICE));
        // The vehicle's notes win only when non-empty, so an empty stored list still shows the
        // defaults; with neither, an empty list is set so later note calls never see null.
        List<Note> notes = stored != null && stored.getNotes() != null && !stored.getNotes().isEmpty()
                ? stored.getNotes() : defaults != null ? defaults.getNotes() : null;
        mDetail.setNotes(notes != null ? notes : new ArrayList<>());
        // A stored rate of 0 or less counts as unset: stored 0 with default 45 gives 45, and with
        // no defaults the rate is 0.
        mDetail.setLaborRate(stored != null && stored.getLaborRate() > 0 ? stored.getLaborRate()
                : defaults != null ? defaults.getLaborRate() : 0);
        // The view gets the merged detail before any factor fetch, so the screen fills without
        // waiting for the network.
        getView().onLoadDataSuccess(mDetail);
        getView().updateNoteLabel(mDetail.isHasNote());
        if (loadFactors) {
            getView().showLoading();
            // Fetched on the io scheduler and delivered on the main thread so the view calls run
            // on the UI thread; the subscription is handed to addSubscription.
            addSubscription(getModel().getFactors()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // A null list becomes empty; the new ArrayList is the presenter's own
                        // list, returned by getListFactorData.
                        mFactorDatas = response.getFactors() != null
                                ? new ArrayList<>(response.getFactors()) : new ArrayList<>();
                        getView().hideLoading();
                    }, throwable -> {
                        // Loading is hidden on both paths; only an expired session is passed to
                        // the view, other errors show nothing further.
                        getView().hideLoading();
                        if (isExpiredSession(throwable)) {
                            getView().handleExpiredSession(getErrorMessage(throwable));
                        }
                    }));
        }
    }

    /**
     * The company's entries in their order, each replaced by the vehicle's entry of the same name;
     * the vehicle's other (custom) entries follow.
     */
    private static List<DetailPackageService> merge(List<DetailPackageService> own, List<DetailPackageService> defaults,
                                                    DetailPackageService.DetailType type) {
        // Example: defaults [Wash, Wax], own [wax, Tint]. Wash finds no match and is added
        // inactive; Wax matches "wax" ignoring case, takes its data and is added; Tint stays in
        // rest and is appended, giving Wash, Wax, Tint.
        List<DetailPackageService> result = new ArrayList<>();
        // A copy, so matched entries can be removed without touching the stored list; each own
        // entry can match at most one default.
        List<DetailPackageService> rest = own != null ? new ArrayList<>(own) : new ArrayList<>();
        if (defaults != null) {
            for (DetailPackageService offered : defaults) {
                DetailPackageService match = null;
                for (DetailPackageService mine : rest) {
                    // An own entry with a null name never matches and is appended; a second own
                    // entry sharing a name already matched also stays in rest.
                    if (mine.getName() != null && mine.getName().equalsIgnoreCase(offered.getName())) {
                        match = mine;
                        break;
                    }
                }
                if (match != null) {
                    rest.remove(match);
                    // The vehicle's data for this entry is carried onto the default entry through
                    // migrateData.
                    offered.migrateData(match);
                } else {
                    // Defaults the vehicle never chose are switched off, so they add nothing to
                    // the amount.
                    offered.setActive(false);
                }
                // The default entry objects themselves are flagged and returned, not copies of
                // them.
                offered.setFromAdmin(true);
                result.add(offered);
            }
        }
        result.addAll(rest);
        // Type is set on every entry, custom ones included.
        for (DetailPackageService service : result) service.setType(type);
        return result;
    }

    public Detail getDetailService() {
        return mDetail;
    }

    public ArrayList<FactorData> getListFactorData() {
        return mFactorDatas;
    }

    /**
     * calculateAmount sums entry amounts only, so the rate is stored but does not enter that sum
     * here.
     */
    public void onDetailLaborRateChanged(double laborRate) {
        mDetail.setLaborRate(laborRate);
        calculateAmount();
    }

    /**
     * mDetail is left as it is until the next initData.
     */
    public void clearDetailService() {
        getModel().saveDetailService(null);
    }

    public double getPackageAmount() {
        return activeAmount(mDetail.getPackages());
    }

    public double getServiceAmount() {
        return activeAmount(mDetail.getServices());
    }

    /**
     * Null list gives 0. Example: active entries of 100 and 30 with an inactive 50 give 130.
     */
    private static double activeAmount(List<DetailPackageService> list) {
        double amount = 0;
        if (list != null) {
            for (DetailPackageService service : list) {
                if (service.isActive()) amount += service.getAmount();
            }
        }
        return amount;
    }

    /**
     * The total is written into mDetail as well as shown, so getDetailService carries it.
     */
    public void calculateAmount() {
        double amount = getPackageAmount() + getServiceAmount();
        mDetail.setAmount(amount);
        getView().showAmountToUI(amount);
    }

    /**
     * Replaces the notes and refreshes the label; the amount is untouched.
     */
    public void saveNote(List<Note> notes) {
        mDetail.setNotes(notes);
        getView().updateNoteLabel(mDetail.isHasNote());
    }

    /**
     * A null argument keeps the current list, so either side can be replaced alone; the amount is
     * not recomputed here, so call calculateAmount afterwards to refresh it.
     */
    public void updatePackageAndServiceList(List<DetailPackageService> packages, List<DetailPackageService> services) {
        if (packages != null) mDetail.setPackages(packages);
        if (services != null) mDetail.setServices(services);
    }

    /**
     * Stores the active packages and services and the notes for the vehicle.
     */
    public void onSaveDetailService() {
        // A new Detail rather than mDetail, so the on-screen lists keep their inactive entries; on
        // the next initData the unsaved defaults come back inactive through merge.
        Detail save = new Detail();
        save.setPackages(activeOnly(mDetail.getPackages()));
        save.setServices(activeOnly(mDetail.getServices()));
        save.setNotes(mDetail.getNotes());
        save.setLaborRate(mDetail.getLaborRate());
        // Recomputed rather than read from mDetail, so the stored amount matches the stored
        // entries even if calculateAmount was not run after the last edit.
        save.setAmount(getPackageAmount() + getServiceAmount());
        getModel().saveDetailService(save);
    }

    private static List<DetailPackageService> activeOnly(List<DetailPackageService> list) {
        List<DetailPackageService> result = new ArrayList<>();
        if (list != null) {
            for (DetailPackageService service : list) {
                if (service.isActive()) result.add(service);
            }
        }
        return result;
    }

    public boolean isAdminPermission() {
        // Permission levels compare as numbers; ADMIN and any higher value pass.
        return getModel().getPermission() >= Permission.ADMIN;
    }

    public String getCurrencyUnit() {
        return getModel().getClientCurrencyUnit();
    }

    public String getClientCurrencyUnit(@NonNull Context context) {
        return getModel().getClientCurrencyUnit(context);
    }
}
