/*
 * An abstract Gson-mapped base for estimate, work-order and invoice list records, holding their
 * shared fields. Two fields, selected and searchKey, are local state excluded from JSON. getClient
 * and getVehicle lazily create empty objects, so callers never receive null. showMakeModelCar
 * builds a one-line vehicle label, and hasVehicle decides whether a record has any vehicle
 * content. Both branch on the concrete subclass to read a vehicle count.
 */
package com.garvetor.mobiletechbooks.model;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class BaseESTWOIV implements Serializable {

    /**
     * UI selection state that is kept out of JSON in both directions.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean selected = false;

    @Expose(serialize = false, deserialize = false)
    private String searchKey;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "_id")
    private String _id;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "client")
    private EstimateClient client;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "status")
    private boolean status;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "dateCreated")
    private Date dateCreated;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "number")
    private int number;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "total")
    private double total;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "photos")
    private boolean photos;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "currency")
    private String currency;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "hasSupplement")
    private boolean hasSupplement;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "signature")
    private String signature;

    /**
     * The JSON key beenEmailed is mapped to the hasEmail field.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "beenEmailed")
    private boolean hasEmail;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "photosURL")
    private List<PhotoItem> photoItems;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "vehicle")
    private ESTWOIVVehicle vehicle;

    public List<PhotoItem> getPhotoItems() {
        return photoItems;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * The created client is stored, so later reads return the same instance until setClient
     * replaces it.
     */
    public EstimateClient getClient() {
        if (this.client == null) {
            this.client = new EstimateClient();
        }
        return client;
    }

    public void setClient(EstimateClient client) {
        this.client = client;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean isPhotos() {
        return photos;
    }

    public void setPhotos(boolean photos) {
        this.photos = photos;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isHasSupplement() {
        return hasSupplement;
    }

    public void setHasSupplement(boolean hasSupplement) {
        this.hasSupplement = hasSupplement;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isHasEmail() {
        return hasEmail;
    }

    public void setHasEmail(boolean hasEmail) {
        this.hasEmail = hasEmail;
    }

    public ESTWOIVVehicle getVehicle() {
        if (vehicle == null) {
            vehicle = new ESTWOIVVehicle();
        }
        return vehicle;
    }

    public void setVehicle(ESTWOIVVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * Reads the field directly instead of getVehicle, so a null vehicle returns "" without
     * creating one. All four vehicle strings must be non-null, because isEmpty is called on them
     * directly.
     */
    public String showMakeModelCar() {
        if (vehicle != null) {
            String carName = "";
            String carYear = vehicle.getYear();
            String carMake = vehicle.getMake();
            String carModel = vehicle.getModel();
            String carColor = vehicle.getColor();
            // Separators are added only when a later part is non-empty. Example: year "2019", make
            // "", model "X" and color "Red" become "2019 ", "", "X, " and "Red", giving "2019 X,
            // Red".
            carYear = carYear.isEmpty() || (carMake + carModel).isEmpty() ? carYear : carYear + " ";
            carMake = carMake.isEmpty() || carModel.isEmpty() ? carMake : carMake + " ";
            carModel = carColor.isEmpty() || (carYear + carMake + carModel).isEmpty() ? carModel : carModel + ", ";
            carName += carYear + carMake + carModel + carColor;
            // The count comes from getNumberEstimated for EstimateList and from getWorkOrders for
            // InvoiceList. Every other subclass keeps 0.
            int number = 0;
            if (this instanceof EstimateList){
                number = ((EstimateList)this).getNumberEstimated();
            } else if (this instanceof InvoiceList){
                number = ((InvoiceList)this).getWorkOrders();
            }
            carName.trim().equalsIgnoreCase("");
            // A count above 1 adds a suffix for the extra vehicles, so a count of 3 gives "2019 X,
            // Red +2 more".
            return Uri.decode(number > 1 ? carName + " " + "+" + (number - 1) + " more" : carName);
        }

        return "";
    }

    /**
     * True when the vehicle has data, when the subclass count is above 0, when the record is any
     * WorkOrderList, or when the total is non-zero. For example, an InvoiceList with zero work
     * orders, an empty vehicle and a total of 0 gives false.
     */
    public boolean hasVehicle() {
        boolean hasCar = false;
        if (this instanceof EstimateList){
            hasCar = ((EstimateList)this).getNumberEstimated() > 0;
        } else if (this instanceof InvoiceList){
            hasCar = ((InvoiceList)this).getWorkOrders() > 0;
        } else if (this instanceof WorkOrderList){
            hasCar = true;
        }
        return (vehicle != null && vehicle.hasData()) || hasCar || getTotal() != 0;
    }
}
