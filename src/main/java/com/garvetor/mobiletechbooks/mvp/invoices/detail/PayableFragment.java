/*
 * Shows one payable's pay breakdown for an invoice on a card: the technician name, an editable
 * amount, gross, discount and net totals, the pay-rate rows, the admin fee, the tech pay subtotal
 * and the summed vehicle total. setData or updatePayable supplies the invoice and payable, and
 * bindData writes them into the views. setVisibleView then hides rows by the user's permission
 * level and the pay type. The amount field writes edits back into the shared Payable and marks
 * itself selected while the amount differs from the original. invoiceDetail must be set before
 * initData runs, because the currency is read from it.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.payable.PairLabel;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.payable.Pay;
import com.garvetor.mobiletechbooks.model.payable.PayableUtil;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import javax.inject.Inject;

/**
 * Views are bound by id and PreferManager is injected. Both must be in place before the init and
 * bind methods touch them.
 */
public class PayableFragment extends BaseFragment {
    @BindView(R.id.tvItemName)
    public
    AppCompatTextView tvItemName;
    @BindView(R.id.tvItemPrice)
    public
    PrefixEditText tvItemPrice;
    @BindView(R.id.plAssignedTotal)
    public
    PairLabel plAssignedTotal;
    @BindView(R.id.plInvoiceDiscount)
    public
    PairLabel plInvoiceDiscount;
    @BindView(R.id.plAssignedTotalNet)
    public
    PairLabel plAssignedTotalNet;
    @BindView(R.id.payRateHolder)
    public
    LinearLayout payRateHolder;
    @BindView(R.id.llTechPaySubtotal)
    public
    LinearLayout llTechPaySubtotal;
    @BindView(R.id.plAdminFee)
    public
    PairLabel plAdminFee;
    @BindView(R.id.plVehicleTotal)
    public
    PairLabel plVehicleTotal;
    @BindView(R.id.techPaySubtotalTv)
    public
    TextView techPaySubtotalTv;
    @BindView(R.id.llPayRate)
    public
    LinearLayout llPayRate;
    @BindView(R.id.cardView)
    CardView cardView;
    @Inject
    PreferManager mPreferManager;
    /**
     * Set only through setData. It supplies the currency, the vehicles and the gross-total input.
     */
    private InvoiceDetail invoiceDetail;
    /**
     * The Payable being shown. The editor listener writes into it directly, so the caller's object
     * sees edited amounts.
     */
    private Payable payable;


    /**
     * Stores both models without touching views. Call it before the view is initialized so
     * initData can bind them; use updatePayable to rebind later.
     */
    public void setData(InvoiceDetail invoiceDetail, Payable payable) {
        this.invoiceDetail = invoiceDetail;
        this.payable = payable;
    }

    /**
     * Returns 0 for a missing invoice or an empty or null vehicle list; otherwise it sums every
     * vehicle's total, so totals 150 and 250 give 400.
     */
    private double getVehicleTotal() {
        if (invoiceDetail == null || invoiceDetail.getVehicles() == null || invoiceDetail.getVehicles().isEmpty()) {
            return 0;
        }
        return invoiceDetail.getVehicles().stream().mapToDouble(Vehicle::getTotal).sum();
    }


