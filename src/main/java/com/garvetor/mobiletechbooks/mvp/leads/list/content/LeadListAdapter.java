/*
 * Supplies the rows of the lead list, reusing the list adapter base class for data and listener
 * and only deciding which row view to create for the types it receives. Item type 0 produces an
 * empty-state row whose binding does nothing; any other type produces a lead row. The lead row
 * holder fills name, address, vehicle count, price and creation date from each item, and forwards
 * taps on the row to the listener with the item and its adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.leads.LeadItem;
import com.garvetor.mobiletechbooks.mvp.estimates.list.ESTWOIVListAdapter;
import com.garvetor.mobiletechbooks.mvp.estimates.list.IESTWOIVListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

/**
 * Items must be LeadItem at runtime even though E is only bounded by BaseESTWOIV, since the lead
 * row casts every item it binds.
 */
public class LeadListAdapter<E extends BaseESTWOIV> extends ESTWOIVListAdapter<E> {

    public LeadListAdapter(@Nullable List<E> dataList, @Nullable IESTWOIVListener<E> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseViewHolder<E, IESTWOIVListener<E>> createViewHolderNonLoadMoreItem(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, int itemType) {
        // Item type 0 selects the empty-state row instead of a lead row.
        if (itemType == 0) {
            // The empty row uses the given inflater, while the lead row builds one from the
            // parent's context. Both inflate with attachToRoot false so the list attaches the row
            // itself.
            View row = layoutInflater.inflate(R.layout.layout_lead_empty, parent, false);
            return new EmptyViewHolder<E>(row);
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_lead, parent, false);
        return new LeadListViewHolder<E>(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<E, IESTWOIVListener<E>> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Field names and package-private access must match the binding class, which writes these
     * fields directly; renaming them or making them private breaks binding.
     */
    class LeadListViewHolder<E extends BaseESTWOIV> extends BaseViewHolder<E, IESTWOIVListener<E>> {
        @BindView(R.id.constraint_item_row_lead_main)
        ConstraintLayout mainConstraint;
        @BindView(R.id.text_item_row_item_lead_name)
        TextView nameText;
        @BindView(R.id.text_item_row_lead_new_lead)
        TextView newLeadText;
        @BindView(R.id.text_item_row_lead_address)
        TextView addressText;
        @BindView(R.id.text_item_row_lead_price)
        TextView priceText;
        @BindView(R.id.text_item_row_lead_date)
        TextView dateText;
        @BindView(R.id.text_item_row_lead_total_vehicle)
        TextView totalVehicleText;


        public LeadListViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onBindData(E data) {
            // Every item needs a client here, since getName is called on it without a null check.
            nameText.setText(data.getClient().getName());
            addressText.setText(data.getClient().getAddress1());
            // The listener is reset on every bind, and the position is read at click time, so a
            // recycled row reports the item and position it currently shows.
            mainConstraint.setOnClickListener(v -> getListener().onItemClick(data, getAdapterPosition()));
            LeadItem leadItem = (LeadItem) data;
            if (leadItem.getVehicles() != null) {
                // Count and noun go into the two_string resource. Three vehicles give 3 with the
                // plural word, and a single vehicle gives 1 with the singular word, because only
                // sizes above 1 take the plural.
                totalVehicleText.setText(getContext().getString(R.string.two_string,
                        leadItem.getVehicles().size(), leadItem.getVehicles().size() > 1 ? getContext().getString(R.string.vehicles) : getContext().getString(R.string.vehicle)));
            }else {
                // Without a vehicle list, the row still shows a count of 0 with the singular word.
                totalVehicleText.setText(getContext().getString(R.string.two_string,
                        0, getContext().getString(R.string.vehicle)));
            }

            // The symbol comes from each item's own currency, so rows in different currencies
            // format their amounts differently.
            String currencyUnit = CommonUtil.getCurrencyUnitSymbol(getContext(), data.getCurrency());
            if (leadItem.getVehicle() != null) {
                priceText.setText(CommonUtil.formatAmountToString(leadItem.getTotal(), currencyUnit));
            }else
                priceText.setText(CommonUtil.formatAmountToString(0.0, currencyUnit));

            dateText.setText(DateUtils.formatDate(data.getDateCreated()));
        }
    }



    /**
     * Holder for the empty-state row. It has no views to fill, so binding ignores the data.
     */
    class EmptyViewHolder<E extends BaseESTWOIV> extends BaseViewHolder<E, IESTWOIVListener<E>> {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onBindData(E data) {
        }
    }
}
