/*
 * Holds one vehicle's identity, notes, check-in data and each service section as fields that Gson
 * maps to JSON keys through @SerializedName. The class has a getter and a setter per field and no
 * other logic. Gson reads and writes the fields directly, so accessor names never affect the JSON.
 * ResetPayableRequest.setRequestVehicles builds a list of these objects, sets each one's assignee
 * list, and places the list under its "vehicles" key.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.invoice;

import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.model.CheckIn;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One vehicle of an invoice body, with the keys the vehicle itself is read from.
 */
public class InvoiceVehicleRequest implements Serializable {
    /**
     * Serialized under "_id"; set_id and get_id keep the underscore, so the accessor names follow
     * the JSON key rather than Java naming.
     */
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("defaultBook")
    private String defaultBook;

    /**
     * The Java name differs from the JSON key: notes is written and read as "extNotes", so
     * searching the payload for "notes" will not find it.
     */
    @Expose
    @SerializedName("extNotes")
    private String notes;

    /**
     * Read and written as "intNotes", and kept apart from notes, which travels under "extNotes".
     */
    @Expose
    @SerializedName("intNotes")
    private String internalNotes;

    /**
     * A primitive: when the "total" key is absent, the field keeps its default of 0.0, so a
     * missing total and a real zero look the same.
     */
    @Expose
    @SerializedName("total")
    private double total;

    @Expose
    @SerializedName("stock")
    private String stock;

    /**
     * year travels as a string, like the other identity fields down to vin, so no numeric range is
     * enforced here.
     */
    @Expose
    @SerializedName("year")
    private String year;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("make")
    private String make;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("clas")
    private String clas;

    @Expose
    @SerializedName("vin")
    private String vin;

    @Expose
    @SerializedName("workOrder")
    private String workOrder;

    /**
     * CheckIn, photos and the service sections below are nested objects; this class is
     * Serializable, so Java serialization of an instance also serializes each of them, and they
     * must be Serializable as well.
     */
    @Expose
    @SerializedName("checkIn")
    private CheckIn checkIn;

    @Expose
    @SerializedName("photos")
    private List<PhotoItem> photos;

    @Expose
    @SerializedName("pdr")
    private PDR pdr;

    /**
     * The JSON key is "hail" although the field holds a list of HailMatrix entries.
     */
    @Expose
    @SerializedName("hail")
    private List<HailMatrix> hailMatrix;

    /**
     * priceADent, removeInstall and the other single-object sections stay null until set; with
     * Gson's default settings a null section is left out of the JSON rather than sent as null.
     */
    @Expose
    @SerializedName("priceADent")
    private PriceADent priceADent;

    @Expose
    @SerializedName("removeInstall")
    private RemoveInstall removeInstall;

    @Expose
    @SerializedName("parts")
    private List<Part> parts;

    @Expose
    @SerializedName("wheels")
    private List<Wheel> wheels;

    /**
     * Mapped to the "paintAndBody" key.
     */
    @Expose
    @SerializedName("paintAndBody")
    private PaintBody paintBody;

    /**
     * status here is a String; ResetPayableRequest has a boolean status of its own, so the two are
     * separate keys at different levels of the JSON.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("misc")
    private List<MiscVehicle> misc;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * paintInfo and interiorColor reuse the nested PaintColor type of PaintVehicleResponse, so a
     * change to that response type also changes this request's JSON.
     */
    @Expose
    @SerializedName("paintInfo")
    private PaintVehicleResponse.PaintColor paintInfo;

    @Expose
    @SerializedName("interiorColor")
    private PaintVehicleResponse.PaintColor interiorColor;

    /**
     * fuel is an int and defaults to 0 when the key is missing, as total does.
     */
    @Expose
    @SerializedName("fuel")
    private int fuel;

    /**
     * orders holds PartOrder entries and is separate from parts above; each list is set and read
     * on its own.
     */
    @Expose
    @SerializedName("orders")
    private List<PartOrder> orders;

    @Expose
    @SerializedName("glass")
    private Glass glass;

    @Expose
    @SerializedName("tint")
    private Tint tint;

    /**
     * Defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("markUpOSDents")
    private boolean markUpOSDents;

    @Expose
    @SerializedName("interior")
    private Interior interior;

    @Expose
    @SerializedName("detail")
    private Detail detail;

    /**
     * Mapped to "ppfVinyl"; the field name ppf drops the vinyl part.
     */
    @Expose
    @SerializedName("ppfVinyl")
    private PpfRemoteData ppf;

    @Expose
    @SerializedName("pricing")
    private Pricing pricing;

    /**
     * Sent as "checkList".
     */
    @Expose
    @SerializedName("checkList")
    private List<CheckListDetail> checkListDetailList;

    /**
     * Serialized as "package"; that word is reserved in Java, so the field needs its own name and
     * the annotation supplies the key.
     */
    @Expose
    @SerializedName("package")
    private PackageClient packageVehicle;

    @Expose
    @SerializedName("assignedServices")
    private List<AssignedService> assignedServices;

