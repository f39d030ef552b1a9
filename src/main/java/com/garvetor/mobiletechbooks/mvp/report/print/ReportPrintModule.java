package com.garvetor.mobiletechbooks.mvp.report.print;

import dagger.Module;

/**
 * Bindings of the report print screen (phone and tablet). The screen needs only app-wide ones
 * (ReportModel), so nothing here depends on ReportPrintActivity itself.
 */
@Module
public abstract class ReportPrintModule {
}
