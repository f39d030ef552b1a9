/*
 * Runs the report screen. It keeps the user's filter state (date range, tab, currency, tech and
 * client lists, invoice and payable filters) and copies the range, tab and currency into the model
 * so they can be restored later. From that state it builds requests to run a report, email one
 * from the server, or download a PDF and attach it to a local email. onCreateData has to run
 * before runReport, sendEmail or getReportRequest, because they read dateRange and keyTab without
 * a null check. Each model call subscribes on the io scheduler and delivers its result to the view
 * on the Android main thread, and every Subscription is passed to addSubscription.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.report.ReportEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.report.ReportRequest;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Report;
import com.garvetor.mobiletechbooks.mvp.report.dialog.PartServiceDto;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceDto;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * dateRange, keyTab and currency start as null and are filled by onCreateData or their setters.
 * The request builders below read them directly.
 */
public class ReportPresenter extends BaseIPresenter<ReportModel, ReportContract.View> implements ReportContract.Presenter {
    private DateRange dateRange;
    private String keyTab;
    private List<Client> listClient = new ArrayList<>();
    private List<AssignUser> listTech = new ArrayList<>();
    private String currency;
    /**
     * Stays null until setServiceList or getServiceList assigns it. runReport passes this field as
     * it stands, so on the services tab it is only filled once getServiceList has run.
     */
    private List<ServiceDto> serviceList;
    /**
     * onCreateData appends six rows each time it is called, so a second call leaves twelve rows in
     * this list.
     */
    private List<PartServiceDto> partServiceDtoList = new ArrayList<>();
    /**
     * runReport replaces this list with the server response. getListReport hands out the current
     * reference.
     */
    private List<Report> mListReport = new ArrayList<>();
    /**
     * invoice and payable are single values. getReportRequest sends them only for the tech pay tab
     * and only for ADMIN users.
     */
    private String invoice;
    private String payable;

    @Inject
    public ReportPresenter(ReportModel model) {
        super(model);
    }

