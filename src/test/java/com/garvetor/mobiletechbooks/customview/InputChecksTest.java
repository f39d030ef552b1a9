/*
 * Drives the app's input widgets directly in a Robolectric activity, feeding them text the way
 * typing would and reading back what each widget kept or built. Amount entry is checked by
 * appending keys one at a time and by replacing a selection. The card view is filled through its
 * three EditTexts and then asked for a Stripe Card. The scheduling view is set to a time, after
 * which a day cell in its calendar is clicked. DateUtils.isPastTimeWithTimeZone is checked with
 * offsets written both with and without a colon.
 */
package com.garvetor.mobiletechbooks.customview;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.credit.AppCardInputView;
import com.garvetor.mobiletechbooks.customview.datetime.SchedulingDateTimeView;
import com.garvetor.mobiletechbooks.customviewphone.EditTextInputAmount;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.stripe.android.model.Card;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The checks of the shared inputs: amounts, card details, event date and time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputChecksTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void anAmountTakesTwoDecimalsAndOneSeparator() {
        EditTextInputAmount amount = new EditTextInputAmount(activity, null);
        // Appending key by key makes the widget judge each character on its own. The 5 would be a
        // third decimal and the comma a second separator, so both are dropped and 12.34 remains.
        for (String key : new String[]{"1", "2", ".", "3", "4", "5", ","}) {
            amount.getText().append(key);
        }
        assertEquals("12.34", amount.getText().toString());
    }

    @Test
    public void aDigitTypedOverSelectedDecimalsReplacesThem() {
        EditTextInputAmount amount = new EditTextInputAmount(activity, null);
        amount.setText("12.34");
        // The range 4 to 5 covers the last 4, so typing 5 gives 12.35. On .34 the range 1 to 3
        // covers both decimals, so a single typed digit leaves .5.
        amount.getText().replace(4, 5, "5");
        assertEquals("12.35", amount.getText().toString());
        amount.setText(".34");
        amount.getText().replace(1, 3, "5");
        assertEquals(".5", amount.getText().toString());
    }

    @Test
    public void aCardIsGivenOnlyWithAValidNumberAnUnexpiredDateAndACvc() {
        AppCardInputView card = new AppCardInputView(activity, null);
        EditText number = card.findViewById(R.id.edtCardNumber);
        EditText expiry = card.findViewById(R.id.edtExpiredDate);
        EditText cvc = card.findViewById(R.id.edtCVC);

        // This number differs from the accepted one only in its last digit, and 0120 reads as
        // January 2020, which has passed. So getCard yields null and both error labels show.
        number.setText("4242424242424241");
        expiry.setText("0120");
        cvc.setText("123");
        assertNull(card.getCard());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvInvalidCardNumber).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvInvalidExpirationDate).getVisibility());

        number.setText("4242424242424242");
        expiry.setText("1299");
        // The fields reformat what was typed: the number into groups of four and the expiry with a
        // slash. getCard still returns the bare digits and expands the two-digit year 99 to 2099.
        assertEquals("4242 4242 4242 4242", number.getText().toString());
        assertEquals("12/99", expiry.getText().toString());
        Card result = card.getCard();
        assertNotNull(result);
        assertEquals("4242424242424242", result.getNumber());
        assertEquals(Integer.valueOf(12), result.getExpMonth());
        assertEquals(Integer.valueOf(2099), result.getExpYear());
        assertEquals(View.GONE, card.findViewById(R.id.tvInvalidCardNumber).getVisibility());
    }

    @Test
    public void anEventTimeRoundsUpToFiveMinutesAndPickingADayKeepsIt() {
        SchedulingDateTimeView dateTime = new SchedulingDateTimeView(activity, null);
        activity.setContentView(dateTime);
        // 10:42 does not fall on a five-minute step, so the view moves it up to 10:45.
        dateTime.setSelectedCalendar(new GregorianCalendar(2026, Calendar.MARCH, 10, 10, 42).getTime(), "", "");
        Calendar selected = Calendar.getInstance();
        selected.setTime(dateTime.getSelectedCalendar());
        assertEquals(10, selected.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, selected.get(Calendar.MINUTE));

        dateTime.findViewById(R.id.tv_date).performClick();
        // Clicking the date label brings up the calendar. Picking day 12 changes only the day, so
        // the minute stays 45 and the label shows the weekday of 12 March 2026.
        dayCell(dateTime.findViewById(R.id.v_date), "12").performClick();
        selected.setTime(dateTime.getSelectedCalendar());
        assertEquals(12, selected.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, selected.get(Calendar.MONTH));
        assertEquals(45, selected.get(Calendar.MINUTE));
        assertEquals("Thursday March 12, 2026", ((TextView) dateTime.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void anEventTimeIsPastOnlyOnceItHasGoneInItsOwnZone() {
        // Building the future time from next year's first of January keeps it ahead of the clock
        // whenever the test runs. The last check shows that an unparseable string counts as past.
        String future = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-01T10:00:00";
        assertEquals(false, DateUtils.isPastTimeWithTimeZone(future, "+05:30"));
        assertEquals(false, DateUtils.isPastTimeWithTimeZone(future, "-0800"));
        assertEquals(true, DateUtils.isPastTimeWithTimeZone("2001-01-01T10:00:00", "+05:30"));
        assertEquals(true, DateUtils.isPastTimeWithTimeZone("not a date", "+05:30"));
    }

    /** The day cell of the shown month with that number (the first one, past last month's tail). */
    private static View dayCell(ViewGroup calendar, String day) {
        // Cells before the first 1 belong to the previous month's tail, for example a 28 placed
        // ahead of day 1. Matching therefore starts only once a 1 has been seen, and the |= keeps
        // it on for the rest of the grid. The first two children are skipped, and each later child
        // is read as a row of TextViews.
        boolean inMonth = false;
        for (int row = 2; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                String text = ((TextView) week.getChildAt(i)).getText().toString();
                inMonth |= text.equals("1");
                if (inMonth && text.equals(day)) {
                    return week.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no day " + day);
    }
}
