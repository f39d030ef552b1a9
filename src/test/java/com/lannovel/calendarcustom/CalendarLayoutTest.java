/*
 * Tests the calendar's layout code using views built straight from the application context, with
 * no activity. It checks the six-week month grid and how events are drawn over it, including
 * multi-day bars and the overflow dots. It also checks the day timeline's hour labels and how
 * events are placed on it, plus DateHelper's colour and date-string helpers. All dates come from
 * date() in the default time zone.
 */
package com.lannovel.calendarcustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lannovel.calendarcustom.models.DayMonthly;
import com.lannovel.calendarcustom.models.Event;
import com.lannovel.calendarcustom.models.EventUser;
import com.lannovel.calendarcustom.uis.day.DayEventImp;
import com.lannovel.calendarcustom.uis.month.new_dev.MonthImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Job 36's calendar rules: the month grid, events spread over the days they cover, the day timeline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarLayoutTest {
    /**
     * Context and inflater come from the plain Application set in Config and are shared by every
     * test.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /**
     * clear() zeroes every field, seconds and milliseconds included, so equal arguments always
     * give equal Dates. The month is the zero-based Calendar constant.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTime();
    }

    @Test
    public void monthGridStartsOnSundayWithTheLastDaysOfThePreviousMonth() {
        // March 2024 begins on a Friday: five February days, then March 1 to 31, then April.
        MonthImpl month = new MonthImpl(inflater, date(2024, Calendar.MARCH, 15, 9, 0).getTime(), 700, false);
        LinearLayout grid = new LinearLayout(context);
        month.drawDayOfMonth(grid, v -> { });
        // Six rows of seven cells each.
        assertEquals(6, grid.getChildCount());
        List<DayMonthly> cells = new ArrayList<>();
        for (int r = 0; r < 6; r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) cells.add((DayMonthly) row.getChildAt(c).getTag());
        }
        // 42 cells = 5 February days (25 to 29, 2024 being a leap year) + 31 March days + 6 April
        // days.
        assertEquals(42, cells.size());
        // Index 4 is February 29, index 5 is March 1, and index 35 = 5 + 30 is March 31.
        assertEquals(25, cells.get(0).getValue());
        assertFalse(cells.get(4).isThisMonth());
        assertEquals(1, cells.get(5).getValue());
        assertTrue(cells.get(5).isThisMonth());
        assertEquals(31, cells.get(35).getValue());
        assertEquals(1, cells.get(36).getValue());
        assertFalse(cells.get(36).isThisMonth());
        // The day number is the cell's second child: row 0, column 5 holds March 1.
        assertEquals("1", ((TextView) ((ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(5)).getChildAt(1)).getText());
    }

    @Test
    public void anEventSpanningTwoDaysIsOneBarAndAFifthEventOfADayShowsDots() {
        MonthImpl month = new MonthImpl(inflater, date(2024, Calendar.MARCH, 1, 9, 0).getTime(), 700, false);
        // The grid is drawn, then thrown away, before drawEvents; the test keeps this order each
        // time.
        month.drawDayOfMonth(new LinearLayout(context), v -> { });
        List<Event> events = new ArrayList<>();
        Event twoDays = new Event("a", "Hail repair", date(2024, Calendar.MARCH, 4, 9, 0), date(2024, Calendar.MARCH, 5, 17, 0));
        twoDays.setTechUser(Collections.singletonList(new EventUser("JD", "ff0000")));
        events.add(twoDays);
        FrameLayout layer = new FrameLayout(context);
        month.drawEvents(layer, events);
        // The event covering March 4 and 5 is one view, not one per day.
        assertEquals(1, layer.getChildCount());
        assertEquals("Hail repair", ((TextView) layer.getChildAt(0).findViewById(R.id.tv_event_title)).getText());

        for (int i = 0; i < 5; i++) {
            // Five one-hour events all on March 20, from 8 to 9 through 12 to 13.
            events.add(new Event("e" + i, "Job " + i, date(2024, Calendar.MARCH, 20, 8 + i, 0), date(2024, Calendar.MARCH, 20, 9 + i, 0)));
        }
        // A fresh MonthImpl and layer keep the first drawing out of this count.
        month = new MonthImpl(inflater, date(2024, Calendar.MARCH, 1, 9, 0).getTime(), 700, false);
        month.drawDayOfMonth(new LinearLayout(context), v -> { });
        layer = new FrameLayout(context);
        month.drawEvents(layer, events);
        int dots = 0;
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof TextView && "...".contentEquals(((TextView) layer.getChildAt(i)).getText())) dots++;
        }
        assertEquals(1, dots);
        // 6 views: the two-day bar, four of the five March 20 events, and the single "..." view
        // standing in for the fifth.
        assertEquals(1 + 4 + 1, layer.getChildCount());
    }

    @Test
    public void dayTimelinePlacesAnEventByItsHourAndMinute() {
        List<String> hours = DateHelper.getHourOfDayWithAMPM();
        assertEquals(24, hours.size());
        // The labels run from midnight; index 14 is 2 PM.
        assertEquals(Arrays.asList("12 AM", "1 AM"), hours.subList(0, 2));
        assertEquals("2 PM", hours.get(14));

        DayEventImp day = new DayEventImp();
        day.initData(context, inflater, hours, 100);
        LinearLayout hourRow = new LinearLayout(context);
        day.drawDayHour(hourRow);
        assertEquals("12 AM", ((TextView) hourRow.getChildAt(0)).getText());
        LinearLayout container = new LinearLayout(context);
        day.addEvents(container, new ArrayList<>(Collections.singletonList(
                new Event("x", "Tint", date(2024, Calendar.MARCH, 4, 14, 30), date(2024, Calendar.MARCH, 4, 15, 30)))), v -> { });
        assertEquals(1, container.getChildCount());
        // The hour width passed to initData is 100, so 14:30 gives 14.5 × 100 = 1450 and a
        // one-hour event is 100 wide.
        assertEquals(1450f, container.getChildAt(0).getX(), 0.5f);
        assertEquals(100, container.getChildAt(0).getLayoutParams().width);
        assertTrue(day.moveCurrentTimeLine(new android.view.View(context), new HorizontalScrollView(context)));
    }

    @Test
    public void badTechColoursFallBackToTheBaseColour() {
        // A hex string without '#' parses; an unreadable or null string returns the given
        // fallback.
        assertEquals(Color.parseColor("#d4d4d4"), DateHelper.parseColorFromHex("d4d4d4", Color.BLACK));
        assertEquals(Constant.BASE_BLUE, DateHelper.parseColorFromHex("not-a-colour", Constant.BASE_BLUE));
        assertEquals(Constant.BASE_BLUE, DateHelper.parseColorFromHex(null, Constant.BASE_BLUE));
        // The date string is year, month and day with no separators; 23:59 still yields March 4.
        assertEquals("20240304", DateHelper.getStringFromDate(date(2024, Calendar.MARCH, 4, 23, 59)));
    }
}
