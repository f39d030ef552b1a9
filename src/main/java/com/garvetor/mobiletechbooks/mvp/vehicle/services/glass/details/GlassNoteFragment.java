/*
 * Lets the user choose notes for one glass repair from a default list. initData reads the repair's
 * saved notes and marks each matching default as selected. Any saved note with no match goes into
 * the last default slot as a custom entry, and the list is then handed to a NotesAdapter. getNote
 * collects the selected entries, and update resets everything to the defaults when the observed
 * data changes.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

public class GlassNoteFragment extends BaseGlassRepairDeatailFragment {
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;

    /**
     * Holds the saved notes during initData; getNote later reuses the same list as its output.
     */
    private List<Note> notes;
    private List<Note> listNoteDefault;
    private NotesAdapter notesAdapter;

    public static GlassNoteFragment newInstance(String panelName, int position) {
        Bundle args = new Bundle();
        args.putString(EXT_PANEL_NAME, panelName);
        args.putInt("key_position_repair", position);

        GlassNoteFragment fragment = new GlassNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }


    @Override
    protected void initData() {
        super.initData();

        if (getGlassRepair() != null) {
            notes = getGlassRepair().getNotes();
        }

        if (notes == null) {
            notes = new ArrayList<>();
        }

        // A fresh default list is built on every init, so the selection state lives only in these
        // Note objects.
        listNoteDefault = Note.initListGlassNote(Objects.requireNonNull(getActivity()));
        for (Note itemNoteInput : notes) {
            boolean isAdd = true;
            String nameNoteInput = itemNoteInput.getName();

            for (Note note : listNoteDefault) {
                String nameNoteDefault = note.getName();

                // A saved note matches a default when its name contains the default's name, or
                // when both names contain the note_3 string. An empty saved name never matches.
                // Example: a saved name made of the note_3 text plus extra words matches the
                // note_3 default.
                if ((TextUtils.isEmpty(nameNoteInput)
                        || TextUtils.isEmpty(nameNoteDefault)
                        || !nameNoteInput.contains(nameNoteDefault)) &&
                        (TextUtils.isEmpty(nameNoteInput)
                                || !nameNoteInput.contains(getString(R.string.note_3)) ||
                                !nameNoteDefault.contains(getString(R.string.note_3)))) {
                    continue;
                }
                note.setSelected(true);

                // A note_3 match copies the full saved name, including any extra text, onto the
                // default and marks it INCREASING; any other match keeps the default name and is
                // marked NORMAL.
                if (nameNoteInput.contains(getString(R.string.note_3)) &&
                        nameNoteDefault.contains(getString(R.string.note_3))) {
                    note.setItemType(ItemType.INCREASING);
                    note.setName(nameNoteInput);
                } else {
                    note.setItemType(ItemType.NORMAL);
                }

                isAdd = false;
                // Stops at the first matching default, so each saved note selects at most one
                // entry.
                break;
            }

            // custom
            if (isAdd && listNoteDefault.size() > 0) {
                Note lastItem = listNoteDefault.get(listNoteDefault.size() - 1);
                lastItem.setItemType(ItemType.CUSTOM);
                lastItem.setSelected(true);
                lastItem.setName(itemNoteInput.getName());
            }
        }

        rvNotes.setLayoutManager(new LinearLayoutManager(getContext()));
        notesAdapter = new NotesAdapter(listNoteDefault);
        rvNotes.setAdapter(notesAdapter);
    }

    /**
     * Clears and refills the same list instance on every call, in default-list order rather than
     * saved order.
     */
    public List<Note> getNote() {
        notes.clear();
        for (Note note : listNoteDefault) {
            if (note.isSelected()) {
                notes.add(note);
            }
        }
        return notes;
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);

        // Starts over with no selection and gives the adapter the new default list if it has
        // already been created.
        notes = new ArrayList<>();
        listNoteDefault = Note.initListGlassNote(Objects.requireNonNull(getActivity()));
        if (notesAdapter != null) {
            notesAdapter.setDataList(listNoteDefault);
        }
    }
}
