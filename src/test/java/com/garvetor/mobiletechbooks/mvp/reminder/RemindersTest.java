/*
 * Signs in through ClientsApp, seeds clients and reminders into the stub backend store, and adds
 * ReminderFragment to flContainer for one client. The tests then drive the reminder list and the
 * NewReminderFragment editor. Each waitFor loop calls ClientsApp.frame so the UI can lay out
 * before its views are looked up. Results are read back from the store: an edited message, a new
 * reminder's client, message and date, and deletions by row icon and by clear all. The tap helper
 * only clicks visible views that have a size, and confirm presses the Yes button of the
 * EstimateDialog that a delete raises.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Job 39: a client's reminders, listed from the server and edited; a new one about a vehicle of
 * the estimate whose menu opened them (Alert), with a picked send date.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * Each test gets a fresh ClientsApp, and tearDown stops it.
     */
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aClientsRemindersAreListedAndAnEditIsSaved() {
        app.signIn();
        JsonObject ann = app.add("clients", "{name:'Ann Lee',phone:'5551234567'}");
        String annId = ann.get("_id").getAsString();
        // The returned object is polled later, so the test relies on the saved edit reaching this
        // same object.
        JsonObject first = app.add("reminders", "{client:'" + annId + "',clientNumber:'5551234567',active:true,"
                + "message:'Your car is ready',sendDate:'2030-01-02T09:00:00'}");
        app.add("reminders", "{client:'" + annId + "',clientNumber:'5551234567',active:true,"
                + "message:'Pick up tomorrow',sendDate:'2030-01-03T09:00:00'}");
        // This reminder belongs to another client; with the header at row 0, an item count of 3
        // means only Ann's two reminders are listed.
        app.add("reminders", "{client:'someone-else',clientNumber:'5550000000',active:true,"
                + "message:'Not Ann',sendDate:'2030-01-03T09:00:00'}");

        // Passing null as the vehicle list opens the reminders with no vehicle to choose from.
        ActivityUtils.addFragment(R.id.flContainer, app.main.getSupportFragmentManager(),
                ReminderFragment.newInstance(annId, "5551234567", "Ann Lee", null), true);
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            ReminderListFragment list = ClientsApp.find(app.main, ReminderListFragment.class);
            RecyclerView rv = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rcv_list);
            // Waits for 3 items and a bound holder at row 1; row 0 is the header (it carries
            // clear_all_view in the delete test), so row 1 is the earlier reminder, 'Your car is
            // ready'.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3
                    && rv.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView rv = ClientsApp.find(app.main, ReminderListFragment.class).getView().findViewById(R.id.rcv_list);
        // Clicking the row opens NewReminderFragment on that reminder, and its message field is
        // then edited.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, NewReminderFragment.class) != null
                && app.main.findViewById(R.id.message_edt) != null);

        ((EditText) app.main.findViewById(R.id.message_edt)).setText("Your car is ready at 5");
        app.main.findViewById(R.id.btnDone).performClick();
        // Waits until the stored reminder ends with the new text, then checks that saving kept its
        // client id.
        AppTestSupport.waitFor(() -> first.get("message").getAsString().endsWith("at 5"));
        assertEquals(annId, first.get("client").getAsString());
    }

    @Test
    public void aNewReminderAboutTheDocumentsVehicleIsSentOnThePickedDate() {
        app.signIn();
        String annId = app.add("clients", "{name:'Ann Lee',phone:'5551234567'}").get("_id").getAsString();
        // The single vehicle string becomes the choice in the regarding spinner, and it reappears
        // in the expected message.
        ActivityUtils.addFragment(R.id.flContainer, app.main.getSupportFragmentManager(), ReminderFragment.newInstance(
                annId, "5551234567", "Ann Lee", new ArrayList<>(Collections.singletonList("2020 Toyota Camry"))), true);
        AppTestSupport.waitFor(() -> app.main.findViewById(R.id.btnCreateNew) != null);
        app.main.findViewById(R.id.btnCreateNew).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, NewReminderFragment.class) != null
                && app.main.findViewById(R.id.regarding_vehicle_edt) != null);

        ((Spinner) app.main.findViewById(R.id.regarding_vehicle_edt)).setSelection(1);
        // A frame after picking position 1 lets the selection settle before the date field is
        // opened.
        ClientsApp.frame();
        app.main.findViewById(R.id.send_date_edt).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, DialogFragmentSendDate.class) != null
                && ClientsApp.find(app.main, DialogFragmentSendDate.class).getView() != null);
        DialogFragmentSendDate dialog = ClientsApp.find(app.main, DialogFragmentSendDate.class);
        ((DatePicker) dialog.getView().findViewById(R.id.datePicker)).updateDate(2030, 0, 2);
        // updateDate takes a zero-based month, so 0 with day 2 means 2 January 2030; dismissing
        // hands that date back to the form, as the stored sendDate check shows.
        dialog.dismiss();
        ClientsApp.frame();
        app.main.findViewById(R.id.btnDone).performClick();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("reminders").size() == 1);
        JsonObject reminder = app.app.backend.store.all("reminders").get(0);
        assertEquals(annId, reminder.get("client").getAsString());
        // With no text typed, the message is only the generated prefix that names the picked
        // vehicle.
        assertEquals("Regarding your 2020 Toyota Camry:", reminder.get("message").getAsString());
        // Only the first ten characters, the yyyy-MM-dd part, are compared, so the stored time of
        // day does not matter.
        assertEquals("2030-01-02", reminder.get("sendDate").getAsString().substring(0, 10));
    }

    /** Taps a view as a user can: it must be on screen with a size. */
    private static void tap(View view) {
        // performClick alone would also fire on a hidden or zero-size view, so this assertion
        // limits taps to views a user could reach.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    private void confirm() {
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, EstimateDialog.class) != null
                && ClientsApp.find(app.main, EstimateDialog.class).getView() != null);
        // The Yes button is found by its tag, TypeButtonDialog.YES.
        ClientsApp.find(app.main, EstimateDialog.class).requireView().findViewWithTag(EstimateDialog.TypeButtonDialog.YES).performClick();
    }

    @Test
    public void aReminderIsDeletedByItsRowsIconAndTheRestByClearAll() {
        app.signIn();
        String annId = app.add("clients", "{name:'Ann Lee',phone:'5551234567'}").get("_id").getAsString();
        for (String day : new String[]{"02", "03"}) {
            app.add("reminders", "{client:'" + annId + "',clientNumber:'5551234567',active:true,"
                    + "message:'Note " + day + "',sendDate:'2030-01-" + day + "T09:00:00'}");
        }
        ActivityUtils.addFragment(R.id.flContainer, app.main.getSupportFragmentManager(),
                ReminderFragment.newInstance(annId, "5551234567", "Ann Lee", null), true);
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            ReminderListFragment list = ClientsApp.find(app.main, ReminderListFragment.class);
            RecyclerView rv = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rcv_list);
            // Waits for row 2, so both reminder rows below the header are bound before their icons
            // are tapped.
            return rv != null && rv.findViewHolderForAdapterPosition(2) != null;
        });
        RecyclerView rv = ClientsApp.find(app.main, ReminderListFragment.class).getView().findViewById(R.id.rcv_list);

        // Row 1 holds Note 02, the earlier send date, so after the delete only Note 03 should
        // remain.
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imv_deleted));
        confirm();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("reminders").size() == 1);
        assertEquals("Note 03", app.app.backend.store.all("reminders").get(0).get("message").getAsString());

        // The clear-all control sits in row 0, the header, and after confirming it the store must
        // hold no reminders.
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clear_all_view));
        confirm();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("reminders").isEmpty());
    }
}
