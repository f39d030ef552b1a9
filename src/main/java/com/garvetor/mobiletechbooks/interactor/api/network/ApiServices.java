/*
 * Declares the app's HTTP API as a Retrofit interface. Each abstract method maps to one request:
 * its annotation gives the verb, path and any fixed query, and its arguments fill path segments,
 * query parameters or a serialized body. Relative paths resolve against the base URL of the
 * Retrofit instance. Methods with absolute URLs bypass it and call an external file store or the
 * Google Places web service directly. Every method returns an RxJava 1 Observable, so nothing is
 * sent until a subscriber attaches, and each new subscription sends a fresh request. Several
 * endpoints are declared more than once with different body or response types, so callers pick the
 * shape they need.
 */
package com.garvetor.mobiletechbooks.interactor.api.network;

import com.garvetor.mobiletechbooks.interactor.api.request.FCMTokenRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.client.DeleteClientRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.DeleteEstimateListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.ExportRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.DeleteInvoiceListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.DeleteVehicleInvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.InvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.ResetPayableRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.login.ForgetPasswordRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.login.LoginRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.payment.CreatePaymentRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.report.ReportEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.report.ReportRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.scheduling.SchedulingReminderRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.service.glass.GlassCertificateRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.service.part.PartCheckoutRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.statement.CreateStatementRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.statement.DeleteStatementRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.subcontractor.ActiveSubcontractorRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.subcontractor.AddSubcontractorRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.subcontractor.ChangeCompanyRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.AddWorkOrderToInvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.CreateInvoiceFromWorkListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.CreateWorkOrderRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.DeleteWorkOrderRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.WorkOrderListCheckListRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.ListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.api.response.client.ClientResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.client.GetListClientResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.client.TechListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.company.GetCompanyResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetComparePricingResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetNADAInfoResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.duplicatevin.DuplicateVinResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.estimate.CreateEstimateResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.estimate.EstimateDetailResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.estimate.EstimateListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.estimate.ExportHistoryResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.invoice.InvoiceListOfClientResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.invoice.InvoiceListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.invoice.UpdateTermConditionPartResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.login.LoginResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.login.SubscriptionResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.paint.PaintHourResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.payment.CreatePaymentResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.payment.receipt.InputSendReceipt;
import com.garvetor.mobiletechbooks.interactor.api.response.reminder.ReminderListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.report.ReportFilterResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.report.ReportServicesResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.detail.FactorDataResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetListPartAssemblyResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetListPartCategoryResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetListPartOfferResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetPartCheckoutDetailResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetPartCheckoutResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.PartSearchResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.statement.ClientStatementResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.statement.CreateStatementResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.stripe.StripeDataToken;
import com.garvetor.mobiletechbooks.interactor.api.response.subcontractor.AddSubcontractorResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.subcontractor.ChangeCompanyResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.subcontractor.SubcontractorResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.MakeResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.ModelResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.CreateWorkOrderResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.InvoiceDetailResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.WorkOrderDetailResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.WorkOrderListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.WorkOrdersByClientResponse;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Report;
import com.garvetor.mobiletechbooks.model.StatementDetail;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.client.GroupClientListData;
import com.garvetor.mobiletechbooks.model.leads.EstimateFromLeadItem;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.matrixs.MatrixDetail;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingCreateReminderResponse;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete.AutocompleteResponse;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace.DetailPlaceResponse;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.nearby.NearbyResponse;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveAndInstallPanelsResponse;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit.create builds the implementation as a runtime proxy and parses each method's
 * annotations on its first call, so a bad annotation shows up as an exception on that call rather
 * than at build time.
 */
public interface ApiServices {
    /**
     * The login result comes wrapped in Response; like every method here, the call runs only when
     * the Observable is subscribed.
     */
    @POST("api/v6/sessions")
    Observable<Response<LoginResponse>> login(@Body LoginRequest request);

