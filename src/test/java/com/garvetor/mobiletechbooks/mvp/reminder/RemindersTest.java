package com.garvetor.mobiletechbooks.mvp.reminder;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 39: a client's reminders, listed from the server and edited. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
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
        JsonObject first = app.add("reminders", "{client:'" + annId + "',clientNumber:'5551234567',active:true,"
                + "message:'Your car is ready',sendDate:'2030-01-02T09:00:00'}");
        app.add("reminders", "{client:'" + annId + "',clientNumber:'5551234567',active:true,"
                + "message:'Pick up tomorrow',sendDate:'2030-01-03T09:00:00'}");
        app.add("reminders", "{client:'someone-else',clientNumber:'5550000000',active:true,"
                + "message:'Not Ann',sendDate:'2030-01-03T09:00:00'}");

        ActivityUtils.addFragment(R.id.flContainer, app.main.getSupportFragmentManager(),
                ReminderFragment.newInstance(annId, "5551234567", "Ann Lee", null), true);
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            ReminderListFragment list = ClientsApp.find(app.main, ReminderListFragment.class);
            RecyclerView rv = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rcv_list);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3
                    && rv.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView rv = ClientsApp.find(app.main, ReminderListFragment.class).getView().findViewById(R.id.rcv_list);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, NewReminderFragment.class) != null
                && app.main.findViewById(R.id.message_edt) != null);

        ((EditText) app.main.findViewById(R.id.message_edt)).setText("Your car is ready at 5");
        app.main.findViewById(R.id.btnDone).performClick();
        AppTestSupport.waitFor(() -> first.get("message").getAsString().endsWith("at 5"));
        assertEquals(annId, first.get("client").getAsString());
    }
}
