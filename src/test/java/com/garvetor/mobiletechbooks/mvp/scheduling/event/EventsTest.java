/*
 * Drives event creation through a ClientsApp under Robolectric. newEventTomorrow opens the
 * calendar's add screen, checks that the start's date row toggles its calendar, and sets the event
 * to tomorrow 10:00-11:00 local time. Each test then fills pickers, saves, and reads the backend
 * store (events, workOrders, estimates) or the screen. pickFirstRow and waitClosed find fragments
 * by class in the main activity, so every picker screen must open and then close before the next
 * step starts. Other tests drag the minute wheel, turn the device, return a scanner result and tap
 * blank client lines.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.DayCalendarFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehicleFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent.SchedulingViewEventFragment;
import com.garvetor.mobiletechbooks.scanner.VinScannerActivity;
import com.google.gson.JsonObject;
import com.solvilio.mobile.barcode.sdk.ReaderDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Job 37: a new event from the calendar's add button, titled in its dialog and saved on the
 * server; one with a client, tech, place and vehicle picked on their screens becomes a work order.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * A fresh app for each test, stopped in tearDown.
     */
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Rescans the fragment manager on every call and returns only a title dialog whose view
     * exists, or null. Callers wait for a non-null result and then call again to get the current
     * instance.
     */
    private DialogFragment titleDialog() {
        for (Fragment f : app.main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SchedulingAddTitleEventDialog && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** Waits for that screen, then for the first row of its list and taps it (or the view with that id in it). */
    private <T extends Fragment> T pickFirstRow(Class<T> type, int listId, int rowViewId) {
        // Each check runs ClientsApp.frame() first. It passes only when the fragment, its view and
        // a view holder at adapter position 0 all exist, which means the first row has been laid
        // out.
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            T f = ClientsApp.find(app.main, type);
            return f != null && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(listId)).findViewHolderForAdapterPosition(0) != null;
        });
        T f = ClientsApp.find(app.main, type);
        android.view.View row = ((RecyclerView) f.getView().findViewById(listId)).findViewHolderForAdapterPosition(0).itemView;
        (rowViewId == 0 ? row : row.findViewById(rowViewId)).performClick();
        // Returns the fragment so the caller can tap its done button.
        return f;
    }

    private void waitClosed(Class<? extends Fragment> type) {
        // Finished once no fragment of that class can be found after a frame.
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            return ClientsApp.find(app.main, type) == null;
        });
    }

    private SchedulingEventFragment newEventTomorrow() {
        app.open(MenuItem.MenuItemType.SCHEDULING, CalendarFragment.class);
        app.main.findViewById(R.id.btnAddEvent).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingEventFragment.class) != null
                && ClientsApp.find(app.main, SchedulingEventFragment.class).getView() != null);
        SchedulingEventFragment screen = ClientsApp.find(app.main, SchedulingEventFragment.class);
        // The start's calendar shows only once its date row is tapped, and hides on the next tap.
        android.view.View calendar = screen.dateTimeViewStart.findViewById(R.id.v_date);
        // The calendar must start hidden before the first tap.
        assertEquals(android.view.View.GONE, calendar.getVisibility());
        screen.dateTimeViewStart.findViewById(R.id.tv_date).performClick();
        assertEquals(android.view.View.VISIBLE, calendar.getVisibility());
        ClientsApp.frame();
        // The second tap hides the calendar again before the times are set directly.
        screen.dateTimeViewStart.findViewById(R.id.tv_date).performClick();
        ClientsApp.frame();
        // The default start is now rounded to the half hour, already past on the hour and half hour:
        // the user picks tomorrow 10:00-11:00.
        Calendar start = Calendar.getInstance();
        // Tomorrow at 10:00 local time. Calendar rolls over month and year ends; seconds and
        // milliseconds keep their current values.
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        // The empty strings go in the two extra arguments of setSelectedCalendar.
        screen.dateTimeViewStart.setSelectedCalendar(start.getTime(), "", "");
        // The end is one hour after the start, 11:00, set on the end view.
        start.add(Calendar.HOUR_OF_DAY, 1);
        screen.dateTimeViewEnd.setSelectedCalendar(start.getTime(), "", "");
        return screen;
    }

    /** A start in the other half of the day than now keeps its AM/PM when a finger turns its minutes (it took the current one). */
    @Test
    public void turningTheMinutesKeepsTheStartsHalfOfTheDay() {
        app.signIn();
        SchedulingEventFragment screen = newEventTomorrow();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        // Picks the half of the day opposite to now: 15:00 if it is morning, 9:00 if it is
        // afternoon. AM_PM is read from the current time of day, since only the date was moved.
        start.set(Calendar.HOUR_OF_DAY, start.get(Calendar.AM_PM) == Calendar.AM ? 15 : 9);
        start.set(Calendar.MINUTE, 0);
        screen.dateTimeViewStart.setSelectedCalendar(start.getTime(), "", "");
        // Tapping the middle of the time row opens the wheels.
        SalesTestSupport.tap(app.main, screen.dateTimeViewStart.findViewById(R.id.tv_time), 0.5f);
        ClientsApp.frame();
        // The finger moves the minute wheel up by a row: 00 to 05.
        View minutes = screen.dateTimeViewStart.findViewById(R.id.v_min);
        int[] at = new int[2];
        minutes.getLocationInWindow(at);
        // The drag starts at the wheel's centre, and one row is taken as a fifth of the wheel's
        // height.
        float x = at[0] + minutes.getWidth() / 2f, y = at[1] + minutes.getHeight() / 2f, row = minutes.getHeight() / 5f;
        // All three events share one down time, so together they form a single gesture.
        long down = SystemClock.uptimeMillis();
        app.main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        app.main.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y - row, 0));
        app.main.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y - row, 0));
        // Only the minutes should change. The expected string uses 24-hour HH, so a 15:00 start
        // must read 15:05, not 03:05.
        start.set(Calendar.MINUTE, 5);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00", Locale.US).format(start.getTime()),
                screen.dateTimeViewStart.getDateTimeSelected());
    }

    @Test
    public void anEventWithoutClientIsSavedWithTheTitleAskedFor() {
        app.signIn();
        SchedulingEventFragment screen = newEventTomorrow();
        // Saving an event without a client first asks for a title in a dialog.
        screen.getView().findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> titleDialog() != null);

        ((EditText) titleDialog().getView().findViewById(R.id.edt_title)).setText("Hail job");
        titleDialog().getView().findViewById(R.id.btn_save).performClick();
        // The event is saved once the backend's events collection holds exactly one entry.
        AppTestSupport.waitFor(() -> app.app.backend.store.all("events").size() == 1);
        JsonObject event = app.app.backend.store.all("events").get(0);
        assertEquals("Hail job", event.get("name").getAsString());
        // The event must carry the signed-in company's id.
        assertEquals(app.companyId(), event.get("company").getAsString());
        // Instant.parse needs an ISO-8601 instant. A start of tomorrow 10:00 is after now, and the
        // end at 11:00 is after the start.
        Instant saved = Instant.parse(event.get("startTime").getAsString());
        assertTrue(saved.isAfter(Instant.now()) && Instant.parse(event.get("endTime").getAsString()).isAfter(saved));
    }

    @Test
    public void anEventWithPickedClientTechPlaceAndVehicleIsSavedWithANewWorkOrder() {
        app.signIn();
        // A single client, so the first row of the client list is Ann.
        app.add("clients", "{name:'Ann Lee',phone:'5551234567',email:'ann@example.com'}");
        // The place is written straight into the backend's places store. Its address parts are
        // street number, route, locality and state, which the location label later joins as "1
        // Main St, Springfield, IL".
        app.app.backend.store.insert("places", com.google.gson.JsonParser.parseString("{place_id:'p1',name:'Joe Garage',"
                + "vicinity:'1 Main St',geometry:{location:{lat:39.78,lng:-89.65}},address_components:["
                + "{long_name:'1',types:['street_number']},{long_name:'Main St',types:['route']},"
                + "{long_name:'Springfield',types:['locality']},{long_name:'IL',types:['administrative_area_level_1']}]}").getAsJsonObject());
        SchedulingEventFragment screen = newEventTomorrow();

        screen.selectClientView.tvLabelContent.performClick();
        pickFirstRow(SchedulingSelectClientFragment.class, R.id.rcv_client, R.id.cb_client)
                .getView().findViewById(R.id.btn_done).performClick();
        waitClosed(SchedulingSelectClientFragment.class);
        // After a client is picked, the label changes to "Change client".
        assertEquals("Change client", screen.selectClientView.tvLabelContent.getText().toString());
        screen.selectAssignView.tvLabelContent.performClick();
        // The first tech row is ticked; the saved event's first user is expected to be "Test
        // Owner".
        pickFirstRow(SchedulingAssignToFragment.class, R.id.rcv_tech, R.id.cb_tech)
                .getView().findViewById(R.id.btn_done).performClick();
        waitClosed(SchedulingAssignToFragment.class);
        screen.selectEventLocationView.tvLabelContent.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, AddLocationFragment.class) != null
                && ClientsApp.find(app.main, AddLocationFragment.class).getView() != null);
        ((EditText) ClientsApp.find(app.main, AddLocationFragment.class).getView().findViewById(R.id.edt_search_location)).setText("Joe");
        // The search text "Joe" is meant to match Joe Garage. Here the whole row is tapped, since
        // rowViewId is 0.
        pickFirstRow(AddLocationFragment.class, R.id.rcv_location, 0);
        waitClosed(AddLocationFragment.class);
        screen.selectVehicleView.tvLabelContent.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingAddVehicleFragment.class) != null
                && ClientsApp.find(app.main, SchedulingAddVehicleFragment.class).getView() != null);
        SchedulingAddVehicleFragment vehicle = ClientsApp.find(app.main, SchedulingAddVehicleFragment.class);
        // The vehicle details go in through onPickVehicleInfo directly, not through the screen's
        // inputs.
        vehicle.onPickVehicleInfo("2020", "Toyota", "Camry", null, "", false);
        vehicle.getView().findViewById(R.id.btn_add).performClick();
        waitClosed(SchedulingAddVehicleFragment.class);
        // The location label is checked only after all four pickers have closed.
        assertEquals("1 Main St, Springfield, IL", ((TextView) screen.selectEventLocationView.tvLabelContent).getText().toString());

        screen.getView().findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingCreateDocumentDialog.class) != null
                && ClientsApp.find(app.main, SchedulingCreateDocumentDialog.class).getView() != null);
        android.view.View dialog = ClientsApp.find(app.main, SchedulingCreateDocumentDialog.class).getView();
        // The create dialog offers a choice of document; the work order option is picked before
        // Create.
        dialog.findViewById(R.id.rad_work_order).performClick();
        dialog.findViewById(R.id.btn_create).performClick();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("events").size() == 1);
        JsonObject event = app.app.backend.store.all("events").get(0);
        assertEquals("Ann Lee", event.getAsJsonObject("client").get("name").getAsString());
        assertEquals("Test Owner", event.getAsJsonArray("users").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("p1", event.getAsJsonObject("location").get("googlePlaceID").getAsString());
        assertEquals("Camry", event.getAsJsonObject("workOrder").getAsJsonObject("vehicle").get("model").getAsString());
        // Exactly one work order is created and no estimate.
        assertEquals(1, app.app.backend.store.all("workOrders").size());
        assertTrue(app.app.backend.store.all("estimates").isEmpty());
    }

    /**
     * The device turns while an event's alerts are listed: back from the home screen the turn
     * shows, the event is shown again without the list, which made anew had no alerts and no
     * event to hand changes to (it showed none, and alerts added there were lost).
     */
    @Test
    public void theAlertListOpenWhenTheDeviceTurnsCloses() throws ReflectiveOperationException {
        app.signIn();
        app.add("clients", "{name:'Ann Lee',phone:'5551234567'}");
        SchedulingEventFragment screen = newEventTomorrow();
        screen.selectClientView.tvLabelContent.performClick();
        pickFirstRow(SchedulingSelectClientFragment.class, R.id.rcv_client, R.id.cb_client)
                .getView().findViewById(R.id.btn_done).performClick();
        waitClosed(SchedulingSelectClientFragment.class);
        // The first alert is made on its own screen; the list shows from the second tap on.
        screen.selectAlertsView.tvLabelContent.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingAlertDetailFragment.class) != null
                && ClientsApp.find(app.main, SchedulingAlertDetailFragment.class).getView() != null);
        View alert = ClientsApp.find(app.main, SchedulingAlertDetailFragment.class).getView();
        ((TextView) alert.findViewById(R.id.text_frg_scheduling_alert_detail_template_msg)).setText("See you tomorrow");
        alert.findViewById(R.id.btn_frg_scheduling_alert_detail_done).performClick();
        waitClosed(SchedulingAlertDetailFragment.class);
        // The second tap on the alerts row opens the list, not a new alert.
        screen.selectAlertsView.tvLabelContent.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingAlertFragment.class) != null);

        // Turns the device and comes back to the event screen, which yields a new activity.
        FragmentActivity turned = ScreensTestSupport.turnAndGoBackTo(app.main, SchedulingEventFragment.class);
        // No alert list may be found in the new activity.
        assertNull(ClientsApp.find(turned, SchedulingAlertFragment.class));
    }

    /** A stock code read by the scanner on the vehicle screen is the vehicle's stock on the event. */
    @Test
    public void aScannedStockCodeGoesWithThePickedVehicle() {
        // A back camera is registered and the camera permission granted, so the scanner activity
        // can be built.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.signIn();
        SchedulingEventFragment screen = newEventTomorrow();
        screen.selectVehicleView.tvLabelContent.performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingAddVehicleFragment.class) != null
                && ClientsApp.find(app.main, SchedulingAddVehicleFragment.class).getView() != null);
        SchedulingAddVehicleFragment vehicle = ClientsApp.find(app.main, SchedulingAddVehicleFragment.class);
        SalesTestSupport.tap(app.main, vehicle.getView().findViewById(R.id.tv_stock_scan), 0.5f);
        // The tap should start the scanner for a result; its intent is reused to build the scanner
        // and to return the result.
        Intent scan = shadowOf(app.main).getNextStartedActivityForResult().intent;
        VinScannerActivity scanner = Robolectric.buildActivity(VinScannerActivity.class, scan).setup().get();
        // The assert requires present to return true for this code before the scanner's result
        // intent is read.
        assertTrue(ReaderDevice.present("I-STOCK-000000000042"));
        // Hands the scanner's result intent back to the main activity as the result for the same
        // request.
        shadowOf(app.main).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        ClientsApp.frame();

        vehicle.onPickVehicleInfo("2020", "Toyota", "Camry", null, "", false);
        vehicle.getView().findViewById(R.id.btn_add).performClick();
        waitClosed(SchedulingAddVehicleFragment.class);
        // The scanned code must show as the stock on the event screen once the vehicle is added.
        assertEquals("I-STOCK-000000000042", ((TextView) screen.getView().findViewById(R.id.tv_stock_ro)).getText().toString());
    }

    /** An event without a client, opened from the day page: its blank phone and email lines do nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real line heights: the empty client lines can be tapped
    public void theEmptyClientLinesOfAnEventWithoutClientOpenNothing() {
        app.signIn();
        // Half an hour from the top of this hour: the day page scrolls to the current time, leaving an
        // hour and a half before it, and an event up to midnight keeps its width.
        Calendar start = Calendar.getInstance();
        // Seconds and milliseconds keep their current values; only the minute is zeroed.
        start.set(Calendar.MINUTE, 0);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The start is at the top of the current hour and the end 30 minutes later, both written
        // in UTC.
        String from = utc.format(start.getTime());
        start.add(Calendar.MINUTE, 30);
        app.add("events", "{name:'Hail job',allDay:false,startTime:'" + from + "',endTime:'" + utc.format(start.getTime()) + "'}");
        app.open(MenuItem.MenuItemType.SCHEDULING, CalendarFragment.class);
        AppTestSupport.waitFor(() -> {
            DayCalendarFragment day = ClientsApp.find(app.main, DayCalendarFragment.class);
            ViewGroup events = day == null || day.getView() == null ? null : day.getView().findViewById(R.id.fl_event_container);
            return events != null && events.getChildCount() == 1 && events.getChildAt(0).getWidth() > 0;
        });
        // The calendar's tutorial covers it on the first visit.
        SalesTestSupport.tap(app.main, app.main.findViewById(R.id.btn_dont_show_again), 0.5f);
        ViewGroup events = ClientsApp.find(app.main, DayCalendarFragment.class).getView().findViewById(R.id.fl_event_container);
        // Tapping the single event opens its view screen.
        SalesTestSupport.tap(app.main, events.getChildAt(0), 0.5f);
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, SchedulingViewEventFragment.class) != null
                && ClientsApp.find(app.main, SchedulingViewEventFragment.class).getView() != null);
        android.view.View page = ClientsApp.find(app.main, SchedulingViewEventFragment.class).getView();
        ClientsApp.frame();

        // Each line must have a height above zero so the tap lands on it.
        for (int line : new int[]{R.id.tv_client_phone, R.id.tv_client_email}) {
            assertTrue(page.findViewById(line).getHeight() > 0);
            SalesTestSupport.tap(app.main, page.findViewById(line), 0.5f);
        }
        // Neither tap may start an activity.
        assertNull(shadowOf(app.main).getNextStartedActivity());
    }
}
