/*
 * Wires part of the app's dependency graph for Dagger, which reads these annotations at compile
 * time and generates the factory code. Each abstract @Binds method tells Dagger that a request for
 * one screen's Presenter contract is met by one concrete presenter class. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent that can fill the
 * @Inject members of one fragment or dialog type. Those subcomponents are children of whatever
 * component installs this module, so a fragment injected through them can receive any presenter
 * contract bound here or in the included feature modules.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.checklists.CheckListContract;
import com.garvetor.mobiletechbooks.mvp.checklists.CheckListPresenter;
import com.garvetor.mobiletechbooks.mvp.client.ClientContract;
import com.garvetor.mobiletechbooks.mvp.client.ClientPresenter;
import com.garvetor.mobiletechbooks.mvp.common.dialog.payable.PayableDialog;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignContract;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignPresenter;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryContract;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryPresenter;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimateContract;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimatePresenter;
import com.garvetor.mobiletechbooks.mvp.filters.date.FilterDateContract;
import com.garvetor.mobiletechbooks.mvp.filters.date.FilterDatePresenter;
import com.garvetor.mobiletechbooks.mvp.invoices.InvoiceListPresenter;
import com.garvetor.mobiletechbooks.mvp.invoices.contract.InvoiceContract;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailContract;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.PayableFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentContract;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentFailedFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.ReceiptSuccessEndFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.ReceiptSuccessStartFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentInfoTabletFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptContentFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.history.PaymentHistoryFragment;
import com.garvetor.mobiletechbooks.mvp.leads.detail.content.LeadDetailContentContract;
import com.garvetor.mobiletechbooks.mvp.leads.detail.content.LeadDetailContentPresenter;
import com.garvetor.mobiletechbooks.mvp.leads.detail.header.LeadDetailHeaderContract;
import com.garvetor.mobiletechbooks.mvp.leads.detail.header.LeadDetailHeaderPresenter;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListContract;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListPresenter;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadViewPhotoDialog;
import com.garvetor.mobiletechbooks.mvp.leads.list.content.LeadListContentContract;
import com.garvetor.mobiletechbooks.mvp.leads.list.content.LeadListContentPresenter;
import com.garvetor.mobiletechbooks.mvp.leads.list.header.LeadListHeaderContract;
import com.garvetor.mobiletechbooks.mvp.leads.list.header.LeadListHeaderPresenter;
import com.garvetor.mobiletechbooks.mvp.report.ReportContract;
import com.garvetor.mobiletechbooks.mvp.report.ReportPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.agenda.AgendaListFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingAddTitleEventDialog;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingCreateDocumentDialog;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingEventContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingEventPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingNoteFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingWarningEditEventDialog;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone.AddTimeZoneFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToPresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehicleContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehiclePresenter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent.SchedulingViewEventContract;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent.SchedulingViewEventPresenter;
import com.garvetor.mobiletechbooks.mvp.setting.SettingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.company.CompanyFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.info.InfoFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting.SubcontractorFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting.SubcontractorModule;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage.CaradasPackageFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage.PackageCaradasContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage.PackageCaradasPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist.CaradasPackageListContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist.CaradasPackageListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist.CaradasPackageListPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CaradasPhotosContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CaradasPhotosPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CustomPhotoDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.packagedetail.CaradasPackageDetailContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.packagedetail.CaradasPackageDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.service.CaradasServiceContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.service.CaradasServicePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.servicelist.CaradasServiceListContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.servicelist.CaradasServiceListPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasVehicleInformationContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasVehicleInformationPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServicePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.note.PackageNoteContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.note.PackageNotePresenter;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderContract;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderPresenter;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailContract;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.body.WorkOrderDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.header.WordOrderDetailHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListHeaderFragment;
import com.garvetor.mobiletechbooks.stripe.StripePresenter;
import com.garvetor.mobiletechbooks.stripe.StripeReaderFragment;
import com.garvetor.mobiletechbooks.stripe.callBack.StripeContract;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Installing this module also installs the eight listed feature modules, so their bindings and
 * injectors land in the same component as the ones below. A key bound both here and in one of them
 * is a duplicate binding, which Dagger rejects at compile time, so each presenter contract should
 * be bound in exactly one place.
 */
