/*
 * Runs the statement detail screen for one client: it keeps a paged list of statements and the
 * chosen date range, and calls the model to fetch, create, delete and email statements. Each model
 * call runs on the IO scheduler, and its result comes back on the Android main thread. The
 * subscription is handed to addSubscription, and the view is told through one success or failure
 * callback. The list object is shared with the view through getListStatement. Paging appends a
 * null footer entry while a page loads. The date range is saved to the model so initLocalData can
 * restore it later.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.statement.CreateStatementRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.statement.RequestDateRange;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.model.Statement;
import com.garvetor.mobiletechbooks.mvp.statement.StatementModel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Results go to the view only through callbacks, while statement data lives in the shared list,
 * which the view reads after successGetStatements or successCreateStatements.
 */
public class StatementsDetailPresenter extends BaseIPresenter<StatementModel, StatementsDetailContract.View>
    implements StatementsDetailContract.Presenter
{
    /**
     * Created once in the constructor and never replaced, so a reference taken from
     * getListStatement stays valid. It is cleared on refresh and may hold one trailing null entry
     * while a further page loads.
     */
    private List<Statement> listStatement;
    /**
     * Stays null until initLocalData or setDateRange is called.
     */
    private DateRange dateRange;
    /**
     * Only stored and returned here; no method in this presenter reads it.
     */
    private boolean isLoadingMore;
    /**
     * Set to true once a page comes back with fewer than 8 statements; a refresh resets it to
     * false.
     */
    private boolean isEndMore;

    @Inject
    public StatementsDetailPresenter(StatementModel model)
    {
        super(model);
        this.listStatement = new ArrayList<>();
    }

    /**
     * Every callback of the returned view has an empty body, so any call made through it has no
     * effect.
     */
    @Override
    public StatementsDetailContract.View createDummyView() {
        return new StatementsDetailContract.View() {
            @Override
            public void successGetStatements() {

            }

            @Override
            public void failureGetStatements(String error) {

            }

            @Override
            public void successCreateStatements() {

            }

            @Override
            public void failureCreateStatements(String error) {

            }

            @Override
            public void successDeleteStatements(int position) {

            }

            @Override
            public void failureDeleteStatements(String error) {

            }

            @Override
            public void successGetClientDetail(Client client, int position) {

            }

            @Override
            public void failureGetClientDetail(String error) {

            }

            @Override
            public void getSuccessSendEmail() {

            }

            @Override
            public void getFailSendEmail(String msg) {

            }

            @Override
            public void getSuccessUpdateClient(SendEmailRequest sendEmailRequest, Statement statement, String langCode) {

            }

            @Override
            public void getFailUpdateClient(String msg) {

            }

            @Override
            public void notifyFooter() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String msg) {

            }
        };
    }

    /**
     * A saved range type wins, and its display dates are left null. Without one, the range
     * defaults to last month, shown in the company's language. Call this before getDateRange,
     * which otherwise returns null.
     */
    public void initLocalData()
    {
        if (getModel().getStatementDateRangeType() != null) {
            dateRange = new DateRange(
                getModel().getStatementDateRangeType(),
                getModel().getStatementCustomStartDate(),
                getModel().getStatementCustomEndDate(),
                null, null
            );
        } else {
            // Only the first and last entries are used, as the start and end day.
            String date[] = DateUtils.getLastMonth();
            // The locally stored company must exist, or this throws.
            String language = getModel().getCompanyFromLocal().getLanguage();
            dateRange = new DateRange(
                "Last Month",
                DateUtils.getServerDateTime(DateUtils.getStartDate(date[0])),
                DateUtils.getServerDateTime(DateUtils.getEndDate(date[date.length - 1])),
                DateUtils.getTargetDateTime(DateUtils.getStartDate(date[0]), language),
                DateUtils.getTargetDateTime(DateUtils.getEndDate(date[date.length - 1]), language)
            );
        }
    }

    /**
     * A refresh starts from offset 0 on an emptied list. A load-more instead requests the next 8
     * items after what is already held. Example: with 16 loaded, skip is 16, the list grows to 17
     * with a null footer, and a reply of 5 removes the footer, leaves 21 items and sets the end
     * flag because 5 < 8.
     */
    public void loadStatementClient(String id, boolean isRefresh)
    {
        int skip = 0;
        if (isRefresh) {
            listStatement.clear();
            setEndMore(false);
        } else {
            // The size is read before the footer is added, so the footer is never counted in the
            // offset.
            skip = listStatement.size();
            // A null entry stands for the loading footer while the next page is fetched
            listStatement.add(null);
            getView().notifyFooter();
        }
        final boolean finalIsRefresh = isRefresh;
        addSubscription(
                getModel().getStatementDetail(id, 8, skip)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                statementDetail -> {
                                    // A refresh adds no footer, so only a load-more needs the
                                    // trailing null removed. The null check keeps a real statement
                                    // from being removed.
                                    if (!finalIsRefresh) {
                                        if (listStatement.get(listStatement.size() - 1) == null) {
                                            listStatement.remove(listStatement.size() - 1);
                                        }
                                    }
                                    // A null detail adds nothing and leaves the end flag as it
                                    // was, but the view still gets the success callback.
                                    if (statementDetail != null) {
                                        listStatement.addAll(statementDetail.getStatements());
                                        if (statementDetail.getStatements().size() < 8) {
                                            setEndMore(true);
                                        }
                                    }
                                    getView().successGetStatements();
                                },
                                throwable -> {
                                    // When isExpiredSession returns true, neither the footer
                                    // removal nor the failure callback runs here.
                                    if ( ! isExpiredSession(throwable)) {
                                        if (!finalIsRefresh) {
                                            if (listStatement.get(listStatement.size() - 1) == null) {
                                                listStatement.remove(listStatement.size() - 1);
                                            }
                                        }
                                        getView().failureGetStatements(getErrorMessage(throwable));
                                    }
                                }
                        )
        );
    }

    /**
     * "All Time" sends a fixed start of 01/01/2015 and the current time as the end. Any other
     * range converts its MM/dd/yyyy dates. Each value gets DateUtils.getTimeZoneOffset appended to
     * the yyyy-MM-dd'T'HH:mm:ss text.
     */
    public void createStatement(String accountId, DateRange dateRange, String currency, String language) {
        CreateStatementRequest request = new CreateStatementRequest();
        request.setClientId(accountId);
        request.setCurrency(currency);
        request.setLanguage(language);
        RequestDateRange dateRangeRequest = new RequestDateRange();
        // The range type must be non-null, or this throws a NullPointerException.
        if (dateRange.getTypeDay().equalsIgnoreCase("All Time")) {
            dateRangeRequest.startDate = DateUtils.formatDateTimeToString(
                    "01/01/2015",
                    "MM/dd/yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss"
            ) + DateUtils.getTimeZoneOffset();
            dateRangeRequest.endDate = DateUtils.getCurrentDateInFormat("yyyy-MM-dd'T'HH:mm:ss") + DateUtils.getTimeZoneOffset();
        } else {
            dateRangeRequest.startDate = DateUtils.formatDateTimeToString(
                    dateRange.getStartDate(),
                    "MM/dd/yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss"
            ) + DateUtils.getTimeZoneOffset();
            // The end date goes through formatDateTimeWithADayPlusToString, not the plain
            // formatter used for the start.
            dateRangeRequest.endDate = DateUtils.formatDateTimeWithADayPlusToString(
                    dateRange.getEndDate(),
                    "MM/dd/yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss"
            ) + DateUtils.getTimeZoneOffset();
        }
        request.setDateRange(dateRangeRequest);
        addSubscription(
                getModel().createStatement(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                statement -> {
                                    // The new statement goes in at index 0, so it shows first.
                                    // Failures here pass the raw throwable message and skip the
                                    // expired-session check the other calls make.
                                    listStatement.add(0, statement);
                                    getView().successCreateStatements();
                                },
                                throwable -> getView().failureCreateStatements(throwable.getMessage())
                        )
        );
    }

    /**
     * The position is only handed back to the view, because this method never removes the item
     * from listStatement.
     */
    public void deleteStatement(String id, int pos) {
        addSubscription(
                getModel().deleteStatement(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                statementResponse -> getView().successDeleteStatements(pos),
                                throwable -> {
                                    if ( ! isExpiredSession(throwable)) {
                                        getView().failureDeleteStatements(getErrorMessage(throwable));
                                    }
                                }
                        )
        );
    }

    /**
     * The position is passed through unchanged so the view can match the client to the row that
     * asked for it.
     */
    public void getDetailClient(String id, int position) {
        addSubscription(
                getModel().getClientDetail(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                client -> getView().successGetClientDetail(client, position),
                                throwable -> {
                                    if ( ! isExpiredSession(throwable)) {
                                        getView().failureGetClientDetail(getErrorMessage(throwable));
                                    }
                                }
                        )
        );
    }

    /**
     * Loading is shown first. Local send downloads the PDF, named with the statement tag string
     * plus the statement number, and opens a local email through CommonUtil. Otherwise the server
     * sends the email and the view gets getSuccessSendEmail.
     */
    public void sendEmailStatements(@NonNull Context context, Statement statement, SendEmailRequest sendEmailRequest, String langCode) {
        getView().showLoading();
        // A "us" language code is passed on as none
        if ("us".equalsIgnoreCase(langCode)) {
            langCode = null;
        }
        // Exactly one of the two branches assigns this, so a single subscription is registered at
        // the end.
        Subscription disposable;
        if (sendEmailRequest.isLocalSend()) {
            disposable = getModel().downloadStatementPdf(
                    context,
                    statement.getPdf(),
                    context.getString(R.string.statement_has_tag) + statement.getNumber(),
                    langCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                    item -> {
                        getView().hideLoading();
                        ArrayList<Uri> uris = new ArrayList<>();
                        // When the download yields Uri.EMPTY, the email still goes out, with an
                        // empty attachment list.
                        if (!Uri.EMPTY.equals(item)) {
                            uris.add(item);
                        }
                        CommonUtil.sendLocalEmailNotReport(context, uris, sendEmailRequest, null);
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().getFailSendEmail(getErrorMessage(throwable));
                        }
                    });
        } else {
            disposable = getModel().sendEmailStatement(statement.get_id(), sendEmailRequest, langCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                    genericResponse -> {
                        getView().hideLoading();
                        getView().getSuccessSendEmail();
                    }, throwable -> {
                        if(!isExpiredSession(throwable)) {
                            getView().getFailSendEmail(getErrorMessage(throwable));
                        }
                    });
        }
        addSubscription(disposable);
    }

    /**
     * On success, the email request, statement and language code are passed back so the view can
     * carry on with the send.
     */
    public void requestUpdateClient(Client client, SendEmailRequest sendEmailRequest, Statement statement, String langCode) {
        // The arguments are captured by the success lambda, not stored in the presenter.
        Subscription disposable = getModel().updateClient(client).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(clientResponse -> {
                    getView().getSuccessUpdateClient(sendEmailRequest, statement, langCode);
                }, throwable -> {
                    if ( ! isExpiredSession(throwable)) {
                        getView().getFailUpdateClient(getErrorMessage(throwable));
                    }
                });
        addSubscription(disposable);
    }

    public List<Statement> getListStatement() {
        return listStatement;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    /**
     * The type and start and end dates are written to the model so the next initLocalData restores
     * this range. The display dates are not saved.
     */
    public void setDateRange(DateRange dateRange) {
        getModel().setStatementDateRangeType(dateRange.getTypeDay());
        getModel().setStatementCustomStartDate(dateRange.getStartDate());
        getModel().setStatementCustomEndDate(dateRange.getEndDate());
        this.dateRange = dateRange;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    /**
     * Nothing in this presenter sets this itself; the caller owns the flag.
     */
    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }

    public boolean isEndMore() {
        return isEndMore;
    }

    /**
     * loadStatementClient calls this too, so a refresh overrides whatever the caller set.
     */
    public void setEndMore(boolean endMore) {
        isEndMore = endMore;
    }
}
