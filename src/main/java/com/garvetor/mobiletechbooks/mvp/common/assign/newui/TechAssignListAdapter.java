/*
 * Shows a list of assigned technicians. Each row has a name, an editable total amount, an editable
 * amount per service, a calculator button and a remove button. The adapter passes its currency and
 * permission to every holder it creates, and the holder hides each amount input under the limited
 * permission. Edits are written straight into the bound AssignedTo and its AssignedService
 * objects. Each amount change, calculator request or removal is reported to the listener with the
 * row's adapter position. A service edit makes the item recompute its total, which then replaces
 * the text in the total field.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class TechAssignListAdapter extends BaseRcvAdapter<AssignedTo, TechAssignListAdapter.IAssignToListener> {
    /**
     * Both values are set only in the constructor and copied into each holder created.
     */
    private String mCurrency;
    private int mPermission;

    public TechAssignListAdapter(List<AssignedTo> items,
                                 String currency,
                                 int permission,
                                 IAssignToListener listener) {
        super(items, listener);
        this.mCurrency = currency;
        this.mPermission = permission;
    }

    @NonNull
    @Override
    protected BaseViewHolder<AssignedTo, IAssignToListener> createViewHolderInstance(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tech_assign_list_v2, viewGroup, false);
        return new AssignToHolder(itemView, mCurrency, mPermission);
    }

    static class AssignToHolder extends BaseViewHolder<AssignedTo, IAssignToListener> implements View.OnClickListener {
        @BindView(R.id.tv_tech_name)
        AppCompatTextView tvTechName;
        @BindView(R.id.edt_input_amount)
        PrefixEditText edtAmount;
        @BindView(R.id.tv_re_calculate)
        AppCompatTextView tvReCalculate;
        @BindView(R.id.iv_delete)
        ImageView imvRemove;
        @BindView(R.id.sub_service_group)
        LinearLayout subServiceGroup;

        String currency;
        int permission;
        /**
         * Time in milliseconds of the last bind or accepted total edit; keyboard events within 100
         * ms of it are ignored.
         */
        long lastTime;

        AssignToHolder(@NonNull View itemView, String mCurrency, int mPermission) {
            super(itemView);
            // Must run before the views below are touched, otherwise those fields are still null.
            ButterKnife.bind(this, itemView);
            edtAmount.setPrefix(mCurrency);
            this.currency = mCurrency;
            this.permission = mPermission;
            // permission 3 hides all amount fields
            boolean isHide = permission == Permission.LIMITED_PERMISSION;
            // Visibility is set once per holder, since a holder's permission does not change after
            // construction.
            edtAmount.setVisibility(isHide ? View.GONE : View.VISIBLE);
            tvReCalculate.setVisibility(isHide ? View.GONE : View.VISIBLE);
            subServiceGroup.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onBindData(AssignedTo assignedTo) {
            // Resetting the clock here makes the total field's keyboard listener ignore events in
            // the first 100 ms after binding.
            lastTime = System.currentTimeMillis();
            tvTechName.setText(assignedTo.getUser().getName());
            edtAmount.setText(CommonUtil.double2Str(assignedTo.getAmount()));
            // Rows are recycled, so service views left from the previous item are removed before
            // new ones are added.
            subServiceGroup.removeAllViews();
            List<AssignedService> serviceList = assignedTo.getAssignedServices();
            // A null or empty service list leaves the group empty.
            if (serviceList != null && !serviceList.isEmpty()) {
                boolean isHide = permission == Permission.LIMITED_PERMISSION;
                for (AssignedService assignService : serviceList) {
                    View view = LayoutInflater.from(subServiceGroup.getContext()).inflate(R.layout.item_tech_sub_service_list, subServiceGroup, false);
                    TextView serviceName = view.findViewById(R.id.service_name_tv);
                    InputNumberWithClearIcon amountEdt = view.findViewById(R.id.amount_service_edt);
                    amountEdt.setPrefix(currency);
                    serviceName.setText(assignService.getName());
                    amountEdt.setText(CommonUtil.double2Str(assignService.getValue()));
                    amountEdt.setVisibility(isHide ? View.GONE : View.VISIBLE);
                    // The listener captures this bind's assignService and assignedTo, so it edits
                    // the item it was bound with.
                    amountEdt.setOnInputListener(new OnInputListener() {
                        @Override
                        public void onInputDone(String text) {
                            // Empty input counts as 0. For example, clearing a field that showed
                            // 25 stores 0 for that service before the total is recomputed.
                            double value = 0;
                            if (!TextUtils.isEmpty(amountEdt.getValueNotPrefix()))
                                value = CommonUtil.convertStringToDouble(amountEdt.getValueNotPrefix());

                            assignService.setValue(value);
                            String display = CommonUtil.double2Str(value);
                            // Setting the text again replaces what was typed with the double2Str
                            // form of the stored value.
                            amountEdt.setText(display);
                            // The total is recomputed only after the new service value is stored,
                            // and the total field shows the result.
                            assignedTo.reCalAmount();
                            edtAmount.setText(CommonUtil.double2Str(assignedTo.getAmount()));
                            // The position is read when the event happens, so it reflects where
                            // the row is now rather than where it was bound.
                            if (getListener() != null)
                                getListener().onAmountChanged(getAdapterPosition());
                        }

                        @Override
                        public void onTextChanged(String text) {
                        }
                    });

                    subServiceGroup.addView(view);
                }
            }

            // Both views share the holder's onClick, which tells them apart by identity.
            tvReCalculate.setOnClickListener(this);
            imvRemove.setOnClickListener(this);
            // Set again on each bind because the lambda captures this bind's assignedTo.
            edtAmount.setOnKeyboardListener(text -> {
                // ignore keyboard events arriving right after binding or a previous update
                if (System.currentTimeMillis() - lastTime < 100) return;

                // The parsed total replaces the stored amount directly; the service values are
                // left unchanged.
                assignedTo.setAmount(CommonUtil.parseStringToDouble(edtAmount.getValueNotPrefix()));
                String display = CommonUtil.double2Str(assignedTo.getAmount());
                edtAmount.setText(display);
                if (getListener() != null)
                    getListener().onAmountChanged(getAdapterPosition());

                // Restarting the clock drops later keyboard events that arrive too soon. After an
                // update at 1000 ms, an event at 1050 ms is ignored and one at 1100 ms is handled.
                lastTime = System.currentTimeMillis();
            });
        }

        @Override
        public void onClick(View v) {
            // Without a listener, clicks do nothing.
            if (getListener() == null) return;

            if (v == tvReCalculate) {
                getListener().onShowCalculator(getAdapterPosition());
            } else if (v == imvRemove) {
                getListener().onRemoveAssignedTech(getAdapterPosition());
            }
        }
    }

    /**
     * Every callback receives the adapter position that the holder read when the event happened.
     */
    public interface IAssignToListener extends IBaseRcvListener<AssignedTo> {
        void onRemoveAssignedTech(int position);

        void onShowCalculator(int position);

        void onAmountChanged(int position);

    }
}
