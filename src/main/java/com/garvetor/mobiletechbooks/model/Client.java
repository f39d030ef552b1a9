/*
 * Holds one client's profile, address, tax, discount, labor-rate and pricing settings, each mapped
 * to a JSON key through Gson annotations, plus three unannotated fields for on-device state. A
 * client is created empty, copied from a CompanyData so it inherits the company's tax, discount,
 * labor-rate, rules and check-list settings, or copied from an EstimateClient for its contact, tax
 * and discount values. Several getters return an empty string in place of null. The one-argument
 * overloads of getCategory and getCurrency store their fallback the first time the field is empty,
 * so those reads change state.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Id and name live in BaseEntity and are set through its two-argument constructor and setName.
 */
public class Client extends BaseEntity
{
    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Defaults to "us". Gson fills fields after the no-argument constructor runs, so a JSON object
     * without this key keeps "us", and getLanguage turns a null into an empty string.
     */
    @SerializedName("language")
    @Expose
    private String language = "us";

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("taxID")
    @Expose
    private String taxID;

    @SerializedName("zip")
    @Expose
    private String zip;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * The rate, the flat amount and discountType are stored side by side, and nothing in this
     * class chooses between them.
     */
    @SerializedName("discountRate")
    @Expose
    private double discountRate;

    @SerializedName("discountFlat")
    @Expose
    private double discountFlat;

    @SerializedName("discountType")
    @Expose
    private int discountType;

    /**
     * Read from and written to the JSON key "image", not "avatarUrl".
     */
    @SerializedName("image")
    @Expose
    private String avatarUrl;

    @SerializedName("flatFee")
    @Expose
    private double flatFee;

    @SerializedName("panelPrice")
    @Expose
    private double panelPrice;

    @SerializedName("laborRate")
    @Expose
    private double laborRate;

    /**
     * Starts at 50 for an empty client, a JSON-built client without this key, and the
     * EstimateClient constructor, which does not copy it; the CompanyData constructor replaces it
     * with the company's value.
     */
    @SerializedName("laborRateRI")
    @Expose
    private double laborRateRI = 50;

    @SerializedName("laborRatePaint")
    @Expose
    private double laborRatePaint;

    @SerializedName("laborRatePaintBody")
    @Expose
    private double laborRatePaintBody;

    @SerializedName("laborRatePaintMaterials")
    @Expose
    private double laborRatePaintMaterials;

    @SerializedName("tax")
    @Expose
    private double tax;

    @SerializedName("secondaryTax")
    @Expose
    private double secondaryTax;

    @SerializedName("secondaryTaxLabel")
    @Expose
    private String secondaryTaxLabel;

    @SerializedName("taxLabel")
    @Expose
    private String taxLabel;

    @SerializedName("taxLabor")
    @Expose
    private boolean taxLabor;

    @SerializedName("taxParts")
    @Expose
    private boolean taxParts;

    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("company")
    @Expose
    private CompanyData companyData;

    @SerializedName("pricing")
    @Expose
    private Pricing pricing;

    @SerializedName("hailBook")
    @Expose
    private String hailBook;

    @SerializedName("vendorID")
    @Expose
    private String vendorID;

    /**
     * None of these eight PickData lists gets a default, so each getter returns null when the JSON
     * omitted the key and no setter has run.
     */
    @SerializedName("pdr")
    @Expose
    private List<PickData> pdr;

    @SerializedName("hail")
    @Expose
    private List<PickData> hail;

    @SerializedName("priceADent")
    @Expose
    private List<PickData> priceADent;

    @SerializedName("RI")
    @Expose
    private List<PickData> ri;

    @SerializedName("paintAndBody")
    @Expose
    private List<PickData> paintAndBody;

    @SerializedName("wheel")
    @Expose
    private List<PickData> wheel;

    @SerializedName("glass")
    @Expose
    private List<PickData> glass;

    @SerializedName("tint")
    @Expose
    private List<PickData> tint;

    /**
     * Unlike the PickData lists, a null here is replaced by an empty list on the first read
     * through getContacts.
     */
    @SerializedName("contacts")
    @Expose
    private List<ClientContact> contacts;

    @SerializedName("rules")
    @Expose
    private Rules rules;

    /**
     * These two are public and can be read or written directly as well as through accessors. In
     * the CompanyData constructor, checkList takes whatever CompanyData.getCheckList returns.
     */
    @SerializedName("checkList")
    @Expose
    public CheckList checkList;

    @SerializedName("package")
    @Expose
    public PackageClient packageClient;

    /**
     * These three carry no Gson annotations, so they are not tied to any JSON key. They hold a
     * local group name, an avatar file and a selection flag.
     */
    private String groupName;

    private File mAvatarFile;
    private boolean isSelect;

    public Client()
    {
    }

