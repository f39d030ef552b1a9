/*
 * Shows a dialog of filter tabs inside a SwipeTabLayout: client, estimate-by, date and currency,
 * plus payment only when the menu type is INVOICE. Each tab reports selection changes through
 * onAddCountFilter, which keeps per-type counters and shows their sum on the apply button. Apply
 * reads every tab's selection, stores it in PreferManager, passes it to the optional
 * OnFilterListener and dismisses the dialog. Reset only clears the tabs, and Cancel dismisses
 * without storing anything. initData dereferences the bound mSwipeTabLayout, so it needs the view
 * bindings to be in place first.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.filters.date.FilterDateFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterclient.FilterClientFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filtercurrency.FilterCurrencyFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterestimated.FilterEstimateByFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterpayment.FilterPaymentByFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterFragment extends BaseDialogFragment implements FilterNumberListener {

    @BindView(R.id.swTab)
    public SwipeTabLayout mSwipeTabLayout;
    @BindView(R.id.btnApplyFilter)
    AppCompatButton mApplyFilter;

    private OnFilterListener mOnFilterListener;
    /**
     * Used when there is no arguments bundle. If a bundle exists, its "ex_menu_type" entry
     * replaces this value, even when that entry is absent and reads as null.
     */
    private MenuItem.MenuType mMenuType = MenuItem.MenuType.ESTIMATE;
    private FilterClientFragment mFilterClientFragment;
    private FilterEstimateByFragment mFilterEstimateFragment;
    private FilterCurrencyFragment mFilterCurrencyFragment;
    private FilterDateFragment mFilterDateFragment;
    /**
     * Created only for the INVOICE menu type and null otherwise, which is why reset and apply both
     * check it for null.
     */
    @Nullable
    private FilterPaymentByFragment mFilterPaymentByFragment;

    // Number of active selections reported by each filter tab
    int mFilterClientNumber, mFilterTechNumber, mFilterCurrencyNumber, mFilterPaymentNumber, mFilterDateNumber;

    @Inject
    PreferManager mPreferManager;

    @Override
    protected int layoutID() {
        return R.layout.fragment_filter;
    }

    /**
     * Builds each tab page and registers this fragment as its FilterNumberListener, so every
     * selection change comes back to onAddCountFilter.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            mMenuType = (MenuItem.MenuType) getArguments().getSerializable("ex_menu_type");
        }

        // Pages are added in the order client, estimate-by, date, currency, then payment. They are
        // handed to the tab layout together with the tab items generated for the same menu type.
        List<Fragment> listFragment = new ArrayList<>();
        mFilterClientFragment = FilterClientFragment.newInstance(mMenuType);
        mFilterClientFragment.setListener(this);

        mFilterEstimateFragment = FilterEstimateByFragment.newInstance(mMenuType);
        mFilterEstimateFragment.setListener(this);

        mFilterDateFragment = FilterDateFragment.newInstance();
        mFilterDateFragment.setListener(this);

        mFilterCurrencyFragment = FilterCurrencyFragment.newInstance();
        mFilterCurrencyFragment.setListener(this);

        listFragment.add(mFilterClientFragment);
        listFragment.add(mFilterEstimateFragment);
        listFragment.add(mFilterDateFragment);
        listFragment.add(mFilterCurrencyFragment);

        if (mMenuType == MenuItem.MenuType.INVOICE) {

            mFilterPaymentByFragment = FilterPaymentByFragment.newInstance();
            mFilterPaymentByFragment.setListener(this);
            listFragment.add(mFilterPaymentByFragment);
        }

        mSwipeTabLayout.setLimitOffset(true);
        mSwipeTabLayout.initData(getChildFragmentManager(),
                TabItemGenerator.getFilterTabItem(mMenuType),
                listFragment);
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves all three buttons and tells them apart by view id.
     */
    @OnClick({R.id.tvCancel, R.id.tvReset, R.id.btnApplyFilter})
    public void eventClick(View view) {
        switch (view.getId()) {
            // Clears the selections inside each tab. Stored preferences and the listener stay
            // untouched until Apply, and the counters change only through the tabs' callbacks.
            case R.id.tvReset: {
                mFilterClientFragment.reset();
                mFilterCurrencyFragment.reset();
                mFilterEstimateFragment.reset();
                mFilterDateFragment.reset();
                if (mFilterPaymentByFragment != null)
                    mFilterPaymentByFragment.reset();
                break;
            }

            // Dismisses without writing preferences or notifying the listener, so earlier stored
            // filters remain.
            case R.id.tvCancel:
                dismiss();
                break;

            // Collects every tab's current selection, stores each value in preferences, and then
            // notifies the listener with the same values.
            case R.id.btnApplyFilter: {
                List<String> selectedClients = mFilterClientFragment.getSelectedId();
                List<String> selectedTechs = mFilterEstimateFragment.getSelectedId();
                List<String> currencies = mFilterCurrencyFragment.getSelectedId();
                // This flag comes from the estimate-by tab and is both stored and passed as the
                // unknown/unassigned argument.
                Boolean unknownUnassigned = mFilterEstimateFragment.getExits();
                // Outside the INVOICE menu type this is null, so a null payment filter is stored
                // and passed on.
                List<String> payments = mFilterPaymentByFragment != null ? mFilterPaymentByFragment.getSelectedId() : null;
                DateRange dateRange = mFilterDateFragment.getItemSelected();
                // The date range is turned into a string for the preference store, while the
                // listener receives the DateRange object itself.
                String mDateFilter = DateRange.buildStringToCache(dateRange);

                mPreferManager.setFilterClient(selectedClients);
                mPreferManager.setFilterCurrency(currencies);
                mPreferManager.setFilterPayment(payments);
                mPreferManager.setFilterTech(selectedTechs);
                mPreferManager.setFilterUnknownUnassigned(unknownUnassigned);
                mPreferManager.setFilterDate(mDateFilter);

                // The package-complete argument is always null here, and mFilterCategory is the
                // running total that the apply button currently shows.
                if (mOnFilterListener != null)
                    mOnFilterListener.onApplyFilter(selectedClients, selectedTechs, currencies, payments, null, unknownUnassigned, dateRange, mFilterCategory);
                dismiss();
            }
            break;
        }
    }

    /**
     * Running total of active selections across all tabs, recomputed on every count callback.
     */
    private int mFilterCategory = 0;

    /**
     * Each decrement stops at zero so a counter never goes negative. Any type other than CLIENT,
     * TECH, CURRENCY or PAYMENT, such as DATE_TIME or PACKAGE, updates the date counter. Example:
     * two client increases and one DATE_TIME increase give a total of 3.
     */
    @Override
    public void onAddCountFilter(boolean increase, FilterType filterType) {
        if (filterType == FilterType.CLIENT) {
            if (increase) mFilterClientNumber++;
            else if (mFilterClientNumber > 0) mFilterClientNumber--;
        } else if (filterType == FilterType.TECH) {
            if (increase) mFilterTechNumber++;
            else if (mFilterTechNumber > 0) mFilterTechNumber--;
        } else if (filterType == FilterType.CURRENCY) {
            if (increase) mFilterCurrencyNumber++;
            else if (mFilterCurrencyNumber > 0) mFilterCurrencyNumber--;
        } else if (filterType == FilterType.PAYMENT) {
            if (increase) mFilterPaymentNumber++;
            else if (mFilterPaymentNumber > 0) mFilterPaymentNumber--;
        } else {
            if (increase) mFilterDateNumber++;
            else if (mFilterDateNumber > 0) mFilterDateNumber--;
        }
        mFilterCategory = mFilterClientNumber
                + mFilterTechNumber
                + mFilterCurrencyNumber
                + mFilterPaymentNumber
                + mFilterDateNumber;

        // With a total of 3 the button uses apply_filter_format with 3; at 0 it falls back to the
        // plain apply_filter text.
        if (mFilterCategory > 0) {
            mApplyFilter.setText(getString(R.string.apply_filter_format, mFilterCategory));
        } else
            mApplyFilter.setText(getString(R.string.apply_filter));
    }
}
