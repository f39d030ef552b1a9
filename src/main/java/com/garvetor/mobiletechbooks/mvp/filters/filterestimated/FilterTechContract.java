package com.garvetor.mobiletechbooks.mvp.filters.filterestimated;

import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;

/**
 * The technician ("estimated by" / "assigned to") filter page.
 */
public interface FilterTechContract {
    interface View extends FilterContract.View<AssignUser> {
    }
}
