/*
 * Holds the interior section of a detail job as Gson maps it, with seven named sub-items. Each
 * sub-item is an InteriorFactorItem that mixes a numeric amount with text values for hours, price,
 * severity, type and seat type. Getters return items through the InteriorFactorItemProperties
 * view, and setters require the concrete nested class. Both handle the same stored instance, so
 * edits made through a returned view change this object. Keys missing from the JSON leave their
 * fields null.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InteriorFactor implements InteriorFactorProperties, Serializable{

    /**
     * The serialized name must match the incoming JSON key character for character. Gson does no
     * fuzzy matching, so a key that differs in the data leaves this field null.
     */
    @Expose
    @SerializedName("deoderization")
    private InteriorFactorItem deoderization;

    @Expose
    @SerializedName("excessiveDirt")
    private InteriorFactorItem excessiveDirt;

    @Expose
    @SerializedName("excessiveStains")
    private InteriorFactorItem excessiveStains;

    @Expose
    @SerializedName("headlinerCleaning")
    private InteriorFactorItem headlinerCleaning;

    @Expose
    @SerializedName("leatherConditioner")
    private InteriorFactorItem leatherConditioner;

    @Expose
    @SerializedName("petHair")
    private InteriorFactorItem petHair;

    @Expose
    @SerializedName("soiledSeats")
    private InteriorFactorItem soiledSeats;

    /**
     * The return type InteriorFactor.InteriorFactorItemProperties resolves because the nested
     * interface is inherited from InteriorFactorProperties. It is the same type the interface
     * method declares.
     */
    @Override
    public InteriorFactor.InteriorFactorItemProperties getExcessiveDirt() {
        return excessiveDirt;
    }

    @Override
    public void setExcessiveDirt(InteriorFactor.InteriorFactorItem excessiveDirt) {
        this.excessiveDirt = excessiveDirt;
    }

    @Override
    public InteriorFactor.InteriorFactorItemProperties getExcessiveStains() {
        return excessiveStains;
    }

    @Override
    public void setExcessiveStains(InteriorFactor.InteriorFactorItem excessiveStains) {
        this.excessiveStains = excessiveStains;
    }

    @Override
    public InteriorFactor.InteriorFactorItemProperties getSoiledSeats() {
        return soiledSeats;
    }

    @Override
    public void setSoiledSeats(InteriorFactor.InteriorFactorItem soiledSeats) {
        this.soiledSeats = soiledSeats;
    }

    @Override
    public InteriorFactor.InteriorFactorItemProperties getPetHair() {
        return petHair;
    }

    @Override
    public void setPetHair(InteriorFactor.InteriorFactorItem petHair) {
        this.petHair = petHair;
    }

    @Override
    public InteriorFactor.InteriorFactorItemProperties getLeatherConditioner() {
        return leatherConditioner;
    }

    @Override
    public void setLeatherConditioner(InteriorFactor.InteriorFactorItem leatherConditioner) {
        this.leatherConditioner = leatherConditioner;
    }

    @Override
    public InteriorFactor.InteriorFactorItemProperties getDeoderization() {
        return deoderization;
    }

    @Override
    public void setDeoderization(InteriorFactor.InteriorFactorItem deoderization) {
        this.deoderization = deoderization;
    }

    @Override
    public InteriorFactor.InteriorFactorItemProperties getHeadlinerCleaning() {
        return headlinerCleaning;
    }

    @Override
    public void setHeadlinerCleaning(InteriorFactor.InteriorFactorItem headlinerCleaning) {
        this.headlinerCleaning = headlinerCleaning;
    }

    /**
     * Also Serializable, so an InteriorFactor that holds items can go through Java serialization
     * as a whole.
     */
    public static class InteriorFactorItem implements InteriorFactorProperties.InteriorFactorItemProperties, Serializable {

        /**
         * The only numeric-typed value in the item, and it is boxed, so it is null when absent.
         * Unboxing it then throws a NullPointerException.
         */
        @Expose
        @SerializedName("amount")
        private Double amount;

        /**
         * Hours and price are Strings even though they hold numbers, so callers parse them.
         * Double.parseDouble("40") gives 40.0, a null value throws NullPointerException, and
         * non-numeric text throws NumberFormatException.
         */
        @Expose
        @SerializedName("numberOfHours")
        private String numberOfHours;

        @Expose
        @SerializedName("price")
        private String price;

        @Expose
        @SerializedName("severity")
        private String severity;

        @Expose
        @SerializedName("type")
        private String type;

        /**
         * Kept separate from type and set on its own; nothing in this class ties the two values
         * together.
         */
        @Expose
        @SerializedName("typeOfSeats")
        private String typeOfSeats;

        @Override
        public String getNumberOfHours() {
            return numberOfHours;
        }

        @Override
        public void setNumberOfHours(String numberOfHours) {
            this.numberOfHours = numberOfHours;
        }

        @Override
        public String getTypeOfSeats() {
            return typeOfSeats;
        }

        @Override
        public void setTypeOfSeats(String typeOfSeats) {
            this.typeOfSeats = typeOfSeats;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        @Override
        public Double getAmount() {
            return amount;
        }

        @Override
        public void setAmount(Double amount) {
            this.amount = amount;
        }

        @Override
        public String getSeverity() {
            return severity;
        }

        @Override
        public void setSeverity(String severity) {
            this.severity = severity;
        }

        @Override
        public String getPrice() {
            return price;
        }

        @Override
        public void setPrice(String price) {
            this.price = price;
        }

    }

}
