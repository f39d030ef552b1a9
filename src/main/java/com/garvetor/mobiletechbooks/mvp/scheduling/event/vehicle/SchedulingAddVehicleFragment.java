/*
 * Lets the user enter or edit one vehicle's VIN, stock code, year, make, model and exterior color,
 * and keeps every choice both in the views and in the Vehicle held by mVehicle. Year, make, model
 * and color come back from a picker dialog through onPickVehicleInfo. VIN and stock text come from
 * an input dialog (callback) or a scanner activity (onActivityResult). A non-empty VIN is sent to
 * the presenter for decoding. decodeVinSuccess or decodeVinError then fills the fields, opens the
 * next picker and may request a duplicate-VIN check. TextWatchers toggle the placeholder labels
 * and rebuild the summary line, and onBack hands mVehicle to the listener given to newInstance.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bees4honey.vinscanner.ScannerActivity;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.RoundedCornerImageView;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.model.DuplicateVin;
import com.garvetor.mobiletechbooks.model.Style;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.vehicle.PaintVehicle;
import com.garvetor.mobiletechbooks.mvp.common.dialog.InputTextDialogBuilder;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.dialog.DuplicateVinDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VINInputDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoDialogFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

public class SchedulingAddVehicleFragment extends FragmentWithNavigationBar implements SchedulingAddVehicleContract.View,
        View.OnClickListener, PickerVehicleInfoDialogFragment.CallbackPickVehicleInfo, VINInputDialog.CompleteListener {

    /**
     * Request code for a VIN scan, used by vinScan and onStartActivity and matched in
     * onActivityResult; RC_SCAN_STOCK is the same scanner started with the "scan_stock" extra.
     */
    private static final int RC_SCAN_VIN = 12323;
    private static final int RC_SCAN_STOCK = 12324;

    @Inject
    SchedulingAddVehiclePresenter mPresenter;

    @BindView(R.id.tv_select_year)
    TextView tvSelectYear;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvResultYear)
    TextView tvResultYear;
    @BindView(R.id.tv_select_make)
    TextView tvSelectMake;
    @BindView(R.id.tvMake)
    TextView tvMake;
    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tv_select_exterior_color)
    TextView tvSelectExteriorColor;
    @BindView(R.id.tv_exterior_color)
    TextView tvExteriorColor;
    @BindView(R.id.btn_add)
    AppCompatButton btnAdd;
    @BindView(R.id.tv_vin_code)
    TextView tvVinCode;
    @BindView(R.id.tv_vin_scan)
    TextView tvVinScan;
    @BindView(R.id.tv_vin_type)
    TextView tvVinType;
    @BindView(R.id.cardExteriorColor)
    RoundedCornerImageView cardExteriorColor;
    @BindView(R.id.flCardExteriorColor)
    View flCardExteriorColor;
    @BindView(R.id.tvResultVehicleInfo)
    TextView tvResultVehicleInfo;
    @BindView(R.id.tv_stock_code)
    TextView tvStockCode;
    @BindView(R.id.tv_stock_scan)
    TextView tvStockScan;
    @BindView(R.id.tv_stock_type)
    TextView tvStockType;
    @BindView(R.id.imgVehicle)
    ImageView imgVehicle;

    /**
     * The vehicle being edited; onCreate replaces a null with a new Vehicle, so the handlers call
     * its setters without null checks.
     */
    private Vehicle mVehicle;
    /**
     * Held only in this field and not in the arguments bundle, so it is set only by newInstance;
     * onDestroyView clears it, and onBack skips it when null.
     */
    private Consumer<Vehicle> mListener;
    /**
     * Passed unchanged to every picker dialog; it stays null unless setMapMakeModel is called
     * first.
     */
    private Map<String, Map<String, String>> mMapMakeModel;
    /**
     * The color last picked here, given to the picker as the current choice; setDataView does not
     * fill it from the vehicle's paint info, so it starts null.
     */
    private PaintVehicleResponse.PaintColor mExteriorColor;
    private Vibrator mVibrator;
    /**
     * Set true just before a VIN decode started from a scan or typed VIN; decodeVinSuccess reads
     * it to decide whether the decoded year, make and model overwrite the fields, then resets it.
     */
    private boolean isUpdateVinCodeInfo;
    /**
     * The open VIN or stock input dialog; onDismissListener sets it back to null.
     */
    private VINInputDialog mDialog;
    private DuplicateVinDialog mDuplicateVinDialog;
    private boolean openVin;

    /**
     * Vehicle and currency go into the arguments so onCreate can read them back; only the listener
     * is set directly on the instance.
     */
    public static SchedulingAddVehicleFragment newInstance(Vehicle vehicle, String currency, Consumer<Vehicle> listener) {
        Bundle args = new Bundle();
        args.putSerializable("ext_vehicle_info", vehicle);
        args.putString("ext_client_currency", currency);

        SchedulingAddVehicleFragment fragment = new SchedulingAddVehicleFragment();
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar mTopNaviCustomView) {
        mTopNaviCustomView.setTopTitle(R.string.vehicle);
        mTopNaviCustomView.setTitleAllCaps(true);
        if (isTablet()) {
            mTopNaviCustomView.setTopTitleColor(R.color.white);
            mTopNaviCustomView.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
            mTopNaviCustomView.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        } else {
            mTopNaviCustomView.setTopTitleColor(R.color.black);
            mTopNaviCustomView.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached here and again in initData, and detached in onDestroyView.
        mPresenter.onAttachView(this);
        // Throws if the fragment is not attached, since the vibrator service is read from the
        // activity.
        Objects.requireNonNull(getActivity());
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        String currency = null;
        if (getArguments() != null) {
            mVehicle = (Vehicle) getArguments().getSerializable("ext_vehicle_info");
            currency = getArguments().getString("ext_client_currency");
        }

        if (mVehicle == null) {
            mVehicle = new Vehicle();
        }

        if (TextUtils.isEmpty(mVehicle.getCurrency())) {
            if (TextUtils.isEmpty(currency)) {
                currency = mPresenter.getCurrency();
            }
        } else {
            currency = mVehicle.getCurrency();
        }

        // Built once with the resolved currency and reused each time checkDuplicateVinCodeSuccess
        // has results to show.
        mDuplicateVinDialog = new DuplicateVinDialog(getContext(), currency);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.onAttachView(this);
        addListener();
        setDataView();
    }

    @Override
    @OnClick({R.id.btn_add, R.id.tv_stock_code, R.id.tv_vin_code, R.id.tv_select_make, R.id.tvMake,
            R.id.tv_select_model, R.id.tvModel, R.id.tv_select_year, R.id.tvYear, R.id.cardExteriorColor,
            R.id.tv_vin_scan, R.id.tv_vin_type, R.id.tv_select_exterior_color, R.id.tv_exterior_color,
            R.id.tv_stock_scan, R.id.tv_stock_type})
    public void onClick(View v) {
        // Each field has a placeholder label and a value view, and both ids open the same picker
        // style; the add button only calls onBack, which returns the vehicle.
        switch (v.getId()) {
            case R.id.tv_select_year:
            case R.id.tvYear:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
                break;
            case R.id.tv_select_make:
            case R.id.tvMake:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.MAKE);
                break;
            case R.id.tv_select_model:
            case R.id.tvModel:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.MODEL);
                break;
            case R.id.tv_select_exterior_color:
            case R.id.cardExteriorColor:
            case R.id.tv_exterior_color:
                pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.EXTERIOR_COLOR);
                break;
            case R.id.btn_add:
                onBack();
                break;
            case R.id.tv_vin_code:
            case R.id.tv_vin_type:
                openVinCode();
                break;
            case R.id.tv_vin_scan:
                vinScan();
                break;
            case R.id.tv_stock_code:
                // UK builds edit the stock in a plain text dialog that shows the text in upper
                // case but stores it in the vehicle as typed. Other builds use the stock mode of
                // VINInputDialog.
                if (CommonUtil.isUKVersion(getActivity())) {
                    InputTextDialogBuilder inputTextDialogBuilder = new InputTextDialogBuilder(getContext(), 1,
                            (text) -> {
                                tvStockCode.setText(text.toUpperCase());
                                mVehicle.setStock(text);
                            });
                    inputTextDialogBuilder.setMessage(tvStockCode.getText().toString());
                    inputTextDialogBuilder.show();
                } else {
                    openStockCode();
                }
                break;
            case R.id.tv_stock_type:
                openStockCode();
                break;
            case R.id.tv_stock_scan:
                stockScan();
                break;
        }
    }

    @Override
    protected void onBack() {
        if (mListener != null) {
            mListener.accept(mVehicle);
        }
        super.onBack();
    }

    private void vinScan() {
        // Devices without scanner support get a toast and no activity; otherwise the result comes
        // back to onActivityResult under RC_SCAN_VIN.
        if (!ScannerActivity.isSupportVINScanner()) {
            Toast.makeText(getActivity(), R.string.device_not_support_vin_scanner, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.SCAN_VIN);
            startActivityForResult(intent, RC_SCAN_VIN);
        }
    }

    private void stockScan() {
        // Starts the same scanner activity as vinScan, but the "scan_stock" extra and
        // RC_SCAN_STOCK send the result to the stock branch of onActivityResult.
        if (!ScannerActivity.isSupportVINScanner()) {
            Toast.makeText(getActivity(), R.string.device_not_support_vin_scanner, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.SCAN_VIN);
            intent.putExtra("scan_stock", true);
            startActivityForResult(intent, RC_SCAN_STOCK);
        }
    }

    private void setVehicleInfo() {
        // Builds the summary as color, make and model joined by single spaces and then trimmed.
        // With color "", make "Ford" and model "Focus" the result is "Ford Focus", but with only
        // the make empty the two spaces stay inside. The summary is hidden only when all three are
        // empty, and the year line is copied from tvYear on every call.
        final String modelName = tvModel.getText().toString();
        final String maker = tvMake.getText().toString();
        final String color = tvExteriorColor.getText().toString();
        String vehicleInfo;
        if (modelName.isEmpty() && maker.isEmpty() && color.isEmpty()) {
            tvResultVehicleInfo.setVisibility(View.GONE);
        } else {
            tvResultVehicleInfo.setVisibility(View.VISIBLE);
        }

        vehicleInfo = color + " " + maker + " " + modelName;
        tvResultVehicleInfo.setText(vehicleInfo.trim());
        tvResultYear.setText(tvYear.getText().toString().trim());
    }

    private void setDataView() {
        // Copies mVehicle into the views, so it must run after onCreate has made sure a vehicle
        // exists.
        updateStockUI();
        tvVinCode.setText(mVehicle.getVin());
        tvYear.setText(mVehicle.getYear());
        PaintVehicleResponse.PaintColor paintColor = mVehicle.getPaintInfo();
        if (paintColor != null) {
            tvExteriorColor.setText(paintColor.getSimpleName());
            // Custom paint types have no real color code, so they show a question-mark icon on
            // white. Other types clear the icon with resource 0 and paint the swatch with their
            // color code.
            if (paintColor.isTypeCustom()) {
                cardExteriorColor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white_color));
                cardExteriorColor.setImageResource(R.drawable.ic_question);
            } else {
                cardExteriorColor.setImageResource(0);
                cardExteriorColor.setBackgroundColor(paintColor.getColorCode());
            }
        } else {
            tvExteriorColor.setText("");
        }

        tvMake.setText(mVehicle.getMake());
        tvModel.setText(mVehicle.getModel());
        if (!TextUtils.isEmpty(mVehicle.getImage())) {
            imgVehicle.setVisibility(View.VISIBLE);
            ImageLoader.displaySpecialForVehicle(Objects.requireNonNull(getActivity()), mVehicle.getImage(), imgVehicle);
        } else {
            imgVehicle.setVisibility(View.GONE);
        }
    }

    private void updateStockUI() {
        // UK builds show a hint and hide the stock scan and type shortcuts. Other builds show both
        // with no hint, and their stock watcher then switches them by whether the text is empty.
        boolean uk = CommonUtil.isUKVersion(getContext());
        tvStockCode.setHint(uk ? getString(R.string.enter_stock_ro) : "");
        tvStockType.setVisibility(uk ? View.GONE : View.VISIBLE);
        tvStockScan.setVisibility(uk ? View.GONE : View.VISIBLE);
        tvStockCode.setText(mVehicle.getStock());
    }

    private void addListener() {
        // A non-empty VIN hides the scan and type shortcuts, so the VIN text itself becomes the
        // only way to open the VIN dialog.
        tvVinCode.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvVinScan.setVisibility(View.GONE);
                    tvVinType.setVisibility(View.GONE);
                } else {
                    tvVinScan.setVisibility(View.VISIBLE);
                    tvVinType.setVisibility(View.VISIBLE);
                }
            }
        });

        // Added only outside UK builds, matching updateStockUI. An empty stock makes the code view
        // INVISIBLE rather than GONE, so it keeps its space while the shortcuts show.
        if (!CommonUtil.isUKVersion(getActivity())) {
            tvStockCode.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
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
            });
        }

        // Switches between the "select year" label and the result year line by whether the year
        // text is empty.
        tvYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSelectYear.setVisibility(View.GONE);
                    tvResultYear.setVisibility(View.VISIBLE);
                } else {
                    tvSelectYear.setVisibility(View.VISIBLE);
                    tvResultYear.setVisibility(View.GONE);
                }
            }
        });

        // Along with the placeholder, the summary is rebuilt, so a model cleared by a make change
        // updates it too.
        tvMake.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSelectMake.setVisibility(View.GONE);
                } else {
                    tvSelectMake.setVisibility(View.VISIBLE);
                }
                setVehicleInfo();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        tvModel.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSelectModel.setVisibility(View.GONE);
                } else {
                    tvSelectModel.setVisibility(View.VISIBLE);
                }
                setVehicleInfo();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // This watcher works in onTextChanged, unlike the year, make and model watchers. It shows
        // the swatch container only while a color name is present and then rebuilds the summary.
        tvExteriorColor.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvSelectExteriorColor.setVisibility(View.GONE);
                    flCardExteriorColor.setVisibility(View.VISIBLE);
                } else {
                    tvSelectExteriorColor.setVisibility(View.VISIBLE);
                    flCardExteriorColor.setVisibility(View.GONE);
                }
                setVehicleInfo();
            }
        });
    }

    private void pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle style) {
        // Returns without any message when there is no fragment manager or commits are not
        // allowed, so a tap can be silently ignored.
        if (getFragmentManager() == null || !isAllowCommit()) {
            return;
        }

        // The picker starts from the text now shown and from mExteriorColor. Because this fragment
        // is passed as the callback, the picker's result arrives in onPickVehicleInfo.
        final PickerVehicleInfoDialogFragment fragmentDialog = PickerVehicleInfoDialogFragment.newInstance(
                style, this, tvYear.getText().toString(), tvMake.getText().toString(),
                tvModel.getText().toString(), mExteriorColor);
        fragmentDialog.setMapMakeModel(mMapMakeModel);
        if (isAdded()) {
            fragmentDialog.show(getFragmentManager(), "PickVehicleInfoDialogFragment");
        }
    }

    /**
     * A null year clears the field. The same year, trimmed and compared without case, returns
     * early and keeps the cached panel list; any other change resets it.
     */
    private void handlePickYear(String year) {
        if (year != null) {
            // Reselect the same title
            if (year.trim().equalsIgnoreCase(tvYear.getText().toString())) {
                return;
            }
            tvResultYear.setText(year);
            tvYear.setText(year);
            mVehicle.setYear(year);
        } else {
            tvResultYear.setText("");
            tvYear.setText("");
            mVehicle.setYear(null);
        }

        // Update Catalogue
        mVehicle.setPanelFromServerCachedList(null);
    }

    /**
     * A new make, compared without case to the vehicle's make, clears the model in both the
     * vehicle and the view. A vehicle with no make counts as a change, since
     * equalsIgnoreCase(null) is false. There is no early return here, so the panel cache is always
     * reset.
     */
    private void handlePickMake(String make) {
        if (make != null) {
            if (!make.equalsIgnoreCase(mVehicle.getMake())) {
                mVehicle.setModel("");
                tvModel.setText("");
            }
            mVehicle.setMake(make);
            tvMake.setText(make);
        } else {
            tvMake.setText("");
            mVehicle.setMake(null);
        }
        mVehicle.setPanelFromServerCachedList(null);
    }

    /**
     * Compared with the shown model by exact, case-sensitive equality; a match returns before the
     * panel cache is reset.
     */
    private void handlePickModel(String model, String className, boolean isPickModel) {
        if (model != null) {
            // Reselect the same title
            if (model.equals(tvModel.getText().toString())) {
                return;
            }
            tvModel.setText(model);
            mVehicle.setModel(model);
        } else {
            tvModel.setText("");
            mVehicle.setModel(null);
        }
        // Update Catalogue
        mVehicle.setPanelFromServerCachedList(null);
    }

    private void handlePickExteriorColor(@Nullable PaintVehicleResponse.PaintColor color) {

        // Pick clear Color
        if (color != null) {
            mExteriorColor = color;
            mVehicle.setColor(color.getSimple());

            if (color.isTypeCustom()) {
                cardExteriorColor.setImageResource(R.drawable.ic_question);
                cardExteriorColor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white_color));
            } else {
                cardExteriorColor.setImageResource(0);
                cardExteriorColor.setBackgroundColor(color.getColorCode());
            }

            // The picked color's image URL replaces the vehicle image, and an empty URL hides the
            // image view.
            String image = color.getUrl();
            mVehicle.setImage(image);
            setImageVehicle(image);
            flCardExteriorColor.setVisibility(View.VISIBLE);

            // The name is set 100 ms later, so the color watcher and the summary update then. The
            // vehicle's color and paint info are already set by that time.
            new Handler().postDelayed(() -> {
                tvExteriorColor.setText(color.getSimple());
            }, 100);
            mVehicle.setPaintInfo(color);
        } else if (TextUtils.isEmpty(mVehicle.getColor())) {
            setImageVehicle(null);
            mExteriorColor = null;
            tvExteriorColor.setText("");
            mVehicle.setColor(null);
            mVehicle.setImage(null);
            cardExteriorColor.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void setImageVehicle(String image) {
        // A null or empty URL hides the image view instead of loading anything.
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.displaySpecialForVehicle(getContext(), image, imgVehicle);
            imgVehicle.setVisibility(View.VISIBLE);
        } else {
            imgVehicle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPickVehicleInfo(String year, String make, String model, @Nullable PaintVehicleResponse.PaintColor color,
                                  String className, boolean isPickModel) {
        if (!isAllowCommit()) {
            return;
        }

        handlePickYear(year);
        handlePickMake(make);
        handlePickModel(model, className, isPickModel);
        handlePickExteriorColor(color);
        if (color != null) {
            color.setSimpleName(color.getSimpleName());
        }
    }

    private void openVinCode() {
        // The dialog is built and mDialog replaced before the commit check, so it can be replaced
        // even when nothing is shown; the answer returns through callback with isStock false.
        String value = tvVinCode.getText().toString();
        mDialog = VINInputDialog.newInstance(value, false);
        mDialog.setVINInputDialogListener(this);
        if (getFragmentManager() == null || !isAllowCommit()) {
            return;
        }
        mDialog.showDialog(getFragmentManager(), "VIN Dialog");
    }

    private void openStockCode() {
        // The same as openVinCode in stock mode, so the answer returns through callback with
        // isStock true.
        String value = tvStockCode.getText().toString();
        mDialog = VINInputDialog.newInstance(value, true);
        mDialog.setVINInputDialogListener(this);
        if (getFragmentManager() == null || !isAllowCommit()) {
            return;
        }
        mDialog.showDialog(getFragmentManager(), "Stock Dialog");
    }

    private void checkDuplicateVinCode(String vin) {
        // Results arrive in checkDuplicateVinCodeSuccess or checkDuplicateVinCodeError.
        mPresenter.checkDuplicateVinCode(vin);
    }

    private void requestDataVinCode(String vinCode, boolean isUpdateView) {
        // The decode callbacks dismiss this loading dialog directly only when no duplicate check
        // follows.
        showLoadingDialog();
        mPresenter.decodeVin(vinCode, isUpdateView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; only a non-null Intent is needed for either branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (RC_SCAN_VIN == requestCode && data != null) {
            Bundle bundle = data.getExtras();

            // The scanner can ask for manual entry instead of a code, which opens the VIN dialog.
            if (bundle.containsKey("add_code_manually") && bundle.getBoolean("add_code_manually", false)) {
                openVinCode();
            } else {
                String text = Objects.requireNonNull(bundle).getString("scanned_code");
                // The VIN is stored from the view's text, so the vehicle matches what is shown. A
                // non-empty code is decoded with isUpdateView true; an empty one goes straight to
                // the year picker.
                mVibrator.vibrate(500);
                tvVinCode.setText(text);
                mVehicle.setVin(tvVinCode.getText().toString());
                if (!TextUtils.isEmpty(text)) {
                    isUpdateVinCodeInfo = true;
                    requestDataVinCode(text, true);
                } else {
                    pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
                }
            }

        } else if (RC_SCAN_STOCK == requestCode && data != null) {
            // A scanned stock code is only shown and stored; unlike a VIN, it is not decoded.
            mVibrator.vibrate(500);
            Bundle bundle = data.getExtras();
            String text = Objects.requireNonNull(bundle).getString("scanned_code");
            // The stock is stored from the view's text, so the vehicle matches what is shown.
            tvStockCode.setText(text);
            mVehicle.setStock(tvStockCode.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
        mPresenter.onDetachView();
    }

    private void getExteriorColor() {
        // Asks for the paint list of the vehicle's current year, make and model; the answer
        // arrives in getPaintVehicleSuccess.
        mPresenter.getPaintVehicle(mVehicle.getYear(), mVehicle.getMake(), mVehicle.getModel());
    }

    @Override
    public void callback(String data, boolean isStock) {
        if (!isStock) {
            tvVinCode.setText(data);
            mVehicle.setVin(tvVinCode.getText().toString());
            if (!TextUtils.isEmpty(data)) {
                isUpdateVinCodeInfo = true;
                requestDataVinCode(data, true);
            }
        } else {
            tvStockCode.setText(data);
            mVehicle.setStock(tvStockCode.getText().toString());
        }
    }

    @Override
    public void onDismissListener() {
        mDialog = null;
    }

    @Override
    public void onStartActivity(boolean isStock) {
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.SCAN_VIN);
        if (isStock) {
            intent.putExtra("scan_stock", true);
            startActivityForResult(intent, RC_SCAN_STOCK);
        } else {
            startActivityForResult(intent, RC_SCAN_VIN);
        }
    }

    @Override
    public void checkDuplicateVinCodeSuccess(List<DuplicateVin> data) {
        // A null or empty list shows nothing, so the duplicate dialog opens only when matches
        // exist.
        if (data != null && data.size() > 0) {
            mDuplicateVinDialog.showListDuplicateVin(data);
        }
    }

    @Override
    public void checkDuplicateVinCodeError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void getPaintVehicleSuccess(PaintVehicle data) {
        if (data != null) {
            List<PaintVehicleResponse.PaintColor> paintColors = data.getPaintColor();
            boolean isCustomColorType = false;
            PaintVehicleResponse.PaintColor paintInfo = mVehicle.getPaintInfo();
            if (paintColors != null) {
                for (PaintVehicleResponse.PaintColor item : paintColors) {
                    if (item.getName().equalsIgnoreCase(paintInfo.getName())
                            && item.getCode().equalsIgnoreCase(paintInfo.getCode()) &&
                            item.getHex().equalsIgnoreCase(paintInfo.getHex())) {
                        isCustomColorType = true;
                        paintInfo = item;
                        break;
                    }
                }

                if (isCustomColorType) {
                    mVehicle.setPaintInfo(paintInfo);
                }
            }
        }
    }

    @Override
    public void decodeVinSuccess(GetDataVinCode data, String vin, boolean isUpdateView) {
        Style style = data.getStyle();
        if (this.mVehicle != null) {
            if (style != null) {
                if (isUpdateVinCodeInfo) {
                    String year = style.getYear();
                    String make = style.getMake();
                    String model = style.getModel();
                    String clas = style.getClas();
                    tvYear.setText(year);
                    tvMake.setText(make);
                    tvModel.setText(model);
                    this.mVehicle.setYear(year);
                    this.mVehicle.setMake(make);
                    this.mVehicle.setModel(model);
                    this.mVehicle.setClas(clas);
                } else {
                    getExteriorColor();
                }

                if (isUpdateView || openVin) {
                    openVin = false;
                    pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.EXTERIOR_COLOR);
                }
            } else {
                if (isUpdateView || openVin) {
                    openVin = false;
                    pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
                }
                tvVinCode.setText(vin);
                this.mVehicle.setVin(vin);
            }
        }

        if (isUpdateVinCodeInfo) {
            isUpdateVinCodeInfo = false;
        }

        // When the duplicate check is requested, the loading dialog is not dismissed here;
        // otherwise it is closed at once.
        if (isUpdateView || openVin) {
            openVin = false;
            checkDuplicateVinCode(vin);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void decodeVinError(String message, String vin, boolean isUpdateView) {
        tvVinCode.setText(vin);
        this.mVehicle.setVin(vin);
        pickVehicleInfo(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR);
        if (isUpdateView || openVin) {
            openVin = false;
            checkDuplicateVinCode(vin);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * The map is read only when a picker opens, so it should be set before the user taps a field.
     */
    public void setMapMakeModel(Map<String, Map<String, String>> mapMakeModel) {
        this.mMapMakeModel = mapMakeModel;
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
    protected int getContentLayoutRes() {
        return R.layout.fragment_scheduling_add_vehicle;
    }
}
