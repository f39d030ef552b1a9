package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Misc (job 20): a checked custom item without a name blocks saving; named, it is stored. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void anUnnamedCustomItemBlocksSavingUntilItIsNamed() {
        s.company("{misc:[{_id:'m1',name:'Towing',amount:50}]}");
        MiscFragment misc = s.open(ServiceType.MISC, MiscFragment.class);
        AppTestSupport.waitFor(() -> misc.mPresenter.getListMisc().size() == 1);
        misc.getView().findViewById(R.id.btn_add_custom_misc).performClick();
        MiscVehicle custom = misc.mPresenter.getListMisc().get(1);
        custom.setAmount(20);

        assertFalse(misc.saveServiceData());
        custom.setName("Shop supplies");
        assertTrue(misc.saveServiceData());
        List<MiscVehicle> stored = VehicleApp.prefs().getMiscData();
        assertEquals(1, stored.size());
        assertEquals("Shop supplies", stored.get(0).getName());
    }
}
