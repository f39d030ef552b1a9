/*
 * Shows email history entries as rows of a load-more RecyclerView list. The adapter inflates one
 * row layout per item and gives each ItemViewHolder the company name it holds at that moment.
 * onBindData then fills the row from an EmailHistory: recipient, subject, open count, sending
 * company, delivery status and formatted creation time. Open count and status are set on every
 * bind, because a holder is reused for other items.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EmailHistoryAdapter extends LoadMoreRcvAdapter<EmailHistory, ILoadMoreListener<EmailHistory>> {
    private String mCompanyName;

    public EmailHistoryAdapter(List<EmailHistory> data, ILoadMoreListener<EmailHistory> iLoadMoreListener) {
        super(data, iLoadMoreListener);
    }

    @Override
    protected BaseViewHolder<EmailHistory, ILoadMoreListener<EmailHistory>> createViewHolderNonLoadMoreItem(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_email_history, parent, false);
        // The company name is copied into the holder when it is created, so setCompanyName must
        // run before holders are made; holders created earlier keep the old name.
        return new ItemViewHolder(view, mCompanyName);
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    @Override
    protected int getOtherItemType(int position) {
        // Every position that is not the load-more row reports type 1, so one holder kind serves
        // all items.
        return 1;
    }

    class ItemViewHolder extends BaseViewHolder<EmailHistory, ILoadMoreListener<EmailHistory>> {
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.tv_send_by)
        TextView tvSendBy;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;

        private String companyName;

        public ItemViewHolder(View rootView, String companyName) {
            super(rootView);
            this.companyName = companyName;
        }

        @Override
        public void onBindData(EmailHistory data) {
            tvEmail.setText(itemView.getContext().getResources().getString(R.string.email_history_send_to, data.getToEmailAddress()));
            tvSubject.setText(itemView.getContext().getResources().getString(R.string.email_history_subject, data.getSubject()));
            // A count of 0 or less hides the view and clears its text, so a reused holder never
            // shows the previous item's count.
            if (data.getOpensCount() > 0) {
                tvOpen.setVisibility(View.VISIBLE);
                tvOpen.setText(itemView.getContext().getResources().getString(R.string.email_history_count, data.getOpensCount()));
            } else {
                tvOpen.setVisibility(View.GONE);
                tvOpen.setText("");
            }

            tvSendBy.setText(itemView.getContext().getString(R.string.email_history_send_by, companyName));

            // Matching ignores case: "DELIVERED" or "delivered" gives a green "Delivered", while
            // any other value, or a null or empty status, gives a red "Not Delivered".
            if (!TextUtils.isEmpty(data.getStatus())) {
                if (data.getStatus().equalsIgnoreCase("delivered")) {
                    tvStatus.setText("Delivered");
                    tvStatus.setTextColor(itemView.getContext().getColor(R.color.button_green_default));
                } else {
                    tvStatus.setText("Not Delivered");
                    tvStatus.setTextColor(itemView.getContext().getColor(R.color.red));
                }
            } else {
                tvStatus.setText("Not Delivered");
                tvStatus.setTextColor(itemView.getContext().getColor(R.color.red));
            }

            // The stored string is read with the first pattern and written with the second; an
            // empty result blanks the date view.
            String dateCreated = DateUtils.convertDateFormatFromStringFromUTC(
                    data.getDateCreated(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy hh:mm aa");

            if (!TextUtils.isEmpty(dateCreated)) {
                // Lowercasing turns the AM/PM marker into am/pm. The standard-time short name of
                // the device's default time zone is then appended, e.g. "04:30 pm" followed by
                // that name.
                tvDate.setText(dateCreated.toLowerCase(Locale.getDefault()) + " " +
                        TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
            } else {
                tvDate.setText("");
            }
        }
    }
}
