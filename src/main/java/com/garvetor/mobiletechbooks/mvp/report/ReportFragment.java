/*
 * Hosts the report screen inside a collapsing layout. A header child fragment shows totals, and a
 * content child fragment runs reports through the injected ReportPresenter; an optional footer and
 * tab selector drive that content. The content fragment's OnReportListener forwards totals into
 * the header, the selector switches the report type and the header label, and the app bar's scroll
 * offset hides or shows the header. The presenter is attached in onCreate and again in
 * onViewCreated, and detached in onDestroyView. The print and email menu items call into the
 * presenter.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CollapseFragment;
import com.garvetor.mobiletechbooks.mvp.report.content.ReportContentFragment;
import com.garvetor.mobiletechbooks.mvp.report.footer.ReportFooterView;
import com.garvetor.mobiletechbooks.mvp.report.header.ReportHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.report.header.ReportHeaderSelectorView;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class ReportFragment extends CollapseFragment implements ReportContract.View {
    /**
     * All three bound views are optional, so any of them may be null when the current layout lacks
     * it, and every use below checks for null first.
     */
    @Nullable
    @BindView(R.id.reportSelector)
    ReportHeaderSelectorView mReportSelectorView;
    @Nullable
    @BindView(R.id.reportfView)
    ReportFooterView mReportFooterView;
    @Nullable
    @BindView(R.id.flFooter)
    FrameLayout mFlFooter;

    @Inject
    PreferManager mPreferManager;

    @Inject
    ReportPresenter mPresenter;
    /**
     * Created in setUpHeaderView and setUpContentView. onViewCreated and its listeners dereference
     * both without null checks, so those setup methods must run before onViewCreated.
     */
    private ReportHeaderFragment mReportHeaderFragment;
    private ReportContentFragment mReportContentFragment;

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_collapse_navigation_bar;
    }

    @Override
    protected void setUpHeaderView(int viewId) {
        mReportHeaderFragment = ReportHeaderFragment.newInstance();
        ActivityUtils.replaceFragment(viewId, getChildFragmentManager(), mReportHeaderFragment, false);
    }

    @Override
    protected void setUpContentView(int viewId) {
        mReportContentFragment = ReportContentFragment.newInstance();
        // The content fragment is given this fragment's presenter, so both act on one presenter
        // instance.
        mReportContentFragment.setPresenter(mPresenter);
        ActivityUtils.replaceFragment(viewId, getChildFragmentManager(), mReportContentFragment, false);
    }

    @Override
    protected int getFooterViewId() {
        // Phones get the report footer layout and tablets get 0. The footer code below is guarded
        // by isTablet or by null checks for that case.
        if (!isTablet()) {
            return R.layout.layout_report_footer;
        }
        return 0;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setTopTitle(R.string.report_title);
    }

    @Override
    protected int getNumberHideHeader() {
        return 1;
    }

    @Override
    protected boolean needToBack() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before onCreateData so that any view callback raised while loading data has a
        // target.
        mPresenter.onAttachView(this);
        mPresenter.onCreateData(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached again here because onDestroyView detaches. A fragment returning from the back
        // stack gets a new view without onCreate running again.
        mPresenter.onAttachView(this);
        mAppBarLayout = view.findViewById(R.id.abLayout);
        if (mNormalTopNavigationBar != null) {
            // Once the top bar is measured, its height becomes the header's top padding, so the
            // header content starts below the bar. For example, a 56px bar gives 56px of padding.
            CommonUtil.waitForMeasure(mNormalTopNavigationBar, (measuredBar, width, height) -> {
                mHeaderView.setPadding(0, height, 0, 0);
            });
        }

        if (mAppBarLayout != null) {
            mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                // Last reported state. It is null until the first offset event, so the first event
                // always applies its visibility change.
                private CollapseState state;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // An offset of 0 means fully expanded, and an offset whose magnitude reaches
                    // the total scroll range means fully collapsed. With a range of 300, an offset
                    // of -300 hides the header and -120 counts as idle and leaves visibility
                    // unchanged. Returning to 0 shows the header again, and visibility changes
                    // only on transitions.
                    if (verticalOffset == 0) {
                        if (state != CollapseState.EXPANDED) {
                            if (mHeaderView != null)
                                mHeaderView.setVisibility(View.VISIBLE);
                        }
                        state = CollapseState.EXPANDED;
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (state != CollapseState.COLLAPSED) {
                            if (mHeaderView != null)
                                mHeaderView.setVisibility(View.INVISIBLE);
                        }
                        state = CollapseState.COLLAPSED;
                    } else {
                        if (state != CollapseState.IDLE) {
                            Log.d(TAG, "Idle");
                        }
                        state = CollapseState.IDLE;
                    }
                }
            });
        }

        getTopNavigationController().initRightMenuUI(MenuItem.MenuType.REPORTS);

        // Header totals reach the header fragment through this listener, not through
        // runReportSuccess, which is empty.
        mReportContentFragment.setOnReportListener(new ReportContentFragment.OnReportListener() {
            @Override
            public void onUpdateAmountWithCurrency(double totalPayment, String currency, String dateRange) {
                mReportHeaderFragment.updateAmountWithCurrency(totalPayment, currency, dateRange);
            }

            @Override
            public void onUpdateUnpaidAmountWithCurrency(double totalOwed, String symbol) {
                mReportHeaderFragment.updateUnpaidAmountWithCurrency(totalOwed, symbol);
            }
        });

        if (mReportFooterView != null) {
            // Any footer action, whatever its type, reruns the report.
            mReportFooterView.setOnEstFooterListener(type -> {
                mReportContentFragment.runReport();
            });
        }

        if (mReportSelectorView != null) {

            // Only the ADMIN permission passes true to setUpTab; every other permission passes
            // false.
            final boolean permission = mPreferManager.getPermission() == Permission.ADMIN;
            mReportSelectorView.setUpTab(permission);
            mReportSelectorView.setOnReportHeaderSelectorListener(selection -> {
                // Looks the content fragment up in the container instead of using
                // mReportContentFragment, and skips the update when another fragment occupies it.
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flCollapseContainer);
                if (fragment instanceof ReportContentFragment) {
                    ((ReportContentFragment) fragment).updateDataByTypeSelection(selection);
                }

                // The sales and services tabs label the header's secondary amount as total unpaid;
                // every other selection labels it total owed.
                if (TextUtils.equals(selection, getString(R.string.sales)) || TextUtils.equals(selection, getString(R.string.services))) {
                    mReportHeaderFragment.updateTextHeader(getString(R.string.total_unpaid));
                } else {
                    mReportHeaderFragment.updateTextHeader(getString(R.string.total_owed));
                }

            });
        }
        disableFooterBehavior();
    }

    private void disableFooterBehavior() {
        // Phones only. Clears any CoordinatorLayout behavior on the footer and reassigns the
        // params so the change takes effect. The cast requires the footer's parent to be a
        // CoordinatorLayout.
        if (!isTablet()) {
            if (mFlFooter != null) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mFlFooter.getLayoutParams();
                params.setBehavior(null);
                mFlFooter.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        switch (item.getMenuItemType()) {
            case PRINT:
                Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.REPORT_PRINT);
                // The print screen receives the presenter's current report request under the extra
                // key "request".
                intent.putExtra("request", mPresenter.getReportRequest(Objects.requireNonNull(getActivity())));
                startActivity(intent);
                break;
            case EMAIL:
                // Offers server email, device email and cancel. Cancel sends nothing, and the flag
                // passed to sendEmail is true only for the device option.
                EstimateDialog dialog = EstimateDialog.newInstance(null, getString(R.string.report_email_action), null, new ArrayList<String>() {{
                    add(EstimateDialog.TypeButtonDialog.EMAIL_FROM_SERVER.getValue());
                    add(EstimateDialog.TypeButtonDialog.EMAIL_FROM_DEVICE.getValue());
                    add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
                }});
                dialog.setOnClickListener(typeClickView -> {
                    if (typeClickView != EstimateDialog.TypeButtonDialog.CANCEL) {
                        mPresenter.sendEmail(Objects.requireNonNull(getActivity()), typeClickView == EstimateDialog.TypeButtonDialog.EMAIL_FROM_DEVICE);
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching before super means presenter callbacks stop reaching this fragment before its
        // view hierarchy is destroyed.
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    public void loadReportFilterSuccess() {

    }

    @Override
    public void runReportSuccess(double total, double totalUnpaid, double totalOwed) {
    }

    @Override
    public void runReportFail(String errorMessage) {
        // A failed report run is shown in a dialog, while email results use short toasts.
        showInformationDialog(errorMessage);
    }

    @Override
    public void sendEmailSuccess() {
        showToast("Send email success");
    }

    @Override
    public void sendEmailFail(String retrofitErrorMessage) {
        showToast("Fail to send email");
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.loading_data));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public ReportPresenter getPresenter() {
        return mPresenter;
    }
}
