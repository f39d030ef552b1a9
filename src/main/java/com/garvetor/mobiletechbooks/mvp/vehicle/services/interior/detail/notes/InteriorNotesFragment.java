/*
 * Lists the notes of an interior detail screen in a vertical RecyclerView. Both the notes and the
 * handling of note clicks come from the parent fragment through InteriorDetailDelegate. The
 * delegate is taken in onAttach and dropped in onDetach, so initData and the click callback depend
 * on the fragment being attached. updateListNote swaps the adapter's data and needs initData to
 * have run first, because the adapter is created there.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.notes;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.interfaces.InteriorDetailDelegate;

import java.util.List;

public class InteriorNotesFragment extends BaseFragment {
    @BindView(R.id.rv_notes)
    public RecyclerView rvNote;

    private InteriorDetailDelegate mDelegate;
    private NotesAdapter mNotesAdapter;

    public static InteriorNotesFragment newInstance() {
        return new InteriorNotesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initData() {
        rvNote.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The notes list comes from the delegate when the adapter is built. A note click reports
        // that note's current selected flag, together with its position, back to the delegate.
        mNotesAdapter = new NotesAdapter(mDelegate.getNotes(), new NotesAdapter.OnNoteListener() {
            @Override
            public void onItemClick(Note note, int position) {
                mDelegate.onNoteCheckedChange(note.isSelected(), position);
            }

            @Override
            public void inputCustomNote(int parentPosition, String text) {

            }

            @Override
            public void setActiveNote(int position) {
            }

            @Override
            public void enableParentScroll(boolean isEnable) {

            }

        });
        rvNote.setAdapter(mNotesAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement InteriorDetailDelegate, or this cast throws
        // ClassCastException. With no parent fragment, mDelegate is null.
        mDelegate = (InteriorDetailDelegate) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDelegate = null;
    }

    public void updateListNote(List<Note> notes) {
        mNotesAdapter.setDataList(notes);
    }
}
