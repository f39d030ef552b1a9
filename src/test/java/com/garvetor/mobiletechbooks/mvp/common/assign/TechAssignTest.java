/*
 * Signs in, puts a TechSelectFragment on the main screen with nothing picked at the start and a
 * callback that collects what it hands back, then checks which users it lists and what it returns.
 * Two more users are added to the stub backend before sign-in, one of them in another shop. The
 * test waits for the list to hold two rows with Amy first, taps her row and Done, and expects
 * exactly Amy back in the collected list.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.SessionRoutes;

/** Technician assignment: the company's users are offered, the picked ones come back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: every row of the screens lays out
public class TechAssignTest {
    /**
     * The signed-in account. Each test adds its extra users to this same backend.
     */
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    /**
     * Runs before every test so that a click debounce left off by an earlier test in the sandbox
     * does not swallow this test's performClick calls.
     */
    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void pickedTechnicianIsHandedBack() {
        SessionRoutes.addUser(app.backend, "amy@shop.test", "secret-2", "Amy Tech", "Test Shop", false);
        // Bob's shop differs from the signed-in user's, so he is the user the list must leave out.
        SessionRoutes.addUser(app.backend, "bob@other.test", "secret-3", "Bob Other", "Other Shop", false);
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        FragmentActivity main = (FragmentActivity) AppTestSupport.next(login);
        List<AssignedTo> picked = new ArrayList<>();
        // An empty starting list means no row is ticked. The callback is picked::addAll, so
        // whatever the screen hands back lands in picked.
        TechSelectFragment select = TechSelectFragment.newInstance(new ArrayList<>(), picked::addAll);
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(), select, true);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && select.getView() != null);
        RecyclerView rows = select.getView().findViewById(R.id.rcv_tech);
        // only this company's users, by name
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && ScreensTestSupport.layOut(rows).getChildCount() == 2);
        assertEquals("Amy Tech", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tech_name)).getText().toString());

        rows.getChildAt(0).performClick();
        select.getView().findViewById(R.id.btn_done).performClick();
        // Checked right after Done with no frame in between, so the callback must already have run
        // inside the click.
        assertEquals(1, picked.size());
        assertEquals("Amy Tech", picked.get(0).getUser().getName());
    }
}