@Module(includes = {com.garvetor.mobiletechbooks.mvp.client.ClientFragmentModule.class, com.garvetor.mobiletechbooks.mvp.leads.LeadFragmentModule.class, com.garvetor.mobiletechbooks.mvp.scheduling.SchedulingFragmentModule.class, com.garvetor.mobiletechbooks.mvp.reminder.ReminderFragmentModule.class, com.garvetor.mobiletechbooks.mvp.estimates.EstimateFragmentModule.class, com.garvetor.mobiletechbooks.mvp.invoices.InvoiceFragmentModule.class, com.garvetor.mobiletechbooks.mvp.statement.StatementFragmentModule.class, com.garvetor.mobiletechbooks.mvp.report.ReportFragmentModule.class})
public abstract class MainModule {
    //*****************************************************************Main********************************************************

    @Binds
    abstract HomeContract.Presenter provideHomePresenter(HomePresenter presenter);

    //*****************************************************************Main********************************************************

    //*****************************************************************Lead********************************************************

    @Binds
    abstract LeadListHeaderContract.Presenter provideLeadListHeaderPresenter(LeadListHeaderPresenter presenter);

    // Only the parameter and return types matter to Dagger; the method name is never used for
    // lookup. The parameter type must be a subtype of the return type, or compilation fails.
    @Binds
    abstract LeadListContentContract.Presenter provideLeadListContentPresenter(LeadListContentPresenter presenter);

    // @Binds only forwards the request and adds no construction logic, so Dagger must be able to
    // build LeadDetailContentPresenter itself, through an @Inject constructor or another binding.
    @Binds
    abstract LeadDetailContentContract.Presenter provideLeadDetailContentPresenter(LeadDetailContentPresenter presenter);

    // No scope annotation appears on this method, so whether the header presenter is shared or
    // created anew for each injection is set by the implementation class, not by this binding.
    @Binds
    abstract LeadDetailHeaderContract.Presenter provideLeadDetailHeaderPresenter(LeadDetailHeaderPresenter presenter);

    /**
     * Callers depend only on LeadListContract.Presenter. Swapping the implementation, such as for
     * a test double, only means changing this parameter type.
     */
    @Binds
    abstract LeadListContract.Presenter provideLeadListPresenter(LeadListPresenter presenter);

    //*****************************************************************Lead********************************************************

    //*****************************************************************Report********************************************************

    @Binds
    abstract ReportContract.Presenter provideReportPresenter(ReportPresenter presenter);

    //*****************************************************************Report********************************************************

    //*****************************************************************Scheduling********************************************************

    @Binds
    abstract CalendarContract.Presenter provideCalendarPresenter(CalendarPresenter presenter);

    // A @Binds method must be abstract and take exactly one parameter; Dagger reports an error for
    // any other shape.
    @Binds
    abstract SchedulingEventContract.Presenter provideSchedulingEventPresenter(SchedulingEventPresenter presenter);

    // The key is the bare, unqualified interface type. A second implementation of
    // SchedulingAlertContract.Presenter could only be bound alongside this one under a qualifier
    // such as @Named; otherwise it conflicts.
    @Binds
    abstract SchedulingAlertContract.Presenter provideSchedulingAlertPresenter(SchedulingAlertPresenter presenter);

    // Each contract nests its own Presenter interface, so SchedulingAssignToContract.Presenter is
    // a distinct type. A screen that injects another contract's Presenter never receives this
    // implementation, even though the simple names match.
    @Binds
    abstract SchedulingAssignToContract.Presenter provideSchedulingAssignToPresenter(SchedulingAssignToPresenter presenter);

    // The alert detail presenter and the alert presenter above are separate keys, so changing one
    // binding leaves the other untouched.
    @Binds
    abstract SchedulingAlertDetailContract.Presenter provideSchedulingAlertDetailPresenter(SchedulingAlertDetailPresenter presenter);

    // Dagger checks at compile time that SchedulingAddVehiclePresenter implements
    // SchedulingAddVehicleContract.Presenter, so a mismatch fails the build instead of failing at
    // runtime.
    @Binds
    abstract SchedulingAddVehicleContract.Presenter provideSchedulingAddVehiclePresenter(SchedulingAddVehiclePresenter presenter);

    // This scheduling services contract is a different type from PackageServiceContract.Presenter
    // in the vehicle services group; a screen must inject the exact contract it needs.
    @Binds
    abstract SchedulingServicesContract.Presenter provideSchedulingServicesPresenter(SchedulingServicesPresenter presenter);

