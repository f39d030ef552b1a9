/*
 * Shows the notes of the PPF record held by the parent PpfFragment's presenter, in a list whose
 * row callbacks forward to that presenter. initData takes the presenter from the parent, and only
 * if one is found does it set up the layout manager, adapter, scroll and touch listeners and load
 * any existing notes. With no PpfFragment parent, nothing is set up. A touch listener and a scroll
 * listener share isUserScrolling so that dragging the list hides the soft keyboard. Later updates
 * arrive through onUpdateDataUI.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.notes;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.CustomLinearLayoutManager;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfPresenter;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

public class PpfNotesFragment extends BaseFragment {
    private NotesAdapter mNotesAdapter;
    private PpfPresenter mPpfPresenter;
    private CustomLinearLayoutManager mCustomLinearLayoutManager;

    public static PpfNotesFragment newInstance() {
        PpfNotesFragment fragment = new PpfNotesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppf_notes;
    }

    @BindView(R.id.rcv_list_note)
    RecyclerView rcvListNote;

    @Override
    protected void initData() {

        if (getParentFragment() instanceof PpfFragment) {
            mPpfPresenter = ((PpfFragment) getParentFragment()).getmPpfPresenter();
        }

        if (mPpfPresenter != null) {
            mCustomLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
            rcvListNote.setLayoutManager(mCustomLinearLayoutManager);
            // The adapter starts with no data; notes are supplied below or by onUpdateDataUI.
            // enableParentScroll lets a row turn the list's own scrolling on and off through the
            // custom layout manager.
            mNotesAdapter = new NotesAdapter(null, new NotesAdapter.OnNoteListener() {
                @Override
                public void onItemClick(Note note, int pos) {
                    mPpfPresenter.setActiveNote(pos);
                }

                @Override
                public void inputCustomNote(int pos, String note) {
                    mPpfPresenter.inputCustomNote(pos, note);
                }

                @Override
                public void setActiveNote(int pos) {
                    mPpfPresenter.setActiveNote(pos);
                }

                @Override
                public void enableParentScroll(boolean isEnable) {
                    mCustomLinearLayoutManager.setScrollEnabled(isEnable);
                }
            }, true);
            rcvListNote.setAdapter(mNotesAdapter);
            rcvListNote.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Only real drags hide the keyboard: isUserScrolling is true between a touch
                    // down and the following up or cancel, and small shifts are ignored, so a dy
                    // of -12 hides it while a dy of 6 does not.
                    if (getActivity() != null && isUserScrolling && Math.abs(dy) >= 10) {
                        KeyboardUtil.hideSoftInput(getActivity());
                    }
                }
            });
            rcvListNote.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    isUserScrolling = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    isUserScrolling = false;
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false;
            });

            // Every null or empty case is skipped, which leaves the adapter with no data until
            // onUpdateDataUI supplies some.
            if (mPpfPresenter.getCurrentPpf() != null && mPpfPresenter.getCurrentPpf().getNotes() != null && mPpfPresenter.getCurrentPpf().getNotes().size() > 0) {
                mNotesAdapter.setDataList(mPpfPresenter.getCurrentPpf().getNotes());
            }

        }
    }

    boolean isUserScrolling = false;

    public void onUpdateDataUI(PPF ppf) {
        // The adapter update is queued on the list's UI thread message queue instead of running
        // directly in the caller.
        rcvListNote.post(() -> {
            mNotesAdapter.setDataList(ppf.getNotes());
        });
    }
}
