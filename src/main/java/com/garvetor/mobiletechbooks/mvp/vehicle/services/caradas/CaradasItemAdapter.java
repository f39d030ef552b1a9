/*
 * Shows services in a recycler view, one row per service with its name, description, amount
 * formatted in the adapter's currency, a radio button for its active flag and a checklist status
 * label. Tapping the row passes the service and its current adapter position to the edit consumer.
 * Tapping the radio button flips the service's active flag in place, redraws that row, and then
 * passes the same kind of pair to the check consumer. The currency and both consumers are fixed at
 * construction and shared by every row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.function.Consumer;

public class CaradasItemAdapter extends BaseRcvAdapter<CaradasService, IBaseRcvListener<CaradasService>> {

    /**
     * Called with (service, position) when a row is tapped; it must be non-null, since the click
     * handler calls it directly.
     */
    private Consumer<Pair<CaradasService, Integer>> mEditConsumer;
    /**
     * Called with (service, position) after the radio button has already flipped the service's
     * active flag.
     */
    private Consumer<Pair<CaradasService, Integer>> mCheckComsumer;
    /**
     * Currency passed with every amount to `CommonUtil.formatAmountToString`.
     */
    private String mCurrency;

    public CaradasItemAdapter(@Nullable List<CaradasService> listData, @Nullable IBaseRcvListener<CaradasService> listener
            , String currency, Consumer<Pair<CaradasService, Integer>> editConsumer, Consumer<Pair<CaradasService, Integer>> checkComsumer) {
        super(listData, listener);
        mCurrency = currency;
        mEditConsumer = editConsumer;
        mCheckComsumer = checkComsumer;
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasService, IBaseRcvListener<CaradasService>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_show_all_package_service, parent, false);
        return new CheckListViewHolder(v);
    }

    /**
     * An inner, non-static class, so its click handlers can reach the adapter's consumers,
     * currency and `notifyItemChanged`.
     */
    class CheckListViewHolder extends BaseViewHolder<CaradasService, IBaseRcvListener<CaradasService>> {

        @BindView(R.id.text_item_caradas_item_title)
        TextView titleText;

        @BindView(R.id.text_item_caradas_item_description)
        TextView descriptionText;

        @BindView(R.id.text_item_caradas_item_total)
        TextView totalText;

        @BindView(R.id.inactive_amount_tv)
        TextView inactiveAmountTv;

        @BindView(R.id.radio_item_caradas_item_check)
        RadioButton checkBtn;

        @BindView(R.id.tv_state_checklist)
        TextView tvStateCheckList;

        @BindView(R.id.tv_state_incomplete_checklist)
        TextView tvStateIncompleteChecklist;

        public CheckListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasService data) {
            checkBtn.setChecked(data.isActive());
            // A label appears only for an active service whose checklist has at least one item;
            // `getItems()` must be non-null whenever a checklist exists. Example: active, 3 items,
            // all complete gives the black complete label with the incomplete label gone.
            if (data.isActive() && data.getChecklist() != null && !data.getChecklist().getItems().isEmpty()) {
                if (data.isCompleteCheckList()) {
                    tvStateCheckList.setText(R.string.caradas_checklist_complete);
                    tvStateCheckList.setTextColor(getContext().getColor(R.color.black));
                    tvStateCheckList.setVisibility(View.VISIBLE);
                    tvStateIncompleteChecklist.setVisibility(View.GONE);
                } else {
                    tvStateIncompleteChecklist.setText(R.string.caradas_need_to_complete_checklist);
                    tvStateIncompleteChecklist.setTextColor(getContext().getColor(R.color.base_blue));
                    tvStateCheckList.setVisibility(View.GONE);
                    tvStateIncompleteChecklist.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE keeps the status label's space in the layout, while the incomplete
                // label collapses with GONE.
                tvStateCheckList.setVisibility(View.INVISIBLE);
                tvStateIncompleteChecklist.setVisibility(View.GONE);
            }

            titleText.setText(data.getName());
            descriptionText.setText(data.getDescription());
            inactiveAmountTv.setText(CommonUtil.formatAmountToString(data.getAmount(), mCurrency));
            // The total line wraps the same formatted amount in the `total_format` string, and
            // only this one stays visible below.
            totalText.setText(titleText.getContext().getString(R.string.total_format, CommonUtil.formatAmountToString(data.getAmount(), mCurrency)));

            // The position is read when the click happens, not at bind time, so it follows later
            // moves. It can be `NO_POSITION` (-1) if the row is being removed.
            itemView.setOnClickListener(v -> mEditConsumer.accept(new Pair<>(data, getAdapterPosition())));

            // Visibility and listeners are set again on every bind because recycled holders keep
            // the previous row's state and handlers.
            totalText.setVisibility(View.VISIBLE);
            inactiveAmountTv.setVisibility(View.GONE);
            checkBtn.setOnClickListener(v -> {
                // The list element itself is changed. `notifyItemChanged` then rebinds the row, so
                // the radio button and the label reflect the new flag before the consumer sees the
                // already-flipped service.
                data.setActive(!data.isActive());
                notifyItemChanged(getAdapterPosition());
                mCheckComsumer.accept(new Pair<>(data, getAdapterPosition()));
            });
        }
    }
}
