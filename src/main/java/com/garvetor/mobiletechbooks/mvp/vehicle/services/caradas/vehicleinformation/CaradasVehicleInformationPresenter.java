/*
 * Only getVehicleInformation assigns mVehicleInfo, so hasSelection, saveVehicleInfo and
 * caradasVehicleInfoStoraged report nothing, do nothing or return null until it has run. Items and
 * documents are each taken from the stored info or from the default form on their own, so a screen
 * can mix stored documents with default items. Uploads are written into whichever document was
 * last passed to setCaradasDocumentStemp. The view calls onEditItem after each change so that the
 * Done button keeps matching the state.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleInfo;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.model.CaradasModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the CarADAS vehicle information screen: the vehicle's own information when it
 * has any, else the company's default form; check box and radio items go to the top list, the
 * others (notes) below them. Uploaded files are added to the document being edited.
 */
public class CaradasVehicleInformationPresenter extends BaseIPresenter<CaradasModel, CaradasVehicleInformationContract.View>
        implements CaradasVehicleInformationContract.Presenter {

    /**
     * Holds the lists pick returned, not copies of them, so edits the view makes to rows and files
     * change those same lists, and saveVehicleInfo sends that state to the model.
     */
    private CaradasVehicleInfo mVehicleInfo;
    /**
     * Target of uploadFiles; if it is null when the upload finishes, the files are not attached
     * anywhere, but the view still gets uploadFilesDone.
     */
    private CaradasDocument mCaradasDocumentStemp;

    @Inject
    public CaradasVehicleInformationPresenter(CaradasModel model) {
        super(model);
    }

    @Override
    public CaradasVehicleInformationContract.View createDummyView() {
        return null;
    }

    public void getVehicleInformation() {
        // initData has to run first so that the stored and default records read on the next lines
        // reflect the current context.
        getModel().initData(getContext());
        CaradasVehicleInfo stored = getModel().getStoredCaradas().getVehicleInformation();
        Caradas caradasDefault = getModel().getCaradasDefault();
        CaradasVehicleInfo defaultInfo = caradasDefault != null ? caradasDefault.getVehicleInformation() : null;
        mVehicleInfo = new CaradasVehicleInfo();
        // Items and documents are chosen separately: for example, stored info with no items but
        // two documents yields the default items with the two stored documents.
        mVehicleInfo.setVehicleItems(pick(stored != null ? stored.getVehicleItems() : null,
                defaultInfo != null ? defaultInfo.getVehicleItems() : null));
        mVehicleInfo.setDocuments(pick(stored != null ? stored.getDocuments() : null,
                defaultInfo != null ? defaultInfo.getDocuments() : null));

        List<CaradasVehicleItem> mainItems = new ArrayList<>();
        List<CaradasVehicleItem> noteItems = new ArrayList<>();
        for (CaradasVehicleItem item : mVehicleInfo.getVehicleItems()) {
            // A null sub-item list is replaced in place, so this loop and hasSelection can walk
            // every item without null checks.
            if (item.getSubItems() == null) item.setSubItems(new ArrayList<>());
            // Only the first sub item decides the row kind. An item with no sub items counts as a
            // check box and goes to the top list. Any other type, null included, goes to the
            // notes.
            String type = item.getSubItems().isEmpty() ? "checkbox" : item.getSubItems().get(0).getItemType();
            if ("checkbox".equalsIgnoreCase(type) || "radio".equalsIgnoreCase(type)) {
                mainItems.add(item);
            } else {
                noteItems.add(item);
            }
        }
        getView().showCaradasVehicle(mainItems, noteItems, mVehicleInfo.getDocuments());
        // Enables Done right away when the loaded data already has a checked sub item or an
        // attached file.
        getView().updateDoneButton(hasSelection());
    }

    private static <T> List<T> pick(List<T> stored, List<T> defaults) {
        // An empty stored list counts as missing, so it falls back to the defaults; if those are
        // null too, a new empty list is returned, so callers never get null.
        if (stored != null && !stored.isEmpty()) return stored;
        return defaults != null ? defaults : new ArrayList<>();
    }

    /**
     * True once any sub item is on or any document holds a file.
     */
    private boolean hasSelection() {
        if (mVehicleInfo == null) return false;
        // Depends on getVehicleInformation having replaced null sub-item lists; documents whose
        // file list is null are simply skipped.
        for (CaradasVehicleItem item : mVehicleInfo.getVehicleItems()) {
            for (CaradasSubItem sub : item.getSubItems()) {
                if (sub.isStatus()) return true;
            }
        }
        for (CaradasDocument document : mVehicleInfo.getDocuments()) {
            if (document.getFiles() != null && !document.getFiles().isEmpty()) return true;
        }
        return false;
    }

    public void onEditItem(boolean isRemove) {
        // isRemove is ignored: the state is scanned again in full after any edit.
        getView().updateDoneButton(hasSelection());
    }

    public void saveVehicleInfo() {
        if (mVehicleInfo != null) getModel().saveVehicleInfo(mVehicleInfo);
    }

    public CaradasVehicleInfo caradasVehicleInfoStoraged() {
        return mVehicleInfo;
    }

    public void setCaradasDocumentStemp(CaradasDocument document) {
        mCaradasDocumentStemp = document;
    }

    public CaradasDocument getCaradasDocumentStemp() {
        return mCaradasDocumentStemp;
    }

    /**
     * Uploads the picked files and adds each uploaded one to the document being edited.
     */
    public void uploadFiles(List<String> filePaths) {
        getView().showLoading();
        // The model's result is observed on the main thread so the view calls below run on the UI
        // thread; on success or on error, loading is hidden.
        addSubscription(getModel().uploadMultiple(getContext(), filePaths)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    if (mCaradasDocumentStemp != null) {
                        List<CaradasFile> files = mCaradasDocumentStemp.getFiles();
                        // A document without a file list gets a new one attached to it before
                        // anything is added.
                        if (files == null) {
                            files = new ArrayList<>();
                            mCaradasDocumentStemp.setFiles(files);
                        }
                        for (String path : filePaths) {
                            // Each picked path is looked up in the model's upload map; a path with
                            // no entry there, or whose entry has no local file, is skipped. The
                            // new entry's note is the file name and its URL is copied.
                            CaradasFile uploaded = getModel().getMapUploadFiles().get(path);
                            File file = uploaded != null ? uploaded.getUploadFile() : null;
                            if (file != null) {
                                CaradasFile caradasFile = new CaradasFile();
                                caradasFile.setNote(file.getName());
                                caradasFile.setFileURL(uploaded.getFileURL());
                                files.add(caradasFile);
                            }
                        }
                    }
                    getView().uploadFilesDone();
                    getView().hideLoading();
                }, throwable -> {
                    getView().uploadFilesError(throwable.getMessage());
                    getView().hideLoading();
                }));
    }

    /**
     * Removes the file (same note or URL) from the document; returns the document when one was
     * removed, else null.
     */
    public CaradasDocument deleteFile(CaradasDocument document, CaradasFile file) {
        if (document == null || document.getFiles() == null) return null;
        // Matching ignores case, and a note match or a URL match is enough, so an entry noted
        // "A.JPG" is removed for a file noted "a.jpg" even when the URLs differ. removeIf removes
        // every match, not just the first.
        boolean removed = document.getFiles().removeIf(f -> (f.getNote() != null && f.getNote().equalsIgnoreCase(file.getNote()))
                || (f.getFileURL() != null && f.getFileURL().equalsIgnoreCase(file.getFileURL())));
        return removed ? document : null;
    }
}