    @Override
    public void onDetachView() {
        // Asks the model to reset its remembered report state. onCreateData later reads the range
        // type, dates, currency and tab back from the model, so what it restores depends on this
        // reset.
        this.getModel().resetRememberReport();
        super.onDetachView();
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    /**
     * The range's type and its start and end dates are written to the model before the field is
     * stored, so onCreateData can rebuild the range on the next visit. A null dateRange throws at
     * getTypeDay before anything is stored.
     */
    public void setDateRange(DateRange dateRange) {
        this.getModel().setReportDateRangeType(dateRange.getTypeDay());
        this.getModel().setReportCustomStartDate(dateRange.getStartDate());
        this.getModel().setReportCustomEndDate(dateRange.getEndDate());
        this.dateRange = dateRange;
    }

    public String getKeyTab() {
        return keyTab;
    }

    /**
     * The tab is mirrored into the model so onCreateData can restore it instead of choosing the
     * permission-based default.
     */
    public void setKeyTab(String keyTab) {
        this.getModel().setKeyTabReport(keyTab);
        this.keyTab = keyTab;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The currency is persisted the same way. onCreateData uses it unless the stored value is null
     * or empty.
     */
    public void setCurrency(String currency) {
        this.getModel().setReportCurrency(currency);
        this.currency = currency;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public List<Client> getListClient() {
        return listClient;
    }

    /**
     * The list is replaced by reference. sendEmail reads each Client's isSelected flag from
     * whatever list is set here.
     */
    public void setListClient(List<Client> listClient) {
        this.listClient = listClient;
    }

    public void setServiceList(List<ServiceDto> serviceList) {
        this.serviceList = serviceList;
    }

    public List<AssignUser> getListTech() {
        return listTech;
    }

    /**
     * The list is replaced by reference. For users above PREMIER, sendEmail sends the _id of each
     * selected entry.
     */
    public void setListTech(List<AssignUser> listTech) {
        this.listTech = listTech;
    }

    /**
     * Restores the range, currency and tab from the model, falls back to defaults where nothing is
     * stored, and seeds the part rows. It needs a non-null CompanyData from getCompanyFromLocal.
     */
    public void onCreateData(@NonNull Context context) {
        String type = this.getModel().getReportDateRangeType();
        CompanyData companyData = this.getModel().getCompanyFromLocal();

        // A stored type means a range was saved before, so the range is rebuilt from the stored
        // start and end with both display fields set to null. The default branch instead builds
        // "Today", using today's start as both start and end, in server format and in the company
        // language's display format.
        if (type != null) {
            this.dateRange = new DateRange(
                    type,
                    this.getModel().getReportCustomStartDate(),
                    this.getModel().getReportCustomEndDate(),
                    null,
                    null
            );
        } else {
            this.dateRange = new DateRange(
                    "Today",
                    DateUtils.getServerDateTime(DateUtils.getTodayStartDate()),
                    DateUtils.getServerDateTime(DateUtils.getTodayStartDate()),
                    DateUtils.getTargetDateTime(DateUtils.getTodayStartDate(), companyData.getLanguage()),
                    DateUtils.getTargetDateTime(DateUtils.getTodayStartDate(), companyData.getLanguage())
            );
        }
        // Null and empty both count as no stored currency. In either case the company's own
        // currency is used.
        currency = this.getModel().getReportCurrency();
        if (TextUtils.isEmpty(currency)) {
            currency = companyData.getCurrency();
        }
        keyTab = this.getModel().getKeyTabReport();
        if (keyTab == null) {
            // Used only when no tab is stored. A permission value above PREMIER opens the sales
            // tab, and any lower value opens payables.
            if (this.getModel().getPermission() > Permission.PREMIER) {
                keyTab = context.getString(R.string.sales);
            } else {
                keyTab = context.getString(R.string.payables);
            }
        }

        // Six zeroed rows in a fixed order, with the total row last. runReport passes this list to
        // getReportToServices for the services tab.
        partServiceDtoList.add(new
                PartServiceDto(context.getString(R.string.key_part_item_report_oem), 0, 0, 0));
        partServiceDtoList.add(new
                PartServiceDto(context.getString(R.string.key_part_item_report_after_market), 0, 0, 0));
        partServiceDtoList.add(new
                PartServiceDto(context.getString(R.string.key_part_item_report_used), 0, 0, 0));
        partServiceDtoList.add(new
                PartServiceDto(context.getString(R.string.key_part_item_report_other), 0, 0, 0));
        partServiceDtoList.add(new
                PartServiceDto(context.getString(R.string.key_part_item_report_oem_manual_entry), 0, 0, 0));
        partServiceDtoList.add(new
                PartServiceDto(context.getString(R.string.key_part_item_report_total), 0, 0, 0));
    }


    /**
     * Has two modes. With isDownloadPdf it fetches a PDF and opens a local email with it attached.
     * Otherwise it asks the server to email the report to the user.
     */
    public void sendEmail(@NonNull Context context, boolean isDownloadPdf) {
        this.getView().showLoading();

        Subscription subscription;
        if (isDownloadPdf) {
            // The recipient, subject and body are read before subscribing, so the callback uses
            // the values captured here, not the values at the time the download finishes.
            String emailUser = this.getModel().getUserEmail();
            String subject = context.getString(R.string.report_mail_subject, this.getModel().getCompanyFromLocal().getName());
            String textBody = context.getString(R.string.report_mail_messge);

            subscription = this.getModel().downloadReportPdf(context, getReportRequest(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        ArrayList<Uri> uris = new ArrayList<>();
                        // A null response leaves the attachment list empty, but the email composer
                        // is still opened.
                        if(response != null){
                            uris.add(response);
                        }
                        this.getView().hideLoading();
                        CommonUtil.sendLocalEmailWithMultiAttachFile(context, uris, new String[]{emailUser}, null, subject, textBody);
                    }, error -> {
                        if (!this.isExpiredSession(error)) {
                            this.getView().sendEmailFail(this.getErrorMessage(error));
                        }
                    });
        } else {
            // Builds the email request from this presenter's own tech and client lists, not from
            // the model's stored report filters that getReportRequest uses.
            List<String> currency = new ArrayList<>();
            currency.add(getCurrency());
            String endDate = null;
            String startDate = null;
            List<String> techs = null;
            List<String> clients = null;
            // Above PREMIER, only selected entries are sent. A non-empty list with nothing
            // selected becomes an empty list, while a null or empty list stays null.
            if (this.getModel().getPermission() > Permission.PREMIER) {
                if (getListTech() != null && getListTech().size() > 0) {
                    techs = new ArrayList<>();
                    for (int i = 0; i < getListTech().size(); i++) {
                        if (getListTech().get(i).isSelected()) {
                            techs.add(getListTech().get(i).get_id());
                        }
                    }
                }
                if (getListClient() != null && getListClient().size() > 0) {
                    clients = new ArrayList<>();
                    for (int i = 0; i < getListClient().size(); i++) {
                        if (getListClient().get(i).isSelected()) {
                            clients.add(getListClient().get(i).get_id());
                        }
                    }
                }
            } else {
                // At PREMIER or below, every client id is sent whatever its isSelected flag. The
                // tech filter is always just the current user's id.
                if (getListClient() != null && !getListClient().isEmpty()) {
                    clients = new ArrayList<>();
                    for (Client client : getListClient()) {
                        clients.add(client.get_id());
                    }
                }
                techs = new ArrayList<>();
                techs.add(this.getModel().getUserId());
            }

            // "All Time", in any letter case, leaves both dates null so no date bounds are sent.
            // Otherwise each date is converted from "MM/dd/yyyy" to "yyyy-MM-dd'T'HH:mm:ss" with
            // the time zone offset appended. The end date goes through
            // formatDateTimeWithADayPlusToString.
            if (!getDateRange().getTypeDay().equalsIgnoreCase("All Time")) {
                startDate = DateUtils.formatDateTimeToString(getDateRange().getStartDate(), "MM/dd/yyyy", "yyyy-MM-dd'T'HH:mm:ss") + DateUtils.getTimeZoneOffset();
                endDate = DateUtils.formatDateTimeWithADayPlusToString(getDateRange().getEndDate(), "MM/dd/yyyy", "yyyy-MM-dd'T'HH:mm:ss") + DateUtils.getTimeZoneOffset();
            }

            List<String> email = new ArrayList<>();
            email.add(this.getModel().getUserEmail());

            ReportEmailRequest request = new ReportEmailRequest();
            request.currency = currency;
            request.endDate = endDate;
            request.startDate = startDate;
            request.email = email;
            // The tab decides the type and which filters are sent. Sales sends "sale" with
            // clients, tech pay sends "payable" with techs and clients, and any other tab sends
            // "service" with neither.
            if (this.keyTab.equalsIgnoreCase(context.getString(R.string.sales))) {
                request.type = "sale";
                request.client = clients;
            } else if (this.keyTab.equalsIgnoreCase(context.getString(R.string.tech_pay))) {
                request.type = "payable";
                request.tech = techs;
                request.client = clients;
            } else {
                request.type = "service";
            }

            subscription = this.getModel().sendEmailReport(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        this.getView().sendEmailSuccess();
                        this.getView().hideLoading();
                    }, error -> {
                        if (!this.isExpiredSession(error)) {
                            this.getView().sendEmailFail(this.getErrorMessage(error));
                        }
                    });
        }
        // Only the subscription from the branch that ran is registered.
        this.addSubscription(subscription);
    }

    /**
     * Only a notification is sent to the view; the response value itself is not used. On error the
     * method only checks the session and prints the stack trace, so neither hideLoading nor
     * loadReportFilterSuccess is called.
     */
    public void getReportFilter(@NonNull Context context) {
        this.getView().showLoading();
        this.addSubscription(
                this.getModel().getReportFilter()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            this.getView().hideLoading();
                            this.getView().loadReportFilterSuccess();
                        }, error -> {
                            this.isExpiredSession(error);
                            error.printStackTrace();
                        })
        );
    }

