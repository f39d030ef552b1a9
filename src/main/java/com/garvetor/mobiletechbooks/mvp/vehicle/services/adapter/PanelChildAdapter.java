/*
 * Supplies rows for a recycler list of panel items, each showing a name, an amount with a currency
 * prefix, an optional quantity and an equals label. onBindViewHolder picks a bind overload by the
 * item's runtime type. Paint-and-body items go through the pricing-type overload, hail items
 * through the single-argument one and wheel services through the currency one. Anything else falls
 * to the base adapter's bind. The currency unit is fixed on each holder's amount view when the
 * holder is created, while the pricing type is read at each bind and can be replaced through
 * setPricingType.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.PanelItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.WheelNote;
import com.garvetor.mobiletechbooks.model.WheelService;
import com.garvetor.mobiletechbooks.model.services.hail.HailList;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class PanelChildAdapter<T extends PanelItem> extends BaseRcvAdapter<T, IBaseRcvListener<T>> {
    /**
     * Read when each holder is created, as the amount prefix, and again at bind time for wheel
     * services. A change made after holders exist therefore reaches those holders only through the
     * wheel-service path.
     */
    public String mCurrencyUnit;
    /**
     * Stays null after the single-argument constructor until setPricingType runs. It must be set
     * before any paint-and-body item is bound, because switching on a null enum throws
     * NullPointerException.
     */
    private PricingType mPricingType;

    public PanelChildAdapter(PricingType type, String unit) {
        // Both constructors pass null for both of the base adapter's constructor arguments.
        super(null, null);
        mPricingType = type;
        mCurrencyUnit = unit;
    }

    public PanelChildAdapter(String currencyUnit) {
        super(null, null);
        mCurrencyUnit = currencyUnit;
    }

    public void setPricingType(PricingType pricingType) {
        mPricingType = pricingType;
    }

    @NonNull
    @Override
    protected BaseViewHolder<T, IBaseRcvListener<T>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_panel_child_item, parent, false);
        return new PanelItemViewHolder<>(view, mCurrencyUnit);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T, IBaseRcvListener<T>> holder, int position) {
        // With no data list, nothing is bound at all, not even through the base adapter.
        if (getDataList() != null) {
            PanelItem item = getDataList().get(position);
            // The type checks run in this order, so an item that matches none of the three types
            // is handed to the base adapter's onBindViewHolder.
            if (item instanceof PaintBodyPanelItem) {
                ((PanelItemViewHolder) holder).onBindData(item, mPricingType);
            } else if (item instanceof HailList) {
                ((BaseViewHolder) holder).onBindData(item);
            } else if (item instanceof WheelService) {
                ((PanelItemViewHolder) holder).onBindData(item, mCurrencyUnit);
            }else super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Holder for one row: name, currency-prefixed amount, quantity and an equals label. Hail rows
     * set the amount and equals visibility both ways in the single-argument bind; other visibility
     * set to GONE there is never set back, so a recycled holder may keep those views hidden.
     */
    public static class PanelItemViewHolder<T extends PanelItem> extends BaseViewHolder<T, IBaseRcvListener<T>> {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_number)
        PrefixTextView tvNumber;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.label_equal)
        TextView labelEqual;

        /**
         * Private, so holders come only from createViewHolderInstance. ButterKnife.bind must run
         * before setPrefix, because tvNumber is still null until the views are bound.
         */
        private PanelItemViewHolder(@NonNull View itemView, String currencyUnit) {
            super(itemView);
            itemView.getContext();
            ButterKnife.bind(this, itemView);
            tvNumber.setPrefix(currencyUnit);
        }

        @Override
        public void onBindData(T item) {
            tvContent.setText(item.getName());
            if (item instanceof HailList) {
                // A hail row whose name matches the supplement-amount string gets green name and
                // amount. Every other hail row resets both to black, so a recycled holder does not
                // keep the green.
                if (TextUtils.equals(item.getName(), getContext().getString(R.string.rirr_supplement_supp_amount))) {
                    tvContent.setTextColor(getContext().getResources().getColor(R.color.green_color));
                    tvNumber.setTextColor(getContext().getResources().getColor(R.color.green_color));
                } else {
                    tvContent.setTextColor(getContext().getResources().getColor(R.color.black));
                    tvNumber.setTextColor(getContext().getResources().getColor(R.color.black));
                }
                if (((HailList) item).isNote()) {
                    tvNumber.setVisibility(View.GONE);
                    labelEqual.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    labelEqual.setVisibility(View.VISIBLE);
                }

                // The amount is written even for hail note rows, where tvNumber has just been
                // hidden.
                tvNumber.setTextWithPrefix(CommonUtil.double2Str(item.getEachAmount()));
            } else if (item instanceof WheelService) {
                tvNumber.setTextWithPrefix(CommonUtil.double2Str(((WheelService) item).getPrice()));
            } else if (item instanceof WheelNote) {
                // A wheel note replaces the name set at the top of the method with its display
                // name.
                tvContent.setText(((WheelNote) item).getDisplayName());
                labelEqual.setVisibility(View.GONE);
            }
        }

        /**
         * Writes tvNumber with setText rather than setTextWithPrefix. A wheel service gets the
         * passed unit joined in front of its price, and a matrix add-on gets its amount with no
         * unit. Colors and visibility are not touched.
         */
        public void onBindData(T item, String currencyUnit) {
            tvContent.setText(item.getName());
            if (item instanceof HailMatrixAddOn) {
                tvNumber.setText(CommonUtil.double2Str(((HailMatrixAddOn) item).getAmount()));
            } else if (item instanceof WheelService) {
                tvNumber.setText(currencyUnit + CommonUtil.double2Str(((WheelService) item).getPrice()));
            }
        }

        /**
         * Caps and colors are reset to black on every call, so lime supplement styling from an
         * earlier row does not carry over to a recycled holder.
         */
        public void onBindData(T item, PricingType type) {
            String name;
            tvContent.setText(item.getName());
            tvContent.setAllCaps(false);
            int color = ContextCompat.getColor(getContext(), R.color.black);
            tvContent.setTextColor(color);
            tvNumber.setTextColor(color);
            switch (type) {
                case PAINT_ITEM:
                    tvQuantity.setVisibility(View.GONE);
                    // Casts without checking. onBindViewHolder routes only PaintBodyPanelItem
                    // here, and any other item type would throw ClassCastException.
                    PaintBodyPanelItem paintBodyPanelItem = (PaintBodyPanelItem) item;
                    if (paintBodyPanelItem.isNoteItem()) {
                        labelEqual.setVisibility(View.GONE);
                        tvNumber.setVisibility(View.GONE);
                        tvQuantity.setVisibility(View.GONE);
                    } else {
                        tvNumber.setVisibility(View.VISIBLE);
                        labelEqual.setVisibility(View.VISIBLE);
                        // A note item keeps whatever amount text it had before, but that view is
                        // hidden.
                        tvNumber.setTextWithPrefix(CommonUtil.double2Str(paintBodyPanelItem.getAmount()));
                    }
                    break;
                case PAINT_LABOR:
                    tvNumber.setTextWithPrefix(CommonUtil.double2Str(((PaintBodyPanelItem) item).getAmount()));
                    // Concatenating with an empty string turns the hour value into display text.
                    tvQuantity.setText("" + ((PaintBodyPanelItem) item).getHour());
                    // Shown again here, since this holder may last have shown a note row.
                    tvNumber.setVisibility(View.VISIBLE);
                    labelEqual.setVisibility(View.VISIBLE);
                    paintBodyPanelItem = (PaintBodyPanelItem) item;
                    name = item.getName();
                    // The paint materials and supplement amount rows are matched by name, ignoring
                    // case. Their quantity is made INVISIBLE rather than GONE, so it still takes
                    // its space in the row.
                    if (getContext().getString(R.string.paint_materials).equalsIgnoreCase(name) || getContext().getString(R.string.text_supplement_amount).equalsIgnoreCase(name)) {
                        tvQuantity.setVisibility(View.INVISIBLE);
                        if (getContext().getString(R.string.text_supplement_amount).equalsIgnoreCase(name)) {
                            color = ContextCompat.getColor(getContext(), R.color.md_lime_A300);
                            tvContent.setTextColor(color);
                            tvNumber.setTextColor(color);
                            tvContent.setAllCaps(true);
                        }
                    } else {
                        // For other labor rows, a note hides amount, quantity and equals.
                        // Otherwise quantity and equals are shown, and the amount was already made
                        // visible above.
                        if (paintBodyPanelItem.isNoteItem()) {
                            tvQuantity.setVisibility(View.GONE);
                            labelEqual.setVisibility(View.GONE);
                            tvNumber.setVisibility(View.GONE);
                        } else {
                            tvQuantity.setVisibility(View.VISIBLE);
                            labelEqual.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    // Any other pricing type shows only the name.
                    tvNumber.setVisibility(View.GONE);
                    tvQuantity.setVisibility(View.GONE);
                    labelEqual.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
