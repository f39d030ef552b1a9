/*
 * Feeds a RecyclerView with a list of statements: non-null entries become statement rows and null
 * entries become a loading footer. onBindViewHolder fills a row's dates, its amount with the
 * currency symbol and its language name. It also wires the delete, print and email icons to the
 * OnItemClickListener given through setOnItemClickListener. The statement name passed to the
 * constructor is written into each row once, when its holder is created.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Language;
import com.garvetor.mobiletechbooks.model.Statement;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

public class StatementsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Statement> mList;
    private OnItemClickListener mCallBack;
    /**
     * Shown in every statement row's name view; it is set only in the constructor.
     */
    private String mName;

    public StatementsDetailAdapter(Context context, List<Statement> data, String name) {
        this.mContext = context;
        this.mList = data;
        this.mName = name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // View types come from getItemViewType: 1 for a statement and 2 for a null entry. Any
        // other value falls through and returns null.
        switch (viewType) {

            case 1: {
                view = LayoutInflater.from(mContext).inflate(R.layout.phone_item_statements_detail, parent, false);
                return new StatementsDetailViewHolder(view);
            }

            case 2: {
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_foot_loading, parent, false);
                return new ViewHolderFooter(view);
            }


            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the type check and is null exactly when the row is a footer.
        Statement item = mList.get(position);
        // Only statement rows are filled, so footers bind nothing. The delete and email icons
        // report getAdapterPosition at tap time rather than the bound position, so the index stays
        // current after rows move. All three icons call mCallBack directly, so
        // setOnItemClickListener must run before the first tap.
        if (holder instanceof StatementsDetailViewHolder) {

            ((StatementsDetailViewHolder) holder).tv_day.setText(DateUtils.formatDate(item.getDateCreated()));
            // The start date is formatted and parsed back with MM/dd/yyyy so it can be compared
            // with the fixed date 01/01/2015. A positive result shows both ends, each passed
            // through handleCST. Otherwise the start is shown as ~, followed by the plain end
            // date.
            int check = DateUtils.compareDateToDate(DateUtils.convertStringToDate(DateUtils.formatDate(item.getDateRange().getStartDate()), "MM/dd/yyyy"), DateUtils.convertStringToDate("01/01/2015", "MM/dd/yyyy"));
            if (check > 0) {
                ((StatementsDetailViewHolder) holder).tv_date_range.setText(DateUtils.formatDate(DateUtils.handleCST(item.getDateRange().getStartDate())) + " - " + DateUtils.formatDate(DateUtils.handleCST(item.getDateRange().getEndDate())));
            } else {
                ((StatementsDetailViewHolder) holder).tv_date_range.setText("~ - " + DateUtils.formatDate(item.getDateRange().getEndDate()));
            }

            ((StatementsDetailViewHolder) holder).tv_last_emailed.setText(DateUtils.formatDate(item.getLastEmailed()));
            ((StatementsDetailViewHolder) holder).tv_amount.setText(CommonUtil.getCurrencyUnitSymbol(((StatementsDetailViewHolder) holder).itemView.getContext(), item.getCurrency()) + CommonUtil.double2Str(item.getAmount()));
            ((StatementsDetailViewHolder) holder).tv_language.setText(Language.getLanguageNameByCode(item.getLanguage()));

            ((StatementsDetailViewHolder) holder).img_trashcan.setOnClickListener(view -> mCallBack.onDelete(item.get_id(), ((StatementsDetailViewHolder) holder).getAdapterPosition()));

            ((StatementsDetailViewHolder) holder).img_print.setOnClickListener(view -> mCallBack.onPrint(item.getPdf(), item.getLanguage()));

            ((StatementsDetailViewHolder) holder).img_email.setOnClickListener(view -> mCallBack.onSendEmail(((StatementsDetailViewHolder) holder).getAdapterPosition()));



        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry marks the loading footer; for example, [s1, s2, null] gives types 1, 1, 2.
        return mList.get(position) != null ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is requested.
        return null != mList ? mList.size() : 0;
    }

    class StatementsDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.statement_detail_day)
        TextView tv_day;
        @BindView(R.id.statement_detail_amount)
        TextView tv_amount;
        @BindView(R.id.statement_detail_date_range)
        TextView tv_date_range;
        @BindView(R.id.statement_detail_last_emailed)
        TextView tv_last_emailed;
        @BindView(R.id.labelLastEmail)
        TextView labelLastEmail;
        @BindView(R.id.statement_detail_img_email)
        ImageView img_email;
        @BindView(R.id.statement_detail_img_trashcan)
        ImageView img_trashcan;
        @BindView(R.id.statement_detail_img_print)
        ImageView img_print;
        @BindView(R.id.statement_detail_language)
        TextView tv_language;
        @BindView(R.id.statementName)
        TextView statementName;

        StatementsDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Every row shows the same name, so it is set here once instead of on each bind.
            statementName.setText(mName);
        }
    }

    public class ViewHolderFooter extends RecyclerView.ViewHolder {

        public ViewHolderFooter(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mCallBack = onItemClickListener;
    }

    /**
     * Delete receives the statement id and the current position. Print receives the statement's
     * PDF value and language, and email receives only the position.
     */
    public interface OnItemClickListener {
        void onDelete(String id, int position);

        void onPrint(String url, String language);

        void onSendEmail(int position);
    }
}