    // Screens injecting SchedulingViewEventContract.Presenter receive a
    // SchedulingViewEventPresenter.
    @Binds
    abstract SchedulingViewEventContract.Presenter provideSchedulingViewEventPresenter(SchedulingViewEventPresenter presenter);

    // Binds the client picker used while scheduling; it is separate from ClientContract.Presenter
    // bound under the work order heading.
    @Binds
    abstract SchedulingSelectClientContract.Presenter provideSchedulingSelectClientPresenter(SchedulingSelectClientPresenter presenter);

    // FilterDateContract comes from the filters package but sits in the scheduling group. Where a
    // method sits within this class has no effect on Dagger; only the types count.
    @Binds
    abstract FilterDateContract.Presenter provideFilterDatePresenter(FilterDatePresenter presenter);

    /**
     * Removing a binding here breaks the build for every class that injects
     * AddLocationContract.Presenter, not just at runtime.
     */
    @Binds
    abstract AddLocationContract.Presenter provideAddLocationPresenter(AddLocationPresenter presenter);
    //*****************************************************************Scheduling********************************************************

    //*****************************************************************Workorder********************************************************

    @Binds
    abstract WorkOrderContract.Presenter provideWorkOrderPresenterr(WorkOrderPresenter presenter);

    // The work order list and detail presenters are separate keys. Any fragment contributed below
    // can request either one, because every generated subcomponent resolves them from the shared
    // parent.
    @Binds
    abstract WorkOrderDetailContract.Presenter provideWorkOrderDetailPresenter(WorkOrderDetailPresenter presenter);

    // This binding sits under the work order heading, yet it is the one for
    // EstimateContract.Presenter in this class. The included EstimateFragmentModule must not bind
    // the same key, or the build fails on a duplicate.
    @Binds
    abstract EstimateContract.Presenter provideEstimatePresenter(EstimatePresenter presenter);

    /**
     * Contract and implementation names differ here. Requests for InvoiceContract.Presenter
     * receive an InvoiceListPresenter, so trace injection by the contract name rather than by
     * "InvoicePresenter".
     */
    @Binds
    abstract InvoiceContract.Presenter provideInvoicePresenter(InvoiceListPresenter presenter);

    // InvoiceDetailContract.Presenter and InvoiceContract.Presenter are different keys, so the
    // invoice list and detail screens resolve to different classes.
    @Binds
    abstract InvoiceDetailContract.Presenter provideInvoiceDetailPresenter(InvoiceDetailPresenter presenter);

    // Binds the email history presenter, also placed in the work order group.
    @Binds
    abstract EmailHistoryContract.Presenter provideEmailHistoryPresenter(EmailHistoryPresenter presenter);

    /**
     * AssignContract.Presenter comes from a package shared by work orders and invoices. Every
     * screen injecting it gets the same implementation type through this single binding.
     */
    @Binds
    abstract AssignContract.Presenter provideAssignPresenter(AssignPresenter presenter);

    // Any fragment injector contributed by the included ClientFragmentModule sits under the same
    // component as this binding, so it can request ClientContract.Presenter.
    @Binds
    abstract ClientContract.Presenter provideClientPresenter(ClientPresenter presenter);
    //*****************************************************************Workorder********************************************************

    //*****************************************************************Check Lists********************************************************

    @Binds
    abstract CheckListContract.Presenter provideCheckListPresenter(CheckListPresenter presenter);

    //*****************************************************************Check Lists********************************************************

    //*****************************************************************Payments********************************************************

    @Binds
    abstract StripeContract.Presenter provideStripePresenter(StripePresenter presenter);

    // The Stripe and payment presenters are independent keys. StripeReaderFragment and the payment
    // result fragments below each get their own generated subcomponent, but they resolve these
    // bindings from the shared parent.
    @Binds
    abstract PaymentContract.Presenter providePaymentPresenter(PaymentPresenter presenter);

    //*****************************************************************Payments********************************************************

    //*****************************************************************Vehicle Services********************************************************

    @Binds
    abstract PackageServiceContract.Presenter providePackageServicePresenter(PackageServicePresenter presenter);

    // The package note presenter is bound apart from the package service list presenter above, so
    // the two screens can change implementation independently.
    @Binds
    abstract PackageNoteContract.Presenter providePackageNotePresenter(PackageNotePresenter presenter);

