/*
 * Lists the kinds of service a row can stand for. ServicePresenter tags each ServiceDto it builds
 * with one of these constants.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

public enum ServiceType {
    PDR,
    HAIL,
    PRICE_A_DENT_DAMAGE,
    RI_RR,
    PARTS,
    PARTS_ORDERS,
    PAINT_BODY,
    WHEELS,
    GLASS_REPAIR,
    GLASS_REPAIR_DETAIL,
    TINT,
    MISC,
    GLASS,
    PRICE_A_DENT,
    TAX,
    DISCOUNT,
    PHOTO,
    ASSIGN,
    VEHICLE_INFO,
    INTERIOR,
    DETAIL,
    PPF,
    PACKAGE,
    PACKAGE_REPORT,
    ALL,
    CARADAS
}
