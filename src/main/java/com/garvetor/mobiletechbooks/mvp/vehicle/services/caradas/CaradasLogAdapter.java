/*
 * Shows a read-only list of checklist log entries, each rendered as one sentence naming who made
 * the change, the resulting status word and when it happened. `onBindData` hands each entry to
 * `getLog`, which fills the `all_caradas_log` format and bolds the status word. `getLog` gets the
 * time text from `getTimeStamp`, which turns the server timestamp into a date part and an "h:mm a"
 * time part.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.WorkOrderUserAssignTo;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasLogItem;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class CaradasLogAdapter extends BaseRcvAdapter<CaradasLogItem, IBaseRcvListener<CaradasLogItem>> {

    /**
     * No click listener is registered, and `assignTo` is not kept by the adapter.
     */
    public CaradasLogAdapter(@Nullable List<CaradasLogItem> listData, WorkOrderUserAssignTo assignTo) {
        super(listData, null);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasLogItem, IBaseRcvListener<CaradasLogItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_detail_log, parent, false);
        return new PackageLogViewHolder(v);
    }

    /**
     * A static nested holder that uses plain `findViewById` lookups and needs no adapter state.
     */
    static class PackageLogViewHolder extends BaseViewHolder<CaradasLogItem, IBaseRcvListener<CaradasLogItem>> {

        AppCompatTextView tvLog;

        public PackageLogViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLog = itemView.findViewById(R.id.text_item_caradas_detail_content);
        }

        @Override
        public void onBindData(CaradasLogItem data) {
            tvLog.setText(getLog(data));
        }

        private SpannableStringBuilder getLog(CaradasLogItem data) {
            SpannableStringBuilder ss = new SpannableStringBuilder();
            // The match ignores case, so "Complete" or "COMPLETE" also selects `all_complete`;
            // every other status selects `all_incomplete`. `getStatus()` must be non-null.
            String upStr = data.getStatus().equalsIgnoreCase("complete") ? getContext().getString(R.string.all_complete) : getContext().getString(R.string.all_incomplete);
            String prefixText = getContext().getString(R.string.all_caradas_log, data.getChangedBy().getName(), upStr, getTimeStamp(data.getTimeStamp()));
            ss.append(prefixText);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            // The bold span covers the first place the status word appears in the finished
            // sentence, from its index up to index plus its length.
            ss.setSpan(bss, prefixText.indexOf(upStr)
                    , prefixText.indexOf(upStr) + upStr.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        /**
         * Returns the `checklog_format` text built from a date part and a time part such as "2:05
         * PM". A null or empty timestamp, or any parse or format exception, yields "" instead.
         */
        private String getTimeStamp(String timestamp) {
            if (!TextUtils.isEmpty(timestamp)) {
                try {
                    Date sDate = DateUtils.convertStringToDateFromServer(itemView.getContext(), timestamp);
                    String prefix = DateUtils.formatDateForWorkList(sDate);

                    String subfix = DateUtils.convertDateFormatToString(sDate, "h:mm a");
                    return getContext().getString(R.string.checklog_format, prefix, subfix);
                } catch (Exception e) {
                    // The failure is only printed, and the method falls through to return an empty
                    // time text.
                    e.printStackTrace();
                }
            }
            return "";
        }
    }
}
