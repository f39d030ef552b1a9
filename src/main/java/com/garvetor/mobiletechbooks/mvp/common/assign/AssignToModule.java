/*
 * Declares a dagger.android injector for each shared screen listed below, fragments and dialogs
 * alike. Installing this one module in a parent component pulls in all their subcomponent
 * factories. Those factories fill a map keyed by screen class, and a screen gets its fields
 * injected by looking itself up there. Only the return type picks the screen, so method names mean
 * nothing to Dagger. Removing a method here removes that screen's entry from the map this module
 * contributes.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;
import com.garvetor.mobiletechbooks.mvp.common.SelectionDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignDetailFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.checklist.CheckListDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.notice.PartNoticeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CustomDateFragment;
import com.garvetor.mobiletechbooks.mvp.filters.FilterFragment;
import com.garvetor.mobiletechbooks.mvp.filters.date.FilterDateFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterclient.FilterClientFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filtercurrency.FilterCurrencyFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterestimated.FilterEstimateByFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterpackage.FilterPackageByFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterpayment.FilterPaymentByFragment;
import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterClientFragment;
import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterEstimateByFragment;
import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.ShowEmailFeatureDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.EmailHistoryDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.DateFragment;
import com.garvetor.mobiletechbooks.sort.SortFilterDialog;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the shared screens reached from the main activity: technician assignment,
 * checklist, the list filters, the send-e-mail and common dialogs. Each method's subcomponent
 * stands in AssignToModule_Bind<Screen>.
 */
@Module
public abstract class AssignToModule {
    /**
     * No modules are named in the annotation, so each screen's subcomponent sees only its parent's
     * bindings plus the screen instance itself.
     */
    @ContributesAndroidInjector
    abstract TechSelectFragment bindTechSelectFragment();

    @ContributesAndroidInjector
    abstract TechAssignListFragment bindTechAssignListFragment();

    @ContributesAndroidInjector
    abstract TechAssignDetailFragment bindTechAssignDetailFragment();

    @ContributesAndroidInjector
    abstract CheckListFragment bindCheckListFragment();

    @ContributesAndroidInjector
    abstract CheckListDialog bindCheckListDialog();

    @ContributesAndroidInjector
    abstract EstimateDialog bindEstimateDialog();

    @ContributesAndroidInjector
    abstract PartNoticeDialogFragment bindPartNoticeDialogFragment();

    @ContributesAndroidInjector
    abstract SendEmailDialog bindSendEmailDialog();

    /**
     * SortFilterDialog sits in another package; the map key is the class, so registering it here
     * works the same.
     */
    @ContributesAndroidInjector
    abstract SortFilterDialog bindSortFilterDialog();

    /**
     * A subclass of SelectionDialogFragment shown in its place would need its own method here,
     * since lookup is by exact class.
     */
    @ContributesAndroidInjector
    abstract SelectionDialogFragment bindSelectionDialogFragment();

    @ContributesAndroidInjector
    abstract CustomDateFragment bindCustomDateFragment();

    @ContributesAndroidInjector
    abstract FilterFragment bindFilterFragment();

    /**
     * FilterFragment and NewFilterFragment are distinct classes with separate keys; each needs its
     * own entry while both exist.
     */
    @ContributesAndroidInjector
    abstract NewFilterFragment bindNewFilterFragment();

    /**
     * NewFilterClientFragment gets a key apart from FilterClientFragment; registering one does not
     * cover the other.
     */
    @ContributesAndroidInjector
    abstract NewFilterClientFragment bindNewFilterClientFragment();

    @ContributesAndroidInjector
    abstract NewFilterEstimateByFragment bindNewFilterEstimateByFragment();

    @ContributesAndroidInjector
    abstract FilterClientFragment bindFilterClientFragment();

    @ContributesAndroidInjector
    abstract FilterEstimateByFragment bindFilterEstimateByFragment();

    @ContributesAndroidInjector
    abstract FilterCurrencyFragment bindFilterCurrencyFragment();

    @ContributesAndroidInjector
    abstract FilterDateFragment bindFilterDateFragment();

    @ContributesAndroidInjector
    abstract FilterPaymentByFragment bindFilterPaymentByFragment();

    @ContributesAndroidInjector
    abstract FilterPackageByFragment bindFilterPackageByFragment();

    @ContributesAndroidInjector
    abstract ShowEmailFeatureDialog bindShowEmailFeatureDialog();

    @ContributesAndroidInjector
    abstract EmailHistoryDialog bindEmailHistoryDialog();

    /**
     * Each screen may be contributed once across the parent component's modules; a second method
     * returning DateFragment would clash on the same class key.
     */
    @ContributesAndroidInjector
    abstract DateFragment bindDateFragment();
}