    // The contract is PackageCaradasContract, while the fragment contributed for this screen below
    // is CaradasPackageFragment. Match them by type, not by the order of words in their names.
    @Binds
    abstract PackageCaradasContract.Presenter providePackageCaradasPresenter(PackageCaradasPresenter presenter);

    // The service list and the single service below are separate contracts, each bound to its own
    // presenter.
    @Binds
    abstract CaradasServiceListContract.Presenter provideCaradasServiceListPresenter(CaradasServiceListPresenter presenter);

    // Binds the presenter for one service, distinct from the list binding just above.
    @Binds
    abstract CaradasServiceContract.Presenter provideCaradasServicePresenter(CaradasServicePresenter presenter);

    // Binds the package detail contract, a key separate from both the package and the package list
    // contracts.
    @Binds
    abstract CaradasPackageDetailContract.Presenter provideCaradasPackageDetailPresenter(CaradasPackageDetailPresenter presenter);

    // Binds the vehicle information presenter within the same service group.
    @Binds
    abstract CaradasVehicleInformationContract.Presenter provideCaradasVehicleInformationPresenter(CaradasVehicleInformationPresenter presenter);

    // The photos presenter is available to CustomPhotoDialogFragment, which is contributed below,
    // and to any other fragment that requests it.
    @Binds
    abstract CaradasPhotosContract.Presenter provideCaradasPhotosPresenter(CaradasPhotosPresenter presenter);

    // CaradasPackageListFragment, the first injector below, can receive this presenter through its
    // subcomponent's parent.
    @Binds
    abstract CaradasPackageListContract.Presenter provideCaradasPackageListPresenter(CaradasPackageListPresenter presenter);

    // Binds the document presenter; its preview is a separate contract, bound on the next method.
    @Binds
    abstract CaradasDocumentContract.Presenter provideCaradasDocumentPresenter(CaradasDocumentPresenter presenter);
    // The preview presenter resolves independently of the document presenter above, so one may be
    // replaced without touching the other.
    @Binds
    abstract PreviewDocumentContract.Presenter providePreviewDocumentPresenter(PreviewDocumentPresenter presenter);

    //*****************************************************************Vehicle Services********************************************************

    //*****************************************************************Fragment injectors********************************************************

    @ContributesAndroidInjector
    abstract CaradasPackageListFragment caradasPackageListFragment();

    // Each @ContributesAndroidInjector method makes Dagger generate a subcomponent for its return
    // type and register that subcomponent's factory in a map keyed by the fragment class.
    // Injection through dagger.android looks the class up in that map, and a class with no entry
    // anywhere in the graph fails at runtime with an IllegalArgumentException.
    @ContributesAndroidInjector
    abstract CompanyFragment companyFragment();

    // Dialog fragments are contributed the same way as plain fragments; only the return type
    // decides which class the injector serves.
    @ContributesAndroidInjector
    abstract CustomPhotoDialogFragment customPhotoDialogFragment();

    // HomeFragment's subcomponent has the home presenter binding at the top of this class in its
    // parent, so it can inject HomeContract.Presenter.
    @ContributesAndroidInjector
    abstract HomeFragment homeFragment();

    // No modules argument is given, so the generated subcomponent declares no bindings of its own
    // and takes everything from the parent.
    @ContributesAndroidInjector
    abstract InfoFragment infoFragment();

    // LeadViewPhotoDialog gets an injector here rather than in the included LeadFragmentModule.
    // Contributing the same class in both would register the map key twice and fail the build.
    @ContributesAndroidInjector
    abstract LeadViewPhotoDialog leadViewPhotoDialog();

    // The method name plays no part in lookup; this injector serves CaradasPackageFragment,
    // whatever the method is called.
    @ContributesAndroidInjector
    abstract CaradasPackageFragment packageCaradasFragment();

    // PayableDialog and the PayableFragment on the next method are distinct classes in different
    // packages, so each needs its own entry.
    @ContributesAndroidInjector
    abstract PayableDialog payableDialog();

    // Contributes the payable screen from the invoice detail package.
    @ContributesAndroidInjector
    abstract PayableFragment payableFragment();

    // The failed-payment fragment resolves PaymentContract.Presenter, or anything else it needs,
    // from the parent component.
    @ContributesAndroidInjector
    abstract PaymentFailedFragment paymentFailedFragment();

    // Contributes the payment history fragment.
    @ContributesAndroidInjector
    abstract PaymentHistoryFragment paymentHistoryFragment();

