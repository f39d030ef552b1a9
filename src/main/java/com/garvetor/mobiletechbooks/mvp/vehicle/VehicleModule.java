/*
 * Declares Dagger wiring for the vehicle screens. Abstract @Binds methods map each screen
 * contract's presenter interface to a concrete presenter, so an injection site asking for the
 * interface receives the implementation Dagger builds. @ContributesAndroidInjector methods make
 * Dagger generate one subcomponent per fragment or dialog class, which lets that class inject
 * itself and reach the presenter bindings through the component that installs this module. App
 * code never calls any of these methods; Dagger reads only their signatures, at compile time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.common.service.paint.presenter.IPaintPresenter;
import com.garvetor.mobiletechbooks.mvp.common.service.paint.presenter.PaintPresenter;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderContract;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.IServicePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.cp.CPContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.cp.CPPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartContact;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamagePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.CountFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.InteriorPhotoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.MiscPhotoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PanelPhotoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotoViewDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotosFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.VehiclePhotoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.WheelsPhotoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailCPFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.SupplementFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintCodeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list.PdrListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.notes.PdrNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.visual.PdrVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentCPFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageList;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentFactorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentSizeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.diagram.PriceADentVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.PriceADentPanelListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.visual.RemoveAndInstallVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoInsuranceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoMiscFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerExteriorColorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerInteriorColorDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram.PickerDiagramDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmake.PickerMakeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmodel.PickerModelFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickyear.PickerYearFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.RemoveAndInstallListFragment;
import com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog.HailMatrixSelectionDialogFragment;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasTutorialFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CaradasPhotosFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CustomDocumentDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasVehicleInformationFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlasWeldDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassRepairDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassRepairFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassQuadrantFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassResinFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list.GlassListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.visual.GlassVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPaintCodeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPanelListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item.InteriorItemFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.notes.InteriorNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.ConditionalFactorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.NewDetailPackageFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.VehicleTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.DetailFactorItemListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall.ListALlFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.NoPackageDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.NonOEMPartInputPriceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartAddedFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartDeleteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories.PartCategoryFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel.PartPanelListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartOfferFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartSearchFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartSubCategoriesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.PartSearchIntroDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders.PartOrderTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders.PartOrdersFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.PartInfoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.PartNoticeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.PpfMaterialsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialBrandGroupDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandProductFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.notes.PpfNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages.PpfPackageFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels.PpfPanelsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list.TintListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.notes.TintNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.visual.TintVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsMultipleEstDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelNotesInternalFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelServicesFragment;

/**
 * Because the class is abstract and holds only abstract methods, Dagger never creates an instance
 * of it. Its bindings exist only in a component or subcomponent that lists this module, and
 * binding any key here a second time in that component fails the build.
 */
@dagger.Module
public abstract class VehicleModule {

    @Binds
    abstract PaintBodyContract.Presenter providePaintBodyPresenter(PaintBodyPresenter paintBodyPresenter);

    /**
     * Only the return type, which is the key, and the parameter type matter to Dagger. The method
     * name has no effect, so renaming it is harmless.
     */
    @Binds
    abstract PaintBodyNotesContract.Presenter providePaintBodyNotesPresenter(PaintBodyNotesPresenter paintBodyNotesPresenter);

    @Binds
    abstract PaintBodyItemContract.Presenter providePaintBodyItemPresenter(PaintBodyItemPresenter paintBodyItemPresenter);

    /**
     * A request for MiscContract.Presenter resolves here. MiscPresenter can also be injected
     * directly, since Dagger must already know how to build it for this binding. The two requests
     * share one instance only if MiscPresenter is scoped.
     */
    @Binds
    abstract MiscContract.Presenter provideMiscPresenter(MiscPresenter miscPresenter);

    /**
     * PriceADentContract.Presenter and the PriceADentDamageContract.Presenter bound further down
     * are separate keys. A class requesting one never receives the other's presenter.
     */
    @Binds
    abstract PriceADentContract.Presenter providePriceADentPresenter(PriceADentPresenter priceADentPresenter);

    /**
     * Since the screens depend on the interface, a component that installs a different module
     * binding PdrContract.Presenter can supply another implementation without touching the
     * fragments. It cannot also install this module, though, or the key is bound twice.
     */
    @Binds
    abstract PdrContract.Presenter providePdrPresenter(PdrPresenter pdrPresenter);

