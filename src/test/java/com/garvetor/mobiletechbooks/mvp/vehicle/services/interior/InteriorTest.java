package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import static org.junit.Assert.assertEquals;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Interior (job 20): under item pricing the amount is the damaged panels' sum; only they are stored. */
@RunWith(RobolectricTestRunner.class)
public class InteriorTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void itemPricingSumsTheDamagedPanelsAndStoresOnlyThem() {
        InteriorFragment interior = s.open(ServiceType.INTERIOR, InteriorFragment.class);
        InteriorPresenter presenter = interior.getPresenter();
        AppTestSupport.waitFor(() -> presenter.getCurrentInterior() != null
                && presenter.getCurrentInterior().getPanels().size() == 11);
        interior.setPricingType(PricingType.INTERIOR_ITEM);

        for (String name : new String[]{"Dash board panel", "Steering wheel panel"}) {
            InteriorPanel panel = presenter.getPanelFromName(name);
            panel.setActive(true);
            panel.setAmount(name.startsWith("Dash") ? 120.0 : 30.0);
            presenter.updatePanel(panel, true);
        }
        interior.saveServiceData();

        Interior stored = VehicleApp.prefs().getInteriorService();
        assertEquals(PricingType.INTERIOR_ITEM.getCode(), stored.getPricingMethod());
        assertEquals(150, stored.getAmount(), 0.001);
        assertEquals(2, stored.getPanels().size());
    }
}