    /**
     * Shares verb and path with updateCertificate, so the body type is the only thing separating
     * the two requests.
     */
    @PUT("api/v6/users")
    Observable<BaseResponse> updateFCMToken(@Body FCMTokenRequest request);

    /**
     * The path has no api/v6 prefix, so it resolves directly under the base URL.
     */
    @POST("forgot")
    Observable<BaseResponse> forgetPassword(@Body ForgetPasswordRequest request);

    @GET("api/v6/company/subscription")
    Observable<SubscriptionResponse> getSubscription();

    @GET("api/v6/vehicles/paint")
    Observable<PaintVehicleResponse> getImageVehicle(@Query("year") String year, @Query("make") String make, @Query("model") String model);

    /**
     * Listing is a POST carrying a SearchListRequest body; the invoice and work-order lists follow
     * the same pattern on sibling search paths.
     */
    @POST("api/v6/search/estimates")
    Observable<Response<EstimateListResponse>> getEstimateList(@Body SearchListRequest request);

    /**
     * GET on this path fetches the report filters, while the POST methods below send a
     * ReportRequest to the same path.
     */
    @GET("api/v6/reports/")
    Observable<Response<ReportFilterResponse>> getReportFilter();

    /**
     * getReport and getReportToServices send an identical request and differ only in how the JSON
     * reply is decoded: a list of Report or a ReportServicesResponse.
     */
    @POST("api/v6/reports/")
    Observable<ListResponse<Report>> getReport(@Body ReportRequest request);

    @POST("api/v6/reports/")
    Observable<Response<ReportServicesResponse>> getReportToServices(@Body ReportRequest request);

    @POST("api/v6/pdf/reports")
    Observable<ResponseBody> downloadReportPdf(@Body ReportRequest request);

    @GET
    Observable<ResponseBody> downloadResourceFile(@Url String fileUrl, @Query("lang") String language);

    @POST("api/v6/email/reports/")
    Observable<BaseResponse> sendEmailReport(@Body ReportEmailRequest request);

    /**
     * Retrofit percent-encodes the path value, and a null estimateId makes it throw
     * IllegalArgumentException while building the request.
     */
    @GET("api/v6/estimates/{estimateId}")
    Observable<Response<EstimateDetailResponse>> getEstimateDetail(@Path("estimateId") String estimateId);

    @PUT("api/v6/estimates/")
    Observable<Response<EstimateDetailResponse>> updateEstimate(@Body EstimateDetail estimate);

    /**
     * Map overload of the same PUT: the body is built from the map's entries, so a caller can send
     * selected fields without filling a whole EstimateDetail.
     */
    @PUT("api/v6/estimates/")
    Observable<Response<EstimateDetailResponse>> updateEstimate(@Body HashMap<String, Object> estimate);

    /**
     * updateWorkOrder is overloaded on the body type; the checklist request and the full
     * WorkOrderDetail both go to the same PUT and decode the same response.
     */
    @PUT("api/v6/workOrders/")
    Observable<Response<WorkOrderDetailResponse>> updateWorkOrder(@Body WorkOrderListCheckListRequest request);

    @PUT("api/v6/workOrders/")
    Observable<Response<WorkOrderDetailResponse>> updateWorkOrder(@Body WorkOrderDetail workOrderDetail);

    @POST("api/v6/estimates")
    Observable<Response<CreateEstimateResponse>> createEstimate(@Body EstimateDetail estimateDetail);

    @HTTP(method = "DELETE", path = "api/v6/estimates", hasBody = true)
    Observable<BaseResponse> deleteEstimate(@Body DeleteEstimateListRequest request);

    @DELETE("api/v6/leads/{lead_id}")
    Observable<Response<LeadItem>> declineLead(@Path("lead_id") String leadId);

    /**
     * The page size is fixed in the template, and Retrofit appends skip after it. For example,
     * skip=16 yields api/v6/leads?limit=8&skip=16.
     */
    @GET("api/v6/leads?limit=8")
    Observable<Response<List<LeadItem>>> getLeads(@Query("skip") int skip);

