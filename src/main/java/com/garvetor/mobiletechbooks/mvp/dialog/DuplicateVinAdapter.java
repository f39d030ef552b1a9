/*
 * Shows a list of DuplicateVin records in a RecyclerView, one row per item, each row showing a
 * number, date, client, total and service. The adapter keeps the list, a context and a currency
 * unit. The inner MyHolder reads that context and currency unit whenever it fills a row. Rows are
 * inflated from one layout and bound through ButterKnife fields.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.RcvAdapter;
import com.garvetor.mobiletechbooks.model.DuplicateVin;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

public class DuplicateVinAdapter extends RcvAdapter<DuplicateVinAdapter.MyHolder> {
    /**
     * Kept as passed, not copied. A null list is allowed and counts as empty.
     */
    private List<DuplicateVin> mItems;
    private Context mContext;
    /**
     * Passed to CommonUtil.double2Str for every row's total.
     */
    private String mCurrencyUnit;

    public DuplicateVinAdapter(Context context, List<DuplicateVin> items, String currencyUnit) {
        mContext = context;
        mItems = items;
        mCurrencyUnit = currencyUnit;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new MyHolder(inflater.inflate(R.layout.item_duplicate_vin, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position is always below getItemCount, so get stays inside the list.
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Not static, so bind can use the adapter's mContext and mCurrencyUnit.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvClient)
        TextView tvClient;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.tvService)
        TextView tvService;

        MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyHolder_ViewBinding. This must happen before
            // bind runs.
            ButterKnife.bind(this, itemView);
        }

        void bind(DuplicateVin item) {
            // The number text comes from the item itself, which is given the context to build it.
            tvNumber.setText(item.getNumber(mContext));
            // Hands DateUtils the raw item date and two patterns, one with a literal T and one
            // MM/dd/yyyy. The result fills the date placeholder string.
            tvDate.setText(mContext.getString(R.string.placeholder_date,
                    DateUtils.formatDateTime(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss",
                            "MM/dd/yyyy")));
            tvClient.setText(mContext.getString(R.string.placeholder_client,
                    item.getClient()));
            // The total is turned into text with the dialog's currency unit before it fills the
            // placeholder.
            tvTotal.setText(mContext.getString(R.string.placeholder_vehicle_total,
                    CommonUtil.double2Str(item.getTotal(), mCurrencyUnit)));
            tvService.setText(mContext.getString(R.string.placeholder_services,
                    item.getService()));
        }
    }
}
