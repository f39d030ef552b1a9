/*
 * Builds fixed, ordered lists of PhotoItem entries, one list per photo group (wheels, vehicle
 * exterior, interior, body panels, misc, Caradas), from string resources of the given Context.
 * Each static method makes a new ArrayList on every call, so callers get their own mutable list
 * and no state is shared between calls. The order of the add calls is the order of the returned
 * list. Every item gets null as its last constructor argument. Only getPanelPhotoItem takes input
 * beyond the Context: its btId swaps the text of three entries.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static factory methods; nothing here caches the lists, so each call re-reads
 * every string resource.
 */
public class PhotoItemGenerator {
    /**
     * Returns four items in the order left front, right front, left rear, right rear, each built
     * with the two-argument PhotoItem constructor.
     */
    public static List<PhotoItem> getWheelPhotoItem(@NonNull Context context) {
        List<PhotoItem> photos = new ArrayList<>();
        // getString resolves against the Context's current configuration, so the item text follows
        // the device locale at call time.
        PhotoItem photoItem = new PhotoItem(context.getString(R.string.lt_front_wheel), null);
        PhotoItem photoItem1 = new PhotoItem(context.getString(R.string.rt_front_wheel), null);
        PhotoItem photoItem2 = new PhotoItem(context.getString(R.string.lt_rear_wheel), null);
        PhotoItem photoItem3 = new PhotoItem(context.getString(R.string.rt_rear_wheel), null);
        // Indices 0 to 3 follow these adds, not the variable names.
        photos.add(photoItem);
        photos.add(photoItem1);
        photos.add(photoItem2);
        photos.add(photoItem3);
        return photos;
    }

    /**
     * Returns eight items, built like the wheel list but from the exterior view strings.
     */
    public static List<PhotoItem> getVehiclePhotoItem(@NonNull Context context) {
        List<PhotoItem> photos = new ArrayList<>();
        PhotoItem ltFront = new PhotoItem(context.getString(R.string.lt_front), null);
        PhotoItem ltFrontCaps = new PhotoItem(context.getString(R.string.front_caps), null);
        PhotoItem rtFront = new PhotoItem(context.getString(R.string.rt_front), null);
        PhotoItem ltSide = new PhotoItem(context.getString(R.string.lt_side), null);
        // blank1 holds the rt_side string and ends up at index 4, between ltSide and ltRear.
        PhotoItem blank1 = new PhotoItem(context.getString(R.string.rt_side), null);
        PhotoItem ltRear = new PhotoItem(context.getString(R.string.lt_rear), null);
        PhotoItem ltRearCaps = new PhotoItem(context.getString(R.string.rear_caps), null);
        PhotoItem rtRear = new PhotoItem(context.getString(R.string.rt_rear), null);
        // Resulting order is ltFront, ltFrontCaps, rtFront, ltSide, blank1, ltRear, ltRearCaps,
        // rtRear (indices 0 to 7).
        photos.add(ltFront);
        photos.add(ltFrontCaps);
        photos.add(rtFront);
        photos.add(ltSide);
        photos.add(blank1);
        photos.add(ltRear);
        photos.add(ltRearCaps);
        photos.add(rtRear);
        return photos;
    }

    /**
     * Returns eighteen items. Each uses one photo_ string resource and the two-argument
     * constructor.
     */
    public static List<PhotoItem> getInteriorPhotoItem(@NonNull Context context) {
        List<PhotoItem> photos = new ArrayList<>();
        PhotoItem steeringWheel = new PhotoItem(context.getString(R.string.photo_steering_wheel), null);
        PhotoItem dashboard = new PhotoItem(context.getString(R.string.photo_dashboard), null);
        PhotoItem centerConsole = new PhotoItem(context.getString(R.string.photo_center_console), null);
        PhotoItem driverSeat = new PhotoItem(context.getString(R.string.photo_driver_seat), null);
        PhotoItem passSeat = new PhotoItem(context.getString(R.string.photo_pass_seat), null);
        PhotoItem lfdPanel = new PhotoItem(context.getString(R.string.photo_lfd_panel), null);
        PhotoItem rfdPanel = new PhotoItem(context.getString(R.string.photo_rfd_panel), null);
        PhotoItem lrdPanel = new PhotoItem(context.getString(R.string.photo_lrd_panel), null);
        PhotoItem secondRowSeat = new PhotoItem(context.getString(R.string.photo_2_row_seat), null);
        PhotoItem rrdPanel = new PhotoItem(context.getString(R.string.photo_rrd_panel), null);
        PhotoItem ltQuarter = new PhotoItem(context.getString(R.string.photo_lt_quarter), null);
        PhotoItem thirdRowSeat = new PhotoItem(context.getString(R.string.photo_3_row_seat), null);
        PhotoItem rtQuarter = new PhotoItem(context.getString(R.string.photo_rt_quarter), null);
        PhotoItem driverCarpet = new PhotoItem(context.getString(R.string.photo_driver_carpet), null);
        PhotoItem backSeatCarpet = new PhotoItem(context.getString(R.string.photo_backseat_carpet), null);
        PhotoItem passCarpet = new PhotoItem(context.getString(R.string.photo_pass_carpet), null);
        PhotoItem headliner = new PhotoItem(context.getString(R.string.photo_headliner), null);
        PhotoItem cargoArea = new PhotoItem(context.getString(R.string.photo_cargo_area), null);
        // The list order matches these adds. For example, secondRowSeat lands at index 8 and
        // cargoArea at index 17.
        photos.add(steeringWheel);
        photos.add(dashboard);
        photos.add(centerConsole);
        photos.add(driverSeat);
        photos.add(passSeat);
        photos.add(lfdPanel);
        photos.add(rfdPanel);
        photos.add(lrdPanel);
        photos.add(secondRowSeat);
        photos.add(rrdPanel);
        photos.add(ltQuarter);
        photos.add(thirdRowSeat);
        photos.add(rtQuarter);
        photos.add(driverCarpet);
        photos.add(backSeatCarpet);
        photos.add(passCarpet);
        photos.add(headliner);
        photos.add(cargoArea);
        return photos;
    }

