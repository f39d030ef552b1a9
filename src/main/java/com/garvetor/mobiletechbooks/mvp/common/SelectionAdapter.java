/*
 * Shows selectable items by name in a recycler list, marks the row whose name matches the current
 * selection, and reports row taps to a listener. The adapter holds one selected item and passes it
 * to each holder just before the base class binds that position, so the holder compares against
 * the selection when it fills in its views. getCustomTitleRes gives the base class a string
 * resource for the title of its custom entry.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;

import java.util.List;

public class SelectionAdapter
    extends BaseRcvWithCustomActionAdapter<ISelectionItemProperties, OnSelectionItemListener<ISelectionItemProperties>> {


    /**
     * Every holder gets this item at bind time. Null means no row is drawn as selected.
     */
    private ISelectionItemProperties mItemSelected;

    public SelectionAdapter(@Nullable List<ISelectionItemProperties> data,
        @Nullable OnSelectionItemListener<ISelectionItemProperties> listener) {
        super(data, listener);
    }

    /**
     * Only stores the value and does not redraw anything, so rows that are already bound keep
     * their old look until they are bound again.
     */
    public void setItemSelected(ISelectionItemProperties itemSelected) {
        mItemSelected = itemSelected;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ISelectionItemProperties, OnSelectionItemListener<ISelectionItemProperties>>
        createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        View view = inflater.inflate(R.layout.layout_selection_item, parent, false);
        return new SelectionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
        @NonNull BaseViewHolder<ISelectionItemProperties, OnSelectionItemListener<ISelectionItemProperties>> holder,
        int position) {
        // The selection is handed to the holder before the base bind runs, so any data fill that
        // the base bind triggers sees the current selection and not one left over from a recycled
        // row.
        if (holder instanceof SelectionItemViewHolder) {
            ((SelectionItemViewHolder) holder).setItemSelected(mItemSelected);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.custom;
    }

    static class SelectionItemViewHolder
        extends BaseViewHolder<ISelectionItemProperties, OnSelectionItemListener<ISelectionItemProperties>> {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.flRoot) FrameLayout flRoot;

        private ISelectionItemProperties mItemSelected;

        SelectionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setItemSelected(ISelectionItemProperties itemSelected) {
            mItemSelected = itemSelected;
        }

        @Override
        public void onBindData(ISelectionItemProperties item) {

            tvName.setText(item.getName());
            // Names are matched without regard to case, so a selection named "Red" marks a row
            // named "red". A null selection or a null selected name marks no row, and a row with a
            // null name never matches.
            flRoot.setSelected(mItemSelected != null
                && mItemSelected.getName() != null
                && mItemSelected.getName().equalsIgnoreCase(item.getName()));

            // The listener is read when the click happens, not at bind time. getAdapterPosition
            // can return RecyclerView.NO_POSITION (-1) if the row was removed and the layout has
            // not run yet.
            flRoot.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });

        }
    }

}