    /**
     * InteriorContract.Presenter here and InteriorDetailContract.Presenter below are distinct
     * keys, so the two interior presenters never replace each other. The parameter name iPresenter
     * has no effect.
     */
    @Binds
    abstract InteriorContract.Presenter provideInteriorPresenter(InteriorPresenter iPresenter);

    /**
     * Named binds rather than provide like its neighbours, which Dagger ignores. A request for
     * InteriorDetailContract.Presenter gets an InteriorDetailPresenter.
     */
    @Binds
    abstract InteriorDetailContract.Presenter bindsInteriorDetailPresenter(InteriorDetailPresenter iPresenter);

    @Binds
    abstract GlassContract.Presenter provideGlassPresenter(GlassPresenter glassPresenter);

    /**
     * With no scope on this binding, two fragments that inject RemoveAndInstallContract.Presenter
     * get two independent RemoveAndInstallPresenter objects unless the class itself is scoped.
     * State kept inside one such presenter is therefore not shared through this binding.
     */
    @Binds
    abstract RemoveAndInstallContract.Presenter provideRemoveAndInstallPresenter(RemoveAndInstallPresenter removeAndInstallPresenter);

    /**
     * The same one-to-one mapping applies: every request for TintContract.Presenter in the
     * component is served by TintPresenter.
     */
    @Binds
    abstract TintContract.Presenter provideTintPresenter(TintPresenter tPresenter);

    /**
     * The key is the nested Presenter type of the damage contract, distinct from
     * PriceADentContract.Presenter above. Changing which class implements it only requires editing
     * this parameter type.
     */
    @Binds
    abstract PriceADentDamageContract.Presenter providePriceADentDamagePresenter(PriceADentDamagePresenter priceADentDamagePresenter);

    /**
     * CompPricingFragment is registered among the injectors below. Its generated subcomponent
     * inherits the parent component's bindings, so it can receive this presenter without any
     * module of its own.
     */
    @Binds
    abstract CompPricingContract.Presenter provideCompPricingPresenter(CompPricingPresenter compPricingPresenter);

    /**
     * PartPresenter serves every injection site that asks for PartContact.Presenter, whichever of
     * the parts fragments below makes the request.
     */
    @Binds
    abstract PartContact.Presenter providePartPresenter(PartPresenter partPresenter);

    /**
     * This is the same interface-to-implementation mapping, keyed by CPContract.Presenter and
     * fulfilled by CPPresenter.
     */
    @Binds
    abstract CPContract.Presenter provideCPPresenter(CPPresenter cpPresenter);

    /**
     * IPaintPresenter and IServicePresenter are plain interfaces rather than Contract.Presenter
     * types, but they bind the same way.
     */
    @Binds
    abstract IPaintPresenter providePaintPresenter(PaintPresenter paintPresenter);

    /**
     * The key is exactly IServicePresenter. A request for any other type that ServicePresenter
     * implements is not satisfied by this line.
     */
    @Binds
    abstract IServicePresenter provideServicesPresenter(ServicePresenter servicePresenter);

    /**
     * A request for HailContract.Presenter gets a HailPresenter no matter which of the hail
     * fragments asks.
     */
    @Binds
    abstract HailContract.Presenter provideHailPresenter(HailPresenter hailPresenter);

    /**
     * VehicleContract.Presenter lives in this package, hence no import.
     */
    @Binds
    abstract VehicleContract.Presenter provideVehiclePresenter(VehiclePresenter vehiclePresenter);

    /**
     * WheelsContract.Presenter resolves to WheelsPresenter. The wheel fragments registered below
     * reach it through their generated subcomponents.
     */
    @Binds
    abstract WheelsContract.Presenter provideWheelsPresenter(WheelsPresenter wheelsPresenter);

    /**
     * This is keyed by the detail contract, distinct from HailContract.Presenter, so the hail list
     * and hail detail screens get different presenters.
     */
    @Binds
    abstract HailDetailContract.Presenter provideHailDetailContract(HailDetailPresenter detailPresenter);

    /**
     * The reminder contract and presenter come from the reminder package, so classes in any
     * component that installs this module can inject the reminder presenter. Binding
     * ReminderContract.Presenter in another module of that same component as well would be a
     * duplicate-binding compile error.
     */
    @Binds
    abstract ReminderContract.Presenter provideReminderPresenter(ReminderPresenter reminderPresenter);

