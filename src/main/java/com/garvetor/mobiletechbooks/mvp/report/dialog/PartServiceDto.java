/*
 * Holds one part type's list, cost and profit totals as public doubles.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import android.text.TextUtils;

public class PartServiceDto {

    private String partType;
    public double list;
    public double cost;
    public double profit;

    public PartServiceDto(String partType, double list, double cost, double profit) {
        this.partType = partType;
        this.list = list;
        this.cost = cost;
        this.profit = profit;
    }

    public String getPartType() {
        // A null or empty type is replaced by an empty string and stored, so later calls return
        // the stored value directly.
        return TextUtils.isEmpty(partType) ? partType = "" : partType;
    }
    public void setAllPartServiceDto(double _list, double _cost, double _profit){
        list=_list;cost=_cost;profit=_profit;
    }

}
