/*
 * Shows the report filters and results for three report kinds (sales, tech pay and services) and
 * draws a bar chart of report totals by date. It takes its presenter from a parent ReportFragment
 * in initData, registers itself as the presenter's view, sets a default date range and picks the
 * starting report kind from the stored permission. Filter taps open picker dialogs whose callbacks
 * write the choice to the labels and to the presenter. runReport asks the presenter to run, and
 * runReportSuccess caches totals and report lists per kind, pushes amounts to the OnReportListener
 * and redraws the chart or the service grid. The selection methods switch the kind shown and
 * restore that kind's cached totals and chart when a report has already run for it, which a total
 * other than -1 marks.
 */
package com.garvetor.mobiletechbooks.mvp.report.content;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.Report;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.report.ReportContract;
import com.garvetor.mobiletechbooks.mvp.report.ReportFragment;
import com.garvetor.mobiletechbooks.mvp.report.ReportPresenter;
import com.garvetor.mobiletechbooks.mvp.report.dialog.CustomPickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.report.dialog.DetailReportServiceDialog;
import com.garvetor.mobiletechbooks.mvp.statement.detail.popup.PickerDateRangeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceDto;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts as the presenter's view contract, which receives report results, and as the click listener
 * for every filter control.
 */
public class ReportContentFragment extends BaseFragment implements ReportContract.View, View.OnClickListener {

    /**
     * Not injected or created here: initData takes it from the parent ReportFragment, and most
     * methods use it without a null check.
     */
    private ReportPresenter mPresenter;

    // ui
    @Nullable
    @BindView(R.id.btnAction)
    @SuppressLint("NonConstantResourceId") AppCompatButton mBtnRunReport;
    @Nullable
    @BindView(R.id.btn_clients)
    @SuppressLint("NonConstantResourceId") AppCompatButton mBtnClient;
    @Nullable
    @BindView(R.id.btn_techs)
    @SuppressLint("NonConstantResourceId") AppCompatButton mBtnTechs;
    @Nullable
    @BindView(R.id.btn_invoice_status)
    @SuppressLint("NonConstantResourceId") AppCompatButton mBtnInvoiceStatus;
    @Nullable
    @BindView(R.id.btn_payable_status)
    @SuppressLint("NonConstantResourceId") AppCompatButton mBtnPayableStatus;
    @Nullable
    @BindView(R.id.btn_date_range)
    @SuppressLint("NonConstantResourceId") AppCompatButton mBtnDateRange;
    @Nullable
    @BindView(R.id.btn_currency)
    @SuppressLint("NonConstantResourceId") AppCompatButton mBtnCurrency;
    @BindView(R.id.layout_clients)
    @SuppressLint("NonConstantResourceId") ConstraintLayout mClReportClients;
    @BindView(R.id.layout_date_range)
    @SuppressLint("NonConstantResourceId") ConstraintLayout mClReportRange;
    @BindView(R.id.layout_technician)
    @SuppressLint("NonConstantResourceId") ConstraintLayout mClReportTechnician;
    @BindView(R.id.layout_invoice_status)
    @SuppressLint("NonConstantResourceId") ConstraintLayout mClReportInvoiceStatus;
    @BindView(R.id.layout_payable_status)
    @SuppressLint("NonConstantResourceId") ConstraintLayout mClReportPayableStatus;
    @BindView(R.id.layout_currency)
    @SuppressLint("NonConstantResourceId") ConstraintLayout mClReportCurrency;
    @BindView(R.id.tv_date_range)
    @SuppressLint("NonConstantResourceId") TextView mTvReportRange;
    @BindView(R.id.tv_clients)
    @SuppressLint("NonConstantResourceId") TextView mTvReportClients;
    @BindView(R.id.tv_techs)
    @SuppressLint("NonConstantResourceId") TextView mTvReportTechnician;
    @BindView(R.id.tv_invoice_status)
    @SuppressLint("NonConstantResourceId") TextView mTvInvoiceStatus;
    @BindView(R.id.tv_payable_status)
    @SuppressLint("NonConstantResourceId") TextView mTvPayableStatus;
    @BindView(R.id.tv_currency)
    @SuppressLint("NonConstantResourceId") TextView mTvCurrency;
    /**
     * Chart container; each selection method hides it and generateReport shows it again.
     */
    @BindView(R.id.ln_content_chart)
    @SuppressLint("NonConstantResourceId") LinearLayout mLnContentChart;
    @BindView(R.id.chart_layout_fl)
    @SuppressLint("NonConstantResourceId") FrameLayout mFlChartWrapper;

