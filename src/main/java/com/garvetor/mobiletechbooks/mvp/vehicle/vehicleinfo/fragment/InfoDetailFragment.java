/*
 * Edits one vehicle's check-in details: VIN, stock code, year, make, model, colors, engine, trim,
 * doors, diagram class, odometer, license, key tag, production date and fuel level. updateUI wires
 * the text watchers, fills the views from getVehicle() and then decodes a preset VIN, opens the
 * manual VIN dialog once, or starts the scanner. Each picker or input dialog writes its result
 * both to a view and to the shared Vehicle model, and the watchers then toggle the matching
 * "select" placeholder. VIN decoding goes through the injected presenter, and the decode callbacks
 * fill the fields and keep the engine, trim and interior color lists that later pickers offer. The
 * flags isUpdateVinCodeInfo and openVin carry state from a decode request to its callback.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bees4honey.vinscanner.ScannerActivity;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.SubscriptionLifecycleDelegate;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.RoundedCornerImageView;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse.PaintColor;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.model.CheckInVehicle;
import com.garvetor.mobiletechbooks.model.DuplicateVin;
import com.garvetor.mobiletechbooks.model.Engine;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.Style;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.InputTextDialogBuilder;
import com.garvetor.mobiletechbooks.mvp.dialog.DuplicateVinDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VINInputDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.InfoDetailContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.InfoDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerInteriorColorDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.adapter.PickerColorAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram.DiagramItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram.PickerDiagramDialogFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Serves as its own click handler, vehicle-info picker callback, VIN/stock input dialog listener,
 * shared-preference listener and presenter view, so each of those flows returns into this one
 * instance.
 */
public class InfoDetailFragment extends BaseVehicleFragment implements View.OnClickListener, PickerVehicleInfoDialogFragment.CallbackPickVehicleInfo, VINInputDialog.CompleteListener, SharedPreferences.OnSharedPreferenceChangeListener, InfoDetailContract.View {
    /**
     * Argument keys read back in onCreate; newInstance is the only place shown that writes them.
     */
    public static final String KEY_VIN_CODE = "KEY_VIN_CODE";
    public static final String KEY_OPEN_SCAN = "KEY_OPEN_SCAN";
    public static final String KEY_OPEN_ADD_VIN_CODE_MANUALLY = "KEY_OPEN_ADD_VIN_CODE_MANUALLY";

    /**
     * Request codes that onActivityResult uses to tell a VIN scan result from a stock scan result;
     * both launch the same scanner activity type.
     */
    public static final int REQUEST_CODE_VIN_SCAN = 12323;
    public static final int REQUEST_CODE_STOCK_SCAN = 12324;