    /**
     * getMake and getModel hit the same endpoint; only the parameters sent differ (year alone, or
     * year plus make), and each reply decodes into its own type.
     */
    @GET("api/v6/vehicles/load-ymm")
    Observable<MakeResponse> getMake(@Query("year") String year);

    @GET("api/v6/vehicles/load-ymm")
    Observable<ModelResponse> getModel(@Query("year") String year, @Query("make") String make);

    /**
     * Argument order here is make, model, year, unlike getImageVehicle's year, make, model.
     * Swapping positional String arguments compiles but sends the wrong values.
     */
    @GET("api/v6/pricing/pTimes?")
    Observable<PaintHourResponse> getPaintHour(@Query("make") String make, @Query("model") String model, @Query("year") String year);

    @POST("api/v6/parts/checkout")
    Observable<GetPartCheckoutResponse> partCheckout(@Body PartCheckoutRequest request);

    /**
     * categoryPath fills a single path segment, so any "/" inside it is percent-encoded rather
     * than adding levels. A null search or vin drops that parameter.
     */
    @GET("api/v6/parts/categories/{path}")
    Observable<GetListPartAssemblyResponse> getParts(
        @Path("path") String categoryPath, @Query("year") String year, @Query("make") String make, @Query("model") String model,
        @Query("search") String search,
        @Query("vin") String vin);

    @GET("api/v6/parts/categories")
    Observable<GetListPartCategoryResponse> getPartCategories(@Query("year") String year, @Query("make") String make,
                                                              @Query("model") String model,
                                                              @Query("search") String search,
                                                              @Query("vin") String vin);

    /**
     * latitude and longitude are primitives, so they are always sent, as 0.0 if the caller has no
     * position. seller and brand are dropped when null.
     */
    @GET("api/v6/parts/offers/{sku}")
    Observable<GetListPartOfferResponse> getPartOffers(
        @Path("sku") String sku, @Query("latitude") double latitude,
        @Query(value = "longitude") double longitude, @Query("seller_identifier") String seller,
        @Query("brand") String brand);

    /**
     * Reads a checkout by the token placed in the path. partCheckout creates a checkout through a
     * POST body instead.
     */
    @GET("api/v6/parts/checkout/{checkout_token}")
    Observable<GetPartCheckoutDetailResponse> partCheckoutDetail(@Path("checkout_token") String checkoutToken);

    /**
     * limit is a boxed Integer: null leaves it off the query, while a value such as 20 adds
     * limit=20.
     */
    @GET("api/v6/parts/search")
    Observable<PartSearchResponse> searchPart(
        @Query("search") String query,
        @Query("year") String year,
        @Query("make") String make,
        @Query("model") String model,
        @Query("vin") String vin,
        @Query("limit") Integer limit
    );

    /**
     * The filter travels as one string parameter, so any structured filter must be serialized by
     * the caller beforehand.
     */
    @GET("api/v6/events")
    Observable<ListResponse<SchedulingEvent>> getEvents(@Query("filter") String filter);

    @POST("api/v6/events")
    Observable<Response<SchedulingEvent>> addEvent(@Body SchedulingEvent event);

    /**
     * The target event is chosen by the id in the path, not by any id inside the event body.
     */
    @PUT("api/v6/events/{event_id}")
    Observable<Response<SchedulingEvent>> updateEvent(@Path("event_id") String id, @Body SchedulingEvent event);

    @DELETE("api/v6/events/{event_id}")
    Observable<BaseResponse> deleteEvent(@Path("event_id") String id);

    /**
     * createSchedulingReminders and createReminder both POST to api/v6/reminders, differing only
     * in body and response types.
     */
    @POST("api/v6/reminders")
    Observable<Response<SchedulingCreateReminderResponse>> createSchedulingReminders(@Body SchedulingReminderRequest request);