    /**
     * Returns seventeen items built with the three-argument constructor, which takes two strings
     * before the null. btId changes only the items at indices 10, 11 and 12; every other entry is
     * the same for any btId.
     */
    public static List<PhotoItem> getPanelPhotoItem(@NonNull Context context, int btId) {
        List<PhotoItem> photos = new ArrayList<>();
        PhotoItem ltFF = new PhotoItem(context.getString(R.string.lt_fender), context.getString(R.string.lff), null);
        // The same resource fills both string arguments here, as it does for roofCap, ltCab,
        // cowlCap, rtCab and fuelLidCap.
        PhotoItem hoodCap = new PhotoItem(context.getString(R.string.hood_caps), context.getString(R.string.hood_caps), null);
        PhotoItem rtFF = new PhotoItem(context.getString(R.string.rt_fender), context.getString(R.string.rff), null);
        PhotoItem ltFD = new PhotoItem(context.getString(R.string.lt_front_door), context.getString(R.string.lfd), null);
        PhotoItem rtFD = new PhotoItem(context.getString(R.string.rt_front_door), context.getString(R.string.rfd), null);
        PhotoItem ltRD = new PhotoItem(context.getString(R.string.lt_rear_door), context.getString(R.string.lrd), null);
        PhotoItem rtRD = new PhotoItem(context.getString(R.string.rt_rear_door), context.getString(R.string.rrd), null);
        PhotoItem ltR = new PhotoItem(context.getString(R.string.lt_rail), context.getString(R.string.l_rail), null);
        PhotoItem roofCap = new PhotoItem(context.getString(R.string.roof_caps), context.getString(R.string.roof_caps), null);
        PhotoItem rtR = new PhotoItem(context.getString(R.string.rt_rail), context.getString(R.string.r_rail), null);

        // The default strings are read first and then overwritten when btId matches, so any btId
        // other than 2 keeps lt_quarter and lq.
        String ltQuarterName = context.getString(R.string.lt_quarter);
        String ltQuarterCode = context.getString(R.string.lq);
        // Example: btId 2 gives index 10 the l_beside and lbs strings, index 11 tailgate_cap and
        // tg, and index 12 r_beside and rbs.
        if (btId == 2) {
            ltQuarterName = context.getString(R.string.l_beside);
            ltQuarterCode = context.getString(R.string.lbs);
        }
        PhotoItem ltQ = new PhotoItem(ltQuarterName, ltQuarterCode, null);

        String trunkName = context.getString(R.string.trunk_caps);
        String trunkCode = context.getString(R.string.trunk_caps);
        // This is an else-if chain, so btId 2 gets the tailgate strings and never reaches the
        // hatch branch.
        if (btId == 2) {
            trunkName = context.getString(R.string.tailgate_cap);
            trunkCode = context.getString(R.string.tg);
        } else if (btId == 3) {
            trunkName = context.getString(R.string.hatch);
            trunkCode = context.getString(R.string.hatch);
        }
        PhotoItem trunkCap = new PhotoItem(trunkName, trunkCode, null);

        String rtQuarterName = context.getString(R.string.rt_quarter);
        String rtQuarterCode = context.getString(R.string.rq);
        if (btId == 2) {
            rtQuarterName = context.getString(R.string.r_beside);
            rtQuarterCode = context.getString(R.string.rbs);
        }
        PhotoItem rtQ = new PhotoItem(rtQuarterName, rtQuarterCode, null);

        // These four items come after the btId-dependent block and never vary with it.
        PhotoItem ltCab = new PhotoItem(context.getString(R.string.lt_cab_corner), context.getString(R.string.lt_cab_corner), null);
        PhotoItem cowlCap = new PhotoItem(context.getString(R.string.cowl), context.getString(R.string.cowl), null);
        PhotoItem rtCab = new PhotoItem(context.getString(R.string.rt_cab_corner), context.getString(R.string.rt_cab_corner), null);
        PhotoItem fuelLidCap = new PhotoItem(context.getString(R.string.fuel_lid), context.getString(R.string.fuel_lid), null);

        // Final order is ltFF, hoodCap, rtFF, ltFD, rtFD, ltRD, rtRD, ltR, roofCap, rtR, ltQ,
        // trunkCap, rtQ, ltCab, cowlCap, rtCab, fuelLidCap (indices 0 to 16).
        photos.add(ltFF);
        photos.add(hoodCap);
        photos.add(rtFF);
        photos.add(ltFD);
        photos.add(rtFD);
        photos.add(ltRD);
        photos.add(rtRD);
        photos.add(ltR);
        photos.add(roofCap);
        photos.add(rtR);
        photos.add(ltQ);
        photos.add(trunkCap);
        photos.add(rtQ);
        photos.add(ltCab);
        photos.add(cowlCap);
        photos.add(rtCab);
        photos.add(fuelLidCap);
        return photos;
    }

