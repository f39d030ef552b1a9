/*
 * Fills in the header of a work order detail screen: client name, total in the order's currency,
 * creator, and tappable phone, email and address. Taps that change the client go to the parent
 * fragment. initData and initListener use the stored permission level to set up the tablet
 * divider, the limited-permission styling and the click handlers. updateLayoutHeaderWorkOrder then
 * sets every header view from a WorkOrderDetail each time it is called. A long press on the total
 * area toggles the total's visibility, tracked in isShowPrice, unless the user has limited
 * permissions.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

import javax.inject.Inject;

public class WordOrderDetailHeaderFragment extends BaseFragment {

    /**
     * WorkOrderDetailFragment implements this, since onAttach assigns that type to a field of this
     * interface type.
     */
    public interface OnWordOrderDetailHeaderListener {
        void onChangeClient();
    }

    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_name_not_selected)
    TextView tvClientNameNotSelected;
    @BindView(R.id.tv_work_order_total)
    TextView tvTotal;
    @BindView(R.id.tv_user_create_est)
    TextView tvCreateBy;
    @BindView(R.id.tv_work_order_header_phone)
    TextView tvPhone;
    @BindView(R.id.tv_work_order_header_email)
    TextView tvEmail;
    @BindView(R.id.tv_work_order_header_address)
    TextView tvAddress;
    @BindView(R.id.ll_info) LinearLayout llInfo;
    @BindView(R.id.view_line_bottom) View viewLineBottom;
    @BindView(R.id.rl_client_name_new_init) RelativeLayout rlClientNameNewInit;
    @BindView(R.id.tv_client_name_new_init) TextView tvClientNameNewInit;

    OnWordOrderDetailHeaderListener mListener;

    @Inject
    PreferManager mPreferManager;
    /**
     * Starts true, and hidePrice flips it on each long press that is not blocked.
     */
    private boolean isShowPrice = true;

    public WordOrderDetailHeaderFragment() {
        // Required empty public constructor
    }

    public static WordOrderDetailHeaderFragment newInstance() {
        Bundle args = new Bundle();
        WordOrderDetailHeaderFragment fragment = new WordOrderDetailHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof WorkOrderDetailFragment) {
            mListener = (WorkOrderDetailFragment) getParentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_header;
    }

    @Override
    protected void initData() {
        if (viewLineBottom != null) {
            // The bottom divider shows only on tablets.
            viewLineBottom.setVisibility(isTablet() ? View.VISIBLE : View.GONE);
        }
        // Permission level 4 is the limited-permission user
        if (mPreferManager.getPermission() == Permission.LIMITED_PERMISSION_V2) {
            CommonUtil.setLimitedPermissionView(true, tvClientName, tvPhone, tvEmail, tvAddress);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Permission levels compare as numbers, and only levels above BASIC can change the client.
        // Those users get click handlers on both client-name views and a down-arrow drawable on
        // the name; lower levels see plain text.
        if (mPreferManager.getPermission() > Permission.BASIC) {
            tvClientName.setOnClickListener(this);
            tvClientNameNewInit.setOnClickListener(this);
            // requireNonNull throws if the fragment has no activity at this point.
            Drawable imgClient = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.ic_down_arrow_client);
            tvClientName.setCompoundDrawablesWithIntrinsicBounds(null, null, imgClient, null);
        }
        // Phone, email and address are clickable at every permission level.
        tvPhone.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The lint suppression covers switching on R ids, which lint flags because they may not be
        // compile-time constants.
        switch (view.getId()) {
            case R.id.tv_client_name:
            case R.id.tv_client_name_new_init:
                if (mListener != null) {
                    mListener.onChangeClient();
                }
                break;
            case R.id.tv_work_order_header_phone:
                // Uses the text on screen, which is the number as formatted by
                // getPhoneWithNewFormat. Empty text does nothing, and the same guard applies to
                // email and address.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    CommonUtil.openCallPhone(getActivity(), tvPhone.getText().toString());
                }
                break;
            case R.id.tv_work_order_header_email:
                if (!TextUtils.isEmpty(tvEmail.getText().toString())) {
                    CommonUtil.openSendEmail(Objects.requireNonNull(getActivity()), tvEmail.getText().toString());
                }
                break;
            case R.id.tv_work_order_header_address:
                if (!TextUtils.isEmpty(tvAddress.getText().toString())) {
                    CommonUtil.openMap(Objects.requireNonNull(getActivity()), tvAddress.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateLayoutHeaderWorkOrder(WorkOrderDetail workOrder, boolean isOpenFirst) {
        llInfo.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so limited users keep the space where the total would be.
        tvTotal.setVisibility(mPreferManager.isLimitedPermissions() ? View.INVISIBLE : View.VISIBLE);
        tvCreateBy.setVisibility(View.VISIBLE);
        tvClientName.setVisibility(isOpenFirst ? View.GONE : View.VISIBLE);
        rlClientNameNewInit.setVisibility(isOpenFirst ? View.GONE : View.VISIBLE);
        tvClientNameNotSelected.setVisibility(isOpenFirst ? View.VISIBLE : View.GONE);

        String currencyUnit = workOrder.getCurrency();

        // A currency that is not already a symbol is swapped for the symbol from
        // getCurrencyUnitSymbol; otherwise the stored value is used as is.
        if (!CommonUtil.isCurrencyIsSymbol(workOrder.getCurrency())) {
            currencyUnit = CommonUtil.getCurrencyUnitSymbol(getActivity(), workOrder.getCurrency());
        }

        // The total comes from the vehicle; with no vehicle it shows as 0.0 in the order's
        // currency.
        double total = 0.0;

        if (workOrder.getVehicle() != null) {
            total = workOrder.getVehicle().getTotal();
        }

        tvTotal.setText(CommonUtil.formatAmountToString(total, currencyUnit));

        if (workOrder.getClient() != null && !TextUtils.isEmpty(workOrder.getClient().getName())) {
            if (isOpenFirst) {
                tvClientNameNotSelected.setText(workOrder.getClient().getName());
                tvClientName.setVisibility(View.GONE);
            } else {
                tvClientName.setVisibility(View.VISIBLE);
                tvClientName.setText(workOrder.getClient().getName());
            }
            rlClientNameNewInit.setVisibility(View.GONE);
        } else {
            tvClientName.setVisibility(workOrder.getVehicle() != null ? View.VISIBLE : View.GONE);
            rlClientNameNewInit.setVisibility(workOrder.getVehicle() != null ? View.GONE : View.VISIBLE);
        }

        // Without a creator name the line becomes INVISIBLE, overriding the VISIBLE set above, and
        // its text is left unchanged.
        if (workOrder.getCreatedBy() != null && !TextUtils.isEmpty(workOrder.getCreatedBy().getName())) {
            tvCreateBy.setText(getContext().getString(R.string.text_header_estimate_by, workOrder.getCreatedBy().getName()));
        } else {
            tvCreateBy.setVisibility(View.INVISIBLE);
        }

        if (workOrder.getClient() != null && !TextUtils.isEmpty(workOrder.getClient().getPhone())) {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(CommonUtil.getPhoneWithNewFormat(workOrder.getClient().getPhone()));
        } else {
            tvPhone.setVisibility(View.GONE);
        }

        if (workOrder.getClient() != null && !TextUtils.isEmpty(workOrder.getClient().getEmail())) {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(workOrder.getClient().getEmail());
        } else {
            tvEmail.setVisibility(View.GONE);
        }
        // Blank address1 or city is passed as an empty string into the address format. The result
        // is trimmed before the check below, so text that is only whitespace hides the view. With
        // no client, the address is empty and hidden.
        String addressText = workOrder.getClient() != null ? getString(
                R.string.address_estimate_detail,
                TextUtils.isEmpty(workOrder.getClient().getAddress1()) ? "" : workOrder.getClient().getAddress1(),
                TextUtils.isEmpty(workOrder.getClient().getCity()) ? "" : workOrder.getClient().getCity()
        ) : "";

        if (!TextUtils.isEmpty(addressText) && !TextUtils.isEmpty(addressText.trim())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(addressText.trim());
        } else {
            tvAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Returning false reports the long press as not consumed.
     */
    @OnLongClick(R.id.totalHolder)
    boolean onTotalLongClick() {
        hidePrice();
        return false;
    }

    private void hidePrice() {
        // Limited users never toggle, so their total stays INVISIBLE as set by
        // updateLayoutHeaderWorkOrder.
        if (mPreferManager.isLimitedPermissions()) {
            return;
        }
        tvTotal.setVisibility(isShowPrice ? View.INVISIBLE : View.VISIBLE);
        isShowPrice = !isShowPrice;
    }

}