    /**
     * The select and active parameters are fixed by the template, and the filter argument is
     * appended after them.
     */
    @GET("api/v6/matrices?select=name type&active=true")
    Observable<ListResponse<Matrix>> getMatrixList(@Query("filter") String groupId);

    /**
     * The absolute URL ignores the base URL. imageUrl fills one encoded segment, so a "/" in it
     * becomes %2F; downloadDocumentFile is the variant that accepts sub-paths.
     */
    @GET("https://storage.example/files/{pathUrl}")
    Observable<ResponseBody> downloadImage(@Path("pathUrl") String imageUrl);

    /**
     * Calls the Google Places autocomplete service straight from the client with a per-call key.
     * As that service defines them, location is "lat,lng" and radius is in meters, e.g.
     * "10.77,106.70" with 5000.
     */
    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json?sensor=true")
    Observable<AutocompleteResponse> searchPlaceAutoComplete(
        @Query(value = "input") String textSearch,
        @Query(value = "radius") int distance,
        @Query(value = "location") String location,
        @Query(value = "key") String key
    );

    /**
     * Nearby search takes the same radius, location and key as autocomplete but no text input.
     */
    @GET("https://maps.googleapis.com/maps/api/place/nearbysearch/json")
    Observable<NearbyResponse> searchPlaceNearBy(@Query(value = "radius") int distance,
                                                 @Query(value = "location") String location,
                                                 @Query(value = "key") String key
    );

    /**
     * Looks up a single place by its id, such as a place_id from the autocomplete or nearby
     * results.
     */
    @GET("https://maps.googleapis.com/maps/api/place/details/json")
    Observable<DetailPlaceResponse> getDetailPlace(@Query(value = "placeid") String placeid, @Query(value = "key") String key);

    /**
     * The subcontracts path is shared by three methods, and the verb picks the action: PUT with
     * ActiveSubcontractorRequest, POST to add, GET to list.
     */
    @PUT("api/v6/subcontracts")
    Observable<BaseResponse> activeSubcontractor(@Body ActiveSubcontractorRequest request);

    @POST("api/v6/subcontracts")
    Observable<Response<AddSubcontractorResponse>> addSubcontractor(@Body AddSubcontractorRequest request);

    @GET("api/v6/subcontracts")
    Observable<SubcontractorResponse> getSubContracts();

    @POST("api/v6/subcontracts/changeCompany")
    Observable<ChangeCompanyResponse> changeCompany(@Body ChangeCompanyRequest request);

    /**
     * DELETE counterpart of changeCompany on the same path; it takes no arguments, so the verb
     * alone selects the action.
     */
    @DELETE("api/v6/subcontracts/changeCompany")
    Observable<ChangeCompanyResponse> changeBackCompany();

    @GET("api/v6/company")
    Observable<Response<GetCompanyResponse>> getCompanyData();

    //Email
    @GET("api/v6/email")
    Observable<Response<EmailHistoryResponse>> getEmailHistory(@Query("filter") String encodedParams, @Query("skip") int skip);

    /**
     * lang rides as a query parameter next to the body; a null language leaves it off.
     */
    @POST("api/v6/email/estimate/")
    Observable<BaseResponse> sendEmailEstimate(@Body SendEmailRequest request, @Query("lang") String language);

    @POST("api/v6/email/workorder/")
    Observable<BaseResponse> sendEmailWorkOrder(@Body SendEmailRequest request, @Query("lang") String language);

    /**
     * Unlike the estimate, work-order and invoice email calls, the statement id goes in the path
     * rather than only in the body.
     */
    @POST("api/v6/email/statement/{statementId} ")
    Observable<BaseResponse> sendEmailStatement(
        @Path("statementId") String statementId,
        @Body SendEmailRequest request,
        @Query("lang") String language);

    @POST("api/v6/email/invoice/")
    Observable<BaseResponse> sendEmailInvoice(@Body SendEmailRequest request, @Query("lang") String language);

    /**
     * The bracketed name is used as the query key, narrowing the export history to one estimate
     * id.
     */
    @GET("api/v6/estify")
    Observable<Response<ExportHistoryResponse>> getExportHistory(@Query("filter[estimate._id]") String estimateId);

