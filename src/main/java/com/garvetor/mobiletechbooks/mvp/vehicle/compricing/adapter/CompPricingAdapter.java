/*
 * Shows comparative pricing as a RecyclerView list whose first row is a header with an editable
 * labor rate and a percentage of a fetched vehicle value, and whose other rows each show one panel
 * with its cost and markers. Position 0 always gets the header, and every other position i is
 * drawn from mItems.get(i), so element 0 of the list only counts toward the row count. The labor
 * rate is shared state: the header writes it when its field reports a state change and each body
 * row reads it to compute its cost. User actions go out through OnComparativePricingListener, and
 * the vehicle value comes back through setNADAValue, which rebinds every row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.compricing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customviewphone.KeyboardListener;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.ComparePricing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class CompPricingAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ComparePricing> mItems;
    private OnComparativePricingListener mListener;
    /**
     * Shared labor rate, bound into the header's edit field and multiplied by hours in each body
     * row's cost.
     */
    private double mLaborRate;
    /**
     * Read once in the constructor and used for every formatted amount; the header's prefix is
     * re-read from preferences on each bind instead.
     */
    private String mCurrencyUnit;
    private PreferManager preferManager;
    /**
     * -1 means no value fetched yet and -2 unavailable, as the header's setNADAValue reads them;
     * only a positive value shows the percentage amount.
     */
    private double mNADAValue = -1;
    /**
     * One-shot flag consumed by the next header bind, which then shows the loading state and asks
     * the listener for the value.
     */
    private boolean mIsRequestNADAValue = false;

    public CompPricingAdapter(Context context, PreferManager preferManager, List<ComparePricing> items, double laborRate, OnComparativePricingListener listener) {
        mContext = context;
        this.preferManager = preferManager;
        mItems = items;
        mLaborRate = laborRate;
        mListener = listener;
        mCurrencyUnit = preferManager.getClientCurrencyUnit(mContext);
    }

    /**
     * Replaces the list and redraws all rows; a null list gives zero rows, including no header.
     */
    public void setDataList(List<ComparePricing> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows, so the header picks up the new value through onBindViewHolder.
     */
    public void setNADAValue(double nadaValue){
        mNADAValue = nadaValue;
        notifyDataSetChanged();
    }

    /**
     * Only sets the flag; nothing happens until the header row is bound again, for example after
     * setDataList or setNADAValue notifies a change.
     */
    public void requestNADAValue(){
        mIsRequestNADAValue = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Here i is the view type from getItemViewType: 0 inflates the header layout, anything
        // else a body row.
        if (i == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.phone_layout_comp_pricing_header, viewGroup, false);
            return new HeaderHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.phone_layout_comp_pricing_body, viewGroup, false);
            return new BodyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        // Here i is the position; the header test matches getItemViewType, which returns 0 only
        // for position 0.
        if (i == 0) {
            HeaderHolder headerHolder = (HeaderHolder) viewHolder;
            headerHolder.bind();
            // setNADAValue resets the value area to enabled, unselected and without a spinner, so
            // the loading state from requestNADAValue must be applied after it or it would be
            // wiped.
            headerHolder.setNADAValue(mNADAValue);
            if(mIsRequestNADAValue){
                headerHolder.requestNADAValue();
                // Clearing the flag stops later rebinds of the header from starting another fetch.
                mIsRequestNADAValue = false;
            }
        } else {
            BodyHolder bodyHolder = (BodyHolder) viewHolder;
            // Position maps directly to the list index, so body rows show mItems from index 1
            // onward.
            ComparePricing comparePricing = mItems.get(i);
            if (comparePricing != null) {
                bodyHolder.tvError.setVisibility(View.GONE);
                bodyHolder.vContent.setVisibility(View.VISIBLE);
            }

            bodyHolder.tvPanelName.setText(comparePricing.getPanel());
            if (comparePricing.isHasOption()) {
                bodyHolder.tvOptionName.setText(comparePricing.getEffectedPanel().getOptionName());
                // The old listener is removed before setChecked so that restoring a recycled row's
                // state does not report an option change.
                bodyHolder.swOption.setOnCheckedChangeListener(null);
                bodyHolder.swOption.setChecked(comparePricing.getEffectedPanel().isChecked());
                bodyHolder.swOption.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    CommonUtil.clearCurrentFocusView(mContext);
                    // The position is read at click time rather than captured from i, so it stays
                    // correct if rows move after binding.
                    mListener.onOptionChanged(viewHolder.getAdapterPosition(), isChecked);
                });
                bodyHolder.tvOptionName.setVisibility(View.VISIBLE);
                bodyHolder.swOption.setVisibility(View.VISIBLE);
            } else {
                bodyHolder.tvOptionName.setVisibility(View.GONE);
                bodyHolder.swOption.setVisibility(View.GONE);
                bodyHolder.swOption.setOnCheckedChangeListener(null);
            }

            // Example: 2 hours at a rate of 50 with parts 100 and paint 30 gives 2 × 50 + 100 + 30
            // = 230.
            double cost = getCost(comparePricing.getHours(), mLaborRate, comparePricing.getPart(), comparePricing.getPaint());
            bodyHolder.tvCost.setText(CommonUtil.formatAmountToString(cost, mCurrencyUnit));

            // The cost text is still set above but is hidden whenever CommonUtil.isUKVersion
            // reports true.
            if (CommonUtil.isUKVersion(bodyHolder.tvCost.getContext())) {
                bodyHolder.tvCost.setVisibility(View.GONE);
            } else {
                bodyHolder.tvCost.setVisibility(View.VISIBLE);
            }

            // A note counts as present only when non-empty and not the string "0"; INVISIBLE
            // rather than GONE keeps the dot's space in the layout. The photo dot and
            // BodyHolder.onClick use the same test.
            if (!TextUtils.isEmpty(comparePricing.getNote()) && !TextUtils.equals("0", comparePricing.getNote())) {
                bodyHolder.dotNote.setVisibility(View.VISIBLE);
            } else {
                bodyHolder.dotNote.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(comparePricing.getPhoto()) && !TextUtils.equals("0", comparePricing.getPhoto())) {
                bodyHolder.dotPhoto.setVisibility(View.VISIBLE);
            } else {
                bodyHolder.dotPhoto.setVisibility(View.INVISIBLE);
            }

            // Alum and Hss markers show only for "Y" in either case; any other string hides them.
            if (comparePricing.getAlum().equalsIgnoreCase("Y")) {
                bodyHolder.tvAlum.setVisibility(View.VISIBLE);
            } else {
                bodyHolder.tvAlum.setVisibility(View.GONE);
            }

            if (comparePricing.getHss().equalsIgnoreCase("Y")) {
                bodyHolder.tvHss.setVisibility(View.VISIBLE);
            } else {
                bodyHolder.tvHss.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    private double getCost(double hours, double laborRate, double parts, double paint) {
        return hours * laborRate + parts + paint;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Callbacks the adapter raises; the int passed to the photo, note and option callbacks is an
     * adapter position, which is also the index into mItems.
     */
    public interface OnComparativePricingListener {
        void onShowPhoto(int i);

        void onShowNote(int i);

        void onOptionChanged(int i, boolean isChecked);

        void onRateChange();

        void onGetNADAinfo();

        void onShowInfo();
    }

    /**
     * Header row: the labor rate field, the value area that starts a fetch, and a percentage
     * stepper whose amount is that percentage of the holder's value.
     */
    class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener, KeyboardListener {
        @BindView(R.id.tv_labor_rate_title)
        TextView tvLaborRateTitle;
        @BindView(R.id.edt_comp_labor_rate)
        PrefixEditText edtLaborRate;
        @BindView(R.id.group)
        Group group;
        @BindView(R.id.turn_down)
        ImageView turnDown;
        @BindView(R.id.turn_up)
        ImageView turnUp;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.lay_value)
        LinearLayout layCompValue;
        @BindView(R.id.progressbar)
        ProgressBar progressBar;
        @BindView(R.id.value_content)
        TextView tvValue;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        /**
         * Copy of the adapter's value taken on each bind; the stepper multiplies by this copy.
         */
        private double mNADAValue;

        HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Rate edits come back through onStateChanged below.
            edtLaborRate.setOnKeyboardListener(this);
        }

        // -1 means no value fetched yet, -2 means the value is unavailable for this VIN
        public void setNADAValue(double nadaValue){
            mNADAValue = nadaValue;
            // Every call first resets the value area to its idle state, undoing any loading state
            // left by requestNADAValue.
            layCompValue.setEnabled(true);
            layCompValue.setSelected(false);
            progressBar.setVisibility(View.GONE);
            if(mNADAValue>0){
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // intrinsic size first; without them the refresh icon would not appear.
                Drawable d = itemView.getContext().getResources().getDrawable(R.drawable.ic_refresh);
                int h = d.getIntrinsicHeight();
                int w = d.getIntrinsicWidth();
                d.setBounds( 0, 0, w, h );
                tvValue.setCompoundDrawables( d, null, null, null );
                tvValue.setText(itemView.getContext().getString(R.string.refresh));

                // Recomputes the amount from the percentage currently shown, e.g. "20%" with a
                // value of 15000 gives 0.2 × 15000 = 3000.
                double num = CommonUtil.parseStringToDouble(tvNum.getText().toString().replace("%", ""));

                double amount = (num / 100.0) * mNADAValue;
                tvAmount.setText(CommonUtil.formatAmountToString(amount, mCurrencyUnit));
                group.setVisibility(View.VISIBLE);
            } else {
                group.setVisibility(View.GONE);
                tvValue.setCompoundDrawables(null, null, null, null);
                // -1 also zeroes the amount text; -2 leaves it unchanged and marks the area
                // selected. Zero or other negatives only hide the group and drop the icon.
                if(mNADAValue == -1){
                    tvAmount.setText(CommonUtil.formatAmountToString(0.0, mCurrencyUnit));
                    tvValue.setText(mContext.getString(R.string.get_value));
                }else if(mNADAValue == -2){
                    layCompValue.setSelected(true);
                    tvValue.setText(mContext.getString(R.string.text_unavailable_vin));
                }
            }
        }

        public void requestNADAValue(){
            // The area becomes selected and disabled with a spinner, so taps cannot start another
            // fetch until setNADAValue re-enables it.
            layCompValue.setSelected(true);
            layCompValue.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            tvValue.setCompoundDrawables(null, null, null, null);
            // Keeps the unavailable message, compared case-insensitively, instead of overwriting
            // it with the loading text.
            if(!TextUtils.equals(tvValue.getText().toString().toUpperCase(), mContext.getString(R.string.text_unavailable_vin).toUpperCase())){
                tvValue.setText(itemView.getContext().getString(R.string.loading));
            }
            mListener.onGetNADAinfo();
        }

        void bind() {
            // Currency is read from preferences on every bind, so the prefix follows a changed
            // setting while mCurrencyUnit does not.
            String currency = preferManager.getClientCurrencyUnit(itemView.getContext());
            edtLaborRate.setPrefix(currency);
            // Rewriting the field on each bind replaces any typed text with the stored rate.
            edtLaborRate.setText(CommonUtil.double2Str(mLaborRate));
        }

        @Override
        public void onClick(View view) {
            CommonUtil.clearCurrentFocusView(mContext);
            mListener.onShowInfo();
        }

        @Override
        public void onStateChanged(AppCompatEditText editText) {
            PrefixEditText curEditText = (PrefixEditText) editText;
            // The prefix is stripped before parsing; the new rate lands in the shared field, but
            // body costs already on screen are not recomputed here.
            mLaborRate = CommonUtil.parseStringToDouble(curEditText.getValueNotPrefix());

            if (mListener != null) {
                mListener.onRateChange();
            }
        }

        @OnClick({R.id.lay_value, R.id.turn_up, R.id.turn_down})
        void onActionClick(View view) {
            // The percentage text is expected to be a whole number with an optional % sign.
            String currrent = tvNum.getText().toString().replace("%", "");
            int num = Integer.valueOf(currrent);

            switch (view.getId()) {
                case R.id.lay_value:
                    requestNADAValue();
                    break;

                case R.id.turn_up:
                    // Steps of 5 up to 100: from 95 the result is 100, and at 100 nothing changes.
                    if (num < 100) {
                        num += 5;
                        tvNum.setText(num + "%");
                        // The amount uses the holder's value copy: 25% of 8000 shows 2000.
                        double amount = (num / 100.0) * mNADAValue;
                        tvAmount.setText(CommonUtil.formatAmountToString(amount, mCurrencyUnit));

                    }

                    break;
                case R.id.turn_down:
                    // Steps of 5 down to 0: from 5 the result is 0, and at 0 nothing changes.
                    if (num >= 5) {
                        num -= 5;
                        tvNum.setText(num + "%");
                        double amount = (num / 100.0) * mNADAValue;
                        tvAmount.setText(CommonUtil.formatAmountToString(amount, mCurrencyUnit));

                    }
                    break;
            }
        }
    }

    /**
     * Body row: one panel's name, optional switch, cost, markers and the note and photo icons that
     * request details.
     */
    class BodyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_panel_name)
        TextView tvPanelName;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.sw_option)
        SwitchCompat swOption;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_alum)
        TextView tvAlum;
        @BindView(R.id.tv_hss)
        TextView tvHss;
        @BindView(R.id.imv_note)
        ImageView imvNote;
        @BindView(R.id.imv_photo)
        ImageView imvPhoto;
        @BindView(R.id.tvError)
        TextView tvError;
        @BindView(R.id.ctContent)
        View vContent;
        @BindView(R.id.dot_note)
        View dotNote;
        @BindView(R.id.dot_photo)
        View dotPhoto;

        public BodyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both icons share onClick, which tells them apart by reference.
            imvNote.setOnClickListener(this);
            imvPhoto.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CommonUtil.clearCurrentFocusView(mContext);
            // The item is looked up by the current adapter position, matching how onBindViewHolder
            // indexes mItems.
            ComparePricing pricingModel = mItems.get(getAdapterPosition());

            if (view == imvNote) {
                // Same presence test as the note dot: empty or "0" means nothing to show, so no
                // callback is made.
                if (TextUtils.isEmpty(pricingModel.getNote()) || TextUtils.equals("0", pricingModel.getNote())) {
                    return;
                }
                mListener.onShowNote(getAdapterPosition());
            } else {
                // Any view other than imvNote is treated as the photo icon, since only these two
                // views have this listener.
                if (TextUtils.isEmpty(pricingModel.getPhoto()) || TextUtils.equals("0", pricingModel.getPhoto())) {
                    return;
                }
                mListener.onShowPhoto(getAdapterPosition());
            }
        }
    }
}