    /**
     * Six axis labels from 0 up to five steps, set by updateChartView. The height of mTvReport1 is
     * also the unit for bar heights.
     */
    @BindView(R.id.report_text1)
    @SuppressLint("NonConstantResourceId") TextView mTvReport1;
    @BindView(R.id.report_text2)
    @SuppressLint("NonConstantResourceId") TextView mTvReport2;
    @BindView(R.id.report_text3)
    @SuppressLint("NonConstantResourceId") TextView mTvReport3;
    @BindView(R.id.report_text4)
    @SuppressLint("NonConstantResourceId") TextView mTvReport4;
    @BindView(R.id.report_text5)
    @SuppressLint("NonConstantResourceId") TextView mTvReport5;
    @BindView(R.id.report_text6)
    @SuppressLint("NonConstantResourceId") TextView mTvReport6;
    /**
     * Row of bars and the row of date labels under it, filled in the same order so each label sits
     * under its bar.
     */
    @BindView(R.id.ll_report_chart)
    @SuppressLint("NonConstantResourceId") LinearLayout mLlReportChart;
    @BindView(R.id.ll_report_chart_bottom)
    @SuppressLint("NonConstantResourceId") LinearLayout mLlReportChartBottom;
    @BindView(R.id.rcv_service)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rcvService;
    @BindView(R.id.report_scrollview)
    @SuppressLint("NonConstantResourceId")
    HorizontalScrollView mScrollView;

    /**
     * Rebuilt by every onUpdateServiceUI call.
     */
    private ServiceAdapter mAdapter;

    /**
     * Chart buckets: a formatted day or month-year key maps to a Report holding the first
     * dateCreated and the summed total. generateReport refills it and updateChartView reads it.
     */
    private HashMap<String, Report> mFilterDate;
    /**
     * String ids of the picked clients, replaced on each pick; the technician list below works the
     * same way.
     */
    private ArrayList<String> mLstFilterClientIds;
    private ArrayList<String> mLstFilterTechIds;

    /**
     * Copies of the last sales and tech-pay report lists, kept so switching tabs can redraw a
     * chart without running the report again.
     */
    private List<Report> mLstSaleReports;
    private List<Report> mLstTechPayReports;

    /**
     * Upper-cased currency code from the presenter, replaced by any picked code; the selection
     * methods derive the symbol from it.
     */
    private String mCurrencyUnit;
    /**
     * Date range label text captured at each tab's last successful run.
     */
    private String mSaleTimeRange, mTechPayTimeRange, mServicesTimeRange;
    /**
     * Last total per tab; -1 means no run yet and makes the selection methods skip the chart
     * redraw.
     */
    private double mSaleTotal = -1, mTechPayTotal = -1, mServicesTotal = -1;
    /**
     * Last unpaid amount for sales and owed amount for tech pay, 0 until a run.
     */
    private double mTotalUnpaid, mTotalOwed;

    /**
     * True when buckets are month-year instead of day; set in generateReport.
     */
    private boolean isShowMonthYear;

    /**
     * Receives totals; set through setOnReportListener.
     */
    private OnReportListener mListener;

    /**
     * Supplies permission, company language and the stored report filters; injected rather than
     * bound.
     */
    @Inject
    PreferManager mPreferManager;

    public static ReportContentFragment newInstance() {
        Bundle args = new Bundle();
        ReportContentFragment fragment = new ReportContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_report_content;
    }

