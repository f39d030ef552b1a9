/*
 * Container screen for invoices, pairing an EstimateHeaderListFragment header with an
 * InvoiceContentListFragment content list. Invoice detail and payment detail fragments are pushed
 * onto flContainer. The right menu is rebuilt from the user's permission and the header's
 * open-state selection when the view is created, when the selection changes, after reloads and on
 * request. Footer actions are routed to the content list's signature and payment requests. A saved
 * payment calls back here to trigger a delayed reload of the content list.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PaymentInvoiceList;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateHeaderListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListFragment
        extends BaseListESTWOIVFragment<EstimateHeaderListFragment, InvoiceContentListFragment> {

    /**
     * No arguments, so onCreate opens no detail.
     */
    public static InvoiceListFragment newInstance() {

        return new InvoiceListFragment();
    }

    /**
     * Create invoice list fragment that opens the detail of the invoice with the given id.
     */
    public static InvoiceListFragment newInstance(String invoiceId) {

        Bundle args = new Bundle();
        // Read back in onCreate to open this invoice's detail.
        args.putString("KEY_INVOICE_ID", invoiceId);
        InvoiceListFragment fragment = new InvoiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When built with an invoice id, the detail for that invoice is pushed on top as soon as
        // the fragment is first created.
        if (savedInstanceState == null && args != null && args.containsKey("KEY_INVOICE_ID")) {
            // The savedInstanceState check keeps a recreated fragment from adding a second detail
            // on top of the one the fragment manager restores.
            BaseDetailESTWOIVFragment contentFragment = InvoiceDetailFragment.newInstance(args.getString("KEY_INVOICE_ID"));
            contentFragment.setReloadListener(this);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), contentFragment, true);
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setTopTitle(R.string.invoices);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateRightMenu();
        // The add-new button is hidden for users with limited permissions.
        mEstimateFooterView.showAddNewButton(!mPreferManager.isLimitedPermissionsV2());
        // The counter limits how often the dialog appears. For example, starting at 0, pressing OK
        // three times across view creations raises it to 3 and the dialog stops; NOT_SHOW_AGAIN
        // jumps straight to 3.
        if (mPreferManager.getNewEmailFeatureDialog() < 3) {
            showNewEmailFeatureDialog(getString(R.string.new_email_feature),
                    getString(R.string.new_email_feature_des),
                    new ArrayList<String>() {
                        {
                            add(EstimateDialog.TypeButtonDialog.OK_GOT_IT_FOR_NOW.getValue());
                            add(EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN.getValue());
                        }
                    }, typeButtonDialog -> {
                        int value = mPreferManager
                                .getNewEmailFeatureDialog();
                        mPreferManager.setNewEmailFeatureDialog(value + 1);

                        if (typeButtonDialog == EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN) {
                            // Runs after the increment and overrides it, so the counter ends at
                            // exactly 3.
                            mPreferManager.setNewEmailFeatureDialog(3);
                        }
                    });
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // The base handles the item first; only NEW_INVOICE is acted on here.
        if (MenuItem.MenuItemType.NEW_INVOICE.equals(menuItem.getMenuItemType())) {
            onAddNewESTWOIV();
        }
    }

    @Override
    protected void onAddNewESTWOIV() {
        BaseDetailESTWOIVFragment contentFragment = InvoiceDetailFragment.newInstance("");
        // This fragment is the detail's reload listener, as in openInvoiceInDetail and onCreate.
        contentFragment.setReloadListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), contentFragment, true);
    }

    @Override
    protected String getType() {
        return getString(R.string.detail_invoice);
    }

    @Override
    protected InvoiceContentListFragment getContentListInstance() {
        return InvoiceContentListFragment.newInstance();
    }

    @Override
    protected EstimateHeaderListFragment getHeaderViewInstance() {
        return EstimateHeaderListFragment.newInstance(true);
    }

    @Override
    protected void handleFooterAction(@Nullable InvoiceContentListFragment contentListData, MenuItem.MenuItemType menuItemType) {
        // Menu types without a case are ignored.
        switch (menuItemType) {
            case NEW_INVOICE:
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), InvoiceDetailFragment.newInstance(""), true);
                break;
            case ADD_SIGNATURE:
                // The content list may be null, in which case the action does nothing.
                if (getContentListData() != null) {
                    getContentListData().requestAddSignature();
                }
                break;
            case MARK_PAYMENT:

                if (getContentListData() != null) {

                    // The listener runs only when the selection passes every payment check in
                    // requestMarkPayment.
                    getContentListData().requestMarkPayment(((listPaymentInvoices, client) -> {
                        openPaymentDetail(listPaymentInvoices, client);
                    }));
                }
                break;
        }
    }

    @Override
    protected void onHeaderSelectionChange(Boolean isOpenMode) {
        // The menu items depend on whether the open state is selected, so they are rebuilt on each
        // change.
        generateRightMenu();
    }

    public void openInvoiceInDetail(String invoiceId) {
        // Called by the content list when an invoice row is tapped.
        BaseDetailESTWOIVFragment contentFragment = InvoiceDetailFragment.newInstance(invoiceId);
        contentFragment.setReloadListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), contentFragment, true);
    }

    private void openPaymentDetail(List<PaymentInvoiceList> lisPaymentInvoices, EstimateClient client ) {

        PaymentDetailFragment paymentDetailFragment = PaymentDetailFragment.newInstance(lisPaymentInvoices, client);

        // After a payment is saved, the reload is posted 200 ms later on this view. It runs only
        // if the content list and the view exist when the callback fires.
        paymentDetailFragment.setOnPaymentReloadInvoiceListener(() -> {
            if (getContentListData() != null && getView() != null) {
                getView().postDelayed(()->{
                    getContentListData().onSavePaymentSuccess();
                }, 200);

            }
        });

        ActivityUtils.addFragment(R.id.flContainer,
                getFragmentManager(),
                paymentDetailFragment,
                true);
    }

    @Override
    protected boolean needToBack() {
        // Returns false, telling the base not to go back from this screen.
        return false;
    }

    @Override
    public void onReloadDataList() {
        // Rebuilds the menu after the base reload finishes.
        super.onReloadDataList();

        generateRightMenu();
    }

    private void generateRightMenu() {
        // Items depend on the current permission and the open-state selection; the menu UI is
        // replaced with them as the INVOICE type.
        List<MenuItem> menuItems = MenuItemGenerator
                .generateIVMenuItem(mPreferManager.getPermission(), isOpenStateSelected());
        getTopNavigationController().initRightMenuUI(menuItems, MenuItem.MenuType.INVOICE);
    }

    @Override
    public void onUpdateMenuRight() {
        generateRightMenu();
    }
}
