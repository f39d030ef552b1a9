/*
 * Shows a full-screen dialog where the user scrolls a snapping horizontal list of values and
 * confirms one. Callers configure it through Builder, whose show creates the fragment, passes the
 * title, unit text and data through arguments, and sets the listener and start position on the
 * instance. onViewCreated sizes the cells from the screen width, attaches PickerLayoutManager and
 * a snap helper, and scrolls to the start position. The value nearest the center at each scroll
 * stop is kept in mSelectedData, which Done hands to the listener before the dialog closes.
 */
package com.garvetor.mobiletechbooks.mvp.common.pickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Full-screen dialog with a horizontal value picker.
 */
public class HorizontalPickerFragment extends DialogFragment {


    @BindView(R.id.rvData)
    RecyclerView mRecyclerView;

    @BindView(R.id.tvTitle)
    AppCompatTextView mTitle;

    @BindView(R.id.tvUnitString)
    AppCompatTextView mUnitString;

    private HorizontalPickerAdapter mHorizontalPickerAdapter;
    private ArrayList<HorizontalPickerData> mDataList;
    /**
     * Index of the item to scroll to when the view is created; out-of-range values, such as -1 or
     * the list size, skip the initial scroll.
     */
    private int mCurrentPosition = 0;
    private OnHorizontalListener mOnHorizontalListener;
    /**
     * Holds either the CharSequence from the centered item's value view after a scroll stop, or
     * the String name of the start item; it is null until one of these is set.
     */
    private Object mSelectedData;

    /**
     * Only Builder calls this. The list goes both into the arguments and into a field, and
     * onViewCreated reads the field, falling back to the arguments when the fragment was
     * recreated. The listener and position set by Builder are held only
     * in fields.
     */
    private static HorizontalPickerFragment newInstance(String title, String percentInString, final ArrayList<HorizontalPickerData> list) {
        final Bundle bundle = new Bundle();
        bundle.putString("ext_title", title);
        bundle.putString("ext_unit_string", percentInString);
        bundle.putSerializable("ext_data", list);
        HorizontalPickerFragment fragment = new HorizontalPickerFragment();
        fragment.setDataList(list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_horizontal_picker, null, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTitle.setText(getArguments().getString("ext_title"));
            mUnitString.setText(getArguments().getString("ext_unit_string"));
            if (mDataList == null) {
                mDataList = (ArrayList<HorizontalPickerData>) getArguments().getSerializable("ext_data");
            }
        }


        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The adapter gets no click listener, so this callback is how a selection is made: it
        // takes the value text of the centered cell.
        pickerLayoutManager.setOnScrollStopListener((itemView, adapterPosition) -> {
            AppCompatTextView value = itemView.findViewById(R.id.tvValue);
            if (value != null) {
                mSelectedData = value.getText();
            }
        });
        int screenWidth = CommonUtil.getScreenWidth(Objects.requireNonNull(getActivity()));
        int itemWidth;
        // Phones fit three cells across the screen, e.g. 1080px gives 360px; tablets use 40
        // percent of the width, e.g. 1200px gives 480px and then 160px per cell.
        if (CommonUtil.isTablet(getActivity())) {
            double v = screenWidth * 0.4;
            itemWidth = (int) (v) / 3;
        } else {
            itemWidth = screenWidth / 3;
        }

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // Snapping makes each fling end with one cell centered, which the layout manager then
        // reports as selected.
        snapHelper.attachToRecyclerView(mRecyclerView);
        mHorizontalPickerAdapter = new HorizontalPickerAdapter(mDataList, null, itemWidth);

        // Padding of one cell on each side gives the first and last items room to move away from
        // the edges toward the center.
        mRecyclerView.setPadding(itemWidth, 0, itemWidth, 0);
        mRecyclerView.setLayoutManager(pickerLayoutManager);
        mRecyclerView.setAdapter(mHorizontalPickerAdapter);

        if (mCurrentPosition > -1 && mCurrentPosition < mHorizontalPickerAdapter.getItemCount()) {
            // Posted so the scroll runs after the list is laid out; it also seeds mSelectedData,
            // so Done returns a value even if the user never scrolls.
            mRecyclerView.post(() -> {
                mRecyclerView.scrollToPosition(mCurrentPosition);
                mSelectedData = mHorizontalPickerAdapter.getItem(mCurrentPosition).getName();
            });
        }
    }

    private void setOnHorizontalListener(OnHorizontalListener mOnHorizontalListener) {
        this.mOnHorizontalListener = mOnHorizontalListener;
    }


    private void setDataList(ArrayList<HorizontalPickerData> mDataList) {
        this.mDataList = mDataList;

    }

    private void setCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    @OnClick(R.id.ibClose)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.btnDone)
    public void onDone() {
        // mSelectedData may still be null here, e.g. when the start position was out of range and
        // no scroll has stopped yet.
        if (mOnHorizontalListener != null) {
            mOnHorizontalListener.onDone(mSelectedData);
        }
        onClose();
    }

    public interface OnHorizontalListener {
        void onDone(Object value);
    }

    public static class Builder {
        private ArrayList<HorizontalPickerData> mDataList;
        @Nullable
        private String mTitle;
        @Nullable
        private String mPercentInString;
        @NonNull
        private FragmentManager mFragmentManager;
        private OnHorizontalListener mOnHorizontalListener;
        /**
         * Defaults to the first item, so the picker opens at index 0 unless a position is given.
         */
        private int mCurrentPosition = 0;

        public Builder(@NonNull FragmentManager fragmentManager) {
            this.mFragmentManager = fragmentManager;
        }

        public Builder setTitle(@Nullable String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder setPercentInString(@Nullable String percentInString) {
            mPercentInString = percentInString;
            return this;
        }

        public Builder setOnHorizontalListener(OnHorizontalListener onHorizontalListener) {
            this.mOnHorizontalListener = onHorizontalListener;
            return this;
        }

        public Builder setCurrentPosition(int mCurrentPosition) {
            this.mCurrentPosition = mCurrentPosition;
            return this;
        }

        public Builder setDataList(ArrayList<HorizontalPickerData> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        /**
         * Shows the dialog on the given manager under the tag HorizontalPickerFragment, taken from
         * getSimpleName.
         */
        public void show() {
            HorizontalPickerFragment fragment = HorizontalPickerFragment.newInstance(mTitle, mPercentInString, mDataList);
            fragment.setOnHorizontalListener(mOnHorizontalListener);
            fragment.setCurrentPosition(mCurrentPosition);
            fragment.show(mFragmentManager, fragment.getClass().getSimpleName());
        }
    }
}
