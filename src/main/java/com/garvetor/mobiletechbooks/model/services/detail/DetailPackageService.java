/*
 * Models one detail package or service entry. Fields with @SerializedName mirror the JSON pricing
 * data: pricing method, feet and price per foot, hours, amount, base price, per-class base
 * amounts, vehicle class and a free-form factors value. Fields with @Expose(false, false) hold
 * local state such as defaults, labor rates, the admin flag, DetailType and list-row flags.
 * Constructors build header rows, typed rows with or without a custom view, and typed rows
 * prefilled with name, description and class data. migrateData then overlays another entry's JSON
 * values.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class DetailPackageService extends BaseEntity implements Serializable {
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("pricingMethod")
    private int pricingMethod;

    @Expose
    @SerializedName("feet")
    private double feet;

    @Expose
    @SerializedName("pricePerFoot")
    private double pricePerFoot;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("hours")
    private double hours;

    /**
     * Declared as Object, so Gson fills it with its generic form of the JSON: maps, lists,
     * numbers, strings or null. Readers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("factors")
    private Object factor;

    @Expose
    @SerializedName("basePrice")
    private double basePrice;

    @Expose
    @SerializedName("classesBaseAmount")
    private List<ClassesBaseAmount> classesBaseAmount;

    @Expose
    @SerializedName("vehicleClas")
    private String vehicleClas;

    @Expose
    @SerializedName("clas")
    private List<String> clas;

    @Expose(deserialize = false, serialize = false)
    private double defaultFeet;

    @Expose(deserialize = false, serialize = false)
    private double defaultPricePerFoot;

    @Expose(deserialize = false, serialize = false)
    private double conditionalFactorAmount;

    @Expose(deserialize = false, serialize = false)
    private double defaultHour;

    @Expose(deserialize = false, serialize = false)
    private double flatDefault;

    @Expose(deserialize = false, serialize = false)
    private double defaultLaborRate;

    @Expose(deserialize = false, serialize = false)
    private double laborRate;

    @Expose(deserialize = false, serialize = false)
    private boolean isFromAdmin;

    @Expose(deserialize = false, serialize = false)
    private DetailType type;

    /**
     * isHeader and addCustomView have no setters and can only be set through the constructors.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isHeader;

    @Expose(deserialize = false, serialize = false)
    private boolean addCustomView;

    @Expose(deserialize = false, serialize = false)
    private List<ClassesBaseAmount> defaultClassesBaseAmount;

    public DetailPackageService() {
    }

    /**
     * Creates a row marked as a header; every other field, including type, stays at its default.
     */
    public DetailPackageService(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public DetailPackageService(DetailType type) {
        this.type = type;
    }

    public DetailPackageService(DetailType type, boolean addCustomView) {
        this.addCustomView = addCustomView;
        this.type = type;
    }

    public DetailPackageService(DetailType type, String name,
                                String description) {
        this.type = type;
        this.setName(name);
        this.setDescription(description);
    }

    /**
     * Sets the class list and vehicle class through the regular setters, so the list is stored by
     * reference and defaultClassesBaseAmount stays unset.
     */
    public DetailPackageService(DetailType type, String name,
                                String description, List<ClassesBaseAmount> classesBaseAmountList,
                                String vehicleClasses) {
        this.type = type;
        this.setName(name);
        this.setDescription(description);
        this.setClassesBaseAmount(classesBaseAmountList);
        this.setVehicleClas(vehicleClasses);
    }

    /**
     * Copies the active flag and every JSON-mapped pricing value from the other entry. It does not
     * copy the name, the clas list or any local field such as type, defaults, labor rates or row
     * flags. The class list and factors object are shared by reference afterwards.
     */
    public void migrateData(DetailPackageService service) {
        setActive(service.isActive());
        setDescription(service.getDescription());
        setPricingMethod(service.getPricingMethod());
        setFeet(service.getFeet());
        setPricePerFoot(service.getPricePerFoot());
        setAmount(service.getAmount());
        setHours(service.getHours());
        setFactor(service.getFactor());
        setBasePrice(service.getBasePrice());
        setClassesBaseAmount(service.getClassesBaseAmount());
        setVehicleClas(service.getVehicleClas());
    }

    public Object getFactor() {
        return factor;
    }

    public void setFactor(Object factor) {
        this.factor = factor;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFlatDefault() {
        return flatDefault;
    }

    /**
     * Writes flatDefault and leaves amount unchanged, even though the parameter is named amount.
     */
    public void setFlatDefault(double amount) {
        this.flatDefault = amount;
    }

    public List<String> getClas() {
        return clas;
    }

    public void setClas(List<String> clas) {
        this.clas = clas;
    }

    public DetailType getType() {
        return type;
    }

    public void setType(DetailType type) {
        this.type = type;
    }

    /**
     * Has no get or is prefix; it reports the flag passed to the two-argument constructor.
     */
    public boolean addCustomView() {
        return addCustomView;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public double getFeet() {
        return feet;
    }

    public void setFeet(double feet) {
        this.feet = feet;
    }

    public double getPricePerFoot() {
        return pricePerFoot;
    }

    public void setPricePerFoot(double pricePerFoot) {
        this.pricePerFoot = pricePerFoot;
    }

    public double getDefaultFeet() {
        return defaultFeet;
    }

    public void setDefaultFeet(double defaultFeet) {
        this.defaultFeet = defaultFeet;
    }

    public double getDefaultPricePerFoot() {
        return defaultPricePerFoot;
    }

    public void setDefaultPricePerFoot(double defaultPricePerFoot) {
        this.defaultPricePerFoot = defaultPricePerFoot;
    }

    public double getHours() {
        return hours;
    }

    public void setHours(double hours) {
        this.hours = hours;
    }

    public double getLaborRate() {
        return laborRate;
    }

    public void setLaborRate(double laborRate) {
        this.laborRate = laborRate;
    }

    public double getDefaultLaborRate() {
        return defaultLaborRate;
    }

    public void setDefaultLaborRate(double defaultLaborRate) {
        this.defaultLaborRate = defaultLaborRate;
    }

    public double getDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(double defaultHour) {
        this.defaultHour = defaultHour;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isFromAdmin() {
        return isFromAdmin;
    }

    public void setFromAdmin(boolean fromAdmin) {
        isFromAdmin = fromAdmin;
    }

    public double getConditionalFactorAmount() {
        return conditionalFactorAmount;
    }

    public void setConditionalFactorAmount(double factorAmount) {
        conditionalFactorAmount = factorAmount;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public List<ClassesBaseAmount> getClassesBaseAmount() {
        return classesBaseAmount;
    }

    public List<ClassesBaseAmount> getDefaultClassesBaseAmount() {
        return defaultClassesBaseAmount;
    }

    /**
     * Keeps the given list reference. If the same list is also passed to setClassesBaseAmount,
     * both fields point to one list and edits show in both.
     */
    public void setDefaultClassesBaseAmount(List<ClassesBaseAmount> value) {
        defaultClassesBaseAmount = value;
    }

    public void setClassesBaseAmount(List<ClassesBaseAmount> classesBaseAmount) {
        this.classesBaseAmount = classesBaseAmount;
    }

    public String getVehicleClas() {
        return vehicleClas;
    }

    public void setVehicleClas(String vehicleClas) {
        this.vehicleClas = vehicleClas;
    }

    /**
     * Separates package rows from service rows. This class and CaradasService both hold it in a
     * field kept out of JSON.
     */
    public enum DetailType {
        TYPE_PACKAGE, TYPE_SERVICE
    }
}
