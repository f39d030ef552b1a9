/*
 * Holds rates, tax flags, discount settings and eleven per-service pricing sections, which Gson
 * reads from and writes to JSON through the @Expose and @SerializedName fields. An instance is
 * filled either from company-wide defaults or from one client's settings. On this class each
 * section getter creates an empty section on first use and keeps it, so these getters never return
 * null. Sections are assigned by reference, so a change made through one Pricing can show up in
 * the object it was built from. equals looks only at nine top-level values and never at the
 * sections.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;

import java.io.Serializable;

public class Pricing implements Serializable {
    @Expose
    @SerializedName("laborRate")
    private double laborRate;
    @Expose
    @SerializedName("laborRateRI")
    private double laborRateRI;
    @Expose
    @SerializedName("tax")
    private double tax;
    @Expose
    @SerializedName("secondaryTax")
    private double secondaryTax;
    @Expose
    @SerializedName("taxLabor")
    private boolean taxLabor;
    @Expose
    @SerializedName("taxParts")
    private boolean taxParts;
    @Expose
    @SerializedName("discountRate")
    private double discountRate;
    @Expose
    @SerializedName("flatRate")
    private double flatRate;
    @Expose
    @SerializedName("panelPrice")
    private double panelPrice;
    /**
     * Stays as stored until getHailBook is called, which replaces null or empty with a fixed
     * default.
     */
    @Expose
    @SerializedName("hailBook")
    private String hailBook;

    /**
     * The three paint rates and the discountFlat and discountType pair below are copied by both
     * constructors but are not compared in equals.
     */
    @Expose
    @SerializedName("laborRatePaint")
    private double laborRatePaint;
    @Expose
    @SerializedName("laborRatePaintMaterials")
    private double laborRatePaintMaterials;
    @Expose
    @SerializedName("laborRatePaintBody")
    private double laborRatePaintBody;

    @Expose
    @SerializedName("discountFlat")
    private double discountFlat;
    @Expose
    @SerializedName("discountType")
    private int discountType;

    /**
     * The sections are protected so that PricingVehicleRequest can return them without the lazy
     * creation in the getters here; detailPricing is private and has no such override.
     */
    @Expose
    @SerializedName("hail")
    protected HailPricing hailPricing;
    @Expose
    @SerializedName("pdr")
    protected PDRPricing pdrPricing;
    @Expose
    @SerializedName("priceADent")
    protected PriceADentPricing priceADentPricing;
    @Expose
    @SerializedName("removeInstall")
    protected RemoveInstallPricing removeInstallPricing;
    @Expose
    @SerializedName("paintAndBody")
    protected PaintAndBodyPricing paintAndBodyPricing;
    @Expose
    @SerializedName("wheels")
    protected WheelsPricing wheelsPricing;
    @Expose
    @SerializedName("glass")
    protected GlassPricing glassPricing;
    @Expose
    @SerializedName("tint")
    protected TintPricing tintPricing;
    @Expose
    @SerializedName("interior")
    protected InteriorPricing interiorPricing;
    @Expose
    @SerializedName("ppfVinyl")
    protected PPFPricing ppfPricing;
    @Expose
    @SerializedName("detail")
    private DetailPricing detailPricing;

    private PackageClient packageClient;

    /**
     * Leaves every number at 0, every flag false and every section null until its getter fills it;
     * Gson can use this constructor when building an instance from JSON.
     */
    public Pricing() {
    }

    /**
     * A null companyData gives the same empty state as the no-argument constructor. flatRate and
     * panelPrice are never set here, so they stay 0.
     */
    public Pricing(CompanyData companyData) {
        if (companyData != null) {
            laborRate = companyData.getLaborRate();
            laborRateRI = companyData.getLaborRateRI();
            tax = companyData.getTax();
            secondaryTax = companyData.getSecondaryTax();
            taxParts = companyData.isTaxParts();
            taxLabor = companyData.isTaxLabor();
            discountRate = companyData.getDiscountRate();
            hailBook = companyData.getHailBook();
            laborRatePaint = companyData.getLaborRatePaint();
            laborRatePaintBody = companyData.getLaborRatePaintBody();
            laborRatePaintMaterials = companyData.getLaborRatePaintMaterials();
            discountFlat = companyData.getDiscountFlat();
            discountType = companyData.getDiscountType();

            hailPricing = companyData.getPricing().getHailPricing();
            ppfPricing = companyData.getPricing().getPpfPricing();
            tintPricing = companyData.getPricing().getTintPricing();
            wheelsPricing = companyData.getPricing().getWheelsPricing();
            removeInstallPricing = companyData.getPricing().getRemoveInstallPricing();

            // A remove-and-install section whose rate is 0 falls back to the company's top-level
            // laborRateRI, so 0 becomes 65.0 when the company stores 65.0; a non-zero rate is
            // kept. The write goes into the section object the company's pricing returned.
            if (removeInstallPricing.getLaborRateRI() == 0) {
                removeInstallPricing.setLaborRateRI(companyData.getLaborRateRI());
            }

            pdrPricing = companyData.getPricing().getPdrPricing();
            priceADentPricing = companyData.getPricing().getPriceADentPricing();
            paintAndBodyPricing = companyData.getPricing().getPaintAndBodyPricing();
            detailPricing = companyData.getPricing().getDetailPricing();

            glassPricing = companyData.getPricing().getGlassPricing();
            interiorPricing = companyData.getPricing().getInteriorPricing();
        }
    }

    /**
     * The client must not be null, because its getters are called at once. secondaryTax comes from
     * the argument and not from the client, and unlike the company constructor this one also
     * copies flatRate, taken from getFlatFee, and panelPrice.
     */
    public Pricing(Client client, double secondaryTax) {
        laborRate = client.getLaborRate();
        laborRateRI = client.getLaborRateRI();
        tax = client.getTax();
        this.secondaryTax = secondaryTax;
        taxLabor = client.isTaxLabor();
        taxParts = client.isTaxParts();
        discountRate = client.getDiscountRate();
        flatRate = client.getFlatFee();
        panelPrice = client.getPanelPrice();
        hailBook = client.getHailBook();
        laborRatePaint = client.getLaborRatePaint();
        laborRatePaintMaterials = client.getLaborRatePaintMaterials();
        laborRatePaintBody = client.getLaborRatePaintBody();
        discountFlat = client.getDiscountFlat();
        discountType = client.getDiscountType();

        // When the client has no Pricing of its own, every section stays null here and its getter
        // later creates an empty one.
        Pricing clientPricing = client.getPricing();

        if (clientPricing != null) {
            hailPricing = clientPricing.getHailPricing();
            // These sections are the objects the client's pricing returned, so the three setters
            // also change them. Hail takes this laborRate, the price-a-dent matrix is reset to its
            // company default id, and remove-and-install takes laborRateRI without the zero check
            // the company constructor uses.
            hailPricing.setLaborRate(laborRate);
            pdrPricing = clientPricing.getPdrPricing();
            priceADentPricing = clientPricing.getPriceADentPricing();
            priceADentPricing.setMatrixId(priceADentPricing.getCompanyDefaultMatrixId());
            removeInstallPricing = clientPricing.getRemoveInstallPricing();
            removeInstallPricing.setLaborRateRI(laborRateRI);
            paintAndBodyPricing = clientPricing.getPaintAndBodyPricing();
            wheelsPricing = clientPricing.getWheelsPricing();
            glassPricing = clientPricing.getGlassPricing();
            tintPricing = clientPricing.getTintPricing();
            interiorPricing = clientPricing.getInteriorPricing();
            ppfPricing = clientPricing.getPpfPricing();
            detailPricing = clientPricing.getDetailPricing();
        }

        // The package is kept only when all four conditions hold: company data exists, the package
        // service is enabled, the client has a package, and that package is active. In every other
        // case the field is set to null.
        if (client.getCompanyData() != null && client.getCompanyData().isEnablePackageService()
                && client.packageClient != null && client.packageClient.isActive()) {
            packageClient = client.packageClient;
        } else {
            packageClient = null;
        }
    }

    /**
     * instanceof lets a PricingVehicleRequest equal a plain Pricing. The doubles are compared
     * exactly, so 50.0 and 50.000001 count as different.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        if (!(o instanceof Pricing)) return false;

        Pricing pricing = (Pricing) o;

        if (getLaborRate() != pricing.getLaborRate()) return false;
        if (getLaborRateRI() != pricing.getLaborRateRI()) return false;
        if (getTax() != pricing.getTax()) return false;
        if (isTaxLabor() != pricing.isTaxLabor()) return false;
        if (isTaxParts() != pricing.isTaxParts()) return false;
        if (getDiscountRate() != pricing.getDiscountRate()) return false;
        if (getFlatRate() != pricing.getFlatRate()) return false;
        if (getPanelPrice() != pricing.getPanelPrice()) return false;
        // getHailBook substitutes the default for null or empty on both sides, so a null, an empty
        // and a default hail book all compare equal; the call also stores that default in both
        // objects.
        if (!TextUtils.equals(getHailBook(), pricing.getHailBook())) return false;

        return true;
    }

    /**
     * Created on first call like the other sections; PricingVehicleRequest does not override this
     * method, so detail pricing is never null there either.
     */
    public DetailPricing getDetailPricing() {
        if (detailPricing == null) {
            this.detailPricing = new DetailPricing();
        }
        return detailPricing;
    }

    public void setDetailPricing(DetailPricing detailPricing) {
        this.detailPricing = detailPricing;
    }

    public double getDiscountFlat() {
        return discountFlat;
    }

    public void setDiscountFlat(double discountFlat) {
        this.discountFlat = discountFlat;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public double getLaborRate() {
        return laborRate;
    }

    public void setLaborRate(double laborRate) {
        this.laborRate = laborRate;
    }

    public double getLaborRateRI() {
        return laborRateRI;
    }

    public void setLaborRateRI(double laborRateRI) {
        this.laborRateRI = laborRateRI;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getSecondaryTax() {
        return secondaryTax;
    }

    public void setSecondaryTax(double secondaryTax) {
        this.secondaryTax = secondaryTax;
    }

    public boolean isTaxLabor() {
        return taxLabor;
    }

    public void setTaxLabor(boolean taxLabor) {
        this.taxLabor = taxLabor;
    }

    public boolean isTaxParts() {
        return taxParts;
    }

    public void setTaxParts(boolean taxParts) {
        this.taxParts = taxParts;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public double getFlatRate() {
        return flatRate;
    }

    public void setFlatRate(double flatRate) {
        this.flatRate = flatRate;
    }

    public double getPanelPrice() {
        return panelPrice;
    }

    public void setPanelPrice(double panelPrice) {
        this.panelPrice = panelPrice;
    }

    /**
     * Writes the default into the field on first read, so from then on the stored value, and any
     * JSON Gson writes from it, holds the default instead of null or empty.
     */
    public String getHailBook() {
        if (hailBook == null || hailBook.isEmpty()) {
            hailBook = "mtrx_retail_us";
        }

        return hailBook;
    }

    public void setHailBook(String hailBook) {
        this.hailBook = hailBook;
    }

    public double getLaborRatePaint() {
        return laborRatePaint;
    }

    public void setLaborRatePaint(double laborRatePaint) {
        this.laborRatePaint = laborRatePaint;
    }

    public double getLaborRatePaintBody() {
        return laborRatePaintBody;
    }

    public void setLaborRatePaintBody(double laborRatePaintBody) {
        this.laborRatePaintBody = laborRatePaintBody;
    }

    public double getLaborRatePaintMaterials() {
        return laborRatePaintMaterials;
    }

    public void setLaborRatePaintMaterials(double laborRatePaintMaterials) {
        this.laborRatePaintMaterials = laborRatePaintMaterials;
    }

    /**
     * Like every section getter on this class, it creates and keeps an empty section on the first
     * call, so repeated calls return the same instance and edits made through it persist.
     */
    @NonNull
    public PDRPricing getPdrPricing() {
        if (pdrPricing == null) {
            pdrPricing = new PDRPricing();
        }
        return pdrPricing;
    }

    public void setPdrPricing(PDRPricing pdrPricing) {
        this.pdrPricing = pdrPricing;
    }

    @NonNull
    public HailPricing getHailPricing() {
        if (hailPricing == null) {
            hailPricing = new HailPricing();
        }
        return hailPricing;
    }

    public void setHailPricing(HailPricing hailPricing) {
        this.hailPricing = hailPricing;
    }

    @NonNull
    public PriceADentPricing getPriceADentPricing() {
        if (priceADentPricing == null) {
            priceADentPricing = new PriceADentPricing();
        }
        return priceADentPricing;
    }

    public void setPriceADentPricing(PriceADentPricing priceADentPricing) {
        this.priceADentPricing = priceADentPricing;
    }

    @NonNull
    public RemoveInstallPricing getRemoveInstallPricing() {
        if (removeInstallPricing == null) {
            removeInstallPricing = new RemoveInstallPricing();
        }
        return removeInstallPricing;
    }

    public void setRemoveInstallPricing(RemoveInstallPricing removeInstallPricing) {
        this.removeInstallPricing = removeInstallPricing;
    }

    @NonNull
    public PaintAndBodyPricing getPaintAndBodyPricing() {
        if (paintAndBodyPricing == null) {
            paintAndBodyPricing = new PaintAndBodyPricing();
        }
        return paintAndBodyPricing;
    }

    public void setPaintAndBodyPricing(PaintAndBodyPricing paintAndBodyPricing) {
        this.paintAndBodyPricing = paintAndBodyPricing;
    }

    @NonNull
    public WheelsPricing getWheelsPricing() {
        if (wheelsPricing == null) {
            wheelsPricing = new WheelsPricing();
        }
        return wheelsPricing;
    }

    public void setWheelsPricing(WheelsPricing wheelsPricing) {
        this.wheelsPricing = wheelsPricing;
    }

    @NonNull
    public GlassPricing getGlassPricing() {
        if (glassPricing == null) {
            glassPricing = new GlassPricing();
        }
        return glassPricing;
    }

    public void setGlassPricing(GlassPricing glassPricing) {
        this.glassPricing = glassPricing;
    }

    @NonNull
    public TintPricing getTintPricing() {
        if (tintPricing == null) {
            tintPricing = new TintPricing();
        }
        return tintPricing;
    }

    public void setTintPricing(TintPricing tintPricing) {
        this.tintPricing = tintPricing;
    }

    /**
     * Goes through the section getter, so on this class it works even when no section was loaded
     * and reports the code of a fresh RemoveInstallPricing. Through PricingVehicleRequest the
     * section must have been set first.
     */
    public int getRiPricing() {
        return getRemoveInstallPricing().getRiPricing();
    }

    @NonNull
    public InteriorPricing getInteriorPricing() {
        if (interiorPricing == null) {
            interiorPricing = new InteriorPricing();
        }
        return interiorPricing;
    }

    public void setInteriorPricing(InteriorPricing interiorPricing) {
        this.interiorPricing = interiorPricing;
    }

    @NonNull
    public PPFPricing getPpfPricing() {
        if (ppfPricing == null) {
            ppfPricing = new PPFPricing();
        }
        return ppfPricing;
    }

    public void setPpfPricing(PPFPricing ppfPricing) {
        this.ppfPricing = ppfPricing;
    }

    public PackageClient getPackageClient() {
        return packageClient;
    }

    /**
     * Stores the value as given, without the service-enabled and active checks that the client
     * constructor applies.
     */
    public void setPackageClient(PackageClient packageClient) {
        this.packageClient = packageClient;
    }
}
