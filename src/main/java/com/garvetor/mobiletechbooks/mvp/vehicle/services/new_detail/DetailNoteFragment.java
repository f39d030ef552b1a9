/*
 * Shows a service detail's notes as a tickable list, with the package and service totals above it,
 * and hands the edited list back when the user leaves. newInstance packs the detail, both amounts
 * and the currency into the arguments. initData reads them back under the same keys, falls back to
 * default notes when none come in, and fills the adapter with copies. Row callbacks let a
 * stage-paint dialog rewrite a note's name and switch the list's own scrolling. The save button
 * and the back arrow both pass the adapter's list to IDetailNoteListener and then pop the
 * fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomLinearLayoutManager;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.detail.DetailNoteAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog.DetailNoteStagePaintDialog;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailNoteFragment extends FragmentWithNavigationBar {

    @BindView(R.id.rcv_list_note)
    RecyclerView rcvListNote;
    @BindView(R.id.actv_statistic_view)
    AppCompatTextView tvStatisticView;
    /**
     * Kept as a field so row callbacks can switch list scrolling on and off after setup.
     */
    private CustomLinearLayoutManager mCustomLinearLayoutManager;
    private DetailNoteAdapter mNotesAdapter;
    /**
     * Set from outside through setDetailNoteListener; while it is null, leaving the screen drops
     * the edits.
     */
    private IDetailNoteListener mDetailNoteListener;

    /**
     * The keys used here must match the ones initData reads; a read that finds no key yields null
     * for the currency and 0 for the amounts.
     */
    public static DetailNoteFragment newInstance(Detail detail, double packageAmount, double serviceAmount, String currencyUnit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_detail_data", detail);
        bundle.putDouble("ext_detail_package_amount", packageAmount);
        bundle.putDouble("ext_detail_service_amount", serviceAmount);
        bundle.putString("ext_detail_currency_unit", currencyUnit);
        DetailNoteFragment fragment = new DetailNoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_detail_note;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar naviBar) {
        naviBar.setTitleAllCaps(true);
        naviBar.setShowOptionMenu(false);
        naviBar.setTopTitle(R.string.notes);
        naviBar.setTopTitleColor(R.color.black);
        naviBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        final List<Note> notes = new ArrayList<>();
        // These fallbacks apply only when the fragment has no arguments; with arguments, the
        // currency comes from the bundle even if it is null there.
        String currency = "$";
        double totalPackageAmount = 0;
        double totalServiceAmount = 0;
        String statistic;
        if (getArguments() != null) {
            Detail detail = (Detail) getArguments().getSerializable("ext_detail_data");
            // A missing detail or a null notes list is no failure: the detail's default notes show.
            if (detail != null && detail.getNotes() != null) {
                notes.addAll(detail.getNotes());
            }
            // This also covers a detail whose notes list is present but empty.
            if (notes.isEmpty()) notes.addAll(Note.getDetailNoteListDefault(requireContext()));
            currency = getArguments().getString("ext_detail_currency_unit");
            totalPackageAmount = getArguments().getDouble("ext_detail_package_amount");
            totalServiceAmount = getArguments().getDouble("ext_detail_service_amount");
        }
        // Both totals are formatted with the same currency and then placed into one string
        // resource, so the header shows the package and service amounts together.
        statistic = getString(R.string.detail_statistic_format,
                CommonUtil.formatAmountToString(totalPackageAmount, currency), CommonUtil.formatAmountToString(totalServiceAmount, currency));
        tvStatisticView.setText(statistic);
        mCustomLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        rcvListNote.setLayoutManager(mCustomLinearLayoutManager);
        // Copies of the notes, so edits stay local until saved
        final List<Note> entities = new ArrayList<>();
        for (Note note : notes) {
            boolean status = note.isActive();
            // The copy keeps only the name, item type and active flag, which its tick shows (the
            // custom row's tick reads the selected flag). No other field reaches the saved list.
            // The item type goes into the type string too, which the stored JSON keeps.
            Note item = new Note(note.getName(), note.getItemType());
            item.setType(item.getTypeByItemType(note.getItemType()));
            item.setActive(note.isActive());
            item.setSelected(status);
            entities.add(item);
        }

        mNotesAdapter = new DetailNoteAdapter(entities, new NotesAdapter.OnNoteListener() {
            @Override
            public void onItemClick(Note note, int position) {

            }

            @Override
            public void setActiveNote(int position) {
                Log.d(TAG, "setActiveNote: " + position);
            }

            @Override
            public void enableParentScroll(boolean enable) {
                mCustomLinearLayoutManager.setScrollEnabled(enable);
            }

            @Override
            public void inputCustomNote(int position, String value) {

            }

            @Override
            public void onChooseNoteValue(final Note note, final int position) {
                // A new dialog is made for each tap, and its result is applied to the note object
                // the adapter passed in.
                final DetailNoteStagePaintDialog dialog = DetailNoteStagePaintDialog.newInstance();
                dialog.setBottomMenuListener(object -> {
                    // The position is checked against the current item count before the row is
                    // touched; a position out of range drops the dialog's result.
                    if (CommonUtil.arrayPositionValid(position, mNotesAdapter.getItemCount())) {
                        // The picked value is turned into text and then into an int, which fills
                        // the name format; marking the note selected and active makes its tick
                        // show.
                        int value = CommonUtil.convertStringToInt(String.valueOf(object));
                        note.setName(getString(R.string.stage_paint_correction_format, value));
                        note.setSelected(true);
                        note.setActive(true);
                        mNotesAdapter.notifyItemChanged(position);
                    }
                });
                dialog.showDialog(getChildFragmentManager());
            }
        });
        rcvListNote.setAdapter(mNotesAdapter);
        rcvListNote.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any scroll hides the soft keyboard; the activity check skips this once the
                // fragment is detached.
                if (getActivity() != null) KeyboardUtil.hideSoftInput(getActivity());
            }
        });
    }

    @OnClick(R.id.acb_save)
    public void onSaveNote() {
        // Saving comes before going back, so the listener gets the list while this fragment is
        // still in place; with no listener the screen just closes.
        if (mDetailNoteListener != null) {
            mDetailNoteListener.onSaveDetailNote(mNotesAdapter.getDataList());
        }
        if (getTopNavigationController() != null) {
            getTopNavigationController().onBack();
        }
    }

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType naviIcon) {
        // The back arrow saves the same way as the save button, so leaving by either path keeps
        // the edits.
        if (mDetailNoteListener != null) {
            mDetailNoteListener.onSaveDetailNote(mNotesAdapter.getDataList());
        }
        if (getTopNavigationController() != null) {
            getTopNavigationController().onBack();
        }
    }

    public void setDetailNoteListener(IDetailNoteListener listener) {
        this.mDetailNoteListener = listener;
    }

    /**
     * Gets the adapter's current list each time the user leaves by the save button or the back
     * arrow.
     */
    public interface IDetailNoteListener {
        void onSaveDetailNote(List<Note> data);
    }
}
