package com.garvetor.mobiletechbooks.mvp.filters.date;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;

import java.util.Date;
import java.util.List;

public interface FilterDateContract {
    /**
     * The date filter page: its rows are the preset date ranges and the custom range.
     */
    interface View extends FilterContract.View<DateRange> {
    }

    interface Presenter extends IPresenter {
        /**
         * Builds the date range rows and marks the one of the saved date filter.
         */
        void loadDateRanges(@NonNull Context context);

        /**
         * Puts the picked days into the custom row: start of the first day to end of the last.
         */
        void setCustomRange(@NonNull DateRange custom, @NonNull Date startDate, @NonNull Date endDate, boolean dayFirst);

        /**
         * The selected row, or null when no date filter is chosen.
         */
        DateRange getSelectedRange(List<DateRange> ranges);
    }
}
