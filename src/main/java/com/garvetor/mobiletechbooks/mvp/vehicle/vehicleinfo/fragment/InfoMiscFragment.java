/*
 * Shows and edits a vehicle's miscellaneous check-in details, keeping the views and the vehicle
 * object of the current CheckIn in step. updateUI first attaches listeners, then copies each
 * stored value into its view. From then on, every edit is written straight back into that same
 * vehicle object. Five choice fields are changed only through picker dialogs built from
 * string-array resources. A pick sets the TextView text, and that view's text watcher stores the
 * value in the model and hides the matching "select" placeholder. updateUI must run after the
 * views are bound, since it touches every bound field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.CheckIn;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each choice field has a pair of views: a value TextView and a "select" placeholder TextView.
 * Only one of the pair is meant to show: the placeholder while the value is empty, the value once
 * it has text.
 */
public class InfoMiscFragment extends BaseVehicleFragment implements View.OnClickListener {

    @BindView(R.id.edt_estimate_days_to_repair)
    EditTextWithClearIcon edtDayToRepair;

    @BindView(R.id.tv_vehicle_condition)
    TextView tvVehicleCondition;

    @BindView(R.id.tv_vehicle_location)
    TextView tvVehicleLocation;

    @BindView(R.id.tv_reflection)
    TextView tvReflection;

    @BindView(R.id.tv_estimate_location)
    TextView tvEstimateLocation;

    @BindView(R.id.tv_select_vehicle_condition)
    TextView tvSelectVehicleCondition;

    @BindView(R.id.tv_select_estimate_location)
    TextView tvSelectEstimateLocation;

    @BindView(R.id.tv_select_reflection)
    TextView tvSelectReflection;

    @BindView(R.id.tv_severity_code)
    TextView tvSeverityCode;

    @BindView(R.id.tv_select_severity_code)
    TextView tvSelectSeverityCode;

    @BindView(R.id.tv_select_payment_method)
    TextView tvSelectPaymentMethod;

    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;

    @BindView(R.id.edt_part_bin)
    EditTextWithClearIcon edtPartBin;

    @BindView(R.id.edt_request_repair)
    EditTextWithClearIcon edtRequestRepair;

    @BindView(R.id.edt_referrer_by)
    EditTextWithClearIcon edtReferrerBy;

    /**
     * The check-in whose vehicle every listener writes into. It is assigned in updateUI before any
     * setText call, because the watchers dereference it as soon as a text change fires them.
     */
    private CheckIn mCheckIn;