    /**
     * Copies the tax flags, every labor rate, the discounts, the tax rates and labels, the rules
     * and the check list from the company, and builds a fresh Pricing from it. The companyData
     * field itself stays null, address, contact, currency and category stay unset, and language
     * keeps "us".
     */
    public Client(CompanyData companyData)
    {
        this.taxLabor = companyData.isTaxLabor();
        this.taxParts = companyData.isTaxParts();
        this.laborRate = companyData.getLaborRate();
        this.laborRateRI = companyData.getLaborRateRI();
        this.laborRatePaint = companyData.getLaborRatePaint();
        this.laborRatePaintBody = companyData.getLaborRatePaintBody();
        this.laborRatePaintMaterials = companyData.getLaborRatePaintMaterials();
        this.discountFlat = companyData.getDiscountFlat();
        this.discountRate = companyData.getDiscountRate();
        this.discountType = companyData.getDiscountType();
        this.pricing = new Pricing(companyData);
        this.taxLabel = companyData.getTaxLabel();
        this.secondaryTaxLabel = companyData.getSecondaryTaxLabel();
        this.secondaryTax = companyData.getSecondaryTax();
        this.tax = companyData.getTax();
        this.rules = companyData.getRules();
        this.checkList = companyData.getCheckList();
    }

    /**
     * Copies only identity, currency, category, tax, discounts, phone, email, street and contacts.
     * Labor rates, tax labels, pricing and rules keep their defaults, such as laborRateRI at 50.
     */
    public Client(EstimateClient estimateClient)
    {
        super(estimateClient.get_id(), estimateClient.getName());

        setName(estimateClient.getName());

        currency = estimateClient.getCurrency();
        category = estimateClient.getCategory();
        tax = estimateClient.getTax();
        discountRate = estimateClient.getDiscountRate();
        phone = estimateClient.getPhone();
        email = estimateClient.getEmail();
        street = estimateClient.getStreet();
        contacts = estimateClient.getContacts();
        discountFlat = estimateClient.getDiscountFlat();
        discountType = estimateClient.getDiscountType();
    }


    public Rules getRules()
    {
        return rules;
    }

    public String getTaxLabel()
    {
        return taxLabel;
    }

    public String getSecondaryTaxLabel()
    {
        return secondaryTaxLabel;
    }

    public double getSecondaryTax()
    {
        return secondaryTax;
    }

    public double getDiscountFlat()
    {
        return discountFlat;
    }

    public void setDiscountFlat(double discountFlat)
    {
        this.discountFlat = discountFlat;
    }

    public int getDiscountType()
    {
        return discountType;
    }

