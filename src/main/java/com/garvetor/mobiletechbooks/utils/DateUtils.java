/*
 * Static helpers that turn Date values into strings and back in a few fixed patterns: the server's
 * "yyyy-MM-dd HH:mm:ss" form, the "yyyy-MM-dd'T'HH:mm:ss" form, US or UK display forms, and range
 * boundaries for reports. A PreferManager stored by init is shared by the display formatters,
 * which read its company language to choose month-first or day-first order, so init has to run
 * before any of them is called. The range helpers take a Calendar for now or a shifted now, move
 * it to the first and last second of a day, week, month or year, and return both ends as strings
 * in the device time zone. On bad input the parsing helpers return null, the current time or "",
 * depending on the method.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Set only by init. formatDateTime12hOfExport, formatDate, formatDateForWorkList and
     * formatDateWithMonthAndYear call getCompanyLanguage on it, so they need init to have run
     * first.
     */
    private static PreferManager preferManager;

    public static void init(Context context,PreferManager preferManager){
        // The context argument is not kept; only the PreferManager is stored, and a later call
        // replaces an earlier one.
        DateUtils.preferManager = preferManager;
    }

    /**
     * Adds one hour to the date when the device is in one of the listed standard time zones
     * and the date is not in daylight saving time.
     * @param date
     * @return
     */
    public static Date handleCST(Date date) {
        // The check uses the device default zone, not a zone tied to the date, so the same Date
        // can come back shifted on one device and unchanged on another. Calendar.add moves the
        // instant forward by one hour.
        if (needToIncreaseTime(date)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            return calendar.getTime();
        } else {
            return date;
        }
    }

    private static boolean needToIncreaseTime(Date date) {
        // getDisplayName with only a locale returns the long standard-time name, with no daylight
        // form, in the device locale. The English comparisons below therefore match only when that
        // locale yields English names.
        String timeZone = TimeZone.getDefault().getDisplayName(java.util.Locale.getDefault());
        // Example: a device whose zone name is "Pacific Standard Time" gives true for a January
        // date, which is not in daylight time. The same device gives false for a July date because
        // inDaylightTime is true.
        return !TimeZone.getDefault().inDaylightTime(date) &&
                ("Central Standard Time".equalsIgnoreCase(timeZone) ||
                        "Mountain Standard Time".equalsIgnoreCase(timeZone) ||
                        "Mexican Pacific Standard Time".equalsIgnoreCase(timeZone) ||
                        "Pacific Standard Time".equalsIgnoreCase(timeZone) ||
                        "Alaska Standard Time".equalsIgnoreCase(timeZone) ||
                        "Greenwich Mean Time".equalsIgnoreCase(timeZone) ||
                        "Central European Standard Time".equalsIgnoreCase(timeZone));
    }

    // Local date time followed by the device's UTC offset, e.g. 2015-10-28T10:02:46+01:00
    public static String formatDateSendToServer(Date fromDate) {
        // Null in, null out. The formatter has no zone set, so it writes device-local fields.
        // getTimeZoneOffset gives the device offset at the current moment, not at fromDate.
        if (fromDate == null) { return null; }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return sdf.format(fromDate) + getTimeZoneOffset();
    }

    /**
     * Date Format String , Time
     * Send to server
     * @param fromDate
     * @return
     */
    public static String formatDateSendToServer(String fromDate) {
        if (fromDate == null) { return null; }
        // Input is read as "yyyy-MM-dd HH:mm:ss" in the device zone. For example, "2015-10-28
        // 10:02:46" on a +01:00 device gives "2015-10-28T10:02:46+01:00". On ParseException the
        // stack trace is printed and null is returned.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(fromDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            return sdf.format(date) + getTimeZoneOffset();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDateTime12hOfExport(Date dateTime){
        String displayValue = "";

        // Null returns an empty string, unlike the server formatters, which return null.
        if(dateTime==null) return "";

        // A language of "us" in any letter case picks month-first with Locale.US. Every other
        // value, including an empty string, picks day-first with Locale.UK. hh is the 12-hour
        // clock from 01 to 12 and aa is the locale's AM/PM marker, so for US the result looks like
        // "10/28/2015 02:05:09 PM".
        final DateFormat df = preferManager.getCompanyLanguage().equalsIgnoreCase("us") ? new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US) : new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.UK);
        df.setTimeZone(TimeZone.getDefault());
        displayValue = df.format(dateTime);

        return displayValue;
    }

    public static String formatDate(Date date){
        final DateFormat df;
        String displayValue = "";
        if(date==null) return "";
        // Same US/UK choice as the export format, date only: 28 Oct 2015 becomes "10/28/2015" or
        // "28/10/2015".
        df = preferManager.getCompanyLanguage().equalsIgnoreCase("US")?new SimpleDateFormat("MM/dd/yyyy",Locale.US):new SimpleDateFormat("dd/MM/yyyy",Locale.UK);
        df.setTimeZone(TimeZone.getDefault());
        displayValue = df.format(date);
        return displayValue;
    }

    public static String formatDateForWorkList(Date date){
        final DateFormat df;
        String displayValue = "";
        if(date==null) return "";
        // yy keeps only the last two digits of the year, so 28 Oct 2015 gives "10/28/15" or
        // "28/10/15".
        df = preferManager.getCompanyLanguage().equalsIgnoreCase("US")?new SimpleDateFormat("MM/dd/yy",Locale.US):new SimpleDateFormat("dd/MM/yy",Locale.UK);
        df.setTimeZone(TimeZone.getDefault());
        displayValue = df.format(date);
        return displayValue;
    }

    public static String showMonthToReport(Date date , boolean ifowner){
        if(date==null) return "";
        // The names are fixed English abbreviations whatever the device locale. Calendar.MONTH is
        // zero-based, 0 for January, so it indexes this list directly.
        List<String> months = new ArrayList<String>();
        months.add("Jan");
        months.add("Feb");
        months.add("Mar");
        months.add("Apr");
        months.add("May");
        months.add("Jun");
        months.add("Jul");
        months.add("Aug");
        months.add("Sep");
        months.add("Oct");
        months.add("Nov");
        months.add("Dec");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String value = "";

        // With ifowner the year follows the month, as in "Oct 2015"; otherwise the result is just
        // "Oct".
        if(ifowner)
            value = months.get(c.get(Calendar.MONTH))+" "+c.get(Calendar.YEAR);
        else {
            value = months.get(c.get(Calendar.MONTH));
        }

        return value;
    }

    public static String showDateToReport(Date date , boolean ifowner){
        List<String> months = new ArrayList<String>();
        months.add("Jan");
        months.add("Feb");
        months.add("Mar");
        months.add("Apr");
        months.add("May");
        months.add("Jun");
        months.add("Jul");
        months.add("Aug");
        months.add("Sep");
        months.add("Oct");
        months.add("Nov");
        months.add("Dec");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String value = "";

        // With ifowner the result is the month over the year on two lines, "Oct\n2015". Otherwise
        // it is the zero-padded day over the month, so the 5th gives "05\nOct".
        if(ifowner)
            value = months.get(c.get(Calendar.MONTH))+"\n"+c.get(Calendar.YEAR);
        else {
            String d = ""+c.get(Calendar.DAY_OF_MONTH);
            // Only days 1 to 9 get the leading zero; day 10 stays "10".
            if(Integer.parseInt(d)<10){
                d = "0"+d;
            }
            value = d+"\n"+months.get(c.get(Calendar.MONTH));
        }

        return value;
    }

    public static String getTargetDateTime(String serverDatetime , String lang){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());
        Date startDate = null;
        try {
            // Parsing is in the device zone, and any exception it throws is caught and ignored
            // here.
            startDate = startDate_Format.parse(serverDatetime);
        } catch (Exception e) {
        }

        // Other languages keep the server format
        DateFormat format = startDate_Format;
        // US gives "10/28/2015" and UK gives "28/10/2015". Any other language formats with the
        // same server pattern, so "2015-10-28 10:02:46" comes back as "2015-10-28 10:02:46".
        if (lang.equalsIgnoreCase("US")) {
            format = new SimpleDateFormat("MM/dd/yyyy");
        } else if (lang.equalsIgnoreCase("UK")) {
            format = new SimpleDateFormat("dd/MM/yyyy");
        }
        return format.format(startDate);
    }

    public static String getShortTargetDateTime(String serverDatetime , String lang){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());
        Date startDate = null;
        try {
            // Same flow as getTargetDateTime but with two-digit years, as in "10/28/15". Here a
            // parse failure also prints its stack trace.
            startDate = startDate_Format.parse(serverDatetime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Other languages keep the server format
        DateFormat format = startDate_Format;
        if (lang.equalsIgnoreCase("US")) {
            format = new SimpleDateFormat("MM/dd/yy");
        } else if (lang.equalsIgnoreCase("UK")) {
            format = new SimpleDateFormat("dd/MM/yy");
        }
        return format.format(startDate);
    }

    public static String getServerDateTime(String serverDatetime){
        DateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDateFormat.setTimeZone(TimeZone.getDefault());
        Date startDate = null;
        try {
            startDate = startDateFormat.parse(serverDatetime);
        } catch (Exception e) {
        }

        // The output is month-first "MM/dd/yyyy" whatever the language, so "2015-10-28 10:02:46"
        // gives "10/28/2015".
        DateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        return format.format(startDate);
    }

    public static String formatDateTime(String dateTime, final String oldFormat, final String newFormat) {

        // Null or empty input returns null before anything is parsed.
        if(dateTime==null || dateTime.equals("")) return null;

        final SimpleDateFormat sdf = new SimpleDateFormat(oldFormat);
        sdf.setTimeZone(TimeZone.getDefault());
        Date date = null;
        try {
            date = sdf.parse(dateTime);
        } catch (Exception e) {
        }

        // Both formatters work in the device zone, so clock fields carry over unchanged. For
        // example, "28/10/2015" read with "dd/MM/yyyy" and written with "yyyy-MM-dd" gives
        // "2015-10-28".
        return new SimpleDateFormat(newFormat).format(date);
    }

    public static String getTodayStartDate(){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        Date todayDate = new Date();
        // The Date setters work in the device zone. Milliseconds are left as they are, but the
        // pattern has no millisecond field, so the result reads like "2015-10-28 00:00:00".
        todayDate.setHours(0);
        todayDate.setMinutes(0);
        todayDate.setSeconds(0);
        return startDate_Format.format(todayDate);
    }

    public static String getYesterdayStartDate() {
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());
        Calendar cal = Calendar.getInstance();
        // The day is stepped back before the time is zeroed, so at 00:30 on 1 March the result is
        // the last day of February at 00:00:00.
        cal.add(Calendar.DATE, -1);
        Date yesterdayDate = cal.getTime();

        yesterdayDate.setHours(0);
        yesterdayDate.setMinutes(0);
        yesterdayDate.setSeconds(0);
        return startDate_Format.format(yesterdayDate);
    }

    public static String getStartDate(String dateTime){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());
        Date startDate = null;
        try {
            startDate = startDate_Format.parse(dateTime);
        } catch (Exception e) {
        }
        // Keeps the date part of a server-form string and zeroes the time, so "2015-10-28
        // 10:02:46" gives "2015-10-28 00:00:00".
        startDate.setHours(0);
        startDate.setMinutes(0);
        startDate.setSeconds(0);

        return startDate_Format.format(startDate);
    }

    public static String getEndDate(String dateTime){
        DateFormat endDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endDate_Format.setTimeZone(TimeZone.getDefault());
        Date endDate = null;
        try {
            endDate = endDate_Format.parse(dateTime);
        } catch (Exception e) {
        }

        // Same parse as getStartDate, but the time is moved to the last second of the day, so
        // "2015-10-28 10:02:46" gives "2015-10-28 23:59:59".
        endDate.setHours(23);
        endDate.setMinutes(59);
        endDate.setSeconds(59);
        return endDate_Format.format(endDate);
    }

    public static String[] getThisMonth(){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        Calendar calendar = Calendar.getInstance();
        // getActualMaximum returns the real length of the current month, 28 to 31, so a June gives
        // 30 entries.
        int maxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] eachDay = new String[maxday];

        for (int i = 0; i < maxday; i++) {
            // Day numbers start at 1 and array indexes at 0. Only the day field changes, so every
            // entry keeps the current time of day.
            calendar.set(Calendar.DAY_OF_MONTH, i + 1);
            String day = startDate_Format.format(calendar.getTime());
            eachDay[i] = day;
        }
        return eachDay;
    }

    public static String[] getThisMonthWithCurrentDay(){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // On the 1st the loop is skipped and the array holds today's string twice, so callers
        // always get at least two entries.
        if(currentDay==1){
            String[] eachDay = {
                    startDate_Format.format(calendar.getTime()),
                    startDate_Format.format(calendar.getTime())
            };
            return  eachDay;
        }else {
            // Today's day number is the count, so on the 15th the array holds days 1 to 15, each
            // at the current time of day.
            int maxday = calendar.get(Calendar.DAY_OF_MONTH);

            String[] eachDay = new String[maxday];

            for (int i = 0; i < maxday; i++) {
                calendar.set(Calendar.DAY_OF_MONTH, i + 1);
                String day = startDate_Format.format(calendar.getTime());
                eachDay[i] = day;
            }

            return eachDay;
        }
    }

    public static String[] getLastMonth(){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        Calendar calendar = Calendar.getInstance();
        // Calendar.add keeps the day in range, so from 31 March it lands on the last day of
        // February. getActualMaximum then reports that month's length, 28 or 29.
        calendar.add(Calendar.MONTH, -1);
        int maxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] eachDay = new String[maxday];

        for (int i = 0; i < maxday; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i + 1);
            String day = startDate_Format.format(calendar.getTime());
            eachDay[i] = day;
        }

        return eachDay;
    }

    public static String[] getThisYear(){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        Calendar calendar = Calendar.getInstance();
        // Two entries, 1 January and 31 December of the current year. Only the date fields are
        // set, so both keep the current time of day rather than midnight.
        String[] eachMonth = new String[2];

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, 0);
        String startMonth = startDate_Format.format(calendar.getTime());

        calendar.set(Calendar.MONTH, 11);
        // getActualMaximum is read after the month is set to 11, so it reports December's 31 days.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endMonth = startDate_Format.format(calendar.getTime());

        eachMonth[0]= startMonth;
        eachMonth[1]= endMonth;
        return eachMonth;
    }

    public static String[] getLastYear(){
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        Calendar calendar = Calendar.getInstance();
        // Same as getThisYear for the previous year. From 29 February the year step lands on 28
        // February, and the day and month are overwritten right after.
        calendar.add(Calendar.YEAR, -1);

        String[] eachMonth = new String[2];

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, 0);
        String startMonth = startDate_Format.format(calendar.getTime());

        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endMonth = startDate_Format.format(calendar.getTime());

        eachMonth[0]= startMonth;
        eachMonth[1]= endMonth;
        return eachMonth;
    }

    public static Date convertStringToDate(@NonNull Context context, @NonNull String input) {

        // CommonUtil.isUSVersion picks month-first or day-first parsing. On ParseException the
        // stack trace is printed and the current time is returned, so a caller cannot tell bad
        // input from now.
        SimpleDateFormat sdf = new SimpleDateFormat(CommonUtil.isUSVersion(context) ? "MM/dd/yyyy" : "dd/MM/yyyy", Locale.getDefault());
        try {
            return sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(System.currentTimeMillis());
        }
    }

    public static Date convertStringToDateFromServer(@NonNull Context context, @NonNull String input) {

        // Reads the text as device-local time with no offset. A failure also falls back to the
        // current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(System.currentTimeMillis());
        }
    }

    public static Date convertStringToDate(String input, final String pattern) {
        // A null or empty pattern skips parsing and returns the current time; a parse failure
        // falls through to the same return.
        if (!TextUtils.isEmpty(pattern)) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try {
                return sdf.parse(input);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date(System.currentTimeMillis());
    }


    public static int compareDateToDate(Date date1, Date date2) {
        // Negative when date1 is earlier, zero when the two are equal, positive when date1 is
        // later.
        return date1.compareTo(date2);
    }

    public static String formatDateWithMonthAndYear(Date date) {
        final DateFormat df;
        String displayValue = "";

        // Both branches use "MM/yyyy" with only numeric fields, so either locale gives the same
        // digits, for example "10/2015".
        df = preferManager.getCompanyLanguage().equalsIgnoreCase("US") ? new SimpleDateFormat("MM/yyyy", Locale.US) : new SimpleDateFormat("MM/yyyy", Locale.UK);
        df.setTimeZone(TimeZone.getDefault());
        displayValue = df.format(date);

        return displayValue;
    }

    /**
     * Get the list of years from 2 years after this year down to 1900
     * @return
     */
    public static List<String> getYears() {
        // Counts down from two years past the current one to 1900 inclusive, newest first. In 2015
        // that is "2017" down to "1900", 118 entries.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        int startYear = 1900;
        List<String> list = new ArrayList<String>();
        while (year >= startYear) {
            list.add(String.valueOf(year));
            year--;
        }
        return list;
    }

    public static String formatDateTimeWithADayPlusToString(String date, final String pattern, final String formatNgoai) {
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        try {
            Date d = sdf.parse(date);
            // Adds 86,399,000 ms, one day less one second, worked out in int and well within its
            // range. A date-only input such as "2015-10-28", which parses to midnight, becomes
            // 23:59:59 on the same day, not the next one. Both formatters use the device zone;
            // formatNgoai is only the output pattern.
            d = new Date(d.getTime() + ((60 * 60 * 24 - 1) * 1000));
            return new SimpleDateFormat(formatNgoai).format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException.
        return null;
    }

    public static String getCurrentDateInFormat(final String pattern) {
        // Formats the current moment in the device zone with any caller pattern, for example
        // "yyyy-MM-dd" gives "2015-10-28".
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getDefault());

        return sdf.format(new Date());

    }

    public static String formatDateTimeToString(final String date, final String oldPattern, final String newPattern) {
        if(date==null || date.equals("")) return null;

        try {
            // The constructor sits inside the try, so an invalid pattern is caught along with
            // parse errors, and any exception yields null.
            final SimpleDateFormat sdf = new SimpleDateFormat(oldPattern);
            sdf.setTimeZone(TimeZone.getDefault());
            Date d = sdf.parse(date);
            return new SimpleDateFormat(newPattern).format(d);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTimeZoneOffset() {
        // The calendar's GMT zone does not change the result: the "Z" formatter uses the device
        // zone, so the text is the device's offset at the current moment.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        SimpleDateFormat parser = new SimpleDateFormat("Z");
        String timeZoneOffset = parser.format(mCalendar.getTime());
        // "Z" writes a sign and four digits, such as "+0100", which the two substrings split into
        // "+01:00".
        return timeZoneOffset.substring(0, 3) + ":" + timeZoneOffset.substring(3, 5);
    }

    public static String getTimeZoneOffsetUTC() {
        // The formatter again uses the device zone, so this returns the same text as
        // getTimeZoneOffset; only the calendar's zone id differs.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        SimpleDateFormat parser = new SimpleDateFormat("Z");
        final String timeZoneOffset = parser.format(mCalendar.getTime());
        return timeZoneOffset.substring(0, 3) + ":" + timeZoneOffset.substring(3, 5);
    }

    public static String[] getDateToday() {
        // Today's start and end in the device zone, for example ["2015-10-28 00:00:00",
        // "2015-10-28 23:59:59"].
        return getStartAndEndADay(Calendar.getInstance(TimeZone.getDefault()));
    }

    public static String[] getDateYesterday() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Steps back one day across month and year boundaries before taking that day's range.
        calendar.add(Calendar.DATE, -1);
        return getStartAndEndADay(calendar);
    }

    private static String[] getStartAndEndADay(Calendar calendar) {
        String[] range = new String[2];
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        // The calendar passed in is changed in place and ends at 23:59:59. Milliseconds are left
        // alone but do not appear in the pattern.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String start = startDate_Format.format(calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String end = startDate_Format.format(calendar.getTime());

        range[0] = start;
        range[1] = end;
        return range;
    }

    public static String getDisplayDate(String dateTime, boolean dayFirst, boolean withYear) {
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());
        try {
            Date date = startDate_Format.parse(dateTime);
            // Fields are not zero-padded: "2015-10-05 10:00:00" gives "5/10/15" day-first or
            // "10/5/15" month-first, and "5/10" or "10/5" without the year. A parse failure prints
            // the stack trace and returns null.
            DateFormat format = withYear
                    ? new SimpleDateFormat(dayFirst ? "d/M/yy" : "M/d/yy")
                    : new SimpleDateFormat(dayFirst ? "d/M" : "M/d");
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String[] getDateThisWeek() {
        return getStartAndEndOfAWeek(Calendar.getInstance(TimeZone.getDefault()));
    }

    public static String[] getDateLastWeek() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Moves back seven days, then takes that week's Monday-to-Sunday range.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        return getStartAndEndOfAWeek(calendar);
    }

    private static String[] getStartAndEndOfAWeek(Calendar calendar) {
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());
        String[] range = new String[2];

        // Weeks run Monday to Sunday whatever first day of week the locale uses. The start is
        // found by walking back one day at a time to Monday.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Step back to the Monday of the week
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int currentDay = dayOfWeek;
        // On a Monday the loop does not run; on a Sunday it steps back six days.
        while (currentDay != Calendar.MONDAY) {
            calendar.add(Calendar.DATE, -1);
            currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        }
        String start = startDate_Format.format(calendar.getTime());

        // Starting from a Sunday, the calendar now sits on the Monday before it and walks forward
        // six days to that same Sunday.
        if (dayOfWeek == Calendar.SUNDAY) {
            while (currentDay != Calendar.SUNDAY) {
                calendar.add(Calendar.DATE, 1);
                currentDay = calendar.get(Calendar.DAY_OF_WEEK);
            }
        } else {
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            // From Monday the walk goes straight forward to Sunday. For Tuesday to Saturday it
            // walks to the next Monday and then steps back one day, so both paths stop on a
            // Sunday.
            if (dayOfWeek == Calendar.MONDAY) {
                while (dayOfWeek != Calendar.SUNDAY) {
                    calendar.add(Calendar.DATE, 1);
                    dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                }
            } else {
                while (dayOfWeek != Calendar.MONDAY) {
                    calendar.add(Calendar.DATE, 1);
                    dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                }
                calendar.add(Calendar.DATE, -1);
            }
        }

        // The end is 23:59:59 on that Sunday. Wednesday 28 Oct 2015 gives "2015-10-26 00:00:00" to
        // "2015-11-01 23:59:59".
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String end = startDate_Format.format(calendar.getTime());

        range[0] = start;
        range[1] = end;
        return range;
    }

    public static String[] getDateThisMonth() {
        // A Calendar built from a locale alone still uses the device default zone.
        return getStartAndEndAMonth(Calendar.getInstance(Locale.getDefault()));
    }

    public static String[] getDateLastMonth() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // From the 31st a month step into a 30-day month lands on the 30th; the helper resets the
        // day to 1 anyway.
        calendar.add(Calendar.MONTH, -1);
        return getStartAndEndAMonth(calendar);
    }

    private static String[] getStartAndEndAMonth(Calendar calendar) {
        String[] range = new String[2];
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        // Any day of February 2016 gives "2016-02-01 00:00:00" and "2016-02-29 23:59:59".
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String start = startDate_Format.format(calendar.getTime());

        // getActualMaximum is read after the day is set to 1, so it gives the month's real length,
        // 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String end = startDate_Format.format(calendar.getTime());

        range[0] = start;
        range[1] = end;
        return range;
    }

    public static String[] getDateThisYear() {
        return getStartAndEndAYear(Calendar.getInstance(TimeZone.getDefault()));
    }

    public static String[] getDateLastYear() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Built from the locale rather than the zone, but the zone is the device default either
        // way, so the result matches getDateThisYear shifted back one year.
        calendar.add(Calendar.YEAR, -1);
        return getStartAndEndAYear(calendar);
    }

    private static String[] getStartAndEndAYear(Calendar calendar) {
        String[] range = new String[2];
        DateFormat startDate_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate_Format.setTimeZone(TimeZone.getDefault());

        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String start = startDate_Format.format(calendar.getTime());

        // For a Gregorian calendar the maximum month is 11, so the end is 31 December at 23:59:59
        // of the calendar's year.
        calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String end = startDate_Format.format(calendar.getTime());

        range[0] = start;
        range[1] = end;
        return range;
    }

    public static String updateTimeForDate(@NonNull Date date, @NonNull String pattern, boolean startOfDay) {
        DateFormat format = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Works in the device zone. With startOfDay false, 28 Oct 2015 14:05 and "yyyy-MM-dd
        // HH:mm" give "2015-10-28 23:59".
        if (startOfDay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
        }
        return format.format(calendar.getTime());
    }

    public static String convertDateFormatFromString(@NonNull String date, @NonNull String oldPattern, @NonNull String newPattern) {
        DateFormat format = new SimpleDateFormat(oldPattern);
        try {
            // Both patterns use the device zone, so only the text layout changes. A ParseException
            // returns null.
            Date d = format.parse(date);
            return new SimpleDateFormat(newPattern).format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String convertDateFormatToString(Date date, @NonNull String pattern) {
        // Null in, null out; the pattern is applied in the device zone.
        if (date == null) { return null; }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Converts a UTC date string to the same pattern in the device time zone
     */
    public static String convertDateFormatToString(String dateUtc, String pattern) {
        // One formatter does both steps: it parses as UTC, then switches to the device zone before
        // formatting. On a +01:00 device, "2015-10-28 10:00" with "yyyy-MM-dd HH:mm" gives
        // "2015-10-28 11:00".
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Empty or null input gives "" while a parse failure gives null.
        if (TextUtils.isEmpty(dateUtc)) {
            return "";
        }
        try {
            Date d = sdf.parse(dateUtc);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String convertDateFormatFromStringFromUTC(@NonNull String date, @NonNull String oldPattern, @NonNull String newPattern) {
        // Unlike the single-pattern overload, input and output patterns can differ; two formatters
        // keep the UTC reading and the local writing apart.
        DateFormat utcFormat = new SimpleDateFormat(oldPattern);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date d = utcFormat.parse(date);
            DateFormat localFormat = new SimpleDateFormat(newPattern);
            localFormat.setTimeZone(TimeZone.getDefault());
            return localFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Only hour and minute are replaced on today's calendar. The "hh:mm a" text is lowercased
        // with its space removed, so 14 and 5 give "02:05pm" where the marker is "PM".
        return convertDateFormatToString(calendar.getTime(), "hh:mm a").toLowerCase().replaceAll(" ", "");
    }

    public static boolean isPastOrCurrentTime(Date date) {
        // A time equal to now counts as past.
        return date.getTime() <= System.currentTimeMillis();
    }

    public static Date parseDateByFormatServer(String dateTime) {
        // Reads the text as device-local time. Any text after the seconds is not parsed, and a
        // failure gives null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Unparseable input counts as past
     */
    public static boolean isPastTimeWithTimeZone(String dateTime, String timeZoneOffset) {
        // The offset is appended straight after the seconds in the form "ZZ" parses, "+0100";
        // offsets given as "+01:00" (getTimeZoneOffsetUTC, the time zone picker) lose the colon.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // For example, "2015-10-28T10:00:00" with "+01:00" becomes "2015-10-28T10:00:00+0100",
        // which is 09:00 UTC, and that instant is compared with now.
        String fullDateTime = dateTime + timeZoneOffset.replace(":", "");
        Date date;
        try {
            date = sdf.parse(fullDateTime);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date == null || date.getTime() <= System.currentTimeMillis();
    }

    public static Date convertStringUTCToDateFromServer(@NonNull String input) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Same text form as convertStringToDateFromServer but read as UTC, so on a +01:00 device
        // "2015-10-28T10:00:00" is the instant shown locally as 11:00. A failure returns the
        // current time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(System.currentTimeMillis());
        }
    }

    public static Date convertStringToDateWithFormat(@NonNull String input, String pattern) {
        // Parses with any pattern in the device zone; a ParseException returns the current time.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(System.currentTimeMillis());
        }
    }

    public static Date parseDateToLocalTimeZone(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Reads the text as UTC and returns that instant; it is shown as local time only when
        // formatted later. A failure gives null.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = sdf.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static Date parseDateByTimezoneUTC0(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // getTimeZone falls back to GMT for an id it does not recognise, so either way the text is
        // read at offset zero.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC+00:00"));
        Date date;
        try {
            date = sdf.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static Date convertDateFromUTC(@NonNull String dateTime, @NonNull String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        // Reads with the caller's pattern as UTC; a ParseException returns null.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isSameDate(int year, int month, int day, Calendar calendar) {
        // month is zero-based like Calendar.MONTH, so October is 9. The day is compared in the
        // calendar's own zone.
        return year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) && day == calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * time in milisecond
     *
     * @param date
     * @return
     */
    public static long distanceTimeFromCurrentTime(Date date) {
        // Positive for a future date and negative for a past one; a date one hour ahead gives
        // about 3,600,000.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return distanceTimeFromCurrentTime(c);
    }

    /**
     * The target's millis minus now's millis, taken when this runs.
     */
    public static long distanceTimeFromCurrentTime(Calendar cal) {
        Calendar now = Calendar.getInstance();
        return cal.getTimeInMillis() - now.getTimeInMillis();
    }

    /**
     * time in milisecond
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static long distanceTimeTwoTime(Date startDate, Date endDate) {
        // End minus start in milliseconds, negative when end comes first.
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);

        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        return distanceTimeTwoTime(start, end);
    }

    public static long distanceTimeTwoTime(Calendar start, Calendar end) {
        return end.getTimeInMillis() - start.getTimeInMillis();
    }

    public static String getYearStr(final Context context, final int year) {
        // Counts of 1 or less, including 0 and negatives, use the singular resource. 2 gives "2 "
        // followed by the plural string.
        final int dateRes = year <= 1 ? R.string.scheduling_alert_detail_year : R.string.scheduling_alert_detail_years;
        return year + " " + context.getString(dateRes);
    }

    public static String getMonthStr(final Context context, final int month) {
        // Same singular-or-plural rule as getYearStr.
        final int dateRes = month <= 1 ? R.string.scheduling_alert_detail_month : R.string.scheduling_alert_detail_months;
        return month + " " + context.getString(dateRes);
    }

    public static String getDayStr(final Context context, final int day) {
        // Same singular-or-plural rule as getYearStr.
        final int dateRes = day <= 1 ? R.string.scheduling_alert_detail_day : R.string.scheduling_alert_detail_days;
        return day + " " + context.getString(dateRes);
    }

    public static String getHourStr(final Context context, final int hour) {
        // Same singular-or-plural rule as getYearStr.
        final int dateRes = hour <= 1 ? R.string.scheduling_alert_detail_hour : R.string.scheduling_alert_detail_hours;
        return hour + " " + context.getString(dateRes);
    }

    public static String getMinuteStr(final Context context, final int minute) {
        // Same singular-or-plural rule as getYearStr.
        final int dateRes = minute <= 1 ? R.string.scheduling_alert_detail_minute : R.string.scheduling_alert_detail_minutes;
        return minute + " " + context.getString(dateRes);
    }

    public static String convertDateToString(Date date) {
        // Writes the instant as UTC with no offset suffix, the form parseDateToLocalTimeZone reads
        // back as UTC.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf.format(date);
    }

    public static String formatSchedulingAlert(Date date) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Only the last digit picks the suffix, so 21 and 31 take "st", 22 takes "nd" and 23 takes
        // "rd".
        int day = c.get(Calendar.DAY_OF_MONTH) % 10;
        // 11th, 12th and 13th take "th"
        if (c.get(Calendar.DAY_OF_MONTH) / 10 == 1) {
            day = 0;
        }
        switch (day) {
            case 1:
                // The suffix and "at" are literal English, while day and month names come from the
                // device locale. Thursday 22 Oct 2015 at 15:05 gives "Thursday, October 22nd at
                // 3:05 PM" in an English locale.
                return new SimpleDateFormat("EEEE, MMMM d'st' 'at' h:mm aa").format(date);
            case 2:
                return new SimpleDateFormat("EEEE, MMMM d'nd' 'at' h:mm aa").format(date);
            case 3:
                return new SimpleDateFormat("EEEE, MMMM d'rd' 'at' h:mm aa").format(date);
            default:
                return new SimpleDateFormat("EEEE, MMMM d'th' 'at' h:mm aa").format(date);
        }
    }

    // Local date time followed by the given offset
    public static String formatDateSendToServer(Date fromDate, String offset) {
        // The offset is appended as given, so the caller chooses its form, such as "+01:00". The
        // date fields are device-local.
        if (fromDate == null) { return null; }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return sdf.format(fromDate) + offset;
    }

    public static Date convertTimeStampToDate(int timeStamp) {
        // Seconds are widened to long before the multiply by 1000, so large int values do not
        // overflow.
        Timestamp ts = new Timestamp(timeStamp * 1000L);

        // Formatting and parsing both use UTC, so the instant is kept; 0 gives the Date for
        // 1970-01-01T00:00:00 UTC.
        String dateStr = convertDateToString(new Date(ts.getTime()));

        Date date = parseDateToLocalTimeZone(dateStr);

        return date;
    }

    /**
     * count day
     *
     * @param currentDate
     * @param dayTime
     * @return
     */
    public static long countDownDay(Date currentDate, Date dayTime) {
        //in milliseconds
        long diff = dayTime.getTime() - currentDate.getTime();

        // Long division truncates toward zero, so 47 hours gives 1 and minus 47 hours gives -1.
        // The divisor, 86,400,000, fits in int.
        long noOfDays = diff / (24 * 60 * 60 * 1000);
        return noOfDays;
    }

}
