/*
 * Turns a list of JobOpening entries into grid rows, each showing the entry's name and an image
 * looked up by name among the app's drawables. The base adapter holds the data and the listener;
 * each row holder reads the listener when clicked and reports the entry and its adapter position
 * through OnJobOpeningListListener.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.pojo.JobOpening;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class JobOpeningAdapter extends BaseRcvAdapter<JobOpening, JobOpeningAdapter.OnJobOpeningListListener> {
    public JobOpeningAdapter(@Nullable List<JobOpening> data, @Nullable OnJobOpeningListListener listListener) {
        super(data, listListener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<JobOpening, OnJobOpeningListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_opening, parent, false);
        return new ItemHolder(view);
    }

    public interface OnJobOpeningListListener extends IBaseRcvListener<JobOpening> {
    }

    static class ItemHolder extends BaseViewHolder<JobOpening, OnJobOpeningListListener> {

        @BindView(R.id.tvJobOpening)
        TextView tvJobOpening;

        @BindView(R.id.imgJobOpening)
        ImageView imgJobOpening;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(JobOpening item) {
            tvJobOpening.setText(item.getName());
            // The image field holds a drawable name, not an id, so it is resolved against the
            // context's resources before loading.
            int resId = CommonUtil.getResourceIdDrawable(tvJobOpening.getContext(), item.getImage());
            imgJobOpening.setImageDrawable(ContextCompat.getDrawable(imgJobOpening.getContext(), resId));
            // A new click listener is set on every bind so the closure captures the entry now
            // shown; the null check is needed because the constructor accepts a null listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        getListener().onItemClick(item, getAdapterPosition());
                    }
                }
            });
        }
    }
}
