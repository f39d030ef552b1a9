package com.garvetor.mobiletechbooks.mvp.report.print;

import com.garvetor.mobiletechbooks.mvp.report.ReportModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportPrintActivity_MembersInjector implements MembersInjector<ReportPrintActivity> {
  private final Provider<ReportModel> mReportModelProvider;

  public ReportPrintActivity_MembersInjector(Provider<ReportModel> mReportModelProvider) {
    this.mReportModelProvider = mReportModelProvider;
  }

  public static MembersInjector<ReportPrintActivity> create(Provider<ReportModel> mReportModelProvider) {
    return new ReportPrintActivity_MembersInjector(mReportModelProvider);
  }

  @Override
  public void injectMembers(ReportPrintActivity instance) {
    injectMReportModel(instance, mReportModelProvider.get());
  }

  public static void injectMReportModel(ReportPrintActivity instance, ReportModel mReportModel) {
    instance.mReportModel = mReportModel;
  }
}