    /**
     * The argument Bundle is left empty; the fragment takes its data from getVehicle() in
     * updateUI, not from arguments.
     */
    public static InfoMiscFragment newInstance() {
        Bundle args = new Bundle();
        InfoMiscFragment fragment = new InfoMiscFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateUI() {
        // Listeners go on before the fields are filled, so each setText below already fires the
        // watchers. They write the same value back into the vehicle and set the placeholders.
        addListener();
        mCheckIn = getVehicle().getCheckIn();
        String vehicleCondition = mCheckIn.getVehicle().getVehicleCondition();
        String estimateLocation = mCheckIn.getVehicle().getEstimateLocation();
        String paymentMethod = mCheckIn.getVehicle().getPaymentMethod();
        String reflection = mCheckIn.getVehicle().getReflection();
        String severity = mCheckIn.getVehicle().getSeverity();
        // String.valueOf turns the stored day estimate into text, so an estimate of 0 appears as
        // "0", not as an empty field.
        edtDayToRepair.setText(String.valueOf(mCheckIn.getVehicle().getEstimateDay()));
        tvVehicleCondition.setText(vehicleCondition);
        tvEstimateLocation.setText(estimateLocation);
        tvReflection.setText(reflection);
        edtPartBin.setText(mCheckIn.getVehicle().getPartsBin());
        tvVehicleLocation.setText(mCheckIn.getVehicle().getVehicleLocation());
        tvPaymentMethod.setText(paymentMethod);
        edtRequestRepair.setText(mCheckIn.getVehicle().getRequestRepair());
        edtReferrerBy.setText(mCheckIn.getVehicle().getReferrerBy());
        tvSeverityCode.setText(severity);

        // TextUtils.isEmpty treats null and "" alike, so either hides the value view and shows its
        // placeholder. Any other text, even a single space, does the reverse. The same rule is
        // repeated for the next four choice fields.
        if (TextUtils.isEmpty(vehicleCondition)) {
            tvVehicleCondition.setVisibility(View.GONE);
            tvSelectVehicleCondition.setVisibility(View.VISIBLE);
        } else {
            tvVehicleCondition.setVisibility(View.VISIBLE);
            tvSelectVehicleCondition.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(estimateLocation)) {
            tvEstimateLocation.setVisibility(View.GONE);
            tvSelectEstimateLocation.setVisibility(View.VISIBLE);
        } else {
            tvEstimateLocation.setVisibility(View.VISIBLE);
            tvSelectEstimateLocation.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(paymentMethod)) {
            tvPaymentMethod.setVisibility(View.GONE);
            tvSelectPaymentMethod.setVisibility(View.VISIBLE);
        } else {
            tvPaymentMethod.setVisibility(View.VISIBLE);
            tvSelectPaymentMethod.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(reflection)) {
            tvReflection.setVisibility(View.GONE);
            tvSelectReflection.setVisibility(View.VISIBLE);
        } else {
            tvReflection.setVisibility(View.VISIBLE);
            tvSelectReflection.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(severity)) {
            tvSeverityCode.setVisibility(View.GONE);
            tvSelectSeverityCode.setVisibility(View.VISIBLE);
        } else {
            tvSeverityCode.setVisibility(View.VISIBLE);
            tvSelectSeverityCode.setVisibility(View.GONE);
        }
    }

    private void addListener() {

        // The severity watcher does two things. onTextChanged shows or hides the placeholder by
        // text length, and afterTextChanged stores the text in the vehicle. Because of this, a
        // picker only needs to call setText.
        tvSeverityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length decides, not trimmed content, so a text of one space still hides the
                // placeholder.
                if (s.length() > 0) {
                    tvSelectSeverityCode.setVisibility(View.GONE);
                } else {
                    tvSelectSeverityCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole text from the view rather than the changed span, so the stored
                // value always equals what is displayed.
                mCheckIn.getVehicle().setSeverity(tvSeverityCode.getText().toString());
            }
        });

        // Each edit is passed through CommonUtil.parseStringToInt before it is stored as the
        // estimate day, so the model keeps a number rather than the typed text.
        edtDayToRepair.setOnTextChangeListener(s ->
                mCheckIn.getVehicle().setEstimateDay(CommonUtil.parseStringToInt(s)));

        tvSelectReflection.setOnClickListener(this);

