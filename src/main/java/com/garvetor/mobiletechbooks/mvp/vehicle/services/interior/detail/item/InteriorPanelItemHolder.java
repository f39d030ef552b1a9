/*
 * Binds one interior item row: a checkbox, a name that can be edited only for custom items, an
 * amount field that is hidden under flat pricing, a delete icon for custom items, and a nested
 * list of sub-items. Edits change the bound InteriorItem in place and are reported through
 * InteriorItemViewListener. Name edits go through the base VehiclePanelListener. Sub-item rows
 * report back to this holder, which acts as their VehiclePanelListener<SubInteriorItem>.
 * onEditPanel then passes the tap, with the row's item and this holder, to onSelectButtonClicked
 * so the fragment can open a picker and refresh the sub-list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.SubInteriorItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.VehiclePanelListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;

public class InteriorPanelItemHolder extends BaseViewHolder<InteriorItem, VehiclePanelListener<InteriorItem>> implements VehiclePanelListener<SubInteriorItem> {
    @BindView(R.id.edtItemName)
    EditTextWithClearIcon edtItemName;

    @BindView(R.id.accb_item)
    AppCompatCheckBox accbItem;

    @BindView(R.id.ll_select_item)
    LinearLayout llSelectItem;

    @BindView(R.id.edt_item_amount)
    CustomEditText edtAmount;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.rcvSubItems)
    RecyclerView rcvSubItems;

    @BindView(R.id.tvItemName)
    TextView tvItemName;

    /**
     * A single nested adapter is built per holder in the constructor and refilled with the item's
     * sub-items on each bind.
     */
    private final BaseRcvAdapter<SubInteriorItem, VehiclePanelListener<SubInteriorItem>> mAdapter;

    private InteriorItemViewListener mListener;
    private PricingType mPricingType;

    InteriorPanelItemHolder(@NonNull View itemView, String currency, PricingType pricingType, InteriorItemViewListener listener) {
        super(itemView);
        ButterKnife.bind(itemView);
        // The holder is marked non-recyclable, so the RecyclerView will not reuse it for another
        // item; its nested adapter and listeners stay tied to one row.
        setIsRecyclable(false);
        mListener = listener;
        mPricingType = pricingType;
        edtAmount.setPrefix(currency);
        rcvSubItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvSubItems.setHasFixedSize(true);
        mAdapter = new BaseRcvAdapter<SubInteriorItem, VehiclePanelListener<SubInteriorItem>>(new ArrayList<>(), this) {
            @Override
            public int getItemViewType(int position) {
                // The view type is the sub-row layout id itself, which createViewHolderInstance
                // inflates directly. An empty list, an out-of-range position or any type other
                // than COLOR or INCREMENTAL uses the single-item layout.
                if (getDataList() == null || getDataList().isEmpty() || position >= getDataList().size()) {
                    return R.layout.interior_single_sub_item;
                } else {
                    switch (getDataList().get(position).getType()) {
                        case SubInteriorItem.COLOR:
                            return R.layout.interior_color_sub_item;
                        case SubInteriorItem.INCREMENTAL:
                            return R.layout.interior_incremental_sub_item;
                        default:
                            return R.layout.interior_single_sub_item;
                    }
                }
            }

            @NonNull
            @Override
            protected BaseViewHolder<SubInteriorItem, VehiclePanelListener<SubInteriorItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                // Passes this row's adapter position as it is when the sub-row holder is created;
                // it is not updated if the row moves later.
                return new SubInteriorItemViewHolder(itemView, InteriorPanelItemHolder.this.getAdapterPosition());
            }
        };
    }

    @Override
    public void onBindData(InteriorItem item) {
        // The tag is what getItem returns, so sub-row callbacks can find the bound item.
        itemView.setTag(item);
        accbItem.setChecked(item.getActive());
        edtItemName.setText(item.getName());
        tvItemName.setText(item.getName());

        if (item.isCustom()) {
            edtItemName.setVisibility(View.VISIBLE);
            tvItemName.setVisibility(View.GONE);
        } else {
            edtItemName.setVisibility(View.GONE);
            tvItemName.setVisibility(View.VISIBLE);
        }

        // Custom items show the editable name field; stock items show static text, and their field
        // is also disabled and given no key listener below, so it cannot be typed in.
        edtItemName.setEnabled(item.isCustom());

        edtAmount.setText(CommonUtil.double2Str(item.getAmount()));
        // Under flat pricing the amount field is hidden, and nothing in this bind makes it visible
        // again.
        if (PricingType.INTERIOR_FLAT.equals(mPricingType)) {
            edtAmount.setVisibility(View.GONE);
        }
        if (!item.isCustom()) {
            edtItemName.setKeyListener(null);
        } else {
            edtItemName.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.SENTENCES, false));
        }
        // The sub-list is shown, filled and attached only when the item has sub-items.
        rcvSubItems.setVisibility(item.getSubInteriorItems().isEmpty() ? View.GONE : View.VISIBLE);
        if (!item.getSubInteriorItems().isEmpty()) {
            mAdapter.setDataList(item.getSubInteriorItems());
            rcvSubItems.setAdapter(mAdapter);
        }
        accbItem.setOnClickListener(view -> {
            if (view instanceof AppCompatCheckBox) {
                // Reports the checkbox state after the click has toggled it, with this row's
                // position.
                mListener.onItemCheckedChange(((AppCompatCheckBox) view).isChecked(), getAdapterPosition());
            }
        });

        llSelectItem.setOnClickListener(view -> {
            // Tapping the select area toggles the checkbox by hand and then reports the new state,
            // so the whole area acts like the checkbox.
            accbItem.setChecked(!accbItem.isChecked());
            mListener.onItemCheckedChange(accbItem.isChecked(), getAdapterPosition());
        });


        edtAmount.setListener(new CustomEditText.OnCustomEditTextListener() {
            @Override
            public void onTextChange(String txtInput) {
                // Only item pricing reacts to typing. The item becomes active and checked exactly
                // when the text is non-empty and parses to a non-zero amount. For example, "0"
                // unchecks the item and stores 0, while "12.5" checks it and stores 12.5. Each
                // keystroke then asks for a new total.
                if (PricingType.INTERIOR_ITEM.equals(mPricingType)) {
                    double amount = CommonUtil.convertStringToDouble(txtInput);
                    if (TextUtils.isEmpty(txtInput) || amount == 0) {
                        accbItem.setChecked(false);
                    } else {
                        accbItem.setChecked(true);
                    }
                    item.setActive(!TextUtils.isEmpty(txtInput) && amount != 0);
                    item.setAmount(amount);
                    if (mListener != null) {
                        mListener.onUpdateTotal();
                    }
                }

            }

            @Override
            public void onFocusChange(boolean hasFocus) {
                // On losing focus, the text is rewritten from the stored amount, so the display
                // always shows what the model holds.
                if (!hasFocus) {
                    edtAmount.setText(CommonUtil.double2Str(item.getAmount()));
                    edtAmount.hideClearIcon();
                }
            }

            @Override
            public void closeKeyboard() {
                // Closing the keyboard can check the box for a positive amount but never unchecks
                // it. It then rewrites the text and reports the final price, but only when the
                // base listener is set.
                if (item.getAmount() > 0) {
                    accbItem.setChecked(true);
                }
                edtAmount.setText(CommonUtil.double2Str(item.getAmount()));
                edtAmount.hideClearIcon();
                if (getListener() != null) {
                    mListener.onPriceInput(item.getAmount(), getAdapterPosition());
                }
            }
        });

        // Added after the initial setText, so filling the name on the first bind does not fire it.
        // Each later edit writes the name into the item and reports it, with the row position
        // passed twice.
        edtItemName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setName(editable.toString());
                if (getListener() != null) {
                    getListener().onEditPanel(item, getAdapterPosition(), getAdapterPosition());
                }
            }
        });
        if (ivDelete != null) {
            // Only custom rows show the delete icon, and tapping it asks the host to remove this
            // row by its current position.
            if (item.isCustom()) {
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(view -> mListener.onDeletedItem(getAdapterPosition()));
            } else {
                ivDelete.setVisibility(View.GONE);
            }

        }
    }

    InteriorItem getItem() {
        // Returns null before the first bind, since the tag is set only in onBindData.
        return (InteriorItem) itemView.getTag();
    }

    @Override
    public void onAddCustomView() {
        // Unused
    }

    @Override
    public void onItemClick(SubInteriorItem subInteriorItem, int position) {
        // Unused
    }

    @Override
    public void onEditPanel(SubInteriorItem subInteriorItem, int position, int parentPos) {
        if (mListener != null) {
            mListener.onSelectButtonClicked(getItem(), this, subInteriorItem, position, parentPos);
        }
    }
}
