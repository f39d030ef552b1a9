/*
 * RecyclerView adapter that shows body-paint panel items, each with a checkbox and a name, in one
 * of three row layouts. getItemViewType picks a row for each item: an add-custom button row for
 * ADD_CUSTOM_BUTTON items, otherwise the priced row when pricingType is PAINT_ITEM and the flat
 * row for any other pricing type. createViewHolderInstance then inflates the matching layout. Rows
 * write user edits straight back into the bound PaintBodyPanelItem objects, so the list passed in
 * is the shared state. Rows call the listener's onUpdateTotal when the selection or the amount
 * changes.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters.OnPanelItemClickListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;

public class PaintBodyItemAdapter extends BaseRcvAdapter<PaintBodyPanelItem, OnPanelItemClickListener> {

    /**
     * Set once in the constructor. It decides the row type for every non-button item, so all of
     * those items share one layout.
     */
    private PricingType pricingType;
    public PaintBodyItemAdapter(@Nullable List<PaintBodyPanelItem> allItems, @Nullable OnPanelItemClickListener listener, PricingType pricingType) {
        super(allItems, listener);
        this.pricingType = pricingType;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before pricingType, so the add-custom button keeps its own row under any pricing
        // type.
        if (getItem(position).getType() == ItemType.ADD_CUSTOM_BUTTON) {
            return 3;
        }
        // Returns 1 for priced rows and 0 for flat rows. These numbers must match the cases in
        // createViewHolderInstance.
        return pricingType == PricingType.PAINT_ITEM ? 1 : 0;
    }

    @NonNull
    @Override
    protected BaseViewHolder<PaintBodyPanelItem, OnPanelItemClickListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 3:
                View addCustomView = inflater.inflate(R.layout.layout_add_custom, parent, false);
                return new AddCustomViewHolder(addCustomView);
            case 1:
                View paintView = inflater.inflate(R.layout.layout_paint_items, parent, false);
                return new ItemViewHolder(paintView);
            // Any unknown view type falls back to the flat row.
            case 0:
            default:
                View flatView = inflater.inflate(R.layout.layout_paint_flat_item, parent, false);
                return new FlatPanelViewHolder(flatView);
        }
    }

    /**
     * Row with a toggle checkbox and a name field. Both views carry the bound item as their tag,
     * so the click handler can find the item from whichever view was clicked.
     */
    static class FlatPanelViewHolder extends BaseViewHolder<PaintBodyPanelItem, OnPanelItemClickListener> {

        @BindView(R.id.ivSelected)
        AppCompatCheckBox chk;
        @BindView(R.id.edtItemName)
        EditTextWithClearIcon edtItemName;

        private FlatPanelViewHolder(View itemView) {
            super(itemView);
            // edtItemName is used here, so it must already be bound by the time super returns.
            edtItemName.setAddClearIcon(false);
        }

        @Override
        public void onBindData(PaintBodyPanelItem data) {
            // Binding is skipped entirely when the holder has no context.
            if (getContext() == null) return;
            String customName = data.getName();
            edtItemName.setText(customName);
            // Typing writes the new name straight into the bound item.
            edtItemName.setOnTextChangeListener(s -> {
                if (itemView.getContext() == null) return;
                data.setName(s);
            });

            // Only CUSTOM items can be renamed. Every other type shows its name read-only.
            edtItemName.setEnabled(data.getType() == ItemType.CUSTOM);
            if (data.getType() == ItemType.CUSTOM) {
                edtItemName.setText(customName);
            }
            chk.setChecked(data.isActive());
            chk.setTag(data);
            edtItemName.setTag(data);
        }

        @OnClick({R.id.edtItemName, R.id.ivSelected})
        public void onDamageSelected(View view) {
            // Toggles the item's active flag and mirrors it on the checkbox. For example, clicking
            // an inactive item's name sets active to true and ticks the box. A view without a tag
            // is ignored.
            PaintBodyPanelItem flatPanelItem = (PaintBodyPanelItem) view.getTag();
            if (flatPanelItem != null) {
                flatPanelItem.setActive(!flatPanelItem.isActive());
                chk.setChecked(flatPanelItem.isActive());
            }
        }
    }

    /**
     * Priced row that adds a currency label and an amount field to the flat row.
     */
    static class ItemViewHolder extends FlatPanelViewHolder {
        @BindView(R.id.tvCurrency)
        public TextView tvCurrency;
        @BindView(R.id.edtAmount)
        public EditTextWithClearIcon edtAmount;

        private ItemViewHolder(View itemView) {
            super(itemView);
            edtAmount.setAddClearIcon(false);
        }

        @Override
        public void onBindData(PaintBodyPanelItem data) {
            super.onBindData(data);
            String currency = CommonUtil.getVehicleCurrencyUnit(getContext());
            // Active rows show the currency as text. Inactive rows get it only as the hint.
            if (data.isActive()){
                tvCurrency.setText(currency);
            }else {
                tvCurrency.setHint(currency);
            }

            double vatValue = data.getAmount();
            // Amounts of zero or less show an empty field. For example, 0.0 leaves it blank, while
            // 12.5 is shown through double2Str.
            if (vatValue > 0) {
                edtAmount.setText(CommonUtil.double2Str(vatValue));
            } else {
                edtAmount.setText("");
            }
            // When the field's keyboard callback fires, the typed text is parsed and rewritten in
            // double2Str form. Only a positive value is stored, and storing it also activates the
            // item, ticks the checkbox and asks the listener to refresh the total.
            edtAmount.setOnKeyboardListener(v -> {
                if (v.getText() != null) {
                    double value = CommonUtil.convertStringToDouble(v.getText().toString());
                    edtAmount.setText(CommonUtil.double2Str(value));
                    if (value > 0) {
                        data.setAmount(value);
                        data.setActive(true);
                        chk.setChecked(data.isActive());
                        if (getListener() != null) {
                            getListener().onUpdateTotal();
                        }
                    }
                }
            });
            // Unlike the keyboard callback, this stores any parsed value that differs from the
            // current amount, including zero. It marks the item active without updating the
            // checkbox.
            edtAmount.setOnTextChangeListener(s -> {
                double value = CommonUtil.convertStringToDouble(s);
                if (data.getAmount() != value) {
                    data.setAmount(value);
                    data.setActive(true);

                    if (getListener() != null) {
                        getListener().onUpdateTotal();
                    }
                }
            });
        }

        @Override
        public void onDamageSelected(View view) {
            // The base toggle runs first, so the total is refreshed from the new active state.
            super.onDamageSelected(view);
            if (getListener() != null) {
                getListener().onUpdateTotal();
            }

            // Reads the item through the checkbox tag set in onBindData, whichever view was
            // clicked. The keyboard opens only when the click made the item active.
            if (((PaintBodyPanelItem) chk.getTag()).isActive()) {
                KeyboardUtil.showSoftInput(edtAmount);
            }
        }
    }

    /**
     * Unlike the other holders, this is a non-static inner class. It only reports clicks, together
     * with the row's adapter position.
     */
    class AddCustomViewHolder extends BaseViewHolder<PaintBodyPanelItem, OnPanelItemClickListener> {

        private AddCustomViewHolder(@NonNull View itemView) {
            super(itemView);

            boolean isTablet = CommonUtil.isTablet(getContext());
            // Non-tablet devices get a small_10dp left padding and zero on the other sides.
            // Tablets keep the layout's own padding.
            if (!isTablet) {
                itemView.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.small_10dp), 0, 0, 0);
            }
        }

        @Override
        public void onBindData(PaintBodyPanelItem data) {
            itemView.setOnClickListener(v -> {
                if (getListener() != null) {
                    // The position is read at click time, so it reflects where the row currently
                    // sits in the adapter.
                    getListener().onCustomAddClick(getAdapterPosition());
                }
            });
        }
    }
}
