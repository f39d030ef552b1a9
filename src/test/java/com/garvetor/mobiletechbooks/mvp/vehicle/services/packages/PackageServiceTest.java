package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 23: the package service row, only on the pro/premium/enterprise plans. */
@RunWith(RobolectricTestRunner.class)
public class PackageServiceTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void withoutAPaidPlanThereIsNoPackageRow() {
        assertFalse(s.listed().contains(ServiceType.PACKAGE));
    }

    @Test
    public void onAProPlanTheRowTellsThatTheClientHasNoPackage() {
        s.company("{stripe:{planID:'pro_monthly',feeCredit:0}}");
        List<ServiceType> listed = s.listed();
        assertTrue(listed.contains(ServiceType.PACKAGE));
        ServicesFragment services = com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp.find(s.editor, ServicesFragment.class);
        RecyclerView list = services.getView().findViewById(R.id.rcv_services);
        // The row as the list binds it, then tapped.
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = listed.indexOf(ServiceType.PACKAGE);
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
        AppTestSupport.waitFor(() -> services.getParentFragmentManager().findFragmentByTag("NoPackageDialog") != null
                || services.getFragmentManager().findFragmentByTag("NoPackageDialog") != null);
    }
}