    // Fragment injectors of the vehicle editor, its services (PDR, hail, price-a-dent, paint/body,
    // R&I), photos and vehicle info
    @ContributesAndroidInjector
    abstract CompPricingFragment provideComparePricingFragment();

    /**
     * Only the return type counts here, so this generates the injector for CountFragment whatever
     * the method is called. Each such method must be abstract, take no parameters and return a
     * concrete class.
     */
    @ContributesAndroidInjector
    abstract CountFragment provideAddOnsFragment();

    /**
     * VINInputDialog is referenced without an import, so it resolves from this package. If this
     * entry were removed, the dialog's injection would fail at runtime because no injector factory
     * would exist for its class.
     */
    @ContributesAndroidInjector
    abstract VINInputDialog provideVINInputDialog();

    @ContributesAndroidInjector
    abstract InteriorPhotoFragment provideInteriorPhotoFragment();

    /**
     * These methods carry no scope annotation, so each generated subcomponent is unscoped. An
     * object is shared between two fragments only if the parent component provides it scoped.
     */
    @ContributesAndroidInjector
    abstract MiscPhotoFragment provideMiscPhotoFragment();

    @ContributesAndroidInjector
    abstract PanelPhotoFragment providePanelPhotoFragment();

    /**
     * Dialogs are handled exactly like fragments: the injector factory is looked up by the
     * dialog's concrete class when it injects itself.
     */
    @ContributesAndroidInjector
    abstract PhotoViewDialog providePhotoViewDialog();

    /**
     * The injector lookup uses the instance's exact class. A subclass of PhotosFragment would need
     * its own entry here, since it would not match this one.
     */
    @ContributesAndroidInjector
    abstract PhotosFragment providePhotosFragment();

    @ContributesAndroidInjector
    abstract VehiclePhotoFragment provideVehiclePhotoFragment();

    @ContributesAndroidInjector
    abstract WheelsPhotoFragment provideWheelsPhotoFragment();

    /**
     * Each entry adds an AndroidInjector factory to a map keyed by class, and that map lives in
     * the component that installs this module. A fragment hosted under a component without this
     * module cannot inject itself.
     */
    @ContributesAndroidInjector
    abstract ServicesFragment provideServicesFragment();

    /**
     * HailFragment, HailListFragment and HailVisualFragment each get their own subcomponent. None
     * of them shares an object with another unless the parent component supplies it scoped.
     */
    @ContributesAndroidInjector
    abstract HailFragment provideHailFragment();

    @ContributesAndroidInjector
    abstract HailListFragment provideHailListFragment();

    @ContributesAndroidInjector
    abstract HailVisualFragment provideHailVisualFragment();

    @ContributesAndroidInjector
    abstract HailCPFragment provideHailCPFragment();

    /**
     * HailDetailFragment can receive the presenter bound to HailDetailContract.Presenter above,
     * which is a different key from the one used for the hail list.
     */
    @ContributesAndroidInjector
    abstract HailDetailFragment provideHailDetailFragment();

    @ContributesAndroidInjector
    abstract SupplementFragment provideSupplementFragment();

    /**
     * The paint/body screens registered from here down to PaintBodyListFragment are independent
     * entries. Adding a new paint/body fragment that injects itself requires adding a matching
     * method here, or it fails when it injects itself.
     */
    @ContributesAndroidInjector
    abstract PaintBodyDetailFragment providePaintBodyDetailFragment();

    @ContributesAndroidInjector
    abstract PaintBodyFragment providePaintBodyFragment();

    @ContributesAndroidInjector
    abstract PaintBodyVisualFragment providePaintBodyVisualFragment();

    @ContributesAndroidInjector
    abstract PaintCodeFragment providePaintCodeFragment();

    @ContributesAndroidInjector
    abstract PaintBodyItemFragment providePaintBodyItemFragment();

    @ContributesAndroidInjector
    abstract PaintBodyNotesFragment providePaintBodyNotesFragment();

    @ContributesAndroidInjector
    abstract PaintBodyListFragment providePaintBodyListFragment();

    /**
     * The PDR fragments span several subpackages (list, notes, visual) but share this one module.
     * Moving one into another package only changes its import, not this entry.
     */
    @ContributesAndroidInjector
    abstract PdrFragment providePdrFragment();

