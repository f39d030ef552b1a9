/*
 * Robolectric tests of the tint service. One sets a panel side through the presenter and reads the
 * saved tint back from preferences. The other taps the list's last row with raw touch events and
 * checks that a panel was inserted ahead of it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list.TintListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 20, tint: a door tapped on the glass diagram is stored as its row with the side tapped; the list's last row adds a custom panel. */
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
        // The code passed in is expected to be stored as the front doors row with the left side;
        // the list is updated before saveServiceData, and exactly one panel is expected in the
        // saved tint.
        tint.getTintPresenter().updatePanelSide(tint.requireActivity(), "LFD");
        tint.updateDataList();
        tint.saveServiceData();

        List<TintPanel> stored = VehicleApp.prefs().getServiceTint().getTintPanels();
        assertEquals(1, stored.size());
        assertEquals(tint.getString(R.string.tint_front_doors), stored.get(0).getName());
        assertEquals(tint.getString(R.string.tint_left), stored.get(0).getSide());
    }

    @Test
    public void aTapOnTheAddCustomRowAddsAPanelBeforeIt() {
        s.open(ServiceType.TINT, TintFragment.class);
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, TintListFragment.class).getView() != null);
        TintListFragment list = VehicleApp.find(s.editor, TintListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rv_tint);
        // More than one item is awaited, so the list holds at least one entry besides the add row.
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        int before = list.getTintPanels().size();
        // measure(0, 0) passes unspecified specs, and a layout of 1000 by 5000 pixels gives the
        // rows real sizes, so the last child has a centre to touch.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        // A finger on the middle of the row, where its title is.
        View add = rows.getChildAt(rows.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap through the row's own touch
        // handling, rather than through performClick.
        add.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, add.getWidth() / 2f, add.getHeight() / 2f, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, add.getWidth() / 2f, add.getHeight() / 2f, 0));
        AppTestSupport.waitFor(() -> true);

        // With before = 5, the list grows to 6 and the asserted entry sits at index 4, second to
        // last, just ahead of the entry at the end.
        assertEquals(before + 1, list.getTintPanels().size());
        assertEquals(4, (int) list.getTintPanels().get(before - 1).getType());
    }
}
