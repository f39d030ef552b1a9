/*
 * Turns a list of OemPosition objects into item_oem_position rows, each showing the position's
 * text. A tap on a whole row goes to an OnOemPositionListListener along with the tapped item and
 * its adapter position. The data list and listener are handed to BaseRcvAdapter, and holders reach
 * the listener through getListener.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.pojo.OemPosition;

import java.util.List;

public class OemPositionAdapter extends BaseRcvAdapter<OemPosition, OemPositionAdapter.OnOemPositionListListener> {

    /**
     * Adds no methods of its own; onItemClick comes from IBaseRcvListener.
     */
    public interface OnOemPositionListListener extends IBaseRcvListener<OemPosition> {

    }

    public OemPositionAdapter(@Nullable List<OemPosition> dataList, @Nullable OnOemPositionListListener listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<OemPosition, OnOemPositionListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent's context and attachToRoot false leaves it to RecyclerView to
        // attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oem_position, parent, false);
        return new OemPositionAdapter.ItemHolder(view);
    }

    static class ItemHolder extends BaseViewHolder<OemPosition, OnOemPositionListListener> {

        @BindView(R.id.tvOemPosition)
        TextView tvOemPosition;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final OemPosition oemPosition) {
            tvOemPosition.setText(oemPosition.getTextOemPosition());
            // The click listener is replaced on every bind and captures this bind's oemPosition,
            // so a recycled holder always reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked on each tap, because the constructor accepts a null listener.
                    if(getListener() != null){
                        getListener().onItemClick(oemPosition, getAdapterPosition());
                    }
                }
            });
        }
    }
}