    public List<Report> getListReport() {
        return mListReport;
    }

    /**
     * Built lazily and rebuilt whenever the list is null or empty. Each entry has an upper-cased
     * label, a zero count and an icon. There are fifteen fixed services, plus up to two more
     * controlled by company flags.
     */
    public List<ServiceDto> getServiceList(@NonNull Context context) {
        if (serviceList == null || serviceList.isEmpty()) {
            serviceList = new ArrayList<>();
            serviceList.add(new ServiceDto(context.getString(R.string.pdr).toUpperCase(), 0, R.drawable.ic_pdr_service, ServiceType.PDR));
            serviceList.add(new ServiceDto(context.getString(R.string.hail).toUpperCase(), 0, R.drawable.ic_hail_service, ServiceType.HAIL));
            serviceList.add(new ServiceDto(context.getString(R.string.price_a_dent).toUpperCase(), 0, R.drawable.ic_price_a_dent_service, ServiceType.PRICE_A_DENT));
            serviceList.add(new ServiceDto(context.getString(R.string.ri).toUpperCase(), 0, R.drawable.ic_ri_rr_service, ServiceType.RI_RR));
            serviceList.add(new ServiceDto(context.getString(R.string.parts).toUpperCase(), 0, R.drawable.ic_part_service, ServiceType.PARTS));
            serviceList.add(new ServiceDto(context.getString(R.string.service_paint).toUpperCase(), 0, R.drawable.ic_paint_body_service, ServiceType.PAINT_BODY));
            serviceList.add(new ServiceDto(context.getString(R.string.wheels).toUpperCase(), 0, R.drawable.ic_wheel_service, ServiceType.WHEELS));
            serviceList.add(new ServiceDto(context.getString(R.string.glass).toUpperCase(), 0, R.drawable.ic_glass_service, ServiceType.GLASS));
            serviceList.add(new ServiceDto(context.getString(R.string.tint).toUpperCase(), 0, R.drawable.ic_tint_service, ServiceType.TINT));
            serviceList.add(new ServiceDto(context.getString(R.string.interior).toUpperCase(), 0, R.drawable.ic_interior, ServiceType.INTERIOR));
            serviceList.add(new ServiceDto(context.getString(R.string.detail_title).toUpperCase(), 0, R.drawable.ic_detail, ServiceType.DETAIL));
            serviceList.add(new ServiceDto(context.getString(R.string.ppf_title).toUpperCase(), 0, R.drawable.ic_ppf, ServiceType.PPF));
            serviceList.add(new ServiceDto(context.getString(R.string.title_misc).toUpperCase(), 0, R.drawable.ic_misc_service, ServiceType.MISC));
            serviceList.add(new ServiceDto(context.getString(R.string.tax).toUpperCase(), 0, R.drawable.ic_tax_service, ServiceType.TAX));
            serviceList.add(new ServiceDto(context.getString(R.string.discount).toUpperCase(), 0, R.drawable.ic_discount_service, ServiceType.DISCOUNT));
            // The company flags are read only when the list is built. Once built, a non-empty list
            // is returned as is, so later flag changes have no effect on it.
            if (this.getModel().getCompanyFromLocal().isEnablePackageService()) {
                serviceList.add(new ServiceDto(context.getString(R.string.title_package).toUpperCase(), 0, R.drawable.ic_package_service_report, ServiceType.PACKAGE_REPORT));
            }
            if (this.getModel().getCompanyFromLocal().isEnableCaradasService()) {
                serviceList.add(new ServiceDto(context.getString(R.string.title_caradas).toUpperCase(), 0, R.drawable.ic_caradas_service, ServiceType.CARADAS));
            }
        }
        return serviceList;
    }

