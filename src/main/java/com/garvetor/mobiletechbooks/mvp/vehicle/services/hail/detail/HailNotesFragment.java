/*
 * Lists the hail notes of the matrix held by the parent HailDetailFragment's presenter and reports
 * which ones the user selected. The presenter is taken in onAttach, and initData fills the adapter
 * from it. getNote reads the adapter's list and onClear resets it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;

import java.util.ArrayList;
import java.util.List;

public class HailNotesFragment extends BaseListFragment<NotesAdapter> {

    @Nullable
    private HailDetailContract.Presenter mPresenter;

    public static HailNotesFragment newInstance() {
        return new HailNotesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hail_note_list;
    }

    @Override
    protected NotesAdapter getAdapterInstance(@NonNull LayoutInflater inflater) {
        // All listener callbacks are empty, so item clicks and custom input do nothing in this
        // fragment.
        return new NotesAdapter(null, new NotesAdapter.OnNoteListener() {
            @Override
            public void onItemClick(Note item, int position) {
            }

            @Override
            public void setActiveNote(int pos) {
            }

            @Override
            public void inputCustomNote(int pos, String input) {
            }

            @Override
            public void enableParentScroll(boolean isAllowedScroll) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a HailDetailFragment parent supplies a presenter. Otherwise it stays null and
        // initData shows nothing.
        if (getParentFragment() instanceof HailDetailFragment) {
            mPresenter = ((HailDetailFragment) getParentFragment()).getPresenter();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (mPresenter != null) {
            HailMatrix result = mPresenter.getHailMatrixData();
            if (result != null && getAdapter() != null) {
                getAdapter().setDataList(result.getNotes());
            }
        }
    }

    public List<Note> getNote() {
        // Returns a new list holding only the selected notes. It is empty when there is no adapter
        // or data.
        List<Note> result = new ArrayList<>();
        if (getAdapter() != null && getAdapter().getDataList() != null) {
            for (Note item : getAdapter().getDataList()) {
                if (item.isSelected()) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public void onClear() {
        if (getActivity() != null && getAdapter() != null && mPresenter != null && getContext() != null) {
            // The list is replaced by fresh defaults from Note.getHailNoteDefault rather than from
            // the presenter's matrix. This happens only when the fragment is attached and a
            // presenter is present.
            getAdapter().setDataList(Note.getHailNoteDefault(getContext()));
        }
    }
}
