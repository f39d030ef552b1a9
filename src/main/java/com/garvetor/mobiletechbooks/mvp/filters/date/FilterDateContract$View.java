package com.garvetor.mobiletechbooks.mvp.filters.date;

import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;

/**
 * The date filter page: its rows are the preset date ranges and the custom range.
 */
public interface FilterDateContract$View extends FilterContract.View<DateRange> {
}
