/*
 * Holds the document the view is working on and merges uploads and stored data into the model's
 * document lists. uploadFiles sends paths through the model and, on the main thread, adds or
 * updates entries in the cached document's file list, stores that document and tells the view.
 * deleteFile and mappingDocument work on the model's default documents, changing those lists in
 * place. cachedCaradasDocumentTemp must be called before uploadFiles, since the success callback
 * reads the cached document without a null check.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class CaradasDocumentPresenter extends
        BaseIPresenter<CaradasDocumentModel, CaradasDocumentContract.View> implements
        CaradasDocumentContract.Presenter {

    /**
     * Document that upload results are merged into; set by the view through
     * cachedCaradasDocumentTemp and read again in each upload success.
     */
    private CaradasDocument mCaradasDocumentTemp;

    /**
     * Starts at -1 when nothing is cached; the presenter only stores and returns this index and
     * never uses it itself.
     */
    private int mCaradasDocumentTempIndex = -1;

    @Inject
    protected CaradasDocumentPresenter(CaradasDocumentModel model) {
        super(model);
    }

    public List<CaradasDocument> getStorageCaradasDocument(){
        if(getModel().getCaradas() != null){
            List<CaradasDocument> caradasDocuments = getModel().getCaradas().getDocuments();
            if (caradasDocuments != null){
                // removeIf changes the list returned by getDocuments in place, so documents with a
                // null or empty file list also drop out of the model's list, not just the result.
                caradasDocuments.removeIf(caradasDocument -> caradasDocument.getFiles() == null || caradasDocument.getFiles().isEmpty());
            }
            return caradasDocuments;
        }
        // Null when the model has no stored data; the result is also null when that data has no
        // document list.
        return null;
    }

    public CaradasDocument getCaradasDocumentTemp() {
        return mCaradasDocumentTemp;
    }

    public void cachedCaradasDocumentTemp(CaradasDocument caradasDocument) {
        mCaradasDocumentTemp = caradasDocument;
    }

    public int getCaradasDocumentTempIndex() {
        return mCaradasDocumentTempIndex;
    }

    public void cachedCaradasDocumentTempIndex(int caradasDocumentIndex) {
        mCaradasDocumentTempIndex = caradasDocumentIndex;
    }

    /**
     * Loading is shown before the call and hidden on both the success and the error path, so the
     * indicator never stays up after a finished request.
     */
    public void uploadFiles(final List<String> uploadFilePaths) {
        getView().showLoading();
        getModel().uploadMultiple(getContext(), uploadFilePaths)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSuccess -> {
                    // Set file list
                    List<CaradasFile> caradasFiles = getCaradasDocumentTemp().getFiles();
                    if (caradasFiles == null) {
                        // The new list is attached to the document right away so the additions
                        // below end up on the document that is stored.
                        caradasFiles = new ArrayList<>();
                        getCaradasDocumentTemp().setFiles(caradasFiles);
                    }

                    // Take path file from model
                    for (String filePath : uploadFilePaths) {
                        // Only paths the model has mapped to a file with a non-null upload file
                        // are merged; any other path is skipped silently.
                        final CaradasFile uploadFile = getModel().getMapUploadFiles().get(filePath);
                        if (uploadFile != null) {
                            final File file = uploadFile.getUploadFile();
                            if (file != null) {
                                final String fileName = file.getName();
                                // Add if doesn't have
                                final CaradasFile caradasFile = caradasFiles.stream().filter(file1 -> file1.getNote().equalsIgnoreCase(fileName)).findFirst().orElse(null);
                                // Files match by note against the file name, ignoring case. So
                                // uploading "a.jpg" and then "A.JPG" adds only one entry, which
                                // then points at the latest upload.
                                if (caradasFile == null) {
                                    // The new entry's note is the bare file name, which is what
                                    // later uploads are matched against.
                                    final CaradasFile newCaradasFile = new CaradasFile();
                                    newCaradasFile.setNote(fileName);
                                    // The URL is the upload's key after a slash, set by the model.
                                    newCaradasFile.setFileURL(uploadFile.getFileURL());
                                    caradasFiles.add(newCaradasFile);
                                } else {
                                    // An existing entry keeps its note and only gets the new URL.
                                    caradasFile.setFileURL(uploadFile.getFileURL());
                                }
                            }
                        }
                    }
                    // Stored once per batch, after every path has been merged, with the whole
                    // cached document.
                    getModel().storageDocumentFile(getCaradasDocumentTemp());

                    // notify
                    getView().uploadFilesDone();
                    getView().hideLoading();
                }, throwable -> {
                    // On failure the cached document is left unchanged and the view gets the error
                    // message.
                    throwable.printStackTrace();
                    getView().uploadFilesError(throwable.getMessage());
                    getView().hideLoading();
                });
    }

    /**
     * Finds the first default document whose name matches ignoring case and has a non-null file
     * list, then removes each file whose note or URL matches the given file's, ignoring case. It
     * returns that document if anything was removed, else null. Example: notes "a.jpg" and
     * "b.jpg", deleting a file noted "A.JPG" removes the first and returns the document. A
     * matching document with a null file list is passed over and the search goes on.
     */
    public CaradasDocument deleteFile(CaradasDocument caradasDocument, CaradasFile caradasFile) {
        if(getModel().getCaradasDefault() != null && getModel().getCaradasDefault().getDocuments() != null){
            for (CaradasDocument temp : getModel().getCaradasDefault().getDocuments()) {
                if (temp.getName().equalsIgnoreCase(caradasDocument.getName())) {
                    final List<CaradasFile> caradasFiles = temp.getFiles();
                    if (caradasFiles != null) {
                        final boolean isRemoved = caradasFiles.removeIf(caradasFile1 -> (caradasFile1.getNote().equalsIgnoreCase(caradasFile.getNote())) || (caradasFile1.getFileURL() != null && caradasFile1.getFileURL().equalsIgnoreCase(caradasFile.getFileURL())));
                        return isRemoved ? temp : null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Merges stored documents into the default list, which is changed in place when present and
     * passed to the view. The view gets null when there is no default.
     */
    public void mappingDocument(){
        if(getModel().getCaradasDefault() != null){
            // Document default
            final List<CaradasDocument> defaultDocuments = getModel().getCaradasDefault().getDocuments();
            // With no default list a fresh list is used, which is not attached back to the default
            // data.
            final List<CaradasDocument> mapDocument = defaultDocuments != null ? defaultDocuments : new ArrayList<>();
            if(getModel().getCaradas() != null && getModel().getCaradas().getDocuments() != null){
                // Document from storage
                getModel().getCaradas().getDocuments().forEach(caradasDocument -> {
                    // map with default
                    boolean isAdd = true;
                    // The loop does not stop at the first match, so every default with the same
                    // name gets the stored files. Example: defaults Invoice and Warranty, stored
                    // invoice and Extra gives Invoice with the stored files, Warranty unchanged,
                    // and Extra appended, three entries in all.
                    for (CaradasDocument document : mapDocument) {
                        if (caradasDocument.getName().equalsIgnoreCase(document.getName())) {
                            document.setFiles(caradasDocument.getFiles());
                            isAdd = false;
                        }
                    }
                    if (isAdd) {
                        mapDocument.add(caradasDocument);
                    }
                });
            }
            getView().onMapCaradasDocumentDone(mapDocument);
        }else{
            getView().onMapCaradasDocumentDone(null);
        }
    }

    /**
     * Loads the model's data using the presenter's context; the document lists above are read from
     * that data.
     */
    public void initData(){
        getModel().initData(getContext());
    }

    @Override
    public CaradasDocumentContract.View createDummyView() {
        return null;
    }
}
