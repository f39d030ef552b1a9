/*
 * Builds a filter screen from child filter fragments for clients, the tech or estimator, currency,
 * date and packages, plus payment for invoices only. initData creates each child, registers this
 * fragment as its listener and places it in its frame layout. Children report selection changes
 * through onAddCountFilter, which keeps one counter per filter type, shows or hides that section's
 * clear link, and stores the total in mFilterCategory. Reset and clear clicks call the children's
 * reset methods. applyFilter collects every child's selection, writes it to PreferManager, then
 * passes it with the total to the OnFilterListener. The Apply button runs applyFilter and then
 * goes back; saveServiceData runs it without leaving.
 */
package com.garvetor.mobiletechbooks.mvp.new_filters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.filters.FilterNumberListener;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;
import com.garvetor.mobiletechbooks.mvp.filters.OnFilterListener;
import com.garvetor.mobiletechbooks.mvp.filters.date.FilterDateFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filtercurrency.FilterCurrencyFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterpackage.FilterPackageByFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterpayment.FilterPaymentByFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the FilterNumberListener for every child filter, and as IServiceProperties so a host can
 * trigger saving through saveServiceData.
 */
public class NewFilterFragment extends FragmentWithNavigationBar implements FilterNumberListener, IServiceProperties {
    @BindView(R.id.btnApplyFilter) AppCompatButton mApplyFilter;
    @BindView(R.id.tech_frame_layout) View mTechFrameLayout;
    @BindView(R.id.client_frame_layout) View mClientFrameLayout;
    @BindView(R.id.currency_frame_layout) View mCurrencyFrameLayout;
    @BindView(R.id.payment_frame_layout) View mPaymentFrameLayout;
    @BindView(R.id.date_frame_layout) View mDateFrameLayout;
    @BindView(R.id.package_frame_layout) View mPackageFrameLayout;
    @BindView(R.id.package_filter_group) LinearLayout mPackageFilterGroup;
    @BindView(R.id.payment_filter_group) LinearLayout mPaymentFilterGroup;

    @BindView(R.id.tv_tech_title) AppCompatTextView mTvTechTitle;
    @BindView(R.id.tv_clear_filter_client) AppCompatTextView tvClearFilterClient;
    @BindView(R.id.tv_clear_filter_tech) AppCompatTextView tvClearFilterTech;
    @BindView(R.id.tv_clear_filter_currency) AppCompatTextView tvClearFilterCurrency;
    @BindView(R.id.tv_clear_filter_payment) AppCompatTextView tvClearFilterPayment;
    @BindView(R.id.tv_clear_filter_date) AppCompatTextView tvClearFilterDate;
    @BindView(R.id.tv_clear_filter_packages) AppCompatTextView tvClearFilterPackage;
    /**
     * Child filter fragments created in initData; the payment one stays null unless the menu type
     * is INVOICE, so every use of it is null-checked.
     */
    private NewFilterClientFragment mFilterClientFragment;
    private NewFilterEstimateByFragment mFilterEstimateFragment;
    private FilterCurrencyFragment mFilterCurrencyFragment;
    private FilterPaymentByFragment mFilterPaymentByFragment;
    private FilterDateFragment mFilterDateFragment;
    private FilterPackageByFragment mFilterPackageByFragment;
    /**
     * Package-private rather than private so the members injector in this package can assign it
     * directly; applyFilter needs it set.
     */
    @Inject
    PreferManager mPreferManager;

    //To fill before call Apply Filter event;
    private OnFilterListener mOnFilterListener;
    /**
     * Defaults to ESTIMATE and is replaced from the ex_menu_type argument whenever arguments
     * exist.
     */
    private MenuItem.MenuType mMenuType = MenuItem.MenuType.ESTIMATE;
    /**
     * Per-type counts of selections reported by the children; decrements stop at zero, so no count
     * goes negative.
     */
    int mFilterClientNumber;
    int mFilterTechNumber;
    int mFilterCurrencyNumber;
    int mFilterPaymentNumber;
    int mFilterDateNumber;
    int mFilterPackageNumber;
    /**
     * Sum of the six counters, recomputed at the end of every onAddCountFilter call and passed to
     * onApplyFilter; for example 2 client selections and 1 date selection give 3.
     */
    private int mFilterCategory = 0;

