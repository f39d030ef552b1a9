package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.common.service.paint.presenter.IPaintPresenter;
import com.garvetor.mobiletechbooks.mvp.common.service.paint.presenter.PaintPresenter;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.IServicePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.cp.CPContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.cp.CPPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartContact$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamagePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsPresenter;

import dagger.Binds;

/**
 * Binds each screen's presenter contract to its concrete presenter so views can inject the
 * interface. Dagger only reads these signatures and never instantiates this class, so it stays
 * abstract with no bodies.
 */
@dagger.Module
public abstract class VehicleModule {

    @Binds
    abstract PaintBodyContract$Presenter providePaintBodyPresenter(PaintBodyPresenter paintBodyPresenter);

    @Binds
    abstract PaintBodyNotesContract$Presenter providePaintBodyNotesPresenter(PaintBodyNotesPresenter paintBodyNotesPresenter);

    @Binds
    abstract PaintBodyItemContract$Presenter providePaintBodyItemPresenter(PaintBodyItemPresenter paintBodyItemPresenter);

    @Binds
    abstract MiscContract$Presenter provideMiscPresenter(MiscPresenter miscPresenter);

    @Binds
    abstract PriceADentContract$Presenter providePriceADentPresenter(PriceADentPresenter priceADentPresenter);

    @Binds
    abstract PdrContract$Presenter providePdrPresenter(PdrPresenter pdrPresenter);

    /**
     * A contract type may be bound only once per component, so adding a second implementation for
     * the same interface fails at build time.
     */
    @Binds
    abstract InteriorContract$Presenter provideInteriorPresenter(InteriorPresenter iPresenter);

    /**
     * Method names carry no meaning to Dagger, so the binds and provide prefixes behave the same.
     */
    @Binds
    abstract InteriorDetailContract$Presenter bindsInteriorDetailPresenter(InteriorDetailPresenter iPresenter);

    @Binds
    abstract GlassContract$Presenter provideGlassPresenter(GlassPresenter glassPresenter);

    @Binds
    abstract RemoveAndInstallContract$Presenter provideRemoveAndInstallPresenter(RemoveAndInstallPresenter removeAndInstallPresenter);

    @Binds
    abstract TintContract$Presenter provideTintPresenter(TintPresenter tPresenter);

    @Binds
    abstract PriceADentDamageContract$Presenter providePriceADentDamagePresenter(PriceADentDamagePresenter priceADentDamagePresenter);

    @Binds
    abstract CompPricingContract$Presenter provideCompPricingPresenter(CompPricingPresenter compPricingPresenter);

    @Binds
    abstract PartContact$Presenter providePartPresenter(PartPresenter partPresenter);

    @Binds
    abstract CPContract$Presenter provideCPPresenter(CPPresenter cpPresenter);

    /**
     * IPaintPresenter and IServicePresenter are plain interfaces rather than Contract$Presenter
     * types, but they bind the same way.
     */
    @Binds
    abstract IPaintPresenter providePaintPresenter(PaintPresenter paintPresenter);

    @Binds
    abstract IServicePresenter provideServicesPresenter(ServicePresenter servicePresenter);

    @Binds
    abstract HailContract$Presenter provideHailPresenter(HailPresenter hailPresenter);

    /**
     * VehicleContract$Presenter lives in this package, hence no import.
     */
    @Binds
    abstract VehicleContract$Presenter provideVehiclePresenter(VehiclePresenter vehiclePresenter);

    @Binds
    abstract WheelsContract$Presenter provideWheelsPresenter(WheelsPresenter wheelsPresenter);

    /**
     * This is keyed by the detail contract, distinct from HailContract$Presenter, so the hail list
     * and hail detail screens get different presenters.
     */
    @Binds
    abstract HailDetailContract$Presenter provideHailDetailContract(HailDetailPresenter detailPresenter);

    /**
     * The reminder presenter comes from the reminder package yet is bound here, so it is
     * injectable only where this module is installed.
     */
    @Binds
    abstract ReminderContract$Presenter provideReminderPresenter(ReminderPresenter reminderPresenter);

}
