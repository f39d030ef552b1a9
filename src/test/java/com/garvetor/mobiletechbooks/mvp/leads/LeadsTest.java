package com.garvetor.mobiletechbooks.mvp.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.leads.detail.LeadDetailFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: the leads inbox, a lead's detail, accepting it into an estimate and declining it. */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    private JsonObject lead(int number, String client) {
        return app.add("leads", "{number:" + number + ",active:true,total:250,currency:'usd',"
                + "dateCreated:'2026-12-0" + number + "T10:00:00.000Z',client:{name:'" + client + "',phone:'5551234567'},"
                + "vehicles:[{year:'2018',make:'Honda',model:'Accord'}]}");
    }

    /** Opens the leads inbox, taps the newest lead and answers its confirmation with the right button. */
    private void answerNewestLead(boolean accept) {
        app.signIn();
        app.open(MenuItem.MenuItemType.LEAD, LeadListFragment.class);
        RecyclerView list = app.main.findViewById(R.id.rcvEstList);
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        // Row 0 is the list's header; the newest lead is row 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.constraint_item_row_lead_main).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, LeadDetailFragment.class) != null);
        LeadDetailFragment detail = ClientsApp.find(app.main, LeadDetailFragment.class);
        if (accept) detail.onClickAcceptLead();
        else detail.onClickDeclineLead();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void acceptingALeadMakesAnEstimateForANewClient() {
        lead(1, "Old Lead");
        JsonObject newest = lead(2, "Bo Driver");
        answerNewestLead(true);
        AppTestSupport.waitFor(() -> app.app.backend.store.all("estimates").size() == 1);
        JsonObject estimate = app.app.backend.store.all("estimates").get(0);
        assertEquals("Bo Driver", estimate.getAsJsonObject("client").get("name").getAsString());
        assertEquals(1, app.app.backend.store.all("clients").size());
        assertFalse(newest.get("active").getAsBoolean());
    }

    @Test
    public void decliningALeadTakesItOutOfTheInbox() {
        JsonObject newest = lead(2, "Bo Driver");
        answerNewestLead(false);
        AppTestSupport.waitFor(() -> !newest.get("active").getAsBoolean());
        assertEquals(0, app.app.backend.store.all("estimates").size());
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, LeadDetailFragment.class) == null);
    }
}
