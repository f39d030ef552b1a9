/*
 * Wires the app's object graph for Dagger. Every provider is static on an abstract class, so no
 * module instance is ever created, and every one is scoped @Singleton, so one instance serves the
 * whole component. Data flows from the Application into SharedPreferences and then PreferManager,
 * which every screen model receives alongside ApiServices. The network stack is built in layers: a
 * disk Cache and three injected interceptors feed one OkHttpClient. That client, with the shared
 * Gson and the base URL string, backs ApiServices, PrintApiService and a standalone Retrofit
 * handed to ApiManager.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.network.INetworkMonitor;
import com.garvetor.mobiletechbooks.interactor.api.network.NetworkMonitor;
import com.garvetor.mobiletechbooks.interactor.api.network.PrintApiService;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.CaradasCheckListDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.CompanyDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.ContactDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.CreateByDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.DateSerializeAndDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.EstimateClientDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.EstimateDetailSerialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.GetHailDamagedDetailResponseDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.HailMatrixDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.InvoiceDetailSerialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.PayableUserDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.PriceADentDefaultValueDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.UserDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.WorkOrderAssignToDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.WorkOrderDetailSerialize;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.WorkOrderUserAssignToDeserialize;
import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.HeadersInterceptor;
import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.HostSettingInterceptor;
import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.NetworkInterceptor;
import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.ServerErrorInterceptor;
import com.garvetor.mobiletechbooks.interactor.api.response.hailmatrix.GetHailDamagedDetailResponse;
import com.garvetor.mobiletechbooks.interactor.assets.AssetsManager;
import com.garvetor.mobiletechbooks.interactor.event.EventManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.resource.ResourceManager;
import com.garvetor.mobiletechbooks.model.ClientContact;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.User;
import com.garvetor.mobiletechbooks.model.WorkOrderAssignTo;
import com.garvetor.mobiletechbooks.model.WorkOrderCreatedBy;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderUserAssignTo;
import com.garvetor.mobiletechbooks.model.payable.PayableUser;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasCheckList;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADentDefaultValue;
import com.garvetor.mobiletechbooks.mvp.client.ClientModel;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimateModel;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailModel;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;
import com.garvetor.mobiletechbooks.mvp.invoices.InvoiceListModel;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailModel;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentModel;
import com.garvetor.mobiletechbooks.mvp.login.UserModel;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderModel;
import com.garvetor.mobiletechbooks.mvp.report.ReportModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingEventModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToModel;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehicleModel;
import com.garvetor.mobiletechbooks.mvp.statement.StatementModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.model.CaradasModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.DetailModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.model.RemoveAndInstallModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.InfoDetailModel;
import com.garvetor.mobiletechbooks.stripe.StripeModel;

import dagger.Module;
import dagger.Provides;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Every provider must stay static, because an abstract class cannot be instantiated for Dagger to
 * call instance methods on.
 */
@Module
abstract class AppModule {

