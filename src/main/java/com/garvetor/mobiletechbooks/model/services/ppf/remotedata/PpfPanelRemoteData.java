/*
 * Gson-mapped shape of a panel as read from and written to JSON, with ItemsEntity entries that
 * each carry a name and an active flag; map encodes a PpfPanel into the same item form that
 * PpfPanel.map decodes.
 */
package com.garvetor.mobiletechbooks.model.services.ppf.remotedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.services.ppf.IMapper;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PpfPanelRemoteData implements IMapper<PpfPanel, PpfPanelRemoteData>, Serializable {

    public static class ItemsEntity implements Serializable {
        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("active")
        public boolean active;
    }

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("amount")
    public double amount;

    @Expose
    @SerializedName("active")
    public boolean active;

    @Expose
    @SerializedName("items")
    public List<ItemsEntity> items;

    /**
     * Builds a new instance that sends an empty description and active true whatever the panel's
     * own active flag is.
     */
    @Override
    public PpfPanelRemoteData map(PpfPanel ppfPanel) {
        PpfPanelRemoteData remoteData = new PpfPanelRemoteData();
        remoteData.description = "";
        remoteData.name = ppfPanel.getName();
        remoteData.active = true;
        remoteData.amount = ppfPanel.getAmount();

        List<ItemsEntity> items = new ArrayList<>();
        // Partial takes precedence: a partial panel emits only the single "partial" entry, and its
        // side is not encoded.
        if (ppfPanel.isPartial()) {
            ItemsEntity itemPartial = new ItemsEntity();
            itemPartial.active = true;
            itemPartial.name = "partial";
            items.add(itemPartial);
        } else if (ppfPanel.getSide() != null && ppfPanel.getSide() != PpfPanel.TypeSide.DEFAULT) {
            // Reached only for a non-default side, which always emits two entries, "lt only" then
            // "rt only", each active only for its own side. The switch needs no DEFAULT case
            // because the guard excludes it. For RIGHT this gives [{"lt only", false}, {"rt only",
            // true}], which PpfPanel.map decodes back to RIGHT.
            ItemsEntity itemLeft = new ItemsEntity();
            ItemsEntity itemRight = new ItemsEntity();

            switch (ppfPanel.getSide()) {
                case LEFT:
                    itemLeft.active = true;
                    itemLeft.name = "lt only";
                    itemRight.active = false;
                    itemRight.name = "rt only";
                    break;
                case RIGHT:
                    itemLeft.active = false;
                    itemLeft.name = "lt only";
                    itemRight.active = true;
                    itemRight.name = "rt only";
                    break;
                case BOTH:
                    itemLeft.active = true;
                    itemLeft.name = "lt only";
                    itemRight.active = true;
                    itemRight.name = "rt only";
                    break;
            }

            items.add(itemLeft);
            items.add(itemRight);
        }

        // Never null: a panel that is neither partial nor sided sends an empty list, which
        // PpfPanel.map treats as having no items.
        remoteData.items = items;

        return remoteData;
    }
}
