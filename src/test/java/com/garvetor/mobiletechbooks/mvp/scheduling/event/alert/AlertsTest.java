/*
 * Drives the event alert detail screen under Robolectric. A client is first stored through the
 * app's backend, and the alert detail fragment is then shown for that client with a start time two
 * days ahead. Pressing done must both store a reminder on the server and hand that same reminder
 * to the fragment's callback. The shared ClientsApp is stopped after the test, so no backend or
 * activity carries over into the next one.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Job 38: an event's alert is sent to the server and handed back to the event screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void anAlertForTheEventsClientIsCreatedAndListed() {
        app.signIn();
        // The stored record's _id is what the fragment must send as the reminder's client, so the
        // Client built below copies that id instead of inventing one.
        JsonObject stored = app.add("clients", "{name:'Ann Lee',phone:'5551234567',email:'ann@mail.test'}");
        Client client = new Client();
        client.set_id(stored.get("_id").getAsString());
        client.setName("Ann Lee");
        client.setPhone("5551234567");
        client.setEmail("ann@mail.test");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        // A fixed US locale keeps the digits and the pattern independent of the device's locale;
        // the zone offset is not part of this string and is passed separately as +00:00.
        String startTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(start.getTime());
        List<SchedulingReminderItem> created = new ArrayList<>();
        // created::add is the fragment's callback, so each reminder it reports lands in the list
        // that the later wait polls.
        ActivityUtils.addFragment(R.id.flContainer, app.main.getSupportFragmentManager(),
                SchedulingAlertDetailFragment.newInstance(client, startTime, "+00:00", created::add), true);
        // The fragment is added through a transaction, so its views exist only after the main
        // looper runs; waiting for the done button keeps the following lookups from returning
        // null.
        AppTestSupport.waitFor(() -> app.main.findViewById(R.id.btn_frg_scheduling_alert_detail_done) != null);

        ((TextView) app.main.findViewById(R.id.text_frg_scheduling_alert_detail_template_msg)).setText("See you tomorrow");
        app.main.findViewById(R.id.btn_frg_scheduling_alert_detail_done).performClick();
        // Exactly one callback means the server round trip has finished, so only then is the
        // stored reminder read; its _id must equal the one handed back.
        AppTestSupport.waitFor(() -> created.size() == 1);
        JsonObject reminder = app.app.backend.store.all("reminders").get(0);
        assertEquals(stored.get("_id").getAsString(), reminder.get("client").getAsString());
        assertEquals("See you tomorrow", reminder.get("message").getAsString());
        assertEquals(reminder.get("_id").getAsString(), created.get(0).get_id());

    }
}
