/*
 * Turns a report's totals JSON into display rows. Gson fills one double per service category, plus
 * a nested parts block split into five part kinds that each have list, cost and profit values.
 * getListService flattens the category totals into a fixed-order list of service rows and folds
 * the parts block into a single sum of list values. getPartServiceDtoList builds the parts
 * breakdown table and closes it with a totals row. Missing nested objects are handled either by
 * null checks that return 0 or by lazily created empty items whose values are all 0.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.report;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.packages.PackageReport;
import com.garvetor.mobiletechbooks.mvp.report.dialog.PartServiceDto;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceDto;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class ReportServicesResponse {

    /**
     * Groups part totals by kind. Each getter creates and stores an empty item on first access
     * when Gson left the field null, so callers never get null, but reading the object changes it.
     */
    private class PartReport{

        @Expose
        @SerializedName("oem")
        private PartReportItem oem;

        @Expose
        @SerializedName("aftermarket")
        private PartReportItem aftermarket;

        @Expose
        @SerializedName("used")
        private PartReportItem used;

        @Expose
        @SerializedName("other")
        private PartReportItem other;

        /**
         * The JSON key contains spaces, so no Java field name can match it and the explicit
         * serialized name is required.
         */
        @Expose
        @SerializedName("oem manual entry")
        private PartReportItem oemManualEntry;

        public PartReportItem getOem() {
            if (oem == null)
                oem = new PartReportItem();
            return oem;
        }

        public PartReportItem getAftermarket() {
            if (aftermarket == null)
                aftermarket = new PartReportItem();
            return aftermarket;
        }

        public PartReportItem getUsed() {
            if (used == null)
                used = new PartReportItem();
            return used;
        }

        public PartReportItem getOther() {
            if (other == null)
                other = new PartReportItem();
            return other;
        }

        public PartReportItem getOemManualEntry() {
            if (oemManualEntry == null)
                oemManualEntry = new PartReportItem();
            return oemManualEntry;
        }

    }

    /**
     * Holds one part kind's totals. Each column stays 0 when its key is absent, so an empty item
     * adds nothing to any sum.
     */
    private class PartReportItem{
        @Expose
        @SerializedName("list")
        private double totalList;

        @Expose
        @SerializedName("cost")
        private double totalCost;

        @Expose
        @SerializedName("profit")
        private double totalProfit;

        /**
         * Returns the list column: list 100, cost 60 and profit 40 give 100.
         */
        public double getTotalPartItem(){
            return totalList;
        }
    }

    /**
     * The category totals below are read as the server sends them. A key missing from the JSON
     * leaves its field at 0, and that 0 still yields a row in getListService.
     */
    @Expose
    @SerializedName("pdr")
    double totalPdr;

    @Expose
    @SerializedName("RI")
    double totalRI;

    @Expose
    @SerializedName("parts")
    PartReport partReport;


    @Expose
    @SerializedName("wheels")
    double totalWheels;

    @Expose
    @SerializedName("paint")
    double totalPaint;

    @Expose
    @SerializedName("misc")
    double totalMisc;

    @Expose
    @SerializedName("hail")
    double totalHail;

    @Expose
    @SerializedName("priceADent")
    double totalPriceADent;

    @Expose
    @SerializedName("glass")
    double totalGlass;

    @Expose
    @SerializedName("tint")
    double totalTint;

    @Expose
    @SerializedName("interior")
    double totalInterior;

    @Expose
    @SerializedName("detail")
    double totalDetail;

    @Expose
    @SerializedName("ppfVinyl")
    double totalPpfVinyl;

    @Expose
    @SerializedName("tax")
    double tax;

    @Expose
    @SerializedName("discounts")
    double discounts;

    /**
     * Grand total as sent by the server; nothing in this class recomputes it from the category
     * fields, so it can differ from their sum.
     */
    @Expose
    @SerializedName("total")
    double totalAll;

    /**
     * May be null when "package" is absent; getTotalPackageService maps that case to 0.
     */
    @Expose
    @SerializedName("package")
    PackageReport packageService;

    public double getTotalPackageService() {
        if (packageService == null)
            return 0;
        else
            return packageService.getTotal();
    }



    /**
     * Lazily creates an empty parts block, so getPartServiceDtoList can always produce its six
     * rows even when "parts" is absent.
     */
    public PartReport getPartReport(){
        if (partReport == null)
            partReport = new PartReport();
        return partReport;
    }

    /**
     * Sums only the list column of the five part kinds. For example, OEM list 100 and used list
     * 50, with the other kinds absent, give 150; cost and profit are not included. The helpers
     * read the fields directly instead of using the lazy getters, so computing this total creates
     * no empty objects.
     */
    double getTotalPart(){
        double totalPart = 0;
        if (partReport != null) {
            totalPart += getTotalPartReportOEM();
            totalPart += getPartReportAfterMarket();
            totalPart += getPartReportUser();
            totalPart += getPartReportOther();
            totalPart += getPartReportOEMManualEntry();
        }

        return totalPart;
    }

    /**
     * Each of the five helpers below returns 0 for a missing block or item, and otherwise that
     * item's list value.
     */
    private double getTotalPartReportOEM(){
        if (partReport == null || partReport.oem == null){
            return 0;
        }else
        return partReport.oem.getTotalPartItem();
    }

    private double getPartReportAfterMarket(){
        if (partReport == null || partReport.aftermarket == null){
            return 0;
        }else
            return partReport.aftermarket.getTotalPartItem();
    }

    private double getPartReportUser(){
        if (partReport == null || partReport.used == null){
            return 0;
        }else
            return partReport.used.getTotalPartItem();
    }

    private double getPartReportOther(){
        if (partReport == null || partReport.other == null){
            return 0;
        }else
            return partReport.other.getTotalPartItem();
    }

    private double getPartReportOEMManualEntry(){
        if (partReport == null || partReport.oemManualEntry == null){
            return 0;
        }else
            return partReport.oemManualEntry.getTotalPartItem();
    }

    /**
     * Returns the server's "total" unchanged.
     */
    public double getTotalReport() {
        return totalAll;
    }

    /**
     * Builds a new list on each call with 16 rows in this fixed order, one per ServiceType,
     * including rows whose value is 0.
     */
    public List<ServiceDto> getListService(){
        List<ServiceDto> serviceList = new ArrayList<>();
        serviceList.add(new ServiceDto(totalPdr, ServiceType.PDR));
        serviceList.add(new ServiceDto(totalRI, ServiceType.RI_RR));
        // The parts row is derived rather than read: it is the list-column sum from getTotalPart.
        serviceList.add(new ServiceDto(getTotalPart(), ServiceType.PARTS));
        serviceList.add(new ServiceDto(totalWheels, ServiceType.WHEELS));
        serviceList.add(new ServiceDto(totalPaint, ServiceType.PAINT_BODY));
        serviceList.add(new ServiceDto(totalMisc, ServiceType.MISC));
        serviceList.add(new ServiceDto(totalHail, ServiceType.HAIL));
        serviceList.add(new ServiceDto(totalPriceADent, ServiceType.PRICE_A_DENT));
        serviceList.add(new ServiceDto(totalGlass, ServiceType.GLASS));
        serviceList.add(new ServiceDto(totalTint, ServiceType.TINT));
        serviceList.add(new ServiceDto(totalInterior, ServiceType.INTERIOR));
        serviceList.add(new ServiceDto(totalDetail, ServiceType.DETAIL));
        serviceList.add(new ServiceDto(totalPpfVinyl, ServiceType.PPF));
        serviceList.add(new ServiceDto(tax, ServiceType.TAX));
        serviceList.add(new ServiceDto(discounts, ServiceType.DISCOUNT));
        serviceList.add(new ServiceDto(getTotalPackageService(), ServiceType.PACKAGE_REPORT));
        return serviceList;
    }

    /**
     * Builds six rows: one per part kind, in the order OEM, aftermarket, used, other and OEM
     * manual entry, then a total row. Labels come from string resources, so context must be
     * non-null. Calling this creates any missing parts objects through the lazy getters.
     */
    public List<PartServiceDto> getPartServiceDtoList(Context context){
        List<PartServiceDto> partServiceDtoList = new ArrayList<>();

        PartReportItem oem = getPartReport().getOem();
        partServiceDtoList.add(new PartServiceDto(context.getResources().getString(R.string.key_part_item_report_oem), oem.totalList, oem.totalCost, oem.totalProfit ));

        PartReportItem atfermarket = getPartReport().getAftermarket();
        partServiceDtoList.add(new PartServiceDto(context.getResources().getString(R.string.key_part_item_report_after_market), atfermarket.totalList, atfermarket.totalCost, atfermarket.totalProfit ));

        PartReportItem userPart = getPartReport().getUsed();
        partServiceDtoList.add(new PartServiceDto(context.getResources().getString(R.string.key_part_item_report_used), userPart.totalList, userPart.totalCost, userPart.totalProfit ));

        PartReportItem otherPart = getPartReport().getOther();
        partServiceDtoList.add(new PartServiceDto(context.getResources().getString(R.string.key_part_item_report_other), otherPart.totalList, otherPart.totalCost, otherPart.totalProfit ));

        PartReportItem oemManualEntry = getPartReport().getOemManualEntry();
        partServiceDtoList.add(new PartServiceDto(context.getResources().getString(R.string.key_part_item_report_oem_manual_entry), oemManualEntry.totalList, oemManualEntry.totalCost, oemManualEntry.totalProfit ));

        // Each column of the total row sums that column across the five kinds. For example, OEM
        // 100/60/40 plus used 50/30/20 give 150/90/60; absent kinds contribute 0.
        double totalList = oem.totalList + atfermarket.totalList + userPart.totalList + otherPart.totalList + oemManualEntry.totalList;
        double totalCost = oem.totalCost + atfermarket.totalCost + userPart.totalCost + otherPart.totalCost + oemManualEntry.totalCost;
        double totalProfit = oem.totalProfit + atfermarket.totalProfit + userPart.totalProfit + otherPart.totalProfit + oemManualEntry.totalProfit;
        partServiceDtoList.add(new PartServiceDto(context.getResources().getString(R.string.key_part_item_report_total), totalList , totalCost, totalProfit ));

        return partServiceDtoList;
    }
}
