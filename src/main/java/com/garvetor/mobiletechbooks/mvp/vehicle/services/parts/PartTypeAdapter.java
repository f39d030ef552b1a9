/*
 * Shows a list of part types as rows that display each type's name and report taps to a listener.
 * The adapter inflates one row layout per holder, and ButterKnife binds each holder's views.
 * onBindData stores the bound PartType as the root view's tag. On a click, the holder reads that
 * tag back and passes it, with the adapter position, to the listener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.parts.PartType;

import java.util.List;

public class PartTypeAdapter extends BaseRcvAdapter<PartType, IBaseRcvListener<PartType>> {

    public PartTypeAdapter(@Nullable List<PartType> data, @Nullable IBaseRcvListener<PartType> baseRcvListener) {
        super(data, baseRcvListener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PartType, IBaseRcvListener<PartType>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so the row takes the parent's layout params without being added;
        // the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_parts_type, parent, false);
        return new PartTypeAdapter.ViewHolder(v);
    }

    public static class ViewHolder extends BaseViewHolder<PartType, IBaseRcvListener<PartType>> {

        @BindView(R.id.tv_name)
        AppCompatTextView mNameView;
        @BindView(R.id.flRoot)
        View              mRootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(PartType t) {

            // onItemClick reads this tag, so a click on a row that was never bound finds no tag
            // and is ignored.
            mRootView.setTag(t);
            mNameView.setText(t.getPartTypeName());
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.flRoot)
        public void onItemClick(View view) {

            PartType category = (PartType) view.getTag();
            if (category != null) {

                // The listener may be null, as the constructor annotation allows, and then a tap
                // does nothing.
                if (getListener() != null) {

                    getListener().onItemClick(category, getAdapterPosition());
                }
            }
        }
    }
}
