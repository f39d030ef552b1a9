/*
 * Shows glass repairs in a RecyclerView, with an add-repair row in the final position.
 * getItemViewType marks the last position as type 4 and every other position as type 1, and
 * createViewHolderInstance inflates the matching repair row or add row. A repair row shows a
 * numbered label and a summary built from the quadrant, damage type, resin notes and note names,
 * plus an amount input when pricing is GLASS_REPAIR. Edit, delete, add and amount-change events go
 * to the IGlassRepairDetailListener together with the holder's adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;
import com.garvetor.mobiletechbooks.model.services.glass.GlassResin;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class GlassRepairDetailAdapter extends BaseRcvAdapter<GlassRepair, IGlassRepairDetailListener> {
    /**
     * Each RepairHolder receives both values when it is built: the pricing type decides whether
     * the amount input shows, and the currency unit becomes the input's prefix.
     */
    private final PricingType mPricingType;
    private final String mCurrencyUnit;

    public GlassRepairDetailAdapter(List<GlassRepair> data, PricingType pricingType, String currencyUnit, IGlassRepairDetailListener glassRepairDetailListener) {
        super(data, glassRepairDetailListener);
        this.mPricingType = pricingType;
        this.mCurrencyUnit = currencyUnit;
    }

    @Override
    @NonNull
    protected BaseViewHolder<GlassRepair, IGlassRepairDetailListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 1 falls through to the add row, so type 4 and any unexpected
        // value both inflate layout_add_with_left_icon.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.layout_glass_repair_detail_item, parent, false);
                return new RepairHolder(view, mPricingType, mCurrencyUnit);
            case 4:
            default:
                view = inflater.inflate(R.layout.layout_add_with_left_icon, parent, false);
                return new AddRepairHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // the last item is the "add repair" row
        if (position == getItemCount() - 1) {
            type = 4;
        } else {
            type = 1;
        }
        return type;
    }

    public static class RepairHolder extends BaseViewHolder<GlassRepair, IGlassRepairDetailListener> {
        @BindView(R.id.tvLabel)
        AppCompatTextView mLabel;
        @BindView(R.id.tvDamageContent)
        AppCompatTextView mRepairContent;
        @BindView(R.id.tvEdit)
        AppCompatTextView mEditRepair;
        @BindView(R.id.edtInputAmount)
        PrefixEditText mInputAmount;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        /**
         * Set once when the holder is built, so every repair this holder later binds uses the same
         * pricing type.
         */
        private PricingType mPricingType;

        private RepairHolder(@NonNull View itemView, PricingType pricingType, String currencyUnit) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mPricingType = pricingType;
            mInputAmount.setPrefix(currencyUnit);
        }

        @Override
        public void onBindData(GlassRepair data) {
            // Only GLASS_REPAIR shows the amount input; every other pricing type sets it to GONE,
            // so it takes up no space in the row.
            switch (mPricingType) {
                case GLASS_REPAIR:
                    mInputAmount.setVisibility(View.VISIBLE);
                    break;
                default:
                    mInputAmount.setVisibility(View.GONE);
                    break;
            }
            // The number is the adapter position plus one, so the row at position 0 reads as
            // repair 1; the label is only recomputed when the row is bound again.
            mLabel.setText(getContext().getString(R.string.repair_num, getAdapterPosition() + 1));
            mInputAmount.setText(CommonUtil.double2Str(data.getAmount()));
            // Stores the bound repair as the edit view's tag, so onClick can get it back without a
            // lookup in the adapter's list.
            mEditRepair.setTag(data);
            StringBuilder sb = new StringBuilder();
            boolean hasData = false;
            // The summary has ordered parts. The quadrant text comes first, and the damage type
            // follows it with no separator. After that, ", " goes before the resin notes and
            // before each note name, but only when earlier text exists. For example, with only
            // resin notes and two notes, the text is the resin notes, ", ", the first name, ", ",
            // the second name.
            if (data.getQuadrantNumber() > 0) {
                sb.append(getContext().getString(R.string.quadrant_format, data.getQuadrantNumber()));
                hasData = true;
            }

            if (!TextUtils.isEmpty(data.getDamageType())) {
                sb.append(data.getDamageType());
                hasData = true;
            }


            GlassResin glassResin = data.getGlassResin();
            if (glassResin != null && !TextUtils.isEmpty(glassResin.getListNotes())) {
                if (hasData) {
                    sb.append(", ");
                }
                sb.append(glassResin.getListNotes());
                hasData = true;
            }

            // A null notes list adds nothing; otherwise every note's name is appended in list
            // order.
            if (data.getNotes() != null) {
                for (BaseEntity note : data.getNotes()) {
                    if (hasData) {
                        sb.append(", ");
                    }
                    sb.append(note.getName());
                    hasData = true;
                }
            }
            mRepairContent.setText(sb.toString());
            // Each bind replaces the keyboard listener, and the new one captures the repair being
            // bound. A keyboard action therefore parses the input without its prefix, writes that
            // amount to the repair currently shown, and only then notifies the listener.
            mInputAmount.setOnKeyboardListener(imeOptions -> {
                data.setAmount(CommonUtil.convertStringToDouble(mInputAmount.getValueNotPrefix()));
                if (getListener() != null) {
                    getListener().onAmountChange(data, getAdapterPosition());
                }
            });
        }

        @OnClick({R.id.iv_delete, R.id.tvEdit})
        public void onClick(View view) {
            // Taps do nothing when no listener is set.
            if (getListener() == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_delete:
                    getListener().onDeleteRepair(getAdapterPosition());
                    break;
                case R.id.tvEdit:
                    Object tag = view.getTag();
                    // The edit tap is ignored when no repair has been stored as the view's tag.
                    if (tag == null) {
                        return;
                    }
                    GlassRepair data = (GlassRepair) tag;
                    getListener().onEditRepair(data, getAdapterPosition());
                    break;
            }
        }
    }

    public static class AddRepairHolder extends BaseViewHolder<GlassRepair, IGlassRepairDetailListener> {
        @BindView(R.id.tvAdd)
        AppCompatTextView mAddRepair;

        private AddRepairHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The add row shows no repair data, so binding leaves its view as inflated.
         */
        @Override
        public void onBindData(GlassRepair data) {

        }

        @OnClick(R.id.tvAdd)
        public void onAddRepair() {
            // Reports the add row's own adapter position, which getItemViewType treats as the last
            // one.
            if (getListener() != null) {
                getListener().onAddRepair(getAdapterPosition());
            }
        }
    }
}
