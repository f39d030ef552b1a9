/*
 * Feeds a list of PartServiceDto rows to a RecyclerView, one inflated row per entry. Each row
 * shows the part type and the list, cost and profit figures formatted with the given currency. The
 * holder binds its four texts when it is created, and onBindViewHolder only sets their text.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class PartReportDetailAdapter extends RecyclerView.Adapter<PartReportDetailAdapter.ViewHolderPart> {
    private Context context;
    private List<PartServiceDto> list;
    private String mCurrency;

    public PartReportDetailAdapter(Context context, List<PartServiceDto> list, String currency) {
        this.context = context;
        this.list = list;
        this.mCurrency = currency;
    }

    @Override
    public ViewHolderPart onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_part_report, parent, false);
        ViewHolderPart holder = new ViewHolderPart(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderPart holder, int position) {
        PartServiceDto partServiceDto = list.get(position);
        // Formatting uses the row view's context, not the one given to the constructor.
        // CommonUtil.showTotal gets the currency and the raw double for each of the three figures.
        Context context = holder.itemView.getContext();
        holder.tvPartType.setText(partServiceDto.getPartType());
        holder.tvListPart.setText(CommonUtil.showTotal(context, mCurrency, partServiceDto.list));
        holder.tvCostPart.setText(CommonUtil.showTotal(context, mCurrency, partServiceDto.cost));
        holder.tvProfitPart.setText(CommonUtil.showTotal(context, mCurrency, partServiceDto.profit));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row and list.get
        // is never reached.
        return list != null ? list.size() : 0;
    }

    class ViewHolderPart extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_part_type)
        AutofitTextView tvPartType;
        @BindView(R.id.tv_list_part)
        AutofitTextView tvListPart;
        @BindView(R.id.tv_cost_part)
        AutofitTextView tvCostPart;
        @BindView(R.id.tv_profit_part)
        AutofitTextView tvProfitPart;

        ViewHolderPart(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
