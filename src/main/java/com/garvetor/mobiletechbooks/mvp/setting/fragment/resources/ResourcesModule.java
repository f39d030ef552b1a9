/*
 * Dagger module for the resources settings screens. One @Binds maps LegalDocContract.Presenter to
 * LegalDocPresenter, so a request for the contract type receives that class without a hand-written
 * provider. Each @ContributesAndroidInjector method makes dagger.android generate a subcomponent
 * and register an injector for the returned fragment or dialog type, which lets that class be
 * injected at runtime. Nothing here is called directly; the module only takes effect once a
 * component installs it.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.reminder.DialogFragmentSendDate;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SendDateDialogFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.ResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentsShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.ItemShopContentFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.GlassFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.dialog.DialogFragmentContentGlass;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.JobOpeningFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocContract;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocPresenter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocsFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.OemPositionFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.PaintAndBodyFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.PdrSettingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.EducationTrainingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.HailMatricesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.PdrOtherFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.PriceADentResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopContentFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.WebAndSeoFragment;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ResourcesModule {
    
    @Binds
    abstract LegalDocContract.Presenter provideLegalDocPresenter(LegalDocPresenter presenter);

    /**
     * Dagger ignores the method name; only the return type decides which class gets an injector. A
     * fragment with no method like this has no registered injector, so AndroidInjection throws for
     * it at runtime.
     */
    @ContributesAndroidInjector
    abstract DialogFragmentContentGlass provideDialogFragmentContentGlass();

    @ContributesAndroidInjector
    abstract DialogFragmentContentShop provideDialogFragmentContentShop();

    @ContributesAndroidInjector
    abstract DialogFragmentContentsShop provideDialogFragmentContentsShop();

    /**
     * DialogFragmentSendDate and SendDateDialogFragment come from the reminder and scheduling
     * packages, yet they are registered here. They are injectable only where a component installs
     * this module.
     */
    @ContributesAndroidInjector
    abstract DialogFragmentSendDate provideDialogFragmentSendDate();

    @ContributesAndroidInjector
    abstract EducationTrainingFragment provideEducationTrainingFragment();

    @ContributesAndroidInjector
    abstract GlassFragment provideGlassFragment();

    @ContributesAndroidInjector
    abstract HailMatricesFragment provideHailMatricesFragment();

    @ContributesAndroidInjector
    abstract ItemShopContentFragment provideItemShopContentFragment();

    @ContributesAndroidInjector
    abstract JobOpeningFragment provideJobOpeningFragment();

    /**
     * No modules are listed for these generated subcomponents, so each fragment can draw only on
     * bindings from the enclosing component, such as the presenter binding above.
     */
    @ContributesAndroidInjector
    abstract LegalDocsFragment provideLegalDocsFragment();

    @ContributesAndroidInjector
    abstract OemPositionFragment provideOemPositionFragment();

    @ContributesAndroidInjector
    abstract PaintAndBodyFragment providePaintAndBodyFragment();

    @ContributesAndroidInjector
    abstract PdrOtherFragment providePdrOtherFragment();

    @ContributesAndroidInjector
    abstract PdrSettingFragment providePdrSettingFragment();

    @ContributesAndroidInjector
    abstract PriceADentResourcesFragment providePriceADentResourcesFragment();

    @ContributesAndroidInjector
    abstract ResourcesFragment provideResourcesFragment();

    @ContributesAndroidInjector
    abstract SendDateDialogFragment provideSendDateDialogFragment();

    @ContributesAndroidInjector
    abstract ShopContentFragment provideShopContentFragment();

    @ContributesAndroidInjector
    abstract ShopFragment provideShopFragment();

    /**
     * The methods are listed alphabetically by type, but their order has no effect on the
     * generated graph.
     */
    @ContributesAndroidInjector
    abstract WebAndSeoFragment provideWebAndSeoFragment();
}
