/*
 * Supplies the price-a-dent screen's data from three places: in-memory state (the chosen matrix,
 * the current PriceADent and the cached dent-panel and matrix lists), records persisted through
 * PreferManager, and server calls through ApiServices. Server calls return rx Observables, and
 * their responses are unwrapped by the response transformers built from the prefer manager.
 * setCurrentMatrix keeps the in-memory matrix and the matrix id on the locally saved vehicle in
 * step. The two cached lists stay null until a caller sets them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ListResponseTransformer;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.properties.IMatrixProperties;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PriceADentModel extends BaseModel {
    private IMatrixProperties mCurrentMatrix;
    private PriceADent mCurrentPriceADent;
    /**
     * Cached dent panels for the current vehicle; lookups by name run against this list.
     */
    private List<DentPanel> mDentPanelStampList;
    /**
     * Cached matrix list from the last fetch; it is used to resolve a matrix id back to its
     * Matrix.
     */
    private List<Matrix> mPriceADentMatrixStampList;

    @Inject
    public PriceADentModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public void savePriceADent(PriceADent priceADent) {
        getPreferManager().setServicePriceADent(priceADent);
    }

    public PriceADentDefault getPriceADentMatrixDetail() {
        return getPreferManager().getPriceADentMatrixDefault();
    }

    public void setPriceADentMatrixDetail(PriceADentDefault priceADentDefault) {
        getPreferManager().setPriceADentMatrixDefault(priceADentDefault);
    }

    public void clearServicePriceADent() {
        getPreferManager().clearServicePriceADent();
    }

    /**
     * Asks the server for a price from the matrix id, length index, dent type, depth, area and
     * panel, and emits the unwrapped Double.
     */
    public Observable<Double> getPriceADentValue(String matrixId, Integer lengthIndex, int dentType, int depth,
                                          Double area, String panel) {
        return getApiServices().getPriceADentServiceValue(matrixId, lengthIndex, dentType, depth, area, panel)
                .compose(ResponseTransformer.create(getPreferManager()));
    }

    /**
     * Reads the id from the local vehicle's price-a-dent pricing, so that vehicle and its pricing
     * must already exist.
     */
    public String getPriceADentMatrixId() {
        return getVehicleInfoFromLocal().getPricing().getPriceADentPricing().getMatrixId();
    }

    /**
     * Fetches the full matrix detail and emits only its price-a-dent default part; the flatMap to
     * just acts as a plain map.
     */
    public Observable<PriceADentDefault> getPriceADentMatrixDetail(String matrixId) {
        return getApiServices().getMatrixDetailById(matrixId)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(posMatrixDetail -> Observable.just(posMatrixDetail.getPriceADentDefault()));
    }

    public List<DentPanel> getDentPanelStampList() {
        return mDentPanelStampList;
    }

    public void setDentPanelStampList(List<DentPanel> dentPanelList) {
        this.mDentPanelStampList = dentPanelList;
    }

    public List<Matrix> getPriceADentMatrixStampList() {
        return mPriceADentMatrixStampList;
    }

    public void setPriceADentMatrixStampList(List<Matrix> mPriceADentMatrixStampList) {
        this.mPriceADentMatrixStampList = mPriceADentMatrixStampList;
    }

    public IMatrixProperties getCurrentMatrix() {
        // Never returns null: when no matrix is set, a new empty Matrix is returned, so callers
        // can call getId without a check.
        return mCurrentMatrix == null ? new Matrix() : mCurrentMatrix;
    }

    public void setCurrentMatrix(IMatrixProperties mCurrentMatrix) {
        this.mCurrentMatrix = mCurrentMatrix;

        // A null matrix writes a null id, which clears the stored choice rather than keeping the
        // old one.
        String matrixId = null;
        if (mCurrentMatrix != null) {
            matrixId = mCurrentMatrix.getId();
        }

        Vehicle vehicle = getVehicleInfoFromLocal();
        vehicle.getPricing().getPriceADentPricing().setMatrixId(matrixId);
        // The vehicle is saved back so that the new matrix id survives beyond this model instance.
        getPreferManager().setVehicleInfo(vehicle);
    }

    public PriceADent getCurrentPriceADent() {
        return mCurrentPriceADent;
    }

    public void setCurrentPriceADent(PriceADent priceADent) {
        this.mCurrentPriceADent = priceADent;
    }

    public Observable<List<Matrix>> getPriceADentMatrixList(boolean isUSVersion) {
        // The US-version flag picks the filter that PriceADent builds for the matrix list request.
        return getApiServices().getMatrixList(PriceADent.buildFilterOption(isUSVersion))
                .compose(ListResponseTransformer.create(getPreferManager()));
    }

    public PriceADent getServicePriceADent() {
        return getPreferManager().getServicePriceADent();
    }

    /**
     * Builds the default dent notes from the context's resources; no network or stored data is
     * involved.
     */
    public List<Note> getDefaultNote(@NonNull Context context) {
        return Dent.getListDentNote(context);
    }
}
