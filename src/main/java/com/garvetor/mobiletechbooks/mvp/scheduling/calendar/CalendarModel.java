/*
 * Builds a time-overlap filter for a [from, to) range, serializes it to JSON with Gson and sends
 * it to the events endpoint, then passes the response through ListResponseTransformer with the
 * stored preferences.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ListResponseTransformer;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingDurationFilter;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Events of the calendar and the agenda, asked for by time range.
 */
public class CalendarModel extends BaseModel {

    @Inject
    public CalendarModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * The events that overlap [from, to): those starting in the range, and those that started
     * before it and have not ended when it begins. Bounds go in the server's UTC form.
     */
    public Observable<List<SchedulingEvent>> getEvents(Date from, Date to) {
        // Each bound is formatted once and reused, so the same start string appears in all three
        // conditions.
        String start = DateUtils.convertDateToString(from);
        String end = DateUtils.convertDateToString(to);

        // For a range of 1 May to 1 June, this condition reads >= 1 May and < 1 June.
        SchedulingDurationFilter.SchedulingDurationProp startsInRange = new SchedulingDurationFilter.SchedulingDurationProp();
        startsInRange.setGte(start);
        startsInRange.setLt(end);
        // These two conditions go into a single object below, so both must hold together: a bound
        // before 1 May paired with one at or after 1 May.
        SchedulingDurationFilter.SchedulingDurationProp startsBefore = new SchedulingDurationFilter.SchedulingDurationProp();
        startsBefore.setLt(start);
        SchedulingDurationFilter.SchedulingDurationProp endsInOrAfter = new SchedulingDurationFilter.SchedulingDurationProp();
        endsInOrAfter.setGte(start);

        // The two objects become the alternatives in the filter's or list: the first with one
        // condition, the second with two.
        List<SchedulingDurationFilter.SchedulingDurationObject> or = new ArrayList<>();
        or.add(new SchedulingDurationFilter.SchedulingDurationObject(startsInRange));
        or.add(new SchedulingDurationFilter.SchedulingDurationObject(startsBefore, endsInOrAfter));
        SchedulingDurationFilter filter = new SchedulingDurationFilter();
        filter.setOr(or);

        return getApiServices().getEvents(new Gson().toJson(filter))
                .compose(ListResponseTransformer.create(getPreferManager()));
    }
}
