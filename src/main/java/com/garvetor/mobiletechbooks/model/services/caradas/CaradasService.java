/*
 * Models one Caradas package or service entry. The description, checklist and amount come from
 * JSON, while the admin flag and DetailType stay local. migrateData copies editable values from
 * another entry, and isCompleteCheckList decides whether every enabled checklist item and its
 * sub-items are satisfied.
 */
package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CaradasService extends BaseEntity implements Serializable {
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("checklist")
    private CaradasCheckList checklist;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose(serialize = false, deserialize = false)
    private boolean isFromAdmin;

    @Expose(serialize = false, deserialize = false)
    private DetailPackageService.DetailType type;

    public CaradasService() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public CaradasCheckList getChecklist() {
        return checklist;
    }

    public void setChecklist(CaradasCheckList checklist) {
        this.checklist = checklist;
    }

    public boolean isFromAdmin() {
        return isFromAdmin;
    }

    public void setFromAdmin(boolean fromAdmin) {
        isFromAdmin = fromAdmin;
    }

    public DetailPackageService.DetailType getType() {
        return type;
    }

    public void setType(DetailPackageService.DetailType type) {
        this.type = type;
    }

    /**
     * Copies only the active flag, description and amount. This entry keeps its own checklist,
     * admin flag and type.
     */
    public void migrateData(CaradasService service) {
        setActive(service.isActive());
        setDescription(service.getDescription());
        setAmount(service.getAmount());
    }

    /**
     * Returns true when there is no checklist or it has no items. Otherwise only items whose
     * status is true are checked.
     */
    public boolean isCompleteCheckList() {
        if (getChecklist() != null && !getChecklist().getItems().isEmpty()) {
            for (int i = 0; i < getChecklist().getItems().size(); i++) {
                if (getChecklist().getItems().get(i).isStatus()) {
                    Object value = getChecklist().getItems().get(i).getValue();
                    // A Boolean value must be true. Any other type, including null, passes, and a
                    // String at this level is not checked for emptiness.
                    boolean isCheckListOk = !(value instanceof Boolean) || (boolean) value;

                    List<CaradasSubItem> subItems = getChecklist().getItems().get(i).getSubItems();
                    boolean isSubItemOk = true;
                    if (subItems != null && !subItems.isEmpty()) {
                        for (int j = 0; j < subItems.size(); j++) {
                            Object subValue = subItems.get(j).getValue();
                            boolean isSubChecked = !(subValue instanceof Boolean) || (boolean) subValue;
                            // Sub-items are stricter: a Boolean must be true and a String must be
                            // non-empty. For example, sub-values true and "" make the second fail,
                            // so the method returns false.
                            boolean isSubFilled = !(subValue instanceof String) || !((String) subValue).isEmpty();
                            if (!isSubChecked || !isSubFilled) {
                                isSubItemOk = false;
                                break;
                            }
                        }
                    }

                    if (!isCheckListOk || !isSubItemOk) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
