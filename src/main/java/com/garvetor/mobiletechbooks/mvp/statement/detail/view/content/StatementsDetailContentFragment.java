/*
 * Lists one client's statements and drives create, delete, email and print actions on them, while
 * the presenter owns the list and does the loading. initData attaches the view, fills the date,
 * currency and language labels, builds the adapter over the presenter's list and starts the first
 * load. initListener then hooks the filters, swipe refresh, row actions and scroll paging, using
 * the adapter and layout manager from initData. Presenter results come back through the contract
 * callbacks, which clear loading indicators and refresh the adapter.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.view.content;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.Language;
import com.garvetor.mobiletechbooks.model.Statement;
import com.garvetor.mobiletechbooks.model.StatementClient;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.statement.detail.StatementsDetailContract;
import com.garvetor.mobiletechbooks.mvp.statement.detail.StatementsDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.statement.detail.adapter.StatementsDetailAdapter;
import com.garvetor.mobiletechbooks.mvp.statement.detail.popup.PickerDateRangeDialogFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class StatementsDetailContentFragment extends BaseFragment implements StatementsDetailContract.View, View.OnClickListener {
    /**
     * onCreate calls onAttachView on it, so injection must be done before onCreate.
     */
    @Inject
    StatementsDetailPresenter mPresenter;

    /**
     * Source of the company currency and language shown as the starting filter values.
     */
    @Inject
    PreferManager mPrefManager;

    @BindView(R.id.rcv_statements)
    RecyclerView rcvStatements;
    @BindView(R.id.statement_detail_last_month)
    TextView tvDateRange;
    @BindView(R.id.statement_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.statement_detail_language)
    TextView tvLanguage;
    @BindView(R.id.ll_last_month)
    LinearLayout llLastMonth;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;

    @BindView(R.id.view_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Built in initData from the presenter's list; the callbacks below change that list through
     * the presenter and then notify this adapter.
     */
    private StatementsDetailAdapter statementAdapter;

    private StatementClient mStatementClient;

    /**
     * Row whose email is in progress: set in onSendEmail and read in getSuccessSendEmail. A later
     * tap before success overwrites it, so the date goes on the latest row tapped.
     */
    private int positionEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statements_detail_content;
    }

    public static StatementsDetailContentFragment newInstance(StatementClient client) {
        StatementsDetailContentFragment statementsDetailContentFragment = new StatementsDetailContentFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onCreate.
        bundle.putSerializable("statement_client", client);
        statementsDetailContentFragment.setArguments(bundle);
        return statementsDetailContentFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
        if (getArguments() != null) {
            mStatementClient = (StatementClient) getArguments().getSerializable("statement_client");
        }
    }

    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        // Without a client nothing is labelled or loaded, and statementAdapter stays null.
        if (mStatementClient != null) {
            mPresenter.initLocalData();
            tvDateRange.setText(mPresenter.getDateRange().getTypeDay());
            // Shown upper-cased in the default locale; createStatement lower-cases it again before
            // sending.
            tvCurrency.setText(mPrefManager.getCompanyCurrency().toUpperCase(Locale.getDefault()));
            // The label holds a display name; createStatement maps it back with
            // getLanguageCodeByName, so the two lookups must match.
            String languageName = Language.getLanguageNameByCode(mPrefManager.getCompanyLanguage());
            tvLanguage.setText(languageName);

            statementAdapter = new StatementsDetailAdapter(getActivity(), mPresenter.getListStatement(), mStatementClient.getName());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
            rcvStatements.setLayoutManager(linearLayoutManager);
            rcvStatements.setAdapter(statementAdapter);
            showLoading();
            // true requests the first page, while the scroll listener passes false for the next
            // one. The spinner set by showLoading is cleared by the success or failure callback.
            mPresenter.loadStatementClient(mStatementClient.get_id(),true);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches from the presenter before super tears the views down.
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
        llLastMonth.setOnClickListener(this);
        llCurrency.setOnClickListener(this);
        llLanguage.setOnClickListener(this);

        // Clears the presenter's list and reloads from the first page; notifying at once shows the
        // emptied list while the load runs.
        swipeRefresh.setOnRefreshListener(() -> {
            if (mStatementClient != null) {
                mPresenter.getListStatement().clear();
                mPresenter.loadStatementClient(mStatementClient.get_id(),true);
                statementAdapter.notifyDataSetChanged();
            }
        });

        statementAdapter.setOnItemClickListener(new StatementsDetailAdapter.OnItemClickListener() {
            @Override
            public void onDelete(String statementId, int statementPosition) {
                // Deletes only on OK. The id is read from the presenter's list at
                // statementPosition rather than taken from the statementId argument.
                showConfirmDialog(getString(R.string.delete_statement), typeButtonDialog -> {
                    if (typeButtonDialog == EstimateDialog.TypeButtonDialog.OK) {
                        showLoadingDialog();
                        mPresenter.deleteStatement(mPresenter.getListStatement().get(statementPosition).get_id(), statementPosition);
                    }
                });
            }

            @Override
            public void onSendEmail(int position) {
                // Remembered for getSuccessSendEmail. The client detail is fetched first, and
                // successGetClientDetail then opens the email dialog for this row.
                positionEmail = position;
                if (mStatementClient != null) {
                    showLoadingDialog();
                    mPresenter.getDetailClient(mStatementClient.get_id(), position);
                }
            }

            @Override
            public void onPrint(String fileUrl, String langCode) {
                // Opens the print-preview activity with the file address built from fileUrl, the
                // statement's language code and a flag marking that it comes from a statement.
                Intent intentPrint = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
                ResourceCategory resourceCategory = new ResourceCategory(getString(R.string.print_preview), "http://print-files.example/" + fileUrl);
                intentPrint.putExtra("ext_language_code", langCode);
                intentPrint.putExtra("ext_resource", resourceCategory);
                intentPrint.putExtra("ext_from_statement", true);
                startActivity(intentPrint);
            }
        });

        // Read once here, so it must already be set by initData; it is null-checked inside the
        // listener.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcvStatements.getLayoutManager();
        rcvStatements.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Fields of the listener, so they keep their last values when the layout manager is
            // null.
            private int visibleItemCount, totalItemCount, firstVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No paging while a page is loading or after the presenter has marked the end.
                if (!mPresenter.isLoadingMore() && !mPresenter.isEndMore()) {
                    if (linearLayoutManager != null) {
                        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                    }
                    // Reached the end of the list: load the next page
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount && mStatementClient != null) {
                        mPresenter.setLoadingMore(true);
                        mPresenter.loadStatementClient(mStatementClient.get_id(), false);
                    }
                }
            }
        });
    }

    /**
     * Called by the parent screen's create button. The currency comes from the label unless the
     * client has a non-empty currency of its own, which wins: label "USD" becomes "usd", but a
     * client currency is sent in its place. The language name is mapped back to a code.
     */
    public void createStatement() {
        if (mStatementClient != null) {
            Locale current = Locale.getDefault();
            showLoadingDialog();
            String currency = tvCurrency.getText().toString().toLowerCase(current);
            if (!TextUtils.isEmpty(mStatementClient.getCurrency())) {
                currency = mStatementClient.getCurrency();
            }
            mPresenter.createStatement(mStatementClient.get_id(), mPresenter.getDateRange(), currency, Language.getLanguageCodeByName(tvLanguage.getText().toString()));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date range is pushed into the presenter; currency and language stay in the
        // labels until createStatement reads them.
        switch (v.getId()) {
            case R.id.ll_last_month:
                // Without a fragment manager the picker is not shown.
                if (getFragmentManager() != null) {
                    PickerDateRangeDialogFragment dateRangeDialog = PickerDateRangeDialogFragment.newInstance(mPresenter.getDateRange(), true,
                            dateRange -> {
                                // A range missing its type, start or end blanks the label and
                                // leaves the presenter's range unchanged.
                                if (dateRange.getTypeDay() == null || dateRange.getStartDate() == null || dateRange.getEndDate() == null) {
                                    tvDateRange.setText("");
                                } else {
                                    mPresenter.setDateRange(dateRange);
                                    tvDateRange.setText(dateRange.getTypeDay());
                                }
                            });
                    dateRangeDialog.show(getFragmentManager(), "PickerDateRange");
                }
                break;
            case R.id.ll_currency:
                PickerDialogFragment.Builder currencyBuilder = new PickerDialogFragment.Builder(getFragmentManager());
                currencyBuilder.setType(PickerDialogFragment.PickerType.CURRENCY);
                currencyBuilder.setTitle(getString(R.string.select_currency));
                // Shows the picked code as it is; createStatement lower-cases it later.
                currencyBuilder.setListener((data, type) -> tvCurrency.setText(data.code));
                currencyBuilder.show();
                break;
            case R.id.ll_language:
                PickerDialogFragment.Builder languageBuilder = new PickerDialogFragment.Builder(getFragmentManager());
                languageBuilder.setType(PickerDialogFragment.PickerType.LANGUAGE_STATEMENT);
                languageBuilder.setTitle(getString(R.string.select_language));
                languageBuilder.setListener((data, type) -> tvLanguage.setText(data.getName()));
                languageBuilder.show();
                break;
        }
    }

    /**
     * Clears every loading state (dialog, paging flag and spinner) before redrawing, so scrolling
     * can request the next page again.
     */
    @Override
    public void successGetStatements() {
        dismissLoadingDialog();
        mPresenter.setLoadingMore(false);
        swipeRefresh.setRefreshing(false);
        statementAdapter.notifyDataSetChanged();
    }

    @Override
    public void failureGetStatements(String message) {
        dismissLoadingDialog();
        // Resetting the paging flag on failure lets a later scroll retry.
        mPresenter.setLoadingMore(false);
        swipeRefresh.setRefreshing(false);
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void successCreateStatements() {
        dismissLoadingDialog();
        statementAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFooter() {
        statementAdapter.notifyDataSetChanged();
    }

    @Override
    public void failureCreateStatements(String message) {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void successDeleteStatements(int statementPosition) {
        dismissLoadingDialog();
        // Removes the row from the presenter's list, then reports the removal and a range change
        // so the rows below rebind to their shifted positions for later delete and email taps.
        mPresenter.getListStatement().remove(statementPosition);
        statementAdapter.notifyItemRemoved(statementPosition);
        statementAdapter.notifyItemRangeChanged(statementPosition, statementAdapter.getItemCount());
    }

    @Override
    public void failureDeleteStatements(String message) {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void successGetClientDetail(Client client, int position) {
        dismissLoadingDialog();
        List<String> listNumber = new ArrayList<>();
        // The row is found in the presenter's list by the position passed back. The dialog gets
        // its number prefixed with "#", plus its amount, currency and language.
        Statement statement = mPresenter.getListStatement().get(position);
        listNumber.add("#" + statement.getNumber());
        SendEmailDialog sendEmailDialog = SendEmailDialog.newInstance();
        sendEmailDialog.setClient(client);
        sendEmailDialog.setStartFrom(R.string.statement);
        sendEmailDialog.setTotal(statement.getAmount());
        sendEmailDialog.setCurrency(statement.getCurrency());
        sendEmailDialog.setNumbers(listNumber);
        sendEmailDialog.setLangCode(statement.getLanguage());
        sendEmailDialog.setOnSendEmailListener(new SendEmailDialog.OnSendEmailListener() {
            @Override
            public void onEmailCancel() {
            }

            @Override
            public void onSend(boolean isShowDialogContact, SendEmailRequest sendEmailRequest, String sendEmailLanguage) {
                // When the dialog offers a new contact, the user is asked whether to add it to the
                // client before sending; otherwise the email goes straight out.
                if (isShowDialogContact) {
                    showYesNoConfirmDialog(getString(R.string.confirm_add_contact), typeButtonDialog -> confirmAddContact(sendEmailRequest, client, statement, sendEmailLanguage, typeButtonDialog));
                } else {
                    mPresenter.sendEmailStatements(Objects.requireNonNull(getActivity()), statement, sendEmailRequest, sendEmailLanguage);
                }
            }

            private void confirmAddContact(SendEmailRequest sendEmailRequest, Client client, Statement statement, String sendEmailLanguage, EstimateDialog.TypeButtonDialog typeButtonDialog) {
                switch (typeButtonDialog) {
                    case YES:
                        // YES appends the request's last contact to the client and updates it, and
                        // getSuccessUpdateClient then sends the email. If the request has no
                        // contact, nothing is sent. NO sends without updating the client.
                        if (sendEmailRequest.getContact() != null && sendEmailRequest.getContact().size() != 0) {
                            client.getContacts().add(sendEmailRequest.getContact().get(sendEmailRequest.getContact().size() - 1));
                            mPresenter.requestUpdateClient(client, sendEmailRequest, statement, sendEmailLanguage);
                        }
                        break;
                    case NO:
                        mPresenter.sendEmailStatements(Objects.requireNonNull(getActivity()), statement, sendEmailRequest, sendEmailLanguage);
                        break;
                    default:
                        break;
                }
            }
        });
        // Without a fragment manager the dialog is not shown.
        if (getFragmentManager() != null) {
            sendEmailDialog.show(getFragmentManager(), "sendMailDialog");
        }
    }

    @Override
    public void failureGetClientDetail(String error) {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.fail_title), error);
    }

    @Override
    public void getFailUpdateClient(String message) {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void getSuccessSendEmail() {
        dismissLoadingDialog();
        Date currentDate = new Date();
        // Stamps the row held in positionEmail with the current time locally instead of reloading
        // the list.
        mPresenter.getListStatement().get(positionEmail).setLastEmailed(currentDate);
        statementAdapter.notifyDataSetChanged();
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_email_success));
    }

    @Override
    public void getFailSendEmail(String message) {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void getSuccessUpdateClient(SendEmailRequest sendEmailRequest, Statement statement, String sendEmailLanguage) {
        // Second step of the add-contact path: the email goes out only after the client update
        // succeeds.
        mPresenter.sendEmailStatements(Objects.requireNonNull(getActivity()), statement, sendEmailRequest, sendEmailLanguage);
    }

    @Override
    public void showLoading() {
        // The swipe spinner serves as this view's loading indicator for the contract.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }
}
