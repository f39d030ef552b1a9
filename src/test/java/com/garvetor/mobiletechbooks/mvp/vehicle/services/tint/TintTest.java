package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import static org.junit.Assert.assertEquals;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 20, tint: a door tapped on the glass diagram is stored as its row with the side tapped. */
@RunWith(RobolectricTestRunner.class)
public class TintTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void aTappedFrontDoorIsStoredWithItsSide() {
        TintFragment tint = s.open(ServiceType.TINT, TintFragment.class);
        AppTestSupport.waitFor(() -> tint.getView() != null);
        tint.getTintPresenter().updatePanelSide(tint.requireActivity(), "LFD");
        tint.updateDataList();
        tint.saveServiceData();

        List<TintPanel> stored = VehicleApp.prefs().getServiceTint().getTintPanels();
        assertEquals(1, stored.size());
        assertEquals(tint.getString(R.string.tint_front_doors), stored.get(0).getName());
        assertEquals(tint.getString(R.string.tint_left), stored.get(0).getSide());
    }
}
