/*
 * Feeds EducationTraining entries into a RecyclerView through the shared BaseRcvAdapter, which
 * holds the data list and the listener. createViewHolderInstance inflates one row for each holder.
 * ItemHolder.onBindData then writes the entry's name and image into that row and forwards taps to
 * the listener, which EducationTrainingFragment supplies.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.adapter;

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
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.pojo.EducationTraining;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class EducationTrainingAdapter
        extends BaseRcvAdapter<EducationTraining, EducationTrainingAdapter.OnEducationTrainingListListener> {


    public EducationTrainingAdapter(@Nullable List<EducationTraining> data,
                                    @Nullable OnEducationTrainingListListener listener) {
        super(data, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<EducationTraining, OnEducationTrainingListListener> createViewHolderInstance(
            @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the row's layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_training,
                parent, false);
        return new EducationTrainingAdapter.ItemHolder(view);
    }

    /**
     * Its view fields are assigned by EducationTrainingAdapter$ItemHolder_ViewBinding and cleared
     * by that binding's unbind.
     */
    static class ItemHolder extends BaseViewHolder<EducationTraining, OnEducationTrainingListListener> {

        @BindView(R.id.tvEducationTraining)
        TextView tvEducationTraining;
        @BindView(R.id.imgEducationTraining)
        ImageView imgEducationTraining;

        ItemHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public void onBindData(EducationTraining item) {
            tvEducationTraining.setText(item.getName());
            // The image name is resolved to a drawable resource id with the row's context, which
            // both views share.
            int imageId = CommonUtil.getResourceIdDrawable(tvEducationTraining.getContext(), item.getImage());
            imgEducationTraining.setImageDrawable(ContextCompat.getDrawable(imgEducationTraining.getContext(),
                    imageId));

            // A new listener is set on every bind and replaces the one from the row's previous
            // entry, so a recycled row reports the entry it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        // The position is read when the tap happens, not at bind time, so it
                        // follows later moves. RecyclerView reports NO_POSITION (-1) if the row is
                        // no longer in the adapter.
                        getListener().onItemClick(item, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Adds nothing to IBaseRcvListener. It names the listener type that the adapter and
     * EducationTrainingFragment share, and onItemClick comes from the base interface.
     */
    public interface OnEducationTrainingListListener extends IBaseRcvListener<EducationTraining> {

    }
}
