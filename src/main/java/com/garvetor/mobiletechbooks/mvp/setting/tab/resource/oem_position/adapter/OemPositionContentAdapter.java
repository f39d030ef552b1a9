/*
 * Turns a position's list of OemPositionContent entries into rows that show the entry text with
 * print and email buttons. Each button tap goes to an OnOemPositionContentListListener together
 * with the entry that row shows. The entry is captured when the row is bound instead of being
 * looked up by adapter position, so the callbacks never read the adapter's list. BaseRcvAdapter
 * stores the list and the listener.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.pojo.OemPosition;

import java.util.List;

public class OemPositionContentAdapter extends BaseRcvAdapter<OemPosition.OemPositionContent, OemPositionContentAdapter.OnOemPositionContentListListener> {

    /**
     * Adds the two button callbacks to IBaseRcvListener. Implementers must also provide
     * onItemClick, which OemPositionFragment does with an empty body.
     */
    public interface OnOemPositionContentListListener extends IBaseRcvListener<OemPosition.OemPositionContent>{
        public void onPrintPdf(OemPosition.OemPositionContent oemPositionContent);
        public void onSendEmail(OemPosition.OemPositionContent oemPositionContent);
    }

    /**
     * The listener may be null; button taps are then ignored by the checks in the holder.
     */
    public OemPositionContentAdapter(@Nullable List<OemPosition.OemPositionContent> dataList, @Nullable OnOemPositionContentListListener listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<OemPosition.OemPositionContent, OnOemPositionContentListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oem_position_content, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Static, so it keeps no reference to the adapter and reaches the listener only through
     * getListener.
     */
    static class ItemHolder extends BaseViewHolder<OemPosition.OemPositionContent, OnOemPositionContentListListener>{

        @BindView(R.id.tvOemPositionContent)
        TextView tvOemPositionContent;
        @BindView(R.id.ivPrint)
        AppCompatButton ivPrint;
        @BindView(R.id.ivSendEMail)
        AppCompatButton ivSendEMail;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final OemPosition.OemPositionContent oemPositionContent) {
            // The same text getter as the parent position is used for each entry's label.
            tvOemPositionContent.setText(oemPositionContent.getTextOemPosition());
            // Both button listeners are replaced on every bind and capture this bind's entry. A
            // recycled holder therefore reports the entry it shows now, not the one it showed
            // before.
            ivPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at tap time, so a missing listener makes the button do nothing
                    // instead of failing.
                    if(getListener() != null){
                        getListener().onPrintPdf(oemPositionContent);
                    }
                }
            });
            ivSendEMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getListener() != null){
                        getListener().onSendEmail(oemPositionContent);
                    }
                }
            });
        }
    }
}
