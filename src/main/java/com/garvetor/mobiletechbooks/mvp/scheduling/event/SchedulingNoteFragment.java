/*
 * Shows a free-text note editor with a row of preset chips that append their text to the note, and
 * returns the result through a listener when the user leaves. The initial note arrives through the
 * fragment arguments and is kept so that saving can report whether the note changed. A global
 * layout listener on the activity's content root compares the visible window height with the root
 * height to detect the soft keyboard, and toggles a spacer view to match. The listener is added in
 * initData and removed in onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.photo.ChipText;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Fragment to display and edit the note of an event.
 * Use {@link SchedulingNoteFragment#newInstance(String)} to create an instance.
 */

public class SchedulingNoteFragment extends FragmentWithNavigationBar {

    @BindView(R.id.flow_note)
    FlowLayout flowNote;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.view_trick_bottom)
    View viewTrickBottom;

    /**
     * The note passed to newInstance; saveNote compares the edited text against it to set
     * isChanged.
     */
    private String mNoteInit;
    /**
     * Callback listener when save Note.
     */
    private OnSaveNoteListener mSaveCallback = null;

    /**
     * Runs on every layout pass of the content root. The spacer is shown when more than a quarter
     * of the root height is covered, and is hidden otherwise.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnKeyboardShowListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View view = getRootView();
            if (view != null) {
                final Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                // Height hidden below the visible frame. For example, with a root of 2000 px and a
                // visible frame from 0 to 1200, heightDiff is 800, which is more than 500 (2000 ×
                // 0.25), so the spacer is shown.
                int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > view.getRootView().getHeight() * 0.25) {
                    if (viewTrickBottom != null) {
                        if (viewTrickBottom.getVisibility() == View.GONE) {
                            viewTrickBottom.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (viewTrickBottom != null) {
                        if (viewTrickBottom.getVisibility() == View.VISIBLE) {
                            viewTrickBottom.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    };

    /**
     * The note travels in the arguments under "key_note", which is where initData reads it back.
     */
    public static SchedulingNoteFragment newInstance(String noteInit) {
        Bundle mBundle = new Bundle();
        mBundle.putString("key_note", noteInit);
        SchedulingNoteFragment dialogFrag = new SchedulingNoteFragment();
        dialogFrag.setArguments(mBundle);
        return dialogFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_scheduling_notes;
    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            mNoteInit = getArguments().getString("key_note");
        }

        // The text is set before the chips are added and before the keyboard listener is
        // registered, so the field shows the initial note first.
        edtNote.setText(mNoteInit);
        initNotes();
        setListenerWhenShowKeyboard();
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar naviBar) {
        naviBar.setTopTitle(R.string.notes);
        naviBar.setTopTitleColor(R.color.black);
        naviBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    /**
     * Adds one chip per entry in the string array, in array order, to the flow layout.
     */
    private void initNotes() {
        String[] notesRaw = getResources().getStringArray(R.array.sheduling_notes);
        int size = notesRaw.length;
        for (int i = 0; i < size; i++) {
            ChipText btnAdd = new ChipText(getContext());
            btnAdd.setOnChipClickListener(text -> {
                // Punctuation is attached straight to the trimmed text with no leading space. For
                // example, "Call back" plus "." gives "Call back. ", while plus "soon" gives "Call
                // back soon ".
                if (text.equalsIgnoreCase(".") || text.equalsIgnoreCase(",")) {
                    edtNote.setText(edtNote.getText().toString().trim() + text + " ");
                } else {
                    edtNote.setText(edtNote.getText().toString().trim() + " " + text + " ");
                }
                // Switching focusability off and back on makes the field drop its current focus
                // while still letting it take focus on a later touch.
                edtNote.setFocusable(false);
                edtNote.setFocusableInTouchMode(false);
                edtNote.setFocusable(true);
                edtNote.setFocusableInTouchMode(true);
            });
            btnAdd.onSetText(notesRaw[i]);
            flowNote.addView(btnAdd);
        }
    }

    /**
     * The note is handed to the listener before the base class navigates back, while the edit
     * field still holds the text.
     */
    @Override
    protected void onBack() {
        saveNote();
        super.onBack();
    }

    @OnClick(R.id.btn_done)
    public void onClickSaveButton() {
        onBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callback means any saveNote call after this point does nothing.
        mSaveCallback = null;
        removeKeyboardShowListener();
    }

    /**
     * Passes the trimmed note to the callback, together with whether it differs from the initial note.
     */
    private void saveNote() {
        if (mSaveCallback == null) {
            return;
        }

        // The comparison ignores case and surrounding spaces. For example, an initial "Oil change"
        // and an edited "oil change " report isChanged false, and a null initial note always
        // reports true.
        String note = edtNote.getText().toString().trim();
        mSaveCallback.onSaveNote(note, !note.equalsIgnoreCase(mNoteInit));
    }

    /**
     * Set callback listener when requesting save Note.
     *
     * @param callback Listener
     */
    public void setOnSaveNoteListener(OnSaveNoteListener callback) {
        this.mSaveCallback = callback;
    }

    /**
     * Returns the first child of the activity's content frame, or null when there is no activity
     * or the frame has no children.
     */
    private View getRootView() {
        if (getActivity() != null) {
            ViewGroup contentViewGroup = getActivity().findViewById(android.R.id.content);
            View rootView;
            if (contentViewGroup != null && contentViewGroup.getChildCount() > 0) {
                rootView = contentViewGroup.getChildAt(0);
                return rootView;
            }
        }

        return null;
    }

    private void removeKeyboardShowListener() {
        View view = getRootView();
        if (view != null) {
            // The root is looked up again here, so the listener is removed only from the root
            // found at this moment.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(mOnKeyboardShowListener);
        }
    }

    /**
     * Registers a layout listener that shows a view under the note field while the keyboard is visible
     * and hides it again when the keyboard is gone.
     */
    private void setListenerWhenShowKeyboard() {
        // Registers mOnKeyboardShowListener on the content root, provided that both the activity
        // and the root exist.
        if (getActivity() != null) {
            View view = getRootView();
            if (view != null) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(mOnKeyboardShowListener);
            }
        }
    }

    public interface OnSaveNoteListener {
        void onSaveNote(String text, boolean isChanged);
    }
}
