package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;
import org.robolectric.RobolectricTestRunner;

/** Job 20, detail: the company's packages offered, one chosen, stored with the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void aChosenPackageIsStoredWithItsAmountAndTheFactorsAreLoaded() {
        s.company("{detail:{packages:[{_id:'d1',name:'Full detail',amount:150,active:false},"
                + "{_id:'d2',name:'Wash',amount:40,active:false}],services:[]}}");
        s.v.app.backend.store.insert("factors", JsonParser.parseString(
                "{name:'Wheels',path:'wheel',items:[]}").getAsJsonObject());
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        RecyclerView packages = detail.getView().findViewById(R.id.rv_package);
        AppTestSupport.waitFor(() -> packages.getAdapter() != null && detail.mPresenter.getListFactorData().size() == 1);

        DetailPackageService chosen = detail.mPresenter.getDetailService().getPackages().get(0);
        detail.onSavePackageService(chosen, false, 0);
        detail.saveServiceData();

        Detail stored = VehicleApp.prefs().getDetailService();
        assertEquals(1, stored.getPackages().size());
        assertEquals("Full detail", stored.getPackages().get(0).getName());
        assertEquals(150, stored.getAmount(), 0.001);
    }

    /** Job 20: the conditional factors picked for a package show under it in its editor. */
    @Test
    public void aPackagesPickedFactorsShowInItsEditor() {
        s.company("{detail:{packages:[{_id:'d1',name:'Full detail',amount:150,active:false}],services:[]}}");
        s.v.app.backend.store.insert("factors", JsonParser.parseString(
                "{name:'Wheels',path:'wheel',items:[{name:'Brake dust',path:'brakeDust',items:[]}]}").getAsJsonObject());
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        AppTestSupport.waitFor(() -> detail.mPresenter.getListFactorData().size() == 1);
        detail.onItemClick(detail.mPresenter.getDetailService().getPackages().get(0), 0);
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, NewDetailPackageFragment.class) != null
                && VehicleApp.find(s.editor, NewDetailPackageFragment.class).getView() != null);
        NewDetailPackageFragment editor = VehicleApp.find(s.editor, NewDetailPackageFragment.class);

        editor.onSaveFactor(Map.of("wheel", Map.of("amount", 20, "brakeDust", Map.of("hours", "1"))), true);

        assertEquals(View.VISIBLE, editor.getView().findViewById(R.id.conditionalFactorGroup).getVisibility());
    }
}
