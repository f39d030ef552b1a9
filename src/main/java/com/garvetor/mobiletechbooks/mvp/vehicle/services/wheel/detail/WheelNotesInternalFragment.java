/*
 * Lets the user edit the rim details, the pickup and dropoff driver names, and the internal notes
 * of the wheel owned by a parent WheelDetailFragment. In initData, fetchData copies the parent's
 * Wheel into fields, and setDataView then writes those fields into the views. From then on the
 * views hold the truth. Every click, picker choice, row input or custom-note edit calls doSave,
 * which rebuilds the rim and note list from the views and returns the wheel through
 * updateInternalNote. Only one preset note, save-and-return or trash, is kept at a time, and the
 * two checkboxes mirror it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.EditTextInputNormal;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.rows.IRowInputListener;
import com.garvetor.mobiletechbooks.customview.rows.RowInputWithLabel;
import com.garvetor.mobiletechbooks.customview.rows.RowSelectionWithLabel;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PanelItem;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.WheelNote;
import com.garvetor.mobiletechbooks.model.WheelRim;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class WheelNotesInternalFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.row_enter_id)
    RowInputWithLabel mInputEnterID;
    @BindView(R.id.num_of_spokes)
    EditTextWithClearIcon mEdtSpokes;
    @BindView(R.id.row_rim_color)
    RowSelectionWithLabel mRimColor;
    @BindView(R.id.row_rim_finish)
    RowSelectionWithLabel mRimFinish;
    @BindView(R.id.row_rim_clear)
    RowSelectionWithLabel mRimClear;
    @BindView(R.id.row_pickup_driver)
    RowInputWithLabel mInputPickupDriver;
    @BindView(R.id.row_dropoff_driver)
    RowInputWithLabel mInputDropoffDriver;

    @BindView(R.id.save_return)
    CheckedTextView mChkSaveReturn;
    @BindView(R.id.trash_tire)
    CheckedTextView mChkTrashTire;
    @BindView(R.id.et_custom_note)
    EditTextInputNormal mEdCustom;

    @BindView(R.id.tv_custom_note)
    CheckedTextView mTvCustom;

    @Inject
    PreferManager mPreferManager;

    /**
     * Scratch value for the spoke steppers only. It is re-read from mEdtSpokes on every step
     * click, so typed edits are not lost.
     */
    private int mNumOfSpokes;

    private String mPickup = "";
    private String mDropOff = "";
    /**
     * Text of the free-form custom note; it is shown in mEdCustom and enabled by mTvCustom.
     */
    private String mCustomInternalNoteContent = "";
    /**
     * The single preset note, equal to the save-and-return string, the trash string or empty;
     * updateViewInternalNotes derives both preset checkboxes from it.
     */
    private String mCurrentInternalNoteContent = "";
    private WheelRim mRim;

    /**
     * The arguments bundle stays empty; all data comes from the parent fragment at runtime.
     */
    public static WheelNotesInternalFragment newInstance() {
        Bundle args = new Bundle();
        WheelNotesInternalFragment fragment = new WheelNotesInternalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wheel_internal;
    }

    @Override
    protected void initData() {
        mInputEnterID.enableEdit(true);
        mInputPickupDriver.enableEdit(true);
        mInputDropoffDriver.enableEdit(true);
        // fetchData must run before setDataView, because setDataView only reads the fields that
        // fetchData fills.
        fetchData();
        setDataView();
    }


    /**
     * Each entry of the string array becomes a PickData with the same string passed twice, so the
     * picked name is the array text itself.
     */
    private ArrayList<PickData> generateWheelColor() {
        ArrayList<PickData> pickerDataList = new ArrayList<>();
        String[] collects = getResources().getStringArray(R.array.wheel_colors);
        for (String item : collects) {
            pickerDataList.add(new PickData(item, item));
        }

        return pickerDataList;
    }

    private ArrayList<PickData> generateWheelFinish() {
        ArrayList<PickData> pickerDataList = new ArrayList<>();
        String[] collects = getResources().getStringArray(R.array.wheel_finishes);
        for (String item : collects) {
            pickerDataList.add(new PickData(item, item));
        }

        return pickerDataList;
    }

    private ArrayList<PickData> generateWheelClear() {
        ArrayList<PickData> pickerDataList = new ArrayList<>();
        String[] collects = getResources().getStringArray(R.array.wheel_clears);
        for (String item : collects) {
            pickerDataList.add(new PickData(item, item));
        }

        return pickerDataList;
    }

    /**
     * Without a WheelDetailFragment parent this returns early, leaving the rim null and every text
     * field empty, so setDataView shows a blank form.
     */
    private void fetchData() {
        if (getParentFragment() == null || !(getParentFragment() instanceof WheelDetailFragment))
            return;
        Wheel wheel = ((WheelDetailFragment) getParentFragment()).getWheelDetail();
        // Notes recognised as custom go to mCustomInternalNoteContent and all others to
        // mCurrentInternalNoteContent; with several of one kind, the last one wins. For notes
        // [trash, X], where X is custom, current becomes the trash text and custom becomes X.
        for (PanelItem data : wheel.getInternalNotes()) {
            // requireNonNull throws if the fragment has no context at this point.
            if (WheelNote.isCustomInternalNote(Objects.requireNonNull(getContext()), data.getName())) {
                mCustomInternalNoteContent = data.getName();
                continue;
            }
            mCurrentInternalNoteContent = data.getName();
        }

        mRim = wheel.getRim();
        mPickup = wheel.getDrivePickup();
        mDropOff = wheel.getDriveDropoff();
    }

    @OnClick({
            R.id.turn_up,
            R.id.turn_down,
            R.id.save_return,
            R.id.trash_tire,
            R.id.tv_custom_note,
    })
    @Override
    public void onClick(View v) {
        // Each case only updates state or views; the shared doSave after the switch then persists
        // the result for every clicked id.
        switch (v.getId()) {
            case R.id.save_return:
                // Tapping a checked box clears it and empties the preset note. Tapping an
                // unchecked one sets the note, and updateViewInternalNotes checks this box and
                // unchecks the other. For example, with trash checked, tapping save-and-return
                // leaves only save-and-return checked.
                if (mChkSaveReturn.isChecked()) {
                    mChkSaveReturn.setChecked(false);
                    mCurrentInternalNoteContent = "";
                } else {
                    mCurrentInternalNoteContent = getString(R.string.save_and_return_tire);
                    updateViewInternalNotes();
                }
                break;

            case R.id.trash_tire:
                if (mChkTrashTire.isChecked()) {
                    mChkTrashTire.setChecked(false);
                    mCurrentInternalNoteContent = "";
                } else {
                    mCurrentInternalNoteContent = getString(R.string.trash_tire);
                    updateViewInternalNotes();
                }
                break;

            case R.id.turn_up:
                // Empty text counts as 0, so an empty field becomes "1" and "3" becomes "4".
                mNumOfSpokes = TextUtils.isEmpty(mEdtSpokes.getText()) ? 0 : Integer.parseInt(mEdtSpokes.getText().toString());
                mNumOfSpokes++;
                mEdtSpokes.setText(String.valueOf(mNumOfSpokes));
                break;

            case R.id.turn_down:
                mNumOfSpokes = TextUtils.isEmpty(mEdtSpokes.getText()) ? 0 : Integer.parseInt(mEdtSpokes.getText().toString());
                mNumOfSpokes--;
                // Clamps at zero, so "0" goes to -1 and then back to "0", and an empty field also
                // shows "0".
                if (mNumOfSpokes < 0)
                    mNumOfSpokes = 0;
                mEdtSpokes.setText(String.valueOf(mNumOfSpokes));
                break;


            case R.id.tv_custom_note:
                // Only flips the box; doSave adds the custom text only while the box is checked.
                mTvCustom.setChecked(!mTvCustom.isChecked());
                break;
        }


        doSave();
    }

    @Override
    protected void initListener() {
        // Each picker writes the chosen name into its row, makes it visible and saves at once. The
        // three rows differ only in their list and title.
        mRimColor.setRowSelectListener((s) -> {
            PickerDialogFragment.Builder build = new PickerDialogFragment.Builder(getFragmentManager());
            build.setList(generateWheelColor());
            build.setTitle(getContext().getString(R.string.select_color));
            build.setType(PickerDialogFragment.PickerType.TINT);
            build.setListener((data, type) -> {
                mRimColor.setValue(data.getName());
                mRimColor.showValue(true);
                doSave();
            });
            build.show();
        });

        mRimFinish.setRowSelectListener((s) -> {
            PickerDialogFragment.Builder build = new PickerDialogFragment.Builder(getFragmentManager());
            build.setList(generateWheelFinish());
            build.setTitle(getContext().getString(R.string.select_finish));
            build.setType(PickerDialogFragment.PickerType.TINT);
            build.setListener((data, type) -> {
                mRimFinish.setValue(data.getName());
                mRimFinish.showValue(true);
                doSave();
            });
            build.show();
        });

        mRimClear.setRowSelectListener((s) -> {
            PickerDialogFragment.Builder build = new PickerDialogFragment.Builder(getFragmentManager());
            build.setList(generateWheelClear());
            build.setTitle(getContext().getString(R.string.select_clear));
            build.setType(PickerDialogFragment.PickerType.TINT);
            build.setListener((data, type) -> {
                mRimClear.setValue(data.getName());
                mRimClear.showValue(true);
                doSave();
            });
            build.show();
        });

        // Each input event in the three text rows saves the whole form again, not just the changed
        // value.
        mInputPickupDriver.setRowListener(new IRowInputListener() {
            @Override
            public void onInput(String text) {
                doSave();
            }
        });

        mInputDropoffDriver.setRowListener(new IRowInputListener() {
            @Override
            public void onInput(String text) {
                doSave();
            }
        });

        mInputEnterID.setRowListener(new IRowInputListener() {
            @Override
            public void onInput(String text) {
                doSave();
            }
        });

        // Saves after every edit of the custom note. Any setText on mEdCustom, including the one
        // in setDataView, also fires this once the watcher is attached.
        mEdCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                doSave();
            }
        });
    }


    /**
     * Pushes the fields into the views. With a rim, only non-empty color, finish and clear values
     * are written, so an empty value leaves that row as it was. Without a rim, every rim row is
     * reset to empty and hidden.
     */
    private void setDataView() {
        if (mRim != null) {
            mInputEnterID.setValue(mRim.getWheelId());
            mEdtSpokes.setText(String.valueOf(mRim.getRimSpoke()));
            if (!TextUtils.isEmpty(mRim.getRimColor())) {
                mRimColor.setValue(mRim.getRimColor());
                mRimColor.showValue(true);
            }
            if (!TextUtils.isEmpty(mRim.getRimFinish())) {
                mRimFinish.setValue(mRim.getRimFinish());
                mRimFinish.showValue(true);
            }
            if (!TextUtils.isEmpty(mRim.getRimClear())) {
                mRimClear.setValue(mRim.getRimClear());
                mRimClear.showValue(true);
            }

        } else {
            mInputEnterID.setValue("");
            mEdtSpokes.setText(String.valueOf(0));
            mRimColor.setValue("");
            mRimColor.showValue(false);
            mRimFinish.setValue("");
            mRimFinish.showValue(false);
            mRimClear.setValue("");
            mRimClear.showValue(false);

        }

        mInputPickupDriver.setValue(mPickup);
        mInputDropoffDriver.setValue(mDropOff);

        // The preset checkboxes are set from mCurrentInternalNoteContent, not from their own
        // previous state.
        updateViewInternalNotes();

        // The custom box is checked exactly when custom text exists, so a loaded custom note
        // starts enabled.
        mTvCustom.setChecked(!TextUtils.isEmpty(mCustomInternalNoteContent));
        mEdCustom.setText(mCustomInternalNoteContent);

    }

    /**
     * A box is checked only when the preset note equals its string exactly; an empty note unchecks
     * both.
     */
    private void updateViewInternalNotes() {
        mChkSaveReturn.setChecked(TextUtils.equals(mCurrentInternalNoteContent,
                getString(R.string.save_and_return_tire)));
        mChkTrashTire.setChecked(TextUtils.equals(mCurrentInternalNoteContent,
                getString(R.string.trash_tire)));
    }

    /**
     * Resets every field to the empty state and redraws, reusing setDataView's null-rim branch.
     */
    public void clearAll() {
        mRim = null;
        mPickup = "";
        mDropOff = "";
        mCurrentInternalNoteContent = "";
        mCustomInternalNoteContent = "";
        mNumOfSpokes = 0;
        setDataView();
    }

    /**
     * Requires a WheelDetailFragment parent, otherwise nothing is saved. The rim is created on
     * first save and then reused, so later saves mutate the same WheelRim object set on the wheel.
     */
    public void doSave() {
        if (getParentFragment() == null || !(getParentFragment() instanceof WheelDetailFragment))
            return;
        Wheel wheel = ((WheelDetailFragment) getParentFragment()).getWheelDetail();
        if (mRim == null)
            mRim = new WheelRim();
        mRim.setWheelId(mInputEnterID.getValue());
        // An empty spoke field keeps the rim's previous spoke count instead of writing 0.
        if (!TextUtils.isEmpty(mEdtSpokes.getText()))
            mRim.setRimSpoke(Integer.parseInt(mEdtSpokes.getText().toString()));
        mRim.setRimColor(mRimColor.getValue());
        mRim.setRimFinish(mRimFinish.getValue());
        mRim.setRimClear(mRimClear.getValue());
        wheel.setRim(mRim);
        // The rebuilt list holds at most two notes: the preset note first, then the custom note.
        // It replaces the wheel's whole list each time.
        List<WheelNote> result = new ArrayList<>();
        if (!TextUtils.isEmpty(mCurrentInternalNoteContent))
            result.add(new WheelNote(mCurrentInternalNoteContent));

        // Custom text that exists while the box is unchecked is left out of the saved notes.
        if (mTvCustom.isChecked() && !TextUtils.isEmpty(mEdCustom.getText()))
            result.add(new WheelNote(String.valueOf(mEdCustom.getText())));
        wheel.setInternalNotes(result);
        wheel.setDrivePickup(mInputPickupDriver.getValue());
        wheel.setDriveDropoff(mInputDropoffDriver.getValue());
        ((WheelDetailFragment) getParentFragment()).updateInternalNote(wheel);

    }
}
