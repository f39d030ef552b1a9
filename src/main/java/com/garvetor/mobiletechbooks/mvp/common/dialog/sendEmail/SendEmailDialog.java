/*
 * A dialog for emailing documents to a client. Callers set the client, document type, totals, ids
 * and flags through the setters, and `initData` reads them to build the attachment options, the
 * contact list and a localized subject and message. `initListener` colours the new-email field as
 * the user types. `onClick` handles adding addresses, picking a language and the two send paths.
 * `doSend` collects the checked addresses and selected options into a `SendEmailRequest` and
 * passes it to `OnSendEmailListener.onSend`. The option list and the set of known addresses are
 * shared state that later steps read back.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.ClientContact;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter.OptionMailAdapter;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter.OptionMailItem;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter.SendEmailAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.decoration.CommonDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class SendEmailDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.ln_subject_email)
    LinearLayout lnSubjectEmail;
    @BindView(R.id.tvLanguagePicker)
    TextView tvLanguagePicker;
    @BindView(R.id.edt_new_email)
    EditTextWithClearIcon edtNewEmail;
    @BindView(R.id.edt_message)
    EditTextWithClearIcon edtMessage;
    @BindView(R.id.edt_subject)
    EditTextWithClearIcon edtSubject;
    @BindView(R.id.rcv_contact)
    RecyclerView rcvContact;
    @BindView(R.id.rcv_options)
    RecyclerView rcvOptions;
    @BindView(R.id.ll_language_option)
    View llLanguageOption;
    @BindView(R.id.tv_pdf_language_label)
    View pdfLanguageLabel;
    @BindView(R.id.v_pdf_language_line)
    View pdfLanguageLine;
    @BindView(R.id.v_attachment_label_line)
    View vAttachmentLabelLine;
    @BindView(R.id.tv_attachment_label)
    View attachmentLabel;

    /**
     * Holds the contacts shown with checkboxes; `checkEmailNotEmpty` and `doSend` read their
     * checked state from this adapter's list.
     */
    private SendEmailAdapter mAdapter;
    private OptionMailAdapter optionMailAdapter;

    /**
     * Picker code such as "uk", "us", "spanish" or "german"; it is passed to `onSend` and mapped
     * to a locale by `updateUIWithLanguageCode`.
     */
    private String mLangCode;
    private OnSendEmailListener mCallback;

    //parameters
    private int mStartFrom;
    private Client mClient;
    private double mTotal;
    private List<String> mNumbers;
    private String mCurrency;
    private String mClaim;
    private boolean mHasPart;
    private boolean isSupplement;
    private boolean mHasPhotoAttached;
    private List<String> mIds;
    /**
     * True only if the most recent Add press put a new address into `mUniqueEmailList`; `doSend`
     * forwards it to the listener.
     */
    boolean isANewEmail = false;
    /**
     * Built once in `initData`; its order matters, because the photo item is appended last and
     * `doSend` checks only the final element for it.
     */
    private List<OptionMailItem> mOptionItemList = new ArrayList<>();
    private boolean isInvoiceOpen;
    @Inject
    PreferManager preferManager;
    /**
     * Addresses already on the contact list, both valid client ones and ones added through Add, so
     * the same address is never added twice.
     */
    private Set<String> mUniqueEmailList = new HashSet<>();

    public static SendEmailDialog newInstance() {
        Bundle bundle = new Bundle();
        SendEmailDialog dialogFragment = new SendEmailDialog();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int layoutID() {
        return R.layout.dialog_send_email;
    }

    @Override
    protected void initData() {
        // A UK build starts with the "uk" code and a US build with "us". A statement hides the
        // language and attachment sections and leaves `mLangCode` as its setter left it.
        boolean isUKVersion = CommonUtil.isUKVersion(getContext());

        // The setters must run before this method, because every branch below reads `mStartFrom`,
        // the flags and the client.
        if (R.string.statement != mStartFrom) {
            mLangCode = isUKVersion ? "uk" : "us";
            tvLanguagePicker.setText(isUKVersion ? R.string.string_english_uk : R.string.string_english_us);
        } else {
            llLanguageOption.setVisibility(View.GONE);
            pdfLanguageLine.setVisibility(View.GONE);
            pdfLanguageLabel.setVisibility(View.GONE);
            vAttachmentLabelLine.setVisibility(View.GONE);
            attachmentLabel.setVisibility(View.GONE);
            rcvOptions.setVisibility(View.GONE);
        }

        rcvContact.setNestedScrollingEnabled(false);

        if (isSupplement) {
            mOptionItemList.add(new OptionMailItem(getString(R.string.supplement)
                    , getString(R.string.supplement).toLowerCase()));
        }

        //do not show every options if this is statement
        String startFrom = "";
        // When `mStartFrom` is 0, `startFrom` stays empty, and none of the estimate, invoice or
        // work-order branches match.
        try {
            if (getStartFrom() != 0)
                startFrom = getString(getStartFrom());
        } catch (ResourceNotFoundException e) {
        }

        if (mHasPart) {
            // The third argument is false only for an estimate. For example, with `mStartFrom` =
            // `R.string.estimate`, the parts item is built with false.
            mOptionItemList.add(new OptionMailItem(getString(R.string.parts_list)
                    , getString(R.string.parts).toLowerCase(), !startFrom.equalsIgnoreCase(getString(R.string.estimate))));
        }

        if (startFrom.equalsIgnoreCase(getString(R.string.invoice))) {
            mOptionItemList.add(new OptionMailItem(getString(R.string.invoice_pdf),
                    getString(R.string.invoice).toLowerCase()));

            // Invoices also get a "link to pay" toggle, marked by `setTypeIncludeLinkToPay`. An
            // invoice that is already open shows it disabled.
            OptionMailItem optionFinancing = new OptionMailItem(getString(R.string.include_link_to_pay), getString(R.string.include_link_to_pay).toLowerCase());
            optionFinancing.setTypeIncludeLinkToPay(true);
            optionFinancing.setDescription(getString(R.string.link_to_pay_des));
            mOptionItemList.add(optionFinancing);
            if(isInvoiceOpen){
                optionFinancing.setEnable(false);
            }
            if(preferManager.getWisetackCompany() != null &&
                    preferManager.getWisetackCompany().getStatus() != null){
                preferManager.getWisetackCompany().getStatus().equalsIgnoreCase("APPLICATION_APPROVED");
            }
        }

        if (startFrom.equalsIgnoreCase(getString(R.string.estimate))) {
            mOptionItemList.add(new OptionMailItem(getString(R.string.estimate)
                    , getString(R.string.estimate).toLowerCase()));
        }

        if (startFrom.equalsIgnoreCase(getString(R.string.work_order))) {
            // The work-order item uses the fixed key "workOrder" rather than a lowercased resource
            // string, so its key is the same in every locale.
            mOptionItemList.add(new OptionMailItem(getString(R.string.work_order)
                    , "workOrder"));
        }

        if (mHasPhotoAttached) {
            // Added last on purpose, so that `doSend` can find the photo item at the end of
            // `mOptionItemList`.
            mOptionItemList.add(new OptionMailItem(getString(R.string.attach_photo)
                    , getString(R.string.attach_photo).toLowerCase(), true, true));
        }

        // When the link-to-pay item is toggled, every financing-type item becomes enabled or
        // disabled to match its selection, and the whole list is redrawn.
        optionMailAdapter = new OptionMailAdapter(mOptionItemList, (position, data) -> {
            //Update financing item
            if(data.isTypeIncludeLinkToPay()){
                for(OptionMailItem item : mOptionItemList){
                    if(item.isTypeFinancing()){
                        item.setEnable(data.isSelected());
                    }
                }
                optionMailAdapter.notifyDataSetChanged();
            }
        });
        rcvOptions.setAdapter(optionMailAdapter);

        // Invoices list their options in one column, because the link-to-pay item carries a
        // description. Other documents use a two-column grid.
        if (startFrom.equalsIgnoreCase(getString(R.string.invoice))) {
            rcvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            rcvOptions.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        rcvOptions.setNestedScrollingEnabled(false);

        lnSubjectEmail.setVisibility(View.VISIBLE);
        // Fills in the subject and message for the starting language before the contacts are
        // shown.
        updateUIWithLanguageCode(mLangCode);

        mAdapter = new SendEmailAdapter(getValidContacts());
        rcvContact.setAdapter(mAdapter);
        rcvContact.addItemDecoration(new CommonDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_separator_size_1dp)));
        rcvContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContact.setHasFixedSize(true);
    }

    /**
     * Builds the list from the client's own address followed by its contacts. Only addresses that
     * pass `isEmailValid` are kept, and each kept one is recorded in `mUniqueEmailList`. A client
     * with an invalid or missing address therefore shows only its valid contacts.
     */
    private List<ClientContact> getValidContacts() {
        List<ClientContact> rawList = new ArrayList<>();
        rawList.add(new ClientContact(getClient().getEmail(), getClient().getName()));
        rawList.addAll(getClient().getContacts());

        List<ClientContact> result = new ArrayList<>();
        for(ClientContact i : rawList){
            String email = i.getEmail();
            if(CommonUtil.isEmailValid(email, false)){
                mUniqueEmailList.add(email);
                result.add(i);
            }
        }
        return result;
    }

    @Override
    protected void initListener() {
        edtNewEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation runs on every keystroke on the trimmed text. Invalid text turns red
                // with an error background, and valid text goes back to black on a white stroke.
                if (!CommonUtil.isEmailValid(s.toString().trim(), false)) {
                    edtNewEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_red_400));
                    edtNewEmail.setBackgroundResource(R.drawable.bg_mail_client_invalid_edt);
                } else {
                    edtNewEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black_1000));
                    edtNewEmail.setBackgroundResource(R.drawable.bg_white_stroke);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.tvCancel, R.id.btnAdd, R.id.btnSendMail, R.id.tvLanguagePicker, R.id.btnEmailFromDevice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                if (mCallback != null) {
                    mCallback.onEmailCancel();
                }
                dismiss();
                break;

            case R.id.btnAdd:
                String email = edtNewEmail.getText().toString().trim();
                /**
                 * Prevent add same email to the list
                 */
                isANewEmail = mUniqueEmailList.add(email);
                if(!isANewEmail){
                    edtNewEmail.setText("");
                    return;
                }
                /**
                 * Prevent add invalid email to the list
                 */
                if (!CommonUtil.isEmailValid(email, false)){
                    // An invalid address is reported in a dialog and stays in the field so it can
                    // be corrected.
                    showInformationDialog(getString(R.string.oops), getString(R.string.notify_invalid_email_address));
                    return;
                }

                mAdapter.addNewContact(new ClientContact(email));
                edtNewEmail.setText(null);
                break;

            case R.id.btnSendMail:
                if (checkEmailNotEmpty()) {
                    doSend(false);
                }
                break;
            case R.id.btnEmailFromDevice:
                if (checkEmailNotEmpty()) {
                    //show warning if user turn on toggle pay somewhere
                    if(!isInvoiceOpen && isEnableLinkToPay()){
                        ArrayList<String> titlesButton = new ArrayList<String>() {{
                            add(EstimateDialog.TypeButtonDialog.SEND_ANYWAY.getValue());
                            add(EstimateDialog.TypeButtonDialog.GO_BACK.getValue());
                        }};
                        showCommonDialog(getString(R.string.warning_popup_send_email), titlesButton, choose -> {
                            if (choose == EstimateDialog.TypeButtonDialog.SEND_ANYWAY) {
                                doSend(true);
                            }
                        });
                    }else{
                        doSend(true);
                    }
                }
                break;

            case R.id.tvLanguagePicker:
                openEnglishPicker();
                break;
        }
    }

    /**
     * True as soon as any link-to-pay item is selected, regardless of whether it is enabled.
     */
    private boolean isEnableLinkToPay(){
        for(OptionMailItem item : mOptionItemList){
            if(item.isTypeIncludeLinkToPay() && item.isSelected()){
                return true;
            }
        }
        return false;
    }

    private void openEnglishPicker() {
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setType(PickerDialogFragment.PickerType.LANGUAGE_STATEMENT);
        builder.setTitle(getString(R.string.select_language));
        // The picked name is shown, and the subject and message are rebuilt for the new code
        // before it is stored.
        builder.setListener((data, type) -> {
            tvLanguagePicker.setText(data.getName());

            updateUIWithLanguageCode(data.code);
            mLangCode = data.code;
        });
        builder.show();
    }

    /**
     * Maps picker codes to Java locale languages: "french_ca" to fr, "spanish" to es, "german" to
     * de. Any other code, including "uk" and "us", falls back to en.
     */
    private void updateUIWithLanguageCode(String languageCode) {
        switch (languageCode) {
            case "french_ca":
                translateLanguageByLanguageCode("fr");
                break;
            case "spanish":
                translateLanguageByLanguageCode("es");
                break;
            case "german":
                translateLanguageByLanguageCode("de");
                break;
            default:
                translateLanguageByLanguageCode("en");
                break;
        }
    }

    /**
     * Does nothing once the dialog has no context. Otherwise it overwrites any subject and message
     * the user typed with the localized defaults.
     */
    private void translateLanguageByLanguageCode(String languageCode) {
        if (getContext() == null) {
            return;
        }
        // The document's name, which detail_estimate / detail_invoice hold in each language.
        int documentName = mStartFrom == R.string.estimate ? R.string.detail_estimate : mStartFrom == R.string.invoice ? R.string.detail_invoice : mStartFrom;
        String optionNameString = CommonUtil.getLocaleStringResource(getContext(), new Locale(languageCode), documentName);
        String companyName = preferManager.getCompanyName();
        // A claim takes precedence over the document subject. Without one, the numbers are joined
        // with ", ", so ["101","102"] becomes "101, 102" alongside the document name and company.
        String subject = !TextUtils.isEmpty(mClaim) ? CommonUtil.getLocaleStringResource(getContext(), new Locale(languageCode)
                , R.string.email_claim, mClaim) :
                CommonUtil.getLocaleStringResource(getContext(), new Locale(languageCode)
                        , R.string.email_subject, optionNameString, TextUtils.join(", ", getNumbers()), companyName);
        String message = CommonUtil.getLocaleStringResource(getContext(), new Locale(languageCode)
                , R.string.email_message, optionNameString.toLowerCase(), companyName, CommonUtil.showTotal(getContext(), getCurrency(), getTotal()));
        // If the localized document name equals the localized "statement" string, the
        // statement-specific subject and message replace both texts.
        if(optionNameString.equalsIgnoreCase(CommonUtil.getLocaleStringResource(getContext(), new Locale(languageCode)
                , R.string.statement))){
            subject = CommonUtil.getLocaleStringResource(getContext(), new Locale(languageCode)
                    , R.string.statement_email_subject, companyName);
            message = CommonUtil.getLocaleStringResource(getContext(), new Locale(languageCode)
                    , R.string.statement_email_message);
        }
        edtSubject.setText(subject);
        edtMessage.setText(message);
    }

    /**
     * Shows a dialog and returns false when no contact is checked, so neither send path proceeds.
     */
    private boolean checkEmailNotEmpty() {
        for (ClientContact contact : mAdapter.getList()) {
            if (contact.isCheck()) {
                return true;
            }
        }
        showInformationDialog(getString(R.string.oops), getString(R.string.send_mail_request_select_at_least_client_message));
        return false;
    }

    private void doSend(boolean localSend) {
        List<String> emails = new ArrayList<>();

        for (ClientContact contact : mAdapter.getList()) {
            if (contact.isCheck()) {
                emails.add(contact.getEmail());
            }
        }
        //get attachedOptions
        List<String> attachedOptions = new ArrayList<>();
        String startFrom = getString(getStartFrom());
        boolean isAttachPhoto = false;
        // Reads only the final option, which is the photo item whenever `mHasPhotoAttached` is
        // set.
        if (mHasPhotoAttached && mOptionItemList.get(mOptionItemList.size() - 1).isSelected()) {
            isAttachPhoto = true;
        }

        if (!startFrom.equalsIgnoreCase(getString(R.string.statement))) {
            for (OptionMailItem item : mOptionItemList) {
                // Photo and financing items are never sent as includes, and neither is any
                // disabled item. When photos are attached, the document's own item is included
                // even if unchecked. For example, for an invoice, the key "invoice" matches
                // "Invoice" ignoring case.
                if (!item.isTypeAttachPhoto() && !item.isTypeFinancing() && ((!isAttachPhoto && item.isSelected()) || (isAttachPhoto && (item.isSelected() || item.getKeyParam().equalsIgnoreCase(startFrom)))) && item.isEnable()) {
                    attachedOptions.add(item.getKeyParam());
                }
            }
            // A non-statement send needs at least one include. Statements skip this check and send
            // an empty list.
            if (attachedOptions.isEmpty()) {
                showInformationDialog(getString(R.string.oops), getString(R.string.mail_select_at_least_pdf));
                return;
            }
        }
        //remove duplicate email and send to the list
        Set<String> uniqueEmailList = new HashSet<>(emails);
        emails.clear();
        emails.addAll(uniqueEmailList);

        SendEmailRequest paramEmails = new SendEmailRequest();
        paramEmails.setBody(edtMessage.getText().toString());
        paramEmails.setId(getIds());
        paramEmails.setSubject(edtSubject.getText().toString());
        paramEmails.setIncludes(attachedOptions);
        paramEmails.setEmails(emails);
        paramEmails.setAttachPhotos(optionMailAdapter.isCheckedAttachPhoto());
        // An open invoice never requests financing, whatever the adapter reports as checked.
        if(isInvoiceOpen){
            paramEmails.setFinancing(false);
        }else{
            paramEmails.setFinancing(optionMailAdapter.isCheckedFinancing());
        }
        paramEmails.setShowClientPortal(false);
        // The client portal is requested only if a link-to-pay item is both enabled and selected.
        if(mOptionItemList != null){
            for(OptionMailItem item : mOptionItemList){
                if(item.isTypeIncludeLinkToPay() && item.isEnable() && item.isSelected()){
                    paramEmails.setShowClientPortal(true);
                    break;
                }
            }
        }
        paramEmails.setLocalSend(localSend);

        if (mCallback != null) {
            // The dialog dismisses even when no listener is set, so the request is then discarded.
            mCallback.onSend(isANewEmail, paramEmails, mLangCode);
        }
        hideKeyboard(edtNewEmail);
        dismiss();
    }

    /**
     * Creates an empty `Client` on first use, so `getValidContacts` never dereferences null.
     */
    public Client getClient() {
        if (mClient == null) {
            mClient = new Client();
        }
        return mClient;
    }

    public void setClient(Client client) {
        mClient = client;
    }

    public int getStartFrom() {
        return mStartFrom;
    }

    /**
     * For example, `R.string.detail_invoice` is stored as `R.string.invoice`.
     * `translateLanguageByLanguageCode` maps it back to `detail_invoice` when it builds the
     * subject.
     */
    public void setStartFrom(int from) {
        // A detail screen passes its document's name; the options and includes go by the lists' estimate / invoice.
        mStartFrom = from == R.string.detail_estimate ? R.string.estimate : from == R.string.detail_invoice ? R.string.invoice : from;
    }

    public void setClaim(String claim) {
        this.mClaim = claim;
    }

    public List<String> getNumbers() {
        if (mNumbers == null) {
            mNumbers = new ArrayList<>();
        }
        return mNumbers;
    }

    public void setNumbers(List<String> numbers) {
        mNumbers = numbers;
    }

    public List<String> getIds() {
        if (mIds == null) {
            mIds = new ArrayList<>();
        }
        return mIds;
    }

    public void setIds(List<String> ids) {
        mIds = ids;
    }

    public double getTotal() {
        return mTotal;
    }

    public void setTotal(double total) {
        mTotal = total;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setSupplement(boolean isSupplement) {
        this.isSupplement = isSupplement;
    }

    public void setHasPart(boolean hasPart) {
        mHasPart = hasPart;
    }

    public void setHasPhotoAttached(boolean hasPhotoAttached) {
        mHasPhotoAttached = hasPhotoAttached;
    }

    public void setLangCode(String langCode) {
        this.mLangCode = langCode;
    }

    public void setOnSendEmailListener(OnSendEmailListener listener) {
        mCallback = listener;
    }

    public void setInvoiceOpen(boolean invoiceOpen) {
        isInvoiceOpen = invoiceOpen;
    }

    public interface OnSendEmailListener {
        void onEmailCancel();

        void onSend(boolean isANewEmail, SendEmailRequest paramEmails, String langCode);
    }
}
