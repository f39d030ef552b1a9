/*
 * Holds one vehicle on a work order as Gson maps it to and from JSON, together with the repair
 * services attached to it (PDR, hail, Price-a-Dent, paint and body, parts, wheels, glass, tint,
 * misc, interior, detail, PPF, package and ADAS) and some screen-only state. init sets static
 * state, a PreferManager and the localized undecided text, and it must run before getStatus or
 * setResetHailMatrixDefaultBook are used. Most list and service getters create an empty value on
 * first access and keep it, so totals, equality and summary text can read services without null
 * checks. getPdr, getPaintBody, getDetail, getCarADAS and getPackageVehicle can return null and
 * are checked before use here. Per-service totals feed getOriginTotal, getTotalTaxed and
 * getAssignableTotal, and getVehicleRequest copies the state into an InvoiceVehicleRequest.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.request.invoice.InvoiceVehicleRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.resource.ResourceManager;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.packages.PackageAssign;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.packages.PackageService;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Vehicle implements Serializable {
    /**
     * Same text that getNumberPackageServiceCompleted builds when no package or no service list is
     * present, so callers can compare against it to detect an empty package.
     */
    public static String NONE_PACKAGE = "0/0";
    /**
     * Shared by every instance and set only through init; setResetHailMatrixDefaultBook
     * dereferences it, so calling that method before init throws.
     */
    private static PreferManager preferManager;
    /**
     * Localized fallback returned by getStatus when status is empty; it stays null until init
     * runs.
     */
    private static String txtUndecided;
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("defaultBook")
    @Expose
    private String defaultBook;
    /**
     * Mapped from the JSON key extNotes, while internalNotes is mapped from intNotes.
     */
    @SerializedName("extNotes")
    @Expose
    private String notes;
    @SerializedName("total")
    @Expose
    private double total;
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Vehicle class such as Car, Truck or Suv; getClas replaces empty or "null" values with Car,
     * and getVehicleType maps the raw text to a numeric code.
     */
    @SerializedName("clas")
    @Expose
    private String clas;
    @SerializedName("vin")
    @Expose
    private String vin;
    @SerializedName("workOrder")
    @Expose
    private String workOrder;
    @SerializedName("checkIn")
    @Expose
    private CheckIn checkIn;
    @SerializedName("assignedTo")
    @Expose
    private List<AssignedTo> assignedTo = null;
    @SerializedName("photos")
    @Expose
    private List<PhotoItem> photos = null;
    @SerializedName("pdr")
    @Expose
    private PDR pdr;
    @SerializedName("hail")
    @Expose
    private List<HailMatrix> hailMatrix = null;
    @SerializedName("removeInstall")
    @Expose
    private RemoveInstall removeInstall;
    @SerializedName("parts")
    @Expose
    private List<Part> parts = null;
    @SerializedName("orders")
    @Expose
    private List<PartOrder> orders = null;
    @SerializedName("wheels")
    @Expose
    private List<Wheel> wheels = null;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("paintAndBody")
    @Expose
    private PaintBody paintBody;
    @SerializedName("priceADent")
    @Expose
    private PriceADent priceADent;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("glass")
    @Expose
    private Glass glass;
    @SerializedName("tint")
    @Expose
    private Tint tint;
    @SerializedName("misc")
    @Expose
    private List<MiscVehicle> miscVehicles;
    @SerializedName("interior")
    @Expose
    private Interior interior;
    @SerializedName("detail")
    @Expose
    private Detail detail;
    @SerializedName("ppfVinyl")
    @Expose
    private PpfRemoteData ppf;
    @SerializedName("package")
    @Expose
    private PackageClient packageVehicle;

    @SerializedName("paintInfo")
    @Expose
    private PaintVehicleResponse.PaintColor paintInfo;
    @SerializedName("interiorColor")
    @Expose
    private PaintVehicleResponse.PaintColor interiorColor;
    @SerializedName("fuel")
    @Expose
    private int fuel;
    @SerializedName("licenseState")
    @Expose
    private String licenseState;
    /**
     * Not mapped by Gson; getPaint hands out a fresh Paint without storing it when this is null.
     */
    @Expose(deserialize = false, serialize = false)
    private Paint paint;
    @Expose(deserialize = false, serialize = false)
    private String clientName;
    @SerializedName("intNotes")
    @Expose
    private String internalNotes;
    @SerializedName("markUpOSDents")
    @Expose
    private boolean markUpOSDents;

    /**
     * Screen-side cache of paint panels fetched from the server; only the setter touches it in
     * this class.
     */
    @Expose(deserialize = false, serialize = false)
    private List<PaintBodyPanel> panelFromServerCachedList;
    @Expose(deserialize = false, serialize = false)
    private boolean selected;
    @Expose(deserialize = false, serialize = false)
    private String currency;
    @Expose(deserialize = false, serialize = false)
    private boolean expanded;
    @Expose(deserialize = false, serialize = false)
    private boolean isVinCodeChecked;
    /**
     * The fields below hold picker lists and flags for the editing screens and never reach the
     * JSON payload through Gson's expose filtering.
     */
    @Expose(deserialize = false, serialize = false)
    private List<Engine> originalEngines;
    @Expose(deserialize = false, serialize = false)
    private List<String> makeList;
    @Expose(deserialize = false, serialize = false)
    private List<String> modelList;
    @Expose(deserialize = false, serialize = false)
    private List<String> styleList;
    @Expose(deserialize = false, serialize = false)
    private List<String> colorList;
    @Expose(deserialize = false, serialize = false)
    private boolean isFetchData;
    @Expose
    @SerializedName("pricing")
    private Pricing pricing;
    @Expose
    @SerializedName("assignedServices")
    private List<AssignedService> assignedServices;
    @SerializedName("checkList")
    @Expose
    private List<CheckListDetail> checkListDetailList;
    @SerializedName("carADAS")
    @Expose
    private Caradas carADAS;

    /**
     * Starts with a CheckIn object so a new vehicle has check-in data before anything is loaded.
     */
    public Vehicle() {
        checkIn = new CheckIn();
    }

    /**
     * Copies header fields through the getters, so the copy gets normalized values: an empty
     * status becomes the undecided text, an empty class becomes Car and a literal "null" stock or
     * VIN becomes "". Lists and objects are shared by reference. Service data such as PDR, hail,
     * parts, wheels, paint, glass, tint, misc, interior, detail, PPF and package are not copied
     * and start null, and their lazy getters then supply empty values.
     */
    public Vehicle(Vehicle item) {
        _id = item.get_id();
        defaultBook = item.getDefaultBook();
        notes = item.getNotes();
        total = item.getTotal();
        stock = item.getStock();
        year = item.getYear();
        model = item.getModel();
        make = item.getMake();
        color = item.getColor();
        clas = item.getClas();
        vin = item.getVin();
        workOrder = item.getWorkOrder();
        checkIn = item.getCheckIn();
        assignedTo = item.getAssignedTo();
        image = item.getImage();
        removeInstall = item.getRemoveInstall();
        status = item.getStatus();
        paintInfo = item.getPaintInfo();
        interiorColor = item.getInteriorColor();
        fuel = item.getFuel();
        licenseState = item.getLicenseState();
        internalNotes = item.getInternalNotes();
        markUpOSDents = item.getMarkUpOSDents();
        pricing = item.getPricing();
        assignedServices = item.getAssignedServices();
        carADAS = item.getCarADAS();
    }

    /**
     * Rebuilds a full vehicle from local preferences: the stored header comes first, then each
     * service is overlaid from its own stored entry. The package is overlaid only when package
     * services are enabled for the company, otherwise whatever the stored vehicle carried is kept.
     */
    public static Vehicle updateFullData(@NonNull final PreferManager preferManager) {
        Vehicle vehicle = preferManager.getVehicleInfo();
        vehicle.setPdr(preferManager.getServicePDR());
        vehicle.setPriceADent(preferManager.getServicePriceADent());
        vehicle.setParts(preferManager.getServicePart());
        vehicle.setGlass(preferManager.getServiceGlass());
        vehicle.setWheels(preferManager.getServiceWheels());
        vehicle.setRemoveInstall(preferManager.getRemoveInstall());
        vehicle.setTint(preferManager.getServiceTint());
        vehicle.setPaintBody(preferManager.getServicePaint());
        vehicle.setHailMatrix(preferManager.getServiceHail());
        vehicle.setMiscVehicle(preferManager.getMiscData());
        vehicle.setInterior(preferManager.getInteriorService());
        vehicle.setDetail(preferManager.getDetailService());
        vehicle.setPPF(preferManager.getPPFService());
        if (preferManager.isEnablePackageServiceCompany()) {
            vehicle.setPackageVehicle(preferManager.getPackageService());
        }
        vehicle.setAssignedServices(preferManager.getAssignServiceOnVehicle());
        vehicle.setCarADAS(preferManager.getServiceCaradas());
        return vehicle;
    }

    public List<AssignedService> getAssignedServices() {
        return assignedServices;
    }

    public void setAssignedServices(List<AssignedService> assignedServices) {
        this.assignedServices = assignedServices;
    }

    /**
     * Lazily creates and keeps an empty Pricing, so getVehicleRequest never sends null pricing.
     */
    public Pricing getPricing() {
        if (pricing == null) {
            pricing = new Pricing();
        }
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    /**
     * Must run once before any vehicle uses getStatus or setResetHailMatrixDefaultBook, because
     * both read the static fields set here.
     */
    public static void init(Context context, PreferManager prefer) {
        preferManager = prefer;
        txtUndecided = context.getString(R.string.undecided);
    }

    /**
     * Keeps the default book only when the company language is "us" (case-insensitive); for any
     * other language the book is cleared to null.
     */
    public void setResetHailMatrixDefaultBook() {
        if (!preferManager.getCompanyLanguage().equalsIgnoreCase("us")) {
            setDefaultBook(null);
        }
    }

    public void setPanelFromServerCachedList(List<PaintBodyPanel> panels) {
        panelFromServerCachedList = panels;
    }

    public boolean getMarkUpOSDents() {
        return markUpOSDents;
    }

    public void setMarkUpOSDents(boolean markUpOSDents) {
        this.markUpOSDents = markUpOSDents;
    }

    public int getFuel() {
        return fuel;
    }

    public void setFuel(int fuel) {
        this.fuel = fuel;
    }

    public String getLicenseState() {
        return licenseState;
    }

    public void setLicenseState(String licenseState) {
        this.licenseState = licenseState;
    }

    public PaintVehicleResponse.PaintColor getInteriorColor() {
        return interiorColor;
    }

    public void setInteriorColor(PaintVehicleResponse.PaintColor interiorColor) {
        this.interiorColor = interiorColor;
    }

    public boolean isFetchData() {
        return isFetchData;
    }

    public void setFetchData(boolean fetchData) {
        isFetchData = fetchData;
    }

    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
    }

    public PaintVehicleResponse.PaintColor getPaintInfo() {
        return paintInfo;
    }

    /**
     * Besides storing the color, copies its simple value into its simple name, so code that reads
     * the simple name sees the same text after every set.
     */
    public void setPaintInfo(PaintVehicleResponse.PaintColor paintInfo) {
        this.paintInfo = paintInfo;
        if (paintInfo != null) {
            paintInfo.setSimpleName(paintInfo.getSimple());
        }
    }

    /**
     * Builds the invoice request field by field through the getters, so lazily created empties
     * (pricing, price-a-dent, glass, tint, interior, PPF, lists) are sent instead of nulls.
     * Nullable services such as PDR, paint and body, detail, package and ADAS pass through as they
     * are.
     */
    public InvoiceVehicleRequest getVehicleRequest() {
        InvoiceVehicleRequest vehicle = new InvoiceVehicleRequest();
        vehicle.set_id(get_id());
        vehicle.setDefaultBook(getDefaultBook());
        vehicle.setNotes(getNotes());
        vehicle.setInternalNotes(getInternalNotes());
        vehicle.setTotal(getTotal());
        vehicle.setStock(getStock());
        vehicle.setYear(getYear());
        vehicle.setModel(getModel());
        vehicle.setMake(getMake());
        vehicle.setColor(getColor());
        vehicle.setClas(getClas());
        vehicle.setVin(getVin());
        vehicle.setWorkOrder(getWorkOrder());
        vehicle.setCheckIn(getCheckIn());
        vehicle.setPhotos(getPhotos());
        vehicle.setPdr(getPdr());
        vehicle.setHailMatrix(getHailMatrix());
        vehicle.setPriceADent(getPriceADent());
        vehicle.setRemoveInstall(getRemoveInstall());
        vehicle.setParts(getParts());
        vehicle.setWheels(getWheels());
        vehicle.setPaintBody(getPaintBody());
        vehicle.setStatus(getStatus());
        vehicle.setMisc(getMiscVehicle());
        vehicle.setImage(getImage());
        vehicle.setPaintInfo(getPaintInfo());
        vehicle.setInteriorColor(getInteriorColor());
        vehicle.setFuel(getFuel());
        vehicle.setOrders(getOrders());
        vehicle.setGlass(getGlass());
        vehicle.setTint(getTint());
        vehicle.setMarkUpOSDents(getMarkUpOSDents());
        vehicle.setInterior(getInterior());
        vehicle.setDetail(getDetail());
        vehicle.setPpf(getPPF());
        vehicle.setPricing(getPricing());
        vehicle.setCheckListDetailList(getCheckList());
        vehicle.setPackageVehicle(getPackageVehicle());
        vehicle.setAssignedServices(getAssignedServices());
        vehicle.setCarADAS(getCarADAS());
        return vehicle;
    }

    /**
     * Returns true as soon as one service reports a supplement, checking remove-and-install, hail
     * rows, parts, misc entries and paint panels in that order; false when none does or all lists
     * are empty.
     */
    public boolean isHasSupplement() {
        if (getRemoveInstall().isHasSupplement()) return true;
        for (HailMatrix hailMatrix : getHailMatrix()) {
            if (hailMatrix.isHasSupplement()) return true;
        }
        for (Part part : getParts()) {
            if (part.isHasSupplement()) return true;
        }
        for (MiscVehicle misc : getMiscVehicle()) {
            // A misc entry counts when its supplement object is active, not through a flag on the
            // entry itself.
            if (misc.getSupplement().isActive()) {
                return true;
            }
        }
        // Paint and body may be null, so an empty list stands in and the loop adds nothing.
        List<PaintBodyPanel> panels = getPaintBody() != null ? getPaintBody().getPanels() : new ArrayList<>();
        for (PaintBodyPanel paintPanel : panels) {
            if (paintPanel.hasSupplement()) return true;
        }
        return false;
    }

    /***
     * Array of the assigned package amount and the package amount.
     */
    public double[] getPackageAmountArray() {
        // Both sums start at zero, so a vehicle without a package yields {0, 0}.
        double total = 0;
        double totalPackageAssign = 0;
        if (getPackageVehicle() != null) {
            total = getPackageVehicle().getAmount();
            List<PackageService> packageService = getPackageVehicle().getServices();
            if (packageService != null && !packageService.isEmpty()) {
                for (PackageService assign : packageService) {
                    List<PackageAssign> asign = assign.getAssignedTo();
                    if (asign != null && !asign.isEmpty()) {
                        // Sums the amount of every assignment under every package service;
                        // services with a null or empty assignment list add nothing. Example: two
                        // services assigned 40 and 60 with package amount 120 give {100, 120}.
                        totalPackageAssign += asign.stream().mapToDouble(PackageAssign::getAmount).sum();
                    }
                }
            }
        }
        // Index 0 is the assigned amount and index 1 is the package amount, in that order.
        return new double[]{totalPackageAssign, total};
    }

    /**
     * Amount that may be split among assignees: the stored total minus parts, paint materials and
     * PPF materials. Example: total 500, parts 100, paint materials 30 and PPF materials 20 leave
     * 350.
     */
    public double getAssignableTotal() {
        // PPF materials count only when the PPF object has a material list; the lazy getPPF never
        // returns null here.
        double materialValue = (getPPF() != null && getPPF().getMaterials() != null) ? getPPF().getPPFMaterialAmount(getPPF().getMaterials()) : 0d;
        double materialPaint = getPaintBody() != null ? getPaintBody().getPaintBodyMaterialAmount() : 0d;
        return getTotal() - getPartTotal() - materialPaint - materialValue;
    }

    public Double getRemoveInstallTotal() {
        return getRemoveInstall().getRemoveInstallTotal();
    }

    /**
     * Plain sum of part amounts with no active check; zero when there are no parts.
     */
    public double getPartTotal() {
        double totalPart = 0d;
        for (Part part : getParts()) {
            totalPart += part.getAmount();
        }
        return totalPart;
    }

    public double getMiscTotal() {
        double totalMisc = 0d;
        for (MiscVehicle misc : getMiscVehicle()) {
            totalMisc += misc.getAmount();
        }
        return totalMisc;
    }

    /**
     * Uses only the id: every vehicle with an empty or null id hashes to 31, and others hash to 31
     * plus the id's hash.
     */
    @Override
    public int hashCode() {
        int hc = 31;
        if (!TextUtils.isEmpty(get_id())) {
            hc = hc + get_id().hashCode();
        }
        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Vehicle)) {
            return false;
        }
        Vehicle vehicle = (Vehicle) obj;
        // TextUtils.equals treats two nulls as equal, so a missing value on both sides matches.
        if (!TextUtils.equals(getDefaultBook(), vehicle.getDefaultBook()))
            return false;
        if (!TextUtils.equals(getNotes(), vehicle.getNotes()))
            return false;
        if (!TextUtils.equals(getStock(), vehicle.getStock()))
            return false;
        if (!TextUtils.equals(getYear(), vehicle.getYear()))
            return false;
        if (!TextUtils.equals(getMake(), vehicle.getMake()))
            return false;
        if (!TextUtils.equals(getModel(), vehicle.getModel()))
            return false;
        if (!TextUtils.equals(getColor(), vehicle.getColor()))
            return false;
        if (!TextUtils.equals(getClas(), vehicle.getClas()))
            return false;
        if (!TextUtils.equals(getVin(), vehicle.getVin()))
            return false;
        if (!TextUtils.equals(getWorkOrder(), vehicle.getWorkOrder()))
            return false;
        if (!getCheckIn().equals(vehicle.getCheckIn()))
            return false;
        // Lists are compared by size and then by membership, so order does not matter. Example:
        // [A, B] and [B, A] match, while [A, A] and [A, B] fail because B is not contained in the
        // first.
        if (getAssignedTo().size() != vehicle.getAssignedTo().size())
            return false;
        for (AssignedTo assignedTo : vehicle.getAssignedTo()) {
            if (!getAssignedTo().contains(assignedTo))
                return false;
        }
        if (getPhotos().size() != vehicle.getPhotos().size())
            return false;
        for (PhotoItem photo : vehicle.getPhotos()) {
            if (!getPhotos().contains(photo))
                return false;
        }
        // PDR is compared only when this vehicle has one; if this side is null the other side's
        // PDR is ignored.
        if (getPdr() != null && !getPdr().equals(vehicle.getPdr()))
            return false;
        if (getHailMatrix().size() != vehicle.getHailMatrix().size())
            return false;
        for (HailMatrix hailMatrix : vehicle.getHailMatrix()) {
            if (!getHailMatrix().contains(hailMatrix))
                return false;
        }
        if (!getRemoveInstall().equals(vehicle.getRemoveInstall()))
            return false;
        if (getParts().size() != vehicle.getParts().size())
            return false;
        for (Part part : vehicle.getParts()) {
            if (!getParts().contains(part))
                return false;
        }
        if (getOrders().size() != vehicle.getOrders().size())
            return false;
        for (PartOrder order : vehicle.getOrders()) {
            if (!getOrders().contains(order))
                return false;
        }
        if (getWheels().size() != vehicle.getWheels().size())
            return false;
        // Wheels are paired by name and side, ignoring case, and only paired wheels are compared
        // with equals. A wheel with no partner on this side passes as long as the list sizes
        // match.
        for (Wheel wheel : vehicle.getWheels()) {
            for (Wheel w : getWheels()) {
                if (w.getName().equalsIgnoreCase(wheel.getName()) && w.getSide().equalsIgnoreCase(wheel.getSide())) {
                    if (!w.equals(wheel)) return false;
                }
            }
        }
        if (getPaintBody() != null && !getPaintBody().equals(vehicle.getPaintBody()))
            return false;
        if (!getPriceADent().equals(vehicle.getPriceADent()))
            return false;
        if (getMiscVehicle().size() != vehicle.getMiscVehicle().size())
            return false;
        // Misc entries are paired by name, ignoring case, the same way as wheels.
        for (MiscVehicle misc : vehicle.getMiscVehicle()) {
            for (MiscVehicle m : getMiscVehicle()) {
                if (m.getName().equalsIgnoreCase(misc.getName())) {
                    if (!m.equals(misc)) {
                        return false;
                    }
                }
            }
        }
        if (getCarADAS() != null) {
            if (!getCarADAS().equals(vehicle.getCarADAS())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds "year make model, color" with the URL-encoded parts decoded. Example: 2019, Ford,
     * F150, Red gives "2019 Ford F150, Red".
     */
    public String getPrimaryName(Context context) {
        String res = "";
        // An empty year becomes a single space rather than "", so the concatenation below is never
        // empty and the color is joined with ", ".
        String year = TextUtils.isEmpty(getYear()) ? " " : getYear() + " ";
        String make = TextUtils.isEmpty(getMake()) ? "" : getMake() + " ";
        String model = TextUtils.isEmpty(getModel()) ? "" : getModel();
        if (TextUtils.isEmpty(year + make + model))
            res += getColor();
        else if (!TextUtils.isEmpty(getColor()))
            res += ", " + getColor();
        // Trimming removes the lone space of an empty year. Example: no year, make, model or color
        // leaves "", which falls through to the "no vehicle selected" text.
        res = Uri.decode((year + make + model).trim() + res);
        if (TextUtils.isEmpty(res)) {
            res = context.getString(R.string.text_none_vehicle_select);
        }
        return res;
    }

    /**
     * Same as getPrimaryName without the year, upper-cased. Example: Honda, Civic, Blue gives
     * "HONDA CIVIC, BLUE"; with no make or model the result is just "BLUE".
     */
    public String getVehicleInfo(Context context) {
        String res = "";
        String make = TextUtils.isEmpty(getMake()) ? "" : getMake() + " ";
        String model = TextUtils.isEmpty(getModel()) ? "" : getModel();
        if (TextUtils.isEmpty(make + model)) {
            res += getColor();
        } else {
            if (!TextUtils.isEmpty(getColor()))
                res += ", " + getColor();
        }
        res = Uri.decode((make + model).trim() + res);
        if (TextUtils.isEmpty(res)) {
            res = context.getString(R.string.text_none_vehicle_select);
        }
        return res.toUpperCase();
    }

    /**
     * Detail may be null, which counts as zero.
     */
    public double getDetailAmount() {
        if (this.getDetail() == null)
            return 0D;
        else
            return this.getDetail().getAmount();
    }

    public double getCaradasAmount() {
        if (this.getCarADAS() == null)
            return 0D;
        else
            return this.getCarADAS().getAmount();
    }

    /**
     * Computes the grand total with discount and tax. Services (everything except parts) form one
     * subtotal and parts form another. When calculate is 0 the discount fraction is taken off both
     * before tax; any other value leaves the discount to the caller. Each subtotal is then taxed
     * by its own flag. Materials inside paint and PPF follow the parts flag, so the vehicle-tax
     * share on them is corrected afterwards. The parts subtotal is added last.
     */
    public double getTotalTaxed(double taxRate, boolean isTaxedVehicle, boolean isTaxedParts, double discount, int calculate) {
        double packageAmount = 0D;
        double caradasAmount = 0D;
        if (this.getPackageVehicle() != null) {
            packageAmount = this.getPackageVehicle().getAmount();
        }
        if (this.getCarADAS() != null) {
            caradasAmount = this.getCarADAS().getAmount();
        }

        // calculate Subtotal for all services
        double total = 0D;
        total += getPDRTotal();
        total += getHailTotal();
        total += getPriceADentTotal();
        total += getPaintBodyTotal();
        total += getWheelsTotal();
        total += getGlassTotal();
        total += getRemoveInstallTotal();
        total += getMiscTotal();
        total += getTintTotal();
        // getInterior and getPPF are lazy getters, so these two lines never see null.
        total += getInterior().getAmount();
        total += getDetailAmount();
        total += getPPF().getAmount();
        total += packageAmount;
        total += caradasAmount;

        double subPartTotal = getPartTotal();

        if (calculate == 0) {
            // Discount before cal Tax
            total -= (total * discount);
            // Example: services 100, parts 50, discount 0.1 become 90 and 45.
            subPartTotal -= (subPartTotal * discount);
        }

        // calculate Tax on Subtotal
        if (isTaxedVehicle) {
            // Continuing the example with rate 0.08 and only the vehicle taxed: 90 becomes 97.2
            // and parts stay 45.
            total += (total * taxRate);
        }
        if (isTaxedParts) {
            subPartTotal += (subPartTotal * taxRate);
        }

        double paintBodyMaterial = getPaintBody() != null ? getPaintBody().getPaintBodyMaterialAmount() : 0D;
        // Material amounts are taken undiscounted, even when the discount above was applied to the
        // subtotals.
        double ppfMaterialAmount = getPPF().getPPFMaterialAmount(getPPF().getMaterials());

        // Paint and PPF materials are taxed like parts, not like the vehicle services
        if (isTaxedParts && !isTaxedVehicle) {
            total += (paintBodyMaterial + ppfMaterialAmount) * taxRate;
        }
        // Continuing: paint materials 20 and no PPF remove 20 * 0.08 = 1.6, giving 95.6, and
        // adding parts 45 returns 140.6.
        if (!isTaxedParts && isTaxedVehicle) {
            total -= (paintBodyMaterial + ppfMaterialAmount) * taxRate;
        }
        total += subPartTotal;
        return total;
    }

    public double getPDRTotal() {
        // PDR may be null, which counts as zero.
        return getPdr() != null ? getPdr().getAmountPdr() : 0D;
    }

    public double getHailTotal() {
        double total = 0;
        for (int i = 0; i < getHailMatrix().size(); i++) {
            total += getHailMatrix().get(i).getAmount();
        }
        return total;
    }

    public boolean hasHailMatrix() {
        return getHailMatrix().size() > 0;
    }

    public double getWheelsTotal() {
        double value = 0D;
        for (Wheel wheel : getWheels()) {
            value += wheel.getAmount();
        }
        return value;
    }

    public double getPaintBodyTotal() {
        return getPaintBody() != null ? getPaintBody().getTotal() : 0D;
    }

    /**
     * Uses the lazy getter, so a missing Price-a-Dent contributes its empty object's total.
     */
    public double getPriceADentTotal() {
        return getPriceADent().getTotal();
    }

    /**
     * PDR counts as filled when it has panels, notes or a non-zero flat rate; a null PDR counts as
     * empty.
     */
    private boolean isPDRHasData() {
        return getPdr() != null && (!getPdr().getPanels().isEmpty() || !getPdr().getNotes().isEmpty() || (getPdr().getFlatRate() != 0D));
    }

    private boolean isHailMatrixHasData() {
        return !getHailMatrix().isEmpty();
    }

    private boolean isPaintHasData() {
        return getPaintBody() != null && getPaintBody().isHasData();
    }

    private boolean isPriceADentHasData() {
        return getPriceADent().isHasData();
    }

    /**
     * Builds a comma-separated list of labels for the services with data, in a fixed order. Most
     * labels are upper-cased with the default locale, while detail, interior, PPF and ADAS labels
     * are added as the resources give them. Example: PDR and parts give "PDR, PARTS" if those are
     * the resource texts. No services give "".
     */
    public String getServicesStatus(Context context) {
        List<String> services = new ArrayList<>();
        Locale locale = Locale.getDefault();
        if (isPDRHasData()) {
            services.add(context.getString(R.string.service_pdr).toUpperCase(locale));
        }
        if (isHailMatrixHasData()) {
            services.add(context.getString(R.string.service_hail).toUpperCase(locale));
        }
        if (isPriceADentHasData()) {
            services.add(context.getString(R.string.price_a_dent).toUpperCase(locale));
        }
        if (getRemoveInstall().hasData()) {
            services.add(context.getString(R.string.service_ri).toUpperCase(locale));
        }
        if (getParts().size() > 0) {
            services.add(context.getString(R.string.service_parts).toUpperCase(locale));
        }
        if (isPaintHasData()) {
            services.add(context.getString(R.string.service_paint).toUpperCase(locale));
        }
        // Wheels appear here only when a wheel is marked damaged from the server, while hasService
        // counts any wheel at all.
        if (isHasWheelDataFromServer()) {
            services.add(context.getString(R.string.service_wheels).toUpperCase(locale));
        }
        if (getGlass().hasData()) {
            services.add(context.getString(R.string.title_glass).toUpperCase(locale));
        }
        if (getTint().hasData()) {
            services.add(context.getString(R.string.title_tint).toUpperCase(locale));
        }
        if (!getMiscVehicle().isEmpty()) {
            services.add(context.getString(R.string.title_misc).toUpperCase(locale));
        }
        if (getDetail() != null && getDetail().hasData()) {
            services.add(context.getString(R.string.detail_title));
        }
        if (getInterior().hasData()) {
            services.add(context.getString(R.string.interior_title));
        }
        if (getPPF().hasData()) {
            services.add(context.getString(R.string.ppf_title));
        }
        if (getCarADAS() != null && getCarADAS().hasData()) {
            services.add(context.getString(R.string.title_caradas));
        }
        return TextUtils.join(", ", services);
    }

    /**
     * Undiscounted, untaxed sum of every service including parts, package and ADAS;
     * updateTotalVehicle stores it into total.
     */
    public double getOriginTotal() {
        double packageAmount = 0D;
        double caradasAmount = 0D;
        if (this.getPackageVehicle() != null) {
            packageAmount = this.getPackageVehicle().getAmount();
        }
        if (this.getCarADAS() != null) {
            caradasAmount = this.getCarADAS().getAmount();
        }
        return getPDRTotal() + getHailTotal() + getPriceADentTotal() +
                getRemoveInstallTotal() + getPartTotal() + getWheelsTotal() +
                getPaintBodyTotal() + getMiscTotal() + getTintTotal() +
                getGlassTotal() + getInterior().getAmount() + getDetailAmount() + getPPF().getAmount() + packageAmount + caradasAmount;
    }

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

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Treats empty or the literal text "null" (any case) as missing and returns "".
     */
    public String getStock() {
        try {
            return TextUtils.isEmpty(stock) || stock.equalsIgnoreCase("null") ? "" : stock;
        } catch (Exception ignored) {
            return "";
        }
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Never returns null; a missing year becomes "" without changing the field.
     */
    public String getYear() {
        return TextUtils.isEmpty(year) ? "" : year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Decodes URL-encoded text on each read, for example "F%20150" becomes "F 150", while the
     * field keeps the encoded form.
     */
    public String getModel() {
        return TextUtils.isEmpty(model) ? "" : Uri.decode(model);
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Replaces a null or empty make with "" in the field itself and then returns the decoded text.
     */
    public String getMake() {
        if (TextUtils.isEmpty(make)) {
            make = "";
        }
        return Uri.decode(make);
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getColor() {
        if (TextUtils.isEmpty(color)) {
            color = "";
        }
        return Uri.decode(color);
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * A missing, empty or "NULL" class is written back as Car, so later reads and getVehicleType
     * see Car.
     */
    public String getClas() {
        if (clas == null || TextUtils.isEmpty(clas) || clas.equalsIgnoreCase("NULL")) {
            clas = "Car";
        }
        return clas;
    }

    public void setClas(String clas) {
        this.clas = clas;
    }

    public String getVin() {
        try {
            return TextUtils.isEmpty(vin) || vin.equalsIgnoreCase("null") ? "" : vin;
        } catch (Exception ignored) {
            return "";
        }
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Normalizes null to "" in the field, so equals and the invoice request always see a string.
     */
    public String getWorkOrder() {
        if (workOrder == null)
            workOrder = "";
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public CheckIn getCheckIn() {
        if (checkIn == null) {
            checkIn = new CheckIn();
        }
        return checkIn;
    }

    public void setCheckIn(CheckIn checkIn) {
        this.checkIn = checkIn;
    }

    public List<AssignedTo> getAssignedTo() {
        if (assignedTo == null) {
            assignedTo = new ArrayList<>();
        }
        return assignedTo;
    }

    public void setAssignedTo(List<AssignedTo> assignedTo) {
        this.assignedTo = assignedTo;
    }

    public List<PhotoItem> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    /**
     * Unlike most service getters this one returns null when no PDR is set, so callers must check
     * it.
     */
    @Nullable
    public PDR getPdr() {
        return pdr;
    }

    public void setPdr(PDR pdr) {
        this.pdr = pdr;
    }


    /**
     * Returns false when any hail row has an empty name, true otherwise, including for an empty
     * list.
     */
    public boolean isCheckConditionBackHail() {
        for (int i = 0; i < getHailMatrix().size(); i++) {
            if (getHailMatrix().get(i).getName().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public List<HailMatrix> getHailMatrix() {
        if (hailMatrix == null) {
            hailMatrix = new ArrayList<>();
        }
        return hailMatrix;
    }

    public void setHailMatrix(List<HailMatrix> hailMatrix) {
        this.hailMatrix = hailMatrix;
    }

    public RemoveInstall getRemoveInstall() {
        if (removeInstall == null) {
            removeInstall = new RemoveInstall();
        }
        return removeInstall;
    }

    public void setRemoveInstall(RemoveInstall removeInstall) {
        this.removeInstall = removeInstall;
    }

    public List<Part> getParts() {
        if (parts == null) {
            parts = new ArrayList<>();
        }
        return parts;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    /**
     * Joins the names of active parts only, for example "Hood, Bumper"; inactive parts are
     * skipped.
     */
    public String getPartNames() {
        List<String> partNames = new ArrayList<>();
        for (Part part : getParts()) {
            if (part.isActive()) {
                partNames.add(part.getName());
            }
        }
        return TextUtils.join(", ", partNames);
    }

    public List<PartOrder> getOrders() {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        return orders;
    }

    public void setOrders(List<PartOrder> orders) {
        this.orders = orders;
    }

    /**
     * When wheels is null this hands out a new empty list without storing it, so adding to the
     * result does not change the vehicle; use setWheels instead.
     */
    public List<Wheel> getWheels() {
        return wheels == null ? new ArrayList<>() : wheels;
    }

    public void setWheels(List<Wheel> wheels) {
        this.wheels = wheels;
    }

    public Paint getPaint() {
        return paint == null ? new Paint() : paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public PaintBody getPaintBody() {
        return paintBody;
    }

    public void setPaintBody(PaintBody paintBody) {
        this.paintBody = paintBody;
    }

    public PriceADent getPriceADent() {
        if (priceADent == null) {
            priceADent = new PriceADent();
        }
        return priceADent;
    }

    public void setPriceADent(PriceADent priceADent) {
        this.priceADent = priceADent;
    }

    /**
     * Falls back to the localized undecided text from init; before init that fallback is null.
     */
    public String getStatus() {
        return TextUtils.isEmpty(status) ? txtUndecided : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Glass getGlass() {
        if (glass == null) {
            glass = new Glass();
        }
        return glass;
    }

    public void setGlass(Glass glass) {
        this.glass = glass;
    }

    public Tint getTint() {
        if (tint == null) {
            tint = new Tint();
        }
        return tint;
    }

    public void setTint(Tint tint) {
        this.tint = tint;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getInternalNotes() {
        return internalNotes;
    }

    public void setInternalNotes(String internalNotes) {
        this.internalNotes = internalNotes;
    }

    public Interior getInterior() {
        if (interior == null) {
            interior = new Interior();
        }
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

    public PpfRemoteData getPPF() {
        if (ppf == null) {
            ppf = new PpfRemoteData();
        }
        return ppf;
    }

    public void setPPF(PpfRemoteData ppf) {
        this.ppf = ppf;
    }

    /**
     * Lazily creates and keeps the list, so the totals and the equality loops can iterate without
     * null checks.
     */
    public List<MiscVehicle> getMiscVehicle() {
        if (miscVehicles == null) {
            miscVehicles = new ArrayList<>();
        }
        return miscVehicles;
    }

    public void setMiscVehicle(List<MiscVehicle> miscVehicles) {
        this.miscVehicles = miscVehicles;
    }

    /**
     * Every part must name a panel other than the localized misc text (case-insensitive); one part
     * with an empty or misc panel makes this false, and no parts at all returns true.
     */
    public boolean allPartAssigned(ResourceManager resourcesManager) {
        for (Part part : getParts()) {
            String partName = part.getPanel();
            if (TextUtils.isEmpty(partName) || resourcesManager.getString(R.string.part_misc).equalsIgnoreCase(partName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if any hail row whose name is not one of the default panel names, taken from
     * the US list when language is "us" and from the UK list otherwise, has damage type
     * "conventional". Example: a custom "Spoiler" row marked conventional returns true, while a
     * default "Hood" row marked conventional does not.
     */
    public boolean customPanelMarkedAsConventional(@NonNull Context context, String language) {
        for (HailMatrix item : getHailMatrix()) {
            boolean haveMatch = false;
            String panel = item.getName();
            String[] arrayDefaultName = context.getResources().getStringArray(R.array.arr_panel_us);
            if (!language.equalsIgnoreCase("us")) {
                arrayDefaultName = context.getResources().getStringArray(R.array.arr_panel_uk);
            }
            for (String defaultName : arrayDefaultName) {
                if (defaultName.equalsIgnoreCase(panel)) {
                    haveMatch = true;
                    break;
                }
            }
            if (!haveMatch && "conventional".equalsIgnoreCase(item.getDamageType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when at least one wheel is flagged damaged by the server; the per-wheel flag comes from
     * the Wheel object.
     */
    public boolean isHasWheelDataFromServer() {
        for (Wheel wheel : getWheels()) {
            if (wheel.isDamagedFromServer()) {
                return true;
            }
        }
        return false;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Reads the field directly, not the lazy getter, so callers must ensure assignedTo is not
     * null; both callers below check this first.
     */
    private double getTotalAssign() {
        double totalAssign = 0;
        for (AssignedTo assign : assignedTo) {
            totalAssign += assign.getAmount();
        }
        return totalAssign;
    }

    /**
     * Returns -1 when nobody is assigned and -2 when the assigned amounts cover exactly 100
     * percent of the assignable total. Otherwise it returns the covered percentage. Example:
     * assignable 350 and assigned 175 give 175 * 100 / 350 = 50.0. The amounts and the result pass
     * through CommonUtil.roundAmount with 2 first.
     */
    public double checkStatusAssign() {
        if (assignedTo == null || assignedTo.isEmpty()) return -1;
        else {
            double assignable = CommonUtil.roundAmount(getAssignableTotal(), 2);
            assignable = CommonUtil.roundAmount(getTotalAssign(), 2) * 100 / assignable;
            double differ = CommonUtil.roundAmount(assignable, 2);
            if (differ == 100) {
                return -2;
            }
            return differ;
        }
    }

    /**
     * Same percentage as checkStatusAssign without the -2 marker for 100 percent; -1 still means
     * no assignees.
     */
    public double getTotalAssignedPercent() {
        if (assignedTo == null || assignedTo.isEmpty()) {
            return -1;
        } else {
            double assignable = CommonUtil.roundAmount(getAssignableTotal(), 2);
            double percent = CommonUtil.roundAmount(getTotalAssign(), 2);
            percent = percent * 100 / assignable;
            return CommonUtil.roundAmount(percent, 2);
        }
    }

    /**
     * Joins every hail row name, whatever its damage type, and cuts the trailing ", ". The empty
     * check above keeps that cut from running on an empty builder.
     */
    public String getListHailPanel() {
        if (hailMatrix == null || hailMatrix.isEmpty()) {
            return "";
        }
        StringBuilder detail = new StringBuilder();
        for (HailMatrix point : hailMatrix) {
            detail.append(point.getName());
            detail.append(", ");
        }
        detail = new StringBuilder(detail.substring(0, detail.length() - 2));
        return detail.toString();
    }

    /**
     * Gives a count with the localized plural word, for example "3 parts", counting inactive parts
     * too.
     */
    public String getListPart(Context context) {
        String resultString = "";
        return resultString + getParts().size() + " " + context.getResources().getString(R.string.parts);
    }

    public String getListMiscPanel() {
        if (miscVehicles == null || miscVehicles.isEmpty()) {
            return "";
        }
        StringBuilder detail = new StringBuilder();
        for (MiscVehicle point : miscVehicles) {
            detail.append(point.getName());
            detail.append(", ");
        }
        detail = new StringBuilder(detail.substring(0, detail.length() - 2));
        return detail.toString();
    }

    /**
     * A non-zero flat glass amount overrides the panels; otherwise panel amounts are summed.
     * Example: flat 0 with panels 80 and 40 gives 120, while a flat 150 gives 150 regardless of
     * panels.
     */
    public double getGlassTotal() {
        if (getGlass().getAmount() != 0d) {
            return getGlass().getAmount();
        }
        double totalPanels = 0D;
        if (getGlass().getGlassPanels() != null && !getGlass().getGlassPanels().isEmpty()) {
            for (GlassPanel item : getGlass().getGlassPanels()) {
                totalPanels += item.getAmount();
            }
        }
        return totalPanels;
    }

    /**
     * Same rule as glass: a non-zero tint amount wins over the sum of tint panels.
     */
    public double getTintTotal() {
        if (getTint().getAmount() != 0d) {
            return getTint().getAmount();
        }
        double totalPanels = 0D;
        if (getTint().getTintPanels() != null && !getTint().getTintPanels().isEmpty()) {
            for (TintPanel item : getTint().getTintPanels()) {
                totalPanels += item.getAmount();
            }
        }
        return totalPanels;
    }

    /**
     * Lists damaged wheels as "SIDE name", for example side "left" and name "Front" give "LEFT
     * Front", joined with ", ".
     */
    public String getWheelsPanel() {
        List<String> wheelPanel = new ArrayList<>();
        for (Wheel wheel : getWheels()) {
            if (wheel.isDamagedFromServer()) {
                String nameSide = wheel.getSide();
                if (nameSide != null) {
                    nameSide = nameSide.toUpperCase(Locale.getDefault());
                }
                wheelPanel.add(String.format("%s %s", nameSide, wheel.getName()));
            }
        }
        return TextUtils.join(", ", wheelPanel);
    }

    /**
     * Only rows whose damage type is "damaged" count. The length check cuts the trailing ", " only
     * when something was appended, and the result is upper-cased.
     */
    public String getHailPanel() {
        StringBuilder hailPanel = new StringBuilder();
        for (final HailMatrix hail : getHailMatrix()) {
            if ("damaged".equalsIgnoreCase(hail.getDamageType())) {
                hailPanel.append(hail.getName()).append(", ");
            }
        }
        hailPanel = new StringBuilder(hailPanel.length() >= 2 ? hailPanel.substring(0, hailPanel.length() - 2) : "");
        return hailPanel.toString().toUpperCase();
    }

    /**
     * Overwrites the stored total with the untaxed, undiscounted sum, so run it after service data
     * changes and before reading getTotal or getAssignableTotal.
     */
    public void updateTotalVehicle() {
        setTotal(getOriginTotal());
    }

    /**
     * Takes over the header fields, package and ADAS of another vehicle through its normalizing
     * getters, while this vehicle's own service data (PDR, hail, parts, paint and others) stays as
     * it was.
     */
    public void updateVehicle(Vehicle vehicle) {
        _id = vehicle.get_id();
        defaultBook = vehicle.getDefaultBook();
        notes = vehicle.getNotes();
        total = vehicle.getTotal();
        stock = vehicle.getStock();
        year = vehicle.getYear();
        model = vehicle.getModel();
        make = vehicle.getMake();
        color = vehicle.getColor();
        clas = vehicle.getClas();
        vin = vehicle.getVin();
        workOrder = vehicle.getWorkOrder();
        checkIn = vehicle.getCheckIn();
        assignedTo = vehicle.getAssignedTo();
        image = vehicle.getImage();
        status = vehicle.getStatus();
        paintInfo = vehicle.getPaintInfo();
        interiorColor = vehicle.getInteriorColor();
        fuel = vehicle.getFuel();
        licenseState = vehicle.getLicenseState();
        internalNotes = vehicle.getInternalNotes();
        markUpOSDents = vehicle.getMarkUpOSDents();
        this.packageVehicle = vehicle.packageVehicle;
        carADAS = vehicle.getCarADAS();
    }

    /**
     * Reads the raw field rather than getClas, so a null or unknown class falls through to 1 like
     * Car. Suv and Van share 3, and Motorcycle maps to 6 while Bus maps to 5.
     */
    public int getVehicleType() {
        if ("Truck".equalsIgnoreCase(clas)) {
            return 2;
        } else if ("Suv".equalsIgnoreCase(clas)
                || "Van".equalsIgnoreCase(clas)) {
            return 3;
        } else if ("Rv".equalsIgnoreCase(clas)) {
            return 4;
        } else if ("Motorcycle".equalsIgnoreCase(clas)) {
            return 6;
        } else if ("Bus".equalsIgnoreCase(clas)) {
            return 5;
        } else if ("Atv".equalsIgnoreCase(clas)) {
            return 7;
        } else if ("Watercraft".equalsIgnoreCase(clas)) {
            return 8;
        } else if ("Aircraft".equalsIgnoreCase(clas)) {
            return 9;
        }
        return 1;
    }

    /**
     * Returns true at the first service with data, checking the same services as
     * getServicesStatus. Here any wheel counts, not just server-damaged ones, and PPF is checked
     * last.
     */
    public boolean hasService() {
        PDR pdr = getPdr();
        if (pdr != null && pdr.isHasData()) {
            return true;
        }
        if (!getHailMatrix().isEmpty()) {
            return true;
        }
        if (getPriceADent().isHasData()) {
            return true;
        }
        if (getRemoveInstall().hasData()) {
            return true;
        }
        if (!getParts().isEmpty()) {
            return true;
        }
        PaintBody paintBody = getPaintBody();
        if (paintBody != null && paintBody.isHasData()) {
            return true;
        }
        if (!getWheels().isEmpty()) {
            return true;
        }
        if (getGlass().hasData()) {
            return true;
        }
        if (getTint().hasData()) {
            return true;
        }
        if (!getMiscVehicle().isEmpty()) {
            return true;
        }
        if (getInterior().hasData()) {
            return true;
        }
        if (getDetail() != null && getDetail().hasData()) {
            return true;
        }
        if (getCarADAS() != null && getCarADAS().hasData()) {
            return true;
        }
        return getPPF().hasData();
    }

    /**
     * Joins year, make, model and color with spaces and ", " only between non-empty parts.
     * Example: 2019, no make, Civic, Blue gives "2019 Civic, Blue", and only a color gives just
     * that color.
     */
    public String getVehicleInfo() {
        String year = TextUtils.isEmpty(getYear()) ? "" : getYear();
        String make = TextUtils.isEmpty(getMake()) ? "" : getMake();
        String model = TextUtils.isEmpty(getModel()) ? "" : getModel();
        String color = TextUtils.isEmpty(getColor()) ? "" : getColor();
        if (!year.isEmpty() && !(make + model).isEmpty()) {
            year += " ";
        }
        if (!make.isEmpty() && !model.isEmpty()) {
            make += " ";
        }
        if (!color.isEmpty() && !(year + make + model).isEmpty())
            model += ", ";
        return year + make + model + color;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public List<CheckListDetail> getCheckList() {
        return checkListDetailList;
    }

    public PackageClient getPackageVehicle() {
        return packageVehicle;
    }

    public void setPackageVehicle(PackageClient packageVehicle) {
        this.packageVehicle = packageVehicle;
    }

    /**
     * No package counts as inactive; otherwise the package decides for itself.
     */
    public boolean isActivePackageVehicle() {
        if (packageVehicle == null) {
            return false;
        }
        return packageVehicle.isActivePackageVehicle();
    }

    /**
     * A package counts as filled when it has a positive amount or at least one completed service.
     */
    public boolean isHasDataPackageVehicle() {
        if (packageVehicle == null) {
            return false;
        }
        return packageVehicle.getAmount() > 0 || packageVehicle.getNumberPackageServiceCompleted() > 0;
    }

    /**
     * Returns completed over total services as text, for example "2/5", and "0/0" (NONE_PACKAGE)
     * when there is no package or no service list.
     */
    public String getNumberPackageServiceCompleted() {
        int packageService = 0;
        long packageServiceCompleted = 0;
        if (getPackageVehicle() != null && getPackageVehicle().getServices() != null) {
            packageService = getPackageVehicle().getServices().size();
            packageServiceCompleted = getPackageVehicle().getNumberPackageServiceCompleted();
        }
        return String.valueOf(packageServiceCompleted + "/" + packageService);
    }

    public Caradas getCarADAS() {
        return carADAS;
    }

    public void setCarADAS(Caradas carADAS) {
        this.carADAS = carADAS;
    }


}
