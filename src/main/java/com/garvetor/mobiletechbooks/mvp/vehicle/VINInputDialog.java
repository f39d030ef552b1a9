/*
 * Dialog fragment for typing either a VIN or a stock number, chosen by the isStockRo argument,
 * with a text field, a row of 17 single-character boxes that mirror a VIN, and cancel, save, scan
 * and clear controls. newInstance packs the starting text and mode into arguments, onViewCreated
 * reads them and configures the views, and the text watcher keeps the boxes in step while dropping
 * characters missing from Constant.VIN_INPUT_FORMAT. Results leave through CompleteListener: save
 * and the keyboard action send the text, scan asks the host to start a scan, and each dismissal
 * calls onDismissListener when a listener is set. onActivityResult takes a scan result and refills
 * the field and boxes.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.customview.editText.MtbEditText;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.Locale;

public class VINInputDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_vin_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_vin_save)
    TextView tvSave;
    @BindView(R.id.tv_vin_scan)
    TextView tvVinScan;
    @BindView(R.id.edt_vin_code)
    MtbEditText edtVinCode;
    @BindView(R.id.imv_vin_clear)
    ImageView imvVinClear;
    @BindView(R.id.viewInputNumber)
    RelativeLayout viewInputNumber;
    /**
     * Optional receiver for save, scan and dismiss events, set through setVINInputDialogListener;
     * every use checks it for null.
     */
    private CompleteListener mListener;
    /**
     * True in stock-number mode, where the text watcher does nothing, no length or caps filter is
     * added and the box row is hidden.
     */
    private boolean mIsStockRo;
    /**
     * Obtained in initData and used to vibrate when a scan result arrives.
     */
    private Vibrator vibrator;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!mIsStockRo) {
                StringBuilder newVinCodeStr = new StringBuilder(s.toString());
                // Selection end minus one is taken as the index of the character just typed;
                // typing a third character into "1H" leaves the cursor at 3, giving index 2.
                int cursorIndex = edtVinCode.getSelectionEnd() - 1;

                // When CommonUtil.isUKVersion returns true the allowed-character check is skipped,
                // but the boxes are still refreshed.
                boolean isOverseas = CommonUtil.isUKVersion(getActivity());
                int vinCodeLength = newVinCodeStr.length();
                // Drop a typed character that is not allowed in a VIN
                if (!isOverseas && vinCodeLength > 0 && cursorIndex >= 0 && cursorIndex < vinCodeLength &&
                        !Constant.VIN_INPUT_FORMAT.contains(String.valueOf(newVinCodeStr.charAt(cursorIndex)))) {

                    // The watcher is detached while the text is rewritten so setText does not
                    // re-enter this method, and the cursor goes back to where the dropped
                    // character was; if "ABC" gets a fourth character not in VIN_INPUT_FORMAT,
                    // index 3 is removed and the cursor sits at 3. The boxes are not refreshed,
                    // and they already match the text without that character.
                    edtVinCode.removeTextChangedListener(textWatcher);
                    edtVinCode.setText(newVinCodeStr.deleteCharAt(cursorIndex));
                    edtVinCode.setSelection(cursorIndex);

                    edtVinCode.addTextChangedListener(textWatcher);
                    return;
                }

                // Text longer than 17 characters is not mirrored, so the boxes keep their previous
                // state.
                if (s.length() > 17) {
                    return;
                }

                setVINCodeToArrayTextView(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The title argument is the field's starting text, not a dialog title; keeping both values in
     * arguments lets them survive the fragment being re-created.
     */
    public static VINInputDialog newInstance(String title, boolean isStockRo) {
        Bundle args = new Bundle();
        args.putString("KEY_VIN_CODE", title);
        args.putBoolean("KEY_IS_STOCK", isStockRo);
        VINInputDialog fragment = new VINInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setVINInputDialogListener(CompleteListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Asks for the soft keyboard to be shown as soon as the dialog appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        ButterKnife.bind(this, view);
        String title = getArguments().getString("KEY_VIN_CODE");
        mIsStockRo = getArguments().getBoolean("KEY_IS_STOCK");
        if (mIsStockRo) {
            tvVinScan.setText(R.string.stock_scan_btn);
        } else {
            tvVinScan.setText(R.string.vin_scan_btn);
        }
        // Button label, hint and box-row visibility all follow the mode read from the arguments
        // just above.
        edtVinCode.setHint(mIsStockRo ? R.string.stock_input_hint : R.string.vin_input_hint);

        viewInputNumber.setVisibility(mIsStockRo ? View.INVISIBLE : View.VISIBLE);

        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvVinScan.setOnClickListener(this);
        imvVinClear.setOnClickListener(this);

        // One of two input type values is chosen by checking the upper-cased device manufacturer
        // name.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.toUpperCase(Locale.getDefault()).contains("SAMSUNG")) {
            edtVinCode.setInputType(4240);
        } else {
            edtVinCode.setInputType(4128);
        }
        Log.d("nhns", manufacturer);

        // The starting text fills the field with the cursor at its end and is mirrored into the
        // boxes directly, since the watcher is attached only later and does not see this setText;
        // the filters are also added later, and the boxes upper-case each character themselves.
        if (!TextUtils.isEmpty(title)) {
            edtVinCode.setText(title);
            edtVinCode.setSelection(title.length());
            setVINCodeToArrayTextView(title);
        }

        if (!mIsStockRo) {
            // In VIN mode typed input is capped at 17 characters and letters are turned to upper
            // case.
            edtVinCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17), new InputFilter.AllCaps()});
        }
        edtVinCode.setShowClearButton(1);
        edtVinCode.addTextChangedListener(textWatcher);
        edtVinCode.requestFocus();

        // The keyboard action acts like Save: it sends the current text, then dismisses only if
        // state is not yet saved, because dismissing after the state is saved would throw.
        edtVinCode.setOnKeyboardListener(text -> {
            if (mListener != null)
                mListener.callback(edtVinCode.getText().toString(), mIsStockRo);
            if (!isStateSaved()) {
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected int layoutID() {
        return R.layout.layout_input_vin_dialog;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Before the view is torn down, the host activity's window is set to keep the keyboard
        // hidden and the keyboard is closed from the VIN field, so it does not stay open over the
        // screen behind.
        Window window = getActivity().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        KeyboardUtil.hideSoftInput(edtVinCode);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for each dismiss path, including cancel, save, scan and the keyboard action.
        if (mListener != null) mListener.onDismissListener();
    }

    @Override
    public void onClick(View v) {
        // Save sends the text before dismissing, scan leaves starting the scan to the host with
        // the current mode, and clear empties the field; in VIN mode the watcher then blanks all
        // boxes and hides the clear icon.
        switch (v.getId()) {
            case R.id.tv_vin_cancel:
                dismiss();
                break;
            case R.id.tv_vin_save:
                if (mListener != null)
                    mListener.callback(edtVinCode.getText().toString(), mIsStockRo);
                hideKeyboard(getView());
                dismiss();
                break;
            case R.id.tv_vin_scan:
                if (mListener != null) mListener.onStartActivity(mIsStockRo);
                dismiss();
                break;
            case R.id.imv_vin_clear:
                edtVinCode.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the scan request code with data is handled; the device vibrates for
        // 500 ms before the scanned_code extra is read.
        if (InfoDetailFragment.REQUEST_CODE_VIN_SCAN == requestCode && data != null) {
            vibrator.vibrate(500);
            if (data.getExtras() != null) {
                String barcode = data.getExtras().getString("scanned_code");
                // The watcher is detached during setText, so the scanned text skips the character
                // check; the boxes are filled directly a few lines below instead.
                edtVinCode.removeTextChangedListener(textWatcher);
                edtVinCode.setText(barcode);
                edtVinCode.addTextChangedListener(textWatcher);
                edtVinCode.setSelection(barcode == null ? 0 : barcode.length());
                setVINCodeToArrayTextView(barcode);
            }
        }
    }

    /**
     * Fills boxes tv_vin_number_1 to tv_vin_number_17, finding each id by name at run time; box i
     * gets the i-th character upper-cased in the default locale, or is emptied when the code is
     * shorter. For "1HG", boxes 1 to 3 show 1, H and G and boxes 4 to 17 are cleared; characters
     * past the 17th are not shown. The clear icon is visible only for non-empty text.
     */
    private void setVINCodeToArrayTextView(String vinCode) {
        TextView textView = null;
        Locale locale = Locale.getDefault();
        for (int i = 1; i < 18; i++) {
            int resID = getActivity().getApplication().getResources().getIdentifier("tv_vin_number_" + i, "id", getActivity().getApplication().getPackageName());
            textView = viewInputNumber.findViewById(resID);
            if (!TextUtils.isEmpty(vinCode) && vinCode.length() >= i) {
                textView.setText((vinCode.toCharArray()[i - 1] + "").toUpperCase(locale));
            } else {
                textView.setText("");
            }
        }
        if (TextUtils.isEmpty(vinCode)) {
            imvVinClear.setVisibility(View.GONE);
        } else {
            imvVinClear.setVisibility(View.VISIBLE);
        }
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        // Shows only when no dialog exists yet, or when the existing one is neither showing nor
        // being removed, so the fragment is not added twice.
        if (getDialog() == null || !(getDialog().isShowing() || isRemoving())) {
            show(fragmentManager, tag);
        }
    }

    /**
     * Host contract: callback gets the entered text and mode, onDismissListener runs on each
     * dismissal, and onStartActivity asks the host to start its scan for the given mode.
     */
    public interface CompleteListener {
        void callback(String vinCode, boolean isStock);

        void onDismissListener();

        void onStartActivity(boolean isStock);
    }
}