    public List<PartServiceDto> getPartServiceDtoList() {
        return partServiceDtoList;
    }

    /**
     * The services tab asks the model for service totals. Every other tab fetches report rows and
     * sums them here in the chosen currency.
     */
    public void runReport(@NonNull Context context) {
        this.getView().showLoading();
        Subscription subscription;
        if (getKeyTab().equalsIgnoreCase(context.getString(R.string.services))) {
            subscription = this.getModel().getReportToServices(context, getReportRequest(context), serviceList, partServiceDtoList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        this.getView().hideLoading();
                        // The services result fills only the total. Unpaid and owed are passed as
                        // zero.
                        this.getView().runReportSuccess(response.getTotalReport(), 0, 0);
                    }, error -> {
                        if (!this.isExpiredSession(error)) {
                            this.getView().runReportFail(this.getErrorMessage(error));
                        }
                    });
        } else {
            subscription = this.getModel().getReport(getReportRequest(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        // The old list is cleared before the field is pointed at the response. Any
                        // caller still holding the previous reference from getListReport sees an
                        // empty list.
                        mListReport.clear();
                        mListReport = response;
                        // Sums rows that match the selected currency, plus rows with an empty
                        // currency when the selected currency is the company's. Example with
                        // selected USD and company USD: rows {USD, total 10}, {"", total 5}, {EUR,
                        // total 7} give a total of 15.
                        double total = 0, totalUnpaid = 0, totalOwed = 0;
                        for (int i = 0; i < response.size(); i++) {
                            // A null selected currency matches no row, so all three sums stay 0. A
                            // row with a null currency is skipped.
                            if (getCurrency() != null && getCurrency().equalsIgnoreCase(response.get(i).currency)) {
                                total += response.get(i).total;
                                totalUnpaid += response.get(i).totalUnpaid;
                                totalOwed += response.get(i).totalOwed;
                            } else if (getCurrency() != null && response.get(i).currency != null &&
                                    response.get(i).currency.equalsIgnoreCase("") && getCurrency().equalsIgnoreCase(this.getModel().getCompanyFromLocal().getCurrency())) {
                                // reports with an empty currency count toward the company's own currency
                                total += response.get(i).total;
                                totalUnpaid += response.get(i).totalUnpaid;
                                totalOwed += response.get(i).totalOwed;
                            }
                        }
                        this.getView().runReportSuccess(total, totalUnpaid, totalOwed);
                        this.getView().hideLoading();
                    }, error -> {
                        if (!this.isExpiredSession(error)) {
                            this.getView().runReportFail(this.getErrorMessage(error));
                        }
                    });
        }
        this.addSubscription(subscription);
    }

    /**
     * Unlike sendEmail, full access here means exactly Permission.ADMIN, and the tech and client
     * filters come from the model's stored report lists, copied into new lists. Null or empty
     * stored lists leave the filter null, which sends no restriction.
     */
    public ReportRequest getReportRequest(@NonNull Context context) {
        List<String> currency = new ArrayList<>();
        currency.add(getCurrency());
        String endDate = null;
        String startDate = null;
        List<String> techs = null;
        List<String> clients = null;
        List<String> invoices = null;
        List<String> payables = null;
        boolean isFullAccess = this.getModel().getPermission() == Permission.ADMIN;
        if (isFullAccess) {
            List<String> reportTechs = this.getModel().getReportTechs();
            if (reportTechs != null && !reportTechs.isEmpty()) {
                techs = new ArrayList<>(reportTechs);
            }
            List<String> reportClients = this.getModel().getReportClient();
            if (reportClients != null && !reportClients.isEmpty()) {
                clients = new ArrayList<>(reportClients);
            }
        } else {
            // Non-admin users are limited to their own id as the only tech, and clients stays
            // null.
            techs = new ArrayList<>();
            techs.add(this.getModel().getUserId());
        }

        // Uses the same "All Time" rule and date conversion as sendEmail, so both paths send
        // identical bounds for the same range.
        if (!getDateRange().getTypeDay().equalsIgnoreCase("All Time")) {
            startDate = DateUtils.formatDateTimeToString(getDateRange().getStartDate(), "MM/dd/yyyy", "yyyy-MM-dd'T'HH:mm:ss") + DateUtils.getTimeZoneOffset();
            endDate = DateUtils.formatDateTimeWithADayPlusToString(getDateRange().getEndDate(), "MM/dd/yyyy", "yyyy-MM-dd'T'HH:mm:ss") + DateUtils.getTimeZoneOffset();
        }

        ReportRequest request = new ReportRequest();
        request.currency = currency;
        request.endDate = endDate;
        request.startDate = startDate;
        // The type strings are "sale", "payable" and "services". The last is the plural, while
        // sendEmail uses "service".
        if (this.keyTab.equalsIgnoreCase(context.getString(R.string.sales))) {
            request.type = "sale";
            request.client = clients;
        } else if (this.keyTab.equalsIgnoreCase(context.getString(R.string.tech_pay))) {
            request.type = "payable";
            request.client = clients;
            request.tech = techs;
            // Invoice and payable are each sent as a one-element list, only for ADMIN users on the
            // tech pay tab. A null or empty value leaves that request field unassigned.
            if (isFullAccess) {
                if (!TextUtils.isEmpty(invoice)) {
                    invoices = new ArrayList<>();
                    invoices.add(invoice);
                    request.invoice = invoices;
                }
                if (!TextUtils.isEmpty(payable)) {
                    payables = new ArrayList<>();
                    payables.add(payable);
                    request.payable = payables;
                }
            }
        } else {
            // Any tab other than sales or tech pay falls through to "services". The client filter
            // is still attached there, but no tech filter.
            request.type = "services";
            request.client = clients;
        }
        return request;
    }

    @Override
    public ReportContract.View createDummyView() {
        return new ReportContract.View() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void loadReportFilterSuccess() {

            }

            @Override
            public void runReportSuccess(double total, double totalUnpaid, double totalOwed) {

            }

            @Override
            public void runReportFail(String message) {

            }

            @Override
            public void sendEmailSuccess() {

            }

            @Override
            public void sendEmailFail(String message) {

            }
        };
    }
}
