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
import java.util.Calendar;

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
        SchedulingEventFragment screen = ClientsApp.find(app.main, SchedulingEventFragment.class);
        // The default start is now rounded to the half hour, already past on the hour and half hour:
        // the user picks tomorrow 10:00-11:00.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        screen.dateTimeViewStart.setSelectedCalendar(start.getTime(), "", "");
        start.add(Calendar.HOUR_OF_DAY, 1);
        screen.dateTimeViewEnd.setSelectedCalendar(start.getTime(), "", "");
        screen.getView().findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> titleDialog() != null);

        ((EditText) titleDialog().getView().findViewById(R.id.edt_title)).setText("Hail job");
        titleDialog().getView().findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("events").size() == 1);
        JsonObject event = app.app.backend.store.all("events").get(0);
        assertEquals("Hail job", event.get("name").getAsString());
        assertEquals(app.companyId(), event.get("company").getAsString());
        Instant saved = Instant.parse(event.get("startTime").getAsString());
        assertTrue(saved.isAfter(Instant.now()) && Instant.parse(event.get("endTime").getAsString()).isAfter(saved));
    }
}
