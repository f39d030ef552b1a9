/*
 * Picks the title and the download for a PDF type and reports the result to the attached view.
 * Both switches use the same mapping: 1, 2 and 3 are the matrix PDFs, which need no id. 4 to 8 are
 * the estimate, supplement, parts, invoice and work order, which use dataId. downloadPdf shows the
 * loading dialog and runs the model's Observable on the io scheduler. Back on the main thread, it
 * hides the dialog and passes either the path or the error message to the view.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrintPdfPresenter extends BaseIPresenter<PrintPdfModel, PrintPdfContract.View> implements PrintPdfContract.Presenter {
    @Inject
    PrintPdfPresenter(PrintPdfModel model) {
        super(model);
    }

    @Override
    public PrintPdfContract.View createDummyView() {
        return new PrintPdfContract.View() {

            @Override
            public void requestError(String errorRequest) {

            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String errorRequest) {

            }

            @Override
            public void downloadEstimateSuccess(String path) {

            }
        };
    }

    /**
     * Type 4, for example, formats print_ with the estimate string; types 1 to 3 append " Matrix"
     * to their name string; any other value, such as -1 for a missing extra, gives an empty title.
     */
    public String buildTitle(@NonNull Context context, int pdfType) {
        switch (pdfType) {
            case 4:
                return context.getString(R.string.print_, context.getString(R.string.estimate));
            case 5:
                return context.getString(R.string.print_, context.getString(R.string.supplement));
            case 6:
                return context.getString(R.string.print_, context.getString(R.string.parts));
            case 7:
                return context.getString(R.string.print_, context.getString(R.string.invoice));
            case 3:
                return context.getString(R.string.price_a_dent_dent_quote) + " Matrix";
            case 1:
                return context.getString(R.string.price_a_dent_paul_kordon) + " Matrix";
            case 2:
                return context.getString(R.string.price_a_dent_tactical_dent) + " Matrix";
            case 8:
                return context.getString(R.string.print_, context.getString(R.string.work_order));
        }

        return "";
    }

    public void downloadPdf(@NonNull Context context, int pdfType, String dataId, String language) {
        // The server receives null for "us" in any letter case and every other code unchanged:
        // "US" becomes null, while "uk" stays "uk".
        language = "us".equalsIgnoreCase(language) ? null : language;
        // Stays null for a type outside 1 to 8; in that case nothing is requested and no loading
        // dialog appears.
        Observable<String> observable = null;
        switch (pdfType) {
            case 4:
                observable = getModel().downloadEstimatePdf(context, dataId, language);
                break;
            case 5:
                observable = getModel().downloadSupplementPdf(context, dataId, language);
                break;
            case 6:
                observable = getModel().downloadPartPdf(context, dataId, language);
                break;
            case 7:
                observable = getModel().downloadInvoicePdf(context, dataId, language);
                break;
            case 3:
                observable = getModel().downloadDentQuotePdf(context, language);
                break;
            case 1:
                observable = getModel().downloadPaulKordonPdf(context, language);
                break;
            case 2:
                observable = getModel().downloadTacticalDentPdf(context, language);
                break;
            case 8:
                observable = getModel().downloadWorkOrderPdf(context, dataId, language);
                break;
        }

        if (observable != null) {
            getView().showLoading();
            // subscribeOn moves the request and the file save to the io scheduler, and observeOn
            // delivers both callbacks on the main thread, where the view can change its widgets.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        // hideLoading runs first on both paths, so the loading dialog is dismissed
                        // before the PDF loads or the error dialog opens.
                        getView().hideLoading();
                        getView().downloadEstimateSuccess(response);
                    }, throwable -> {
                        throwable.printStackTrace();
                        getView().hideLoading();
                        getView().requestError(throwable.getMessage());
                    });
        }

    }
}
