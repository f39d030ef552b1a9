package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a conditional factor as shown for editing, or one of its fields (sub items): a
 * single choice, a multiple choice or a typed number. An item carries the hours and price its
 * stored choices add up to.
 */
public class FactorDetailItem implements Serializable {
    private String name;
    private FactorItemType type = FactorItemType.INPUT;
    private String value;
    private String path;
    private String prefix;
    private boolean active;
    private double totalHour;
    private double totalPrice;
    private List<FactorDetailItem> subItems = new ArrayList<>();

    public FactorDetailItem() {
    }

    public FactorDetailItem(String name) {
        this.name = name;
    }

    public FactorDetailItem(String name, String type) {
        this.name = name;
        this.type = FactorItemType.getType(type);
    }

    public String getName() {
        return name;
    }

    public FactorItemType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public double getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(double totalHour) {
        this.totalHour = totalHour;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<FactorDetailItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<FactorDetailItem> subItems) {
        this.subItems = subItems;
    }

    /**
     * The catalogue's field types; anything but "single" or "multiple" is typed in.
     */
    public enum FactorItemType {
        SINGLE, MULTIPLE, INPUT;

        public static FactorItemType getType(String type) {
            if ("single".equalsIgnoreCase(type)) return SINGLE;
            if ("multiple".equalsIgnoreCase(type)) return MULTIPLE;
            return INPUT;
        }
    }
}
