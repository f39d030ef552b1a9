package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17's hail: the panels are priced with the company's default hail matrix from the server. */
@RunWith(RobolectricTestRunner.class)
public class HailTest {
    private final VehicleApp v = new VehicleApp();

    @After
    public void tearDown() {
        v.stop();
    }

    @Test
    public void hailPanelsTakeTheDefaultMatrixsSizesAndCounts() {
        JsonObject matrix = JsonParser.parseString("{name:'Standard',type:'Hail',active:true,hail:{tag:'us'},"
                + "hailDefault:{tag:'us',panels:[{name:'CUSTOM',size:['Dime','Nickel'],quantity:['1-5','6-15'],"
                + "values:[[50,75],[90,120]]}],addons:[]}}").getAsJsonObject();
        v.app.backend.store.insert("matrices", matrix);
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        ServicesFragment services = VehicleApp.find(editor, ServicesFragment.class);
        RecyclerView rows = services.getView().findViewById(R.id.rcv_services);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        services.onOpenService(ServiceType.HAIL, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, HailFragment.class) != null);
        HailFragment hail = VehicleApp.find(editor, HailFragment.class);

        AppTestSupport.waitFor(() -> hail.mPresenter.getMatrix() != null);
        assertEquals(matrix.get("_id").getAsString(), hail.mPresenter.getMatrix().getId());
        String hood = editor.getString(R.string.hood);
        assertEquals(2, hail.mPresenter.getHailPanel(hood).getQuantityList().size());
    }
}
