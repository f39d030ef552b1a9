/*
 * Keeps the document data for the Caradas service and uploads picked files to Amazon S3. initData
 * loads a default Caradas from the company's local module and the current one from preferences,
 * and gets a TransferUtility. It must run before uploadMultiple, which uses that utility.
 * storageDocumentFile merges a category into the current Caradas by name. uploadMultiple turns
 * each picked path into a File, starts one S3 transfer per file on the io scheduler, and records
 * each completed file in a map keyed by its original path.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CaradasDocumentModel extends BaseModel {

    private Caradas mCaradasDesdault;
    private Caradas mCaradas;
    /**
     * Holds the files from the latest uploadMultiple call that reached COMPLETED, keyed by the
     * path string as passed in. It is cleared at the start of each call.
     */
    private HashMap<String, CaradasFile> mMapUploadFiles;
    private TransferUtility mTransferUtility;

    @Inject
    public CaradasDocumentModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
        mMapUploadFiles = new HashMap<>();
    }

    public void initData(Context context) {
        // The default comes from the locally stored company data, while the working copy comes
        // from preferences and may be null.
        mCaradasDesdault = getCompanyFromLocal().getCarADASModule();
        mCaradas = getPreferManager().getServiceCaradas();
        AmazonS3 amazonS3 = new AmazonS3(context);
        mTransferUtility = amazonS3.getTransferUtility();
    }

    public void storageDocumentFile(CaradasDocument caradasDocument) {
        // A missing Caradas or a missing document list is created empty, so the first category
        // stored always starts a new list.
        if (mCaradas == null) {
            mCaradas = new Caradas();
        }
        List<CaradasDocument> caradasDocuments = mCaradas.getDocuments();
        if (caradasDocuments == null) {
            caradasDocuments = new ArrayList<>();
        }

        if (!caradasDocuments.isEmpty()) {
            boolean isExist = false;
            for (CaradasDocument ca : caradasDocuments) {
                // Names match without regard to case, and only the first match is changed.
                // Example: with "Invoice" stored, storing "invoice" replaces the files of
                // "Invoice" and the list size stays the same.
                if (ca.getName().equalsIgnoreCase(caradasDocument.getName())) {
                    isExist = true;
                    ca.setFiles(caradasDocument.getFiles());
                    break;
                }
            }
            if (!isExist) {
                caradasDocuments.add(caradasDocument);
            }
        } else {
            caradasDocuments.add(caradasDocument);
        }
        mCaradas.setDocuments(caradasDocuments);
    }

    public HashMap<String, CaradasFile> getMapUploadFiles() {
        return mMapUploadFiles;
    }

    public Caradas getCaradasDefault() {
        return mCaradasDesdault;
    }

    public Caradas getCaradas() {
        return mCaradas;
    }

    public Observable<Boolean> uploadMultiple(Context context, List<String> filePaths) {
        mMapUploadFiles.clear();
        final List<Observable<Observable.OnSubscribe<String>>> observableList = new ArrayList<>();
        for (String pathUpload : filePaths) {
            File file = null;
            // Paths are parsed as URIs, and only non-empty ones are turned into a File. An empty
            // path leaves the CaradasFile with a null file.
            if (!TextUtils.isEmpty(pathUpload)){
                file = FileUtils.convertDocumentUriToFile(context, Uri.parse(pathUpload));
            }
            CaradasFile caradasFile = new CaradasFile(pathUpload, file);
            // The original path is passed as the map key, so getMapUploadFiles can be looked up by
            // the same strings the caller gave.
            observableList.add(uploadSingleFile(transferUtility(), caradasFile, caradasFile.getOriginalPath())
                    .subscribeOn(Schedulers.io()));
        }
        // zip emits true once every per-file observable has emitted an item. A FAILED transfer
        // also emits an item, so true alone does not mean each file finished; the upload map shows
        // which files did.
        return Observable.zip(observableList, objects -> true);
    }

    private Observable<Observable.OnSubscribe<String>> uploadSingleFile(TransferUtility transferUtility,
                                                                          CaradasFile caradasFile,
                                                                          String keyUpload) {
        return Observable.create(subscriber -> {
            // Example: user "7" at 1700000000000 ms gives "7_1700000000000_scan.pdf", so files of
            // the same name do not overwrite each other. The URL is the key after a slash.
            String key = getUserId() + "_" + new Timestamp(System.currentTimeMillis()).getTime()
                    + "_" + caradasFile.getUploadFile().getName();
            // The file URL is set before the transfer starts, so it is set even for a transfer
            // that later fails.
            caradasFile.setFileURL("/" + key);
            // The file is uploaded under the key built above, with a public-read ACL, to the
            // bucket named here.
            TransferObserver transferObserver = transferUtility.upload(
                    "mobiletechrxus",
                    key, caradasFile.getUploadFile(),
                    CannedAccessControlList.PublicRead
            );
            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // A failed transfer emits an empty placeholder but does not complete its
                    // stream.
                    if (TransferState.FAILED.equals(state)) {
                        subscriber.onNext((Observable.OnSubscribe<String>) sub -> {
                        });
                    } else if (TransferState.COMPLETED.equals(state)) {
                        // Only a completed transfer records the file in the map. It then emits one
                        // item and completes.
                        mMapUploadFiles.put(keyUpload, caradasFile);
                        subscriber.onNext((Observable.OnSubscribe<String>) sub -> {
                        });
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                }

                @Override
                public void onError(int id, Exception ex) {
                    // A transfer error is passed on as onError, which ends the zipped stream from
                    // uploadMultiple with that exception.
                    subscriber.onError(ex);
                }
            });
        });
    }

    private TransferUtility transferUtility() {
        return mTransferUtility;
    }
}