    /**
     * format is a query parameter and ExportRequest is the body. The reply decodes only to
     * BaseResponse, so no exported content comes back from this call.
     */
    @POST("api/v6/estimates/{estimate_id}/export")
    Observable<BaseResponse> exportEstimate(
        @Path("estimate_id") String estimateId,
        @Query("format") String format,
        @Body ExportRequest exportRequest);

    /**
     * The fixed select parameter asks for group names only.
     */
    @GET("api/v6/groups?select=name")
    Observable<Response<GroupClientListData>> getGroupClientList();

    /**
     * updateClient and createClient share the clients path; PUT updates and POST creates, and both
     * decode a ClientResponse.
     */
    @PUT("api/v6/clients/")
    Observable<Response<ClientResponse>> updateClient(@Body Client client);

    @POST("api/v6/clients/")
    Observable<Response<ClientResponse>> createClient(@Body Client client);

    /**
     * populate=company is fixed in the template, and the client id fills the path.
     */
    @GET("api/v6/clients/{idClient}?populate=company")
    Observable<Response<ClientResponse>> getClientDetail(@Path("idClient") String idClient);

    @HTTP(method = "DELETE", path = "api/v6/clients/", hasBody = true)
    Observable<Response<ClientResponse>> deleteClient(@Body DeleteClientRequest request);

    /**
     * The Java parameter page is sent under the name skip. Both it and limit are primitives and
     * always sent, e.g. page 40 and limit 20 give skip=40&limit=20; a null search or category is
     * dropped.
     */
    @GET("api/v6/clients")
    Observable<Response<GetListClientResponse>> getClientList(
        @Query("filter[category]") String params,
        @Query("skip") int page,
        @Query("limit") int limit,
        @Query("search") String search
    );

    @GET("api/v6/reminders")
    Observable<Response<ReminderListResponse>> getReminderList(@Query("filter") String filter);

    @POST("api/v6/reminders")
    Observable<Response<Reminder>> createReminder(@Body Reminder reminder);

    /**
     * The reminder id in the path picks the record, and the body supplies the new values.
     */
    @PUT("api/v6/reminders/{reminderId}")
    Observable<Response<Reminder>> updateReminder(@Path("reminderId") String reminderId, @Body Reminder reminder);

    @DELETE("api/v6/reminders/{reminderId}")
    Observable<BaseResponse> deleteReminder(@Path("reminderId") String reminderId);

    /**
     * Unlike deleteReminder, no id is given; the DELETE targets the whole reminders collection
     * path.
     */
    @DELETE("api/v6/reminders")
    Observable<BaseResponse> clearAllReminder();

    /**
     * The caller passes all criteria as a single params string; getListWorkOrderByClient uses the
     * same convention.
     */
    @GET("api/v6/invoices")
    Observable<Response<InvoiceListOfClientResponse>> getListInvoiceOfClient(@Query("params") String params);

    @GET("api/v6/workOrders")
    Observable<Response<WorkOrdersByClientResponse>> getListWorkOrderByClient(@Query("params") String params);

    @GET("api/v6/statement")
    Observable<Response<ClientStatementResponse>> getListClientStatement();

    /**
     * The Java parameter from is sent as skip; limit and skip are both primitives and always
     * present.
     */
    @GET("api/v6/statement/client/{statementId}")
    Observable<Response<StatementDetail>> getStatementDetail(@Path("statementId")String statementId,
                                                             @Query("limit") int limit, @Query("skip") int from
                                                             );
    @POST("api/v6/statement/")
    Observable<Response<CreateStatementResponse>> createStatement(@Body CreateStatementRequest request);

    @HTTP(method = "DELETE", path = "api/v6/statement", hasBody = true)
    Observable<BaseResponse> deleteStatement(@Body DeleteStatementRequest request);

