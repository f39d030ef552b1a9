/*
 * Holds one vehicle diagram choice for the picker: a label, a style and a selection flag. The
 * string setter turns a free-form style name into the enum, so data given as text always ends up
 * as one of the known styles.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram;

public class DiagramItem {

    /**
     * Label shown under the diagram icon. The no-argument constructor leaves it and the style
     * null.
     */
    private String text;
    private DiagramStyle diagramStyle;
    /**
     * Marks the entry to highlight in the picker. It is false unless setSelect is called.
     */
    private boolean isSelect;

    public DiagramItem() {
    }

    public DiagramItem(String text, DiagramStyle diagramStyle) {
        this.text = text;
        this.diagramStyle = diagramStyle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DiagramStyle getDiagramStyle() {
        return diagramStyle;
    }

    /**
     * Maps a style name (case-insensitive) to a {@link DiagramStyle}; unknown names fall back to CAR.
     */
    public void setDiagramStyle(String diagramStyle) {
        // "Van" shares SUV with "Suv", so the match is many-to-one. For example "VAN" gives SUV. A
        // null name matches no branch and falls through to CAR.
        if ("Suv".equalsIgnoreCase(diagramStyle) || "Van".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.SUV;
        } else if ("Truck".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.TRUCK;
        } else if ("Rv".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.RV;
        } else if ("Bus".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.BUS;
        } else if ("Motorcycle".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.MOTORCYCLE;
        } else if ("Atv".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.ATV;
        } else if ("Watercraft".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.WATERCRAFT;
        } else if ("Aircraft".equalsIgnoreCase(diagramStyle)) {
            this.diagramStyle = DiagramStyle.AIRCRAFT;
        }else {
            this.diagramStyle = DiagramStyle.CAR;
        }
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * No enum-typed setter exists, so after construction a style can only be changed through the
     * string mapping above.
     */
    public enum DiagramStyle {
        TRUCK, CAR, SUV, RV, BUS, MOTORCYCLE, ATV, WATERCRAFT, AIRCRAFT
    }
}
