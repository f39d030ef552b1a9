/*
 * List adapter for the content rows that appear after a grid tap. Each row shows an entry's text
 * and has separate print and email buttons. Button presses are reported through a listener that
 * widens the base listener with onPrintPdf and onSendEmail. The row itself gets no click handler
 * here, so only the two buttons report actions. The list and the listener are held by
 * BaseRcvAdapter.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.adapter;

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
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.pojo.PaintAndBodyContent;

import java.util.List;

public class PaintAndBodyContentAdapter extends BaseRcvAdapter<PaintAndBodyContent, PaintAndBodyContentAdapter.OnPaintAndBodyContentListListener> {

    public PaintAndBodyContentAdapter(@Nullable List<PaintAndBodyContent> listData, @Nullable OnPaintAndBodyContentListListener listener) {
        super(listData, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PaintAndBodyContent, OnPaintAndBodyContentListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so that RecyclerView controls when the row joins the parent.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint_body_content, parent, false);
        return new ItemHolder(viewItem);
    }

    /**
     * Extends the base item-click listener with two button callbacks. An implementer must provide
     * onItemClick even though this adapter never calls it.
     */
    public interface OnPaintAndBodyContentListListener extends IBaseRcvListener<PaintAndBodyContent> {
        void onPrintPdf(PaintAndBodyContent data);

        void onSendEmail(PaintAndBodyContent data);
    }

    static class ItemHolder extends BaseViewHolder<PaintAndBodyContent, OnPaintAndBodyContentListListener> {

        @BindView(R.id.tvPaintAndBodyContent)
        TextView tvPaintAndBodyContent;

        @BindView(R.id.ivPrint)
        AppCompatButton ivPrint;

        @BindView(R.id.ivSendEMail)
        AppCompatButton ivSendEMail;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final PaintAndBodyContent item) {
            // Only the text is shown. The URL goes to the listener with the item and is not
            // displayed.
            tvPaintAndBodyContent.setText(item.getText());

            // The lambdas capture the item bound at this moment and are replaced on every bind, so
            // a recycled row acts on its current entry.
            ivPrint.setOnClickListener(v -> {
                // The listener may be null because the constructor accepts a null one, and then
                // the button press is ignored.
                if (getListener() != null) {
                    getListener().onPrintPdf(item);
                }
            });

            // Same pattern as print. Each button reports to its own callback with the same bound
            // item.
            ivSendEMail.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onSendEmail(item);
                }
            });
        }
    }
}