    /**
     * Same external file path pattern as downloadImage, with lang appended.
     */
    @GET("https://storage.example/files/{pdf}")
    Observable<ResponseBody> downloadStatementPdf(@Path("pdf") String pdfUrl, @Query("lang") String language);

    @GET("api/v6/vehicles/factors")
    Observable<Response<FactorDataResponse>> getFactor();

    /**
     * lengthIndex and area are boxed, so null drops them, while dentType and depth are primitives
     * and always sent. For example null, 1, 2, 3.5, "hood" gives
     * dentType=1&depth=2&area=3.5&panel=hood with no length. The reply is a single Double in
     * Response.
     */
    @GET("api/v6/matrices/{matrixId}/value")
    Observable<Response<Double>> getPriceADentServiceValue(@Path("matrixId") String matrixId,
                                                           @Query("length") Integer lengthIndex,
                                                           @Query("dentType") int dentType,
                                                           @Query("depth") int depth,
                                                           @Query("area") Double area,
                                                           @Query("panel") String panel);

    /**
     * Same value endpoint as getPriceADentServiceValue, reached with a different parameter set:
     * quantity, size and panel as strings, each dropped when null.
     */
    @GET("api/v6/matrices/{matrixId}/value")
    Observable<Response<Double>> getDamagedDetail(@Path("matrixId") String matrixId,
                                                           @Query("quantity") String quantity,
                                                           @Query("size") String size,
                                                           @Query("panel") String panel);

    @GET("api/v6/matrices/{matrixId}")
    Observable<Response<MatrixDetail>> getMatrixDetailById(@Path("matrixId") String matrixId);

    /**
     * Uses the same make, model, year order as getPaintHour.
     */
    @GET("api/v6/pricing/riTimes?")
    Observable<Response<RemoveAndInstallPanelsResponse>> getRatingRemoveAndInstall(@Query("make") String make, @Query("model") String model, @Query("year") String year);

    @POST("api/v6/invoices")
    Observable<Response<InvoiceDetailResponse>> createInvoice(@Body InvoiceDetail invoiceDetail);

    /**
     * Shares the POST with createInvoice and differs only in the body type sent.
     */
    @POST("api/v6/invoices")
    Observable<Response<InvoiceDetailResponse>> createInvoiceFromWorkList(@Body CreateInvoiceFromWorkListRequest request);

    /**
     * Adding work orders is a POST to the invoice's own path, with the invoice id taken from the
     * path.
     */
    @POST("api/v6/invoices/{invoiceId}")
    Observable<Response<InvoiceDetailResponse>> addWorkOrderToInvoice(@Path("invoiceId") String invoiceId, @Body AddWorkOrderToInvoiceRequest request);

    @GET("api/v6/invoices/{invoiceId}")
    Observable<Response<InvoiceDetailResponse>> getInvoiceDetail(@Path("invoiceId") String invoiceId);

    @POST("api/v6/search/invoices")
    Observable<Response<InvoiceListResponse>> getInvoiceList(@Body SearchListRequest request);

    /**
     * Sends the same request as getInvoiceList to the same search path; only the method name
     * differs.
     */
    @POST("api/v6/search/invoices")
    Observable<Response<InvoiceListResponse>> getRegardingVehicle(@Body SearchListRequest request);

    @PUT("api/v6/invoices/")
    Observable<Response<InvoiceDetailResponse>> updateInvoice(@Body InvoiceRequest request);

    /**
     * Close, reopen and payable are action sub-paths under the invoice id; each sends a body and
     * decodes the updated InvoiceDetailResponse.
     */
    @PUT("api/v6/invoices/{invoiceId}/close")
    Observable<Response<InvoiceDetailResponse>> closeInvoice(@Path("invoiceId") String invoiceId, @Body InvoiceRequest request);

    @PUT("api/v6/invoices/{invoiceId}/reopen")
    Observable<Response<InvoiceDetailResponse>> reOpenInvoice(@Path("invoiceId") String invoiceId, @Body InvoiceRequest request);

