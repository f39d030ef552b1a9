/*
 * Shows a list of statement clients in a RecyclerView, one row per client with its name and a
 * balance text. The owning screen supplies the list through setClient, which swaps the backing
 * list and redraws every row. It also registers an OnStatementClientListener to hear row taps.
 * onBindViewHolder picks the balance text from how many totals a client has, and
 * getPositionFromAlphabet lets an alphabet index jump to the first row whose name starts with a
 * given character.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.StatementClient;
import com.garvetor.mobiletechbooks.model.StatementTotal;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.ItemViewHolder> {

    /**
     * Backing list, held by reference. It is null until setClient runs, and getItemCount treats
     * null as an empty list.
     */
    private List<StatementClient> mStatementClients;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnStatementClientListener statementClientListener;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_item_statements, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Linear scan that returns the index of the first client whose name begins with exactly this
     * character, compared case-sensitively. It returns 0 when nothing matches, so the list goes to
     * the top. For names Anna, Bob, Ben and 'B' it returns 1.
     */
    public int getPositionFromAlphabet(char alphabet) {
        for (int i = 0; i < mStatementClients.size(); i++) {
            char index = mStatementClients.get(i).getName().charAt(0);
            if (index == alphabet) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        Context mContext = holder.itemView.getContext();
        StatementClient statementClient = mStatementClients.get(position);
        holder.tvName.setText(statementClient.getName());
        // Stays empty unless a branch below sets it, so a client with no totals shows a blank
        // balance.
        String total = "";
        // More than one total entry cannot be shown as one amount, so a red "multiple" label is
        // shown instead.
        if (statementClient.getTotal().size() > 1) {
            total = "multiple";
            holder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.red_color));
            holder.tvCurrency.setText(total);
        } else if (statementClient.getTotal().size() > 0) {
            // A single positive amount shows in red with its currency symbol. Zero or a negative
            // amount shows in black as 0.00, with the symbol looked up for a null currency.
            if (statementClient.getTotal().get(0).getAmount() > 0) {
                holder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.red_color));
                total = CommonUtil.getCurrencyUnitSymbol(holder.itemView.getContext(), statementClient.getTotal().get(0).getCurrency()) + CommonUtil.formatMoneyWithoutUnit(statementClient.getTotal().get(0).getAmount());
                holder.tvCurrency.setText(total);
            } else {
                total = CommonUtil.getCurrencyUnitSymbol(holder.itemView.getContext(), null) + "0.00";
                holder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.black_color));
                holder.tvCurrency.setText(total);
            }
        }
        else {
            // Holders are reused, so this reset is needed; without it the row would keep the
            // previous client's balance text.
            holder.tvCurrency.setText(total);
        }

        // Position is captured at bind time and passed to the listener along with the client.
        final int pos = holder.getAdapterPosition();
        holder.flParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(statementClientListener != null) {
                    statementClientListener.onClientClick(statementClient, pos);
                }
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvCurrency;
        private View flParent;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_statement_item_name);
            tvCurrency = itemView.findViewById(R.id.tv_statement_item_currency);
            flParent = itemView.findViewById(R.id.flParent);
        }
    }

    @Override
    public int getItemCount() {
        if(mStatementClients == null){
            return 0;
        }
        return mStatementClients.size();
    }

    public void setClient(List<StatementClient> mStatementClients) {
        this.mStatementClients = mStatementClients;
        notifyDataSetChanged();
    }

    public void setStatementClientListener(OnStatementClientListener statementClientListener) {
        this.statementClientListener = statementClientListener;
    }

    public interface OnStatementClientListener {
        void onClientClick(StatementClient statementClient, int pos);
    }
}
