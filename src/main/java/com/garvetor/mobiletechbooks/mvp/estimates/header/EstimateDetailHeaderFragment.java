/*
 * Shows the header of an estimate: client name and contact lines, the estimate total, the approved
 * total, a promotion line and who created the estimate. Before any data arrives, initData puts the
 * header in create mode, with prices hidden and the new-client row shown. updateData then switches
 * to the detail layout, fills in the client details and calls update, which recomputes the totals
 * from the vehicles and writes the overall total back into the estimate. The currency chosen in
 * updateData is kept in mCurrency for update, and company data from setCompanyData feeds the
 * promotion text. Client clicks go to the parent through OnHeaderChangeListener, and a long press
 * on the price area toggles price visibility.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.header;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class EstimateDetailHeaderFragment extends BaseFragment implements View.OnLongClickListener {

    @Inject
    PreferManager mPrefManager;

    @BindView(R.id.tv_client_name) TextView mTvClientName;

    @BindView(R.id.tv_client_name_new_init) TextView mTvClientNameNewInit;
    @BindView(R.id.tv_close_estimate_client_name) TextView mTvClientNameClose;
    @BindView(R.id.tv_user_create_est) TextView mTvCreator;
    @BindView(R.id.tv_close_est_by) TextView mTvEstByCloseCase;
    @BindView(R.id.tv_promotion) TextView mTvPromotion;
    @BindView(R.id.tv_total_approved) TextView mTvTotalApproved;
    @BindView(R.id.tv_estimate_total) TextView mTvTotal;

    @BindView(R.id.text_estimate_header_lead_from_website) TextView mLeadFromWebsiteText;
    @BindView(R.id.view_client_info)
    View mViewClientInfo;
    @BindView(R.id.tv_estimate_header_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_estimate_header_address)
    TextView mTvAddress;
    @BindView(R.id.tv_estimate_header_email)
    TextView mTvEmail;
    @BindView(R.id.view_price_approved)
    View mViewPriceApproved;
    @BindView(R.id.iv_tick)
    ImageView mIvTick;
    @BindView(R.id.ll_price)
    LinearLayoutCompat mLlPrice;
    @BindView(R.id.tv_close_estimate_user_create_estimate)
    TextView mTvUserCreateEstimate;
    @BindView(R.id.view_line_bottom)
    View viewLine;


    @BindView(R.id.rl_client_name_new_init)
    RelativeLayout rlClientNameNewInit;

    @BindView(R.id.tv_close)
    TextView mTvClose;
    /**
     * Currency chosen in updateData. update passes it through getCurrencyUnitSymbol before it
     * formats any amounts.
     */
    private String mCurrency;
    private CompanyData mCompanyData;

    public static EstimateDetailHeaderFragment newInstance() {
        Bundle args = new Bundle();
        EstimateDetailHeaderFragment fragment = new EstimateDetailHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_estimate_header;
    }

    private OnHeaderChangeListener mListener;

    /**
     * Whether prices are shown. A long press on the price area flips it, and initUICreateEstimate
     * reads it so hidden prices stay hidden after updateData.
     */
    private boolean isShowPrice = true;
    /**
     * Sum of the taxed totals of approved vehicles from the last update call, reset to zero at the
     * start of each call.
     */
    private double mTotalApproved = 0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the parent is an EstimateDetailFragment, which is cast to
        // OnHeaderChangeListener. Under any other parent it stays null, and the client and
        // signature clicks do nothing.
        if (getParentFragment() instanceof EstimateDetailFragment) {
            mListener = (OnHeaderChangeListener) getParentFragment();
        }
    }

    @Override
    protected void initData() {

        // In create mode the totals, approval block and promotion become INVISIBLE, so they keep
        // their space, and the new-client row replaces the client name.
        initUICreateEstimate(true);
        // The contact lines start hidden, and updateDetailInfo shows each one only once it has
        // non-blank text.
        mTvEmail.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
        mTvAddress.setVisibility(View.GONE);

        mTvClientName.setOnClickListener(this);
        mTvClientNameNewInit.setOnClickListener(this);
        mTvEmail.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
        mLlPrice.setOnLongClickListener(this);
    }

    public void setCompanyData(CompanyData data) {
        mCompanyData = data;
    }

    public void updateData(EstimateDetail estimate){

        mCurrency = estimate.getCurrency();
        initUICreateEstimate(false);
        if ( estimate.getVehicles() != null ){
            String currency = estimate.getCurrency();
            // A non-empty client currency overrides the estimate's own for the total. The approved
            // text here still uses the estimate currency, and update later overwrites both texts.
            if (estimate.getClient() != null && !TextUtils.isEmpty(estimate.getClient().getCurrency())) {
                currency = estimate.getClient().getCurrency();
            }
            mCurrency = currency;
            mTvTotal.setText(CommonUtil.formatAmountToString(getActivity() , estimate.getTotal(), currency));
            mTvTotalApproved.setText(CommonUtil.formatAmountToString(getActivity(), estimate.getTotalApproved(), estimate.getCurrency())+" "+getString(R.string.approved));
            mTvClientName.setText(TextUtils.isEmpty(estimate.getClient().getName()) ? getString(R.string.select_client) :
                    estimate.getClient().getName());

            if (estimate.getClient() != null && !TextUtils.isEmpty(estimate.getClient().getPhone())) {
                // A client phone is reformatted before display; with no phone, the empty string
                // hides the line.
                updateDetailInfo(mTvPhone , CommonUtil.getPhoneWithNewFormat(estimate.getClient().getPhone()));
            }else
                updateDetailInfo(mTvPhone ,  "");
            updateDetailInfo(mTvAddress , getString(R.string.address_estimate_detail ,
                            TextUtils.isEmpty(estimate.getClient().getAddress1()) ? "" : estimate.getClient().getAddress1() ,
                            TextUtils.isEmpty(estimate.getClient().getCity()) ? "" : estimate.getClient().getCity()));
            updateDetailInfo(mTvEmail ,  estimate.getClient().getEmail());
            update(estimate);
        }

    }

    private void updateDetailInfo( TextView view , String text ) {
        // Text that is null, empty or only whitespace hides the view with GONE. For example, "  "
        // hides it, while " 555 " is shown as "555".
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            view.setText(text.trim());
            view.setVisibility(View.VISIBLE);
        }else
            view.setVisibility(View.GONE);
    }

    private void initUICreateEstimate(boolean isCreate ) {
        // Price views stay hidden in create mode or when prices are toggled off, while the creator
        // line depends only on create mode.
        mTvTotal.setVisibility(isCreate || !isShowPrice  ? View.INVISIBLE : View.VISIBLE);
        mViewPriceApproved.setVisibility(isCreate || !isShowPrice  ? View.INVISIBLE : View.VISIBLE);
        mTvPromotion.setVisibility(isCreate || !isShowPrice   ? View.INVISIBLE : View.VISIBLE);
        mTvCreator.setVisibility(isCreate ? View.INVISIBLE : View.VISIBLE);

        mTvClientName.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        rlClientNameNewInit.setVisibility(isCreate ? View.VISIBLE : View.GONE);

    }
    public void update( EstimateDetail estimate ){
        double totalApprovedItem;
        double promotion;
        mTotalApproved = 0;
        promotion = 0;
        double total = 0;
        // Secondary tax from pricing is added to the base tax, and the combined rate goes into
        // each vehicle's taxed total.
        double tax = estimate.getTax();

        if (estimate.getPricing() != null) {
            tax += estimate.getPricing().getSecondaryTax();
        }
        for (Vehicle vehicle : estimate.getVehicles()) {
            totalApprovedItem = vehicle.getTotalTaxed(tax, estimate.isTaxLabor(), estimate.isTaxParts(), 0, 0);
            // A vehicle counts as approved when its status equals the localized approved string,
            // ignoring case.
            if (vehicle.getStatus().equalsIgnoreCase(getString(R.string.approved))) {
                mTotalApproved += totalApprovedItem;
            }
            // Every vehicle adds to the overall total, approved or not. Example: taxed totals 110
            // and 55, untaxed 100 and 50, with only the first approved, give mTotalApproved 110
            // and total 165.
            total += totalApprovedItem;
            // When parts or labor are taxed, promotion collects the difference between taxed and
            // untaxed totals, 10 + 5 = 15 in the example above; otherwise it stays 0.
            if (estimate.isTaxParts() || estimate.isTaxLabor()) {
                promotion += totalApprovedItem - vehicle.getTotal();
            }
        }

        String currency = CommonUtil.getCurrencyUnitSymbol(getActivity(), mCurrency);
        mTvTotalApproved.setText(CommonUtil.formatAmountToString(mTotalApproved, currency) + " " + getString(R.string.approved));
        mTvTotal.setText(CommonUtil.formatAmountToString(total ,  currency));
        String promotionText = CommonUtil.createTextPromotion(estimate, promotion, mCompanyData, currency);
        mTvPromotion.setText(promotionText);
        updateCreator(estimate);

        // The computed total is written back into the estimate object the caller passed in.
        estimate.setTotal(total);

    }

    public void updateLayoutCloseEstimate( EstimateDetail estimate ) {
        // When isStatus is true, this shows the client name, promotion, creator, green approved
        // background and tick. When it is false, it shows the upper-cased client name in the close
        // view, the divider line and the close label.
        mTvClientName.setVisibility(estimate.isStatus() ? View.VISIBLE : View.GONE);
        mTvClientNameClose.setVisibility(estimate.isStatus() ? View.GONE : View.VISIBLE);
        // The estimate's client and the client's name must be non-null here.
        mTvClientNameClose.setText(estimate.getClient().getName().toUpperCase());
        mTvPromotion.setVisibility(estimate.isStatus() ? View.VISIBLE : View.GONE);
        viewLine.setVisibility(estimate.isStatus() ? View.GONE : View.VISIBLE);
        mTvCreator.setVisibility(estimate.isStatus() ? View.VISIBLE : View.GONE);
        if ( estimate.isStatus() ) {
            mViewPriceApproved.setBackgroundResource(R.drawable.bg_green_approved);
            mIvTick.setVisibility(View.VISIBLE);
            mTvClose.setVisibility(View.GONE);
        }else {
            mViewPriceApproved.setBackgroundResource(0);
            mIvTick.setVisibility(View.GONE);
            mTvClose.setVisibility(View.VISIBLE);
        }
        updateCreator(estimate);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch ( v.getId() ) {
            case R.id.acb_view_signature:
                if ( mListener != null ) {
                    mListener.onViewSignature();
                }
                break;
            case R.id.tv_client_name:
            case R.id.tv_client_name_new_init:
                if ( mListener != null ) {
                    mListener.onChangeClient();
                }
                break;
            case R.id.tv_estimate_header_phone:
                // Each contact line acts on the text it currently shows, and only when that text
                // is not empty.
                if (!TextUtils.isEmpty(mTvPhone.getText().toString())) {
                    CommonUtil.openCallPhone(getActivity(), mTvPhone.getText().toString());
                }
                break;
            case R.id.tv_estimate_header_address:
                if(!TextUtils.isEmpty(mTvAddress.getText().toString())){
                    CommonUtil.openMap(Objects.requireNonNull(getActivity()) , mTvAddress.getText().toString());
                }
                break;
            case R.id.tv_estimate_header_email:
                if(!TextUtils.isEmpty(mTvEmail.getText().toString())){
                    CommonUtil.openSendEmail(Objects.requireNonNull(getActivity()) , mTvEmail.getText().toString());
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch ( v.getId() ) {
            case R.id.ll_price:
                // The assignment flips isShowPrice before showPrice receives the new value.
                // Returning false leaves the long press unconsumed.
                showPrice( isShowPrice = !isShowPrice );
                break;
        }
        return false;
    }

    public void showPrice( boolean isShow ) {

        // Unlike create mode, hidden prices use GONE so their space collapses, and the new-client
        // row is shown in their place.
        mTvTotal.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewPriceApproved.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlClientNameNewInit.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        mTvPromotion.setVisibility(!isShow ? View.GONE : View.VISIBLE);
        isShowPrice = isShow;
    }
    public void updateCreator(EstimateDetail estimate) {
        boolean isHasService = false;
        // The loop stops at the first vehicle that has a service.
        for (Vehicle vehicle : estimate.getVehicles()) {
            if (vehicle.hasService()) {
                isHasService = true;
                break;
            }
        }

        Locale locale = Locale.getDefault();
        String author = estimate.getAuthor();
        // With no service on any vehicle, the author is the localized unknown string. With a
        // service, an empty or unknown author falls back to the stored user name.
        if (!isHasService) {
            author = getString(R.string.unknown);
        } else {
            if (TextUtils.isEmpty(author) || getString(R.string.unknown).equalsIgnoreCase(author)) {
                author = mPrefManager.getUserName();
            }
        }

        // The author is upper-cased with the default locale before it goes into the estimated-by
        // template.
        String text = getString(R.string.estimated_by, author.toUpperCase(locale));
        // isStatus picks which of the two creator views shows the text, and the other one is
        // hidden.
        if (estimate.isStatus() ) {
            mTvUserCreateEstimate.setVisibility(View.VISIBLE);
            mTvEstByCloseCase.setVisibility(View.GONE);
            mTvUserCreateEstimate.setText(text);
        }else {
            mTvUserCreateEstimate.setVisibility(View.GONE);
            mTvEstByCloseCase.setVisibility(View.VISIBLE);
            mTvEstByCloseCase.setText(text);
        }
    }

    public void showLeadFromWebsite() {
        mLeadFromWebsiteText.setVisibility(View.GONE);
    }

    public boolean getShowPrice() {
        return this.isShowPrice;
    }

    public interface OnHeaderChangeListener {
        void onViewSignature();

        void onChangeClient();
    }

    /**
     * Returns the value from the most recent update call, or 0 if update has not run.
     */
    public double getTotalApproved() {
        return this.mTotalApproved;
    }
}
