package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog.DetailPricingMethodDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall.ListALlFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowUiAutomation;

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

    /**
     * Job 20: a new package's Pricing method sheet lists the four methods; a finger's tap on one
     * (handed to the sheet's own window) sets it.
     */
    @Test
    public void aPricingMethodIsPickedFromItsSheet() {
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        View showAll = detail.requireView().findViewById(R.id.showAllPackageView);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && showAll.isShown());
        SalesTestSupport.tap(s.editor, showAll, 0.5f);
        ListALlFragment list = SalesTestSupport.waitForFragment(s.editor, ListALlFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && list.getView() != null);
        SalesTestSupport.tap(s.editor, list.requireView().findViewById(R.id.acb_create), 0.5f);
        NewDetailPackageFragment editor = SalesTestSupport.waitForFragment(s.editor, NewDetailPackageFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && editor.getView() != null);
        SalesTestSupport.tap(s.editor, editor.requireView().findViewById(R.id.pricingMethodTv), 0.5f);
        DetailPricingMethodDialog sheet = SalesTestSupport.waitForFragment(s.editor, DetailPricingMethodDialog.class);
        RecyclerView methods = sheet.requireView().findViewById(R.id.rcv_items);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && methods.getChildCount() == 4);

        View perFoot = methods.getChildAt(2);
        assertEquals("Per foot", ((TextView) perFoot.findViewById(R.id.tv_item_name)).getText().toString());
        int[] at = new int[2];
        perFoot.getLocationOnScreen(at);
        float x = at[0] + perFoot.getWidth() / 2f, y = at[1] + perFoot.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ScreensTestSupport.frame();

        assertEquals("Per foot", ((TextView) editor.requireView().findViewById(R.id.pricingMethodTv)).getText().toString());
    }
}
