/*
 * Shows a list of OtherPdr items as rows with a title and two buttons, and passes button taps to a
 * listener. The base adapter gets a row holder from createViewHolderInstance and then calls
 * onBindData with each item. The holder sets the text and attaches click handlers that forward the
 * bound item to the email or print callback.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.pojo.OtherPdr;

import java.util.List;

public class OtherPdrAdapter extends BaseRcvAdapter<OtherPdr, OtherPdrAdapter.ListenerListOtherPdr> {

    /**
     * Callbacks the host implements: besides the base item callback, it gets one call per email or
     * print tap, with the row's item.
     */
    public interface ListenerListOtherPdr extends IBaseRcvListener<OtherPdr> {

        void onItemOtherPdrEmailClick(OtherPdr otherPdr);

        void onItemOtherPdrPrintClick(OtherPdr otherPdr);

    }

    static class ViewHolder extends BaseViewHolder<OtherPdr, ListenerListOtherPdr> {
        @BindView(R.id.tvOtherPdr)
        AppCompatTextView tvOtherPdr;

        @BindView(R.id.ivPrint)
        AppCompatButton ivPrint;

        @BindView(R.id.ivSendEMail)
        AppCompatButton ivSendEMail;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(OtherPdr item) {
            tvOtherPdr.setText(item.getText());
            // Handlers are replaced on every bind, so a recycled row reports the item it now
            // shows. The listener is read at tap time, and a null listener makes the tap do
            // nothing.
            ivSendEMail.setOnClickListener(view -> {
                if (getListener() != null) getListener().onItemOtherPdrEmailClick(item);
            });
            ivPrint.setOnClickListener(view -> {
                if (getListener() != null) getListener().onItemOtherPdrPrintClick(item);
            });
        }
    }

    public OtherPdrAdapter(@Nullable List<OtherPdr> models, @Nullable ListenerListOtherPdr listener) {
        super(models, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<OtherPdr, ListenerListOtherPdr> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_pdr, parent, false);
        return new ViewHolder(view);
    }
}