    @Override
    protected void initData() {
        mFilterDate = new HashMap<>();
        mLstFilterClientIds = new ArrayList<>();
        mLstFilterTechIds = new ArrayList<>();
        // Only a ReportFragment parent supplies a presenter. With any other parent it stays null
        // and initData stops below, before any label or selection is set up.
        if (getParentFragment() instanceof ReportFragment) {
            mPresenter = ((ReportFragment) getParentFragment()).getPresenter();
        }

        if (mPresenter == null) {
            return;
        }
        // Attaching comes before the filter load so the presenter has a view to report back to.
        mPresenter.onAttachView(this);

        mPresenter.getReportFilter(Objects.requireNonNull(getActivity()));
        // The default range covers the current month: the first entry of getThisMonth gives the
        // start day and the last entry the end day. Each is stored in server format and in the
        // company-language display format, and the range's label is entry 4 of
        // report_date_range_array.
        String[] currentMonth = DateUtils.getThisMonth();
        String[] stringArray = getResources().getStringArray(R.array.report_date_range_array);
        DateRange dateRange = new DateRange(stringArray[4],
                DateUtils.getServerDateTime(DateUtils.getStartDate(currentMonth[0])),
                DateUtils.getServerDateTime(DateUtils.getEndDate(currentMonth[currentMonth.length - 1])),
                DateUtils.getTargetDateTime(DateUtils.getStartDate(currentMonth[0]), mPreferManager.getCompanyLanguage()),
                DateUtils.getTargetDateTime(DateUtils.getEndDate(currentMonth[currentMonth.length - 1]), mPreferManager.getCompanyLanguage()));
        mPresenter.setDateRange(dateRange);
        // Reads back the range just set, so the label shows whatever the presenter keeps.
        if (mPresenter.getDateRange() != null) {
            mTvReportRange.setText(mPresenter.getDateRange().getTypeDay());
        }
        // With no presenter currency, mCurrencyUnit stays null and the currency label is cleared.
        if (mPresenter.getCurrency() != null) {
            mCurrencyUnit = mPresenter.getCurrency().toUpperCase();
        }
        mTvCurrency.setText(mCurrencyUnit);
        // Admins start on the sales view. Everyone else starts on the reduced tech-pay view, which
        // shows only the range and currency filters.
        boolean isOwner = mPreferManager.getPermission() == Permission.ADMIN;
        if (isOwner) {
            saleSelection();
        } else {
            payableSelection();
        }
        // The service grid is built here even though it stays hidden until serviceSelection shows
        // it.
        onUpdateServiceUI();
    }