    @ContributesAndroidInjector
    abstract PdrListFragment providePdrListFragment();

    @ContributesAndroidInjector
    abstract PdrNoteFragment providePdrNoteFragment();

    @ContributesAndroidInjector
    abstract PdrVisualFragment providePdrVisualFragment();

    /**
     * Eleven price-a-dent classes are registered in a row, from PriceADentFragment through
     * PriceADentPanelListFragment. Each one still needs its own entry even though they share a
     * presenter interface.
     */
    @ContributesAndroidInjector
    abstract PriceADentFragment providePriceADentFragment();

    @ContributesAndroidInjector
    abstract PriceADentCPFragment providePriceADentCPFragment();

    @ContributesAndroidInjector
    abstract PriceADentDamageDetailFragment providePriceADentDamageDetailFragment();

    /**
     * PriceADentDamageList is registered by its class name as it stands. The return type must be
     * the concrete class the screen instantiates, or lookup by class fails.
     */
    @ContributesAndroidInjector
    abstract PriceADentDamageList providePriceADentDamageList();

    @ContributesAndroidInjector
    abstract PriceADentFactorFragment providePriceADentFactorFragment();

    @ContributesAndroidInjector
    abstract PriceADentNoteFragment providePriceADentNoteFragment();

    @ContributesAndroidInjector
    abstract PriceADentSizeFragment providePriceADentSizeFragment();

    @ContributesAndroidInjector
    abstract PriceADentVisualFragment providePriceADentVisualFragment();

    @ContributesAndroidInjector
    abstract PriceADentPanelListFragment providePriceADentPanelListFragment();

    @ContributesAndroidInjector
    abstract RemoveAndInstallFragment provideRemoveAndInstallFragment();

    @ContributesAndroidInjector
    abstract RemoveAndInstallVisualFragment provideRemoveAndInstallVisualFragment();

    /**
     * The vehicle-info screen and its tabbed detail, insurance and misc fragments each inject
     * separately. Nothing here makes them share a presenter instance.
     */
    @ContributesAndroidInjector
    abstract VehicleInfoFragment provideVehicleInfoFragment();

    @ContributesAndroidInjector
    abstract InfoDetailFragment provideInfoDetailFragment();

    @ContributesAndroidInjector
    abstract InfoInsuranceFragment provideInfoInsuranceFragment();

    @ContributesAndroidInjector
    abstract InfoMiscFragment provideInfoMiscFragment();

    /**
     * Picker dialogs and their nested pickers (colour, diagram, make, model, year) all need
     * entries because each injects itself independently of the dialog that hosts it.
     */
    @ContributesAndroidInjector
    abstract PickerVehicleInfoDialogFragment providePickerVehicleInfoDialogFragment();

    @ContributesAndroidInjector
    abstract PickerExteriorColorFragment providePickerExteriorColorFragment();

    @ContributesAndroidInjector
    abstract PickerInteriorColorDialogFragment providePickerInteriorColorDialogFragment();

    @ContributesAndroidInjector
    abstract PickerDiagramDialogFragment providePickerDiagramDialogFragment();

    @ContributesAndroidInjector
    abstract PickerMakeFragment providePickerMakeFragment();

    @ContributesAndroidInjector
    abstract PickerModelFragment providePickerModelFragment();

    @ContributesAndroidInjector
    abstract PickerYearFragment providePickerYearFragment();

    // Fragment injectors of vehicle services II (parts, detail, PPF, tint, interior, wheels, misc,
    // glass, CarADAS, packages)
    @ContributesAndroidInjector
    abstract NoPackageDialog noPackageDialog();

    @ContributesAndroidInjector
    abstract InteriorPaintCodeFragment proInteriorPaintCodeFragment();

    @ContributesAndroidInjector
    abstract PpfFragment proPpfFragment();

    /**
     * The PPF material pickers, PpfMaterialPickerBrandFragment and
     * PpfMaterialPickerBrandProductFragment, are registered under method names ending in
     * DialogFragment. Only the return types decide which classes get injectors.
     */
    @ContributesAndroidInjector
    abstract PpfMaterialBrandGroupDialogFragment proPpfMaterialBrandGroupDialogFragment();

    @ContributesAndroidInjector
    abstract PpfMaterialPickerBrandFragment proPpfMaterialPickerBrandDialogFragment();

