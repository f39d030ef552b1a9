/*
 * Lets the user create or edit one package or service detail: its name, description, pricing
 * method (flat fee, per hour, per foot or per vehicle type) and, for packages, its conditional
 * factors. Every edit writes into the single DetailPackageService held in detail. Input listeners
 * then call updateAmountForPackageServiceItem and updateUITotalPackage so that the base price,
 * factor amount and total stay consistent. mStage, read from the arguments, decides what Done
 * does: services save and leave, while packages open ConditionalFactorFragment, whose onSaveFactor
 * callback comes back here. mStatePricingVehicleType (0, 1 or 2) chooses how the per-vehicle-type
 * rows are shown and edited, and saving hands detail to the registered
 * OnSavePackageServiceListener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.rows.DetailFactorItemView;
import com.garvetor.mobiletechbooks.customview.rows.DetailFactorSubItemView;
import com.garvetor.mobiletechbooks.customview.rows.DetailVehicleTypeItemView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorData;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.services.detail.ClassesBaseAmount;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog.DetailPricingMethodDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog.DetailVehicleTypeDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.FactorDetailItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.OnConditionalFactorListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.VehicleTypeSelectionItem;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Implements OnConditionalFactorListener so that ConditionalFactorFragment can return the factor
 * map it edited through onSaveFactor.
 */
