/*
 * Checks how the detail presenter merges the company's default detail with the vehicle's own
 * detail, prices the result and saves it, with both seeded in the app's preference store. A stub
 * view records only the amount it is shown. The presenter's initData, calculateAmount and
 * onSaveDetailService are called in that order. The merged list is read from the presenter, and
 * the saved result is read back from preferences.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.DetailModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter.DetailContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter.DetailPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rule detail rests on: company entries overlaid by the vehicle's, only active ones stored. */
@RunWith(RobolectricTestRunner.class)
public class DetailPresenterTest {

    /**
     * Builds a package-type entry with an empty third constructor argument. Only its name, amount
     * and active flag matter to the merge and the total.
     */
    private static DetailPackageService pkg(String name, double amount, boolean active) {
        DetailPackageService s = new DetailPackageService(DetailPackageService.DetailType.TYPE_PACKAGE, name, "");
        s.setAmount(amount);
        s.setActive(active);
        return s;
    }

    /**
     * Wraps the packages in fresh ArrayLists so the code under test can grow or trim them.
     * Services start empty, so the total comes from packages alone.
     */
    private static Detail detail(DetailPackageService... packages) {
        Detail d = new Detail();
        d.setPackages(new ArrayList<>(Arrays.asList(packages)));
        d.setServices(new ArrayList<>());
        return d;
    }

    @Test
    public void theVehiclesChoicesOverlayTheCompanysAndOnlyActiveOnesAreStored() {
        PreferManager prefs = VehicleApp.prefs();
        // Company defaults, both inactive, so neither counts toward the total unless a vehicle
        // entry replaces it.
        prefs.setDetailServiceDefault(detail(pkg("Full detail", 150, false), pkg("Wash", 40, false)));
        // The vehicle's choices: lowercase "wash" is expected to match the company's "Wash", and
        // "Ceramic" has no company counterpart, so it is appended.
        prefs.setDetailService(detail(pkg("wash", 55, true), pkg("Ceramic", 300, true)));
        // A one-slot array lets the anonymous view write back the amount it is shown, since
        // captured locals must be effectively final.
        double[] shown = new double[1];
        // The model reads the same prefs instance the test seeded and later reads back.
        DetailPresenter presenter = new DetailPresenter(new DetailModel(null, prefs));
        presenter.onAttachView(new DetailContract.View() {
            public void onLoadDataSuccess(Detail detail) { }
            public void updateNoteLabel(boolean hasNote) { }
            public void showAmountToUI(double amount) { shown[0] = amount; }
            public void reLoadPackage(List<DetailPackageService> list) { }
            public void reLoadService(List<DetailPackageService> list) { }
            public void showLoading() { }
            public void hideLoading() { }
            public void handleExpiredSession(String message) { }
        });

        presenter.initData(false);
        List<DetailPackageService> merged = presenter.getDetailService().getPackages();
        // Company entries come first in their own order, then entries held only by the vehicle;
        // the company's spelling "Wash" is kept.
        assertEquals(Arrays.asList("Full detail", "Wash", "Ceramic"),
                Arrays.asList(merged.get(0).getName(), merged.get(1).getName(), merged.get(2).getName()));
        // "Full detail" has no vehicle counterpart, so it keeps the company's inactive flag.
        assertFalse(merged.get(0).isActive());
        // The vehicle's 55 replaces the company's 40 for the matched entry.
        assertEquals(55, merged.get(1).getAmount(), 0.001);

        presenter.calculateAmount();
        // 355 is wash at 55 plus Ceramic at 300; the inactive Full detail's 150 is left out.
        assertEquals(355, shown[0], 0.001);
        presenter.onSaveDetailService();
        Detail stored = prefs.getDetailService();
        // Only the two active packages are stored; the inactive company entry is dropped.
        assertEquals(2, stored.getPackages().size());
        assertEquals(355, stored.getAmount(), 0.001);
    }
}