    public NewFilterFragment() {
    }

    /**
     * Stores the menu type under ex_menu_type in the argument bundle, which initData reads back.
     */
    public static NewFilterFragment newInstance(MenuItem.MenuType type) {
        Bundle arg = new Bundle();
        arg.putSerializable("ex_menu_type", type);

        NewFilterFragment fragment = new NewFilterFragment();
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Turns off the host's right menu, but only when the fragment is attached to MainActivity.
        if (context instanceof MainActivity) {
            ((MainActivity) context).enableRightMenu(false);
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(false);
        navigationBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_f4));
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setTopTitle(R.string.filters_title);
        navigationBar.checkPermissionForOptionMenu(true);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_new_filter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments the ESTIMATE default is kept, so the children are built for estimates.
        if (getArguments() != null)
            this.mMenuType = (MenuItem.MenuType) getArguments().getSerializable("ex_menu_type");
        mFilterClientFragment = NewFilterClientFragment.newInstance(mMenuType);
        // Each child gets this fragment as its listener so its selection changes reach
        // onAddCountFilter.
        mFilterClientFragment.setListener(this);
        mFilterEstimateFragment = NewFilterEstimateByFragment.newInstance(mMenuType);
        mFilterEstimateFragment.setListener(this);

        mFilterDateFragment = FilterDateFragment.newInstance();
        mFilterDateFragment.setListener(this);
        mFilterCurrencyFragment = FilterCurrencyFragment.newInstance();
        mFilterCurrencyFragment.setListener(this);
        mFilterPackageByFragment = FilterPackageByFragment.newInstance();
        mFilterPackageByFragment.setListener(this);

        // The five common children are placed in their frame layouts through the child fragment
        // manager, so they are nested inside this fragment.
        ActivityUtils.addFragment(R.id.package_frame_layout, getChildFragmentManager(),
                mFilterPackageByFragment, false);
        ActivityUtils.addFragment(R.id.client_frame_layout, getChildFragmentManager(),
                mFilterClientFragment, false);
        ActivityUtils.addFragment(R.id.tech_frame_layout, getChildFragmentManager(),
                mFilterEstimateFragment, false);
        ActivityUtils.addFragment(R.id.date_frame_layout, getChildFragmentManager(),
                mFilterDateFragment, false);
        ActivityUtils.addFragment(R.id.currency_frame_layout, getChildFragmentManager(),
                mFilterCurrencyFragment, false);

