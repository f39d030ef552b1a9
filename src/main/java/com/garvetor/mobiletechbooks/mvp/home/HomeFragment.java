/*
 * Shows the home screen's quick-create actions (client, estimate, work order, invoice) and a
 * trial-days-left banner, wired to HomePresenter and PreferManager, which are injected before
 * onCreate runs. onCreate may send the device's push token and starts the company-info request.
 * initData then enables or dims each action from the stored permission tier and the work-order
 * rules, and asks for the subscription. The reply comes back through getSubscriptionSuccess, which
 * is reached only while the presenter holds this view; it is attached in onResume and detached in
 * onPause. Taps on any action open the matching create fragment in flContainer.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.garvetor.mobiletechbooks.utils.RuleUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class HomeFragment extends FragmentWithNavigationBar implements HomeContract.View {

    /**
     * Both fields are assigned by HomeFragment_MembersInjector; onCreate and initData use them
     * without a null check, so injection has to happen first.
     */
    @Inject
    HomePresenter mPresenter;
    @Inject
    PreferManager mPreferManager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token lookup runs only when the presenter reports the upload has not yet been
        // recorded, so a later visit skips it.
        if (!mPresenter.updatedUpdateFcmTokenStatus()) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        // A failed or empty instance-id task is dropped silently; nothing is sent
                        // and no retry is scheduled here.
                        if (task.isSuccessful() && task.getResult() != null) {
                            mPresenter.updateFCMTokenToServer(task.getResult().getToken());
                        }
                    });
        }

        // Fires the company-info request; the presenter discards the result and only reacts to
        // errors.
        mPresenter.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        overlapTopNaviBarOnContainer();
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar naviBar) {

    }

    @Override
    protected void initData() {
        // Tiers are compared by their int value: anything above BASIC unlocks the action area, and
        // specific tiers then lock single actions. A dimmed action gets a half-opacity white
        // foreground laid over its wrapper as well as being disabled.
        int permission = mPreferManager.getPermission();
        // Unlocked path: the whole-area overlay is made transparent, then per-action restrictions
        // are applied in order, so later blocks override earlier ones.
        if (permission > Permission.BASIC) {
            mLayoutAction.setForeground(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
            if (permission == Permission.STANDARD) {
                mNewClientTv.setEnabled(false);
                mNewClient.setEnabled(false);
                mNewClientTv.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));
            }else {
                mNewClientTv.setEnabled(true);
            }
            mNewEstimateTv.setEnabled(true);
            mNewWorkOrderTv.setEnabled(true);
            mNewInvoiceTv.setEnabled(true);
            // LIMITED_PERMISSION_V2 re-disables the client wrapper and locks invoices, undoing the
            // setEnabled(true) calls just above.
            if (permission == Permission.LIMITED_PERMISSION_V2) {
                mNewClientTv.setEnabled(false);
                mNewClient.setEnabled(false);
                mNewClientTv.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));
                mNewInvoiceTv.setEnabled(false);
                mNewInvoice.setEnabled(false);
                mNewInvoiceTv.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));

            }
            // LIMITED_PERMISSION locks client and estimate creation instead, leaving invoices and
            // work orders to the rule check below.
            if (permission == Permission.LIMITED_PERMISSION) {
                mNewClientTv.setEnabled(false);
                mNewClient.setEnabled(false);
                mNewClientTv.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));
                mNewEstimateTv.setEnabled(false);
                mNewEstimate.setEnabled(false);
                mNewEstimateTv.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));
            }
            // getWORules can return null when the company rules are absent, and that null is
            // passed on to RuleUtils as is.
            boolean onlyAllowedCreateWOFromEST = RuleUtils.onlyAllowedCreateWOFromEST(mPresenter.getWORules());
            mNewWorkOrder.setEnabled(!onlyAllowedCreateWOFromEST);
            mNewWorkOrderTv.setEnabled(!onlyAllowedCreateWOFromEST);
            if (onlyAllowedCreateWOFromEST) {
                mNewWorkOrderTv.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));
            }
            // Placed after the rule check so that V2 always locks work orders, even when the rules
            // would allow them.
            if (permission == Permission.LIMITED_PERMISSION_V2) {
                mNewWorkOrder.setEnabled(false);
                mNewWorkOrderTv.setEnabled(false);
                mNewWorkOrderTv.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));
            }
        }else {
            // BASIC or lower: the whole action area is dimmed and every wrapper and inner button
            // is disabled.
            mLayoutAction.setForeground(ContextCompat.getDrawable(getActivity(), R.color.white_opacity50));
            mNewClientTv.setEnabled(false);
            mNewEstimateTv.setEnabled(false);
            mNewWorkOrderTv.setEnabled(false);
            mNewInvoiceTv.setEnabled(false);
            mNewClient.setEnabled(false);
            mNewEstimate.setEnabled(false);
            mNewInvoice.setEnabled(false);
            mNewWorkOrder.setEnabled(false);
        }
        // Requested on every initData call; the answer arrives later on the main thread through
        // getSubscriptionSuccess.
        mPresenter.getSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause limits presenter callbacks to the resumed state;
        // replies arriving while paused are not delivered to this view.
        mPresenter.onAttachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onDetachView();
    }

    @Override
    protected void initListener() {
        // These replace, on the wrapper views, any click listener set by the view binding. Both
        // paths end in onClick, so whichever was set last is the one that stays.
        mNewEstimateTv.setOnClickListener(this);
        mNewWorkOrderTv.setOnClickListener(this);
        mNewInvoiceTv.setOnClickListener(this);
        mNewClientTv.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    @OnClick({R.id.btn_new_client, R.id.btn_new_est, R.id.btn_new_iv, R.id.btn_new_wo,
            R.id.home_fr_new_client, R.id.home_fr_new_estimate, R.id.home_fr_new_invoice, R.id.home_fr_new_work_order})
    public void onClick(View v) {
        // Each action has two ids, the wrapper and its inner button, and both fall into the same
        // case. Disabled views deliver no clicks, so the locks set in initData also gate this
        // switch.
        switch (v.getId()) {
            case R.id.btn_new_client:
            case R.id.home_fr_new_client:
                BaseFragment fragment;
                // On tablets the client list opens in add mode; on phones the detail screen opens
                // directly in add mode with no client.
                if (isTablet()) {
                    fragment = ClientFragment.newInstance(ClientDetailFragment.ClientMode.ADD.getCode());
                } else {
                    fragment = ClientDetailFragment.newInstance(null, ClientDetailFragment.ClientMode.ADD.getCode());
                }

                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
                break;
            case R.id.btn_new_est:
            case R.id.home_fr_new_estimate:
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), EstimateDetailFragment.newInstance(true), true);
                break;
            case R.id.btn_new_iv:
            case R.id.home_fr_new_invoice:
                // The invoice editor is opened with an empty string argument.
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), InvoiceDetailFragment.newInstance(""), true);
                break;
            case R.id.btn_new_wo:
            case R.id.home_fr_new_work_order:
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), WorkOrderDetailFragment.newInstance(), true);
                break;
        }
    }

    @Override
    public void getSubscriptionSuccess(int trialEnd) {
        // trialEnd is a timestamp where 0 means no trial, and the banner is hidden in that case.
        if (trialEnd != 0) {
            Date trialEndDate = DateUtils.convertTimeStampToDate(trialEnd);
            long distance = DateUtils.distanceTimeFromCurrentTime(trialEndDate);
            // A non-positive distance means the trial end is not in the future, so the banner is
            // hidden.
            if (distance > 0) {
                long dayLeft = DateUtils.countDownDay(Calendar.getInstance().getTime(), trialEndDate);
                // A count of 0 hides the banner as well. For example, if countDownDay returns 1,
                // the singular string is formatted with 1; if it returns 3, the plural string is
                // formatted with 3, and the banner is shown.
                if (dayLeft == 0) {
                    mTrialEndTv.setVisibility(View.GONE);
                } else {
                    if (dayLeft == 1)
                        mTrialEndTv.setText(getString(R.string.trial_day_left_one, dayLeft));
                    else
                        mTrialEndTv.setText(getString(R.string.trial_day_left_other, dayLeft));
                    mTrialEndTv.setVisibility(View.VISIBLE);
                }
            } else {
                mTrialEndTv.setVisibility(View.GONE);
            }
        } else {
            mTrialEndTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Inner buttons of the four actions; initData only ever disables them.
     */
    @BindView(R.id.btn_new_client)
    View mNewClient;

    @BindView(R.id.btn_new_est)
    View mNewEstimate;

    @BindView(R.id.btn_new_iv)
    View mNewInvoice;

    @BindView(R.id.btn_new_wo)
    View mNewWorkOrder;

    /**
     * Wrapper layouts whose enabled state and foreground overlay show whether an action is
     * available.
     */
    @BindView(R.id.home_fr_new_client)
    FrameLayout mNewClientTv;

    @BindView(R.id.home_fr_new_estimate)
    FrameLayout mNewEstimateTv;

    @BindView(R.id.home_fr_new_work_order)
    FrameLayout mNewWorkOrderTv;

    @BindView(R.id.home_fr_new_invoice)
    FrameLayout mNewInvoiceTv;

    /**
     * Container for all actions; its foreground is transparent when unlocked and half-opacity
     * white when locked.
     */
    @BindView(R.id.layout_action)
    FrameLayout mLayoutAction;

    @BindView(R.id.trial_end_tv)
    TextView mTrialEndTv;
}
