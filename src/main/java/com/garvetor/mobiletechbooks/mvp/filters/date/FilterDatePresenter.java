/*
 * Builds the date filter rows and restores the saved date choice. loadDateRanges takes eight
 * preset ranges from DateUtils, labels them by position from a string array, appends an empty
 * custom row, marks the row whose dates equal the saved filter, sets the counters and hands the
 * list to the view. setCustomRange turns two picked days into whole-day bounds on the custom row,
 * and getSelectedRange returns the first selected row, which the fragment uses for its count and
 * its result.
 */
package com.garvetor.mobiletechbooks.mvp.filters.date;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Date filter rows: today, yesterday, this and last week, month and year, then the custom range.
 * Start and end are "yyyy-MM-dd HH:mm:ss" (what the list request sends on); one row at most is
 * selected.
 */
public class FilterDatePresenter extends FilterPresenter<DateRange> implements FilterDateContract.Presenter {
    /**
     * Used only by setCustomRange; preset dates come already formatted from DateUtils.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Inject
    public FilterDatePresenter(FilterModel model) {
        super(model);
    }

    @Override
    public FilterContract.View<DateRange> createDummyView() {
        return new FilterDateContract.View() {
            @Override
            public void loadDataDone(List<DateRange> listData) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }

    @Override
    public void loadDateRanges(@NonNull Context context) {
        String[] labels = context.getResources().getStringArray(R.array.filter_date_range_array);
        // Day-first display order applies only when the company language is "uk", case ignored.
        boolean dayFirst = "uk".equalsIgnoreCase(getModel().getPreferManager().getCompanyLanguage());
        List<String[]> presets = new ArrayList<>();
        presets.add(DateUtils.getDateToday());
        presets.add(DateUtils.getDateYesterday());
        presets.add(DateUtils.getDateThisWeek());
        presets.add(DateUtils.getDateLastWeek());
        presets.add(DateUtils.getDateThisMonth());
        presets.add(DateUtils.getDateLastMonth());
        presets.add(DateUtils.getDateThisYear());
        presets.add(DateUtils.getDateLastYear());

        List<DateRange> ranges = new ArrayList<>();
        for (int i = 0; i < presets.size(); i++) {
            String[] range = presets.get(i);
            // A preset range's start is its first element and its end its last, so a one-element
            // array such as today's gives the same string for both.
            String start = range[0];
            String end = range[range.length - 1];
            // labels[i] follows the order of the presets list, so the string array must list the
            // labels in that same order and hold at least eight entries, or this throws.
            ranges.add(new DateRange(labels[i], start, end,
                    DateUtils.getDisplayDate(start, dayFirst, true), DateUtils.getDisplayDate(end, dayFirst, true)));
        }
        // The custom row starts with no dates, so it can only match the saved filter through the
        // fallback below.
        DateRange custom = new DateRange(context.getString(R.string.custom), null, null, null, null);
        ranges.add(custom);

        // the saved filter keeps only the dates: the row with the same dates is the chosen one,
        // other dates were a custom range
        DateRange saved = DateRange.getDateRangeFromString(getModel().getFilterDate());
        // An empty saved start, or the literal text "null", means no date filter was saved and no
        // row is marked.
        if (!TextUtils.isEmpty(saved.getStartDate()) && !"null".equals(saved.getStartDate())) {
            DateRange match = null;
            for (DateRange range : ranges) {
                if (TextUtils.equals(range.getStartDate(), saved.getStartDate())
                        && TextUtils.equals(range.getEndDate(), saved.getEndDate())) {
                    match = range;
                    break;
                }
            }
            // Saved dates that equal no preset are put into the custom row, with display text
            // rebuilt for the current language.
            if (match == null) {
                match = custom;
                custom.setStartDate(saved.getStartDate());
                custom.setEndDate(saved.getEndDate());
                custom.setDisplayStartDate(DateUtils.getDisplayDate(saved.getStartDate(), dayFirst, true));
                custom.setDisplayEndDate(DateUtils.getDisplayDate(saved.getEndDate(), dayFirst, true));
            }
            match.setSelected(true);
        }
        // Nine rows in total, eight presets and the custom one; the selected count is 1 or 0 since
        // at most one row is marked.
        setTotalItem(ranges.size());
        setDynamicNumberItem(getSelectedRange(ranges) == null ? 0 : 1);
        getView().loadDataDone(ranges);
    }

    @Override
    public void setCustomRange(@NonNull DateRange custom, @NonNull Date startDate, @NonNull Date endDate, boolean dayFirst) {
        // Locale.US keeps the formatted digits and text independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        // The calendar uses the default time zone; for a start day and an end day two days later,
        // start becomes the start day at 00:00:00 and end the end day at 23:59:59, so both days
        // are covered in full.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String start = format.format(calendar.getTime());
        calendar.setTime(endDate);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String end = format.format(calendar.getTime());
        custom.setStartDate(start);
        custom.setEndDate(end);
        custom.setDisplayStartDate(DateUtils.getDisplayDate(start, dayFirst, true));
        custom.setDisplayEndDate(DateUtils.getDisplayDate(end, dayFirst, true));
    }

    @Override
    public DateRange getSelectedRange(List<DateRange> ranges) {
        // Returns the first selected row in list order; a null list or no selected row gives null.
        if (ranges == null) return null;
        for (DateRange range : ranges) {
            if (range.isSelected()) return range;
        }
        return null;
    }
}