        // Same scheme as the severity watcher, for vehicle condition: toggle the placeholder by
        // length, then store the full text.
        tvVehicleCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvSelectVehicleCondition.setVisibility(View.GONE);
                } else {
                    tvSelectVehicleCondition.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCheckIn.getVehicle().setVehicleCondition(tvVehicleCondition.getText().toString());
            }
        });

        // Same scheme for reflection. Its stored value is whatever text the view holds after a
        // change, including text set by updateUI.
        tvReflection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvSelectReflection.setVisibility(View.GONE);
                } else {
                    tvSelectReflection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCheckIn.getVehicle().setReflection(tvReflection.getText().toString());
            }
        });

        // Same scheme for estimate location.
        tvEstimateLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvSelectEstimateLocation.setVisibility(View.GONE);
                } else {
                    tvSelectEstimateLocation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCheckIn.getVehicle().setEstimateLocation(tvEstimateLocation.getText().toString());
            }
        });

        tvPaymentMethod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvSelectPaymentMethod.setVisibility(View.GONE);
                } else {
                    tvPaymentMethod.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCheckIn.getVehicle().setPaymentMethod(tvPaymentMethod.getText().toString());
            }
        });

        // The three free-text fields store their text unchanged on each change reported by
        // EditTextWithClearIcon, with no parsing or trimming.
        edtPartBin.setOnTextChangeListener(s ->
                mCheckIn.getVehicle().setPartsBin(s));

        edtReferrerBy.setOnTextChangeListener(s ->
                mCheckIn.getVehicle().setReferrerBy(s));

        edtRequestRepair.setOnTextChangeListener(s ->
                mCheckIn.getVehicle().setRequestRepair(s));
    }

    /**
     * Builds one PickData per entry of the payment_method array, in array order. It then opens the
     * picker with the current text preselected.
     */
    private void pickPaymentMethod() {
        List<String> arrayList = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.payment_method)));

        ArrayList<PickData> list = new ArrayList<>();
        for (String type : arrayList) {
            list.add(new PickData(type));
        }

        PickerDialogFragment.Builder dialogFragment = new PickerDialogFragment.Builder(getFragmentManager());
        dialogFragment.setList(list);
        dialogFragment.setTitle(getString(R.string.txt_select_intended_payment_method));
        dialogFragment.setType(PickerDialogFragment.PickerType.PAYMENT_METHOD);
        dialogFragment.setPickDataSelected(new PickData(tvPaymentMethod.getText().toString()));
        // Unlike the other pickers, this one applies a pick even when it equals the current text.
        // setText still fires the payment watcher, which simply stores the same value again.
        dialogFragment.setListener((pickData, type) -> {
            // Setting the text is enough to update the model, because the payment watcher copies
            // it into the vehicle.
            tvPaymentMethod.setText(pickData.getName());
            tvPaymentMethod.setVisibility(View.VISIBLE);
        });
        dialogFragment.show();
    }

    private void pickVehicleCondition() {
        // Choices come from the vehicle_condition array, one PickData per entry.
        List<String> arrayList = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.vehicle_condition)));

        ArrayList<PickData> list = new ArrayList<>();
        for (String type : arrayList) {
            list.add(new PickData(type));
        }

        PickerDialogFragment.Builder dialogFragment = new PickerDialogFragment.Builder(getFragmentManager());
        dialogFragment.setList(list);
        dialogFragment.setTitle(getString(R.string.txt_select_vehicle_condition));
        dialogFragment.setType(PickerDialogFragment.PickerType.ENGINE);
        dialogFragment.setPickDataSelected(new PickData(tvVehicleCondition.getText().toString()));
        dialogFragment.setListener((pickData, type) -> {
            String newCondition = pickData.getName();
            // A pick matching the current text is ignored, case-insensitively. Only the new name
            // is trimmed, not the current text. So picking "Good " over "good" is skipped, while
            // picking "good" over "Good " is applied.
            if (newCondition.trim().equalsIgnoreCase(tvVehicleCondition.getText().toString())) {
                return;
            }
            // setText fires the condition watcher, which stores the value and hides the
            // placeholder.
            tvVehicleCondition.setText(newCondition);
            tvVehicleCondition.setVisibility(View.VISIBLE);
        });
        dialogFragment.show();
    }

    private void pickEstimateLocation() {
        // Choices come from the estimate_location array.
        List<String> arrayList = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.estimate_location)));

        ArrayList<PickData> list = new ArrayList<>();
        for (String type : arrayList) {
            list.add(new PickData(type));
        }

        PickerDialogFragment.Builder dialogFragment = new PickerDialogFragment.Builder(getFragmentManager());
        dialogFragment.setList(list);
        dialogFragment.setTitle(getString(R.string.txt_select_estimate_location));
        dialogFragment.setType(PickerDialogFragment.PickerType.NORMAL);
        dialogFragment.setPickDataSelected(new PickData(tvEstimateLocation.getText().toString()));
        dialogFragment.setListener((pickData, type) -> {
            String newCondition = pickData.getName();
            // Same skip-if-unchanged rule as the condition picker, with the same trimming on the
            // new name only.
            if (newCondition.trim().equalsIgnoreCase(tvEstimateLocation.getText().toString())) {
                return;
            }
            tvEstimateLocation.setText(newCondition);
            tvEstimateLocation.setVisibility(View.VISIBLE);
        });
        dialogFragment.show();
    }

    @OnClick({R.id.tv_select_estimate_location, R.id.tv_estimate_location,
            R.id.tv_select_payment_method, R.id.tv_payment_method,
            R.id.tv_select_reflection, R.id.tv_reflection,
            R.id.tv_select_severity_code, R.id.tv_severity_code,
            R.id.tv_select_vehicle_condition, R.id.tv_vehicle_condition})
    @Override
    public void onClick(View view) {
        // The value view and the placeholder of each field open the same picker, so a filled field
        // can be changed by tapping its value. Any other id falls through the switch with no
        // action.
        switch (view.getId()) {
            case R.id.tv_estimate_location:
            case R.id.tv_select_estimate_location:
                pickEstimateLocation();
                break;
            case R.id.tv_payment_method:
            case R.id.tv_select_payment_method:
                pickPaymentMethod();
                break;
            case R.id.tv_reflection:
            case R.id.tv_select_reflection:
                pickReflection();
                break;
            case R.id.tv_severity_code:
            case R.id.tv_select_severity_code:
                pickSeverityCode();
                break;
            case R.id.tv_vehicle_condition:
            case R.id.tv_select_vehicle_condition:
                pickVehicleCondition();
                break;
        }
    }

    /**
     * Severity choices come from the vehicle_severity_code array.
     */
    private void pickSeverityCode() {
        List<String> arrayList = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.vehicle_severity_code)));

        ArrayList<PickData> list = new ArrayList<>();
        for (String type : arrayList) {
            list.add(new PickData(type));
        }

        PickerDialogFragment.Builder dialogFragment = new PickerDialogFragment.Builder(getFragmentManager());
        dialogFragment.setList(list);
        dialogFragment.setTitle(getString(R.string.select_vehicle_severity_code));
        dialogFragment.setType(PickerDialogFragment.PickerType.CUSTOM);
        dialogFragment.setPickDataSelected(new PickData(tvSeverityCode.getText().toString()));
        dialogFragment.setListener((pickData, type) -> {
            String newCondition = pickData.getName();
            // Picking the code already shown, ignoring case and trailing or leading spaces on the
            // pick, leaves the view and model untouched.
            if (newCondition.trim().equalsIgnoreCase(tvSeverityCode.getText().toString())) {
                return;
            }
            tvSeverityCode.setText(newCondition);
            tvSeverityCode.setVisibility(View.VISIBLE);
        });
        dialogFragment.show();
    }

    /**
     * Reflection choices come from the reflection array; the pick flows to the model through the
     * reflection watcher.
     */
    private void pickReflection() {
        List<String> arrayList = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.reflection)));

        ArrayList<PickData> list = new ArrayList<>();
        for (String type : arrayList) {
            list.add(new PickData(type));
        }

        PickerDialogFragment.Builder dialogFragment = new PickerDialogFragment.Builder(getFragmentManager());
        dialogFragment.setList(list);
        dialogFragment.setTitle(getString(R.string.txt_select_reflection));
        dialogFragment.setType(PickerDialogFragment.PickerType.NORMAL);
        dialogFragment.setPickDataSelected(new PickData(tvReflection.getText().toString()));
        dialogFragment.setListener((pickData, type) -> {
            String newCondition = pickData.getName();
            if (newCondition.trim().equalsIgnoreCase(tvReflection.getText().toString())) {
                return;
            }
            tvReflection.setText(newCondition);
            tvReflection.setVisibility(View.VISIBLE);
        });
        dialogFragment.show();
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id bound by the fragment's fields, or binding fails when the
        // view is created.
        return R.layout.phone_fragment_vehicle_info_reflection;
    }
}
