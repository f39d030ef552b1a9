/*
 * Checks the scheduling calendar's day page and agenda against events stored in a ClientsApp
 * backend. The test signs in, stores three events at local hours converted to UTC by at(), and
 * opens the calendar. It waits for the day page to lay out exactly one event before checking its
 * title and position, then switches to the agenda tab and waits for its rows. The event with
 * another company is dated today, so the count of one requires the day page to leave it out.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.scheduling.agenda.AgendaListFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Job 36: the calendar's day page and agenda, with the events the server holds for the range shown. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * A fresh app for each test, stopped in tearDown.
     */
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    /** Today (plus days) at that local hour, in the server's UTC form. */
    private static String at(int days, int hour) {
        // Works in local time: the days are added first (rolling into the next month when needed),
        // then the hour is set. Only minutes and seconds are zeroed, so the current milliseconds
        // stay in the .SSS field. The UTC formatter then shifts the hour; for example, 10:00 in a
        // UTC+2 zone is written as 08:00 Z.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(c.getTime());
    }

    @Test
    public void dayPageShowsTodaysEventsAndTheAgendaTheComingOnes() {
        app.signIn();
        // Hail runs today 10:00-11:00 local time; Tint runs tomorrow 9:00-10:00.
        app.add("events", "{name:'Hail job',allDay:false,startTime:'" + at(0, 10) + "',endTime:'" + at(0, 11) + "'}");
        app.add("events", "{name:'Tint job',allDay:false,startTime:'" + at(1, 9) + "',endTime:'" + at(1, 10) + "'}");
        // This event is for another company and dated today, at noon.
        app.add("events", "{name:'Other shop',allDay:false,company:'another',startTime:'" + at(0, 12) + "',endTime:'" + at(0, 13) + "'}");
        app.open(MenuItem.MenuItemType.SCHEDULING, CalendarFragment.class);

        AppTestSupport.waitFor(() -> {
            DayCalendarFragment day = ClientsApp.find(app.main, DayCalendarFragment.class);
            // A width above zero means the event view has been laid out, so its position can be
            // measured.
            return day != null && day.getView() != null
                    && ((ViewGroup) day.getView().findViewById(R.id.fl_event_container)).getChildCount() == 1
                    && ((ViewGroup) day.getView().findViewById(R.id.fl_event_container)).getChildAt(0).getWidth() > 0;
        });
        ViewGroup events = ClientsApp.find(app.main, DayCalendarFragment.class).getView().findViewById(R.id.fl_event_container);
        assertEquals("Hail job", ((TextView) events.getChildAt(0).findViewById(R.id.tv_event_title)).getText().toString());
        // Placed along the day's hours (10:00), within the container, which would clip it otherwise.
        android.view.View hail = events.getChildAt(0);
        // The event must start to the right of the container's left edge and end within its width.
        assertTrue(hail.getX() > 0 && hail.getWidth() > 0 && hail.getX() + hail.getWidth() <= events.getWidth());

        ((TabLayout) app.main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The third tab shows the agenda, which must list at least the two coming events, Hail and
        // Tint.
        AppTestSupport.waitFor(() -> {
            AgendaListFragment agenda = ClientsApp.find(app.main, AgendaListFragment.class);
            RecyclerView list = agenda == null || agenda.getView() == null ? null : agenda.getView().findViewById(R.id.rcv_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
        });
    }
}
