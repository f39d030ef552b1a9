/*
 * A full-screen dialog that collects an export type, an optional roof type and a set of recipient
 * emails, then passes them to the registered ExportListener as an ExportRequest. newInstance puts
 * the client into the arguments bundle. setVehicleList must be called before the view is created,
 * because onViewCreated reads the vehicle list once to decide whether the roof-type row is shown.
 * Recipients live in mClientContacts, which the adapter shows and addContact extends. doExport
 * gathers the checked contacts into mEmailsSelected and stops with an alert when none are checked.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.ViewLnFilter;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customviewphone.OptionButtonView;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.ExportRequest;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.ClientContact;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter.SendEmailAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExportEstimateDetailDialog extends DialogFragment {

    /**
     * Each code is the string sent as the roof type in the request, not the label shown on the
     * option buttons.
     */
    private enum RoofType {
        NoSunroof("No Sunroof"),
        Sunroof("Sunroof"),
        DoubleSunroof("Double Sunroof");

        RoofType(String code) {
            this.code = code;
        }

        private String code;

        public String getCode() {
            return code;
        }
    }

    /**
     * The one-letter code goes into the request, while name() is the label on the first and third
     * option buttons and is also the default title in ExportHistoryAdapter.
     */
    public enum ExportType {
        CCC("C"),
        MITCHELL("M");

        ExportType(String code) {
            this.code = code;
        }

        private String code;

        public String getCode() {
            return code;
        }
    }

    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    @BindView(R.id.vExportType)
    OptionButtonView vExportType;
    @BindView(R.id.llRoofType)
    View llRoofType;
    @BindView(R.id.vRoofType)
    OptionButtonView vRoofType;
    @BindView(R.id.edtInputEmail)
    EditTextWithClearIcon edtInputEmail;
    @BindView(R.id.tvNumberCredit)
    TextView tvNumberCredit;
    @BindView(R.id.btnExport)
    Button btnExport;
    @BindView(R.id.rvClientContact)
    RecyclerView rvClientContact;
    /**
     * Set through setExportListener; when it is null, doExport still checks the selection but
     * sends nothing.
     */
    private ExportListener mExportListener;

    private AlertDialog mDialogInfo;

    private SendEmailAdapter mContactAdapter;

    /**
     * Defaults to the no-sunroof code so an untouched roof selector still sends a value;
     * onViewCreated sets it to null when the roof row is hidden, and the request then carries a
     * null roof type.
     */
    private String mRoofType = RoofType.NoSunroof.getCode();

    /**
     * Defaults to the CCC code, matching the first option button.
     */
    private String mExportType = ExportType.CCC.getCode();

    /**
     * Cleared and refilled by getEmailSelected on every export attempt.
     */
    private List<String> mEmailsSelected = new ArrayList<>();

    /**
     * Read only by isEnableRoofType during onViewCreated, so setting it later does not change the
     * roof row.
     */
    private List<Vehicle> mVehicleList;

    /**
     * Given to SendEmailAdapter when the view is created; addContact appends here and then
     * notifies the adapter.
     */
    private List<ClientContact> mClientContacts = new ArrayList<>();


    /**
     * Stores the client under "ext_client", the key onViewCreated reads back.
     */
    public static ExportEstimateDetailDialog newInstance(Client client){
        ExportEstimateDetailDialog dialog = new ExportEstimateDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_client", client);
        dialog.setArguments(bundle);
        return  dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(R.style.FullscreenDialog);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_export_estimate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Roof type applies only when some vehicle has a conventional hail damage entry; otherwise
        // the row is hidden and the roof type is sent as null.
        if (!isEnableRoofType()) {
            mRoofType = null;
            llRoofType.setVisibility(View.GONE);
        }
        // Only the first and third buttons carry export types, which matches the empty middle
        // label and the empty onClickTwo below.
        vExportType.hideSecondButton();
        vExportType.setTextFilter(ExportType.CCC.name(), "", ExportType.MITCHELL.name());
        vRoofType.setTextFilter(getString(R.string.no),getString(R.string.yes),getString(R.string.double_str));

        vExportType.setOnClickListenerFilter(new ViewLnFilter.OnClickListenFilter() {
            @Override
            public void onClickOne() {
                mExportType = ExportType.CCC.getCode();
            }

            @Override
            public void onClickTwo() {

            }

            @Override
            public void onClickThree() {
                mExportType = ExportType.MITCHELL.getCode();
            }
        });

        // Buttons one to three map to no, single and double sunroof, in the same order as the
        // labels set above.
        vRoofType.setOnClickListenerFilter(new ViewLnFilter.OnClickListenFilter() {
            @Override
            public void onClickOne() {
                mRoofType = RoofType.NoSunroof.getCode();
            }

            @Override
            public void onClickTwo() {
                mRoofType = RoofType.Sunroof.getCode();
            }

            @Override
            public void onClickThree() {
                mRoofType = RoofType.DoubleSunroof.getCode();
            }
        });

        rvClientContact.setNestedScrollingEnabled(false);
        rvClientContact.setHasFixedSize(true);
        rvClientContact.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mContactAdapter = new SendEmailAdapter(mClientContacts);
        rvClientContact.setAdapter(mContactAdapter);
        // newInstance always sets the arguments. A missing client leaves the contact list empty
        // and the credits text unchanged.
        Bundle bundle = getArguments();
        Client client = (Client) bundle.getSerializable("ext_client");
        if (client == null) { return; }
        // The client's own email and name become the first contact, ahead of its stored contacts,
        // and this entry skips the empty-email filter applied to the others.
        ClientContact mainContact  = new ClientContact(client.getEmail(),client.getName());
        mClientContacts.add(mainContact);
        List<ClientContact> listContact =removeEmptyClient(client);
        if (listContact != null) {
            mClientContacts.addAll(listContact);
        }
        CompanyData companyData = client.getCompanyData();
        if (companyData != null){
            int exportCredits = companyData.getExportCredits();
            String creditFormat ;
            // Counts below 2 use the singular format, so 0 and 1 read as singular and 3 uses the
            // plural format.
            if (exportCredits < 2) {
                creditFormat = getString(R.string.number_credit_format);
            } else {
                creditFormat = getString(R.string.number_credits_format);
            }
            tvNumberCredit.setText(String.format(creditFormat, exportCredits));
        }
    }

    public void setExportListener(ExportListener listener) {
        mExportListener = listener;
    }

    public void setVehicleList(List<Vehicle> vehicleList) {
        mVehicleList = vehicleList;
    }

    @OnClick(R.id.btnAdd)
    public void addContact(){
        Editable editable = edtInputEmail.getText();
        Objects.requireNonNull(editable);
        String email = editable.toString();
        boolean isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (!isValid) {
            showAlertInfo(getString(R.string.msg_invalid_email));
            return;
        }
        ClientContact receiptInfo = new ClientContact(email);
        mClientContacts.add(receiptInfo);
        mContactAdapter.notifyDataSetChanged();
        edtInputEmail.setText("");
    }

    @OnClick(R.id.rlParent)
    public void onClickOutSide(){
        dismiss();
    }

    @OnClick(R.id.btnExport)
    public void doExport(){
        // The selection must be rebuilt before checkEmail, which looks only at mEmailsSelected.
        getEmailSelected();
        if (!checkEmail()) { return; }
        if (mExportListener != null) {
            // The request takes the three selections as they stand at the moment of the tap.
            ExportRequest exportRequest = new ExportRequest();
            exportRequest.setEmailList(mEmailsSelected);
            exportRequest.setRoofType(mRoofType);
            exportRequest.setExportType(mExportType);
            mExportListener.onExport(exportRequest);
        }
    }

    private void closeDialogExportInfo(){
        if (mDialogInfo != null) {
            mDialogInfo.dismiss();
        }
    }

    @OnClick(R.id.ivInfo)
    public void viewInfo(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_export_info, null, false);
        mDialogInfo = new AlertDialog.Builder(getActivity(), R.style.ExportSuccessDialog)
                .create();
        view.findViewById(R.id.btnOk).setOnClickListener(view1 -> closeDialogExportInfo());
        view.findViewById(R.id.btnClose).setOnClickListener(view1 -> closeDialogExportInfo());
        mDialogInfo.setView(view);
        mDialogInfo.show();
    }

    /**
     * Removes, in place, every contact with a null or empty email from the list getContacts
     * returns, and returns that list, or null when there is none. The index moves on only when
     * nothing was removed, so adjacent empty entries are all dropped; for example, emails [a, "",
     * "", b] leave [a, b].
     */
    private List<ClientContact> removeEmptyClient(Client client){
        List<ClientContact> receiptInfos = client.getContacts();
        if (receiptInfos == null) { return null; }
        int i = 0;
        while (i < receiptInfos.size()) {
            if (TextUtils.isEmpty(receiptInfos.get(i).getEmail())) {
                receiptInfos.remove(i);
            } else {
                i++;
            }
        }
        return receiptInfos;
    }

    /**
     * Returns false and shows an alert when no email is selected.
     */
    private boolean checkEmail() {
        if (mEmailsSelected.isEmpty()) {
            showAlertInfo(getString(R.string.notify_select_a_email));
            return false;
        }
        return true;
    }

    /**
     * Copies the email of every checked contact, in list order.
     */
    private void getEmailSelected() {
        mEmailsSelected.clear();
        for (ClientContact contact : mClientContacts) {
            if (contact.isCheck()) {
                mEmailsSelected.add(contact.getEmail());
            }
        }
    }

    /**
     * Returns true as soon as any vehicle has a hail matrix entry whose damage type equals
     * "conventional", ignoring case; a null or empty vehicle list or matrix list counts as no
     * match.
     */
    private boolean isEnableRoofType() {
        if (mVehicleList == null || mVehicleList.isEmpty()) { return false; }
        for (Vehicle vehicle : mVehicleList) {
            List<HailMatrix> hailMatrixList = vehicle.getHailMatrix();
            if (hailMatrixList == null || hailMatrixList.isEmpty()) { continue; }
            for (HailMatrix hailMatrix : hailMatrixList) {
                if ("conventional".equalsIgnoreCase(hailMatrix.getDamageType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows a message alert whose OK button only closes it.
     */
    private void showAlertInfo(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ExportSuccessDialog);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }


    /**
     * Receives the request built in doExport; the dialog does not dismiss itself after the call.
     */
    public interface ExportListener {
        void onExport(ExportRequest exportRequest);
    }

}