    @ContributesAndroidInjector
    abstract PpfMaterialPickerBrandProductFragment proPpfMaterialPickerBrandProductDialogFragment();

    @ContributesAndroidInjector
    abstract PpfMaterialsFragment proPpfMaterialsFragment();

    @ContributesAndroidInjector
    abstract PpfNotesFragment proPpfNotesFragment();

    @ContributesAndroidInjector
    abstract PpfPackageFragment proPpfPackageFragment();

    @ContributesAndroidInjector
    abstract PpfPanelsFragment proPpfPanelsFragment();

    /**
     * The CarADAS screens below, including the tutorial, document, photo and vehicle-information
     * fragments, come from several subpackages. Each gets its own subcomponent.
     */
    @ContributesAndroidInjector
    abstract CaradasFragment provideCaradasFragment();

    @ContributesAndroidInjector
    abstract CaradasTutorialFragment provideCaradasTutorialFragment();

    @ContributesAndroidInjector
    abstract ConditionalFactorFragment provideConditionalFactorFragment();

    @ContributesAndroidInjector
    abstract CustomDocumentDialog provideCustomDocumentDialog();

    @ContributesAndroidInjector
    abstract DetailFactorItemListFragment provideDetailFactorItemListFragment();

    @ContributesAndroidInjector
    abstract DetailFragment provideDetailFragment();

    @ContributesAndroidInjector
    abstract CaradasDocumentFragment provideCaradasDocumentFragment();

    @ContributesAndroidInjector
    abstract CaradasPhotosFragment provideCaradasPhotosFragment();

    @ContributesAndroidInjector
    abstract CaradasVehicleInformationFragment provideCaradasVehicleInformationFragment();

    @ContributesAndroidInjector
    abstract DetailNoteFragment provideDetailNoteFragment();

    /**
     * GlasWeldDialogFragment is registered by its class name as it stands. Renaming the class
     * means updating this return type, or the dialog loses its injector.
     */
    @ContributesAndroidInjector
    abstract GlasWeldDialogFragment provideGlasWeldDialogFragment();

    /**
     * The glass screens from here to GlassVisualFragment reach GlassContract.Presenter through the
     * parent component. None of these entries provides it.
     */
    @ContributesAndroidInjector
    abstract GlassFragment provideGlassFragment();

    @ContributesAndroidInjector
    abstract GlassListFragment provideGlassListFragment();

    @ContributesAndroidInjector
    abstract GlassNoteFragment provideGlassNoteFragment();

    @ContributesAndroidInjector
    abstract GlassQuadrantFragment provideGlassQuadrantFragment();

    @ContributesAndroidInjector
    abstract GlassRepairDetailFragment provideGlassRepairDetailFragment();

    @ContributesAndroidInjector
    abstract GlassRepairFragment provideGlassRepairFragment();

    @ContributesAndroidInjector
    abstract GlassResinFragment provideGlassResinFragment();

    @ContributesAndroidInjector
    abstract GlassTypeFragment provideGlassTypeFragment();

    @ContributesAndroidInjector
    abstract GlassVisualFragment provideGlassVisualFragment();

    /**
     * InteriorDetailFragment can receive InteriorDetailContract.Presenter, which is bound above
     * separately from the InteriorContract.Presenter used by the other interior screens.
     */
    @ContributesAndroidInjector
    abstract InteriorDetailFragment provideInteriorDetailFragment();

    @ContributesAndroidInjector
    abstract InteriorFragment provideInteriorFragment();

    @ContributesAndroidInjector
    abstract InteriorItemFragment provideInteriorItemFragment();

    @ContributesAndroidInjector
    abstract InteriorNotesFragment provideInteriorNotesFragment();

    @ContributesAndroidInjector
    abstract InteriorPanelListFragment provideInteriorPanelListFragment();

    @ContributesAndroidInjector
    abstract InteriorVisualFragment provideInteriorVisualFragment();

    /**
     * ListALlFragment is referenced by its class name as it stands. The return type must match
     * that class exactly.
     */
    @ContributesAndroidInjector
    abstract ListALlFragment provideListALlFragment();

    @ContributesAndroidInjector
    abstract MiscFragment provideMiscFragment();

    @ContributesAndroidInjector
    abstract NewDetailPackageFragment provideNewDetailPackageFragment();