public class NewDetailPackageFragment
    extends FragmentWithNavigationBar implements OnConditionalFactorListener {

  // args key
  private static final String KEY_IS_PACKAGE = "IS_PACKAGE";
  private static final String KEY_LABOR_RATE = "DETAIL_LABOR_RATE";
  private static final String KEY_STATE_DETAIL = "STATE_DETAIL";
  private static final String KEY_DETAIL = "DETAIL";
  private static final String KEY_IS_EDIT_MODE = "IS_EDIT_MODE";
  private static final String KEY_LIST_FACTOR_DATA = "LIST_FACTOR_DATA";
  /**
   * Set to 0 by the create factory; the edit factory stores 2 when detail.isActive() and 1
   * otherwise, and onAttach copies it into mStatePricingVehicleType.
   */
  private static final String KEY_STATE_PRICING_PER_VEHICLE_TYPE = "KEY_STATE_PRICING_PER_VEHICLE_TYPE";

  @BindView(R.id.tvAddVehicleType)
  AppCompatTextView tvAddVehicleType;

  @BindView(R.id.factorView)
  LinearLayout vRootFactorView;

  @BindView(R.id.descriptionEdt)
  InputViewWithClearIcon descriptionEdt;

  @BindView(R.id.basePackagePriceEdt)
  InputNumberWithClearIcon basePackagePriceEdt;

  @BindView(R.id.nameEdt)
  InputViewWithClearIcon nameEdt;

  @BindView(R.id.numberOfTypeEdt)
  InputNumberWithClearIcon numberOfTypeEdt;

  @BindView(R.id.pricePerFootEdt)
  InputNumberWithClearIcon pricePerFootEdt;

  @BindView(R.id.numberOfHourTv)
  TextView numberOfHourTv;

  @BindView(R.id.pricingMethodTv)
  TextView pricingMethodTv;

  @BindView(R.id.conditionalFactorGroup)
  LinearLayout conditionalFactorGroup;

  @BindView(R.id.conditionalAmountTv)
  TextView tvConditionalAmount;

  @BindView(R.id.pricePerFootView)
  View pricePerFootView;

  @BindView(R.id.numberOfHourView)
  View numberOfHourView;

  @BindView(R.id.createPackageServiceView)
  View createPackageServiceView;

  @BindView(R.id.btnDone)
  Button btnDone;

  @BindView(R.id.basePriceTv)
  TextView basePriceTv;

  @BindView(R.id.scroll_view)
  NestedScrollView scrollView;

  @BindView(R.id.pricingMethodView)
  LinearLayout pricingMethodView;

  @BindView(R.id.pricingVehicleTypeView)
  LinearLayoutCompat pricingVehicleTypeView;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.tvEditTotalAmount)
  TextView tvEditTotalAmount;

  @BindView(R.id.actv_description_title)
  AppCompatTextView actvDescriptionTitle;

  @BindView(R.id.actv_name_title)
  AppCompatTextView actvNameTitle;

  @BindView(R.id.tv_item_name)
  AppCompatTextView tvItemName;
  @BindView(R.id.vGrayLine)
  View vGrayLine;

  /**
   * Supplies the client currency unit and, when detail has no vehicle class, the fallback class
   * from the stored vehicle info.
   */
  @Inject
  PreferManager mPreferManager;

  private Context mContext;

  private boolean isPackage;

  /**
   * Hourly rate multiplied by hours, both for per-hour base pricing and for the hour values inside
   * factor entries.
   */
  private double detailLaborRate;

  /**
   * The one model object that all listeners edit and that savePackageServiceData finally passes to
   * the save listener.
   */
  private DetailPackageService detail;

  private OnSavePackageServiceListener mOnSavePackageServiceListener;

  /**
   * Factor definitions passed on to ConditionalFactorFragment and used to build mapKeyUI; it is
   * kept non-null when the arguments carry no list.
   */
  private ArrayList<FactorData> mFactorDatas;

  /**
   * Drives the Done button text and action, the back handling and the success message; it changes
   * at runtime only in onSaveFactor.
   */
  private StateDetailPackageFragment mStage;

  private boolean isEditMode;

  private String mCurrency;

  /**
   * 0 means no class list has been set up yet and the Add vehicle type link shows; 1 means every
   * class row shows with a check box and Done reads Next; 2 shows only the row for
   * detailVehicleClas, with a picker dialog.
   */
  private int mStatePricingVehicleType;

  /**
   * Currently chosen vehicle class, matched ignoring case against each ClassesBaseAmount clas; it
   * is written into detail only when saving.
   */
  private String detailVehicleClas;

  /**
   * Tells onBack whether it was reached from the back icon (true) or from Done (false), which
   * matters only in STATE_SAVE_OR_SKIP_CONDITIONAL.
   */
  private boolean isPressBackIcon;

  // factor path -> display name
  private HashMap<String, String> mapKeyUI = new HashMap<>();

  /**
   * Creates the fragment for a new package or service: stage 1 or 2 by isPackage, pricing-vehicle
   * state 0, and no detail in the arguments, so onAttach builds an empty one.
   */
  public static NewDetailPackageFragment newInstance(double laborRate, boolean isPackage,
      ArrayList<FactorData> factorDatas) {
    final NewDetailPackageFragment fragment = new NewDetailPackageFragment();

    final Bundle args = new Bundle();
    args.putParcelableArrayList(KEY_LIST_FACTOR_DATA, factorDatas);
    args.putDouble(KEY_LABOR_RATE, laborRate);
    args.putBoolean(KEY_IS_PACKAGE, isPackage);
    args.putInt(KEY_STATE_DETAIL,
        isPackage ? StateDetailPackageFragment.STATE_START_CREATE_PACKAGE.getCode()
            : StateDetailPackageFragment.STATE_START_CREATE_SERVICE.getCode());
    args.putInt(KEY_STATE_PRICING_PER_VEHICLE_TYPE, 0);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Creates the fragment for editing an existing detail, which must be non-null because isActive()
   * is read to choose pricing-vehicle state 2 or 1; stage is 3 for a package and 4 for a service.
   */
  public static NewDetailPackageFragment newInstance(double laborRate, boolean isPackage,
      boolean isEditMode, DetailPackageService detail, ArrayList<FactorData> factorDatas) {
    final NewDetailPackageFragment fragment = new NewDetailPackageFragment();

    final Bundle args = new Bundle();
    args.putDouble(KEY_LABOR_RATE, laborRate);
    args.putBoolean(KEY_IS_PACKAGE, isPackage);
    args.putBoolean(KEY_IS_EDIT_MODE, isEditMode);
    args.putSerializable(KEY_DETAIL, detail);
    args.putParcelableArrayList(KEY_LIST_FACTOR_DATA, factorDatas);
    args.putInt(KEY_STATE_DETAIL,
        isPackage ? StateDetailPackageFragment.STATE_START_EDIT_PACKAGE.getCode()
            : StateDetailPackageFragment.STATE_START_EDIT_SERVICE.getCode());
    args.putInt(KEY_STATE_PRICING_PER_VEHICLE_TYPE,
        detail.isActive() ? 2 : 1);

    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Reads every argument before any view exists; initData relies on detail, isPackage and mStage
   * being set here.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Starts with an empty list so mFactorDatas is usable even when the arguments lack the factor
    // key.
    mFactorDatas = new ArrayList<>();

    if (getArguments() != null) {
      mStage = StateDetailPackageFragment.getState(getArguments().getInt(KEY_STATE_DETAIL));
      if (getArguments().containsKey(KEY_LIST_FACTOR_DATA)) {
        mFactorDatas = getArguments().getParcelableArrayList(KEY_LIST_FACTOR_DATA);
      }
      detailLaborRate = getArguments().getDouble(KEY_LABOR_RATE, 0);
      // Missing flag defaults to package mode.
      isPackage = getArguments().getBoolean(KEY_IS_PACKAGE, true);
      isEditMode = getArguments().getBoolean(KEY_IS_EDIT_MODE, false);
      mStatePricingVehicleType = getArguments().getInt(KEY_STATE_PRICING_PER_VEHICLE_TYPE, 0);

      // Edit mode uses the detail passed in; create mode starts a fresh detail of package or
      // service type.
      if (isEditMode) {
        detail = (DetailPackageService) getArguments().getSerializable(KEY_DETAIL);
      } else {
        detail = new DetailPackageService(
            isPackage ? DetailPackageService.DetailType.TYPE_PACKAGE
                : DetailPackageService.DetailType.TYPE_SERVICE);
      }
    }

    mContext = context;
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_package_detail;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
    navigationBar.setTopTitle(isPackage ? R.string.detail_package : R.string.detail_service);
    navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    navigationBar.setShowOptionMenu(false);
    navigationBar.setTopTitleColor(R.color.black);
  }

  /**
   * Fills the views from detail after binding. Order matters: the pricing view must be set up
   * before the number fields, and factor amounts before the total label.
   */
  @Override
  protected void initData() {
    super.initData();

    // detail is still null only when the fragment had no arguments; zeroed hours, feet and price
    // per foot keep the later arithmetic defined.
    if (detail == null) {
      detail = new DetailPackageService();
      detail.setHours(0.0);
      detail.setFeet(0.0);
      detail.setPricePerFoot(0.0);
    }

    if (detail != null) {
      // A class stored on the detail wins; otherwise the class of the stored vehicle is
      // preselected.
      if (!TextUtils.isEmpty(detail.getVehicleClas())) {
        detailVehicleClas = detail.getVehicleClas();
      } else {
        detailVehicleClas = mPreferManager.getVehicleInfo().getClas();
      }
    }

    mCurrency = mPreferManager.getClientCurrencyUnit(mContext);

    // Edit mode swaps the headings for the total label; create mode starts with the factor group
    // hidden until factors exist.
    if (isEditMode) {
      editModeUI();
    } else {
      conditionalFactorGroup.setVisibility(View.GONE);
    }

    tvTitle.setText(
        isPackage ? R.string.create_new_package : R.string.create_new_service);

    actvNameTitle.setText(isPackage ? R.string.package_name : R.string.service_name);

    basePriceTv.setText(isPackage ? R.string.base_package_price : R.string.base_service_price);

    descriptionEdt.setHint(isPackage ? R.string.type_package_desc : R.string.type_service_desc);

    nameEdt.setHint(isPackage ? R.string.type_package_name : R.string.type_service_name);

    // Init data
    initPricingMethodView(detail.getPricingMethod());

    // Currency is shown as a prefix, so listeners read the value with getValueNotPrefix.
    basePackagePriceEdt.setPrefix(mCurrency);
    basePackagePriceEdt.setHint(mCurrency + "0.00");

    pricePerFootEdt.setPrefix(mCurrency);
    pricePerFootEdt.setText(CommonUtil.double2Str(detail.getPricePerFoot()));
    pricePerFootEdt.setHint(mCurrency + "0.00");

    // The shared number field shows feet for per-foot pricing and hours for per-hour pricing;
    // per-vehicle-type pricing draws rows instead.
    if (detail.getPricingMethod() == PricingType.DETAIL_PER_FOOT.getCode()) {
      numberOfTypeEdt.setText(CommonUtil.double2Str(detail.getFeet()));
      numberOfTypeEdt.setInputTypeOnlyInteger(false);
      numberOfTypeEdt.setHint("0.00");
    } else if (detail.getPricingMethod() == PricingType.DETAIL_PER_HOUR.getCode()) {
      numberOfTypeEdt.setText(CommonUtil.double2Str(detail.getHours()));
      numberOfTypeEdt.setInputTypeOnlyInteger(false);
      numberOfTypeEdt.setHint("0.00");
    } else if (detail.getPricingMethod() == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()) {
      initDefaultPerVehicleTypeView();
    }

    // Only packages build the factor name map, so for services getFactorAmount finds no known keys
    // and returns 0.
    if (isPackage) {
      initValueForHashMap();
      updateAmountForPackageServiceItem();
      showFactorItem();
    }
    updateUITotalPackage(detail);

    setTextForButtonDone();

    // Runs again with must-enter set, so a per-vehicle-type detail with no classes immediately
    // opens VehicleTypeFragment and requires a selection.
    if (detail.getPricingMethod() == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()) {
      handlePricingMethodPerVehicleType(detail.getPricingMethod(), true);
    }
  }

  /**
   * Opens the pricing method picker. The chosen item's id string is compared with each PricingType
   * code, and anything unmatched falls back to flat fee.
   */
  @OnClick({R.id.pricingMethodView})
  @Override
  public void onClick(View view) {
    DetailPricingMethodDialog dialog = DetailPricingMethodDialog.newInstance();

    dialog.setBottomMenuListener(baseItem -> {
      if (baseItem instanceof ISelectionItemProperties) {
        String value = ((ISelectionItemProperties) baseItem).getId();

        int pricingTypeSelected = PricingType.DETAIL_FLAT_FEE.getCode();

        if (String.valueOf(PricingType.DETAIL_PER_FOOT.getCode())
            .equalsIgnoreCase(value)) {
          pricingTypeSelected = PricingType.DETAIL_PER_FOOT.getCode();
        } else if (String.valueOf(PricingType.DETAIL_PER_HOUR.getCode())
            .equalsIgnoreCase(value)) {
          pricingTypeSelected = PricingType.DETAIL_PER_HOUR.getCode();
        } else if (String.valueOf(PricingType.DETAIL_PER_VEHICLE_TYPE.getCode())
            .equalsIgnoreCase(value)) {
          pricingTypeSelected = PricingType.DETAIL_PER_VEHICLE_TYPE.getCode();
        }

        // PER VEHICLE TYPE
        if (pricingTypeSelected == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()) {

          // Reselecting per vehicle type does nothing, while flat fee, per hour and per foot
          // always go through setPricingMethod, which only refreshes the views when the method is
          // unchanged.
          if (pricingTypeSelected != detail.getPricingMethod()) {
            handlePricingMethodPerVehicleType(pricingTypeSelected, false);
          }
        }
        // FLAT FEE OR PER HOUR OR PER FOOT
        else {
          setPricingMethod(pricingTypeSelected);
        }
      }
    });

    dialog.showDialog(getChildFragmentManager());
  }

  /**
   * Opens VehicleTypeFragment when there is nothing to show: state 0, or state 1 or 2 with an
   * empty class list. In states 1 and 2 the first class entered is also copied as the default
   * list. Otherwise it applies the method and draws the class rows.
   */
  private void handlePricingMethodPerVehicleType(int pricingMethod, boolean isMustEnterAmount) {
    if (mStatePricingVehicleType == 0
        || ((mStatePricingVehicleType == 1 || mStatePricingVehicleType == 2)
        && (detail.getClassesBaseAmount() == null || detail.getClassesBaseAmount().isEmpty()))) {
      if (mStatePricingVehicleType == 1 || mStatePricingVehicleType == 2) {
        goToEnterPricingVehicleView(true, null, -1, isMustEnterAmount);
      } else {
        goToEnterPricingVehicleView(false, null, -1, isMustEnterAmount);
      }
    } else {
      setPricingMethod(pricingMethod);

      // show ui vehicle types
      initDefaultPerVehicleTypeView();
    }
  }

  /**
   * Switches pricing method. On a real change it restores hours, feet, price per foot and the
   * class list from the detail's default values and recomputes amounts; in every case it then
   * refreshes the fields and the method-specific layout.
   */
  private void setPricingMethod(int pricingMethodSelected) {
    // CHECK IS DIFFERENTLY PRICING METHOD COMPARE OLD
    if (pricingMethodSelected != detail.getPricingMethod()) {
      detail.setPricingMethod(pricingMethodSelected);

      // Seeds the total as flat default plus factor amount; calculatePerFootItemAmount and
      // updateAmountForPackageServiceItem recompute it for the new method just after.
      detail.setAmount(detail.getFlatDefault()+detail.getConditionalFactorAmount());
      detail.setBasePrice(detail.getFlatDefault());

      // set feet default
      detail.setFeet(detail.getDefaultFeet());

      // set pricePerFoot default
      detail.setPricePerFoot(detail.getDefaultPricePerFoot());

      // set hours default
      detail.setHours(detail.getDefaultHour());

      // Copies the defaults entry by entry so that editing or checking rows changes the working
      // list, not the defaults reused on the next method switch.
      List<ClassesBaseAmount> classesBaseAmounts = new ArrayList<>();
      if (detail.getDefaultClassesBaseAmount() != null) {
        detail.getDefaultClassesBaseAmount().forEach(item -> {
          ClassesBaseAmount classesBaseAmount = new ClassesBaseAmount();
          classesBaseAmount.setClas(item.getClas());
          classesBaseAmount.set_id(item.get_id());
          classesBaseAmount.setAmount(item.getAmount());
          classesBaseAmounts.add(classesBaseAmount);
        });
      }
      // source List classes->amount : detail.getDefaultClassesBaseAmount()
      detail.setClassesBaseAmount(classesBaseAmounts);

      // RE-CALCULATE AMOUNT
      calculatePerFootItemAmount(detail);
    }

    // Runs even when the method did not change, so the fields always show the default values for
    // the selected method.
    resetDataPricing(pricingMethodSelected);

    // Init view data
    initPricingMethodView(pricingMethodSelected);
  }

  /**
   * Writes the default price per foot, feet or hours into the fields, not the current detail
   * values, after showing the current base price and total.
   */
  private void resetDataPricing(int pricingMethodSelected) {
    // update detail amount to UI
    if (detail != null) {
      updateUITotalPackage(detail);

      pricePerFootEdt.setText(CommonUtil.double2Str(detail.getDefaultPricePerFoot()));

      if (pricingMethodSelected == PricingType.DETAIL_PER_FOOT.getCode()) {
        numberOfTypeEdt.setText(CommonUtil.double2Str(detail.getDefaultFeet()));
      } else if (pricingMethodSelected == PricingType.DETAIL_PER_HOUR.getCode()) {
        numberOfTypeEdt.setText(CommonUtil.double2Str(detail.getDefaultHour()));
      }
    }
  }

  /**
   * Also stores the method on detail, so callers can rely on getPricingMethod matching the layout
   * after this call.
   */
  private void initPricingMethodView(int pricingMethodSelected) {
    if (detail != null) {
      detail.setPricingMethod(pricingMethodSelected);
    }

    // show ui follows pricing method selected.
    if (pricingMethodSelected == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()) {
      // The per-vehicle-type layout depends on the current state; each helper writes its state
      // value back into mStatePricingVehicleType.
      if (mStatePricingVehicleType == 0) {
        showUIPricingVehicleTypeBeforeCreate();
      } else if (mStatePricingVehicleType == 1) {
        showUIPricingVehicleTypeOnCreate();
      } else {
        showUIPricingVehicleTypeAfterCreate();
      }
    } else if (pricingMethodSelected == PricingType.DETAIL_FLAT_FEE.getCode()) {
      // Flat fee is the only method whose base price the user types; the other methods show a
      // read-only, computed base price.
      basePackagePriceEdt.setEnabled(true);
      basePackagePriceEdt.setTextColor(ContextCompat.getColor(getContext(), R.color.base_blue));
      basePriceTv.setVisibility(View.VISIBLE);
      basePackagePriceEdt.setVisibility(View.VISIBLE);
      pricingMethodView.setBackground(null);
      numberOfHourView.setVisibility(View.GONE);
      pricePerFootView.setVisibility(View.GONE);
      vGrayLine.setVisibility(View.GONE);
      tvAddVehicleType.setVisibility(View.GONE);
      pricingVehicleTypeView.setVisibility(View.GONE);
      // Removes the class rows so they are rebuilt from the model if per vehicle type is chosen
      // again.
      pricingVehicleTypeView.removeAllViews();
      pricingMethodTv.setText(R.string.flat_fee);
    } else {
      numberOfHourView.setVisibility(View.VISIBLE);
      vGrayLine.setVisibility(View.VISIBLE);

      tvAddVehicleType.setVisibility(View.GONE);
      pricingVehicleTypeView.setVisibility(View.GONE);
      pricingVehicleTypeView.removeAllViews();

      // Per hour hides price per foot because the hourly rate comes from detailLaborRate; per foot
      // needs both feet and price per foot.
      if (pricingMethodSelected == PricingType.DETAIL_PER_HOUR.getCode()) {
        pricePerFootView.setVisibility(View.GONE);
        numberOfHourTv.setText(R.string.number_of_hours);
        pricingMethodTv.setText(R.string.per_hour);
        numberOfTypeEdt.setHint("0.00");
        numberOfTypeEdt.setInputTypeOnlyInteger(false);
      } else {
        pricePerFootView.setVisibility(View.VISIBLE);
        numberOfHourTv.setText(R.string.feet);
        pricingMethodTv.setText(R.string.per_foot);
        numberOfTypeEdt.setHint("0.00");
        numberOfTypeEdt.setInputTypeOnlyInteger(false);
      }

      basePackagePriceEdt.setEnabled(false);
      basePackagePriceEdt.setTextColor(Color.BLACK);
      basePriceTv.setVisibility(View.VISIBLE);
      basePackagePriceEdt.setVisibility(View.VISIBLE);
      pricingMethodView.setBackgroundResource(R.drawable.bg_gray_border);
    }
  }

  /**
   * Wires the inputs. Each numeric listener parses on input done, treats an empty field as 0,
   * stores the value on detail and recomputes the totals.
   */
  @Override
  protected void initListener() {
    super.initListener();

    // Avoid scroll auto for multiple InputView
    descriptionEdt.setOnTouchListener(
        (v, event) -> {
          // Beyond six lines the parent scroll view is told not to intercept touches so the
          // description box scrolls itself; a scroll action hands control back and consumes the
          // event.
          if (descriptionEdt.getLineCount() > 6) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
              v.getParent().requestDisallowInterceptTouchEvent(false);
              return true;
            }
          }
          return false;
        });

    // Name and description are copied to detail on every keystroke, so their current text is
    // always on the model when it is saved.
    nameEdt.setOnInputListener(new OnInputListener() {
      @Override
      public void onTextChanged(String text) {
        detail.setName(text);
      }

      @Override
      public void onInputDone(String text) {

      }
    });

    descriptionEdt.setOnInputListener(new OnInputListener() {
      @Override
      public void onTextChanged(String text) {
        detail.setDescription(text);
      }

      @Override
      public void onInputDone(String s) {

      }
    });

    // Done first requires a name; canSave checks nothing else, so the warning always concerns the
    // name.
    btnDone.setOnClickListener(v -> {
      // Save data or go to Condition screen.
      if (getActivity() == null || !canSave()) {
        showInformationDialog(getString(R.string.oops), getString(
            isPackage ? R.string.warning_name_of_package : R.string.warning_name_of_service));
        return;
      }

      switch (mStage) {
        case STATE_START_CREATE_SERVICE:
        case STATE_START_EDIT_SERVICE:
        case STATE_SAVE_OR_SKIP_CONDITIONAL:
          // Services save and close, but only after per-vehicle-type checks pass; isPressBackIcon
          // is cleared so onBack saves rather than reopening factors.
          if (handleNextVehicleTypeBeforeCreate()) {
            isPressBackIcon = false;
            onBack();
          }
          break;
        case STATE_BACK_FROM_CONDITIONAL:
        case STATE_START_EDIT_PACKAGE:
        case STATE_START_CREATE_PACKAGE:
          // Packages continue to the conditional factor screen with the current factor map; the
          // result arrives in onSaveFactor.
          if (handleNextVehicleTypeBeforeCreate()) {
            ConditionalFactorFragment fragment = ConditionalFactorFragment
                .newInstance(detail.getFactor(), detailLaborRate, mFactorDatas);
            fragment.setOnConditionalFactorListener(this);
            ActivityUtils
                .addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment,
                    true);
          }
          break;
      }
    });

    // For flat fee, getBaseAmount returns the base price just stored, so the total becomes that
    // price plus the factor amount.
    basePackagePriceEdt.setOnInputListener(new OnInputListener() {
      @Override
      public void onInputDone(String s) {
        double amount;
        if (!TextUtils.isEmpty(basePackagePriceEdt.getValueNotPrefix())) {
          amount = CommonUtil.convertStringToDouble(basePackagePriceEdt.getValueNotPrefix());
        } else {
          amount = 0;
        }
        detail.setBasePrice(amount);
        updateAmountForPackageServiceItem();
        updateUITotalPackage(detail);
      }

      @Override
      public void onTextChanged(String s) {

      }
    });

    pricePerFootEdt.setOnInputListener(new OnInputListener() {
      @Override
      public void onInputDone(String s) {
        double amount;
        if (!TextUtils.isEmpty(pricePerFootEdt.getValueNotPrefix())) {
          amount = CommonUtil.convertStringToDouble(pricePerFootEdt.getValueNotPrefix());
        } else {
          amount = 0;
        }
        detail.setPricePerFoot(amount);
        // Writes the parsed value back so the field shows it in double2Str format.
        pricePerFootEdt.setText(CommonUtil.double2Str(amount));
        calculatePerFootItemAmount(detail);
      }

      @Override
      public void onTextChanged(String s) {

      }
    });

    // One field serves both per-hour and per-foot pricing, so the value is stored as both hours
    // and feet and getBaseAmount uses whichever the current method needs.
    numberOfTypeEdt.setOnInputListener(new OnInputListener() {
      @Override
      public void onInputDone(String s) {
        double amount;
        if (!TextUtils.isEmpty(numberOfTypeEdt.getValueNotPrefix())) {
          amount = CommonUtil.convertStringToDouble(numberOfTypeEdt.getValueNotPrefix());
        } else {
          amount = 0;
        }

        // Per foot
        if (detail.getPricingMethod() == PricingType.DETAIL_PER_FOOT.getCode()) {
          numberOfTypeEdt.setText(CommonUtil.double2Str(amount));
        } else {
          // Per hour
          numberOfTypeEdt.setText(CommonUtil.double2Str(amount));
        }

        detail.setHours(amount);
        detail.setFeet(amount);
        calculatePerFootItemAmount(detail);
      }

      @Override
      public void onTextChanged(String s) {

      }
    });

    // Adds another class; no default copy and no forced selection.
    tvAddVehicleType.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goToEnterPricingVehicleView(false, null, -1, false);
      }
    });
  }

  /**
   * Computes amount for per-foot and per-hour pricing, e.g. 12 feet at 5.00 plus a factor of 10
   * gives 70, and 2 hours at a rate of 80 gives 160 plus factors;
   * updateAmountForPackageServiceItem then recomputes the total with the same formula.
   */
  private void calculatePerFootItemAmount(DetailPackageService item) {
    if (item.getPricingMethod() == PricingType.DETAIL_PER_FOOT.getCode()) {
      double value = item.getFeet() * item.getPricePerFoot() + detail.getConditionalFactorAmount();
      item.setAmount(value);
    } else if (item.getPricingMethod() == PricingType.DETAIL_PER_HOUR.getCode()) {
      double value = item.getHours() * detailLaborRate + detail.getConditionalFactorAmount();
      item.setAmount(value);
    }

    updateAmountForPackageServiceItem();
    updateUITotalPackage(detail);
  }

  /**
   * In per-vehicle-type state 0 the activity's back press runs without saving; every other case
   * goes through onBack flagged as a back-icon press.
   */
  @Override
  public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType iconType) {
    if (iconType == NormalTopNavigationBar.TopNaviIconType.BACK_ICON) {
      if (detail.getPricingMethod() == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()) {
        if (mStatePricingVehicleType == 0) {
          getActivity().onBackPressed();
        } else {
          isPressBackIcon = true;
          onBack();
        }
      } else {
        isPressBackIcon = true;
        onBack();
      }
    }
  }

  /**
   * Callback from ConditionalFactorFragment. Going back keeps the user here in
   * STATE_BACK_FROM_CONDITIONAL with refreshed factor rows; otherwise the detail is saved and the
   * fragment closes.
   */
  @Override
  public void onSaveFactor(Map<String, Object> factorSaved, boolean isOnActionGoBack) {
    detail.setFactor(factorSaved);
    updateAmountForPackageServiceItem();

    if (isOnActionGoBack) {
      mStage = StateDetailPackageFragment.STATE_BACK_FROM_CONDITIONAL;
      // showFactorItem appends rows, so the old rows are cleared first to avoid duplicates.
      vRootFactorView.removeAllViews();

      if (factorSaved.isEmpty()) {
        conditionalFactorGroup.setVisibility(View.GONE);
        // An empty factor map means no conditional charge, so the amount is zeroed before the
        // total is redrawn.
        detail.setConditionalFactorAmount(0.0);

        tvConditionalAmount
            .setText(CommonUtil.double2Str(0.0, mCurrency));
      } else {
        conditionalFactorGroup.setVisibility(View.VISIBLE);
        showFactorItem();
      }

      setTextForButtonDone();
      updateUITotalPackage(detail);
    } else {
      savePackageServiceData();
      super.onBack();
    }
  }

  /**
   * Rebuilds the class rows from detail.getClassesBaseAmount. It marks the row and model entry
   * matching detailVehicleClas as checked, because getBaseAmount sums only checked entries.
   */
  private void initDefaultPerVehicleTypeView() {
    // With no classes, a plain text placeholder replaces the rows and the totals are left as they
    // are.
    if (detail.getClassesBaseAmount() == null || detail.getClassesBaseAmount()
        .isEmpty()) {
      pricingVehicleTypeView.removeAllViews();
      TextView tvEmptyVehicleType = new TextView(getContext());
      tvEmptyVehicleType.setTextColor(Color.BLACK);
      tvEmptyVehicleType.setText(R.string.empty_vehicle_type);
      pricingVehicleTypeView.addView(tvEmptyVehicleType);
      return;
    }

    pricingVehicleTypeView.removeAllViews();

    boolean isHadSelected = false;

    for (int i = 0; i < detail.getClassesBaseAmount().size(); i++) {
      ClassesBaseAmount classesBaseAmount = detail.getClassesBaseAmount().get(i);

      DetailVehicleTypeItemView item = new DetailVehicleTypeItemView(getContext());
      item.setCurrency(mCurrency);
      item.setState(mStatePricingVehicleType);
      item.setPricingVehicleName(classesBaseAmount.getClas(), mStatePricingVehicleType);
      item.setPricingVehicleAmount(
          classesBaseAmount.getAmount(),
          mCurrency);
      item.setUIEditMode(mStatePricingVehicleType);

      // checked vehicle clas
      if (detailVehicleClas.equalsIgnoreCase(classesBaseAmount.getClas())) {
        isHadSelected = true;
        item.setCheck(true);
        classesBaseAmount.setChecked(true);
      } else {
        item.setCheck(false);
        classesBaseAmount.setChecked(false);
      }

      // A lone class gets the single-item layout.
      if (detail.getClassesBaseAmount().size() == 1) {
        item.setUISingleItem();
      }

      item.setListener(new DetailVehicleTypeItemView.DetailVehicleTypeItemListener() {

        @Override
        public void onRemove(View view) {
          // Removes the entry from both the model and the container; the captured
          // classesBaseAmount identifies the entry.
          detail.getClassesBaseAmount().remove(classesBaseAmount);

          pricingVehicleTypeView.removeView(item);

          // When one row remains, that row switches to the single-item layout.
          if (detail.getClassesBaseAmount().size() == 1
              && pricingVehicleTypeView.getChildAt(0) instanceof DetailVehicleTypeItemView) {
            ((DetailVehicleTypeItemView) pricingVehicleTypeView.getChildAt(0)).setUISingleItem();
          }
        }

        @Override
        public void onAmountUpdate(double amountUpdate) {
          // Updates every entry whose class matches ignoring case, then recomputes, so an edited
          // checked row changes the total at once.
          detail.getClassesBaseAmount().forEach(item -> {
            if (classesBaseAmount.getClas().equalsIgnoreCase(item.getClas())) {
              item.setAmount(amountUpdate);
            }
          });

          // update ui amount
          updateAmountForPackageServiceItem();
          updateUITotalPackage(detail);
        }

        @Override
        public void onChecked(boolean isChecked) {
          // Checking rows only applies in state 1; the tapped class becomes detailVehicleClas and
          // is the only one marked checked in the model.
          if (mStatePricingVehicleType == 1) {
            if (isChecked) {
              detailVehicleClas = classesBaseAmount.getClas();
            }

            if (detail.getClassesBaseAmount() != null) {
              detail.getClassesBaseAmount().forEach(item -> {
                if (classesBaseAmount.getClas().equalsIgnoreCase(item.getClas())) {
                  item.setChecked(true);
                } else {
                  item.setChecked(false);
                }
              });
            }

            // uncheck the other rows
            for (int i = 0; i < pricingVehicleTypeView.getChildCount(); i++) {
              if (pricingVehicleTypeView.getChildAt(i) instanceof DetailVehicleTypeItemView) {
                if (!((DetailVehicleTypeItemView) pricingVehicleTypeView.getChildAt(i)).getClas()
                    .equalsIgnoreCase(classesBaseAmount.getClas())) {
                  ((DetailVehicleTypeItemView) pricingVehicleTypeView.getChildAt(i)).setCheck(false);
                }
              }
            }

            // update UI amount
            updateAmountForPackageServiceItem();
            updateUITotalPackage(detail);
          }
        }

        @Override
        public void onShowVehicleTypes() {
          // In state 2 only one row is visible, so a dialog lists all classes; picking one sets
          // detailVehicleClas and rebuilds, which shows that class.
          if (mStatePricingVehicleType == 2) {
            DetailVehicleTypeDialog detailVehicleTypeDialog = DetailVehicleTypeDialog.newInstance();
            detailVehicleTypeDialog.setCurrency(mCurrency);
            detailVehicleTypeDialog.setItems(detail.getClassesBaseAmount());

            detailVehicleTypeDialog.setBottomMenuListener(baseItem -> {
              if (baseItem instanceof VehicleTypeSelectionItem) {
                VehicleTypeSelectionItem item = (VehicleTypeSelectionItem) baseItem;

                detailVehicleClas = item.getName();

                // update Ui view
                initDefaultPerVehicleTypeView();
              }
            });

            detailVehicleTypeDialog.showDialog(getChildFragmentManager());
          }
        }

        @Override
        public void onEditVehicle() {
          // The index is found by identity in the list so onVehicleEdit can replace the same slot.
          int index = detail.getClassesBaseAmount().indexOf(classesBaseAmount);
          goToEnterPricingVehicleView(false, classesBaseAmount, index, false);
        }
      });

      // State 2 adds only the row for detailVehicleClas; the other classes stay in the model but
      // are not shown.
      if (mStatePricingVehicleType == 2) {
        if (detailVehicleClas.equalsIgnoreCase(classesBaseAmount.getClas())) {
          pricingVehicleTypeView.addView(item);
        }
      } else {
        pricingVehicleTypeView.addView(item);
      }
    }

    // update checked
    if (!isHadSelected && mStatePricingVehicleType == 1) {
      // In state 1 with no class matching, the first row is checked and becomes detailVehicleClas;
      // list index 0 is marked too, since state 1 adds rows in list order.
      if (pricingVehicleTypeView.getChildCount() > 0
          && pricingVehicleTypeView.getChildAt(0)
          instanceof DetailVehicleTypeItemView) {
        ((DetailVehicleTypeItemView) pricingVehicleTypeView.getChildAt(0)).setCheck(true);

        // update name
        detailVehicleClas = ((DetailVehicleTypeItemView) pricingVehicleTypeView.getChildAt(0))
            .getClas();

        // checked added default item
        if (detail.getClassesBaseAmount() != null && !detail.getClassesBaseAmount().isEmpty()) {
          detail.getClassesBaseAmount().get(0).setChecked(true);
        }
      }
    }

    // In state 0 the totals are left untouched.
    if (mStatePricingVehicleType != 0) {
      updateAmountForPackageServiceItem();
      updateUITotalPackage(detail);
    }
  }

  /**
   * State 0 layout: Add vehicle type link shown, base price hidden, number and price-per-foot
   * fields hidden.
   */
  private void showUIPricingVehicleTypeBeforeCreate() {
    mStatePricingVehicleType = 0;

    numberOfHourView.setVisibility(View.GONE);
    pricePerFootView.setVisibility(View.GONE);
    tvAddVehicleType.setVisibility(View.VISIBLE);
    pricingVehicleTypeView.setVisibility(View.VISIBLE);
    pricingMethodTv.setText(R.string.per_vehicle_type);
    vGrayLine.setVisibility(View.VISIBLE);

    basePackagePriceEdt.setEnabled(false);
    basePackagePriceEdt.setTextColor(Color.BLACK);
    basePriceTv.setVisibility(View.GONE);
    basePackagePriceEdt.setVisibility(View.GONE);
    pricingMethodView.setBackgroundResource(R.drawable.bg_gray_border);
  }

  /**
   * State 1 layout: rows are selectable, the add link is hidden and Done reads Next.
   */
  private void showUIPricingVehicleTypeOnCreate() {
    mStatePricingVehicleType = 1;

    numberOfHourView.setVisibility(View.GONE);
    pricePerFootView.setVisibility(View.GONE);
    tvAddVehicleType.setVisibility(View.GONE);
    pricingVehicleTypeView.setVisibility(View.VISIBLE);
    pricingMethodTv.setText(R.string.per_vehicle_type);
    vGrayLine.setVisibility(View.VISIBLE);

    basePackagePriceEdt.setEnabled(false);
    basePackagePriceEdt.setTextColor(Color.BLACK);
    basePriceTv.setVisibility(View.GONE);
    basePackagePriceEdt.setVisibility(View.GONE);
    btnDone.setText(R.string.next);
    pricingMethodView.setBackgroundResource(R.drawable.bg_gray_border);
  }

  /**
   * State 2 layout: same as state 1 except the add link stays hidden and the button text is left
   * as it is.
   */
  private void showUIPricingVehicleTypeAfterCreate() {
    mStatePricingVehicleType = 2;

    numberOfHourView.setVisibility(View.GONE);
    pricePerFootView.setVisibility(View.GONE);
    tvAddVehicleType.setVisibility(View.GONE);
    pricingVehicleTypeView.setVisibility(View.VISIBLE);
    pricingMethodTv.setText(R.string.per_vehicle_type);
    vGrayLine.setVisibility(View.VISIBLE);

    basePackagePriceEdt.setEnabled(false);
    basePackagePriceEdt.setTextColor(Color.BLACK);
    basePriceTv.setVisibility(View.GONE);
    basePackagePriceEdt.setVisibility(View.GONE);
    pricingMethodView.setBackgroundResource(R.drawable.bg_gray_border);
  }

  /**
   * Returns true when Done may proceed. In state 0 with per-vehicle-type pricing it instead
   * switches to the edit layout, saves the current classes as defaults, moves to state 1 and
   * redraws, returning false so the user picks a class first.
   */
  private boolean handleNextVehicleTypeBeforeCreate() {
    if (detail.getPricingMethod() == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode() &&
        mStatePricingVehicleType == 0) {

      // edit mode
      editModeUI();

      // Copies each entry so later row edits do not alter the defaults used by setPricingMethod.
      List<ClassesBaseAmount> classesBaseAmounts = new ArrayList<>();
      detail.getClassesBaseAmount().forEach(i -> {
        ClassesBaseAmount amountCopy = new ClassesBaseAmount();
        amountCopy.setClas(i.getClas());
        amountCopy.set_id(i.get_id());
        amountCopy.setAmount(i.getAmount());
        classesBaseAmounts.add(amountCopy);
      });

      detail.setDefaultClassesBaseAmount(classesBaseAmounts);

      // state
      showUIPricingVehicleTypeOnCreate();

      // update pricing vehicle view
      initDefaultPerVehicleTypeView();

      updateAmountForPackageServiceItem();
      updateUITotalPackage(detail);

      // Per-vehicle-type pricing with no classes in states 1 or 2 blocks Done with an error
      // dialog.
      return false;
    } else if (detail.getPricingMethod() == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()
        && (detail.getClassesBaseAmount() == null
        || detail.getClassesBaseAmount().isEmpty())) {
      // error
      showInformationDialog(getString(R.string.oops),
          getString(R.string.invalid_pricing_method));
      return false;
    }

    return true;
  }

  /**
   * Shows the base price in the base price field and the formatted total in the total label; every
   * caller passes detail itself, which the total label reads directly.
   */
  private void updateUITotalPackage(DetailPackageService item) {
    double basePrice = item.getBasePrice();
    basePackagePriceEdt.setText(CommonUtil.double2Str(basePrice));

    tvEditTotalAmount.setText(getString(R.string.total_price,
        CommonUtil.double2Str(detail.getAmount(), mCurrency)));
  }

  /**
   * init data for map key, value with item Name Ex: BrakingSystemCleaning : "Braking and System Cleaning"
   */
  private void initValueForHashMap() {
    // Top-level and sub-item paths share one map; getFactorAmount and showFactorItem ignore any
    // factor key missing from it.
    for (FactorData factorData : mFactorDatas) {
      final String factoryPath = factorData.getPath();
      final String factoryName = factorData.getName();

      mapKeyUI.put(factoryPath, factoryName);

      for (FactorData.FactorItemData itemSub : factorData.getItems()) {
        mapKeyUI.put(itemSub.getPath(), itemSub.getName());
      }
    }
  }

  /**
   * Order matters: factor amount and base price must be current before the total. For example, 2
   * hours at 80 gives a base of 160, and with 25 in factors the amount is 185.
   */
  private void updateAmountForPackageServiceItem() {
    // Factor Amount
    detail.setConditionalFactorAmount(getFactorAmount());

    // base amount
    detail.setBasePrice(getBaseAmount(detail));

    // total factor amount

    detail.setAmount(detail.getConditionalFactorAmount() + detail.getBasePrice());
  }

  /**
   * Sums the amount entry of each known top-level factor map; values are parsed through
   * String.valueOf, so numbers and numeric strings both work. Unknown keys, null maps and maps
   * without amount add nothing.
   */
  private double getFactorAmount() {
    double totalFactorAmount = 0;
    if (detail != null && detail.getFactor() != null) {
      Map factor = (Map) detail.getFactor();

      if (factor != null) {
        // 1.0 ItemName Ex: BrakingSystemCleaning
        for (String keyFactorDetail1 : (Set<String>) factor.keySet()) {

          if (mapKeyUI.containsKey(keyFactorDetail1)) {

            // 1.1 ItemName_SubItemName
            Map factor1 = (Map) factor.get(keyFactorDetail1);

            if (factor1 != null) {

              // Check amount tag
              if (factor1.containsKey("amount")) {
                totalFactorAmount += CommonUtil
                    .convertStringToDouble(
                        String.valueOf(factor1.get("amount")));
              }
            }
          }
        }
      }
    }

    return totalFactorAmount;
  }

  /**
   * Adds one row per known top-level factor key, with a sub-row for each known second-level key
   * showing the text from generateValueForItem. Tapping a sub-row reopens the factor screen at
   * that key pair; the group is shown only if at least one row exists.
   */
  private void showFactorItem() {
    try {
      final Context context = getContext();
      if (detail != null && detail.getFactor() != null && context != null) {
        Map factorDetail = (Map) detail.getFactor();

        if (factorDetail != null) {

          // 1.0 ItemName Ex: BrakingSystemCleaning
          for (String keyFactorDetail1 : (Set<String>) factorDetail.keySet()) {

            if (mapKeyUI.containsKey(keyFactorDetail1)) {

              DetailFactorItemView item = new DetailFactorItemView(context);

              item.setTitle(mapKeyUI.get(keyFactorDetail1));
              item.hideSwitcher();
              item.removeMargin();
              item.updateRootBackground(null);

              // 1.1 ItemName_SubItemName
              Map factorDetail1 = (Map) factorDetail.get(keyFactorDetail1);

              if (factorDetail1 != null) {
                // 1.2 tags
                for (String keyFactorDetail2 : (Set<String>) factorDetail1.keySet()) {

                  if (mapKeyUI.containsKey(keyFactorDetail2)) {

                    Map factorDetail2 = (Map) factorDetail1.get(keyFactorDetail2);

                    // check value
                    String value = "";
                    if (factorDetail2 != null) {

                      // Get value
                      value = generateValueForItem(factorDetail2);
                    }

                    DetailFactorSubItemView subItem = new DetailFactorSubItemView(
                        context, FactorDetailItem.FactorItemType.SINGLE);
                    subItem.setSubLabel(mapKeyUI.get(keyFactorDetail2));
                    subItem.setSubValue(value);
                    subItem.removeMargin();

                    // event handle
                    subItem.setOnDetailFactorSubItemViewListener(
                        new DetailFactorSubItemView.OnDetailFactorSubItemViewListener() {

                          @Override
                          public void onSelectData(View view, String valueUpdate) {
                            // goto factor create screen
                            ConditionalFactorFragment fragment = ConditionalFactorFragment
                                .newInstance(detail.getFactor(), detailLaborRate,
                                    mFactorDatas, keyFactorDetail1, keyFactorDetail2);
                            fragment.setOnConditionalFactorListener(
                                NewDetailPackageFragment.this);
                            ActivityUtils.addFragment(
                                R.id.flContainer, getActivity()
                                    .getSupportFragmentManager(), fragment, true);
                          }

                          @Override
                          public void onInputDataDone(View view, String value) {

                          }
                        });

                    item.addSubView(subItem);
                  }
                }
              }

              vRootFactorView.addView(item);
            }
            // hide container if not contain key
            else {
              // An unknown key hides the group here, but the child count check at the end decides
              // its final visibility.
              conditionalFactorGroup.setVisibility(View.GONE);
            }
          }

          // Scrolls back to the top after the rows are added.
          scrollView.scrollTo(0, 0);
        }
        // hide container if factor is missing
        else {
          conditionalFactorGroup.setVisibility(View.GONE);
        }

        tvConditionalAmount.setText(CommonUtil
            .double2Str(detail.getConditionalFactorAmount(), mCurrency));

        // Tapping the conditional amount opens the factor screen without a preselected factor.
        tvConditionalAmount.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // goto factor choose screen
            ConditionalFactorFragment fragment = ConditionalFactorFragment
                .newInstance(detail.getFactor(), detailLaborRate, mFactorDatas);
            fragment.setOnConditionalFactorListener(NewDetailPackageFragment.this);
            ActivityUtils
                .addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment,
                    true);
          }
        });
      } else {
        conditionalFactorGroup.setVisibility(View.GONE);
      }
    } catch (Exception ex) {
      // Any exception while building rows, such as a failed cast of the untyped maps, hides the
      // group and the error is printed.
      conditionalFactorGroup.setVisibility(View.GONE);
      ex.printStackTrace();
    }

    // show container only when there are factor items
    if (vRootFactorView != null && vRootFactorView.getChildCount() > 0) {
      // Visibility follows only whether rows were added, overriding the earlier hide calls.
      conditionalFactorGroup.setVisibility(View.VISIBLE);
    } else {
      conditionalFactorGroup.setVisibility(View.GONE);
    }
  }

  /**
   * Base price by method. Flat fee keeps the typed base price, per hour is hours times labor rate,
   * and per foot is feet times price per foot. Per vehicle type sums the checked classes, e.g. 100
   * checked and 150 unchecked gives 100; an empty or null list gives 0.
   */
  private double getBaseAmount(DetailPackageService item) {
    if (item.getPricingMethod() == PricingType.DETAIL_FLAT_FEE.getCode()) {
      return item.getBasePrice();
    } else if (item.getPricingMethod() == PricingType.DETAIL_PER_HOUR.getCode()) {
      return item.getHours() * detailLaborRate;
    } else if (item.getPricingMethod() == PricingType.DETAIL_PER_VEHICLE_TYPE.getCode()) {
      if (item.getClassesBaseAmount() != null && !item.getClassesBaseAmount().isEmpty()) {

        // find amount checked
        return item.getClassesBaseAmount().stream()
            .filter(classesBaseAmount -> classesBaseAmount.isChecked())
            .mapToDouble(ClassesBaseAmount::getAmount).sum();
      }
    } else {
      // per foot
      return item.getFeet() * item.getPricePerFoot();
    }

    return 0;
  }

  /**
   * Generate data for UI item
   */
  private String generateValueForItem(Map<String, Object> item) {
    // Builds a one-line summary of a factor entry, e.g. hours 1.5, amount 20 and type Large at
    // rate 80 give Large, then the currency and 140 (20 + 1.5 × 80), then the reasons.
    StringBuilder value = new StringBuilder();
    StringBuilder details = new StringBuilder();
    String reasons = "";

    double hours = 0;
    double amount = 0;
    // Keys are classified by substring: containing hour adds hours, containing amount or price
    // adds money, reasons lists give text, and any other value joins the comma list in map
    // iteration order.
    for (String key : item.keySet()) {
      Object itemValue = item.get(key);
      if (itemValue instanceof List) {
        // Get string for reasons tag
        if (key.equals("reasons")) {
          // List toString wraps items in brackets with comma separators, so stripping the brackets
          // leaves e.g. A, B.
          reasons = itemValue.toString().replace("[", "").replace("]", "");
        }
      }
      // String
      else {
        // hour
        if (key.toLowerCase().contains("hour")) {
          hours += CommonUtil
              .convertStringToDouble(String.valueOf(itemValue));
        }
        // amount
        else if (key.toLowerCase().contains("amount")
            || key.toLowerCase().contains("price")) {
          amount += CommonUtil
              .convertStringToDouble(String.valueOf(itemValue));
        }
        // other values
        else {
          if (TextUtils.isEmpty(details)) {
            details.append(itemValue);
          } else {
            details.append(", ").append(itemValue);
          }
        }
      }
    }

    // Hour values are priced at the labor rate and added to the plain amounts.
    double totalAmount = amount + hours * detailLaborRate;

    // 1. Add other values
    if (!TextUtils.isEmpty(details)) {
      value.append(details);
    }

    // 2. Add [| currency price]
    if (!TextUtils.isEmpty(value)) {
      // The currency and total are always added, so value is never empty after this step.
      value.append(" | ").append(mCurrency)
          .append(CommonUtil.double2Str(totalAmount));
    } else {
      value.append(mCurrency).append(CommonUtil.double2Str(totalAmount));
    }

    // 3. Add Reasons detail
    if (!reasons.isEmpty()) {
      // Since value already holds the price, the reasons always follow a " | " separator.
      if (!TextUtils.isEmpty(value)) {
        value.append(" | ");
        value.append(reasons);
      } else {
        value.append(reasons);
      }
    }

    return value.toString();
  }

  /**
   * From the back icon in STATE_SAVE_OR_SKIP_CONDITIONAL it reopens the factor screen instead of
   * leaving; every other path saves and pops.
   */
  @Override
  protected void onBack() {
    // go back ConditionalFactorFragment
    if (mStage == StateDetailPackageFragment.STATE_SAVE_OR_SKIP_CONDITIONAL && isPressBackIcon) {
      ConditionalFactorFragment fragment = ConditionalFactorFragment
          .newInstance(detail.getFactor(), detailLaborRate, mFactorDatas);
      fragment.setOnConditionalFactorListener(this);
      ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(),
          fragment, true);
    } else {
      savePackageServiceData();
      super.onBack();
    }
  }

  /**
   * The success dialog appears only when a name exists, but the vehicle class is still written and
   * the listener still called either way.
   */
  private void savePackageServiceData() {
    if (canSave()) {
      switch (mStage) {
        case STATE_START_CREATE_SERVICE:
          showInformationDetailDialog(getString(R.string.service_successfully_create));
          break;

        case STATE_START_EDIT_SERVICE:
          showInformationDetailDialog(getString(R.string.service_successfully_add));
          break;

        // Stages 1, 3, 5 and 6 all show the package message.
        default:
          showInformationDetailDialog(getString(R.string.package_successfully_add));
          break;
      }
    }

    // detailVehicleClas is only copied onto detail here, so any class choice made before saving is
    // kept.
    detail.setVehicleClas(detailVehicleClas);

    if (mOnSavePackageServiceListener != null) {
      // The second argument is true for a new detail and false when editing.
      mOnSavePackageServiceListener.onSavePackageService(detail, !isEditMode);
    }
  }

  /**
   * Create stages show Create, service edit and save-or-skip show Save, and package edit and
   * back-from-conditional show Next; the six cases cover every stage.
   */
  private void setTextForButtonDone() {
    int resText = -1;
    switch (mStage) {
      case STATE_START_CREATE_SERVICE:
      case STATE_START_CREATE_PACKAGE:
        resText = R.string.create;
        break;

      case STATE_START_EDIT_SERVICE:
      case STATE_SAVE_OR_SKIP_CONDITIONAL:
        resText = R.string.save;
        break;

      case STATE_START_EDIT_PACKAGE:
      case STATE_BACK_FROM_CONDITIONAL:
        resText = R.string.next;
        break;
    }

    btnDone.setText(resText);
  }

  /**
   * Codes are stored in the argument bundle and turned back into values by getState.
   */
  enum StateDetailPackageFragment {
    STATE_START_CREATE_PACKAGE(1),
    STATE_START_CREATE_SERVICE(2),
    STATE_START_EDIT_PACKAGE(3),
    STATE_START_EDIT_SERVICE(4),
    STATE_SAVE_OR_SKIP_CONDITIONAL(5),
    STATE_BACK_FROM_CONDITIONAL(6);

    private int code;

    StateDetailPackageFragment(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }

    /**
     * Any code outside 1 to 5 maps to STATE_BACK_FROM_CONDITIONAL.
     */
    public static StateDetailPackageFragment getState(int code) {
      switch (code) {
        case 1:
          return STATE_START_CREATE_PACKAGE;
        case 2:
          return STATE_START_CREATE_SERVICE;
        case 3:
          return STATE_START_EDIT_PACKAGE;
        case 4:
          return STATE_START_EDIT_SERVICE;
        case 5:
          return STATE_SAVE_OR_SKIP_CONDITIONAL;
        default:
          return STATE_BACK_FROM_CONDITIONAL;
      }
    }
  }

  /**
   * The listener receives detail from savePackageServiceData; when none is set, saving still
   * updates detail but reports nothing.
   */
  public void setOnSavePackageServiceListener(
      OnSavePackageServiceListener onSavePackageServiceListener) {
    this.mOnSavePackageServiceListener = onSavePackageServiceListener;
  }

  /**
   * Check data is valid
   */
  private boolean canSave() {
    // Only a non-empty name is required to save.
    if (TextUtils.isEmpty(nameEdt.getValueNotPrefix())) {
      return false;
    }

    return true;
  }

  /**
   * Opens VehicleTypeFragment to add or edit a class. The first flag also copies the resulting
   * list as defaults, classesBaseAmountEdit and editIndex identify an entry being edited, and the
   * last flag forces a selection.
   */
  private void goToEnterPricingVehicleView(boolean isCreateDefaultClassBaseAmount,
      ClassesBaseAmount classesBaseAmountEdit, int editIndex, boolean isNeededForceSelect) {
    VehicleTypeFragment fragment = VehicleTypeFragment.newInstance(isPackage);

    if (detail != null) {
      // Existing classes are passed along with the request.
      fragment.setVehiclesExist(detail.getClassesBaseAmount());
    }

    fragment.setVehicle(classesBaseAmountEdit);
    fragment.forceSetVehicle(isNeededForceSelect);
    fragment.setListener(new VehicleTypeFragment.OnVehicleTypeListener() {
      // Appends the chosen class, optionally copies the list as defaults, and redraws. The method
      // is set to per vehicle type first, so the setPricingMethod call at the end skips the reset
      // branch and only refreshes the views.
      @Override
      public void onVehicleSelect(ClassesBaseAmount classesBaseAmount) {
        // update pricing method
        detail.setPricingMethod(PricingType.DETAIL_PER_VEHICLE_TYPE.getCode());

        if (detail.getClassesBaseAmount() == null) {
          detail.setClassesBaseAmount(new ArrayList<>());
        }

        // add new entry to list
        detail.getClassesBaseAmount().add(classesBaseAmount);

        // clone class amount to default
        if (isCreateDefaultClassBaseAmount) {
          List<ClassesBaseAmount> classesBaseAmounts = new ArrayList<>();

          detail.getClassesBaseAmount().forEach(item -> {
            ClassesBaseAmount amountCopy = new ClassesBaseAmount();
            amountCopy.setClas(item.getClas());
            amountCopy.set_id(item.get_id());
            amountCopy.setAmount(item.getAmount());
            classesBaseAmounts.add(amountCopy);
          });

          detail.setDefaultClassesBaseAmount(classesBaseAmounts);

          // update detail vehicle Clas
          if (mStatePricingVehicleType == 2) {
            // In state 2 the new class also becomes the selected one, so it is the row shown.
            detailVehicleClas = classesBaseAmount.getClas();
          }
        }

        // show vehicle type list
        initDefaultPerVehicleTypeView();

        // apply pricing method
        setPricingMethod(PricingType.DETAIL_PER_VEHICLE_TYPE.getCode());
      }

      @Override
      public void onVehicleEdit(ClassesBaseAmount classesBaseAmount) {
        // Replaces the entry at the index captured when editing began and redraws the rows.
        detail.getClassesBaseAmount().set(editIndex, classesBaseAmount);
        initDefaultPerVehicleTypeView();
      }
    });
    ActivityUtils
        .addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
  }

  /**
   * Switches to the edit layout: headings hidden, total shown, and name and description filled
   * from detail. Details marked as from admin show the name as read-only text instead of the
   * input.
   */
  private void editModeUI() {
    tvTitle.setVisibility(View.GONE);
    tvEditTotalAmount.setVisibility(View.VISIBLE);
    actvDescriptionTitle.setVisibility(View.GONE);
    actvNameTitle.setVisibility(View.GONE);

    if (detail != null) {
      if (detail.isFromAdmin()) {
        nameEdt.setVisibility(View.GONE);
        tvItemName.setVisibility(View.VISIBLE);
      }

      // The name is shown in upper case in both the input and the read-only label.
      nameEdt.setText(detail.getName().toUpperCase());
      tvItemName.setText(detail.getName().toUpperCase());
      descriptionEdt.setText(detail.getDescription());
    }

    nameEdt.setTextAppearance(R.style.StyleViewNormalFontSize_Bold);

    nameEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

    // Services never show conditional factors.
    if (!isPackage) {
      conditionalFactorGroup.setVisibility(View.GONE);
    }
  }
}
