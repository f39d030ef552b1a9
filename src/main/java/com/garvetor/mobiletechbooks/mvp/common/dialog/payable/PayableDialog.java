/*
 * A dialog that shows an invoice's payables as swipeable tabs, each backed by its own
 * PayableFragment, with a header giving the client name, invoice number and creation date.
 * setPayableDialog and setListener must be called before the dialog initialises and before any
 * button is pressed, because initData, setUpTab and onClick read those fields. The swipe listener
 * keeps mCurrentIndex on the visible tab. Reset passes that tab's payable to the listener, and the
 * listener's result comes back through setPayable. Done notifies the listener with the invoice and
 * closes the dialog, while Cancel only closes it.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.payable;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.TabItem;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.PayableFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.interfaces.PayableActionsListener;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PayableDialog extends BaseDialogFragment {

    @BindView(R.id.tab_tech)
    public SwipeTabLayout mTabLayout;

    @BindView(R.id.tvReset)
    public AppCompatTextView btnReset;

    @BindView(R.id.tvCancel)
    public AppCompatTextView tvCancel;

    @BindView(R.id.btnDone)
    public Button btnDone;

    private InvoiceDetail invoiceDetail;
    private List<Payable> payableList;
    /**
     * Starts at the first tab and changes only in the swipe listener, so getCurrentPayable and
     * setPayable act on the tab the user last swiped to.
     */
    private int mCurrentIndex = 0;
    @Inject
    PreferManager mPreferManager;
    PayableActionsListener mActionListener;
    public PayableDialog() {

    }

    public void setPayableDialog(InvoiceDetail invoiceDetail, List<Payable> payableList) {
        this.invoiceDetail = invoiceDetail;
        this.payableList = payableList;
    }

    /**
     * Returns null for a null or empty list, so Reset passes null instead of failing. Otherwise
     * mCurrentIndex must be a valid index into the list.
     */
    private Payable getCurrentPayable() {
        if (payableList == null || payableList.size() == 0) return null;
        return payableList.get(mCurrentIndex);
    }

    @Override
    protected int layoutID() {
        return R.layout.dialog_payable;
    }

    @Override
    protected void initData() {
        // The info layout is inflated with no parent and handed to the tab layout to show beneath
        // the tabs.
        View bottomStatusView = View.inflate(mTabLayout.getContext(), R.layout.layout_payable_info, null);
        mTabLayout.setViewBottomStatus(bottomStatusView);
        setUpTab();
        // Only permission level 100 may reset a payable
        if (mPreferManager.getPermission() == Permission.ADMIN) {
            btnReset.setVisibility(View.VISIBLE);
        } else {
            btnReset.setVisibility(View.GONE);
        }

        // Before the dialog's view exists, getView() is null and the header is left blank.
        // invoiceDetail and its client must be set by this point.
        if (getView() != null) {
            TextView tvInvoice = getView().findViewById(R.id.tvInvoice);
            TextView tvTechName = getView().findViewById(R.id.tvTechName);
            TextView tvDate = getView().findViewById(R.id.tvDate);
            tvTechName.setText(invoiceDetail.getClient().getName());
            // The header joins the tag string with the invoice number formatted through
            // four_numbers_format.
            tvInvoice.setText(getString(R.string.invoice_has_tag) +
                    getString(R.string.four_numbers_format, invoiceDetail.getNumber()));
            tvDate.setText(DateUtils.formatDate(invoiceDetail.getDateCreated()));
        }
    }

    @Override
    protected void initListener() {
        mTabLayout.setSwipeTabListener((tab, position) -> {
           mCurrentIndex = position;
        });
    }

    /**
     * Page i is built from payableList.get(i), so the generator must not return more tabs than
     * there are payables. For example, three payables give three tabs, each with its own
     * PayableFragment.
     */
    private void setUpTab() {
        List<TabItem> tabs = TabItemGenerator.getPayableTabs(payableList);
        List<Fragment> pagers = new ArrayList<>();
        for (int i=0;i<tabs.size();i++) {
            PayableFragment payableFragment = new PayableFragment();
            payableFragment.setData(invoiceDetail, payableList.get(i));
            pagers.add(payableFragment);

        }
        // The child fragment manager is used because the pages are nested inside this dialog.
        mTabLayout.initData(getChildFragmentManager(), tabs, pagers);
    }

    @OnClick({R.id.btnDone, R.id.tvCancel, R.id.tvReset})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.btnDone:
                // The listener is told before dismissing, so setListener must have been called.
                mActionListener.onDone(invoiceDetail);
                dismiss();
                break;
            case R.id.tvReset:
                // The dialog stays open so the payable returned by the reset can be shown through
                // setPayable.
                mActionListener.onReset(getCurrentPayable());
                break;
        }
    }

    public void setListener(PayableActionsListener actionsListener) {
        this.mActionListener = actionsListener;
    }

    /**
     * Writes into the same list that was passed to setPayableDialog, at the current tab, so the
     * caller's list changes as well. If that tab's page has not been created yet, only the list
     * entry is updated.
     */
    public void setPayable(Payable payable) {
        payableList.set(mCurrentIndex, payable);
        PayableFragment payableFragment = (PayableFragment) mTabLayout.getPagerItem(mCurrentIndex);
        if (payableFragment == null) return;
        payableFragment.updatePayable(payable);
    }
}
