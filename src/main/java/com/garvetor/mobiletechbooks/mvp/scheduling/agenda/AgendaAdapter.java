/*
 * Feeds scheduling events into a RecyclerView where every row uses the item_agenda layout and a
 * NormalHolder. When a row is bound, the holder turns the event's UTC start and end strings into
 * local labels, choosing a today, tomorrow or full-date wording for each. getDuration then joins
 * the two labels into one text with both ends in bold. The holder also fills the vehicle line,
 * joins the service names into one sentence, and adds an initials badge and an equal-width color
 * strip for the assigned users. Row taps go to the listener given to the constructor when it is
 * not null.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.agenda;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AgendaAdapter extends BaseRcvAdapter<SchedulingEvent, AgendaAdapter.OnAgendaListener> {
    public AgendaAdapter(List<SchedulingEvent> mDataList, AgendaAdapter.OnAgendaListener listener) {
        super(mDataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<SchedulingEvent, OnAgendaListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agenda, parent, false);
        return new NormalHolder(view);
    }

    /**
     * Declares nothing of its own; it fixes the click callback's item type to SchedulingEvent for
     * this adapter.
     */
    public interface OnAgendaListener extends IBaseRcvListener<SchedulingEvent> {

    }

    /**
     * The view fields are package-private because the binding class in this package assigns them
     * directly.
     */
    static class NormalHolder extends BaseViewHolder<SchedulingEvent, OnAgendaListener> {
        @BindView(R.id.dateTv)
        AppCompatTextView dateTv;
        @BindView(R.id.dateWeekTv)
        AppCompatTextView dateWeekTv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.durationTv)
        AppCompatTextView durationTv;
        @BindView(R.id.vehicleInfoTv)
        AppCompatTextView vehicleInfoTv;
        @BindView(R.id.servicesTv)
        AppCompatTextView servicesTv;
        @BindView(R.id.techGroup)
        LinearLayout techGroup;
        @BindView(R.id.techColorView)
        LinearLayout techColorView;

        /**
         * Private, so rows are only built through createViewHolderInstance.
         */
        private NormalHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final SchedulingEvent item) {
            // The listener is set again on every bind so it captures the current item, while the
            // position is read only when the tap happens.
            itemView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });

            // The "E d" pattern gives a weekday abbreviation, a space, then the day number. The
            // split puts the weekday in dateWeekTv and the number in dateTv. If the result is
            // empty or has no space, both views keep the text they already had.
            String dateTime = DateUtils.convertDateFormatFromStringFromUTC(item.getStartTime(),
                    "yyyy-MM-dd'T'HH:mm:ss", "E d");
            if (!TextUtils.isEmpty(dateTime)) {
                String[] array = dateTime.split(" ");
                if (array != null && array.length >= 2) {
                    dateWeekTv.setText(array[0]);
                    dateTv.setText(array[1]);
                }
            }

            // Visibility is set in both branches because a recycled holder may still show the
            // previous event's vehicle.
            if (item.getVehicle() != null && !TextUtils.isEmpty(item.getVehicle().getVehicleInfo())) {
                vehicleInfoTv.setText(item.getVehicle().getVehicleInfo());
                vehicleInfoTv.setVisibility(View.VISIBLE);
            } else {
                vehicleInfoTv.setVisibility(View.GONE);
            }

            String startTime = "";
            // When conversion returns null, startTime stays empty and the duration line begins
            // with blank bold text.
            Date newStart = DateUtils.convertDateFromUTC(item.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss");
            if (newStart != null) {
                Calendar today = Calendar.getInstance();
                Calendar cal = Calendar.getInstance();
                cal.setTime(newStart);
                // Day-of-year and year are compared together, so the same calendar day in another
                // year does not count as today.
                boolean isToday = cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
                            cal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
                // Calendar.add rolls over the year, so on the last day of a year an event on the
                // first day of the next year still counts as tomorrow.
                today.add(Calendar.DAY_OF_YEAR, 1);
                boolean isTomorrow = cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
                            cal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
                // Today and tomorrow get a 12-hour time such as "09:30 AM" placed into their
                // string resource; any other day gets weekday, month, day and time.
                if (isTomorrow)
                    startTime = itemView.getContext().getString(R.string.agenda_tomorrow,
                            DateUtils.convertDateFormatFromStringFromUTC(item.getStartTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa"));
                else if (isToday)
                    startTime = itemView.getContext().getString(R.string.agenda_today,
                            DateUtils.convertDateFormatFromStringFromUTC(item.getStartTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa"));
                else startTime = DateUtils.convertDateFormatFromStringFromUTC(item.getStartTime(),
                            "yyyy-MM-dd'T'HH:mm:ss", "E MMM d, hh:mm aa");
            }

            String endTime = "";
            // The end label is classified on its own, so an event that ends on a different day
            // from its start gets a different wording.
            Date newEnd = DateUtils.convertDateFromUTC(item.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss");
            if (newEnd != null) {
                Calendar today = Calendar.getInstance();
                Calendar cal = Calendar.getInstance();
                cal.setTime(newEnd);
                boolean isToday = cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
                        cal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
                today.add(Calendar.DAY_OF_YEAR, 1);
                boolean isTomorrow = cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
                        cal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
                if (isTomorrow)
                    endTime = itemView.getContext().getString(R.string.agenda_tomorrow,
                            DateUtils.convertDateFormatFromStringFromUTC(item.getEndTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa"));
                else if (isToday)
                    endTime = itemView.getContext().getString(R.string.agenda_today,
                            DateUtils.convertDateFormatFromStringFromUTC(item.getEndTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa"));
                else endTime = DateUtils.convertDateFormatFromStringFromUTC(item.getEndTime(),
                        "yyyy-MM-dd'T'HH:mm:ss", "E MMM d, hh:mm aa");
            }

            // All-day events show a fixed label instead of the time range.
            if (item.isAllDay()) durationTv.setText(R.string.all_day);
            else durationTv.setText(getDuration(startTime, endTime));

            if (item.getServices() != null && !item.getServices().isEmpty()) {
                // Removes every empty-string entry from the list returned by getServices. The
                // emptiness check is repeated because the list can be empty after the removal.
                item.getServices().removeAll(Collections.singleton(""));
                if (item.getServices() != null && !item.getServices().isEmpty()) {
                    servicesTv.setVisibility(View.VISIBLE);
                    String service = item.getServices().get(0);
                    // One name is shown as is, and two names go through and_format once. For three
                    // or more, names are joined with ", " and the last one is attached with
                    // and_format. For example, with A, B, C the loop builds "A, B" at i=1, then
                    // and_format("A, B", "C") at i=2.
                    if (item.getServices().size() > 1) {
                        if (item.getServices().size() == 2)
                            service = itemView.getContext().getString(R.string.and_format, service, item.getServices().get(1));
                        else for (int i = 1; i < item.getServices().size(); i++)
                            if (i == item.getServices().size() - 1)
                                service = itemView.getContext().getString(R.string.and_format, service, item.getServices().get(i));
                            else service += ", " + item.getServices().get(i);
                    }
                    servicesTv.setText(itemView.getContext().getString(R.string.agenda_services, service));
                } else servicesTv.setVisibility(View.GONE);
            } else servicesTv.setVisibility(View.GONE);

            if (item.getUsers() != null && !item.getUsers().isEmpty()) {
                // Both containers are cleared before adding, because a recycled holder still holds
                // the previous event's badges and strips. The else branch clears them too, so an
                // event without users shows none.
                techGroup.removeAllViews();
                techColorView.removeAllViews();
                // weightSum equals the user count and each strip has weight 1, so with three users
                // each strip takes a third of the width.
                techColorView.setWeightSum(item.getUsers().size());
                for (AssignUser key : item.getUsers()) {
                    // With a null root the inflated layout's own params are not applied, which is
                    // why params are set explicitly below.
                    View shortcutView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_tech_name_shortcurt, null);
                    AppCompatTextView nameTv = shortcutView.findViewById(R.id.techNameShortcutTv);
                    // A user with an empty shortcut name gets no badge but still gets a color
                    // strip, so techGroup can have fewer children than techColorView.
                    if (!TextUtils.isEmpty(key.getShortCutName())) {
                        nameTv.setText(key.getShortCutName());
                        // Each badge is a fixed square of normal_22dp with a small end margin, and
                        // it is tinted with the same user color as that user's strip.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.normal_22dp),
                                itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.normal_22dp));
                        layoutParams.setMarginEnd(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.small));
                        nameTv.setLayoutParams(layoutParams);
                        techGroup.addView(shortcutView);
                        nameTv.setBackgroundTintList(ColorStateList.valueOf(key.getColor(getContext())));
                    }

                    View colorItem = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_tech_color, null);
                    LinearLayout colorView = colorItem.findViewById(R.id.colorView);
                    // A width of 0 with weight 1 makes the LinearLayout split its width equally
                    // among the strips.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.hail_size_small));
                    params.weight = 1;
                    colorView.setLayoutParams(params);
                    colorView.setBackgroundColor(key.getColor(getContext()));
                    techColorView.addView(colorItem);
                }
            } else {
                techGroup.removeAllViews();
                techColorView.removeAllViews();
            }

            // nameTv here is the holder's field, not the badge local declared inside the loop
            // above; a fallback name is shown when the agenda name is empty.
            if (!TextUtils.isEmpty(item.getAgendaName()))
                nameTv.setText(item.getAgendaName());
            else nameTv.setText(R.string.event_default_name);
        }

        /**
         * Builds "start until end" with only the two times in bold. The second span starts at
         * length minus endTime.length. For example, with an 8-character start, an 8-character end
         * and a 5-character word for until, the total is 23 and the bold end covers 15 to 23.
         */
        private SpannableStringBuilder getDuration(String startTime, String endTime) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append(startTime);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold span from growing over text appended after
            // it, so the word between the times stays plain.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(" ");
            builder.append(getContext().getString(R.string.until));
            builder.append(" ");

            builder.append(endTime);
            builder.setSpan(new StyleSpan(Typeface.BOLD),
                    builder.length() - endTime.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
    }
}
