/*
 * A RecyclerView adapter for one category's documents. Each TpaResourcesContent row shows its text
 * plus print and email buttons. Button taps are forwarded to the listener's onPrintPdf and
 * onSendEmail, and the fragment supplies that listener as an anonymous class. The row itself gets
 * no click handler here.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.adapter;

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
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.pojo.TpaResourcesContent;

import java.util.List;

public class TpaResourcesContentAdapter extends BaseRcvAdapter<TpaResourcesContent, TpaResourcesContentAdapter.OnTpaResourcesContentListListener> {

    /**
     * Both the list and the listener may be null and are passed straight to BaseRcvAdapter.
     */
    public TpaResourcesContentAdapter(@Nullable List<TpaResourcesContent> objectList, @Nullable OnTpaResourcesContentListListener listener) {
        super(objectList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<TpaResourcesContent, OnTpaResourcesContentListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tpa_resources_content, parent, false);
        return new ItemHolder(view);
    }

    static class ItemHolder extends BaseViewHolder<TpaResourcesContent, OnTpaResourcesContentListListener> {

        @BindView(R.id.tvTpaResources)
        TextView tvTpaResourcesContent;

        @BindView(R.id.ivPrint)
        AppCompatButton ivPrint;

        @BindView(R.id.ivSendEMail)
        AppCompatButton ivSendEMail;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final TpaResourcesContent object) {
            tvTpaResourcesContent.setText(object.getText());
            // Each lambda captures the row's current object, and is replaced on every bind so
            // recycled rows act on the right document.
            ivPrint.setOnClickListener(v ->{
                // With no listener set, button taps are silently ignored.
                if (getListener() != null)
                    getListener().onPrintPdf(object);
            });
            ivSendEMail.setOnClickListener(v ->{
                if (getListener() != null)
                    getListener().onSendEmail(object);
            });
        }

    }

    /**
     * Extends the base item listener with the two button callbacks that the fragment implements to
     * print or email a document.
     */
    public interface OnTpaResourcesContentListListener extends IBaseRcvListener<TpaResourcesContent> {
        void onPrintPdf(TpaResourcesContent object);
        void onSendEmail(TpaResourcesContent object);
    }
}
