/*
 * Groups a Caradas record's vehicle documents and vehicle items, and hasData reports whether any
 * of them holds content.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CaradasVehicleInfo implements Serializable {
    @Expose
    @SerializedName("documents")
    private List<CaradasDocument> documents;

    @Expose
    @SerializedName("vehicleItems")
    private List<CaradasVehicleItem> vehicleItems;

    public List<CaradasDocument> getDocuments() {
        return documents;
    }

    public void setDocuments(List<CaradasDocument> documents) {
        this.documents = documents;
    }

    public List<CaradasVehicleItem> getVehicleItems() {
        return vehicleItems;
    }

    public void setVehicleItems(List<CaradasVehicleItem> vehicleItems) {
        this.vehicleItems = vehicleItems;
    }

    /**
     * Returns true when any document has at least one file, or else when any vehicle item has a
     * sub-item whose status is true. Null or empty lists and null sub-item lists count as no data.
     */
    public boolean hasData(){
        if (documents != null && !documents.isEmpty()){
            for (CaradasDocument caradasDocument : documents) {
                if (!caradasDocument.getFiles().isEmpty()) {
                    return true;
                }
            }
        }

        // Documents are checked first, so vehicle items are walked only when no document had
        // files.
        if (vehicleItems != null && !vehicleItems.isEmpty()){
            for (CaradasVehicleItem vehicleItem : vehicleItems) {
                if (vehicleItem.getSubItems() != null && !vehicleItem.getSubItems().isEmpty()) {
                    for (CaradasSubItem caradasSubItem : vehicleItem.getSubItems()) {
                        if (caradasSubItem.isStatus()){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