    // Contributes the tablet payment info fragment; the layout variant plays no part in injection.
    @ContributesAndroidInjector
    abstract PaymentInfoTabletFragment paymentInfoTabletFragment();

    // AddLocationFragment can inject the AddLocationContract.Presenter bound in the scheduling
    // group.
    @ContributesAndroidInjector
    abstract AddLocationFragment provideAddLocationFragment();

    // Contributes the time zone picker used by scheduling events.
    @ContributesAndroidInjector
    abstract AddTimeZoneFragment provideAddTimeZoneFragment();

    // The agenda list and the calendar fragment below are contributed separately, although both
    // are scheduling views.
    @ContributesAndroidInjector
    abstract AgendaListFragment provideAgendaListFragment();

    // AssignedFragment can receive the shared AssignContract.Presenter bound above.
    @ContributesAndroidInjector
    abstract AssignedFragment provideAssignedFragment();

    // CalendarFragment pairs with the CalendarContract.Presenter binding in the scheduling group.
    @ContributesAndroidInjector
    abstract CalendarFragment provideCalendarFragment();

    // The receipt content fragment and the receipt fragment below each need their own entry,
    // because the map key is the exact class.
    @ContributesAndroidInjector
    abstract ViewReceiptContentFragment provideViewReceiptContentFragment();

    // Contributes the receipt view fragment.
    @ContributesAndroidInjector
    abstract ViewReceiptFragment provideViewReceiptFragment();

    // The header, content and detail fragments for a work order are three separate classes, so
    // each gets its own entry.
    @ContributesAndroidInjector
    abstract WordOrderDetailHeaderFragment provideWordOrderDetailHeaderFragment();

    // Contributes the body of the work order detail screen.
    @ContributesAndroidInjector
    abstract WorkOrderDetailContentFragment provideWorkOrderDetailContentFragment();

    // Contributes the work order detail container; it can request
    // WorkOrderDetailContract.Presenter from the parent.
    @ContributesAndroidInjector
    abstract WorkOrderDetailFragment provideWorkOrderDetailFragment();

    // The list screen is also split into content, container and header fragments, each contributed
    // on its own.
    @ContributesAndroidInjector
    abstract WorkOrderListContentFragment provideWorkOrderListContentFragment();

    // Contributes the work order list container.
    @ContributesAndroidInjector
    abstract WorkOrderListFragment provideWorkOrderListFragment();

    // Contributes the work order list header.
    @ContributesAndroidInjector
    abstract WorkOrderListHeaderFragment provideWorkOrderListHeaderFragment();

    // The receipt success end and start fragments are separate classes, each injected through its
    // own subcomponent.
    @ContributesAndroidInjector
    abstract ReceiptSuccessEndFragment receiptSuccessEndFragment();

    // Contributes the first receipt success fragment.
    @ContributesAndroidInjector
    abstract ReceiptSuccessStartFragment receiptSuccessStartFragment();

    // The scheduling dialogs below each get an injector, so their @Inject fields can be filled
    // from the parent's bindings.
    @ContributesAndroidInjector
    abstract SchedulingAddTitleEventDialog schedulingAddTitleEventDialog();

    // Despite the method name, this injector serves SchedulingCreateDocumentDialog, because the
    // return type is the only key used.
    @ContributesAndroidInjector
    abstract SchedulingCreateDocumentDialog schedulingCreateEstimateDialog();

    // Contributes the scheduling note fragment.
    @ContributesAndroidInjector
    abstract SchedulingNoteFragment schedulingNoteFragment();

    // Contributes the warning dialog shown when editing an event.
    @ContributesAndroidInjector
    abstract SchedulingWarningEditEventDialog schedulingWarningEditEventDialog();

    // SettingFragment and the tab fragments contributed above share the parent's bindings only;
    // none of them adds a module.
    @ContributesAndroidInjector
    abstract SettingFragment settingFragment();

    // StripeReaderFragment can inject StripeContract.Presenter, bound in the payments group.
    @ContributesAndroidInjector
    abstract StripeReaderFragment stripeReaderFragment();

    // SubcontractorModule is installed only in this fragment's generated subcomponent. Its
    // bindings are visible when injecting SubcontractorFragment but not to the other fragments or
    // to the parent, while this subcomponent still sees every parent binding.
    @ContributesAndroidInjector(modules = SubcontractorModule.class)
    abstract SubcontractorFragment subcontractorFragment();
}
