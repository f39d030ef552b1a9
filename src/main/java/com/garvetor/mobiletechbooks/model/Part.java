/*
 * Describes one part attached to a panel, with amounts, cost, receipt state, an optional
 * supplement and alternate names, mapped to JSON keys by Gson annotations. Callers fill a part
 * from another through setPartsNormal or setPartsCustom, and both also mark it selected. equals
 * matches parts on their identifying and pricing fields. getSupplement creates an empty supplement
 * on first access, so getSupplement and isHasSupplement never return through a null one. The
 * selection flag and the panel index are left out when Gson honors @Expose.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Part implements Serializable {

    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("cost")
    private double cost;
    @Expose
    @SerializedName("received")
    private boolean received;
    @Expose
    @SerializedName("supplement")
    private Supplement supplement;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose(serialize = false, deserialize = false)
    private boolean selected;
    /**
     * Starts true for parts built in code; there is no setter, so only deserialized JSON can make
     * it false.
     */
    @Expose
    @SerializedName("active")
    private boolean active = true;
    @Expose
    @SerializedName("panel")
    private String panel;
    @Expose
    @SerializedName("clas")
    private String clas;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("partNumber")
    private String partNumber;
    @Expose
    @SerializedName("offerToken")
    private String offerToken;
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("otherNames")
    private List<String> otherNames;
    @Expose
    @SerializedName("notes")
    private String notes;
    /**
     * The full constructor copies amount into this field, so list keeps the creation-time amount
     * even if setAmount later changes amount.
     */
    @Expose
    @SerializedName("list")
    private double list;

    private int partIndexOnPanel;

    public Part() {
    }

    /**
     * The second argument is stored as clas, not as name, so name stays null.
     */
    public Part(String panel, String part) {
        this.panel = panel;
        this.clas = part;
    }

    public Part(String panel, String name, String clas) {
        this.panel = panel;
        this.clas = clas;
        this.name = name;
    }

    public Part(String panel, String name, String partNumber, String part, double amount, double cost, boolean received, Supplement supplement, String description, String offerToken, String position, List<String> otherNames, String notes) {
        this.panel = panel;
        this.name = name;
        this.partNumber = partNumber;
        this.clas = part;
        this.amount = amount;
        this.cost = cost;
        this.received = received;
        this.supplement = supplement;
        this.description = description;
        this.offerToken = offerToken;
        this.position = position;
        this.otherNames = otherNames;
        this.notes = notes;
        this.list = amount;
    }

    /**
     * Copies description, amount and supplement but keeps this part's own name. The supplement is
     * read through getSupplement, so a source without one gains an empty Supplement, and this part
     * never receives null.
     */
    public void setPartsNormal(Part part) {
        description = part.getDescription();
        amount = part.getAmount();
        supplement = part.getSupplement();
        selected = true;
    }

    /**
     * Same as setPartsNormal, but also takes the source's name.
     */
    public void setPartsCustom(Part part) {
        name = part.getName();
        description = part.getDescription();
        amount = part.getAmount();
        supplement = part.getSupplement();
        selected = true;
    }

    /**
     * Matches on panel, name, partNumber, clas, list, amount, received, supplement and
     * description; cost, notes, position, offerToken, otherNames, selected, active and the panel
     * index do not count. The doubles are compared with !=, so 0.0 matches -0.0 and NaN never
     * matches itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Part part = (Part) obj;

        if (panel != null ? !panel.equals(part.panel) : part.panel != null) return false;
        if (name != null ? !name.equals(part.name) : part.name != null) return false;
        if (partNumber != null ? !partNumber.equals(part.partNumber) : part.partNumber != null)
            return false;
        if (clas != null ? !clas.equals(part.clas) : part.clas != null) return false;
        if (list != part.list) return false;
        if (amount != part.amount) return false;
        if (received != part.received) return false;
        // Reads the supplement fields directly instead of calling getSupplement, so a null
        // supplement only matches another null one.
        if (supplement != null ? !supplement.equals(part.supplement) : part.supplement != null)
            return false;
        return description != null ? description.equals(part.description) : part.description == null;
    }

    public int getPartIndexOnPanel() {
        return partIndexOnPanel;
    }

    public void setPartIndexOnPanel(int partIndexOnPanel) {
        this.partIndexOnPanel = partIndexOnPanel;
    }

    public String getPanel() {
        return panel;
    }

    public void setPanel(String panel) {
        this.panel = panel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getClas() {
        return clas;
    }

    public void setClas(String clas) {
        this.clas = clas;
    }

    public double getList() {
        return list;
    }

    public void setList(double list) {
        this.list = list;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Creates and stores an empty Supplement on the first call, so merely reading a part can
     * change what equals sees.
     */
    public Supplement getSupplement() {
        if (supplement == null) {
            supplement = new Supplement();
        }
        return supplement;
    }

    public void setSupplement(Supplement supplement) {
        this.supplement = supplement;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public void setOfferToken(String offerToken) {
        this.offerToken = offerToken;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public List<String> getOtherNames() {
        return otherNames;
    }

    public void setOtherNames(List<String> otherNames) {
        this.otherNames = otherNames;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * On a part with no supplement, this first attaches the empty one from getSupplement and then
     * asks it for isActive.
     */
    public boolean isHasSupplement(){
        return getSupplement().isActive();
    }

    public boolean isActive() {
        return active;
    }
}