    @PUT("api/v6/invoices/{invoiceId}/payable")
    Observable<Response<InvoiceDetailResponse>> resetPayable(@Path("invoiceId") String invoiceId, @Body ResetPayableRequest request);

    @HTTP(method = "DELETE", path = "api/v6/invoices", hasBody = true)
    Observable<BaseResponse> deleteInvoiceList(@Body DeleteInvoiceListRequest request);

    /**
     * Vehicles are a sub-resource of an estimate: POST adds one, PUT updates by vehicle id, and
     * DELETE removes by vehicle id. Each decodes an EstimateDetailResponse.
     */
    @POST("api/v6/estimates/{estimate_id}/vehicles")
    Observable<Response<EstimateDetailResponse>> addVehicletoEstimate(@Path("estimate_id") String idEstimate, @Body Vehicle vehicle);

    @PUT("api/v6/estimates/{estimate_id}/vehicles/{vehicle_id}")
    Observable<Response<EstimateDetailResponse>> updateVehicletoEstimate(@Path("estimate_id") String idEstimate, @Path("vehicle_id") String idvehicle,  @Body Vehicle vehicle);

    /**
     * The sheet parameter is fixed; make, model and year are appended.
     */
    @GET("api/v6/pricing/comparative?sheet=comparative_pricing")
    Observable<GetComparePricingResponse> comparePricing(@Query("make") String make, @Query("model") String model, @Query("year") String year);

    @DELETE("api/v6/estimates/{estimate_id}/vehicles/{vehicle_id}")
    Observable<Response<EstimateDetailResponse>> deleteVehicleFromEstimate(@Path("estimate_id") String idEstimate, @Path("vehicle_id") String idvehicle);

    /**
     * The conversion sends no body and is driven by the lead id in the path.
     */
    @POST("api/v6/leads/{lead_id}/estimate")
    Observable<Response<EstimateFromLeadItem>> convertLeadToEstimate(@Path("lead_id") String leadId);

    /**
     * PUT on a specific user id with a free-form map body. The reply decodes without the Response
     * wrapper, unlike most calls here.
     */
    @PUT("api/v6/users/{user_id}")
    Observable<UpdateTermConditionPartResponse> updatePartTermCondition(@Path("user_id") String userId, @Body HashMap<String, Object> fields);

    /**
     * Unpaged overload of getTechList; the later overload adds skip and limit, both always sent.
     */
    @GET("api/v6/users")
    Observable<Response<TechListResponse>> getTechList(@Query("search") String search);

    @HTTP(method = "DELETE", path = "api/v6/invoices/{invoiceId}/vehicles", hasBody = true)
    Observable<Response<InvoiceDetailResponse>> deleteVehicleInvoice(@Path("invoiceId") String invoiceId, @Body DeleteVehicleInvoiceRequest deleteVehicleInvoice);

    @POST("api/v6/workOrders")
    Observable<Response<CreateWorkOrderResponse>> createWorkOrder(@Body WorkOrderDetail workOrderDetail);

    /**
     * Same POST as createWorkOrder with a different body. It decodes only a BaseResponse, so the
     * created work order is not returned to the caller.
     */
    @POST("api/v6/workOrders")
    Observable<BaseResponse> createWorkOrderFromEstimate(@Body CreateWorkOrderRequest createWorkOrderRequest);

    @POST("api/v6/search/workOrders")
    Observable<Response<WorkOrderListResponse>> getWorkOrderList(@Body SearchListRequest request);

    @HTTP(method = "DELETE", path = "api/v6/workOrders", hasBody = true)
    Observable<BaseResponse> deleteWorkOrder(@Body DeleteWorkOrderRequest request);

    @GET("api/v6/workOrders/{workOrderId}")
    Observable<Response<WorkOrderDetailResponse>> getWorkOrderDetail(@Path("workOrderId") String workOrderId);

    @GET("api/v6/users")
    Observable<Response<TechListResponse>> getTechList(@Query("search") String search, @Query("skip") int skip, @Query("limit") int limit);

