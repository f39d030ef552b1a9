package com.garvetor.mobiletechbooks.model.services.ppf;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfMaterialRemoteData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One material row of the PPF service (Brand, Brand Product, Finish, Thickness, Material Cost...):
 * the value picked or typed, its amount, and the options it is picked from. A Brand option may
 * hold its products (sub-items); value on an option is the product picked for that brand.
 */
public class PpfMaterial implements IMapperCache<PpfMaterial>, IMapper<PpfMaterialRemoteData, PpfMaterial>, Serializable {

    /** An option of a material (a brand, a finish...), with its own products for a brand. */
    public static class Item implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("active")
        private boolean active;
        @SerializedName("value")
        private String value;
        @SerializedName("type")
        private String type;
        @SerializedName("items")
        private List<SubItem> items;

        public Item() {
        }

        public Item(String name, boolean active, String value, String type, List<SubItem> items) {
            this.name = name;
            this.active = active;
            this.value = value;
            this.type = type;
            this.items = items;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public List<SubItem> getItems() {
            return items;
        }

        public void setItems(List<SubItem> items) {
            this.items = items;
        }
    }

    /** A product of a brand option. */
    public static class SubItem implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("active")
        private boolean active;

        public SubItem(String name, boolean active) {
            this.name = name;
            this.active = active;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private double amount;
    @SerializedName("value")
    private String value;
    @SerializedName("type")
    private String type;
    @SerializedName("items")
    private List<Item> items;

    public PpfMaterial() {
    }

    public PpfMaterial(String name, double amount, String value, String type, List<Item> items) {
        this.name = name;
        this.amount = amount;
        this.value = value;
        this.type = type;
        this.items = items;
    }

    /** Position of the "Brand" row in the list, -1 when it has none. */
    public static int getBrandPosition(Context context, List<PpfMaterial> materials) {
        return positionOf(context.getString(R.string.brand), materials);
    }

    /** Position of the "Brand Product" row in the list, -1 when it has none. */
    public static int getBrandProductPosition(Context context, List<PpfMaterial> materials) {
        return positionOf(context.getString(R.string.brand_product), materials);
    }

    private static int positionOf(String name, List<PpfMaterial> materials) {
        for (int i = 0; i < materials.size(); i++) {
            if (materials.get(i).getName() != null && materials.get(i).getName().trim().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Position in the picker list of the entry whose value is the given one, -1 when none is. */
    public int getPositionThicknessInList(List<HorizontalPickerData> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getName(), value)) {
                return i;
            }
        }
        return -1;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /** Never null: an unset value reads as "". */
    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Takes the saved value and amount of the row of the same name, and the saved options:
     * options known here take their active flag, product and products; options added by the user
     * (custom brands) are appended.
     */
    @Override
    public void mapCache(@NonNull PpfMaterial o) {
        if (name == null || !name.equalsIgnoreCase(o.name)) return;
        setValue(o.value);
        setAmount(o.amount);
        if (o.items == null) return;
        if (items == null) items = new ArrayList<>();
        for (Item cached : o.items) {
            Item known = null;
            for (Item item : items) {
                if (item.getName() != null && item.getName().equalsIgnoreCase(cached.getName())) {
                    known = item;
                    break;
                }
            }
            if (known == null) {
                items.add(cached);
            } else {
                known.setActive(cached.isActive());
                known.setValue(cached.getValue());
                if (cached.getItems() != null) known.setItems(cached.getItems());
            }
        }
    }

    /** A new material from what the server keeps for it. */
    @Override
    public PpfMaterial map(PpfMaterialRemoteData data) {
        List<Item> itemList = null;
        if (data.items != null) {
            itemList = new ArrayList<>();
            for (PpfMaterialRemoteData.ItemRemoteData remoteItem : data.items) {
                List<SubItem> subItems = null;
                if (remoteItem.items != null) {
                    subItems = new ArrayList<>();
                    for (PpfMaterialRemoteData.SubItemRemoteData remoteSubItem : remoteItem.items) {
                        subItems.add(new SubItem(remoteSubItem.name, remoteSubItem.active));
                    }
                }
                itemList.add(new Item(remoteItem.name, remoteItem.active, remoteItem.value, null, subItems));
            }
        }
        return new PpfMaterial(data.name, data.amount, data.value, null, itemList);
    }
}
