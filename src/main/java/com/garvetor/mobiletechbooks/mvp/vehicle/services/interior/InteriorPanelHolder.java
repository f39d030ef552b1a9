/*
 * Binds one interior panel row: an editable name, a damaged/no-damage toggle, an optional delete
 * icon, and a nested list that sums up the panel's active items, its active notes and a total.
 * Subclasses supply the pricing type through getPricingType, which the row and its nested
 * InteriorItemAdapter read on every bind. User actions go to the InteriorPanelListener set in the
 * constructor, with the adapter position, while name edits are written straight into the bound
 * InteriorPanel.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.BaseInterior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.utils.decoration.NoBottomDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class InteriorPanelHolder extends BaseViewHolder<InteriorPanel, InteriorPanelListener> {

    private EditTextWithClearIcon edtInteriorNamePanel;
    private TextView tvDamaged, tvNoDamaged, tvEditCenterConsole;
    private RecyclerView rvInteriorItems;
    /**
     * Backs the nested adapter only at creation; each bind passes a new list through setDataList.
     */
    private List<InteriorItem> mItems;
    private InteriorItemAdapter mAdapter;
    private ImageView ivDelete;

    public InteriorPanelHolder(@NonNull View itemView, InteriorPanelListener listener, String currency) {
        super(itemView);
        setListener(listener);
        edtInteriorNamePanel = itemView.findViewById(R.id.edt_interior_panel_name);
        tvDamaged = itemView.findViewById(R.id.tv_damaged);
        tvNoDamaged = itemView.findViewById(R.id.tv_no_damage);
        rvInteriorItems = itemView.findViewById(R.id.rv_interior_items);
        tvEditCenterConsole = itemView.findViewById(R.id.tv_edit_center_console);
        ivDelete = itemView.findViewById(R.id.iv_delete);
        rvInteriorItems.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        // A fixed size and disabled nested scrolling let the inner list sit inside the outer
        // scrolling list without scrolling on its own.
        rvInteriorItems.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(rvInteriorItems, false);
        mItems = new ArrayList<>();
        // Clicks on nested rows do nothing. getPricingType() is read here during construction,
        // before any bind, which is why onBindData sets it again.
        mAdapter = new InteriorItemAdapter(mItems, (item, position) -> {
        }, getPricingType(), currency);
        rvInteriorItems.addItemDecoration(new NoBottomDecoration(itemView.getContext(), R.drawable.divider));
        rvInteriorItems.setAdapter(mAdapter);
        edtInteriorNamePanel.setAddClearIcon(false);
    }

    @Override
    public void onBindData(InteriorPanel item) {
        // Refreshes the nested adapter's pricing type, since it may have changed since
        // construction or the last bind.
        mAdapter.setmPricingType(getPricingType());
        if (item.getName() != null) {
            edtInteriorNamePanel.setText(item.getName());
        } else {
            edtInteriorNamePanel.setText("");
        }

        // Only an unnamed panel gets a listener that writes typed text into the panel. A named
        // panel is also disabled for editing below, so its name stays fixed.
        edtInteriorNamePanel.setOnTextChangeListener(TextUtils.isEmpty(item.getName())
                ? strName -> item.setName(strName)
                : null
        );
        if (TextUtils.isEmpty(item.getName())) {
            edtInteriorNamePanel.setEnabled(true);
        } else {
            edtInteriorNamePanel.setEnabled(false);
        }
        // Keyboard events and the send, done and go IME actions also commit the text. Returning
        // false leaves the default action handling in place.
        edtInteriorNamePanel.setOnKeyboardListener(mText -> item.setName(mText.getText() != null ? mText.getText().toString() : ""));
        edtInteriorNamePanel.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                item.setName(v.getText().toString());
            }
            return false;
        });

        // The panel's active flag picks which toggle shows as selected.
        if (item.getActive()) {
            onDamaged();
        } else {
            onNoDamage();
        }

        // The summary list is built only when the panel has interior items; active notes alone do
        // not make it visible.
        if (item.getInteriorItems() != null && item.getInteriorItems().size() > 0) {
            rvInteriorItems.setVisibility(View.VISIBLE);
            List<BaseInterior> dataList = new ArrayList<>();
            for (InteriorItem mInteriorItem : item.getInteriorItems()) {
                if (mInteriorItem.getActive()) {
                    dataList.add(mInteriorItem);
                }
            }
            for (Note note : item.getInteriorNotes()) {
                if (note.isActive()) {
                    // Each active note becomes a synthetic InteriorItem row, so the one adapter
                    // can list notes next to items.
                    BaseInterior mInteriorNote = new InteriorItem();
                    mInteriorNote.setName(note.getName());
                    // an amount of -1 marks the row as a note
                    mInteriorNote.setAmount(-1.0);
                    dataList.add(mInteriorNote);
                }
            }
            /* Add Total */
            if (dataList.size() > 0 && getPricingType() != PricingType.INTERIOR_FLAT) {
                // Reached only when at least one active row exists and pricing is not
                // INTERIOR_FLAT. For example, two active items and one active note give four rows,
                // the last one carrying item.getAmount().
                BaseInterior interior = new InteriorItem();
                interior.setName(getContext().getString(R.string.total));
                interior.setAmount(item.getAmount());
                dataList.add(interior);
            }
            mAdapter.setDataList(dataList);
            // The edit link's label is the edit string plus the trimmed panel name; a tap reports
            // parent position 0.
            tvEditCenterConsole.setText(getContext().getString(R.string.edit) + " " + item.getName().trim());
            tvEditCenterConsole.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onEditPanel(item, getAdapterPosition(), 0);
                }
            });
        } else {
            rvInteriorItems.setVisibility(View.GONE);
        }

        // Both toggles refuse to report while the panel name is empty and show a warning toast
        // instead, so a new custom panel has to be named first.
        tvDamaged.setOnClickListener(v -> {
            if (item.getName().isEmpty()) {
                Toast.makeText(getContext(), R.string.warning_custom, Toast.LENGTH_SHORT).show();
            } else {
                if (getListener() != null) {
                    getListener().onDamagedClicked(item, getAdapterPosition());
                }
            }
        });
        tvNoDamaged.setOnClickListener(v -> {
            if (item.getName().isEmpty()) {
                Toast.makeText(getContext(), R.string.warning_custom, Toast.LENGTH_SHORT).show();
            } else {
                if (getListener() != null) {
                    getListener().onNoDamageClicked(item, getAdapterPosition());
                }
            }
        });

        // Only custom panels show the delete icon; its click reports just the adapter position.
        if (item.isCustom()) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onDeletedItem(getAdapterPosition());
                }
            });
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the damaged side and makes it unclickable, so only the opposite choice can be
     * tapped; the edit link is shown only in this state.
     */
    private void onDamaged() {
        tvEditCenterConsole.setVisibility(View.VISIBLE);
        tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_damage_seleclor));
        tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_damage_seleclor));
        tvDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_damage_text_color));
        tvNoDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_damage_text_color));
        tvDamaged.setSelected(true);
        tvDamaged.setClickable(false);
        tvNoDamaged.setSelected(false);
        tvNoDamaged.setClickable(true);
    }

    /**
     * Mirrors onDamaged with the no-damage drawables and colors, and hides the edit link.
     */
    private void onNoDamage() {
        tvEditCenterConsole.setVisibility(View.GONE);
        tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_damage_seleclor));
        tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_damage_seleclor));
        tvDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_no_damage_text_color));
        tvNoDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_no_damage_text_color));
        tvDamaged.setSelected(false);
        tvDamaged.setClickable(true);
        tvNoDamaged.setSelected(true);
        tvNoDamaged.setClickable(false);
    }

    /**
     * Read during construction and on each bind; the list fragment's holder returns the fragment's
     * current pricing type.
     */
    public abstract PricingType getPricingType();
}
