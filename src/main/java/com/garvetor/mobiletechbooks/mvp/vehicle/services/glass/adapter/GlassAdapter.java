/*
 * Shows a list of glass panels, each with its own nested list of repairs, and forwards the user's
 * actions on a panel to an IGlassListListener. The adapter keeps a currency fixed at construction
 * and a pricing type set through setPricingType. onBindViewHolder pushes that pricing type into
 * each GlassViewHolder before the base binding runs. Each holder owns a GlassChildAdapter for its
 * repairs and passes it the same currency and pricing type. Panels with an empty name are treated
 * as custom: their name is editable and a delete icon is shown. Panels with a name are read-only.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list.IGlassListListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.decoration.NoBottomDecoration;

import java.util.List;

public class GlassAdapter extends BaseRcvWithCustomActionAdapter<GlassPanel, IGlassListListener> {

    private String mCurrency;
    /**
     * This is null until setPricingType is called. A null value is compared like any non-flat
     * type, so the total row stays visible.
     */
    private PricingType mPricingType;

    public GlassAdapter(List<GlassPanel> dataList, String currency, IGlassListListener listener) {
        super(dataList, listener);
        mCurrency = currency;
    }

    public void setPricingType(PricingType pricingType) {
        mPricingType = pricingType;
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.add_custom;
    }

    @NonNull
    @Override
    protected BaseViewHolder<GlassPanel, IGlassListListener> createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater layoutInflater, int viewType) {
        // The layout is inflated with the parent's context rather than the supplied
        // layoutInflater. attachToRoot is false because RecyclerView attaches the item view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_glass_item, parent, false);
        return new GlassViewHolder(view, mCurrency);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<GlassPanel, IGlassListListener> holder, int position) {
        // Other holder types from the base class are passed through unchanged. The pricing type is
        // stored before delegating, so it is already in place when the item data is bound.
        if (holder instanceof GlassViewHolder) {
            ((GlassViewHolder) holder).setPricingType(mPricingType);
        }
        super.onBindViewHolder(holder, position);
    }

    static class GlassViewHolder extends BaseViewHolder<GlassPanel, IGlassListListener> {
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.edtName)
        EditTextWithClearIcon panelName;
        @BindView(R.id.llAddRepair)
        View llAddRepair;
        @BindView(R.id.edit_panel)
        TextView editPanel;
        @BindView(R.id.rv_childItems)
        RecyclerView rvChild;
        @BindView(R.id.lay_view_item)
        View llViewItem;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.ll_Total)
        View llTotalView;
        /**
         * One child adapter is created per holder and reused across binds. Each bind that has
         * repairs replaces its data list.
         */
        private GlassChildAdapter mAdapter;

        private PricingType mPricingType;

        private String mCurrency;

        public void setPricingType(PricingType pricingType){
            mPricingType = pricingType;
        }

        private GlassViewHolder(@NonNull View itemView, String currency) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list scrolls vertically, with a divider decoration between repair rows.
            rvChild.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            NoBottomDecoration dividerItemDecoration = new NoBottomDecoration(itemView.getContext(), R.drawable.divider);
            rvChild.addItemDecoration(dividerItemDecoration);
            rvChild.setHasFixedSize(true);
            // Both the data list and the listener start as null, so the repair rows report no
            // clicks of their own. Edits go through editPanel instead.
            mAdapter = new GlassChildAdapter(null, currency, null);
            rvChild.setAdapter(mAdapter);
            mCurrency = currency;
            panelName.setAddClearIcon(false);
        }

        @Override
        public void onBindData(GlassPanel item) {
            mAdapter.setPricingType(mPricingType);
            // For example, GLASS_FLAT hides the total row, while GLASS_REPAIR or null shows it.
            if (mPricingType == PricingType.GLASS_FLAT){
                llTotalView.setVisibility(View.GONE);
            } else {
                llTotalView.setVisibility(View.VISIBLE);
            }
            panelName.setText(item.getFullName());
            tvAmount.setText(CommonUtil.formatAmountToString(item.getAmount(), mCurrency));
            List<GlassRepair> repairList = item.getGlassRepairs();

            // With no repairs, only the add-repair prompt shows. The child list is not cleared,
            // but its container is hidden.
            if (repairList == null || repairList.size() <= 0) {
                llViewItem.setVisibility(View.GONE);
                llAddRepair.setVisibility(View.VISIBLE);
                editPanel.setVisibility(View.GONE);
                // The lambda captures this bind's item. getAdapterPosition is read at click time,
                // so it reflects the row's current position.
                llAddRepair.setOnClickListener(view -> {
                    if (getListener() != null) {
                        getListener().onAddRepair(item, getAdapterPosition());
                    }
                });
            } else {
                llViewItem.setVisibility(View.VISIBLE);
                llAddRepair.setVisibility(View.GONE);
                editPanel.setVisibility(View.VISIBLE);
                mAdapter.setDataList(repairList);
                editPanel.setOnClickListener(view -> {
                    if (getListener() != null) {
                        getListener().onEditGlassPanel(item, getAdapterPosition());
                    }
                });
            }

            // Custom panels have no predefined name and can be renamed or deleted
            if (TextUtils.isEmpty(item.getName())) {
                panelName.setEnabled(true);
                ivDelete.setVisibility(View.VISIBLE);

                ivDelete.setOnClickListener(view -> {
                    if (getListener() != null) {
                        // getName is read when the icon is clicked. Since the text listener below
                        // rewrites the name, this passes whatever the user has typed so far.
                        getListener().onDeleteCustomPanel(item.getName(), getAdapterPosition());
                    }
                });

                // Typing writes the text into both name and full name. Once the name is non-empty,
                // a later rebind of the same item takes the else branch, which disables the field
                // and hides the delete icon.
                panelName.setOnTextChangeListener(text -> {
                    item.setName(text);
                    item.setFullName(text);
                });

                // When this listener fires, the whole edited item goes to onStorageCustomPanel
                // with its current position.
                panelName.setOnKeyboardListener(text -> {
                    if (getListener() != null) {
                        getListener().onStorageCustomPanel(item, getAdapterPosition());
                    }
                });
            } else {
                // Clearing the click and text listeners stops a recycled holder from deleting or
                // renaming the item it showed before.
                ivDelete.setOnClickListener(null);
                ivDelete.setVisibility(View.GONE);
                panelName.setEnabled(false);
                panelName.setOnTextChangeListener(null);
            }
        }
    }
}