    /**
     * Returns ten items in add order, from beforeCaps at index 0 to winShield at index 9.
     */
    public static List<PhotoItem> getMiscPhotoItem(@NonNull Context context) {
        List<PhotoItem> photos = new ArrayList<>();
        PhotoItem beforeCaps = new PhotoItem(context.getString(R.string.before_caps), null);
        PhotoItem afterCaps = new PhotoItem(context.getString(R.string.after_caps), null);
        PhotoItem vinCaps = new PhotoItem(context.getString(R.string.vin_caps), null);
        PhotoItem odometerCaps = new PhotoItem(context.getString(R.string.odometer_caps), null);
        PhotoItem licenseCaps = new PhotoItem(context.getString(R.string.license_caps), null);
        PhotoItem interiorCaps = new PhotoItem(context.getString(R.string.interior_caps), null);
        PhotoItem paperworkOneCaps = new PhotoItem(context.getString(R.string.paperwork1_caps), null);
        PhotoItem paperworkTwoCaps = new PhotoItem(context.getString(R.string.paperwork2_caps), null);
        PhotoItem paperworkThreeCaps = new PhotoItem(context.getString(R.string.paperwork3_caps), null);
        PhotoItem winShield = new PhotoItem(context.getString(R.string.windshield), null);
        photos.add(beforeCaps);
        photos.add(afterCaps);
        photos.add(vinCaps);
        photos.add(odometerCaps);
        photos.add(licenseCaps);
        photos.add(interiorCaps);
        photos.add(paperworkOneCaps);
        photos.add(paperworkTwoCaps);
        photos.add(paperworkThreeCaps);
        photos.add(winShield);
        return photos;
    }

    /**
     * Returns thirteen items from photos_caradas_ string resources with the two-argument
     * constructor.
     */
    public static List<PhotoItem> getCaradasPhotoItem(@NonNull Context context) {
        List<PhotoItem> photos = new ArrayList<>();
        PhotoItem ltFrontCorner = new PhotoItem(context.getString(R.string.photos_caradas_lt_front_corner), null);
        PhotoItem dash2nd = new PhotoItem(context.getString(R.string.photos_caradas_dash), null);
        PhotoItem rtFrontCorner = new PhotoItem(context.getString(R.string.photos_caradas_rt_front_corner), null);
        PhotoItem ltFrontWheel2nd = new PhotoItem(context.getString(R.string.photos_caradas_lt_front_wheel), null);
        PhotoItem rtFrontWheel2nd = new PhotoItem(context.getString(R.string.photos_caradas_rt_front_wheel), null);
        PhotoItem ltRearWheel2nd = new PhotoItem(context.getString(R.string.photos_caradas_lt_rear_wheel), null);
        PhotoItem rtRearWheel2nd = new PhotoItem(context.getString(R.string.photos_caradas_rt_rear_wheel), null);
        PhotoItem ltRearCorner = new PhotoItem(context.getString(R.string.photos_caradas_lt_rear_corner), null);
        PhotoItem alignmentAfter = new PhotoItem(context.getString(R.string.photos_caradas_4_w_alignment), null);
        PhotoItem rtRearCorner = new PhotoItem(context.getString(R.string.photos_caradas_rt_rear_corner), null);
        PhotoItem calibration1 = new PhotoItem(context.getString(R.string.photos_caradas_calibration_1), null);
        PhotoItem calibration2 = new PhotoItem(context.getString(R.string.photos_caradas_calibration_2), null);
        PhotoItem calibration3 = new PhotoItem(context.getString(R.string.photos_caradas_calibration_3), null);
        // The add order puts alignmentAfter at index 8 and the three calibration items at indices
        // 10 to 12.
        photos.add(ltFrontCorner);
        photos.add(dash2nd);
        photos.add(rtFrontCorner);
        photos.add(ltFrontWheel2nd);
        photos.add(rtFrontWheel2nd);
        photos.add(ltRearWheel2nd);
        photos.add(rtRearWheel2nd);
        photos.add(ltRearCorner);
        photos.add(alignmentAfter);
        photos.add(rtRearCorner);
        photos.add(calibration1);
        photos.add(calibration2);
        photos.add(calibration3);
        return photos;
    }


}
