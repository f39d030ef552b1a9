package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;

/** Job 37: a new event from the calendar's add button, titled in its dialog and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    private DialogFragment titleDialog() {
        for (Fragment f : app.main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SchedulingAddTitleEventDialog && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void anEventWithoutClientIsSavedWithTheTitleAskedFor() {
        app.signIn();
        app.open(MenuItem.MenuItemType.SCHEDULING, CalendarFragment.class);
        app.main.findViewById(R.id.btnAddEvent).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingEventFragment.class) != null
                && ClientsApp.find(app.main, SchedulingEventFragment.class).getView() != null);
        ClientsApp.find(app.main, SchedulingEventFragment.class).getView().findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> titleDialog() != null);

        ((EditText) titleDialog().getView().findViewById(R.id.edt_title)).setText("Hail job");
        titleDialog().getView().findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("events").size() == 1);
        JsonObject event = app.app.backend.store.all("events").get(0);
        assertEquals("Hail job", event.get("name").getAsString());
        assertEquals(app.companyId(), event.get("company").getAsString());
        Instant start = Instant.parse(event.get("startTime").getAsString());
        Instant end = Instant.parse(event.get("endTime").getAsString());
        assertTrue(start.isAfter(Instant.now()) && !end.isBefore(start));
    }
}
