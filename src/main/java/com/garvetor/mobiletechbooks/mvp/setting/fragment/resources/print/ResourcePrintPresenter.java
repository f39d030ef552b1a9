/*
 * Downloads a resource file through SettingModel and prints a local PDF. The download runs on the
 * io scheduler and delivers the saved path, or a failure, to the view on the main thread. Printing
 * hands the Android print manager an adapter. Its onLayout declares a document of unknown page
 * count, and its onWrite copies the file's bytes unchanged to the print destination.
 * createDummyView supplies a view whose callbacks all do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.mvp.setting.SettingModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResourcePrintPresenter extends BaseIPresenter<SettingModel, IResourcePrintView> implements IPresenter {

    @Inject
    public ResourcePrintPresenter(SettingModel settingModel) {
        super(settingModel);
    }

    @Override
    public IResourcePrintView createDummyView() {
        return new IResourcePrintView() {
            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void downloadResourceSuccess(String path) {

            }

            @Override
            public void downloadResourceFail() {

            }
        };
    }

    /**
     * Example: "US" or "us" becomes null, "german" is passed unchanged, and null stays null,
     * because equalsIgnoreCase(null) is false.
     */
    public void downloadResourceFile(Context context, String url, String langCode) {
        // The US language is requested without a language code
        langCode = "us".equalsIgnoreCase(langCode) ? null : langCode;

        // subscribeOn moves the download onto an io thread. observeOn delivers both callbacks on
        // the main thread, where view updates are allowed.
        addSubscription(getModel().downloadResourceFile(context, url, langCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(path -> {
                    getView().downloadResourceSuccess(path);

                }, e -> {
                    // Every error ends here with the same callback. The error detail is not passed
                    // to the view.
                    getView().downloadResourceFail();
                }));
    }

    public void doPrint(Context context, String path, String name) {
        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);

        // Example: a name of "Brakes" gives the job name app name, a space, then "Brakes". An
        // empty name leaves a trailing space.
        String jobName = context.getString(R.string.app_name) + " " +
                name;

        // Null attributes let the print framework use its own defaults.
        printManager.print(jobName, getPDA(path), null);
    }

    private PrintDocumentAdapter getPDA(String path) {
        return new PrintDocumentAdapter() {

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                InputStream input = null;
                OutputStream output = null;

                try {

                    input = new FileInputStream(path);
                    output = new FileOutputStream(destination.getFileDescriptor());

                    // The file is copied in 1024-byte chunks until read returns -1 at end of
                    // stream.
                    byte[] buf = new byte[1024];
                    int bytesRead;

                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    // Reports all pages, whatever range was requested, because the whole PDF is
                    // copied as-is.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (FileNotFoundException ee) {
                    // Nothing is written when a file can't be opened
                    callback.onWriteFailed(ee.getMessage());
                } catch (IOException e) {
                    // Read and write errors are logged, then reported so the print job fails.
                    e.printStackTrace();
                    callback.onWriteFailed(e.getMessage());
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
                // Cancellation is checked only once, at the start of layout.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }

                // The page count is not set, so it stays unknown to the framework. The document is
                // marked as a document rather than a photo.
                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("RX printer")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();

                // Passing true says the layout changed, so the framework asks for the content
                // through onWrite.
                callback.onLayoutFinished(pdi, true);
            }
        };
    }
}
