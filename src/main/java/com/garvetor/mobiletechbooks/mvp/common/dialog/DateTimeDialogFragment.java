/*
 * Shows a fullscreen dialog that hosts a DateFragment for picking a date and passes the choice to
 * a listener. Callers use Builder, which creates the fragment, copies its settings through private
 * setters and shows it. onViewCreated then parses the date string, builds the DateFragment with
 * the day flags and places it in fl_date_container. Save hands DateFragment's current date to
 * OnDateSelectedListener and closes the dialog, while close only dismisses.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.fragment.DateFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Date;

/**
 * The title, the date string, the future-day flag and the hide-day flag live in fields set by
 * the Builder before show and are kept in the saved instance state. They are not written to the
 * arguments Bundle.
 */
public class DateTimeDialogFragment extends DialogFragment {
    @BindView(R.id.tv_label)
    TextView mLabel;
    @BindView(R.id.btnSave)
    AppCompatButton mSave;

    /**
     * Created in onViewCreated; onDone reads its current date and skips the listener while it is
     * null.
     */
    private DateFragment mDateFragment;
    private boolean mIsHideDay = false;

    private String mTitle;
    private String mSelectedDate;
    private boolean isDayInFeature;
    /**
     * Not kept in the saved state, so after recreation it stays null and Save only dismisses until
     * setOnDateSelectedListener is called again.
     */
    private OnDateSelectedListener mListener;

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_SELECTED_DATE = "key_selected_date";
    private static final String KEY_DAY_IN_FEATURE = "key_day_in_feature";
    private static final String KEY_HIDE_DAY = "key_hide_day";

    /**
     * Private, so instances come only from Builder.show; the arguments Bundle stays empty.
     */
    private static DateTimeDialogFragment newInstance() {

        Bundle args = new Bundle();

        DateTimeDialogFragment fragment = new DateTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, when the Builder has already set the fields; on recreation this
        // restores them before the view is built.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(KEY_TITLE);
            mSelectedDate = savedInstanceState.getString(KEY_SELECTED_DATE);
            isDayInFeature = savedInstanceState.getBoolean(KEY_DAY_IN_FEATURE);
            mIsHideDay = savedInstanceState.getBoolean(KEY_HIDE_DAY);
        }
        // The style has to be set before the dialog is created, which is why it is set in
        // onCreate.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, mTitle);
        outState.putString(KEY_SELECTED_DATE, mSelectedDate);
        outState.putBoolean(KEY_DAY_IN_FEATURE, isDayInFeature);
        outState.putBoolean(KEY_HIDE_DAY, mIsHideDay);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_datetime, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLabel.setText(mTitle);
        // Date.getTime returns milliseconds since the epoch, so the value passed to
        // DateFragment.newInstance is in milliseconds.
        long seconds = DateUtils.convertStringToDate(view.getContext(), mSelectedDate).getTime();
        mDateFragment = DateFragment.newInstance(seconds,
                isDayInFeature,
                isHideDay());
        // The child fragment manager places the DateFragment inside this dialog's own view, in
        // fl_date_container.
        ActivityUtils.replaceFragment(R.id.fl_date_container,
                getChildFragmentManager(),
                mDateFragment,
                false);
    }


    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.btnSave)
    public void onDone() {
        // The listener fires only when both it and the DateFragment exist; the dialog closes in
        // either case.
        if (mListener != null && mDateFragment != null)
            mListener.onDateSelected(this, mDateFragment.getCurrentDate());
        onClose();
    }

    private void setDayInFeature(boolean dayInFeature) {
        isDayInFeature = dayInFeature;
    }

    private void setSelectedDate(String selectedDate) {
        mSelectedDate = selectedDate;
    }

    private void setTitle(String title) {
        mTitle = title;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public boolean isHideDay() {
        return mIsHideDay;
    }

    /**
     * Read in onViewCreated, so a change made after the view is built does not reach the
     * DateFragment that already exists.
     */
    public void setHideDay(boolean hideDay) {
        mIsHideDay = hideDay;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DateTimeDialogFragment dialogFragment, Date date);
    }

    /**
     * Collects settings and applies them in show. The defaults are no future day, no hidden day, a
     * null title and a null date string.
     */
    public static class Builder {
        private boolean isDayInFeature;
        private String mSelectedDateString;
        private String mTilte;
        private FragmentManager mFragmentManager;
        private boolean mIsHideDay = false;

        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setDayInFuture(boolean isDayInFeature) {
            this.isDayInFeature = isDayInFeature;
            return this;
        }

        public Builder setSelectedDateString(String selectedDateString) {
            mSelectedDateString = selectedDateString;
            return this;
        }

        public Builder setTitle(String tilte) {
            mTilte = tilte;
            return this;
        }

        public Builder setHideDay(boolean hideDay) {
            mIsHideDay = hideDay;
            return this;
        }

        /**
         * The fields are set before show commits the transaction, so they are in place when
         * onCreate and onViewCreated run. The tag is the simple class name,
         * DateTimeDialogFragment. The builder sets no listener; call setOnDateSelectedListener on
         * the returned fragment.
         */
        public DateTimeDialogFragment show() {
            DateTimeDialogFragment frg = DateTimeDialogFragment.newInstance();
            frg.setDayInFeature(isDayInFeature);
            frg.setTitle(mTilte);
            frg.setSelectedDate(mSelectedDateString);
            frg.setHideDay(mIsHideDay);
            frg.show(mFragmentManager, frg.getClass().getSimpleName());
            return frg;
        }

    }
}
