/*
 * Lists DisplayAssignServiceDto items as main rows and sub rows, each with a name, a formatted
 * amount and a check box; main rows also offer quarter, third and half choices. The item's isMain
 * flag picks the view type and layout. The holders show the item's state and forward taps to an
 * ICalculatorListener with the row's adapter position. Nothing in the adapter changes the items
 * after a tap. Both holders format amounts with the currency given to the adapter.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.assignment.DisplayAssignServiceDto;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class CalculationWoAdapter extends BaseRcvAdapter<DisplayAssignServiceDto, CalculationWoAdapter.ICalculatorListener> {

    /**
     * Currency passed to CommonUtil.formatAmountToString for every amount shown, given to each
     * holder when it is created.
     */
    private String mCurrency;

    public CalculationWoAdapter(@Nullable List<DisplayAssignServiceDto> list, String currency, ICalculatorListener listener) {
        super(list, listener);
        mCurrency = currency;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a main row, 2 a sub row, and -1 a null item.
        DisplayAssignServiceDto model = getItem(position);
        if (model == null) return -1;
        return model.isMain() ? 1 : 2;
    }

    @Override
    @NonNull
    protected BaseViewHolder<DisplayAssignServiceDto, CalculationWoAdapter.ICalculatorListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Any other type, including -1, builds a SubHolder.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calculator_main_item, parent, false);
            return new CalculationWoAdapter.MainHolder(view, mCurrency);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.phone_row_calculator_sub_dialog, parent, false);
            return new CalculationWoAdapter.SubHolder(view, mCurrency);
        }
    }

    static class MainHolder extends BaseViewHolder<DisplayAssignServiceDto, ICalculatorListener> {
        @BindView(R.id.tv_main_name)
        TextView tvMainName;
        @BindView(R.id.fr_a_quarter)
        FrameLayout frAQuarter;
        @BindView(R.id.fr_one_third)
        FrameLayout frOneThird;
        @BindView(R.id.fr_a_half)
        FrameLayout frAHalf;
        @BindView(R.id.tv_main_amount)
        TextView tvMainAmount;
        @BindView(R.id.cb_checked)
        CheckBox cbMainChecked;

        private String mCurrencyUnit;

        MainHolder(View itemView, String currency) {
            super(itemView);
            mCurrencyUnit = currency;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(DisplayAssignServiceDto dto) {
            tvMainName.setText(dto.getName());
            tvMainAmount.setText(CommonUtil.formatAmountToString(dto.getAmount(), mCurrencyUnit));
            cbMainChecked.setChecked(dto.isSelected());
            // Exact double comparison: a frame is selected only if the fixed value equals the same
            // constant its click sends. For example, 1 / 3.0 matches only a value computed as 1 /
            // 3.0, not a rounded 0.333.
            frAQuarter.setSelected(dto.getFixedValue() == .25);
            frOneThird.setSelected(dto.getFixedValue() == 1 / 3.0);
            frAHalf.setSelected(dto.getFixedValue() == 0.5);

            // A click listener rather than a checked-change listener, so setChecked during binding
            // does not call back; the state sent is the box's state after the click toggled it.
            cbMainChecked.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A negative adapter position means the holder is not bound to an item, so the
                // call is skipped.
                if (getListener() != null && position > -1) {
                    getListener().onMainChecked(getAdapterPosition(), cbMainChecked.isChecked());
                }
            });

            // Each frame sends the opposite of its current selected state; tapping an unselected
            // half frame on row 3 sends (3, 0.5, true). The frame's selected state changes only
            // when the row is bound again.
            frAQuarter.setOnClickListener(v -> {
                handleRepairPercent(getAdapterPosition(), .25, !frAQuarter.isSelected());
            });
            frOneThird.setOnClickListener(v -> {
                handleRepairPercent(getAdapterPosition(), 1 / 3.0, !frOneThird.isSelected());
            });
            frAHalf.setOnClickListener(v -> {
                handleRepairPercent(getAdapterPosition(), .5, !frAHalf.isSelected());
            });
        }

        /**
         * Shared guard for the three frames: nothing is sent without a listener or a valid
         * position.
         */
        private void handleRepairPercent(int position, double value, boolean checked) {
            if (getListener() != null && position > -1) {
                getListener().onFixedValueChecked(position, value, checked);
            }
        }
    }

    static class SubHolder extends BaseViewHolder<DisplayAssignServiceDto, ICalculatorListener> {
        @BindView(R.id.tv_sub_name)
        TextView tvSubName;
        @BindView(R.id.tv_sub_amount)
        TextView tvSubAmount;
        @BindView(R.id.cb_checked)
        CheckBox cbSubChecked;

        private String mCurrencyUnit;

        SubHolder(View itemView, String currency) {
            super(itemView);
            mCurrencyUnit = currency;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(DisplayAssignServiceDto dto) {
            tvSubName.setText(dto.getName());
            cbSubChecked.setChecked(dto.isSelected());
            tvSubAmount.setText(CommonUtil.formatAmountToString(dto.getAmount(), mCurrencyUnit));
            // Same pattern as the main box: a click reports the toggled state with the current
            // position.
            cbSubChecked.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (getListener() != null && position > -1) {
                    getListener().onSubChecked(position, cbSubChecked.isChecked());
                }
            });
        }
    }

    /**
     * Each callback gets the adapter position and the new state; the adapter does not update items
     * or refresh after calling them.
     */
    public interface ICalculatorListener extends IBaseRcvListener<DisplayAssignServiceDto> {

        void onMainChecked(int position, boolean isChecked);

        void onFixedValueChecked(int position, double value, boolean isChecked);

        void onSubChecked(int position, boolean isChecked);
    }
}
