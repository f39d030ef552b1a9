/*
 * Extends the notes list adapter for the detail screen by mapping each note's item type to one of
 * three row layouts, each with its own holder. getItemViewType returns 4 for increasing notes, 3
 * for custom notes and 1 otherwise, and createViewHolderInstance inflates the matching layout; the
 * two switches must stay in step, since any code other than 3 or 4 gets the normal row. Plain rows
 * toggle the note's active flag on tap, selection rows read a leading count from the note's name,
 * and custom rows mark the note active and selected while their text is non-empty. Notes are
 * changed in place, so the note objects in the list carry the user's choices.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.detail;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;

import java.util.List;

public class DetailNoteAdapter extends NotesAdapter {

    public DetailNoteAdapter(List<Note> data, OnNoteListener listener) {
        super(data, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item falls through to type 1, the normal row.
        Note note = getItem(position);
        if (note != null) {
            switch (note.getItemType()) {
                case INCREASING:
                    return 4;

                case CUSTOM:
                    return 3;

                default:
                    break;
            }
        }
        return 1;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Note, OnNoteListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder vh;
        View v;
        switch (viewType) {
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_detail_note_custom, parent, false);
                vh = new DetailCustomNote(v);
                break;

            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_selection_note, parent, false);
                vh = new SelectionItemHolder(v);
                break;

            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_normal_note, parent, false);
                vh = new ItemHolder(v);
                break;
        }
        return vh;
    }

    static class ItemHolder extends BaseViewHolder<Note, OnNoteListener> {

        @BindView(R.id.ctv_note)
        CheckedTextView ctvNote;

        ItemHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(v);
        }

        @Override
        public void onBindData(final Note note) {
            ctvNote.setText(note.getName());
            // The checked look follows the note's active flag, so a recycled row shows the newly
            // bound note's state.
            ctvNote.setSelected(note.isActive());
            // The tap flips the note's flag first and then mirrors it to the view, keeping note
            // and row in step without notifying the adapter.
            ctvNote.setOnClickListener(v -> {
                note.setActive(!note.isActive());
                ctvNote.setSelected(note.isActive());
            });
        }
    }

    static class SelectionItemHolder extends BaseViewHolder<Note, OnNoteListener> {

        @BindString(R.string.choose)
        String mChooseText;

        @BindView(R.id.tv_note)
        TextView tvNoteName;

        @BindView(R.id.tv_value)
        TextView tvNoteValue;

        @BindView(R.id.iv_remove)
        View ivRemove;

        SelectionItemHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(v);
        }

        @Override
        public void onBindData(final Note note) {
            String noteName = note.getName();

            // A leading number is the chosen value, the rest is the label
            if (Character.isDigit(noteName.charAt(0))) {
                // Splits at the first run of whitespace into at most two parts: "3 Panels" gives
                // ["3", "Panels"], while a name that is only a number gives one piece and neither
                // text is set.
                String[] pieces = noteName.split("\\s+", 2);

                if (pieces.length > 1) {
                    String numString = pieces[0];
                    // A count of "0" means nothing was chosen, so the value text shows the prompt
                    // and the remove icon is hidden.
                    if (!numString.equalsIgnoreCase("0")) {
                        tvNoteValue.setText(numString);
                        ivRemove.setVisibility(View.VISIBLE);
                    } else {
                        tvNoteValue.setText(mChooseText);
                        ivRemove.setVisibility(View.GONE);
                    }
                    tvNoteName.setText(pieces[1]);
                }
            }

            // Choosing a value is handed to the listener with the note and its current adapter
            // position; without a listener the tap does nothing.
            tvNoteValue.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onChooseNoteValue(note, getAdapterPosition());
                }
            });

            // Removing resets the row directly, without going through onBindData, then clears both
            // flags and rewrites the note's name from a format resource with the count 0.
            ivRemove.setOnClickListener(v -> {
                tvNoteValue.setText(mChooseText);
                ivRemove.setVisibility(View.GONE);
                note.setActive(Boolean.FALSE);
                note.setSelected(false);
                note.setName(getContext().getString(R.string.stage_paint_correction_format, 0));
            });
        }
    }

    /**
     * Builds on CustomHolder's text handling and, after it runs, ties the note's active and
     * selected flags to whether the text is empty.
     */
    static class DetailCustomNote extends CustomHolder {

        DetailCustomNote(View v) {
            super(v);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // getNote may return null; in that case only the base handling runs.
            if (getNote() != null) {
                getNote().setActive(s.length() > 0);
                getNote().setSelected(s.length() > 0);
            }
        }
    }
}