    /**
     * Replaces the adapter on each call. It takes the presenter's current service list and the
     * currency symbol at that moment, which is why it runs again after a currency change and after
     * a services report.
     */
    private void onUpdateServiceUI() {
        mAdapter = new ServiceAdapter(mPresenter.getServiceList(getActivity()),
                CommonUtil.getCurrencyUnitSymbol(getActivity(), mPresenter.getCurrency()),
                new ServiceAdapter.IServiceListener() {
                    @Override
                    public void onItemClick(ServiceDto object, int position) {
                        // Only PARTS items react to a tap; other types fall out of the switch.
                        switch (object.type) {
                            case PARTS:
                                // A new dialog is built only when none exists or the previous one
                                // has closed, so a second tap while it is open does nothing. The
                                // parts list comes from the presenter at tap time.
                                if (dialogPart == null) {
                                    dialogPart = new DetailReportServiceDialog(
                                            getActivity(),
                                            mPresenter.getPartServiceDtoList(),
                                            mPresenter.getCurrency());
                                    dialogPart.show();
                                    break;
                                } else if (!dialogPart.isShowing()) {
                                    dialogPart = new DetailReportServiceDialog(
                                            getActivity(),
                                            mPresenter.getPartServiceDtoList(),
                                            mPresenter.getCurrency());
                                    dialogPart.show();
                                    break;
                                }
                        }
                    }

                    @Override
                    public void onShowNoPackagedSaved() {

                    }
                });
        // Tablets get six columns and phones three.
        if (isTablet()) {
            rcvService.setLayoutManager(new GridLayoutManager(getContext(), 6));
        } else {
            rcvService.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        rcvService.setAdapter(mAdapter);
    }

    /**
     * Holds the last parts dialog shown; onItemClick checks isShowing on it so a second one is not
     * opened.
     */
    DetailReportServiceDialog dialogPart;

    @Override
    protected void initListener() {
        super.initListener();
        if (mBtnRunReport != null) {
            mBtnRunReport.setOnClickListener(this);
        }
        if (mBtnDateRange != null) {
            mBtnDateRange.setOnClickListener(this);
        }
        if (mBtnClient != null) {
            mBtnClient.setOnClickListener(this);
        }
        if (mBtnTechs != null) {
            mBtnTechs.setOnClickListener(this);
        }
        if (mBtnInvoiceStatus != null) {
            mBtnInvoiceStatus.setOnClickListener(this);
        }
        if (mBtnPayableStatus != null) {
            mBtnPayableStatus.setOnClickListener(this);
        }
        if (mBtnCurrency != null) {
            mBtnCurrency.setOnClickListener(this);
        }
        if (mClReportRange != null) {
            mClReportRange.setOnClickListener(this);
        }
        if (mClReportClients != null) {
            mClReportClients.setOnClickListener(this);
        }
        if (mClReportTechnician != null) {
            mClReportTechnician.setOnClickListener(this);
        }
        if (mClReportInvoiceStatus != null) {
            mClReportInvoiceStatus.setOnClickListener(this);
        }
        if (mClReportPayableStatus != null) {
            mClReportPayableStatus.setOnClickListener(this);
        }
        if (mClReportCurrency != null) {
            mClReportCurrency.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Each layout_ case handles a tap on a whole filter row. On a phone it returns; on a
        // tablet it has no break and falls through into the matching btn_ case, so both open the
        // same picker.
        switch (view.getId()) {
            case R.id.btnAction:
                runReport();
                break;
            case R.id.layout_currency:
                if (!isTablet()) {
                    return;
                }
            case R.id.btn_currency:
                PickerDialogFragment.Builder builderCurrency = new PickerDialogFragment.Builder(getFragmentManager());
                builderCurrency.setType(PickerDialogFragment.PickerType.CURRENCY);
                builderCurrency.setTitle(getString(R.string.select_currency));
                // On a pick, the new code goes to the label, the field and the presenter. The
                // service grid is then rebuilt for the new currency, and the listener gets a 0
                // total with the new symbol and the shown range text.
                builderCurrency.setListener((object, code) -> {
                    mTvCurrency.setText(object.code);
                    mCurrencyUnit = object.code;
                    mPresenter.setCurrency(object.code);

                    //bind service currency
                    mPresenter.setServiceList(null);
                    // Because setServiceList(null) runs first, the new adapter is built from
                    // whatever getServiceList returns after the old list is dropped.
                    onUpdateServiceUI();

                    String currencySymbol = CommonUtil.getCurrencyUnitSymbol(getContext(), mPresenter.getCurrency());
                    // The shown total drops to 0 until a report runs again in the new currency;
                    // mListener must be set by then.
                    mListener.onUpdateAmountWithCurrency(0, currencySymbol, mTvReportRange.getText().toString());
                });
                builderCurrency.show();
                break;
            case R.id.layout_date_range:
                if (!isTablet()) {
                    return;
                }
            case R.id.btn_date_range:
                PickerDateRangeDialogFragment dialogFragment = PickerDateRangeDialogFragment.newInstance(mPresenter.getDateRange(),
                        false, dateRange -> {
                            // A range missing its type, start or end clears the label and leaves
                            // the presenter's previous range in place.
                            if (dateRange.getTypeDay() == null
                                    || dateRange.getStartDate() == null
                                    || dateRange.getEndDate() == null) {
                                mTvReportRange.setText("");
                                return;
                            }
                            mPresenter.setDateRange(dateRange);
                            // A custom range, matched ignoring case, shows its own dates as "start
                            // - end"; a named range shows its type text.
                            if ("custom".equalsIgnoreCase(dateRange.getTypeDay())) {
                                mTvReportRange.setText(String.format("%1$s - %2$s",
                                        dateRange.getStartDate(),
                                        dateRange.getEndDate()));
                            } else {
                                mTvReportRange.setText(dateRange.getTypeDay());
                            }

                        });
                dialogFragment.show(getFragmentManager(), "PickerDateRange");
                break;
            case R.id.layout_clients:
                if (!isTablet()) {
                    return;
                }
            case R.id.btn_clients:
                CustomPickerDialogFragment pickerDialogFragment = new CustomPickerDialogFragment();
                pickerDialogFragment.setPickerType(CustomPickerDialogFragment.PickerType.CLIENT);
                // The picker returns three things: the selected objects' ids for the presenter,
                // string ids kept locally and in preferences, and a display name for the label.
                // The local list is emptied first so a new pick replaces the old one. Null or
                // empty strIds leaves it empty, while preferences still receive strIds as given.
                pickerDialogFragment.setPickerListener((lstObjectSelectIds, strIds, typeName) -> {
                    mTvReportClients.setText(typeName);
                    mLstFilterClientIds.clear();
                    if (strIds != null && !strIds.isEmpty()) {
                        mLstFilterClientIds.addAll(strIds);
                    }
                    mPreferManager.setReportClient(strIds);
                    mPresenter.setListClient(lstObjectSelectIds);
                });
                // With no fragment manager the listener is set but nothing is shown.
                if (getFragmentManager() != null) {
                    pickerDialogFragment.show(getFragmentManager(), CustomPickerDialogFragment.class.getSimpleName());
                }
                break;
            case R.id.layout_technician:
                if (!isTablet()) {
                    return;
                }
            case R.id.btn_techs:
                CustomPickerDialogFragment pickerDialogFragmentTech = new CustomPickerDialogFragment();
                pickerDialogFragmentTech.setPickerType(CustomPickerDialogFragment.PickerType.TECHNICIAN);
                pickerDialogFragmentTech.setPickerListener((lstObjectSelectIds, strIds, typeName) -> {
                    mTvReportTechnician.setText(typeName);
                    mLstFilterTechIds.clear();
                    if (strIds != null && !strIds.isEmpty()) {
                        mLstFilterTechIds.addAll(strIds);
                    }
                    mPreferManager.setReportTechs(strIds);
                    mPresenter.setListTech(lstObjectSelectIds);
                });
                if (getFragmentManager() != null) {
                    pickerDialogFragmentTech.show(getFragmentManager(), CustomPickerDialogFragment.class.getSimpleName());
                }
                break;
            case R.id.layout_invoice_status:
                if (!isTablet()) {
                    return;
                }
            case R.id.btn_invoice_status:
                PickerDialogFragment.Builder builderInvoiceStatus = new PickerDialogFragment.Builder(getFragmentManager());
                builderInvoiceStatus.setList(generateInvoicePayableStatus());
                builderInvoiceStatus.setTitle(getString(R.string.select_invoice_status));
                builderInvoiceStatus.setType(PickerDialogFragment.PickerType.NORMAL);
                // The presenter gets the picked name lower-cased, so the strings in
                // report_invoice_payable_status double as the filter values.
                builderInvoiceStatus.setListener((object, status) -> {
                    mTvInvoiceStatus.setText(object.getName());
                    mPresenter.setInvoice(object.getName().toLowerCase());
                });
                builderInvoiceStatus.show();
                break;
            case R.id.layout_payable_status:
                if (!isTablet()) {
                    return;
                }
            case R.id.btn_payable_status:
                PickerDialogFragment.Builder builderPayableStatus = new PickerDialogFragment.Builder(getFragmentManager());
                // Uses the same status list as the invoice picker; only the title and the
                // presenter setter differ.
                builderPayableStatus.setList(generateInvoicePayableStatus());
                builderPayableStatus.setTitle(getString(R.string.select_tech_pay_status));
                builderPayableStatus.setType(PickerDialogFragment.PickerType.NORMAL);
                builderPayableStatus.setListener((object, status) -> {
                    mTvPayableStatus.setText(object.getName());
                    mPresenter.setPayable(object.getName().toLowerCase());
                });
                builderPayableStatus.show();
                break;
        }
    }

    /**
     * Builds a fresh list on each call, in array order, with each status string as both the code
     * and the name of its PickData.
     */
    private ArrayList<PickData> generateInvoicePayableStatus() {
        ArrayList<PickData> lst = new ArrayList<>();
        String[] arrStatus = getResources().getStringArray(R.array.report_invoice_payable_status);
        for (String item : arrStatus) {
            PickData pickData = new PickData(item, item);
            lst.add(pickData);
        }
        return lst;
    }

    public void setOnReportListener(OnReportListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing: the presenter used here is the one taken from the parent in initData.
     */
    public void setPresenter(ReportContract.Presenter presenter) {

    }

    @Override
    public void runReportSuccess(double total, double totalUnpaid, double totalOwed) {
        String currencySymbol = CommonUtil.getCurrencyUnitSymbol(getContext(), mPresenter.getCurrency());
        mListener.onUpdateAmountWithCurrency(total, currencySymbol, mTvReportRange.getText().toString());

        if (mPresenter.getKeyTab().equalsIgnoreCase(getString(R.string.services))) {
            mListener.onUpdateUnpaidAmountWithCurrency(-1, currencySymbol);
            mServicesTotal = total;
            mServicesTimeRange = mTvReportRange.getText().toString();
            onUpdateServiceUI();
        } else {
            if (mPresenter.getKeyTab().equalsIgnoreCase(getString(R.string.sales))) {
                mListener.onUpdateUnpaidAmountWithCurrency(totalUnpaid, currencySymbol);
                mTotalUnpaid = totalUnpaid;
                mSaleTotal = total;
                mSaleTimeRange = mTvReportRange.getText().toString();
                // A new ArrayList gives the cache its own list object, so later changes to the
                // presenter's list object do not reach it.
                mLstSaleReports = new ArrayList<>(mPresenter.getListReport());
                generateReport(mLstSaleReports);
            } else if (mPresenter.getKeyTab().equalsIgnoreCase(getString(R.string.tech_pay))) {
                mListener.onUpdateUnpaidAmountWithCurrency(totalOwed, currencySymbol);
                mTotalOwed = totalOwed;
                mTechPayTotal = total;
                mTechPayTimeRange = mTvReportRange.getText().toString();
                mLstTechPayReports = new ArrayList<>(mPresenter.getListReport());
                generateReport(mLstTechPayReports);
            }
        }

    }

    /**
     * Sums report totals per day, or per month for the longer date ranges, then redraws the chart.
     */
    private void generateReport(List<Report> lstReport) {
        // The old buckets and month flag are cleared first, so an empty list draws an empty chart
        // with every axis label at 0 instead of keeping the last chart.
        mFilterDate.clear();
        isShowMonthYear = false;
        mLnContentChart.setVisibility(View.VISIBLE);
        // Null and empty lists take the same path.
        if (lstReport == null || lstReport.isEmpty()) {
            updateChartView();
            return;
        }
        try {
            String[] stringArray = getActivity().getResources().getStringArray(R.array.report_date_range_array);
            // Month buckets are used when the range type equals entry 6, 7 or 8 of
            // report_date_range_array, ignoring case. Any exception here, such as from a null
            // range or type, leaves day buckets in use.
            isShowMonthYear = mPresenter.getDateRange().getTypeDay().equalsIgnoreCase(stringArray[6]) || mPresenter.getDateRange().getTypeDay().equalsIgnoreCase(stringArray[7]) || mPresenter.getDateRange().getTypeDay().equalsIgnoreCase(stringArray[8]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Report itemObject : lstReport) {
            String dateFormat;
            if (isShowMonthYear) {
                // Convert date -> at month and year
                dateFormat = DateUtils.formatDateWithMonthAndYear(DateUtils.convertStringToDateFromServer(getContext(), itemObject.dateCreated));
            } else {
                // Convert date -> at date
                dateFormat = DateUtils.formatDate(DateUtils.convertStringToDateFromServer(getContext(), itemObject.dateCreated));
            }
            // Reports with the same formatted key share one bucket: the first keeps its
            // dateCreated for sorting and the bar label, and later totals are added to it. For
            // example, totals of 100 and 50 on the same day give one bucket of 150.
            if (mFilterDate.get(dateFormat) != null) {
                mFilterDate.get(dateFormat).total = mFilterDate.get(dateFormat).total + itemObject.total;
            } else {
                // Summing into a new Report leaves the cached report objects unchanged.
                Report reportItem = new Report();
                reportItem.dateCreated = itemObject.dateCreated;
                reportItem.total = itemObject.total;
                mFilterDate.put(dateFormat, reportItem);
            }
        }
        updateChartView();
    }

    /**
     * Turns the buckets into axis labels and bars.
     */
    private void updateChartView() {
        List<Report> mReportList = new ArrayList<>();
        // The largest bucket total, 0 for an empty map, scales both the axis labels and the bar
        // heights.
        double maxValueReport = getMaxValueReport(mFilterDate);
        for (Map.Entry<String, Report> entry : mFilterDate.entrySet()) {
            mReportList.add(entry.getValue());
        }

        mTvReport1.setText(String.valueOf(0));
        // At a max of 5000 or more, each axis step is round(max / 5000) shown with K: 23000 gives
        // 4.6, rounded to 5, so the labels read 0, 5K, 10K, 15K, 20K, 25K. Below that, each step
        // is round(max / 5): 1200 gives 0, 240, 480, 720, 960, 1200.
        double rootKValue = (maxValueReport / 5000);
        if (rootKValue >= 1) {
            mTvReport2.setText(Math.round(rootKValue) + "K");
            mTvReport3.setText(2 * Math.round(rootKValue) + "K");
            mTvReport4.setText(3 * Math.round(rootKValue) + "K");
            mTvReport5.setText(4 * Math.round(rootKValue) + "K");
            mTvReport6.setText(5 * Math.round(rootKValue) + "K");
        } else {
            long rootValue = Math.round(maxValueReport / 5);
            mTvReport2.setText(String.valueOf(rootValue));
            mTvReport3.setText(String.valueOf(2 * rootValue));
            mTvReport4.setText(String.valueOf(3 * rootValue));
            mTvReport5.setText(String.valueOf(4 * rootValue));
            mTvReport6.setText(String.valueOf(5 * rootValue));
        }

        // HashMap order is undefined, so the bars are sorted by their dateCreated strings,
        // compared as plain text.
        Collections.sort(mReportList, (o1, o2) -> o1.dateCreated.compareTo(o2.dateCreated));

        // Old bars and date labels are removed before the new ones are posted, so repeated runs do
        // not stack charts.
        mLlReportChart.removeAllViews();
        mLlReportChartBottom.removeAllViews();
        // Bars are drawn 200 ms later so that mTvReport1 has been laid out; before layout its
        // height is 0 and every bar would get 0 height. A screen left by then draws nothing.
        mLlReportChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) return;
                for (Report report : mReportList) {
                    // Each bar sits in a full-height column 200 pixels wide, aligned to the
                    // bottom, and is itself 80 pixels wide; these sizes are raw pixels, not dp.
                    android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(200, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
                    android.widget.LinearLayout linearlayout = new LinearLayout(getContext());

                    linearlayout.setOrientation(android.widget.LinearLayout.VERTICAL);
                    linearlayout.setLayoutParams(param);
                    linearlayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

                    // The full chart height is five times the height of the 0 label, and a bar is
                    // total × that height / max. For example, a label 40 px high gives 200 px, so
                    // a total of 150 against a max of 300 gets 100 px.
                    int maxHeight = mTvReport1.getHeight() * 5;
                    int currentHeight = (int) ((report.total * maxHeight) / maxValueReport);
                    View view = new View(getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(80, currentHeight));
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_blue));
                    linearlayout.addView(view);

                    mLlReportChart.addView(linearlayout);

                    // Each date label matches its column's 200-pixel width, so bars and labels
                    // line up by position in their two rows.
                    TextView tvBottom = new TextView(getContext());
                    tvBottom.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
                    tvBottom.setGravity(Gravity.CENTER);
                    tvBottom.setLineSpacing(0f, 1.1f);
                    tvBottom.setTextColor(getResources().getColor(R.color.gray));

                    // The month flag is worked out again here, the same way as in generateReport,
                    // to format each bar label as month and year or as a day.
                    boolean isShowMonthYear = false;
                    try {
                        String[] stringArray = getActivity().getResources().getStringArray(R.array.report_date_range_array);
                        isShowMonthYear = mPresenter.getDateRange().getTypeDay().equalsIgnoreCase(stringArray[6]) || mPresenter.getDateRange().getTypeDay().equalsIgnoreCase(stringArray[7]) || mPresenter.getDateRange().getTypeDay().equalsIgnoreCase(stringArray[8]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tvBottom.setText(DateUtils.showDateToReport(DateUtils.convertStringToDateFromServer(getContext(), report.dateCreated), isShowMonthYear));
                    mLlReportChartBottom.addView(tvBottom);
                }
            }
        }, 200);
        // Scrolls the chart to its left end after 100 ms, which is before the 200 ms bar drawing
        // runs.
        mScrollView.postDelayed(() -> mScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT), 100);
    }

