/*
 * Shows a full-screen dialog that lists preset date ranges plus a custom option, and reports the
 * chosen DateRange to the listener given to newInstance. onCreateView inflates the layout and
 * calls initData. initData builds ten entries in the order of a string array, computes
 * server-format and short display dates for each, and marks the row whose label matches the
 * previously selected range. Tapping a preset row dismisses the dialog and hands that entry back.
 * Tapping the custom row opens a nested date picker, and only once it returns both dates is the
 * entry updated, reported and this dialog dismissed.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.mvp.common.DateRangeAdapter;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CustomDateFragment;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PickerDateRangeDialogFragment extends DaggerAppCompatDialogFragment {
    @BindView(R.id.rcv_popup_currency)
    RecyclerView rcv_last_month;

    /**
     * Holds the ten entries built by initData, indexed the same as the report_date_range_array
     * labels. Positions 8 and 9 get their own handling in the click switch.
     */
    private List<DateRange> mList;
    /**
     * The row highlighted on open; it stays 0 when no label matches or no previous range was
     * given.
     */
    private int selectedPosition;
    /**
     * The previously chosen range, compared only by its label against the array strings; it may be
     * null.
     */
    private DateRange mSelectedDateRange;
    /**
     * Only switches which DateUtils helper supplies the days for the this-month entry.
     */
    private boolean isFromStatementScreen = false;
    @Inject
    PreferManager mPreferManager;

    /**
     * Receives the chosen range. It is held only in memory, which is why onCreate closes a
     * recreated instance.
     */
    private OnItemSelectedListener mCallBack;

    public interface OnItemSelectedListener {
        void onClickItemDialog(DateRange object);
    }

    /**
     * The callback, the selection and the flag are stored straight into fields rather than in an
     * arguments Bundle, so they exist only for this instance.
     */
    public static PickerDateRangeDialogFragment newInstance(DateRange selectedDateRange, boolean isFrmStatement, OnItemSelectedListener callBack) {
        PickerDateRangeDialogFragment dialogFragment = new PickerDateRangeDialogFragment();
        dialogFragment.mCallBack = callBack;
        dialogFragment.mSelectedDateRange = selectedDateRange;
        dialogFragment.isFromStatementScreen = isFrmStatement;
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which happens after onCreate, for the
        // full-screen style to apply.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
        if (savedInstanceState != null) {
            // Recreated by the framework: the callback, which only the opening screen hands in,
            // is gone.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker_date_range, container, false);
        // Views are bound before initData, which fills rcv_last_month.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @OnClick(R.id.iv_close)
    public void onClose() {
        // Closing with this button never calls the listener.
        dismiss();
    }

    private void initData() {
        mList = new ArrayList<>();
        String[] array;

        // The array must hold at least ten labels, since indexes 0 to 9 each map to one entry, and
        // their order is the order of the rows.
        array = getActivity().getResources().getStringArray(R.array.report_date_range_array);
        // Each entry carries the label, then the start and end in server format, then the start
        // and end as short display strings in the company language. For the first entry, both ends
        // come from getTodayStartDate.
        mList.add(new DateRange(array[0], DateUtils.getServerDateTime(DateUtils.getTodayStartDate()),
                DateUtils.getServerDateTime(DateUtils.getTodayStartDate()),
                DateUtils.getShortTargetDateTime(DateUtils.getTodayStartDate(), mPreferManager.getCompanyLanguage()),
                DateUtils.getShortTargetDateTime(DateUtils.getTodayStartDate(), mPreferManager.getCompanyLanguage())));

        // Each match check overwrites selectedPosition, so if two labels compared equal ignoring
        // case, the later index would win.
        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[0]))
                selectedPosition = 0;

        mList.add(new DateRange(array[1], DateUtils.getServerDateTime(DateUtils.getYesterdayStartDate()),
                DateUtils.getServerDateTime(DateUtils.getYesterdayStartDate()),
                DateUtils.getShortTargetDateTime(DateUtils.getYesterdayStartDate(), mPreferManager.getCompanyLanguage()),
                DateUtils.getShortTargetDateTime(DateUtils.getYesterdayStartDate(), mPreferManager.getCompanyLanguage())));
        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[1]))
                selectedPosition = 1;

        // Week, month and year entries run from getStartDate of the first returned day to
        // getEndDate of the last one.
        String[] days = DateUtils.getDateThisWeek();

        mList.add(new DateRange(array[2], DateUtils.getServerDateTime(DateUtils.getStartDate(days[0])),
                DateUtils.getServerDateTime(DateUtils.getEndDate(days[days.length - 1]))
                , DateUtils.getShortTargetDateTime(DateUtils.getStartDate(days[0]), mPreferManager.getCompanyLanguage())
                , DateUtils.getShortTargetDateTime(DateUtils.getEndDate(days[days.length - 1]), mPreferManager.getCompanyLanguage())));
        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[2]))
                selectedPosition = 2;

        String[] daysOfLastWeek = DateUtils.getDateLastWeek();
        mList.add(new DateRange(array[3], DateUtils.getServerDateTime(DateUtils.getStartDate(daysOfLastWeek[0]))
                , DateUtils.getServerDateTime(DateUtils.getEndDate(daysOfLastWeek[daysOfLastWeek.length - 1]))
                , DateUtils.getShortTargetDateTime(DateUtils.getStartDate(daysOfLastWeek[0]), mPreferManager.getCompanyLanguage())
                , DateUtils.getShortTargetDateTime(DateUtils.getEndDate(daysOfLastWeek[daysOfLastWeek.length - 1]), mPreferManager.getCompanyLanguage())));
        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[3]))
                selectedPosition = 3;

        String[] daysOfMonth ;
        // Only the this-month entry depends on the flag; every other entry is built the same way
        // for all callers.
        if (isFromStatementScreen){
             daysOfMonth = DateUtils.getThisMonthWithCurrentDay();
        }else {
             daysOfMonth = DateUtils.getThisMonth();
        }
        mList.add(new DateRange(array[4], DateUtils.getServerDateTime(DateUtils.getStartDate(daysOfMonth[0]))
                , DateUtils.getServerDateTime(DateUtils.getEndDate(daysOfMonth[daysOfMonth.length - 1]))
                , DateUtils.getShortTargetDateTime(DateUtils.getStartDate(daysOfMonth[0]), mPreferManager.getCompanyLanguage())
                , DateUtils.getShortTargetDateTime(DateUtils.getEndDate(daysOfMonth[daysOfMonth.length - 1]), mPreferManager.getCompanyLanguage())));
        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[4]))
                selectedPosition = 4;

        String[] daysOfLastMonth = DateUtils.getLastMonth();
        mList.add(new DateRange(array[5], DateUtils.getServerDateTime(DateUtils.getStartDate(daysOfLastMonth[0]))
                , DateUtils.getServerDateTime(DateUtils.getEndDate(daysOfLastMonth[daysOfLastMonth.length - 1]))
                , DateUtils.getShortTargetDateTime(DateUtils.getStartDate(daysOfLastMonth[0]), mPreferManager.getCompanyLanguage())
                , DateUtils.getShortTargetDateTime(DateUtils.getEndDate(daysOfLastMonth[daysOfLastMonth.length - 1]), mPreferManager.getCompanyLanguage())));
        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[5]))
                selectedPosition = 5;

        String[] daysOfYear = DateUtils.getThisYear();
        mList.add(new DateRange(array[6], DateUtils.getServerDateTime(DateUtils.getStartDate(daysOfYear[0]))
                , DateUtils.getServerDateTime(DateUtils.getEndDate(daysOfYear[daysOfYear.length - 1]))
                , DateUtils.getShortTargetDateTime(DateUtils.getStartDate(daysOfYear[0]), mPreferManager.getCompanyLanguage())
                , DateUtils.getShortTargetDateTime(DateUtils.getEndDate(daysOfYear[daysOfYear.length - 1]), mPreferManager.getCompanyLanguage())));

        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[6]))
                selectedPosition = 6;

        String[] daysOfLastYear = DateUtils.getLastYear();
        mList.add(new DateRange(array[7], DateUtils.getServerDateTime(DateUtils.getStartDate(daysOfLastYear[0]))
                , DateUtils.getServerDateTime(DateUtils.getEndDate(daysOfLastYear[daysOfLastYear.length - 1]))
                , DateUtils.getShortTargetDateTime(DateUtils.getStartDate(daysOfLastYear[0]), mPreferManager.getCompanyLanguage())
                , DateUtils.getShortTargetDateTime(DateUtils.getEndDate(daysOfLastYear[daysOfLastYear.length - 1]), mPreferManager.getCompanyLanguage())));
        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[7]))
                selectedPosition = 7;

        // Position 8 has empty strings for all four dates, and picking it passes those empty
        // values straight to the callback.
        mList.add(new DateRange(array[8], "", "", "", ""));

        if (mSelectedDateRange != null)
            if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[8]))
                selectedPosition = 8;

        // When the previous choice was the custom entry, its stored start and end are kept so the
        // custom picker opens preset. The display strings are converted between MM/dd/yyyy and a
        // two-digit-year pattern, which is MM/dd/yy unless the company language is UK, where it is
        // dd/MM/yy.
        if (mSelectedDateRange != null && mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[9])) {
                selectedPosition = 9;
                String inputPattern = "MM/dd/yy";
                if (mPreferManager.getCompanyLanguage().equalsIgnoreCase("UK"))
                    inputPattern = "dd/MM/yy";
                String startDate = mSelectedDateRange.getStartDate();
                String endDate = mSelectedDateRange.getEndDate();
                mList.add(new DateRange(array[9], startDate, endDate
                        , DateUtils.formatDateTime(startDate, "MM/dd/yyyy", inputPattern)
                        , DateUtils.formatDateTime(endDate, "MM/dd/yyyy", inputPattern)));

            } else {//custom date
                // Without a previous custom choice, the entry starts with null dates, so
                // showDialogCustomDate opens a blank picker.
                mList.add(new DateRange(array[9], null, null, null, null));
                if (mSelectedDateRange != null)
                    if (mSelectedDateRange.getTypeDay().equalsIgnoreCase(array[9]))
                        selectedPosition = 9;
            }


        // The adapter is given the highlighted position once, when the list is built.
        DateRangeAdapter adapter = new DateRangeAdapter(getActivity(), mList, selectedPosition);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv_last_month.setHasFixedSize(true);
        rcv_last_month.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_last_month.setAdapter(adapter);
        adapter.setOnItemClickListener(new DateRangeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // Rows 0 to 8 dismiss this dialog first and then deliver their entry. Row 9 leaves
                // it open and opens the custom picker, which reports and dismisses on its own. Any
                // other position does nothing.
                switch (position) {
                    case 8:
                        dismiss();
                        mCallBack.onClickItemDialog(mList.get(position));
                        break;

                    case 9:
                        showDialogCustomDate(position);
                        break;

                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        dismiss();
                        mCallBack.onClickItemDialog(mList.get(position));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The stored strings are parsed with MM/dd/yyyy. Only when both give non-null dates are their
     * millisecond values passed to CustomDateFragment.newInstance; otherwise a blank picker opens.
     */
    private void showDialogCustomDate(int position) {
        Date start = null;
        Date end = null;
        CustomDateFragment dialog = null;

        if (mList.get(position).getStartDate() != null && !mList.get(position).getStartDate().isEmpty())
            start = DateUtils.convertStringToDate(mList.get(position).getStartDate(),"MM/dd/yyyy");
        if (mList.get(position).getEndDate() != null && !mList.get(position).getEndDate().isEmpty())
            end = DateUtils.convertStringToDate(mList.get(position).getEndDate(),"MM/dd/yyyy");

        if (start != null && end != null) {
            dialog = CustomDateFragment.newInstance(start.getTime(), end.getTime());
        } else {
            dialog = new CustomDateFragment();
        }
        // Nothing happens unless both dates are non-null. They are then written back into entry 9,
        // so reopening the picker in this dialog presets them. After that the callback gets the
        // entry and this dialog closes, the reverse of the order used for preset rows.
        dialog.setOnCustomDateListener((startDate, endDate) -> {
            if (startDate != null && endDate != null) {
                mList.get(position).setStartDate(DateUtils.formatDate(startDate));
                mList.get(position).setEndDate(DateUtils.formatDate(endDate));
                mCallBack.onClickItemDialog(mList.get(position));
                hideDialogParent();
            }
        });
        // Shown through the child fragment manager, so the picker is nested inside this dialog
        // fragment.
        dialog.show(getChildFragmentManager(), "custom_Date");
    }

    private void hideDialogParent() {
        // Dismissing this parent also removes the nested picker held in its child fragment
        // manager.
        dismiss();
    }
}
