/*
 * Shows the header of an estimate-style detail screen: client name, phone, email, address and
 * totals, using views bound from one shared layout. initData first calls the subclass hook
 * createUI, then calls initViewNew when mDetailId is null or empty and initViewDetail otherwise.
 * updateBaseObject later stores a detail object, lets the subclass fill its own views through
 * updateDetail, and then fills the contact rows here. Taps on a client name go back to the parent
 * fragment through BaseDetailESTWOIVListener, while taps on phone, email or address pass the text
 * on screen to CommonUtil.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail.header;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

import javax.inject.Inject;

public abstract class BaseDetailHeaderESTWOIVFragment<E extends BaseESTWOIVDetail> extends BaseFragment {

    @Inject
    PreferManager mPreferManager;

    /**
     * Null or empty means there is no existing record, and initData then takes the initViewNew
     * path instead of initViewDetail.
     */
    protected String mDetailId;
    /**
     * Stays null when the parent fragment is not a BaseDetailESTWOIVFragment, which is why every
     * callback below checks it first.
     */
    protected BaseDetailESTWOIVListener mListener;
    /**
     * Null until updateBaseObject runs, and updateBaseData reads it with no null check.
     */
    protected E mDetail;

    @BindString(R.string.discount)
    String discount;
    @BindString(R.string.tax_rate)
    String taxRateString;
    @BindString(R.string.filter_estimated_by)
    String estimatedBy;

    @BindView(R.id.tv_estimate_total)
    TextView tvTotal;
    @BindView(R.id.tv_vehicle_total_approved)
    TextView tvTotalApproved;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_user_create_est)
    TextView tvCreator;
    @BindView(R.id.tv_estimate_header_phone)
    TextView tvPhone;
    @BindView(R.id.tv_estimate_header_email)
    TextView tvEmail;
    @BindView(R.id.tv_estimate_header_address)
    TextView tvAddress;
    @BindView(R.id.ll_estimate_header)
    LinearLayout llContentHeader;
    @BindView(R.id.ll_vehicle_total_approved)
    LinearLayout llTotalApproved;
    @BindView(R.id.ll_estimate_total)
    RelativeLayout rlTotal;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_close_estimate_client_name)
    TextView tvClientNameClose;
    @BindView(R.id.tv_close_estimate_user_create_estimate)
    TextView tvUserCreateEstimate;
    @BindView(R.id.acb_view_signature)
    AppCompatButton acbViewSignature;
    @BindView(R.id.tv_text_est)
    TextView tvTextEst;
    @BindView(R.id.ll_client_info)
    LinearLayout llClientInfo;
    @BindView(R.id.tv_paid_by)
    TextView tvPaidBy;
    @BindView(R.id.rl_client_name_new_init)
    RelativeLayout rlClientNameNewInit;
    @BindView(R.id.tv_client_name_new_init)
    TextView tvClientNameNewInit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_header;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent of this type gets the signature and change-client callbacks; with any
        // other host mListener is left untouched.
        if (getParentFragment()instanceof BaseDetailESTWOIVFragment)
            mListener = (BaseDetailESTWOIVFragment) getParentFragment();
    }

    @Override
    protected void initData() {
        mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getContext()));
        // The subclass hook createUI runs on every initData call, ahead of whichever of
        // initViewNew or initViewDetail is chosen.
        createUI();
        // TextUtils.isEmpty is true for both null and an empty string, so an id that was never set
        // also counts as a new record.
        if (TextUtils.isEmpty(mDetailId)) {
            initViewNew();
        } else {
            initViewDetail();
        }
        // Both client-name views lead to the same onChangeClient callback in onClick; the phone,
        // email and address listeners are set in initListener instead.
        tvClientName.setOnClickListener(this);
        tvClientNameNewInit.setOnClickListener(this);
    }

    /**
     * Switches the views to the detail layout first, then stores the object and fills the header;
     * a null argument fails once updateBaseData calls getClient on it.
     */
    public void updateBaseObject(E miscdetail) {
        initViewDetail();
        // Must be assigned before updateBaseData, which reads mDetail rather than the argument.
        mDetail = miscdetail;
        updateBaseData();
    }

    /**
     * Subclass fields are filled first. Each missing contact field is hidden: INVISIBLE on tablets
     * keeps its space in the layout, GONE on phones collapses it. A row with data is made visible
     * again.
     */
    private void updateBaseData() {
        // The subclass fills its own views before the shared contact rows are updated.
        updateDetail(mDetail);
        if (mDetail.getClient() != null && !TextUtils.isEmpty(mDetail.getClient().getPhone())) {
            // The formatted number is what later reaches openCallPhone, because onClick reads the
            // text of the view.
            tvPhone.setText(CommonUtil.getPhoneWithNewFormat(mDetail.getClient().getPhone()));
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setVisibility(isTablet() ? View.INVISIBLE : View.GONE);
        }
        if (mDetail.getClient() != null && !TextUtils.isEmpty(mDetail.getClient().getEmail())) {
            tvEmail.setText(mDetail.getClient().getEmail());
            tvEmail.setVisibility(View.VISIBLE);
        } else {
            tvEmail.setVisibility(isTablet() ? View.INVISIBLE : View.GONE);
        }
        // A missing address line or city becomes an empty string before formatting, so the result
        // is empty when there is no client and holds only the format's own text when both parts
        // are missing.
        String address = mDetail.getClient() != null ? getString(R.string.address_estimate_detail,
                !TextUtils.isEmpty(mDetail.getClient().getAddress1()) ? mDetail.getClient().getAddress1() : "",
                !TextUtils.isEmpty(mDetail.getClient().getCity()) ? mDetail.getClient().getCity() : ""
        ) : "";
        // Checking the trimmed text hides a row whose result is only whitespace, and the trimmed
        // text is also what a tap sends to openMap.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(address.trim())) {
            tvAddress.setText(address.trim());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(isTablet() ? View.INVISIBLE : View.GONE);
        }
        // Unlike the contact rows, the name view is never hidden or cleared here, so with no name
        // it keeps whatever text it had before.
        if (mDetail.getClient() != null && !TextUtils.isEmpty(mDetail.getClient().getName())) {
            tvClientName.setText(mDetail.getClient().getName());
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; the switch then handles only the ids below and
        // ignores all others.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.acb_view_signature:
                if (mListener != null) {
                    mListener.onViewSignature();
                }
                break;
            case R.id.tv_client_name:
            case R.id.tv_client_name_new_init:
                if (mListener != null) {
                    mListener.onChangeClient();
                }
                break;
            case R.id.tv_estimate_header_phone:
                // Each contact action reads the text on screen and does nothing when that text is
                // empty.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    CommonUtil.openCallPhone(getActivity(), tvPhone.getText().toString());
                }
                break;
            case R.id.tv_estimate_header_email:
                if (!TextUtils.isEmpty(tvEmail.getText().toString())) {
                    CommonUtil.openSendEmail(Objects.requireNonNull(getActivity()), tvEmail.getText().toString());
                }
                break;
            case R.id.tv_estimate_header_address:
                if (!TextUtils.isEmpty(tvAddress.getText().toString())) {
                    CommonUtil.openMap(Objects.requireNonNull(getActivity()), tvAddress.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvPhone.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
    }

    /**
     * These accessors hand bound views to callers that change them, and each one returns null
     * after the views are unbound.
     */
    public TextView getTvTotal() {
        return tvTotal;
    }

    public TextView getTvPromotion() {
        return tvPromotion;
    }

    public RelativeLayout getRlClientNameNewInit() {
        return rlClientNameNewInit;
    }

    public LinearLayout getLlTotalApproved() {
        return llTotalApproved;
    }

    public RelativeLayout getRlTotal() {
        return rlTotal;
    }

    public LinearLayout getLlPrice() {
        return llPrice;
    }

    public TextView getTvClientNameClose() {
        return tvClientNameClose;
    }

    public TextView getTvUserCreateEstimate() {
        return tvUserCreateEstimate;
    }

    public AppCompatButton getAcbViewSignature() {
        return acbViewSignature;
    }

    public TextView getTvTextEst() {
        return tvTextEst;
    }

    /**
     * Called by updateBaseData with the stored detail, before the contact rows are filled.
     */
    public abstract void updateDetail(E detail);

    public LinearLayout getLlClientInfo() {
        return llClientInfo;
    }


    public TextView getTvPaidBy() {
        return tvPaidBy;
    }

    /**
     * Called at the start of initData.
     */
    protected abstract void createUI();

    /**
     * Chosen by initData when mDetailId is null or empty.
     */
    protected abstract void initViewNew();

    /**
     * Chosen by initData for an existing id, and called again at the start of each
     * updateBaseObject.
     */
    protected abstract void initViewDetail();

    /**
     * Implemented by the parent fragment that onAttach captures; onViewSignature answers the
     * signature button and onChangeClient answers either client-name view.
     */
    public interface BaseDetailESTWOIVListener {

        void onViewSignature();

        void onChangeClient();
    }
}
