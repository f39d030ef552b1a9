/*
 * Shows and edits the insurance part of a vehicle check-in, keeping the shared CheckIn model and
 * the on-screen fields in step. updateUI first registers listeners, then copies each
 * CheckInInsurance value into a view. From then on every edit or picker choice flows back into
 * mCheckIn.getInsurance(). Pickers only set a TextView's text, and that view's TextWatcher writes
 * the value to the model and hides or shows the matching "select" prompt. The two phone fields
 * share one watcher that formats numbers by company currency. That watcher uses the focus-tracked
 * edtSelection to decide which model field to update.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.CheckIn;
import com.garvetor.mobiletechbooks.model.CheckInInsurance;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.Country;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class InfoInsuranceFragment extends BaseVehicleFragment implements View.OnClickListener {

    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.tv_select_insurance_company)
    TextView tvSelectInsuranceCompany;
    @BindView(R.id.tv_insurance_date_of_loss)
    TextView tvDateOfLoss;
    @BindView(R.id.tv_select_date_of_loss)
    TextView tvSelectDateOfLoss;
    @BindView(R.id.tv_insurance_country)
    TextView tvInsuranceCountry;
    @BindView(R.id.tv_select_insurance_country)
    TextView tvSelectInsuranceCountry;
    @BindView(R.id.tv_insurance_state)
    TextView tvInsuranceState;
    @BindView(R.id.tv_select_insurance_state)
    TextView tv_select_insurance_state;
    @BindView(R.id.edt_insurance_phone)
    EditTextWithClearIcon edtInsurancePhone;
    @BindView(R.id.edt_insurance_email)
    EditTextWithClearIcon edtInsuranceEmail;
    @BindView(R.id.edt_insurance_street)
    EditTextWithClearIcon edtInsuranceStreet;
    @BindView(R.id.edt_insurance_city)
    EditTextWithClearIcon edtInsuranceCity;
    @BindView(R.id.edt_insurance_zip)
    EditTextWithClearIcon edtInsuranceZip;
    @BindView(R.id.edt_insurance_claim)
    EditTextWithClearIcon edtInsuranceClaim;
    @BindView(R.id.edt_insurance_policy)
    EditTextWithClearIcon edtInsurancePolicy;
    @BindView(R.id.edt_insurance_adjuster_mail)
    EditTextWithClearIcon edtInsuranceAdjusterEmail;
    @BindView(R.id.edt_adjuster_phone)
    EditTextWithClearIcon edtInsuranceAdjusterPhone;
    @BindView(R.id.edt_insurance_adjuster_name)
    EditTextWithClearIcon edtInsuranceAdjusterName;
    @BindView(R.id.edt_insurance_deductible)
    EditTextWithClearIcon edtInsuranceDeductible;
    @BindView(R.id.edt_extension)
    EditTextWithClearIcon edtInsuranceExtension;
    @BindView(R.id.imgCountry)
    ImageView imgCountry;
    @BindView(R.id.ivPhone)
    AppCompatButton btnPhone;
    @BindView(R.id.ivAdjusterPhone)
    AppCompatButton btnAdjusterPhone;

    /**
     * Assigned in updateUI. Every listener dereferences it, so updateUI must run before any edit
     * or picker result arrives.
     */
    private CheckIn mCheckIn;

    /**
     * Read from preferences on each updateUI. It drives both the zip hint and the phone number
     * format.
     */
    private String companyCurrency;

    /**
     * Holds the phone field that last gained focus, or null once the extension field gains focus.
     * phoneWatcher writes to the model only for the field held here.
     */
    private EditTextWithClearIcon edtSelection;

    /**
     * The bundle is empty, so the fragment carries no arguments and gets all its data from
     * getVehicle() in updateUI.
     */
    public static InfoInsuranceFragment newInstance() {
        Bundle bundle = new Bundle();
        InfoInsuranceFragment fragment = new InfoInsuranceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_fragment_vehicle_info_insurance;
    }

    /**
     * Case-insensitive match, so a stored currency of "USD" or "usd" counts as US. Any other
     * value, or null, counts as non-US.
     */
    private boolean isUS() {
        return "usd".equalsIgnoreCase(companyCurrency);
    }

    @Override
    public void updateUI() {
        // Listeners are attached before the fields are filled, so the setText calls below already
        // fire the watchers. That toggles each "select" prompt and writes the same values back
        // into the model.
        addListener();
        mCheckIn = getVehicle().getCheckIn();
        companyCurrency = mPreferManager.getCompanyCurrency();
        CheckInInsurance checkInInsurance = mCheckIn.getInsurance();
        tvInsuranceCompany.setText(checkInInsurance.getName());
        edtInsurancePhone.setText(checkInInsurance.getPhone());
        // Set here directly because phoneWatcher only toggles this button when edtSelection is the
        // phone field, which is not the case during this programmatic fill.
        if (TextUtils.isEmpty(edtInsurancePhone.getText())) {
            btnPhone.setVisibility(View.GONE);
        } else {
            btnPhone.setVisibility(View.VISIBLE);
        }
        edtInsuranceEmail.setText(checkInInsurance.getEmail());
        edtInsuranceStreet.setText(checkInInsurance.getStreet());
        tvInsuranceState.setText(checkInInsurance.getState());
        edtInsuranceCity.setText(checkInInsurance.getCity());
        // For a US company the zip field is hinted as a zip code. Otherwise it is hinted as a post
        // code, while both are stored through setPost.
        if (isUS()) {
            edtInsuranceZip.setHint(getString(R.string.txt_enter_zip));
        } else {
            edtInsuranceZip.setHint(getString(R.string.post));
        }
        edtInsuranceZip.setText(checkInInsurance.getPost());
        edtInsuranceClaim.setText(checkInInsurance.getClaim());
        edtInsurancePolicy.setText(checkInInsurance.getPolicy());
        edtInsuranceAdjusterEmail.setText(checkInInsurance.getAdjusterMail());
        edtInsuranceAdjusterName.setText(checkInInsurance.getAdjuster());
        // Shown through String.valueOf and read back through CommonUtil.parseStringToInt in the
        // deductible listener.
        edtInsuranceDeductible.setText(String.valueOf(checkInInsurance.getDeductible()));
        edtInsuranceExtension.setText(checkInInsurance.getExtension());
        edtInsuranceAdjusterPhone.setText(checkInInsurance.getAdjusterPhone());
        if (TextUtils.isEmpty(edtInsuranceAdjusterPhone.getText())) {
            btnAdjusterPhone.setVisibility(View.GONE);
        } else {
            btnAdjusterPhone.setVisibility(View.VISIBLE);
        }
        // Setting this text fires the date watcher, which parses the text back into a date only
        // when it is non-empty.
        tvDateOfLoss.setText(DateUtils.formatDate(checkInInsurance.getDateOfLoss()));
        String selectedCountry = checkInInsurance.getCountry();
        // The flag is shown only for a non-empty country with a positive resource id. The setText
        // below then fires the country watcher, which hides the flag again if the name is empty.
        if (!TextUtils.isEmpty(selectedCountry)) {
            int countryFlag = Country.getFlagByName(getActivity(), selectedCountry);
            if (countryFlag > 0) {
                imgCountry.setBackgroundResource(countryFlag);
                imgCountry.setVisibility(View.VISIBLE);
            }
        }
        tvInsuranceCountry.setText(selectedCountry);

    }

    /**
     * add listener
     */
    private void addListener() {
        // One watcher instance serves both phone fields, so its mAfter and mFormatting state is
        // shared between them.
        edtInsurancePhone.addTextChangedListener(phoneWatcher);
        edtInsuranceAdjusterPhone.addTextChangedListener(phoneWatcher);
        // Focus tracking tells phoneWatcher which field is being typed in. Only gaining focus (b
        // true) changes edtSelection.
        edtInsurancePhone.setOnFocusChangeListener((view, b) -> {
            if (b) {
                edtSelection = edtInsurancePhone;
            }
        });
        edtInsuranceAdjusterPhone.setOnFocusChangeListener((view, b) -> {
            if (b) {
                edtSelection = edtInsuranceAdjusterPhone;
            }
        });
        // Focusing the extension clears edtSelection, so later phone watcher calls update no model
        // field until a phone field is focused again.
        edtInsuranceExtension.setOnFocusChangeListener((v, b) -> {
            if (b) {
                edtSelection = null;
            }
        });
        tvInsuranceCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the country also removes and hides the flag image, not just the prompt.
                if (charSequence.length() > 0) {
                    tvSelectInsuranceCountry.setVisibility(View.GONE);
                } else {
                    tvSelectInsuranceCountry.setVisibility(View.VISIBLE);
                    imgCountry.setBackground(null);
                    imgCountry.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes on every change, including an empty string when the country is cleared.
                mCheckIn.getInsurance().setCountry(tvInsuranceCountry.getText().toString());
            }
        });
        tvInsuranceState.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    tv_select_insurance_state.setVisibility(View.GONE);
                } else {
                    tv_select_insurance_state.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCheckIn.getInsurance().setState(tvInsuranceState.getText().toString());
            }
        });
        tvDateOfLoss.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    tvSelectDateOfLoss.setVisibility(View.GONE);
                } else {
                    tvSelectDateOfLoss.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty date text is never written, so clearing the view leaves the previous
                // date of loss in the model.
                if (!TextUtils
                        .isEmpty(tvDateOfLoss.getText().toString())) {
                    mCheckIn.getInsurance().setDateOfLoss(DateUtils.convertStringToDate(Objects.requireNonNull(getActivity()),
                            tvDateOfLoss.getText().toString()));
                }
            }
        });
        tvInsuranceCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    tvSelectInsuranceCompany.setVisibility(View.GONE);
                } else {
                    tvSelectInsuranceCompany.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCheckIn.getInsurance().setName(tvInsuranceCompany.getText().toString());
            }
        });
        // The deductible text is parsed to an int before storing. The remaining plain edit fields
        // store their raw text.
        edtInsuranceDeductible.setOnTextChangeListener(data -> mCheckIn.getInsurance().setDeductible(CommonUtil.parseStringToInt(data)));
        edtInsuranceClaim.setOnTextChangeListener(data -> mCheckIn.getInsurance().setClaim(data));
        edtInsurancePolicy.setOnTextChangeListener(data -> mCheckIn.getInsurance().setPolicy(data));
        edtInsuranceEmail.setOnTextChangeListener(data -> mCheckIn.getInsurance().setEmail(data));
        edtInsuranceStreet.setOnTextChangeListener(data -> mCheckIn.getInsurance().setStreet(data));
        edtInsuranceCity.setOnTextChangeListener(data -> mCheckIn.getInsurance().setCity(data));
        edtInsuranceZip.setOnTextChangeListener(data -> mCheckIn.getInsurance().setPost(data));
        edtInsuranceAdjusterName.setOnTextChangeListener(data -> mCheckIn.getInsurance().setAdjuster(data));
        edtInsuranceExtension.setOnTextChangeListener(data -> mCheckIn.getInsurance().setExtension(data));
        edtInsuranceAdjusterEmail.setOnTextChangeListener(data -> mCheckIn.getInsurance().setAdjusterMail(data));
    }

    @OnClick({R.id.tv_select_insurance_company, R.id.tv_insurance_company, R.id.tv_select_insurance_country,
            R.id.tv_insurance_country, R.id.tv_select_insurance_state, R.id.tv_insurance_state, R.id.imgCountry,
            R.id.tv_insurance_date_of_loss, R.id.tv_select_date_of_loss, R.id.ivPhone, R.id.ivAdjusterPhone})
    public void onClick(View view) {
        // The label and its "select" prompt share one action, and the flag image opens the country
        // picker like the country label does.
        switch (view.getId()) {
            case R.id.tv_insurance_company:
            case R.id.tv_select_insurance_company:
                pickInsuranceCompany();
                break;
            case R.id.tv_insurance_date_of_loss:
            case R.id.tv_select_date_of_loss:
                pickDateOfLoss();
                break;
            case R.id.imgCountry:
            case R.id.tv_insurance_country:
            case R.id.tv_select_insurance_country:
                pickCountry();
                break;
            case R.id.tv_select_insurance_state:
            case R.id.tv_insurance_state:
                pickState();
                break;
            case R.id.ivPhone:
                // requireNonNull throws if the field returns null text. The trimmed number is
                // handed to CommonUtil.openCallPhone.
                String phoneNumber = Objects.requireNonNull(edtInsurancePhone.getText()).toString().trim();
                CommonUtil.openCallPhone(getActivity(), phoneNumber);
                break;
            case R.id.ivAdjusterPhone:
                String adjusterNumber = Objects.requireNonNull(edtInsuranceAdjusterPhone.getText()).toString().trim();
                CommonUtil.openCallPhone(getActivity(), adjusterNumber);
                break;
            default:
                break;
        }
    }

    /**
     * sort list by name
     */
    public void sortPickData(ArrayList<PickData> arr) {
        // Orders by String.compareTo, which is case-sensitive, so, for example, "Zeta" sorts
        // before "alpha".
        Collections.sort(arr, (p1, p2) -> p1.getName().compareTo(p2.getName()));
    }

    private void pickInsuranceCompany() {
        ArrayList<PickData> data = new ArrayList<>();
        String[] strings = getResources().getStringArray(R.array.insurance_companies);
        for (String source : strings) {
            data.add(new PickData(source));
        }
        sortPickData(data);
        // Added after sorting so the "other" entry always stays last, whatever its spelling.
        data.add(new PickData(getString(R.string.other)));
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setType(PickerDialogFragment.PickerType.CUSTOM);
        builder.setTitle(getString(R.string.txt_select_insurance_company));
        builder.setList(data);
        // The current label text is passed as the preselected entry, so the picker can mark the
        // existing choice.
        builder.setPickDataSelected(new PickData(tvInsuranceCompany.getText().toString()));
        builder.setListener((newData, type) -> tvInsuranceCompany.setText(newData.getName()));
        builder.show();
    }

    private void pickCountry() {
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setType(PickerDialogFragment.PickerType.COUNTRY);
        builder.setTitle(getString(R.string.select_country));
        builder.setPickDataSelected(new PickData(tvInsuranceCountry.getText().toString()));
        builder.setListener((data, type) -> {
            // The listener casts the result to Country. It relies on the COUNTRY picker returning
            // Country objects for getName and getFlag.
            Country country = (Country) data;
            tvInsuranceCountry.setText(country.getName());
            imgCountry.setBackgroundResource(country.getFlag());
            imgCountry.setVisibility(View.VISIBLE);
        });
        builder.show();
    }

    private void pickState() {
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setType(PickerDialogFragment.PickerType.STATE);
        builder.setTitle(getString(R.string.select_state));
        // As with the other pickers, the chosen name is only set on the label. The state watcher
        // then stores it in the model.
        builder.setPickDataSelected(new PickData(tvInsuranceState.getText().toString()));
        builder.setListener((data, type) -> tvInsuranceState.setText(data.getName()));
        builder.show();
    }

    private void pickDateOfLoss() {
        CheckInInsurance checkInInsurance = mCheckIn.getInsurance();
        DateTimeDialogFragment.Builder builder = new DateTimeDialogFragment.Builder(getChildFragmentManager());
        // Passes false for future days to the date dialog builder, and the current label text as
        // the starting date.
        builder.setDayInFuture(false);
        builder.setSelectedDateString(tvDateOfLoss.getText().toString());
        builder.setTitle(getString(R.string.txt_select_date_of_loss));
        DateTimeDialogFragment dateDialogFragment = builder.show();
        // The listener is attached to the dialog returned by show, not through the builder.
        dateDialogFragment.setOnDateSelectedListener((dialog, date) -> {
            tvDateOfLoss.setText(DateUtils.formatDate(date));
            // setText on the line above has already fired the date watcher, which stored a date
            // parsed from the formatted text. This line then replaces it with the exact date the
            // dialog returned.
            checkInInsurance.setDateOfLoss(date);
        });
    }

    /**
     * Shared by both phone fields. onTextChanged mirrors the text into the model and toggles the
     * call button for the focused field, and afterTextChanged reformats the number.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        private int mAfter;
        private boolean mFormatting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after is the count of characters about to be inserted. It is saved here for
            // afterTextChanged to tell typing from pure deletion.
            mAfter = after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the field held in edtSelection is written. Changes to an unfocused phone field,
            // such as the fills in updateUI, leave the model and buttons untouched.
            if (edtSelection == edtInsurancePhone) {
                if (s.length() > 0) {
                    btnPhone.setVisibility(View.VISIBLE);
                } else {
                    btnPhone.setVisibility(View.GONE);
                }
                mCheckIn.getInsurance().setPhone(edtInsurancePhone.getText().toString());
            } else if (edtSelection == edtInsuranceAdjusterPhone) {
                if (s.length() > 0) {
                    btnAdjusterPhone.setVisibility(View.VISIBLE);
                } else {
                    btnAdjusterPhone.setVisibility(View.GONE);
                }
                mCheckIn.getInsurance().setAdjusterPhone(edtInsuranceAdjusterPhone.getText().toString());

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The formatters edit the Editable in place, which fires this watcher again. The flag
            // makes that nested call skip formatting instead of recursing.
            if (!mFormatting) {
                mFormatting = true;
                // A pure deletion, such as backspace with after 0, is left unformatted so
                // separators can be removed. Insertions are reformatted, in US style when isUS()
                // holds and UK style otherwise.
                if (mAfter != 0) {
                    if (isUS()) {
                        CommonUtil.formatUsNumberUS(s);
                    } else {
                        CommonUtil.formatUsNumberUK(s);
                    }
                }
                mFormatting = false;
            }
        }
    };
}