    public void setDiscountType(int discountType)
    {
        this.discountType = discountType;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    /**
     * Stores the fallback when the category is null or empty and keeps it, so later calls ignore
     * their argument. With no category, getCategory("Retail") stores and returns "Retail", and a
     * later getCategory("Fleet") still returns "Retail". A null or empty fallback leaves the field
     * empty.
     */
    public String getCategory(String category)
    {
        if (TextUtils.isEmpty(this.category))
        {
            this.category = category;
        }
        return this.category;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCountry()
    {
        return country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    /**
     * Both null and an empty value come back as "", so callers never get null here.
     */
    public String getEmail()
    {
        if(email!=null && !email.isEmpty())
        {
            return email;
        }
        else
        {
            return "";
        }
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getLanguage()
    {
        return language == null ? "" : language;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    /**
     * Returns "" for a null street. getAddress1 and getAddress2 read the field directly and do
     * their own empty check.
     */
    public String getStreet()
    {
        return street == null ? "" : street;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public String getTaxID()
    {
        return taxID;
    }

    public void setTaxID(String taxID)
    {
        this.taxID = taxID;
    }

    public String getZip()
    {
        return zip;
    }

    public void setZip(String zip)
    {
        this.zip = zip;
    }

    public double getDiscountRate()
    {
        return discountRate;
    }

    public void setDiscountRate(double discountRate)
    {
        this.discountRate = discountRate;
    }

    public double getFlatFee()
    {
        return flatFee;
    }

    public void setFlatFee(double flatFee)
    {
        this.flatFee = flatFee;
    }

    public double getPanelPrice()
    {
        return panelPrice;
    }

    public void setPanelPrice(double panelPrice)
    {
        this.panelPrice = panelPrice;
    }

    public double getLaborRate()
    {
        return laborRate;
    }

    public void setLaborRate(double laborRate)
    {
        this.laborRate = laborRate;
    }

    public double getTax()
    {
        return tax;
    }

    public void setTax(double tax)
    {
        this.tax = tax;
    }

    public boolean isTaxLabor()
    {
        return taxLabor;
    }

    public void setTaxLabor(boolean taxLabor)
    {
        this.taxLabor = taxLabor;
    }

    public boolean isTaxParts()
    {
        return taxParts;
    }

    public void setTaxParts(boolean taxParts)
    {
        this.taxParts = taxParts;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    /**
     * Follows the same store-on-first-use rule as getCategory(String). An empty currency is
     * replaced by the argument and the replacement persists, so only setCurrency changes it after
     * that.
     */
    public String getCurrency(String currency)
    {
        if (TextUtils.isEmpty(this.currency))
        {
            this.currency = currency;
        }
        return this.currency;
    }

    /**
     * A missing hail book comes back as "" rather than null.
     */
    public String getHailBook()
    {
        return hailBook == null ? "" : hailBook;
    }

    public void setHailBook(String hailBook)
    {
        this.hailBook = hailBook;
    }

    public double getLaborRateRI()
    {
        return laborRateRI;
    }

    public void setLaborRateRI(double laborRateRI)
    {
        this.laborRateRI = laborRateRI;
    }

    /**
     * Creates and stores an empty list when none is set, so contacts added to the returned list
     * stay with this client. After setContacts(null), the next call makes a new empty list.
     */
    public List<ClientContact> getContacts()
    {
        if (contacts == null)
        {
            this.contacts = new ArrayList<>();
        }
        return contacts;
    }

    public void setContacts(List<ClientContact> contacts)
    {
        this.contacts = contacts;
    }

    public CompanyData getCompanyData()
    {
        return companyData;
    }

    public void setCompanyData(CompanyData companyData)
    {
        this.companyData = companyData;
    }

    /**
     * Uses the no-argument getter, so the text is the stored category as it is, with no fallback
     * applied.
     */
    @Override
    public String toString()
    {
        return getCategory();
    }

    public double getLaborRatePaint()
    {
        return laborRatePaint;
    }

    public void setLaborRatePaint(double laborRatePaint)
    {
        this.laborRatePaint = laborRatePaint;
    }

    public double getLaborRatePaintBody()
    {
        return laborRatePaintBody;
    }

    public void setLaborRatePaintBody(double laborRatePaintBody)
    {
        this.laborRatePaintBody = laborRatePaintBody;
    }

    public double getLaborRatePaintMaterials()
    {
        return laborRatePaintMaterials;
    }

    public void setLaborRatePaintMaterials(double laborRatePaintMaterials)
    {
        this.laborRatePaintMaterials = laborRatePaintMaterials;
    }

    /**
     * Treats street as up to two lines split at the first newline, and the limit of 2 keeps any
     * later newlines in the second part. For "12 Main St\nSuite 4\nRear" this returns "12 Main
     * St". For "\nSuite 4" the first part is empty, so it returns "".
     */
    public String getAddress1()
    {
        if (TextUtils.isEmpty(street))
        {
            return "";
        }

        String[] splitAddress = street.split("\n", 2);
        return TextUtils.isEmpty(splitAddress[0]) ? "" : splitAddress[0];
    }

    /**
     * Returns everything after the first newline, which is "Suite 4\nRear" in the getAddress1
     * example. It returns "" when street has no newline, giving a one-element array. It also
     * returns "" for "12 Main St\n", where the limited split keeps an empty second part.
     */
    public String getAddress2()
    {
        if (TextUtils.isEmpty(street))
        {
            return "";
        }

        String[] splitAddress = street.split("\n", 2);
        return splitAddress.length == 1 || TextUtils.isEmpty(splitAddress[1]) ? "" : splitAddress[1];
    }

    public String getVendorID()
    {
        return vendorID;
    }

    public void setVendorID(String vendorID)
    {
        this.vendorID = vendorID;
    }

    public List<PickData> getPdr()
    {
        return pdr;
    }

    public void setPdr(List<PickData> pdr)
    {
        this.pdr = pdr;
    }

    public List<PickData> getHail()
    {
        return hail;
    }

    public void setHail(List<PickData> hail)
    {
        this.hail = hail;
    }

    public List<PickData> getPriceADent()
    {
        return priceADent;
    }

    public void setPriceADent(List<PickData> priceADent)
    {
        this.priceADent = priceADent;
    }

    public List<PickData> getRi()
    {
        return ri;
    }

    public void setRi(List<PickData> ri)
    {
        this.ri = ri;
    }

    public List<PickData> getPaintAndBody()
    {
        return paintAndBody;
    }

    public void setPaintAndBody(List<PickData> paintAndBody)
    {
        this.paintAndBody = paintAndBody;
    }

    public List<PickData> getWheel()
    {
        return wheel;
    }

    public void setWheel(List<PickData> wheel)
    {
        this.wheel = wheel;
    }

    public List<PickData> getGlass()
    {
        return glass;
    }

    public void setGlass(List<PickData> glass)
    {
        this.glass = glass;
    }

    public List<PickData> getTint()
    {
        return tint;
    }

    public void setTint(List<PickData> tint)
    {
        this.tint = tint;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public File getAvatarFile()
    {
        return mAvatarFile;
    }

    public void setAvatarFile(File mAvatarFile)
    {
        this.mAvatarFile = mAvatarFile;
    }

    public Pricing getPricing()
    {
        return pricing;
    }

    public void setPricing(Pricing pricing)
    {
        this.pricing = pricing;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    public void setSelect(boolean select)
    {
        isSelect = select;
    }

    public String getGroup()
    {
        return group;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public PackageClient getPackageClient()
    {
        return packageClient;
    }

    public void setPackageClient(PackageClient packageClient)
    {
        this.packageClient = packageClient;
    }
}