    /**
     * Serialized as "carADAS", while the Java type is Caradas.
     */
    @Expose
    @SerializedName("carADAS")
    private Caradas carADAS;

    /**
     * Serialized as "assignedTo"; ResetPayableRequest.setRequestVehicles fills it with a copy of
     * the vehicle's assignee list.
     */
    @Expose
    @SerializedName("assignedTo")
    private List<AssignedTo> requestAssignedTo;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDefaultBook() {
        return defaultBook;
    }

    public void setDefaultBook(String defaultBook) {
        this.defaultBook = defaultBook;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getInternalNotes() {
        return internalNotes;
    }

    public void setInternalNotes(String internalNotes) {
        this.internalNotes = internalNotes;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Stores the value as given; nothing in this class recomputes total from the service sections.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getClas() {
        return clas;
    }

    public void setClas(String clas) {
        this.clas = clas;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public CheckIn getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(CheckIn checkIn) {
        this.checkIn = checkIn;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes what
     * this request serializes; the same holds for every list getter here.
     */
    public List<PhotoItem> getPhotos() {
        return photos;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this request.
     */
    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    public PDR getPdr() {
        return pdr;
    }

    public void setPdr(PDR pdr) {
        this.pdr = pdr;
    }

    public List<HailMatrix> getHailMatrix() {
        return hailMatrix;
    }

    public void setHailMatrix(List<HailMatrix> hailMatrix) {
        this.hailMatrix = hailMatrix;
    }

    public PriceADent getPriceADent() {
        return priceADent;
    }

    public void setPriceADent(PriceADent priceADent) {
        this.priceADent = priceADent;
    }

    public RemoveInstall getRemoveInstall() {
        return removeInstall;
    }

    public void setRemoveInstall(RemoveInstall removeInstall) {
        this.removeInstall = removeInstall;
    }

    public List<Part> getParts() {
        return parts;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    public List<Wheel> getWheels() {
        return wheels;
    }

    public void setWheels(List<Wheel> wheels) {
        this.wheels = wheels;
    }

    public PaintBody getPaintBody() {
        return paintBody;
    }

    public void setPaintBody(PaintBody paintBody) {
        this.paintBody = paintBody;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MiscVehicle> getMisc() {
        return misc;
    }

    public void setMisc(List<MiscVehicle> misc) {
        this.misc = misc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public PaintVehicleResponse.PaintColor getPaintInfo() {
        return paintInfo;
    }

    public void setPaintInfo(PaintVehicleResponse.PaintColor paintInfo) {
        this.paintInfo = paintInfo;
    }

    public PaintVehicleResponse.PaintColor getInteriorColor() {
        return interiorColor;
    }

    public void setInteriorColor(PaintVehicleResponse.PaintColor interiorColor) {
        this.interiorColor = interiorColor;
    }

    public int getFuel() {
        return fuel;
    }

    /**
     * Any int is accepted; no range is checked here.
     */
    public void setFuel(int fuel) {
        this.fuel = fuel;
    }

    public List<PartOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<PartOrder> orders) {
        this.orders = orders;
    }

    public Glass getGlass() {
        return glass;
    }

    public void setGlass(Glass glass) {
        this.glass = glass;
    }

    public Tint getTint() {
        return tint;
    }

    public void setTint(Tint tint) {
        this.tint = tint;
    }

    /**
     * The boolean getter uses the is prefix; Gson reads the field directly, so this naming does
     * not affect the JSON key.
     */
    public boolean isMarkUpOSDents() {
        return markUpOSDents;
    }

    public void setMarkUpOSDents(boolean markUpOSDents) {
        this.markUpOSDents = markUpOSDents;
    }

    public Interior getInterior() {
        return interior;
    }

    public void setInterior(Interior interior) {
        this.interior = interior;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public PpfRemoteData getPpf() {
        return ppf;
    }

    public void setPpf(PpfRemoteData ppf) {
        this.ppf = ppf;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public List<CheckListDetail> getCheckListDetailList() {
        return checkListDetailList;
    }

    public void setCheckListDetailList(List<CheckListDetail> checkListDetailList) {
        this.checkListDetailList = checkListDetailList;
    }

    public PackageClient getPackageVehicle() {
        return packageVehicle;
    }

    public void setPackageVehicle(PackageClient packageVehicle) {
        this.packageVehicle = packageVehicle;
    }

    public List<AssignedService> getAssignedServices() {
        return assignedServices;
    }

    public void setAssignedServices(List<AssignedService> assignedServices) {
        this.assignedServices = assignedServices;
    }

    public Caradas getCarADAS() {
        return carADAS;
    }

    public void setCarADAS(Caradas carADAS) {
        this.carADAS = carADAS;
    }

    public List<AssignedTo> getRequestAssignedTo() {
        return requestAssignedTo;
    }

    /**
     * Stores the given list as is; setRequestVehicles passes a fresh ArrayList, so the request
     * does not share the vehicle's own list.
     */
    public void setRequestAssignedTo(List<AssignedTo> requestAssignedTo) {
        this.requestAssignedTo = requestAssignedTo;
    }
}
