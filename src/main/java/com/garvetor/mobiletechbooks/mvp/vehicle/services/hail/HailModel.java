/*
 * Holds the hail service's working state for the presenter and moves it to and from storage and
 * the server. In-memory fields keep the panel list, rate, total, matrix, tag, custom panel,
 * add-ons, URL and default matrix id. Hail entries, vehicle pricing and photos are read and
 * written through PreferManager, and server lookups return rx Observables from ApiServices.
 * Pricing updates read the stored vehicle, change its hail pricing and store it back, so each
 * update is saved at once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.ListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.matrixs.HailAddon;
import com.garvetor.mobiletechbooks.model.matrixs.HailPanelDefault;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.matrixs.MatrixDetail;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotoItemGenerator;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HailModel extends BaseModel {

    private List<HailMatrix> mHailPanel;
    private double mTotalAmount;
    private double mRate;
    private String mTag;
    private HailPanelDefault mCustomPanel;
    private List<HailAddon> addonList;
    private String defaultMatrixFromServer;
    private String url;
    private Matrix mMatrix;

    @Inject public HailModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    //<editor-fold desc="Note">
    public List<Note> getHailNoteDefault(@NonNull Context context) {
        return Note.getHailNoteDefault(context);
    }
    //</editor-fold>

    //<editor-fold desc="Dent">
    public Observable<Double> getDataDentAmount(String matrixId, String quantity, String size, String panel) {
        // The raw response passes through a ResponseTransformer built from the preference manager
        // before the amount is emitted.
        return getApiServices().getDamagedDetail(matrixId, quantity, size, panel)
                               .compose(ResponseTransformer.create(getPreferManager()));
    }

    public Observable<Boolean> savePhoto(@NonNull Context context, String id, String uri) {
        // fromCallable defers the lookup and the writes until subscription, and each subscription
        // repeats them.
        return Observable.fromCallable(() -> {
            List<PhotoItem> photoList = PhotoItemGenerator.getPanelPhotoItem(context, getPreferManager().getVehicleType());
            String photoName = null;
            for (PhotoItem item : photoList) {
                // The photo name comes from the first panel photo item whose short name equals id,
                // ignoring case; a null id matches nothing, so the callable emits false.
                if (id == null || !id.equalsIgnoreCase(item.getShortName())) {
                    continue;
                }
                photoName = item.getName();
                break;
            }
            if (photoName != null) {
                List<PhotoItem> photos = getPreferManager().getVehiclePhoto();
                // Appends to the stored photo list and writes it back; the emitted value is the
                // result of marking the photo as added from another service.
                photos.add(new PhotoItem(photoName, uri));
                getPreferManager().setVehiclePhoto(photos);
                return getPreferManager().setPhotoAddedFromOtherService();
            }
            return false;
        });
    }
    //</editor-fold>

    public boolean clearHailServiceData() {
        return getPreferManager().clearServiceHail();
    }

    public void updateMarkUpOSDent(boolean state) {
        // Read-modify-write on the stored vehicle, so the flag is saved at once.
        Vehicle vehicle = getPreferManager().getVehicleInfo();
        vehicle.getPricing().getHailPricing().setMarkUpOSDents(state);
        getPreferManager().setVehicleInfo(vehicle);
    }

    @SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
    public boolean saveData(HailMatrix item) {
        // Merges item into the stored hail entries by case-insensitive name. A match is replaced,
        // or dropped when item's damage type is "no damage", and an unmatched item is appended
        // unless it is "no damage". For example, with [Hood, Roof] stored, saving Roof as no
        // damage leaves [Hood], and saving Trunk as conventional gives [Hood, Roof, Trunk].
        List<HailMatrix> hailMatrixList = getPreferManager().getServiceHail();
        // With an empty store, a "no damage" item takes the else branch, where the scan finds
        // nothing and nothing is added; the empty list is still written.
        if (hailMatrixList.isEmpty() && !"no damage".equalsIgnoreCase(item.getDamageType())) {
            hailMatrixList.add(item);
        } else {
            boolean contain = false;
            for (int i = 0; i < hailMatrixList.size(); i++) {
                // A null item name matches no entry.
                if (item.getName() == null || !item.getName().equalsIgnoreCase(hailMatrixList.get(i).getName())) {
                    continue;
                }
                contain = true;
                // The scan goes on after a match, so every entry with that name is replaced or
                // removed, not only the first.
                if (!"no damage".equalsIgnoreCase(item.getDamageType())) {
                    hailMatrixList.set(i, item);
                } else {
                    hailMatrixList.remove(i);
                    // stay on the same index after removal
                    i--;
                }
            }
            if (!contain && !"no damage".equalsIgnoreCase(item.getDamageType())) {
                hailMatrixList.add(item);
            }
        }
        // Returns whatever setServiceHail reports.
        return getPreferManager().setServiceHail(hailMatrixList);
    }

    public void deleteData(HailMatrix item) {
        List<HailMatrix> hailMatrixList = getPreferManager().getServiceHail();
        if (hailMatrixList == null || hailMatrixList.isEmpty()) {
            return;
        }
        for (int i = 0; i < hailMatrixList.size(); i++) {
            // Only the first entry whose name equals item's name, ignoring case, is removed;
            // stored entries with null names are skipped.
            if (hailMatrixList.get(i).getName() != null && hailMatrixList.get(i).getName().equalsIgnoreCase(item.getName())) {
                hailMatrixList.remove(i);
                break;
            }
        }
        // A list emptied by the removal clears the stored hail service instead of writing an empty
        // list.
        if (hailMatrixList.isEmpty()) {
            getPreferManager().clearServiceHail();
        } else {
            getPreferManager().setServiceHail(hailMatrixList);
        }
    }
    //<editor-fold desc="setter & getter">
    public List<HailMatrix> getHailPanel() {
        return mHailPanel;
    }

    public void setHailPanel(List<HailMatrix> mHailPanel) {
        this.mHailPanel = mHailPanel;
    }

    public double getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        mTotalAmount = totalAmount;
    }

    public double getRate() {
        return mRate;
    }

    public void setRate(double rate) {
        mRate = rate;
    }

    public boolean setShowConfirmChangeHailMatrixDialog(boolean checked) {
        return getPreferManager().setRememberShowChangeHailMatrixDialog(checked);
    }

    public boolean isShowConfirmChangeHailMatrixDialog() {
        return getPreferManager().isRememberShowChangeHailMatrixDialog();
    }

    public void updateRate(double rate) {
        // Keeps the in-memory rate and the stored vehicle's hail labor rate in step.
        setRate(rate);
        Vehicle vehicle = getVehicleInfoFromLocal();
        vehicle.getPricing().getHailPricing().setLaborRate(rate);
        setVehicleInfo(vehicle);
    }

    public Observable<Response<MatrixDetail>> getMatrixDefaultFromServer(String matrixId) {
        return getApiServices().getMatrixDetailById(matrixId);
    }

    /**
     * Reads straight from storage, unlike getHailPanel, which returns the in-memory list.
     */
    public List<HailMatrix> getHailMatrix() {
        return getPreferManager().getServiceHail();
    }

    public void setHailMatrix(List<HailMatrix> hailMatrix) {
        getPreferManager().setServiceHail(hailMatrix);
    }

    public void setVehicleInfo(Vehicle vehicle) {
        getPreferManager().setVehicleInfo(vehicle);
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    public void setMatrix(Matrix matrix) {
        // The matrix id is saved as the vehicle's default hail matrix before the matrix is cached
        // in memory.
        Vehicle vehicle = getVehicleInfoFromLocal();
        vehicle.getPricing().getHailPricing().setDefaultMatrix(matrix.getId());
        setVehicleInfo(vehicle);
        mMatrix = matrix;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public HailPanelDefault getCustomPanel() {
        return mCustomPanel;
    }

    public void setCustomPanel(HailPanelDefault customPanel) {
        mCustomPanel = customPanel;
    }

    public List<HailAddon> getAddOn() {
        return addonList;
    }

    public void setAddOn(List<HailAddon> addon) {
        // A null or empty list is stored as given, without renaming.
        if (addon != null && !addon.isEmpty()) {
            for (HailAddon item : addon) {
                // An add-on is renamed to the exact label "Oversized Dents" when its lowercased
                // name is contained in that label's lowercase form, so "oversized dents" and
                // "OVERSIZED DENTS" both become "Oversized Dents".
                if ("Oversized Dents".toLowerCase().contains(item.getName().toLowerCase())) {
                    item.setName("Oversized Dents");
                }
            }
        }
        addonList = addon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Observable<ListResponse<Matrix>> getDefaultMatrixId(boolean isEuro) {
        String query = "{\"type\": \"Hail\", \"hail.tag\": \"country\"}";
        // The placeholder word country in the JSON filter is replaced by euro or us, so isEuro
        // gives {"type": "Hail", "hail.tag": "euro"}.
        String request = query.replace("country", (isEuro ? "euro" : "us"));
        return getApiServices().getMatrixList(request);
    }

    public void updateDefaultMatrixFromServer(String id) {
        // Kept in memory only; nothing is stored here.
        defaultMatrixFromServer = id;
    }

    public String getDefaultMatrixFromServer() {
        return defaultMatrixFromServer;
    }
    //</editor-fold>

    public boolean getMarkUpOSDent() {
        // Read from the stored vehicle, so it returns the value last written by
        // updateMarkUpOSDent.
        Vehicle vehicle = getVehicleInfoFromLocal();
        return vehicle.getPricing().getHailPricing().isMarkUpOSDents();
    }


}
