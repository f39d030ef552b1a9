/*
 * Shows a searchable list of a client's invoices or work orders, so a work order can be attached
 * to an invoice or an invoice can receive a work order. A factory packs the arguments into a
 * Bundle, and onAttach reads them back. onViewCreated builds the adapter, attaches the presenter
 * and requests the list. The presenter's callbacks fill the adapter, or in invoice mode create a
 * new invoice when the list comes back empty. After an add or create succeeds, the fragment pops
 * itself and calls onActivityResult on its target fragment with a request code and an Intent.
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.AssignWOIV;
import com.garvetor.mobiletechbooks.mvp.common.dialog.checklist.CheckListDialog;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.RuleUtils;
import com.garvetor.mobiletechbooks.utils.decoration.HasTopDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AssignedFragment extends BaseFragment implements AssignContract.View, IAssignWOIV {

    private static final String KEY_CREATE_INVOICE = "KEY_CREATE_INVOICE";
    private static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";
    private static final String KEY_WORK_ORDER_ID = "KEY_WORK_ORDER_ID";
    private static final String KEY_WORK_ORDER_IDS = "KEY_WORK_ORDER_IDS";
    private static final String KEY_CURRENCY = "KEY_CURRENCY";
    private static final String KEY_TAX = "KEY_TAX";

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_assign_list)
    RecyclerView rvList;
    @BindView(R.id.tv_create_new)
    TextView tvCreate;
    @BindView(R.id.iv_close_dialog)
    ImageView ivClose;

    @Inject
    PreferManager preferManager;
    @Inject
    AssignPresenter mPresenter;

    /**
     * Read from KEY_CREATE_INVOICE. When true, the fragment lists invoices and the work-order ids
     * are added to them; when false, it lists work orders for the invoice id held in mWorkOrderId.
     */
    private boolean isWorkOrder;
    private String mClientId;
    private String mCurrency;
    private AssignAdapter mAdapter;
    /**
     * Full, unfiltered result of the last load; each search filters this list, so deleting
     * characters brings rows back.
     */
    private List<AssignWOIV> assignWOIVS;
    /**
     * Holds a work-order id in invoice mode, but is passed as the invoice id to
     * addWorkOrderForInvoice in work-order mode.
     */
    private String mWorkOrderId;
    /**
     * Non-empty only when the list factory was used; when it is empty, the single mWorkOrderId is
     * used instead.
     */
    private List<String> mWorkOrderIds;
    private double mTax;

    /**
     * Factory for a single work-order id; it leaves KEY_WORK_ORDER_IDS out, so mWorkOrderIds keeps
     * its empty default.
     */
    public static AssignedFragment newInstance(boolean createInvoice, String clientId, String currency,
                                               String workOrderId, double tax) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CREATE_INVOICE, createInvoice);
        bundle.putString(KEY_CLIENT_ID, clientId);
        bundle.putString(KEY_CURRENCY, currency);
        bundle.putString(KEY_WORK_ORDER_ID, workOrderId);
        bundle.putDouble(KEY_TAX, tax);

        AssignedFragment fragment = new AssignedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for several work-order ids; it leaves KEY_WORK_ORDER_ID out, so mWorkOrderId stays
     * null.
     */
    public static AssignedFragment newInstance(boolean createInvoice, String clientId, String currency,
                                               ArrayList<String> workOrderIds, double tax) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CREATE_INVOICE, createInvoice);
        bundle.putString(KEY_CLIENT_ID, clientId);
        bundle.putString(KEY_CURRENCY, currency);
        bundle.putStringArrayList(KEY_WORK_ORDER_IDS, workOrderIds);
        bundle.putDouble(KEY_TAX, tax);

        AssignedFragment fragment = new AssignedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fresh defaults let the isEmpty checks later work whichever factory created the fragment.
        assignWOIVS = new ArrayList<>();
        mWorkOrderIds = new ArrayList<>();

        if (getArguments() != null) {
            // A missing flag defaults to true, which is invoice mode.
            isWorkOrder = getArguments().getBoolean(KEY_CREATE_INVOICE, true);
            mClientId = getArguments().getString(KEY_CLIENT_ID, "");
            mCurrency = getArguments().getString(KEY_CURRENCY, "");
            mTax = getArguments().getDouble(KEY_TAX, 0);

            if (getArguments().containsKey(KEY_WORK_ORDER_ID))
                mWorkOrderId = getArguments().getString(KEY_WORK_ORDER_ID, "");
            if (getArguments().containsKey(KEY_WORK_ORDER_IDS))
                mWorkOrderIds = getArguments().getStringArrayList(KEY_WORK_ORDER_IDS);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assgin;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.ItemDecoration itemDecoration = new HasTopDecoration(getActivity(), R.drawable.divider);
        rvList.addItemDecoration(itemDecoration);
        // The adapter is built before the list is requested, so onGetListSuccess normally finds it
        // ready.
        mAdapter = new AssignAdapter(new ArrayList<>(), this, mCurrency, preferManager.getPermission());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mAdapter);

        // The view must be attached before getListData, because the presenter calls
        // getView().showLoading immediately.
        mPresenter.onAttachView(this);
        mPresenter.getListData(Objects.requireNonNull(getActivity()), isWorkOrder, mClientId, mCurrency);
        tvCreate.setText(getString(isWorkOrder ? R.string.text_create_new_invoice : R.string.text_create_new_work_order));
        // In work-order mode, the create button is hidden when
        // RuleUtils.onlyAllowedCreateWOFromEST returns true for the company's work-order rules.
        if (!isWorkOrder)
            if (RuleUtils.onlyAllowedCreateWOFromEST(mPresenter.getWORules()))
                tvCreate.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the views go away, so late results are not delivered to
        // destroyed views.
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change filters the full list again, so the result does not depend on
                // the previous filter.
                mAdapter.updateSearchList(assignWOIVS, s.toString());
            }
        });
        ivClose.setOnClickListener(v -> doBack());
        tvCreate.setOnClickListener(v -> {
            if (isWorkOrder) {
                // With no list of ids, the single id is wrapped in a one-item list, so the
                // presenter always receives a list.
                if (mWorkOrderIds.isEmpty()) {
                    mPresenter.createNewInvoice(mClientId, mTax, new ArrayList<String>() {{
                        add(mWorkOrderId);
                    }});
                } else {
                    mPresenter.createNewInvoice(mClientId, mTax, mWorkOrderIds);
                }
            } else {
                // In work-order mode the button pops this fragment and tells an
                // InvoiceDetailFragment target, with null, to create a work order; for any other
                // target it does nothing.
                if (getTargetFragment() instanceof InvoiceDetailFragment) {
                    doBack();
                    ((InvoiceDetailFragment) getTargetFragment()).onCreateNewWorkOrderSuccess(null);
                }
            }
        });
    }

    @Override
    public void onGetListSuccess(List<AssignWOIV> assignWOIVS) {
        this.assignWOIVS = assignWOIVS;
        // Creates an adapter when none exists yet, before the data is set.
        if (mAdapter == null)
            mAdapter = new AssignAdapter(new ArrayList<>(), this, mCurrency, preferManager.getPermission());
        mAdapter.setDataList(assignWOIVS);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onFail(String message) {
        showInformationDialog(message);
    }

    @Override
    public void onGetListEmpty() {
        // In invoice mode, an empty list skips the picker and creates a new invoice with the same
        // ids the create button would use. In work-order mode, an empty list leaves the screen as
        // it is.
        if (isWorkOrder) {
            if (mWorkOrderIds.isEmpty()) {
                mPresenter.createNewInvoice(mClientId, mTax, new ArrayList<String>() {{
                    add(mWorkOrderId);
                }});
            } else {
                mPresenter.createNewInvoice(mClientId, mTax, mWorkOrderIds);
            }
        }
    }

    @Override
    public void onItemClick(AssignWOIV assignWOIV, int position) {
        if (isWorkOrder) {
            // The null check covers a list bundle that held null for KEY_WORK_ORDER_IDS.
            if (mWorkOrderIds == null || mWorkOrderIds.isEmpty())
                mPresenter.addWorkOrderToInvoice(assignWOIV.getId(), mWorkOrderId);
            else mPresenter.addListWorkOrderToInvoice(assignWOIV.getId(), mWorkOrderIds);
        } else {
            // A work order with an incomplete checklist is not added; the dialog is shown instead,
            // and the user must tap another row or complete the checklist first.
            if (assignWOIV.getCheckList() != null && CommonUtil.isIncompleteChecklist(assignWOIV.getCheckList())) {
                CheckListDialog dialog = CheckListDialog.newInstance(getString(R.string.check_list_dialog_title),
                        getString(R.string.check_list_dialog_sub_title_invoice),
                        getString(R.string.check_list_dialog_invoice_description),
                        getString(R.string.check_list_dialog_done));
                dialog.show(getFragmentManager(), null);
            } else
                mPresenter.addWorkOrderForInvoice(assignWOIV.getId(), mWorkOrderId);
        }
    }

    @Override
    public void onAddWorkOrderToNewInvoiceSuccess(String result) {
        Intent intent = new Intent();
        // The fragment pops itself before notifying the target, so the target handles the result
        // after this screen has closed.
        doBack();
        if (getTargetFragment() != null) {
            if (isWorkOrder) {
                // In invoice mode, the target receives the invoice id under INVOICE_ID_KEY with
                // request code 116.
                intent.putExtra("INVOICE_ID_KEY", result);
                getTargetFragment().onActivityResult(116, Activity.RESULT_OK, intent);
            } else {
                // In work-order mode, the target receives an empty WORK_ORDER_ID_KEY with request
                // code 117, not the returned id.
                intent.putExtra("WORK_ORDER_ID_KEY", "");
                getTargetFragment().onActivityResult(117, Activity.RESULT_OK, intent);
            }
        }
    }

    private void doBack() {
        // Throws a NullPointerException if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }
}
