/*
 * Shows a checklist of default PDR notes and checks the ones that match notes supplied by the
 * caller. Notes can arrive before the view exists: updateListNote then only stores them, and
 * initData merges them in when the adapter is built. onStop saves the checked notes back into
 * notes, so a rebuilt view restores them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.notes;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PdrNoteFragment extends BaseFragment {


  @BindView(R.id.rv_notes) RecyclerView rvNotes;

  private NotesAdapter mNotesAdapter;

  /**
   * The notes last supplied or last saved in onStop; may be null.
   */
  private List<Note> notes;
  private List<Note> listNoteDefault;

  public static PdrNoteFragment newInstance() {
    Bundle args = new Bundle();
    PdrNoteFragment fragment = new PdrNoteFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_note;
  }

  @Override protected void initData() {
    // Built afresh each time the view is set up, so the checked state comes only from notes.
    listNoteDefault = Note.initListPdrNote(Objects.requireNonNull(getContext()));
    if (notes != null) {
      mapNoteToDefault();
    }
    rvNotes.setLayoutManager(new LinearLayoutManager(getContext()));
    mNotesAdapter = new NotesAdapter(listNoteDefault);
    rvNotes.setAdapter(mNotesAdapter);
  }

  public void updateListNote(List<Note> notes) {
    this.notes = notes;
    if (mNotesAdapter != null) {
      mapNoteToDefault();
      mNotesAdapter.setDataList(listNoteDefault);
    }
  }

  /**
   * Returns the stored notes while there is no adapter; otherwise returns only the checked rows,
   * with any names the merge rewrote.
   */
  public List<Note> getListNote() {
    if (mNotesAdapter == null || mNotesAdapter.getDataList() == null) {
      return notes;
    }
    List<Note> noteIsCheck = new ArrayList<>();
    for (Note note : mNotesAdapter.getDataList()) {
      if (note.isSelected()) {
        noteIsCheck.add(note);
      }
    }
    return noteIsCheck;
  }

  @Override public void onStop() {
    notes = getListNote();
    super.onStop();
  }

  /**
   * For each incoming note, NORMAL defaults match on the same name ignoring case. INCREASING
   * defaults match when the incoming name contains the default's text after its first word, and
   * then take the incoming name: default "A b c" matches incoming "Z b c" and is renamed "Z b c".
   * A matched default is checked.
   */
  private void mapNoteToDefault() {
    if (notes != null && !notes.isEmpty()) {
      for (Note noteInit : notes) {
        boolean isCustom = true;
        for (Note note : listNoteDefault) {
          switch (note.getItemType()) {
            case NORMAL:
              if (noteInit.getName().equalsIgnoreCase(note.getName())) {
                note.setSelected(true);
                isCustom = false;
              }
              break;
            case INCREASING:
              // Match on the text after the leading word of the default note
              String noteArray[] = note.getName().split("\\s+", 2);
              if (noteInit.getName().contains(noteArray[1])) {
                note.setName(noteInit.getName());
                note.setSelected(true);
                isCustom = false;
              }
              break;
          }
        }
        // An unmatched note fills and checks every CUSTOM row; a later unmatched note overwrites
        // the name, so only the last one's text remains.
        if (isCustom) {
          for (Note note : listNoteDefault) {
            if (note.getItemType().equals(ItemType.CUSTOM)) {
              note.setName(noteInit.getName());
              note.setSelected(true);
            }
          }
        }
      }
    } else {
      // Null or empty input resets the defaults, which clears earlier checks.
      listNoteDefault = Note.initListPdrNote(Objects.requireNonNull(getContext()));
    }
  }
}
