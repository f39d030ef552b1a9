/*
 * Shows a list of Note items using three kinds of row, chosen from each note's item type: a plain
 * checkable note, a note whose name carries a count edited through a number field and up/down
 * arrows, and a free-text note. getItemViewType maps the item type to a view type code, and
 * createViewHolderInstance inflates the matching layout and holder. Each holder writes user
 * changes straight into the bound Note's selection and name. When a listener is set, it also
 * reports them through OnNoteListener with the adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.Note;

import java.util.List;

public class NotesAdapter extends BaseRcvAdapter<Note, NotesAdapter.OnNoteListener> {

    /**
     * View type codes returned by getItemViewType; any other note type gets code 1.
     */
    private static final int TYPE_INCREASING = 2;
    private static final int TYPE_CUSTOM = 3;

    /**
     * With no listener, every holder skips its callbacks because each call is guarded by a null
     * check.
     */
    public NotesAdapter(List<Note> list) {
        super(list, null);
    }

    public NotesAdapter(List<Note> list, OnNoteListener mListener) {
        super(list, mListener);
    }

    public NotesAdapter(List<Note> list, OnNoteListener mListener, boolean enableBottomPadding) {
        super(list, mListener);
        setEnableBottomPadding(true);
    }

    @NonNull
    @Override
    protected BaseViewHolder<Note, OnNoteListener> createViewHolderInstance(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Any code other than 2 or 3, including 1, falls to the default branch and becomes a
        // NormalHolder.
        switch (viewType) {
            case TYPE_INCREASING:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_note_increasing, viewGroup, false);
                return new IncreasingHolder(view);
            case TYPE_CUSTOM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_note_custom, viewGroup, false);
                return new CustomHolder(view);
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_note_normal, viewGroup, false);
                return new NormalHolder(view);
        }
    }

    /**
     * INCREASING maps to 2 and CUSTOM to 3; every other item type maps to 1.
     */
    @Override
    public int getItemViewType(int position) {
        Note item = getItem(position);
        if (item != null) {
            switch (item.getItemType()) {
                case INCREASING:
                    return TYPE_INCREASING;
                case CUSTOM:
                    return TYPE_CUSTOM;
                default:
                    return 1;
            }
        } else {
            super.getItemViewType(position);
        }

        return position;
    }

    /**
     * A checkable row; it keeps the bound Note so the click handler can flip that note's
     * selection.
     */
    static class NormalHolder extends BaseViewHolder<Note, OnNoteListener> {

        @BindView(R.id.tv_note)
        CheckedTextView chkNote;
        Note note;

        private NormalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.getContext();
        }

        @Override
        public void onBindData(Note note) {
            this.note = note;
            chkNote.setText(note.getName());
            chkNote.setChecked(note.isSelected());
        }


        /**
         * Toggles the check mark, copies the new state into the note, then reports the note and
         * its position.
         */
        @OnClick(R.id.tv_note)
        void onActionClick(View view) {
            switch (view.getId()) {
                case R.id.tv_note:
                    chkNote.setChecked(!chkNote.isChecked());
                    note.setSelected(chkNote.isChecked());
                    if (getListener() != null) {
                        getListener().onItemClick(note, getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * A row whose note name contains a number, shown split into an optional left text, an editable
     * count and a title.
     */
    static class IncreasingHolder extends BaseViewHolder<Note, OnNoteListener> {

        @BindView(R.id.turn_down)
        ImageView turnDown;
        @BindView(R.id.turn_up)
        ImageView turnUp;
        @BindView(R.id.tv_num)
        EditTextWithClearIcon edtNum;
        @BindView(R.id.tv_note)
        AppCompatCheckBox chkNote;
        @BindView(R.id.tv_left_text)
        TextView tvLeftText;
        @BindView(R.id.act_title)
        AppCompatTextView actTitle;

        private IncreasingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(Note item) {
            // The note is stored as JSON on both arrows so onActionClick can rebuild a Note from
            // the tag alone.
            Gson gson = new Gson();
            String strNote = gson.toJson(item);
            turnDown.setTag(strNote);
            turnUp.setTag(strNote);
            chkNote.setChecked(item.isSelected());

            String itemName = item.getName();

            // An empty name throws at charAt(0). A name that starts with a digit, such as "3
            // dents", splits into count "3" and title "dents". A name with no whitespace, such as
            // "5", leaves both fields as they are.
            if (Character.isDigit(itemName.charAt(0))) {
                String[] slpitRs = itemName.split("\\s+", 2);
                if (slpitRs.length > 1) {
                    edtNum.setText(slpitRs[0]);
                    actTitle.setText(slpitRs[1]);
                }
                tvLeftText.setVisibility(View.GONE);
            } else {
                // All digits are pulled out and then used as the split pattern. For example, "Fix
                // 2 dents" gives count "2", left text "Fix " and title " dents".
                String strNumber = itemName.replaceAll("[^0-9]", "");
                edtNum.setText(strNumber);
                String[] splitTxt = itemName.split(strNumber);
                if (splitTxt.length > 1) {
                    actTitle.setText(splitTxt[1]);
                    tvLeftText.setText(splitTxt[0]);
                    tvLeftText.setVisibility(View.VISIBLE);
                }
            }

            this.edtNum.setAddClearIcon(false);
            // Empty or non-numeric input counts as 0. For a name that starts with a digit, each
            // digit run is replaced by the number: "3 dents" with input 7 becomes "7 dents". Other
            // names are rebuilt from the format string. The result is written into the item and
            // reported.
            this.edtNum.setOnTextChangeListener(text -> {
                long number;
                try {
                    number = TextUtils.isEmpty(text) ? 0 : Long.valueOf(text);
                } catch (NumberFormatException e) {
                    number = 0;
                }
                String strName;
                if (Character.isDigit(item.getName().charAt(0))) {
                    strName = item.getName().replaceAll("\\d+", String.valueOf(number));
                } else {
                    strName = itemView.getContext().getString(R.string.price_a_dent_note_improve_to_format, number);
                }
                item.setName(strName);
                if (getListener() != null) {
                    getListener().inputCustomNote(getAdapterPosition(), strName);
                }
            });

            // Tapping the title toggles the checkbox just as tapping the box itself does.
            this.actTitle.setOnClickListener(v -> {
                this.chkNote.setChecked(!chkNote.isChecked());
                item.setSelected(this.chkNote.isChecked());
                if (getListener() != null) {
                    getListener().setActiveNote(getAdapterPosition());
                }
            });

            this.chkNote.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The isPressed check ignores setChecked calls made in code, such as the one at
                // the top of onBindData, which fires this holder's listener left over from the
                // previous bind. It also ignores the toggle from the title click, so a change is
                // not reported twice.
                if (buttonView.isPressed()) {
                    item.setSelected(isChecked);
                    if (getListener() != null) {
                        getListener().setActiveNote(getAdapterPosition());
                    }
                }
            });
        }


        /**
         * Shared by both arrows; it reads the current count from the number field, where empty or
         * invalid text counts as 0.
         */
        @OnClick({R.id.turn_down, R.id.turn_up})
        void onActionClick(View view) {
            Gson gson = new Gson();
            Note note = gson.fromJson((String) view.getTag(), Note.class);
            if (note == null) return;
            long number;
            try {
                number = !TextUtils.isEmpty(edtNum.getText().toString()) ? Long.valueOf(edtNum.getText().toString()) : 0;
            } catch (NumberFormatException e) {
                number = 0;
            }
            String strValue = "";
            switch (view.getId()) {
                case R.id.turn_down:
                    // Decrementing stops at 0: at 0, turn_down leaves the field's text unchanged.
                    if (number > 0) {
                        edtNum.setText(String.valueOf(--number));
                    } else {
                        number = 0;
                    }
                    break;
                case R.id.turn_up:
                    edtNum.setText(String.valueOf(++number));
                    break;
                default:
                    number = 0;
                    break;
            }
            if (Character.isDigit(note.getName().charAt(0))) {
                strValue = note.getName().replaceAll("\\d", String.valueOf(number));
            } else {
                strValue = itemView.getContext().getString(R.string.price_a_dent_note_improve_to_format, number);
            }
            note.setName(strValue);
        }
    }


    /**
     * A free-text row where the whole note name is edited directly in an input field.
     */
    public static class CustomHolder extends BaseViewHolder<Note, OnNoteListener> implements TextWatcher {

        @BindView(R.id.tv_note)
        CheckedTextView chkNote;
        @BindView(R.id.et_custom_note)
        EditTextWithClearIcon edInput;
        Note note;

        public CustomHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(Note item) {
            note = item;
            chkNote.setChecked(item.isSelected());
            edInput.setText(item.getName());
            // Each edit is written back into the bound item's name.
            edInput.setOnTextChangeListener(item::setName);
            edInput.setAddClearIcon(false);
            itemView.clearFocus();
            //recover padding view default
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.normal);
            int topPadding = getContext().getResources().getDimensionPixelSize(R.dimen.small);
            // Padding is set on every bind because the view is reused. For example, with bottom
            // padding on, the bottom becomes the button_footer_height dimension plus small_10dp.
            if (isEnableBottomPadding()) {
                itemView.setPadding(padding, topPadding, padding, getContext().getResources().getDimensionPixelSize(R.dimen.button_footer_height) + getContext().getResources().getDimensionPixelSize(R.dimen.small_10dp));
            } else {
                itemView.setPadding(padding, topPadding, padding, topPadding);
            }

            edInput.addTextChangedListener(this);
            // for long notes, the parent may scroll again only once the touch is released
            edInput.setOnTouchListener((v, event) -> {
                edInput.addActionForClearIcon(event);
                // This applies only once the text is longer than 5 lines. Any touch other than
                // ACTION_UP turns parent scrolling off. Returning false lets the EditText still
                // handle the touch.
                if (getListener()!=null && edInput.getLineCount()>5){
                    getListener().enableParentScroll(event.getAction() == MotionEvent.ACTION_UP);
                }
                return false;
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reports the whole current text of the field on every change, together with the row's
            // adapter position.
            if (getListener() != null)
                getListener().inputCustomNote(getAdapterPosition(), edInput.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        protected Note getNote() {
            return note;
        }

        /**
         * Same toggle as the plain row: flip the check mark, copy it into the note, and report the
         * click.
         */
        @OnClick(R.id.tv_note)
        void onActionClick(final View view) {
            switch (view.getId()) {
                case R.id.tv_note:
                    chkNote.setChecked(!chkNote.isChecked());
                    note.setSelected(chkNote.isChecked());
                    if (getListener() != null) {
                        getListener().onItemClick(note, getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * Callbacks used by the holders: inputCustomNote carries the edited text or rebuilt name,
     * setActiveNote marks a count row as touched, and enableParentScroll controls scrolling for
     * long inputs. Implementers can leave onChooseNoteValue out because it has an empty default.
     */
    public interface OnNoteListener extends IBaseRcvListener<Note> {
        void inputCustomNote(int position, String note);
        void setActiveNote(int position);
        void enableParentScroll(boolean isEnable);
        default void onChooseNoteValue(Note note, int position) {
        }
    }
}
