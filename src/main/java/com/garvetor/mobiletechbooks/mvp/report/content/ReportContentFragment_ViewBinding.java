/*
 * Looks up the report screen's views inside a given root view, stores them in the fields of a
 * ReportContentFragment, and clears those fields again on unbind. The constructor does all lookups
 * at once on the UI thread. Each filter row (date range, clients, technician, invoice status,
 * payable status, currency) has a container, a text view and a button. After the rows come six
 * report text views, the chart containers, a horizontal scroll view, a recycler view and a run
 * button. unbind may be called once per binding, and afterwards the fragment holds no view.
 */
package com.garvetor.mobiletechbooks.mvp.report.content;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ReportContentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ReportContentFragment target;

  @UiThread
  public ReportContentFragment_ViewBinding(ReportContentFragment target, View source) {
    this.target = target;

    target.mClReportRange = Utils.findRequiredViewAsType(source, R.id.layout_date_range, "field 'mClReportRange'", ConstraintLayout.class);
    target.mTvReportRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'mTvReportRange'", TextView.class);
    // The row buttons and the run button use optional lookups, so a layout without them leaves the
    // field null instead of failing. Code that uses mBtnDateRange, mBtnClient, mBtnTechs,
    // mBtnInvoiceStatus, mBtnPayableStatus, mBtnCurrency or mBtnRunReport has to allow for null.
    target.mBtnDateRange = Utils.findOptionalViewAsType(source, R.id.btn_date_range, "field 'mBtnDateRange'", AppCompatButton.class);
    target.mClReportClients = Utils.findRequiredViewAsType(source, R.id.layout_clients, "field 'mClReportClients'", ConstraintLayout.class);
    target.mTvReportClients = Utils.findRequiredViewAsType(source, R.id.tv_clients, "field 'mTvReportClients'", TextView.class);
    target.mBtnClient = Utils.findOptionalViewAsType(source, R.id.btn_clients, "field 'mBtnClient'", AppCompatButton.class);
    target.mClReportTechnician = Utils.findRequiredViewAsType(source, R.id.layout_technician, "field 'mClReportTechnician'", ConstraintLayout.class);
    target.mTvReportTechnician = Utils.findRequiredViewAsType(source, R.id.tv_techs, "field 'mTvReportTechnician'", TextView.class);
    target.mBtnTechs = Utils.findOptionalViewAsType(source, R.id.btn_techs, "field 'mBtnTechs'", AppCompatButton.class);
    target.mClReportInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.layout_invoice_status, "field 'mClReportInvoiceStatus'", ConstraintLayout.class);
    target.mTvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'", TextView.class);
    target.mBtnInvoiceStatus = Utils.findOptionalViewAsType(source, R.id.btn_invoice_status, "field 'mBtnInvoiceStatus'", AppCompatButton.class);
    target.mClReportPayableStatus = Utils.findRequiredViewAsType(source, R.id.layout_payable_status, "field 'mClReportPayableStatus'", ConstraintLayout.class);
    target.mTvPayableStatus = Utils.findRequiredViewAsType(source, R.id.tv_payable_status, "field 'mTvPayableStatus'", TextView.class);
    target.mBtnPayableStatus = Utils.findOptionalViewAsType(source, R.id.btn_payable_status, "field 'mBtnPayableStatus'", AppCompatButton.class);
    target.mClReportCurrency = Utils.findRequiredViewAsType(source, R.id.layout_currency, "field 'mClReportCurrency'", ConstraintLayout.class);
    target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'mTvCurrency'", TextView.class);
    target.mBtnCurrency = Utils.findOptionalViewAsType(source, R.id.btn_currency, "field 'mBtnCurrency'", AppCompatButton.class);
    // The six report text slots map one to one onto report_text1 through report_text6, so the
    // layout must provide all six ids.
    target.mTvReport1 = Utils.findRequiredViewAsType(source, R.id.report_text1, "field 'mTvReport1'", TextView.class);
    target.mTvReport2 = Utils.findRequiredViewAsType(source, R.id.report_text2, "field 'mTvReport2'", TextView.class);
    target.mTvReport3 = Utils.findRequiredViewAsType(source, R.id.report_text3, "field 'mTvReport3'", TextView.class);
    target.mTvReport4 = Utils.findRequiredViewAsType(source, R.id.report_text4, "field 'mTvReport4'", TextView.class);
    target.mTvReport5 = Utils.findRequiredViewAsType(source, R.id.report_text5, "field 'mTvReport5'", TextView.class);
    target.mTvReport6 = Utils.findRequiredViewAsType(source, R.id.report_text6, "field 'mTvReport6'", TextView.class);
    target.mFlChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart_layout_fl, "field 'mFlChartWrapper'", FrameLayout.class);
    target.mLlReportChart = Utils.findRequiredViewAsType(source, R.id.ll_report_chart, "field 'mLlReportChart'", LinearLayout.class);
    target.mLlReportChartBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_chart_bottom, "field 'mLlReportChartBottom'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.report_scrollview, "field 'mScrollView'", HorizontalScrollView.class);
    target.mLnContentChart = Utils.findRequiredViewAsType(source, R.id.ln_content_chart, "field 'mLnContentChart'", LinearLayout.class);
    target.rcvService = Utils.findRequiredViewAsType(source, R.id.rcv_service, "field 'rcvService'", RecyclerView.class);
    target.mBtnRunReport = Utils.findOptionalViewAsType(source, R.id.btnAction, "field 'mBtnRunReport'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the fragment's views can still
    // be nulled after this binding already counts as released.
    ReportContentFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its views, so the view tree can be
    // freed while the fragment lives on. The list matches the constructor field for field, and a
    // field added there must be cleared here too.
    target.mClReportRange = null;
    target.mTvReportRange = null;
    target.mBtnDateRange = null;
    target.mClReportClients = null;
    target.mTvReportClients = null;
    target.mBtnClient = null;
    target.mClReportTechnician = null;
    target.mTvReportTechnician = null;
    target.mBtnTechs = null;
    target.mClReportInvoiceStatus = null;
    target.mTvInvoiceStatus = null;
    target.mBtnInvoiceStatus = null;
    target.mClReportPayableStatus = null;
    target.mTvPayableStatus = null;
    target.mBtnPayableStatus = null;
    target.mClReportCurrency = null;
    target.mTvCurrency = null;
    target.mBtnCurrency = null;
    target.mTvReport1 = null;
    target.mTvReport2 = null;
    target.mTvReport3 = null;
    target.mTvReport4 = null;
    target.mTvReport5 = null;
    target.mTvReport6 = null;
    target.mFlChartWrapper = null;
    target.mLlReportChart = null;
    target.mLlReportChartBottom = null;
    target.mScrollView = null;
    target.mLnContentChart = null;
    target.rcvService = null;
    target.mBtnRunReport = null;
  }
}
