/*
 * Represents one priced wheel service line, extending PanelItem for its name. Gson writes and
 * reads its price, color, paintCode, clear and specialService, and skips its local flags and
 * default price. initListServices builds the standard catalogue by pairing each resource name with
 * a current and a default price taken from two WheelsPricing objects. generateColor and
 * generateClear turn string-array resources into PickData choices. cloneWheelService and
 * mappingWheelService copy the JSON-backed values between instances, and equals compares those
 * same values, so the local flags never affect equality.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.pricing.WheelsPricing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WheelService extends PanelItem implements Serializable {

    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("paintCode")
    private String paintCode;
    @Expose
    @SerializedName("clear")
    private String clear;
    @Expose
    @SerializedName("specialService")
    private String specialService;

    /**
     * isSelected, isCustomLayout, isRefresh and defaultPrice are marked for Gson to skip in both
     * directions, so they hold only local state.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isSelected;
    @Expose(deserialize = false, serialize = false)
    private boolean isCustomLayout;
    @Expose(deserialize = false, serialize = false)
    private boolean isRefresh;
    /**
     * Set only by the three-argument constructor and read through getDefaultPrice; every other
     * constructor leaves it at 0.0.
     */
    @Expose(deserialize = false, serialize = false)
    private double defaultPrice;

    public WheelService() {

    }

    /**
     * Creates an otherwise empty item whose only set value is the layout flag.
     */
    public WheelService(boolean isCustomLayout) {
        this.isCustomLayout = isCustomLayout;
    }

    /**
     * Leaves defaultPrice at 0.0, so items made here report no default price.
     */
    public WheelService(String name, double price) {
        this.name = name;
        this.price = price;
    }

    public WheelService(String name, double price, double defaultPrice) {
        this.name = name;
        this.price = price;
        this.defaultPrice = defaultPrice;
    }

    public WheelService(String name, double price, String color, String paintCode, String clear, String specialService) {
        this.name = name;
        this.price = price;
        this.color = color;
        this.paintCode = paintCode;
        this.clear = clear;
        this.specialService = specialService;
    }

    /**
     * Returns 23 services in a fixed order. Each takes its price from itemList and its default
     * price from defaultList through the matching getter, so both pricing objects must be
     * non-null. The ceramic coating and tire disposal fee values are objects converted with
     * doubleValue, so those must also be non-null in both objects.
     */
    public static List<WheelService> initListServices(Context context, WheelsPricing itemList, WheelsPricing defaultList) {
        List<WheelService> services = new ArrayList<>();
        services.add(new WheelService(context.getString(R.string.cosmetic_repair), itemList.getCosmeticRepair(), defaultList.getCosmeticRepair()));
        services.add(new WheelService(context.getString(R.string.re_manufactured), itemList.getRemanufactured(), defaultList.getRemanufactured()));
        services.add(new WheelService(context.getString(R.string.straighten), itemList.getStraighten(), defaultList.getStraighten()));
        services.add(new WheelService(context.getString(R.string.backside_repair), itemList.getBacksideRepair(), defaultList.getBacksideRepair()));
        services.add(new WheelService(context.getString(R.string.crack_repair), itemList.getCrackRepair(), defaultList.getCrackRepair()));
        services.add(new WheelService(context.getString(R.string.power_coat), itemList.getPowderCoat(), defaultList.getPowderCoat()));
        services.add(new WheelService(context.getString(R.string.power_coat_tpms_sleeve), itemList.getPowderCoatTmpsSleeve(), defaultList.getPowderCoatTmpsSleeve()));
        services.add(new WheelService(context.getString(R.string.custom_paint), itemList.getCustomPaint(), defaultList.getCustomPaint()));
        services.add(new WheelService(context.getString(R.string.hyper_finish), itemList.getHyperFinish(), defaultList.getHyperFinish()));
        services.add(new WheelService(context.getString(R.string.machine_finish), itemList.getMarchineFinish(), defaultList.getMarchineFinish()));
        services.add(new WheelService(context.getString(R.string.polish), itemList.getPolish(), defaultList.getPolish()));
        services.add(new WheelService(context.getString(R.string.special_finish), itemList.getSpecialFinish(), defaultList.getSpecialFinish()));
        services.add(new WheelService(context.getString(R.string.two_piece_wheel), itemList.getTwoPieceWheel(), defaultList.getTwoPieceWheel()));
        services.add(new WheelService(context.getString(R.string.three_piece_wheel), itemList.getThreePieceWheel(), defaultList.getThreePieceWheel()));
        services.add(new WheelService(context.getString(R.string.paint_center_caps), itemList.getPaintCenterCaps(), defaultList.getPaintCenterCaps()));
        services.add(new WheelService(context.getString(R.string.paint_hubcaps), itemList.getPaintHubcaps(), defaultList.getPaintHubcaps()));
        services.add(new WheelService(context.getString(R.string.paint_calipers), itemList.getPaintCallipers(), defaultList.getPaintCallipers()));
        services.add(new WheelService(context.getString(R.string.re_chromed), itemList.getRechromed(), defaultList.getRechromed()));
        services.add(new WheelService(context.getString(R.string.hubcap_repair), itemList.getHubcapRepair(), defaultList.getHubcapRepair()));
        services.add(new WheelService(context.getString(R.string.mount_and_balance), itemList.getMountAndBalance(), defaultList.getMountAndBalance()));
        services.add(new WheelService(context.getString(R.string.tpms_reset), itemList.getResetTMPS(), defaultList.getResetTMPS()));
        services.add(new WheelService(context.getString(R.string.ceramic_coating), itemList.getCeramicCoating().doubleValue(), defaultList.getCeramicCoating().doubleValue()));
        services.add(new WheelService(context.getString(R.string.tire_disposal_fee), itemList.getTireDisposalFee().doubleValue(), defaultList.getTireDisposalFee().doubleValue()));

        return services;
    }

    public static ArrayList<PickData> generateColor(Context context) {
        ArrayList<PickData> data = new ArrayList<>();
        // Each array entry is passed as both PickData constructor arguments, so an array of three
        // colors yields three items in resource order.
        String[] array = context.getResources().getStringArray(R.array.wheel_colors);
        for (String item : array) {
            data.add(new PickData(item, item));
        }
        return data;
    }

    /**
     * Same conversion as generateColor, applied to the wheel_clears array.
     */
    public static ArrayList<PickData> generateClear(Context context) {
        ArrayList<PickData> data = new ArrayList<>();
        String[] array = context.getResources().getStringArray(R.array.wheel_clears);
        for (String item : array) {
            data.add(new PickData(item, item));
        }
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WheelService)) {
            return false;
        }
        WheelService service = (WheelService) obj;

        // Equality covers name, price and the four descriptive strings. Selection, layout, refresh
        // and defaultPrice are ignored.
        if (!TextUtils.equals(getName(), service.getName())) {
            return false;
        }

        // Prices are compared exactly as doubles, so 10.0 and 10.000001 count as different
        // services.
        if (getPrice() != service.getPrice()) {
            return false;
        }

        if (!TextUtils.equals(getColor(), service.getColor())) {
            return false;
        }

        if (!TextUtils.equals(getPaintCode(), service.getPaintCode())) {
            return false;
        }

        if (!TextUtils.equals(getClear(), service.getClear())) {
            return false;
        }

        if (!TextUtils.equals(getSpecialService(), service.getSpecialService())) {
            return false;
        }

        return true;
    }

    /**
     * Only the six constructor values carry over. The flags start false, defaultPrice starts at
     * 0.0, and no other inherited field is copied.
     */
    public WheelService cloneWheelService() {
        return new WheelService(name, price, color, paintCode, clear, specialService);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPaintCode() {
        return paintCode;
    }

    public void setPaintCode(String paintCode) {
        this.paintCode = paintCode;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getSpecialService() {
        return specialService;
    }

    public void setSpecialService(String specialService) {
        this.specialService = specialService;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isCustomLayout() {
        return isCustomLayout;
    }

    public void setCustomLayout(boolean customLayout) {
        isCustomLayout = customLayout;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Copies price, color, paintCode, clear and specialService from service, and leaves this
     * item's name, flags and defaultPrice as they were. For example, applying a saved service to
     * an entry from initListServices keeps that entry's resource name and its default price.
     */
    public void mappingWheelService(WheelService service) {
        this.setPrice(service.getPrice());
        this.setColor(service.getColor());
        this.setPaintCode(service.getPaintCode());
        this.setClear(service.getClear());
        this.setSpecialService(service.getSpecialService());
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }
}