    @Override
    protected void initListener() {
        tvItemPrice.setOnEditorActionListener((v, actionId, keyEvent) -> {
            // Only the done, go and send IME actions commit an edit; any other action returns
            // false so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEND) {
                PrefixEditText tv = (PrefixEditText) v;
                if (payable != null) {

                    // Parses the text with the currency prefix stripped, stores it as the
                    // payable's amount, then rewrites the field in the normalized double2Str form.
                    double value = CommonUtil.parseStringToDouble(tv.getValueNotPrefix());
                    this.payable.setAmount(value);
                    tv.setText(CommonUtil.double2Str(value));
                    // Re-evaluates the selected state against the original amount after each
                    // commit.
                    updateEditedMode(payable);
                }

                // Returning true consumes the action, so the keyboard's default behaviour for it
                // does not run.
                return true;
            }
            return false;
        });
    }


    @Override
    protected void initData() {
        tvItemPrice.setPrefix(CommonUtil.getCurrencyUnitSymbol(tvItemPrice.getContext(), getCurrency()));
        // Editing is allowed only for permission levels strictly above PREMIER; all other levels
        // get a read-only amount.
        tvItemPrice.setEnabled(mPreferManager.getPermission() > Permission.PREMIER);
        bindData();
    }

    /**
     * Reads the currency directly from invoiceDetail, so every formatting call here depends on
     * setData having supplied a non-null invoice.
     */
    private String getCurrency() {
        return invoiceDetail.getCurrency();
    }

    /**
     * Resolution order: the payable's own Pay wins, then the assigned user's Pay, else null, in
     * which case no rate rows are built.
     */
    private Pay getPay() {
        if (payable == null) {
            return null;
        }
        if (payable.getPay() != null) {
            return payable.getPay();
        }
        if (payable.getUser() != null) {
            return payable.getUser().getPay();
        }
        return null;
    }

    private void bindData() {
        // Without a payable the whole card is hidden and no other view is updated.
        if (payable == null) {
            cardView.setVisibility(View.GONE);
        } else {
            CommonUtil.setEdtAmount(tvItemPrice, payable.getAmount());
            tvItemName.setText(payable.getUser().getName());
            plAssignedTotal.setValue(CommonUtil.formatAmountToString(getActivity(), getGrossTotal(), getCurrency()));
            plInvoiceDiscount.setCaption(getString(R.string.invoice_discount, CommonUtil.double2Str(payable.getDiscount())));
            plInvoiceDiscount.setValue(getString(R.string.minus_amount, CommonUtil.showTotal(getActivity(), getCurrency(), getInvoiceDiscount())));
            // Net is gross minus the discount amount, so gross 500 and discount 50 show 450.
            double net = getGrossTotal() - getInvoiceDiscount();
            plAssignedTotalNet.setValue(CommonUtil.formatAmountToString(getActivity(), net, getCurrency()));
            Pay mPay = getPay();
            if (mPay != null) {
                // Limited users always get the per-car rate layout. The type is written onto the
                // Pay object itself, not just used for display.
                if (mPreferManager.isLimitedPermissions()) {
                    mPay.setTypePay(PayableUtil.PAY_TYPE_PER_CAR);
                }
                // Clears earlier rows so that rebinding through updatePayable does not stack
                // duplicate rate lines.
                payRateHolder.removeAllViews();
                switch (mPay.getTypePay()) {
                    // Pay type 0 lists one rate per vehicle type
                    case PayableUtil.PAY_TYPE_PER_CAR: {
                        double payRateSUV = mPay.getRateSUV() ;
                        double payRate = mPay.getRate() ;
                        double payRateTruck = mPay.getRateTruck()  ;
                        TextView tvItem = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_payrate, null);
                        // Rows are added in the order regular (1), truck (2), SUV (3); the number
                        // tells getPayRatePerVehicle which vehicle kind the rate belongs to.
                        tvItem.setText(PayableUtil.getPayRatePerVehicle(getActivity(), payRate, 1, getCurrency()));
                        payRateHolder.addView(tvItem);
                        TextView truck = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_payrate, null);
                        truck.setText(PayableUtil.getPayRatePerVehicle(getActivity(), payRateTruck, 2, getCurrency()));
                        payRateHolder.addView(truck);
                        TextView suv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_payrate, null);
                        suv.setText(PayableUtil.getPayRatePerVehicle(getActivity(), payRateSUV, 3, getCurrency()));
                        payRateHolder.addView(suv);
                        break;
                    }
                    default: {
                        // Any other pay type shows a single row whose text PayableUtil builds from
                        // the whole Pay.
                        TextView tvItem = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_payrate, null);
                        tvItem.setText(PayableUtil.getPayRateMode(getActivity(), mPay));
                        payRateHolder.addView(tvItem);
                        break;
                    }
                }

            }
            if (payable != null) {
                plAdminFee.setValue(CommonUtil.formatAmountToString(getActivity(), payable.getFeeAmount(), getCurrency()));
                techPaySubtotalTv.setText(CommonUtil.formatAmountToString(getActivity(), payable.getTechPaySubtotal(), getCurrency()));
            }
            plVehicleTotal.setValue(CommonUtil.formatAmountToString(getActivity(), getVehicleTotal(), getCurrency()));
            // Runs after the amount is set so the selected state matches the freshly bound value.
            updateEditedMode(payable);
            setVisibleView(payable);
        }
    }

    /**
     * The permission checks run in order and the first match returns. A user matching several
     * checks gets the earliest branch, and a level matching none leaves visibility unchanged.
     */
    private void setVisibleView(Payable payable) {
        // Limited users see only the name and amount; every total, rate and fee row is hidden.
        if (mPreferManager.isLimitedPermissions()) {
            plInvoiceDiscount.setVisibility(View.GONE);
            llPayRate.setVisibility(View.GONE);
            llTechPaySubtotal.setVisibility(View.GONE);
            plAdminFee.setVisibility(View.GONE);
            plAssignedTotalNet.setVisibility(View.GONE);
            plAssignedTotal.setVisibility(View.GONE);
            plVehicleTotal.setVisibility(View.GONE);
            return;
        }
        // Basic and standard users keep the vehicle and assigned totals but lose the discount,
        // rate, subtotal, fee and net rows.
        if (mPreferManager.isBasicPermissions() || mPreferManager.isStandardPermissions()) {
            plInvoiceDiscount.setVisibility(View.GONE);
            llPayRate.setVisibility(View.GONE);
            llTechPaySubtotal.setVisibility(View.GONE);
            plAdminFee.setVisibility(View.GONE);
            plAssignedTotalNet.setVisibility(View.GONE);
            return;
        }
        if (mPreferManager.isPremierPermissions()) {
            if (payable == null)
                return;
            // The fee row and tech subtotal show only when fees are enabled and the fee is
            // positive; a zero fee with fees on still hides them.
            boolean visible = payable.isUseFees() && payable.getFeeAmount() > 0;
            plAdminFee.setVisibility(visible
                    ? View.VISIBLE : View.GONE);
            // Checks the payable's own Pay, not the user fallback used in bindData. A payable
            // relying on its user's Pay keeps only the fee decision.
            if (payable.getUser() == null || payable.getPay() == null)
                return;
            plVehicleTotal.setVisibility(View.VISIBLE);
            plAssignedTotal.setVisibility(View.VISIBLE);
            plInvoiceDiscount.setVisibility(View.VISIBLE);
            llPayRate.setVisibility(View.VISIBLE);
            if (visible) {
                llTechPaySubtotal.setVisibility(View.VISIBLE);
            } else {
                llTechPaySubtotal.setVisibility(View.GONE);
            }
            plAssignedTotalNet.setVisibility(View.VISIBLE);
            // Per-car and salary pay hide every total row; gross pay hides only the discount and
            // net rows; other types keep all rows shown above.
            switch (payable.getPay().getTypePay()) {
                case PayableUtil.PAY_TYPE_PER_CAR:
                case PayableUtil.PAY_TYPE_SALARY: {
                    plVehicleTotal.setVisibility(View.GONE);
                    plAssignedTotal.setVisibility(View.GONE);
                    plInvoiceDiscount.setVisibility(View.GONE);
                    plAssignedTotalNet.setVisibility(View.GONE);
                    break;
                }
                case PayableUtil.PAY_TYPE_GROSS: {
                    plInvoiceDiscount.setVisibility(View.GONE);
                    plAssignedTotalNet.setVisibility(View.GONE);
                    break;
                }
            }
            // Premier users finally see only the vehicle and assigned totals
            plVehicleTotal.setVisibility(View.VISIBLE);
            plAssignedTotal.setVisibility(View.VISIBLE);
            plInvoiceDiscount.setVisibility(View.GONE);
            llPayRate.setVisibility(View.GONE);
            llTechPaySubtotal.setVisibility(View.GONE);
            plAdminFee.setVisibility(View.GONE);
            plAssignedTotalNet.setVisibility(View.GONE);
            return;
        }
        if (mPreferManager.isAdminPermissions()) {
            if (payable == null)
                return;
            // Same fee rule as the premier branch: fees on and an amount above zero.
            boolean visible = payable.isUseFees() && payable.getFeeAmount() > 0;
            plAdminFee.setVisibility(visible
                    ? View.VISIBLE : View.GONE);
            if (payable.getUser() == null || payable.getPay() == null)
                return;
            plVehicleTotal.setVisibility(View.VISIBLE);
            plAssignedTotal.setVisibility(View.VISIBLE);
            plInvoiceDiscount.setVisibility(View.VISIBLE);
            llPayRate.setVisibility(View.VISIBLE);
            if (visible) {
                llTechPaySubtotal.setVisibility(View.VISIBLE);
            } else {
                llTechPaySubtotal.setVisibility(View.GONE);
            }
            plAssignedTotalNet.setVisibility(View.VISIBLE);
            // Admins keep the result of this switch. For example, gross pay leaves the vehicle
            // total, assigned total and rate rows visible.
            switch (payable.getPay().getTypePay()) {
                case PayableUtil.PAY_TYPE_PER_CAR:
                case PayableUtil.PAY_TYPE_SALARY: {
                    plVehicleTotal.setVisibility(View.GONE);
                    plAssignedTotal.setVisibility(View.GONE);
                    plInvoiceDiscount.setVisibility(View.GONE);
                    plAssignedTotalNet.setVisibility(View.GONE);
                    break;
                }
                case PayableUtil.PAY_TYPE_GROSS: {
                    plInvoiceDiscount.setVisibility(View.GONE);
                    plAssignedTotalNet.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Delegates to PayableUtil with both models; 0 when there is no payable. It is computed twice
     * per bind, once for the row and once for the net.
     */
    private double getGrossTotal() {
        return payable == null ? 0 : PayableUtil.getGrossTotal(invoiceDetail, payable);
    }

    /**
     * Compares the amounts with exact double inequality, so 120 against an original of 100 marks
     * the field selected, and equal values clear it.
     */
    private void updateEditedMode(Payable payable) {
        if (payable != null) {
            boolean isEdited = payable.getAmount() != payable.getOriginalAmount();
            tvItemPrice.setSelected(isEdited);
        }
    }

    /**
     * Uses the stored discount amount, not a recomputation from the percentage shown in the
     * caption.
     */
    private double getInvoiceDiscount() {
        return payable == null ? 0 : payable.getDiscountAmount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payable;
    }

    /**
     * Replaces only the payable and keeps the existing invoiceDetail, then rebinds every view.
     */
    public void updatePayable(Payable payable) {
        this.payable = payable;
        bindData();
    }


}
