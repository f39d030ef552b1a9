/*
 * A RecyclerView adapter that lists dent panels, one row per DentPanel, showing the panel name,
 * total, a nested list of dents and an optional small-ding summary. The currency unit from the
 * constructor and the value given to setPriceADentDefaultValue are copied into each row holder
 * when it is created. Each holder then passes them to a new DentAdapter for its nested list. Taps
 * on edit, delete and add-dent are sent to the OnPriceADentListPanelListener together with the
 * panel or the row position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.SmallDing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PriceADentPanelListAdapter extends BaseRcvWithCustomActionAdapter<DentPanel, PriceADentPanelListAdapter.OnPriceADentListPanelListener> {

    private String mCurrencyUnit;
    private PriceADentDefault mPriceADentDefaultValue;

    public PriceADentPanelListAdapter(@Nullable List<DentPanel> data, @Nullable OnPriceADentListPanelListener mListener, String currencyUnit) {
        super(data, mListener);
        mCurrencyUnit = currencyUnit;
    }

    /**
     * Holders receive this value only at creation, so it should be set before the list first lays
     * out; holders built earlier keep the older value.
     */
    public void setPriceADentDefaultValue(PriceADentDefault priceADentDefaultValue) {
        this.mPriceADentDefaultValue = priceADentDefaultValue;
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.add_custom_panel;
    }

    @NonNull
    @Override
    protected BaseViewHolder<DentPanel, OnPriceADentListPanelListener> createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_a_dent_panel, parent, false);
        DentHolder dentHolder = new DentHolder(view, mCurrencyUnit);
        dentHolder.setPriceADentDefaultValue(mPriceADentDefaultValue);
        return dentHolder;
    }

    /**
     * onEdit receives the panel stored in the clicked view's tag. onRemove and addDent receive
     * getAdapterPosition() at click time, which RecyclerView reports as NO_POSITION (-1) while the
     * row is being laid out or removed.
     */
    public interface OnPriceADentListPanelListener extends IBaseRcvCustomActionListener<DentPanel> {
        void onEdit(DentPanel dentPanel);

        void onRemove(int adapterPosition);

        void addDent(DentPanel dentPanel, int adapterPosition);
    }

    static class DentHolder extends BaseViewHolder<DentPanel, OnPriceADentListPanelListener> {
        @BindView(R.id.edt_panel_name)
        EditTextWithClearIcon mPanelNameView;
        @BindView(R.id.llDataView)
        View mDataView;
        @BindView(R.id.layoutSmallDing)
        View mSmallDingView;
        @BindView(R.id.tv_small_ding_total)
        TextView mSmallDingTotalView;
        @BindView(R.id.tv_small_ding_description)
        TextView mSmallDingDescriptionView;
        @BindView(R.id.tv_panel_total)
        TextView mPanelTotalView;
        @BindView(R.id.tv_edit_panel)
        TextView mEditPanelView;
        @BindView(R.id.llAddDent)
        View mAddDentView;
        @BindView(R.id.rcvDent)
        RecyclerView mListDentView;
        @BindView(R.id.iv_delete)
        View mDeleteView;

        private String mCurrencyUnit;
        private PriceADentDefault mPriceADentDefaultValue;

        DentHolder(View itemView, String currencyUnit) {
            super(itemView);
            // Binding has to come before the next lines, since mListDentView and the other
            // @BindView fields stay null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            mCurrencyUnit = currencyUnit;
            mListDentView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }

        private void setPriceADentDefaultValue(PriceADentDefault mPriceADentDefaultValue) {
            this.mPriceADentDefaultValue = mPriceADentDefaultValue;
        }

        @Override
        public void onBindData(DentPanel data) {
            final String panelName;
            String fullName = data.getFullName();
            // The full name wins when present; with fullName null or "", the short name from
            // getName() is shown instead.
            if (TextUtils.isEmpty(fullName)) {
                panelName = data.getName();
            } else {
                panelName = fullName;
            }
            mPanelNameView.setText(panelName);
            // Only custom panels can be renamed, and typing writes each change straight into the
            // bound DentPanel through setName.
            mPanelNameView.setEnabled(data.isCustomPanel());
            if (data.isCustomPanel()) {
                mPanelNameView.setOnTextChangeListener(data::setName);
                mDeleteView.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so a non-custom row must drop the listener a custom row
                // may have left behind; otherwise edits would reach that earlier panel.
                mPanelNameView.setOnTextChangeListener(null);
                mDeleteView.setVisibility(View.GONE);
            }
            // The panel is stored as a tag so the click handlers read whichever panel this holder
            // was last bound to.
            mEditPanelView.setTag(data);
            mAddDentView.setTag(data);

            mPanelTotalView.setText(CommonUtil.formatAmountToString(data.getAmount(), mCurrencyUnit));

            List<Dent> dentList = data.getDentList();
            // A null or empty dent list hides the data block and shows only the add-dent button;
            // adding dents is therefore offered only to panels that have none.
            if (dentList == null || dentList.isEmpty()) {
                mDataView.setVisibility(View.GONE);
                mAddDentView.setVisibility(View.VISIBLE);
            } else {
                mDataView.setVisibility(View.VISIBLE);
                mAddDentView.setVisibility(View.GONE);
                // A new adapter is built on every bind with a null listener, so the nested dent
                // rows report no clicks.
                DentAdapter adapter = new DentAdapter(data.getDentList(), null, mCurrencyUnit);
                adapter.setPriceADentDefaultValue(mPriceADentDefaultValue);
                mListDentView.setAdapter(adapter);
            }

            SmallDing smallDing = data.getSmallDing();
            // The summary shows only for a selected small ding. Its total is eachAmount ×
            // quantity; for example, 25 each × 3 gives 75, formatted with the currency unit.
            if (smallDing == null || !smallDing.isSelected()) {
                mSmallDingView.setVisibility(View.GONE);
            } else {
                mSmallDingView.setVisibility(View.VISIBLE);
                mSmallDingTotalView.setText(CommonUtil.formatAmountToString(smallDing.getEachAmount() * smallDing.getQuantity(), mCurrencyUnit));
                mSmallDingDescriptionView.setText(getContext().getString(R.string.small_ding_desc_format, smallDing.getQuantity(), CommonUtil.formatAmountToString(smallDing.getEachAmount(), mCurrencyUnit)));
            }
        }

        @OnClick(R.id.tv_edit_panel)
        void onEditPanel(View iView) {
            DentPanel dentPanel = (DentPanel) iView.getTag();
            // Both the tag and the listener are checked, so a tap on an unbound row or an adapter
            // with no listener does nothing.
            if (dentPanel != null && getListener() != null) {
                getListener().onEdit(dentPanel);
            }
        }

        @OnClick(R.id.iv_delete)
        void onDeleteCustomPanel() {
            if (getListener() != null) {
                getListener().onRemove(getAdapterPosition());
            }
        }

        @OnClick(R.id.llAddDent)
        void addDent(View iView) {
            DentPanel dentPanel = (DentPanel) iView.getTag();
            if (dentPanel != null && getListener() != null) {
                getListener().addDent(dentPanel, getAdapterPosition());
            }
        }
    }
}