    /**
     * The parts screens from here through PartsTypeFragment, including OEM search, offers and
     * orders, share PartContact.Presenter from the parent graph. Each still needs this per-class
     * entry.
     */
    @ContributesAndroidInjector
    abstract NonOEMPartInputPriceFragment provideNonOEMPartInputPriceFragment();

    @ContributesAndroidInjector
    abstract OEMPartListFragment provideOEMPartListFragment();

    @ContributesAndroidInjector
    abstract OEMPartOfferFragment provideOEMPartOfferFragment();

    @ContributesAndroidInjector
    abstract OEMPartSearchFragment provideOEMPartSearchFragment();

    @ContributesAndroidInjector
    abstract OEMPartSubCategoriesFragment provideOEMPartSubCategoriesFragment();

    @ContributesAndroidInjector
    abstract PackageServiceFragment providePackageServiceFragment();

    @ContributesAndroidInjector
    abstract PartAddedFragment providePartAddedFragment();

    @ContributesAndroidInjector
    abstract PartCategoryFragment providePartCategoryFragment();

    @ContributesAndroidInjector
    abstract PartDeleteFragment providePartDeleteFragment();

    @ContributesAndroidInjector
    abstract PartInfoFragment providePartInfoFragment();

    @ContributesAndroidInjector
    abstract PartNoticeFragment providePartNoticeFragment();

    @ContributesAndroidInjector
    abstract PartOrderTypeFragment providePartOrderTypeFragment();

    @ContributesAndroidInjector
    abstract PartOrdersFragment providePartOrdersFragment();

    @ContributesAndroidInjector
    abstract PartPanelListFragment providePartPanelListFragment();

    @ContributesAndroidInjector
    abstract PartSearchIntroDialog providePartSearchIntroDialog();

    @ContributesAndroidInjector
    abstract PartVisualFragment providePartVisualFragment();

    @ContributesAndroidInjector
    abstract PartsFragment providePartsFragment();

    @ContributesAndroidInjector
    abstract PartsTypeFragment providePartsTypeFragment();

    @ContributesAndroidInjector
    abstract PreviewDocumentDialog providePreviewDocumentDialog();

    /**
     * The tint fragments mirror the other services: one container, list, notes and visual entry
     * each.
     */
    @ContributesAndroidInjector
    abstract TintFragment provideTintFragment();

    @ContributesAndroidInjector
    abstract TintListFragment provideTintListFragment();

    @ContributesAndroidInjector
    abstract TintNotesFragment provideTintNotesFragment();

    @ContributesAndroidInjector
    abstract TintVisualFragment provideTintVisualFragment();

    @ContributesAndroidInjector
    abstract VehicleTypeFragment provideVehicleTypeFragment();

    /**
     * The wheel detail, notes, internal notes and services fragments each get their own
     * subcomponent. The wheels presenter they may use is resolved from the parent component.
     */
    @ContributesAndroidInjector
    abstract WheelDetailFragment provideWheelDetailFragment();

    @ContributesAndroidInjector
    abstract WheelNotesFragment provideWheelNotesFragment();

    @ContributesAndroidInjector
    abstract WheelNotesInternalFragment provideWheelNotesInternalFragment();

    @ContributesAndroidInjector
    abstract WheelServicesFragment provideWheelServicesFragment();

    @ContributesAndroidInjector
    abstract WheelsFragment provideWheelsFragment();

    @ContributesAndroidInjector
    abstract WheelsListFragment provideWheelsListFragment();

    @ContributesAndroidInjector
    abstract WheelsMultipleEstDialogFragment provideWheelsMultipleEstDialogFragment();

    @ContributesAndroidInjector
    abstract WheelsVisualFragment provideWheelsVisualFragment();

    /**
     * HailNotesFragment sits in the hail detail package. Being registered here rather than next to
     * the other hail entries changes nothing, since order in the module is irrelevant.
     */
    @ContributesAndroidInjector
    abstract HailNotesFragment provideHailNotesFragment();

    @ContributesAndroidInjector
    abstract RemoveAndInstallListFragment provideRemoveAndInstallListFragment();

    // The hail matrix picker (shared screens) that the hail screen opens
    @ContributesAndroidInjector
    abstract HailMatrixSelectionDialogFragment provideHailMatrixSelectionDialogFragment();
}
