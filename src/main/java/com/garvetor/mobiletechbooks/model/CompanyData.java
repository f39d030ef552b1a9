/*
 * Holds a company's settings as Gson reads them from JSON: identity and contact details,
 * addresses, tax, labor and paint rates, discounts, payment integrations and plan data. Most
 * members are plain accessors. The logic is in the subscription checks, each of which reads the
 * Stripe plan ID, lowercases it and looks for fixed substrings. isActiveTip walks the nested
 * payment and tip settings with a null check at each step. getName swaps a missing name for an
 * empty string, and the two nested classes exist only to reach the tips flag under the "payments"
 * key.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.company.CompanySignature;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;

import java.io.Serializable;
import java.util.List;

public class CompanyData implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("rules")
    private Rules rules;

    @Expose
    @SerializedName("pricing")
    private Pricing pricing;

    @Expose
    @SerializedName("detail")
    private Detail detail;

    /**
     * Has a getter but no setter, so this value comes from the JSON alone.
     */
    @Expose
    @SerializedName("discountFlat")
    private double discountFlat;

    /**
     * Has a getter and no setter, so the JSON is its only source; the code shown does not
     * interpret the number.
     */
    @Expose
    @SerializedName("discountType")
    private int discountType;

    @Expose
    @SerializedName("shopAddress")
    private ShopAddress shopAddress;
    @Expose
    @SerializedName("mailingAddress")
    private MailingAddress mailingAddress;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("quickBooks")
    private QuickBook quickBooks;

    @Expose
    @SerializedName("wisetack")
    private Wisetack wisetack;

    /**
     * This is the only source of the plan ID read by isEnablePackageService,
     * isEnableCaradasService and the five is...Subscription checks. When it is null, every one of
     * those checks returns false.
     */
    @Expose
    @SerializedName("stripe")
    private Stripe stripe;

    @Expose
    @SerializedName("carADASModule")
    private Caradas carADASModule;

    @Expose
    @SerializedName("checkList")
    private CheckList checkList;

    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The tax labels have getters but no setters, so both keep whatever the JSON supplied.
     */
    @Expose
    @SerializedName("taxLabel")
    private String taxLabel;

    @Expose
    @SerializedName("tax")
    private float tax;

    @Expose
    @SerializedName("secondaryTax")
    private float secondaryTax;

    @Expose
    @SerializedName("secondaryTaxLabel")
    private String secondaryTaxLabel;

    @Expose
    @SerializedName("signature")
    private CompanySignature signature;

    @Expose
    @SerializedName("fax")
    private String fax;
    @Expose
    @SerializedName("dateModified")
    private String dateModified;
    @Expose
    @SerializedName("dateCreated")
    private String dateCreated;

    @Expose
    @SerializedName("laborRate")
    private float laborRate;
    @Expose
    @SerializedName("laborRateRI")
    private float laborRateRI;

    @Expose
    @SerializedName("startingInvoiceNumber")
    private int startingInvoiceNumber;

    @Expose
    @SerializedName("contacts")
    private List<String> contacts;


    @Expose(serialize = false)
    @SerializedName("reminderTemplate")
    private List<ReminderTemplate> reminderTemplate;

    @Expose
    @SerializedName("misc")
    private List<MiscVehicle> misc;

    @Expose
    @SerializedName("taxLabor")
    private boolean taxLabor;
    @Expose
    @SerializedName("taxParts")
    private boolean taxParts;
    /**
     * Has a getter only, so the count can only come from the JSON.
     */
    @Expose
    @SerializedName("exportCredits")
    private int exportCredits;

    @Expose
    @SerializedName("laborRatePaint")
    private double laborRatePaint;
    @Expose
    @SerializedName("laborRatePaintBody")
    private double laborRatePaintBody;
    @Expose
    @SerializedName("laborRatePaintMaterials")
    private double laborRatePaintMaterials;

    @Expose
    @SerializedName("discountRate")
    private double discountRate;

    @Expose
    @SerializedName("hailBook")
    private String hailBook;
    @Expose
    @SerializedName("primaryService")
    private String primaryService;

    public Stripe getStripe() {
        return stripe;
    }

    public void setStripe(Stripe stripe) {
        this.stripe = stripe;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * A null name is replaced by an empty string and stored back, so callers can use the result
     * without a null check. A later setName(null) is undone the same way on the next read.
     */
    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MiscVehicle> getMisc() {
        return misc;
    }

    public void setMisc(List<MiscVehicle> misc) {
        this.misc = misc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public float getLaborRate() {
        return laborRate;
    }

    public void setLaborRate(float laborRate) {
        this.laborRate = laborRate;
    }

    public float getLaborRateRI() {
        return laborRateRI;
    }

    public void setLaborRateRI(float laborRateRI) {
        this.laborRateRI = laborRateRI;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getStartingInvoiceNumber() {
        return startingInvoiceNumber;
    }

    public void setStartingInvoiceNumber(int startingInvoiceNumber) {
        this.startingInvoiceNumber = startingInvoiceNumber;
    }

    public QuickBook getQuickBooks() {
        return quickBooks;
    }

    public void setQuickBooks(QuickBook quickBooks) {
        this.quickBooks = quickBooks;
    }


    public List<String> getContacts() {
        return contacts;
    }

    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public float getSecondaryTax() {
        return secondaryTax;
    }

    public void setSecondaryTax(float secondaryTax) {
        this.secondaryTax = secondaryTax;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public String getSecondaryTaxLabel() {
        return secondaryTaxLabel;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ShopAddress getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(ShopAddress shopAddress) {
        this.shopAddress = shopAddress;
    }

    public MailingAddress getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(MailingAddress mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public CompanySignature getSignature() {
        return signature;
    }

    public void setSignature(CompanySignature signature) {
        this.signature = signature;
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

    public int getExportCredits() {
        return exportCredits;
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

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public String getHailBook() {
        return hailBook;
    }

    public void setHailBook(String hailBook) {
        this.hailBook = hailBook;
    }

    public List<ReminderTemplate> getReminderTemplate() {
        return reminderTemplate;
    }

    public void setReminderTemplate(List<ReminderTemplate> reminderTemplate) {
        this.reminderTemplate = reminderTemplate;
    }

    public String getPrimaryService() {
        return primaryService;
    }

    public void setPrimaryService(String primaryService) {
        this.primaryService = primaryService;
    }

    public CheckList getCheckList() {
        return checkList;
    }

    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    /**
     * Returns true when the lowercased plan ID contains "pro", "premium" or "enterprise" anywhere
     * in it. For example, "Premium_Annual" becomes "premium_annual" and matches the second test.
     * The match is on substrings, not whole IDs, so a prefix or suffix on either side does not
     * matter.
     */
    public boolean isEnablePackageService() {
        boolean enablePackageService = false;
        // A null Stripe object, or a null or empty plan ID, keeps the result false before
        // toLowerCase is ever called.
        if (getStripe() != null && !TextUtils.isEmpty(getStripe().getPlanID())) {
            String planId = getStripe().getPlanID().toLowerCase();
            if (planId.contains("pro")
                    || planId.contains("premium")
                    || planId.contains("enterprise")) {
                enablePackageService = true;
            }
        }
        return enablePackageService;
    }

    /**
     * Lowercases the plan ID and tests it for "caradas". An ID such as "CarADAS_Child" becomes
     * "caradas_child" and is accepted by the first test.
     */
    public boolean isEnableCaradasService() {
        boolean isEnableCaradasService = false;
        if (getStripe() != null && !TextUtils.isEmpty(getStripe().getPlanID())) {
            String planId = getStripe().getPlanID().toLowerCase();
            if (planId.contains("caradas") || planId.contains("caradasChild")) {
                isEnableCaradasService = true;
            }
        }
        return isEnableCaradasService;
    }

    /**
     * Only the substrings "detailing_annual" or "detailing_monthly" count. "Detailing_Monthly_X"
     * lowercases to a match, but a bare "detailing" does not.
     */
    public boolean isDetailSubscription() {
        boolean isEnableDetailService = false;
        if (getStripe() != null && !TextUtils.isEmpty(getStripe().getPlanID())) {
            String planId = getStripe().getPlanID().toLowerCase();
            if (planId.contains("detailing_annual") || planId.contains("detailing_monthly")) {
                isEnableDetailService = true;
            }
        }
        return isEnableDetailService;
    }

    /**
     * Follows the same pattern for the wheels plans: the lowercased ID must contain
     * "wheels_monthly" or "wheels_annual".
     */
    public boolean isWheelsSubscription() {
        boolean isEnableWheelsService = false;
        if (getStripe() != null && !TextUtils.isEmpty(getStripe().getPlanID())) {
            String planId = getStripe().getPlanID().toLowerCase();
            if (planId.contains("wheels_monthly")
                    || planId.contains("wheels_annual")) {
                isEnableWheelsService = true;
            }
        }
        return isEnableWheelsService;
    }

    /**
     * Follows the same pattern for paint: "PAINT_ANNUAL" lowercases to "paint_annual" and matches,
     * while "paint" alone returns false.
     */
    public boolean isPaintSubscription() {
        boolean isEnablePaintService = false;
        if (getStripe() != null && !TextUtils.isEmpty(getStripe().getPlanID())) {
            String planId = getStripe().getPlanID().toLowerCase();
            if (planId.contains("paint_monthly")
                    || planId.contains("paint_annual")) {
                isEnablePaintService = true;
            }
        }
        return isEnablePaintService;
    }

    /**
     * Looks for "tint_monthly" or "tint_annual" in the lowercased plan ID, and returns false for a
     * missing Stripe object or plan ID.
     */
    public boolean isTintSubscription() {
        boolean isEnableTintService = false;
        if (getStripe() != null && !TextUtils.isEmpty(getStripe().getPlanID())) {
            String planId = getStripe().getPlanID().toLowerCase();
            if (planId.contains("tint_monthly")
                    || planId.contains("tint_annual")) {
                isEnableTintService = true;
            }
        }
        return isEnableTintService;
    }

    /**
     * Looks for "interior_monthly" or "interior_annual" in the lowercased plan ID, and returns
     * false for a missing Stripe object or plan ID.
     */
    public boolean isInteriorSubscription() {
        boolean isEnableInteriorService = false;
        if (getStripe() != null && !TextUtils.isEmpty(getStripe().getPlanID())) {
            String planId = getStripe().getPlanID().toLowerCase();
            if (planId.contains("interior_monthly")
                    || planId.contains("interior_annual")) {
                isEnableInteriorService = true;
            }
        }
        return isEnableInteriorService;
    }


    public Rules getRules() {
        return rules;
    }

    public void setRules(Rules rules) {
        this.rules = rules;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public double getDiscountFlat() {
        return discountFlat;
    }

    public int getDiscountType() {
        return discountType;
    }

    /**
     * Mapped from the "payments" key even though the Java name differs. Within this class only
     * isActiveTip reads it, and only for its tips flag.
     */
    @Expose
    @SerializedName("payments")
    private CompanyPaymentSetting companyPaymentSetting;

    /**
     * Private, so only CompanyData can see it. Its private isActive is still callable from the
     * outer class because Java lets a nested type and its enclosing class reach each other's
     * private members.
     */
    private static class CompanyTipSetting implements Serializable {
        @Expose
        @SerializedName("active")
        private boolean isActive;

        private boolean isActive() {
            return isActive;
        }
    }

    /**
     * The class is public so callers can get and set it, but getTipSetting is private, so only
     * CompanyData can look inside, through isActiveTip.
     */
    public static class CompanyPaymentSetting implements Serializable {
        @Expose
        @SerializedName("tips")
        private CompanyTipSetting tipSetting;

        private CompanyTipSetting getTipSetting() {
            return tipSetting;
        }
    }

    //check currently company setting setup tip
    public boolean isActiveTip() {

        // Checks each link of the chain for null in order, so a missing "payments" object or
        // missing "tips" object yields false instead of throwing. Only a present tips object with
        // its active flag set gives true.
        return getCompanyPaymentSetting() != null
                && getCompanyPaymentSetting()
                        .getTipSetting() != null
                && getCompanyPaymentSetting()
                        .getTipSetting().isActive();
    }

    public CompanyPaymentSetting getCompanyPaymentSetting() {
        return companyPaymentSetting;
    }

    public void setCompanyPaymentSetting(CompanyPaymentSetting companyPaymentSetting) {
        this.companyPaymentSetting = companyPaymentSetting;
    }

    public Caradas getCarADASModule() {
        return carADASModule;
    }

    public void setCarADASModule(Caradas carADASModule) {
        this.carADASModule = carADASModule;
    }

    public Wisetack getWisetack() {
        return wisetack;
    }

    public void setWisetack(Wisetack wisetack) {
        this.wisetack = wisetack;
    }
}
