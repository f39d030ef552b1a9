package com.garvetor.mobiletechbooks.mvp.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.leads.detail.LeadDetailFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadViewPhotoDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** Job 10: the leads inbox, a lead's detail and photos, accepting it into an estimate and declining it. */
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
                + "vehicles:[{year:'2018',make:'Honda',model:'Accord',photos:[{name:'Front',url:'p1.jpg'},{name:'Back',url:'p2.jpg'}]}]}");
    }

    /** Opens the leads inbox and the newest lead. */
    private LeadDetailFragment openNewestLead() {
        app.signIn();
        app.open(MenuItem.MenuItemType.LEAD, LeadListFragment.class);
        RecyclerView list = app.main.findViewById(R.id.rcvEstList);
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        // Row 0 is the list's header; the newest lead is row 1.
        View row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.constraint_item_row_lead_main);
        // The row's tap target holds its fields, so a user can tap it.
        assertTrue(row.getHeight() > 0 && row.getWidth() > 0);
        row.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, LeadDetailFragment.class) != null);
        return ClientsApp.find(app.main, LeadDetailFragment.class);
    }

    /** Opens the newest lead and answers its confirmation with the right button. */
    private void answerNewestLead(boolean accept) {
        LeadDetailFragment detail = openNewestLead();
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
        assertTrue(estimate.get("status").getAsBoolean()); // open, as the app reads it
        assertEquals(1, app.app.backend.store.all("clients").size());
        assertFalse(newest.get("active").getAsBoolean());
        // The main screen opens the new estimate.
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, EstimateDetailFragment.class) != null);
        // The new client's record opens from the client list, as a client made there does.
        View list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class).requireView();
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            return named(list, "Bo Driver") != null;
        });
        named(list, "Bo Driver").performClick();
        AppTestSupport.waitFor(() -> app.main.findViewById(R.id.edtNote) != null);
    }

    /** A lead declined elsewhere while it is open: accepting it says so (the failure was dropped). */
    @Test
    public void acceptingALeadHandledElsewhereSaysSo() {
        JsonObject newest = lead(2, "Bo Driver");
        LeadDetailFragment detail = openNewestLead();
        newest.addProperty("active", false);
        detail.onClickAcceptLead();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppTestSupport.waitFor(() -> MainScreen.showsText(app.main, "The lead was already handled"));
    }

    /** The text view under root that reads text, or null. */
    private static View named(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = named(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aLeadVehiclesPhotoIsViewedAndSaved() throws Exception {
        // The front is a landscape photo (800 x 500), the back a file of text.
        java.io.ByteArrayOutputStream front = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(800, 500, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", front);
        for (String key : new String[]{"p1.jpg", "p2.jpg"}) {
            byte[] data = key.equals("p1.jpg") ? front.toByteArray() : ("photo " + key).getBytes(StandardCharsets.UTF_8);
            app.app.backend.store.insert("s3objects", com.google.gson.JsonParser.parseString("{bucket:'sample-photo-bucket',key:'" + key
                    + "',data:'" + Base64.getEncoder().encodeToString(data) + "'}").getAsJsonObject());
        }
        lead(2, "Bo Driver");
        openNewestLead();
        Shadows.shadowOf(app.main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.waitFor(() -> app.main.findViewById(R.id.text_item_lead_detail_view_photo) != null);
        app.main.findViewById(R.id.text_item_lead_detail_view_photo).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, LeadViewPhotoDialog.class) != null);
        View photos = ClientsApp.find(app.main, LeadViewPhotoDialog.class).requireDialog().getWindow().getDecorView();
        AppTestSupport.waitFor(() -> "Front".contentEquals(((TextView) photos.findViewById(R.id.text_dialog_lead_view_photo_name)).getText()));
        // The photo is loaded to the pager's size, so the pager shows all of it (it was loaded
        // to the screen's height and the pager showed a strip).
        ImageView photo = photos.findViewById(R.id.image_item_lead_view_photo_photo);
        AppTestSupport.waitFor(() -> photo.getDrawable() != null);
        assertEquals(photos.findViewById(R.id.pager_dialog_lead_view_photo_photos).getHeight(), photo.getDrawable().getIntrinsicHeight());

        photos.findViewById(R.id.image_dialog_lead_view_photo_next).performClick();
        AppTestSupport.waitFor(() -> "Back".contentEquals(((TextView) photos.findViewById(R.id.text_dialog_lead_view_photo_name)).getText()));
        photos.findViewById(R.id.button_dialog_lead_view_photo_download_this).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MobileTechBooks");
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, saved.list().length);
        assertEquals("photo p2.jpg", new String(Files.readAllBytes(saved.listFiles()[0].toPath()), StandardCharsets.UTF_8));
    }

    /** A lead's vehicle row shows the vehicle's own total, the amount its lead totals. */
    @Test
    public void aLeadsVehicleRowShowsItsTotal() {
        app.add("leads", "{number:2,active:true,total:250,currency:'usd',dateCreated:'2026-12-02T10:00:00.000Z',"
                + "client:{name:'Bo Driver',phone:'5551234567'},vehicles:[{year:'2018',make:'Honda',model:'Accord',total:250,photos:[]}]}");
        openNewestLead();
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            return app.main.findViewById(R.id.text_item_lead_detail_price) != null;
        });
        assertEquals("$250.00", ((TextView) app.main.findViewById(R.id.text_item_lead_detail_price)).getText().toString());
    }

    @Test
    public void decliningALeadTakesItOutOfTheInbox() {
        JsonObject newest = lead(2, "Bo Driver");
        answerNewestLead(false);
        AppTestSupport.waitFor(() -> !newest.get("active").getAsBoolean());
        assertEquals(0, app.app.backend.store.all("estimates").size());
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, LeadDetailFragment.class) == null);
    }

    /** A lead removed on the server while it is open: declining it says so (the failure was dropped). */
    @Test
    public void decliningALeadTheServerNoLongerHasSaysSo() {
        JsonObject newest = lead(2, "Bo Driver");
        LeadDetailFragment detail = openNewestLead();
        app.app.backend.store.delete("leads", newest.get("_id").getAsString());
        detail.onClickDeclineLead();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppTestSupport.waitFor(() -> MainScreen.showsText(app.main, "Lead not found"));
    }
}
