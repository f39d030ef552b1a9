/*
 * Adapts a list of AssignWOIV rows, which may be invoices or work orders, into a RecyclerView. The
 * owning fragment passes in the currency and the user's permission when it builds the adapter. The
 * currency is used to format each row's price, and the permission is handed to every view holder
 * it creates. updateSearchList filters a full list passed in by the caller and replaces the shown
 * data with the matches. Taps on a row are forwarded to the IAssignWOIV listener.
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.AssignWOIV;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AssignAdapter extends BaseRcvAdapter<AssignWOIV, IAssignWOIV> {

    /**
     * Currency code passed to CommonUtil.formatAmountToString for every row's price.
     */
    private String mCurrency;
    /**
     * Permission level fixed at construction; each new holder reads it once to decide whether the
     * price is visible.
     */
    private int mPermission;

    AssignAdapter(@Nullable List<AssignWOIV> list, @Nullable IAssignWOIV listener, String currency, int permission) {
        super(list, listener);
        mCurrency = currency;
        mPermission = permission;
    }

    /**
     * The caller passes the complete list rather than the adapter's current data, so a shorter key
     * widens the results again. An empty key matches every row, since String.contains("") is true.
     */
    public void updateSearchList(List<AssignWOIV> list, String key) {
        List<AssignWOIV> foundList = new ArrayList<>();
        for (AssignWOIV assignWOIV : list) {
            // The match is a case-sensitive substring test on getName only, so the key "inv" does
            // not match a name "INV-12".
            if (assignWOIV.getName().contains(key)) foundList.add(assignWOIV);
        }
        setDataList(foundList);
    }

    @NonNull
    @Override
    protected BaseViewHolder<AssignWOIV, IAssignWOIV> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assign_wo_iv, parent, false);
        return new AssignWOIVViewHolder(view, mPermission);
    }

    public class AssignWOIVViewHolder extends BaseViewHolder<AssignWOIV, IAssignWOIV> {

        @BindView(R.id.tv_assign_name)
        TextView tvAssignName;
        @BindView(R.id.tv_assign_description)
        TextView tvAssignDescription;
        @BindView(R.id.tv_assign_price)
        TextView tvAssignPrice;
        @BindView(R.id.tv_assign_date)
        TextView tvAssignDate;
        @BindView(R.id.tv_assign_number)
        TextView tvAssignNumber;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.cl_container_click)
        ConstraintLayout clItem;

        AssignWOIVViewHolder(@NonNull View itemView, int permission) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Price is hidden for permission level 3
            tvAssignPrice.setVisibility(permission == Permission.LIMITED_PERMISSION ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void onBindData(AssignWOIV data) {
            // Invoice rows show the name and hide the VIN and stock lines. Other rows show vehicle
            // info and set both lines visible again, which is needed because a recycled holder may
            // still carry GONE from an invoice row.
            if (data.getAssignType() == AssignWOIV.AssignType.INVOICE) {
                tvAssignName.setText(data.getName());
                tvVin.setVisibility(View.GONE);
                tvStock.setVisibility(View.GONE);
            } else {
                tvAssignName.setText(data.getVehicleInfo());
                tvVin.setVisibility(View.VISIBLE);
                tvStock.setVisibility(View.VISIBLE);
                // When there is no vehicle, an empty string is formatted into the VIN and stock
                // texts, so only the label text remains.
                tvVin.setText(getContext().getString(R.string.text_vin, data.getVehicle() != null ? data.getVehicle().getVin() : ""));
                tvStock.setText(getContext().getString(R.string.text_stock, data.getVehicle() != null ? data.getVehicle().getStock() : ""));
            }
            tvAssignDescription.setText(data.getDescription());
            tvAssignPrice.setText(CommonUtil.formatAmountToString(getContext(), data.getPrice(), mCurrency));
            tvAssignDate.setText(data.getDate());
            // The number gets a "#" prefix; a number of 42 shows as "#42".
            tvAssignNumber.setText("#" + data.getNumber());
            clItem.setOnClickListener(v -> {
                // The position is always passed as 0, so listeners must rely on the data object,
                // not the index.
                if (getListener() != null) getListener().onItemClick(data, 0);
            });
        }
    }
}
