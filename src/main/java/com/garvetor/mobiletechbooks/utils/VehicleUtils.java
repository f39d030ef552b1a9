package com.garvetor.mobiletechbooks.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.Constant.PanelEnum;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.rules.BaseESTWOIVRule;
import com.garvetor.mobiletechbooks.model.rules.DateOfLossRule;
import com.garvetor.mobiletechbooks.model.rules.IVRules;
import com.garvetor.mobiletechbooks.model.rules.PurchaseOrderRule;
import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.model.rules.SeverityRule;
import com.garvetor.mobiletechbooks.model.rules.SignatureRule;
import com.garvetor.mobiletechbooks.model.rules.StockRule;
import com.garvetor.mobiletechbooks.model.rules.VinRule;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Vehicle rules of the estimate, work order and invoice screens: which of the company's required
 * fields a vehicle still lacks, the default panels of each service by vehicle type, and the
 * client's pricing carried onto a vehicle.
 */
public class VehicleUtils {

    /**
     * Vehicle types as the preferences keep them: 2 pickup truck, 3 SUV, anything else a car.
     */
    private static final int TYPE_TRUCK = 2;
    private static final int TYPE_SUV = 3;

    private static final List<PanelEnum> CAR_PANELS = Arrays.asList(PanelEnum.FBUM, PanelEnum.HOOD,
            PanelEnum.ROOF, PanelEnum.LRAIL, PanelEnum.RRAIL, PanelEnum.TRUNK, PanelEnum.LFF, PanelEnum.RFF,
            PanelEnum.LFD, PanelEnum.RFD, PanelEnum.LRD, PanelEnum.RRD, PanelEnum.LQ, PanelEnum.RQ, PanelEnum.RBUM);
    private static final List<PanelEnum> SUV_PANELS = Arrays.asList(PanelEnum.FBUM, PanelEnum.HOOD,
            PanelEnum.ROOF, PanelEnum.LRAIL, PanelEnum.RRAIL, PanelEnum.HATCH, PanelEnum.LFF, PanelEnum.RFF,
            PanelEnum.LFD, PanelEnum.RFD, PanelEnum.LRD, PanelEnum.RRD, PanelEnum.LQ, PanelEnum.RQ, PanelEnum.RBUM);
    private static final List<PanelEnum> TRUCK_PANELS = Arrays.asList(PanelEnum.FBUM, PanelEnum.HOOD,
            PanelEnum.ROOF, PanelEnum.LRAIL, PanelEnum.RRAIL, PanelEnum.LCORNER, PanelEnum.RCORNER, PanelEnum.TG,
            PanelEnum.LFF, PanelEnum.RFF, PanelEnum.LFD, PanelEnum.RFD, PanelEnum.LRD, PanelEnum.RRD,
            PanelEnum.LBS, PanelEnum.RBS, PanelEnum.RBUM);
    /**
     * The glass of every vehicle type (tint and glass services).
     */
    private static final List<PanelEnum> GLASS_PANELS = Arrays.asList(PanelEnum.WS, PanelEnum.LFD,
            PanelEnum.RFD, PanelEnum.LRD, PanelEnum.RRD, PanelEnum.LQ, PanelEnum.RQ, PanelEnum.BG, PanelEnum.SR);
    private static final int[] TINT_PANELS = {R.string.tint_windshield, R.string.tint_front_doors,
            R.string.tint_rear_doors, R.string.tint_quarters, R.string.tint_backglass, R.string.tint_sunroof};

    private VehicleUtils() {
    }

    /**
     * The rules of the document being checked: the invoice rules while a service is assigned to an
     * invoice, the estimate rules otherwise.
     */
    @Nullable
    private static BaseESTWOIVRule documentRules(boolean isAssignService, @Nullable Rules rules) {
        if (rules == null) {
            return null;
        }
        return isAssignService ? rules.getIvRules() : rules.getEstRules();
    }

    public static boolean requiredStock(boolean isAssignService, String stock, @Nullable Rules rules) {
        BaseESTWOIVRule documentRules = documentRules(isAssignService, rules);
        StockRule rule = documentRules == null ? null : documentRules.getStockRule();
        return rule != null && rule.isActive() && TextUtils.isEmpty(stock);
    }

    public static boolean requiredVIN(boolean isAssignService, String vin, @Nullable Rules rules) {
        BaseESTWOIVRule documentRules = documentRules(isAssignService, rules);
        VinRule rule = documentRules == null ? null : documentRules.getVinRule();
        return rule != null && rule.isActive() && TextUtils.isEmpty(vin);
    }

