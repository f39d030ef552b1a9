/*
 * Shows a list of part panels, each row holding a panel name field, an add-part button, a delete
 * icon and a nested list of that panel's parts. The adapter keeps two flags, delete mode and
 * estimate flow, and copies them into each PartPanelHolder on every bind. The holder then decides
 * what is visible and builds a fresh PartAdapter for the nested list. Clicks and nested-list
 * callbacks go up through the holder to the OnPartPanelListener given to the constructor. A flag
 * change shows only on rows bound after it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;

import java.util.List;

public class PartPanelAdapter extends BaseRcvWithCustomActionAdapter<PartPanel, PartPanelAdapter.OnPartPanelListener> {
    private boolean isDeleteMode;
    private String mCurrencyUnit;
    /**
     * Read on every bind, so a change reaches only rows bound afterwards.
     */
    public boolean mIsEstimateFlow = false;

    public PartPanelAdapter(@Nullable List<PartPanel> dataList, @Nullable OnPartPanelListener listener, String currencyUnit, boolean isEstimateFlow) {
        super(dataList, listener);
        this.mCurrencyUnit = currencyUnit;
        this.mIsEstimateFlow = isEstimateFlow;
    }

    @NonNull
    @Override
    protected BaseViewHolder<PartPanel, OnPartPanelListener> createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View view = inflater.inflate(R.layout.layout_part_panle_item, parent, false);
        return new PartPanelHolder(view, mCurrencyUnit);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<PartPanel, OnPartPanelListener> holder, int position) {
        // The flags are pushed into the holder before the base bind so the row's data bind sees
        // the current mode. The add-custom row gets setShowItem(false) while delete mode is on.
        if (holder instanceof PartPanelHolder) {
            PartPanelHolder panelHolder = (PartPanelHolder) holder;
            panelHolder.setDeleteMode(isDeleteMode);
            panelHolder.setIsEstimateFlow(mIsEstimateFlow);
        } else if (holder instanceof AddCustomHolder) {
            ((AddCustomHolder) holder).setShowItem(!isDeleteMode);
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Only stores the flag. Nothing is redrawn until rows are rebound.
     */
    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
    }

    @StringRes
    @Override
    protected int getCustomTitleRes() {
          return R.string.add_custom_panel;
    }

    /**
     * One panel row. It also serves as the PartAdapter listener for its nested list, forwarding
     * those events to the panel listener whenever one is set.
     */
    static class PartPanelHolder extends BaseViewHolder<PartPanel, OnPartPanelListener> implements PartAdapter.OnPartListener {
        private String mCurrencyUnit;
        @BindView(R.id.edt_panel_name)
        EditTextWithClearIcon mPanelNameView;
        @BindView(R.id.llAddPart)
        View mAddPartView;
        @BindView(R.id.rcvPart)
        RecyclerView mListPartView;
        @BindView(R.id.iv_delete)
        View mDeleteView;
        @BindView(R.id.line1)
        View mLine1;
        @BindView(R.id.line2)
        View mLine2;
        private boolean isDeleteMode;

        private boolean mIsEstimateFlow;

        private PartPanelHolder(View view, String currencyUnit) {
            super(view);
            ButterKnife.bind(this, view);
            mPanelNameView.setAddClearIcon(false);
            mCurrencyUnit = currencyUnit;
            mListPartView.setHasFixedSize(true);
            // Nested scrolling is off, so drags on the parts list scroll the outer panel list
            // instead.
            mListPartView.setNestedScrollingEnabled(false);
            mListPartView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }

        public void setDeleteMode(boolean deleteMode) {
            isDeleteMode = deleteMode;
        }

        public void setIsEstimateFlow(boolean isEstimateFlow) {
            this.mIsEstimateFlow = isEstimateFlow;
        }

        @Override
        public void onBindData(PartPanel item) {
            String fullName = item.getFullName();
            // An empty or null full name falls back to the short name. For example, full name ""
            // with name "Door" shows "Door".
            String mCustomName = TextUtils.isEmpty(fullName) ? item.getName() : fullName;
            mPanelNameView.setText(mCustomName);
            // Only custom panels can be renamed or deleted, and only outside delete mode. In
            // delete mode their name is locked and the delete icon is hidden.
            if (item.isCustom()) {
                mPanelNameView.setEnabled(!isDeleteMode);
                mDeleteView.setVisibility(isDeleteMode ? View.GONE : View.VISIBLE);
                // Each edit writes the text into both the name and the full name of the bound
                // item, so the list held by the adapter carries what was typed.
                mPanelNameView.setOnTextChangeListener(text -> {
                    item.setName(text);
                    item.setFullName(text);
                });
            } else {
                mPanelNameView.setEnabled(false);
                mDeleteView.setVisibility(View.GONE);
                // Drops any listener left from an earlier bind of this recycled holder, so an
                // earlier panel no longer receives text changes.
                mPanelNameView.setOnTextChangeListener(null);
            }
            // The tag carries the bound panel to addDent, which reads it back when the add button
            // is clicked.
            mAddPartView.setTag(item);

            List<Part> partList = item.getPartList();
            // With no parts in delete mode the whole row collapses: name, add button and both
            // lines are gone. Outside delete mode the header and add button stay so parts can be
            // added.
            if (partList == null || partList.isEmpty()) {
                mListPartView.setVisibility(View.GONE);
                if (isDeleteMode) {
                    mPanelNameView.setVisibility(View.GONE);
                    mAddPartView.setVisibility(View.GONE);
                    mLine1.setVisibility(View.GONE);
                    mLine2.setVisibility(View.GONE);
                } else {
                    mPanelNameView.setVisibility(View.VISIBLE);
                    mAddPartView.setVisibility(View.VISIBLE);
                    mLine1.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.VISIBLE);
                }
            } else {
                // With parts present, only the add button depends on delete mode; the name, lines
                // and list stay visible.
                if (isDeleteMode) {
                    mAddPartView.setVisibility(View.GONE);
                } else {
                    mAddPartView.setVisibility(View.VISIBLE);
                }
                mListPartView.setVisibility(View.VISIBLE);
                mPanelNameView.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                // A new PartAdapter is made on each bind so it gets the current delete-mode and
                // estimate-flow flags, with this holder as its listener.
                PartAdapter adapter = new PartAdapter(item.getPartList(), this, mCurrencyUnit, isDeleteMode, mIsEstimateFlow);
                mListPartView.setAdapter(adapter);
            }
        }

        @Override
        public void onItemClick(Part item, int position) {
        }

        @OnClick(R.id.llAddPart)
        void addDent(View view) {
            PartPanel item = (PartPanel) view.getTag();
            // Nothing happens without a tagged panel or a listener. The adapter position tells the
            // listener which row was clicked.
            if (item != null && getListener() != null) {
                getListener().onAddPart(item, getAdapterPosition());
            }
        }

        @OnClick(R.id.iv_delete)
        void onDeleteCustomPanel() {
            if (getListener() != null) {
                getListener().onDeleteCustomPanel(getAdapterPosition());
            }
        }

        @Override
        public void onReceivedPart() {
            if (getListener() != null) {
                getListener().updateNumberPartReceived();
            }
        }

        @Override
        public void updateAmountCostAndList(Part part) {
            if (getListener() != null) {
                getListener().updateAmount(part);
            }
        }

        @Override
        public void onViewInfo(Part part) {
            if (getListener() != null) {
                getListener().onViewInfo(part);
            }
        }

        @Override
        public void onPanelSelected(Part part, boolean check) {
            if (getListener() != null) {
                // Only the checked state is passed on; the part itself is not forwarded.
                getListener().notifySelectedPartsChange(check);
            }
        }
    }

    /**
     * Implemented by the screen that owns the panel list, which acts on these row and part events.
     */
    public interface OnPartPanelListener extends IBaseRcvCustomActionListener<PartPanel> {
        void onAddPart(PartPanel item, int position);

        void onDeleteCustomPanel(int position);

        void updateAmount(Part part);

        void updateNumberPartReceived();

        void onViewInfo(Part part);

        void notifySelectedPartsChange(boolean check);
    }
}