  /**
   * Most screen models below follow this shape. Dagger resolves ApiServices from
   * provideApiServices and PreferManager from providePreferManager before calling the constructor,
   * so the first request for any model also builds the whole network stack and the preferences
   * chain.
   */
  @Provides
  @Singleton
  static PartModel providePartModel (ApiServices apiServices, PreferManager cache) {
    return new PartModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static StripeModel provideStripeModel (ApiServices apiServices, PreferManager cache) {
    return new StripeModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static PackageServiceModel providePackageServiceModel (ApiServices apiServices, PreferManager cache) {
    return new PackageServiceModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static PaymentModel providePaymentModel (ApiServices apiServices, PreferManager cache) {
    return new PaymentModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static InfoDetailModel provideInfoDetailModel (ApiServices apiServices, PreferManager cache) {
    return new InfoDetailModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static ReminderModel provideReminderModel (ApiServices apiServices, PreferManager cache) {
    return new ReminderModel(apiServices, cache);
  }

  /**
   * InteriorModel also needs AssetsManager, which itself depends on PreferManager, so the model
   * and its AssetsManager receive the same PreferManager singleton.
   */
  @Provides
  @Singleton
  static InteriorModel provideInteriorModel (ApiServices apiServices, PreferManager cache, AssetsManager assetsManager) {
    return new InteriorModel(apiServices, cache, assetsManager);
  }

  @Provides
  @Singleton
  static DetailModel provideDetailModel(ApiServices apiServices, PreferManager cache) {
    return new DetailModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static MiscModel provideMiscModel(ApiServices apiServices, PreferManager cache) {
    return new MiscModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static PpfModel providePpfModel(ApiServices apiServices, PreferManager cache) {
    return new PpfModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static ReportModel provideReportModel(ApiServices apiServices, PreferManager cache) {
    return new ReportModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static StatementModel provideStatementModel(ApiServices apiServices, PreferManager cache) {
    return new StatementModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static FilterModel provideFilterModel (ApiServices apiServices, PreferManager cache) {
    return new FilterModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static InvoiceDetailModel provideInvoiceDetailModel(ApiServices apiServices, PreferManager cache) {
    return new InvoiceDetailModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static InvoiceListModel provideInvoiceListModel(ApiServices apiServices, PreferManager cache) {
    return new InvoiceListModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static EstimateDetailModel provideEstimateDetailModel(ApiServices apiServices, PreferManager cache) {
    return new EstimateDetailModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static EstimateModel provideEstimateModel(ApiServices apiServices, PreferManager cache) {
    return new EstimateModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static ClientModel provideClientModel(ApiServices apiServices, PreferManager cache) {
    return new ClientModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static UserModel provideUserModel(ApiServices apiServices, PreferManager cache) {
    return new UserModel(apiServices, cache);
  }

  /**
   * Like InteriorModel, this model takes AssetsManager as a third dependency, and both share the
   * one AssetsManager instance.
   */
  @Provides
  @Singleton
  static RemoveAndInstallModel provideRemoveAndInstallModel(ApiServices apiServices, PreferManager cache, AssetsManager assetsManager) {
    return new RemoveAndInstallModel(apiServices, cache, assetsManager);
  }

  @Provides
  @Singleton
  static INetworkMonitor provideNetworkMonitor(Application application) {
    return new NetworkMonitor(application.getApplicationContext());
  }

  @Provides
  @Singleton
  static CalendarModel provideAgendaModel(ApiServices apiServices, PreferManager cache) {
    return new CalendarModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static ApiManager provideApiManager(Application application, Retrofit retrofit, PreferManager preferManager, EventManager eventManager) {
    return new ApiManager(application, retrofit, preferManager, eventManager);
  }

  @Provides
  @Singleton
  static AssetsManager provideAssetsManager(PreferManager cache) {
    return new AssetsManager(cache);
  }

  @Provides
  @Singleton
  static EventManager provideEventManager() {
    return new EventManager();
  }

  @Provides
  @Singleton
  static Cache provideOkHttpCache(Application application) {
    // 10 * 1024 * 1024 = 10,485,760 bytes, the most the OkHttp disk cache may occupy before it
    // evicts entries.
    int cacheSize = 10 * 1024 * 1024;
    // Entries live under the app's cache directory, which the system may clear when storage runs
    // low, so cached responses can disappear between runs.
    return new Cache(application.getCacheDir(), cacheSize);
  }

  @Provides
  @Singleton
  static Gson provideGson() {
    final GsonBuilder builder = new GsonBuilder();
    // Reflection reads and writes only fields annotated with @Expose. A model field without it
    // stays at its default after parsing unless one of the adapters below handles that type.
    builder.excludeFieldsWithoutExposeAnnotation();
    // registerTypeHierarchyAdapter covers the class and all its subclasses. registerTypeAdapter,
    // used further down, matches only the exact declared type, so subclasses of those types fall
    // back to @Expose-based reflection.
    builder.registerTypeHierarchyAdapter(HailMatrix.class, new HailMatrixDeserialize());
    builder.registerTypeHierarchyAdapter(CompanyData.class, new CompanyDeserialize());
    builder.registerTypeAdapter(WorkOrderCreatedBy.class, new CreateByDeserialize());
    builder.registerTypeHierarchyAdapter(WorkOrderAssignTo.class, new WorkOrderAssignToDeserialize());
    // Registered by hierarchy so every Date subtype, such as java.sql.Date, also goes through this
    // adapter.
    builder.registerTypeHierarchyAdapter(Date.class, new DateSerializeAndDeserialize());
    builder.registerTypeHierarchyAdapter(GetHailDamagedDetailResponse.class, new GetHailDamagedDetailResponseDeserialize());
    builder.registerTypeAdapter(User.class, new UserDeserialize());
    builder.registerTypeAdapter(ClientContact.class, new ContactDeserialize());
    builder.registerTypeAdapter(WorkOrderUserAssignTo.class, new WorkOrderUserAssignToDeserialize());
    builder.registerTypeAdapter(EstimateClient.class, new EstimateClientDeserialize());
    builder.registerTypeAdapter(PayableUser.class, new PayableUserDeserialize());
    builder.registerTypeAdapter(PriceADentDefaultValue.class, new PriceADentDefaultValueDeserialize());
    builder.registerTypeAdapter(EstimateDetail.class, new EstimateDetailSerialize());
    builder.registerTypeAdapter(WorkOrderDetail.class, new WorkOrderDetailSerialize());
    builder.registerTypeAdapter(InvoiceDetail.class, new InvoiceDetailSerialize());
    builder.registerTypeAdapter(CaradasCheckList.class, new CaradasCheckListDeserialize());
    // This one Gson is passed to all three Retrofit builders below, so every adapter registered
    // here applies to ApiServices, PrintApiService and ApiManager's Retrofit alike.
    return builder.create();
  }

  @Provides
  @Singleton
  static HeadersInterceptor provideHeadersInterceptor(PreferManager preferManager) {
    return new HeadersInterceptor(preferManager);
  }

  @Provides
  @Singleton
  static NetworkInterceptor provideNetworkInterceptor(Application application, INetworkMonitor iNetworkMonitor) {
    // NetworkInterceptor gets the application context and the same INetworkMonitor singleton that
    // provideNetworkMonitor built.
    return new NetworkInterceptor(application.getApplicationContext(), iNetworkMonitor);
  }

  @Provides
  @Singleton
  static ServerErrorInterceptor provideServerErrorInterceptor() {
    return new ServerErrorInterceptor();
  }

  @Provides
  @Singleton
  static OkHttpClient provideOkHttpClient(HeadersInterceptor headersInterceptor, NetworkInterceptor networkInterceptor, ServerErrorInterceptor codeInterceptor, Cache cache) {

    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // At Level.NONE the logging interceptor passes everything through without output. Raising it
    // to BASIC, HEADERS or BODY turns on logging for every request through this client, including
    // print requests.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

    builder.addInterceptor(logging);
    builder.addInterceptor(headersInterceptor);
    builder.addInterceptor(networkInterceptor);
    builder.addInterceptor(codeInterceptor);
    // Each HostSettingInterceptor is built with a host and a key string. The storage and
    // print-files hosts below pass the same key, while this host passes its own.
    builder.addInterceptor(new HostSettingInterceptor("maps.googleapis.com", "mtb.places"));
    builder.addInterceptor(new HostSettingInterceptor("storage.example", "mtb.storage"));
    builder.addInterceptor(new HostSettingInterceptor("print-files.example", "mtb.storage"));
    // PrintApiService's client is derived from this one with newBuilder, so it uses the same disk
    // Cache.
    builder.cache(cache);
    // The 60-second connect and read timeouts apply to ApiServices and ApiManager's Retrofit,
    // while PrintApiService overrides both to 15 seconds.
    builder.connectTimeout(60, TimeUnit.SECONDS);
    builder.readTimeout(60, TimeUnit.SECONDS);

    return builder.build();
  }

  @Provides
  @Singleton
  static ApiServices provideApiServices(String baseUrl, Gson gson, OkHttpClient httpClient) {
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(baseUrl);
    // Retrofit asks converter factories in the order they were added. The scalars factory claims
    // String and primitive bodies as plain text, and Gson, which accepts any type, must come after
    // it or it would try to parse plain-text responses as JSON.
    builder.addConverterFactory(ScalarsConverterFactory.create());
    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.client(httpClient);
    // create returns a dynamic proxy implementing ApiServices. Each interface method becomes an
    // HTTP call that the RxJava call adapter exposes as a reactive type.
    return builder.build().create(ApiServices.class);
  }

  @Provides
  @Singleton
  static PrintApiService providePrintApiServices(String baseUrl, Gson gson, OkHttpClient client) {

    // newBuilder keeps the shared client's interceptors and cache and reuses its connection pool.
    // Only the timeouts change, to 15 seconds, so print calls give up sooner than the 60 seconds
    // used elsewhere.
    final OkHttpClient httpClient = client.newBuilder()
        .readTimeout(15, TimeUnit.SECONDS)
        .connectTimeout(15, TimeUnit.SECONDS)
        .build();

    // Apart from the client, this is configured the same way as provideApiServices and
    // provideRetrofit, so a change to converters or call adapters has to be repeated in all three
    // builders.
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(baseUrl);
    builder.addConverterFactory(ScalarsConverterFactory.create());
    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.client(httpClient);
    return builder.build().create(PrintApiService.class);
  }

  @Provides
  @Singleton
  static Retrofit provideRetrofit(String baseUrl, Gson gson, OkHttpClient httpClient) {
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(baseUrl);
    builder.addConverterFactory(ScalarsConverterFactory.create());
    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.client(httpClient);
    return builder.build();
  }

  @Provides
  @Singleton
  static SharedPreferences providesSharedPreferences(Application application) {
    // These are the default shared preferences for the application, and the same instance backs
    // PreferManager.
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  @Provides
  @Singleton
  static PreferManager providePreferManager(SharedPreferences sp) {
    // Every model, interceptor and AssetsManager given PreferManager ends up sharing this one
    // SharedPreferences instance.
    return new PreferManager(sp);
  }

  @Provides
  @Singleton
  static ResourceManager provideResourceManager(Application application) {
    return new ResourceManager(application);
  }

  @Provides
  @Singleton
  static AddLocationModel provideGooglePlaceModel (ApiServices apiServices, PreferManager cache) {
    return new AddLocationModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static SchedulingEventModel provideSchedulingEventModel (ApiServices apiServices, PreferManager cache) {
    return new SchedulingEventModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static SchedulingSelectClientModel provideSchedulingSelectClientModel (ApiServices apiServices, PreferManager cache) {
    return new SchedulingSelectClientModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static SchedulingServicesModel provideSchedulingServicesModel(ApiServices apiServices, PreferManager cache) {
    return new SchedulingServicesModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static SchedulingAssignToModel provideSchedulingAssignToModel (ApiServices apiServices, PreferManager cache) {
    return new SchedulingAssignToModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static SchedulingAddVehicleModel provideSchedulingAddVehicleModel (ApiServices apiServices, PreferManager cache) {
    return new SchedulingAddVehicleModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static SchedulingAlertModel provideSchedulingAlertModel (ApiServices apiServices, PreferManager cache) {
    return new SchedulingAlertModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static SchedulingAlertDetailModel provideSchedulingAlertDetailModel (ApiServices apiServices, PreferManager cache) {
    return new SchedulingAlertDetailModel(apiServices, cache);
  }

  @Provides
  @Singleton
  static CaradasModel provideCaradasModel (ApiServices apiServices, PreferManager cache) {
    return new CaradasModel (apiServices, cache);
  }

  @Provides
  @Singleton
  static CaradasDocumentModel provideCaradasDocumentModel (ApiServices apiServices, PreferManager cache) {
    return new CaradasDocumentModel (apiServices, cache);
  }

  @Provides
  @Singleton
  static PreviewDocumentModel providePreviewDocumentModel (ApiServices apiServices, PreferManager cache) {
    return new PreviewDocumentModel (apiServices, cache);
  }

  @Provides
  @Singleton
  static String provideBaseUrl() {
            // This is the only unqualified String binding, so another @Provides String here would
            // clash. Retrofit requires the base URL to end with '/', and endpoint paths resolve
            // against it. The setting mtb.backend points the app at another server.
            return System.getProperty("mtb.backend", "https://backend-us.example/");
  }
}
