/*
 * Shows three fixed tint notes and one custom note as checkable rows, keeps a boolean flag beside
 * each row's check mark, and turns the checked rows back into a list of Note objects. In onCreate
 * it takes the presenter from a parent TintFragment. initData then calls updateDataNote to copy
 * the presenter's saved notes into the rows and flags, so the presenter must be found before the
 * views are filled. Clicks flip a row and its flag together, and getNote reads only the flags,
 * plus the custom text field when the custom row is checked.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.notes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.IInfoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TintNotesFragment extends BaseFragment implements IInfoFragment, TintContract.View, View.OnFocusChangeListener {

    @BindView(R.id.note_1)
    CheckedTextView note1;
    @BindView(R.id.note_2)
    CheckedTextView note2;
    @BindView(R.id.note_3)
    CheckedTextView note3;
    @BindView(R.id.tv_custom_note)
    CheckedTextView tvCustom;
    @BindView(R.id.et_custom_note)
    EditText edCustom;
    /**
     * Stays null when the parent is not a TintFragment; updateDataNote checks for that before
     * reading it.
     */
    @Nullable
    TintPresenter mTintPresenter;
    /**
     * Each flag mirrors one row's checked state; getNote reads these rather than the views, so
     * every change to a check mark must also set the matching flag.
     */
    private boolean isNote1 = false;
    private boolean isNote2 = false;
    private boolean isNote3 = false;
    private boolean isCustom = false;

    public static TintNotesFragment newInstance() {
        TintNotesFragment fragment = new TintNotesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tint_note;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Hides the soft keyboard once the custom note field loses focus, through onFocusChange
        // below.
        edCustom.setOnFocusChangeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a TintFragment parent supplies the presenter; under any other parent mTintPresenter
        // stays null.
        if (getParentFragment() instanceof TintFragment) {
            mTintPresenter = ((TintFragment) getParentFragment()).getTintPresenter();
        }
    }

    @Override
    protected void initData() {
        updateDataNote();
    }

    @OnClick({R.id.note_1, R.id.note_2, R.id.note_3, R.id.tv_custom_note})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.note_1:
                // The flag is computed from the state before the toggle, so for an unchecked row
                // it becomes true and the next line checks the row; flag and view end equal.
                isNote1 = !note1.isChecked();
                note1.setChecked(!note1.isChecked());
                break;
            case R.id.note_2:
                isNote2 = !note2.isChecked();
                note2.setChecked(!note2.isChecked());
                break;
            case R.id.note_3:
                isNote3 = !note3.isChecked();
                note3.setChecked(!note3.isChecked());
                break;
            case R.id.tv_custom_note:
                isCustom = !tvCustom.isChecked();
                tvCustom.setChecked(!tvCustom.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh list in a fixed order: note 1, 2, 3, then the custom text. Example: with rows
     * 2 and custom checked and the field holding "rear only", the result is [note 2 string, "rear
     * only"]. A checked custom row with an empty field still adds a Note with empty text, and an
     * unattached fragment returns an empty list because getString needs a context.
     */
    public List<Note> getNote() {
        List<Note> mList = new ArrayList<>();
        if (isAdded()) {
            if (isNote1) {
                mList.add(new Note(getString(R.string.tint_note1)));
            }
            if (isNote2) {
                mList.add(new Note(getString(R.string.tint_note2)));
            }
            if (isNote3) {
                mList.add(new Note(getString(R.string.tint_note3)));
            }
            if (isCustom) {
                mList.add(new Note(Objects.requireNonNull(edCustom.getText()).toString()));
            }
        }
        return mList;
    }

    @Override
    public void doSave(double currentTotal) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Each saved name is compared case-insensitively against the three note strings; any other
     * non-empty name fills the custom field, so with several unmatched names the last one wins. A
     * non-empty list only sets checks and never clears rows checked before; only a null or empty
     * list resets everything.
     */
    public void updateDataNote() {
        if (mTintPresenter != null) {
            List<Note> mList = mTintPresenter.getTintData().getNotes();
            if (mList != null && !mList.isEmpty()) {
                for (Note note : mList) {
                    if (getResources().getString(R.string.tint_note1).equalsIgnoreCase(note.getName())) {
                        note1.setChecked(true);
                        isNote1 = true;
                    } else if (getResources().getString(R.string.tint_note2).equalsIgnoreCase(note.getName())) {
                        note2.setChecked(true);
                        isNote2 = true;
                    } else if (getResources().getString(R.string.tint_note3).equalsIgnoreCase(note.getName())) {
                        note3.setChecked(true);
                        isNote3 = true;
                    } else if (!TextUtils.isEmpty(note.getName())) {
                        tvCustom.setChecked(true);
                        edCustom.setText(note.getName());
                        isCustom = true;
                    }
                }
            } else {
                // Views and flags are reset together so getNote and the screen stay in step.
                note1.setChecked(false);
                note2.setChecked(false);
                note3.setChecked(false);
                tvCustom.setChecked(false);
                edCustom.setText("");
                isNote1 = false;
                isNote2 = false;
                isNote3 = false;
                isCustom = false;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the loss of focus hides the keyboard; gaining focus leaves it alone.
        if (!hasFocus) {
            hideKeyboard();
        }
    }
}
