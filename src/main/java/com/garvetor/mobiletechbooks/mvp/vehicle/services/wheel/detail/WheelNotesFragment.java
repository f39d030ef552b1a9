/*
 * Edits the notes of one wheel: six preset toggles, a torque count, a free-text custom note, and
 * the Hollander number and tire brand, model and size. initData builds the preset list, loads the
 * parent WheelDetailFragment's saved notes and WheelHollander in fetchData, then pushes that state
 * into the views. Almost every user edit ends in doSave. doSave rebuilds the note list from
 * mNotes, mTorqued and the custom text, copies the four row values into mHollander and hands both
 * to the parent. The four fields mNotes, mTorqued, mCustomNoteContent and mHollander carry state
 * between loading, display and saving.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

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
import com.garvetor.mobiletechbooks.model.WheelHollander;
import com.garvetor.mobiletechbooks.model.WheelNote;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DecimalDigitsInputFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class WheelNotesFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.note_1)
    CheckedTextView mNote1;
    @BindView(R.id.note_2)
    CheckedTextView mNote2;
    @BindView(R.id.note_3)
    CheckedTextView mNote3;
    @BindView(R.id.note_4)
    CheckedTextView mNote4;
    @BindView(R.id.note_5)
    CheckedTextView mNote5;
    @BindView(R.id.note_6)
    CheckedTextView mNote6;
    @BindView(R.id.tv_custom_note)
    CheckedTextView mTvCustom;
    @BindView(R.id.et_custom_note)
    EditTextInputNormal mEdCustom;
    @BindView(R.id.note_7)
    EditTextWithClearIcon mNote7;
    @BindView(R.id.cb_torqued_to)
    CheckBox mChkTorquedTo;

    @BindView(R.id.row_hollander_number)
    RowInputWithLabel mRowHallanderNumber;

    @BindView(R.id.row_tire_brand)
    RowSelectionWithLabel mRowTireBrand;

    @BindView(R.id.row_tire_model)
    RowInputWithLabel mRowTireModel;

    @BindView(R.id.row_tire_size)
    RowInputWithLabel mRowTireSize;

    /**
     * Preset notes, read by index: entries 0 to 5 pair with mNote1 to mNote6 in onClick and
     * setDataView. The list from initListNotes must therefore hold at least six entries.
     */
    private List<WheelNote> mNotes;
    /**
     * Torque count, where 0 means no torque note. turn_down keeps it from going below zero.
     */
    private int mTorqued = 0;
    private WheelHollander mHollander;
    /**
     * Scratch value holding the new checked state inside onClick; it has no meaning between
     * clicks.
     */
    private boolean isNote = false;
    /**
     * Custom note text loaded from the parent. In setDataView, a non-empty value checks mTvCustom
     * and fills mEdCustom.
     */
    private String mCustomNoteContent = "";

    /**
     * The argument Bundle is empty; all data comes from the parent fragment in fetchData.
     */
    public static WheelNotesFragment newInstance() {

        Bundle args = new Bundle();

        WheelNotesFragment fragment = new WheelNotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wheel_notes;
    }

    /**
     * Order matters here. mNotes must exist before fetchData marks entries selected, and
     * setDataView must run after fetchData so the views show the loaded state.
     */
    @Override
    protected void initData() {
        mNotes = WheelNote.initListNotes(getContext());
        mRowHallanderNumber.enableEdit(true);
        mRowTireModel.enableEdit(true);
        mRowTireSize.enableEdit(true);
        fetchData();
        setDataView();
    }

    @Override
    protected void initListener() {
        mNote7.setOnEditorActionListener(this);
        mNote7.setOnFocusChangeListener(this);
        mNote7.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // Opens a picker filled from R.array.tire_brands. The chosen name is written to the row,
        // made visible and saved at once.
        mRowTireBrand.setRowSelectListener(value -> {
            PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
            builder.setList(generateTireBrand());
            builder.setTitle(getContext().getString(R.string.select_tire_brand));
            builder.setType(PickerDialogFragment.PickerType.TINT);
            builder.setListener((data, type) -> {
                mRowTireBrand.setValue(data.getName());
                mRowTireBrand.showValue(true);
                doSave();
            });
            builder.show();
        });

        // Saves on every text change. doSave reads mEdCustom directly, so each keystroke sends the
        // full note state to the parent.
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

        // Each input row saves on every reported input, in the same way as the custom note.
        mRowHallanderNumber.setRowListener(new IRowInputListener() {
            @Override
            public void onInput(String value) {
                doSave();
            }
        });


        mRowTireModel.setRowListener(new IRowInputListener() {
            @Override
            public void onInput(String value) {
                doSave();
            }
        });
        mRowTireSize.setRowListener(new IRowInputListener() {
            @Override
            public void onInput(String value) {
                doSave();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each preset toggle flips its view and the matching mNotes entry. turn_up and turn_down
     * re-read the torque field and step it by one, for example "5" becomes 6 or 4, and "0" down
     * gives -1, clamped to 0. The torque checkbox is checked only while the count is above 0.
     * doSave runs after every click, including the default branch.
     */
    @OnClick({R.id.note_1, R.id.note_2, R.id.note_3, R.id.note_6, R.id.note_4, R.id.note_5, R.id.turn_up, R.id.turn_down, R.id.tv_custom_note})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.note_1:
                isNote = !mNote1.isChecked();
                mNote1.setChecked(isNote);
                mNotes.get(0).setSelected(isNote);
                break;
            case R.id.note_2:
                isNote = !mNote2.isChecked();
                mNote2.setChecked(isNote);
                mNotes.get(1).setSelected(isNote);
                break;
            case R.id.note_3:
                isNote = !mNote3.isChecked();
                mNote3.setChecked(isNote);
                mNotes.get(2).setSelected(isNote);
                break;
            case R.id.note_4:
                isNote = !mNote4.isChecked();
                mNote4.setChecked(isNote);
                mNotes.get(3).setSelected(isNote);
                break;
            case R.id.note_5:
                isNote = !mNote5.isChecked();
                mNote5.setChecked(isNote);
                mNotes.get(4).setSelected(isNote);
                break;
            case R.id.note_6:
                isNote = !mNote6.isChecked();
                mNote6.setChecked(isNote);
                mNotes.get(5).setSelected(isNote);
                break;
            case R.id.turn_up:
                // The text is parsed rather than mTorqued trusted, because the user may have typed
                // into the field since the last save.
                mTorqued = CommonUtil.parseStringToInt(mNote7.getText().toString());
                ++mTorqued;
                mNote7.setText(String.valueOf(mTorqued));
                mChkTorquedTo.setChecked(mTorqued > 0);
                break;
            case R.id.turn_down:
                mTorqued = CommonUtil.parseStringToInt(mNote7.getText().toString());
                --mTorqued;
                if (mTorqued < 0) {
                    mTorqued = 0;
                }
                mNote7.setText(String.valueOf(mTorqued));
                mChkTorquedTo.setChecked(mTorqued > 0);
                break;
            // This only flips the checkbox and snapshots the text. doSave adds the custom note
            // whenever mEdCustom's text is non-empty, whatever this check state is.
            case R.id.tv_custom_note:
                isNote = !mTvCustom.isChecked();
                mTvCustom.setChecked(isNote);
                mCustomNoteContent = mEdCustom.getText().toString();
                break;
            default:
                break;
        }
        doSave();
    }

    /**
     * Walks the parent's saved notes. An entry starting with "Torqued" gives the count from its
     * third space-separated word, so "Torqued to 80 lbs" yields "80" and then 80. An entry that
     * WheelNote.isCustomNote accepts becomes the custom text. Any other entry selects the first
     * preset with an equal name. When the parent is not a WheelDetailFragment, nothing loads and
     * mHollander stays null.
     */
    private void fetchData() {
        if (getParentFragment() instanceof WheelDetailFragment) {
            Iterator<WheelNote> iterator = ((WheelDetailFragment) getParentFragment()).getListNote().iterator();
            while (iterator.hasNext()) {
                PanelItem item = iterator.next();
                // The continue statements keep torque and custom entries from also being matched
                // against the presets.
                if (item.getName().startsWith("Torqued")) {
                    mTorqued = CommonUtil.parseStringToInt(item.getName().split(" ")[2]);
                    continue;
                }
                if (WheelNote.isCustomNote(getContext(), item.getName())) {
                    mCustomNoteContent = item.getName();
                    continue;
                }
                for (WheelNote note : mNotes) {
                    if (TextUtils.equals(item.getName(), note.getName())) {
                        note.setSelected(true);
                        break;
                    }
                }
            }
            mHollander = ((WheelDetailFragment) getParentFragment()).getWheelHollander();

        }
    }

    /**
     * Each brand string serves as both values of its PickData.
     */
    private ArrayList<PickData> generateTireBrand() {
        ArrayList<PickData> list = new ArrayList<>();
        for (String s : getResources().getStringArray(R.array.tire_brands)) {
            list.add(new PickData(s, s));
        }
        return list;
    }

    /**
     * Copies the fields into the views. A torque of 0 leaves the field empty instead of showing
     * "0". The Hollander rows are set only when mHollander is non-null; otherwise they keep
     * whatever they held.
     */
    private void setDataView() {
        if (mTorqued > 0) {
            mNote7.setText(String.valueOf(mTorqued));
        } else {
            mNote7.setText("");
        }
        mChkTorquedTo.setChecked(mTorqued > 0);
        mTvCustom.setChecked(!TextUtils.isEmpty(mCustomNoteContent));
        mEdCustom.setText(mCustomNoteContent);
        mNote1.setChecked(mNotes.get(0).isSelected());
        mNote2.setChecked(mNotes.get(1).isSelected());
        mNote3.setChecked(mNotes.get(2).isSelected());
        mNote4.setChecked(mNotes.get(3).isSelected());
        mNote5.setChecked(mNotes.get(4).isSelected());
        mNote6.setChecked(mNotes.get(5).isSelected());

        if (mHollander != null) {
            mRowHallanderNumber.setValue(mHollander.getHollanderNumber());
            if (!TextUtils.isEmpty(mHollander.getTireBrand())) {
                mRowTireBrand.setValue(mHollander.getTireBrand());
                mRowTireBrand.showValue(true);
            } else {
                mRowTireBrand.setValue("");
                mRowTireBrand.showValue(false);
            }
            mRowTireModel.setValue(mHollander.getTireModel());
            mRowTireSize.setValue(mHollander.getTireSize());
        }

    }

    /**
     * Clearing focus on done, search or enter makes onFocusChange commit the torque value.
     * Returning false lets the keyboard's default handling go on.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                ) {
            v.clearFocus();
        }
        return false;
    }

    /**
     * When note_7 loses focus, its text is parsed and written back, so the field and the checkbox
     * agree with mTorqued before saving.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard();
            switch (v.getId()) {
                case R.id.note_7:
                    mTorqued = CommonUtil.parseStringToInt(mNote7.getText().toString());
                    mNote7.setText(String.valueOf(mTorqued));
                    mChkTorquedTo.setChecked(mTorqued > 0);
                    doSave();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resets all state, including a fresh empty WheelHollander, and redraws. setDataView's setText
     * on mEdCustom fires the custom-note text watcher when one is attached, which then calls
     * doSave.
     */
    public void clearAll() {
        mTorqued = 0;
        mCustomNoteContent = "";
        mNotes = WheelNote.initListNotes(getContext());
        mHollander = new WheelHollander();
        setDataView();
    }

    /**
     * Builds a new list on each call. Selected presets come first in mNotes order, then a torque
     * note if the count is above 0, then the custom note if its text is non-empty. For example,
     * presets 1 and 3, torque 80 and custom "x" give four entries in that order. mHollander is
     * created if null and its four values are overwritten from the rows before both go to the
     * parent.
     */
    public void doSave() {
        List<WheelNote> listNote = new ArrayList<>();
        for (WheelNote item : mNotes) {
            if (item.isSelected()) {
                listNote.add(item);
            }
        }
        if (mTorqued > 0) {
            // The torque text comes from R.string.torqued with mTorqued and the lbs string.
            // fetchData reads it back by the "Torqued" prefix and the third word, so the format
            // has to keep that shape.
            String s = getContext().getResources().getString(R.string.torqued, mTorqued, getString(R.string.lbs));
            WheelNote torque = new WheelNote(s);
            listNote.add(torque);
        }
        // The widget text is the source, not mCustomNoteContent; the field is refreshed here to
        // match it.
        if (!TextUtils.isEmpty(mEdCustom.getText())) {
            mCustomNoteContent = mEdCustom.getText().toString();
            WheelNote customNote = new WheelNote(mCustomNoteContent);
            listNote.add(customNote);
        }

        if (mHollander == null){
            mHollander = new WheelHollander();
        }

        mHollander.setHollanderNumber(mRowHallanderNumber.getValue());
        mHollander.setTireBrand(mRowTireBrand.getValue());
        mHollander.setTireModel(mRowTireModel.getValue());
        mHollander.setTireSize(mRowTireSize.getValue());
        ((WheelDetailFragment) getParentFragment()).updateNoteAndHollander(listNote, mHollander);
    }


}
