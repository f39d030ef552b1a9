/*
 * Backs a picker list of PickData, optionally multi-select and optionally ending with an "add
 * custom" row, with alphabetical section indexing. setData stores the list and, when hasCustomItem
 * is set, appends a trailing blank entry that getItemViewType renders as the add-custom row.
 * Tapping that row inserts a new editable custom entry just before it. Item rows are laid out by
 * picker type, highlight the preselected entry, and report choices through OnClickListener and
 * OnAddCustomListener. setHasCustomItem must be called before setData for the trailing row to be
 * added.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment.PickerType;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnAddCustomListener;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnClickListener;
import com.garvetor.mobiletechbooks.utils.Country;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PickerAdapter<T extends PickData> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SectionIndexer {
    private PickerType    stickyType;
    private OnAddCustomListener     mAddCustomListener;
    private List<PickData> lists;
    private ArrayList<Integer>    mSectionPositions;
    private PickData              mPickDataSelected;
    /**
     * When true, the last list entry is the add-custom trailer, not a data item.
     */
    private boolean               hasCustomItem;
    private OnClickListener        mListener;
    private boolean                isMultiPicker = false;

    public PickerAdapter(PickData pickDataSelected, PickerType stickyType,
            OnClickListener listener, boolean isMultiPicker) {

        this.stickyType  = stickyType;
        this.mListener   = listener;
        this.lists       = new ArrayList<>();
        mPickDataSelected = pickDataSelected;
        this.isMultiPicker = isMultiPicker;
    }

    public void setHasCustomItem(boolean hasCustomItem) {
        this.hasCustomItem = hasCustomItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add-custom trailer; every other position is a normal item.
        return hasCustomItem && position == lists.size() - 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View customRootView = layoutInflater.inflate(R.layout.layout_add_custom, parent, false);
            return new AddCustomHolder(customRootView);
        }
        // Lists with a custom trailer use a different item layout for their normal rows.
        View rootView = hasCustomItem ? layoutInflater.inflate(
                R.layout.rv_has_custom_layout_item_picker, parent, false)
                : layoutInflater.inflate(R.layout.layout_item_picker, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        if (viewHolder instanceof AddCustomHolder) {
            AddCustomHolder customHolder = (AddCustomHolder) viewHolder;
            customHolder.tvCustomTitle.setText(context.getString(getAddCustomTitleResourceId()));
            customHolder.linCustom.setOnClickListener(view -> {
                PickData c = new PickData("", true);
                // Inserting at size - 1 keeps the trailer last: with three items plus the trailer,
                // the new entry goes to index 3 and the trailer moves to index 4.
                int insertPosition = lists.size() - 1;
                c.setPositionInList(insertPosition);
                lists.add(insertPosition, c);
                // A full refresh is used because the insert shifts the trailer and changes which
                // position has view type 1.
                notifyDataSetChanged();
                if (mAddCustomListener != null) {
                    mAddCustomListener.onAddCustom(c, insertPosition);
                }
            });
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        T      item       = (T) lists.get(position);
        itemHolder.tvNameRight.setVisibility(View.GONE);
        itemHolder.cbItemPanel.setVisibility(isMultiPicker ? View.VISIBLE : View.GONE);
        if (isMultiPicker) {
            // The old listener is removed first; otherwise setChecked on a recycled holder would
            // fire it and write this row's state into the item it showed before.
            itemHolder.cbItemPanel.setOnCheckedChangeListener(null);
            itemHolder.cbItemPanel.setChecked(item.isSelected());
            itemHolder.cbItemPanel.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton button, boolean enable) {
                            item.setSelected(enable);
                        }
                    });
        }
        Country country;
        // The name only counts as a match when the selected item has a code
        boolean isSelectedItem = false;
        if (mPickDataSelected != null) {
            isSelectedItem = (mPickDataSelected.getCode() != null && mPickDataSelected.getName()
                    .equalsIgnoreCase(item.getName()))
                    || (mPickDataSelected.code != null && mPickDataSelected.code.equalsIgnoreCase(item.code));
        }
        // Captured at bind time and reused by the click and keyboard callbacks below; it can be
        // RecyclerView.NO_POSITION (-1).
        int adapterPosition = viewHolder.getAdapterPosition();
        switch (stickyType) {
            case COUNTRY:

                country = (Country)item;
                //noinspection ConstantConditions
                Drawable drawable =
                        ContextCompat.getDrawable(context, country.getFlag());
                int lineHeight =
                        Math.round(itemHolder.tvNameLeft.getLineHeight());
                if (drawable != null) {
                    drawable.setBounds(0, 0, lineHeight,
                            lineHeight);
                }
                itemHolder.tvNameLeft.setText(item.getName());
                itemHolder.tvNameLeft.setCompoundDrawables(drawable, null, null,
                        null);

                itemHolder.tvNameLeft.setCompoundDrawablePadding(40);

                break;
            case CURRENCY:
            case STATE:
                // Code and name are split into left and right columns only for non-custom entries;
                // custom entries show the edit field instead.
                if (!item.isCustom()) {
                    itemHolder.tvNameRight.setVisibility(View.VISIBLE);
                    itemHolder.tvNameRight.setTextColor(
                            ContextCompat.getColor(context, R.color.base_blue));
                    itemHolder.tvNameLeft.setText(item.code);
                    itemHolder.tvNameRight.setText(item.getName());
                }
                break;
            default:
                // PPF names keep their own case, while the other default types keep the layout's
                // caps setting.
                if (stickyType == PickerType.PPF) {
                    itemHolder.tvNameLeft.setAllCaps(false);
                }

                itemHolder.tvNameLeft.setText(item.getName());

                break;
        }
        itemHolder.edtCustom.setInputType(item.inputType);
        if (item.isCustom()) {
            itemHolder.edtCustom.setVisibility(View.VISIBLE);
            itemHolder.tvNameLeft.setVisibility(View.GONE);

            // The upper-cased text is overwritten below in single-pick mode, where the name is
            // either cleared or shown as entered.
            itemHolder.edtCustom.setText(item.getName()
                    .toUpperCase());
            itemHolder.edtCustom.setHint(R.string.enter_custom_value);
            if (isMultiPicker) {
                itemHolder.edtCustom.setHint(
                        context.getString(R.string.enter_custom_name));
            } else {
                // A blank custom entry is a freshly added one, so it takes focus and opens the
                // keyboard.
                if ((item.getName() == null || item.getName()
                        .trim()
                        .equalsIgnoreCase(""))) {
                    itemHolder.edtCustom.setText("");
                    itemHolder.edtCustom.requestFocus();
                    // Posted so the keyboard request runs after the current binding pass, when the
                    // field can take input.
                    itemHolder.edtCustom.post(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtil.showSoftInput(itemHolder.edtCustom);
                        }
                    });
                } else {
                    itemHolder.edtCustom.setText(item.getName());
                }
            }

            if (stickyType == PickerType.COUNTRY) {
                itemHolder.edtCustom.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.flag_custom, 0, 0, 0);

                itemHolder.edtCustom.setCompoundDrawablePadding(40);
            }
            itemHolder.edtCustom.setOnKeyboardListener(editText -> {
                // Blank input is ignored, so an empty custom entry neither renames the item nor
                // reports a selection.
                if (editText.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("")) {
                    return;
                } else {
                    // The item is renamed before the callbacks, so both listeners see the entered
                    // text.
                    item.setName(Objects.requireNonNull(editText.getText())
                            .toString());
                    if (mListener != null) {
                        if (stickyType == PickerType.COUNTRY) {

                            mListener.onSelected((Country) item, adapterPosition);
                        } else {
                            mListener.onSelected(item, adapterPosition);
                        }
                    }
                    // Only the custom-name listener is guarded against a missing position;
                    // onSelected above gets the position as captured.
                    if (mAddCustomListener != null && adapterPosition >= 0) {
                        mAddCustomListener.onChangeCustomName(item.getName(), adapterPosition);
                    }
                }
            });
            // Clearing the root click keeps a recycled holder from carrying the select handler of
            // a normal row.
            itemHolder.flRoot.setOnClickListener(null);
        } else {
            itemHolder.flRoot.setOnClickListener(view -> {
                if (mListener != null) {
                    if (stickyType == PickerType.COUNTRY) {

                        mListener.onSelected((Country) item, adapterPosition);
                    } else {
                        mListener.onSelected(item, adapterPosition);
                    }
                }
                // In multi-pick a row tap flips the checkbox and copies the new state into the
                // item; the checkbox listener set during binding does the same.
                if (isMultiPicker) {
                    itemHolder.cbItemPanel.setChecked(!itemHolder.cbItemPanel.isChecked());
                    item.setSelected(itemHolder.cbItemPanel.isChecked());
                }
            });

            itemHolder.edtCustom.setVisibility(View.GONE);
            itemHolder.tvNameLeft.setVisibility(View.VISIBLE);
            // The preselected entry is drawn in a translucent blue, others in black, so recycled
            // rows are reset either way.
            if (isSelectedItem) {
                itemHolder.tvNameLeft.setTextColor(Color.parseColor("#A6009DF7"));
            } else {
                itemHolder.tvNameLeft.setTextColor(
                        itemHolder.edtCustom.getContext()
                                .getResources()
                                .getColor(R.color.black));
            }
        }
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object[] getSections() {
        // Collects the upper-cased first letter of each non-blank name, in list order, and records
        // the index where each letter first appears; for "Alabama", "Alaska", "Boston" that gives
        // sections A and B at positions 0 and 2.
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        if (lists != null) {
            for (int i = 0, size = lists.size(); i < size; i++) {
                if (lists.get(i)
                        .getName() == null || lists.get(i)
                        .getName()
                        .trim()
                        .equalsIgnoreCase("")) {
                    continue;
                }
                String section = String.valueOf(lists.get(i)
                        .getName()
                        .charAt(0))
                        .toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    mSectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    /**
     * Reads the positions built by getSections, so getSections must run first and the index must
     * be one of its sections.
     */
    @Override
    public int getPositionForSection(int i) {
        return mSectionPositions.get(i);
    }

    /**
     * Returns the live list, including any custom trailer and entries added through the add-custom
     * row.
     */
    public List<PickData> getData() {
        return lists;
    }

    /**
     * The given list is kept and appended to, not copied; null becomes an empty list.
     */
    public void setData(List<PickData> data) {
        this.lists = data;
        if (lists == null) {
            lists = new ArrayList<>();
        }
        if (hasCustomItem && isMultiPicker) {
            lists.add(new PickData(""));
        } else if (hasCustomItem) {
            PickData custom = new PickData("", true);
            // The position is taken before the add, so it is one less than the index the trailer
            // ends up at.
            custom.setPositionInList(lists.size() - 1);
            lists.add(custom);
        }
        notifyDataSetChanged();
    }

    public PickData getPickDataSelected() {
        return mPickDataSelected;
    }

    public void setPickDataSelected(PickData pickDataSelected) {
        mPickDataSelected = pickDataSelected;
    }

    public void setmAddCustomListener(OnAddCustomListener mAddCustomListener) {
        this.mAddCustomListener = mAddCustomListener;
    }

    /**
     * Views are looked up by id; a layout without one of these ids leaves that field null.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView   tvNameLeft;
        TextView   tvNameRight;
        EditTextWithClearIcon edtCustom;
        View       flRoot;
        CheckBox   cbItemPanel;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvNameLeft  = itemView.findViewById(R.id.tv_name_left);
            tvNameRight = itemView.findViewById(R.id.tv_name_right);
            flRoot      = itemView.findViewById(R.id.flRoot);
            edtCustom   = itemView.findViewById(R.id.edtCustom);
            cbItemPanel = itemView.findViewById(R.id.cb_item_panel);
        }
    }

    static class AddCustomHolder extends RecyclerView.ViewHolder {

        LinearLayout linCustom;
        TextView     tvCustomTitle;

        public AddCustomHolder(@NonNull View itemView) {
            super(itemView);
            linCustom     = itemView.findViewById(R.id.lnCustomItem);
            tvCustomTitle = itemView.findViewById(R.id.tvCustomTitle);
        }
    }

    /**
     * Title shown on the add-custom row.
     */
    public int getAddCustomTitleResourceId() {
        return R.string.add_custom;
    }
}
