/*
 * Shows card readers in a list with three row kinds: a header with connection status, an update
 * button and a connect action, then one row per reader, then a static bottom row. getItemViewType
 * picks the kind from the position alone, and createViewHolderInstance inflates the matching
 * layout. Each holder forwards taps to the shared OnReaderListener. The data list therefore has to
 * hold a CardReaderHeader first and Reader objects after it, or those rows stay blank.
 */
package com.garvetor.mobiletechbooks.stripe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.stripe.CardReaderHeader;
import com.garvetor.mobiletechbooks.stripe.callBack.OnReaderListener;
import com.stripe.stripeterminal.model.external.Reader;

import java.util.List;

public class StripeReaderAdapter extends BaseRcvAdapter<Object, OnReaderListener> {

    public StripeReaderAdapter(@Nullable List<Object> datas, @Nullable OnReaderListener listener) {
        super(datas, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<Object, OnReaderListener> createViewHolderInstance(@NonNull ViewGroup parent, final int viewType) {
        // Type 0 is the header, and type 1 is a reader row.
        if (viewType == 0) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_reader, parent, false);
            return new HeaderHolder(view);

        } else if (1 == viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stripe_device, parent, false);
            return new BodyHolder(view);
        } else {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.strip_reader_bottom, parent, false);
            return new BottomHolder(view);
        }
    }

    // First row is the header, last row is the bottom, everything between is a reader
    @Override
    public int getItemViewType(int position) {
        // Example with five items: position 0 gives 0, position 4 gives 2, and positions 1 to 3
        // give 1. With a single item, position 0 matches the first branch, so no bottom row is
        // shown.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * The bottom row ignores its data and has nothing to bind.
     */
    static class BottomHolder extends BaseViewHolder<Object, OnReaderListener> {

        BottomHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Object data) {

        }
    }

    static class HeaderHolder extends BaseViewHolder<Object, OnReaderListener> {
        @BindView(R.id.header_reader_connect_action)
        AppCompatTextView tvConnectAction;

        @BindView(R.id.tv_reader_status)
        AppCompatTextView tvReaderStatus;

        @BindView(R.id.btn_update)
        View btUpdate;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Object data) {
            // Data of any other type changes nothing, so a recycled header keeps the text,
            // visibility and listeners it already had.
            if (data instanceof CardReaderHeader) {
                CardReaderHeader header = (CardReaderHeader) data;

                btUpdate.setVisibility(header.isHasUpdate() ? View.VISIBLE : View.GONE);

                Reader reader = header.getConnectedReader();
                if (reader != null) {
                    // The battery level is scaled from a fraction, so 0.57 shows as 57%. The cast
                    // truncates, so 0.999 shows as 99%. A null level shows as 0%.
                    int battery = (int) ((reader.getBatteryLevel() != null ? reader.getBatteryLevel() : 0) * 100);
                    String message = getContext().getString(R.string.connect_to_reader, reader.getSerialNumber(), battery + "%");
                    tvReaderStatus.setText(message);
                } else {
                    // The device count is turned into a String by concatenating it with an empty
                    // string.
                    tvReaderStatus.setText(getContext().getString(R.string.reader_found, "" + header.getNumberOfDeviceFound()));
                }

                // The listener is fetched when the tap happens, not when the row is bound. If the
                // adapter has no listener, taps do nothing.
                tvConnectAction.setOnClickListener(view -> {
                    if (getListener() != null) {
                        getListener().onConnectAction();
                    }
                });

                btUpdate.setOnClickListener(v -> {
                    if (getListener() != null) {
                        getListener().onStripeTerminalSoftwareUpdate();
                    }
                });
            }


        }
    }


    static class BodyHolder extends BaseViewHolder<Object, OnReaderListener> {
        @BindView(R.id.stripe_device_name)
        AppCompatTextView txtDeviceName;

        BodyHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final Object data) {
            if (data instanceof Reader) {
                Reader reader = (Reader) data;
                txtDeviceName.setText(reader.getSerialNumber());
                itemView.setOnClickListener(v -> {
                    if (getListener() != null) {
                        // getAdapterPosition is read when the tap happens, so it gives the row's
                        // current position, which may differ from its position at bind time.
                        getListener().onItemClick(data, getAdapterPosition());
                    }
                });
            }

        }
    }
}
