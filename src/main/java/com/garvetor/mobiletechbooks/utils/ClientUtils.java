/*
 * Applies a list of rate settings to a client's Pricing for one service type and returns that
 * Pricing. The single static method starts from the client's existing Pricing, or a new one if the
 * client has none, and switches on the ServiceType. Each case reads entries at fixed positions in
 * the list and writes parsed numbers and chosen pricing modes into the matching sub-pricing
 * object. The caller must order the list the way each case expects: entries are read by index, so
 * a list that is too short throws IndexOutOfBoundsException, except for the two optional trailing
 * wheel entries.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.pricing.GlassPricing;
import com.garvetor.mobiletechbooks.model.pricing.HailPricing;
import com.garvetor.mobiletechbooks.model.pricing.InteriorPricing;
import com.garvetor.mobiletechbooks.model.pricing.PDRPricing;
import com.garvetor.mobiletechbooks.model.pricing.PPFPricing;
import com.garvetor.mobiletechbooks.model.pricing.PaintAndBodyPricing;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.pricing.RemoveInstallPricing;
import com.garvetor.mobiletechbooks.model.pricing.TintPricing;
import com.garvetor.mobiletechbooks.model.pricing.WheelsPricing;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfPackageRemoteData;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class ClientUtils {
    /**
     * Maps positional rate entries onto the pricing model for serviceType. A mode is chosen by
     * comparing the first entry's value, ignoring case, with a localized string resource, so the
     * values must be the same display strings the app shows in the current locale. Numeric entries
     * go through CommonUtil.convertStringToDouble. The preferManager argument is not read in this
     * method.
     */
    public static Pricing updateClientPricing(@NonNull Context context,
                                              Client client,
                                              List<IRateDataProperties> rateDataPropertiesList,
                                              ServiceType serviceType,
                                              PreferManager preferManager) {
        // When the client already has a Pricing, that same instance is edited and returned, so the
        // changes are visible through the client too. A newly created Pricing is only returned and
        // is not set on the client here.
        Pricing pricing = client.getPricing();
        if (pricing == null) {
            pricing = new Pricing();
        }
        // Service types with no case below skip the switch, and the pricing is returned unchanged.
        switch (serviceType) {
            case PDR: {
                PDRPricing pdrPricing = pricing.getPdrPricing();
                // PDR expects at least three entries: the mode at index 0, the flat fee at index 1
                // and the panel price at index 2.
                IRateDataProperties dataProperties = rateDataPropertiesList.get(0);
                IRateDataProperties dataProperties1 = rateDataPropertiesList.get(1);
                IRateDataProperties dataProperties2 = rateDataPropertiesList.get(2);
                // The mode defaults to flat and becomes panel only on a case-insensitive match
                // with R.string.panel_pricing. For example, "PANEL PRICING" matches "Panel
                // Pricing". A null value also stays flat, because equalsIgnoreCase(null) returns
                // false.
                int pricingType = PricingType.PDR_FLAT.getCode();
                if (context.getString(R.string.panel_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                    pricingType = PricingType.PDR_PANEL.getCode();
                }
                pdrPricing.setPdrPricing(pricingType);
                // Both the flat fee and the panel price are stored whichever mode was chosen.
                pdrPricing.setFlatFee(CommonUtil.convertStringToDouble(dataProperties1.getValue()));
                pdrPricing.setPanelPrice(CommonUtil.convertStringToDouble(dataProperties2.getValue()));
                break;
            }
            case HAIL: {
                HailPricing hailPricing = pricing.getHailPricing();
                IRateDataProperties dataProperties;
                // The hail list layout depends on the region check. Outside the UK, index 0
                // carries the id used as the default and index 1 carries the markup flag. In the
                // UK version, index 0 is the flag and no default id is set.
                if (!CommonUtil.isUKVersion(context)) {
                    hailPricing.setDefaultId(rateDataPropertiesList.get(0).getId());
                    dataProperties = rateDataPropertiesList.get(1);
                } else {
                    dataProperties = rateDataPropertiesList.get(0);
                }
                // Markup of out-of-scope dents is true only when the value matches R.string.yes
                // ignoring case. Any other text, including null, gives false.
                hailPricing.setMarkUpOSDents(context.getString(R.string.yes).equalsIgnoreCase(dataProperties.getValue()));
                break;
            }

            case PRICE_A_DENT: {
                // Only the id of the first entry is used here, as the company default matrix. Its
                // value is ignored.
                pricing.getPriceADentPricing().setCompanyDefaultMatrixId(rateDataPropertiesList.get(0).getId());
                break;
            }

            case RI_RR: {
                RemoveInstallPricing removeInstallPricing = pricing.getRemoveInstallPricing();
                IRateDataProperties dataProperties = rateDataPropertiesList.get(0);
                // Remove and install pricing defaults to per item and switches to labor only on a
                // match with R.string.labor_pricing.
                int riPricing = PricingType.RI_ITEM.getCode();
                if (context.getString(R.string.labor_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                    riPricing = PricingType.RI_LABOR.getCode();
                }
                removeInstallPricing.setRiPricing(riPricing);
                break;
            }
            case PAINT_BODY: {
                PaintAndBodyPricing paintAndBodyPricing = pricing.getPaintAndBodyPricing();
                IRateDataProperties dataProperties = rateDataPropertiesList.get(0);
                IRateDataProperties dataProperties1 = rateDataPropertiesList.get(1);
                // Paint modes are tested in the order panel, item, labor, and the first match
                // wins. A value matching none of them, such as an empty string, leaves the flat
                // default.
                int pricingType = PricingType.PAINT_FLAT.getCode();
                if (context.getString(R.string.panel_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                    pricingType = PricingType.PAINT_PANEL.getCode();
                } else {
                    if (context.getString(R.string.item_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                        pricingType = PricingType.PAINT_ITEM.getCode();
                    } else {
                        if (context.getString(R.string.labor_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                            pricingType = PricingType.PAINT_LABOR.getCode();
                        }
                    }
                }
                paintAndBodyPricing.setPaintPricing(pricingType);
                // The second entry is stored as the flat rate even when a panel, item or labor
                // mode was chosen.
                paintAndBodyPricing.setFlatRate(CommonUtil.convertStringToDouble(dataProperties1.getValue()));
                break;
            }
            case GLASS: {
                GlassPricing glassPricing = pricing.getGlassPricing();
                IRateDataProperties dataProperties = rateDataPropertiesList.get(0);
                IRateDataProperties dataProperties1 = rateDataPropertiesList.get(1);
                IRateDataProperties dataProperties2 = rateDataPropertiesList.get(2);
                // Glass mode is panel or repair on a matching string and flat otherwise. Index 1
                // holds the first-repair price and index 2 the price for additional repairs.
                int pricingType = PricingType.GLASS_FLAT.getCode();
                if (context.getString(R.string.panel_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                    pricingType = PricingType.GLASS_PANEL.getCode();
                } else {
                    if (context.getString(R.string.repair_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                        pricingType = PricingType.GLASS_REPAIR.getCode();
                    }
                }
                glassPricing.setGlassPricing(pricingType);
                glassPricing.setFirstRepair(CommonUtil.convertStringToDouble(dataProperties1.getValue()));
                glassPricing.setAdditionalRepairs(CommonUtil.convertStringToDouble(dataProperties2.getValue()));
                break;
            }
            case TINT: {
                TintPricing tintPricing = pricing.getTintPricing();
                IRateDataProperties dataProperties = rateDataPropertiesList.get(0);
                // Tint reads only the mode entry, so a single-entry list is enough.
                int pricingType = PricingType.TINT_FLAT.getCode();
                if (context.getString(R.string.panel_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                    pricingType = PricingType.TINT_PANEL.getCode();
                }
                tintPricing.setTintPricing(pricingType);
                break;
            }
            case DETAIL: {
                // Detail uses one entry, whose parsed value becomes the detail labor rate.
                double laborRate = CommonUtil.convertStringToDouble(rateDataPropertiesList.get(0).getValue());
                pricing.getDetailPricing().setLaborRateDetail(laborRate);
                break;
            }
            case INTERIOR: {
                InteriorPricing interiorPricing = pricing.getInteriorPricing();
                IRateDataProperties dataProperties = rateDataPropertiesList.get(0);
                // Interior is item on a match with R.string.item_pricing and flat otherwise. Index
                // 1 is always stored as the flat rate.
                int iPricingType = PricingType.INTERIOR_FLAT.getCode();
                if (context.getString(R.string.item_pricing).equalsIgnoreCase(dataProperties.getValue())) {
                    iPricingType = PricingType.INTERIOR_ITEM.getCode();
                }
                interiorPricing.setInteriorPricing(iPricingType);
                double flatRate = CommonUtil.convertStringToDouble(rateDataPropertiesList.get(1).getValue());
                interiorPricing.setFlatRate(flatRate);
                break;
            }
            case WHEELS: {
                WheelsPricing wheelsPricing = pricing.getWheelsPricing();
                // Wheels needs at least 21 entries, indexes 0 through 20, each mapped in this
                // fixed order to one wheel price field. Inserting or reordering an entry shifts
                // every later price onto the wrong field.
                IRateDataProperties dataProperties = rateDataPropertiesList.get(0);
                IRateDataProperties dataPropertiesRemanufactured = rateDataPropertiesList.get(1);
                IRateDataProperties straightenProperties = rateDataPropertiesList.get(2);
                IRateDataProperties backsideRepairProperties = rateDataPropertiesList.get(3);
                IRateDataProperties crackRepairProperties = rateDataPropertiesList.get(4);
                IRateDataProperties powderCoatProperties = rateDataPropertiesList.get(5);
                IRateDataProperties powderCoatTmpsSleeveProperties = rateDataPropertiesList.get(6);
                IRateDataProperties customPaintProperties = rateDataPropertiesList.get(7);
                IRateDataProperties hyperFinishProperties = rateDataPropertiesList.get(8);
                IRateDataProperties marchineFinishProperties = rateDataPropertiesList.get(9);
                IRateDataProperties polishProperties = rateDataPropertiesList.get(10);
                IRateDataProperties specialFinishProperties = rateDataPropertiesList.get(11);
                IRateDataProperties twoPieceWheelProperties = rateDataPropertiesList.get(12);
                IRateDataProperties threePieceWheelProperties = rateDataPropertiesList.get(13);
                IRateDataProperties paintCenterCapsProperties = rateDataPropertiesList.get(14);
                IRateDataProperties paintHubcapsProperties = rateDataPropertiesList.get(15);
                IRateDataProperties paintCallipersProperties = rateDataPropertiesList.get(16);
                IRateDataProperties rechromedProperties = rateDataPropertiesList.get(17);
                IRateDataProperties hubcapRepairProperties = rateDataPropertiesList.get(18);
                IRateDataProperties mountAndBalanceProperties = rateDataPropertiesList.get(19);
                IRateDataProperties resetTMPSProperties = rateDataPropertiesList.get(20);

                // Indexes 21 and 22 are optional. A list of 21 entries sets neither field, a list
                // of 22 sets only ceramic coating, and a list of 23 or more sets both.
                IRateDataProperties ceramicCoatingProperties = null;
                if (rateDataPropertiesList.size() >= 22) {
                    ceramicCoatingProperties = rateDataPropertiesList.get(21);
                }
                IRateDataProperties tireDisposalFeeProperties = null;
                if (rateDataPropertiesList.size() >= 23) {
                    tireDisposalFeeProperties = rateDataPropertiesList.get(22);
                }

                // Every mandatory wheel entry is parsed to a double and written, so each earlier
                // wheel value is overwritten.
                wheelsPricing.setCosmeticRepair(CommonUtil.convertStringToDouble(dataProperties.getValue()));
                wheelsPricing.setRemanufactured(CommonUtil.convertStringToDouble(dataPropertiesRemanufactured.getValue()));
                wheelsPricing.setStraighten(CommonUtil.convertStringToDouble(straightenProperties.getValue()));
                wheelsPricing.setBacksideRepair(CommonUtil.convertStringToDouble(backsideRepairProperties.getValue()));
                wheelsPricing.setCrackRepair(CommonUtil.convertStringToDouble(crackRepairProperties.getValue()));
                wheelsPricing.setPowderCoat(CommonUtil.convertStringToDouble(powderCoatProperties.getValue()));
                wheelsPricing.setPowderCoatTmpsSleeve(CommonUtil.convertStringToDouble(powderCoatTmpsSleeveProperties.getValue()));
                wheelsPricing.setCustomPaint(CommonUtil.convertStringToDouble(customPaintProperties.getValue()));
                wheelsPricing.setHyperFinish(CommonUtil.convertStringToDouble(hyperFinishProperties.getValue()));
                wheelsPricing.setMarchineFinish(CommonUtil.convertStringToDouble(marchineFinishProperties.getValue()));
                wheelsPricing.setPolish(CommonUtil.convertStringToDouble(polishProperties.getValue()));
                wheelsPricing.setSpecialFinish(CommonUtil.convertStringToDouble(specialFinishProperties.getValue()));
                wheelsPricing.setTwoPieceWheel(CommonUtil.convertStringToDouble(twoPieceWheelProperties.getValue()));
                wheelsPricing.setThreePieceWheel(CommonUtil.convertStringToDouble(threePieceWheelProperties.getValue()));
                wheelsPricing.setPaintCenterCaps(CommonUtil.convertStringToDouble(paintCenterCapsProperties.getValue()));
                wheelsPricing.setPaintHubcaps(CommonUtil.convertStringToDouble(paintHubcapsProperties.getValue()));
                wheelsPricing.setPaintCallipers(CommonUtil.convertStringToDouble(paintCallipersProperties.getValue()));
                wheelsPricing.setRechromed(CommonUtil.convertStringToDouble(rechromedProperties.getValue()));
                wheelsPricing.setHubcapRepair(CommonUtil.convertStringToDouble(hubcapRepairProperties.getValue()));
                wheelsPricing.setMountAndBalance(CommonUtil.convertStringToDouble(mountAndBalanceProperties.getValue()));
                wheelsPricing.setResetTMPS(CommonUtil.convertStringToDouble(resetTMPSProperties.getValue()));
                // When an optional entry is absent, the existing ceramic coating or tire disposal
                // value on wheelsPricing is left as it was rather than cleared.
                if (ceramicCoatingProperties != null) {
                    wheelsPricing.setCeramicCoating(CommonUtil.convertStringToDouble(ceramicCoatingProperties.getValue()));
                }
                if (tireDisposalFeeProperties != null) {
                    wheelsPricing.setTireDisposalFee(CommonUtil.convertStringToDouble(tireDisposalFeeProperties.getValue()));
                }

                break;
            }

            case PPF: {
                // PPF needs at least 12 entries. Indexes 0 and 6 are not read. Indexes 1 through 5
                // describe the PPF packages and indexes 7 through 11 the vinyl packages, in the
                // same order: package, inches, full hood, fender pack and total mirror.
                PPFPricing ppfPricing = pricing.getPpfPricing();

                IRateDataProperties dataPropertiesPPFPackage = rateDataPropertiesList.get(1);
                IRateDataProperties dataPropertiesPPFInsches = rateDataPropertiesList.get(2);
                IRateDataProperties dataPropertiesPPFFullHood = rateDataPropertiesList.get(3);
                IRateDataProperties dataPropertiesPPFFenderPack = rateDataPropertiesList.get(4);
                IRateDataProperties dataPropertiesPPFTotalMirror = rateDataPropertiesList.get(5);

                IRateDataProperties dataPropertiesVinylPackage = rateDataPropertiesList.get(7);
                IRateDataProperties dataPropertiesVinylInsches = rateDataPropertiesList.get(8);
                IRateDataProperties dataPropertiesVinylFullHood = rateDataPropertiesList.get(9);
                IRateDataProperties dataPropertiesVinylFenderPack = rateDataPropertiesList.get(10);
                IRateDataProperties dataPropertiesVinylTotalMirror = rateDataPropertiesList.get(11);

                List<PpfPackageRemoteData> ppfDetails = new ArrayList<>();

                // Each package entry becomes a PpfPackageRemoteData holding the entry's
                // description, its name and its parsed value.
                PpfPackageRemoteData pPackage = new PpfPackageRemoteData(dataPropertiesPPFPackage.getDescription(), dataPropertiesPPFPackage.getName(), CommonUtil.convertStringToDouble(dataPropertiesPPFPackage.getValue()));
                // The partial-inch options come from PpfRemoteData.generatePartialInches. An
                // option is marked active only when its name equals entry 2's value ignoring case.
                // If nothing matches, every option ends up inactive.
                List<PpfPackageRemoteData.InchesRemoteData> inchesList = PpfRemoteData.generatePartialInches(context);
                for (PpfPackageRemoteData.InchesRemoteData inches : inchesList) {
                    inches.active = inches.name.equalsIgnoreCase(dataPropertiesPPFInsches.getValue());
                }
                // The inch options become the package's items. The other packages get no items
                // list here.
                pPackage.items = inchesList;

                PpfPackageRemoteData ppfFullHood = new PpfPackageRemoteData(dataPropertiesPPFFullHood.getDescription(), dataPropertiesPPFFullHood.getName(), CommonUtil.convertStringToDouble(dataPropertiesPPFFullHood.getValue()));
                PpfPackageRemoteData ppfFenderPack = new PpfPackageRemoteData(dataPropertiesPPFFenderPack.getDescription(), dataPropertiesPPFFenderPack.getName(), CommonUtil.convertStringToDouble(dataPropertiesPPFFenderPack.getValue()));
                PpfPackageRemoteData ppfTotalMirror = new PpfPackageRemoteData(dataPropertiesPPFTotalMirror.getDescription(), dataPropertiesPPFTotalMirror.getName(), CommonUtil.convertStringToDouble(dataPropertiesPPFTotalMirror.getValue()));


                // The order here is package, full hood, fender pack, total mirror. The vinyl list
                // below is built in the same order.
                ppfDetails.add(pPackage);
                ppfDetails.add(ppfFullHood);
                ppfDetails.add(ppfFenderPack);
                ppfDetails.add(ppfTotalMirror);

                List<PpfPackageRemoteData> vinylDetails = new ArrayList<>();

                PpfPackageRemoteData vinylPackage = new PpfPackageRemoteData(dataPropertiesVinylPackage.getDescription(), dataPropertiesVinylPackage.getName(), CommonUtil.convertStringToDouble(dataPropertiesVinylPackage.getValue()));
                // Vinyl gets its own call to generatePartialInches, and its options are matched
                // against entry 8 instead of entry 2.
                List<PpfPackageRemoteData.InchesRemoteData> vinylInchesList = PpfRemoteData.generatePartialInches(context);
                for (PpfPackageRemoteData.InchesRemoteData inches : vinylInchesList) {
                    inches.active = inches.name.equalsIgnoreCase(dataPropertiesVinylInsches.getValue());
                }
                vinylPackage.items = vinylInchesList;

                PpfPackageRemoteData vinylFullHood = new PpfPackageRemoteData(dataPropertiesVinylFullHood.getDescription(), dataPropertiesVinylFullHood.getName(), CommonUtil.convertStringToDouble(dataPropertiesVinylFullHood.getValue()));
                PpfPackageRemoteData vinylFenderPack = new PpfPackageRemoteData(dataPropertiesVinylFenderPack.getDescription(), dataPropertiesVinylFenderPack.getName(), CommonUtil.convertStringToDouble(dataPropertiesVinylFenderPack.getValue()));
                PpfPackageRemoteData vinylTotalMirror = new PpfPackageRemoteData(dataPropertiesVinylTotalMirror.getDescription(), dataPropertiesVinylTotalMirror.getName(), CommonUtil.convertStringToDouble(dataPropertiesVinylTotalMirror.getValue()));


                vinylDetails.add(vinylPackage);
                vinylDetails.add(vinylFullHood);
                vinylDetails.add(vinylFenderPack);
                vinylDetails.add(vinylTotalMirror);


                // A new PackagePricing replaces whatever package pricing the PPF object held. The
                // other cases instead update fields on the existing sub-pricing objects.
                PPFPricing.PackagePricing packagePricing = new PPFPricing.PackagePricing();
                packagePricing.setPackagePPFDetails(ppfDetails);
                packagePricing.setPackageVinylDetails(vinylDetails);

                ppfPricing.setPackagePricing(packagePricing);

                break;
            }
        }
        // The result is the client's own Pricing when it had one. Otherwise it is the new instance
        // created at the start.
        return pricing;
    }
}