    public static boolean requiredSeverity(boolean isAssignService, String severity, @Nullable Rules rules) {
        BaseESTWOIVRule documentRules = documentRules(isAssignService, rules);
        SeverityRule rule = documentRules == null ? null : documentRules.getSeverityRule();
        return rule != null && rule.isActive() && TextUtils.isEmpty(severity);
    }

    public static boolean requiredDateOfLoss(boolean isAssignService, @Nullable Date dateOfLoss, @Nullable Rules rules) {
        DateOfLossRule rule = null;
        if (rules != null) {
            if (isAssignService) {
                rule = rules.getIvRules() == null ? null : rules.getIvRules().getDateOfLossRule();
            } else {
                rule = rules.getEstRules() == null ? null : rules.getEstRules().getDateOfLossRule();
            }
        }
        return rule != null && rule.isActive() && dateOfLoss == null;
    }

    public static boolean requiredSignature(boolean isAssignService, String signature, @Nullable Rules rules) {
        SignatureRule rule = null;
        if (rules != null) {
            if (isAssignService) {
                rule = rules.getIvRules() == null ? null : rules.getIvRules().getSignatureRule();
            } else {
                rule = rules.getEstRules() == null ? null : rules.getEstRules().getSignatureRule();
            }
        }
        return rule != null && rule.isActive() && TextUtils.isEmpty(signature);
    }

    /**
     * The purchase order is an invoice rule only.
     */
    public static boolean requiredPurchaseOrder(String purchaseOrder, @Nullable Rules rules) {
        IVRules ivRules = rules == null ? null : rules.getIvRules();
        PurchaseOrderRule rule = ivRules == null ? null : ivRules.getPurchaseOrderRule();
        return rule != null && rule.isActive() && TextUtils.isEmpty(purchaseOrder);
    }

    /**
     * The body panels of a vehicle type, as on its diagram.
     */
    static List<PanelEnum> getBodyPanels(int vehicleType) {
        if (vehicleType == TYPE_TRUCK) {
            return TRUCK_PANELS;
        } else if (vehicleType == TYPE_SUV) {
            return SUV_PANELS;
        }
        return CAR_PANELS;
    }

    /**
     * "left", "right" or "none": the side of the vehicle a panel is on.
     */
    static String getSide(PanelEnum panel) {
        switch (panel) {
            case LFF: case LFD: case LRD: case LQ: case LBS: case LRAIL: case LCORNER: case LMIRROR:
                return "left";
            case RFF: case RFD: case RRD: case RQ: case RBS: case RRAIL: case RCORNER: case RMIRROR:
                return "right";
            default:
                return "none";
        }
    }

    /**
     * The panel's name in the paint times list (both sides of a pair share it).
     */
    static String getPTimesName(PanelEnum panel) {
        switch (panel) {
            case FBUM: return "Front Bumper";
            case RBUM: return "Rear Bumper";
            case LFF: case RFF: return "Fender";
            case LFD: case RFD: return "Front Door";
            case LRD: case RRD: return "Rear Door";
            case LQ: case RQ: return "Quarter Panel";
            case LBS: case RBS: return "Bed Side";
            case LRAIL: case RRAIL: return "Roof Rail";
            case LCORNER: case RCORNER: return "Cab Corner";
            case TRUNK: return "Trunk Lid";
            case HATCH: return "Liftgate";
            case TG: return "Tailgate";
            default: return panel.name().substring(0, 1) + panel.name().substring(1).toLowerCase();
        }
    }

