/*
 * Notes tab of one paint/body panel, named in its arguments. initData fills a list adapter from
 * the presenter, which gives the default paint notes with the panel's saved ones selected. The
 * user's ticks live only in the adapter's notes until the parent calls doSave, which sends the
 * selected notes to the presenter to store for the panel.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.IInfoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Notes tab of a paint/body panel. PaintBodyDetailFragment saves it with its other tabs (doSave).
 */
public class PaintBodyNotesFragment extends BaseFragment implements PaintBodyNotesContract.View, IInfoFragment {

    /**
     * Argument key for the panel name, which both reading and saving use to find the panel.
     */
    private static final String KEY_PANEL_NAME = "key_panel_name";

    @Inject
    PaintBodyNotesPresenter mPresenter;

    private NotesAdapter mNotesAdapter;
    private String mPanelName;

    public static PaintBodyNotesFragment newInstance(String panelName) {
        Bundle args = new Bundle();
        args.putString(KEY_PANEL_NAME, panelName);
        PaintBodyNotesFragment fragment = new PaintBodyNotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached here and detached in onDestroy, so the presenter has its view for the
        // fragment's whole life.
        mPresenter.onAttachView(this);
        mPanelName = getArguments() != null ? getArguments().getString(KEY_PANEL_NAME) : null;
    }

    @Override
    public void onDestroy() {
        mPresenter.onDetachView();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initData() {
        RecyclerView rvNotes = Objects.requireNonNull(getView()).findViewById(R.id.rv_notes);
        rvNotes.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter owns the notes from here on; selections are read back from its data list.
        mNotesAdapter = new NotesAdapter(mPresenter.getNotes(Objects.requireNonNull(getContext()), mPanelName));
        rvNotes.setAdapter(mNotesAdapter);
    }

    /**
     * Only ticked notes are returned, custom ones included, so an untick removes a note on the
     * next save.
     */
    private List<Note> getSelectedNotes() {
        List<Note> selected = new ArrayList<>();
        if (mNotesAdapter != null && mNotesAdapter.getDataList() != null) {
            for (Note note : mNotesAdapter.getDataList()) {
                if (note.isSelected()) {
                    selected.add(note);
                }
            }
        }
        return selected;
    }

    @Override
    public void doSave(double currentTotal) {
        // Before initData there is nothing to save, so the panel's stored notes stay as they were.
        if (mNotesAdapter != null) {
            mPresenter.saveNotes(mPanelName, getSelectedNotes());
        }
    }

    /**
     * Resets the list to the default paint notes with nothing ticked; the stored notes change only
     * at the next doSave.
     */
    public void clearAllData() {
        if (mNotesAdapter != null && getContext() != null) {
            mNotesAdapter.setDataList(Note.initListPaintNote(getContext()));
        }
    }

    /**
     * The tab shows no loading state, so there is nothing to hide.
     */
    @Override
    public void hideLoading() {
    }
}