    @Override
    public void runReportFail(String message) {
        // Shows the given message as is.
        showInformationDialog(message);
    }

    @Override
    public void loadReportFilterSuccess() {
        // Resets the client and technician labels to All; the stored id lists and the presenter's
        // lists are left as they are.
        updateTechView();
        updateClientView();
    }

    @Override
    public void sendEmailSuccess() {
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_email_success));
    }

    @Override
    public void sendEmailFail(String message) {
        // The message argument is not used; a fixed failure text is shown.
        showInformationDialog(getString(R.string.fail_title), getString(R.string.notify_send_email_fail));
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.loading_data));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    private void updateTechView() {
        mTvReportTechnician.setText(getString(R.string.all));
    }

    private void updateClientView() {
        mTvReportClients.setText(getString(R.string.all));
    }

    /**
     * Starts at 0, so an empty map gives 0 and a negative total never becomes the max.
     */
    private double getMaxValueReport(HashMap<String, Report> map) {
        Report report;
        double totalMax = 0;
        for (Map.Entry<String, Report> entry : map.entrySet()) {
            report = entry.getValue();
            if (report.total > totalMax) {
                totalMax = report.total;
            }
        }
        return totalMax;
    }

    /**
     * Callbacks to the host that shows the amounts. A total of -1 is passed for a tab with no run
     * yet, and an unpaid amount of -1 is passed on the services tab.
     */
    public interface OnReportListener {

        void onUpdateAmountWithCurrency(double totalAmount, String symbol, String dateRange);

        void onUpdateUnpaidAmountWithCurrency(double unpaidAmount, String symbol);
    }

    public void runReport() {
        // Objects.requireNonNull throws NullPointerException when the fragment has no activity.
        mPresenter.runReport(Objects.requireNonNull(getActivity()));
    }

    /**
     * Shows the range, client and currency filters and hides the chart until a cached sales report
     * redraws it. Unlike the other two restore methods it checks mListener for null; initData also
     * reaches it. With no prior run the listener gets a -1 total and a null range.
     */
    public void saleSelection() {
        mLnContentChart.setVisibility(View.GONE);
        mPresenter.setKeyTab(getString(R.string.sales));
        mClReportRange.setVisibility(View.VISIBLE);
        mClReportClients.setVisibility(View.VISIBLE);
        mClReportTechnician.setVisibility(View.GONE);
        mClReportInvoiceStatus.setVisibility(View.GONE);
        mClReportPayableStatus.setVisibility(View.GONE);
        mClReportCurrency.setVisibility(View.VISIBLE);
        rcvService.setVisibility(View.GONE);
        String currencySymbol = CommonUtil.getCurrencyUnitSymbol(getContext(), mCurrencyUnit);
        if (mListener != null) {
            mListener.onUpdateAmountWithCurrency(mSaleTotal, currencySymbol, mSaleTimeRange);
            mListener.onUpdateUnpaidAmountWithCurrency(mTotalUnpaid, currencySymbol);
        }
        // A cached list is bucketed and drawn again using the current date range type, which may
        // differ from the one the report ran with.
        if (mSaleTotal != -1) {
            generateReport(mLstSaleReports);
        }
    }

    /**
     * Tech-pay view with every filter shown, reached when switching tabs by name. It calls
     * mListener without a null check, so the listener must be set first.
     */
    public void payableAdminSelection() {
        mLnContentChart.setVisibility(View.GONE);
        mPresenter.setKeyTab(getString(R.string.tech_pay));
        mClReportRange.setVisibility(View.VISIBLE);
        mClReportClients.setVisibility(View.VISIBLE);
        mClReportTechnician.setVisibility(View.VISIBLE);
        mClReportInvoiceStatus.setVisibility(View.VISIBLE);
        mClReportPayableStatus.setVisibility(View.VISIBLE);
        mClReportCurrency.setVisibility(View.VISIBLE);
        rcvService.setVisibility(View.GONE);
        String currencySymbol = CommonUtil.getCurrencyUnitSymbol(getContext(), mCurrencyUnit);
        mListener.onUpdateAmountWithCurrency(mTechPayTotal, currencySymbol, mTechPayTimeRange);
        mListener.onUpdateUnpaidAmountWithCurrency(mTotalOwed, currencySymbol);
        if (mTechPayTotal != -1) {
            generateReport(mLstTechPayReports);
        }
    }

    /**
     * Reduced tech-pay view that initData uses for non-admins: only range and currency show.
     * Neither the listener nor the chart is updated, so the chart stays hidden until a run.
     */
    public void payableSelection() {
        mLnContentChart.setVisibility(View.GONE);
        mPresenter.setKeyTab(getString(R.string.tech_pay));
        mClReportRange.setVisibility(View.VISIBLE);
        mClReportClients.setVisibility(View.GONE);
        mClReportTechnician.setVisibility(View.GONE);
        mClReportInvoiceStatus.setVisibility(View.GONE);
        mClReportPayableStatus.setVisibility(View.GONE);
        mClReportCurrency.setVisibility(View.VISIBLE);
        rcvService.setVisibility(View.GONE);
    }

    /**
     * Hides the chart and shows the service grid, then pushes the cached services total and range
     * with -1 as unpaid; the grid is not rebuilt here. mListener must be set.
     */
    public void serviceSelection() {
        mPresenter.setKeyTab(getString(R.string.services));
        mClReportRange.setVisibility(View.VISIBLE);
        mClReportClients.setVisibility(View.GONE);
        mClReportTechnician.setVisibility(View.GONE);
        mClReportInvoiceStatus.setVisibility(View.GONE);
        mClReportPayableStatus.setVisibility(View.GONE);
        mClReportCurrency.setVisibility(View.VISIBLE);
        mLnContentChart.setVisibility(View.GONE);
        rcvService.setVisibility(View.VISIBLE);
        String currencySymbol = CommonUtil.getCurrencyUnitSymbol(getContext(), mCurrencyUnit);
        mListener.onUpdateAmountWithCurrency(mServicesTotal, currencySymbol, mServicesTimeRange);
        mListener.onUpdateUnpaidAmountWithCurrency(-1, currencySymbol);

    }

    /**
     * Matches the given text against the tab title strings exactly, case-sensitive unlike
     * runReportSuccess; any other text changes nothing. The tech-pay title always leads to the
     * full admin view.
     */
    public void updateDataByTypeSelection(String typeSelect) {
        if (TextUtils.equals(typeSelect, getString(R.string.sales))) {
            saleSelection();
        } else if (TextUtils.equals(typeSelect, getString(R.string.tech_pay))) {
            payableAdminSelection();
        } else if (TextUtils.equals(typeSelect, getString(R.string.services))) {
            serviceSelection();
        }
    }
}