    /**
     * A new list of the default panels of a service for a vehicle type, each with nothing done;
     * empty for services that are not priced by panel.
     */
    @SuppressWarnings("rawtypes")
    @NonNull
    public static List getPanelListByService(@NonNull Context context, int vehicleType, ServiceType serviceType) {
        List<Object> panels = new ArrayList<>();
        List<PanelEnum> body = getBodyPanels(vehicleType);
        switch (serviceType) {
            case PDR:
                for (PanelEnum panel : body) {
                    String name = panel.getName(context);
                    panels.add(new PdrPanel(name, name));
                }
                break;
            case HAIL:
                for (PanelEnum panel : body) {
                    String name = panel.getName(context);
                    panels.add(new HailMatrix(name, name));
                }
                break;
            case PRICE_A_DENT:
                for (PanelEnum panel : body) {
                    String name = panel.getName(context);
                    panels.add(new DentPanel(name, name));
                }
                break;
            case PAINT_BODY:
                for (PanelEnum panel : body) {
                    panels.add(new PaintBodyPanel(panel.getName(context), panel.name(), getSide(panel), getPTimesName(panel)));
                }
                break;
            case PARTS:
                for (PanelEnum panel : body) {
                    PartPanel partPanel = new PartPanel(panel.name(), panel.getName(context));
                    // A non-OEM part of a panel is the panel itself; "Custom" (PartsTypeFragment) names any other.
                    partPanel.setNonOEMCategories(Arrays.asList(new PartCategory(partPanel.getFullName())));
                    panels.add(partPanel);
                }
                break;
            case TINT:
                // Tint lists the doors and quarters once each, a side picked on the row (TintPresenter),
                // as type 1 rows (4 is a custom one), then the add-custom row last (Tint.isNameBlank).
                for (int name : TINT_PANELS) {
                    TintPanel panel = new TintPanel(context.getString(name), 0);
                    panel.setType(1);
                    panels.add(panel);
                }
                TintPanel addCustom = new TintPanel();
                addCustom.setCustomLayout(true);
                panels.add(addCustom);
                break;
            case GLASS:
                for (PanelEnum panel : GLASS_PANELS) {
                    // Named as the diagram names its cells (WS, LFD...); the glass screens title a
                    // repair by the panel's full name (none opens without it).
                    GlassPanel glassPanel = new GlassPanel(panel.name(), 0);
                    glassPanel.setFullName(panel.getName(context));
                    panels.add(glassPanel);
                }
                break;
            default:
                break;
        }
        return panels;
    }

    /**
     * The vehicle takes the pricing of the document's client, and the client's package when the
     * company offers packages. documentId names the estimate or work order being edited.
     */
    public static void mapDataClientToVehicle(@NonNull Vehicle vehicle, @NonNull Pricing pricing, @NonNull Context context,
                                              String documentId, boolean isEnablePackageService) {
        vehicle.setPricing(pricing);
        vehicle.setPackageVehicle(isEnablePackageService ? pricing.getPackageClient() : null);
    }

    /**
     * The vehicle takes the document's default pricing, when there is one.
     */
    public static void mapDefaultPricingToCurrentVehicle(@Nullable Pricing defaultPricing, @Nullable Vehicle vehicle) {
        if (vehicle != null && defaultPricing != null) {
            vehicle.setPricing(defaultPricing);
        }
    }

    /**
     * Drops the pricing sections of services the vehicle has no data in, before it is sent.
     */
    public static void removePricingDontUse(@Nullable Vehicle vehicle) {
        if (vehicle == null) {
            return;
        }
        Pricing pricing = vehicle.getPricing();
        if (vehicle.getPdr() == null || !vehicle.getPdr().isHasData()) {
            pricing.setPdrPricing(null);
        }
        if (vehicle.getHailMatrix().isEmpty()) {
            pricing.setHailPricing(null);
        }
        if (!vehicle.getPriceADent().isHasData()) {
            pricing.setPriceADentPricing(null);
        }
        if (!vehicle.getRemoveInstall().hasData()) {
            pricing.setRemoveInstallPricing(null);
        }
        if (vehicle.getPaintBody() == null || !vehicle.getPaintBody().isHasData()) {
            pricing.setPaintAndBodyPricing(null);
        }
        if (vehicle.getWheels().isEmpty()) {
            pricing.setWheelsPricing(null);
        }
        if (!vehicle.getGlass().hasData()) {
            pricing.setGlassPricing(null);
        }
        if (!vehicle.getTint().hasData()) {
            pricing.setTintPricing(null);
        }
        if (!vehicle.getInterior().hasData()) {
            pricing.setInteriorPricing(null);
        }
        if (!vehicle.getPPF().hasData()) {
            pricing.setPpfPricing(null);
        }
        if (vehicle.getDetail() == null || !vehicle.getDetail().hasData()) {
            pricing.setDetailPricing(null);
        }
    }

    /**
     * Whether the vehicle has wheels marked damaged (the wheel service row).
     */
    public static boolean hasWheelService(@Nullable Vehicle vehicle) {
        return vehicle != null && vehicle.isHasWheelDataFromServer();
    }
}
