/*
 * Builds a six-week, 42-cell month grid and draws event bars over it. The constructor works out
 * row height and cell width from a height, then fills the cell list from the given time: trailing
 * days of the previous month, the target month, then leading days of the next month.
 * drawDayOfMonth inflates the rows, binds a cell to each child view, and resets two per-cell maps:
 * a vertical offset set to the top margin and an event counter set to zero. drawEvents then
 * spreads each event over the days from its start to its end. It places bars at absolute x/y
 * positions, stacking them inside a cell through the offset map and joining consecutive days of a
 * row that share the same events into one wide bar. getMonths and getMonthIndexByDate supply a
 * list of month starts for paging, with index 36 as the current month.
 */
package com.lannovel.calendarcustom.uis.month.new_dev;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannovel.calendarcustom.Constant;
import com.lannovel.calendarcustom.DateHelper;
import com.lannovel.calendarcustom.R;
import com.lannovel.calendarcustom.models.DayMonthly;
import com.lannovel.calendarcustom.models.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MonthImpl {

    /**
     * mItemHeight is the pixel height of one grid row and mDayWidth the width of one cell; both
     * come from the constructor's height argument and drive every bar position and size.
     */
    private int mItemHeight, mDayWidth;
    private LayoutInflater mLayoutInflater;
    private Typeface mSemiBoldFont;
    /**
     * Grid cells in display order, index 0..41 being row * 7 + column; filled by intDays, which
     * the constructor calls on this initially empty list.
     */
    private List<DayMonthly> mDayMonthlies = new ArrayList<>(42);

    private Date mTargetDate;

    /**
     * Both maps are keyed by cell index: mVerticalOffset holds the y offset inside the cell for
     * the next bar, mNumberEventOnDay the bars placed there so far; drawDayOfMonth resets them and
     * drawAEvent advances them, and a missing entry is treated as zero.
     */
    private final HashMap<Integer, Integer> mVerticalOffset = new HashMap<>(), mNumberEventOnDay = new HashMap<>();

    /**
     * Leaves the inflater null and the grid empty, so drawDayOfMonth returns at once and
     * drawEvents finds no cells to draw.
     */
    public MonthImpl() {
    }

    public MonthImpl(@NonNull LayoutInflater layoutInflater, long time, int height, boolean isFull) {
        //Row height depends on whether the full month is shown
        mItemHeight = height / (isFull ? 7 : 3);
        // Cell width is a seventh of the same height: height 700 gives 100 px cells, with 100 px
        // rows when isFull and 700 / 3 = 233 px rows otherwise.
        mDayWidth = height / 7;
        //Keep inflater
        mLayoutInflater = layoutInflater;
        //Initiate bold font
        mSemiBoldFont = Typeface.createFromAsset(mLayoutInflater.getContext().getAssets(), "font/SourceSansPro-SemiBold.ttf");
        //intiate day of month
        intDays(time);
    }

    public Date getTargetDate() {
        return mTargetDate;
    }

    /**
     * Matches getMonths, whose list begins 36 months back, so entry 36 is offset zero, the current
     * month.
     */
    public int getCurrentMonthIndex() {
        return 36;
    }

    /**
     * Normalises the date to the first of its month at midnight, the same way getMonths builds its
     * entries, so equal months give equal millis; returns -1 for a null list or a month outside
     * the list.
     */
    public int getMonthIndexByDate(List<Long> monthMilis, Date date) {
        if (monthMilis != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return monthMilis.indexOf(calendar.getTimeInMillis());
        }
        return -1;
    }

    public List<Long> getMonths() {
        List<Long> dateOfMonths = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // 97 entries, from 36 months back to 60 ahead inclusive; resetting from the clock on each
        // pass makes every entry an offset from the current month rather than from the previous
        // entry.
        for (int index = -36; index <= 60; index++) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, index);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dateOfMonths.add(calendar.getTimeInMillis());
        }
        return dateOfMonths;
    }

    public void drawEvents(@NonNull ViewGroup parentView, List<Event> listEvents){
        // Returns before clearing, so a null or empty list leaves any bars already drawn in place.
        if (listEvents == null || listEvents.isEmpty()) return;
        //Parse all event into every days
        makeEventForEachDay(listEvents, mDayMonthlies);
        //Remove previous events
        if (parentView.getChildCount() > 0)
            parentView.removeAllViews();
        //Add events into parent events
        for (int columnIndex = 0; columnIndex < mDayMonthlies.size(); columnIndex++) {
            // The list position is passed as the column; cells with no events draw nothing.
            drawEvent(parentView, mDayMonthlies.get(columnIndex), columnIndex);
        }
    }

    /**
     * Draws every event of one cell, passing the cell's own grid index as the position used for
     * x/y.
     */
    private void drawEvent(@NonNull ViewGroup parentView, @NonNull DayMonthly dayMonthly, int currentColumn){
        List<Event> eventOnDay = dayMonthly.getDayEvents();
        if (eventOnDay == null || eventOnDay.isEmpty()) return;
        for (Event event : eventOnDay)
            drawAEvent(parentView, dayMonthly.getIndexOnMonthView(), event, eventOnDay, currentColumn);
    }

    /**
     * Places one event bar in a cell, possibly widened over following days of the same row, or
     * skips it when the previous day's bar already covers it.
     */
    private void drawAEvent(@NonNull ViewGroup parentView, int dayIndex, Event event, List<Event> eventOnDay, int currentColumn) {
        //Caculate number event on current day
        int eventsOnDay = eventOnDay.size();
        //Get appearance expect of view
        int miniMargin = parentView.getResources().getDimensionPixelSize(R.dimen.mini3dp);
        int topMargin = parentView.getResources().getDimensionPixelSize(R.dimen.large_34dp);
        int smallMini = parentView.getResources().getDimensionPixelSize(R.dimen.mini);
        //Get current vertical height
        Integer verticalOffset = mVerticalOffset.get(dayIndex);
        // For dayIndex 9 with 100 px cells and rows: column 2 and row 1, so x = 200 + miniMargin
        // and y = 100 + the cell's current offset.
        int gravitiLeft = (dayIndex % 7) * mDayWidth + miniMargin;
        int gravitiTop = (int) (dayIndex / 7f) * mItemHeight + (verticalOffset == null ? 0 : verticalOffset);
        //If number of event > 4, just show ... and return
        Integer numberEventOnDay = mNumberEventOnDay.get(dayIndex);
        if (numberEventOnDay == null) numberEventOnDay = 0;
        // The count is bumped before any check; the fifth and later events get a "..." marker, and
        // because this bumped count is not stored, each such event adds another marker at the same
        // place.
        numberEventOnDay++;
        if (numberEventOnDay > 4) {
            TextView textTitle = new TextView(parentView.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = mDayWidth - miniMargin * 2;
            params.height = smallMini * 4;
            textTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            textTitle.setText("...");
            textTitle.setTextColor(Color.BLACK);
            textTitle.setLayoutParams(params);
            textTitle.setX(gravitiLeft);
            // The marker sits 3 * smallMini above the cell's next free slot.
            textTitle.setY(gravitiTop - smallMini * 3);

            parentView.addView(textTitle);
            return;
        }
        //Increase number event
        mNumberEventOnDay.put(dayIndex, numberEventOnDay);
        //Create new event
        LinearLayout itemView = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_day_event, parentView, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.techGroup);
        // One event gets a taller bar with tech badges; with several, heights shrink to share the
        // space and the badge group is hidden.
        boolean singleLine = eventsOnDay == 1;
        if (singleLine) {
            //TechUser text
            params.height = (int) ((mItemHeight - topMargin) * 0.65f - smallMini);
            int padding = (int) ((mItemHeight - topMargin) / 4f);
            addTech(event, layout, padding);
        } else {
            //Scale height
            params.height = Math.max((mItemHeight - topMargin) / 4, (mItemHeight - topMargin) / eventsOnDay) - smallMini;
            layout.setVisibility(View.GONE);
        }
        //Scale width over the following days of the same row that show the same events
        int width = mDayWidth;
        // Last cell index of the current row, e.g. column 9 gives 9 + 6 - 2 = 13; the loop also
        // stops at cell 41.
        int lastDayOfRow = currentColumn + 6 - currentColumn % 7;
        for (int currentDay = currentColumn + 1; currentDay <= lastDayOfRow && currentDay < 42; ++currentDay) {
            //Get list event of [i] day same as current ev
            List<Event> dayEvents = mDayMonthlies.get(currentDay).getDayEvents();
            // A null list is passed over without ending the extension, whereas an empty list fails
            // the size test below and ends it.
            if (dayEvents == null) continue;
            boolean isSameEvent = false;
            for (int k = 0; k < dayEvents.size(); k++) {
                Event eachEv = dayEvents.get(k);
                if (event.getId().equals(eachEv.getId())) {
                    isSameEvent = true;
                    break;
                }
            }
            int samePlace = 0;
            for (Event ev : eventOnDay) {
                for (Event eachEv : dayEvents) {
                    if (ev.getId().equals(eachEv.getId())) {
                        samePlace++;
                        break;
                    }
                }
            }
            // Widens only while the next day holds exactly this day's events (same count, each
            // found there) and this event; event A alone on days 8 to 10 gives a bar three cells
            // wide.
            if (dayEvents.size() == eventsOnDay && eventsOnDay == samePlace && isSameEvent) {
                width += mDayWidth;
            } else break;
        }

        //If is first column, draw; otherwise skip when the previous day already covers this one
        boolean isDrawEvent = true;
        // Outside the first column, the bar is skipped when the previous day has the same event
        // set including this event, since that day's bar was already widened over this cell; in
        // the example, days 9 and 10 draw nothing.
        if (dayIndex % 7 != 0 && currentColumn > 0) {
            //Get list event of [i] day same as current ev
            List<Event> preDay = mDayMonthlies.get(currentColumn - 1).getDayEvents();
            if (preDay == null || preDay.isEmpty()) isDrawEvent = true;
            else {
                int currentEvent = 0;
                boolean isSameEvent = false;
                for (int i = 0; i < preDay.size(); i++) {
                    Event ev = preDay.get(i);
                    if (event.getId().equals(ev.getId())) {
                        isSameEvent = true;
                        break;
                    }
                }
                for (Event ev : eventOnDay) {
                    for (Event eachEv : preDay) {
                        if (ev.getId().equals(eachEv.getId())) {
                            currentEvent++;
                            break;
                        }
                    }
                }
                isDrawEvent = !(isSameEvent && preDay.size() == eventsOnDay && currentEvent == eventsOnDay);
            }
        }

        if (!isDrawEvent) return;

        // The margin is taken off both sides, matching the miniMargin already added to x.
        params.width = width - miniMargin * 2;
        itemView.setLayoutParams(params);

        int dp4 = parentView.getResources().getDimensionPixelOffset(R.dimen.small_4dp);
        int dp5 = parentView.getResources().getDimensionPixelOffset(R.dimen.small_5dp);
        // The background is built for the bar's final pixel size, so it must come after width and
        // height are settled.
        Drawable drawable = DateHelper.getTechLineColor(event.getTechUser(),
                params.width,
                params.height,
                dp4,
                dp5,
                singleLine);
        itemView.setBackground(drawable);

        int titlePadding = mItemHeight - topMargin;
        TextView textTitle = itemView.findViewById(R.id.tv_event_title);
        textTitle.setText(event.getTitle());
        // Text sizes scale with a quarter of the free space: 66 / 4 = 16.5, giving about 5.9 px
        // for the title and 5 px for the service line.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (titlePadding / 4f) * 0.36f);
        AppCompatTextView tvService = itemView.findViewById(R.id.servicesTv);
        tvService.setTextSize(TypedValue.COMPLEX_UNIT_PX, (titlePadding / 4f) * 0.3f);
        // The service line shows only for a single-event cell with a non-empty service.
        if (TextUtils.isEmpty(event.getService()) || eventsOnDay > 1)
            tvService.setVisibility(View.GONE);
        else
            tvService.setText(event.getService());


        itemView.setX(gravitiLeft);
        itemView.setY(gravitiTop);

        parentView.addView(itemView);

        // Advances the cell's offset by the bar height plus miniMargin so the next bar stacks
        // below; only drawn bars advance it.
        mVerticalOffset.put(dayIndex, (verticalOffset == null ? 0 : verticalOffset) + params.height + miniMargin);
    }

    public void drawDayOfMonth(ViewGroup parentView, View.OnClickListener listener) {
        // Returns when there is no inflater, as with the no-argument constructor.
        if (parentView == null || mLayoutInflater == null) return;

        if (parentView.getChildCount() > 0)
            parentView.removeAllViews();

        int topMargin = parentView.getContext().getResources().getDimensionPixelSize(R.dimen.large_34dp);
        int currentDay = 0;
        for (int i = 0; i < 6; i++) {
            //Initiate each row item
            ViewGroup rootView = (ViewGroup) mLayoutInflater.inflate(R.layout.layout_each_month_row, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = mItemHeight;
            rootView.setLayoutParams(params);

            // Each child of the row takes the next cell in order, so views are bound row by row in
            // the order of mDayMonthlies.
            int totalDays = rootView.getChildCount();
            for (int j = 0; j < totalDays; j++) {
                // Get data of this day cell
                DayMonthly dayMonthly = mDayMonthlies.get(currentDay++);
                //Set tag, on click listener
                ViewGroup childView = (ViewGroup) rootView.getChildAt(j);
                // The cell is kept as the view's tag so the shared click listener can tell which
                // day was clicked.
                childView.setTag(dayMonthly);
                childView.setOnClickListener(listener);

                // The day number is expected at child index 1 of the cell layout.
                TextView textDay = (TextView) childView.getChildAt(1);
                textDay.setText(String.valueOf(dayMonthly.getValue()));
                if (!dayMonthly.isThisMonth()) {
                    // Days outside the month are greyed; the today style applies only to days
                    // within the month.
                    textDay.setTextColor(DateHelper.parseColorFromHex("d4d4d4", Color.BLACK));
                } else {
                    if (dayMonthly.isToday()) {
                        textDay.setBackgroundResource(R.drawable.bg_today);
                        textDay.setTextColor(Color.WHITE);
                    }
                }
                textDay.setTypeface(mSemiBoldFont);

                //Vertical height, reset number
                mVerticalOffset.put(currentDay - 1, topMargin);
                mNumberEventOnDay.put(currentDay - 1, 0);
            }
            //Add to parentView
            parentView.addView(rootView);
        }
    }

    /**
     * Adds one round badge per tech user, sized 45% of the padding (padding 16 gives 7 px); a
     * corner radius equal to the size rounds it, text is 60% of the badge, and a colour that fails
     * to parse falls back to BASE_BLUE. Nothing is added for a null or empty user list.
     */
    private void addTech(@NonNull final Event event, ViewGroup layout, int padding) {
        if (event.getTechUser() != null && !event.getTechUser().isEmpty()) {
            int mTextSize = (int) (padding * 0.45f);
            event.getTechUser().forEach(user -> {
                //Create text view
                TextView textView = new TextView(layout.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mTextSize, mTextSize);
                //set margin
                params.setMargins(0, 0, 10, 3);
                //set background
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(DateHelper.parseColorFromHex(user.getColor(), Constant.BASE_BLUE));
                drawable.setCornerRadius(mTextSize);
                //set background to text view
                textView.setBackground(drawable);
                //set text color
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize * 0.6f);
                textView.setTypeface(mSemiBoldFont);
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                textView.setLayoutParams(params);
                //set text
                textView.setText(user.getUserName());
                layout.addView(textView);
            });
        }
    }

    /**
     * Builds a map from DateHelper's day string to events, adding each event to its start day and
     * every following day, then gives each matching cell that list, replacing its current one;
     * cells with no match keep theirs.
     */
    private void makeEventForEachDay(List<Event> events,
                                     @NonNull List<DayMonthly> dayMonthlies) {
        if (events == null || events.isEmpty()) return;
        HashMap<String, List<Event>> mapDays = new HashMap<>();
        events.forEach(event -> {
            //Get start and end date
            Date fromDate = event.getStartDate();
            Date toDate = event.getEndDate();
            //Get code of start date
            String firstCode = DateHelper.getStringFromDate(fromDate);
            //Get code of last date
            String lastCode = DateHelper.getStringFromDate(toDate);
            //Add event to its start day
            List<Event> todayEvents = mapDays.get(firstCode);
            if (todayEvents == null)
                todayEvents = new ArrayList<>();

            todayEvents.add(event);
            mapDays.put(firstCode, todayEvents);

            //Add event to each following day until the end date
            while (!DateHelper.getStringFromDate(fromDate).equalsIgnoreCase(lastCode)) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(fromDate);
                cal.add(Calendar.DATE, 1);
                fromDate = cal.getTime();

                String currentDayCode = DateHelper.getStringFromDate(fromDate);
                List<Event> eventOnDay = mapDays.get(currentDayCode);
                if (eventOnDay == null) eventOnDay = new ArrayList<>();
                eventOnDay.add(event);
                mapDays.put(currentDayCode, eventOnDay);
            }
        });

        //Patch data to day of month
        dayMonthlies.forEach(dayMonthly -> {
            //Get code of the day
            String code = DateHelper.getStringFromDate(dayMonthly.getCode());
            //Check exist
            if (mapDays.containsKey(code)) {
                dayMonthly.setDayEvents(mapDays.get(code));
            }
        });
    }

    /**
     * Appends 42 cells for the month of targetDate and stores that date; called only from the
     * constructor, on an empty list.
     */
    private void intDays(long targetDate) {
        //Open instance
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(targetDate);
        //Get max number on current month
        int maxDay = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        //Get first day of month
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs 1 to 7 starting Sunday, so firstDay - 1 leading cells come from the
        // previous month.
        int firstDay = instance.get(Calendar.DAY_OF_WEEK);
        //Do with previous month
        instance.add(Calendar.MONTH, -1);
        int previousMaxDayOfMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        //Day value of the first cell, taken from the previous month
        int value = previousMaxDayOfMonth - firstDay + 2;
        //Whether the day belongs to the target month
        boolean isThisMonth = false;
        //Current day
        instance.setTimeInMillis(targetDate);
        //Base date of the month the current cell belongs to
        Date code = instance.getTime();
        //Current month
        Calendar cal = null;
        //Do each x days, contain prev,next in 1 row
        for (int currentItemIndex = 1; currentItemIndex <= 42; currentItemIndex++) {
            // Leading cells are anchored on the previous month, so setting the day number below
            // yields a previous-month date.
            if (firstDay > currentItemIndex) {
                instance.setTimeInMillis(targetDate);
                instance.set(Calendar.DAY_OF_MONTH, 1);
                //Get pre month
                instance.add(Calendar.MONTH, -1);
                //Base date in previous month
                code = instance.getTime();
                //Not this month
                isThisMonth = false;
            } else if (firstDay == currentItemIndex) {
                instance.setTimeInMillis(targetDate);
                //Then is first day is this month
                code = instance.getTime();
                //Reset to first day
                value = 1;
                //This month
                isThisMonth = true;
            } else if (value == maxDay + 1) {
                instance.setTimeInMillis(targetDate);
                instance.set(Calendar.DAY_OF_MONTH, 1);
                //Get next month
                instance.add(Calendar.MONTH, 1);
                //Base date in next month
                code = instance.getTime();
                //Reset to 1
                value = 1;
                //Not this month
                isThisMonth = false;
            }
            //Get year, month of current day on view
            cal = Calendar.getInstance();
            cal.setTime(code);
            //Set day of month
            cal.set(Calendar.DAY_OF_MONTH, value);
            Date dayDate = cal.getTime();//This date

            // Each cell is checked against today on its own date.
            boolean isToday = DateHelper.isToday(cal);

            //Add new item
            DayMonthly dayMonthly = new DayMonthly(value, isThisMonth, isToday, dayDate, cal.get(Calendar.WEEK_OF_YEAR), new ArrayList<>(), currentItemIndex - 1);
            //Add to days of month
            mDayMonthlies.add(dayMonthly);
            //Complete for each day
            value++;
        }
        //Patch a target date into month control
        instance.setTimeInMillis(targetDate);
        // The stored target keeps targetDate's exact instant, not the first of the month.
        mTargetDate = instance.getTime();
    }
}