        // Only invoices get a payment filter: its fragment is created, added, and its group made
        // visible. Estimates and work orders instead retitle the tech section.
        if (mMenuType == MenuItem.MenuType.INVOICE) {
            mFilterPaymentByFragment = FilterPaymentByFragment.newInstance();
            mFilterPaymentByFragment.setListener(this);
            ActivityUtils.addFragment(R.id.payment_frame_layout, getChildFragmentManager(),
                    mFilterPaymentByFragment, false);
            mPaymentFilterGroup.setVisibility(View.VISIBLE);
        } else if (mMenuType == MenuItem.MenuType.ESTIMATE) {
            mTvTechTitle.setText(R.string.filter_estimated_by);
        } else if (mMenuType == MenuItem.MenuType.WORK_ORDER) {
            mTvTechTitle.setText(R.string.dialog_filter_assigned_to);
        }
    }

    @OnClick({R.id.btnApplyFilter, R.id.tvReset})
    public void eventClick(View v) {
        switch (v.getId()) {
            // Saves and notifies first, then leaves the screen.
            case R.id.btnApplyFilter:
                applyFilter();
                onBack();
                break;

            // Resets every child; payment only when it was created for an invoice.
            case R.id.tvReset:
                mFilterClientFragment.reset();
                mFilterCurrencyFragment.reset();
                mFilterEstimateFragment.reset();
                mFilterDateFragment.reset();
                mFilterPackageByFragment.reset();
                if (mFilterPaymentByFragment != null) {
                    mFilterPaymentByFragment.reset();
                }
                break;
        }
    }

    public void setOnFilterListener(OnFilterListener filterListener) {
        this.mOnFilterListener = filterListener;
    }

    @Override
    public void onAddCountFilter(boolean isIncrease, FilterType type) {
        // Each branch shows the section's clear link on an increase and hides it on a decrease,
        // then adjusts that type's counter. Any type not matched by the earlier branches updates
        // the date counter and date clear link. Example: two client increases then one decrease
        // leave mFilterClientNumber at 1 with the client clear link hidden.
        if (type == FilterType.CLIENT) {
            //count number for client;
            tvClearFilterClient.setVisibility(isIncrease ? View.VISIBLE : View.GONE);
            if (isIncrease) {
                mFilterClientNumber++;
            } else {
                if (mFilterClientNumber > 0) {
                    mFilterClientNumber--;
                }
            }
        } else if (type == FilterType.TECH) {
            tvClearFilterTech.setVisibility(isIncrease ? View.VISIBLE : View.GONE);
            if (isIncrease) {
                mFilterTechNumber++;
            } else {
                if (mFilterTechNumber > 0) {
                    mFilterTechNumber--;
                }
            }
            //count number team mems;
        } else if (type == FilterType.CURRENCY) {
            tvClearFilterCurrency.setVisibility(isIncrease ? View.VISIBLE : View.GONE);
            if (isIncrease) {
                mFilterCurrencyNumber++;
            } else {
                if (mFilterCurrencyNumber > 0) {
                    mFilterCurrencyNumber--;
                }
            }
        } else if (type == FilterType.PAYMENT) {
            tvClearFilterPayment.setVisibility(isIncrease ? View.VISIBLE : View.GONE);
            if (isIncrease) {
                mFilterPaymentNumber++;
            } else {
                if (mFilterPaymentNumber > 0) {
                    mFilterPaymentNumber--;
                }
            }
        } else if (type == FilterType.PACKAGE) {
            tvClearFilterPackage.setVisibility(isIncrease ? View.VISIBLE : View.GONE);
            if (isIncrease) {
                mFilterPackageNumber++;
            } else {
                if (mFilterPackageNumber > 0) {
                    mFilterPackageNumber--;
                }
            }
        } else {
            tvClearFilterDate.setVisibility(isIncrease ? View.VISIBLE : View.GONE);
            if (isIncrease) {
                mFilterDateNumber++;
            } else {
                if (mFilterDateNumber > 0) {
                    mFilterDateNumber--;
                }
            }
        }
        mFilterCategory = mFilterClientNumber +
                mFilterTechNumber +
                mFilterCurrencyNumber +
                mFilterPaymentNumber +
                mFilterDateNumber +
                mFilterPackageNumber;
    }

    @OnClick({R.id.tv_expand_filter_client,
            R.id.tv_expand_filter_tech,
            R.id.tv_expand_filter_currency,
            R.id.tv_expand_filter_payment,
            R.id.tv_expand_filter_date,
            R.id.tv_expand_filter_package})
    public void expandView(View view) {
        // The control's tag holds whether its section is expanded; an untagged control counts as
        // collapsed, so the first click shows the section.
        boolean isExpand = view.getTag() == null ? false : (boolean) view.getTag();

        // Maps each expand control to the frame layout it toggles.
        switch (view.getId()) {
            case R.id.tv_expand_filter_client:
                setExpand(isExpand, mClientFrameLayout, view);
                break;

            case R.id.tv_expand_filter_tech:
                setExpand(isExpand, mTechFrameLayout, view);
                break;

            case R.id.tv_expand_filter_currency:
                setExpand(isExpand, mCurrencyFrameLayout, view);
                break;

            case R.id.tv_expand_filter_payment:
                setExpand(isExpand, mPaymentFrameLayout, view);
                break;

            case R.id.tv_expand_filter_date:
                setExpand(isExpand, mDateFrameLayout, view);
                break;

            case R.id.tv_expand_filter_package:
                setExpand(isExpand, mPackageFrameLayout, view);
                break;
        }
    }

    /**
     * @param isExpand    : current state; true hides the section, false shows it
     * @param frameLayout : section content to show or hide;
     * @param viewClick   : image view click;
     */
    private void setExpand(boolean isExpand, View frameLayout, View viewClick) {
        // Flips the section: an expanded section becomes GONE, a collapsed one VISIBLE.
        frameLayout.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        // Only image controls get their arrow swapped: down marks a hidden section, up a shown
        // one.
        if (viewClick instanceof ImageView) {
            if (isExpand) {
                ((ImageView) viewClick).setImageResource(R.drawable.ic_black_down_arrow_24);
            } else {
                ((ImageView) viewClick).setImageResource(R.drawable.ic_black_up_arrow_24);
            }
        }
        // Stores the new state on the control for the next click to read.
        viewClick.setTag(!isExpand);
    }

    @OnClick({R.id.tv_clear_filter_client,
            R.id.tv_clear_filter_tech,
            R.id.tv_clear_filter_currency,
            R.id.tv_clear_filter_payment,
            R.id.tv_clear_filter_date,
            R.id.tv_clear_filter_packages})
    void clearButtonClick(View view) {
        // Clears a single section by resetting only its child fragment.
        switch (view.getId()) {
            case R.id.tv_clear_filter_client:
                mFilterClientFragment.reset();
                break;

            case R.id.tv_clear_filter_tech:
                mFilterEstimateFragment.reset();
                break;

            case R.id.tv_clear_filter_currency:
                mFilterCurrencyFragment.reset();
                break;

            case R.id.tv_clear_filter_payment:
                // The payment child does not exist outside invoices.
                if (mFilterPaymentByFragment != null) {
                    mFilterPaymentByFragment.reset();
                }
                break;

            case R.id.tv_clear_filter_date:
                mFilterDateFragment.reset();
                break;

            case R.id.tv_clear_filter_packages:
                mFilterPackageByFragment.reset();
        }
    }

    @Override
    public boolean saveServiceData() {
        applyFilter();
        return true;
    }

    private void applyFilter() {
        // Reads each child's selected ids; payment stays null when no payment child exists.
        List<String> clientsId = mFilterClientFragment.getSelectedId();
        List<String> techsId = mFilterEstimateFragment.getSelectedId();
        List<String> currencyId = mFilterCurrencyFragment.getSelectedId();
        // A nullable Boolean from the tech child, saved as the unknown/unassigned filter and
        // passed on to the listener unchanged.
        final Boolean exits = mFilterEstimateFragment.getExits();

        //Payment = null if no using for menu;
        List<String> paymentId = null;
        if (mFilterPaymentByFragment != null) {
            paymentId = mFilterPaymentByFragment.getSelectedId();
        }
        //Package
        List<String> packageId = null;
        if (mFilterPackageByFragment != null) {
            packageId = mFilterPackageByFragment.getSelectedId();
        }

        final DateRange itemSelected = mFilterDateFragment.getItemSelected();
        // The date range is saved as a cache string built by DateRange, while the listener
        // receives the DateRange object itself.
        String strItem = DateRange.buildStringToCache(itemSelected);

        // All selections are written to PreferManager before the listener is called, including
        // null payment ids for menus other than invoices.
        mPreferManager.setFilterClient(clientsId);
        mPreferManager.setFilterCurrency(currencyId);
        mPreferManager.setFilterPayment(paymentId);
        mPreferManager.setFilterTech(techsId);
        mPreferManager.setFilterUnknownUnassigned(exits);
        mPreferManager.setFilterDate(strItem);

        mPreferManager.setFilterPackage(packageId);//package

        // Null means no package decision: no package list, or a list that does not hold exactly
        // one id. With exactly one id, the value is true when it matches the complete_package
        // string ignoring case, and false for any other id.
        Boolean isPackageComplete = null;
        //only decided when exactly one package option is selected;
        if (packageId != null && packageId.size() == 1) {
            isPackageComplete = packageId.get(0).equalsIgnoreCase(getString(R.string.complete_package)) ? true : false;
        }

        // Without a listener the filters are still saved, just not reported.
        if (mOnFilterListener != null) {
            mOnFilterListener.onApplyFilter(clientsId, techsId, currencyId, paymentId, isPackageComplete, exits, itemSelected, mFilterCategory);
        }
    }

}
