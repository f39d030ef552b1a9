/*
 * A flattened row model built from either an invoice or a work order, with AssignType recording
 * which one. Both constructors copy the id, name, description, price, number and date. Only the
 * work-order constructor fills the vehicle and checklist. Descriptions come from string resources.
 * Work-order dates pass through DateUtils, while invoice dates are kept as they arrive.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class AssignWOIV implements Serializable {

    public enum AssignType {
        WORK_ORDER,
        INVOICE
    }

    private String id;
    private AssignType assignType;
    private String name;
    private String description;
    private double price;
    private int number;
    private Vehicle vehicle;
    private String date;
    private List<CheckListDetail> checkList;

    public AssignWOIV(InvoiceOfClient invoice, @NonNull Context context) {
        this.id = invoice.get_id();
        setAssignType(AssignType.INVOICE);
        this.name = invoice.getClientId().getName();
        // The description is a resource string formatted with the invoice's work-order count.
        this.description = context.getString(R.string.text_number_of_car_on_invoice, invoice.getWorkOrders());
        this.price = invoice.getTotal();
        this.number = invoice.getNumber();
        this.date = invoice.getDateCreated();
    }

    public AssignWOIV(WorkOrderByClient workOrder, @NonNull Context context) {
        this.id = workOrder.get_id();
        setAssignType(AssignType.WORK_ORDER);
        this.name = workOrder.getPrimaryName();
        this.description = getAssigned(workOrder.getAssignedTo(), context);
        this.price = workOrder.getAmount();
        this.number = workOrder.getNumber();
        this.date = DateUtils.formatDateForWorkList(workOrder.getDateCreated());
        this.vehicle = workOrder.getVehicle();
        this.checkList = workOrder.getCheckList();
    }

    /**
     * An empty list gives the unassigned text on its own. One entry gives that user's name, and
     * more than one gives the multiple text. In the last two cases the result is inserted into
     * text_assigned_to with String.format.
     */
    private String getAssigned(List<AssignedTo> assignedTos, @NonNull Context context) {
        String desc = "";
        if (assignedTos.isEmpty()) {
            desc = context.getString(R.string.text_unassigned_user);
        } else {
            if (assignedTos.size() > 1) {
                desc += context.getString(R.string.text_multiple);
            } else {
                desc += assignedTos.get(0).getUser().getName();
            }
            desc = String.format(context.getString(R.string.text_assigned_to), desc);
        }
        return desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AssignType getAssignType() {
        return assignType;
    }

    public void setAssignType(AssignType assignType) {
        this.assignType = assignType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Separators are added only after non-empty parts. Example: year "2019", empty make, model "X"
     * and color "Red" give rs "2019 X" and a color part ", Red". The result is "2019 X, Red". With
     * every field empty, the result is "".
     */
    public String getVehicleInfo() {
        if (vehicle == null) {
            return "";
        } else {
            String rs = " ";
            rs = TextUtils.isEmpty(vehicle.getYear()) ? " " : vehicle.getYear() + " ";

            rs += TextUtils.isEmpty(vehicle.getMake()) ? "" : vehicle.getMake() + " ";
            rs += TextUtils.isEmpty(vehicle.getModel()) ? "" : vehicle.getModel();

            String carColor = TextUtils.isEmpty(rs) ? vehicle.getColor() : TextUtils.isEmpty(vehicle.getColor()) ? "" : ", " + vehicle.getColor();

            // Uri.decode turns percent-encoded sequences in the vehicle fields back into
            // characters.
            return Uri.decode(rs.trim() + carColor);
        }
    }

    public List<CheckListDetail> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckListDetail> checkList) {
        this.checkList = checkList;
    }
}
