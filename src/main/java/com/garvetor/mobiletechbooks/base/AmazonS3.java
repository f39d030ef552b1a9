/*
 * Uploads files to an S3 bucket through TransferUtility and builds public URLs for stored objects.
 * The constructor picks the client from the mtb.s3 system property. When the property is set, the
 * client uses basic credentials, that endpoint, path-style access, no chunked encoding and no MD5
 * check; when it is unset, the client uses a cached Cognito credentials provider. The three push
 * overloads each start a public-read upload and turn transfer state changes into callbacks, either
 * a ProgressListener event or OnPhotoUploadListener success or failure. The static link builders
 * read the same property and need no instance.
 */
package com.garvetor.mobiletechbooks.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;

public class AmazonS3 {

    /**
     * The id passed to these callbacks is the transfer id that the int-returning push overloads
     * return, so callers can match callbacks to uploads.
     */
    public interface OnPhotoUploadListener {
        void uploadPhotoSuccess(int id, String path);
        void uploadPhotoFail(int id, String message);
    }

    /**
     * The setting that points the uploader at another S3-style store (the backend stand-in): its
     * base URL, e.g. "http://127.0.0.1:8080". Unset, files go to Amazon S3.
     */
    public static final String ENDPOINT_SETTING = "mtb.s3";
    /**
     * Only the link builders use this default; with the property unset, the constructor leaves the
     * client on its own default endpoint.
     */
    private static final String S3_ENDPOINT = "https://s3.amazonaws.com";

    private final TransferUtility sTransferUtility;
    /**
     * Created on first use and then reused by later getCredProvider calls on this instance; only
     * the no-property branch of the constructor asks for it.
     */
    private CognitoCachingCredentialsProvider sCredProvider;

    public AmazonS3(Context applicationContext) {
        // The property is read only here for the client, so setting it after construction changes
        // the links that getS3Link and getS3PhotoLink build but not where this instance uploads.
        String endpoint = System.getProperty(ENDPOINT_SETTING);
        AmazonS3Client s3Client;
        if (endpoint == null) {
            s3Client = new AmazonS3Client(getCredProvider(applicationContext));
        } else {
            // Another store: fixed stand-in credentials instead of a Cognito sign-in, bucket in the
            // path, the body sent as it is.
            s3Client = new AmazonS3Client(new BasicAWSCredentials("stand-in", "stand-in"));
            s3Client.setEndpoint(endpoint);
            // Path-style access puts the bucket in the URL path as endpoint/bucket/key, the same
            // shape the link builders produce.
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true)
                    .disableChunkedEncoding().skipContentMd5Check(true).build());
        }
        sTransferUtility = new TransferUtility(s3Client, applicationContext);
    }

    private static String getEndpoint() {
        return System.getProperty(ENDPOINT_SETTING, S3_ENDPOINT);
    }

    public static String getS3Link(String path) {
        if (!TextUtils.isEmpty(path)) {
            return getEndpoint() + "/sample-photo-bucket" + path;
        }
        return "";
    }

    /**
     * Adds the "/" itself, so "p1" gives "<endpoint>/sample-photo-bucket/p1". A null or empty id
     * gives "".
     */
    public static String getS3PhotoLink(String photoId) {
        if (!TextUtils.isEmpty(photoId)) {
            return getEndpoint() + "/sample-photo-bucket/" + photoId;
        }
        return "";
    }

    private CognitoCachingCredentialsProvider getCredProvider(Context applicationContext) {
        if (sCredProvider == null) {
            sCredProvider = new CognitoCachingCredentialsProvider(
                    applicationContext,
                    "YOUR_AWS_ACCOUNT_ID",
                    "YOUR_IDENTITY_POOL_ID",
                    "YOUR_UNAUTH_ROLE_ARN",
                    null,
                    Regions.US_EAST_1
            );
        }

        return sCredProvider;
    }

    public TransferUtility getTransferUtility() {
        if (sTransferUtility == null) {
            throw new IllegalStateException(
                    "call initTransferUtility(Context) on Application.onCreate() first");
        }
        return sTransferUtility;
    }

    /**
     * Reports only the end of the transfer: a COMPLETED event carrying the file length, or a
     * FAILED event carrying 0 bytes. Intermediate progress is not forwarded, and no transfer id is
     * returned.
     */
    public void push(final File file, final String key, final ProgressListener progressListener) {
        TransferObserver observer = getTransferUtility()
                .upload("sample-photo-bucket", key, file, CannedAccessControlList.PublicRead);

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Other states, such as paused or canceled, produce no event.
                if (progressListener != null && state == TransferState.COMPLETED) {
                    progressListener.progressChanged(
                            new ProgressEvent(ProgressEvent.COMPLETED_EVENT_CODE, file.length()));
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                if (progressListener != null) {
                    progressListener.progressChanged(new ProgressEvent(ProgressEvent.FAILED_EVENT_CODE, 0));
                }
            }
        });
    }

    /**
     * Uploads to the given bucket and returns the transfer id at once; the listener may fire after
     * this method returns.
     */
    public int push(String bucketName, @NonNull final File file, @NonNull final String key,@Nullable final OnPhotoUploadListener photoUploadListener) {
        TransferUtility transferUtility = getTransferUtility();
        TransferObserver transferObserver = transferUtility.upload(bucketName, key, file, CannedAccessControlList.PublicRead);

        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED && photoUploadListener != null) {
                    // The "checks/" prefix is added only to the reported path, while the object is
                    // stored under key as given. For example, key "123.jpg" is reported as
                    // "checks/123.jpg".
                    photoUploadListener.uploadPhotoSuccess(id, "checks/" + key);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d("TAG", "onProgressChanged id: " + id);
            }

            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();
                if (photoUploadListener != null) {
                    photoUploadListener.uploadPhotoFail(id, "Error to upload photo");
                }
            }
        });
        return transferObserver.getId();
    }

    /**
     * Follows the same flow as the bucket overload but always uses the default bucket, and reports
     * the key unchanged on success.
     */
    public int push(@NonNull final File file, @NonNull final String key,@Nullable final OnPhotoUploadListener photoUploadListener) {
        TransferUtility transferUtility = getTransferUtility();
        TransferObserver transferObserver = transferUtility.upload("sample-photo-bucket", key, file, CannedAccessControlList.PublicRead);

        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED && photoUploadListener != null) {
                    photoUploadListener.uploadPhotoSuccess(id, key);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d("TAG", "onProgressChanged id: " + id);
            }

            @Override
            public void onError(int id, Exception ex) {
                // The listener gets a fixed message rather than the exception's own text; the
                // exception is only printed.
                ex.printStackTrace();
                if (photoUploadListener != null) {
                    photoUploadListener.uploadPhotoFail(id, "Error to upload photo");
                }
            }
        });
        return transferObserver.getId();
    }
}