    @POST("api/v6/payments")
    Observable<Response<CreatePaymentResponse>> createPayment(@Body CreatePaymentRequest request);

    /**
     * Sending a receipt is a PUT on the payment's sendReceipt sub-path, carrying the
     * InputSendReceipt body.
     */
    @PUT("api/v6/payments/{payment_id}/sendReceipt")
    Observable<BaseResponse> sendReceipt(@Path("payment_id") String paymentId, @Body InputSendReceipt receipt);

    @GET("api/v6/payments/connectionToken")
    Observable<Response<StripeDataToken>> getStripeToken();

    /**
     * filter, skip and limit are all query parameters; skip and limit are primitives and always
     * present.
     */
    @GET("api/v6/payments/")
    Observable<ListResponse<PaymentClient>> getPaymentHistoryByInvoiceId(@Query("filter") String filter, @Query("skip") int skip, @Query("limit") int limit);

    @GET("api/v6/pricing/nada")
    Observable<GetNADAInfoResponse> getNADAInfo(@Query("vin")String vin);

    @DELETE("api/v6/payments/{paymentId}")
    Observable<BaseResponse> deletePayment(@Path("paymentId") String paymentId);

    @PUT("api/v6/users")
    Observable<BaseResponse> updateCertificate(@Body GlassCertificateRequest request);

    /**
     * The VIN fills a single path segment; decode-vin returns vehicle data, and getDuplicateVin
     * queries the duplicate-vin path with the same value.
     */
    @GET("api/v6/vehicles/decode-vin/{codeVin}")
    Observable<Response<GetDataVinCode>> getDataCodeVin(@Path("codeVin") String codeVin);

    @GET("api/v6/vehicles/duplicate-vin/{codeVin}")
    Observable<DuplicateVinResponse> getDuplicateVin(@Path("codeVin") String codeVin);

    //Download PDF
    @GET("api/v6/pdf/estimate/{estimateId}")
    Observable<ResponseBody> downloadEstimatePdf(@Path("estimateId")String estimateId, @Query("lang") String language);

    /**
     * The id comes before the pdf segment here, unlike the other PDF downloads, which use the
     * api/v6/pdf/... form.
     */
    @GET("api/v6/workorders/{workorder_id}/pdf")
    Observable<ResponseBody> downloadWorkOrderPdf(@Path("workorder_id")String workorderId, @Query("lang") String language);

    @GET("api/v6/pdf/supplement/{estimateId}")
    Observable<ResponseBody> downloadSupplementPdf(@Path("estimateId")String estimateId, @Query("lang") String language);

    @GET("api/v6/pdf/invoice/{invoiceId}")
    Observable<ResponseBody> downloadInvoicePdf(@Path("invoiceId")String invoiceId, @Query("lang") String language);

    @GET("api/v6/pdf/parts/{estimateId}")
    Observable<ResponseBody> downloadPartPdf(@Path("estimateId")String estimateId, @Query("lang") String language);

    /**
     * encoded=true inserts fileUrl without escaping, so its slashes keep their meaning. The
     * template has no "/" after files, so the value must start with one: "/docs/a.pdf" yields
     * files/docs/a.pdf, while "docs/a.pdf" would run into the files segment.
     */
    @GET("https://storage.example/files{fileUrl}")
    Observable<ResponseBody> downloadDocumentFile(@Path(value = "fileUrl", encoded = true) String fileUrl);

    /**
     * Fetches a fixed document from the external file store, where only the lang query varies; the
     * two methods below follow the same pattern.
     */
    @GET("https://storage.example/files/Tactical_Dent.pdf")
    Observable<ResponseBody> downloadTacticalDentPdf(@Query("lang") String language);

    @GET("https://storage.example/files/John_Sample.pdf")
    Observable<ResponseBody> downloadPaulKordonPdf(@Query("lang") String language);

    @GET("https://storage.example/files/Dent_Quote.pdf")
    Observable<ResponseBody> downloadDentQuotePdf(@Query("lang") String language);
}
