/*
 * Shows export history entries in a RecyclerView, newest first, with date, exporter, recipients,
 * type, status and details for each row. setExportHistoryList replaces the list and sorts it in
 * place by creation date, newest first. The caller then triggers the adapter refresh.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.ExportHistory;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExportHistoryAdapter extends RecyclerView.Adapter<ExportHistoryAdapter.ExportHolder> {

    private Context mContext;
    /**
     * Replaced wholesale by setExportHistoryList, which may set it to null; getItemCount then
     * reports zero rows.
     */
    private List<ExportHistory> mExportHistoryList = new ArrayList<>();
    public ExportHistoryAdapter(Context context) {
        mContext = context;
    }
    @NonNull
    @Override
    public ExportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_export_history, parent, false);
        return new ExportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExportHolder holder, int position) {
        // Positions stay below getItemCount, so the list is non-null whenever a row is bound.
        holder.onBindData(mExportHistoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return mExportHistoryList == null ? 0: mExportHistoryList.size();
    }

    static class ExportHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvDataTime)
        public TextView mDataTimeView;
        @BindView(R.id.tvExporter)
        public TextView mExporterView;
        @BindView(R.id.tvRecipient)
        public TextView mRecipientView;
        @BindView(R.id.tvStatus)
        public TextView mStatusView;
        @BindView(R.id.tvDetail)
        public TextView mDetailView;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ExportHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindData(ExportHistory exportHistory){
            String dateTime = DateUtils.formatDateTime12hOfExport(exportHistory.getDateCreated());
            mDataTimeView.setText(dateTime);
            // Every entry must have a non-null exporter for this call to succeed.
            mExporterView.setText(exportHistory.getExporter().getName());
            List<String> list = exportHistory.getRecipients();
            String recipient = "";
            // Blank entries and the literal text "null" are skipped, and each kept recipient gets
            // a trailing newline; for example, ["a@x", "null", "b@y"] becomes "a@x\nb@y\n" before
            // the trim below.
            if(list != null && !list.isEmpty()) {
                for (String string : list) {
                    if (!TextUtils.isEmpty(string) && !"null".equalsIgnoreCase(string)) {
                        recipient += string + "\n";
                    }
                }
            }
            // Drops the final newline, so the example above becomes "a@x\nb@y".
            if(!TextUtils.isEmpty(recipient)) {
                recipient = recipient.substring(0, recipient.length() - 1);
            }
            Log.d("TAG", "Recipient => " + recipient);

            String title = exportHistory.getExportType();
            // Entries with no export type are labeled with the CCC name.
            if (TextUtils.isEmpty(title)) {
                title = ExportEstimateDetailDialog.ExportType.CCC.name();
            }
            tvTitle.setText(title);
            mRecipientView.setText(recipient);
            mStatusView.setText(exportHistory.getStatus());
            // The roof type and the categorized text are joined by a newline only when a roof type
            // is present. Roof "Sunroof" with category "X" gives "Sunroof\nX", while a roof alone
            // keeps a trailing newline.
            String detail ="";
            if (exportHistory.getRoofType() != null) {
                detail = exportHistory.getRoofType();
            }
            if (!TextUtils.isEmpty(detail)) {
                detail = detail + "\n";
            }
            if (!TextUtils.isEmpty(exportHistory.getGetPDRCategorized())) {
                detail = detail + exportHistory.getGetPDRCategorized();
            }

            mDetailView.setText(detail);
        }
    }

    public void setExportHistoryList(List<ExportHistory> list) {
        mExportHistoryList = list;
        // A null or empty list is stored but not sorted.
        if (mExportHistoryList == null || mExportHistoryList.isEmpty()) { return; }
        Collections.sort(mExportHistoryList, new SortEstimate());
    }

    /**
     * Sorts by creation date, newest first, by comparing the second date against the first; when
     * either date is null, the pair counts as equal.
     */
    static class SortEstimate implements Comparator<ExportHistory> {

        @Override
        public int compare(ExportHistory exportHistory, ExportHistory other) {
            if (exportHistory.getDateCreated() == null || other.getDateCreated() == null) {
                return 0;
            }
            return other.getDateCreated().compareTo(exportHistory.getDateCreated());
        }
    }

}
