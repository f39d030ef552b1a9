/*
 * Grid adapter that turns each PaintAndBody into a cell showing its name and a drawable chosen by
 * name. List storage and the listener live in BaseRcvAdapter. This class only inflates cells and
 * binds data. A cell tap reports the item and its adapter position through the listener, which
 * PaintAndBodyFragment uses to switch to the content view.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.adapter;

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
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.pojo.PaintAndBody;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PaintAndBodyAdapter extends BaseRcvAdapter<PaintAndBody, PaintAndBodyAdapter.OnPaintAndBodyListListener> {

    public PaintAndBodyAdapter(@Nullable List<PaintAndBody> listData, @Nullable OnPaintAndBodyListListener listener) {
        super(listData, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PaintAndBody, OnPaintAndBodyListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed only to resolve layout params.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint_and_body, parent, false);
        return new ItemHolder(viewItem);
    }

    /**
     * Adds no methods. It only fixes the item type of the base listener to PaintAndBody, so a tap
     * arrives as onItemClick(item, position).
     */
    public interface OnPaintAndBodyListListener extends IBaseRcvListener<PaintAndBody> {

    }

    static class ItemHolder extends BaseViewHolder<PaintAndBody, OnPaintAndBodyListListener> {

        @BindView(R.id.imgPaintAndBody)
        ImageView imgPaintAndBody;

        @BindView(R.id.tvPaintAndBody)
        TextView tvPaintAndBody;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final PaintAndBody item) {
            tvPaintAndBody.setText(item.getName());

            // item.getImage() is a drawable name that is turned into a resource id at bind time.
            // The name must match a drawable in the app's resources.
            int resourceImageId = CommonUtil.getResourceIdDrawable(tvPaintAndBody.getContext(), item.getImage());
            imgPaintAndBody.setImageDrawable(ContextCompat.getDrawable(imgPaintAndBody.getContext(), resourceImageId));

            // The click listener is set again on every bind so that a recycled holder reports its
            // current item, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null because the constructor accepts a null one, and
                    // then taps do nothing.
                    if (getListener() != null) {
                        // getAdapterPosition can be NO_POSITION (-1) if the row is being removed
                        // or the data has not been laid out yet.
                        getListener().onItemClick(item, getAdapterPosition());
                    }
                }
            });
        }
    }
}
