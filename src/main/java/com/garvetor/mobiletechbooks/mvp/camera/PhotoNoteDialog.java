/*
 * Full-screen dialog for editing a photo note, offering tappable shortcut chips whose word list
 * depends on the photo tab. Callers set the tab position, the initial note and a listener before
 * the dialog is created. onCreate picks the shortcut array, and onViewCreated fills the edit box
 * and builds one ChipText per shortcut. Tapping a chip appends its text, and the flag shared with
 * onTextChanged moves the cursor to the end. Done hands the trimmed text to the listener and
 * closes the dialog.
 */
package com.garvetor.mobiletechbooks.mvp.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.ChipText;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.nex3z.flowlayout.FlowLayout;

public class PhotoNoteDialog extends DialogFragment {

    /**
     * Shortcut words for the current tab, chosen in onCreate and read in onViewCreated.
     */
    private String[] notes;

    private String mNote;
    private int mPhotoTabPosition;
    private OnPhotoNoteListener onPhotoNoteListener;
    @BindView(R.id.flowNote)
    FlowLayout flowNote;
    @BindView(R.id.edtNote)
    EditText edtNote;

    /**
     * Set just before a chip rewrites the text and cleared by the next text change, so only chip
     * edits move the cursor.
     */
    boolean isTextChangeByClickShortcut = false;

    public void setmNote(String mNote) {
        this.mNote = mNote;
    }

    public void setOnPhotoNoteListener(OnPhotoNoteListener onPhotoNoteListener) {
        this.onPhotoNoteListener = onPhotoNoteListener;
    }

    /**
     * Must be called before onCreate, which is the only place the position is read.
     */
    public void setmPhotoTabPosition(int mPhotoTabPosition) {
        this.mPhotoTabPosition = mPhotoTabPosition;
    }

    public interface OnPhotoNoteListener {
        void onDone(String note);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // Tabs 0 and 1 share the panel shortcuts; any position outside 0–4 assigns nothing to
        // notes.
        switch (mPhotoTabPosition) {
            case 0:
            case 1:
                notes = getResources().getStringArray(R.array.panels_shortcut_note);
                break;
            case 2:
                notes = getResources().getStringArray(R.array.interior_shortcut_note);
                break;
            case 3:
                notes = getResources().getStringArray(R.array.wheels_shortcut_note);
                break;
            case 4:
                notes = getResources().getStringArray(R.array.misc_shortcut_note);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_note, null, false);

        // Fix keyboard overlap EditText, expand view to fit screen when keyboard appear
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @OnTextChanged(R.id.edtNote)
    public void onTextChanged(CharSequence text) {
        // setText fires the watcher synchronously, so this runs right after the chip's setText and
        // resets the flag before the user types again.
        if (isTextChangeByClickShortcut) {
            isTextChangeByClickShortcut = false;
            // Keep focus at the end of edit text
            if (edtNote.isFocused() && edtNote.isCursorVisible()) {
                edtNote.setSelection(edtNote.getText().toString().length());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mNote != null) {
            edtNote.setText(mNote);
            // Puts the cursor after the last character, for example offset 4 for "dent".
            edtNote.setSelection(!TextUtils.isEmpty(mNote) ? mNote.length() : 0);
        }
        for (int i = 0; i < notes.length; i++) {
            ChipText chipText = new ChipText(getContext());
            chipText.setOnChipClickListener(new ChipText.OnChipClickListener() {
                @Override
                public void onClickedChip(String contentChip) {
                    // Set before setText, because setText calls onTextChanged immediately.
                    isTextChangeByClickShortcut = true;
                    // Punctuation attaches to the trimmed text with no space before it, so
                    // "scratch" plus "." gives "scratch. ".
                    if (contentChip.equalsIgnoreCase(".") || contentChip.equalsIgnoreCase(",")) {
                        edtNote.setText(edtNote.getText().toString().trim() + contentChip + " ");
                    } else {
                        // Other chips are space-separated, so "scratch" plus "door" gives "scratch
                        // door ". Empty text gives " door ", which Done later trims.
                        edtNote.setText(edtNote.getText().toString().trim() + " " + contentChip + " ");
                    }
                }
            });
            chipText.onSetText(notes[i]);
            flowNote.addView(chipText);
        }
    }

    @OnClick({R.id.ibClose, R.id.btnDone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibClose:
                KeyboardUtil.hideSoftInput(edtNote);
                dismiss();
                break;
            case R.id.btnDone:
                KeyboardUtil.hideSoftInput(edtNote);
                // Requires a listener to have been set. The note is trimmed, so the trailing space
                // a chip adds never reaches it.
                onPhotoNoteListener.onDone(edtNote.getText().toString().trim());
                dismiss();
                break;
        }
    }
}
