/*
 * Shows the dent's notes in a vertical list and tells the parent detail fragment to reset its
 * clear-all flag whenever the user changes a note. initData takes the dent from a parent
 * PriceADentDamageDetailFragment (or a new Dent otherwise), has the injected presenter map the
 * dent's notes and builds the adapter. getSelectedNote and clearAll both work on that adapter, so
 * they need initData to have run first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PriceADentNoteFragment extends BaseFragment {

    public static PriceADentNoteFragment newInstance() {
        return new PriceADentNoteFragment();
    }

    @BindView(R.id.rcv_price_a_dent_note)
    RecyclerView mListNoteView;

    @Inject
    PriceADentDamagePresenter mPriceADentDamagePresenter;

    /**
     * Dent whose notes are shown; clearAll sets its note list to null.
     */
    private Dent dent;

    private NotesAdapter mNotesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_a_dent_note;
    }

    @Override
    protected void initData() {
        if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
            dent = ((PriceADentDamageDetailFragment) getParentFragment()).getDent();
        } else {
            dent = new Dent();
        }

        mListNoteView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The presenter turns the dent's stored notes into the full list of displayed notes;
        // requireNonNull throws if the fragment is detached.
        List <Note> mNoteList = mPriceADentDamagePresenter.mappingNote(Objects.requireNonNull(getActivity()), dent.getNoteList());
        NotesAdapter.OnNoteListener listener = new NotesAdapter.OnNoteListener() {
            @Override
            public void inputCustomNote(int position, String text) {
                // Empty text, or text containing "Improve", leaves the clear-all flag untouched.
                if (TextUtils.isEmpty(text) || text.contains("Improve")) return;
                resetClearAllFlag();
            }

            @Override
            public void onItemClick(Note note, int position) {
                resetClearAllFlag();
            }

            @Override
            public void enableParentScroll(boolean enable) {
                //NO ACTION
            }

            @Override
            public void setActiveNote(int position) {
                resetClearAllFlag();
            }
        };
        mNotesAdapter = new NotesAdapter(mNoteList, listener);
        mNotesAdapter.setEnableBottomPadding(true);
        mListNoteView.setAdapter(mNotesAdapter);
    }

    public List <Note> getSelectedNote() {
        // The presenter picks the selected notes out of the adapter's current data.
        return mPriceADentDamagePresenter.getSelectedNote(mNotesAdapter.getDataList());
    }

    public void clearAll() {
        dent.setNoteList(null);
        // Mapping an empty list rebuilds the note list with nothing carried over from the dent.
        mNotesAdapter.setDataList(mPriceADentDamagePresenter.mappingNote(Objects.requireNonNull(getActivity()), new ArrayList <>()));
    }

    /**
     * Does nothing when the parent is not a PriceADentDamageDetailFragment.
     */
    private void resetClearAllFlag() {
        if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
            ((PriceADentDamageDetailFragment) getParentFragment()).reSetClearAllFlag();
        }
    }
}