    /**
     * The odometer, license and key tag views are not typed into directly; onClick opens an
     * InputTextDialogBuilder whose callback writes the text back here and into the check-in
     * vehicle.
     */
    @BindView(R.id.edt_odometer)
    AppCompatTextView edtOdometer;
    @BindView(R.id.edt_license)
    AppCompatTextView edtLicense;
    @BindView(R.id.edt_keyTag)
    AppCompatTextView edtKeyTag;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvMake)
    TextView tvMake;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvProductionDate)
    TextView tvProductionDate;
    @BindView(R.id.tvResultYear)
    TextView tvResultYear;
    @BindView(R.id.tvResultVehicleInfo)
    TextView tvResultVehicleInfo;
    @BindView(R.id.tv_select_year)
    TextView tvSelectYear;
    @BindView(R.id.tv_select_make)
    TextView tvSelectMake;
    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    @BindView(R.id.tv_select_production_date)
    TextView tvSelectProductionDate;
    @BindView(R.id.tvSelectEngine)
    TextView tvSelectEngine;
    @BindView(R.id.tv_engine)
    TextView tvEngine;
    @BindView(R.id.tv_vin_code)
    TextView tvVinCode;
    @BindView(R.id.tv_doors)
    TextView tvDoors;
    @BindView(R.id.tv_select_doors)
    TextView tvSelectDoors;
    @BindView(R.id.tv_exterior_color)
    TextView tvExteriorColor;
    @BindView(R.id.tv_interior_color)
    TextView tvInteriorColor;
    @BindView(R.id.tv_select_exterior_color)
    TextView tvSelectExteriorColor;
    @BindView(R.id.tv_select_interior_color)
    TextView tvSelectInteriorColor;
    @BindView(R.id.tv_vin_type)
    TextView tvVinType;
    @BindView(R.id.tv_vin_scan)
    TextView tvVinScan;
    /**
     * In the UK build this view is filled through an inline text dialog; otherwise it is filled by
     * a scan or the stock input dialog, and a watcher hides it while it is empty.
     */
    @BindView(R.id.tv_stock_code)
    AppCompatTextView tvStockCode;
    @BindView(R.id.tv_stock_type)
    TextView tvStockType;
    @BindView(R.id.tv_stock_scan)
    TextView tvStockScan;
    @BindView(R.id.imgVehicle)
    ImageView imgVehicle;
    @BindView(R.id.tv_select_license_state)
    TextView tvSelectLicenseState;
    @BindView(R.id.tv_license_state)
    TextView tvLicenseState;
    @BindView(R.id.flCardExteriorColor)
    View flCardExteriorColor;
    @BindView(R.id.flCardInteriorColor)
    View flCardInteriorColor;
    @BindView(R.id.cardExteriorColor)
    RoundedCornerImageView cardExteriorColor;
    @BindView(R.id.cardInteriorColor)
    RoundedCornerImageView cardInteriorColor;
    /**
     * Placeholder for the trim row, shown only while tvTrim is empty (see the tvTrim watcher in
     * addListener).
     */
    @BindView(R.id.tv_select_trim)
    TextView tv_select_style;
    @BindView(R.id.tv_trim)
    TextView tvTrim;
    /**
     * Segmented fuel gauge whose children are found by resource name ("view1", "view2", ...) in
     * resetFuelView and setFuelView rather than by bound ids.
     */
    @BindView(R.id.fuelView)
    LinearLayout fuelView;
    /**
     * Drives the fuel level; its own drawable is made transparent in addListener so that only
     * fuelView shows the level.
     */
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tvDiagram)
    TextView tvDiagram;
    @BindView(R.id.tv_diagram_selection)
    TextView tvDiagramSelection;

    /**
     * The most recent VIN or stock input dialog; replaced on each open and set to null when the
     * dialog reports dismissal.
     */
    private VINInputDialog mDialog;
    /**
     * Set just before a decode request that should overwrite year, make, model, doors and class;
     * when it is false, decodeVinSuccess only refreshes the exterior color, and the flag is
     * cleared once the callback has run.
     */
    private boolean isUpdateVinCodeInfo;
    /**
     * Set by getExteriorColor when the server's paint list holds the current paint;
     * updateExteriorColor consumes it once to redraw the color views.
     */
    private boolean isUpdateExteriorColor;
    /**
     * Taken from KEY_OPEN_ADD_VIN_CODE_MANUALLY; when there is no preset VIN, updateUI opens the
     * manual VIN dialog instead of the scanner.
     */
    private boolean isAddVinCodeManually;

    /**
     * Engines from the last decode with a non-empty engine list, de-duplicated; pickEngine offers
     * them and an empty list gives an empty picker.
     */
    private List<Engine> mEngines = new ArrayList<>();
    /**
     * Interior colors from the last successful decode, handed to the interior color picker as its
     * server list.
     */
    private List<Style.InteriorColors> mInteriorColors = new ArrayList<>();

    /**
     * The last exterior paint picked in this fragment, passed back into the vehicle-info picker so
     * it can show the current choice.
     */
    private PaintColor mExteriorColor;
    private Vibrator mVibrator;
    /**
     * Taken from KEY_OPEN_SCAN. Without a preset VIN it makes updateUI launch the scanner once.
     * With a preset VIN it is passed to the decode request, and the decode callbacks read it and
     * clear it.
     */
    private boolean openVin;
    /**
     * Preset VIN from the arguments; when it is non-empty, updateUI shows it and decodes it each
     * time it runs.
     */
    private String vinCode;

    @Inject
    ApiManager mApiManager;

    @Inject
    InfoDetailPresenter mInfoDetailPresenter;

    private DuplicateVinDialog mDuplicateVinDialog;
    /**
     * Makes sure the manual VIN dialog opens only on the first updateUI that reaches that branch.
     */
    private boolean mIsShowVINDialog = true;
    /**
     * Collects the paint request subscription so onDestroyView can stop and release it.
     */
    private SubscriptionLifecycleDelegate mSubscriptionLifecycleDelegate = new SubscriptionLifecycleDelegate();
    /**
     * Trim choices from the last decode, de-duplicated and sorted when there is more than one;
     * pickStyle shows them.
     */
    private ArrayList<PickData> mStyles = new ArrayList<>();
    /**
     * Diagram item passed to the diagram picker as its current selection; replaced whenever the
     * class changes through a pick, a decode or a preference change.
     */
    private DiagramItem mCurrentDiagram;

    /**
     * Packs the preset VIN and the two launch flags into the arguments, so they are restored with
     * the fragment and read in onCreate.
     */
    public static InfoDetailFragment newInstance(String vinCode, boolean isOpenScan, boolean isOpenVinCodeManually) {
        Bundle args = new Bundle();
        args.putString(KEY_VIN_CODE, vinCode);
        args.putBoolean(KEY_OPEN_SCAN, isOpenScan);
        args.putBoolean(KEY_OPEN_ADD_VIN_CODE_MANUALLY, isOpenVinCodeManually);
        InfoDetailFragment fragment = new InfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_fragment_vehicle_info_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached here and again in updateUI, and detached in onDestroyView.
        mInfoDetailPresenter.onAttachView(this);
        if (getArguments() != null) {
            vinCode = getArguments().getString(KEY_VIN_CODE);
            openVin = getArguments().getBoolean(KEY_OPEN_SCAN, false);
            isAddVinCodeManually = getArguments().getBoolean(KEY_OPEN_ADD_VIN_CODE_MANUALLY, false);
        }
        // Java assertions are normally disabled on Android, so the next line depends on the
        // fragment already being attached to an activity.
        assert getActivity() != null;
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Registered here and again in updateUI, and unregistered in onDestroyView.
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
        // Built once with the client's currency unit and reused for every duplicate-VIN result.
        mDuplicateVinDialog = new DuplicateVinDialog(getContext(), mPreferManager.getClientCurrencyUnit(getContext()));
    }

    @Override
    public void updateUI() {
        mInfoDetailPresenter.onAttachView(this);
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
        addListener();
        setDataView();

        // A preset VIN takes priority: it is shown, stored on the vehicle and decoded with full
        // overwrite of year, make, model, doors and class, and openVin is passed on so the
        // callback knows a scan was requested.
        if (!TextUtils.isEmpty(vinCode)) {
            tvVinCode.setText(vinCode);
            getVehicle().setVin(vinCode);
            isUpdateVinCodeInfo = true;
            requestDataVinCode(vinCode, openVin);
        } else if (isAddVinCodeManually) {
            // Shown only once even if updateUI runs again, because the flag is cleared right
            // after.
            if (mIsShowVINDialog) {
                openVinCode();
                mIsShowVINDialog = false;
            }
        } else {
            if (openVin) {
                // Cleared before scanning so a later updateUI does not launch the scanner a second
                // time.
                openVin = false;
                vinScan();
            }
        }
    }

    @Override
    @OnClick({R.id.edt_odometer, R.id.tvProductionDate, R.id.tv_select_production_date, R.id.tv_diagram_selection, R.id.tvE, R.id.tvF, R.id.tv_vin_code, R.id.tv_vin_type, R.id.tvMake, R.id.tvModel, R.id.tvYear, R.id.tv_license_state, R.id.tv_select_license_state
            , R.id.edt_license, R.id.tvSelectEngine, R.id.tv_vin_scan, R.id.tv_stock_scan, R.id.tv_stock_code, R.id.tv_exterior_color, R.id.tv_interior_color, R.id.tv_select_exterior_color, R.id.tv_select_interior_color,
            R.id.tv_stock_type, R.id.tv_select_doors, R.id.tv_doors, R.id.cardExteriorColor, R.id.cardInteriorColor, R.id.tv_select_make, R.id.tv_select_model, R.id.tv_select_year, R.id.tv_trim,
            R.id.tv_select_trim, R.id.tvDiagram, R.id.edt_keyTag, R.id.tv_engine})
    public void onClick(View v) {
        // Several ids lead to the same action, so the label and its "select" placeholder behave as
        // one tap target.
        switch (v.getId()) {
            case R.id.edt_keyTag:
                // The view shows the upper-cased text, and the model is then set from the view, so
                // the key tag is stored upper-cased as well.
                InputTextDialogBuilder keyTagDialog = new InputTextDialogBuilder(getContext(), InputType.TYPE_CLASS_TEXT, text -> {
                    edtKeyTag.setText(text.toUpperCase());
                    getVehicle().getCheckIn().getVehicle().setKeyTag(edtKeyTag.getText().toString());
                });
                keyTagDialog.setMessage(edtKeyTag.getText().toString());
                keyTagDialog.show();
                break;
            case R.id.tvMake:
            case R.id.tv_select_make:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.MAKE);
                break;
            case R.id.tvModel:
            case R.id.tv_select_model:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.MODEL);
                break;
            case R.id.tv_select_year:
            case R.id.tvYear:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
                break;
            case R.id.tv_vin_code:
            case R.id.tv_vin_type:
                openVinCode();
                break;

            case R.id.tvProductionDate:
            case R.id.tv_select_production_date:
                pickProductionDate();
                break;
            case R.id.tv_diagram_selection:
            case R.id.tvDiagram:
                pickDiagram();
                break;
            case R.id.tv_vin_scan:
                vinScan();
                break;
            case R.id.tv_stock_scan:
                stockScan();
                break;
            case R.id.tv_stock_code:
                // In the UK build the stock code is typed into a plain text dialog. The view shows
                // it upper-cased while the vehicle stores the text as entered. Other builds fall
                // through to the stock input dialog below.
                if (CommonUtil.isUKVersion(getActivity())) {
                    InputTextDialogBuilder dialog = new InputTextDialogBuilder(getContext(), InputType.TYPE_CLASS_TEXT, text -> {
                        tvStockCode.setText(text.toUpperCase());
                        getVehicle().setStock(text);
                    });
                    dialog.setMessage(tvStockCode.getText().toString());
                    dialog.show();
                    break;
                }
            case R.id.tv_stock_type:
                openStockCode();
                break;
            case R.id.tvE:
            case R.id.tvF:
                // Either of these views moves the fuel level to 8 through setFuelView, which also
                // moves the seek bar.
                setFuelView(8);
                break;
            case R.id.edt_license:
                InputTextDialogBuilder licenseDialog = new InputTextDialogBuilder(getContext(), InputType.TYPE_CLASS_TEXT, text -> {
                    edtLicense.setText(text.toUpperCase());
                    getVehicle().getCheckIn().getVehicle().setLicense(edtLicense.getText().toString());
                });
                licenseDialog.setMessage(edtLicense.getText().toString());
                licenseDialog.show();
                break;
            case R.id.edt_odometer:
                // Uses numeric input with the decimal flag; the entered text is converted with
                // CommonUtil.parseStringToInt before it is stored as the odometer.
                InputTextDialogBuilder odometerDialog = new InputTextDialogBuilder(getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, text -> {
                    edtOdometer.setText(text.toUpperCase());
                    getVehicle().getCheckIn().getVehicle().setOdometer(CommonUtil.parseStringToInt(text));
                });
                odometerDialog.setMessage(edtOdometer.getText().toString());
                odometerDialog.show();
                break;
            // open form Picker data
            case R.id.tv_doors:
            case R.id.tv_select_doors:
                pickDoors();
                break;
            case R.id.tv_exterior_color:
            case R.id.cardExteriorColor:
            case R.id.tv_select_exterior_color:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.EXTERIOR_COLOR);
                break;

            case R.id.tv_interior_color:
            case R.id.cardInteriorColor:
            case R.id.tv_select_interior_color:
                pickInteriorColor();
                break;
            case R.id.tv_engine:
            case R.id.tvSelectEngine:
                pickEngine();
                break;
            case R.id.tv_license_state:
            case R.id.tv_select_license_state:
                pickState();
                break;
            case R.id.tv_trim:
            case R.id.tv_select_trim:
                pickStyle();
                break;
        }
    }

    private void pickProductionDate() {
        // Opens a month/year picker that allows future dates and is seeded with the stored
        // production date formatted as MM/dd/yyyy, or an empty string when none is set. The
        // callback shows the month in report form and writes the date into the same check-in
        // vehicle object, which is then set back on the check-in.
        CheckInVehicle vehicle = getVehicle().getCheckIn().getVehicle();
        String selectedData = "";
        if (vehicle.getProductionDate() != null) {
            selectedData = DateUtils.convertDateFormatToString(vehicle.getProductionDate(), "MM/dd/yyyy");
        }
        DateTimeDialogFragment.Builder builder = new DateTimeDialogFragment.Builder(getChildFragmentManager());
        builder.setDayInFuture(true);
        builder.setSelectedDateString(selectedData);
        builder.setTitle(getString(R.string.txt_select_production_date));
        builder.setHideDay(true);
        DateTimeDialogFragment dateTimeDialogFragment = builder.show();
        dateTimeDialogFragment.setOnDateSelectedListener((fragment, date) -> {
            tvProductionDate.setText(DateUtils.showMonthToReport(date, true));
            vehicle.setProductionDate(date);
            getVehicle().getCheckIn().setVehicle(vehicle);
        });
    }

    private void pickState() {
        // The state shown in tvLicenseState is preselected by name; the picked name goes both to
        // the view and to the vehicle's license state.
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setType(PickerDialogFragment.PickerType.STATE);
        builder.setTitle(getString(R.string.select_state));
        builder.setPickDataSelected(new PickData(tvLicenseState.getText().toString()));
        builder.setListener((data, type) -> {
            tvLicenseState.setText(data.getName());
            getVehicle().setLicenseState(data.getName());
        });
        builder.show();
    }

    private void vinScan() {
        // Launches the scanner only when the scanner library reports device support; otherwise a
        // toast is shown. The result arrives in onActivityResult under REQUEST_CODE_VIN_SCAN.
        boolean vinScannerIsSupport = ScannerActivity.isSupportVINScanner();
        if (vinScannerIsSupport) {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.SCAN_VIN);
            startActivityForResult(intent, REQUEST_CODE_VIN_SCAN);
        } else {
            Toast.makeText(getActivity(), R.string.device_not_support_vin_scanner, Toast.LENGTH_SHORT).show();
        }
    }

    private void stockScan() {
        // Same scanner activity as vinScan, with the "scan_stock" extra set; the result comes back
        // under REQUEST_CODE_STOCK_SCAN.
        boolean vinScannerIsSupport = ScannerActivity.isSupportVINScanner();
        if (vinScannerIsSupport) {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.SCAN_VIN);
            intent.putExtra("scan_stock", true);
            startActivityForResult(intent, REQUEST_CODE_STOCK_SCAN);
        } else {
            Toast.makeText(getActivity(), R.string.device_not_support_vin_scanner, Toast.LENGTH_SHORT).show();
        }
    }

    private void pickEngine() {

        // Builds the list from the decoded engine names; before any decode, or after a decode
        // without engines, the picker gets whatever mEngines held and may be empty.
        ArrayList<PickData> pickDatas = new ArrayList<>();
        if (!mEngines.isEmpty()) {
            for (Engine e : mEngines) {
                PickData pickData = new PickData(e.getName());
                pickDatas.add(pickData);
            }
        }
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setList(pickDatas);
        builder.setTitle(getString(R.string.txt_select_engine));
        builder.setPickDataSelected(new PickData(tvEngine.getText().toString()));
        builder.setType(PickerDialogFragment.PickerType.VEHICLE_CONDITION);
        builder.setListener((data, type) -> {
            String engine = data.getName();
            // Picking the engine that is already shown does nothing, so neither the view nor the
            // model is written.
            if (engine.equals(tvEngine.getText().toString())) {
                return;
            }
            tvEngine.setText(engine);
            getVehicle().getCheckIn().getVehicle().setEngine(engine);
        });
        builder.show();
    }

    private void resetFuelView() {
        // Paints every gauge segment grey. The ids are looked up by name, "view1" to "viewN" where
        // N is fuelView's child count, so the layout must define one such id for each child.
        for (int i = 1; i < fuelView.getChildCount() + 1; i++) {
            @SuppressLint("DiscouragedApi") int resId = this.getActivity().getApplication().getResources()
                    .getIdentifier("view" + i, "id", this.getActivity().getApplication().getPackageName());
            fuelView.findViewById(resId).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.md_grey_500));
        }
    }

    public void setFuelView(int progress) {
        // Resets the gauge, stores the level on the vehicle and syncs the seek bar. Levels above
        // zero light progress*2+1 segments. Example: progress 3 runs i from 1 to 7 and turns view1
        // to view7 blue; progress 0 leaves all segments grey.
        resetFuelView();
        getVehicle().setFuel(progress);
        // When called from outside the seek bar listener with a new value, this makes the listener
        // call setFuelView again with the same value. The second setProgress is then a no-op
        // because the value no longer changes.
        seekBar.setProgress(progress);

        if (progress == 0) {
            return;
        }
        for (int i = 1; i < (progress * 2) + 2; i++) {
            @SuppressLint("DiscouragedApi") int resId = this.getActivity().getApplication().getResources()
                    .getIdentifier("view" + i, "id", this.getActivity().getApplication().getPackageName());
            fuelView.findViewById(resId).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.base_blue));
        }
    }

    private void setVehicleInfo() {
        // Builds the summary line from the shown color, make and model, joined with spaces and
        // trimmed. Example: color "", make "Ford", model "Focus" gives "Ford Focus". The line is
        // hidden only when all three are empty, and the year line always copies tvYear.
        String model = tvModel.getText().toString();
        String make = tvMake.getText().toString();
        String color = tvExteriorColor.getText().toString();
        if (model.isEmpty() & make.isEmpty() & color.isEmpty()) {
            tvResultVehicleInfo.setVisibility(View.GONE);
        } else {
            tvResultVehicleInfo.setVisibility(View.VISIBLE);
        }
        String info = color + " " + make + " " + model;
        tvResultVehicleInfo.setText(info.trim());
        tvResultYear.setText(tvYear.getText().toString().trim());
    }

    private void setDataView() {
        // Fills every view from getVehicle(). The rows from odometer down read
        // getCheckIn().getVehicle() without a null check, so a check-in vehicle must be present,
        // while the production date row checks each step.
        updateStockUI();
        tvVinCode.setText(getVehicle().getVin());
        tvYear.setText(getVehicle().getYear());

        PaintColor paintColor = getVehicle().getPaintInfo();
        if (paintColor != null) {
            tvExteriorColor.setText(paintColor.getSimpleName());
            // Custom paints have no color to draw, so the card shows a question-mark icon on
            // white; other paints clear the icon and fill the card with their color code.
            if (paintColor.isTypeCustom()) {
                cardExteriorColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_color));
                cardExteriorColor.setImageResource(R.drawable.ic_question);
            } else {
                cardExteriorColor.setImageResource(0);
                cardExteriorColor.setBackgroundColor(paintColor.getColorCode());
            }
        } else {
            tvExteriorColor.setText("");

        }

        PaintColor interior = getVehicle().getInteriorColor();
        if (interior != null) {
            // The interior row shows getName, while the exterior row uses getSimpleName;
            // pickInteriorColor copies the simple name into the name so both stay readable.
            tvInteriorColor.setText(interior.getName());
            if (interior.isTypeCustom()) {
                cardInteriorColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_color));
                cardInteriorColor.setImageResource(R.drawable.ic_question);
            } else {
                cardInteriorColor.setImageResource(0);
                cardInteriorColor.setBackgroundColor(interior.getColorCode());
            }
        } else {
            tvInteriorColor.setText("");
        }

        tvMake.setText(getVehicle().getMake());
        tvModel.setText(getVehicle().getModel());
        if (getVehicle().getCheckIn() != null && getVehicle().getCheckIn().getVehicle() != null && getVehicle().getCheckIn().getVehicle().getProductionDate() != null) {
            tvProductionDate.setText(DateUtils.showMonthToReport(getVehicle().getCheckIn().getVehicle().getProductionDate(), true));
        }


        edtOdometer.setText(String.valueOf(getVehicle().getCheckIn().getVehicle().getOdometer()));
        edtLicense.setText(getVehicle().getCheckIn().getVehicle().getLicense());
        edtKeyTag.setText(getVehicle().getCheckIn().getVehicle().getKeyTag());
        tvDoors.setText(getVehicle().getCheckIn().getVehicle().getDoors());
        tvTrim.setText(getVehicle().getCheckIn().getVehicle().getStyle());
        tvEngine.setText(getVehicle().getCheckIn().getVehicle().getEngine());

        tvLicenseState.setText(getVehicle().getLicenseState());
        String diagram = getVehicle().getClas();
        tvDiagram.setText(diagram);

        // Seeded only when no diagram has been chosen yet, so a diagram picked earlier survives
        // later calls to updateUI.
        if (mCurrentDiagram == null) {
            mCurrentDiagram = new DiagramItem();
            mCurrentDiagram.setText(diagram);
            mCurrentDiagram.setDiagramStyle(diagram);
        }

        boolean isTablet = isTablet();
        // The vehicle image is shown only on phones and only when an image URL is stored.
        if (!isTablet && !TextUtils.isEmpty(getVehicle().getImage())) {
            imgVehicle.setVisibility(View.VISIBLE);
            ImageLoader.displaySpecialForVehicle(getActivity(), getVehicle().getImage(), imgVehicle);
        }
        // With the seek bar listener already attached, a changed value here goes on to
        // setFuelView, which paints the gauge for the saved fuel level.
        seekBar.setProgress(getVehicle().getFuel());
    }

    private void updateStockUI() {
        // The UK build shows a stock/RO hint and hides the scan and type buttons, because there
        // the stock code is typed in a text dialog (see onClick).
        boolean ukVersion = CommonUtil.isUKVersion(getContext());
        tvStockCode.setHint(ukVersion ? getString(R.string.enter_stock_ro) : "");
        tvStockType.setVisibility(ukVersion ? View.GONE : View.VISIBLE);
        tvStockScan.setVisibility(ukVersion ? View.GONE : View.VISIBLE);
        tvStockCode.setText(getVehicle().getStock());
    }

    private void addListener() {
        // Makes the seek bar's own track transparent and removes its padding, so the segmented
        // fuelView is the only visible level indicator and the bar works as a touch surface.
        seekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.transparent), PorterDuff.Mode.SRC_IN);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic setProgress calls alike; both paths
                // store the new fuel level on the vehicle.
                setFuelView(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // listener editText VIN Code
        tvVinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While a VIN is shown, the scan and type buttons are hidden; clearing the VIN
                // brings them back.
                if (!TextUtils.isEmpty(s)) {
                    tvVinScan.setVisibility(View.GONE);
                    tvVinType.setVisibility(View.GONE);
                } else {
                    tvVinScan.setVisibility(View.VISIBLE);
                    tvVinType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // listener editText Stock Code
        if (!CommonUtil.isUKVersion(getActivity())) {
            tvStockCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        tvStockScan.setVisibility(View.GONE);
                        tvStockType.setVisibility(View.GONE);
                        tvStockCode.setVisibility(View.VISIBLE);
                    } else {
                        tvStockScan.setVisibility(View.VISIBLE);
                        tvStockType.setVisibility(View.VISIBLE);
                        tvStockCode.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        tvYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Toggles between the "select year" prompt and the year result line, which only
                // shows once a year exists.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSelectYear.setVisibility(View.GONE);
                    tvResultYear.setVisibility(View.VISIBLE);
                } else {
                    tvSelectYear.setVisibility(View.VISIBLE);
                    tvResultYear.setVisibility(View.GONE);
                }
            }
        });
        tvMake.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSelectMake.setVisibility(View.GONE);
                } else {
                    tvSelectMake.setVisibility(View.VISIBLE);
                }
                // Rebuilds the summary line whenever the make changes, including when it is
                // cleared.
                setVehicleInfo();
            }
        });
        tvModel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same placeholder handling as make, and also rebuilds the summary line because
                // the model is part of it.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSelectModel.setVisibility(View.GONE);
                } else {
                    tvSelectModel.setVisibility(View.VISIBLE);
                }
                setVehicleInfo();
            }

        });
        tvProductionDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSelectProductionDate.setVisibility(View.GONE);
                } else {
                    tvSelectProductionDate.setVisibility(View.VISIBLE);
                }
            }

        });
        tvDiagram.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the "select diagram" prompt once a class name is shown.
                if (!TextUtils.isEmpty(s)) {
                    tvDiagramSelection.setVisibility(View.GONE);
                } else {
                    tvDiagramSelection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvDoors.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvSelectDoors.setVisibility(View.GONE);
                } else {
                    tvSelectDoors.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvLicenseState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvSelectLicenseState.setVisibility(View.GONE);
                } else {
                    tvSelectLicenseState.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvInteriorColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The color swatch card is shown only while an interior color name is shown.
                if (!TextUtils.isEmpty(s)) {
                    tvSelectInteriorColor.setVisibility(View.GONE);
                    flCardInteriorColor.setVisibility(View.VISIBLE);
                } else {
                    tvSelectInteriorColor.setVisibility(View.VISIBLE);
                    flCardInteriorColor.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvExteriorColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Besides the placeholder and swatch card, the exterior color feeds the summary
                // line, so it is rebuilt here on each text change.
                if (!TextUtils.isEmpty(s)) {
                    tvSelectExteriorColor.setVisibility(View.GONE);
                    flCardExteriorColor.setVisibility(View.VISIBLE);
                } else {
                    tvSelectExteriorColor.setVisibility(View.VISIBLE);
                    flCardExteriorColor.setVisibility(View.GONE);
                }
                setVehicleInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvEngine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvSelectEngine.setVisibility(View.GONE);
                } else {
                    tvSelectEngine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvTrim.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the trim prompt again when the trim text is cleared.
                if (!TextUtils.isEmpty(s)) {
                    tv_select_style.setVisibility(View.GONE);
                } else {
                    tv_select_style.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // custom dialog Picker for information vehicle

    private void pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle pickVehicleStyle) {
        // Opens the year/make/model/exterior color picker at the requested step, passing the
        // currently shown values and mExteriorColor; it is shown only when a fragment manager
        // exists, isAllowCommit() allows it and the fragment is added. The result returns through
        // onPickVehicleInfo.
        if (getFragmentManager() != null && isAllowCommit()) {
            DialogFragment dialogFragment = PickerVehicleInfoDialogFragment.newInstance(pickVehicleStyle, this, tvYear.getText().toString(), tvMake.getText().toString(), tvModel.getText().toString(), mExteriorColor);
            if (isAdded())
                dialogFragment.show(getFragmentManager(), "PickVehicleInfoDialogFragment");
        }
    }


    private void handlePickYear(String year) {
        // A year that matches the shown one after trimming, ignoring case, is skipped. Any real
        // change, and a null that clears the year, also clears the vehicle's cached panel list.
        if (year != null) {
            if (year.trim().equalsIgnoreCase(tvYear.getText().toString())) return;
            tvResultYear.setText(year);
            tvYear.setText(year);
            getVehicle().setYear(year);
            getVehicle().setPanelFromServerCachedList(null);

        } else {
            tvResultYear.setText(null);
            tvYear.setText(null);
            getVehicle().setYear(null);
            getVehicle().setPanelFromServerCachedList(null);
        }

    }

    private void handlePickMake(String make) {
        // A make that differs from the stored one, ignoring case, clears the model in both the
        // model and the view before the new make is stored. Example: switching "Ford" to "Honda"
        // empties a stored "Focus".
        if (make != null) {
            if (!make.equalsIgnoreCase(getVehicle().getMake())) {
                getVehicle().setModel("");
                tvModel.setText("");
            }
            getVehicle().setMake(make);
            getVehicle().setPanelFromServerCachedList(null);
            tvMake.setText(make);
        } else {
            tvMake.setText(null);
            getVehicle().setMake(null);
            getVehicle().setPanelFromServerCachedList(null);
        }
    }

    private void handlePickModel(String model, String diagram, boolean isSetClass) {
        // An unchanged model returns here, which also skips the class and diagram updates below. A
        // null model clears the model and shows the vehicle's current class again.
        if (model != null) {
            if (model.equals(tvModel.getText().toString())) return;
            tvModel.setText(model);
            getVehicle().setModel(model);
            getVehicle().setPanelFromServerCachedList(null);
        } else {
            tvModel.setText(null);
            getVehicle().setModel(null);
            tvDiagram.setText(getVehicle().getClas());
            getVehicle().setPanelFromServerCachedList(null);
        }

        // Only when the picker asks for it is the class overwritten; the diagram selection is
        // replaced on every model change either way.
        if (isSetClass) {
            tvDiagram.setText(diagram);
            getVehicle().setClas(diagram);
        }
        mCurrentDiagram = new DiagramItem();
        mCurrentDiagram.setDiagramStyle(diagram);
    }

    private void handlePickExteriorColor(@Nullable PaintColor paintColor) {
        // Stores the simple color name and the paint's image URL on the vehicle, updates the
        // swatch, and shows the image both here and in a parent VehicleInfoFragment if there is
        // one. A null paint clears the color, image, swatch and text instead.
        if (paintColor != null) {
            mExteriorColor = paintColor;
            getVehicle().setColor(paintColor.getSimple());

            if (paintColor.isTypeCustom()) {
                cardExteriorColor.setImageResource(R.drawable.ic_question);
                cardExteriorColor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white_color));
            } else {
                cardExteriorColor.setImageResource(0);
                cardExteriorColor.setBackgroundColor(paintColor.getColorCode());
            }
            String data = paintColor.getUrl();
            getVehicle().setImage(data);
            setImageVehicle(data);
            VehicleInfoFragment vehicleInfoFragment = (VehicleInfoFragment) getParentFragment();
            if (vehicleInfoFragment != null) {
                vehicleInfoFragment.setImageVehicle(paintColor.getUrl());
            }
            flCardExteriorColor.setVisibility(View.VISIBLE);
            // The color text is set 100 ms later on a Handler, so its watcher, the placeholder and
            // the summary line update only after that delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvExteriorColor.setText(paintColor.getSimple());
                }
            }, 100);
        } else {
            VehicleInfoFragment vehicleInfoFragment = (VehicleInfoFragment) getParentFragment();
            if (vehicleInfoFragment != null) {
                vehicleInfoFragment.setImageVehicle(null);
            }
            setImageVehicle(null);
            mExteriorColor = null;
            tvExteriorColor.setText(null);
            getVehicle().setColor(null);
            getVehicle().setImage(null);
            cardExteriorColor.setBackgroundColor(Color.TRANSPARENT);
        }

        // Runs in both branches, so a null paint also clears the stored paint info.
        getVehicle().setPaintInfo(paintColor);

    }

    private void setImageVehicle(String data) {
        // Does nothing when detached. On tablets the image view is always hidden; on phones it is
        // shown for a non-null URL and hidden otherwise.
        FragmentActivity context = getActivity();
        if (context == null)
            return;

        boolean isTablet = CommonUtil.isTablet(context);
        if (isTablet) {
            imgVehicle.setVisibility(View.GONE);
            return;
        }
        if (data != null) {
            imgVehicle.setVisibility(View.VISIBLE);
            ImageLoader.displaySpecialForVehicle(context, data, imgVehicle);
        } else {
            imgVehicle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPickVehicleInfo(String year, String make, String model, @Nullable PaintColor paintColor, String diagram, boolean isSetClass) {
        if (!isAllowCommit())
            return;

        handlePickYear(year);
        handlePickMake(make);
        handlePickModel(model, diagram, isSetClass);
        handlePickExteriorColor(paintColor);

        if (paintColor != null)
            paintColor.setSimpleName(paintColor.getSimpleName());

        mPreferManager.setVehicleInfo(getVehicle());
    }

    private void pickInteriorColor() {
        // Only onSelectColor acts. A color whose simple name matches the shown one, ignoring case
        // and trimming the picked name, is skipped. Otherwise the simple name is copied into the
        // name, the color is stored as the vehicle's interior color and the swatch follows the
        // same custom or solid rule as the exterior.
        PickerInteriorColorDialogFragment fragment = PickerInteriorColorDialogFragment.newInstance(new PickerColorAdapter.PickerColorListener() {
            @Override
            public void onItemClick(PaintColor item, int id) {

            }

            @Override
            public void onSelectColor(PaintColor color) {
                String colorName = color.getSimple();
                if (colorName.trim().equalsIgnoreCase(tvInteriorColor.getText().toString()))
                    return;
                color.setName(colorName);
                getVehicle().setInteriorColor(color);
                tvInteriorColor.setText(colorName);
                if (color.isTypeCustom()) {
                    cardInteriorColor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white_color));
                    cardInteriorColor.setImageResource(R.drawable.ic_question);
                } else {
                    cardInteriorColor.setImageResource(0);
                    cardInteriorColor.setBackgroundColor(color.getColorCode());
                }
            }
        });
        // The picker's list comes from the last VIN decode, so before a decode it gets the initial
        // empty list or whatever was last set.
        fragment.setColorFromServer(mInteriorColors);
        if (getFragmentManager() != null && isAllowCommit()) {
            fragment.show(getFragmentManager(), PickerInteriorColorDialogFragment.class.getSimpleName());
        }
    }

    private void openVinCode() {
        // Opens the shared input dialog in VIN mode (false), seeded with the shown VIN; results
        // come back through callback, onStartActivity and onDismissListener.
        mDialog = VINInputDialog.newInstance(tvVinCode.getText().toString(), false);
        mDialog.setVINInputDialogListener(this);
        if (getFragmentManager() != null && isAllowCommit())
            mDialog.showDialog(getFragmentManager(), "VIN Dialog");

    }

    private void openStockCode() {
        // Same dialog in stock mode (true), seeded with the shown stock code; callback then writes
        // the result to the stock fields.
        mDialog = VINInputDialog.newInstance(tvStockCode.getText().toString(), true);
        mDialog.setVINInputDialogListener(this);
        if (getFragmentManager() != null && isAllowCommit())
            mDialog.showDialog(getFragmentManager(), "Stock Dialog");
    }

    private void pickDoors() {
        // Door choices come from the door_number string array in resource order. Picking the shown
        // value is ignored; any other value goes to the view and the check-in vehicle.
        ArrayList<PickData> pickDatas = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.door_number)));
        for (String s : values) {
            PickData pickData = new PickData(s);
            pickDatas.add(pickData);
        }
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setList(pickDatas);
        builder.setTitle(getString(R.string.txt_select_doors));
        builder.setType(PickerDialogFragment.PickerType.DOOR);
        builder.setListener((data, type) -> {
            String doors = data.getName();
            if (doors.equals(tvDoors.getText().toString())) {
                return;
            }
            tvDoors.setText(doors);
            getVehicle().getCheckIn().getVehicle().setDoors(doors);

        });
        builder.show();
    }

    private void pickDiagram() {
        if (getFragmentManager() != null && isAllowCommit()) {
            // The picked diagram becomes the current one, its text is shown and written as the
            // vehicle's class, and the vehicle is saved through setVehicleInfo; the same steps run
            // in both branches.
            PickerDiagramDialogFragment diagramDialogFragment = PickerDiagramDialogFragment.newInstance(diagramItem -> {

                String clas = getVehicle().getClas();
                Detail detail = mPreferManager.getDetailService();
                if (!clas.equalsIgnoreCase(diagramItem.getText()) && detail != null && detail.hasData()) {
                    Vehicle vehicle = getVehicle();
                    mCurrentDiagram = diagramItem;
                    tvDiagram.setText(diagramItem.getText());
                    vehicle.setClas(diagramItem.getText());
                    mPreferManager.setVehicleInfo(vehicle);
                } else {
                    Vehicle vehicle = getVehicle();
                    mCurrentDiagram = diagramItem;
                    tvDiagram.setText(diagramItem.getText());
                    vehicle.setClas(diagramItem.getText());
                    mPreferManager.setVehicleInfo(vehicle);
                }
            }, mCurrentDiagram);
            diagramDialogFragment.show(getFragmentManager(), "PickDiagram");
        }
    }

    private void pickStyle() {
        // Offers the decoded trims with the shown one preselected; unlike the engine and door
        // pickers, re-picking the same trim still writes it again.
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
        builder.setList(mStyles);
        builder.setTitle(getString(R.string.txt_select_trim));
        builder.setPickDataSelected(new PickData(tvTrim.getText().toString()));
        builder.setType(PickerDialogFragment.PickerType.TRIM);
        builder.setListener((data, type) -> {
            String style = data.getName();
            tvTrim.setText(style);
            getVehicle().getCheckIn().getVehicle().setStyle(style);
        });
        builder.show();
    }

    private void checkDuplicateVinCode(String vinCode) {
        // The result arrives in checkDuplicateVinCodeSuccess or checkDuplicateVinCodeError.
        mInfoDetailPresenter.checkDuplicateVinCode(vinCode);
    }

    private void requestDataVinCode(String vinCode, boolean isOpenScanVin) {
        // The loading dialog shown here is dismissed by the decode callbacks, unless they go on to
        // a duplicate-VIN check.
        showLoadingDialog();
        mInfoDetailPresenter.decodeVin(vinCode, isOpenScanVin);
    }


    public void sortPickData(ArrayList<PickData> data) {
        // Sorts in place by name using case-sensitive String order, so uppercase names come first.
        // Example: ["limited", "XLT", "EX"] becomes ["EX", "XLT", "limited"].
        Collections.sort(data, (e1, e2) -> e1.getName().compareTo(e2.getName()));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent results) {
        super.onActivityResult(requestCode, resultCode, results);

        // A null result Intent is ignored, and so is the result code, so only the extras decide
        // the outcome. A VIN result either reopens the manual VIN dialog or applies the scanned
        // code.
        if (REQUEST_CODE_VIN_SCAN == requestCode && results != null) {
            Bundle bundle = results.getExtras();
            if (bundle.containsKey("add_code_manually") && bundle.getBoolean("add_code_manually", false)) {
                openVinCode();
            } else {
                String value = bundle.getString("scanned_code");
                // Vibrates for 500 ms to confirm the scan. A non-empty code is decoded with full
                // overwrite and isOpenScanVin true. An empty code opens the year picker and saves
                // the vehicle instead.
                mVibrator.vibrate(500);
                tvVinCode.setText(value);
                getVehicle().setVin(tvVinCode.getText().toString());
                if (!TextUtils.isEmpty(value)) {
                    isUpdateVinCodeInfo = true;
                    requestDataVinCode(value, true);
                } else {
                    pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
                    saveVehicle();
                }
            }

        } else if (REQUEST_CODE_STOCK_SCAN == requestCode && results != null) {
            // A stock scan only vibrates and stores the code; no decode or duplicate check
            // follows.
            mVibrator.vibrate(500);
            Bundle bundle = results.getExtras();
            String value = bundle.getString("scanned_code");
            // The scanned stock code goes to the vehicle as the typed one does (callback).
            tvStockCode.setText(value);
            getVehicle().setStock(tvStockCode.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreate and updateUI.
        mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
        // Stopping and destroying the subscriptions here means a paint request still in flight can
        // no longer reach this fragment's views or flags.
        if (mSubscriptionLifecycleDelegate != null) {
            mSubscriptionLifecycleDelegate.onStop();
            mSubscriptionLifecycleDelegate.onDestroy();
        }
        // Detaching the presenter pairs with the attach calls in onCreate and updateUI.
        mInfoDetailPresenter.onDetachView();

    }

    private void getExteriorColor() {
        // Requests the paint colors for the stored year, make and model and looks for the one
        // whose name, code and hex all match the current paint info, ignoring case. A match
        // replaces the stored paint info and sets isUpdateExteriorColor, but changes no views;
        // updateExteriorColor redraws them later. Failures are ignored.
        Subscription subscription = mApiManager.getPaintVehicle(mPreferManager.getToken(), getVehicle().getYear(), getVehicle().getMake(), getVehicle().getModel(), new ApiCallback<PaintVehicleResponse>() {
            @Override
            public void success(PaintVehicleResponse model) {
                if (model.success) {
                    if (model.getData().getVehicle() != null) {
                        List<PaintColor> paintColors = model.getData().getVehicle().getPaintColor();
                        PaintColor paintColor = getVehicle().getPaintInfo();
                        // A response without a color list ends here and leaves the stored paint
                        // untouched.
                        if (paintColors == null) return;
                        for (PaintColor p : paintColors) {
                            String color = p.getName();
                            String code = p.getCode();
                            String hex = p.getHex();
                            if (color.equalsIgnoreCase(paintColor.getName()) && code.equalsIgnoreCase(paintColor.getCode()) && hex.equalsIgnoreCase(paintColor.getHex())) {
                                getVehicle().setPaintInfo(p);
                                isUpdateExteriorColor = true;
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void failure(RestError error) {

            }
        });
        mSubscriptionLifecycleDelegate.addSubscription(subscription);
    }

    public void updateExteriorColor() {
        // Redraws the exterior color text and swatch at most once for each match from
        // getExteriorColor, and only when isAllowCommit() allows it; otherwise the flag stays set
        // for a later call.
        if (isAllowCommit() && isUpdateExteriorColor && getVehicle() != null) {
            isUpdateExteriorColor = false;
            PaintColor paintColor = getVehicle().getPaintInfo();
            if (paintColor != null) {
                tvExteriorColor.setText(paintColor.getSimple());
                cardExteriorColor.setBackgroundColor(paintColor.getColorCode());
            }
        }
    }


    @Override
    public void callback(String vinCode, boolean isStock) {
        // Input dialog result. A non-empty VIN is stored and decoded with full overwrite. An empty
        // VIN only clears the stored VIN. A stock code is stored as given.
        if (!isStock) {
            tvVinCode.setText(vinCode);
            getVehicle().setVin(tvVinCode.getText().toString());
            if (!TextUtils.isEmpty(vinCode)) {
                isUpdateVinCodeInfo = true;
                requestDataVinCode(vinCode, true);
            }
        } else {
            tvStockCode.setText(vinCode);
            getVehicle().setStock(tvStockCode.getText().toString());
        }
    }

    @Override
    public void onDismissListener() {
        // Drops the reference so a closed dialog is not kept.
        mDialog = null;

    }

    @Override
    public void onStartActivity(boolean isStock) {
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.SCAN_VIN);
        if (isStock) {
            intent.putExtra("scan_stock", true);
            startActivityForResult(intent, REQUEST_CODE_STOCK_SCAN);
        } else {
            startActivityForResult(intent, REQUEST_CODE_VIN_SCAN);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // When the changed key is one that checkNeedUpdateVehicleDiagram accepts and the fragment
        // is added, the class is reloaded from the saved vehicle info. It is then shown and turned
        // into a new current diagram.
        if (mPreferManager.checkNeedUpdateVehicleDiagram(key) && isAdded()) {
            Vehicle vehicle = mPreferManager.getVehicleInfo();
            String clas = vehicle.getClas();
            getVehicle().setClas(clas);
            tvDiagram.setText(clas);
            mCurrentDiagram = new DiagramItem(clas, null);
            mCurrentDiagram.setDiagramStyle(clas);
        }
    }

    @Override
    public void checkDuplicateVinCodeSuccess(List<DuplicateVin> data) {
        // A null or empty result shows nothing; otherwise the shared dialog lists the matching
        // records.
        if (data != null && data.size() > 0) {
            mDuplicateVinDialog.showListDuplicateVin(data);
        }
    }

    @Override
    public void checkDuplicateVinCodeError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    public void decodeVinSuccess(GetDataVinCode getDataVinCode, String vinCode, boolean isFromVinCode) {
        Style style = getDataVinCode.getStyle();
        Vehicle vehicle = getVehicle();
        if (vehicle != null) {
            if (style != null) {
                if (isUpdateVinCodeInfo) {
                    // set filed Infor Vehicle by 5 element : year, make, model , doors , diagram
                    String year = style.getYear();
                    String make = style.getMake();
                    String model = style.getModel();
                    String clas = style.getClas();
                    tvYear.setText(year);
                    tvMake.setText(make);
                    tvModel.setText(model);

                    List<String> doors = style.getDoors();
                    // The first door count is used only when the list is non-empty; otherwise the
                    // stored doors stay.
                    if (doors != null && doors.size() > 0) {
                        tvDoors.setText(style.getDoors().get(0));
                        vehicle.getCheckIn().getVehicle().setDoors(style.getDoors().get(0));
                    }

                    vehicle.setYear(year);
                    vehicle.setMake(make);
                    vehicle.setModel(model);
                    vehicle.setClas(clas);
                    tvDiagram.setText(clas);
                    mCurrentDiagram = new DiagramItem();
                    mCurrentDiagram.setText(clas);
                    mCurrentDiagram.setDiagramStyle(clas);
                } else {
                    getExteriorColor();
                }

                // Replaced even when the style has no interior colors, so the interior picker
                // follows the latest decode.
                mInteriorColors = style.getInteriorColors();
                // set Engine
                List<Engine> engines = style.getEngines();
                if (engines != null && !engines.isEmpty()) {
                    // De-duplicating through a HashSet relies on Engine's equals and hashCode and
                    // drops the server's order. An empty or null engine list leaves the previous
                    // mEngines in place.
                    Set uniqueEngines = new HashSet<>(engines);
                    mEngines.clear();
                    mEngines.addAll(uniqueEngines);
                }

                // neu co 1 motor thi show luon no len vehicle
                if (mEngines.size() == 1) {
                    String engine = mEngines.get(0).getName();
                    tvEngine.setText(engine);
                    vehicle.getCheckIn().getVehicle().setEngine(engine);
                }

                //set Style
                List<String> trims = style.getTrims();
                mStyles.clear();
                if (trims != null) {
                    // Trims are de-duplicated and a single one is applied at once. Example: ["LX",
                    // "EX", "LX"] becomes {"LX", "EX"}, two entries, so nothing is applied and the
                    // list is sorted to ["EX", "LX"] for the picker.
                    Set unique = new HashSet<>(trims);
                    String[] result = (String[]) unique.toArray(new String[unique.size()]);
                    for (String s : result) {
                        mStyles.add(new PickData(s));
                    }
                    if (!mStyles.isEmpty()) {
                        if (mStyles.size() == 1) {
                            String trim = mStyles.get(0).getName();
                            tvTrim.setText(trim);
                            vehicle.getCheckIn().getVehicle().setStyle(trim);
                        } else {
                            sortPickData(mStyles);
                        }
                    }
                }
                saveVehicle();
                // After a successful decode from a typed or scanned VIN, or while a scan is
                // pending, the flow continues to the exterior color step of the vehicle picker.
                if (isFromVinCode || openVin) {
                    openVin = false;
                    pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.EXTERIOR_COLOR);
                }
            } else {
                // With no style decoded, the user is sent to the year step to enter the vehicle by
                // hand, and the VIN is kept.
                if (isFromVinCode || openVin) {
                    openVin = false;
                    pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
                }
                tvVinCode.setText(vinCode);
                getVehicle().setVin(vinCode);
            }
        }
        // Clearing this makes a later decode start without overwrite unless it is set again first.
        if (isUpdateVinCodeInfo) {
            isUpdateVinCodeInfo = false;
        }
        // VINs that came from entry or scanning go on to the duplicate check, and the loading
        // dialog is not dismissed here; other decodes dismiss it now.
        if (isFromVinCode || openVin) {
            openVin = false;
            checkDuplicateVinCode(vinCode);
        } else
            dismissLoadingDialog();
    }

    @Override
    public void decodeVinError(String error, String vinCode, boolean isFromVinCode) {
        // set VIN Code and open pickVehicle
        tvVinCode.setText(vinCode);
        getVehicle().setVin(vinCode);
        pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
        if (isFromVinCode || openVin) {
            openVin = false;
            checkDuplicateVinCode(vinCode);
        } else
            dismissLoadingDialog();

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
